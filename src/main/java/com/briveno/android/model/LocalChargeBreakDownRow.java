package com.briveno.android.model;

import java.io.Serializable;

/**
 * One row of a charge breakdown: a title, display text, a formatted amount next to the Money
 * amount, and a negative flag. Read-only and serializable.
 */
public class LocalChargeBreakDownRow implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String displayText;
    private String formattedAmount;
    private Money amount;
    /**
     * Kept apart from both amounts; nothing in this class derives one from the other.
     */
    private boolean negative;

    public String getTitle() {
        return this.title;
    }

    public String getDisplayText() {
        return this.displayText;
    }

    public String getFormattedAmount() {
        return this.formattedAmount;
    }

    public Money getAmount() {
        return this.amount;
    }

    public boolean isNegative() {
        return this.negative;
    }
}
