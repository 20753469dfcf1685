package com.briveno.android.model;

/**
 * One line of an inventory order. total is the unit price as text.
 */
public class InventoryOrderItem {
    public String sku;
    public String name;
    public int quantity;
    private String total;
    private String currency;

    public InventoryOrderItem(InventoryItem item, String currency, String priceFormat) {
        this.sku = item.sku;
        this.name = item.name;
        this.quantity = item.orderCount;
        this.total = Money.formattedAmount(priceFormat, item.ourPrice);
        this.currency = currency;
    }

    public String getTotal() {
        return this.total;
    }
}
