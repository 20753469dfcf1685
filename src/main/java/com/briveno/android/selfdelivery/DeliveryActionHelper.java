/*
 * Runs the last steps of a self-delivery for one order from the host screen. It shows a delivered
 * dialog that checks the collection code and a customer rating, and a cancel dialog that picks a
 * reason. It also shares the address, dials the diner and formats time and distance for display.
 * Delivering is two calls in sequence: markSelfDelivered, then, only on success,
 * completeSelfDelivery with the rating. Every request shares one subscription field and one
 * progress dialog, so starting a request unsubscribes any still running. On success the host, cast
 * to ToDelivered, is finished.
 */
package com.briveno.android.selfdelivery;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.briveno.android.R;
import com.briveno.android.api.DeliveryService;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.DeliveryCancelReason;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.util.ApiClient;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;

public class DeliveryActionHelper {

    /**
     * Must be a ToDelivered activity, because hideKeyboard and the success callbacks cast it to
     * one.
     */
    public Context context;
    public OrderDetailVM order;
    /**
     * Holds the single in-flight request; each submit method unsubscribes it before assigning a
     * new one.
     */
    private Subscription subscription;
    /**
     * Replaced on every showProgress, so hideProgress can dismiss only the most recent dialog.
     */
    private ProgressDialog progressDialog;


    public DeliveryActionHelper(Context context,OrderDetailVM deliveryDetail){
        this.context=context;
        this.order=deliveryDetail;
    }

    /**
     * The complete button only shows toasts until the typed code equals the order's collection
     * code and the rating is at least 1; only then does it start the two-step submit.
     */
    public void showDeliveredDialog(View view){
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_delivery_reached);
        dialog.setCanceledOnTouchOutside(true);
        AutoCompleteTextView verificationCode=(AutoCompleteTextView)dialog.findViewById(R.id.txt_verification_code);
        TextView perform_action=(TextView)dialog.findViewById(R.id.complete);
        RatingBar customerRating=(RatingBar) dialog.findViewById(R.id.rbcustomer);
        verificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Compare the entered code with the order's collection code once enough characters are typed
                if(s.length()>=4){
                    // Entries of 4 or more characters get a green tick on a match and the failure
                    // icon otherwise, so for code "123456" typing "1234" shows failure until all
                    // six digits match; fewer than 4 characters show a gray tick.
                    if(order.getCollectionCode().equals(s.toString())){
                        verificationCode.setCompoundDrawablesWithIntrinsicBounds ( null, null, getTintedIcon(R.drawable.ic_tick_in_green,Color.GREEN), null );
                        // The keyboard is hidden only on a match, which leaves it up for
                        // corrections.
                        hideKeyboard();
                    }else{
                        verificationCode.setCompoundDrawablesWithIntrinsicBounds (0, 0,R.drawable.ic_verify_failed, 0);
                    }
                }else {
                    verificationCode.setCompoundDrawablesWithIntrinsicBounds (null, null,getTintedIcon(R.drawable.ic_tick_in_green,Color.GRAY), null);
                }
            }
        });
        // Any rating change only recolors the button; validation happens on click.
        customerRating.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            perform_action.setBackgroundResource(R.drawable.button_back_ground_green);
        });

        perform_action.setOnClickListener(view1 -> {
            // The cast truncates, so a half-star rating of 0.5 becomes 0 and is rejected as
            // unrated.
            int rateval=(int)customerRating.getRating();
            // The code is checked first with exact, case-sensitive equals, so a wrong code is
            // reported even when a rating is set.
            if(!order.getCollectionCode().equals(verificationCode.getText().toString())){
                Toast.makeText(context,"Please enter the correct collection code",Toast.LENGTH_SHORT).show();
            }else if(rateval==0){
                Toast.makeText(context,"Please rate the customer",Toast.LENGTH_SHORT).show();
            }else{
                submitRating(rateval,dialog);
            }

        });
        dialog.show();
    }

    /**
     * Builds one radio button per configured cancel reason; submitting with a choice reports it,
     * and submitting with none just closes the dialog.
     */
    public void showCancelDialog(View view){

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        assert window != null;
        window.setContentView(R.layout.view_report_problem);
        RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.reasonviews);
        RadioButton rdbtn;

        dialog.findViewById(R.id.btn_cancel).setOnClickListener(view1 ->{
            dialog.dismiss();
        });

     // Read from the application bootstrap; kept final so the submit lambda can index into it by
     // radio id.
     final   ArrayList<DeliveryCancelReason> reasons = BriveNoApplication.fromContext(context).getBootstrap().getSelfDeliveryVariables().getStaticTypes().getDeliveryCancelReasons();
        // Each radio button's id is the index of its reason in the list
        int i=0;
        for (DeliveryCancelReason r : reasons) {
            rdbtn = new RadioButton(context);
            rdbtn.setText(r.getName());
            rdbtn.setId(i);
            radioGroup.addView(rdbtn);
            i++;
        }
        dialog.findViewById(R.id.btn_submit).setOnClickListener(view12 -> {
            // -1 means no button is checked; otherwise the id is the list index, so the third
            // reason gives 2 and reasons.get(2).
            int selectId=radioGroup.getCheckedRadioButtonId();
            if(selectId==-1){
                dialog.dismiss();
            }else{
                // Sends the reason's name, not its index.
                submitCancel(reasons.get(selectId).getName(),dialog);
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(view1 -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Falls back to a new View when nothing has focus so hideSoftInputFromWindow still gets a
     * window-token argument.
     */
    private void hideKeyboard(){
        InputMethodManager inputManager = (InputMethodManager) context.
                getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = ((ToDelivered)context).getCurrentFocus();
        if (view == null) {
            view = new View(context);
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Loads the vector resource through VectorDrawableCompat and tints it with SRC_ATOP, so the
     * icon's opaque shape takes the given color.
     */
    private Drawable getTintedIcon(int id,int color){
        Drawable drawable=null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
           drawable = android.support.graphics.drawable.VectorDrawableCompat.create(context.getResources(), id, null);
        drawable.setColorFilter(color,PorterDuff.Mode.SRC_ATOP );
    } else {
        drawable = android.support.graphics.drawable.VectorDrawableCompat.create(context.getResources(), id, null);
        drawable.setColorFilter(color,PorterDuff.Mode.SRC_ATOP );
    }
        return  drawable;
    }

    /**
     * First delivery step: marks the order delivered and, only on success, passes the same rating
     * and dialog to submitDelivered. On failure the dialog stays open for a retry.
     */
    private void submitRating(double rating, Dialog dialog){

        showProgress();
        if(subscription!=null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        BriveNoApplication app = BriveNoApplication.fromContext(context);

        DeliveryService service = ApiClient.createRxService(context,DeliveryService.class);
        // The request runs on the application's scheduler, while results are observed on the main
        // thread so the callbacks can touch dialogs and toasts.
        subscription =service.markSelfDelivered(order.getOrderId()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(deliveryDetailVMResponseBriveNoResponse -> {
                    hideProgress();
                    // The progress dialog is hidden here and shown again at once by
                    // submitDelivered.
                    submitDelivered(rating,dialog);

                }, e -> {
                    hideProgress();
                    Toast.makeText(context,"Update failed, please try again",Toast.LENGTH_SHORT).show();
                });

    }
    /**
     * Second delivery step: sends the rating; on success it closes the dialog and finishes the
     * ToDelivered host.
     */
    private void submitDelivered(double rating, Dialog dialog){

        showProgress();
        if(subscription!=null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        DeliveryService service = ApiClient.createRxService(context,DeliveryService.class);
        subscription =service.completeSelfDelivery(order.getOrderId(),rating).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(deliveryDetailVMResponseBriveNoResponse -> {
                    hideProgress();
                    dialog.dismiss();
                    ((ToDelivered)context).finish();
                }, e -> {
                    hideProgress();
                    Toast.makeText(context,"Update failed, please try again",Toast.LENGTH_SHORT).show();
                });

    }
    /**
     * Reports the chosen reason; on success it closes the dialog and finishes the host, and on
     * failure the dialog stays open.
     */
    private void submitCancel(String reason, Dialog dialog){

        showProgress();
        if(subscription!=null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        BriveNoApplication app = BriveNoApplication.fromContext(context);

        DeliveryService service = ApiClient.createRxService(context,DeliveryService.class);
        subscription =service.reportSelfDeliveryIssue(order.getOrderId(),reason).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(deliveryDetailVMResponseBriveNoResponse -> {
                    hideProgress();
                    dialog.dismiss();
                    ((ToDelivered)context).finish();
                }, e -> {
                    hideProgress();
                    Toast.makeText(context,"Update failed, please try again",Toast.LENGTH_SHORT).show();
                });

    }
    public String getTripDuration() {
        // For example, 12 gives "12 min".
        return   order.getTripDistanceInMinutes()+" min";
    }
    public String getDistanceText(){
        // Joins the raw distance value and the display-distance text with a space.
        return   order.getDistanceInMeters()+" "+order.getDisplayDistance();
    }

    /**
     * Appends each non-null, non-empty part after ", "; line1 "5 Main St", empty line2 and line3,
     * and city "Leeds" give "5 Main St, Leeds".
     */
    public String getFullAddress(){
        String formatedAddress="";
        if(order.getConsumer().getAddress().getLine1()!=null && !order.getConsumer().getAddress().getLine1().isEmpty()){
            formatedAddress=order.getConsumer().getAddress().getLine1();
        }if(order.getConsumer().getAddress().getLine2()!=null && !order.getConsumer().getAddress().getLine2().isEmpty()){
            formatedAddress=formatedAddress+", "+order.getConsumer().getAddress().getLine2();
        }if(order.getConsumer().getAddress().getLine3()!=null && !order.getConsumer().getAddress().getLine3().isEmpty()){
            formatedAddress=formatedAddress+", "+order.getConsumer().getAddress().getLine3();
        }if(order.getConsumer().getAddress().getCity()!=null && !order.getConsumer().getAddress().getCity().isEmpty()){
            formatedAddress=formatedAddress+", "+order.getConsumer().getAddress().getCity();
        }
        return formatedAddress;
    }

    public void showProgress(){
        // Empty title and indeterminate spinner; this four-argument show makes the dialog
        // non-cancelable.
        progressDialog = ProgressDialog.show(context, "","Updating.." , true);
    }

    public void hideProgress(){
        // The null check covers a call made before any showProgress.
        if(progressDialog!=null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    public void shareAddress( View view) {
        // Builds plain text with order, diner, contact, time, address and a Google Maps directions
        // link from the producer's coordinates to the consumer's.
        String shareBody = "Order Id : " + order.getOrderNumber() +
                "\nDiner : " + order.getConsumer().getName() +
                "\nContact : " + order.getConsumer().getAddress().getPhoneNumber() +
                "\nDelivery Time : " + order.getDisplayDelivery().getDaytime() +
                "\nAddress : \n" + getFullAddress() +
                "\nhttps://www.google.com/maps/dir/?api=1&origin=" + order.getProducer().getAddress().getLocation().getLat() + "," + order.getProducer().getAddress().getLocation().getLon() + "&destination=" + order.getConsumer().getAddress().getLocation().getLat() + "," + order.getConsumer().getAddress().getLocation().getLon();

        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT,"Delivery Address");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        sharingIntent.setType("text/plain");
        // ACTION_SEND with text/plain lets the user pick any app that takes shared text.
        context.startActivity(sharingIntent);

    }

    public void callDiner(View view) {
            // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
            // permission.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + order.getConsumer().getAddress().getPhoneNumber()));
            context.startActivity(callIntent);
    }
}
