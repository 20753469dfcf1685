/*
 * Exposes one loyalty pin to data binding as a formatted available amount, a currency symbol and a
 * visibility for its selected state. The price format comes from the regional config in the
 * application bootstrap, which the constructor reads once. setLoyaltyPin swaps the pin, pushes the
 * new symbol into the observable field and calls notifyChange so that bound views re-read every
 * getter.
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

/**
 * View model for the Loyalty Pin.
 */
public class BalancePinViewModel extends BaseObservable {

    public ObservableField<String> currencySymbol;

    private LoyaltyPin loyaltyPin;
    private Context context;
    private RegionalConfig regionalConfig;


    public BalancePinViewModel(Context context, LoyaltyPin loyaltyPin) {
        this.loyaltyPin = loyaltyPin;
        this.context = context;
        this.regionalConfig = BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig();

        // The symbol is captured here. setLoyaltyPin updates it.
        currencySymbol = new ObservableField<>(loyaltyPin.getCurrencySymbol());
    }

    /**
     * Turns the pin's available amount into a string by concatenation and formats it with the
     * regional price format through Money.formattedAmount.
     */
    public String getFormattedAmount() {

        return Money.formattedAmount(regionalConfig.getPriceFormat(), "" + loyaltyPin.getAvailableMoneyAmount().getAmount());
    }

    /**
     * Builds a new ObservableInt on each call, VISIBLE when the pin is selected and GONE
     * otherwise, so it tracks the current pin after notifyChange.
     */
    public ObservableInt getSelectedVisibility(){

        if(loyaltyPin.isSelect()){
            return new ObservableInt(View.VISIBLE);
        }else {
            return new ObservableInt(View.GONE);
        }
    }

    public void setLoyaltyPin(final LoyaltyPin loyaltyPin) {
        this.loyaltyPin = loyaltyPin;
        currencySymbol.set(loyaltyPin.getCurrencySymbol());
        notifyChange();
    }
}
