/*
 * Availability for display: a flag, the minutes until the item is available, and ready-made text
 * and unit strings. Read-only; the minutes default to 0 and the flag to false.
 */
package com.briveno.android.model;

import java.io.Serializable;

public class DisplayAvailableIn implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean available;
    private int availableInMinutes;
    private String text;
    private String unit;

    public boolean getAvailable() {
        return this.available;
    }

    public int getAvailableInMinutes() {
        return this.availableInMinutes;
    }

    public String getText() {
        return this.text;
    }

    public String getUnit() {
        return this.unit;
    }
}
