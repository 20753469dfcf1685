/*
 * A serializable coupon: its id and its value as Money, both read-only.
 */
package com.briveno.android.model;

import java.io.Serializable;

public class Coupon implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private Money value;

    public String getId() {
        return this.id;
    }

    public Money getValue() {
        return this.value;
    }
}
