// Stand-in for PayU's OnetapCallback (absent from the served payu-sdk 5.4.0): where the app registers
// its one-click hash store for the PayU checkout.
package com.payu.india.CallBackHandler;

import com.payu.india.Interfaces.OneClickPaymentListener;

public class OnetapCallback {

    private static OneClickPaymentListener oneTapCallback;

    private OnetapCallback() {
    }

    public static void setOneTapCallback(OneClickPaymentListener callback) {
        oneTapCallback = callback;
    }
}
