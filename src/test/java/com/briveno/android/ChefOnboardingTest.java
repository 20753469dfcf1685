package com.briveno.android;

import android.content.Intent;

import com.briveno.android.api.ProfileApi;
import com.briveno.android.model.User;
import com.briveno.android.util.ApiClient;
import com.briveno.android.view.BecomePinChefActivity;
import com.briveno.android.view.ChefBonusActivity;
import com.briveno.android.view.CommunicationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.briveno.android.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Section 6: a chef edits the chef profile; the chef bonus page. */
@RunWith(RobolectricTestRunner.class)
public class ChefOnboardingTest {
    @Before
    public void setUp() {
        signIn("amara@example.com", "password123");
    }

    @Test
    public void chefEditsTheChefProfile() {
        String before = profile().getProducerProfile().getAboutMe();
        BecomePinChefActivity screen = open();
        assertEquals("Amara's Kitchen", screen.binding.etFirstName.getText().toString());
        assertEquals(before, screen.binding.etAbout.getText().toString());
        try {
            screen.binding.etAbout.setText("Caribbean home cooking, now with Sunday roasts");
            screen.binding.tertiaryButton.performClick();
            waitFor("profile saved", () -> app().getString(R.string.home_chef_profile_updated).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("Caribbean home cooking, now with Sunday roasts", profile().getProducerProfile().getAboutMe());
            assertEquals("Amara's Kitchen", profile().getProducerProfile().getChefName());
        } finally {
            screen.binding.etAbout.setText(before);
            screen.binding.tertiaryButton.performClick();
            waitFor("profile restored", () -> before.equals(profile().getProducerProfile().getAboutMe()));
        }
    }

    @Test
    public void chefProfileNeedsANameAndAbout() {
        BecomePinChefActivity screen = open();
        screen.binding.etFirstName.setText("");
        screen.binding.tertiaryButton.performClick();
        assertEquals(app().getString(R.string.chef_name_is_required), ShadowToast.getTextOfLatestToast());
        screen.binding.etFirstName.setText("Amara's Kitchen");
        screen.binding.etAbout.setText("");
        screen.binding.tertiaryButton.performClick();
        assertEquals(app().getString(R.string.about_us_is_required), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chefBonusShowsTheRegionalBonusAndLeadsOn() {
        Intent intent = new Intent(app(), ChefBonusActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ChefBonusActivity bonus = Robolectric.buildActivity(ChefBonusActivity.class, intent).setup().get();
        assertEquals("Earn a bonus for your first 10 orders", ((android.widget.TextView) bonus.findViewById(R.id.maintext)).getText().toString());
        assertEquals("Keep 3 active menus and a 4 star rating", ((android.widget.TextView) bonus.findViewById(R.id.txtdelivery)).getText().toString());
        assertEquals("Can I deliver myself?", ((android.widget.TextView) bonus.findViewById(R.id.selfdeliveryquestion)).getText().toString());
        bonus.findViewById(R.id.joinus).performClick();
        Intent nextIntent = shadowOf(bonus).getNextStartedActivity();
        assertEquals(CommunicationActivity.class.getName(), nextIntent.getComponent().getClassName());
        assertEquals("home", nextIntent.getStringExtra("type"));
        assertTrue(bonus.isFinishing());
    }

    /** The dashboard and the account page start this screen with a plain intent. */
    private static BecomePinChefActivity open() {
        BecomePinChefActivity screen = Robolectric.buildActivity(BecomePinChefActivity.class,
                new Intent(app(), BecomePinChefActivity.class)).setup().get();
        waitFor("profile form", () -> screen.binding.getViewModel() != null && screen.binding.etFirstName.getText().length() > 0);
        return screen;
    }

    private static User profile() {
        return ApiClient.createRxService(app(), ProfileApi.class).getProfile().toBlocking().first();
    }
}
