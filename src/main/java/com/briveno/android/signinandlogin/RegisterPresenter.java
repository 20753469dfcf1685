/*
 * Drives sign-up for RegisterUserActivity. It reads the form through the activity's binding and
 * checks whether the e-mail is taken. It then registers the account, logs in with the new
 * password, stores the user, registers the device and finishes the activity with RESULT_OK. Each
 * step starts the next from its success callback, so the chain always runs in the order register,
 * authenticate, load profile, register device. All network calls are Rx observables collected in
 * one CompositeSubscription and delivered on the main thread. The context must be a
 * RegisterUserActivity, because the methods and the HTTP interceptor cast it to that class.
 */
package com.briveno.android.signinandlogin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import com.briveno.android.R;
import com.briveno.android.api.AuthApi;
import com.briveno.android.api.DeviceApi;
import com.briveno.android.api.ProfileApi;
import com.briveno.android.commonactivity.DeviceIdProvider;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.Device;
import com.briveno.android.model.EmailIsExistResponse;
import com.briveno.android.model.Login;
import com.briveno.android.model.Registration;
import com.briveno.android.model.User;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.AppInfo;
import com.briveno.android.util.DialogUtils;

import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class RegisterPresenter
{
    /**
     * Must be a RegisterUserActivity: it is cast to read the form binding, phoneAccessToken and
     * mobileNumber, and to set the result and finish the screen.
     */
    private Context context;
    private ProgressDialog progressDialog;
    /**
     * Collects the subscription of each Rx request started here: the e-mail check, registration,
     * login with profile, and device registration.
     */
    public CompositeSubscription subscriptions;
    /**
     * Result of the last e-mail check, assigned only in handleExistEmail. It stays null until a
     * check answers, and onContinueClicked uses it to choose between checking and registering.
     */
    private EmailIsExistResponse emailExistResponse;

    public RegisterPresenter(Context context)
    {
        this.context = context;
        subscriptions = new CompositeSubscription();
    }

    /**
     * Builds a Retrofit service on BriveNoApplication.apiBaseUrl with Gson conversion, RxJava call
     * adapters and the client from createHttpClient, so its calls carry the User-Agent and
     * phoneAccessToken headers. A new client and Retrofit instance are built on every call.
     */
    public static <S> S createService(Context context, Class<S> serviceClass)
    {
        OkHttpClient client = createHttpClient(context);
        Retrofit.Builder adapter =
                new Retrofit.Builder()
                        .baseUrl(BriveNoApplication.apiBaseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .client(client);

        Retrofit retrofit = adapter.build();
        return retrofit.create(serviceClass);
    }

    private static OkHttpClient createHttpClient(final Context context)
    {

        final AppInfo appInfo = new AppInfo(context);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Adds the user agent and, when available, the phone access token to every request
        builder.addInterceptor(chain ->
        {
            Request originalRequest = chain.request();
            Request.Builder requestBuilder = originalRequest.newBuilder()
                    .header("User-Agent", appInfo.userAgent())
                    .method(originalRequest.method(), originalRequest.body());

            // Read on each request rather than when the client is built, so a token set on the
            // activity later is still sent. The cast throws ClassCastException for any other
            // context type.
            String token = ((RegisterUserActivity) context).phoneAccessToken;

            // A null or empty token leaves the header off instead of sending a blank value.
            if (token != null && token.length() > 0)
            {
                requestBuilder.header("phoneAccessToken", token);

            }

            Request request = requestBuilder.build();
            return chain.proceed(request);
        });

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // With level NONE the logging interceptor is attached but writes nothing.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        builder.addInterceptor(interceptor);
        OkHttpClient client = builder.build();
        return client;
    }

    public void openSocialSignIn(View view)
    {
        Intent in = new Intent(context, SocialSignInActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings back an existing SocialSignInActivity in the task and
        // closes the activities above it, instead of stacking a second copy.
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(in);
    }

    /**
     * The first tap only starts the e-mail check. Registering needs a later tap, made after
     * handleExistEmail has stored a "not exists" answer and while validateForm passes. If the
     * address exists, later taps do nothing here, because handleExistEmail has already opened
     * social sign-in.
     */
    public void onContinueClicked(View view)
    {
        // Registration only proceeds once the e-mail has been checked and is not taken
        if (emailExistResponse != null)
        {
            if (((RegisterUserActivity) context).validateForm() && !emailExistResponse.isExists())
            {
                Registration registration = new Registration();
                // Concatenating with "" turns the Editable into a String. The login and e-mail
                // fields are both filled from the e-mail input.
                registration.setFirstName("" + ((RegisterUserActivity) context).binding.firstNameInput.getText());
                registration.setLastName("" + ((RegisterUserActivity) context).binding.lastNameInput.getText());
                registration.setPassword("" + ((RegisterUserActivity) context).binding.passwordInput.getText());
                registration.setLogin(((RegisterUserActivity) context).binding.emailInput.getText().toString());
                registration.setEmail(((RegisterUserActivity) context).binding.emailInput.getText().toString());
                registerUser(registration);

            }
        } else
        {
            checkEmailExists();
        }
    }

    /**
     * Shows no progress dialog. Errors go to multiplePinError, so after a failed check
     * emailExistResponse stays null and the next continue tap checks again.
     */
    public void checkEmailExists()
    {

        final AuthApi authApi = createService(context, AuthApi.class);
        subscriptions.add(authApi.checkEmailExists("" + ((RegisterUserActivity) context).binding.emailInput.getText())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(this::handleExistEmail, this::multiplePinError));
    }

    /**
     * The progress dialog shown here is dismissed by saveRegisterResponse on any HTTP answer, or
     * by multiplePinError on a network error.
     */
    private void registerUser(Registration registration)
    {
        showProgress();
        final AuthApi authApi = createService(context, AuthApi.class);
        subscriptions.add(authApi.register(registration)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(this::saveRegisterResponse, this::multiplePinError));
    }

    /**
     * Only status 201 continues to login. Any other code, even 200, just dismisses the dialog and
     * shows no message.
     */
    private void saveRegisterResponse(Response<?> registerResponse)
    {
        hideProgress();
        int statusCode = registerResponse.code();
        if (statusCode == 201)
        {
            loginAfterRegistration();
        }

    }

    /**
     * Authenticates with the activity's mobileNumber as the username and the password from the
     * form, not with the e-mail. The profile is then fetched in the same chain, so loginSuccess
     * receives the User. Both services come from ApiClient's factories, not from this class's
     * createService.
     */
    private void loginAfterRegistration()
    {
        Login login = new Login();
        login.setPassword(((RegisterUserActivity) context).binding.passwordInput.getText().toString());
        login.setUsername(((RegisterUserActivity) context).mobileNumber);
        showProgress();
        final AuthApi authApi = ApiClient.createService(context, AuthApi.class);
        final ProfileApi profileApi = ApiClient.createRxService(context, ProfileApi.class);

        subscriptions.add(authApi.authenticate(new AuthApi.Credentials(login.getUsername(), login.getPassword()))
                .flatMap((json) ->
                {
                    // The tokens are saved inside flatMap, before getProfile is called, so they
                    // are stored ahead of the profile request.
                    ApiClient.saveTokens(context, json);
                    return profileApi.getProfile();
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loginSuccess, this::loginError));

    }

    /**
     * Stores the user both in the application and in UserSingleton, then registers the device. The
     * activity finishes only after that request succeeds.
     */
    private void loginSuccess(User user)
    {
        hideProgress();
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        app.saveUser(user);
        UserSingleton.getInstance().setUser(user, user.getActivated(), user.getId());
        registerDevice();
    }

    /**
     * Shows a network error with two actions. One closes every activity in the task with
     * finishAffinity. The other repeats the whole login step, which shows a fresh progress dialog.
     */
    private void loginError(Throwable t)
    {
        hideProgress();
        DialogUtils.showNetworkError(context,
                () ->
                {

                    ((RegisterUserActivity) context).finishAffinity();
                },
                () ->
                {
                    loginAfterRegistration();
                }).show();

    }

    private void registerDevice()
    {
        // The id is the DeviceIdProvider UUID as text, the push token comes from the application,
        // and the type is the hardware model name from Build.MODEL.
        Device device = new Device();
        device.setId("" + getDeviceId());
        device.setDeviceToken(BriveNoApplication.fromContext(context).getDeviceToken());
        device.setDeviceType(Build.MODEL);
        device.setOsVersion(Build.VERSION.RELEASE);
        device.setPlatform("ANDROID");

        BriveNoApplication app = BriveNoApplication.fromContext(context);
        final DeviceApi deviceApi = ApiClient.createRxService(context, DeviceApi.class);

        subscriptions.add(deviceApi.registerDevice(device)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(this::onSuccess, this::onFailure));

    }

    private UUID getDeviceId()
    {
        DeviceIdProvider del = new DeviceIdProvider(context);

        return del.getUuid();

    }

    /**
     * Last step of the chain: reports RESULT_OK with an empty intent and closes the registration
     * screen.
     */
    private void onSuccess(Void aVoid)
    {
        Intent returnIntent = new Intent();
        ((RegisterUserActivity) context).setResult(Activity.RESULT_OK, returnIntent);
        ((RegisterUserActivity) context).finish();
    }

    /**
     * Offers the same two choices as loginError, but the retry repeats only device registration,
     * because login has already succeeded by this point.
     */
    private void onFailure(Throwable throwable)
    {
        DialogUtils.showNetworkError(context,
                () ->
                {

                    ((RegisterUserActivity) context).finishAffinity();
                },
                () ->
                {
                    registerDevice();
                }).show();
    }

    /**
     * Error handler for both the e-mail check and registration. It only dismisses the progress
     * dialog and shows no message.
     */
    private void multiplePinError(Throwable throwable)
    {
        hideProgress();
    }

    /**
     * Stores the answer for onContinueClicked. When the e-mail exists, it opens social sign-in
     * with the response as the Serializable extra "fromregister" and the phone access token as
     * "token". When it does not exist, nothing visible happens until the next tap.
     */
    private void handleExistEmail(EmailIsExistResponse response)
    {
        this.emailExistResponse = response;
        if (response.isExists())
        {
            Intent in = new Intent(context, SocialSignInActivity.class);
            Bundle b = new Bundle();
            b.putSerializable("fromregister", response);
            b.putString("token", ((RegisterUserActivity) context).phoneAccessToken);
            in.putExtras(b);
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(in);
        }
    }

    public void showProgress()
    {
        // Each call replaces progressDialog with a new indeterminate dialog that has an empty
        // title, so hideProgress reaches only the most recent one.
        progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.please_wait_a_moment), true);
    }

    public void hideProgress()
    {
        // Does nothing when no dialog was ever shown or it is already closed, so error handlers
        // can call it even if showProgress never ran.
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

    /**
     * Non-empty text sets the field to 20sp and clears the layout's error. Empty text drops it to
     * 13sp and leaves any error that is already shown. The last-name and password handlers follow
     * the same rule.
     */
    public void onFirstNameChanged(CharSequence cs, int arg1, int arg2, int arg3)
    {
        if (cs.toString().length() > 0)
        {
            ((RegisterUserActivity) context).binding.firstNameInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            ((RegisterUserActivity) context).binding.firstNameLayout.setErrorEnabled(false);
        } else
        {
            ((RegisterUserActivity) context).binding.firstNameInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
    }

    public void onLastNameChanged(CharSequence cs, int arg1, int arg2, int arg3)
    {
        if (cs.toString().length() > 0)
        {
            ((RegisterUserActivity) context).binding.lastNameInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            ((RegisterUserActivity) context).binding.lastNameLayout.setErrorEnabled(false);
        } else
        {
            ((RegisterUserActivity) context).binding.lastNameInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
    }

    public void onPasswordChanged(CharSequence cs, int arg1, int arg2, int arg3)
    {
        if (cs.toString().length() > 0)
        {
            ((RegisterUserActivity) context).binding.passwordInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            ((RegisterUserActivity) context).binding.passwordLayout.setErrorEnabled(false);
        } else
        {
            ((RegisterUserActivity) context).binding.passwordInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
    }

    /**
     * Same rule as onFirstNameChanged, for emailInput and emailLayout.
     */
    public void onEmailChanged(CharSequence cs, int arg1, int arg2, int arg3)
    {
        if (cs.toString().length() > 0)
        {
            ((RegisterUserActivity) context).binding.emailInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            ((RegisterUserActivity) context).binding.emailLayout.setErrorEnabled(false);
        } else
        {
            ((RegisterUserActivity) context).binding.emailInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
    }
}
