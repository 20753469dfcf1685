/*
 * Browsing tests for the landing page, the HomeActivity menu feed, the filter page and the chef
 * search, all run under Robolectric. Location and search state lives in static BriveNoApplication
 * fields and in the app's search criteria, and it carries from one screen to the next, so tests
 * set originLat, originLng and searchLocation before they build a screen. Async loads are awaited
 * with waitFor. row() forces a list layout so rows exist without a screen, and screens opened for
 * a result get their answer passed back by hand through receiveResult. Started services are run by
 * hand too, through runStartedService.
 */
package com.briveno.android;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briveno.android.api.BootstrapApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.CuisineFilterBinding;
import com.briveno.android.databinding.TypeFilterBinding;
import com.briveno.android.model.BootStrapDTO;
import com.briveno.android.util.ApiClient;
import com.briveno.android.homePagesView.FilterPageActivity;
import com.briveno.android.homePagesView.HomeActivity;
import com.briveno.android.homePagesView.NearByChefFragment;
import com.briveno.android.model.Facets;
import com.briveno.android.view.PinChefProfileActivity;
import org.robolectric.shadows.ShadowDialog;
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

import static com.briveno.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing: landing page, home menu feed, filter search, menu sheet, chefs near me, announcements. */
@RunWith(RobolectricTestRunner.class)
public class HomeBrowseTest {
    /**
     * Each test starts from these two AppDriver calls.
     */
    @Before
    public void setUp() {
        backend();
        deviceWithLocation();
    }

    /** The journey screens store the bootstrap before a guest reaches the landing page. */
    private static void guestWithBootstrap() {
        // The bootstrap is requested for the "UTC" time zone and stored on the app, so screens
        // opened by a guest find it already there.
        BootStrapDTO request = new BootStrapDTO();
        request.setTimeZone("UTC");
        app().saveBootstrap(ApiClient.createRxService(app(), BootstrapApi.class).getBootstrap(request).toBlocking().first().body());
    }

    /** Runs the address service the screen started, as the system would. */
    private static void runStartedService(android.app.Activity from) {
        // getNextStartedService takes the intent off the queue, and the service is then run from
        // create to destroy in one go. Robolectric only records started services and does not run
        // them on its own.
        Intent intent = shadowOf(from).getNextStartedService();
        assertEquals(FetchAddressIntentService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildIntentService(FetchAddressIntentService.class, intent).create().handleIntent().destroy();
    }

    /** The list's row at the position, laid out as on a phone screen. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first puts the position inside the 1080 by 1920 window, so layout binds a
        // holder there; if none is bound, the lookup below returns null and .itemView throws.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean shows(View view, String text) {
        // Looks depth-first for a TextView whose whole text equals the given string.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Rows of the feed that show a chef (the others show announcements). */
    private static int chefRows(RecyclerView feed) {
        int chefs = 0;
        // rows() counts every adapter item, bound or not, and only items of view type 0 are
        // counted.
        for (int i = 0; i < rows(feed); i++) if (feed.getAdapter().getItemViewType(i) == 0) chefs++;
        return chefs;
    }

    private static int rows(RecyclerView list) {
        // With no adapter yet the count is 0, so waitFor can poll before the screen has set one.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }


    /** The menu feed as the landing page opens it, at the place the landing page resolved. */
    private static HomeActivity openHome(String viewtype) {
        // The static origin and place are set before the activity is built, because the feed reads
        // them when it loads. The extras pass empty facet lists and positions 0.
        BriveNoApplication.originLat = 51.5072;
        BriveNoApplication.originLng = -0.1276;
        BriveNoApplication.searchLocation = "London";
        Intent intent = new Intent(app(), HomeActivity.class);
        intent.putExtra("viewtype", viewtype);
        intent.putExtra("menuType", new ArrayList<Facets>());
        intent.putExtra("forYou", new ArrayList<Facets>());
        intent.putExtra("typeposition", 0);
        intent.putExtra("foryouposition", 0);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    private static HomePagesFragment feedOf(HomeActivity home) {
        // The fragment is added under the tag "home" after start-up, so it is awaited before being
        // cast.
        waitFor("home fragment", () -> home.getSupportFragmentManager().findFragmentByTag("home") != null);
        HomePagesFragment feed = (HomePagesFragment) home.getSupportFragmentManager().findFragmentByTag("home");
        // dataLoaded alone is not enough here: the feed must also hold at least one row.
        waitFor("menus", () -> feed.dataLoaded && rows(feed.binding.menuList) > 0);
        return feed;
    }


    @Test
    public void guestLandingReadsTheDeviceLocationAndAMenuTypeTileOpensTheFeed() {
        guestWithBootstrap();
        // Only create runs here, so deliverFix can act between create and the rest of the
        // lifecycle.
        ActivityController<LandingPageActivity> controller = Robolectric.buildActivity(LandingPageActivity.class).create();
        // The device had a fix before the screen connected to the location services.
        deliverFix(controller.get(), 51.5072, -0.1276);
        LandingPageActivity landing = controller.start().postCreate(null).resume().visible().get();
        // The screen starts the address service once it has the fix; the wait ends when that start
        // is recorded.
        waitFor("address lookup", () -> shadowOf(landing).peekNextStartedService() != null);
        runStartedService(landing);
        RecyclerView types = landing.findViewById(R.id.rvtype);
        // Three menu-type tiles fill the strip once the bootstrap and location are in.
        waitFor("menu types", () -> rows(types) == 3);
        // The emulator's geocoder finds no street, so its message becomes the label.
        assertEquals("No address found", ((TextView) landing.findViewById(R.id.txtplace)).getText().toString());
        // The origin is taken from the delivered fix, 51.5072.
        assertEquals(51.5072, BriveNoApplication.originLat, 1e-6);

        // Starters
        row(types, 1).findViewById(R.id.item_view).performClick();
        // Tapping tile 1 sets the static search keyword to STARTER before the feed opens.
        assertEquals("STARTER", BriveNoApplication.searchKeyword);
        // peek leaves the intent queued, so next() can still take it to build the feed.
        Intent intent = shadowOf(landing).peekNextStartedActivity();
        assertEquals("MENULIST", intent.getStringExtra("viewtype"));
        HomePagesFragment feed = feedOf(next(landing, HomeActivity.class));
        // Only Amara has a starter.
        assertEquals(1, chefRows(feed.binding.menuList));
        // The spinner's position is one more than the tile's row here: tile 1 gives spinner
        // position 2.
        assertEquals(2, feed.binding.menuTypeSpinner.getSelectedItemPosition());
    }

    @Test
    public void filterSearchNarrowsTheFeedAndApplyIsRefusedWhenNothingMatches() {
        signIn("diner@example.com", "password123");
        HomeActivity home = openHome("MENULIST");
        HomePagesFragment feed = feedOf(home);
        // With no filter, the feed holds three chef rows.
        assertEquals(3, chefRows(feed.binding.menuList));

        // Backing out of the filter page keeps the feed's search as it was.
        feed.binding.filterApplyView.performClick();
        FilterPageActivity leftFilter = next(home, FilterPageActivity.class);
        // Typing in the keyword field writes straight to the static sortOrder, and backing out
        // resets it to "".
        leftFilter.menusBinding.keywordEditText.setText("pie");
        assertEquals("pie", BriveNoApplication.sortOrder);
        leftFilter.menusBinding.backButton.performClick();
        assertTrue(leftFilter.isFinishing());
        assertEquals("", BriveNoApplication.sortOrder);

        feed.binding.filterApplyView.performClick();
        // The intent is only peeked so it can be handed back later with receiveResult; next()
        // still consumes it.
        Intent filterIntent = shadowOf(home).peekNextStartedActivityForResult().intent;
        FilterPageActivity filter = next(home, FilterPageActivity.class);
        // The first search is awaited so its answer cannot replace the keyword search that
        // follows.
        waitFor("first summary", () -> filter.menusBinding.searchProgress.getVisibility() == View.GONE);
        assertEquals(3, rows(filter.menusBinding.forYouList));
        // Nothing is ticked yet, so Tom's pie without a dietary marker is found too.
        assertFalse(((CuisineFilterBinding) DataBindingUtil.getBinding(row(filter.menusBinding.markersList, 0))).checkBox.isChecked());
        filter.menusBinding.keywordEditText.setText("pie");
        // The summary counts chefs and dishes in the form "1 chefs, 3 dishes".
        waitFor("pies", () -> "1 chefs, 3 dishes".equals(filter.menusBinding.searchText.getText().toString()));
        // Monday: only the lentil pie is cooked then.
        ((CuisineFilterBinding) DataBindingUtil.getBinding(row(filter.menusBinding.daysList, 0))).checkBox.performClick();
        waitFor("Monday's pie", () -> "1 chefs, 1 dishes".equals(filter.menusBinding.searchText.getText().toString()));

        filter.menusBinding.keywordEditText.setText("zzzz");
        // When nothing matches, the summary reads "No menus found", and Apply then leaves the
        // filter page open.
        waitFor("empty summary", () -> "No menus found".equals(filter.menusBinding.searchText.getText().toString()));
        filter.menusBinding.btnApply.performClick();
        assertFalse(filter.isFinishing());

        // Each change searches again; waiting for each answer keeps an older one from landing last.
        filter.menusBinding.collectionRadio.performClick();
        waitFor("collection search", () -> filter.menusBinding.searchProgress.getVisibility() == View.GONE);
        ((TypeFilterBinding) DataBindingUtil.getBinding(row(filter.menusBinding.typeList, 0))).filterButton.performClick();
        // Each choice starts its own search; the progress view going GONE marks the end of each
        // one.
        waitFor("type search", () -> filter.menusBinding.searchProgress.getVisibility() == View.GONE);
        filter.menusBinding.keywordEditText.setText("biryani");
        waitFor("summary", () -> "1 chefs, 1 dishes".equals(filter.menusBinding.searchText.getText().toString()));
        filter.menusBinding.btnApply.performClick();
        // Apply with results finishes the page with RESULT_OK and stores the keyword as the query
        // text in the app's search criteria.
        assertTrue(filter.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(filter).getResultCode());
        assertEquals("biryani", app().getSearchCriteria().getQueryText());

        // The shadow does not deliver results by itself, so RESULT_OK is handed to the feed, which
        // then reloads down to one chef.
        shadowOf(home).receiveResult(filterIntent, android.app.Activity.RESULT_OK, new Intent());
        waitFor("filtered menus", () -> feed.dataLoaded && chefRows(feed.binding.menuList) == 1);
        assertEquals("4", feed.binding.filterCountText.getText().toString());
        // After the reload the type spinner sits at position 1 and the delivery spinner and static
        // deliveryType both hold COLLECTION.
        assertEquals(1, feed.binding.menuTypeSpinner.getSelectedItemPosition());
        assertEquals("COLLECTION", ((Facets) feed.binding.deliverySpinner.getSelectedItem()).getCode());
        assertEquals("COLLECTION", BriveNoApplication.deliveryType);
    }

    @Test
    public void aDishInTheFeedOpensItsSheetAndAddLeadsToTheChefProfile() {
        signIn("diner@example.com", "password123");
        HomeActivity home = openHome("MENULIST");
        HomePagesFragment feed = feedOf(home);
        // Row 0 of the feed is a chef row holding its own nested list of dishes.
        RecyclerView dishes = row(feed.binding.menuList, 0).findViewById(R.id.recyclerView);
        View dish = row(dishes, 0);
        String name = ((TextView) dish.findViewById(R.id.txtmenuname)).getText().toString();
        dish.findViewById(R.id.feedImage1).performClick();
        // The tap opens the dish sheet as a dialog, which shows asynchronously.
        waitFor("sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // The dish name is searched anywhere in the sheet's views, not at one fixed id.
        assertTrue(shows(sheet.getWindow().getDecorView(), name));

        sheet.findViewById(R.id.btn_add_basket).performClick();
        // Add does not fill a basket here; it starts PinChefProfileActivity with type
        // "tinyproducerfrommenu" and the dish's id in menuid, an id starting with "m-".
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(PinChefProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("tinyproducerfrommenu", profile.getStringExtra("type"));
        assertTrue(profile.getStringExtra("menuid").startsWith("m-"));
    }

    @Test
    public void chefsNearMeSearchesAfterThreeLettersAndOpensTheChef() {
        signIn("diner@example.com", "password123");
        HomeActivity home = openHome("CHEF_SEARCH");
        // The CHEF_SEARCH viewtype puts NearByChefFragment into R.id.content, which is awaited
        // before the cast.
        waitFor("chefs tab", () -> home.getSupportFragmentManager().findFragmentById(R.id.content) instanceof NearByChefFragment);
        NearByChefFragment chefs = (NearByChefFragment) home.getSupportFragmentManager().findFragmentById(R.id.content);
        waitFor("chefs near", () -> rows(chefs.binding.chefList) == 3);

        chefs.binding.searchField.setText("pr");
        // With two letters and 500 ms advanced, the list still holds all three chefs; a third
        // letter narrows it to one.
        advance(500);
        assertEquals(3, rows(chefs.binding.chefList));
        chefs.binding.searchField.setText("pri");
        waitFor("Priya only", () -> rows(chefs.binding.chefList) == 1);

        chefs.binding.searchField.setText("nobody");
        // A search that finds no one shows emptyView; typing "pri" again brings chefView back.
        waitFor("empty view", () -> chefs.binding.emptyView.getVisibility() == View.VISIBLE);

        chefs.binding.searchField.setText("pri");
        waitFor("Priya again", () -> chefs.binding.chefView.getVisibility() == View.VISIBLE);
        // Tapping a chef's full_view opens that chef's profile.
        row(chefs.binding.chefList, 0).findViewById(R.id.full_view).performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(PinChefProfileActivity.class.getName(), profile.getComponent().getClassName());
    }

    @Test
    public void landingWhereNoChefCooksOffersTheServiceAreas() {
        // Manchester: no chef within reach.
        BriveNoApplication.originLat = 53.4808;
        // Manchester coordinates are set before the landing page is built, so its first load finds
        // no chef.
        BriveNoApplication.originLng = -2.2426;
        BriveNoApplication.searchLocation = "Manchester";
        signIn("diner@example.com", "password123");
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        RecyclerView areas = landing.findViewById(R.id.servicearealist);
        // One service-area row is offered, and the main view stays hidden while the list shows.
        waitFor("service areas", () -> rows(areas) == 1);
        assertTrue(areas.isShown());
        assertFalse(landing.findViewById(R.id.main_view).isShown());

        // Tapping the area moves the search to London: the main view loads three menu types and
        // the origin becomes London's latitude.
        row(areas, 0).performClick();
        waitFor("London's menus", () -> landing.findViewById(R.id.main_view).getVisibility() == View.VISIBLE);
        assertEquals(3, rows(landing.findViewById(R.id.rvtype)));
        assertFalse(areas.isShown());
        assertEquals("London", ((TextView) landing.findViewById(R.id.txtplace)).getText().toString());
        assertEquals(51.5072, BriveNoApplication.originLat, 1e-6);

        // A chef there sees the map of the service areas instead.
        signIn("amara@example.com", "password123");
        // The chef's landing page is built after the origin is set back to Manchester, because the
        // earlier tap moved it to London.
        BriveNoApplication.originLat = 53.4808;
        BriveNoApplication.originLng = -2.2426;
        LandingPageActivity chefLanding = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        // For a chef, the map with a greeting replaces the service-area list.
        waitFor("map of areas", () -> chefLanding.findViewById(R.id.noservicemap).getVisibility() == View.VISIBLE);
        assertTrue(chefLanding.findViewById(R.id.mapwelcomegreeting).isShown());
        assertFalse(chefLanding.findViewById(R.id.servicearealist).isShown());
    }

    @Test
    public void announcementsInTheFeedShareTheReferralOrOpenTheFilter() {
        signIn("diner@example.com", "password123");
        HomeActivity home = openHome("MENULIST");
        RecyclerView list = feedOf(home).binding.menuList;
        // The feed holds five rows, and row 1 has view type 1, which chefRows never counts.
        assertEquals(5, rows(list));
        assertEquals(1, list.getAdapter().getItemViewType(1));

        // Row 1's tap opens a share chooser; the share intent inside it carries the referral
        // message from the stored bootstrap.
        announcement(list, 1).performClick();
        waitFor("share chooser", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app().getBootstrap().getRegionalConfig().getReferralInfo().getMessage(), share.getStringExtra(Intent.EXTRA_TEXT));

        // The filter opened from the row reloads the feed on Apply.
        announcement(list, 3).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult toFilter = shadowOf(home).peekNextStartedActivityForResult();
        // Row 3 starts the filter page for a result with request code 651, which the feed answers
        // by reloading.
        assertEquals(651, toFilter.requestCode);
        FilterPageActivity filter = next(home, FilterPageActivity.class);
        waitFor("first summary", () -> filter.menusBinding.searchProgress.getVisibility() == View.GONE);
        filter.menusBinding.keywordEditText.setText("biryani");
        waitFor("summary", () -> "1 chefs, 1 dishes".equals(filter.menusBinding.searchText.getText().toString()));
        filter.menusBinding.btnApply.performClick();
        // The RESULT_OK is handed back by hand, as the shadow does not route it on its own.
        shadowOf(home).receiveResult(toFilter.intent, android.app.Activity.RESULT_OK, new Intent());
        // feedOf is called on every poll, so each check reads the fragment found under the "home"
        // tag.
        waitFor("filtered menus", () -> feedOf(home).dataLoaded && chefRows(feedOf(home).binding.menuList) == 1);
    }

    /** The tappable part of the announcement row, once its bindings have run. */
    private static View announcement(RecyclerView list, int position) {
        View row = row(list, position);
        // Pending bindings are run first, because the tap listener is attached through the
        // binding.
        android.databinding.DataBindingUtil.getBinding(row).executePendingBindings();
        return clickable(row);
    }

    /** The first view in the row that answers a tap. */
    private static View clickable(View view) {
        // Depth-first: the row itself if it has a listener, else its first descendant that has
        // one, else null.
        if (view.hasOnClickListeners()) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theFeedWhereNoChefCooksShowsTheGreetingInsteadOfMenus() {
        signIn("diner@example.com", "password123");
        // The origin is set to Manchester after sign-in, and only viewtype is passed, so the feed
        // loads where no chef cooks.
        BriveNoApplication.originLat = 53.4808;
        BriveNoApplication.originLng = -2.2426;
        BriveNoApplication.searchLocation = "Manchester";
        Intent intent = new Intent(app(), HomeActivity.class);
        intent.putExtra("viewtype", "MENULIST");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        waitFor("home fragment", () -> home.getSupportFragmentManager().findFragmentByTag("home") != null);
        HomePagesFragment feed = (HomePagesFragment) home.getSupportFragmentManager().findFragmentByTag("home");
        // Here dataLoaded is awaited without rows, since the feed stays empty at this origin.
        waitFor("answer", () -> feed.dataLoaded);
        assertTrue(feed.binding.noServiceView.isShown());
        assertFalse(feed.binding.menuView.isShown());
        // The greeting text is the listing title from the stored bootstrap.
        assertEquals(app().getBootstrap().getListingGreetingTitle(), feed.binding.welcomeText.getText().toString());
    }

    /** A device geocoder that finds a street with one address line there. */
    @org.robolectric.annotation.Implements(android.location.Geocoder.class)
    public static class StreetGeocoder {
        /**
         * Makes the device report that it has a geocoder.
         */
        @org.robolectric.annotation.Implementation
        protected static boolean isPresent() {
            return true;
        }

        @org.robolectric.annotation.Implementation
        protected java.util.List<android.location.Address> getFromLocation(double lat, double lon, int max) {
            // The coordinates and max are ignored: every lookup returns the same single address
            // with one line.
            android.location.Address street = new android.location.Address(java.util.Locale.UK);
            street.setAddressLine(0, "1 Whitehall");
            return Collections.singletonList(street);
        }
    }

    /**
     * The Config annotation applies StreetGeocoder to this test only; the landing test without it
     * gets "No address found".
     */
    @Test
    @org.robolectric.annotation.Config(shadows = StreetGeocoder.class)
    public void aGuestFeedWithoutAPlaceFindsTheDevicesPlace() {
        guestWithBootstrap();
        Intent intent = new Intent(app(), HomeActivity.class);
        intent.putExtra("viewtype", "MENULIST");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).create();
        // As on the landing page, the fix arrives between create and start, and then the address
        // service is run by hand.
        deliverFix(controller.get(), 51.5072, -0.1276);
        HomeActivity home = controller.start().postCreate(null).resume().visible().get();
        waitFor("address lookup", () -> shadowOf(home).peekNextStartedService() != null);
        runStartedService(home);
        HomePagesFragment feed = feedOf(home);
        assertEquals(3, chefRows(feed.binding.menuList));
        assertEquals(51.5072, BriveNoApplication.originLat, 1e-6);
        // The place label comes from the geocoder's first address line.
        assertEquals("1 Whitehall", feed.binding.currentPlaceText.getText().toString());
    }

    @Test
    public void aSignedInFeedCreatedAfreshLoadsAtTheDefaultAddress() {
        signIn("diner@example.com", "password123");
        Intent intent = new Intent(app(), HomeActivity.class);
        intent.putExtra("viewtype", "MENULIST");
        HomePagesFragment feed = feedOf(Robolectric.buildActivity(HomeActivity.class, intent).setup().get());
        assertEquals(3, chefRows(feed.binding.menuList));
        // The feed's place label shows the signed-in diner's address, "10 Strand", with no fix
        // delivered in this test.
        assertEquals("10 Strand", feed.binding.currentPlaceText.getText().toString());
    }

    @Test
    public void landingTilesOpenTheChefSearchOrACuisinesFeed() {
        signIn("diner@example.com", "password123");
        BriveNoApplication.originLat = 51.5072;
        BriveNoApplication.originLng = -0.1276;
        BriveNoApplication.searchLocation = "London";
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        RecyclerView cards = landing.findViewById(R.id.horizontal_search_rv);
        // Three search cards load on the landing page.
        waitFor("search cards", () -> rows(cards) == 3);
        // The banner's link opens in the browser.
        landing.findViewById(R.id.bottamImage).performClick();
        // getNextStartedActivity takes the banner's https intent off the queue, so the later peek
        // sees the chef card's intent.
        assertEquals("https", shadowOf(landing).getNextStartedActivity().getData().getScheme());
        View chefsCard = row(cards, 2);
        // Bindings are run first so the card's overlay text is set before it is read.
        DataBindingUtil.getBinding(chefsCard).executePendingBindings();
        assertEquals("Chefs near me", ((TextView) chefsCard.findViewById(R.id.overlay_text)).getText().toString());
        chefsCard.findViewById(R.id.root_layout).performClick();
        assertEquals("CHEF_SEARCH", shadowOf(landing).peekNextStartedActivity().getStringExtra("viewtype"));
        HomeActivity chefsHome = next(landing, HomeActivity.class);
        waitFor("chefs tab", () -> chefsHome.getSupportFragmentManager().findFragmentById(R.id.content) instanceof NearByChefFragment);

        // A new landing page is built for each tile, since the earlier one has already started an
        // activity.
        LandingPageActivity again = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        RecyclerView cuisines = again.findViewById(R.id.rvcusine);
        waitFor("cuisines", () -> rows(cuisines) == 3);
        // "Indian"
        row(cuisines, 1).performClick();
        HomePagesFragment feed = feedOf(next(again, HomeActivity.class));
        assertEquals(1, chefRows(feed.binding.menuList));
        assertEquals(Collections.singletonList("INDIAN"), app().getSearchCriteria().getFilters().get("cuisines"));

        // Back on the landing page each tile searches on its own: "Desserts", then "Caribbean".
        LandingPageActivity third = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        RecyclerView types = third.findViewById(R.id.rvtype);
        waitFor("menu types", () -> rows(types) == 3);
        // Tile 2 alone gives two chef rows, and cuisine 2 then replaces the filter with CARIBBEAN
        // alone, which leaves one chef.
        row(types, 2).findViewById(R.id.item_view).performClick();
        assertEquals(2, chefRows(feedOf(next(third, HomeActivity.class)).binding.menuList));
        LandingPageActivity fourth = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        RecyclerView moreCuisines = fourth.findViewById(R.id.rvcusine);
        waitFor("cuisines", () -> rows(moreCuisines) == 3);
        row(moreCuisines, 2).performClick();
        assertEquals(1, chefRows(feedOf(next(fourth, HomeActivity.class)).binding.menuList));
        assertEquals(Collections.singletonList("CARIBBEAN"), app().getSearchCriteria().getFilters().get("cuisines"));
    }
}
