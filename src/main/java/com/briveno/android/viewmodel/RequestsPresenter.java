/*
 * Loads the signed-in user's requests for MyRequestsActivity and fills a list that the activity
 * reads through getRequests. The constructor starts the first load, so the RequestsView must
 * already accept setLoading calls. Each load cancels the previous one. Success toggles the empty
 * view and recycler view and calls onLoadComplete, while a 401 opens sign-in and other errors
 * offer quit or retry. The context must be a MyRequestsActivity.
 */
package com.briveno.android.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.briveno.android.api.UserRequestService;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.UserRequest;
import com.briveno.android.signinandlogin.SocialSignInActivity;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.SubscriptionUtils;
import com.briveno.android.view.MyRequestsActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscription;

public class RequestsPresenter {

    /**
     * Request code for the sign-in activity that openSignIn starts.
     */
    public int requestCode = 4001;
    private Context context;
    private List<UserRequest> requests;
    private RequestsView listener;
    private Subscription subscription;

    public RequestsPresenter(Context context, RequestsView listener) {
        this.context = context;
        this.listener = listener;
        // Created once and refilled in place, so whoever holds the list from getRequests sees each
        // new load.
        requests = new ArrayList<>();
        loadRequests();
    }

    /** Called when the screen is destroyed: drops the pending request. */
    public void onDestroy() {
        SubscriptionUtils.unsubscribe(subscription);
    }

    private static boolean isUnauthorized(Throwable throwable) {
        return throwable instanceof HttpException && ((HttpException) throwable).code() == 401;
    }

    public void openSignIn() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("buyactivity", true);
        Intent intent = new Intent(context, SocialSignInActivity.class);
        intent.putExtras(bundle);
        ((MyRequestsActivity) context).startActivityForResult(intent, requestCode);

    }

    /**
     * Returns the live list, not a copy.
     */
    public List<UserRequest> getRequests() {
        return requests;
    }


    public void onBackClick(View view) {
        ((MyRequestsActivity) context).finish();
    }

    public void loadRequests() {
        listener.setLoading(true);
        // Cancels any earlier load before starting this one, so an older reply cannot refill the
        // list afterwards.
        SubscriptionUtils.unsubscribe(subscription);
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        subscription = ApiClient.createRxService(context, UserRequestService.class)
                .getMyUserRequests()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(requests -> {
                    // An empty reply shows the empty view but leaves the list unchanged; the list
                    // is replaced only when the reply has items.
                    if (requests.size() > 0) {
                        this.requests.clear();
                        this.requests.addAll(requests);

                        ((MyRequestsActivity) context).myRequestsBinding.emptyView.setVisibility(View.GONE);
                        ((MyRequestsActivity) context).myRequestsBinding.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        ((MyRequestsActivity) context).myRequestsBinding.emptyView.setVisibility(View.VISIBLE);
                        ((MyRequestsActivity) context).myRequestsBinding.recyclerView.setVisibility(View.GONE);
                    }
                    listener.setLoading(false);
                    // Called only after a successful reply; a failure only clears the loading
                    // flag.
                    listener.onLoadComplete();
                }, throwable -> {
                    listener.setLoading(false);
                    if (isUnauthorized(throwable)) {
                        openSignIn();
                    } else {
                        DialogUtils.showNetworkError(context,
                                () -> ((MyRequestsActivity) context).finishAffinity(),
                                () -> loadRequests()).show();
                    }
                });
    }

    /**
     * Callbacks the activity implements: setLoading brackets each load, and onLoadComplete follows
     * a successful one.
     */
    public interface RequestsView {
        void setLoading(boolean display);

        void onLoadComplete();
    }


}
