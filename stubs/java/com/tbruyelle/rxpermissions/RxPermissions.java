// Stand-in for RxPermissions (RxJava 1 version; not served): reports each permission as the Android
// permission state has it (ContextCompat.checkSelfPermission); it shows no request dialog.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** One Permission per name, in the order given, read when subscribed. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.from(permissions).map(name -> new Permission(name,
                ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED));
    }
}
