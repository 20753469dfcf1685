/*
 * Robolectric tests that drive the chef profile form, chef sign-up, the chef bonus page and
 * kitchen and avatar photo uploads through real views, then check what the backend stored by
 * reading the profile again through the app's API clients. Every test relies on setUp signing in
 * first, because AppDriver.signIn starts a backend for the current test application, resets the
 * app's static search state and stores the tokens and user that the screens read. The helpers
 * open, header, choosePicture and kitchenImages are shared by the tests: open waits for the form
 * to load, and choosePicture runs the chooser, picker and crop screens in the order the app starts
 * them.
 */
package com.briveno.android;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;


import com.briveno.android.addresslocation.AddNewAddressActivity;
import com.briveno.android.addresslocation.SearchLocationActivity;
import com.briveno.android.api.AuthApi;
import com.briveno.android.databinding.BecomePinchefProfileBinding;
import com.briveno.android.model.Registration;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.homePagesView.HomeActivity;
import com.briveno.android.model.User;
import com.briveno.android.util.ApiClient;
import com.briveno.android.view.BecomePinChefActivity;
import com.briveno.android.view.ChefBonusActivity;
import com.briveno.android.view.CropImageActivity;
import com.briveno.android.view.CommunicationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.briveno.android.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Section 6: a chef edits the chef profile; the chef bonus page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChefOnboardingTest {
    @Before
    public void setUp() {
        // Signing in also calls backend(), which starts a fresh backend for each new test
        // application, so each test begins from the seeded data.
        signIn("amara@example.com", "password123");
    }

    @Test
    public void chefEditsTheChefProfile() {
        // The about text is read before the screen opens, so the field can be compared with what
        // the backend holds and restored afterwards.
        String before = profile().getProducerProfile().getAboutMe();
        BecomePinChefActivity screen = open();
        assertEquals("Amara's Kitchen", screen.binding.etFirstName.getText().toString());
        assertEquals(before, screen.binding.etAbout.getText().toString());
        // The regional labels and the steps' titles and review states as the backend answers them.
        assertEquals("Tell customers about your cooking", screen.binding.etAbout.getHint().toString());
        // This label has no view id, so boundView reads the binding's private field by reflection.
        assertEquals("Your kitchen", ((android.widget.TextView) boundView(screen.binding, "mboundView8")).getText().toString());
        assertEquals("Profile", screen.binding.textView5.getText().toString());
        assertEquals(app().getString(R.string.update), screen.binding.tertiaryButton.getText().toString());
        // The finally block puts the old about text back even if an assertion fails, and waits
        // until the backend reports it.
        try {
            screen.binding.etAbout.setText("Caribbean home cooking, now with Sunday roasts");
            screen.binding.tertiaryButton.performClick();
            // Saving is asynchronous; waitFor idles the main looper in a loop for up to 20 seconds
            // until the success toast shows.
            waitFor("profile saved", () -> app().getString(R.string.home_chef_profile_updated).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("Caribbean home cooking, now with Sunday roasts", profile().getProducerProfile().getAboutMe());
            // Only the about text was edited, so the chef name must come back unchanged.
            assertEquals("Amara's Kitchen", profile().getProducerProfile().getChefName());
        } finally {
            screen.binding.etAbout.setText(before);
            screen.binding.tertiaryButton.performClick();
            waitFor("profile restored", () -> before.equals(profile().getProducerProfile().getAboutMe()));
        }
    }

    @Test
    public void aNewUserBecomesAChef() {
        // The nanosecond suffix makes every run register a new address, so register never meets an
        // existing account.
        String email = "cook" + System.nanoTime() + "@example.com";
        Registration registration = new Registration();
        registration.setEmail(email);
        registration.setPassword("password123");
        registration.setFirstName("Kofi");
        registration.setLastName("Mensah");
        assertEquals(201, ApiClient.createRxService(app(), AuthApi.class).register(registration).toBlocking().first().code());
        signIn(email, "password123");
        // The new user has no producer profile yet; the save below creates one.
        assertNull(profile().getProducerProfile());

        BecomePinChefActivity screen = Robolectric.buildActivity(BecomePinChefActivity.class,
                new Intent(app(), BecomePinChefActivity.class)).setup().get();
        // For a new user the name field starts empty, so the wait used by open would never end;
        // selectedDeliveryTypes being set shows the form has loaded instead.
        waitFor("form", () -> screen.selectedDeliveryTypes != null);
        screen.binding.etFirstName.setText("Kofi's Kitchen");
        screen.binding.etAbout.setText("West African stews and jollof");
        screen.binding.tertiaryButton.performClick();
        waitFor("chef profile saved", () -> app().getString(R.string.home_chef_profile_updated).equals(ShadowToast.getTextOfLatestToast()));
        User chef = profile();
        assertNotNull(chef.getProducerProfile());
        assertEquals("Kofi's Kitchen", chef.getProducerProfile().getChefName());
        assertEquals("West African stews and jollof", chef.getProducerProfile().getAboutMe());

        // Back home (a fresh start of the app), the incomplete chef profile asks for action.
        waitFor("stored user refreshed", () -> UserSingleton.getInstance().getUser().getProducerProfile() != null);
        // Before the home screen is built, the search statics are set to the values a fresh start
        // of the app would have.
        BriveNoApplication.pageNumber = 0;
        BriveNoApplication.originLat = 51.5072;
        BriveNoApplication.originLng = -0.1276;
        Intent homeIntent = new Intent(app(), HomeActivity.class);
        homeIntent.putExtra("viewtype", "MENULIST");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        android.support.v7.app.AlertDialog alert = null;
        // Dialogs shown earlier in this test stay in getShownDialogs, so the loop keeps the last
        // support AlertDialog that is still showing.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof android.support.v7.app.AlertDialog && shown.isShowing()) alert = (android.support.v7.app.AlertDialog) shown;
        }
        assertNotNull("no Action Required dialog", alert);
        assertEquals("Your chef profile is 0% complete", ((android.widget.TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // advance(0) runs the work the button posts, so the started intent exists before it is
        // checked.
        alert.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        advance(0);
        assertEquals(BecomePinChefActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // On the form, the chef finds the address through the map's place search and saves the delivery options.
        screen.binding.imageButton5.performClick();
        // peek leaves the request in place for next to consume, while its intent is kept for
        // handing back the result later.
        ShadowActivity.IntentForResult toMap = shadowOf(screen).peekNextStartedActivityForResult();
        AddNewAddressActivity map = next(screen, AddNewAddressActivity.class);
        map.findViewById(R.id.placesearch).performClick();
        ShadowActivity.IntentForResult toSearch = shadowOf(map).peekNextStartedActivityForResult();
        SearchLocationActivity search = next(map, SearchLocationActivity.class);
        ((EditText) search.findViewById(R.id.text_search)).setText("12 Brixton Road, Brixton, London, England, UK");
        RecyclerView places = search.findViewById(R.id.list_search);
        // Suggestions arrive from background work; exactly one is expected for this full address.
        waitFor("suggestion", () -> places.getAdapter() != null && places.getAdapter().getItemCount() == 1);
        // The list gets no layout pass on its own here; measuring and laying it out at 1080 by
        // 1920 creates the view holder for position 0.
        places.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        places.layout(0, 0, 1080, 1920);
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("place picked", search::isFinishing);
        // The search result is handed back to the map screen by hand, as the system would when the
        // search screen finishes.
        shadowOf(map).receiveResult(toSearch.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        map.findViewById(R.id.txt_save_location).performClick();
        // The current first option row is kept so the wait below can tell when the delivery view
        // is rebuilt after the address result.
        View offered = screen.binding.deliveryTypeView.getChildAt(0);
        shadowOf(screen).receiveResult(toMap.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        waitFor("delivery options there", () -> screen.binding.deliveryTypeView.getChildAt(0) != offered);
        // The third child of the first option row is the checkbox; its label is asserted so a
        // change in row layout fails here, not later.
        CheckBox delivery = (CheckBox) ((ViewGroup) screen.binding.deliveryTypeView.getChildAt(0)).getChildAt(2);
        assertEquals("Delivery", delivery.getText().toString());
        delivery.performClick();
        screen.binding.primaryButton.performClick();
        waitFor("delivery options saved", () -> app().getString(R.string.delivery_options_updated).equals(ShadowToast.getTextOfLatestToast()));
        // The city comes from the place picked in the search, saved through the map screen.
        assertEquals("London", profile().getProducerProfile().getAddress().getCity());
        assertEquals(java.util.Arrays.asList("DELIVERY"), profile().getProducerProfile().getDeliveryOptions());
    }

    @Test
    public void chefProfileNeedsANameAndAbout() {
        // Both checks run before any request, so the toasts are asserted at once without waiting.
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
    public void deliveryAndAddressRulesHold() {
        BecomePinChefActivity screen = open();
        // The seeded chef starts with both DELIVERY and SELF_DELIVERY selected, a pair the save
        // refuses.
        assertTrue(screen.selectedDeliveryTypes.contains("DELIVERY") && screen.selectedDeliveryTypes.contains("SELF_DELIVERY"));
        screen.binding.primaryButton.performClick();
        assertEquals(app().getString(R.string.can_select_only_delivery_or_self_delivery), ShadowToast.getTextOfLatestToast());

        // The backend refuses the country change, so the stored country stays GB.
        screen.binding.etProvince.setText("FR");
        screen.binding.quaternaryButton.performClick();
        waitFor("address refused", () -> app().getString(R.string.you_cannot_change_the_country).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("GB", profile().getProducerProfile().getAddress().getCountry());
    }

    /** A section header opens its section and closes the others; payment opens beside them. */
    @Test
    public void sectionHeadersOpenTheirSectionAndCloseTheOthers() {
        BecomePinchefProfileBinding b = open().binding;
        View[] sections = {b.pinchefProfileView, b.addressExpandView, b.deliveryView2, b.personalDocView2, b.foodRegView2, b.pinchefDocView};
        // Each header click should leave only its own section visible; advance(1000) lets the
        // collapse animations end before visibility is read.
        for (View section : sections) {
            header(section).performClick();
            advance(1000);
            for (View other : sections) assertEquals(other == section ? View.VISIBLE : View.GONE, other.getVisibility());
        }
        // Payment is outside the exclusive group: opening it leaves the document section, the last
        // one opened by the loop, visible.
        header(b.paymentView2).performClick();
        advance(1000);
        assertEquals(View.VISIBLE, b.paymentView2.getVisibility());
        assertEquals(View.VISIBLE, b.pinchefDocView.getVisibility());
    }

    /** The tappable header stands first in a section, above the view it opens. */
    private static View header(View section) {
        // This relies on the header being the first child of the section's parent.
        return ((ViewGroup) section.getParent()).getChildAt(0);
    }

    @Test
    public void chefBonusShowsTheRegionalBonusAndLeadsOn() {
        Intent intent = new Intent(app(), ChefBonusActivity.class);
        // The screen is started with CLEAR_TOP, as its callers start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ChefBonusActivity bonus = Robolectric.buildActivity(ChefBonusActivity.class, intent).setup().get();
        assertEquals("Earn a bonus for your first 10 orders", ((android.widget.TextView) bonus.findViewById(R.id.maintext)).getText().toString());
        assertEquals("Keep 3 active menus and a 4 star rating", ((android.widget.TextView) bonus.findViewById(R.id.txtdelivery)).getText().toString());
        assertEquals("Can I deliver myself?", ((android.widget.TextView) bonus.findViewById(R.id.selfdeliveryquestion)).getText().toString());
        View answer = bonus.findViewById(R.id.chefdeliverymaindetail);
        assertEquals(View.GONE, answer.getVisibility());
        bonus.findViewById(R.id.deliverymain).performClick();
        // The answer shows at once on the first click, but hiding it is animated, hence the
        // advance before the GONE check.
        assertEquals(View.VISIBLE, answer.getVisibility());
        bonus.findViewById(R.id.deliverymain).performClick();
        advance(1000);
        assertEquals(View.GONE, answer.getVisibility());
        // Join leads to CommunicationActivity with type home and finishes the bonus screen.
        bonus.findViewById(R.id.joinus).performClick();
        Intent nextIntent = shadowOf(bonus).getNextStartedActivity();
        assertEquals(CommunicationActivity.class.getName(), nextIntent.getComponent().getClassName());
        assertEquals("home", nextIntent.getStringExtra("type"));
        assertTrue(bonus.isFinishing());
    }

    @Test
    public void chefAddsAKitchenPhotoAndTooSmallAvatarsAreRefused() throws Exception {
        // Camera and storage permissions are granted ahead, so the chooser goes on without a
        // permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int kitchenBefore = kitchenImages();
        BecomePinChefActivity screen = open();
        // A 1600 by 900 picture is accepted as a kitchen photo; the 200 by 200 avatar below is
        // refused as too small.
        choosePicture(screen, screen.binding.imgButtonLocate, 1600, 900);
        waitFor("kitchen photo uploaded", () -> app().getString(R.string.kitchen_image_updated).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(kitchenBefore + 1, kitchenImages());
        assertEquals(View.VISIBLE, screen.binding.imgEditDelivery.getVisibility());

        String avatarBefore = profile().getAvatarUrl();
        choosePicture(screen, screen.binding.imgPinsChefCamera, 200, 200);
        assertEquals(app().getString(R.string.image_is_too_small), ShadowToast.getTextOfLatestToast());
        // The refused avatar must leave the stored avatar URL as it was.
        assertEquals(avatarBefore, profile().getAvatarUrl());
    }

    /** Gallery pick through the image chooser and the crop screen, as the user does. */
    private static void choosePicture(BecomePinChefActivity screen, View button, int width, int height) throws Exception {
        button.performClick();
        AlertDialog source = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the chooser is the gallery pick; advance(0) runs the click so the picker
        // intent has been started.
        shadowOf(source).clickOnItem(0);
        advance(0);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A nanosecond suffix gives each picture its own file in the app's cache folder.
        File photo = new File(app().getCacheDir(), "kitchen" + System.nanoTime() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A solid colour JPEG of the requested size is enough for the size check and the upload.
        bitmap.eraseColor(Color.rgb(90, 140, 60));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The file's URI is returned as the gallery picker's result.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        advance(0);
        // crop drains the started activities, presses save on the crop screen and hands its result
        // back to the form.
        CropImageActivity crop = crop(screen);
        // The crop succeeds even for the small picture; the size refusal comes after the crop
        // result.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
    }

    private static int kitchenImages() {
        java.util.List<?> images = profile().getProducerProfile().getKitchenImageUrls();
        // A profile without kitchen images reports null, counted as zero.
        return images == null ? 0 : images.size();
    }

    /** The dashboard and the account page start this screen with a plain intent. */
    private static BecomePinChefActivity open() {
        BecomePinChefActivity screen = Robolectric.buildActivity(BecomePinChefActivity.class,
                new Intent(app(), BecomePinChefActivity.class)).setup().get();
        // The wait ends once the name field is filled, that is once the stored profile has loaded;
        // a user without a chef name would time out here.
        waitFor("profile form", () -> screen.binding.etFirstName.getText().length() > 0);
        return screen;
    }

}
