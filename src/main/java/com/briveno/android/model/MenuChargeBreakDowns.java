/*
 * Read-only line of a menu charge breakdown: a title, an info text and a Money amount, plus a
 * boolean negativeAmount flag held apart from the Money value.
 */
package com.briveno.android.model;

public class MenuChargeBreakDowns {
    private String title;
    private String info;
    private Money amount;
    private boolean negativeAmount;

    public String getTitle() {
        return this.title;
    }

    public String getInfo() {
        return this.info;
    }

    public Money getAmount() {
        return this.amount;
    }

    public boolean isNegativeAmount() {
        return this.negativeAmount;
    }
}
