/*
 * Holds the position, time zone and postal-menu flag a caller sets before the bootstrap call;
 * there are only setters, so nothing in this class reads the values back.
 */
package com.briveno.android.model;

/**
 * Request body of the bootstrap call.
 */
public class BootStrapDTO {
    private double lat;
    private double lon;
    private String timeZone;
    private boolean postalMenus;

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setPostalMenus(boolean postalMenus) {
        this.postalMenus = postalMenus;
    }
}
