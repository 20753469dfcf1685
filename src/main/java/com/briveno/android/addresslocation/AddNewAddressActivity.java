/*
 * Lets the user choose a delivery location on a map. The location can come from panning, where
 * each camera stop reverse-geocodes the map centre into the current address, or from a search
 * screen, whose text and coordinates are kept and the camera moved there. On save, the geocoded
 * address is used if there is one; otherwise an address is built from the search text. The "page"
 * extra decides where the address goes: "ORDER" forwards it to SaveNewAddressActivity and finishes
 * with RESULT_OK when that screen returns OK, while any other page returns the address directly to
 * the caller. Each activity lifecycle callback is forwarded to the MapView.
 */
package com.briveno.android.addresslocation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.briveno.android.R;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.AddNewAddressBinding;
import com.briveno.android.model.Address;
import com.briveno.android.model.Location;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.SubscriptionUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AddNewAddressActivity extends AppCompatActivity implements  GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback {

    protected MapView mapView;
    private GoogleMap map;
    /**
     * Order coordinates, set only on the "ORDER" page and passed on unchanged to
     * SaveNewAddressActivity.
     */
    private Double lat;
    private Double lon;
    /**
     * Read from the caller's "page" extra; onCreate acts only on "ORDER" and "SEARCHLOCATION".
     */
    private String page;
    private String deliveryType;
    private AddNewAddressBinding binding;
    /**
     * Set by the latest reverse-geocode that returns a match, or built from the search text at
     * save time; once set, buildAddressFromSearch does nothing.
     */
    private Address address;
    private String phone;
    /**
     * Matched in onActivityResult; openSearchLocation passes the same number as a literal.
     */
    private final int searchRequestCode = 5001;
    /**
     * The last search result, from the "SEARCHLOCATION" extras or the search screen.
     * buildAddressFromSearch acts only when all three are non-null.
     */
    private Double latitude = null;
    private Double longitude = null;
    private String fullAddress = null;
    /**
     * The reverse-geocode in flight; it is replaced on each camera stop and released in onDestroy.
     */
    private Subscription geocodeSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_new_address);

        mapView = binding.mapView;
        // The map's state is kept in its own nested bundle under "map_state", which
        // onSaveInstanceState writes.
        mapView.onCreate(savedInstanceState != null ? savedInstanceState.getBundle("map_state") : null);
        // The map arrives through onMapReady, which reads page and the search coordinates set
        // below.
        mapView.getMapAsync(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            page = bundle.getString("page");
            if ("ORDER".equals(page)) {
                // Bundle.getDouble returns 0.0 for a missing key, so these boxed fields are
                // non-null after this branch.
                lat = bundle.getDouble("lat");
                lon = bundle.getDouble("lon");
                deliveryType = bundle.getString("deliveryType");
                phone = bundle.getString("phone");
            } else if ("SEARCHLOCATION".equals(page)) {
                fullAddress = bundle.getString("fullAddress");
                binding.locationText.setText(fullAddress);
                latitude = bundle.getDouble("latitude");
                longitude = bundle.getDouble("longitude");
            }
        }

        binding.placeSearch.setOnClickListener(view -> openSearchLocation());

        binding.saveLocationText.setOnClickListener(view -> {
            if (address == null) {
                buildAddressFromSearch();
            }
            // On the order flow the address moves on to the save form with the order context; that
            // screen's result comes back as request 1001.
            if (address != null && page.equals("ORDER")) {
                Bundle extras = new Bundle();
                extras.putSerializable("address", address);
                extras.putDouble("lat", lat);
                extras.putDouble("lon", lon);
                extras.putString("phone", phone);
                extras.putString("deliveryType", deliveryType);
                Intent intent = new Intent(this, SaveNewAddressActivity.class);
                intent.putExtras(extras);
                startActivityForResult(intent, 1001);
            } else if (address != null && !page.equals("ORDER")) {
                Intent intent = new Intent();
                Bundle extras = new Bundle();
                extras.putSerializable("address", address);
                intent.putExtras(extras);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        binding.backButton.setOnClickListener(view -> {
            finish();
        });

    }

    @Override
    protected void attachBaseContext(Context base) {
        // The device locale is applied first, and the Calligraphy wrapper is applied over it so
        // fonts are injected into views inflated from this context.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(base)));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The save screen succeeded, so this screen also finishes with RESULT_OK and an empty
        // extras bundle.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
        // Moving the camera here fires the camera-idle listener, which reverse-geocodes the new
        // centre and can replace the search text in the label with the geocoded address.
        if (resultCode == RESULT_OK && requestCode == searchRequestCode) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                fullAddress = bundle.getString("fullAddress");
                binding.locationText.setText(fullAddress);
                latitude = bundle.getDouble("latitude");
                longitude = bundle.getDouble("longitude");
                moveCameraTo(latitude, longitude);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        SubscriptionUtils.unsubscribe(geocodeSubscription);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        if (mapView != null) {
            mapView.onLowMemory();
        }
        super.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the key that onCreate reads back.
        if (mapView != null) {
            Bundle mapViewSaveState = new Bundle();
            mapView.onSaveInstanceState(mapViewSaveState);
            outState.putBundle("map_state", mapViewSaveState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        // Search pages open on the coordinates they were given; every other page centres at zoom
        // 18 on the application's origin coordinates.
        if(page.equals("SEARCHLOCATION")){
            moveCameraTo(latitude,longitude);
        } else {
            LatLng currentLatLon = new LatLng(BriveNoApplication.originLat, BriveNoApplication.originLng);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLon, 18));
        }

        // Without the permission, the my-location layer is turned on only after the runtime
        // request below is granted.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
        } else {
            requestLocationPermission();
        }
        map.getUiSettings().setMyLocationButtonEnabled(true);

        // Reverse-geocode the map centre whenever the camera stops moving. The lookup blocks, so it
        // runs off the main thread, and a newer camera position drops a lookup still running.
        map.setOnCameraIdleListener(() -> {
            // Only the first match is used. An empty result or a failed lookup leaves the previous
            // address and text unchanged.
            CameraPosition cameraPosition = map.getCameraPosition();
            // Drops any earlier lookup so that its late result cannot overwrite this newer
            // position.
            SubscriptionUtils.unsubscribe(geocodeSubscription);
            // Geocoder blocks, so the call runs on the application's scheduler and delivers on the
            // main thread; at most one result is asked for.
            geocodeSubscription = Observable.fromCallable(() -> new Geocoder(AddNewAddressActivity.this, Locale.getDefault())
                    .getFromLocation(cameraPosition.target.latitude, cameraPosition.target.longitude, 1))
                    .subscribeOn(BriveNoApplication.fromContext(this).getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(returnAddresses -> {
                        if (returnAddresses != null && returnAddresses.size() > 0) {
                            address = Address.toModel(returnAddresses.get(0));
                            binding.locationText.setText(address.getFullAddress());
                        }
                    }, e -> {
                    });
        });
    }

    /**
     * requestEach emits once per requested permission. The handler re-reads the granted state
     * instead of inspecting the emitted value.
     */
    private void requestLocationPermission() {
        new com.tbruyelle.rxpermissions.RxPermissions(this)
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe((rx.functions.Action1<com.tbruyelle.rxpermissions.Permission>) permissionResult -> {
                    if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        map.setMyLocationEnabled(true);
                    }
                });
    }

    /**
     * Uses the same fixed zoom of 18 as the default centre.
     */
    private void moveCameraTo(double lat, double lon) {
        LatLng latLng = new LatLng(lat, lon);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
    }

    public void openSearchLocation() {
        startActivityForResult(SearchLocationActivity.createIntent(this), 5001);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    // Builds an address from the comma-separated search result, read from country backwards
    private void buildAddressFromSearch() {
        // Example: "a, b, c, d, e" reversed gives country "e", state "d", city "c" and line2 "b",
        // and "a" is dropped. Text without a comma becomes the country alone.
        if (address == null && latitude != null && longitude != null && fullAddress != null) {
            address = new Address();
            Location location = new Location();
            location.setLat(latitude);
            location.setLon(longitude);
            address.setLocation(location);
            List<String> strings = Arrays.asList(fullAddress.split(","));
            // Arrays.asList is a fixed-size view over the split array, so it can be reversed in
            // place.
            Collections.reverse(strings);
            address.setCountry(strings.get(0).trim());
            if (strings.size() > 1) {
                String state = strings.get(1).trim();
                address.setState(state);
            }
            if (strings.size() > 2) {
                address.setCity(strings.get(2).trim());
            }
            if (strings.size() > 3) {
                address.setLine2(strings.get(3).trim());
            }
        }
    }

}
