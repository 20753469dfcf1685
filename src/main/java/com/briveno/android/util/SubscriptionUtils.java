package com.briveno.android.util;

public class SubscriptionUtils {
    /**
     * Accepts null; unsubscribe() is only called when isUnsubscribed() returns false.
     */
    public static void unsubscribe(rx.Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
