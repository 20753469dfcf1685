/*
 * Gathers the values for an order request: ids, an optional DiscountRedemption, two time
 * estimates, notes, a timing choice, a list of Items, a delivery type and drop details. Every
 * member is a plain getter or setter, so nothing is validated or computed here and every field
 * starts null.
 */
package com.briveno.android.model;

import java.util.ArrayList;

public class OrderRequestDTO {


    private String requestId;
    private String deliveryAddressId;
    private DiscountRedemption discountRedemption;
    /**
     * getEsimatedDeliveryTime and setEsimatedDeliveryTime use this exact name, so a rename must
     * touch all three. It is separate from estimatedCollectionTime.
     */
    private String esimatedDeliveryTime;
    private String estimatedCollectionTime;
    private String notes;
    private String whenYouWantIt;
    /**
     * Unlike OrderDetailVM.items, this list has no initializer and stays null until setItems is
     * called.
     */
    private ArrayList<Items> items;
    private String deliveryType;
    /**
     * Boxed, so it can be null as well as true or false; unboxing null throws
     * NullPointerException.
     */
    private Boolean dropped;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getDeliveryAddressId() {
        return deliveryAddressId;
    }

    public void setDeliveryAddressId(String deliveryAddressId) {
        this.deliveryAddressId = deliveryAddressId;
    }

    public DiscountRedemption getDiscountRedemption() {
        return discountRedemption;
    }

    public void setDiscountRedemption(DiscountRedemption discountRedemption) {
        this.discountRedemption = discountRedemption;
    }

    public String getEsimatedDeliveryTime() {
        return esimatedDeliveryTime;
    }

    public void setEsimatedDeliveryTime(String esimatedDeliveryTime) {
        this.esimatedDeliveryTime = esimatedDeliveryTime;
    }

    public String getEstimatedCollectionTime() {
        return estimatedCollectionTime;
    }

    public void setEstimatedCollectionTime(String estimatedCollectionTime) {
        this.estimatedCollectionTime = estimatedCollectionTime;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getWhenYouWantIt() {
        return whenYouWantIt;
    }

    public void setWhenYouWantIt(String whenYouWantIt) {
        this.whenYouWantIt = whenYouWantIt;
    }

    public ArrayList<Items> getItems() {
        return items;
    }

    public void setItems(ArrayList<Items> items) {
        this.items = items;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public Boolean getDropped() {
        return dropped;
    }

    public void setDropped(Boolean dropped) {
        this.dropped = dropped;
    }

    public String getDroppedReason() {
        return droppedReason;
    }

    public void setDroppedReason(String droppedReason) {
        this.droppedReason = droppedReason;
    }

    /**
     * Declared after the accessors but still an ordinary instance field, null until
     * setDroppedReason runs; nothing here ties it to dropped.
     */
    private String droppedReason;
}
