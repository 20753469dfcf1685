/*
 * Binds LocationViewModel to the layout and, once GPS is on or location permission is granted,
 * picks the next screen from the signed-in user's state. Results with request code 1 lead there on
 * two paths: from an activity result, checked by asking LocationManager whether GPS is enabled,
 * and from the permission prompt, checked by the first grant result. Back closes every activity in
 * the task.
 */
package com.briveno.android.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.briveno.android.R;
import com.briveno.android.databinding.ActivityGpsOffBinding;
import com.briveno.android.viewmodel.LocationViewModel;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.signinandlogin.ConfirmUserActivity;
import com.briveno.android.util.LocaleUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class GPSActivateOrLocationChooserActivity extends AppCompatActivity {

    private ActivityGpsOffBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_gps_off);
        binding.setViewModel(new LocationViewModel(this));
    }

    /**
     * With no user it goes to the first onboarding screen, with a validated phone to the landing
     * page, and otherwise to ConfirmUserActivity; each path closes this screen.
     */
    public void openNextScreen() {
        if (UserSingleton.getInstance().getUser() != null) {
            if (UserSingleton.getInstance().getUser().getPhoneValidated()) {
                startActivity(new Intent(this, LandingPageActivity.class));
                finish();
            } else {
                startActivity(new Intent(this, ConfirmUserActivity.class));
                finish();
            }
        } else {
            startActivity(new Intent(this, CustomerJourneyFirstActivity.class));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1) {
            LocationManager service = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // A missing LocationManager counts as disabled, so the denial toast is shown and
            // nothing else happens.
            boolean enabled = service != null && service.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (enabled) {
                openNextScreen();
            } else {
                Toast.makeText(this, "Permission Denied, You cannot access location data.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and finishAffinity also closes the
        // activities below it in the task.
        super.onBackPressed();
        finishAffinity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // An empty result array, which Android delivers when the request is interrupted,
                // counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Granted, Now you can access location data.", Toast.LENGTH_SHORT).show();
                    openNextScreen();
                } else {
                    Toast.makeText(this, "Permission Denied, You cannot access location data.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }
}
