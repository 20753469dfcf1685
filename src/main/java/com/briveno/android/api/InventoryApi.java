/*
 * Declares one Retrofit endpoint that fetches the inventory item list.
 */
package com.briveno.android.api;

import com.briveno.android.model.InventoryItem;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

public interface InventoryApi {

    @GET("/mealhub/api/inventory")
    Observable<List<InventoryItem>> getInventory();
}
