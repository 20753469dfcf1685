/*
 * Loads the delivery area for the application's origin point and draws it on a Google map as a
 * filled polygon; a 404 answer shows a no-service dialog instead. The constructor starts the
 * request at once, and the map may arrive before or after the response. drawDeliveryArea stores
 * the map and draws only when both the map and the area are present. Only the latest request is
 * kept, so a retry first cancels the earlier one.
 */
package com.briveno.android.viewmodel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolygonOptions;
import com.briveno.android.R;
import com.briveno.android.api.BootstrapApi;
import com.briveno.android.commonactivity.DeliveryAreasActivity;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.DeliveryArea;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.SubscriptionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscription;

public class DeliveryAreasViewModel {
    public Subscription subscription;
    protected GoogleMap map;
    public Dialog noServiceDialog;
    private Context context;
    private DeliveryArea deliveryArea;

    public DeliveryAreasViewModel(Context context) {
        this.context = context;
        loadDeliveryArea();
    }

    public void onBackClicked(View view) {
        ((DeliveryAreasActivity) context).finish();
    }


    /**
     * Subscribes on the io scheduler and delivers on the main thread. Any error other than 404
     * shows a network error dialog whose actions close the task with finishAffinity or call this
     * method again.
     */
    public void loadDeliveryArea() {
        SubscriptionUtils.unsubscribe(subscription);

        BriveNoApplication app = BriveNoApplication.fromContext(context);
        BootstrapApi service = ApiClient.createRxService(context, BootstrapApi.class);
        subscription = service
                .getDeliveryAreaStatus(BriveNoApplication.originLat, BriveNoApplication.originLng)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(deliveryArea -> {
                    this.deliveryArea = deliveryArea;
                    // Draws with whichever map is stored. If none is stored yet, drawDeliveryArea
                    // returns early, and a later call that passes a map draws the area.
                    drawDeliveryArea(map);
                }, throwable -> {
                    if (isNotFound(throwable)) {
                        showNoServiceDialog();
                    } else {
                        DialogUtils
                                .showNetworkError(
                                        context,
                                        () -> ((DeliveryAreasActivity) context).finishAffinity(),
                                        () -> {
                                            loadDeliveryArea();
                                        }
                                )
                                .show();
                    }
                });
    }

    public void showNoServiceDialog() {
        noServiceDialog = new Dialog(context);
        noServiceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        noServiceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noServiceDialog.setContentView(R.layout.dialogue_no_service);
        noServiceDialog.setCanceledOnTouchOutside(true);
        noServiceDialog.show();
    }

    /**
     * Matches only a retrofit2.adapter.rxjava.HttpException with status 404.
     */
    private static boolean isNotFound(Throwable throwable) {
        return throwable instanceof HttpException
                && ((HttpException) throwable).code() == 404;
    }

    /**
     * Reads the first feature's geometry and that geometry's first coordinate ring from the
     * GeoJSON text. Positions are [longitude, latitude], so each is swapped: [2.35, 48.85] becomes
     * LatLng(48.85, 2.35).
     */
    public void drawDeliveryArea(GoogleMap map) {
        this.map = map;
        if (map == null || deliveryArea == null) return;
        try {
            JSONArray coordinates = new JSONObject(deliveryArea.geoFenceJson)
                    .getJSONArray("features")
                    .getJSONObject(0)
                    .getJSONObject("geometry")
                    .getJSONArray("coordinates")
                    .getJSONArray(0);

            List<LatLng> locations = new ArrayList<>();
            for (int i = 0; i < coordinates.length(); i++) {
                JSONArray pos = coordinates.getJSONArray(i);
                double lng = pos.getDouble(0);
                double lat = pos.getDouble(1);
                locations.add(new LatLng(lat, lng));
            }

            // Runs only after the whole ring has parsed, so a JSONException leaves any earlier
            // polygon and camera untouched. Clearing keeps repeated draws from stacking polygons.
            map.clear();
            map.addPolygon(
                    new PolygonOptions()
                            .addAll(locations)
                            .strokeColor(ContextCompat.getColor(context, R.color.colorAccent))
                            .fillColor(ContextCompat.getColor(context, R.color.colorAccenttransperant_more))
            );

            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (LatLng location : locations) {
                boundsBuilder.include(location);
            }
            LatLngBounds bounds = boundsBuilder.build();
            int padding = 50;
            // Moves the camera to fit every point, with 50 pixels of padding.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
        } catch (JSONException e) {
            return;
        }
    }
}
