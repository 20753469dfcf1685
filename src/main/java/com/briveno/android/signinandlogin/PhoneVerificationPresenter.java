/*
 * Drives the phone code check screen: the entered code is sent with the verification uuid and
 * token, and the server's next step picks one of four paths. Social sign-ups update the profile
 * and finish with RESULT_OK; new mobile users go to registration; others go to phone login, or are
 * authenticated with the phone token, get their profile saved, register this device, and take a
 * search location from a stored or default address before the reset password screen opens. Every
 * request joins subscriptions, and the context must be a VerifyPhoneNumberActivity, as its
 * binding, results and finish are used throughout.
 */
package com.briveno.android.signinandlogin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.briveno.android.R;
import com.briveno.android.api.AddressApi;
import com.briveno.android.api.AuthApi;
import com.briveno.android.api.DeviceApi;
import com.briveno.android.api.ProfileApi;
import com.briveno.android.commonactivity.DeviceIdProvider;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.Address;
import com.briveno.android.model.Device;
import com.briveno.android.model.User;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.model.VerificationStartResponseDTO;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;

import java.util.ArrayList;
import java.util.UUID;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;
import rx.schedulers.Schedulers;

public class PhoneVerificationPresenter {
    private Context context;
    /**
     * Answer of the started verification; its uuid names the code check on the server.
     */
    private VerificationStartResponseDTO verificationResponse;
    /**
     * Token passed in and sent along with the code check.
     */
    private String token;
    private String firstname;
    private String lastname;
    /**
     * Flow kind; "social" and "mobile" choose different branches after a verified code, and any
     * other value reaches only the START_LOGIN and AUTHORIZE_WITH_PHONE paths.
     */
    private String type;
    /**
     * Starts as the phone passed in; its current value goes to the login and registration screens
     * as the "mobile" extra.
     */
    public ObservableField<String> phoneNumber;
    /**
     * Holds only the dialog shown last, as each showProgress replaces it.
     */
    private ProgressDialog progressDialog;
    /**
     * Collects every request started here so they can be cancelled together.
     */
    public  CompositeSubscription subscriptions;

    public PhoneVerificationPresenter(Context context, VerificationStartResponseDTO verificationResponse,
                                      String phone, String token, String firstname, String lastname, String type){
        this.context = context;
        this.verificationResponse = verificationResponse;
        this.token = token;
        this.firstname = firstname;
        this.lastname = lastname;
        this.type = type;
        this.phoneNumber = new ObservableField<>(phone);
        this.subscriptions = new CompositeSubscription();
    }

    /**
     * Hides the keyboard, then reads the code from the activity's binding. An empty code only
     * shows a snackbar; otherwise progress shows until the check answers or fails.
     */
    public void onVerifyClick(View view){
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        String securityCode = ((VerifyPhoneNumberActivity) context).binding.codeEdit.getText().toString();

        if(!securityCode.equals("")){
            showProgress();

            AuthApi authApi = ApiClient.createService(context, AuthApi.class);
            // The check runs on the io scheduler and its answer arrives on the main thread, where
            // the dialog, snackbar and activity calls must run.
            subscriptions.add(
                    authApi.checkPhoneVerificationCode(verificationResponse.getUuid(), securityCode, token)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(updateUserResponseResponse -> {
                                        hideProgress();

                                        // The server tells which step of the phone flow comes next
                                        if(updateUserResponseResponse.code() == 200) {
                                            // Branches in order: with type "social",
                                            // REGISTER_PHONE and AUTHORIZE_WITH_PHONE both update
                                            // the social profile; with "mobile", REGISTER_PHONE
                                            // opens registration; START_LOGIN opens phone login
                                            // for any type; AUTHORIZE_WITH_PHONE with a type other
                                            // than "social" logs in with the phone token. Any
                                            // other step only hides progress.
                                            if (updateUserResponseResponse.body().getNextStep().equals("REGISTER_PHONE") && type.equals("social")) {
                                                registerSocialUser(updateUserResponseResponse.body().getPhoneAccessToken());
                                            } else if (updateUserResponseResponse.body().getNextStep().equals("AUTHORIZE_WITH_PHONE") && type.equals("social")) {
                                                registerSocialUser(updateUserResponseResponse.body().getPhoneAccessToken());
                                            } else if (updateUserResponseResponse.body().getNextStep().equals("REGISTER_PHONE") && type.equals("mobile")) {
                                                openRegisterUser(updateUserResponseResponse.body().getPhoneAccessToken());
                                            } else if(updateUserResponseResponse.body().getNextStep().equals("START_LOGIN")){
                                                Intent intent = new Intent(context, LoginWithPhoneActivity.class);
                                                Bundle b = new Bundle();
                                                b.putString("mobile", phoneNumber.get());
                                                intent.putExtras(b);
                                                ((VerifyPhoneNumberActivity) context).startActivityForResult(intent, 5001);
                                            } else if(updateUserResponseResponse.body().getNextStep().equals("AUTHORIZE_WITH_PHONE")){
                                                loginWithPhoneToken(updateUserResponseResponse.body().getPhoneAccessToken());
                                            }
                                        }else if(updateUserResponseResponse.code() == 400){
                                            showSnackbar(context.getResources().getString(R.string.invalid_verification_code), ((VerifyPhoneNumberActivity) context).binding.rootLayout);
                                        }

                                    }
                            , throwable -> hideProgress()));
        }else{
            showSnackbar(context.getResources().getString(R.string.please_enter_the_verification_code), ((VerifyPhoneNumberActivity) context).binding.rootLayout);
        }
    }

    /**
     * Sends the stored names, the verified phone token and BriveNoApplication.searchText, the
     * same value the login screen compares with the user's language key. Only a 200 saves the user
     * and finishes with RESULT_OK. Other codes only hide progress.
     */
    private void registerSocialUser(String phoneAccessToken){
        showProgress();
        AuthApi authApi = ApiClient.createRxService(context, AuthApi.class);

        subscriptions.add(
                authApi.updateProfile(firstname, lastname, phoneAccessToken, BriveNoApplication.searchText)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(responseUserResponse -> {
                                    hideProgress();
                                    if(responseUserResponse.code() == 200) {
                                        BriveNoApplication.fromContext(context).saveUser(responseUserResponse.body());
                                        // The user is read back from the saved copy, while
                                        // activated and id come straight from the response.
                                        UserSingleton.getInstance().setUser(BriveNoApplication.fromContext(context).getSavedUser(), responseUserResponse.body().getActivated(), responseUserResponse.body().getId());

                                        Intent intent = new Intent();
                                        ((VerifyPhoneNumberActivity) context).setResult(Activity.RESULT_OK, intent);
                                        ((VerifyPhoneNumberActivity) context).finish();
                                    }

                                }
                                , throwable -> hideProgress()));
    }

    /**
     * Hands the phone token and number to registration; its result comes back to the activity
     * under request code 5001.
     */
    private void openRegisterUser(String phoneAccessToken){
        Bundle b = new Bundle();
        b.putString("phoneAccessToken", phoneAccessToken);
        b.putString("mobile", phoneNumber.get());
        Intent intent = new Intent(context, RegisterUserActivity.class);
        intent.putExtras(b);
        ((VerifyPhoneNumberActivity) context).startActivityForResult(intent, 5001);
    }

    /**
     * Logs in with the phone token: authenticate, save the tokens, load the profile, then save the
     * user and register this device.
     */
    private void loginWithPhoneToken(String phoneAccessToken){
        showProgress();
        AuthApi authApi = ApiClient.createService(context, AuthApi.class);
        ProfileApi profileApi = ApiClient.createRxService(context, ProfileApi.class);


        // Store the received tokens, then load the profile
        Observable<User> authenticates = authApi.authenticateWithPhone(phoneAccessToken)
                .flatMap(object -> {
                    // Tokens are saved inside flatMap, so the profile request is made only after
                    // the save has run.
                    ApiClient.saveTokens(context, object);
                    return profileApi.getProfile();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        subscriptions.add(
                authenticates
                        .subscribe(
                                User -> {
                                    hideProgress();

                                    BriveNoApplication.fromContext(context).saveUser(User);

                                    // Fills the shared user holder from the profile;
                                    // onUserAuthorized reads it back after device registration.
                                    UserSingleton.getInstance().setUser(User, User.getActivated(), User.getId());

                                    registerDevice();
                                },
                                throwable -> {
                                    // On failure the message is logged with the HTTP status when
                                    // the error is an HttpException, otherwise with an empty code.
                                    Log.e("AlexLogin", throwable.getMessage() + "::code" + (throwable instanceof HttpException ? ((HttpException) throwable).code() : ""));
                                    hideProgress();
                                })
        );
    }

    /**
     * Registers this device with its installation id, the app's device token, model, OS release
     * and platform "ANDROID"; success continues to onUserAuthorized.
     */
    private void registerDevice() {
        final Device device = new Device();
        // Concatenation gives the UUID's string form, which stays the same on each call because
        // DeviceIdProvider stores it on first use.
        device.setId("" + getDeviceId());
        device.setDeviceToken(BriveNoApplication.fromContext(context).getDeviceToken());
        device.setDeviceType(Build.MODEL);
        device.setOsVersion(Build.VERSION.RELEASE);
        device.setPlatform("ANDROID");

        final BriveNoApplication application = BriveNoApplication.fromContext(context);

        DeviceApi deviceApi = ApiClient.createRxService(context, DeviceApi.class);

        subscriptions.add(
                deviceApi.registerDevice(device)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(application.getScheduler())
                        .subscribe(
                                obj -> onUserAuthorized(),
                                throwable -> {
                                    try {
                                        // On failure a network error dialog offers an action that
                                        // exits the process and one that calls registerDevice
                                        // again; a failure to show the dialog is only logged.
                                        DialogUtils.showNetworkError(
                                                context,
                                                () -> System.exit(0),
                                                () -> registerDevice()
                                        ).show();
                                    }catch (Exception ex){
                                        Log.e("Error", "Error while register mobile");
                                    }
                                }
                        )
        );
    }

    /**
     * A new provider is made on each call; it reads back the stored id, so the value does not
     * change between calls.
     */
    private UUID getDeviceId() {
        return new DeviceIdProvider(context).getUuid();
    }

    /**
     * Does nothing without a user. A producer address on the profile is used at once; otherwise
     * the server's address list is fetched. Both paths end by opening the reset password screen,
     * except when loading the addresses fails.
     */
    private void onUserAuthorized(){
        User user = UserSingleton.getInstance().getUser();

        if(user != null){
            if(user.getProducerProfile() != null && user.getProducerProfile().getAddress()!= null){
                Address address = user.getProducerProfile().getAddress();
                storeAddress(address);
                if(address.getLocation() != null){
                    // The origin is set only when the address has a location; otherwise the
                    // earlier origin stays.
                    BriveNoApplication.originLng = user.getProducerProfile().getAddress().getLocation().getLon();
                    BriveNoApplication.originLat = user.getProducerProfile().getAddress().getLocation().getLat();
                }

                Intent intent = new Intent(context, ResetPasswordActivity.class);
                ((VerifyPhoneNumberActivity) context).startActivityForResult(intent, 5001);
            }else{
                loadAddresses();
            }
        }
    }

    /**
     * Search location becomes the first non-empty of line1, line2 and line3, falling back to the
     * city as it is; e.g. line1 "" and line2 "Main St" give "Main St".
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
     * Fetches the addresses, takes the default one for search location and origin, then opens the
     * reset password screen even when none is default; an error only hides progress.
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
                                        // A non-null default address already means the list was
                                        // non-empty.
                                        if (address != null && addresses.size() > 0) {
                                            // Same choice of search location as storeAddress
                                            // makes.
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

                                    hideProgress();

                                    Intent intent = new Intent(context, ResetPasswordActivity.class);
                                    ((VerifyPhoneNumberActivity) context).startActivityForResult(intent, 5001);
                                },
                                throwable -> {
                                    hideProgress();
                                }
                        )

        );
    }

    private void showSnackbar(String message, View view) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);


        snackbar.show();

    }

    /**
     * Returns the first address marked default, or null when none is, which includes an empty
     * list.
     */
    private Address findDefaultAddress(ArrayList<Address> addresses) {
        for (Address address : addresses) {
            if (address.getDefaultAddress()) {
                return address;
            }
        }
        return null;
    }

    /**
     * Shows an indeterminate dialog with an empty title; each call replaces the held dialog.
     */
    public void showProgress(){
        progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.please_wait_a_moment), true);
    }

    /**
     * Does nothing when no dialog was shown or the held one is already closed.
     */
    public void hideProgress(){
        if (progressDialog != null && (progressDialog.isShowing())) {
            progressDialog.dismiss();
        }
    }

}
