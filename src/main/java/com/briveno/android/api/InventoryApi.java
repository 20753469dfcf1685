package com.briveno.android.api;

import com.briveno.android.model.InventoryItem;

import java.util.List;

import retrofit2.http.GET;

import rx.e_2;

public interface InventoryApi {

    /**
     * Takes no parameters and returns the full list without paging.
     */
    @GET("/mealhub/api/inventory")
    e_2<List<InventoryItem>> getInventory();
}
