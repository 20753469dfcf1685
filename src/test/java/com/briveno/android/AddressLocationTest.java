/*
 * Covers the place search and address screens, where a picked suggestion travels from the search
 * screen to the map screen and back to the caller as activity results. Depending on the caller, it
 * updates the search location, the menu feed or a new delivery address. Robolectric does not hand
 * results back on its own, so returnResult passes each finished screen's result code and intent to
 * the screen that started it, innermost screen first. pickPlace types a place and taps the single
 * suggestion. setUp signs in and puts the static origin and search location on London, values the
 * first two tests expect to change.
 */
package com.briveno.android;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briveno.android.addresslocation.AddNewAddressActivity;
import com.briveno.android.addresslocation.SaveNewAddressActivity;
import com.briveno.android.addresslocation.SearchLocationActivity;
import com.briveno.android.api.AddressApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.homePagesView.HomeActivity;
import com.briveno.android.homePagesView.HomePagesFragment;
import com.briveno.android.model.Address;
import com.briveno.android.util.ApiClient;
import com.briveno.android.view.LandingPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static com.briveno.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick a search location, add a delivery address. */
@RunWith(RobolectricTestRunner.class)
public class AddressLocationTest {
    @Before
    public void setUp() {
        backend();
        deviceWithLocation();
        signIn("diner@example.com", "password123");
        // These static fields on the application hold the current origin and search place; setting
        // them before each test gives every test the same start, since the tests below change
        // them.
        BriveNoApplication.originLat = 51.5072;
        BriveNoApplication.originLng = -0.1276;
        BriveNoApplication.searchLocation = "London";
    }

    /** Types the place and taps the one suggestion, as a user does on the search screen. */
    private static void pickPlace(SearchLocationActivity search, String place) {
        ((EditText) search.findViewById(R.id.text_search)).setText(place);
        // Exactly one suggestion is expected for the full place text.
        RecyclerView list = search.findViewById(R.id.list_search);
        waitFor("suggestion", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list creates its view holders; without it,
        // findViewHolderForAdapterPosition finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("place lookup", () -> true);
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void returnResult(Activity from, Activity to, ShadowActivity.IntentForResult started) {
        // The screen must have called finish before its result counts.
        assertTrue(from.isFinishing());
        // The started intent lets Robolectric match the request, and the caller's onActivityResult
        // then gets the finished screen's result code and data.
        shadowOf(to).receiveResult(started.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void aPlacePickedFromTheLandingPageBecomesTheSearchLocation() {
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        landing.findViewById(R.id.placeview).performClick();
        ShadowActivity.IntentForResult toSearch = shadowOf(landing).peekNextStartedActivityForResult();
        // The landing page tags its search request with page HOME.
        assertEquals("HOME", toSearch.intent.getStringExtra("page"));
        SearchLocationActivity search = next(landing, SearchLocationActivity.class);

        // Suggestions start at three letters.
        ((EditText) search.findViewById(R.id.text_search)).setText("Ca");
        // After 100 ms with two letters, the list still has no adapter, so no suggestions were
        // asked for.
        advance(100);
        assertNull(((RecyclerView) search.findViewById(R.id.list_search)).getAdapter());
        ((EditText) search.findViewById(R.id.text_search)).append("m");
        waitFor("suggestions after the third letter", () -> ((RecyclerView) search.findViewById(R.id.list_search)).getAdapter() != null);
        // pickPlace replaces the partial text with the full place name before it waits for the
        // single suggestion.
        pickPlace(search, "Camden Market, London, UK");
        ShadowActivity.IntentForResult toMap = shadowOf(search).peekNextStartedActivityForResult();
        AddNewAddressActivity map = next(search, AddNewAddressActivity.class);
        // The map screen shows the picked place's full text.
        assertEquals("Camden Market, London, UK", ((TextView) map.findViewById(R.id.location)).getText().toString());
        map.findViewById(R.id.txt_save_location).performClick();

        // Results go back innermost first: map to search, then search to the landing page.
        returnResult(map, search, toMap);
        returnResult(search, landing, toSearch);
        // The landing page keeps only the text before the first comma, so "Camden Market, London,
        // UK" becomes "Camden Market", and the same short name becomes the search location.
        assertEquals("Camden Market", ((TextView) landing.findViewById(R.id.txtplace)).getText().toString());
        assertEquals("Camden Market", BriveNoApplication.searchLocation);
        // The latitude the search screen sent to the map screen is the one that becomes the origin
        // and the search criteria; 0 is only the default for a missing extra.
        double lat = toMap.intent.getDoubleExtra("latitude", 0);
        assertEquals(lat, BriveNoApplication.originLat, 1e-9);
        assertEquals(lat, app().getSearchCriteria().getLat(), 1e-9);
        waitFor("menus there", () -> ((RecyclerView) landing.findViewById(R.id.rvtype)).getAdapter() != null);
    }

    @Test
    public void aPlacePickedFromTheMenuFeedReloadsTheFeedThere() {
        Intent intent = new Intent(app(), HomeActivity.class);
        intent.putExtra("viewtype", "MENULIST");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // The feed fragment is found under the tag "home", waited for before it is used.
        waitFor("feed", () -> home.getSupportFragmentManager().findFragmentByTag("home") != null);
        HomePagesFragment feed = (HomePagesFragment) home.getSupportFragmentManager().findFragmentByTag("home");
        waitFor("menus", () -> feed.dataLoaded);

        feed.binding.placePickerView.performClick();
        ShadowActivity.IntentForResult toSearch = shadowOf(home).peekNextStartedActivityForResult();
        // The feed starts the search screen for a result with request code 1001.
        assertEquals(1001, toSearch.requestCode);
        SearchLocationActivity search = next(home, SearchLocationActivity.class);
        pickPlace(search, "Borough Market, London, UK");
        ShadowActivity.IntentForResult toMap = shadowOf(search).peekNextStartedActivityForResult();
        AddNewAddressActivity map = next(search, AddNewAddressActivity.class);
        map.findViewById(R.id.txt_save_location).performClick();
        returnResult(map, search, toMap);
        // Cleared before the result arrives, so the wait below sees a load for the new place and
        // not the one that finished earlier.
        feed.dataLoaded = false;
        returnResult(search, home, toSearch);

        assertEquals("Borough Market", feed.binding.currentPlaceText.getText().toString());
        // The longitude sent to the map screen becomes the origin longitude.
        assertEquals(toMap.intent.getDoubleExtra("longitude", 0), BriveNoApplication.originLng, 1e-9);
        waitFor("menus there", () -> feed.dataLoaded && feed.binding.menuList.getAdapter() != null
                && feed.binding.menuList.getAdapter().getItemCount() > 0);
        assertEquals(toMap.intent.getDoubleExtra("latitude", 0), app().getSearchCriteria().getLat(), 1e-9);
        // The type spinner keeps the landing page's menu types after the new place's config.
        assertEquals(4, feed.binding.menuTypeSpinner.getCount());
    }

    @Test
    public void aNewDeliveryAddressIsCheckedThenSavedForTheDiner() {
        // As the checkout opens it: the chef's place, the buyer's phone and the delivery type.
        Intent intent = new Intent(app(), AddNewAddressActivity.class);
        intent.putExtra("lat", 51.5100);
        intent.putExtra("lon", -0.1300);
        intent.putExtra("phone", "+447700900001");
        intent.putExtra("page", "ORDER");
        intent.putExtra("deliveryType", "DELIVERY");
        AddNewAddressActivity map = Robolectric.buildActivity(AddNewAddressActivity.class, intent).setup().get();

        // The placesearch view opens the search screen for a result.
        map.findViewById(R.id.placesearch).performClick();
        ShadowActivity.IntentForResult toSearch = shadowOf(map).peekNextStartedActivityForResult();
        SearchLocationActivity search = next(map, SearchLocationActivity.class);
        pickPlace(search, "221B Baker Street, London, NW1 6XE, UK");
        returnResult(search, map, toSearch);
        // Saving on the map opens the address form, which gets the picked place as the "address"
        // extra read at the end of this test.
        map.findViewById(R.id.txt_save_location).performClick();
        ShadowActivity.IntentForResult toForm = shadowOf(map).peekNextStartedActivityForResult();
        SaveNewAddressActivity form = next(map, SaveNewAddressActivity.class);

        EditText name = form.findViewById(R.id.etxtname), mobile = form.findViewById(R.id.etxtmobile),
                door = form.findViewById(R.id.etxtdoorno), tag = form.findViewById(R.id.etxt_tag),
                postcode = form.findViewById(R.id.etxtzipcode);
        // The form fills the second address line with the text before the first comma of the
        // picked place, and the mobile with the phone extra.
        assertEquals("221B Baker Street", ((EditText) form.findViewById(R.id.etxtline2)).getText().toString());
        assertEquals("+447700900001", mobile.getText().toString());
        assertEquals("Delivery instructions, e.g. ring the top bell",
                ((EditText) form.findViewById(R.id.etxt_delivery_instruction)).getHint().toString());
        View save = form.findViewById(R.id.btn_save);

        name.setText("");
        save.performClick();
        assertEquals(form.getString(R.string.name_is_required), error(form, R.id.nameview));
        name.setText("Dee Diner");
        mobile.setText("0770 090");
        save.performClick();
        assertEquals(form.getString(R.string.mobile_number_entered_is_invalid), error(form, R.id.mobileview));
        mobile.setText("+447700900001");
        save.performClick();
        assertEquals(form.getString(R.string.address_Line_1_is_required), error(form, R.id.address1view));
        door.setText("Flat 2");
        save.performClick();
        assertEquals(form.getString(R.string.address_tag_is_required), error(form, R.id.tagview));
        tag.setText("Home");
        postcode.setText("");
        save.performClick();
        assertEquals(form.getString(R.string.postcode_is_required), error(form, R.id.zipcodeview));
        // While an error is shown, the form stays open.
        assertFalse(form.isFinishing());

        postcode.setText("NW1 5LR");
        save.performClick();
        waitFor("saved", form::isFinishing);
        // Both screens finish with RESULT_OK: the form first, then the map screen once the form's
        // result reaches it.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        returnResult(form, map, toForm);
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());

        List<Address> saved = ApiClient.createRxService(app(), AddressApi.class).getAddresses().toBlocking().first();
        Address home = null;
        // The saved list is searched by tag, so the diner's other addresses don't matter; the last
        // one tagged Home wins.
        for (Address a : saved) if ("Home".equals(a.getAddressTag())) home = a;
        assertNotNull(home);
        assertEquals("Flat 2", home.getLine1());
        assertEquals("Dee Diner", home.getFullName());
        assertEquals("NW1 5LR", home.getPostCode());
        // The new address becomes the diner's default.
        assertTrue(home.getDefaultAddress());
        // Where the picked place is, not where the chef is.
        Address picked = (Address) toForm.intent.getSerializableExtra("address");
        // Compared with the picked place's coordinates, not with the 51.5100, -0.1300 passed in as
        // lat and lon.
        assertEquals(picked.getLocation().getLat(), home.getLocation().getLat(), 1e-9);
        assertEquals(picked.getLocation().getLon(), home.getLocation().getLon(), 1e-9);
    }

    private static String error(Activity form, int layout) {
        // Reads the error on the TextInputLayout with that id as a string, or null when the layout
        // shows none.
        CharSequence error = ((TextInputLayout) form.findViewById(layout)).getError();
        return error == null ? null : error.toString();
    }
}
