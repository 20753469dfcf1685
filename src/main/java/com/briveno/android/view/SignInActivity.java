/*
 * Signs a user in with email and password. attemptSignIn checks the fields locally, then
 * SignInTask runs one Rx chain: it authenticates, stores the returned tokens, fetches the profile,
 * then saves the user and finishes the activity. On failure the error is shown on the password
 * field. showProgress swaps the form and the spinner for the duration of the request, and
 * onDestroy releases any pending request.
 */
package com.briveno.android.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.briveno.android.R;
import com.briveno.android.api.AuthApi;
import com.briveno.android.api.ProfileApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.User;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.SubscriptionUtils;

import retrofit2.HttpException;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * A login screen that offers login via email/password.
 */
public class SignInActivity extends AppCompatActivity {


    // UI references.
    private AutoCompleteTextView emailField;
    private EditText passwordField;
    private View progressView;
    private View loginFormView;

    /**
     * Created in onCreate; onDestroy unsubscribes it and then sets it to null.
     */
    private SignInTask signInTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        emailField = findViewById(R.id.email);

        passwordField = findViewById(R.id.password);

        ((Button) findViewById(R.id.email_sign_in_button)).setOnClickListener(view -> attemptSignIn());

        loginFormView = findViewById(R.id.login_form);
        progressView = findViewById(R.id.login_progress);


        signInTask = new SignInTask();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops any pending result from reaching the views of
        // a destroyed screen.
        signInTask.unsubscribe();
        signInTask = null;
        super.onDestroy();
    }

    private void attemptSignIn() {
        View focusView = null;

        emailField.setError(null);
        passwordField.setError(null);

        String email = emailField.getText().toString();
        String password = passwordField.getText().toString();

        boolean cancel = false;

        // An empty password passes this check. Only a non-empty password of four characters or
        // fewer is flagged: "abcd" is refused and "abcde" accepted.
        if (!TextUtils.isEmpty(password) && !isPasswordValid(password)) {
            passwordField.setError(getString(R.string.error_invalid_password));
            focusView = passwordField;
            cancel = true;
        }

        // Check for a valid email address.
        if (TextUtils.isEmpty(email)) {
            // The email is checked after the password, so when both are invalid the focus ends up
            // on the email field.
            emailField.setError(getString(R.string.error_field_required));
            focusView = emailField;
            cancel = true;
        } else if (!isEmailValid(email)) {
            emailField.setError(getString(R.string.error_invalid_email));
            focusView = emailField;
            cancel = true;
        }

        if (cancel) {
            // focusView is always set whenever cancel is true, because each branch that sets
            // cancel also assigns it.
            focusView.requestFocus();
        } else {
            showProgress(true);
            signInTask.signIn(email, password);
        }
    }

    private boolean isEmailValid(String email) {

        // The only rule here is that the text contains an "@".
        return email.contains("@");
    }

    private boolean isPasswordValid(String password) {
        return password.length() > 4;
    }

    /**
     * Shows the progress UI and hides the login form.
     */
    private void showProgress(final boolean show) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Visibility is set both before the fade and again when it ends, so each view finishes
            // fully shown or fully gone.
            loginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            loginFormView.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    loginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            progressView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    progressView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
    }


    private class SignInTask {

        /**
         * Holds the sign-in subscription so that unsubscribe can cancel it in one call.
         */
        private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

        public void signIn(String username, String password) {
            AuthApi authApi = ApiClient.createService(SignInActivity.this, AuthApi.class);
            ProfileApi profileApi = ApiClient.createRxService(SignInActivity.this, ProfileApi.class);

            subscriptions.add(
                    authApi.authenticate(new AuthApi.Credentials(username, password))
                            .flatMap((com.google.gson.JsonObject jsonObject) -> {
                                // The tokens are stored before the profile request is made in the
                                // same chain.
                                ApiClient.saveTokens(SignInActivity.this, jsonObject);
                                return profileApi.getProfile();
                            })
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe((User user) -> {
                                        // Runs on the main thread because of observeOn. The user
                                        // is persisted, then put in UserSingleton, before the
                                        // activity finishes.
                                        showProgress(false);
                                        BriveNoApplication.fromContext(SignInActivity.this).saveUser(user);
                                        UserSingleton.getInstance().setUser(user, user.getActivated(), user.getId());
                                        finish();
                                    },
                                    error -> {
                                        showProgress(false);
                                        // A 401 response shows the incorrect-password message. Any
                                        // other failure shows the error's own message, which may
                                        // be null.
                                        if ((error instanceof HttpException) && ((HttpException) error).code() == 401) {
                                            passwordField.setError(getString(R.string.error_incorrect_password));
                                            passwordField.requestFocus();
                                        } else {
                                            passwordField.setError(error.getMessage());
                                            passwordField.requestFocus();
                                        }
                                    }));
        }

        void unsubscribe() {
            SubscriptionUtils.unsubscribe(subscriptions);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }
}
