/*
 * Rx subscriber that ignores completion and errors and passes each item, cast to Void, to
 * handleVoid.
 */
package com.briveno.android.util;

/**
 * Void observer for Rx.
 */

public class VoidSubscriber extends rx.Subscriber {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(Object aVoid) {
        handleVoid((Void) aVoid);
    }

    @Override
    public void onError(Throwable e) {
    }

    public void handleVoid(Void aVoid) {

    }
}
