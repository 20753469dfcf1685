/*
 * Read-only quotation order result: the order id, its status string, a collection code and the
 * amount as a Money value.
 */
package com.briveno.android.model;

public class QuotationOrderVM {
    private String orderId;
    private String status;
    private String collectionCode;
    private Money amount;

    public String getOrderId() {
        return this.orderId;
    }

    public String getStatus() {
        return this.status;
    }

    public String getCollectionCode() {
        return this.collectionCode;
    }

    public Money getAmount() {
        return this.amount;
    }
}
