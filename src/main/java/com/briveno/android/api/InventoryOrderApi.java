/*
 * Declares the Retrofit endpoints to place an inventory order and to page through the caller's own
 * inventory orders.
 */
package com.briveno.android.api;

import com.briveno.android.model.InventoryOrder;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface InventoryOrderApi {

    /**
     * Keeps the reply as an unparsed ResponseBody wrapped in Response, so every status arrives
     * through onNext.
     */
    @POST("/mealhub/api/inventory-orders")
    Observable<Response<ResponseBody>> placeInventoryOrder(@Body InventoryOrder inventoryOrder);

    @GET("/mealhub/api/my-inventory-orders")
    Observable<List<InventoryOrder>> getMyInventoryOrders(@Query("page") int page, @Query("size") int size);
}
