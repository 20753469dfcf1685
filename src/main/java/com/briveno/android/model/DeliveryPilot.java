/*
 * The person carrying out a delivery: name, mobile number and avatar URL, all read-only strings,
 * in a serializable class.
 */
package com.briveno.android.model;

import java.io.Serializable;

public class DeliveryPilot implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String mobile;
    private String avatarUrl;

    public String getName() {
        return this.name;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }
}
