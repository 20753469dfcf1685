/*
 * Runs social sign-in for SocialSignInActivity and then sets up the signed-in session.
 * signInWithSocial exchanges the provider token for app tokens: Facebook goes through
 * fetchProviderAuthorization and any other provider through fetchProviderGrant. It saves the
 * tokens and then calls loadCurrentUser. loadCurrentUser stores the profile in the application and
 * UserSingleton, then starts syncBootstrap, registerDevice and loadUserAddress, plus
 * loginWithToken or fetchUserByLanguage when their conditions hold. Login finishes when
 * loadUserAddress or loadAddresses calls handleLoginResult(true) and hides the progress dialog,
 * while the other calls run alongside. Address steps write the static searchLocation, originLat
 * and originLng fields on BriveNoApplication, and most failures offer a dialog that either closes
 * the task with finishAffinity or retries the same step.
 */
package com.briveno.android.signinandlogin;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.briveno.android.R;
import com.briveno.android.api.AddressApi;
import com.briveno.android.api.AuthApi;
import com.briveno.android.api.BootstrapApi;
import com.briveno.android.api.DeviceApi;
import com.briveno.android.api.ProfileApi;
import com.briveno.android.commonactivity.DeviceIdProvider;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.Address;
import com.briveno.android.model.BootStrapDTO;
import com.briveno.android.model.Device;
import com.briveno.android.model.ProducerProfile;
import com.briveno.android.model.User;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.LocationService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.UUID;

import org.joda.time.DateTimeZone;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class SocialSignInPresenter {
    /**
     * Collects every request started here, including the chained follow-up calls, so the activity
     * can cancel them together.
     */
    public CompositeSubscription subscriptions;
    private Context context;
    /**
     * Created once per presenter and used only by buildBootstrapDto, as its last source of
     * coordinates.
     */
    private LocationService locationHelper;

    public SocialSignInPresenter(Context context) {
        this.context = context;
        subscriptions = new CompositeSubscription();
        locationHelper = new LocationService(context);
    }

    /**
     * Prepares Facebook login on the activity and then clicks its login button from code, so the
     * user only ever taps this presenter's own view.
     */
    public void onFacebookClick(View v) {
        ((SocialSignInActivity) context).setupFacebookLogin();
        ((SocialSignInActivity) context).facebookLoginButton.callOnClick();


    }

    /**
     * Delegates entirely to the activity's Google sign-in flow.
     */
    public void onGoogleClick(View v) {
        ((SocialSignInActivity) context).startGoogleSignIn();
    }

    /**
     * Shows the activity's progress dialog. It stays up through token exchange and profile load
     * until an address step or a failure path hides it.
     */
    public void signInWithSocial(String provider, String authToken) {
        ((SocialSignInActivity) context).showProgressDialog();

        // Requests here subscribe on the application's scheduler rather than the io scheduler used
        // by loginWithToken and fetchUserByLanguage.
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        final AuthApi authApi = ApiClient.createService(context, AuthApi.class);

        // Only "facebook" takes the branch that inspects the raw response status; every other
        // provider string goes to fetchProviderGrant.
        if (provider.equals("facebook")) {
            subscriptions.add(authApi.fetchProviderAuthorization(provider, authToken)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(app.getScheduler())
                    .subscribe(response -> {
                        try {
                            // Both 200 and 201 count as success.
                            if (response.code() == 201 || response.code() == 200) {
                                // Tokens are saved before loadCurrentUser starts the profile
                                // request.
                                ApiClient.saveTokens(context, response.body());
                                loadCurrentUser();
                            } else {
                                ((SocialSignInActivity) context).hideProgressDialog();
                                // The error text comes from a JSON "message" field when the body
                                // has one; otherwise the "Failure" response header is shown.
                                if (response.body() != null && response.body().get("message") != null) {
                                    DialogUtils.showError(context, response.body().getAsJsonPrimitive("message").getAsString()).show();
                                } else {
                                    DialogUtils.showError(context, response.headers().get("Failure")).show();
                                }
                                ((SocialSignInActivity) context).hideProgressDialog();
                            }
                        } catch (Exception e) {
                            // Exceptions thrown inside this handler are caught and printed, so
                            // they never reach the error callback below.
                            ThrowableExtension.printStackTrace(e);
                        }

                    }, throwable -> {
                        ((SocialSignInActivity) context).hideProgressDialog();
                        // On an IOException the dialog offers two actions: one closes the whole
                        // task, and the other reruns signInWithSocial with the same provider and
                        // token, which shows the progress dialog again.
                        if (throwable instanceof IOException) {
                            DialogUtils
                                    .showNetworkError(context, () -> {
                                        ((SocialSignInActivity) context).finishAffinity();
                                    }, () -> {
                                        signInWithSocial(provider, authToken);
                                    })
                                    .show();
                        } else {
                            // A 403 shows the deactivated dialog with the AUTH001 header value.
                            // Other HTTP errors on the Facebook path only hide the progress
                            // dialog.
                            if (throwable instanceof HttpException && ((HttpException) throwable).code() == 403) {
                                String auth = ((HttpException) throwable).response().headers().get("AUTH001");
                                showDeactivatedDialog(auth);
                            }
                        }
                    })
            );
        } else {
            // The grant result is passed to saveTokens as it arrives, with no status check.
            subscriptions.add(authApi.fetchProviderGrant(provider, authToken)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(app.getScheduler())
                    .subscribe(user -> {
                        try {
                            // As on the Facebook path, tokens are stored before the profile is
                            // loaded.
                            ApiClient.saveTokens(context, user);
                            loadCurrentUser();
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                    }, throwable -> {
                        ((SocialSignInActivity) context).hideProgressDialog();
                        ((SocialSignInActivity) context).logout();
                        // Unlike the Facebook path, failures here also log the activity out before
                        // the dialog is shown.
                        if (throwable instanceof IOException) {
                            DialogUtils
                                    .showNetworkError(context, () -> {
                                        ((SocialSignInActivity) context).finishAffinity();
                                    }, () -> {
                                        signInWithSocial(provider, authToken);
                                    })
                                    .show();
                        } else {
                            if (throwable instanceof HttpException && ((HttpException) throwable).code() == 403) {
                                String auth = ((HttpException) throwable).response().headers().get("AUTH001");
                                showDeactivatedDialog(auth);
                            } else {
                                // Any error that is neither a network failure nor a 403 is shown
                                // with the throwable's message.
                                DialogUtils.showError(context, throwable.getMessage()).show();
                            }
                        }
                    }));
        }


    }

    /**
     * Builds a dialog from a custom layout: mesg shows the given text, and the view with id cancel
     * dismisses the dialog.
     */
    private void showDeactivatedDialog(String auth) {
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setContentView(R.layout.dialogue_deactive);

        TextView mesg= (TextView) dialog.findViewById(R.id.mesg);
        TextView tlt= (TextView) dialog.findViewById(R.id.cancel);
        mesg.setText(auth);
        tlt.setOnClickListener(v ->
                dialog.dismiss()
        );
        dialog.show();
    }

    /**
     * Loads the profile with the saved tokens and stores it. It then starts the follow-up calls;
     * syncBootstrap and loadUserAddress come after the singleton is set, because both read the
     * user from it.
     */
    private void loadCurrentUser() {
        final BriveNoApplication app = BriveNoApplication.fromContext(context);
        final ProfileApi profileApi = ApiClient.createRxService(context, ProfileApi.class);
        subscriptions.add(profileApi.getProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(user -> {
                            // A pending activity token takes precedence. Only when there is none
                            // does a language key that differs from BriveNoApplication.searchText
                            // trigger fetchUserByLanguage, and both calls can later overwrite the
                            // saved user.
                            if (((SocialSignInActivity) context).token != null) {
                                loginWithToken();
                            } else if (!user.getLangKey().equals(BriveNoApplication.searchText)) {
                                fetchUserByLanguage();
                            }
                            // User info pulled from the user profile, save this in application and
                            // update other profile data here.
                            BriveNoApplication.fromContext(context).saveUser(user);
                            // The activation flag and id come from the fresh response, and the
                            // user object comes from the saved copy.
                            UserSingleton.getInstance().setUser(BriveNoApplication.fromContext(context).getSavedUser(), user.getActivated(), user.getId());
                            // Bootstrap and device registration run in parallel with the address
                            // step, and neither blocks login completion.
                            syncBootstrap();
                            registerDevice();

                            // This step, or loadAddresses which it may call, is what ends the
                            // sign-in and hides the progress dialog.
                            loadUserAddress();

                        },
                        throwable -> {
                            // Any profile failure, not only a network one, offers the
                            // close-or-retry dialog, and retry repeats just this request.
                            DialogUtils
                                    .showNetworkError(context, () -> {
                                        ((SocialSignInActivity) context).finishAffinity();
                                    }, () -> {
                                        loadCurrentUser();
                                    })
                                    .show();
                        }));


    }

    /**
     * Builds the device record from the DeviceIdProvider UUID, the application's device token, the
     * build model and the OS release, with platform "ANDROID".
     */
    private void registerDevice() {

        Device device = new Device();
        // String concatenation turns the UUID into its text form; a null UUID would become the
        // text "null".
        device.setId(getDeviceUuid() + "");
        device.setDeviceToken(BriveNoApplication.fromContext(context).getDeviceToken());
        device.setDeviceType(Build.MODEL);
        device.setOsVersion(Build.VERSION.RELEASE);
        device.setPlatform("ANDROID");

        BriveNoApplication app = BriveNoApplication.fromContext(context);
        final DeviceApi deviceApi = ApiClient.createRxService(context, DeviceApi.class);
        subscriptions.add(deviceApi.registerDevice(device)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(response -> {
                            // Done in the background, doesn't need to do anything here
                        },
                        throwable -> {
                            // Every registration failure offers retry of this step alone; the rest
                            // of the login flow is not repeated.
                            DialogUtils
                                    .showNetworkError(context, () -> {
                                        ((SocialSignInActivity) context).finishAffinity();
                                    }, () -> {
                                        registerDevice();
                                    })
                                    .show();
                        }));
    }

    /**
     * Delegates to DeviceIdProvider, building a new provider on each call.
     */
    private UUID getDeviceUuid() {
        DeviceIdProvider idProvider = new DeviceIdProvider(context);
        return idProvider.getUuid();
    }

    /**
     * Closes only this activity, whereas the error dialogs use finishAffinity to close the whole
     * task.
     */
    public void onCloseClick(View v) {
        ((SocialSignInActivity) context).finish();
    }

    /**
     * @param addresses an ArrayList of Address objects
     * @return the first default address in the list else null
     */
    private Address findDefaultAddress(ArrayList<Address> addresses) {
        // Returns the first address flagged as default, in list order. An empty list returns null,
        // and the caller checks for a null list before calling.
        for (Address address : addresses) {
            if (address.getDefaultAddress()) {
                return address;
            }
        }

        return null;
    }

    //loading default address when user sign in if exist
    private void loadAddresses() {
        // Fetches the user's addresses when the producer profile has none. Whether or not a
        // default is found, a successful response completes the login.
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        final AddressApi addressApi = ApiClient.createRxService(context, AddressApi.class);
        subscriptions.add(addressApi.getAddresses()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(addresses -> {
                            // A null list skips the address setup but still reaches
                            // handleLoginResult(true) below.
                            if (addresses != null) {
                                Address defaultAddress = findDefaultAddress(addresses);
                                if (defaultAddress != null && addresses.size() > 0) {
                                    // The label is the first non-empty line out of line1, line2
                                    // and line3, falling back to the city. For example, an empty
                                    // line1 and a line2 of "Main St" give "Main St".
                                    if (defaultAddress.getLine1() != null && !defaultAddress.getLine1().isEmpty()) {
                                        BriveNoApplication.searchLocation = defaultAddress.getLine1();
                                    } else if (defaultAddress.getLine2() != null && !defaultAddress.getLine2().isEmpty()) {
                                        BriveNoApplication.searchLocation = defaultAddress.getLine2();
                                    } else if (defaultAddress.getLine3() != null && !defaultAddress.getLine3().isEmpty()) {
                                        BriveNoApplication.searchLocation = defaultAddress.getLine3();
                                    } else {
                                        BriveNoApplication.searchLocation = defaultAddress.getCity();
                                    }
                                    // Coordinates are written only when the address has a
                                    // location; otherwise originLat and originLng keep their
                                    // earlier values.
                                    if (defaultAddress.getLocation() != null) {
                                        BriveNoApplication.originLng = defaultAddress.getLocation().getLon();
                                        BriveNoApplication.originLat = defaultAddress.getLocation().getLat();
                                    }
                                }


                            }

                            ((SocialSignInActivity) context).handleLoginResult(true);
                            ((SocialSignInActivity) context).hideProgressDialog();

                        },
                        throwable -> {
                            // On failure the retry reruns only the address fetch, and the progress
                            // dialog stays shown until it succeeds.
                            DialogUtils
                                    .showNetworkError(context, () -> {
                                        ((SocialSignInActivity) context).finishAffinity();
                                    }, () -> {
                                        loadAddresses();
                                    })
                                    .show();
                        }));
    }

    /**
     * Uses the producer profile's address directly when it exists and fetches the address list
     * otherwise. If the singleton holds no user, neither branch runs.
     */
    private void loadUserAddress() {
        User user = UserSingleton.getInstance().getUser();
        if (user != null) {
            if (user.getProducerProfile() != null && user.getProducerProfile().getAddress() != null) {
                // Sets the label with the same line1, line2, line3, city order that loadAddresses
                // applies.
                setDisplayAddress(user.getProducerProfile().getAddress());

                if (user.getProducerProfile().getAddress().getLocation() != null) {
                    BriveNoApplication.originLng = user.getProducerProfile().getAddress().getLocation().getLon();
                    BriveNoApplication.originLat = user.getProducerProfile().getAddress().getLocation().getLat();
                }
                ((SocialSignInActivity) context).handleLoginResult(true);
                ((SocialSignInActivity) context).hideProgressDialog();
            } else {

                // The login then completes inside loadAddresses' callback instead of here.
                loadAddresses();
            }

        }

    }

    /**
     * Picks the first non-empty line, in the order line1, line2, line3, and falls back to the city
     * even if the city is null or empty.
     */
    private void setDisplayAddress(Address address) {
        if (address.getLine1() != null && !address.getLine1().isEmpty()) {
            BriveNoApplication.searchLocation = address.getLine1();
        } else if (address.getLine2() != null && !address.getLine2().isEmpty()) {
            BriveNoApplication.searchLocation = address.getLine2();
        } else if (address.getLine3() != null && !address.getLine3().isEmpty()) {
            BriveNoApplication.searchLocation = address.getLine3();
        } else {
            BriveNoApplication.searchLocation = address.getCity();
        }
    }

    /**
     * Opens phone sign-in with request code 5001, adding the activity's token as the "token" extra
     * only when it is set.
     */
    public void onPhoneSignInClick(View view) {

        Intent intent = new Intent(context, SigninWithPhoneActivity.class);
        if (((SocialSignInActivity) context).token != null) {
            Bundle bundle = new Bundle();
            bundle.putString("token", ((SocialSignInActivity) context).token);

            intent.putExtras(bundle);
        }
        ((SocialSignInActivity) context).startActivityForResult(intent, 5001);
    }


    /**
     * Sends empty names with the activity's token and the current searchText, then stores the
     * returned user the same way loadCurrentUser does. Errors are ignored.
     */
    private void loginWithToken() {
        final AuthApi authApi = ApiClient.createRxService(context, AuthApi.class);

        subscriptions.add(authApi.updateProfile("", "", ((SocialSignInActivity) context).token, BriveNoApplication.searchText)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(
                        user -> {
                            // The response body is read with no status check before it is saved.
                            BriveNoApplication.fromContext(context).saveUser(user.body());
                            UserSingleton.getInstance().setUser(BriveNoApplication.fromContext(context).getSavedUser(), user.body().getActivated(), user.body().getId());
                        },
                        throwable -> {
                        }));
    }

    /**
     * Sends searchText as the language, then stores the returned user like loginWithToken does.
     * Failures are silently ignored.
     */
    private void fetchUserByLanguage() {
        final AuthApi authApi = ApiClient.createRxService(context, AuthApi.class);
        subscriptions.add(authApi.updateLanguage(BriveNoApplication.searchText)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(
                        user -> {
                            BriveNoApplication.fromContext(context).saveUser(user.body());
                            UserSingleton.getInstance().setUser(BriveNoApplication.fromContext(context).getSavedUser(), user.body().getActivated(), user.body().getId());
                        },
                        throwable -> {
                        }));
    }

    /**
     * Saves the bootstrap data only when the response is successful. An IOException offers the
     * close-or-retry dialog, and every other error is ignored.
     */
    private void syncBootstrap() {
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        final BootstrapApi bootstrapApi = ApiClient.createRxService(context, BootstrapApi.class);
        subscriptions.add(bootstrapApi.getBootstrap(buildBootstrapDto())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(bootstrap -> {
                            if (bootstrap.isSuccessful()) {
                                BriveNoApplication.fromContext(context).saveBootstrap(bootstrap.body());
                            }
                        },
                        throwable -> {
                            if (throwable instanceof IOException) {
                                DialogUtils
                                        .showNetworkError(context, () -> {
                                            ((SocialSignInActivity) context).finishAffinity();
                                        }, () -> {
                                            syncBootstrap();
                                        })
                                        .show();
                            }

                        }));
    }


    /**
     * @return BootStrapDTO with location if its exist
     */
    private BootStrapDTO buildBootstrapDto() {
        // Always requests postal menus and sends the default time zone as a Joda zone ID string.
        // Coordinates come from the producer profile, then the application's saved address, then
        // the device location. If no user is set, no coordinates are sent at all.
        BootStrapDTO dto = new BootStrapDTO();

        dto.setPostalMenus(true);
        dto.setTimeZone(DateTimeZone.forTimeZone(TimeZone.getDefault()) + "");
        User user = UserSingleton.getInstance().getUser();

        if (user != null) {
            ProducerProfile profile = user.getProducerProfile();
            if (profile != null && profile.getLocation() != null) {
                dto.setLat(profile.getLocation().getLat());
                dto.setLon(profile.getLocation().getLon());
            } else {
                Address address = BriveNoApplication.fromContext(context).getAddress();
                if (address != null && address.getLocation() != null) {
                    dto.setLat(address.getLocation().getLat());
                    dto.setLon(address.getLocation().getLon());
                } else if (locationHelper.isCanGetLocation()) {
                    dto.setLat(locationHelper.getLatitude());
                    dto.setLon(locationHelper.getLongitude());
                }
            }

        }


        return dto;
    }

}
