/*
 * Screen where the user enters a phone number, with a country code picker, to have it verified.
 * The continue button checks only that the number field is non-empty, then passes the selected
 * country's name code and the typed number to the presenter. onActivityResult closes this screen
 * with RESULT_OK once a child reports success under request code 5001. It also fills the number
 * field from a Credential returned under request code 1000. A GoogleApiClient for the Credentials
 * API is built in onCreate and auto-managed with this activity's lifecycle; its callbacks only
 * log.
 */
package com.briveno.android.signinandlogin;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.briveno.android.R;
import com.briveno.android.databinding.ActivityConfirmUserBinding;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.SubscriptionUtils;
import com.briveno.android.view.LandingPageActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ConfirmUserActivity extends AppCompatActivity
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    protected static final String TAG = ConfirmUserActivity.class.getSimpleName();
    /**
     * Created in onCreate, and onDestroy reads its subscriptions, so onDestroy relies on onCreate
     * having run.
     */
    private ConfirmUserPresenter viewModel;
    private GoogleApiClient googleApiClient;

    public ActivityConfirmUserBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding =
                DataBindingUtil.setContentView(this, R.layout.activity_confirm_user);


        viewModel = new ConfirmUserPresenter(this);

        binding.setViewModel(viewModel);

        buildGoogleApiClient();


        binding.backButton.setOnClickListener(view -> finish());

        binding.btnContinue.setOnClickListener(view -> {
            if(binding.contactNumberEditText.getText().toString().equals("")){
                binding.contactNumberEditText.setError("Required");
                binding.contactNumberEditText.requestFocus();
            }else{
                // Prepending "" turns the Editable into a String.
                viewModel.verifyPhoneNumber(binding.countryCodePicker.getSelectedCountryNameCode(), "" + binding.contactNumberEditText.getText());
            }
                }
        );


    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful 5001 child result is passed on as RESULT_OK to whoever started this screen,
        // and then this screen closes. Started from the splash there is no caller, so the user
        // goes on to the landing page as a confirmed user does from the splash.
        if (requestCode == 5001 && resultCode == RESULT_OK) {
            if (getCallingActivity() == null) {
                startActivity(new Intent(this, LandingPageActivity.class).putExtra("type", "First"));
            }
            setResult(RESULT_OK, new Intent());
            finish();
        }
        // Checked on its own, not as an else of the 5001 branch. Only an OK result is read, and
        // data is used without a null check, so an OK result must carry the Credential extra. The
        // credential's id becomes the number field's text.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {

                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);

                binding.contactNumberEditText.setText(credential.getId());
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.d(TAG, "GoogleApiClient Connected");
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d(TAG, "GoogleApiClient is suspended with cause code: " + i);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d(TAG, "GoogleApiClient failed to connect: " + connectionResult);
    }

    /**
     * Builds the GoogleApiClient used for the Credentials API.
     */
    private void buildGoogleApiClient() {

        // enableAutoManage ties connecting and disconnecting to this activity's lifecycle and
        // sends failures to onConnectionFailed here. It needs a FragmentActivity, which
        // AppCompatActivity is.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                /*
                 * next OnConnectionFailedListener
                 */
                .enableAutoManage(this, this)
                .addApi(Auth.CREDENTIALS_API)
                .build();
    }

    @Override
    protected void onDestroy() {
        // Drops a verification still in flight, so its result reaches no destroyed screen.
        SubscriptionUtils.unsubscribe(viewModel.subscriptions);
        // Runs after the unsubscribe and before super.onDestroy, while the activity is still
        // alive.
        viewModel.hideProgress();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The device locale is applied to the base context before the Calligraphy wrapper, so the
        // wrapper wraps the localized context.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }
}
