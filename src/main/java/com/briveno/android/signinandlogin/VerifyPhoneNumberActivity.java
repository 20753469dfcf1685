/*
 * Shows the SMS code entry screen. It builds a PhoneVerificationPresenter from the extras sent by
 * the sign-in presenters and binds it as the view model. When a child screen started with request
 * code 5001 returns RESULT_OK, it passes RESULT_OK back to its own caller and closes, so success
 * moves up the chain of screens.
 */
package com.briveno.android.signinandlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.briveno.android.R;
import com.briveno.android.databinding.VerifyPhoneNumberBinding;
import com.briveno.android.model.VerificationStartResponseDTO;
import com.briveno.android.util.LocaleUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class VerifyPhoneNumberActivity extends AppCompatActivity {
    public VerifyPhoneNumberBinding binding;
    private PhoneVerificationPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_phone_number);

        // Without extras no presenter is built, and the binding receives null as its view model.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            VerificationStartResponseDTO dawaf = (VerificationStartResponseDTO) bundle.getSerializable("dto");
            presenter = new PhoneVerificationPresenter(this, dawaf, bundle.getString("phone"),bundle.getString("token"),bundle.getString("firstname"),bundle.getString("lastname"), bundle.getString("type"));
        }
        binding.setViewModel(presenter);

        binding.backButton.setOnClickListener(view -> {
            finish();
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 5001 with RESULT_OK finishes this screen; any other result leaves it
        // open.
        if (requestCode == 5001) {
            if (resultCode == Activity.RESULT_OK) {

                // An empty result Intent is enough, because callers check only the result code.
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // The device locale is applied first, and the Calligraphy wrapper then goes around the
        // localized context.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }
}
