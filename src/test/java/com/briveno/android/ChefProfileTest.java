/*
 * Tests the chef profile screen under Robolectric against the backend stub: each test opens
 * PinChefProfileActivity with a TinyProducer extra, clicks bound views, and polls with waitFor
 * until asynchronous loads and dialogs settle. The helpers build on each other: openProfile
 * returns a screen whose menu list already has rows, row forces a layout so those rows have view
 * holders, and addFirstDishForFirstDay uses both to put one portion in the basket. Tests switch
 * the signed-in account with signIn, because chef-side calls such as disabling menus or adding a
 * holiday are made as the chef. Two reflection helpers read private fields of a binding and of the
 * stub.
 */
package com.briveno.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.ItemCourseBinding;
import com.briveno.android.databinding.ItemDayBinding;
import com.briveno.android.databinding.ItemMenuChefBinding;
import com.briveno.android.adapters.FollowersAdapter;
import com.briveno.android.api.BootstrapApi;
import com.briveno.android.api.FollowerService;
import com.briveno.android.api.MenuApi;
import com.briveno.android.api.ProfileApi;
import com.briveno.android.model.BootStrapDTO;
import com.briveno.android.model.TinyProducer;
import com.briveno.android.model.User;
import com.briveno.android.model.menuDetailVm;
import com.briveno.android.signinandlogin.SocialSignInActivity;
import com.briveno.android.util.ApiClient;
import com.briveno.android.view.FollowerActivity;
import com.briveno.android.view.PinChefProfileActivity;

import com.briveno.backend.BackendStub;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.briveno.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Section 3: the chef profile screen, following, followers, reviews, sharing and dropping a basket. */
@RunWith(RobolectricTestRunner.class)
public class ChefProfileTest {
    @Before
    public void setUp() {
        // The backend stub is touched before the origin is set, so any screen built in a test has
        // it available.
        backend();
        // The home screens set the search origin before any chef card can be tapped.
        BriveNoApplication.originLat = 51.5072;
        BriveNoApplication.originLng = -0.1276;
    }

    /** Opens the profile as a chef card in the home feed does (ChefListAdapter). */
    private PinChefProfileActivity openProfile(String producerId, String name) {
        TinyProducer producer = new TinyProducer();
        producer.setProducerId(producerId);
        producer.setName(name);
        // The "producer" and "type" extras match what a chef card in the feed sends, so the
        // activity takes its TinyProducer path.
        Intent intent = new Intent(app(), PinChefProfileActivity.class);
        intent.putExtra("producer", producer);
        intent.putExtra("type", "tinyproducer");
        PinChefProfileActivity profile = Robolectric.buildActivity(PinChefProfileActivity.class, intent).setup().get();
        RecyclerView menus = profile.binding.menuList;
        // Menus arrive asynchronously, so this waits for at least one row; callers can then safely
        // ask for row(menuList, 0).
        waitFor("the chef's menus", () -> menus.getAdapter() != null && menus.getAdapter().getItemCount() > 0);
        return profile;
    }

    /** The binding of the row at a position, laid out as the screen would show it. */
    private static <T extends ViewDataBinding> T row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only after it is measured and laid out; a fixed 1080
        // by 4000 exact size gives the rows room. A position that does not fit gets no holder, and
        // the getBinding call below would then fail on null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        T binding = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
        // Data binding applies changes later, so pending bindings are flushed to make the row's
        // text match the current state.
        binding.executePendingBindings();
        return binding;
    }

    /** Picks the first offered day (its first time slot) and adds the first dish of the course. */
    private static void addFirstDishForFirstDay(PinChefProfileActivity profile) {
        ItemDayBinding day = row(profile.binding.dateList, 0);
        day.cardView.performClick();
        // Choosing a day sets whenYouWant and reloads the menus; the wait also requires that no
        // dialog is still showing, so the next click reaches the list and not a dialog.
        waitFor("menus for the chosen time", () -> profile.whenYouWant != null && profile.binding.menuList.getAdapter().getItemCount() > 0
                && !(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ItemMenuChefBinding first = row(profile.binding.menuList, 0);
        // discountText is the view that adds a dish: the first test shows that a click on it fills
        // the basket once a day is chosen.
        first.discountText.performClick();
        // Idling the main looper runs work the click posted, so the basket and the row are updated
        // before the caller checks them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void viewProfileShowsMenusAndFillsTheBasket() {
        signIn("diner@example.com", "password123");
        PinChefProfileActivity profile = openProfile("u-chef-2", "Priya Sharma");
        assertEquals("Priya's Tiffin", profile.presenter.producerName.get());
        ItemMenuChefBinding first = row(profile.binding.menuList, 0);
        assertEquals("Paneer butter masala", first.nameText.getText().toString());

        // No day chosen yet: the prompt asks for a time and adding only asks when.
        assertEquals(profile.getString(R.string.select_a_time_to_proceed), profile.binding.txtWarning.getText().toString());
        first.discountText.performClick();
        assertEquals(profile.getString(R.string.when_do_you_want_it), ShadowToast.getTextOfLatestToast());
        assertTrue(profile.basket.isEmpty());

        addFirstDishForFirstDay(profile);
        // The loop starts at 1 because one portion is already in the basket; with 3 portions
        // available it clicks increment twice, reaching 3.
        int portions = profile.courseMenus.get(0).getMenus().get(0).getAvailableQuantity();
        for (int i = 1; i < portions; i++) {
            // The row is fetched again on each pass because a click can rebind or replace the view
            // holder, leaving an old binding stale.
            first = row(profile.binding.menuList, 0);
            first.btnIncrement.performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Every portion left is in the basket: one more is refused.
        first = row(profile.binding.menuList, 0);
        first.btnIncrement.performClick();
        assertEquals(profile.getString(R.string.sorry_that_was_the_last_one), ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView items = profile.findViewById(R.id.tv_item);
        // The label is the count followed by the items string, so 3 portions read as "3" plus that
        // string.
        assertEquals(portions + profile.getString(R.string.items), items.getText().toString());
        // All portions are of one dish, so the basket holds a single entry however many portions
        // it carries.
        assertEquals(1, profile.basket.size());

        // The chef switches off every dish; tomorrow then serves nothing and shows the no-menu view.
        signIn("priya@example.com", "password123");
        // The service is created while the chef is signed in, and each blocking first() call
        // finishes before the next, so every menu is disabled before the diner signs back in.
        MenuApi menus = ApiClient.createRxService(app(), MenuApi.class);
        for (menuDetailVm m : menus.getMenus().toBlocking().first()) menus.updateMenuStatus(m.getId(), "DISABLED").toBlocking().first();
        signIn("diner@example.com", "password123");
        // Scrolling first makes sure tomorrow's card has a view holder that row can look up.
        profile.binding.dateList.scrollToPosition(1);
        ItemDayBinding tomorrow = row(profile.binding.dateList, 1);
        tomorrow.cardView.performClick();
        waitFor("the no-menu view", () -> profile.binding.noMenuView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, profile.binding.menuView.getVisibility());
    }

    @Test
    public void aDishOfAnotherTransportAsksToClearTheBasket() {
        signIn("diner@example.com", "password123");
        PinChefProfileActivity profile = openProfile("u-chef-2", "Priya Sharma");
        addFirstDishForFirstDay(profile);
        // The second course row is the desserts course; clicking it changes the menu list to that
        // course's dishes.
        ItemCourseBinding desserts = row(profile.binding.courseList, 1);
        desserts.cardView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ItemMenuChefBinding pudding = row(profile.binding.menuList, 0);
        assertEquals("Gulab jamun", pudding.nameText.getText().toString());
        // Adding this dish while the basket holds one with another transport raises the
        // confirmation dialog checked below.
        pudding.discountText.performClick();

        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals("Your basket holds dishes for collection or local delivery. Clear it to add this dish?",
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Confirming empties the basket and then adds the new dish, so only m-203 remains, with a
        // quantity of 1.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, profile.basket.size());
        assertEquals("m-203", profile.basket.get(0).getId());
        assertEquals(1, profile.basket.get(0).getQty());
    }

    @Test
    public void aChefOnHolidayShowsTheBannerInsteadOfMenus() {
        signIn("tom@example.com", "password123");
        JsonObject holiday = new JsonObject();
        // The holiday runs from today to two days ahead, sent as ISO dates.
        holiday.addProperty("holidayFromDate", java.time.LocalDate.now().toString());
        holiday.addProperty("holidayToDate", java.time.LocalDate.now().plusDays(2).toString());
        ProfileApi chef = ApiClient.createRxService(app(), ProfileApi.class);
        chef.addProducerHoliday(holiday).toBlocking().first();
        // The finally block switches back to the chef account even when an assertion fails.
        try {
            signIn("diner@example.com", "password123");
            TinyProducer producer = new TinyProducer();
            producer.setProducerId("u-chef-3");
            producer.setName("Tom Whitfield");
            Intent intent = new Intent(app(), PinChefProfileActivity.class);
            intent.putExtra("producer", producer);
            intent.putExtra("type", "tinyproducer");
            // The screen is built directly and not through openProfile, because openProfile waits
            // for menus and this screen never gets a menu adapter.
            PinChefProfileActivity profile = Robolectric.buildActivity(PinChefProfileActivity.class, intent).setup().get();
            waitFor("the holiday banner", () -> profile.binding.holidayBanner.getVisibility() == View.VISIBLE);
            assertEquals(profile.getString(R.string.holiday), profile.binding.holidayBanner.getText().toString());
            assertEquals(View.VISIBLE, profile.binding.userView.getVisibility());
            assertEquals(View.GONE, profile.binding.noMenuView.getVisibility());
            assertEquals(profile.getString(R.string.hide_profile), profile.binding.tvView.getText().toString());
            assertEquals(null, profile.binding.menuList.getAdapter());
        } finally {
            signIn("tom@example.com", "password123");
            chef.getProducerHolidays().toBlocking().first();
        }
    }

    /** The view a binding keeps in a private field (the count layouts the user taps). */
    private static View bound(ViewDataBinding binding, String name) {
        try {
            // The lookup uses the runtime class of the generated binding, so the name must match
            // its private field exactly; a missing field turns into an AssertionError that fails
            // the test.
            java.lang.reflect.Field f = binding.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (View) f.get(binding);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean followed(String producerId) {
        // The follow state is read from the server in a blocking call, so the check does not
        // depend on the screen's label.
        return ApiClient.createRxService(app(), FollowerService.class).isFollowing(producerId).toBlocking().first();
    }

    @Test
    public void followAndUnfollowFromTheProfile() {
        signIn("diner@example.com", "password123");
        PinChefProfileActivity profile = openProfile("u-chef-1", "Amara Okafor");
        assertEquals(profile.getString(R.string.follow), profile.binding.followText.getText().toString());

        profile.binding.followText.performClick();
        // The label changes only after the follow call returns, so the test waits for the text
        // before it asks the server.
        waitFor("follow", () -> profile.getString(R.string.unfollow).equals(profile.binding.followText.getText().toString()));
        assertTrue(followed("u-chef-1"));

        profile.binding.followText.performClick();
        waitFor("unfollow", () -> profile.getString(R.string.follow).equals(profile.binding.followText.getText().toString()));
        assertFalse(followed("u-chef-1"));
    }

    @Test
    public void signedOutFollowOpensSignIn() {
        // No one is signed in here; the bootstrap is fetched with an empty DTO and saved, so the
        // screen loads without a user.
        app().saveBootstrap(ApiClient.createRxService(app(), BootstrapApi.class).getBootstrap(new BootStrapDTO()).toBlocking().first().body());
        PinChefProfileActivity profile = openProfile("u-chef-1", "Amara Okafor");
        profile.binding.followText.performClick();
        // A follow without a user starts the sign-in screen, flagged with "buyactivity", and does
        // not call the follow API.
        Intent signIn = shadowOf(profile).getNextStartedActivity();
        assertEquals(SocialSignInActivity.class.getName(), signIn.getComponent().getClassName());
        assertTrue(signIn.getBooleanExtra("buyactivity", false));
    }

    @Test
    public void followersScreenListsTheNewFollower() {
        User diner = signIn("diner@example.com", "password123");
        PinChefProfileActivity profile = openProfile("u-chef-3", "Tom Whitfield");
        profile.binding.followText.performClick();
        // Either sign shows the follow has landed: the count reaching "1" or the label turning to
        // unfollow.
        waitFor("follow", () -> "1".equals(profile.presenter.followersCount.get())
                || profile.getString(R.string.unfollow).equals(profile.binding.followText.getText().toString()));

        bound(profile.binding, "followersCountLayout").performClick();
        // Offline, both the follow-state check and the follower list fail, and each offers a retry.
        offline();
        FollowerActivity followers = next(profile, FollowerActivity.class);
        waitFor("two network-error dialogs", () -> networkErrors().size() == 2);
        online();
        // Each error dialog's retry is clicked only after going back online, so the retried
        // requests succeed.
        for (Dialog error : networkErrors()) error.findViewById(R.id.btntryagain).performClick();
        RecyclerView list = followers.binding.followerlist;
        // The first page adds a load-more row; laying out the grid loads page 1, which is empty and
        // removes it again, leaving the diner's row alone.
        waitFor("followers", () -> list.getAdapter().getItemCount() == 1 && list.getAdapter().getItemViewType(0) == 0);
        // The one row left belongs to the diner, checked by matching the avatar the sign-in
        // returned.
        assertEquals(diner.getAvatarUrl(), ((FollowersAdapter) list.getAdapter()).getFollower(0).getAvatarUrl());
        // The screen's own follow button knows the diner follows this chef.
        waitFor("follow state", () -> followers.getString(R.string.unfollow).equals(followers.binding.txtfollow.getText().toString()));
        // Unfollowing there takes the diner off the grid and the count.
        followers.binding.btnfollow.performClick();
        // Both the grid and the count must update before the unfollow counts as done.
        waitFor("unfollowed", () -> list.getAdapter().getItemCount() == 0 && "0".equals(followers.binding.followercount.getText().toString()));
    }

    @Test
    public void shareProfileSendsTheShareMessage() {
        signIn("diner@example.com", "password123");
        PinChefProfileActivity profile = openProfile("u-chef-2", "Priya Sharma");
        // The share button starts a chooser that wraps a plain-text ACTION_SEND intent.
        profile.binding.fab.performClick();
        Intent chooser = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The message text is passed as the assertion message, so a failure shows what was
        // actually sent.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Invite a friend"));
    }

    @SuppressWarnings("unchecked")
    private static List<JsonObject> droppedBaskets() {
        try {
            // The stub keeps dropped baskets in a private list, read here by reflection; the cast
            // is unchecked.
            java.lang.reflect.Field f = BackendStub.class.getDeclaredField("droppedBaskets");
            f.setAccessible(true);
            return (List<JsonObject>) f.get(backend());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void leavingWithABasketAsksWhyAndDropsIt() {
        signIn("diner@example.com", "password123");
        PinChefProfileActivity profile = openProfile("u-chef-2", "Priya Sharma");
        addFirstDishForFirstDay(profile);
        // The stub's list can already hold entries, so the count is taken first and the new entry
        // is found at index before.
        int before = droppedBaskets().size();

        // Submitting with no reason only closes the dialog.
        profile.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup reasons = dialog.findViewById(R.id.reasonviews);
        // The dialog offers three reasons; the first one is sent as "too expensive".
        assertEquals(3, reasons.getChildCount());
        assertEquals(profile.getString(R.string.please_select_the_reject_reason), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(profile.getString(R.string.cancel), ((TextView) dialog.findViewById(R.id.btn_cancel)).getText().toString());
        assertEquals(profile.getString(R.string.submit), ((TextView) dialog.findViewById(R.id.btn_submit)).getText().toString());
        dialog.findViewById(R.id.btn_submit).performClick();
        // Submitting with no choice closes the dialog, and the screen stays open.
        assertFalse(dialog.isShowing());
        assertFalse(profile.isFinishing());

        profile.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        reasons = dialog.findViewById(R.id.reasonviews);
        ((RadioButton) reasons.getChildAt(0)).performClick();
        dialog.findViewById(R.id.btn_submit).performClick();
        // A chosen reason drops the basket and closes the screen; the wait ends once the activity
        // is finishing.
        waitFor("the screen to close", profile::isFinishing);

        assertEquals(before + 1, droppedBaskets().size());
        JsonObject dropped = droppedBaskets().get(before);
        assertEquals("too expensive", dropped.get("droppedReason").getAsString());
        assertTrue(dropped.get("dropped").getAsBoolean());
        assertEquals("u-diner", dropped.get("userId").getAsString());
        JsonObject item = dropped.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("m-201", item.get("menuId").getAsString());
        assertEquals(1, item.get("quantity").getAsInt());
        // The dropped basket carries the same time the screen chose when the day was picked.
        assertEquals(profile.whenYouWant, dropped.get("whenYouWantIt").getAsString());
    }
}
