/*
 * Reacts to a refreshed Firebase instance-ID token by storing it on the application object and
 * sending it to the backend's device registration endpoint. The token goes out with this device's
 * id, model name, OS release and a fixed "ANDROID" platform. onTokenRefresh reads the token and
 * hands it to registerToken, which builds the Device and starts an Rx request. That request runs
 * on the application's scheduler and is observed on the main thread. The device id is looked up
 * once per service instance and cached in deviceUuid.
 */
package com.briveno.android.fcm;

import android.os.Build;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.briveno.android.api.DeviceApi;
import com.briveno.android.commonactivity.DeviceIdProvider;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.Device;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.SubscriptionUtils;
import com.briveno.android.util.VoidSubscriber;

import java.util.UUID;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class firebaseInstanceIDService extends FirebaseInstanceIdService {

/**
 * Holds the latest registration request so a newer refresh can unsubscribe it.
 */
private Subscription registrationSubscription;

/**
 * Null until getDeviceUuid first runs; it then holds the value for the rest of this service
 * instance.
 */
private UUID deviceUuid = null;

    @Override
    public void onTokenRefresh() {
    // instance id call back registration

    String refreshedToken = FirebaseInstanceId.getInstance().getToken();

    this.registerToken(refreshedToken);

        }

    private void registerToken(String refreshedToken) {
    BriveNoApplication app = BriveNoApplication.fromContext(getApplicationContext());
    app.setDeviceToken(refreshedToken);
    Device device = new Device();
    // String concatenation stores the UUID's text form as the device id.
    device.setId("" + getDeviceUuid());
    device.setDeviceToken(refreshedToken);
    device.setDeviceType(Build.MODEL);
    device.setOsVersion(Build.VERSION.RELEASE);
    device.setPlatform("ANDROID");

    DeviceApi service = ApiClient.createRxService(getApplicationContext(), DeviceApi.class);
    // Runs on the previous request's subscription before the field is overwritten; on the first
    // refresh the field is still null.
    SubscriptionUtils.unsubscribe(registrationSubscription);
    // The request runs on the application's scheduler and reports back on the main thread, where
    // VoidSubscriber receives the result.
    registrationSubscription = service.registerDevice(device)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(app.getScheduler())
            .subscribe(new VoidSubscriber());
}

    /**
     * Lazy lookup: DeviceIdProvider is asked only on the first call, and later calls return the
     * cached value.
     */
    public UUID getDeviceUuid() {
        if (deviceUuid == null) {
            deviceUuid = new DeviceIdProvider(getApplicationContext()).getUuid();
        }
        return deviceUuid;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The registration is left to finish: the service stops as soon as onTokenRefresh
        // returns, and its VoidSubscriber touches nothing of the service.
    }


}
