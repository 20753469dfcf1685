/*
 * Shows a delivered order on a map, with the pickup (producer) and drop-off (consumer) marked and
 * a route drawn between them. onCreate takes the serialized order from the intent extra "order",
 * binds it to a DeliveryActionHelper view model and requests the map asynchronously. onMapReady
 * zooms close in on the producer, adds both markers and starts a DirectionsTask. That task fetches
 * and parses the route off the main thread and passes it to drawRoutes on the UI thread. Each
 * activity lifecycle call is forwarded to the MapView, which needs them to load tiles and release
 * resources.
 */
package com.briveno.android.selfdelivery;

import com.briveno.android.commonactivity.BriveNoApplication;
import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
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
import com.briveno.android.databinding.ActivityDeliveredBinding;
import com.briveno.android.model.DirectionsJSONParser;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.util.LocaleUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ToDelivered extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Read from the intent extra "order" and left null when the intent has no extras; the map
     * methods take both endpoints' coordinates from it.
     */
    private OrderDetailVM order;
    private DeliveryActionHelper viewModel;
    protected MapView mapView;
    protected GoogleMap map;
    /**
     * Replaced for every route in drawRoutes, so after the loop it holds the last route's options.
     */
    private PolylineOptions polylineOptions;
    private ActivityDeliveredBinding binding;
    private Marker originMarker = null;
    /**
     * Held so onDestroy can cancel a download still in flight.
     */
    private DirectionsTask directionsTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_delivered);

        Bundle b = getIntent().getExtras();
        if (b != null)
            order = (OrderDetailVM) b.getSerializable("order");

        viewModel = new DeliveryActionHelper(this, order);
        binding.setDelivery(viewModel);

        mapView = binding.mapView;
        // Map state saved under "map_state" in onSaveInstanceState is read back here; MapView
        // needs its onCreate before getMapAsync.
        mapView.onCreate(savedInstanceState != null ? savedInstanceState.getBundle("map_state") : null);
        // map is assigned only when onMapReady is called back on the main thread.
        mapView.getMapAsync(this);

        binding.backButton.setOnClickListener(view -> finish());
    }
/*Implement Mapview Lifecycle methods*/
    @Override
    protected void onDestroy() {
        // Cancelling keeps onPostExecute from running, so drawRoutes never touches a destroyed
        // map.
        if (directionsTask != null) directionsTask.cancel(true);
        if (mapView != null) mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The MapView is driven by hand: up-calls follow super (start, resume), and down-calls
        // precede it (pause, stop, destroy).
        if (mapView != null) mapView.onStart();
    }

    @Override
    protected void onStop() {
        if (mapView != null) mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) mapView.onResume();
    }

    @Override
    protected void onPause() {
        if (mapView != null) mapView.onPause();
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        if (mapView != null) mapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mapView != null) {
            Bundle mapviewBundle = new Bundle();
            mapView.onSaveInstanceState(mapviewBundle);
            // Nested so the map's saved keys stay apart from the activity's own.
            outState.putBundle("map_state", mapviewBundle);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onMapReady(GoogleMap googlemap) {
        map = googlemap;
        enableLocationAndCenter();
        addMarkers();
        directionsTask = new DirectionsTask();
        // A fresh task is needed because an AsyncTask can execute only once.
        directionsTask.execute();
    }

    /*Method to enable location on map*/
    public void enableLocationAndCenter() {
        if (map != null) {
            // Below API 23, location permission comes with install; from 23 on, fine or coarse
            // must be granted at runtime, or setMyLocationEnabled throws a SecurityException.
            // Without permission, the camera also stays where it is.
            if (Build.VERSION.SDK_INT < 23
                    || android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                map.setMyLocationEnabled(true);
                LatLng sourceLatLng = new LatLng(order.getProducer().getAddress().getLocation().getLat(),
                        order.getProducer().getAddress().getLocation().getLon());
                // Zoom 20 is building-level, much closer than the city view used for an
                // undelivered order.
                float currentZoom = 20;
                CameraUpdate center = CameraUpdateFactory.newLatLngZoom(sourceLatLng, currentZoom);
                map.moveCamera(center);
            }
        }
    }

    /**
     * Producer and consumer coordinates become the query: 10.5,20.25 to 11.0,21.0 gives apiBaseUrl
     * + "/maps/api/directions/json?origin=10.5,20.25&destination=11.0,21.0&sensor=false".
     */
    private String buildDirectionsUrl() {
        // Origin of route
        String srcLatLn = "origin=" + order.getProducer().getAddress().getLocation().getLat() + "," +
                order.getProducer().getAddress().getLocation().getLon();
        // Destination of route
        String destLatLn = "&destination=" + order.getConsumer().getAddress().getLocation().getLat() + "," +
                order.getConsumer().getAddress().getLocation().getLon();
        // Sensor disabled
        String sensor = "&sensor=false";
        // Building the parameters to the web service
        String params = srcLatLn + destLatLn + sensor;
        // Output format
        String output = "json";
        // Building the url to the web service
        String url = BriveNoApplication.apiBaseUrl + "/maps/api/directions/" + output + "?" + params;

        return url;
    }

    /**
     * A blocking request, so it runs only inside the background task. Read errors are printed and
     * return an empty string; a failure to open or connect is thrown as IOException.
     */
    private String downloadUrl(String strUrl) throws IOException {
        String data = "";
        URL url = new URL(strUrl);

        // Creating an http connection to communicate with url
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

        // Connecting to url
        urlConnection.connect();
        try {
            // Reading data from url
            try (InputStream iStream = urlConnection.getInputStream()) {
                BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
                StringBuilder sb = new StringBuilder();
                String line;
                // Lines are joined without their breaks, which JSON tolerates.
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }

                data = sb.toString();
                br.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Releases the connection whether reading succeeded or not.
            urlConnection.disconnect();
        }
        return data;
    }

    /**
     * Fetches the directions JSON in the background and draws the parsed routes.
     */

    class DirectionsTask extends AsyncTask<String, String, String> {

        String result;
        /**
         * Set on the background thread and read on the UI thread in onPostExecute; it remains null
         * if fetching or parsing fails.
         */
        List<List<HashMap<String, String>>> routes = null;

        @Override
        protected void onProgressUpdate(String... values) {
            updateProgress(values);
        }

        @Override
        protected String doInBackground(String... url) {
            try {
                // The address comes from the order, not from the url arguments, which execute()
                // passes empty.
                String directionsUrl = buildDirectionsUrl();
                // Fetching the data from web service
                result = downloadUrl(directionsUrl);
                // An empty response from a failed download throws here, and the exception is
                // ignored below.
                JSONObject jObject = new JSONObject(result);
                DirectionsJSONParser parser = new DirectionsJSONParser();

                // Starts parsing data
                routes = parser.parse(jObject);
            } catch (Exception ignored) {
            }
            return null;
        }

        protected void updateProgress(String... progress) {

        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Called on the UI thread, where map calls are allowed. If routes is null,
                // drawRoutes throws on result.size() and the catch ignores it, so no route is
                // drawn.
                drawRoutes(routes);
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * Turns each parsed route, a list of points that each carry "lat" and "lng" strings, into
     * LatLng values; a missing key makes Double.parseDouble throw.
     */
    public void drawRoutes(List<List<HashMap<String, String>>> result) {

        for (int i = 0; i < result.size(); i++) {
            ArrayList<LatLng> points = new ArrayList<LatLng>();
            polylineOptions = new PolylineOptions();

            List<HashMap<String, String>> path = result.get(i);
            for (int j = 0; j < path.size(); j++) {
                HashMap<String, String> point = path.get(j);

                double lat = Double.parseDouble(point.get("lat"));
                double lng = Double.parseDouble(point.get("lng"));
                LatLng position = new LatLng(lat, lng);
                points.add(position);
            }
            // Ends every line on the consumer location, where the green marker sits.
            LatLng latLng2 = new LatLng(order.getConsumer().getAddress().getLocation().getLat(), order.getConsumer().getAddress().getLocation().getLon());
            points.add(latLng2);
            polylineOptions.addAll(points);
            polylineOptions.width(5);
            polylineOptions.color(Color.parseColor("#FF713D"));

        }
        // When the route list is empty on a first call, no options exist, and nothing is added.
        if (polylineOptions != null) map.addPolyline(polylineOptions);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        float currentZoom = 17;
        CameraUpdate center =
                CameraUpdateFactory.newLatLngZoom(new LatLng(order.getProducer().getAddress().getLocation().getLat(), order.getProducer().getAddress().getLocation().getLon()), currentZoom);
    }

    /**
     * Puts a red marker on the producer and a green marker on the consumer. Exceptions, for
     * instance from a null order, are swallowed. The result is originMarker, or null when the
     * first marker was never added.
     */
    private Marker addMarkers() {
        try {
            LatLng latLngSrc = new LatLng(order.getProducer().getAddress().getLocation().getLat(),
                    order.getProducer().getAddress().getLocation().getLon());

            LatLng latLngDest = new LatLng(order.getConsumer().getAddress().getLocation().getLat(),
                    order.getConsumer().getAddress().getLocation().getLon());

            originMarker = map.addMarker(new MarkerOptions().position(latLngSrc).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
            Marker destinitaionMarker = map.addMarker(new MarkerOptions().position(latLngDest).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));


        } catch (Exception e) {
        }

        return originMarker;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale-adjusted context is wrapped for Calligraphy fonts before onCreate, so
        // inflated views use both.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));

    }
}
