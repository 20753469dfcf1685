/*
 * A charge breakdown summary: title, display text, narrative, info text and the Money amount, all
 * read-only. Unlike LocalChargeBreakDownRow, it is not serializable.
 */
package com.briveno.android.model;

public class LocalChargeBreakdown {
    private String title;
    private String displayText;
    private String narrative;
    private String info;
    private Money amount;

    public String getTitle() {
        return this.title;
    }

    public String getDisplayText() {
        return this.displayText;
    }

    public String getNarrative() {
        return this.narrative;
    }

    public String getInfo() {
        return this.info;
    }

    public Money getAmount() {
        return this.amount;
    }
}
