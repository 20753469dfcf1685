/*
 * Declares the Retrofit endpoints for start-up data, help documents, menu search, menu
 * recommendations and the delivery status of a coordinate. searchMenus and searchMenusPaged post
 * the same SearchCriteria to one path, and the paged form only adds page and size query
 * parameters. The two recommendation methods likewise differ only by whenYouWantIt.
 */
package com.briveno.android.api;

import com.briveno.android.model.BootStrapDTO;
import com.briveno.android.model.Bootstrap;
import com.briveno.android.model.ChefMenuSearchResultVM;
import com.briveno.android.model.DeliveryArea;
import com.briveno.android.model.HelpDocuments;
import com.briveno.android.model.MenuListingVM;
import com.briveno.android.model.SearchCriteria;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The delivery-area path has no leading slash, so Retrofit appends it under the base URL's own
 * path, while slash-led paths start at the host root. Null Double coordinates or a null zoneId are
 * left out of the query, and each menuIds entry becomes its own menuIds parameter.
 */
public interface BootstrapApi {

    // 获取帮助文档
    @GET("/mealhub/api/help-document")
    Observable<List<HelpDocuments>> getHelpDocuments();

    // 获取启动数据
    @POST("/mealhub/api/static/v1/bootstrap")
    Observable<Response<Bootstrap>> getBootstrap(@Body BootStrapDTO requestBody);

    // 搜索菜单
    @POST("/mealhub/api/search/v2/menus/listing")
    Observable<ChefMenuSearchResultVM> searchMenus(@Body SearchCriteria searchCriteria);

    // 分页搜索菜单
    @POST("/mealhub/api/search/v2/menus/listing")
    Observable<ChefMenuSearchResultVM> searchMenusPaged(@Body SearchCriteria searchCriteria, @Query("page") int page, @Query("size") int size);

    // 获取推荐菜单
    @GET("/mealhub/api/search/menus/recommended")
    Observable<List<MenuListingVM>> getRecommendedMenus(@Query("menuIds") List<String> menuIds, @Query("lon") Double lon, @Query("lat") Double lat, @Query("zoneId") String zoneId);

    // 获取 whenYouWantIt 推荐菜单
    @GET("/mealhub/api/search/menus/recommended")
    Observable<List<MenuListingVM>> getRecommendedMenusAt(@Query("menuIds") List<String> menuIds, @Query("lon") Double lon, @Query("lat") Double lat, @Query("zoneId") String zoneId, @Query("whenYouWantIt") String whenYouWantIt);

    // 获取当前坐标的配送状态
    @GET("location/v1/product/service-cities/status")
    Observable<DeliveryArea> getDeliveryAreaStatus(@Query("latitude") double latitude, @Query("longitude") double longitude);

}
