/*
 * Runs the collection step of a delivery for one order. Depending on the order, it offers either a
 * cancel-reason dialog or an item-check dialog, and it can also share the producer's address or
 * dial the consumer. Quote orders skip the item check and are collected at once; other orders need
 * every item box ticked before the collect request goes out. Every server call goes through the
 * same subscription field, so a new call first cancels one still running. Each call shows the
 * shared progress dialog before it starts and hides it on result or error. On success the context
 * is cast to ToCollected and finished, so the helper must be built with that activity as its
 * context.
 */
package com.briveno.android.pickUp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.briveno.android.R;
import com.briveno.android.api.DeliveryService;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.DeliveryCancelReason;
import com.briveno.android.model.Item;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.util.ApiClient;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Both public fields are set once by the constructor and read by every method below.
 */
public class OrderPickUpHelper {
    public OrderDetailVM orderDetail;
    public Context context;
    /**
     * Counts the item check boxes currently ticked in the verification dialog; collection is
     * allowed only when it equals the number of order items.
     */
    private int checkedItemCount = 0;
    /**
     * Holds the dialog from the latest showProgress call, which is the one hideProgress closes.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the running server call; each request method unsubscribes a live one before replacing
     * it, so only the newest call's callbacks run.
     */
    private Subscription subscription;

    public OrderPickUpHelper(Context context, OrderDetailVM orderDetailVM) {
        this.context = context;
        this.orderDetail = orderDetailVM;

    }

    /**
     * Builds a titleless dialog with one radio button per delivery cancel reason; submitting with
     * nothing chosen just closes it, otherwise the chosen reason's name goes to
     * submitCancelReason.
     */
    public void showCancelReasonDialog(View v) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        assert window != null;
        window.setContentView(R.layout.view_report_problem);

        RadioGroup group = (RadioGroup) dialog.findViewById(R.id.reasonviews);

        dialog.findViewById(R.id.btn_cancel).setOnClickListener((View view) -> dialog.dismiss());
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        // The reasons come from the bootstrap data held by the application, and their list order
        // fixes the radio ids used below.
        ArrayList<DeliveryCancelReason> cancelReasons = application.getBootstrap().getSelfDeliveryVariables().getStaticTypes().getDeliveryCancelReasons();
        // Each radio button's id is the index of its reason in the list
        int pos = 0;
        for (DeliveryCancelReason reason : cancelReasons) {
            RadioButton button = new RadioButton(context);
            button.setText(reason.getName());
            button.setId(pos);
            group.addView(button);
            pos++;
        }

        dialog.findViewById(R.id.btn_submit).setOnClickListener((View view) -> {
            // getCheckedRadioButtonId gives -1 when nothing is checked; otherwise it is the index
            // set in the loop, so with three reasons, picking the second gives 1 and
            // cancelReasons.get(1).
            int checkedId = group.getCheckedRadioButtonId();
            if (checkedId == -1) {
                dialog.dismiss();
            } else {
                submitCancelReason(cancelReasons.get(checkedId).getName(), dialog);
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener((View view) -> dialog.dismiss());

        // Touching outside does not close the dialog, so the user must choose submit or cancel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Sends the collect request once the item check has passed; on error only the progress is
     * hidden, so the verification dialog stays open for another try.
     */
    private void confirmCollection(final Dialog dialog) {
        showProgress();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        // The request runs on the application's scheduler, and its callbacks come back on the main
        // thread because they touch dialogs and the activity.
        subscription = ApiClient.createRxService(context, DeliveryService.class)
                .collectPickup(this.orderDetail.getOrderId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(result -> {
                    // On success the verification dialog is closed and the ToCollected host is
                    // finished.
                    hideProgress();
                    dialog.dismiss();
                    ((ToCollected) context).finish();
                }, error -> {
                    hideProgress();
                });
    }

    /**
     * Sends the same collect request as confirmCollection, but for quote orders, which have no
     * verification dialog to close.
     */
    private void collectQuoteOrder() {
        showProgress();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        subscription = ApiClient.createRxService(context, DeliveryService.class)
                .collectPickup(this.orderDetail.getOrderId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(result -> {
                    hideProgress();
                    ((ToCollected) context).finish();
                }, error -> {
                    hideProgress();
                });
    }

    /**
     * Reports a pickup delivery issue with the given reason name; success finishes the host, while
     * an error only closes the reason dialog and leaves the host open.
     */
    private void submitCancelReason(String reason, final Dialog dialog) {
        showProgress();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        subscription = ApiClient.createRxService(context, DeliveryService.class)
                .reportPickupDeliveryIssue(this.orderDetail.getOrderId(), reason)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(result -> {
                    hideProgress();
                    dialog.dismiss();
                    ((ToCollected) context).finish();
                }, error -> {
                    hideProgress();
                    dialog.dismiss();
                });
    }

    /**
     * Appends the unit to the raw minutes, e.g. 12 becomes "12 min".
     */
    public String getTripDurationText() {
        return orderDetail.getTripDistanceInMinutes() + " min";
    }

    /**
     * Appends the unit to the raw metres, e.g. 350 becomes "350 m".
     */
    public String getDistanceText() {
        return orderDetail.getDistanceInMeters() + " m";
    }

    /**
     * Joins the producer's address lines and city with ", ", skipping null or empty parts; line1
     * "A", line2 null, line3 "C" and city "D" give "A, C, D".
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
     * Shows an indeterminate progress dialog with no title and keeps a reference to it for
     * hideProgress.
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

    // Shares the order's collection details as a text message
    public void shareCollectionAddress(View v) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Collection Address");

        // The maps directions link uses the producer's coordinates for both origin and
        // destination, and the time shown is the display delivery's daytime text.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Order Id : " + orderDetail.getOrderNumber() + "\nChef : " + orderDetail.getProducer().getName() + "\nContact : " + orderDetail.getProducer().getAddress().getPhoneNumber() + "\nDelivery Time : " + orderDetail.getDisplayDelivery().getDaytime()
                + "\nAddress : \n" + getCollectionAddress() +
                "\nhttps://www.google.com/maps/dir/?api=1&origin=" + orderDetail.getProducer().getAddress().getLocation().getLat() + "," + orderDetail.getProducer().getAddress().getLocation().getLon() + "&destination=" + orderDetail.getProducer().getAddress().getLocation().getLat() + "," + orderDetail.getProducer().getAddress().getLocation().getLon());
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }

    // Opens the dialer with the consumer's phone number
    public void dialConsumer(View v) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills in the dialer; the user still places the call.
        callIntent.setData(Uri.parse("tel:" + orderDetail.getConsumer().getAddress().getPhoneNumber()));
        context.startActivity(callIntent);
    }

    /**
     * Quote orders are collected at once; other orders get a dialog with one check box per item
     * and a start button that collects only when all boxes are ticked.
     */
    public void showOrderVerification(View v) {
        if (orderDetail.isQuote()) {
            collectQuoteOrder();
        } else {
            // Reset because each call builds new, unticked check boxes.
            checkedItemCount = 0;
            // custom dialog
            final Dialog dialog = new Dialog(context);
            // A transparent window background lets the custom layout's own shape show through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialogue_order_verification);
            dialog.setCanceledOnTouchOutside(true);
            final LinearLayout items = (LinearLayout) dialog.findViewById(R.id.order_items);
            TextView locationAddress = (TextView) dialog.findViewById(R.id.dinername);
            locationAddress.setText("Chef is " + orderDetail.getProducer().getName());
            // Each row is inflated without a parent and then added to the items container; its
            // label reads quantity, "X" and the menu name, e.g. " 2X Soup".
            for (final Item item : orderDetail.getItems()) {
                final LinearLayout viewlay = (LinearLayout) dialog.getLayoutInflater().inflate(R.layout.view_delivery_item, null);
                final CheckBox checkBox = (CheckBox) viewlay.findViewById(R.id.item);
                checkBox.setText(" " + item.getQuantity() + "X " + item.getMenuInfo().getName());
                items.addView(viewlay);
                // Keeps checkedItemCount in step with the boxes and gives the start button its
                // normal background only when all are ticked; with 3 items, ticking the third
                // makes 3 == 3, and unticking any box turns it gray.
                checkBox.setOnClickListener((View view) -> {
                    if (checkBox.isChecked()) {
                        checkedItemCount++;
                        if (orderDetail.getItems().size() == checkedItemCount) {
                            dialog.findViewById(R.id.btnstart).setBackgroundResource(R.drawable.button_back_ground);
                        } else {
                            dialog.findViewById(R.id.btnstart).setBackgroundResource(R.drawable.button_back_ground_gray);
                        }
                    } else {
                        checkedItemCount--;
                        dialog.findViewById(R.id.btnstart).setBackgroundResource(R.drawable.button_back_ground_gray);
                    }
                });
            }
            // The button background is only a hint; this count check decides, and it shows a toast
            // until every item is ticked.
            dialog.findViewById(R.id.btnstart).setOnClickListener(view -> {
                if (orderDetail.getItems().size() == checkedItemCount) {
                    confirmCollection(dialog);
                } else {
                    Toast.makeText(context, " Please check all items", Toast.LENGTH_LONG).show();
                }
            });
            dialog.show();
        }
    }

}
