/*
 * Backs the inventory orders screen, keeping its context and an empty order list; the back handler
 * requires that context to be a PinStoreInventoryOrdersActivity, which it finishes.
 */
package com.briveno.android.viewmodel;

import android.content.Context;
import android.view.View;

import com.briveno.android.model.InventoryOrder;
import com.briveno.android.view.PinStoreInventoryOrdersActivity;

import java.util.ArrayList;
import java.util.List;

public class InventoryOrdersPresenter {
    private Context context;
    private List<InventoryOrder> inventoryOrders;

    public InventoryOrdersPresenter(Context context) {
        this.context = context;
        inventoryOrders  = new ArrayList<>();
    }

    public void onBackClick(View view) {
        ((PinStoreInventoryOrdersActivity) context).finish();
    }
}
