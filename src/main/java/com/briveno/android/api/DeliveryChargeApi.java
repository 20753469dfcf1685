/*
 * Declares the Retrofit endpoints for pricing and delivery data: a menu charge breakdown from
 * price and transport strings, delivery time estimates, a local charge breakdown, the referral
 * reward at a coordinate and a user's payment providers.
 */
package com.briveno.android.api;

import com.briveno.android.model.DeliveryEstimatesRequestDTO;
import com.briveno.android.model.DeliveryEstimatesResponseDTO;
import com.briveno.android.model.LocalChargeBreakDownDto;
import com.briveno.android.model.LocalChargeBreakdown;
import com.briveno.android.model.MenuAmountBreakDownRespose;
import com.briveno.android.model.Money;
import com.briveno.android.model.PaymentType;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The referral path starts under /location rather than /mealhub. Every method here emits its body
 * directly, so a non-2xx status arrives as an Observable error.
 */
public interface DeliveryChargeApi {

    // 获取菜单收费明细
    @GET("/mealhub/api/v1/menu/charge-break-down")
    Observable<ArrayList<MenuAmountBreakDownRespose>> getMenuChargeBreakdown(@Query("price") String price, @Query("transport") String transport);

    // 获取配送估算
    @POST("/mealhub/api/v1/compute/times/delivery-estimates")
    Observable<DeliveryEstimatesResponseDTO> getDeliveryEstimates(@Body DeliveryEstimatesRequestDTO request);

    // 获取本地收费明细
    @POST("/mealhub/api/orders/charge-breakdown")
    Observable<ArrayList<LocalChargeBreakdown>> getLocalChargeBreakdown(@Body LocalChargeBreakDownDto request);

    // 获取推荐奖励
    @GET("/location/v1/rewards/referral")
    Observable<Money> getReferralRewards(@Query("lat") double latitude, @Query("lon") double longitude);

    // 获取支付方式
    @GET("/mealhub/api/v1/users/{id}/payment-providers")
    Observable<ArrayList<PaymentType>> getPaymentProviders(@Path("id") String userId);
}
