/*
 * Sign-in screen offering Google, Facebook and phone options. It extends GoogleSignInActivity,
 * which supplies googleApiClient and signOutGoogle. A successful Google or Facebook sign-in passes
 * a server auth code or access token to SocialSignInPresenter.signInWithSocial.
 * handleLoginResult(true) then routes the saved user onward, or to ConfirmUserActivity when the
 * phone is not validated. Intent extras decide where a validated user goes: back to a buying
 * caller, back or to the landing page when coming from home, or to the landing page otherwise.
 * When started with a "fromregister" response, only the providers it lists are shown.
 */
package com.briveno.android.signinandlogin;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.briveno.android.R;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.ActivitySocialSignInBinding;
import com.briveno.android.model.EmailIsExistResponse;
import com.briveno.android.model.User;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.SubscriptionUtils;
import com.briveno.android.view.GoogleSignInActivity;
import com.briveno.android.view.LandingPageActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SocialSignInActivity extends GoogleSignInActivity {

    /**
     * Both stay false without extras. fromBuyActivity comes from a boolean extra; fromHome becomes
     * true when any "home" string extra is present.
     */
    private boolean fromBuyActivity, fromHome;
    public LoginButton facebookLoginButton;
    public ActivitySocialSignInBinding binding;
    private CallbackManager callbackManager;
    private SocialSignInPresenter viewModel;
    private ProgressDialog progressDialog;
    /**
     * Copied from the "token" extra only on the "fromregister" path.
     */
    public String token = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initializes the Facebook SDK before the layout inflates its LoginButton.
        FacebookSdk.sdkInitialize(getApplicationContext());


        binding =
                DataBindingUtil.setContentView(this, R.layout.activity_social_sign_in);
        facebookLoginButton = binding.loginButton;


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromBuyActivity = bundle.getBoolean("buyactivity");
            if (bundle.getString("home") != null) {
                fromHome = true;
            }

            // This path hides all four sign-in views, then shows again those tied to the listed
            // providers. Facebook shows both phoneSignIn and loginButton, phone shows
            // linearLayout14, and Google shows googleSignIn.
            if (bundle.get("fromregister") != null) {
                token = bundle.getString("token");
                EmailIsExistResponse response = (EmailIsExistResponse) bundle.get("fromregister");


                binding.googleSignIn.setVisibility(View.INVISIBLE);
                binding.linearLayout14.setVisibility(View.INVISIBLE);
                binding.phoneSignIn.setVisibility(View.INVISIBLE);
                binding.loginButton.setVisibility(View.INVISIBLE);

                assert response != null;
                for (String providerList : response.getProviders()) {
                    if (providerList.equals("LOGIN_WITH_GOOGLE")) {
                        binding.googleSignIn.setVisibility(View.VISIBLE);
                    }

                    if (providerList.equals("LOGIN_WITH_FACEBOOK")) {
                        binding.phoneSignIn.setVisibility(View.VISIBLE);
                        binding.loginButton.setVisibility(View.VISIBLE);
                    }

                    if (providerList.equals("LOGIN_WITH_PHONE")) {
                        binding.linearLayout14.setVisibility(View.VISIBLE);
                    }

                    // The toast sits inside the loop, so it appears once per listed provider. An
                    // empty list shows no option and no toast.
                    Toast.makeText(SocialSignInActivity.this,
                            getResources().getString(R.string.entered_email_id_is_already_in_use_please_login_to_validate),
                            Toast.LENGTH_LONG).show();
                }

            }

        }

        // Runs before the presenter is created. Its callback reads viewModel only when a Facebook
        // login completes, and by then onCreate has set it.
        setupFacebookLogin();

        viewModel = new SocialSignInPresenter(this);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onDestroy() {
        SubscriptionUtils.unsubscribe(viewModel.subscriptions);
        super.onDestroy();
    }

    /**
     * A request 9001 result with data goes to handleGoogleSignInResult. An OK result for 5001,
     * which handleLoginResult starts, calls handleLoginResult(true) again. Everything else goes to
     * Facebook's callbackManager, including a 9001 result with null data and a non-OK 5001.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 9001) {
            handleGoogleSignInResult(requestCode, data);
        } else if (requestCode == 5001 && resultCode == RESULT_OK){
            handleLoginResult(true);
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleGoogleSignInResult(int requestCode, Intent data) {
        if (requestCode == 9001) {
            // Dismisses the dialog shown by startGoogleSignIn, whatever the outcome.
            hideProgressDialog();
            GoogleSignInResult googleSignInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (googleSignInResult.isSuccess()) {
                GoogleSignInAccount acct = googleSignInResult.getSignInAccount();
                Answers.getInstance().logLogin(new LoginEvent()
                        .putMethod("google")
                        .putSuccess(true));
                assert acct != null;
                // The account's server auth code is what gets passed. The assert does not stop a
                // null account at runtime unless assertions are enabled.
                viewModel.signInWithSocial("google", acct.getServerAuthCode());
            } else {
                Answers.getInstance().logLogin(new LoginEvent()
                        .putMethod("google")
                        .putSuccess(false));
                // handleLoginResult(false) does nothing, so a failed Google sign-in only logs the
                // event and leaves the screen as it is.
                handleLoginResult(false);
            }
        }
    }

    public void logout() {
        signOutGoogle();
    }

    public void startGoogleSignIn() {
        showProgressDialog();
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(signInIntent, 9001);
    }

    public void setupFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();
        // Asks only for the public profile and email permissions.
        facebookLoginButton.setReadPermissions("public_profile", "email");

        facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                // onSuccess logs a login, then passes the access token string. onCancel shows the
                // failure toast without logging, while onError does both.
                AccessToken accessToken = loginResult.getAccessToken();
                Answers.getInstance().logLogin(new LoginEvent()
                        .putMethod("facebook")
                        .putSuccess(true));
                viewModel.signInWithSocial("facebook", accessToken.getToken());
            }


            @Override
            public void onCancel() {
                Toast.makeText(SocialSignInActivity.this,
                        getResources().getString(R.string.authentication_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException error) {
                Answers.getInstance().logLogin(new LoginEvent()
                        .putMethod("Facebook")
                        .putSuccess(false));
                Toast.makeText(SocialSignInActivity.this,
                        getResources().getString(R.string.authentication_failed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Does nothing when valid is false. Otherwise it reloads the saved user and applies their
     * language before routing. For example, a validated user from home who is ushered gets
     * LandingPageActivity with type "First", and finishAffinity closes this activity and those
     * below it. One who is not ushered returns RESULT_OK to the caller.
     */
    public void handleLoginResult(boolean valid) {
        if (valid) {
            User user = BriveNoApplication.fromContext(this).getSavedUser();
            LocaleUtils.updateLocale(this, user.getLangKey());

            if (user.getPhoneValidated()) {
                setAnalyticsUser(user);
                if (fromBuyActivity) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else if (fromHome) {
                    // If our user is ushered then redirect to Landing Page
                    // else return to previous activity
                    if (UserSingleton.getInstance().getUser().getUshered()) {
                        Intent startActivityIntent = new Intent(this, LandingPageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "First");
                        startActivityIntent.putExtras(bundle);
                        startActivity(startActivityIntent);
                        finishAffinity();
                    } else {
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                } else {
                    Intent intent = new Intent(this, LandingPageActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
                    // LandingPageActivity in the task and brings that instance forward.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            } else {
                // Its RESULT_OK under 5001 returns through onActivityResult, which calls this
                // method again and rereads the saved user.
                Intent intent = new Intent(this, ConfirmUserActivity.class);
                startActivityForResult(intent, 5001);

            }
        }
    }

    public void showProgressDialog() {
        progressDialog = ProgressDialog.show(this,
                "",
                getResources().getString(R.string.authenticating), true);
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Sets the user id and email in both Firebase Analytics and Crashlytics. It is only reached
     * for users whose phone is validated.
     */
    private void setAnalyticsUser(User user) {
        if (user != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

            firebaseAnalytics.setUserId(user.getId());
            firebaseAnalytics.setUserProperty("email", user.getEmail());

            Crashlytics.setUserIdentifier(user.getId());
            Crashlytics.setUserEmail(user.getEmail());

        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }
}
