/*
 * Screen for setting a new password, with two fields, a submit button and a network call that
 * sends the password. Submit runs validate, and only a passing form calls resetPassword.
 * resetPassword shows a progress dialog, posts the trimmed password as plain text through
 * AuthApi.changePassword, and acts on the response code. The CompositeSubscription created in
 * onCreate holds each call, so onDestroy can cancel it before dismissing the dialog. Text watchers
 * on both fields clear errors and enlarge the text once something is typed.
 */
package com.briveno.android.signinandlogin;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;

import com.briveno.android.R;
import com.briveno.android.api.AuthApi;
import com.briveno.android.databinding.ResetPasswordBinding;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.LocaleUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ResetPasswordActivity extends AppCompatActivity {

    private ResetPasswordBinding binding;
    /**
     * Created in onCreate. Each reset attempt adds its subscription here, including retries
     * started from the network-error dialog.
     */
    private CompositeSubscription subscriptions;
    /**
     * Replaced on every showProgressDialog call, so hideProgressDialog can reach only the latest
     * dialog.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);

        subscriptions = new CompositeSubscription();

        binding.submitButton.setOnClickListener(view -> {
            if (validate()) {
                resetPassword();
            }
        });

        binding.backImage.setOnClickListener(view -> finish());


        binding.confirmPasswordInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule as the password watcher below: non-empty text clears the error and
                // uses 20sp, and an empty field returns to 13sp.
                if (charSequence.toString().length() > 0) {
                    binding.confirmPasswordLayout.setErrorEnabled(false);
                    binding.confirmPasswordInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                } else {
                    binding.confirmPasswordInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.passwordInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length() > 0) {
                    binding.passwordLayout.setErrorEnabled(false);
                    binding.passwordInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                } else {
                    binding.passwordInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Stops at the first failing rule, in this order: password empty, password under 8 characters,
     * confirmation empty, mismatch. For example, "abc" with an empty confirmation reports only the
     * length rule. The length message appears on the confirmation layout while focus goes to the
     * password field.
     */
    private boolean validate() {
        boolean valid = true;

        if (binding.passwordInput.getText().toString().equals("")) {
            valid = false;
            binding.passwordLayout.setError(getResources().getString(R.string.error_field_required));
            binding.passwordLayout.setErrorEnabled(true);
            binding.passwordInput.requestFocus();
        } else if(binding.passwordInput.getText().toString().length()<8){
            valid=false;
            binding.confirmPasswordLayout.setError(getResources().getString(R.string.password_must_have_atleast_8_characters));
            binding.passwordInput.requestFocus();
        }else if (binding.confirmPasswordInput.getText().toString().equals("")) {
            valid = false;
            binding.confirmPasswordLayout.setError(getResources().getString(R.string.error_field_required));
            binding.confirmPasswordLayout.setErrorEnabled(true);
            binding.confirmPasswordInput.requestFocus();
        } else if (!binding.passwordInput.getText().toString().equals(binding
                .confirmPasswordInput.getText().toString())) {
            valid = false;
            binding.confirmPasswordInput.setError(getResources().getString(R.string.confirm_password_is_wrong));
            binding.confirmPasswordInput.requestFocus();
        }
        return valid;
    }

    private void resetPassword() {
        showProgressDialog();
        // The password is trimmed before sending, but validate compared the untrimmed texts. So
        // "password1 " typed in both fields passes, and "password1" is sent.
        RequestBody resetPassword = RequestBody.create(MediaType.parse("text/plain"), binding.passwordInput
                .getText().toString().trim());

        AuthApi apiService = ApiClient.createRxService(this, AuthApi.class);

        // observeOn(mainThread) runs both callbacks on the UI thread, where the dialog and finish
        // calls belong; subscribeOn(io) runs the request away from it.
        subscriptions.add(apiService
                .changePassword(resetPassword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    hideProgressDialog();
                    // 200 returns RESULT_OK to the caller. 400 calls finishAffinity, closing this
                    // activity and those below it in the task. Any other code only hides the
                    // dialog and leaves the screen open.
                    if (response.code() == 200) {
                        setResult(RESULT_OK, new Intent());
                        finish();
                    } else if (response.code() == 400) {
                        finishAffinity();
                    }
                }, e -> {
                    hideProgressDialog();
                    // Only an IOException brings up the network dialog, with one action exiting
                    // the process and one calling resetPassword again. Other errors only hide the
                    // progress dialog.
                    if (e instanceof IOException) {
                        DialogUtils.showNetworkError(this, () -> System.exit(0), () -> resetPassword()).show();
                    }
                }));

    }

    public void showProgressDialog() {
        progressDialog = ProgressDialog.show(this,
                "",
                getResources().getString(R.string.please_wait_a_moment), true);
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing first stops the callbacks, which would otherwise use the binding and
        // dialog of a destroyed screen.
        subscriptions.unsubscribe();
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }
}
