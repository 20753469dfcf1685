/*
 * Wraps one ServiceLocations instance in a public field set by the constructor.
 */
package com.briveno.android.viewmodel2;

import com.briveno.android.model.ServiceLocations;

public class ServiceLocationsHolder {
    public ServiceLocations serviceLocations;
    public ServiceLocationsHolder(ServiceLocations sl) {
        this.serviceLocations = sl;
    }
}
