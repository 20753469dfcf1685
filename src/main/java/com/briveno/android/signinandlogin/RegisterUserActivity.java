/*
 * Registration form for email, first and last name, and a password with its confirmation, bound to
 * a RegisterPresenter. Typing in the email field resizes its text. Whenever the text is a
 * well-formed address, the presenter's email check runs, once on each keystroke that leaves the
 * address valid. The public validateForm checks the fields in a fixed order, stopping at the first
 * failure to show one error and focus that field. The footer sentence gets clickable spans that
 * open the terms page and the privacy page.
 */
package com.briveno.android.signinandlogin;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.databinding.RegisterUserBinding;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.view.StaticPagesActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class RegisterUserActivity extends AppCompatActivity {

    private RegisterPresenter viewModel;
    public RegisterUserBinding binding;
    /**
     * Both values come from extras and stay null when the screen starts without extras.
     */
    public String phoneAccessToken;
    public String mobileNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =
                DataBindingUtil.setContentView(this, R.layout.activity_register_user);

        // Extras are read after the layout is bound but before the presenter is created.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phoneAccessToken = bundle.getString("phoneAccessToken");
            mobileNumber = bundle.getString("mobile");
        }

        viewModel = new RegisterPresenter(RegisterUserActivity.this);


        binding.setViewModel(viewModel);

        binding.backImage.setOnClickListener(view -> finish());

        binding.emailInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Non-empty text clears the email error and uses 24sp; an empty field drops back
                // to 13sp.
                if (charSequence.toString().length() > 0) {
                    binding.emailLayout.setErrorEnabled(false);
                    binding.emailInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                } else {
                    binding.emailInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                }

                if (isValidEmail(charSequence)) {
                    viewModel.checkEmailExists();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        applyTermsAndPrivacySpans(binding.termsText);
    }

    /**
     * Returns true only when every check passes. Checks run top to bottom, and only the first
     * failing one sets an error and takes focus. For example, an empty last name plus an empty
     * password reports only the last name. The 8-character minimum is checked on the confirmation
     * field. The following equality check carries it over to the password, because a shorter
     * password cannot equal a confirmation of 8 or more characters.
     */
    public boolean validateForm() {
        boolean valid = false;

        if ("".equals(binding.emailInput.getText().toString())) {
            binding.emailLayout.setErrorEnabled(true);
            binding.emailLayout.setError(getResources().getString(R.string.error_field_required));
            binding.emailInput.requestFocus();
        } else if (!isValidEmail(binding.emailInput.getText().toString())) {
            binding.emailLayout.setError(getResources().getString(R.string.invalid_email));
            binding.emailLayout.setErrorEnabled(true);
            binding.emailInput.requestFocus();
        } else if (binding.firstNameInput.getText().toString().equals("")) {
            binding.firstNameLayout.setError(getResources().getString(R.string.error_field_required));
            binding.firstNameInput.requestFocus();
        } else if (binding.lastNameInput.getText().toString().equals("")) {
            binding.lastNameLayout.setError(getResources().getString(R.string.error_field_required));
            binding.lastNameInput.requestFocus();
        } else if (binding.passwordInput.getText().toString().equals(""))
        {
            binding.passwordLayout.setError(getResources().getString(R.string.error_field_required));
            binding.passwordInput.requestFocus();
        } else if (binding.confirmPasswordInput.getText().toString().equals(""))
        {
            binding.confirmPasswordLayout.setError(getResources().getString(R.string.error_field_required));
            binding.confirmPasswordInput.requestFocus();
        }
        else if (binding.confirmPasswordInput.getText().toString().length()<8)
        {
            binding.confirmPasswordLayout.setError(getResources().getString(R.string.password_must_have_atleast_8_characters));
            binding.confirmPasswordInput.requestFocus();
        }
        else if (!binding.passwordInput.getText().toString().equals(binding.confirmPasswordInput.getText().toString()))
        {
            // This error is set on the input itself, not on its layout as in the other branches.
            binding.confirmPasswordInput.setError(getResources().getString(R.string.confirm_password_is_wrong));
            binding.confirmPasswordInput.requestFocus();
        }
        else {
            valid = true;
        }
        return valid;
    }

    /**
     * Returns false for null; otherwise matches the whole text against the platform EMAIL_ADDRESS
     * pattern. The email text watcher also uses it to decide when to run the presenter's check.
     */
    private boolean isValidEmail(CharSequence email) {
        return (email != null && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    /**
     * Each clickable span's range comes from the builder's length right after its text is
     * appended, so the link covers exactly that phrase. The black colour span starts at the fixed
     * index 80 and ends after " and". Changing the leading sentence therefore shifts what that
     * colour range covers.
     */
    private void applyTermsAndPrivacySpans(TextView termsAndPrivacyTextView) {
        SpannableStringBuilder ssb = new SpannableStringBuilder("By continuing, I confirm that I have read and agree to the ");
        ssb.append("Terms and Conditions");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(StaticPagesActivity.newIntent(RegisterUserActivity.this, StaticPagesActivity.PageType.TERMS_AND_CONDITION));
            }
        }, ssb.length() - "Terms and Conditions".length(), ssb.length(), 0);
        ssb.append(" and");
        ssb.setSpan(new ForegroundColorSpan(Color.BLACK), 80, ssb.length(), 0);
        ssb.append(" Privacy Policy");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(StaticPagesActivity.newIntent(RegisterUserActivity.this, StaticPagesActivity.PageType.PRIVACY_POLICY));
            }
        }, ssb.length() - " Privacy Policy".length(), ssb.length(), 0);
        // LinkMovementMethod passes taps on the ClickableSpans to their onClick; without it the
        // links do not respond.
        termsAndPrivacyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        termsAndPrivacyTextView.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }
}
