/*
 * A serializable position with boxed lat and lon.
 */
package com.briveno.android.model;

import com.google.android.gms.maps.model.LatLng;
import java.io.Serializable;

public class Location implements Serializable {
    private static final long serialVersionUID = 1L;

    private Double lat;
    private Double lon;

    public Double getLat() {
        return this.lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return this.lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    /**
     * Unboxes both fields into a LatLng, so it throws NullPointerException if either is null; for
     * example, a Location on which only setLat(51.5) was called fails here.
     */
    public LatLng toLatLon() {
        return new LatLng(this.lat, this.lon);
    }
}
