/*
 * Greets the signed-in user by first name and offers two choices. Each choice opens
 * CustomerJourneyLastActivity with a boolean "activity" extra (false for the chef button, true for
 * the diner button) and then finishes this screen. onCreate also requests a fresh bootstrap, using
 * the stored origin coordinates and the device time zone. A non-null response body is saved on the
 * application object. An IOException shows a network-error dialog whose retry calls loadBootstrap
 * again.
 */
package com.briveno.android.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.briveno.android.R;
import com.briveno.android.api.BootstrapApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.ActivityCustomerJourneyAfterLoginBinding;
import com.briveno.android.model.BootStrapDTO;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.LocaleUtils;

import java.io.IOException;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class CustomerJourneyFinalActivity extends AppCompatActivity {
    private ActivityCustomerJourneyAfterLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_journey_after_login);
        loadBootstrap();
        // A user has to be stored in UserSingleton before this screen opens. The thank-you text
        // and the first name are joined with no separator added.
        binding.thankYouText.setText(getResources().getString(R.string.thank_you) + UserSingleton.getInstance().getUser().getFirstName());
        binding.pinChefButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, CustomerJourneyLastActivity.class);
            // The boolean is the only thing that differs between the two routes into
            // CustomerJourneyLastActivity.
            intent.putExtra("activity", false);
            startActivity(intent);
            finish();
        });
        binding.pinDinerButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, CustomerJourneyLastActivity.class);
            intent.putExtra("activity", true);
            startActivity(intent);
            finish();
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        newBase = LocaleUtils.applyDeviceLocale(newBase);
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void loadBootstrap() {
        CompositeSubscription subscriptions = new CompositeSubscription();
        BriveNoApplication application = BriveNoApplication.fromContext(this);
        subscriptions.add(ApiClient.createRxService(this, BootstrapApi.class).getBootstrap(buildBootstrapRequest())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(bootStrap -> {
                            // Only a present body is saved, so an empty response leaves the
                            // previously stored bootstrap in place.
                            if (bootStrap.body() != null) {
                                BriveNoApplication.fromContext(this).saveBootstrap(bootStrap.body());
                            }
                        },
                        throwable -> {
                            // Only I/O failures get the retry dialog, and only while the activity
                            // is not finishing; any other error is dropped silently.
                            if (!isFinishing() && throwable instanceof IOException) {
                                DialogUtils.showNetworkError(this, FinishFinalJourneyCallback.create(this), this::loadBootstrap).show();
                            }
                        }));
    }

    private BootStrapDTO buildBootstrapRequest() {
        BootStrapDTO dto = new BootStrapDTO();
        dto.setPostalMenus(true);
        // Joda's DateTimeZone prints its zone id, so the request carries text such as
        // "Europe/London".
        dto.setTimeZone("" + DateTimeZone.forTimeZone(TimeZone.getDefault()));
        // Uses the static origin coordinates exactly as they are stored; nothing in this class
        // updates them.
        dto.setLat(BriveNoApplication.originLat);
        dto.setLon(BriveNoApplication.originLng);
        return dto;
    }
}
