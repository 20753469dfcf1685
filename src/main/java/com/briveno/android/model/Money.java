package com.briveno.android.model;

import java.io.Serializable;
import java.util.Locale;

/**
 * An amount of money as the server sends it: the amount, its currency code and ready-made texts.
 */
public class Money implements Serializable {
    private static final long serialVersionUID = 1L;

    private float amount;
    private String currency;
    private String formatted;
    private String formattedAmount;

    public Money(float amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }

    public float getAmount() {
        return this.amount;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getFormatted() {
        return this.formatted;
    }

    public String getFormattedAmount() {
        return this.formattedAmount;
    }

    /**
     * Formats a numeric text with the region's price format, e.g. ("%.2f", "12.5") gives "12.50".
     * Non-numeric text throws NumberFormatException.
     */
    public static String formattedAmount(String priceFormat, String amount) {
        return String.format(Locale.ENGLISH, priceFormat, Double.parseDouble(amount));
    }
}
