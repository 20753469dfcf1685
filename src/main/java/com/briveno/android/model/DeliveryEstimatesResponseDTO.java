/*
 * Answer to a delivery estimate request: whether delivery is available, with an info text; the
 * estimated delivery, collection and postal times; a DisplayDelivery split into daytime and time;
 * a display distance; and the transit time in whole minutes. All fields are read-only, and
 * transitTimeInMinutes and available are 0 and false when the answer lacks them.
 */
package com.briveno.android.model;

/**
 * The estimated times are ISO-8601 text.
 */
public class DeliveryEstimatesResponseDTO {
    private boolean available;
    private String info;
    private String estimatedDeliveryTime;
    private String estimatedCollectionTime;
    private String postalDeliveryTime;
    private DisplayDelivery displayDelivery;
    private String displayDistance;
    private int transitTimeInMinutes;

    public boolean isAvailable() {
        return this.available;
    }

    public String getInfo() {
        return this.info;
    }

    public String getEstimatedDeliveryTime() {
        return this.estimatedDeliveryTime;
    }

    public String getEstimatedCollectionTime() {
        return this.estimatedCollectionTime;
    }

    public String getPostalDeliveryTime() {
        return this.postalDeliveryTime;
    }

    public DisplayDelivery getDisplayDelivery() {
        return this.displayDelivery;
    }

    public String getDisplayDistance() {
        return this.displayDistance;
    }

    public int getTransitTimeInMinutes() {
        return this.transitTimeInMinutes;
    }
}
