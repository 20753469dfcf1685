/*
 * Declares a data-binding observable class with no fields or bindable properties, only a
 * no-argument constructor.
 */
package com.briveno.android.viewmodel;

import android.databinding.BaseObservable;

public class EmptyObservableModel extends BaseObservable {
    public EmptyObservableModel() {
    }
}
