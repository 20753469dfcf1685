/*
 * Carries a menu id and a quantity for a request; LocalChargeBreakDownDto holds a list of these.
 */
package com.briveno.android.model;

public class Items {
    private String menuId;
    private int quantity;

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
