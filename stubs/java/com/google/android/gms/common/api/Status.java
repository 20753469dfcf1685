// Stand-in for Google Play services' Status.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

public class Status implements Result {
    public static final Status RESULT_SUCCESS = new Status(0);

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    /** No resolution can be shown without Play services. */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        // Always throws in this stub, whereas the real Status starts the resolution's intent when
        // it has one.
        throw new IntentSender.SendIntentException("no resolution for status " + statusCode);
    }

    @Override
    public Status getStatus() {
        return this;
    }
}
