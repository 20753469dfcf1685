/*
 * An inventory order. Its title, dates, message and float total sit behind getters. Its items,
 * discount redemption, Money total and discount, placing user and InventoryStatus are public
 * fields. The public fields can be read and replaced directly, while the private ones have no
 * setters.
 */
package com.briveno.android.model;

import com.briveno.android.enums.InventoryStatus;
import java.util.List;

public class InventoryOrder {
    private String title;
    private String date;
    private String updatedDate;
    private String message;
    private float totalValue;
    public List<InventoryOrderItem> items;
    public DiscountRedemption discountRedemption;
    public Money total;
    public Money discount;
    public TinyUser orderPlacer;
    public InventoryStatus status;

    public String getTitle() {
        return this.title;
    }

    public String getDate() {
        return this.date;
    }

    public String getUpdatedDate() {
        return this.updatedDate;
    }

    public String getMessage() {
        return this.message;
    }

    public float getTotalValue() {
        return this.totalValue;
    }
}
