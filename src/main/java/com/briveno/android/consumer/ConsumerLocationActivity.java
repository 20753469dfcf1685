/*
 * Places a pin at coordinates passed in the intent, fetches directions to it and draws the route.
 * onCreate reads the extras and starts two async jobs, the map load and a Glide download of the
 * marker image. onMapReady then adds the pin, starts RouteFetchTask and sets the info window
 * adapter. The task downloads and parses the directions JSON off the main thread and then draws a
 * polyline on the UI thread. The info window shows the name, the distance text and the downloaded
 * bitmap, which stays null until Glide delivers it.
 */
package com.briveno.android.consumer;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.briveno.android.R;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.DirectionsJSONParser;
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

/**
 * Shows a marker at the coordinates passed in the intent and a route to them from
 * BriveNoApplication.originLat and originLng.
 */
public class ConsumerLocationActivity extends AppCompatActivity implements OnMapReadyCallback {
    private Marker marker = null;
    private Bitmap markerIcon = null;
    /**
     * Start as empty strings, but take whatever the extras hold, which may be null, once a bundle
     * is present.
     */
    private String name ="", imageUrl ="";
    private String distance;

    /**
     * Set only from intent extras and later unboxed into LatLng, so callers must always pass "lan"
     * and "lon".
     */
    private Double latitude;
    private Double longitude;

    private GoogleMap map;
    private SupportMapFragment mapFragment;
    private RouteFetchTask dataTask;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumer_location);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            name = bundle.getString("name");
            imageUrl = bundle.getString("url");
            // Bundle.getDouble returns 0.0 for a missing key, so a bundle without these keys puts
            // the pin at 0,0.
            latitude = bundle.getDouble("lan");
            longitude = bundle.getDouble("lon");
            distance = bundle.getString("km");

        }


        // onMapReady is called later on the main thread.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // Disk caching is turned off, so the image is downloaded again each time the screen opens.
        // The bitmap is kept only for the info window.
        Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        markerIcon = resource;
                    }
                });
        findViewById(R.id.back).setOnClickListener(v -> {
            onBackPressed();
        });



    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button both goes back and finishes the activity, and returns true to
                // mark the event as handled.
                onBackPressed();
                finish();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onMapReady(final GoogleMap googleMap) {

        // map must be set before addDestinationMarker, which uses it.
        map = googleMap;
        addDestinationMarker();
        // A new task is made for each ready map and kept in dataTask so onDestroy can cancel it.
        dataTask = new ConsumerLocationActivity.RouteFetchTask();
        dataTask.execute();
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setTiltGesturesEnabled(false);

        googleMap.setInfoWindowAdapter(new ConsumerLocationActivity.MarkerInfoWindowAdapter());

        // Before API 23 permissions are granted at install time; from 23 on, either fine or coarse
        // location permission is enough to turn on the my-location layer.
        if (Build.VERSION.SDK_INT < 23 ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED) {

            //Runtime permission check required from API 23
            googleMap.setMyLocationEnabled(true);
            // Centers the camera on the destination, not on the device, at zoom 14. Without
            // permission the camera is not moved here.
            LatLng currentLocation= new LatLng(latitude,longitude);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 14.0f));
        }//end if:checkSelfPermission


    }

    /**
     * Adds the pin with the name as title and the distance text as snippet. Any exception is
     * swallowed, and the current marker field is returned, which is null if it was never set.
     */
    private Marker addDestinationMarker(){
        try {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View customMarkerView = inflater.inflate(R.layout.view_custom_marker_layout_localmap, null);

            LatLng latLng = new LatLng(latitude,longitude);
            Bitmap icon= BitmapFactory.decodeResource (getResources(), R.drawable.ic_pin);
            marker = map.addMarker(new MarkerOptions().position(latLng).title(name).snippet(distance).icon(BitmapDescriptorFactory.fromBitmap(icon)));
            getFragmentManager().findFragmentById(R.id.map).getView();



        }catch (Exception exception){
        }

        return marker;
    }

    /**
     * doInBackground downloads and parses the directions and stores the parsed routes in a field
     * that onPostExecute reads. The String result it returns is always null and is not used.
     */
    class RouteFetchTask extends AsyncTask<String, String, String>{
        String result;

        List<List<HashMap<String,String>>> routes = null;

        @Override
        protected String doInBackground(String... url) {
            try{

                String requestUrl = buildDirectionsUrl();
                result = downloadUrl(requestUrl);


                JSONObject jArray = new JSONObject(result);

                DirectionsJSONParser parser = new DirectionsJSONParser();

                // Starts parsing data
                routes = parser.parse(jArray);



            }catch(Exception e){
                // On any failure, such as an empty download that JSONObject rejects, routes stays
                // null.
                return null;
            }
            return null;

        }
        @Override
        protected void onProgressUpdate(String... values) {
            updateProgress(values);

        }

        protected void updateProgress(String... values) {

        }

        @Override
        protected void onPostExecute(String blob) {
            try {
                // Runs on the UI thread. If routes is null the call throws, the exception is
                // swallowed and nothing is drawn.
                drawRoutes(routes);

            }catch(Exception e){
                return;
            }
        }
    }
    /**
     * With origin 12.9,77.6 and destination 13.0,77.7, the query is
     * origin=12.9,77.6&destination=13.0,77.7&sensor=false, added after apiBaseUrl and the
     * directions path. An origin that was never set shows up as 0.0,0.0.
     */
    private String buildDirectionsUrl() {
        String origin = "origin=" + BriveNoApplication.originLat + "," + BriveNoApplication.originLng;
        String destination = "&destination=" + latitude + "," + longitude;
        return BriveNoApplication.apiBaseUrl + "/maps/api/directions/json?"+ origin + destination + "&sensor=false";
    }

    /** A method to download json data from url */
    private String downloadUrl(String strUrl) throws IOException{
        // Returns an empty string if reading fails after the connection opens; an error in
        // openConnection or connect is thrown as IOException.
        String data = "";
        URL url = new URL(strUrl);
        // Creating an http connection to communicate with url
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        // Connecting to url
        urlConnection.connect();
        try (InputStream iStream = urlConnection.getInputStream()) {
            // Reading data from url
            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
            StringBuilder sb = new StringBuilder();
            String line;
            // Lines are joined with no separator, which leaves the JSON content unchanged.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            data = sb.toString();
            br.close();

        }catch(Exception e){
            e.printStackTrace();
        }finally{
            // Runs whether or not reading succeeded, so the connection is always released.
            urlConnection.disconnect();
        }
        return data;
    }
    /** Method to draw the polylines in the google map */
    public void drawRoutes(List<List<HashMap<String, String>>> result) {
        // Each pass of the loop replaces lineOptions, so only the last route is drawn, and nothing
        // is drawn when the list is empty.
        ArrayList<LatLng> points = null;
        PolylineOptions lineOptions = null;

        // traversing through all routes
        for(int i=0;i<result.size();i++){
            points = new ArrayList<>();
            lineOptions = new PolylineOptions();

            // Fetching i-th route
            List<HashMap<String, String>> path = result.get(i);

            // Fetching all the points in i-th route
            for(int j=0;j<path.size();j++){
                HashMap<String,String> point = path.get(j);
                // Points come as strings and are parsed here; a missing key makes parseDouble
                // throw, which onPostExecute swallows.
                double lat = Double.parseDouble(point.get("lat"));
                double lng = Double.parseDouble(point.get("lng"));
                LatLng position = new LatLng(lat, lng);
                points.add(position);
            }

            //Adding last point to line
            LatLng position = new LatLng(latitude,longitude);
            points.add(position);
            // Adding all the points in the route to LineOptions
            lineOptions.addAll(points);
            lineOptions.width(3);
            lineOptions.color(Color.parseColor("#FF713D"));
        }
        // Drawing polyline in the Google Map
        if (lineOptions != null) map.addPolyline(lineOptions);

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(new LatLng(latitude, longitude));
        LatLngBounds bounds = builder.build();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels/2;
        int height = metrics.heightPixels/2;
        // The map limits zoom to its own maximum, so this zooms fully in around the current camera
        // center instead of fitting the route.
        CameraUpdate cu = CameraUpdateFactory.zoomTo(50);
        //zoom level 50…
        map.animateCamera(cu);



    }
    /**
     * Returning null from getInfoWindow makes the map use its default frame and call
     * getInfoContents for the inner view.
     */
    public class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter
    {

        @Override
        public View getInfoWindow(Marker arg0) {
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            //here work is to inflate view to show info window of marker
            View view = getLayoutInflater().inflate(R.layout.view_infowindow_layout, null);
            ImageView markerIconView = (ImageView)view.findViewById(R.id.marker_icon);
            TextView markerLabel =  (TextView)view.findViewById(R.id.marker_label);
            TextView markerLabel1 =  (TextView)view.findViewById(R.id.another_label);

            // markerIcon is null if Glide has not finished yet, and then the image view stays
            // empty.
            markerIconView.setImageBitmap(markerIcon);
            markerLabel.setText(name);
            markerLabel1.setText(distance);

            return view;
        }
    }

    @Override
    protected void onDestroy() {
        if (dataTask != null) {
            // cancel(true) interrupts the download; AsyncTask does not call onPostExecute for a
            // cancelled task, so drawRoutes does not run after destroy.
            dataTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Same setup as the other activities: device locale first, then the Calligraphy wrap for
        // fonts.
        newBase = LocaleUtils.applyDeviceLocale(newBase);
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
