/*
 * Declares the Retrofit endpoints that register a device record and unregister one by id, both as
 * PUT requests.
 */
package com.briveno.android.api;

import com.briveno.android.model.Device;

import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface DeviceApi {

    // Register device
    @PUT("/mealhub/api/devices/register")
    Observable<Void> registerDevice(@Body Device device);

    // Unregister device by ID
    @PUT("/mealhub/api/devices/unregister/{id}")
    Observable<Void> unregisterDevice(@Path("id") String deviceId);
}
