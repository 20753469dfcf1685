// Stand-in for the OPPWA mobile SDK's CheckoutActivity (not served): no payment can be made here, so
// it answers unpaid at once, finishing with the SDK's "cancelled" result code 101.
package com.oppwa.mobile.connect.checkout.dialog;

import android.app.Activity;
import android.os.Bundle;

public class CheckoutActivity extends Activity {

    private static final int RESULT_CANCELED_BY_USER = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED_BY_USER);
        finish();
    }
}
