/*
 * Holds one observable visibility value for data binding.
 */
package com.briveno.android.viewmodel;

import android.databinding.ObservableInt;

public class CheckoutViewState {
    public ObservableInt visibility;

}
