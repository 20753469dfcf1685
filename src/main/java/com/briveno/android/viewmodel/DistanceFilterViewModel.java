/*
 * Wraps the distance filters passed in and exposes them through a public field.
 */
package com.briveno.android.viewmodel;

import com.briveno.android.model.DistanceFilters;

public class DistanceFilterViewModel  {

    public DistanceFilters distanceFilters;


    public DistanceFilterViewModel(DistanceFilters distanceFilters) {
        this.distanceFilters = distanceFilters;
    }
}
