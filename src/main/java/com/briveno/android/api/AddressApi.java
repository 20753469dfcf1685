/*
 * Declares the Retrofit endpoints for a user's saved addresses and for addresses tied to a
 * coordinate and delivery type. Retrofit builds the implementation, and each Observable method
 * sends its request only when subscribed.
 */
package com.briveno.android.api;

import com.briveno.android.model.Address;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface AddressApi {

    @GET("/mealhub/api/address")
    Observable<ArrayList<Address>> getAddresses();

    /**
     * Returns a plain Call rather than Observable, so nothing is sent until the caller executes or
     * enqueues it.
     */
    @POST("/mealhub/api/address/local")
    Call<Void> addLocalAddress(@Body Address address, 
                                 @Query("lat") double latitude, 
                                 @Query("lon") double longitude, 
                                 @Query("deliveryType") String deliveryType);

    /**
     * Uses the same path as addLocalAddress, but as a GET. Latitude and longitude are primitives,
     * so they are always sent, while Retrofit drops a null deliveryType from the query.
     */
    @GET("/mealhub/api/address/local")
    Observable<ArrayList<Address>> getLocalAddresses(@Query("lat") double latitude, 
                                                  @Query("lon") double longitude, 
                                                  @Query("deliveryType") String deliveryType);

    @PUT("/mealhub/api/address/{id}")
    Observable<Response<Void>> updateAddress(@Path("id") String addressId);
}
