/*
 * Second step of adding an address. It receives the partial address and the order coordinates from
 * the map screen, prefills a form from that address and the signed-in user, and shows a pin at the
 * address location. Save first runs validateInputs, then copies the form into the same address
 * object and posts it, with lat, lon and the delivery type, through AddressApi. A successful
 * response finishes with RESULT_OK, which AddNewAddressActivity passes on; an unsuccessful status
 * shows the server's "Failure" header in a toast. The hints on the tag and instruction fields are
 * cleared while those fields hold text.
 */
package com.briveno.android.addresslocation;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.briveno.android.R;
import com.briveno.android.api.AddressApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.ActivitySaveNewAddressBinding;
import com.briveno.android.model.Address;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.LocaleUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SaveNewAddressActivity extends AppCompatActivity implements OnMapReadyCallback {

    protected MapView mapView;
    protected Marker marker;
    private GoogleMap map;
    private Address address;
    private ActivitySaveNewAddressBinding binding;
    /**
     * Order coordinates from the extras, sent as request parameters. They are separate from the
     * address's own location, which places the map pin.
     */
    private Double lat;
    private Double lon;
    /**
     * Replaced on each showProgress, so hideProgress dismisses only the latest dialog.
     */
    private ProgressDialog progressDialog;
    private String deliveryType;


    @Override
    protected void attachBaseContext(Context base) {
        // Locale first, then the Calligraphy font wrapper, as in AddNewAddressActivity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(base)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_save_new_address);

        mapView = binding.mapView;
        // The map's state is restored from the nested bundle that onSaveInstanceState writes under
        // "map_state".
        mapView.onCreate(savedInstanceState != null ? savedInstanceState.getBundle("map_state") : null);
        mapView.getMapAsync(this);

        Bundle bundle = getIntent().getExtras();
        // Regional labels from the bootstrap config; "AddressHint" is the hint for the delivery
        // instruction field here and in its watcher.
        Map<String, String> labels = BriveNoApplication.fromContext(this).getBootstrap().getRegionalConfig().getLabels();

        if (bundle != null) {
            // onMapReady and saveAddress both dereference this address, and saving edits and sends
            // this same object.
            address = (Address) bundle.getSerializable("address");
            binding.stateEdit.setText(address.getState());
            binding.countryEdit.setText(address.getCountry());
            binding.cityEdit.setText(address.getCity());
            binding.line2Edit.setText(address.getLine2());
            // Name and mobile come from the signed-in user when one exists; the location fields
            // come from the address.
            if(UserSingleton.getInstance().getUser() != null && UserSingleton.getInstance().getUser().getName() != null) {
                binding.nameEdit.setText(UserSingleton.getInstance().getUser().getName());
            }
            binding.zipcodeEdit.setText(address.getPostCode());
            if (UserSingleton.getInstance().getUser() != null) {
                binding.mobileEdit.setText(UserSingleton.getInstance().getUser().getContactNumber());
            }
            showAddressSummary();
            // Bundle.getDouble yields 0.0 for a missing key, so lat and lon are non-null whenever
            // extras were passed.
            lat = bundle.getDouble("lat");
            lon = bundle.getDouble("lon");
            deliveryType = bundle.getString("deliveryType");
        }

        // The hint set here is restored by the watcher below whenever the field is emptied.
        binding.tagEdit.setHint(getResources().getString(R.string.homeofficefriends));
        binding.deliveryInstructionEdit.setHint(labels.get("AddressHint"));
        binding.backButton.setOnClickListener(view -> finish());

        binding.saveButton.setOnClickListener(view -> {
            if (validateInputs()) {
                saveAddress();
            }
        });

        binding.tagEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                // The hint is hidden while the field has text and comes back when the field is
                // cleared.
                if (edit.length() == 0) {
                    binding.tagEdit.setHint(getResources().getString(R.string.homeofficefriends));
                } else {
                    binding.tagEdit.setHint("");
                }
            }
        });

        binding.deliveryInstructionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                // Same as the tag field, but the hint comes from the regional "AddressHint" label.
                if (edit.length() == 0) {
                    binding.deliveryInstructionEdit.setHint(labels.get("AddressHint"));
                } else {
                    binding.deliveryInstructionEdit.setHint("");
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        if (mapView != null) {
            mapView.onLowMemory();
        }
        super.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mapView != null) {
            Bundle mapViewSaveState = new Bundle();
            mapView.onSaveInstanceState(mapViewSaveState);
            outState.putBundle("map_state", mapViewSaveState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        // The pin and the camera use the address's own location, at zoom 16.
        LatLng currentLatLon = address.getLocation().toLatLon();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLon, 16));

        marker = map.addMarker(new MarkerOptions().position(currentLatLon));
        // The default marker icon is swapped for the app's pin drawable after the marker is added.
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin));
    }

    private void saveAddress() {
        // The progress dialog opens before the request, and both callbacks close it.
        showProgress();

        // Only these fields are read back from the form. City, state and country are sent as they
        // arrived in the address.
        address.setAddressTag(binding.tagEdit.getText().toString());
        address.setFullName(binding.nameEdit.getText().toString());
        address.setPhoneNumber(binding.mobileEdit.getText().toString());
        address.setLine1(binding.doorNoEdit.getText().toString());
        address.setLine2(binding.line2Edit.getText().toString());
        address.setPostCode(binding.zipcodeEdit.getText().toString());
        address.setDeliveryInstruction(binding.deliveryInstructionEdit.getText().toString());
        // Every address saved from this screen is sent marked as the default.
        address.setDefaultAddress(true);
        // The call is enqueued asynchronously, and Retrofit delivers its callbacks on the main
        // thread, so they can update the UI and finish the activity.
        ApiClient.createPlainService(this, AddressApi.class).addLocalAddress(address, lat.doubleValue(), lon.doubleValue(), deliveryType).enqueue(new retrofit2.Callback<Void>() {
            @Override
            public void onResponse(Call<Void> bussinessResponseCall, Response<Void> response) {
                hideProgress();
                // Only a successful status finishes with RESULT_OK. Otherwise the toast shows the
                // server's "Failure" response header.
                if (response.isSuccessful()) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast(response.headers().get("Failure"));
                }
            }

            @Override
            public void onFailure(Call<Void> bussinessResponseCall, Throwable t) {
                // A network failure only closes the dialog; the form stays open with no message.
                hideProgress();
            }
        });
    }

    public void showProgress() {
        // Indeterminate, with an empty title and the "please wait" text.
        progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.please_wait_a_moment), true);
    }

    public void hideProgress() {
        // Guarded, so calling it without a prior showProgress or after dismissal does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private boolean validateInputs() {
        boolean result = true;
        if ("".equals(binding.nameEdit.getText().toString())) {
            result = false;
            binding.nameEdit.requestFocus();
            binding.nameLayout.setErrorEnabled(true);
            binding.nameLayout.setError(getResources().getString(R.string.name_is_required));
        } else {
            binding.nameLayout.setError(null);
            // Example: "+9876543210" passes, while "98765 43210" (it contains a space) and a
            // 9-digit number both fail.
            if (!isValidPhone(binding.mobileEdit.getText().toString())) {
                binding.mobileLayout.setErrorEnabled(true);
                if (binding.mobileEdit.getText().toString().isEmpty()) {
                    binding.mobileLayout.setError(getResources().getString(R.string.mobile_number_is_required));
                } else {
                    binding.mobileLayout.setError(getResources().getString(R.string.mobile_number_entered_is_invalid));
                }
                binding.mobileEdit.requestFocus();
                result = false;
            } else {
                binding.mobileLayout.setError(null);
                if (binding.doorNoEdit.getText().toString().equals("")) {
                    binding.address1Layout.setErrorEnabled(true);
                    binding.address1Layout.setError(getResources().getString(R.string.address_Line_1_is_required));
                    binding.doorNoEdit.requestFocus();
                    result = false;
                } else {
                    binding.address1Layout.setError(null);
                    if (binding.tagEdit.getText().toString().equals("")) {
                        binding.tagLayout.setErrorEnabled(true);
                        binding.tagLayout.setError(getResources().getString(R.string.address_tag_is_required));
                        binding.tagEdit.requestFocus();
                        result = false;
                    } else {
                        binding.tagLayout.setError(null);
                        // The delivery instruction is required only when the country field reads
                        // exactly "India".
                        if (binding.countryEdit.getText().toString().equals("India") && binding.deliveryInstructionEdit.getText().toString().equals("")) {
                            binding.deliveryInstructionEdit.requestFocus();
                            binding.helpLayout.setErrorEnabled(true);
                            binding.helpLayout.setError(getResources().getString(R.string.address_hint_is_required));
                            result = false;
                        } else {
                            binding.helpLayout.setError(null);
                            if (binding.zipcodeEdit.getText().toString().equals("")) {
                                binding.zipcodeEdit.requestFocus();
                                binding.zipcodeLayout.setErrorEnabled(true);
                                binding.zipcodeLayout.setError(getResources().getString(R.string.postcode_is_required));
                                result = false;
                            } else {
                                binding.zipcodeLayout.setError(null);
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    private void showAddressSummary() {
        // Parts are joined with ", ". City "C" and country "X" with an empty state give "C, X"; a
        // city alone leaves the trailing ", ".
        String city = "";
        if (address.getCity() != null && !"".equals(address.getCity())) {
            city = address.getCity() + ", ";
        }
        if (address.getState() != null && !"".equals(address.getState())) {
            city = city + address.getState() + ", ";
        }
        if (address.getCountry() != null && !"".equals(address.getCountry())) {
            city = city + address.getCountry();
        }
        binding.cityCountryText.setText(city);
    }

    private boolean isValidPhone(String phone) {
        // An optional leading "+" followed by 10 to 13 digits and nothing else.
        return phone.matches("^[+]?[0-9]{10,13}$");
    }
}
