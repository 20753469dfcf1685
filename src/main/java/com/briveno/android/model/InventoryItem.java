package com.briveno.android.model;

/**
 * One supply item of the PinStore. orderCount is the quantity in the cart.
 */
public class InventoryItem {
    public String sku;
    public String name;
    public String imageUrl;
    public String suitableFor;
    public String rrp;
    public String ourPrice;
    public int orderCount;

    /**
     * Quantity times our price. A non-numeric price throws NumberFormatException.
     */
    public float orderTotal() {
        return this.orderCount * Float.parseFloat(this.ourPrice);
    }
}
