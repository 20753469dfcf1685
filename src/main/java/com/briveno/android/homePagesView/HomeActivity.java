/*
 * Hosts the bottom-bar home screen: it picks the starting tab from intent extras, swaps fragments
 * into R.id.content as tabs are selected, and resolves a search location for the home feed. When
 * no location is held yet, it tries the user's producer address first. Failing that, it tries the
 * default saved address fetched over the network, then the device position via GoogleApiClient,
 * runtime permissions and FetchAddressIntentService, whose answer returns through
 * LocationResultReceiver. Resolved coordinates land in BriveNoApplication.originLat and originLng,
 * and the address paths also persist them through useStoredLocation. Rx work shares one
 * CompositeSubscription, which onDestroy releases along with the API client.
 */
package com.briveno.android.homePagesView;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.briveno.android.R;
import com.briveno.android.api.AddressApi;
import com.briveno.android.api.DeviceApi;
import com.briveno.android.commonactivity.DeviceIdProvider;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.Address;
import com.briveno.android.model.Facets;
import com.briveno.android.model.User;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.service.FetchAddressIntentService;
import com.briveno.android.signinandlogin.SocialSignInActivity;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.SubscriptionUtils;
import com.briveno.android.view.GoogleSignInActivity;
import com.briveno.android.view.LandingPageActivity;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.BottomBarTab;

import java.util.ArrayList;
import java.util.UUID;

public class HomeActivity extends GoogleSignInActivity
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Filled from the launch extras in onCreate; both positions are reset to 0 when a new address
     * comes back under request code 1001.
     */
    public ArrayList<Facets> menuTypes = new ArrayList<>();
    public ArrayList<Facets> forYouList = new ArrayList<>();
    public int typePosition = 0;
    public int forYouPosition = 0;
    /**
     * fetchDefaultAddress and logout add to this composite, and onDestroy unsubscribes it.
     */
    public rx.subscriptions.CompositeSubscription subscriptions;
    private GoogleApiClient googleApiClient;
    /**
     * Created just before each Google API connect, so startAddressLookup has a receiver to put
     * into the service intent.
     */
    private LocationResultReceiver locationReceiver;
    /**
     * Null until the home tab is first selected; the refresh and address branches of
     * onActivityResult call it directly, while fetchDefaultAddress and LocationResultReceiver skip
     * it when null.
     */
    private HomePagesFragment homeFragment;
    private MessagesFragment messagesFragment;
    private NearByChefFragment chefsFragment;
    private AccountDrawerFragment accountFragment;
    private BottomBar bottomBar;
    /**
     * Toggles between 0 and 1 across the permission results handled in onConnected.
     */
    private int locationPermissionState = 0;
    /**
     * Kept as a field so startAddressLookup can put it into the service intent.
     */
    private Location lastLocation;

    /**
     * Compared only in onActivityResult, where RESULT_OK with this code makes the home fragment
     * restore its filter selections.
     */
    private int refreshRequestCode = 651;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must exist before initLocation runs, because that may reach fetchDefaultAddress, which
        // adds to this composite.
        subscriptions = new rx.subscriptions.CompositeSubscription();

        // Location resolution starts only when no search location is held yet; a non-empty value
        // already in the application statics is reused as is.
        if (BriveNoApplication.searchLocation == null || BriveNoApplication.searchLocation.isEmpty()) {
            initLocation();
        }

        bottomBar = (BottomBar) findViewById(R.id.bottom_bar);

        // The badge is set here, on every tab selection and in onResume, so it tracks the shared
        // unread count.
        bottomBar.getTabWithId(R.id.tab_messages).setBadgeCount(BriveNoApplication.unreadMessageCount);

        // The four branches differ only in the default tab: MENULIST gives 2, INBOX 3, CHEF_SEARCH
        // 1, and anything else, including a missing viewtype, gives 4. All of them copy the same
        // list extras, and getInt gives 0 for absent positions.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            if ("MENULIST".equals(extras.getSerializable("viewtype"))) {
                bottomBar.setDefaultTabPosition(2);
                menuTypes = (ArrayList<Facets>) extras.getSerializable("menuType");
                forYouList = (ArrayList<Facets>) extras.getSerializable("forYou");
                typePosition = extras.getInt("typeposition");
                forYouPosition = extras.getInt("foryouposition");
            } else if ("INBOX".equals(extras.getSerializable("viewtype"))) {
                bottomBar.setDefaultTabPosition(3);
                menuTypes = (ArrayList<Facets>) extras.getSerializable("menuType");
                forYouList = (ArrayList<Facets>) extras.getSerializable("forYou");
                typePosition = extras.getInt("typeposition");
                forYouPosition = extras.getInt("foryouposition");
            } else if ("CHEF_SEARCH".equals(extras.getSerializable("viewtype"))) {
                bottomBar.setDefaultTabPosition(1);
                menuTypes = (ArrayList<Facets>) extras.getSerializable("menuType");
                forYouList = (ArrayList<Facets>) extras.getSerializable("forYou");
                typePosition = extras.getInt("typeposition");
                forYouPosition = extras.getInt("foryouposition");
            } else {
                bottomBar.setDefaultTabPosition(4);
                menuTypes = (ArrayList<Facets>) extras.getSerializable("menuType");
                forYouList = (ArrayList<Facets>) extras.getSerializable("forYou");
                typePosition = extras.getInt("typeposition");
                forYouPosition = extras.getInt("foryouposition");
            }
        }
        bottomBar.setOnTabSelectListener(this::onTabSelected);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == refreshRequestCode && resultCode == RESULT_OK) {

            homeFragment.restoreFilterSelections();

        } else if (requestCode == 751 || requestCode == 800) {
            // Posting defers the simulated home-tab click to a later pass of the main thread's
            // message queue instead of running it inside onActivityResult.
            new Handler().post(() -> {
                BottomBarTab tab = bottomBar.getTabWithId(R.id.tab_home);
                bottomBar.onClick(tab);
            });
        } else if (resultCode == RESULT_OK && requestCode == 900) {
            // 900 is the request code InboxFragment uses when opening order details, so returning
            // from them reloads the messages list.
            messagesFragment.reload();
        } else if (resultCode == RESULT_OK && requestCode == 1001) {
            Bundle extras = data.getExtras();
            if (extras != null) {

                Address selectedAddress = (Address) extras.getSerializable("address");
                assert selectedAddress != null;

                // A newly picked address clears every search filter and menu position before the
                // home fragment is pointed at the new place.
                BriveNoApplication.fromContext(HomeActivity.this).clearSearchCriteria(HomeActivity.this);
                BriveNoApplication.sortOrder = "";
                BriveNoApplication.criteria = "";
                BriveNoApplication.searchKeyword = "";
                typePosition = 0;
                forYouPosition = 0;
                String searchLocation = addressLabel(selectedAddress);
                homeFragment.setLocation(searchLocation, selectedAddress.getLocation().getLat(), selectedAddress.getLocation().getLon());
            }
        }
    }

    /**
     * Returns the first non-null of line1, line2, city and country, or an empty string when all
     * are null; unlike fetchDefaultAddress, an empty line1 still wins here.
     */
    private String addressLabel(Address address) {
        String line = "";
        if (address.getLine1() != null) {
            line = address.getLine1();
        } else if (address.getLine2() != null) {
            line = address.getLine2();
        } else if (address.getCity() != null) {
            line = address.getCity();
        } else if (address.getCountry() != null) {
            line = address.getCountry();
        }
        return line;
    }

    /**
     * Every tab except messages also clears BriveNoApplication.fcmManager (share does it inside
     * openLanding). InboxFragment registers itself in that field to receive unread-count pushes.
     */
    public void onTabSelected(int tabId) {
        bottomBar.getTabWithId(R.id.tab_messages).setBadgeCount(BriveNoApplication.unreadMessageCount);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (tabId) {
            case R.id.tab_messages:
                // Messages and home each keep one instance. The first selection adds it under a
                // tag. A later selection with the tag still present detaches and reattaches it to
                // rebuild its view; otherwise it is put back into the container.
                if (messagesFragment == null) {
                    messagesFragment = new MessagesFragment();
                    transaction.add(R.id.content, messagesFragment, "inbox");
                    transaction.commit();
                } else if (getSupportFragmentManager().findFragmentByTag("inbox") != null) {
                    transaction.detach(messagesFragment);
                    transaction.attach(messagesFragment);
                    transaction.commit();
                } else {
                    transaction.add(R.id.content, messagesFragment, "inbox");
                    transaction.commit();
                }

                break;

            case R.id.tab_home:
                BriveNoApplication.fcmManager = null;
                if (homeFragment == null) {
                    homeFragment = new HomePagesFragment();
                    transaction.add(R.id.content, homeFragment, "home");
                    transaction.commit();
                    // This early break skips the dataLoaded reset below, so only a reused home
                    // fragment has that flag cleared.
                    break;
                } else if (getSupportFragmentManager().findFragmentByTag("home") != null) {
                    transaction.detach(homeFragment);
                    transaction.attach(homeFragment);
                } else {
                    transaction.replace(R.id.content, homeFragment, "home");
                }
                homeFragment.dataLoaded = false;
                transaction.commit();

                break;

            case R.id.tab_chefs:
                BriveNoApplication.fcmManager = null;
                if (chefsFragment == null) {
                    chefsFragment = new NearByChefFragment();
                }

                // replace removes whatever is in the container, including tagged home or inbox
                // fragments, which is why those cases check their tags before reattaching.
                transaction.replace(R.id.content, chefsFragment);
                transaction.commit();

                break;
            case R.id.tab_account:
                BriveNoApplication.fcmManager = null;
                // Signed-out users are sent to SocialSignInActivity instead of seeing the account
                // screen.
                if (UserSingleton.getInstance().getUser() != null) {
                    if (accountFragment == null) {
                        accountFragment = new AccountDrawerFragment();
                    }
                    transaction.replace(R.id.content, new AccountDrawerFragment());
                    transaction.commit();
                } else {
                    Intent intent = new Intent(this, SocialSignInActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tab_share:
                openLanding();
                break;
        }

    }

    /**
     * Cases: no location and no user goes to the device position; no location with a user uses the
     * producer address when present, else the default saved address; otherwise the held
     * coordinates are saved.
     */
    private void initLocation() {
        User user = UserSingleton.getInstance().getUser();

        if (TextUtils.isEmpty(BriveNoApplication.searchLocation)
                && user == null) {
            // The receiver is made before connecting, since onConnected may start the address
            // lookup that carries it.
            locationReceiver = new LocationResultReceiver(new Handler());
            buildGoogleApiClient();
            googleApiClient.connect();

        } else if (TextUtils.isEmpty(BriveNoApplication.searchLocation)
                && (user != null)) {
            if (user.getProducerProfile() != null && user.getProducerProfile().getAddress() != null) {
                Address address = user.getProducerProfile().getAddress();
                if (address != null) {
                    // line1 is taken as is, so an address without it leaves the search location
                    // null while the coordinates are still copied.
                    BriveNoApplication.searchLocation = address.getLine1();
                    com.briveno.android.model.Location location = address.getLocation();
                    if (location != null) {
                        BriveNoApplication.originLng = location.getLon();
                        BriveNoApplication.originLat = location.getLat();
                    }
                }
                useStoredLocation();
            } else {
                fetchDefaultAddress();
            }
        } else {
            useStoredLocation();
        }
    }

    /**
     * Opens the landing page with request code 100, then finishes this activity right away, so no
     * result for that code is handled here.
     */
    public void openLanding() {
        BriveNoApplication.fcmManager = null;

        Intent intent = new Intent(this, LandingPageActivity.class);
        startActivityForResult(intent, 100);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        finish();
    }

    /**
     * Persists only coordinates: a fresh Address holding just a Location built from originLat and
     * originLng goes to saveAddress, so callers set those statics first.
     */
    private void useStoredLocation() {
        Address address = new Address();
        com.briveno.android.model.Location location = new com.briveno.android.model.Location();
        location.setLat(BriveNoApplication.originLat);
        location.setLon(BriveNoApplication.originLng);

        address.setLocation(location);
        BriveNoApplication.fromContext(HomeActivity.this).saveAddress(address);
    }

    /**
     * The request runs on the application's scheduler and results arrive on the main thread. On
     * error, a dialog offers exiting through System.exit(0) or retrying this method.
     */
    private void fetchDefaultAddress() {

        BriveNoApplication port = BriveNoApplication.fromContext(this);

        AddressApi addressApi = ApiClient.createRxService(this, AddressApi.class);

        subscriptions.add(addressApi.getAddresses()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(port.getScheduler())
                .subscribe(addresses -> {

                    if (addresses != null) {
                        // With no default address in the list, or a null list, the else branches
                        // fall back to the device position through the Google API client.
                        Address address = findDefaultAddress(addresses);
                        if (address != null && addresses.size() > 0) {
                            // The label is the first non-empty of line1, line2 and line3, then the
                            // city taken unconditionally.
                            if (address.getLine1() != null && !address.getLine1().isEmpty()) {
                                BriveNoApplication.searchLocation = address.getLine1();
                            } else if (address.getLine2() != null && !address.getLine2().isEmpty()) {
                                BriveNoApplication.searchLocation = address.getLine2();
                            } else if (address.getLine3() != null && !address.getLine3().isEmpty()) {
                                BriveNoApplication.searchLocation = address.getLine3();
                            } else {
                                BriveNoApplication.searchLocation = address.getCity();
                            }
                            BriveNoApplication.originLng = address.getLocation().getLon();
                            BriveNoApplication.originLat = address.getLocation().getLat();
                            useStoredLocation();
                            // The feed was built before the address came, so it is handed on.
                            if (homeFragment != null)
                                homeFragment.setLocation(BriveNoApplication.searchLocation, BriveNoApplication.originLat, BriveNoApplication.originLng);
                        } else {
                            locationReceiver = new LocationResultReceiver(new Handler());
                            buildGoogleApiClient();
                            googleApiClient.connect();
                        }
                    } else {
                        locationReceiver = new LocationResultReceiver(new Handler());
                        buildGoogleApiClient();
                        googleApiClient.connect();
                    }
                }, throwable -> {
                    DialogUtils.showNetworkError(HomeActivity.this, () -> System.exit(0), this::fetchDefaultAddress).show();
                }));
    }

    /**
     * Returns the first address flagged as default, so with several flagged the earliest wins;
     * returns null for an empty list or when none is flagged.
     */
    private Address findDefaultAddress(ArrayList<Address> addresses) {
        Address address = null;
        for (Address item : addresses) {
            if (item.getDefaultAddress()) {

                address = item;
                break;
            }
        }
        return address;
    }

    /**
     * Builds a GoogleApiClient.
     * Uses the {@code #addApi} method to request the LocationServices API.
     */
    private synchronized void buildGoogleApiClient() {
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Worked example: requestEach emits one result per permission. If both are granted in turn,
     * the first sees state 0, skips the read and sets 1. The second sees 1, resets to 0, reads the
     * location and starts the lookup, then is set to 1 again. A denied result changes nothing.
     */
    @Override
    public void onConnected(Bundle bundle) {
        // The connection can complete after the activity has begun finishing; no permission prompt
        // is raised then.
        if (isFinishing()) return;
        new com.tbruyelle.rxpermissions.RxPermissions(HomeActivity.this).requestEach("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION").subscribe(permission -> {
            if (permission.granted) {
                // The last location is only read on a granted result after the first one.
                if (this.locationPermissionState == 1) {
                    this.locationPermissionState = 0;

                    // Rechecked with ContextCompat, so getLastLocation is called only while at
                    // least one location permission is held.
                    if (android.support.v4.content.ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION")
                            == PackageManager.PERMISSION_GRANTED || android.support.v4.content.ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION")
                            == PackageManager.PERMISSION_GRANTED) {
                        lastLocation = LocationServices.FusedLocationApi.getLastLocation(
                                googleApiClient);
                    }
                    if (lastLocation != null) {
                        // Without a Geocoder, only the toast is shown: the coordinates are not
                        // stored and no lookup starts.
                        if (!Geocoder.isPresent()) {
                            Toast.makeText(this, R.string.no_geocoder_available, Toast.LENGTH_LONG).show();

                            return;
                        }
                        BriveNoApplication.originLat = lastLocation.getLatitude();
                        BriveNoApplication.originLng = lastLocation.getLongitude();

                        startAddressLookup();
                    }
                }
                this.locationPermissionState = 1;
            }
        }, throwable -> {
        });
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects at once; a later onConnected runs the permission flow again, this time
        // starting from state 1.
        googleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {}

    /**
     * Public wrapper around the private logout flow.
     */
    public void logoutUser() {
        logout();
    }

    /**
     * The service reports back through locationReceiver under the RECEIVER key, using lastLocation
     * from the LOCATION_DATA_EXTRA key.
     */
    private void startAddressLookup() {
        Intent intent = new Intent(this, FetchAddressIntentService.class);
        intent.putExtra("com.briveno.android.RECEIVER", locationReceiver);
        intent.putExtra("com.briveno.android.LOCATION_DATA_EXTRA", lastLocation);
        startService(intent);
    }

    /**
     * Static, so the back-press window outlives this activity instance.
     */
    private static long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // Worked example: a press at 10000 ms on tab position 2 shows the toast and stores 10000,
        // and a second press before 12000 ms finishes the whole task. On other tabs, back selects
        // the home tab without storing a time, unless a stored press is still within the window.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            finishAffinity();
        } else {
            if (bottomBar.getCurrentTabPosition() == 2) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                BottomBarTab tab = bottomBar.getTabWithId(R.id.tab_home);
                bottomBar.onClick(tab);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending address and logout requests so their callbacks do not run against a
        // destroyed activity.
        SubscriptionUtils.unsubscribe(subscriptions);
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shared unread count can change while another screen is in front; InboxFragment
        // lowers it when an unread row is opened.
        bottomBar.getTabWithId(R.id.tab_messages).setBadgeCount(BriveNoApplication.unreadMessageCount);
    }

    /**
     * Receiver for data sent from FetchAddressIntentService.
     */
    @SuppressLint("ParcelCreator")
    private class LocationResultReceiver extends ResultReceiver {
        LocationResultReceiver(Handler handler) {
            super(handler);
        }

        /**
         * Receives data sent from FetchAddressIntentService and updates the home page location.
         */
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // Coordinates are stored before the checks below, so a result without address text
            // still updates originLat and originLng.
            BriveNoApplication.originLat = resultData.getDouble("lat");
            BriveNoApplication.originLng = resultData.getDouble("lon");

            // Returns early if the activity is finishing, the home fragment or its notification
            // text is missing, or no address text came back.
            if (isFinishing() || homeFragment == null || resultData == null || resultData.getString("com.briveno.android.RESULT_DATA_KEY") == null || homeFragment.viewModel.notificationActionText == null)
                return;

            BriveNoApplication.searchLocation = resultData.getString("com.briveno.android.RESULT_DATA_KEY");
            homeFragment.viewModel.notificationActionText.set(resultData.getString("com.briveno.android.RESULT_DATA_KEY"));

            homeFragment.setLocation(resultData.getString("com.briveno.android.RESULT_DATA_KEY"),
                    resultData.getDouble("lat"), resultData.getDouble("lon"));

        }
    }


    /**
     * Device unregistration on the server must succeed before local prefs, tokens, the user
     * singleton and Google sign-in are cleared and the task is finished; on failure a dialog
     * offers exit or retry.
     */
    private void logout() {
        BriveNoApplication port = BriveNoApplication.fromContext(HomeActivity.this);
        DeviceApi deviceApi = ApiClient.createRxService(this, DeviceApi.class);
        subscriptions.add(deviceApi.unregisterDevice(getDeviceUuid().toString())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(port.getScheduler())
                .subscribe(object -> {
                    BriveNoApplication.fromContext(HomeActivity.this).clearUserPrefs(HomeActivity.this);
                    ApiClient.clearTokens(HomeActivity.this);
                    UserSingleton.getInstance().setUser(null, false, "0");
                    signOutGoogle();
                    finishAffinity();
                }, throwable -> {
                    DialogUtils.showNetworkError(HomeActivity.this, () -> System.exit(0), this::logout).show();
                }));
    }

    /**
     * A new DeviceIdProvider is built on every call; its UUID string is what unregisterDevice
     * receives.
     */
    private UUID getDeviceUuid() {
        return new DeviceIdProvider(this).getUuid();
    }

}
