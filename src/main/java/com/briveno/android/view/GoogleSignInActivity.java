/*
 * Activity that builds a Google sign-in client in onCreate and offers a sign-out helper through
 * the protected googleApiClient field and signOutGoogle. The client is auto-managed against this
 * activity, so its connection follows the activity's lifecycle, and a connection failure only
 * shows a short toast. The activity context is wrapped with the device locale first and
 * Calligraphy font handling second.
 */
package com.briveno.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.briveno.android.R;
import com.briveno.android.util.LocaleUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

@SuppressLint("Registered")
public class GoogleSignInActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    protected GoogleApiClient googleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupGoogleSignIn();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(this, "GooglePlace Play Services error.", Toast.LENGTH_SHORT).show();
    }

    private void setupGoogleSignIn() {
        // Asks for a server auth code for the web client id taken from resources, with
        // forceCodeForRefreshToken set to false, plus the user's email.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(getString(R.string.default_web_client_id), false)
                .requestEmail()
                .build();
        // enableAutoManage connects and disconnects the client with this activity's lifecycle and
        // routes failures to onConnectionFailed here.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /**
     * Needs onCreate to have run, because googleApiClient is only built in setupGoogleSignIn.
     */
    protected void signOutGoogle() {
        // The callback body is empty, so callers get no signal of whether sign-out succeeded.
        Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(status -> {

        });
    }

    @Override
    protected void attachBaseContext(Context baseContext) {
        // The locale is applied before Calligraphy wraps the context, so font wrapping sits on top
        // of the localized context.
        Context newBase = LocaleUtils.applyDeviceLocale(baseContext);
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}
