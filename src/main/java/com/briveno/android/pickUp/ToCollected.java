/*
 * Shows a map route from a stored origin to the producer of one order, with an order helper bound
 * to the layout as its view model. onCreate reads the OrderDetailVM from the "order" extra, binds
 * the helper and starts loading the map, while every lifecycle callback is passed on to the
 * MapView, whose state is kept under "map_state". Once the map is ready, onMapReady centres the
 * camera, adds a red origin marker and a green producer marker, and starts CollectedRouteTask.
 * That task downloads directions JSON on a worker thread, parses it with DirectionsJSONParser and
 * passes the routes to drawRoutes on the UI thread. The origin comes from static fields on
 * BriveNoApplication, not from the order.
 */
package com.briveno.android.pickUp;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.briveno.android.R;
import com.briveno.android.databinding.CollectedBinding;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.DirectionsJSONParser;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.util.LocaleUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 *
 * PickUp Viewer Class
 *
 */

public class ToCollected extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady runs. showMyLocation checks for null, but addMarkers and drawRoutes
     * assume it is set.
     */
    protected GoogleMap map;
    protected MapView mapView;
    private CollectedBinding collectedBinding;
    private PolylineOptions polylineOptions;
    private OrderPickUpHelper collectedViewModel;
    /**
     * Stays null when the intent has no extras. The camera, marker, route and URL code all read
     * the producer's address location through it.
     */
    private OrderDetailVM orderDetail;
    /**
     * Set by addMarkers and returned from it; stays null if adding the origin marker throws.
     */
    private Marker originMarker = null;
    /**
     * Kept so that onDestroy can cancel a route download that is still running.
     */
    private CollectedRouteTask downloadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collectedBinding = DataBindingUtil.setContentView(this, R.layout.activity_collected);
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // The cast assumes the caller stored an OrderDetailVM under "order".
            orderDetail = (OrderDetailVM) extras.getSerializable("order");
        }

        collectedViewModel = new OrderPickUpHelper(this, orderDetail);
        collectedBinding.setViewModel(collectedViewModel);

        mapView = collectedBinding.mapView;
        // MapView needs every activity lifecycle call forwarded to it, starting here with its own
        // saved state.
        mapView.onCreate(savedInstanceState != null ? savedInstanceState.getBundle("map_state") : null);
        // onMapReady runs later on the main thread, so nothing that draws on the map can run
        // before then.
        mapView.getMapAsync(this);

        collectedBinding.backButton.setOnClickListener(v -> finish());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The device locale is applied to the context first, then Calligraphy wraps the result so
        // its font handling applies to views inflated with that context.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mapView != null) {
            // Passed on after super, so the activity has started first. The stop, pause and
            // destroy calls below go the other way and reach the MapView before super.
            mapView.onStart();
        }
    }

    @Override
    protected void onStop() {
        if (mapView != null) {
            mapView.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (downloadTask != null) {
            // cancel(true) interrupts the worker, and a cancelled AsyncTask does not call
            // onPostExecute, so drawRoutes never reaches a map that has been destroyed.
            downloadTask.cancel(true);
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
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
        if (mapView != null) {
            Bundle map_state = new Bundle();
            // The map's state is nested under the same "map_state" key that onCreate reads back.
            mapView.onSaveInstanceState(map_state);
            outState.putBundle("map_state", map_state);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        // The camera moves first, then the markers go on, then the download starts, because
        // drawRoutes later draws on this map.
        showMyLocation();
        addMarkers();
        downloadTask = new CollectedRouteTask();
        downloadTask.execute();
    }

    public void showMyLocation() {

        if (map != null) {
            // Runtime location permissions start at API 23. Below that they are granted at
            // install, so the layer is enabled without a check.
            if (Build.VERSION.SDK_INT >= 23) {
                // Either fine or coarse permission is enough. With neither, the location layer
                // stays off and the camera stays put until drawRoutes animates it.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    map.setMyLocationEnabled(true);
                    LatLng center = null;
                    // Centres on the producer at zoom 13, a city-level view, before the route is
                    // drawn.
                    center = new LatLng(orderDetail.getProducer().getAddress().getLocation().getLat(), orderDetail.getProducer().getAddress().getLocation().getLon());
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 13));
                }
            } else {
                map.setMyLocationEnabled(true);
                LatLng center = null;
                center = new LatLng(orderDetail.getProducer().getAddress().getLocation().getLat(), orderDetail.getProducer().getAddress().getLocation().getLon());
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 13));
            }
        }
    }

    private String buildDirectionsUrl() {
        // Example: origin 52.1, 4.3 and producer 52.2, 4.4 give apiBaseUrl +
        // "/maps/api/directions/json?origin=52.1,4.3&destination=52.2,4.4&sensor=false". The
        // doubles are joined with their default string form.
        String origin = "origin=" + BriveNoApplication.originLat + "," + BriveNoApplication.originLng;
        String destination = "&destination=" + orderDetail.getProducer().getAddress().getLocation().getLat() + "," + orderDetail.getProducer().getAddress().getLocation().getLon();
        String str = origin + destination;
        String directionsUrl = BriveNoApplication.apiBaseUrl + "/maps/api/directions/json?" + str + "&sensor=false";
        return directionsUrl;

    }

    private String downloadUrl(String strUrl) throws IOException {
        String data = "";
        // Creating the URL, opening the connection and connecting all happen before the try, so
        // their IOExceptions leave the method and are caught in doInBackground.
        URL url = new URL(strUrl);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.connect();
        // Try-with-resources closes the stream. Read errors are printed, and the method then
        // returns the data as it was at the start.
        try (InputStream iStream = urlConnection.getInputStream()) {
            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String line = br.readLine();
                if (line == null) {
                    break;
                }
                // Lines are joined with no separator. The JSON still parses because line breaks in
                // it are only whitespace.
                sb.append(line);
            }
            data = sb.toString();
            br.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            // Runs after every read outcome, so the connection is released on success and on
            // failure.
            urlConnection.disconnect();
        }
        return data;
    }

    public void drawRoutes(List<List<HashMap<String, String>>> routesMap) {

        // A null routesMap throws here. onPostExecute catches that, so nothing is drawn.
        for (int i = 0; i < routesMap.size(); i++) {
            ArrayList<LatLng> points = new ArrayList<LatLng>();
            // Each pass replaces the field, so after the loop it holds only the last route's
            // options, and only that polyline is added.
            polylineOptions = new PolylineOptions();
            List<HashMap<String, String>> path = routesMap.get(i);

            for (int j = 0; j < path.size(); j++) {
                HashMap<String, String> point = path.get(j);
                // Each point map must hold "lat" and "lng" as decimal strings. A missing key
                // passes null to parseDouble, which throws.
                double lat = Double.parseDouble(point.get("lat"));
                double lng = Double.parseDouble(point.get("lng"));
                LatLng position = new LatLng(lat, lng);

                points.add(position);
            }
            // The producer location is added last so the line ends exactly on the green marker.
            // For example, a path of 3 decoded points gives 4 vertices.
            points.add(new LatLng(orderDetail.getProducer().getAddress().getLocation().getLat(), orderDetail.getProducer().getAddress().getLocation().getLon()));
            polylineOptions.addAll(points);
            polylineOptions.width(5);
            polylineOptions.color(Color.parseColor("#FF713D"));

        }

        // Stays null when routesMap is empty, in which case no line is added but the camera still
        // moves.
        if (polylineOptions != null) map.addPolyline(polylineOptions);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Zoom 17 is much closer than the 13 used in showMyLocation, so the view zooms in on the
        // producer.
        CameraUpdate camvalue = CameraUpdateFactory.newLatLngZoom(new LatLng(orderDetail.getProducer().getAddress().getLocation().getLat(), orderDetail.getProducer().getAddress().getLocation().getLon()), 17);
        map.animateCamera(camvalue);


    }

    private Marker addMarkers() {
        // Every exception here is ignored. If the producer chain throws, the origin marker may
        // already be on the map without a destination marker.
        try {
            LatLng originMarkerPin = new LatLng(BriveNoApplication.originLat, BriveNoApplication.originLng);
            LatLng destinationMarkerPin = new LatLng(orderDetail.getProducer().getAddress().getLocation().getLat(), orderDetail.getProducer().getAddress().getLocation().getLon());
            // The origin marker is placed at the stored coordinates even when they are zero.
            originMarker = map.addMarker(new MarkerOptions().position(originMarkerPin).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
            map.addMarker(new MarkerOptions().position(destinationMarkerPin).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
        } catch (Exception e) {
        }
        return originMarker;
    }

    /**
     * An inner class so it can call the activity's downloadUrl, buildDirectionsUrl and drawRoutes.
     * execute() passes no arguments, so url is empty and not used.
     */
    class CollectedRouteTask extends AsyncTask<String, String, String> {
        String result;
        /**
         * Filled in on the worker thread and read in onPostExecute. It stays null if downloading
         * or parsing throws.
         */
        List<List<HashMap<String, String>>> routes = null;

        @Override
        protected String doInBackground(String... url) {
            String data = "";
            try {
                // Runs on the AsyncTask worker thread, which keeps network access off the main
                // thread.
                data = downloadUrl(buildDirectionsUrl());
                result = data;
                JSONObject jObject = new JSONObject(result);

                DirectionsJSONParser parser = new DirectionsJSONParser();
                routes = parser.parse(jObject);
            } catch (Exception e) {
            }
            // The routes travel through the field, not through the return value.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Runs on the UI thread. A null routes list makes drawRoutes throw, and that
                // exception is ignored here.
                drawRoutes(routes);
            } catch (Exception e) {

            }
        }
    }



}
