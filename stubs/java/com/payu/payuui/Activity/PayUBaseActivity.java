// Stand-in for PayU's checkout screen PayUBaseActivity (from PayU's sample UI module, never published):
// no payment can be made here, so it answers unpaid at once by finishing with RESULT_CANCELED.
package com.payu.payuui.Activity;

import android.app.Activity;
import android.os.Bundle;

public class PayUBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
