/*
 * Declares the Retrofit endpoints for reading and adding reviews of menus, orders, quotes and
 * producers. getOrderReviews and getQuoteMenuReviews hit the same path, and the second only adds a
 * menuId query parameter. Retrofit drops that parameter when it is null, so passing null sends the
 * same request as getOrderReviews.
 */
package com.briveno.android.api;

import com.briveno.android.model.MenuReview;
import com.briveno.android.model.Reviews;
import com.briveno.android.model.reviewDto;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * getProducerStarRating returns a Call of String, so its body is converted to a plain String, and
 * nothing is sent until the Call is executed or enqueued.
 */
public interface ReviewApi {

    // 获取菜单评论
    @GET("/mealhub/api/v1/reviews/menu/{menuId}")
    Observable<ArrayList<reviewDto>> getMenuReviews(@Path("menuId") String menuId);

    // 获取制作人星级评分
    @GET("/mealhub/api/reviews/producers/{producerId}/stars")
    Call<String> getProducerStarRating(@Path("producerId") String producerId);

    // 添加订单评分
    @POST("/mealhub/api/reviews/orders")
    Observable<Void> addOrderReview(@Body MenuReview menuReview);

    // 获取订单评论
    @GET("/mealhub/api/reviews/quotes-orders/{orderId}")
    Observable<ArrayList<MenuReview>> getOrderReviews(@Path("orderId") String orderId);

    // 获取报价订单评论
    @GET("/mealhub/api/reviews/quotes-orders/{orderId}")
    Observable<ArrayList<MenuReview>> getQuoteMenuReviews(@Path("orderId") String orderId, @Query("menuId") String menuId);

    // 获取报价评论
    @GET("/mealhub/api/v1/reviews/quotes/{orderId}")
    Observable<ArrayList<reviewDto>> getQuoteReviews(@Path("orderId") String orderId);

    // 获取制作人评论摘要
    @GET("/mealhub/api/v1/review/summary/producers/{producerId}")
    Observable<ArrayList<Reviews>> getProducerReviewSummary(@Path("producerId") String producerId);
}
