/*
 * Declares the Retrofit endpoints for the caller's loyalty pins and loyalty balance, with the
 * balance returned as a Money value.
 */
package com.briveno.android.api;

import com.briveno.android.model.LoyaltyPin;
import com.briveno.android.model.Money;

import java.util.ArrayList;

import retrofit2.http.GET;

import rx.Observable;

public interface LoyaltyApi {

    // 获取忠诚度PIN
    @GET("/mealhub/api/loyalty/mypins")
    Observable<ArrayList<LoyaltyPin>> getLoyaltyPins();

    // 获取忠诚度余额
    @GET("/mealhub/api/loyalty/self/balance")
    Observable<Money> getLoyaltyBalance();
}
