/*
 * Saved card as listed for payment. The display details and expiry are read-only, while the
 * seleted flag can be toggled to mark the chosen card.
 */
package com.briveno.android.model;

public class StripePaymentCard {
    private String id;
    private String name;
    private String cardType;
    /**
     * Kept as a string, which preserves any leading zero in the digits.
     */
    private String lastFourDigits;
    /**
     * Month and year are separate ints, so any expiry check has to combine both.
     */
    private int expMonth;
    private int expYear;
    private String logoUrl;
    private boolean seleted;

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getCardType() {
        return this.cardType;
    }

    public String getLastFourDigits() {
        return this.lastFourDigits;
    }

    public int getExpMonth() {
        return this.expMonth;
    }

    public int getExpYear() {
        return this.expYear;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public boolean isSeleted() {
        return this.seleted;
    }

    public void setSeleted(boolean seleted) {
        this.seleted = seleted;
    }
}
