/*
 * Data-binding observable declaring a single public Facets field.
 */
package com.briveno.android.viewmodel2;

import android.databinding.BaseObservable;

import com.briveno.android.model.Facets;

public class FacetsViewModel extends BaseObservable {

    public Facets f;

}
