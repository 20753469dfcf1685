/*
 * Holds the details of a single order as one Serializable object: identifiers, status strings, the
 * parties involved, items, money values, delivery and collection flags, quote data and a list of
 * timeline entries. Nearly every member is a plain getter or setter over its own field, so
 * instances are filled field by field and read back unchanged. getTimelineMap is the one derived
 * view, and it reindexes the timeline list by each entry's status on every call. currentStatus is
 * a separate field, so nothing in this class keeps it in step with the timeline list.
 */
package com.briveno.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//Order detail view model
public class OrderDetailVM implements Serializable {

    /**
     * An explicit id stops Java serialization from computing one from the class shape, so adding a
     * field does not by itself break reading older streams. Writing an instance still needs every
     * non-transient field type, such as Consumer, Producer and Money, to be Serializable.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Changed only through setCurrentStatus and never derived from the timeline list, so the two
     * can disagree if a caller updates one and not the other.
     */
    private OrderTimeLine currentStatus;
    private String collectionCode;
    private Consumer consumer;
    private DeliveryPilot deliveryPilot;
    private String deliveryType;
    private DisplayDelivery displayDelivery;
    /**
     * Starts as an empty list, so getItems returns non-null until setItems replaces it, possibly
     * with null.
     */
    private List<Item> items = new ArrayList<>();
    private String orderId;
    private String orderNumber;
    private Producer producer;
    private String status;
    private String total;
    /**
     * Also starts empty, which lets getTimelineMap return an empty map on a fresh instance instead
     * of failing.
     */
    private List<OrderTimeLine> timeline = new ArrayList<>();
    private String notes;
    private String whenYouWantIt;
    private String tripDistanceInMinutes;
    private String distanceInMeters;
    /**
     * Primitive flags read as false when never set, unlike the boxed Boolean fields below, which
     * stay null.
     */
    private boolean enableCustomerCollection;
    private boolean enableSelfDelivery;
    private RealTimeDelivery realTimeDelivery;
    private String estimatedCollectionTime;
    private String displayDistance;
    /**
     * Has no initializer, so this list and customerLocalChargeBreakDownRows are null until their
     * setters run.
     */
    private ArrayList<LocalChargeBreakDownRow> localChargeBreakDownRows;
    private Money totalAmount;
    private boolean enableChefCollection;
    /**
     * Boxed, so null means not set; unboxing a null value into a boolean throws
     * NullPointerException.
     */
    private Boolean quote;
    private Boolean disableChat;
    private String quoteFor;
    private Money amount;
    private String quoteReviewImageUrl;
    /**
     * Reads as 0 when never set.
     */
    private int totalOrders;
    private Boolean enablePostalDelivery;
    private ArrayList<LocalChargeBreakDownRow> customerLocalChargeBreakDownRows;

    public int getTotalOrders() {
        return totalOrders;
    }

    public void setTotalOrders(int totalOrders) {
        this.totalOrders = totalOrders;
    }

    /**
     * Builds a new HashMap on each call, so changes to the returned map never reach the timeline
     * list. Requires timeline to be non-null because the loop dereferences it. Example: entries
     * with statuses QUEUED, ACCEPTED, QUEUED, in that order, yield two keys, and QUEUED maps to
     * the third entry.
     */
    public Map<OrderTimeLineStatus, OrderTimeLine> getTimelineMap() {
        Map<OrderTimeLineStatus, OrderTimeLine> result = new HashMap<>();
        for (OrderTimeLine timeLine : timeline)
        {

            // put replaces any earlier entry with the same status, so the last occurrence in list
            // order wins; a null status becomes a null key, which HashMap accepts.
            result.put(timeLine.getStatus(),timeLine);
        }

        return result;
    }

    public OrderTimeLine getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(OrderTimeLine currentStatus) {
        this.currentStatus = currentStatus;
    }

    /**
     * Returns the same field as isQuote, and both can return null.
     */
    public Boolean getQuote() {
        return quote;
    }



    public Boolean getDisableChat() {
        return disableChat;
    }

    public void setDisableChat(Boolean disableChat) {
        this.disableChat = disableChat;
    }

    public String getCollectionCode() {
        return collectionCode;
    }

    public void setCollectionCode(String collectionCode) {
        this.collectionCode = collectionCode;
    }

    public Consumer getConsumer() {
        return consumer;
    }

    public void setConsumer(Consumer consumer) {
        this.consumer = consumer;
    }

    public DeliveryPilot getDeliveryPilot() {
        return deliveryPilot;
    }

    public void setDeliveryPilot(DeliveryPilot deliveryPilot) {
        this.deliveryPilot = deliveryPilot;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public DisplayDelivery getDisplayDelivery() {
        return displayDelivery;
    }

    public void setDisplayDelivery(DisplayDelivery displayDelivery) {
        this.displayDelivery = displayDelivery;
    }

    /**
     * Returns the stored list itself, so callers that add or remove items change this model.
     */
    public List<Item> getItems() {
        return items;
    }

    /**
     * Stores the given reference as is; passing null makes getItems return null.
     */
    public void setItems(List<Item> items) {
        this.items = items;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Producer getProducer() {
        return producer;
    }

    public void setProducer(Producer producer) {
        this.producer = producer;
    }



    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<OrderTimeLine> getTimeline() {
        return timeline;
    }

    /**
     * Stores the given reference; passing null makes a later getTimelineMap call throw
     * NullPointerException.
     */
    public void setTimeline(List<OrderTimeLine> timeline) {
        this.timeline = timeline;
    }

    public String getWhenYouWantIt() {
        return whenYouWantIt;
    }

    public void setWhenYouWantIt(String whenYouWantIt) {
        this.whenYouWantIt = whenYouWantIt;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getTripDistanceInMinutes() {
        return tripDistanceInMinutes;
    }

    public void setTripDistanceInMinutes(String tripDistanceInMinutes) {
        this.tripDistanceInMinutes = tripDistanceInMinutes;
    }

    /**
     * Reads the same field as isEnableSelfDelivery, so both always agree.
     */
    public boolean getEnableSelfDelivery() {
        return enableSelfDelivery;
    }

    public String getDistanceInMeters() {
        return distanceInMeters;
    }

    public void setDistanceInMeters(String distanceInMeters) {
        this.distanceInMeters = distanceInMeters;
    }

    public boolean isEnableSelfDelivery() {
        return enableSelfDelivery;
    }

    public void setEnableSelfDelivery(boolean enableSelfDelivery) {
        this.enableSelfDelivery = enableSelfDelivery;
    }

    public RealTimeDelivery getRealTimeDelivery() {
        return realTimeDelivery;
    }

    public void setRealTimeDelivery(RealTimeDelivery realTimeDelivery) {
        this.realTimeDelivery = realTimeDelivery;
    }

    public boolean isEnableCustomerCollection() {
        return enableCustomerCollection;
    }

    public void setEnableCustomerCollection(boolean enableCustomerCollection) {
        this.enableCustomerCollection = enableCustomerCollection;
    }

    public String getEstimatedCollectionTime() {
        return estimatedCollectionTime;
    }

    public void setEstimatedCollectionTime(String estimatedCollectionTime) {
        this.estimatedCollectionTime = estimatedCollectionTime;
    }

    public String getDisplayDistance() {
        return displayDistance;
    }

    public void setDisplayDistance(String displayDistance) {
        this.displayDistance = displayDistance;
    }

    public ArrayList<LocalChargeBreakDownRow> getLocalChargeBreakDownRows() {
        return localChargeBreakDownRows;
    }

    public void setLocalChargeBreakDownRows(ArrayList<LocalChargeBreakDownRow> localChargeBreakDownRows) {
        this.localChargeBreakDownRows = localChargeBreakDownRows;
    }

    public Money getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Money totalAmount) {
        this.totalAmount = totalAmount;
    }

    public boolean isEnableChefCollection() {
        return enableChefCollection;
    }

    public void setEnableChefCollection(boolean enableChefCollection) {
        this.enableChefCollection = enableChefCollection;
    }

    public Boolean isQuote() {
        return quote;
    }

    public void setQuote(Boolean quote) {
        this.quote = quote;
    }

    /**
     * Kept separate from localChargeBreakDownRows; this class never merges or compares the two
     * lists.
     */
    public ArrayList<LocalChargeBreakDownRow> getCustomerLocalChargeBreakDownRows() {
        return customerLocalChargeBreakDownRows;
    }

    public void setCustomerLocalChargeBreakDownRows(ArrayList<LocalChargeBreakDownRow> customerLocalChargeBreakDownRows) {
        this.customerLocalChargeBreakDownRows = customerLocalChargeBreakDownRows;
    }

    public String getQuoteFor() {
        return quoteFor;
    }

    public void setQuoteFor(String quoteFor) {
        this.quoteFor = quoteFor;
    }

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money amount) {
        this.amount = amount;
    }

    public String getQuoteReviewImageUrl() {
        return quoteReviewImageUrl;
    }

    public void setQuoteReviewImageUrl(String quoteReviewImageUrl) {
        this.quoteReviewImageUrl = quoteReviewImageUrl;
    }

    /**
     * Returns null when never set, and unboxing that null throws NullPointerException.
     */
    public Boolean getEnablePostalDelivery() {
        return enablePostalDelivery;
    }

    public void setEnablePostalDelivery(Boolean enablePostalDelivery) {
        this.enablePostalDelivery = enablePostalDelivery;
    }
}
