/*
 * Wraps one Facets instance in a public field set by the constructor.
 */
package com.briveno.android.viewmodel2;

import com.briveno.android.model.Facets;

public class FacetsHolder {
    public Facets facets;
    public FacetsHolder(Facets f) {
        this.facets = f;
    }

}
