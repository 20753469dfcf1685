/*
 * Handles sign-in by phone number for SigninWithPhoneActivity. onNextClick checks the number field
 * and requests a verification token. Depending on the server's next step, it then either starts
 * SMS verification and opens VerifyPhoneNumberActivity with type "mobile" and blank names, or
 * opens LoginWithPhoneActivity. When the activity holds a token, it is forwarded to the login
 * screen as "previoustoken". Requests run on the io scheduler with callbacks on the main thread,
 * are tracked in the shared CompositeSubscription, and are wrapped by the one progress dialog
 * field. The context must be SigninWithPhoneActivity, because it is cast to that class to reach
 * the binding and token.
 */
package com.briveno.android.signinandlogin;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.briveno.android.R;
import com.briveno.android.api.AuthApi;
import com.briveno.android.model.PhoneVerificationResponseDto;
import com.briveno.android.util.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PhoneSignInPresenter {
    /**
     * Public so the activity can unsubscribe all pending requests at once.
     */
    public CompositeSubscription subscriptions;
    private Context context;
    private ProgressDialog progressDialog;

    public PhoneSignInPresenter(Context context) {
        this.context=context;
        subscriptions = new CompositeSubscription();
    }
    /**
     * The error is cleared as soon as the field holds any text; emptying the field does not set
     * the error again.
     */
    public void onTextChanged(CharSequence cs, int start, int before, int count){
        if (cs.toString().length() > 0) {
            ((SigninWithPhoneActivity)context).binding.mobileView.setErrorEnabled(false);
        }
    }

    /**
     * The keyboard is hidden first, using the window token of the clicked view, so the error or
     * progress dialog is not covered.
     */
    public void onNextClick(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Only an exactly empty string is rejected; text made only of spaces passes and is sent to
        // the server.
        if (((SigninWithPhoneActivity)context).binding.editText2.getText().toString().equals("")) {
            ((SigninWithPhoneActivity)context).binding.mobileView.setError(context.getResources().getString(R.string.error_field_required));
            ((SigninWithPhoneActivity)context).binding.editText2.requestFocus();
        } else {
            // The picker's selected country name code is sent as the country code, and the `+ ""`
            // turns the Editable into a String.
            verifyPhoneNumber(((SigninWithPhoneActivity)context).binding.countryCodePicker.getSelectedCountryNameCode(), ((SigninWithPhoneActivity)context).binding.editText2.getText() + "");
        }
    }

    private void verifyPhoneNumber(String countryCode, String mobileNumber) {

        // Progress is shown before the request and hidden in both callbacks.
        showProgress();
        final AuthApi authApi = ApiClient.createService(context, AuthApi.class);
        subscriptions.add(authApi.requestPhoneVerificationToken(countryCode, mobileNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        phoneVerificationResponseDto -> {
                            hideProgress();
                            // Only 200 and 400 get handling. A 400 puts a fixed error text on the
                            // mobile field, and other statuses only hide the progress dialog.
                            if (phoneVerificationResponseDto.code() == 200) {
                                // A nextStep other than START_VERIFICATION or START_LOGIN does
                                // nothing after the progress dialog is hidden.
                                if (phoneVerificationResponseDto.body().getNextStep().equals("START_VERIFICATION")) {
                                    startPhoneVerification(phoneVerificationResponseDto.body());
                                } else if (phoneVerificationResponseDto.body().getNextStep().equals("START_LOGIN")) {

                                    Intent intent = new Intent(context,LoginWithPhoneActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("mobile",phoneVerificationResponseDto.body().getPhone());
                                    bundle.putString("token",phoneVerificationResponseDto.body().getToken());
                                    // The previous token is added only when the activity holds
                                    // one, so the login screen can tell the two cases apart by
                                    // whether the extra exists.
                                    if (((SigninWithPhoneActivity)context).token!=null){
                                        bundle.putString("previoustoken",((SigninWithPhoneActivity)context).token);
                                    }
                                    intent.putExtras(bundle);
                                    ((SigninWithPhoneActivity)context).startActivityForResult(intent, 5001);
                                }
                            }else if (phoneVerificationResponseDto.code()==400){
                                ((SigninWithPhoneActivity)context).binding.mobileView.setError("Invalid Number or Country Code");
                            }
                        },
                        throwable -> {
                            hideProgress();
                            // Failures are logged with the throwable and shown as a generic toast
                            // instead of the throwable's message.
                            Log.e("PhoneSignIn", "Phone verification request failed", throwable);
                            Toast.makeText(context, "Could not reach the server. Please try again.", Toast.LENGTH_LONG).show();
                        }));
    }

    /**
     * Requests an SMS code for the token from the first step. On CHECK_VERIFICATION it opens the
     * verification screen, passing the response DTO, phone and token.
     */
    private void startPhoneVerification(PhoneVerificationResponseDto twoDawaf) {

        showProgress();
        AuthApi authApi = ApiClient.createService(context, AuthApi.class);
        subscriptions.add(authApi.startPhoneVerification(twoDawaf.getToken(), "sms")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        response -> {
                            hideProgress();
                            if (response.code() == 200) {
                                if (response.body().getNextStep().equals("CHECK_VERIFICATION")) {
                                    Bundle bundle = new Bundle();
                                    // Type "mobile" marks the phone-only path; the social path
                                    // passes "social" and the typed names instead.
                                    bundle.putString("type","mobile");
                                    bundle.putSerializable("dto", response.body());
                                    bundle.putString("phone", twoDawaf.getPhone());
                                    bundle.putString("token", twoDawaf.getToken());
                                    // No names are collected on this screen, so empty strings are
                                    // sent for both name extras.
                                    bundle.putString("firstname","");
                                    bundle.putString("lastname","");
                                    Intent intent = new Intent(context, VerifyPhoneNumberActivity.class);
                                    intent.putExtras(bundle);
                                    ((SigninWithPhoneActivity)context).startActivityForResult(intent, 5001);
                                }
                            } else if (response.code() == 400) {
                                // A 400 at this step is only logged as JSON, and the user sees no
                                // message beyond the progress dialog closing.
                                Log.e("BAD", "" + new Gson().toJson(response.body()));
                            }
                        },
                        throwable -> {
                            hideProgress();
                            Log.e("PhoneSignIn", "SMS code request failed", throwable);
                            // A transport failure while sending the code shows its own toast,
                            // separate from the token-request failure.
                            Toast.makeText(context, "Could not send the code. Please try again.", Toast.LENGTH_LONG).show();
                        }));
    }

    /**
     * Each call replaces the dialog field, so a dialog must be hidden before another is shown or
     * the earlier one loses its reference.
     */
    public void showProgress() {
        progressDialog =
                ProgressDialog.show(
                        context,
                        "",
                        context.getResources().getString(R.string.please_wait_a_moment),
                        true);
    }

    /**
     * Safe to call before any dialog exists, or after the current one has already been dismissed.
     */
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

}
