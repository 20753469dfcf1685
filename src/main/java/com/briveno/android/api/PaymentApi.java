/*
 * Declares the Retrofit endpoints for orders, coupons, saved cards and several payment gateways.
 * Most gateway steps and card calls return Call, which the caller executes or enqueues, while
 * order, coupon and Stripe card-listing methods return Observable. Replies come back as typed
 * models, Gson JsonObject or string maps, depending on the provider. createOrder wraps its Order
 * in Response, so the caller checks the status before reading it. Two constant strings hold full
 * checksum URLs built from the application's base URL.
 */
package com.briveno.android.api;

import com.google.gson.JsonObject;
import com.payu.india.Model.PaymentParams;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.Coupon;
import com.briveno.android.model.DashBoardSummery;
import com.briveno.android.model.Order;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.model.OrderRequestDTO;
import com.briveno.android.model.PaymentCard;
import com.briveno.android.model.PeachPaymentCheckoutVM;
import com.briveno.android.model.StripePaymentCard;
import com.briveno.android.model.StripePaymentResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface PaymentApi {

    /**
     * Interface fields are implicitly public static final, so this concatenation runs once when
     * PaymentApi is initialized and keeps whatever apiBaseUrl held at that moment. A later change
     * to apiBaseUrl does not reach this string, and a null base at that moment makes the string
     * begin with the text "null".
     */
    String checksumUrl = BriveNoApplication.apiBaseUrl+"/mealhub/api/payment/paytm/checksum";
    /**
     * Built the same way as checksumUrl and fixed at the same moment; only the verify-checksum
     * path differs.
     */
    String verifyChecksumUrl = BriveNoApplication.apiBaseUrl+"/mealhub/api/payment/paytm/verify-checksum";

    // 获取订单详细信息
    @GET
    Observable<ArrayList<OrderDetailVM>> getOrderDetailsByUrl(@Url String url);

    // 获取订单
    @GET("/mealhub/api/orders/{id}")
    Observable<Order> getOrder(@Path("id") String orderId);

    /**
     * The provider is a path value, so one method lists cards for any provider name, and
     * createStripeCard posts to this same path. deleteStripeCard instead uses a fixed stripe
     * segment and passes the card id in the query. Retrofit URL-encodes path values, so a slash in
     * provider does not add a segment.
     */
    @GET("/mealhub/api/payments/{provider}/card")
    Observable<List<StripePaymentCard>> getStripeCards(@Path("provider") String provider);

    // Delete a stripe card
    @DELETE("/mealhub/api/payments/stripe/card")
    Call<Void> deleteStripeCard(@Query("id") String id);

    // Charge a stripe payment
    @POST("/mealhub/api/payment/stripe/charge")
    Observable<StripePaymentResponse> chargeStripePayment(
            @Query("tokenId") String tokenId,
            @Query("sourceId") String sourceId,
            @Query("orderId") String orderId
    );

    // Get Payu order
    @GET("/mealhub/api/payment/payu/orders/{orderId}")
    Call<PaymentParams> getPayuOrder(@Path("orderId") String orderId);

    // Get PeachPayment Checkout Id
    @GET("/mealhub/api/payment/peach-pay/orders/{orderId}")
    Call<PeachPaymentCheckoutVM> getPeachPaymentOrder(@Path("orderId") String orderId);

    // Get Peach payment status
    @GET("/mealhub/api/payment/peach-pay/status")
    Call<Map<String, String>> getPeachPaymentStatus(@Query("resourcePath") String resourcePath);

    // Get Razorpay order
    @GET("/mealhub/api/payment/razor-pay/orders/{orderId}")
    Call<JsonObject> getRazorPayOrder(@Path("orderId") String orderId);

    // Capture Razorpay payment
    @POST("/mealhub/api/payment/razor-pay/capture")
    Call<Map<String, String>> captureRazorPayPayment(
            @Query("paymentId") String paymentId,
            @Query("orderId") String orderId,
            @Query("signature") String signature,
            @Query("razorPayOrderId") String razorPayOrderId
    );

    // Get Stripe meta data
    @GET("/mealhub/api/payment/stripe/meta-data")
    Call<JsonObject> getStripeMetaData();

    // Get dashboard summary
    @GET("/mealhub/api/dashboard/summary")
    Observable<DashBoardSummery> getDashboardSummary();

    // Create order
    @POST("/mealhub/api/v1/orders")
    Observable<Response<Order>> createOrder(@Body OrderRequestDTO order);

    // Cancel order
    @POST("/mealhub/api/v1/orders/drop")
    Observable<Void> cancelOrder(@Body OrderRequestDTO order);

    // Drop order
    @PUT("/mealhub/api/v1/order/{orderId}/drop")
    Observable<Void> dropOrder(@Path("orderId") String orderId, @Query("reason") String reason);

    // Update resource
    @PUT
    Observable<Response<Void>> updateResource(@Url String url);

    // Validate producer coupon
    @GET("/mealhub/api/validate/coupon")
    Observable<Coupon> validateProducerCoupon(
            @Query("code") String code,
            @Query("currency") String currency,
            @Query("amount") String amount,
            @Query("producerId") String producerId,
            @Query("deliveryType") String deliveryType
    );

    // Validate menu coupon
    @GET("/mealhub/api/validate/coupon")
    Observable<Coupon> validateMenuCoupon(
            @Query("code") String code,
            @Query("currency") String currency,
            @Query("amount") String amount,
            @Query("menuId") String menuId,
            @Query("deliveryType") String deliveryType
    );

    // Add payment card
    @POST("/mealhub/api/payment/cards")
    Call<Void> addPaymentCard(@Query("cardToken") String cardToken, @Query("cardHash") String cardHash);

    // Get payment cards
    @GET("/mealhub/api/payment/cards")
    Call<java.util.List<PaymentCard>> getPaymentCards();

    // Create card at a payment provider
    @POST("/mealhub/api/payments/{provider}/card")
    Observable<StripePaymentCard> createStripeCard(
            @Path("provider") String provider,
            @Query("cardToken") String cardToken
    );

    // Delete payment card
    @DELETE("/mealhub/api/payment/cards")
    Call<Void> deletePaymentCard(@Query("cardToken") String cardToken);

    // Get Paytm order
    @GET("/mealhub/api/payment/paytm/orders/{orderId}")
    Call<HashMap<String, String>> getPaytmOrder(@Path("orderId") String orderId);

}
