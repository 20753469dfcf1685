/*
 * Drives the account drawer of the home screen under Robolectric against the backend that setUp
 * starts. Each test signs in through the app's own API calls rather than the sign-in screens,
 * opens home on its account tab and taps a drawer row by its adapter position. It then checks both
 * the screen the app moves to and what local storage and the backend hold afterwards. drawerItem
 * forces a layout so the row's view holder exists, and waitFor polls conditions that depend on
 * loads finishing.
 */
package com.briveno.android;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.briveno.android.api.AuthApi;
import com.briveno.android.api.ProfileApi;
import com.briveno.android.homePagesView.HomeActivity;
import com.briveno.android.model.Communication;
import com.briveno.android.util.ApiClient;
import com.briveno.android.view.CommunicationActivity;
import com.briveno.android.view.CustomerJourneyFirstActivity;
import com.briveno.android.view.LandingPageActivity;
import com.briveno.android.view.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.briveno.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account drawer: language, marketing preferences, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Before
    public void setUp() {
        backend();
        deviceWithLocation();
        // English is set before each test, so the language dialog starts from a known choice and
        // picking Hindi is a real change.
        app().setUserLanguage("en");
    }

    @Test
    public void changingTheLanguageStoresItAndReopensTheLandingPage() {
        signInWithGoogle("linguist@example.com");
        HomeActivity home = accountTab();
        // Row 3 of the drawer opens the language dialog checked below.
        drawerItem(home, 3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup languages = dialog.findViewById(R.id.rglanguages);
        // The Hindi button is the view with id 1 inside the radio group's second child.
        RadioButton hindi = languages.getChildAt(1).findViewById(1);
        assertEquals("Hindi", hindi.getText().toString());
        hindi.performClick();
        dialog.findViewById(R.id.txt_bottom_title).performClick();

        waitFor("landing page", () -> shadowOf(home).peekNextStartedActivity() != null);
        next(home, LandingPageActivity.class);
        assertTrue(home.isFinishing());
        // The new key is in the saved user and also in the profile the backend returns, so it was
        // sent as well as stored.
        assertEquals("hi", app().getSavedUser().getLangKey());
        assertEquals("hi", ApiClient.createRxService(app(), ProfileApi.class).getProfile().toBlocking().first().getLangKey());
    }

    @Test
    public void marketingPreferencesAreSentBack() {
        signInWithGoogle("marketed@example.com");
        HomeActivity home = accountTab();
        // Row 7 opens the marketing preferences screen.
        drawerItem(home, 7).performClick();
        CommunicationActivity communication = next(home, CommunicationActivity.class);
        RecyclerView list = communication.findViewById(R.id.communication_list);
        // Three preference rows are expected once the list has an adapter.
        waitFor("preferences", () -> list.getAdapter() != null && list.getChildCount() == 3);
        // a ticked box stands for a preference that is off: untick the first to switch it on
        CheckBox first = checkBox(list.getChildAt(0));
        assertTrue(first.isChecked());
        first.performClick();
        communication.findViewById(R.id.btn_update).performClick();

        waitFor("saved", communication::isFinishing);
        assertEquals(app().getString(R.string.marketing_preferences_updated_successfully), ShadowToast.getTextOfLatestToast());
        Communication saved = ApiClient.createRxService(app(), ProfileApi.class).getMarketingConsent().toBlocking().first();
        // Unticking the first box turned emailOptIn on, while the untouched second preference
        // stays off.
        assertEquals("emailOptIn", saved.getMarketPreferencesMeta().get(0).getFieldName());
        assertTrue(saved.getMarketPreferencesMeta().get(0).isValue());
        assertFalse(saved.getMarketPreferencesMeta().get(1).isValue());
    }

    @Test
    public void loggingOutForgetsTheUserAndItsTokens() {
        signInWithGoogle("leaver@example.com");
        HomeActivity home = accountTab();
        // Row 8 asks to confirm logging out.
        drawerItem(home, 8).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // the button that reads "Yes" logs out
        View yes = confirm.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(app().getString(R.string.single_yes), ((android.widget.Button) yes).getText().toString());
        yes.performClick();

        waitFor("logged out", home::isFinishing);
        assertNull(app().getSavedUser());
        // After logging out, ApiClient reports an empty token rather than null.
        assertEquals("", ApiClient.getUserToken(app()));
        // opened again, the app starts signed out
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // A location fix in London lets the splash screen move on, and a signed-out start lands on
        // the first customer journey screen.
        deliverFix(splash, 51.5072, -0.1276);
        waitFor("next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        next(splash, CustomerJourneyFirstActivity.class);
    }

    /** Signed in with Google as the sign-in screen stores it, with the phone confirmed. */
    private static void signInWithGoogle(String email) {
        // The provider grant is fetched for the email plus "#1" and its tokens are saved first, so
        // the bootstrap and profile calls after it run as this user.
        ApiClient.saveTokens(app(), ApiClient.createRxService(app(), AuthApi.class).fetchProviderGrant("google", email + "#1").toBlocking().first());
        signInBootstrap();
        app().saveUser(ApiClient.createRxService(app(), ProfileApi.class).getProfile().toBlocking().first());
    }

    private static void signInBootstrap() {
        com.briveno.android.model.BootStrapDTO request = new com.briveno.android.model.BootStrapDTO();
        request.setTimeZone("UTC");
        // The bootstrap call returns a response wrapper, so body() unwraps the payload that is
        // saved; the time zone is fixed to UTC.
        app().saveBootstrap(ApiClient.createRxService(app(), com.briveno.android.api.BootstrapApi.class).getBootstrap(request).toBlocking().first().body());
    }

    /** Home on its account tab, as the journey and the preferences screen open it. */
    private static HomeActivity accountTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app(), HomeActivity.class).putExtra("viewtype", "DASHBOARD")).setup().get();
        // Tapping back in the dashboard fragment moves home to its account tab.
        home.getSupportFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.back).performClick();
        return home;
    }

    /**
     * Depth-first search: returns the view itself if it is a CheckBox, else the first CheckBox
     * among its descendants, or null if there is none.
     */
    private static CheckBox checkBox(View view) {
        if (view instanceof CheckBox) return (CheckBox) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                CheckBox found = checkBox(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View drawerItem(HomeActivity home, int position) {
        RecyclerView drawer = home.findViewById(R.id.drawerList);
        // Nine rows are expected once the adapter is set, so positions 0 to 8 are valid.
        waitFor("drawer items", () -> drawer.getAdapter() != null && drawer.getAdapter().getItemCount() == 9);
        // RecyclerView creates view holders only during layout, so the drawer is measured and laid
        // out at 1080 by 4000 pixels, tall enough for all nine rows, before the holder is looked
        // up.
        drawer.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 1080, 4000);
        View item = drawer.findViewHolderForAdapterPosition(position).itemView;
        // Waits until the row has a click listener, so performClick reaches a handler.
        waitFor("drawer item bound", item::hasOnClickListeners);
        return item;
    }
}
