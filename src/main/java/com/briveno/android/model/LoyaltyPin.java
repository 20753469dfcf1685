/*
 * A loyalty pin: its id, available Money amount and currency symbol, all read-only, plus a select
 * flag the caller sets to mark whether this pin is chosen.
 */
package com.briveno.android.model;

public class LoyaltyPin {
    private String id;
    private Money availableMoneyAmount;
    private String currencySymbol;
    private boolean select;

    public String getId() {
        return this.id;
    }

    public Money getAvailableMoneyAmount() {
        return this.availableMoneyAmount;
    }

    public String getCurrencySymbol() {
        return this.currencySymbol;
    }

    public boolean isSelect() {
        return this.select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
