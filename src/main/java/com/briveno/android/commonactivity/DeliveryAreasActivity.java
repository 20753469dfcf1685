/*
 * Shows a map with delivery areas that DeliveryAreasViewModel draws. The layout is data-bound to
 * the view model, and the activity drives the embedded MapView itself: it passes each lifecycle
 * callback on to the map and saves and restores the map's state under the "map_state" key. When
 * the map is ready, the drawing is handed to the view model. On destroy, the activity releases the
 * view model's subscription and any dialog still showing.
 */
package com.briveno.android.commonactivity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.briveno.android.R;
import com.briveno.android.databinding.ActivityDeliveryAreasBinding;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.SubscriptionUtils;
import com.briveno.android.viewmodel.DeliveryAreasViewModel;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DeliveryAreasActivity extends AppCompatActivity implements OnMapReadyCallback {

    protected MapView mapView;
    private ActivityDeliveryAreasBinding binding;
    private DeliveryAreasViewModel viewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_delivery_areas);
        // The view model gets the activity itself as its context.
        viewModel = new DeliveryAreasViewModel(this);
        binding.setItem(viewModel);

        mapView = binding.mapView;
        // Restores the map's own state saved in onSaveInstanceState; on first launch this is null.
        Bundle mapViewBundle = savedInstanceState != null ? savedInstanceState.getBundle("map_state") : null;
        mapView.onCreate(mapViewBundle);

        // Returns at once; onMapReady runs later, once the map is available.
        mapView.getMapAsync(this);

    }
    @Override
    protected void onDestroy() {
        // Stops the view model's pending Rx work before the views are torn down.
        SubscriptionUtils.unsubscribe(viewModel.subscription);
        if (mapView != null) {
            mapView.onDestroy();
        }
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (viewModel.noServiceDialog != null && viewModel.noServiceDialog.isShowing())
            viewModel.noServiceDialog.dismiss();
        super.onDestroy();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Uses the device locale, not the language stored by the application, then wraps the
        // context so the Calligraphy fonts apply.
        newBase = LocaleUtils.applyDeviceLocale(newBase);
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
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
        if (mapView != null) {
            Bundle mapViewBundle = new Bundle();
            mapView.onSaveInstanceState(mapViewBundle);
            // Same key that onCreate reads back.
            outState.putBundle("map_state", mapViewBundle);
        }

        super.onSaveInstanceState(outState);
    }
    @Override
    public void onMapReady(final GoogleMap googleMap) {
      // The binding's item is the view model created in onCreate.
      binding.getItem().drawDeliveryArea(googleMap);
    }
}
