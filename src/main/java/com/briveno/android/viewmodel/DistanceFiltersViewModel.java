package com.briveno.android.viewmodel;

import com.briveno.android.model.DistanceFilters;

/**
 * A plain holder with no change notification.
 */
public class DistanceFiltersViewModel  {

    public DistanceFilters distanceFilters;


    public DistanceFiltersViewModel(DistanceFilters distanceFilters) {
        this.distanceFilters = distanceFilters;
    }
}
