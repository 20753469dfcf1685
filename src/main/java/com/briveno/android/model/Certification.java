/*
 * Holds a certification's id, expiry and status as text; status has a getter but no setter here,
 * unlike id and expiry.
 */
package com.briveno.android.model;

public class Certification {
    private String id;
    private String expiry;
    private String status;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExpiry() {
        return this.expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public String getStatus() {
        return this.status;
    }
}
