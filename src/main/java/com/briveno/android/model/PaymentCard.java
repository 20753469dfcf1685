/*
 * Read-only saved payment card holding a card token and a card hash string.
 */
package com.briveno.android.model;

public class PaymentCard {
    private String cardToken;
    private String cardHash;

    public String getCardToken() {
        return this.cardToken;
    }

    public String getCardHash() {
        return this.cardHash;
    }
}
