/*
 * Names a discount by type and the ids it redeems. It has setters only and is serializable;
 * InventoryOrder holds one in a public field.
 */
package com.briveno.android.model;

import java.io.Serializable;
import java.util.List;

public class DiscountRedemption implements Serializable {
    private static final long serialVersionUID = 1L;

    private String type;
    private List<String> ids;

    public void setType(String type) {
        this.type = type;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
