/*
 * Fetches notifications when the screen opens and shows them in a list, or an empty view when
 * there are none. loadNotifications shows a progress dialog, replaces any earlier subscription,
 * runs the request on the application's scheduler and handles the result on the main thread.
 * Results go to showNotifications, which builds a new adapter on each load. Failures go to
 * onLoadError, which offers a retry only for network errors. onDestroy unsubscribes and closes the
 * progress dialog.
 */
package com.briveno.android.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.briveno.android.R;
import com.briveno.android.adapter.BindingAdapter2;
import com.briveno.android.api.NotificationService;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.ItemNotificationBinder;
import com.briveno.android.model.Notification;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.SubscriptionUtils;

import java.io.IOException;
import java.util.List;

import rx.Subscription;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Lists the user's notifications; a notification image can be opened in a dialog.
 */

public class NotificationActivity extends AppCompatActivity {
    /**
     * The one request in flight. It is replaced on each load and unsubscribed on reload and in
     * onDestroy.
     */
    private Subscription subscription;
    private ProgressDialog progressDialog;
    private RecyclerView notificationList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        notificationList = (RecyclerView) findViewById(R.id.notification_list);

        loadNotifications();

        // The on-screen back view behaves like the system back key.
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());

    }
    public void loadNotifications() {
        showProgress();
        NotificationService notificationService = ApiClient.createRxService(this, NotificationService.class);
        // The network error dialog can call this method again as a retry, so the earlier
        // subscription is dropped first and only one request stays alive.
        SubscriptionUtils.unsubscribe(subscription);
        BriveNoApplication application = BriveNoApplication.fromContext(NotificationActivity.this);
        subscription = notificationService.getNotificationBank()
                                         .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                         .subscribeOn(application.getScheduler())
                                         .subscribe(notifications -> {
                                             // A non-empty list hides the empty view and shows the
                                             // rows. A size of 0 shows the empty view and hides
                                             // the list.
                                             if(notifications.size()>0) {
                                                 findViewById(R.id.emptyview).setVisibility(View.GONE);
                                                 notificationList.setVisibility(View.VISIBLE);
                                                 showNotifications(notifications);
                                             }else {
                                                 findViewById(R.id.emptyview).setVisibility(View.VISIBLE);
                                                 notificationList.setVisibility(View.GONE);
                                             }
                                             // On success the progress dialog is closed here; on
                                             // failure onLoadError closes it.
                                             hideProgress();
                                         }, this::onLoadError);
    }

    final void onLoadError(Throwable throwable) {
        hideProgress();
        // Only an IOException counts as a network failure and gets the dialog. Any other error
        // just closes the progress dialog.
        if (throwable instanceof IOException) {
            // One callback closes the task with finishAffinity and the other runs
            // loadNotifications again.
            Dialog dialog = DialogUtils.showNetworkError(this, () -> finishAffinity(), () -> loadNotifications());
            dialog.show();
        }
    }

    /**
     * A new adapter is created on each successful load, so a reload replaces the whole list.
     */
    private void showNotifications(final List<Notification> notifications) {
        BindingAdapter2<ItemNotificationBinder> adapter2 = new BindingAdapter2(
                this, notifications, R.layout.item_notification);

        adapter2.setBinder((binding, position) -> {
            ItemNotificationBinder itemNotificationBinder = (ItemNotificationBinder) binding;
            itemNotificationBinder.titleText.setText(notifications.get(position).getTitle());
            itemNotificationBinder.bodyText.setText(notifications.get(position).getBody());
            // Only a non-null, non-empty URL shows the image and makes its area open the image
            // dialog.
            if(notifications.get(position).getImageUrl()!=null && !notifications.get(position).getImageUrl().isEmpty()){
                Glide.with(this)
                        .asBitmap()
                        .load(notifications.get(position).getImageUrl())
                        .into(itemNotificationBinder.notificationImage);
                itemNotificationBinder.notificationImage.setVisibility(View.VISIBLE);
                itemNotificationBinder.imageLayout.setOnClickListener(view -> showImageDialog(notifications.get(position).getImageUrl()));

            }else{
                // Rows are recycled, so a row without an image must hide the view and drop the old
                // listener. Otherwise it would keep the click target of the row it last showed.
                itemNotificationBinder.notificationImage.setVisibility(View.GONE);
                itemNotificationBinder.imageLayout.setOnClickListener(null);
            }

        });
        // Turns off nested scrolling for the list, which matters when it sits inside another
        // scrolling container.
        notificationList.setNestedScrollingEnabled(false);
        notificationList.setAdapter(adapter2);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        notificationList.setLayoutManager(mLayoutManager);
    }
    public void showProgress() {
        progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.please_wait_a_moment), true);
    }

    public void hideProgress() {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    /**
     * Touching outside closes this dialog. The window feature is requested before setContentView,
     * as Android requires.
     */
    private void showImageDialog(String imageUrl) {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_notification_image);
        dialog.setCanceledOnTouchOutside(true);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.noti_image);
        Glide.with(this)
               .asBitmap()
               .load(imageUrl)
               .into(imageView);
        dialog.show();
    }
    @Override
    protected void onDestroy() {
        // Stops the pending request and closes any progress dialog before the window goes, so
        // neither outlives the activity.
        SubscriptionUtils.unsubscribe(subscription);
        hideProgress();
        super.onDestroy();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }
}
