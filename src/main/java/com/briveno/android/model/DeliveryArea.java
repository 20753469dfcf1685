package com.briveno.android.model;

/**
 * geoFenceJson is the delivery area as GeoJSON text.
 */
public class DeliveryArea {
    public String geoFenceJson;
}
