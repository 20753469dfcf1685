package com.briveno.android.util;

public class SubscriptionUtils {
    /**
     * Accepts null; YW() is only called when YX() returns false.
     */
    public static void unsubscribe(rx.l subscription) {
        if (subscription != null && !subscription.YX()) {
            subscription.YW();
        }
    }
}
