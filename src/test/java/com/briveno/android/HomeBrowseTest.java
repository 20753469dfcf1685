package com.briveno.android;

import android.content.Intent;
import android.location.Address;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briveno.android.api.BootstrapApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.BootStrapDTO;
import com.briveno.android.util.ApiClient;
import com.briveno.android.homePagesView.HomeActivity;
import com.briveno.android.homePagesView.HomePagesFragment;
import com.briveno.android.service.FetchAddressIntentService;
import com.briveno.android.view.LandingPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import static com.briveno.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Section 2 of JOBS.md: landing page, home menu feed, filter search, menu sheet, chefs near me, announcements. */
@RunWith(RobolectricTestRunner.class)
public class HomeBrowseTest {
    @Before
    public void setUp() {
        backend();
        deviceWithLocation();
        BriveNoApplication.originLat = 0.0;
        BriveNoApplication.originLng = 0.0;
        BriveNoApplication.searchLocation = "";
        BriveNoApplication.criteria = "";
        BriveNoApplication.searchKeyword = "";
        BriveNoApplication.sortOrder = "";
        BriveNoApplication.deliveryType = "";
        BriveNoApplication.menusWithinDistance = 0.0;
        BriveNoApplication.cuisines = new ArrayList<>();
    }

    /** The journey screens store the bootstrap before a guest reaches the landing page. */
    private static void guestWithBootstrap() {
        BootStrapDTO request = new BootStrapDTO();
        request.setTimeZone("UTC");
        app().saveBootstrap(ApiClient.createRxService(app(), BootstrapApi.class).getBootstrap(request).toBlocking().first().body());
    }

    /** Runs the address service the screen started, as the system would. */
    private static void runStartedService(android.app.Activity from) {
        Intent intent = shadowOf(from).getNextStartedService();
        assertEquals(FetchAddressIntentService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildIntentService(FetchAddressIntentService.class, intent).create().handleIntent().destroy();
    }

    /** The list's row at the position, laid out as on a phone screen. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void guestLandingReadsTheDeviceLocationAndAMenuTypeTileOpensTheFeed() {
        guestWithBootstrap();
        ActivityController<LandingPageActivity> controller = Robolectric.buildActivity(LandingPageActivity.class).create();
        // The device had a fix before the screen connected to the location services.
        deliverFix(controller.get(), 51.5072, -0.1276);
        LandingPageActivity landing = controller.start().postCreate(null).resume().visible().get();
        waitFor("address lookup", () -> shadowOf(landing).peekNextStartedService() != null);
        runStartedService(landing);
        RecyclerView types = landing.findViewById(R.id.rvtype);
        waitFor("menu types", () -> rows(types) == 3);
        // The emulator's geocoder finds no street, so its message becomes the label.
        assertEquals("No address found", ((TextView) landing.findViewById(R.id.txtplace)).getText().toString());
        assertEquals(51.5072, BriveNoApplication.originLat, 1e-6);

        // Starters
        row(types, 1).findViewById(R.id.item_view).performClick();
        assertEquals("STARTER", BriveNoApplication.searchKeyword);
        Intent intent = shadowOf(landing).peekNextStartedActivity();
        assertEquals("MENULIST", intent.getStringExtra("viewtype"));
        HomeActivity home = next(landing, HomeActivity.class);
        waitFor("home fragment", () -> home.getSupportFragmentManager().findFragmentByTag("home") != null);
        HomePagesFragment feed = (HomePagesFragment) home.getSupportFragmentManager().findFragmentByTag("home");
        waitFor("menus", () -> feed.dataLoaded && rows(feed.binding.menuList) > 0);
        // Only Amara has a starter.
        assertEquals(1, rows(feed.binding.menuList));
        assertEquals(2, feed.binding.menuTypeSpinner.getSelectedItemPosition());
    }
}
