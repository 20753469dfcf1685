package com.briveno.android.util;

/**
 * Void observer for Rx.
 */

public class VoidSubscriber extends rx.k {

    @Override
    public void Lv() {

    }

    @Override
    public void aP(Object aVoid) {
        // Cast to Void, so only null passes; any other value throws ClassCastException.
        handleVoid((Void) aVoid);
    }

    @Override
    public void onError(Throwable e) {
    }

    /**
     * Subclasses override this to react; by default it does nothing.
     */
    public void handleVoid(Void aVoid) {

    }
}
