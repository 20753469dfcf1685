// Stand-in for Google Play services Maps' GoogleMap: draws nothing, but keeps the camera, markers,
// lines and areas in memory so the app's map code runs and tests can read what it put on the map.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    private static final float MIN_ZOOM = 2.0f;
    private static final float MAX_ZOOM = 21.0f;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final Context context;
    /** The view the map fills; its size is used to fit bounds. */
    private final View view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private LatLngBounds cameraTargetBounds;
    private boolean myLocationEnabled;
    private MapStyleOptions mapStyle;
    private OnMapClickListener onMapClickListener;
    private OnCameraIdleListener onCameraIdleListener;
    private InfoWindowAdapter infoWindowAdapter;

    GoogleMap(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    /** Removes every marker, line and area. */
    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = cameraPosition.target;
        float zoom = cameraPosition.zoom;
        if (update.bounds != null) {
            target = centerOf(update.bounds);
            zoom = zoomToFit(update.bounds, update.padding);
        }
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        // Zoom is held to a fixed 2 to 21 here, whereas the real map's limits depend on the map
        // type and the camera's location.
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        if (cameraTargetBounds != null) {
            target = new LatLng(
                    Math.max(cameraTargetBounds.southwest.latitude, Math.min(cameraTargetBounds.northeast.latitude, target.latitude)),
                    clampLongitude(target.longitude, cameraTargetBounds));
        }
        cameraPosition = new CameraPosition(target, zoom, cameraPosition.tilt, cameraPosition.bearing);
        // Like a real map, the camera reports idle after the move has been handled.
        mainHandler.post(() -> {
            if (onCameraIdleListener != null) {
                onCameraIdleListener.onCameraIdle();
            }
        });
    }

    /** Moves at once; there is no animation to wait for. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        cameraTargetBounds = bounds;
    }

    /** Like the real map, enabling the location layer needs a location permission. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        // Always true in this stub, while the real map returns false when the style cannot be
        // parsed.
        return true;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        // The listener is stored but never called, since this map takes no touches.
        onMapClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        // Stored only: no info window is ever shown here, so the adapter is never asked for views.
        infoWindowAdapter = adapter;
    }

    /** Markers on the map, oldest first (for tests; a real map shows them instead). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** Lines on the map, oldest first (for tests). */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    /** Areas on the map, oldest first (for tests). */
    public List<Polygon> getPolygons() {
        return Collections.unmodifiableList(new ArrayList<>(polygons));
    }

    private static double clampLongitude(double longitude, LatLngBounds bounds) {
        double west = bounds.southwest.longitude;
        double east = bounds.northeast.longitude;
        boolean inside = west <= east ? (west <= longitude && longitude <= east) : (west <= longitude || longitude <= east);
        if (inside) {
            return longitude;
        }
        double toWest = ((west - longitude) % 360.0 + 360.0) % 360.0;
        double toEast = ((longitude - east) % 360.0 + 360.0) % 360.0;
        return toWest < toEast ? west : east;
    }

    private static LatLng centerOf(LatLngBounds bounds) {
        double lngSpan = longitudeSpan(bounds);
        return new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2.0,
                bounds.southwest.longitude + lngSpan / 2.0);
    }

    private static double longitudeSpan(LatLngBounds bounds) {
        double span = bounds.northeast.longitude - bounds.southwest.longitude;
        return span < 0 ? span + 360.0 : span;
    }

    /** Web-Mercator fit: the world is 256 dp wide at zoom 0 and doubles with each zoom level. */
    private float zoomToFit(LatLngBounds bounds, int padding) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // When the view has no size yet this falls back to the screen size, where the real map
        // throws IllegalStateException for bounds before layout.
        int width = view != null && view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
        int height = view != null && view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
        double usableWidth = Math.max(1, width - 2 * padding);
        double usableHeight = Math.max(1, height - 2 * padding);
        double worldAtZoomZero = 256.0 * metrics.density;
        double lngFraction = longitudeSpan(bounds) / 360.0;
        double latFraction = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
        double zoomX = lngFraction > 0 ? log2(usableWidth / (worldAtZoomZero * lngFraction)) : MAX_ZOOM;
        double zoomY = latFraction > 0 ? log2(usableHeight / (worldAtZoomZero * latFraction)) : MAX_ZOOM;
        return (float) Math.min(zoomX, zoomY);
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 * Math.log((1 + sin) / (1 - sin));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
