/*
 * Exposes one Facets object to a data-binding layout and turns its selection flag into a view
 * visibility.
 */
package com.briveno.android.createMenu;

import android.content.Context;
import android.databinding.ObservableInt;
import android.view.View;

import com.briveno.android.model.Facets;

public class CreateMenuItemViewModel {

    public Facets facets;
    public CreateMenuItemViewModel(Context context, Facets facets) {

        this.facets = facets;

    }

    /**
     * Returns a new ObservableInt on each call: VISIBLE when facets.isSelection() is true, GONE
     * otherwise.
     */
    public ObservableInt getSelectionVisibility(){
        if (facets.isSelection()) {
            return new ObservableInt(View.VISIBLE);

        } else {
            return new ObservableInt(View.GONE);

        }
    }

}
