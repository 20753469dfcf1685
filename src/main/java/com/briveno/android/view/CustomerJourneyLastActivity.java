/*
 * Runs the last onboarding step, where the user can enter a referral code, sees the reward for the
 * current location and then moves on. onCreate first makes sure a shared origin coordinate is
 * known, taking it from LocationService or sending the user to the device location settings, and
 * only then fetches the reward. The apply button validates the code, and done and skip both submit
 * the field and route to the next screen. Each network call runs on the application's scheduler,
 * reports back on the main thread and is wrapped by the single progress dialog held in a field.
 */
package com.briveno.android.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.briveno.android.R;
import com.briveno.android.api.DeliveryChargeApi;
import com.briveno.android.api.ProfileApi;
import com.briveno.android.databinding.ActivityCustomerJourneyLastBinding;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.homePagesView.HomeActivity;
import com.briveno.android.model.User;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.LocationService;
import com.briveno.android.util.SubscriptionUtils;

import java.util.TimeZone;

import org.joda.time.DateTimeZone;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class CustomerJourneyLastActivity extends AppCompatActivity {

    /**
     * Holds only the submit call from submitUserDetails, so a repeat submit or onDestroy can
     * cancel it; the validation and reward calls are not stored here.
     */
    private Subscription subscription;
    private ActivityCustomerJourneyLastBinding binding;
    private LocationService locationHelper;
    /**
     * Taken from the "activity" extra and stays false when the intent has no extras; navigateNext
     * uses it to pick one of its two routing branches.
     */
    private boolean fromActivity;
    private String currencySymbol;
    /**
     * Replaced by every showProgress call, so hideProgress can dismiss only the most recent
     * dialog.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_journey_last);
        Bundle bundle = getIntent().getExtras();
        locationHelper = new LocationService(this);

        if (bundle != null) {
            fromActivity = bundle.getBoolean("activity");
        }

        // Zero in both shared coordinates means no origin is known yet, so a location lookup comes
        // before any reward request; otherwise the stored origin is reused.
        if (BriveNoApplication.originLng.doubleValue() == 0 && BriveNoApplication.originLat.doubleValue() == 0) {
            checkLocation();
        } else {
            loadReferralBonus();
        }

        // Only reveals the code entry area; nothing is sent until apply is pressed.
        binding.haveButton.setOnClickListener(v -> binding.applyView.setVisibility(View.VISIBLE));

        binding.applyButton.setOnClickListener(view -> {
            // An empty field does nothing, but text of only spaces passes this check and is
            // trimmed to an empty code in verifyReferralCode.
            if (!binding.referralCodeEdit.getText().toString().equals("")) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                verifyReferralCode();
            }
        });

        // Done and skip run the same submit, so skipping with a code already typed still sends
        // that code.
        binding.doneButton.setOnClickListener(view -> submitUserDetails());

        binding.skipButton.setOnClickListener(view -> submitUserDetails());

        // The reward request may already be running, but its result is delivered on the main
        // thread only after onCreate returns, so the symbol is set before the reward text uses it.
        currencySymbol = BriveNoApplication.fromContext(this).getBootstrap().getRegionalConfig().getCurrencySymbol();

        binding.rupee1Text.setText(currencySymbol);
        binding.rupee2Text.setText(currencySymbol);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending submit is cancelled and location updates stop; the validation and reward
        // calls are not held in a field and are not cancelled here.
        SubscriptionUtils.unsubscribe(subscription);
        locationHelper.stopUpdates();
    }

    /**
     * Sends the trimmed code to the profile service. A 200 reply shows the reward panel with the
     * current user's first name and the referrer's name; any other status shows the text of the
     * "Failure" header; a transport error only closes the progress dialog.
     */
    private void verifyReferralCode() {
        showProgress();
        BriveNoApplication fromContext = BriveNoApplication.fromContext(this);
        ApiClient.createRxService(this, ProfileApi.class)
                .validateReferrer(binding.referralCodeEdit.getText().toString().trim())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(fromContext.getScheduler())
                .subscribe(response -> {
                    hideProgress();
                    if (response.code() == 200) {
                        binding.proceedView.setVisibility(View.VISIBLE);
                        binding.applyView.setVisibility(View.VISIBLE);
                        binding.errorView.setVisibility(View.GONE);
                        binding.usernameText.setText(UserSingleton.getInstance().getUser().getFirstName() + "\n" + "earns");
                        binding.referrerNameText.setText(response.body().getName() + "\n" + "earns");
                    } else {
                        binding.proceedView.setVisibility(View.GONE);
                        binding.applyView.setVisibility(View.VISIBLE);
                        binding.errorView.setVisibility(View.VISIBLE);
                        binding.errorText.setText(response.headers().get("Failure"));
                    }
                }, e -> hideProgress());
    }

    /**
     * A usable fix becomes the shared origin and the reward is loaded at once; otherwise the
     * settings prompt is shown, and onActivityResult calls this method again when the user comes
     * back.
     */
    private void checkLocation() {
        if (locationHelper.isCanGetLocation()) {
            BriveNoApplication.originLat = locationHelper.getLatitude();
            BriveNoApplication.originLng = locationHelper.getLongitude();
            loadReferralBonus();
        } else {
            showGpsDialog();
        }
    }

    private void loadReferralBonus() {
        // Both coordinates must be non-zero, so a fix with either coordinate exactly zero loads no
        // reward and the reward texts keep their layout values.
        if (BriveNoApplication.originLng.doubleValue() != 0 && BriveNoApplication.originLat.doubleValue() != 0) {
            showProgress();
            BriveNoApplication fromContext = BriveNoApplication.fromContext(this);
            ApiClient.createRxService(this, DeliveryChargeApi.class)
                    .getReferralRewards(BriveNoApplication.originLat, BriveNoApplication.originLng)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(fromContext.getScheduler())
                    .subscribe(money -> {
                        // The amount is rounded to the nearest whole number, so 49.5 shows as 50
                        // and 49.4 as 49.
                        binding.referralRewardText.setText("Use the referral code and earn " + currencySymbol + Math.round(money.getAmount()) + " each!");
                        binding.referralAText.setText(Math.round(money.getAmount()) + " ");
                        binding.referralBText.setText(Math.round(money.getAmount()) + " ");
                        hideProgress();
                    }, e -> hideProgress());
        }
    }

    /**
     * The typed code and the ushered flag are written to the shared user before the request, so
     * they stay in memory even when the request fails. The request sends the raw field text,
     * LocationService's longitude and then latitude, and the device time zone id as Joda-Time
     * formats it.
     */
    private void submitUserDetails() {
        showProgress();
        User user = UserSingleton.getInstance().getUser();
        user.setReferrerCode(binding.referralCodeEdit.getText().toString());
        user.setUshered(true);

        // Cancels an earlier submit still in flight, so pressing done and skip in quick succession
        // leaves only one active request.
        SubscriptionUtils.unsubscribe(subscription);
        BriveNoApplication fromContext = BriveNoApplication.fromContext(this);
        subscription = ApiClient.createRxService(this, ProfileApi.class)
                .useReferrerCode("" + binding.referralCodeEdit.getText(), locationHelper.getLongitude(), locationHelper.getLatitude(), "" + DateTimeZone.forTimeZone(TimeZone.getDefault()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(fromContext.getScheduler())
                .subscribe(result -> {
                    hideProgress();
                    navigateNext();
                    finish();
                }, e -> hideProgress());
    }

    /**
     * With the "activity" flag set, the regional config chooses the communication preference
     * screen with type "land" or else the landing page. Without the flag it goes to the chef bonus
     * screen when that bonus is active, then to communication preferences with type "home", and
     * otherwise to HomeActivity's dashboard view. Every branch clears the activities above the
     * target.
     */
    private void navigateNext() {
        if (fromActivity) {
            if (BriveNoApplication.fromContext(this).getBootstrap().getRegionalConfig().getShowCommunicationPreference()) {
                Intent intent = new Intent(this, CommunicationActivity.class);
                intent.putExtra("type", "land");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, LandingPageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        } else {
            if (BriveNoApplication.fromContext(this).getBootstrap().getRegionalConfig().getChefBonusConfig().isActive()) {
                Intent intent = new Intent(this, ChefBonusActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                if (BriveNoApplication.fromContext(this).getBootstrap().getRegionalConfig().getShowCommunicationPreference()) {
                    Intent intent = new Intent(this, CommunicationActivity.class);
                    intent.putExtra("type", "home");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, HomeActivity.class);
                    intent.putExtra("viewtype", "DASHBOARD");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    private void showProgress() {
        progressDialog = ProgressDialog.show(this, "",
                getResources().getString(R.string.please_wait_a_moment), true);
    }

    private void hideProgress() {
        // Guards against a result that arrives when no dialog was ever shown or the last one is
        // already gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    private void showGpsDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(CustomerJourneyLastActivity.this);
        alertDialog.setTitle("GPS Not Enabled");
        alertDialog.setMessage("Do you wants to turn On GPS");
        alertDialog.setPositiveButton(getResources().getString(R.string.single_yes), (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Request code 1001 is matched in onActivityResult, so the location check runs again
            // when settings returns, whatever the result.
            startActivityForResult(intent, 1001);
        });
        // Declining leaves the origin unknown, so no reward is loaded and the screen stays as it
        // is.
        alertDialog.setNegativeButton(getResources().getString(R.string.no), (dialog, which) -> dialog.cancel());
        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            checkLocation();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the device locale first and then Calligraphy's font wrapping before the activity
        // uses the context.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }
}
