package com.briveno.android.signinandlogin;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.briveno.android.R;
import com.briveno.android.databinding.ActivitySignInWithPhoneBinding;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.SubscriptionUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Phone sign-in entry screen. The pending social token, if any, comes in as the "token" extra and
 * is read by PhoneSignInPresenter.
 */
public class SigninWithPhoneActivity extends AppCompatActivity {
    public ActivitySignInWithPhoneBinding binding;
    private PhoneSignInPresenter viewModel;
    public String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            token = bundle.getString("token");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signin_with_phone);
        viewModel = new PhoneSignInPresenter(this);
        binding.setViewModel(viewModel);

        binding.back.setOnClickListener(view -> finish());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 5001 success from the verification or login screen is passed back to this screen's
        // caller.
        if (requestCode == 5001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a verification still in flight, so its result reaches no destroyed screen.
        SubscriptionUtils.unsubscribe(viewModel.subscriptions);
        viewModel.hideProgress();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }
}
