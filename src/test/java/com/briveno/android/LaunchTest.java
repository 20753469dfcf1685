/*
 * Starts the splash activity as a fresh launch does and follows each path it can take: signed out,
 * signed in, signed in with expired access tokens, and with device location off. Before each test,
 * setUp brings up the backend and a device with location. Three of the four tests then hand the
 * splash a location fix and follow the activity it starts next. The assertions check the screen
 * reached and the app-wide state left behind, such as the chosen language, the bootstrap, the user
 * token or the searched place.
 */
package com.briveno.android;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.ActivityGpsOffBinding;
import com.briveno.android.view.GPSActivateOrLocationChooserActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.briveno.android.util.ApiClient;
import com.briveno.android.view.CustomerJourneyFirstActivity;
import com.briveno.android.view.LandingPageActivity;
import com.briveno.android.view.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.briveno.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The two launch chains, from the launcher activity as a new install starts it. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void setUp() {
        backend();
        deviceWithLocation();
    }

    @Test
    public void signedOutChoosesLanguageThenStartsTheJourney() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The fix is delivered before anything is awaited. Each test that supplies one uses the
        // same coordinates.
        deliverFix(splash, 51.5072, -0.1276);
        // The condition requires three things: a latest dialog, the language group inside it, and
        // at least one child in that group. The buttons can be added after the dialog is shown.
        waitFor("language dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rglanguages) != null
                && ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.rglanguages)).getChildCount() > 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup languages = dialog.findViewById(R.id.rglanguages);
        // Each language's button takes its index in the list as its id.
        ((RadioButton) languages.getChildAt(0).findViewById(0)).performClick();
        dialog.findViewById(R.id.txt_bottom_title).performClick();

        // Only checks that some language was stored, not which one, so the test does not depend on
        // the order of the list.
        assertTrue(app().getUserLanguage().length() > 0);
        // When signed out, the splash goes to the journey's first screen. The bootstrap is awaited
        // only after that screen has been started.
        next(splash, CustomerJourneyFirstActivity.class);
        waitFor("bootstrap", () -> app().getBootstrap() != null);
    }

    @Test
    public void signedInWithValidatedPhoneLandsOnMenusFromTheBackend() {
        signIn("diner@example.com", "password123");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        deliverFix(splash, 51.5072, -0.1276);
        // peekNextStartedActivity leaves the intent in place. This lets next() below still consume
        // it after the "type" extra is checked.
        waitFor("next screen", () -> org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals("First", org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity().getStringExtra("type"));
        LandingPageActivity landing = next(splash, LandingPageActivity.class);
        RecyclerView menuTypes = landing.findViewById(R.id.rvtype);
        waitFor("menu types of the region", () -> menuTypes.getAdapter() != null && menuTypes.getAdapter().getItemCount() > 0);
    }

    @Test
    public void anExpiredSessionIsRefreshedOnTheWayToTheLandingPage() {
        signIn("diner@example.com", "password123");
        // The token is captured before the backend expires it. The final assertNotEquals then
        // shows that a new token replaced it on the way to the landing page.
        String expired = ApiClient.getUserToken(app());
        backend().expireAccessTokens();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        deliverFix(splash, 51.5072, -0.1276);
        waitFor("next screen", () -> org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        LandingPageActivity landing = next(splash, LandingPageActivity.class);
        RecyclerView menuTypes = landing.findViewById(R.id.rvtype);
        // Menu types loading after the refresh shows that requests made with the new token
        // succeed.
        waitFor("menu types of the region", () -> menuTypes.getAdapter() != null && menuTypes.getAdapter().getItemCount() > 0);
        assertNotEquals(expired, ApiClient.getUserToken(app()));
    }

    @Test
    public void withLocationOffTheUserPicksAPlaceInstead() {
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // With location disabled, the splash shows an AlertDialog during setup(). That is why the
        // dialog is read right after the activity is built.
        shadowOf(manager).setLocationEnabled(false);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        AlertDialog locationOff = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button leads to the place chooser rather than to a started journey.
        locationOff.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor("the place chooser", () -> shadowOf(splash).peekNextStartedActivity() != null);

        GPSActivateOrLocationChooserActivity chooser = next(splash, GPSActivateOrLocationChooserActivity.class);
        ActivityGpsOffBinding binding = binding(chooser);
        // The cancel button is clicked first. Then a place is typed into the autocomplete search
        // input and submitted with the search editor action, as the keyboard would submit it.
        binding.cancelButton.performClick();
        EditText search = chooser.findViewById(R.id.place_autocomplete_search_input);
        search.setText("Camden Market");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the journey", () -> shadowOf(chooser).peekNextStartedActivity() != null);

        // The chosen place is kept in static fields of the application class. The latitude check
        // allows 0.1 either side of 51.5.
        assertEquals("Camden Market", BriveNoApplication.searchLocation);
        assertEquals(51.5, BriveNoApplication.originLat, 0.1);
        next(chooser, CustomerJourneyFirstActivity.class);
    }
}
