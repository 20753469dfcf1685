/*
 * Serializable, read-only step of an order's timeline that pairs a status and a light with display
 * texts. The time comes both raw and as formatted time and date-time strings.
 */
package com.briveno.android.model;

import java.io.Serializable;

public class OrderTimeLine implements Serializable {
    private static final long serialVersionUID = 1L;

    private OrderTimeLineStatus status;
    private OrderTimeLight light;
    private String colorCode;
    private String time;
    private String formattedTime;
    private String formattedDateTime;
    /**
     * No setter exists, so this field and every other one keep their defaults (false, null) unless
     * they are filled from outside these methods.
     */
    private boolean actual;

    public OrderTimeLineStatus getStatus() {
        return this.status;
    }

    public OrderTimeLight getLight() {
        return this.light;
    }

    public String getColorCode() {
        return this.colorCode;
    }

    public String getTime() {
        return this.time;
    }

    public String getFormattedTime() {
        return this.formattedTime;
    }

    public String getFormattedDateTime() {
        return this.formattedDateTime;
    }

    public boolean isActual() {
        return this.actual;
    }
}
