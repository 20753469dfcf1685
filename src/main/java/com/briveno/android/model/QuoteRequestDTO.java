/*
 * Write-only quote request that a caller fills through setters. No getter reads any field back.
 */
package com.briveno.android.model;

public class QuoteRequestDTO {
    private String orderId;
    private String producerId;
    private String status;
    private String quoteFor;
    /**
     * The timing and delivery choices are plain strings, so no format is checked here.
     */
    private String whenYouWantIt;
    private String deliveryType;
    private String deliveryAddressId;
    private String notes;
    /**
     * The amount is a plain double, unlike the Money type used for amounts elsewhere in this
     * model, so no currency travels with it.
     */
    private double amount;
    /**
     * Stored by reference, and left null when setDiscountRedemption is never called.
     */
    private DiscountRedemption discountRedemption;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProducerId(String producerId) {
        this.producerId = producerId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setQuoteFor(String quoteFor) {
        this.quoteFor = quoteFor;
    }

    public void setWhenYouWantIt(String whenYouWantIt) {
        this.whenYouWantIt = whenYouWantIt;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDeliveryAddressId(String deliveryAddressId) {
        this.deliveryAddressId = deliveryAddressId;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDiscountRedemption(DiscountRedemption discountRedemption) {
        this.discountRedemption = discountRedemption;
    }
}
