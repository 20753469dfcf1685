/*
 * Drives the phone login screen: it checks the password field, authenticates with the entered
 * number and password, saves the returned tokens, loads the profile, and on success stores the
 * user, registers the device, picks an origin address and finishes the activity with RESULT_OK.
 * The context is cast to LoginWithPhoneActivity everywhere, so it must be that activity. Every
 * request is added to the shared subscriptions and delivers its result on the main thread. A
 * separate forgot-password path starts SMS verification and opens VerifyPhoneNumberActivity.
 */
package com.briveno.android.signinandlogin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.google.gson.Gson;
import com.briveno.android.R;
import com.briveno.android.api.AddressApi;
import com.briveno.android.api.AuthApi;
import com.briveno.android.api.DeviceApi;
import com.briveno.android.api.ProfileApi;
import com.briveno.android.commonactivity.DeviceIdProvider;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.Address;
import com.briveno.android.model.Device;
import com.briveno.android.model.Login;
import com.briveno.android.model.User;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.LocationService;

import java.util.ArrayList;
import java.util.UUID;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;
import rx.schedulers.Schedulers;

public class LoginWithPhonePresenter {
    /**
     * Must be a LoginWithPhoneActivity, because the binding, previousToken, setResult and finish
     * calls all go through a cast of this field.
     */
    private Context context;
    private String phone;
    /**
     * Sent to startPhoneVerification and forwarded to the verification screen by the
     * forgot-password flow.
     */
    private String token;
    /**
     * Holds only the most recently shown dialog, and hideProgress dismisses that one.
     */
    private ProgressDialog progressDialog;
    /**
     * Each request this presenter starts is added here, so unsubscribing the composite drops the
     * callbacks of any pending request.
     */
    public CompositeSubscription subscriptions;
    private LocationService sessionStore;



    /**
     * Phone and token are kept only for the forgot-password flow; login reads its credentials from
     * the activity's input fields.
     */
    public LoginWithPhonePresenter(Context context, String phone, String token){
        this.context = context;
        this.phone = phone;
        this.token = token;
        this.subscriptions = new CompositeSubscription();
        this.sessionStore = new LocationService(context);
    }

    /**
     * Hides the keyboard first so that an error message or the progress dialog is not covered by
     * it.
     */
    public void onLoginClick(View view) {
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // Only an exactly empty password is rejected here, and no request is sent; a
        // whitespace-only password still goes to the server.
        if(((LoginWithPhoneActivity) context).binding.passwordInput.getText().toString().equals("")){
            ((LoginWithPhoneActivity) context).binding.passwordInputLayout.setError(context.getResources().getString(R.string.error_field_required));
            ((LoginWithPhoneActivity) context).binding.passwordInput.requestFocus();
        }else {
            Login login = new Login();
            // Concatenating with "" turns the Editable into a String; the username is whatever is
            // in the mobile number field.
            login.setPassword("" + ((LoginWithPhoneActivity) context).binding.passwordInput.getText());
            login.setUsername("" + ((LoginWithPhoneActivity) context).binding.mobileNumberEdit.getText());

            login(login);
        }
    }

    /**
     * Chains authentication into a profile fetch, so the success handler receives a User only if
     * both calls succeed.
     */
    private void login(final Login login) {
        showProgress();

        final AuthApi authApi = ApiClient.createService(context, AuthApi.class);
        final ProfileApi profileApi = ApiClient.createRxService(context, ProfileApi.class);

        // Store the received tokens, then load the profile
        Observable<User> authenticates = authApi.authenticate(new AuthApi.Credentials(login.getUsername(), login.getPassword()))
                .flatMap(object -> {
                    ApiClient.saveTokens(context, object);
                    Answers.getInstance().logLogin(new LoginEvent()
                            .putMethod("mobile")
                            .putSuccess(true));

                    return profileApi.getProfile();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        subscriptions.add(
                authenticates
                        .subscribe(
                                User -> {
                                    hideProgress();

                                    // A non-empty previousToken from the activity triggers a
                                    // separate profile update that runs alongside the steps below
                                    // and is not awaited.
                                    if(((LoginWithPhoneActivity) context).previousToken != null && !((LoginWithPhoneActivity) context).previousToken.equals("")){
                                        registerWithPhone();
                                    }

                                    // The user is stored before onUserAuthorized runs, because
                                    // that method reads it back from UserSingleton.
                                    BriveNoApplication.fromContext(context).saveUser(User);

                                    UserSingleton.getInstance().setUser(User, User.getActivated(), User.getId());

                                    registerDevice();
                                    onUserAuthorized();

                                    // If the profile's language key differs from
                                    // BriveNoApplication.searchText, the server language is
                                    // updated to that value.
                                    if(!User.getLangKey().equals(BriveNoApplication.searchText)){
                                        completeSocialLogin(BriveNoApplication.searchText);
                                    }
                                },
                                throwable -> {
                                    hideProgress();

                                    // Only 401 (wrong credentials) and 403 get a field error; any
                                    // other failure just closes the progress dialog.
                                    if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
                                        ((LoginWithPhoneActivity) context).binding.passwordInputLayout.setError(context.getResources().getString(R.string.invalid_username_or_password));
                                    } else if (throwable instanceof HttpException && ((HttpException) throwable).code() == 403) {
                                        ((LoginWithPhoneActivity) context).binding.passwordInputLayout.setError(context.getResources().getString(R.string.please_check_your_email));
                                    }
                                })
        );
    }

    /**
     * Describes this handset (id, push token, model, OS release) to the server; the result is
     * ignored on success.
     */
    private void registerDevice() {
        final Device device = new Device();
        device.setId("" + getDeviceId());
        device.setDeviceToken(BriveNoApplication.fromContext(context).getDeviceToken());
        device.setDeviceType(Build.MODEL);
        device.setOsVersion(Build.VERSION.RELEASE);
        device.setPlatform("ANDROID");

        final BriveNoApplication application = BriveNoApplication.fromContext(context);

        DeviceApi deviceApi = ApiClient.createRxService(context, DeviceApi.class);

        // subscribeOn affects the source wherever it appears in the chain, so the request runs on
        // the application's scheduler while results arrive on the main thread.
        subscriptions.add(
                deviceApi.registerDevice(device)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(application.getScheduler())
                        .subscribe(
                                obj -> {
                                },
                                throwable -> {
                                    // The dialog's first action closes the whole task and the
                                    // second retries by calling registerDevice again, which sends
                                    // a new request and builds a new dialog on each failure.
                                    DialogUtils.showNetworkError(
                                            context,
                                            () -> ((LoginWithPhoneActivity) context).finishAffinity(),
                                            () -> registerDevice()
                                    ).show();
                                }
                        )
        );
    }

    private UUID getDeviceId() {
        return new DeviceIdProvider(context).getUuid();
    }

    /**
     * Uses the producer profile's address when it has one and finishes at once; otherwise it
     * defers to loadAddresses. With no stored user nothing happens and the screen stays open.
     */
    private void onUserAuthorized(){
        User user = UserSingleton.getInstance().getUser();

        if(user != null){
            if(user.getProducerProfile() != null && user.getProducerProfile().getAddress()!= null){
                Address address = user.getProducerProfile().getAddress();
                storeAddress(address);
                if(address.getLocation() != null){
                    // The origin coordinates are set only when the address carries a location;
                    // otherwise the previous global values remain.
                    BriveNoApplication.originLng = user.getProducerProfile().getAddress().getLocation().getLon();
                    BriveNoApplication.originLat = user.getProducerProfile().getAddress().getLocation().getLat();
                }

                Intent intent = new Intent();
                ((LoginWithPhoneActivity) context).setResult(Activity.RESULT_OK, intent);
                ((LoginWithPhoneActivity) context).finish();
            }else{
                loadAddresses();
            }
        }
    }

    /**
     * Sets the server-side language, stores the returned user and applies the same language to the
     * app locale; failures are silently ignored.
     */
    private void completeSocialLogin(final String lang){
        AuthApi authApi = ApiClient.createRxService(context, AuthApi.class);

        subscriptions.add(
                authApi.updateLanguage(lang)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(updateUserResponseResponse -> {
                                    BriveNoApplication.fromContext(LoginWithPhonePresenter.this.context).saveUser(updateUserResponseResponse.body());
                                    // The singleton gets the user read back from application
                                    // storage, while activation and id come from the response
                                    // body.
                                    UserSingleton.getInstance().setUser(BriveNoApplication.fromContext(LoginWithPhonePresenter.this.context).getSavedUser(), updateUserResponseResponse.body().getActivated(), updateUserResponseResponse.body().getId());

                                    LocaleUtils.updateLocale(LoginWithPhonePresenter.this.context, lang);
                                }
                                , throwable -> {

                                }));
    }

    /**
     * Picks the first non-empty of line1, line2, line3, falling back to the city. For example,
     * line1 "" and line2 "Main St" give "Main St".
     */
    private void storeAddress(Address address){
        if (address.getLine1() != null && !address.getLine1().isEmpty()) {
            BriveNoApplication.searchLocation = address.getLine1();
        } else if (address.getLine2() != null && !address.getLine2().isEmpty()) {
            BriveNoApplication.searchLocation = address.getLine2();
        } else if (address.getLine3() != null && !address.getLine3().isEmpty()) {
            BriveNoApplication.searchLocation = address.getLine3();
        } else BriveNoApplication.searchLocation = address.getCity();
    }

    /**
     * Fetches the user's saved addresses when the profile has none, applies the default one, then
     * finishes the activity.
     */
    private void loadAddresses() {
        showProgress();
        final BriveNoApplication application = BriveNoApplication.fromContext(context);

        AddressApi addressApi = ApiClient.createRxService(context, AddressApi.class);
        Observable<ArrayList<Address>> addressCall = addressApi.getAddresses();
        subscriptions.add(
                addressCall
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(application.getScheduler())
                        .subscribe(
                                addresses -> {
                                    if (addresses != null) {
                                        Address address = findDefaultAddress(addresses);
                                        // Same label choice as storeAddress, applied to the
                                        // default address.
                                        if (address != null && addresses.size() > 0) {
                                            if (address.getLine1() != null && !address.getLine1().isEmpty()) {
                                                BriveNoApplication.searchLocation = address.getLine1();
                                            } else if (address.getLine2() != null && !address.getLine2().isEmpty()) {
                                                BriveNoApplication.searchLocation = address.getLine2();
                                            } else if (address.getLine3() != null && !address.getLine3().isEmpty()) {
                                                BriveNoApplication.searchLocation = address.getLine3();
                                            } else BriveNoApplication.searchLocation = address.getCity();

                                            if (address.getLocation() != null) {
                                                BriveNoApplication.originLng = address.getLocation().getLon();
                                                BriveNoApplication.originLat = address.getLocation().getLat();
                                            }
                                        }
                                    }

                                    // The activity finishes with RESULT_OK even when the list is
                                    // null or has no default address; only a failed request leaves
                                    // it open.
                                    Intent intent = new Intent();
                                    ((LoginWithPhoneActivity) context).setResult(Activity.RESULT_OK, intent);
                                    ((LoginWithPhoneActivity) context).finish();

                                    hideProgress();
                                },
                                throwable -> {
                                    // On failure the dialog closes, but the activity stays open
                                    // and the login has already been stored.
                                    hideProgress();
                                }
                        )

        );
    }

    /**
     * Returns the first address flagged as default, or null when none is flagged or the list is
     * empty.
     */
    private Address findDefaultAddress(ArrayList<Address> addresses) {
        for (Address address : addresses) {
            if (address.getDefaultAddress()) {
                return address;
            }
        }
        return null;
    }

    public void showProgress(){
        // Indeterminate dialog with an empty title, shown with the context as its owner.
        progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.please_wait_a_moment), true);
    }

    public void hideProgress(){
        // Guards against a call before any dialog was shown and against dismissing one that is
        // already closed.
        if (progressDialog != null && (progressDialog.isShowing())) {
            progressDialog.dismiss();
        }
    }

    /**
     * Asks the server to send an SMS code for the stored token and opens the verification screen
     * when the server says the next step is CHECK_VERIFICATION.
     */
    public void onForgotPasswordClick(View view) {
        showProgress();

        AuthApi authApi = ApiClient.createService(context, AuthApi.class);

        subscriptions.add(
                authApi.startPhoneVerification(token, "sms")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(updateUserResponseResponse -> {
                                    hideProgress();

                                    // Only 200 can lead to navigation; a 400 is only logged, and
                                    // other codes do nothing beyond closing the dialog.
                                    if(updateUserResponseResponse.code() == 200) {
                                        if (updateUserResponseResponse.body().getNextStep().equals("CHECK_VERIFICATION")) {
                                            // The "forgot" type and empty names are passed along
                                            // with the server response; the result comes back to
                                            // the activity under request code 5001.
                                            Bundle b = new Bundle();
                                            b.putString("type", "forgot");
                                            b.putSerializable("dto", updateUserResponseResponse.body());
                                            b.putString("phone", phone);
                                            b.putString("token", token);
                                            b.putString("firstname", "");
                                            b.putString("lastname", "");

                                            Intent intent = new Intent(context, VerifyPhoneNumberActivity.class);
                                            intent.putExtras(b);

                                            ((LoginWithPhoneActivity) context).startActivityForResult(intent, 5001);
                                        }

                                        Log.e("OK", ""+new Gson().toJson(updateUserResponseResponse.body())+"");
                                    }else if(updateUserResponseResponse.code() == 400){
                                        Log.e("BAD", ""+new Gson().toJson(updateUserResponseResponse.body())+"");
                                    }

                                }
                                , throwable -> hideProgress()));
    }

    /**
     * An empty field shows its hint at 12sp and typed text at 24sp; typing also clears any earlier
     * error on the layout.
     */
    public void onPasswordTextChanged(CharSequence s, int start, int before, int count){
        if(s.toString().length() > 0){
            ((LoginWithPhoneActivity) context).binding.passwordInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
            ((LoginWithPhoneActivity) context).binding.passwordInputLayout.setErrorEnabled(false);
        }else {
            ((LoginWithPhoneActivity) context).binding.passwordInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        }
    }

    /**
     * Sends previousToken and the current language with empty first and last names, then stores
     * the user the server returns; errors are ignored.
     */
    private void registerWithPhone(){
        AuthApi authApi = ApiClient.createRxService(context, AuthApi.class);

        subscriptions.add(
                authApi.updateProfile("", "", ((LoginWithPhoneActivity) context).previousToken, BriveNoApplication.searchText)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(response -> {
                                    BriveNoApplication.fromContext(context).saveUser(response.body());
                                    UserSingleton.getInstance().setUser(response.body(), response.body().getActivated(), response.body().getId());
                                }
                                , throwable -> {
                                }));
    }

}
