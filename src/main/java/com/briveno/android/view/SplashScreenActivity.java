/*
 * Splash screen that picks a splash image by country, then routes the user on once a location
 * attempt ends or is skipped. startLocationFlow checks Play Services and the location providers,
 * then connects a location client; onConnected either requests permission or asks for a single
 * high-accuracy fix and arms a 4.5 second timeout on the shared handler. A received fix goes
 * through navigateToNextScreen, while a null fix, a suspended connection, a refused permission,
 * the timeout or a declined location dialog go through navigateWithoutLocation. Both routes choose
 * the landing page, the user confirmation screen, the language dialog or the first
 * customer-journey screen from the signed-in user and the stored language.
 */
package com.briveno.android.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.briveno.android.R;
import com.briveno.android.databinding.SplashScreenBinding;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.viewmodel.SplashPresenter;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.signinandlogin.ConfirmUserActivity;
import com.briveno.android.util.LocaleUtils;

import java.util.TimeZone;

import org.joda.time.DateTimeZone;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplashScreenActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback, LocationListener {
    /**
     * handler and timeoutRunnable together form the fallback timer; timeoutRunnable stays null
     * until onConnected or a granted permission arms it.
     */
    private Handler handler;
    private Runnable timeoutRunnable;
    /**
     * Built only in startLocationFlow when a provider is on; onConnected and the permission result
     * both reuse it.
     */
    protected LocationRequest locationRequest;

    /**
     * Each startLocationFlow call that finds a provider on builds a new client and replaces this
     * reference; onStop disconnects whatever client is held.
     */
    protected GoogleApiClient googleApiClient;
    private SplashPresenter viewModel;

    @Override
    public void onResult(Result result) {
        // The cast is unconditional, so only LocationSettingsResult instances may be delivered to
        // this callback.
        handleLocationSettingsResult((LocationSettingsResult) result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SplashScreenBinding binding = (SplashScreenBinding) DataBindingUtil.setContentView(this, R.layout.splashscreen_activity);
        // The presenter gets this activity; navigateToNextScreen later uses it to show the
        // language dialog.
        viewModel = new SplashPresenter(this);
        binding.setViewModel(viewModel);
        handler = new Handler();

        // Users in Switzerland (by network, SIM or time zone) get the Swiss splash image
        boolean isSwiz = false;
        // A null TelephonyManager turns both country checks into "CH".equalsIgnoreCase(null),
        // which is false, so then only the default time zone id can select the Swiss image.
        final TelephonyManager telMgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        if (("CH".equalsIgnoreCase(telMgr != null ? telMgr.getNetworkCountryIso() : null))
                || ("CH".equalsIgnoreCase(telMgr != null ? telMgr.getSimCountryIso() : null))
                || "Europe/Zurich".equals(DateTimeZone.forTimeZone(TimeZone.getDefault()).toString())) {
            isSwiz = true;
        }
        if (isSwiz) {
            binding.splashImage.setImageResource(R.drawable.splash_swiz);
        } else {
            binding.splashImage.setImageResource(R.drawable.splash_screen);
        }
    }

    /**
     * synchronized on this activity; it is re-entered from onRequestPermissionsResult and
     * onActivityResult. The boolean from checkPlayServices is not used here. With neither GPS nor
     * network provider on, only the dialog appears and no client is built.
     */
    public synchronized void startLocationFlow() {
        checkPlayServices();
        if (!isLocationEnabled()) {
            showLocationDisabledDialog();
        } else {
            // Configures exactly one fix: high accuracy, 2000 ms for both interval and fastest
            // interval, and setNumUpdates(1) so updates stop after the first location.
            locationRequest = new LocationRequest();
            locationRequest.setInterval(2000);
            locationRequest.setFastestInterval(2 * 1000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setNumUpdates(1);
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            // connect() returns at once; the flow continues in onConnected or onConnectionFailed.
            googleApiClient.connect();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes a pending timeout so it cannot navigate after the activity is gone.
        handler.removeCallbacks(timeoutRunnable);
        super.onDestroy();
    }

    /**
     * Success and unavailable settings navigate straight on; resolution required opens the system
     * dialog with request code 100 and navigates anyway if it cannot be sent. Any other status
     * code does nothing. onActivityResult reacts only to 1001, so the result of the
     * request-code-100 resolution triggers no further step.
     */
    public void handleLocationSettingsResult(LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                SplashScreenActivity.this.navigateToNextScreen();
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    status.startResolutionForResult(SplashScreenActivity.this, 100);
                } catch (IntentSender.SendIntentException e) {
                    SplashScreenActivity.this.navigateToNextScreen();
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                SplashScreenActivity.this.navigateToNextScreen();
                break;
        }
    }

    /**
     * Routing order: a signed-in user with a validated phone goes to the landing page with type
     * "First". A signed-in user without one goes to ConfirmUserActivity. With no user and an empty
     * language, the language dialog shows and the splash stays; the dialog calls this again once a
     * language is stored. Otherwise the customer journey starts. NEW_TASK|CLEAR_TASK empties the
     * back stack, so Back cannot return here.
     */
    public void navigateToNextScreen() {
        if (UserSingleton.getInstance().getUser() != null) {
            if (UserSingleton.getInstance().getUser().getPhoneValidated()) {
                Intent intent = new Intent(SplashScreenActivity.this,
                        LandingPageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "First");
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                Intent intent = new Intent(SplashScreenActivity.this,
                        ConfirmUserActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                startActivity(intent);
            }
        } else {
            // Only an empty string counts as no language; getUserLanguage returning null would
            // throw here.
            if (BriveNoApplication.fromContext(this).getUserLanguage().equals("")) {
                viewModel.showLanguageDialog();
            } else {
                Intent intent = new Intent(SplashScreenActivity.this, CustomerJourneyFirstActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                startActivity(intent);
                // Only this branch calls finish(); the other two rely on the CLEAR_TASK flag to
                // remove the splash.
                finish();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // googleApiClient stays null until startLocationFlow finds a provider on, hence the check;
        // onStart does not reconnect it.
        if (googleApiClient != null) googleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Both branches cancel the timeout first, so the fallback cannot route a second time after
        // this callback has.
        if (location != null) {
            handler.removeCallbacks(timeoutRunnable);
            handleLocation(location);
        } else {
            handler.removeCallbacks(timeoutRunnable);
            navigateWithoutLocation();
        }
    }

    /**
     * Fallback route when no fix is used. Only the GPS provider is checked, unlike
     * isLocationEnabled which also accepts network. With GPS on, it routes like
     * navigateToNextScreen, but the landing-page and confirmation intents carry no flags and no
     * "type" extra, and each launched screen is followed by finish(). With GPS off, or no
     * LocationManager, it opens the GPS chooser instead.
     */
    private void navigateWithoutLocation() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            if (UserSingleton.getInstance().getUser() != null) {
                if (UserSingleton.getInstance().getUser().getPhoneValidated()) {
                    Intent intent = new Intent(SplashScreenActivity.this,
                            LandingPageActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(SplashScreenActivity.this,
                            ConfirmUserActivity.class);
                    startActivity(intent);
                    finish();
                }
            } else {
                if (BriveNoApplication.fromContext(this).getUserLanguage().equals("")) {
                    viewModel.showLanguageDialog();
                } else {
                    Intent intent = new Intent(SplashScreenActivity.this, CustomerJourneyFirstActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    startActivity(intent);
                    finish();
                }
            }
        } else {
            // The splash is not finished here, so Back from the chooser returns to it.
            startActivity(new Intent(SplashScreenActivity.this, GPSActivateOrLocationChooserActivity.class));
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Permission counts as held if either fine or coarse is granted; otherwise only fine is
        // requested, with code 1, and onRequestPermissionsResult carries on.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true);
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
            // Armed after the request: a fix within 4500 ms cancels it in onLocationChanged, while
            // no fix by then runs navigateWithoutLocation. For example, a fix at 3 s routes
            // through navigateToNextScreen, and none by 4.5 s routes through the fallback.
            createTimeoutRunnable();
            handler.postDelayed(timeoutRunnable, 4500);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {

            // Code 1 matches the request in onConnected. Only the first result is read, which is
            // fine location because that is the only permission requested. An empty array, as when
            // the prompt is interrupted, counts as a denial.
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        // A still-connected client resumes the same request and timeout; otherwise
                        // startLocationFlow builds and connects a new client.
                        if (googleApiClient != null && googleApiClient.isConnected()) {
                            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
                            createTimeoutRunnable();
                            handler.postDelayed(timeoutRunnable, 4500);
                        } else {
                            startLocationFlow();
                        }
                    } catch (SecurityException e) {
                        // requestLocationUpdates can throw SecurityException when permission is
                        // missing; this branch only shows a toast and does not navigate.
                        Toast.makeText(this, "SecurityException:\n" + e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    navigateWithoutLocation();
                }
                return;
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Suspension cancels the timeout and then takes the no-location route.
        handler.removeCallbacks(timeoutRunnable);
        navigateWithoutLocation();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Shows the failure text only; no navigation follows from this callback.
        Toast.makeText(this, "onConnectionFailed: \n" + connectionResult.toString(), Toast.LENGTH_LONG).show();
    }

    private void handleLocation(Location location) {
        navigateToNextScreen();
    }

    private boolean isLocationEnabled() {
        // Returns true if either the GPS or the network provider is on. Unlike
        // navigateWithoutLocation, it does not check the service for null.
        LocationManager locationManager = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Returns true only when Play Services is available. A user-resolvable error shows the Play
     * Services dialog with request code 9000, any other error finishes the activity, and both
     * failure cases return false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int result = apiAvailability.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(result)) {
                apiAvailability.getErrorDialog(this, result, 9000).show();
            } else {
                finish();
            }

            return false;
        }

        return true;
    }

    private void showLocationDisabledDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The positive button opens the system location settings with request code 1001, which
        // onActivityResult uses to restart the flow; the negative button takes the no-location
        // route.
        builder.setTitle("Device location off!")
                .setMessage("Switch on your device location to improve your food ordering experience")
                .setPositiveButton("ENABLE LOCATION",
                        (dialog, id) -> startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1001))
                .setNegativeButton("No, THANKS!", (dialog, which) -> navigateWithoutLocation());
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the settings screen restarts the flow, then clears a timeout left
        // from an earlier attempt; a new timeout is only armed later in onConnected.
        if (requestCode == 1001) {
            startLocationFlow();
            handler.removeCallbacks(timeoutRunnable);
        }
    }

    private void createTimeoutRunnable() {
        // A new Runnable each time, so a pending one must be removed before re-arming, or the
        // older one stays posted with no reference left to cancel it.
        timeoutRunnable = () -> navigateWithoutLocation();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied first, then Calligraphy wraps the localized context.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }
}
