/*
 * Backs the pick-up step for one order. It formats trip time, distance and the producer's
 * collection address, shares that address with a route link, and dials the consumer. confirmPickUp
 * sends the start-pickup request, which replaces any running request held in the subscription
 * field and shows the shared progress dialog while it is pending. On success it finishes the host,
 * which must be a ToPickUp because the context is cast to it.
 */
package com.briveno.android.pickUp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.briveno.android.api.DeliveryService;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.util.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PickUpActionHelper {
    public OrderDetailVM orderDetail;
    public Context context;
    private ProgressDialog progressDialog;
    /**
     * Holds the running start-pickup call so a repeated press cancels the earlier one before
     * sending again.
     */
    private Subscription subscription;

    public PickUpActionHelper(Context context, OrderDetailVM OrderDetailVM) {
        this.context = context;
        this.orderDetail = OrderDetailVM;

    }

    /**
     * Appends the unit to the raw minutes, e.g. 8 becomes "8 min".
     */
    public String getTripDurationText() {
        return orderDetail.getTripDistanceInMinutes() + " min";
    }

    /**
     * Appends the unit to the raw metres, e.g. 1200 becomes "1200 m".
     */
    public String getDistanceText() {
        return orderDetail.getDistanceInMeters() + " m";
    }

    /**
     * Joins the non-empty producer address lines and city with ", "; line1 "A", line2 "B", line3
     * empty and city "D" give "A, B, D".
     */
    public String getCollectionAddress() {
        String fullAddress = "";
        if (orderDetail.getProducer().getAddress().getLine1() != null && !orderDetail.getProducer().getAddress().getLine1().isEmpty()) {
            fullAddress = orderDetail.getProducer().getAddress().getLine1();
        }
        if (orderDetail.getProducer().getAddress().getLine2() != null && !orderDetail.getProducer().getAddress().getLine2().isEmpty()) {
            fullAddress += ", " + orderDetail.getProducer().getAddress().getLine2();
        }
        if (orderDetail.getProducer().getAddress().getLine3() != null && !orderDetail.getProducer().getAddress().getLine3().isEmpty()) {
            fullAddress += ", " + orderDetail.getProducer().getAddress().getLine3();
        }
        if (orderDetail.getProducer().getAddress().getCity() != null && !orderDetail.getProducer().getAddress().getCity().isEmpty()) {
            fullAddress += ", " + orderDetail.getProducer().getAddress().getCity();
        }
        return fullAddress;
    }

    /**
     * Shows an indeterminate, titleless progress dialog whose reference hideProgress uses to close
     * it.
     */
    public void showProgress() {
        progressDialog = ProgressDialog.show(context, "", "Updating..", true);
    }

    /**
     * Does nothing if no dialog was shown or it is already closed.
     */
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Sends a plain-text ACTION_SEND intent, so the user picks the app; the subject is used by
     * apps that support one.
     */
    public void shareCollectionAddress(View v) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Collection Address");

        // The route starts at the origin coordinates stored on BriveNoApplication and ends at the
        // producer's location. The chef is shown by nickname.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Order Id : " + orderDetail.getOrderNumber() + "\nChef : " + orderDetail.getProducer().getNickName() + "\nContact : " + orderDetail.getProducer().getAddress().getPhoneNumber() + "\nCollection Time : " + orderDetail.getDisplayDelivery().getDaytime()
                + "\nAddress : \n" + getCollectionAddress() +
                "\nhttps://www.google.com/maps/dir/?api=1&origin=" + BriveNoApplication.originLat + "," + BriveNoApplication.originLng + "&destination=" + orderDetail.getProducer().getAddress().getLocation().getLat() + "," + orderDetail.getProducer().getAddress().getLocation().getLon());
        // The text/plain type decides which apps are offered in the share chooser.
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }

    // Opens the dialer with the consumer's phone number
    public void dialConsumer(View v) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + orderDetail.getConsumer().getAddress().getPhoneNumber()));
        context.startActivity(callIntent);
    }

    /**
     * Starts the pickup on the server; on error only the progress is hidden, so the host stays
     * open and the user can press again.
     */
    public void confirmPickUp(View v) {
        showProgress();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        // The request runs on the application's scheduler, and its callbacks come back on the main
        // thread because they touch the dialog and the activity.
        subscription = ApiClient.createRxService(context, DeliveryService.class)
                .startPickup(this.orderDetail.getOrderId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(result -> {
                    hideProgress();
                    ((ToPickUp) context).finish();
                }, error -> {
                    hideProgress();
                });
    }
}
