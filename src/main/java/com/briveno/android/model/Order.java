/*
 * Represents one order as serializable state: identifiers, delivery and pilot details, the
 * consumer and producer, a coupon and discount redemption, status fields, line items and a
 * timeline of status entries. Tips, charges, taxes, subtotals and totals are kept as Strings
 * exactly as set. No method parses or sums them, so they need not agree. Only getTimelineMap does
 * any work, indexing the timeline by status on each call.
 */
package com.briveno.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Order implements Serializable {

    /**
     * Stream version for Java serialization. Every non-transient field, including nested objects
     * and list elements, must be serializable when an Order is written. Changing this value breaks
     * reading instances written before the change.
     */
    private static final long serialVersionUID = 1L;
    private String orderId;
    private Delivery delivery;
    private String chefTip;
    private String deliveryTip;
    /**
     * Amounts are Strings, so formatting and parsing belong to whoever sets or reads them. A value
     * like "12.50" is stored and returned verbatim.
     */
    private String serviceCharge;
    private String handlingCharge;
    private String onlinePaymentFee;
    private String rawSubTotal;
    private String rawTotal;
    private String serviceTax;
    private String subTotal;
    private String taxesAndFee;
    private String total;
    private String notes;
    /**
     * Initialised to a new mutable ArrayList, so getItems returns a non-null list that can be
     * appended to, until setItems(null) is called. The list returned is the live field.
     */
    private List<Item> items = new ArrayList<>();
    private ProducerInfo deliveredBy;
    private Consumer consumer;
    private String id;
	private String orderNumber;
	private int totalOrders;
	private String discount;
    private String deliveryCharge;
    private Coupon coupon;
    private String totalPaid;
    private String collectionCode;
    private String transactionStatus;
    private String status;
    private String lastModifiedDate;
    /**
     * Source list for getTimelineMap, starting as an empty mutable list. Entries stay in whatever
     * order they were added.
     */
    private List<OrderTimeLine> timeline = new ArrayList<>();
	private DiscountRedemption discountRedemption;
	private String whenYouWantIt;
    /**
     * Defaults to false. It is stored separately from quoteReviewImageUrl and has no link to it.
     */
    private boolean quote;
    private DeliveryPilot deliveryPilot;
	/**
	 * Stored independently of timeline. getTimelineMap does not read it, and nothing here keeps
	 * the two in step.
	 */
	private OrderTimeLine currentStatus;
	private String quoteReviewImageUrl;
    public String getQuoteReviewImageUrl() {
		return quoteReviewImageUrl;
	}

	public void setQuoteReviewImageUrl(String quoteReviewImageUrl) {
		this.quoteReviewImageUrl = quoteReviewImageUrl;
	}

    public int getTotalOrders() {
		return totalOrders;
	}

	public void setTotalOrders(int totalOrders) {
		this.totalOrders = totalOrders;
	}

	public OrderTimeLine getCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(OrderTimeLine currentStatus) {
		this.currentStatus = currentStatus;
	}

	public DeliveryPilot getDeliveryPilot() {
		return deliveryPilot;
	}

	public void setDeliveryPilot(DeliveryPilot deliveryPilot) {
		this.deliveryPilot = deliveryPilot;
	}

	public DiscountRedemption getDiscountRedemption() {
		return discountRedemption;
	}

	public void setDiscountRedemption(DiscountRedemption discountRedemption) {
		this.discountRedemption = discountRedemption;
	}

	public String getWhenYouWantIt() {
		return whenYouWantIt;
	}

	public void setWhenYouWantIt(String whenYouWantIt) {
		this.whenYouWantIt = whenYouWantIt;
	}

    public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ProducerInfo getDeliveredBy() {
		return deliveredBy;
	}

	public void setDeliveredBy(ProducerInfo deliveredBy) {
		this.deliveredBy = deliveredBy;
	}

	public List<OrderTimeLine> getTimeline() {
		return timeline;
	}

	/**
	 * Builds a fresh HashMap on every call by walking timeline in list order and putting each
	 * entry under its status. For a duplicate status the later entry wins: entries A(X), B(Y),
	 * C(X) give {X→C, Y→B}, two keys from three entries. The caller may change the map, but its
	 * values are the same OrderTimeLine objects held in the list.
	 */
	public Map<OrderTimeLineStatus, OrderTimeLine> getTimelineMap() {
		Map<OrderTimeLineStatus, OrderTimeLine> timelineMap = new HashMap<>();
		// Throws NullPointerException if timeline was set to null or holds a null entry. A null
		// status is allowed and becomes a HashMap key.
		for (OrderTimeLine orderTimeLine : timeline) {
			timelineMap.put(orderTimeLine.getStatus(), orderTimeLine);
		}

		return timelineMap;
	}


    /**
     * Replaces the list reference and drops the previous list, including the default empty one.
     * Later maps are built from the new list.
     */
    public void setTimeline(List<OrderTimeLine> timeline) {
		this.timeline = timeline;
	}

	public Coupon getCoupon() {
		return coupon;
	}

	public void setCoupon(Coupon coupon) {
		this.coupon = coupon;
	}

	public String getDeliveryCharge() {
		return deliveryCharge;
	}

	public void setDeliveryCharge(String deliveryCharge) {
		this.deliveryCharge = deliveryCharge;
	}

	public String getTotalPaid() {
		return totalPaid;
	}

	public void setTotalPaid(String totalPaid) {
		this.totalPaid = totalPaid;
	}

	public String getCollectionCode() {
		return collectionCode;
	}

	public void setCollectionCode(String collectionCode) {
		this.collectionCode = collectionCode;
	}

	public String getTransactionStatus() {
		return transactionStatus;
	}

	public void setTransactionStatus(String transactionStatus) {
		this.transactionStatus = transactionStatus;
	}

	public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public void setDelivery(Delivery delivery) {
        this.delivery = delivery;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * Stores the caller's list, so edits made through either reference affect this order.
     */
    public void setItems(List<Item> items) {
        this.items = items;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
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

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public Consumer getConsumer() {
        return consumer;
    }

    public void setConsumer(Consumer consumer) {
        this.consumer = consumer;
    }

	public String getChefTip() {
		return chefTip;
	}

	public void setChefTip(String chefTip) {
		this.chefTip = chefTip;
	}

	public String getDeliveryTip() {
		return deliveryTip;
	}

	public void setDeliveryTip(String deliveryTip) {
		this.deliveryTip = deliveryTip;
	}

	public String getHandlingCharge() {
		return handlingCharge;
	}

	public void setHandlingCharge(String handlingCharge) {
		this.handlingCharge = handlingCharge;
	}

	public String getOnlinePaymentFee() {
		return onlinePaymentFee;
	}

	public void setOnlinePaymentFee(String onlinePaymentFee) {
		this.onlinePaymentFee = onlinePaymentFee;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getRawSubTotal() {
		return rawSubTotal;
	}

	public void setRawSubTotal(String rawSubTotal) {
		this.rawSubTotal = rawSubTotal;
	}

	public String getRawTotal() {
		return rawTotal;
	}

	public void setRawTotal(String rawTotal) {
		this.rawTotal = rawTotal;
	}

	public String getServiceCharge() {
		return serviceCharge;
	}

	public void setServiceCharge(String serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	public String getServiceTax() {
		return serviceTax;
	}

	public void setServiceTax(String serviceTax) {
		this.serviceTax = serviceTax;
	}

	public String getSubTotal() {
		return subTotal;
	}

	public void setSubTotal(String subTotal) {
		this.subTotal = subTotal;
	}

	public String getTaxesAndFee() {
		return taxesAndFee;
	}

	public void setTaxesAndFee(String taxesAndFee) {
		this.taxesAndFee = taxesAndFee;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

    /**
     * Primitive flag, so an order never marked reads as false.
     */
    public boolean isQuote() {
        return quote;
    }

    public void setQuote(boolean quote) {
        this.quote = quote;
    }

}
