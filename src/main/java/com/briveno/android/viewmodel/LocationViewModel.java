/*
 * Lets the user pick an origin either from the device location or by searching for a place. The
 * context is cast to GPSActivateOrLocationChooserActivity throughout, so this view model works
 * only inside that activity. The GPS path goes through a runtime permission request and, if
 * needed, the location settings screen. The search path stores the chosen coordinates and name in
 * static fields of BriveNoApplication and then calls openNextScreen.
 */
package com.briveno.android.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.briveno.android.R;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.view.GPSActivateOrLocationChooserActivity;

import rx.Subscriber;

public class LocationViewModel {

    private Context context;
    /**
     * Bound text shown while GPS is off; this class never changes it after the constructor.
     */
    public ObservableField<String> gpsMessage;

    public LocationViewModel(Context context) {
        this.context = context;
        gpsMessage = new ObservableField<>("Your phone's GPS, it seems to be OFF");
    }

    public void onEnableGpsClick(View v) {
        // Below API 23, location permissions are granted at install time, so the user goes
        // straight to the system location settings. From 23 on they must be requested at runtime
        // first.
        if (Build.VERSION.SDK_INT < 23) {
            ((GPSActivateOrLocationChooserActivity)context).startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
        } else {
            requestLocationPermission();
        }
    }

    /**
     * Requires the autocomplete fragment in the activity layout. The filter and listener are
     * attached to that fragment, and clicking its search input then opens the picker.
     */
    public void onSearchPlaceClick(View v) {
        PlaceAutocompleteFragment autocompleteFragment = (PlaceAutocompleteFragment)
                ((GPSActivateOrLocationChooserActivity)context).getFragmentManager().findFragmentById(R.id.place_autocomplete_fragment);

        AutocompleteFilter autocompleteFilter = new AutocompleteFilter.Builder()
                .setTypeFilter(2).build();

        autocompleteFragment.setFilter(autocompleteFilter);

        // Register a listener to receive callbacks when a place has been selected or an error has
        // occurred.
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                // The coordinates and name are written to static application fields before
                // openNextScreen is called, so they are in place when the next screen starts.
                BriveNoApplication.originLat = place.getLatLng().latitude;
                BriveNoApplication.originLng = place.getLatLng().longitude;
                // Appending "" turns the CharSequence returned by getName into a String.
                BriveNoApplication.searchLocation = place.getName() + "";
                ((GPSActivateOrLocationChooserActivity)context).openNextScreen();
            }

            @Override
            public void onError(Status status) {
            }
        });

        // Because the click is simulated here, the picker opens as soon as onSearchPlaceClick
        // runs, with the filter and listener set above already attached.
        autocompleteFragment.getView().findViewById(R.id.place_autocomplete_search_input).performClick();
    }

    private void requestLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions((GPSActivateOrLocationChooserActivity)context);
        rxPermissions
                .requestEach("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .subscribe(new Subscriber<com.tbruyelle.rxpermissions.Permission>() {
                    // requestEach emits one Permission per requested name, so this flag makes the
                    // GPS check and navigation run once, on the first granted permission. If fine
                    // location is denied but coarse is granted, the coarse emission still
                    // proceeds.
                    private boolean handled;

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Concatenation turns a null message into the text "null" rather than
                        // passing null to the toast.
                        Toast.makeText(context, e.getMessage() + "", Toast.LENGTH_SHORT). show();
                    }

                    @Override
                    public void onNext(com.tbruyelle.rxpermissions.Permission permission) {
                        if (permission.granted && !handled) {
                            handled = true;
                            LocationManager service = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                            // Holding the permission is not enough: if the GPS provider is off,
                            // the user is sent to location settings; otherwise they move on to the
                            // next screen.
                            boolean enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
                            if (!enabled) {
                                ((GPSActivateOrLocationChooserActivity)context).startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
                            } else {
                                ((GPSActivateOrLocationChooserActivity)context).openNextScreen();
                            }
                        }
                    }
                });
    }
}
