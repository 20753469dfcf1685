/*
 * Serializable snapshot of one delivery's live state: ids, three separate status strings, the
 * pilot's name, mobile and avatar URL, pickup and drop-off times and a last-update time. Every
 * value is a String stored and returned unchanged, so times and statuses are not parsed, compared
 * or ordered here.
 */
package com.briveno.android.model;

import java.io.Serializable;

public class RealTimeDelivery implements Serializable {

    /**
     * An explicit id keeps older serialized forms readable across compatible changes such as added
     * fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Independent of OrderDetailVM.orderId even when an instance is held there; nothing here keeps
     * the two equal.
     */
    private String orderId;
    /**
     * deliveryStatus, pickupDeliveryStatus and selfDeliveryStatus are three separate fields, and
     * setting one never changes the others.
     */
    private String deliveryStatus;
    private String pickupDeliveryStatus;
    private String deliveryId;
    private String pilotName;
    private String pilotMobile;
    private String dropOffTime;
    private String pickupTime;
    /**
     * A plain string, so comparing two updates needs parsing by the caller; string order need not
     * match time order.
     */
    private String lastUpdatedAt;
    private String pilotAvatarUrl;
    private String selfDeliveryStatus;

    public String getPilotAvatarUrl() {
        return pilotAvatarUrl;
    }

    public void setPilotAvatarUrl(String pilotAvatarUrl) {
        this.pilotAvatarUrl = pilotAvatarUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getPickupDeliveryStatus() {
        return pickupDeliveryStatus;
    }

    public void setPickupDeliveryStatus(String pickupDeliveryStatus) {
        this.pickupDeliveryStatus = pickupDeliveryStatus;
    }

    public String getDropOffTime() {
        return dropOffTime;
    }

    public void setDropOffTime(String dropOffTime) {
        this.dropOffTime = dropOffTime;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public String getPilotName() {
        return pilotName;
    }

    public void setPilotName(String pilotName) {
        this.pilotName = pilotName;
    }

    public String getLastUpdatedAt() {
        return lastUpdatedAt;
    }

    public void setLastUpdatedAt(String lastUpdatedAt) {
        this.lastUpdatedAt = lastUpdatedAt;
    }

    public String getSelfDeliveryStatus() {
        return selfDeliveryStatus;
    }

    public void setSelfDeliveryStatus(String selfDeliveryStatus) {
        this.selfDeliveryStatus = selfDeliveryStatus;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getPilotMobile() {
        return pilotMobile;
    }

    public void setPilotMobile(String pilotMobile) {
        this.pilotMobile = pilotMobile;
    }
}
