/*
 * Read-only payment result: a status string, a collection code and an error message text.
 */
package com.briveno.android.model;

public class StripePaymentResponse {
    private String status;
    private String collectionCode;
    private String errorMessage;

    public String getStatus() {
        return this.status;
    }

    public String getCollectionCode() {
        return this.collectionCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }
}
