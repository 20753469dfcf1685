/*
 * Screen that shows a mobile number passed in by the caller and binds a presenter built with that
 * number and a token. The "mobile", "token" and "previoustoken" extras are read before the layout
 * is bound, so the presenter gets them when it is constructed. Without extras all three stay null.
 * A successful child result under request code 5001 is passed back to this screen's caller as
 * RESULT_OK, and the screen closes.
 */
package com.briveno.android.signinandlogin;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.briveno.android.R;
import com.briveno.android.databinding.ActivityLoginWithPhoneBinding;
import com.briveno.android.util.LocaleUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LoginWithPhoneActivity extends AppCompatActivity {

    private String mobileNumber;
    private String token;
    public ActivityLoginWithPhoneBinding binding;
    /**
     * Null unless the starting intent carried a "previoustoken" extra.
     */
    public String previousToken = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mobileNumber = bundle.getString("mobile");
            token = bundle.getString("token");
            previousToken = bundle.getString("previoustoken");

        }
        binding =
                DataBindingUtil.setContentView(this, R.layout.activity_login_with_phone);
        binding.setViewModel(new LoginWithPhonePresenter(this, mobileNumber, token));
        binding.mobileNumberEdit.setText(mobileNumber);

        binding.backImage.setOnClickListener(view -> finish());
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }
}
