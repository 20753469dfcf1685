package com.briveno.android;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.briveno.android.api.AuthApi;
import com.briveno.android.api.BootstrapApi;
import com.briveno.android.api.PaymentApi;
import com.briveno.android.api.ProfileApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.ActivityCropImageBinding;
import com.briveno.android.homePagesView.HomeActivity;
import com.briveno.android.model.BootStrapDTO;
import com.briveno.android.model.ChefMenu;
import com.briveno.android.model.ChefMenuSearchResultVM;
import com.briveno.android.model.DayTimeInterval;
import com.briveno.android.model.Facets;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.model.SearchCriteria;
import com.briveno.android.model.TimeInterval;
import com.briveno.android.model.TinyProducer;
import com.briveno.android.model.User;
import com.briveno.android.util.ApiClient;
import com.briveno.android.view.CropImageActivity;
import com.briveno.android.view.OrderActivity;
import com.briveno.backend.BackendStub;
import com.google.gson.JsonObject;

import org.joda.time.DateTimeZone;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a user and its host would: the backend stand-in, the device, the screens. */
public final class AppDriver {
    private static BackendStub backend;
    private static Application backendApp;
    private static Map<Field, Object> freshProcess;

    private AppDriver() {
    }

    /**
     * Starts the backend stand-in, fresh for each test (each test has its own application), and
     * points the app's one backend setting at it.
     */
    public static BackendStub backend() {
        if (backendApp != RuntimeEnvironment.getApplication()) {
            startAsFreshProcess();
            if (backend != null) backend.stop();
            backend = BackendStub.start();
            backendApp = RuntimeEnvironment.getApplication();
        }
        BriveNoApplication.apiBaseUrl = backend.baseUrl();
        return backend;
    }

    /** The device loses its connection: the app's backend setting points at a port nothing listens on. */
    public static void offline() {
        BriveNoApplication.apiBaseUrl = "http://127.0.0.1:1";
    }

    /** The connection is back. */
    public static void online() {
        BriveNoApplication.apiBaseUrl = backend().baseUrl();
    }

    /**
     * The app keeps its search state in static fields, which outlive a test here but not a process
     * on a device: each test starts with the values they have when the app first starts.
     */
    private static void startAsFreshProcess() {
        try {
            if (freshProcess == null) {
                freshProcess = new HashMap<>();
                for (Field field : BriveNoApplication.class.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) continue;
                    field.setAccessible(true);
                    Object value = field.get(null);
                    freshProcess.put(field, value instanceof List ? new ArrayList<>((List<?>) value) : value);
                }
            }
            for (Map.Entry<Field, Object> entry : freshProcess.entrySet()) {
                Object value = entry.getValue();
                entry.getKey().set(null, value instanceof List ? new ArrayList<>((List<?>) value) : value);
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    public static BriveNoApplication app() {
        return (BriveNoApplication) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper and waits for background work until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The network-error dialogs on screen. */
    public static List<Dialog> networkErrors() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.btntryagain) != null) shown.add(d);
        return shown;
    }

    /** Lets the app's delayed main-thread work (timeouts, animations) run. */
    public static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The device grants location and has a GPS fix at the backend stand-in's seed area. */
    public static void deviceWithLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** A GPS fix reaches the listeners that the screen registered with its location manager. */
    public static void deliverFix(Context screen, double lat, double lon) {
        LocationManager manager = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    /** The screen the activity started next, built and shown as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Signs a seeded user in through the app's own API clients and stores it as the app does, with
     * the bootstrap that the journey screens stored before the sign-in.
     */
    public static User signIn(String login, String password) {
        backend();
        BootStrapDTO request = new BootStrapDTO();
        request.setTimeZone("UTC");
        app().saveBootstrap(api(BootstrapApi.class).getBootstrap(request).toBlocking().first().body());
        JsonObject tokens = api(AuthApi.class)
                .authenticate(new AuthApi.Credentials(login, password)).toBlocking().first();
        ApiClient.saveTokens(app(), tokens);
        User user = profile();
        app().saveUser(user);
        return user;
    }

    /** One of the app's API services, as the signed-in screens build it. */
    public static <T> T api(Class<T> type) {
        return ApiClient.createRxService(app(), type);
    }

    /** The signed-in user as the backend holds it. */
    public static User profile() {
        return api(ProfileApi.class).getProfile().toBlocking().first();
    }

    /** The signed-in buyer's quote with these notes, as the backend holds it. */
    public static OrderDetailVM myQuote(String notes) {
        for (OrderDetailVM o : api(PaymentApi.class).getOrderDetailsByUrl(BriveNoApplication.apiBaseUrl + "/briveno/api/v1/orders/BUYING/all")
                .toBlocking().first()) {
            if (o.isQuote() && notes.equals(o.getNotes())) return o;
        }
        throw new AssertionError("no quote");
    }

    /** A view the binding keeps to itself (bound views without an id), found as the binding found it. */
    public static View boundView(ViewDataBinding binding, String field) {
        try {
            Field f = binding.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return (View) f.get(binding);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The home screen on its account tab, opened as the landing page's account tile opens it. */
    public static HomeActivity accountTab() {
        Intent intent = new Intent(app(), HomeActivity.class);
        intent.putExtra("viewtype", "ACCOUNT");
        intent.putExtra("menuType", new ArrayList<Facets>());
        intent.putExtra("forYou", new ArrayList<Facets>());
        intent.putExtra("typeposition", 0);
        intent.putExtra("foryouposition", 0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        waitFor("account tab", () -> home.findViewById(R.id.scrollView4) != null);
        return home;
    }

    /** The profile's menus and time slot as PinChefProfileActivity loads them (ChefProfilePresenter.loadProfile). */
    public static ChefMenuSearchResultVM loadProfile(String producerId) {
        SearchCriteria c = new SearchCriteria();
        c.setLat(BriveNoApplication.originLat);
        c.setLon(BriveNoApplication.originLng);
        c.setCategorize(true);
        c.setProducerId(producerId);
        c.setSearchCard(true);
        c.setPostalMenus(true);
        c.setTimeZone(String.valueOf(DateTimeZone.forTimeZone(TimeZone.getDefault())));
        c.setDaytimeFilter(true);
        return api(BootstrapApi.class).searchMenus(c).toBlocking().first();
    }

    /** OrderActivity built with the extras PinChefProfileActivity.onCheckout passes, one of the chef's first dish in the basket. */
    public static OrderActivity openCheckout(String producerId) {
        ChefMenuSearchResultVM profile = loadProfile(producerId);
        TinyProducer producer = profile.getProducerProfile();
        String whenYouWant = null;
        for (DayTimeInterval day : producer.getDayTimeIntervals()) {
            for (TimeInterval t : day.getTimeIntervals()) {
                if (whenYouWant == null && t.getEnabled()) whenYouWant = t.getWhenYouWantIt();
            }
        }
        ChefMenu dish = profile.getChefMenus().get(0).getCourseMenus().get(0).getMenus().get(0);
        dish.setQty(1);
        ArrayList<ChefMenu> basket = new ArrayList<>();
        basket.add(dish);
        Intent intent = new Intent(app(), OrderActivity.class);
        intent.putExtra("tinyProducer", producer);
        intent.putExtra("basket", basket);
        intent.putExtra("whenyouwant", whenYouWant);
        intent.putExtra("transport", basket.get(0).getTransport());
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        waitFor("checkout data", () -> order.viewModel.paymentTypes != null && order.binding.chargeBreakdownContainer.getChildCount() > 0
                && (order.deliveryType.equals("COLLECTION") || order.viewModel.deliveryTimeText.get().length() > 0));
        return order;
    }

    /** The binding of the screen's layout. */
    @SuppressWarnings("unchecked")
    public static <B extends ViewDataBinding> B binding(Activity screen) {
        return (B) DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The crop screen the picture chooser started, saved as the user saves it, its result handed back. */
    public static CropImageActivity crop(Activity screen) {
        Intent cropIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The picker and crop starts stay in the plain list too: drop them, so a wait for the next screen waits.
        while (shadowOf(screen).getNextStartedActivity() != null) ;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        AppDriver.<ActivityCropImageBinding>binding(crop).saveButton.performClick();
        shadowOf(screen).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        return crop;
    }
}
