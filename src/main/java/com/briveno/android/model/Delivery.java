/*
 * A serializable delivery: its type as text and its Address, both read-only.
 */
package com.briveno.android.model;

import java.io.Serializable;

public class Delivery implements Serializable {
    private static final long serialVersionUID = 1L;

    private String type;
    private Address address;

    public String getType() {
        return this.type;
    }

    public Address getAddress() {
        return this.address;
    }
}
