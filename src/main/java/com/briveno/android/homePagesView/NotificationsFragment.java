/*
 * Loads the user's notifications from a network service and shows them in a list, with a progress
 * dialog while the request runs. onCreateView finds the list and the empty view and starts
 * loadNotifications. That method drops any earlier subscription, runs the request on the
 * application's scheduler and delivers the result on the main thread. A non-empty result builds a
 * BindingAdapter2 in setupList, while an empty result or an error shows the empty view instead.
 * Tapping a row whose notification has an image URL opens a dialog showing that image.
 * onDestroyView ends the subscription and closes the dialog.
 */
package com.briveno.android.homePagesView;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.briveno.android.R;
import com.briveno.android.api.NotificationService;
import com.briveno.android.databinding.ItemNotificationBinder;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.adapter.BindingAdapter2;
import com.briveno.android.model.Notification;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.SubscriptionUtils;

import java.io.IOException;
import java.util.List;

import rx.Subscription;

public class NotificationsFragment extends Fragment {

    private RecyclerView notificationList;
    private RelativeLayout emptyView;
    private ProgressDialog progressDialog;
    /**
     * The single pending request; it is replaced on each load and ended in onDestroyView.
     */
    private Subscription subscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        notificationList = (RecyclerView) view.findViewById(R.id.myorderlist);
        emptyView = (RelativeLayout) view.findViewById(R.id.emptyview);
        loadNotifications();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before super stops results from being delivered to views that are being
        // destroyed.
        SubscriptionUtils.unsubscribe(subscription);
        hideProgress();
        super.onDestroyView();
    }

    public void loadNotifications() {
        showProgress();
        NotificationService notificationService = ApiClient.createRxService(getContext(), NotificationService.class);
        // Ends any earlier request, so a repeated call cannot have two results both updating the
        // list.
        SubscriptionUtils.unsubscribe(subscription);
        BriveNoApplication application = BriveNoApplication.fromContext(getContext());
        // subscribeOn runs the request on the application's scheduler, and observeOn moves both
        // callbacks to the main thread so they may touch views.
        subscription = notificationService
                .getNotificationBank()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(notificationDataList -> {
                    // One notification or more shows the list and builds a fresh adapter; zero
                    // shows the empty view and leaves the old adapter in place.
                    boolean dataPresent = notificationDataList.size() > 0;
                    if (dataPresent) {
                        emptyView.setVisibility(View.GONE);
                        notificationList.setVisibility(View.VISIBLE);
                        setupList(notificationDataList);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        notificationList.setVisibility(View.GONE);
                    }
                    // The dialog is closed in both branches, after the views have been updated.
                    hideProgress();
                }, e -> {
                    // On any error the dialog closes and the empty view is shown in place of
                    // the list.
                    hideProgress();
                    emptyView.setVisibility(View.VISIBLE);
                    notificationList.setVisibility(View.GONE);
                    if (e instanceof IOException) {
                    }
                });
    }

    private void setupList(List<Notification> notificationDataList) {
        // The binder below fills one row from the notification at the given index in the same list
        // the adapter holds.
        BindingAdapter2<Notification> adapter = new BindingAdapter2<>(getActivity(), notificationDataList, R.layout.item_notification);
        adapter.setBinder((ViewDataBinding binder, int index) -> {
            ItemNotificationBinder notificationBinder = ((ItemNotificationBinder) binder);
            notificationBinder.titleText.setText(notificationDataList.get(index).getTitle());
            notificationBinder.bodyText.setText(notificationDataList.get(index).getBody());
            // A null URL and an empty URL both count as no image. The else branch hides the image
            // and clears the click listener, so a recycled row that earlier showed an image does
            // not keep that image or its tap action.
            if (notificationDataList.get(index).getImageUrl() != null && !notificationDataList.get(index).getImageUrl().isEmpty()) {
                notificationBinder.notificationImage.setVisibility(View.VISIBLE);
                Glide.with(this).asBitmap().load(notificationDataList.get(index).getImageUrl())
                        .into(notificationBinder.notificationImage);
                // The click opens the image full size in a dialog, using the same URL the row
                // loaded.
                notificationBinder.itemLayout.setOnClickListener(v -> showImageDialog(notificationDataList.get(index).getImageUrl()));
            } else {
                notificationBinder.notificationImage.setVisibility(View.GONE);
                notificationBinder.itemLayout.setOnClickListener(null);
            }
        });
        // Turns off nested scroll dispatch for the list before the adapter and layout manager are
        // attached.
        notificationList.setNestedScrollingEnabled(false);
        notificationList.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        notificationList.setLayoutManager(linearLayoutManager);
    }

    /**
     * Each call closes any earlier dialog, then creates a new one and stores it in progressDialog,
     * so hideProgress reaches the dialog from the most recent call.
     */
    public void showProgress() {
        hideProgress();
        progressDialog = ProgressDialog.show(getContext(), "",
                getActivity().getResources().getString(R.string.please_wait_a_moment), true);
    }

    public void hideProgress() {
        // Guards against the state before the first showProgress, when progressDialog is null, and
        // skips a dialog that is no longer showing.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    private void showImageDialog(String imageUrl) {
        Dialog dialog = new Dialog(getActivity());
        // A transparent window background lets only the dialog layout's own content show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window features must be requested before setContentView, so this order is required.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_notification_image);
        // Touching outside the image closes the dialog; there is no other close control in this
        // code.
        dialog.setCanceledOnTouchOutside(true);
        ImageView notiImage = (ImageView) dialog.findViewById(R.id.noti_image);
        Glide.with(this).asBitmap().load(imageUrl)
                .into(notiImage);
        dialog.show();
    }
}
