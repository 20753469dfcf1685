/*
 * Read-only referral offer: a label, a message text and a float amount with no currency attached.
 */
package com.briveno.android.model;

public class ReferralInfo {
    private String label;
    private String message;
    private float amount;

    public String getLabel() {
        return this.label;
    }

    public String getMessage() {
        return this.message;
    }

    public float getAmount() {
        return this.amount;
    }
}
