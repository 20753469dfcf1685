/*
 * Declares the Retrofit endpoints for a producer's menus: list, create, update, fetch one, change
 * status and upload a photo. Create and update send the whole Menu as the body to the same path,
 * differ only in POST versus PUT, and both return a menuDetailVm wrapped in Response.
 */
package com.briveno.android.api;

import com.briveno.android.model.Menu;
import com.briveno.android.model.menuDetailVm;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Url;

import rx.Observable;

/**
 * updateMenuStatus is form-encoded, so its status travels as a status=value body field.
 * uploadMenuPhoto takes its full target URL from the caller.
 */
public interface MenuApi {

    // 获取菜单列表
    @GET("/mealhub/api/v1/mymenus")
    Observable<ArrayList<menuDetailVm>> getMenus();

    // 创建菜单
    @POST("/mealhub/api/v1/menus")
    Observable<Response<menuDetailVm>> createMenu(@Body Menu menu);

    // 更新菜单
    @PUT("/mealhub/api/v1/menus")
    Observable<Response<menuDetailVm>> updateMenu(@Body Menu menu);

    // 获取菜单详情
    @GET("/mealhub/api/v1/menus/{id}")
    Observable<menuDetailVm> getMenu(@Path("id") String id);

    // 更新菜单状态
    @FormUrlEncoded
    @PUT("/mealhub/api/menus/{id}")
    Observable<Void> updateMenuStatus(@Path("id") String id, @Field("status") String action);

    // Upload menu photo
    @Multipart
    @POST
    Observable<ResponseBody> uploadMenuPhoto(@Url String url, @Part MultipartBody.Part image);

}
