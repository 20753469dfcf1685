/*
 * Takes a one-time location snapshot when constructed: it checks which providers are enabled,
 * registers itself for updates and reads the last known fix. The getters report that snapshot,
 * since onLocationChanged ignores new fixes. Coordinates stay 0.0 when no fix was found. It is
 * constructed directly with a Context, and stopUpdates must be called to unregister the listener.
 */
package com.briveno.android.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

public class LocationService extends Service implements LocationListener {

    double latitude,longitude;
    private final Context mContext;
    boolean gpsEnabled = false;
    boolean isNetworkEnabled = false;
    /**
     * Set when either provider is enabled, even if a SecurityException later prevents reading a
     * fix.
     */
    boolean canGetLocation = false;

    Location location;

    protected LocationManager locationManager;

    public LocationService(Context context) {
        mContext = context;
        getLocation();
    }

    private Location getLocation() {

        // The listener form of requestLocationUpdates needs a Looper on the calling thread, such
        // as the main thread. Otherwise it throws, and the outer catch prints the trace.
        try{
            locationManager = (LocationManager) mContext
                    .getSystemService(LOCATION_SERVICE);


            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (gpsEnabled || isNetworkEnabled) {
                this.canGetLocation = true;

                // The network provider is tried first; GPS is only queried when it left location
                // null.
                if (isNetworkEnabled) {
                    // A missing location permission throws SecurityException, which is swallowed,
                    // leaving location null.
                    try {
                        // updates at most every minute or 10 meters
                        locationManager.requestLocationUpdates(
                                LocationManager.NETWORK_PROVIDER,
                                60000L,
                                10.0F, this);

                        Log.d("Network", "Network");
                        if (locationManager != null) {
                            // The last known fix may be null or old. It is the only value stored,
                            // since updates are not recorded.
                            location = locationManager
                                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                        }
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }

                    }catch (SecurityException e){

                    }
                }

                if (gpsEnabled) {
                    if (location == null) {
                        try{
                            locationManager.requestLocationUpdates(
                                    LocationManager.GPS_PROVIDER,
                                    60000L,
                                    10.0F, this);
                            Log.d("GPS Enabled", "GPS Enabled");

                            if (locationManager != null) {
                                location = locationManager
                                        .getLastKnownLocation(LocationManager.GPS_PROVIDER);

                                if (location != null) {
                                    latitude = location.getLatitude();
                                    longitude = location.getLongitude();
                                }
                            }
                        }catch (SecurityException e){

                        }
                    }
                }
            }

        }catch (Exception e) {
            e.printStackTrace();
        }

        return location;
    }

    public double getLongitude(){
        // Re-reads from the stored Location. With none, it returns the previous value, 0.0 by
        // default.
        if(location != null){
            longitude = location.getLongitude();
        }

        return longitude;
    }

    public double getLatitude(){
        if(location != null){
            latitude = location.getLatitude();
        }
        return latitude;
    }

    public boolean isCanGetLocation() {
        return this.canGetLocation;
    }


    /**
     * Does nothing when the LocationManager was never obtained.
     */
    public void stopUpdates(){
        if(locationManager != null){
            locationManager.removeUpdates(LocationService.this);
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Binding is not supported; bindService clients receive null.
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
