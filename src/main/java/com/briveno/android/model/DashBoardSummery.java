/*
 * Dashboard counts of buying and selling orders, plus the wallet balance twice: once as display
 * text and once as Money. Both counts are 0 when unset.
 */
package com.briveno.android.model;

public class DashBoardSummery {
    private int buyingOrdersCount;
    private int sellingOrdersCount;
    private String walletBalance;
    private Money walletBalanceAmount;

    public int getBuyingOrdersCount() {
        return this.buyingOrdersCount;
    }

    public int getSellingOrdersCount() {
        return this.sellingOrdersCount;
    }

    public String getWalletBalance() {
        return this.walletBalance;
    }

    public Money getWalletBalanceAmount() {
        return this.walletBalanceAmount;
    }
}
