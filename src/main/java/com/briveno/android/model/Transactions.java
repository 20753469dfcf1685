/*
 * Read-only wallet transaction: a reference, a description, a TransactionsType, a double amount,
 * and two date strings for execution and settlement.
 */
package com.briveno.android.model;

import com.briveno.android.enums.TransactionsType;

public class Transactions {
    private String reference;
    private String description;
    private TransactionsType type;
    /**
     * A bare double with no currency. Wallet carries the currency symbol for its transaction list.
     */
    private double money;
    private String executionDate;
    private String settlementDate;

    public String getReference() {
        return this.reference;
    }

    public String getDescription() {
        return this.description;
    }

    public TransactionsType getType() {
        return this.type;
    }

    public double getMoney() {
        return this.money;
    }

    public String getExecutionDate() {
        return this.executionDate;
    }

    public String getSettlementDate() {
        return this.settlementDate;
    }
}
