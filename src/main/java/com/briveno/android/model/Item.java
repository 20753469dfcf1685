/*
 * A cart line: the MenuInfo and a quantity, both settable, in a serializable class. The quantity
 * is 0 until setQuantity is called, and no range check rejects a negative value.
 */
package com.briveno.android.model;

import java.io.Serializable;

public class Item implements Serializable {
    private static final long serialVersionUID = 1L;

    private MenuInfo menuInfo;
    private int quantity;

    public MenuInfo getMenuInfo() {
        return this.menuInfo;
    }

    public void setMenuInfo(MenuInfo menuInfo) {
        this.menuInfo = menuInfo;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
