/*
 * Read-only wallet summary with balances, a currency symbol, a payout cycle and the transaction
 * list.
 */
package com.briveno.android.model;

import java.util.List;

public class Wallet {
    /**
     * The two balances differ in type, since balance is an int and currentBalance a float, and
     * neither is derived from the other here.
     */
    private int balance;
    private float currentBalance;
    private String currencySymbol;
    private String payoutCycle;
    private List<Transactions> transactions;

    public int getBalance() {
        return this.balance;
    }

    public float getCurrentBalance() {
        return this.currentBalance;
    }

    public String getCurrencySymbol() {
        return this.currencySymbol;
    }

    public String getPayoutCycle() {
        return this.payoutCycle;
    }

    public List<Transactions> getTransactions() {
        return this.transactions;
    }
}
