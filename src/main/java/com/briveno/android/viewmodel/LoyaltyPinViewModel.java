/*
 * Binds one loyalty pin on the coupon and loyalty screen: formatted available amount, currency
 * symbol, selected-state visibility and a click handler. A click toggles the pin's selection
 * through the hosting CouponLoyaltyActivity and then has it recompute totals, so the context
 * passed in must be that activity. The price format is copied out of the regional config once, and
 * setLoyaltyPin swaps the pin and symbol and calls notifyChange.
 */
package com.briveno.android.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.LoyaltyPin;
import com.briveno.android.model.Money;
import com.briveno.android.model.RegionalConfig;
import com.briveno.android.view.CouponLoyaltyActivity;

/**
 * View model for the Loyalty Pin.
 */
public class LoyaltyPinViewModel extends BaseObservable {

    public ObservableField<String> currencySymbol;

    private LoyaltyPin loyaltyPin;
    private Context context;
    private String priceFormat;
    private RegionalConfig regionalConfig;


    /**
     * The price format is fixed at construction. setLoyaltyPin updates the currency symbol.
     */
    public LoyaltyPinViewModel(Context context, LoyaltyPin loyaltyPin) {
        this.loyaltyPin = loyaltyPin;
        this.context = context;
        // The bootstrap and its regional config are each checked for null before the config is
        // read.
        if (BriveNoApplication.fromContext(context).getBootstrap()!=null &&
                BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig() != null) {
            this.regionalConfig = BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig();
        }
        priceFormat = regionalConfig.getPriceFormat();

        currencySymbol = new ObservableField<>(loyaltyPin.getCurrencySymbol());
    }

    public String getFormattedAmount() {

        // The amount is concatenated into a string and formatted with the priceFormat stored at
        // construction.
        return Money.formattedAmount(priceFormat, "" + loyaltyPin.getAvailableMoneyAmount().getAmount());
    }

    /**
     * Reads the observable field, so after setLoyaltyPin it returns the new pin's symbol.
     */
    public String getCurrencySymbol() {
        return currencySymbol.get();
    }

    public ObservableInt getSelectedVisibility() {

        if (loyaltyPin.isSelect()) {
            return new ObservableInt(View.VISIBLE);
        } else {
            return new ObservableInt(View.GONE);
        }
    }

    /**
     * Passes the opposite of the current selection, so a selected pin is deselected and an
     * unselected one selected. updateTotals runs after selectPin so the totals include the change.
     */
    public void onClick(View view) {
        if (loyaltyPin.isSelect()) {
            ((CouponLoyaltyActivity) context).selectPin(loyaltyPin.getId(), false);
        } else {
            ((CouponLoyaltyActivity) context).selectPin(loyaltyPin.getId(), true);
        }
        ((CouponLoyaltyActivity) context).updateTotals();
    }

    /**
     * The pin and its symbol change. The price format stays from the constructor.
     */
    public void setLoyaltyPin(final LoyaltyPin loyaltyPin) {
        this.loyaltyPin = loyaltyPin;
        currencySymbol.set(loyaltyPin.getCurrencySymbol());
        notifyChange();
    }
}
