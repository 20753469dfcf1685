/*
 * A delivery moment split for display into a daytime part and a time part, both text.
 */
package com.briveno.android.model;

import java.io.Serializable;

public class DisplayDelivery implements Serializable {
    private static final long serialVersionUID = 1L;

    private String daytime;
    private String time;

    public String getDaytime() {
        return this.daytime;
    }

    public String getTime() {
        return this.time;
    }
}
