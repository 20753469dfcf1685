/*
 * Reverse-geocodes one Location into readable address text in the background and reports back
 * through a ResultReceiver taken from the starting Intent. onHandleIntent reads the receiver
 * first, because every outcome after that goes out through sendResult, which writes to that field.
 * If there is no receiver, the work ends with only a log entry. Result code 1 carries an error
 * message and code 0 carries the address text; both carry latitude and longitude, which are 0.0
 * when no location was given.
 */
package com.briveno.android.service;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.briveno.android.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class FetchAddressIntentService extends IntentService {

    /**
     * Set for each intent in onHandleIntent before sendResult is called, and sendResult needs it
     * to be non-null.
     */
    protected ResultReceiver resultReceiver;

    private static final String TAG = "FetchAddressIS";

    public FetchAddressIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String errorMessage = "";
        resultReceiver = intent.getParcelableExtra("com.briveno.android.RECEIVER");

        if (resultReceiver == null) {
            Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
            return;
        }

        Location location = intent.getParcelableExtra("com.briveno.android.LOCATION_DATA_EXTRA");

        if (location == null) {
            errorMessage = getString(R.string.no_location_data_provided);
            Log.wtf(TAG, errorMessage);
            sendResult(1, errorMessage, 0.0, 0.0);
            return;
        }

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        List<Address> addresses = null;

        try {
            // Asks for at most one match. An IOException or IllegalArgumentException leaves
            // addresses null and records which message to report.
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException ioException) {
            errorMessage = getString(R.string.service_not_available);
        } catch (IllegalArgumentException illegalArgumentException) {
            errorMessage = getString(R.string.invalid_lat_long_used);
        }

        if (addresses == null || addresses.size() == 0) {

            // A message from a caught exception wins; only an empty result with no exception falls
            // back to the generic no-address text.
            errorMessage = errorMessage.isEmpty() ? getString(R.string.no_address_found) : errorMessage;
            sendResult(1, errorMessage, location.getLatitude(), location.getLongitude());
        } else {
            Address address = addresses.get(0);

            // Line 0 goes alone when the address has no line 1.
            sendResult(0, address.getAddressLine(0) + (address.getAddressLine(1) != null ? "," + address.getAddressLine(1) : ""), location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * Packs the text and both coordinates into a Bundle under fixed keys, and putDouble unboxes
     * the Double arguments.
     */
    private void sendResult(int resultCode, String data, Double latitude, Double longitude) {
        Bundle bundle = new Bundle();
        bundle.putString("com.briveno.android.RESULT_DATA_KEY", data);
        bundle.putDouble("lat", latitude);
        bundle.putDouble("lon", longitude);
        resultReceiver.send(resultCode, bundle);
    }
}
