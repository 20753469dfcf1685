/*
 * Lets the user type an address, picks a place from Places autocomplete and returns its location.
 * onCreate reads the optional "page" extra and computes a search box around the app's origin. It
 * then builds the GoogleApiClient and PlaceSearchAdapter and wires a text watcher that filters
 * once the text is longer than two characters. A tapped prediction is resolved by place id in
 * placeCallback, which packs address, latitude and longitude into a bundle. That bundle is either
 * returned directly, or, when page is "HOME", handed to AddNewAddressActivity, whose serialized
 * "address" is then relayed back as this activity's result.
 */
package com.briveno.android.addresslocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;
import com.briveno.android.R;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.Address;
import com.briveno.android.util.LocaleUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SearchLocationActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener, PlaceSearchAdapter.PredictionClickListener {
    private EditText searchInput;
    private LatLngBounds bounds;
    /**
     * Compared with "HOME" in placeCallback to choose between returning the location and opening
     * AddNewAddressActivity.
     */
    private String page = "";
    protected GoogleApiClient apiClient;
    RecyclerView resultList;

    /**
     * Runs when the getPlaceById request from onPredictionClick completes. Every path releases the
     * buffer before leaving.
     */
    private ResultCallback<PlaceBuffer> placeCallback = (places) -> {
        if (!places.getStatus().isSuccess()) {
            // Request did not complete successfully
            places.release();
            return;
        }

        // Get the Place object from the buffer.
        final Place place = places.get(0);
        Intent i = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("fullAddress", place.getAddress().toString());
        bundle.putDouble("latitude", place.getLatLng().latitude);
        bundle.putDouble("longitude", place.getLatLng().longitude);
        // Released after address and coordinates are copied into the bundle, before any
        // navigation.
        places.release();
        if(page.equals("HOME")) {
            bundle.putString("page", "SEARCHLOCATION");
            Intent intent = new Intent(SearchLocationActivity.this, AddNewAddressActivity.class);
            intent.putExtras(bundle);
            // Request code 1001 is the one onActivityResult waits for to relay the saved address.
            startActivityForResult(intent , 1001);
        }else {
            i.putExtras(bundle);
            setResult(RESULT_OK, i);
            finish();
        }

    };

    /**
     * Carries no extras, so page keeps its default and a chosen place is returned directly as the
     * result.
     */
    public static Intent createIntent(Context context){
        return new Intent(context, SearchLocationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);
        Bundle extras = getIntent().getExtras();
        if(extras != null)
            page = extras.getString("page");
        // Must run before setupSearch, because the adapter receives bounds in its constructor.
        bounds = getBounds();
        setupBackButton();
        setupSearch();
    }

    @Override
    public void onStart() {
        // onStop disconnects, so while the activity is stopped isConnected is false and
        // fetchPredictions returns nothing.
        if (apiClient != null)
            apiClient.connect();
        super.onStart();
    }

    @Override
    public void onStop() {
        if (apiClient != null)
            apiClient.disconnect();
        super.onStop();
    }

    private void setupBackButton(){
        View backButton = findViewById(R.id.button_go_back);
        backButton.setOnClickListener((view) -> {
            finish();
        });
    }

    private void setupSearch() {
        // enableAutoManage binds the client to this activity's lifecycle and sends connection
        // failures to onConnectionFailed.
        apiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this /* FragmentActivity */,
                        this /* OnConnectionFailedListener */)
                .addApi(Places.GEO_DATA_API)
                .build();

         searchInput = (EditText) findViewById(R.id.text_search);
        resultList = (RecyclerView) findViewById(R.id.list_search);
        resultList.setHasFixedSize(true);
        resultList.setLayoutManager(new LinearLayoutManager(this));

        // The same adapter instance is reused for every search; a null filter allows predictions
        // of any place type.
        final PlaceSearchAdapter adapter = new PlaceSearchAdapter(this, apiClient, bounds, null);
        adapter.setListener(this);

        ImageButton clearButton = (ImageButton)findViewById(R.id.button_clear);
        // Setting empty text fires onTextChanged with length 0, which hides this button again.
        clearButton.setOnClickListener((view) -> {
            searchInput.setText("");
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The branch depends on the field length, not on count, which is the number of
                // characters inserted by this one edit: typing one letter gives count 1.
                if (s.length() > 2) {
                    clearButton.setVisibility(View.VISIBLE);
                    // Each edit longer than two characters clears cached row views and sets the
                    // adapter again, so the list rebuilds its rows.
                    resultList.getRecycledViewPool().clear();
                    resultList.setAdapter(adapter);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
                // Example: "ab" hides the clear button and searches nothing; "abc" with a
                // connected client filters on "abc". When disconnected, the toast shows on every
                // edit whatever the length.
                if (s.length() > 2 && apiClient.isConnected()) {
                    adapter.getFilter().filter(s.toString());
                }else if(!apiClient.isConnected()){
                    Toast.makeText(getApplicationContext(), "Not connected to google API", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // square with 1 km sides centered on the origin
    private LatLngBounds getBounds() {
        com.google.android.gms.maps.model.LatLng origin = new com.google.android.gms.maps.model.LatLng(BriveNoApplication.originLat, BriveNoApplication.originLng);
        // A diagonal of 500·√2 ≈ 707.1 m at heading 225 (southwest) and 45 (northeast) reaches the
        // corners of a square with 500 m half-sides around the origin.
        com.google.android.gms.maps.model.LatLng b1 = SphericalUtil.computeOffset(origin, 500 * Math.sqrt(2.0), 225);
        com.google.android.gms.maps.model.LatLng b2 = SphericalUtil.computeOffset(origin, 500 * Math.sqrt(2.0), 45);
        // LatLngBounds takes the southwest corner first and the northeast corner second, which is
        // the order b1 and b2 were computed in.
        return new LatLngBounds(b1,b2);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onPredictionClick(PlaceSearchAdapter.PlacePrediction place) {
        // Asynchronous; the result arrives in placeCallback.
        Places.GeoDataApi.getPlaceById(apiClient, place.placeId)
                .setResultCallback(placeCallback);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The device locale is applied first, and that context is then wrapped for Calligraphy
        // fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 1001 with extras is relayed. Anything else leaves
        // this activity open.
        if(resultCode == RESULT_OK){
            if(requestCode == 1001){
                Bundle extras = data.getExtras();
                if(extras != null){
                    Address address = (Address) extras.getSerializable("address");
                    // Create Intent to hold the result data
                    Intent i = new Intent();
                    // Put the result data into the intent
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("address", address);
                    i.putExtras(bundle);
                    setResult(RESULT_OK, i);
                    finish();
                }
            }
        }
    }
}
