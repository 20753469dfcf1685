/*
 * Handles the pickup check for a self-delivery. A verification dialog lists each order item as a
 * checkbox plus a packaging checkbox. When enough boxes are checked, the start button sends
 * collectSelfDelivery and, on success, finishes the ToDeliver host. A shared counter, reset on
 * each opening, tracks checked boxes across all checkbox listeners. The class also provides the
 * same address, share, dial and progress helpers used on the delivered screen.
 */
package com.briveno.android.selfdelivery;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.briveno.android.R;
import com.briveno.android.api.DeliveryService;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.Item;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.util.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;

public class DeliveryHelper {

    /**
     * Must be a ToDeliver activity, because the success callback casts it to one.
     */
    public Context context;

    public OrderDetailVM order;
    /**
     * Number of boxes currently checked in the open dialog; listeners add or subtract 1 on each
     * toggle.
     */
    private int checkedCount=0;
    private Subscription subscription;
    private ProgressDialog progressDialog;

    public DeliveryHelper(Context context, OrderDetailVM deliveryDetail){
        this.context=context;
        this.order=deliveryDetail;
    }
    public void showVerificationDialog(View view){
        // Reset so a reopened dialog, whose boxes start unchecked, does not inherit old counts.
        checkedCount=0;
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_order_verification);
        dialog.setCanceledOnTouchOutside(true);
        LinearLayout container=(LinearLayout)dialog.findViewById(R.id.order_items);
        TextView textView=(TextView)dialog.findViewById(R.id.dinername);
        textView.setText("Diner is "+order.getConsumer().getName());
        // One checkbox per item; the start button turns active once every item and the packaging box are checked
        for(Item item:order.getItems()){
            LinearLayout view_item=(LinearLayout)dialog.getLayoutInflater().inflate(R.layout.view_delivery_item,null);
            CheckBox item_name=(CheckBox)view_item.findViewById(R.id.item);
            // Quantity 2 of "Soup" shows as " 2X Soup".
            item_name.setText(" "+item.getQuantity()+"X "+item.getMenuInfo().getName());
            container.addView(view_item);
            item_name.setOnClickListener(v -> {
                if(item_name.isChecked()){
                    checkedCount++;
                    // The target counts the packaging box too, so a 3-item order needs 4 checks in
                    // any order.
                    if(order.getItems().size()+1==checkedCount){
                        dialog.findViewById(R.id.btnstart).setBackgroundResource(R.drawable.button_back_ground);
                    }else{
                        dialog.findViewById(R.id.btnstart).setBackgroundResource(R.drawable.button_back_ground_gray);
                    }
                }else{
                    checkedCount--;
                    dialog.findViewById(R.id.btnstart).setBackgroundResource(R.drawable.button_back_ground_gray);
                }
            });
        }
        LinearLayout view_item=(LinearLayout)dialog.getLayoutInflater().inflate(R.layout.view_delivery_item,null);
        CheckBox item_name=(CheckBox)view_item.findViewById(R.id.item);
        item_name.setText("Packaged properly and sealed");
        // For a quote order the button turns active when the count is exactly 1; otherwise the
        // same items-plus-one rule applies.
        item_name.setOnClickListener(v -> {
            if(item_name.isChecked()){
                checkedCount++;
                if(order.isQuote() && checkedCount==1){
                    dialog.findViewById(R.id.btnstart).setBackgroundResource(R.drawable.button_back_ground);
                }else if(order.getItems().size()+1==checkedCount){
                    dialog.findViewById(R.id.btnstart).setBackgroundResource(R.drawable.button_back_ground);
                }else{
                    dialog.findViewById(R.id.btnstart).setBackgroundResource(R.drawable.button_back_ground_gray);
                }
            }else {
                checkedCount--;
                dialog.findViewById(R.id.btnstart).setBackgroundResource(R.drawable.button_back_ground_gray);
            }
        });
        container.addView(view_item);
        dialog.findViewById(R.id.btnstart).setOnClickListener(v -> {
            // The count is checked again here because the button color is only visual; a quote
            // order passes with exactly one box checked.
            if(order.isQuote() && checkedCount==1){
                confirmDelivery(dialog);
            }else{
                if(order.getItems().size() + 1==checkedCount){
                    confirmDelivery(dialog);
                }else{
                    Toast.makeText(context," Please check all items",Toast.LENGTH_LONG).show();
                }
            }

        });

        dialog.show();
    }
    public String getTripDuration() {
        return   order.getTripDistanceInMinutes()+" min";
    }
    public String getDistanceText(){
        return   order.getDistanceInMeters()+" "+order.getDisplayDistance();
    }

    /**
     * Same joining rule as on the delivered screen: "5 Main St", city "Leeds" and empty middle
     * lines give "5 Main St, Leeds".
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
    /**
     * Marks the order collected; on success it closes the dialog and finishes the ToDeliver host,
     * and on failure it shows a toast and leaves the dialog open.
     */
    private void confirmDelivery( Dialog dialog){
        showProgress();
        if(subscription!=null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        BriveNoApplication app = BriveNoApplication.fromContext(context);

        DeliveryService service = ApiClient.createRxService(context,DeliveryService.class);
        // Runs on the application's scheduler and delivers results on the main thread for UI work.
        subscription =service.collectSelfDelivery(order.getOrderId()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(deliveryDetailVMResponseBriveNoResponse -> {
                    hideProgress();
                    dialog.dismiss();
                    ((ToDeliver)context).finish();
                }, e -> {
                    hideProgress();
                    Toast.makeText(context,"Could not update delivery, please try again",Toast.LENGTH_LONG).show();
                });

    }
    public void showProgress(){
        // Replaces any earlier reference; hideProgress closes only this latest dialog.
        progressDialog = ProgressDialog.show(context, "","Updating.." , true);
    }

    public void hideProgress(){
        if(progressDialog!=null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    public void shareAddress( View view) {
        // Share text ends with a Google Maps directions link from producer to consumer
        // coordinates.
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
        context.startActivity(sharingIntent);

    }

    public void callDiner( View view) {
            // Opens the dialer with the diner's number filled in; it does not place the call.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + order.getConsumer().getAddress().getPhoneNumber()));
            context.startActivity(callIntent);
    }
}
