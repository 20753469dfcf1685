/*
 * Four transaction kinds: payment, earning, payout and loan.
 */
package com.briveno.android.enums;

public enum TransactionsType {
    PAYMENT, EARNING, PAYOUT, LOAN
}
