/*
 * Exercises the chef's create, edit and publish flow. CreateMenu, EditMenu and MenuPublishActivity
 * are driven through their bindings, and the results are read back through MenuApi. Each test
 * signs in and grants camera and storage permissions. It then either opens CreateMenu, which makes
 * the user confirm a transport first, or seeds a local menu through the API and opens EditMenu on
 * it. Pictures are added by returning a generated JPEG as the gallery result and letting the crop
 * screen finish. Helpers force layout on lists before reaching their view holders, and they detach
 * each snackbar once it has been checked.
 */
package com.briveno.android;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.briveno.android.api.MenuApi;
import com.briveno.android.createMenu.CreateMenu;
import com.briveno.android.createMenu.EditMenu;
import com.briveno.android.model.Menu;
import com.briveno.android.databinding.ActivityCreateMenuBinding;
import com.briveno.android.databinding.ItemDaysInCreateMenuBinding;
import com.briveno.android.databinding.ItemIngredientsCreateMenuBinding;
import com.briveno.android.model.menuDetailVm;
import com.briveno.android.util.ApiClient;
import com.briveno.android.view.CropImageActivity;
import com.briveno.android.view.MenuPublishActivity;
import com.briveno.android.view.MyMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static com.briveno.android.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Section 7.1/7.2: a chef creates a menu from the dashboard and publishes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuCreationTest {
    @Before
    public void setUp() {
        signIn("amara@example.com", "password123");
        // The permissions are granted before any screen is opened, so CreateMenu's picture chooser
        // finds them already held.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void chefCreatesAndPublishesAMenu() throws Exception {
        CreateMenu screen = openCreateMenu();
        ActivityCreateMenuBinding b = screen.createMenuBinding;
        addPicture(screen, b.imageButton1);
        // System.nanoTime makes the name unique, so this menu can be told apart from menus that
        // earlier tests left on the same backend.
        String name = "Curry goat " + System.nanoTime();
        b.editText13.setText(name);
        b.editText15.setText("Slow cooked with thyme and scotch bonnet");
        b.radioButton17.performClick();
        b.editText22.setText("9.5");
        // boundView reaches views by binding field name. The comma-joined text lists three
        // delivery modes for the transport chosen in openCreateMenu.
        assertEquals("Price per portion", ((TextView) boundView(b, "textView20")).getText().toString());
        assertEquals("Delivery,Self delivery,Collection", ((TextView) boundView(b, "textView52")).getText().toString());
        openPriceDetails(b.priceBreakdownView);
        fillFacets(screen);

        b.button55.performClick();
        // The started intent is peeked, not consumed, and kept as publishIntent so it can be
        // paired with the publish screen's result later.
        waitFor("menu created and picture uploaded", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent publishIntent = shadowOf(screen).peekNextStartedActivity();
        MenuPublishActivity publish = next(screen, MenuPublishActivity.class);
        String id = publish.menuDetail.getId();
        // The menu is read back by the id the publish screen holds. A new menu is PENDING and
        // carries exactly the one picture that was added.
        menuDetailVm created = api().getMenu(id).toBlocking().first();
        assertEquals(name, created.getName());
        assertEquals("PENDING", created.getStatus().getCode());
        assertEquals(1, created.getImageUrls().size());

        publish.menuPublishBinding.publishButton.performClick();
        // Publishing finishes the screen with the review toast, and afterwards the stored status
        // reads ACTIVATED.
        waitFor("published", () -> publish.isFinishing());
        assertEquals(app().getString(R.string.your_menu_is_being_reviewed_and_will_be_listed_soon), ShadowToast.getTextOfLatestToast());
        assertEquals("ACTIVATED", api().getMenu(id).toBlocking().first().getStatus().getCode());

        // The finished publish screen's result code and intent are handed to CreateMenu with
        // receiveResult. CreateMenu then finishes and starts MyMenuActivity.
        shadowOf(screen).receiveResult(publishIntent, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        assertTrue(screen.isFinishing());
        next(screen, MyMenuActivity.class);
    }

    @Test
    public void chefPublishesAPostalMenuWithoutTheHiddenCuisines() throws Exception {
        CreateMenu screen = openCreateMenu();
        ActivityCreateMenuBinding b = screen.createMenuBinding;
        // Clicking radioButton11 hides cuisineView, and the menu it creates is stored with
        // transport POSTAL. For that reason fillFacets is not used here.
        b.radioButton11.performClick();
        assertEquals(View.GONE, b.cuisineView.getVisibility());
        addPicture(screen, b.imageButton1);
        String name = "Pepper sauce " + System.nanoTime();
        b.editText13.setText(name);
        b.editText15.setText("Scotch bonnet sauce in a jar");
        b.radioButton17.performClick();
        b.editText22.setText("6");
        // The postal form is filled through postalPrepareTimeSpinner, expirySpinner and editText27
        // instead of the facets and collection spinners.
        b.postalPrepareTimeSpinner.setSelection(1);
        b.expirySpinner.setSelection(1);
        b.editText27.setText("0.5");
        b.button55.performClick();
        waitFor("postal menu created", () -> shadowOf(screen).peekNextStartedActivity() != null);
        menuDetailVm created = api().getMenu(next(screen, MenuPublishActivity.class).menuDetail.getId()).toBlocking().first();
        assertEquals(name, created.getName());
        assertEquals("POSTAL", created.getTransport());
    }

    @Test
    public void createMenuChecksItsFieldsInOrder() throws Exception {
        CreateMenu screen = openCreateMenu();
        ActivityCreateMenuBinding b = screen.createMenuBinding;
        // Each click of button55 stops at the first failing field. Filling one more field at a
        // time walks the order: picture, name, portion count, number format, portion size.
        b.button55.performClick();
        assertSnackbar(screen, app().getString(R.string.picture_is_required));
        addPicture(screen, b.imageButton1);
        b.button55.performClick();
        assertSnackbar(screen, app().getString(R.string.name_is_required));
        b.editText13.setText("Rice and peas");
        b.editText15.setText("Coconut rice");
        b.button55.performClick();
        assertSnackbar(screen, app().getString(R.string.no_of_portions_for_sale_is_required));
        b.radioButton17.performClick();
        b.editText22.setText("abc");
        b.button55.performClick();
        // A non-numeric price is reported by a toast, unlike the other checks, which show a
        // snackbar.
        assertEquals(app().getString(R.string.invalid_number_format), ShadowToast.getTextOfLatestToast());
        b.editText22.setText("4");
        b.button55.performClick();
        // This message is not a fixed string resource. It comes from the portion sizes in the
        // bootstrap's regional menu facets.
        assertSnackbar(screen, app().getBootstrap().getRegionalMenuFacets().getPortionSizes().getMandatoryValidation());
    }

    @Test
    public void leavingCreateMenuKeepsADraftWhenAsked() throws Exception {
        CreateMenu screen = openCreateMenu();
        addPicture(screen, screen.createMenuBinding.imageButton1);
        String name = "Sorrel drink " + System.nanoTime();
        screen.createMenuBinding.editText13.setText(name);
        // Pressing back with a picture and a name entered raises an AlertDialog. Its negative
        // button saves a draft before the screen finishes.
        screen.onBackPressed();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor("draft saved", () -> screen.isFinishing());
        menuDetailVm draft = null;
        // The draft's id is not known here, so the list is searched by the unique name. If several
        // menus matched, the last one would be kept.
        for (menuDetailVm m : api().getMenus().toBlocking().first()) if (name.equals(m.getName())) draft = m;
        assertNotNull(draft);
        assertEquals("DRAFT", draft.getStatus().getCode());
        // The draft keeps the uploaded picture, so the picture is stored even without publishing.
        assertEquals(1, draft.getImageUrls().size());
    }

    @Test
    public void chefEditsAMenuFromMyMenus() {
        // The menu is seeded through the API rather than the form, so this test covers only
        // EditMenu's behaviour.
        menuDetailVm mine = localMenu("Ackee and saltfish " + System.nanoTime());
        EditMenu edit = openEdit(mine);
        assertEquals(mine.getName(), edit.binding.edit13.getText().toString());
        // radioThree is checked and reads "Local" because the seeded transport is LOCAL.
        assertTrue(edit.binding.radioThree.isChecked());
        assertEquals("Local", edit.binding.radioThree.getText().toString());
        openPriceDetails(edit.binding.brakdownView);
        String renamed = mine.getName() + " (large)";
        edit.binding.edit13.setText(renamed);
        // The ingredients list is found inside ingredientsView and laid out so that its row
        // holders exist. Row 0 is the seeded RICE ingredient and starts checked. Unchecking it
        // leaves zero ingredients once the menu is saved.
        RecyclerView ingredients = edit.binding.ingredientsView.findViewById(R.id.itemlist);
        ingredients.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        ingredients.layout(0, 0, 1080, 5000);
        ItemIngredientsCreateMenuBinding rice = DataBindingUtil.getBinding(ingredients.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(rice.checkBox.isChecked());
        rice.checkBox.performClick();
        assertFalse(rice.checkBox.isChecked());
        edit.binding.saveButton.performClick();
        // Saving an edit opens MenuPublishActivity with the same menu id rather than a new one.
        waitFor("menu saved", () -> shadowOf(edit).peekNextStartedActivity() != null);
        MenuPublishActivity publish = next(edit, MenuPublishActivity.class);
        assertEquals(mine.getId(), publish.menuDetail.getId());
        assertEquals(renamed, api().getMenu(mine.getId()).toBlocking().first().getName());
        assertEquals(0, api().getMenu(mine.getId()).toBlocking().first().getIngredients().size());
    }

    @Test
    public void switchingTransportDiscardsTheMenuAndStartsANewOne() {
        menuDetailVm mine = localMenu("Fried dumplings " + System.nanoTime());
        EditMenu edit = openEdit(mine);
        // An empty name fails on save with the same name-required snackbar as CreateMenu, looked
        // up from the binding root.
        edit.binding.edit13.setText("");
        edit.binding.saveButton.performClick();
        assertSnackbar(edit.binding.getRoot(), app().getString(R.string.name_is_required));

        // Clicking radioFour raises a dialog with the deletion warning, and its negative button
        // confirms the switch. EditMenu then finishes and starts a new CreateMenu whose "from"
        // extra is EDIT and whose "type" extra is LOCAL. The old id is gone from the list.
        edit.binding.radioFour.performClick();
        assertEquals("Switching to postal deletes this menu and starts a new one",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor("menu discarded", () -> edit.isFinishing());
        // getNextStartedActivity consumes the intent, unlike the peek calls used elsewhere in this
        // file.
        Intent fresh = shadowOf(edit).getNextStartedActivity();
        assertEquals(CreateMenu.class.getName(), fresh.getComponent().getClassName());
        assertEquals("EDIT", fresh.getStringExtra("from"));
        assertEquals("LOCAL", fresh.getStringExtra("type"));
        for (menuDetailVm m : api().getMenus().toBlocking().first()) assertNotEquals(mine.getId(), m.getId());
    }

    /** Taps "More details" under the first price row: the breakdown dialog lists its rows, the commission with its info line. */
    private static void openPriceDetails(ViewGroup rows) {
        // Price rows can be added after the form is built, so the condition waits until at least
        // one row exists.
        waitFor("price breakdown", () -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.more_details).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        ViewGroup items = details.findViewById(R.id.amount_items);
        // The dialog lists exactly two amount rows. The second is the commission, whose last child
        // must start with the "10% of your price" text.
        assertEquals(2, items.getChildCount());
        ViewGroup commission = (ViewGroup) items.getChildAt(1);
        assertTrue(((TextView) commission.getChildAt(commission.getChildCount() - 1)).getText().toString().startsWith("10% of your price"));
        details.findViewById(R.id.btnclose).performClick();
    }

    /** A local menu as CreateMenu sends it, read back as My Menus lists it. */
    private static menuDetailVm localMenu(String name) {
        // The transport, portion size, cuisines, types, days, classification and ingredients use
        // the codes the form sends. The price is a currency-prefixed string.
        Menu menu = new Menu();
        menu.setName(name);
        menu.setDescription("Saturday special");
        menu.setTransport("LOCAL");
        menu.setUnitPrice("GBP 8.00");
        menu.setAvailableQuantity(6);
        menu.setPortionSize("REGULAR");
        menu.setCuisines(Arrays.asList("CARIBBEAN"));
        menu.setTypes(Arrays.asList("MAIN"));
        menu.setAvailableDays(Arrays.asList("SATURDAY"));
        menu.setCollectionTimeInMins(60);
        menu.setAvailableFromTime("12:00");
        menu.setAvailableToTime("20:00");
        menu.setClassification("HOME_COOKED");
        menu.setIngredients(Arrays.asList("RICE"));
        // The image URL points at a file on the backend, so the seeded menu has one picture
        // without going through the crop screen.
        menu.setImageUrls(Arrays.asList(backend().baseUrl() + "/files/seed-image"));
        // The new id is taken from the create response body. The menu is then looked up in the
        // full list, so the returned object is the kind EditMenu receives as its extra. If the id
        // is not listed, an AssertionError is thrown.
        String id = api().createMenu(menu).toBlocking().first().body().getId();
        for (menuDetailVm m : api().getMenus().toBlocking().first()) if (m.getId().equals(id)) return m;
        throw new AssertionError("not listed: " + id);
    }

    /** My Menus opens EditMenu with the row's menu as the "menu" extra. */
    private static EditMenu openEdit(menuDetailVm menu) {
        Intent intent = new Intent(app(), EditMenu.class);
        intent.putExtra("menu", menu);
        EditMenu edit = Robolectric.buildActivity(EditMenu.class, intent).setup().get();
        // A set adapter on collectionFromSpinner is taken as the sign that EditMenu has filled the
        // form from the extra.
        waitFor("form filled", () -> edit.binding.collectionFromSpinner.getAdapter() != null);
        return edit;
    }

    private static MenuApi api() {
        // A service is built from the app context on each call, so each request goes out as the
        // signed-in chef.
        return ApiClient.createRxService(app(), MenuApi.class);
    }

    /** The dashboard starts CreateMenu with a plain intent; it loads the bootstrap and asks for the transport. */
    private static CreateMenu openCreateMenu() {
        CreateMenu screen = Robolectric.buildActivity(CreateMenu.class, new Intent(app(), CreateMenu.class)).setup().get();
        // The condition requires the local option view, not just any dialog. Clicking the bottom
        // title without changing anything keeps the default, which leaves radioButton10 checked on
        // the form.
        waitFor("transport dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rblocal) != null);
        Dialog transport = ShadowDialog.getLatestDialog();
        transport.findViewById(R.id.txt_bottom_title).performClick();
        assertFalse(transport.isShowing());
        assertTrue(screen.createMenuBinding.radioButton10.isChecked());
        return screen;
    }

    /** Gallery pick through the image chooser, then the crop screen, as a user does. */
    private static void addPicture(CreateMenu screen, View addButton) throws Exception {
        addButton.performClick();
        AlertDialog source = (AlertDialog) ShadowDialog.getLatestDialog();
        // clickOnItem(0) picks the chooser's first entry. advance(0) runs the posted work, so the
        // ACTION_GET_CONTENT intent has been started for a result.
        shadowOf(source).clickOnItem(0);
        advance(0);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A 1600 by 900 single-colour JPEG is written to the cache dir under a unique name, and
        // its file URI is returned as the picked content.
        File photo = new File(app().getCacheDir(), "dish" + System.nanoTime() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(1600, 900, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        advance(0);
        // The crop screen must finish with RESULT_OK. The path in its file_path extra must become
        // the first entry of screen.imageFiles.
        CropImageActivity crop = crop(screen);
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertEquals(new File(crop.getIntent().getStringExtra("file_path")), screen.imageFiles.get(0));
    }

    /** Portion size, a cuisine, a menu type and the three time spinners. */
    private static void fillFacets(CreateMenu screen) {
        ActivityCreateMenuBinding b = screen.createMenuBinding;
        // The portion RadioGroup sits somewhere inside portionSizeView, so it is found by type,
        // and its child 1 is clicked.
        RadioGroup portions = findFirst(b.portionSizeView, RadioGroup.class);
        portions.getChildAt(1).performClick();
        // Position 2 of cuisineList and position 0 of suitableList are checked. Both lists use the
        // day-checkbox row binding.
        check(b.cuisineList, 2);
        check(b.suitableList, 0);
        // Position 1 is selected in each of the three time spinners.
        b.prepareTimeSpinner.setSelection(1);
        b.collectFromSpinner.setSelection(1);
        b.collectToSpinner.setSelection(1);
    }

    private static void check(RecyclerView list, int position) {
        // The forced 1080 by 5000 layout creates the holder at the given position. Because the
        // click must leave the box checked, a row that was already checked would fail the
        // assertion.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        ItemDaysInCreateMenuBinding item = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
        item.dayCheckBox.performClick();
        assertTrue(item.dayCheckBox.isChecked());
    }

    private static <T extends View> T findFirst(View root, Class<T> type) {
        // Depth-first search in child order, testing the root itself first. It returns null when
        // nothing matches, and a null result would make fillFacets throw on its click.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void assertSnackbar(CreateMenu screen, String text) {
        assertSnackbar(screen.createMenuBinding.rootLayout, text);
    }

    private static void assertSnackbar(View root, String text) {
        // advance(0) runs pending work so that a snackbar just posted is in the hierarchy.
        // Afterwards its layout is detached, because findViewById returns the first match and a
        // stale snackbar would hide the next one.
        advance(0);
        TextView shown = root.findViewById(android.support.design.R.id.snackbar_text);
        assertNotNull("no snackbar", shown);
        assertEquals(text, shown.getText().toString());
        View layout = findSnackbarLayout((ViewGroup) root, shown);
        ((ViewGroup) layout.getParent()).removeView(layout);
    }

    private static View findSnackbarLayout(ViewGroup root, View inner) {
        View v = inner;
        while (!(v instanceof android.support.design.widget.Snackbar.SnackbarLayout)) v = (View) v.getParent();
        return v;
    }
}
