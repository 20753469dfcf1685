/*
 * Drives a loyalty balance screen. On construction it reads the regional currency symbol from the
 * stored bootstrap, then starts two independent requests, one for the user's loyalty pins and one
 * for the balance. Pins go to the listener the caller supplies. The balance is written straight
 * into the hosting activity's binding, so the context must be a LoyaltyBalanceActivity. Both
 * requests are added to one CompositeSubscription that the owner can clear. A 401 on the pins
 * request opens sign-in with requestCode, and network failures offer exit or retry.
 */
package com.briveno.android.viewmodel;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.briveno.android.api.LoyaltyApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.LoyaltyPin;
import com.briveno.android.model.RegionalConfig;
import com.briveno.android.signinandlogin.SocialSignInActivity;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.ApiClient;
import com.briveno.android.view.LoyaltyBalanceActivity;

import java.io.IOException;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class LoyaltyBalancePresenter {
    private Context context;
    public RegionalConfig regionalConfig;
    public ObservableField<String> currencySymbol;
    public CompositeSubscription subscriptions;
    /**
     * Receives the pin list on the main thread once the pins request succeeds.
     */
    public interface OnPinsLoadedListener {
        void onPinsLoaded(List<LoyaltyPin> pins);
    }
    /**
     * Request code passed to startActivityForResult when sign-in is opened, so the hosting
     * activity can recognise that result.
     */
    public int requestCode = 4001;

    private ProgressDialog progressDialog;
    private OnPinsLoadedListener listener;
    /**
     * regionalConfig must be read before currencySymbol is built from it. Both loads start here,
     * so constructing the presenter is enough to trigger network traffic and the progress dialog.
     */
    public LoyaltyBalancePresenter(Context context, OnPinsLoadedListener listener) {
        this.context = context;
        this.subscriptions = new CompositeSubscription();
        this.listener = listener;
        this.regionalConfig = BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig();
        this.currencySymbol = new ObservableField<>(regionalConfig.getCurrencySymbol());
        loadPins();
        loadBalance();
    }


    public void onback(View view) {
        ((LoyaltyBalanceActivity) context).onBackPressed();
    }



    /**
     * Shows the blocking dialog, subscribes on the application scheduler and delivers results on
     * the main thread. The dialog is hidden on both success and failure before any follow-up UI.
     */
    public void loadPins() {
        showProgress();
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        LoyaltyApi loyaltyApi = ApiClient.createRxService(context, LoyaltyApi.class);
        subscriptions.add(
                loyaltyApi.getLoyaltyPins()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(app.getScheduler())
                        .subscribe(
                                loyaltyPins -> {
                                    // A null listener is allowed, and the pins are then dropped.
                                    if (listener != null){
                                        listener.onPinsLoaded(loyaltyPins);
                                    }
                                    hideProgress();
                                },
                                throwable -> {
                                    hideProgress();
                                    // An HTTP 401 opens sign-in instead of the error dialog.
                                    if (isUnauthorized(throwable)) {
                                        openSignIn();
                                    } else {

                                        // Any other failure shows the network error dialog. Its
                                        // first action exits the process and its second re-runs
                                        // loadPins, which adds a new subscription to the same
                                        // composite.
                                        DialogUtils.showNetworkError(context, () -> System.exit(0), () -> loadPins()).show();
                                    }


                                }
                        )
        );
    }
    public void showProgress() {
        // Each call creates a new dialog and overwrites the reference, so hideProgress can dismiss
        // only the latest one.
        progressDialog = ProgressDialog.show(context, "", "Please wait a moment..", true);
    }

    public void hideProgress() {
        // Does nothing when no dialog was ever shown or the dialog is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Unlike loadPins, this shows no progress dialog. On success it writes the formatted amount
     * into the activity's loyaltyBalanceText view.
     */
    private void loadBalance() {
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        LoyaltyApi loyaltyApi  = ApiClient.createRxService(context, LoyaltyApi.class);

        subscriptions.add(
                loyaltyApi.getLoyaltyBalance()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(app.getScheduler())
                        .subscribe(
                                money -> ((LoyaltyBalanceActivity)context).binding.loyaltyBalanceText.setText(money.getFormattedAmount()),
                                throwable -> {
                                    // Only an IOException offers exit or retry. HTTP errors and
                                    // other failures leave the balance text unchanged.
                                    if (throwable instanceof IOException){
                                        DialogUtils.showNetworkError(context, () -> System.exit(0), () -> loadBalance()).show();
                                    }
                                }
                        )
        );
    }


    private static boolean isUnauthorized(Throwable t) {
        // True only for a Retrofit HttpException carrying status 401. Other errors return false.
        return (t instanceof HttpException) && ((HttpException) t).code() == 401;
    }


    public void openSignIn() {
        Bundle extra = new Bundle();
        // Sets the buyactivity flag to true. The result comes back to LoyaltyBalanceActivity under
        // requestCode, which is 4001 unless changed.
        extra.putBoolean("buyactivity", true);
        Intent intent = new Intent(context, SocialSignInActivity.class);
        intent.putExtras(extra);
        ((LoyaltyBalanceActivity) context).startActivityForResult(intent, requestCode);

    }
}
