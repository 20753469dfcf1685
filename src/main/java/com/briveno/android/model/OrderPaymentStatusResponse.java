/*
 * Carries two strings, a status and a collection code, under upper-case field names that the
 * accessor names repeat exactly.
 */
package com.briveno.android.model;

public class OrderPaymentStatusResponse {

    private String STATUS;
    private String COLLECTION_CODE;

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getCOLLECTION_CODE() {
        return COLLECTION_CODE;
    }

    public void setCOLLECTION_CODE(String COLLECTION_CODE) {
        this.COLLECTION_CODE = COLLECTION_CODE;
    }
}
