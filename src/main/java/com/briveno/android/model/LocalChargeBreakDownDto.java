/*
 * Request for a charge breakdown: producer id, delivery type, currency code, wanted time, a
 * position and the ordered Items. It has setters only.
 */
package com.briveno.android.model;

import java.util.ArrayList;

public class LocalChargeBreakDownDto {
    private String producerId;
    private String deliveryType;
    private String currencyCode;
    private String whenYouWantIt;
    /**
     * Primitive doubles default to 0.0, so an unset position reads as latitude and longitude 0
     * rather than as missing, unlike the boxed fields of Location.
     */
    private double lat;
    private double lon;
    private ArrayList<Items> items;

    public void setProducerId(String producerId) {
        this.producerId = producerId;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setWhenYouWantIt(String whenYouWantIt) {
        this.whenYouWantIt = whenYouWantIt;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setItems(ArrayList<Items> items) {
        this.items = items;
    }
}
