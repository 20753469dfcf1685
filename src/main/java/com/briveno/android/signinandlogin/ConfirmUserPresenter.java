/*
 * Runs the identity check for a returning user by phone. It greets the user held by UserSingleton
 * and asks the auth API for a phone verification token. The server's next step then decides
 * whether an SMS verification starts or LoginWithPhoneActivity opens. Requests run on an io
 * scheduler and deliver results on the main thread, and each one is added to the shared
 * CompositeSubscription so the owner can cancel them together. The context is cast to
 * ConfirmUserActivity throughout, so the presenter only works when built with that activity, whose
 * binding supplies the snackbar root and the name fields.
 */
package com.briveno.android.signinandlogin;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.TypedValue;
import android.view.View;

import com.briveno.android.R;
import com.briveno.android.api.AuthApi;
import com.briveno.android.model.PhoneVerificationResponseDto;
import com.briveno.android.model.User;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.util.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ConfirmUserPresenter {
    /**
     * Holds every request subscription; it is public so the owning activity can reach it and
     * unsubscribe.
     */
    public CompositeSubscription subscriptions;
    private Context context;
    private ProgressDialog progressDialog;
    /**
     * The reference is read from the singleton once, at construction, and getWelcomeMessage reads
     * it later.
     */
    public User user;

    public ConfirmUserPresenter(Context context) {
        this.context=context;
        user = UserSingleton.getInstance().getUser();
        subscriptions = new CompositeSubscription();
    }


    public String getWelcomeMessage(){
        // Joins the localized prefix, the first name and "!" with no separator added, so any space
        // must already be in the string resource.
        return context.getResources().getString(R.string.welcome_back) + user.getFirstName() + "!";
    }

    public void verifyPhoneNumber(String countryCode, String mobileNumber) {
        // The progress dialog is shown before the request, and both the success and the error
        // callback hide it again.
        showProgress();
        final AuthApi authApi = ApiClient.createService(context, AuthApi.class);
        // subscribeOn moves the request to the io scheduler, and observeOn brings the callbacks
        // back to the main thread, so they can touch views and start activities.
        subscriptions.add(authApi.requestPhoneVerificationToken(countryCode, mobileNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        phoneVerificationResponseDto -> {
                            hideProgress();
                            // Only 200 and 400 are handled; any other status just hides the
                            // progress dialog and shows nothing.
                            if (phoneVerificationResponseDto.code() == 200) {
                                // The server's nextStep picks the branch; a value other than the
                                // two checked here leaves the screen as it is.
                                if (phoneVerificationResponseDto.body().getNextStep().equals("START_VERIFICATION")) {
                                    // Chains the second request, which shows its own progress
                                    // dialog after the one above has been hidden.
                                    startPhoneVerification(phoneVerificationResponseDto.body());
                                } else if (phoneVerificationResponseDto.body().getNextStep().equals("START_LOGIN")) {

                                    // The login screen gets the phone and token returned by the
                                    // server, not the values the user typed.
                                    Intent intent = new Intent(context,LoginWithPhoneActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("mobile",phoneVerificationResponseDto.body().getPhone());
                                    bundle.putString("token",phoneVerificationResponseDto.body().getToken());

                                    intent.putExtras(bundle);
                                    ((ConfirmUserActivity)context).startActivityForResult(intent, 5001);
                                }
                            }else if (phoneVerificationResponseDto.code()==400){
                                // A 400 means the server rejected the number or country code, and
                                // the message is shown on the activity's root layout.
                                showSnackbar(context.getResources().getString(R.string.invalid_number_or_country_code),((ConfirmUserActivity)context).binding.rootLayout);
                            }
                        },
                        throwable -> {
                            hideProgress();
                            // Network and parsing failures land here and show the throwable's
                            // localized message.
                            showSnackbar(throwable.getLocalizedMessage(),((ConfirmUserActivity)context).binding.rootLayout);
                        }));
    }

    /**
     * Asks the server to send a code by "sms" for the token from the first step. On
     * CHECK_VERIFICATION it opens VerifyPhoneNumberActivity with type "social", the response DTO,
     * the phone, the token and the typed names.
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
                                    bundle.putString("type","social");
                                    bundle.putSerializable("dto", response.body());
                                    bundle.putString("phone", twoDawaf.getPhone());
                                    bundle.putString("token", twoDawaf.getToken());
                                    // The names are read from the edit texts when the response
                                    // arrives, so they hold whatever the user has typed by then.
                                    bundle.putString("firstname", ((ConfirmUserActivity)context).binding.firstNameEditText.getText().toString());
                                    bundle.putString("lastname", ((ConfirmUserActivity)context).binding.lastNameEditText.getText().toString());
                                    Intent intent = new Intent(context, VerifyPhoneNumberActivity.class);
                                    intent.putExtras(bundle);
                                    ((ConfirmUserActivity)context).startActivityForResult(intent, 5001);
                                }
                            } else if (response.code() == 400) {
                                // At this step a 400 is reported as an invalid authentication code
                                // rather than an invalid number.
                                showSnackbar(context.getResources().getString(R.string.invalid_authentication_code),((ConfirmUserActivity)context).binding.rootLayout);
                            }
                        },
                        throwable -> {
                            hideProgress();
                            showSnackbar(throwable.getLocalizedMessage(),((ConfirmUserActivity)context).binding.rootLayout);
                        }));
    }

    public void showProgress() {
        // Creates a new indeterminate dialog each time and overwrites the field, which is why
        // callers hide the old one before showing another.
        progressDialog =
                ProgressDialog.show(
                        context,
                        "",
                        context.getResources().getString(R.string.please_wait_a_moment),
                        true);
    }

    public void hideProgress() {
        // The null check lets hideProgress run safely before showProgress has ever been called.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    private void showSnackbar(String mesg, View view){
        Snackbar.make(view, mesg, Snackbar.LENGTH_LONG).show();
    }



    /**
     * A non-empty first name enlarges the text to 24sp and clears the error. An empty one shrinks
     * the text to 12sp but leaves any error state as it is.
     */
    public void onFirstNameChanged(CharSequence cs, int start, int before, int count){
        if (cs.toString().length() > 0) {
            ((ConfirmUserActivity)context).binding.firstNameEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            ((ConfirmUserActivity)context).binding.firstNameView.setErrorEnabled(false);
        } else {
            ((ConfirmUserActivity)context).binding.firstNameEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
    }

    /**
     * Same rule as the first-name handler, applied to the last-name field and its wrapper.
     */
    public void onLastNameChanged(CharSequence cs, int start, int before, int count){
        if (cs.toString().length() > 0) {
            ((ConfirmUserActivity)context).binding.lastNameEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            ((ConfirmUserActivity)context).binding.lastNameView.setErrorEnabled(false);
        } else {
            ((ConfirmUserActivity)context).binding.lastNameEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
    }
}
