/*
 * Opening screen of the customer journey: the user can sign in or, when the region allows it, skip
 * straight to the landing page. onCreate creates the location helper and the subscription set,
 * wires both buttons, then requests the bootstrap. That request records the current device
 * location into the application's static origin coordinates when it is available. The response
 * decides whether the skip button is shown. A successful sign-in result moves on to
 * CustomerJourneyFinalActivity, and network failures offer a retry through loadBootstrap.
 */
package com.briveno.android.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.briveno.android.R;
import com.briveno.android.api.BootstrapApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.ActivityCustomerJourneyFirstBinding;
import com.briveno.android.model.BootStrapDTO;
import com.briveno.android.signinandlogin.SocialSignInActivity;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.LocationService;
import com.briveno.android.util.SubscriptionUtils;

import java.io.IOException;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class CustomerJourneyFirstActivity extends AppCompatActivity {
    private ActivityCustomerJourneyFirstBinding binding;
    private LocationService locationHelper;
    private CompositeSubscription subscriptions;
    /**
     * Request code for the sign-in screen; onActivityResult only advances when this code comes
     * back with RESULT_OK.
     */
    private int socialSignInRequestCode = 301;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_journey_first);
        locationHelper = new LocationService(this);
        // Has to exist before loadBootstrap runs below, since every request, retries included, is
        // added to this set.
        subscriptions = new CompositeSubscription();
        binding.loginButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, SocialSignInActivity.class);
            intent.putExtra("buyactivity", false);
            intent.putExtra("home", "home");
            startActivityForResult(intent, socialSignInRequestCode);
        });
        binding.skipButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, LandingPageActivity.class);
            startActivity(intent);
            finish();
        });
        loadBootstrap();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sign-in leaves the user on this screen with both buttons still available.
        if (resultCode == RESULT_OK) {
            if (requestCode == socialSignInRequestCode) {
                Intent intent = new Intent(this, CustomerJourneyFinalActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    public void loadBootstrap() {
        BriveNoApplication application = BriveNoApplication.fromContext(this);
        BootstrapApi api = ApiClient.createRxService(this, BootstrapApi.class);
        subscriptions.add(api.getBootstrap(buildBootstrapRequest())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(bootStrap -> {
                            // The body is saved only when present, so a null body never replaces
                            // a stored one.
                            if (bootStrap.body() != null) {
                                BriveNoApplication.fromContext(this).saveBootstrap(bootStrap.body());
                            }
                            // A non-null currency symbol is taken as the sign of a usable regional
                            // config, and that config is assumed to be present whenever the body
                            // is. Skipping is offered only when the config also allows it.
                            if (bootStrap.body() != null && bootStrap.body().getRegionalConfig().getCurrencySymbol() != null) {
                                if (bootStrap.body().getRegionalConfig().getSkipSignIn()) {
                                    binding.skipButton.setVisibility(View.VISIBLE);
                                } else {
                                    binding.skipButton.setVisibility(View.GONE);
                                }
                            } else {
                                // With no body, or no currency symbol, the user cannot skip
                                // sign-in.
                                binding.skipButton.setVisibility(View.GONE);
                            }
                        },
                        throwable -> {
                            // Only I/O failures get the retry dialog, and only while the activity
                            // is not finishing; any other error leaves the skip button in its
                            // layout state.
                            if (!isFinishing() && throwable instanceof IOException) {
                                DialogUtils.showNetworkError(this, FinishFirstJourneyCallback.create(this), this::loadBootstrap).show();
                            }
                        }));
    }

    private BootStrapDTO buildBootstrapRequest() {
        BootStrapDTO dto = new BootStrapDTO();
        dto.setPostalMenus(true);
        dto.setTimeZone("" + DateTimeZone.forTimeZone(TimeZone.getDefault()));
        // When no location is available, the coordinates already stored in the static fields are
        // sent unchanged.
        if (locationHelper.isCanGetLocation()) {
            // These static fields are shared: CustomerJourneyFinalActivity sends them in its own
            // bootstrap request without refreshing them.
            BriveNoApplication.originLat = locationHelper.getLatitude();
            BriveNoApplication.originLng = locationHelper.getLongitude();
        }
        dto.setLat(BriveNoApplication.originLat);
        dto.setLon(BriveNoApplication.originLng);
        return dto;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the subscriptions here stops a late bootstrap response from touching the
        // binding after destruction.
        SubscriptionUtils.unsubscribe(subscriptions);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context goes through LocaleUtils.applyDeviceLocale and then the Calligraphy
        // wrapper before it is attached.
        newBase = LocaleUtils.applyDeviceLocale(newBase);
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
