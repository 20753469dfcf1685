/*
 * Runs, under Robolectric with native graphics, the user journeys the area test classes leave out:
 * a chef uploads an identity proof, a chef creates a postal dish or has one rejected, a buyer
 * reorders from a chef whose dishes are all disabled, and a buyer opens and pays a priced
 * collection quote. Each test signs in with the role it needs and drives the real activity through
 * its bound views. Picture pickers and dialogs are answered through Robolectric shadows, and
 * results are checked on the backend through ApiClient services. The helpers read the latest
 * dialog, lay out RecyclerViews by hand so their rows exist, and wait on asynchronous work with
 * waitFor or advance.
 */
package com.briveno.android;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briveno.android.api.MenuApi;
import com.briveno.android.api.PaymentApi;
import com.briveno.android.api.ProfileApi;
import com.briveno.android.api.QuotationApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.createMenu.CreateMenu;
import com.briveno.android.databinding.ActivityCreateMenuBinding;
import com.briveno.android.databinding.ItemDaysInCreateMenuBinding;
import com.briveno.android.databinding.QuotePayBinding;
import com.briveno.android.model.Images;
import com.briveno.android.model.Items;
import com.briveno.android.model.OrderRequestDTO;
import com.briveno.android.model.QuoteRequestDTO;
import com.briveno.android.model.menuDetailVm;
import com.briveno.android.previousOrders.MyOrderActivity;
import com.briveno.android.util.ApiClient;
import com.briveno.android.view.BecomePinChefActivity;
import com.briveno.android.view.MenuPublishActivity;
import com.briveno.android.view.QuotePayActivity;
import com.briveno.android.stripe.StripePaymentActivity;
import com.oppwa.mobile.connect.service.ConnectService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import static com.briveno.android.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job paths the area test classes leave open: document proofs, postal menus, reorder from an absent chef, collection quotes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemainingJobsTest {

    /** The chef adds an identity proof; it is uploaded as picked, without the crop screen. */
    @Test
    public void chefUploadsAnIdentityProof() throws Exception {
        signIn("amara@example.com", "password123");
        // Grants camera and storage permissions on the shadow application, so permission checks in
        // the picture flow pass.
        grantPictures();
        BecomePinChefActivity screen = Robolectric.buildActivity(BecomePinChefActivity.class,
                new Intent(app(), BecomePinChefActivity.class)).setup().get();
        // The form is filled from the profile fetch, so a non-empty first name shows it has
        // loaded.
        waitFor("profile form", () -> screen.binding.etFirstName.getText().length() > 0);

        screen.binding.proofOneButton.performClick();
        Intent pick = pickFromGallery(screen);
        // Answers the picker with the file URI of a 1200x800 JPEG, as a gallery pick returns it.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(1200, 800))));
        waitFor("identity proof uploaded", () -> app().getString(R.string.identity_proof_updated).equals(ShadowToast.getTextOfLatestToast()));
        // No activity is started after the pick, which rules out a crop step between picking and
        // uploading.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        // After the first proof, its button hides and the second proof's button appears.
        assertEquals(View.GONE, screen.binding.proofOneButton.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.proofTwoButton.getVisibility());
        // The backend profile must then hold exactly one document, of type IDENTITY_PROOF.
        List<Images> documents = ApiClient.createRxService(app(), ProfileApi.class).getProfile().toBlocking().first()
                .getProducerProfile().getPersonalDocuments();
        assertEquals(1, documents.size());
        assertEquals("IDENTITY_PROOF", documents.get(0).getType());
    }

    /** The chef picks the postal transport and creates a postal dish. */
    @Test
    public void chefCreatesAPostalMenu() throws Exception {
        signIn("amara@example.com", "password123");
        grantPictures();
        CreateMenu screen = openPostalMenuWithAPicture();
        ActivityCreateMenuBinding b = screen.createMenuBinding;
        // nanoTime makes the name unique across runs against the same backend.
        String name = "Mango chutney " + System.nanoTime();
        b.editText13.setText(name);
        b.editText15.setText("Sweet and hot, in a jar");
        b.radioButton17.performClick();
        b.editText22.setText("6");
        check(b.cuisineList, 0);
        // Spinner positions are stored as day counts: the assertions below expect position 1 here
        // to be saved as 1 posting day, and position 2 of expirySpinner as 7 days.
        b.postalPrepareTimeSpinner.setSelection(1);
        // Position 0 of the container list is the one saved as "JAR".
        check(b.postalContainerList, 0);
        b.expirySpinner.setSelection(2);
        b.editText27.setText("0.4");

        b.button55.performClick();
        // The publish screen starts only after the menu is created and its picture uploaded, so
        // any started activity marks both as done.
        waitFor("menu created and picture uploaded", () -> shadowOf(screen).peekNextStartedActivity() != null);
        MenuPublishActivity publish = next(screen, MenuPublishActivity.class);
        // The publish screen's menuDetail carries the new menu's id, which is used to read the
        // menu back from the backend.
        menuDetailVm created = ApiClient.createRxService(app(), MenuApi.class).getMenu(publish.menuDetail.getId()).toBlocking().first();
        assertEquals(name, created.getName());
        assertEquals("POSTAL", created.getTransport());
        assertEquals(7, created.getPostalInfo().getExpiryInDays());
        assertEquals(1, created.getPostalInfo().getPostalDeliveryInDays());
        assertEquals(0.4, created.getPostalInfo().getWeight(), 0.001);
        assertEquals("JAR", created.getPostalInfo().getContainer().get(0));
        assertEquals(1, created.getImageUrls().size());
    }

    /** A postal dish needs its posting time, how long it keeps and its weight, in that order. */
    @Test
    public void postalMenuChecksItsPostalFields() throws Exception {
        signIn("amara@example.com", "password123");
        grantPictures();
        CreateMenu screen = openPostalMenuWithAPicture();
        ActivityCreateMenuBinding b = screen.createMenuBinding;
        b.editText13.setText("Lime pickle");
        b.editText15.setText("Oil pickled limes");
        b.radioButton17.performClick();
        b.editText22.setText("5");
        check(b.cuisineList, 1);
        // Each tap stops at the first missing postal field and shows its snackbar. assertSnackbar
        // removes each one, so the next message is read fresh.
        b.button55.performClick();
        assertSnackbar(b.rootLayout, "Please choose when you post it");
        b.postalPrepareTimeSpinner.setSelection(2);
        b.button55.performClick();
        assertSnackbar(b.rootLayout, "Please choose how long it keeps");
        b.expirySpinner.setSelection(1);
        b.button55.performClick();
        assertSnackbar(b.rootLayout, app().getString(R.string.weight_is_required));
        // None of the failed attempts may have created the menu on the backend.
        for (menuDetailVm m : ApiClient.createRxService(app(), MenuApi.class).getMenus().toBlocking().first()) assertNotEquals("Lime pickle", m.getName());
    }

    /** Reordering from a chef who no longer offers any dish says so and stays on the list. */
    @Test
    public void reorderFromAChefWithNoDishesLeft() {
        deviceWithLocation();
        BriveNoApplication.originLat = 51.5072;
        BriveNoApplication.originLng = -0.1276;
        signIn("diner@example.com", "password123");
        OrderRequestDTO request = new OrderRequestDTO();
        Items item = new Items();
        item.setMenuId("m-102");
        item.setQuantity(1);
        ArrayList<Items> items = new ArrayList<>();
        items.add(item);
        request.setItems(items);
        request.setDeliveryType("COLLECTION");
        // withNano(0) drops the fraction of a second, so the string ends in whole seconds.
        request.setWhenYouWantIt(LocalDateTime.now().plusHours(3).withNano(0).toString());
        String id = ApiClient.createRxService(app(), PaymentApi.class).createOrder(request).toBlocking().first().body().getId();
        // The order is marked paid on the backend directly, so it appears in the buyer's list with
        // a reorder button.
        backend().markOrderPaid(id);
        // Rows show "#" followed by the order number, so the number is fetched to find the row.
        String number = ApiClient.createRxService(app(), PaymentApi.class).getOrder(id).toBlocking().first().getOrderNumber();

        // The chef switches off every dish from My Menus.
        signIn("amara@example.com", "password123");
        MenuApi menus = ApiClient.createRxService(app(), MenuApi.class);
        // Every menu the signed-in chef has is set to DISABLED one by one.
        for (menuDetailVm m : menus.getMenus().toBlocking().first()) menus.updateMenuStatus(m.getId(), "DISABLED").toBlocking().first();

        signIn("diner@example.com", "password123");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent(app(), MyOrderActivity.class)).setup().get();
        // Waits until the loading ProgressDialog has been shown and then hidden.
        waitFor("orders loaded", RemainingJobsTest::progressGone);
        row(orders.binding.pendingList, number).findViewById(R.id.btn_reorder).performClick();
        waitFor("chef not available", () -> "Sorry the Chef not available".equals(ShadowToast.getTextOfLatestToast()));
        // No screen may be started, and the list stays open.
        assertNull(shadowOf(orders).getNextStartedActivity());
        assertFalse(orders.isFinishing());
    }

    /** A priced quote to collect from the chef opens the pay screen from its row in My Orders, at the chef's address with its rows. */
    @Test
    public void aCollectionQuoteOpensThePayScreen() {
        signIn("diner@example.com", "password123");
        QuoteRequestDTO request = new QuoteRequestDTO();
        request.setProducerId("u-chef-2");
        request.setDeliveryType("COLLECTION");
        request.setQuoteFor("4 adults");
        request.setWhenYouWantIt(LocalDate.now().plusDays(2) + "T18:00:00.000Z");
        request.setNotes("Biryani to collect");
        ApiClient.createRxService(app(), QuotationApi.class).createQuote(request).toBlocking().first();
        String quoteId = myQuote("Biryani to collect").getOrderId();
        signIn("priya@example.com", "password123");
        QuoteRequestDTO price = new QuoteRequestDTO();
        price.setOrderId(quoteId);
        price.setAmount(30.0);
        // Pricing must succeed as the chef before the buyer can pay.
        assertEquals(200, ApiClient.createRxService(app(), QuotationApi.class).createQuote(price).toBlocking().first().code());
        signIn("diner@example.com", "password123");

        // The device binds OPPWA's ConnectService as the system would.
        Intent connect = new Intent(app(), ConnectService.class);
        // Binds ConnectService for its intent on the shadow application, so a bind from the pay
        // screen receives a live binder under Robolectric.
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(connect, new ComponentName(app(), ConnectService.class),
                Robolectric.buildService(ConnectService.class, connect).create().get().onBind(connect));
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent(app(), MyOrderActivity.class)).setup().get();
        waitFor("orders loaded", RemainingJobsTest::progressGone);
        // The quote's row is found by its order number in the pending list.
        View row = row(orders.binding.pendingList, myQuote("Biryani to collect").getOrderNumber());
        assertTrue(row.findViewById(R.id.btn_pay).isShown());
        row.findViewById(R.id.btn_pay).performClick();
        // The pay button starts QuotePayActivity for a result, and the screen is built from that
        // intent.
        QuotePayActivity pay = Robolectric.buildActivity(QuotePayActivity.class, shadowOf(orders).getNextStartedActivityForResult().intent).setup().get();
        QuotePayBinding screen = binding(pay);
        waitFor("address", () -> screen.addressText.getText().length() > 0);
        assertEquals("Collect From", screen.deliveryTypeText.getText().toString());
        assertTrue(screen.addressText.getText().toString().contains("5 Great Titchfield Street"));
        // texts collects visible, non-empty TextViews depth first: the quantity and its price,
        // then the Total label and its amount.
        assertEquals(java.util.Arrays.asList("4 adults", "£30.00", "Total", "£30.00"), texts(screen.itemList));

        // Paying sends the quote with the collection point; the card screen opens for it.
        waitFor("payment options", () -> screen.stripeRadio.isChecked());
        screen.payButton.performClick();
        waitFor("card payment screen", () -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        Intent card = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(StripePaymentActivity.class.getName(), card.getComponent().getClassName());
        // The card screen receives the quote id as "orderId".
        assertEquals(quoteId, card.getStringExtra("orderId"));
        com.briveno.android.model.Order sent = ApiClient.createRxService(app(), PaymentApi.class).getOrder(quoteId).toBlocking().first();
        // Paying first stores the chef's collection point as the order's delivery address on the
        // backend.
        assertEquals("5 Great Titchfield Street", sent.getDelivery().getAddress().getLine1());
    }

    // ---------------------------------------------------------------- helpers

    /** The dashboard starts CreateMenu with a plain intent; the chef picks postal and adds a picture. */
    private static CreateMenu openPostalMenuWithAPicture() throws Exception {
        CreateMenu screen = Robolectric.buildActivity(CreateMenu.class, new Intent(app(), CreateMenu.class)).setup().get();
        // CreateMenu opens a transport dialog on start. It is recognised by its postal radio,
        // since another dialog could be the latest.
        waitFor("transport dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rbpostal) != null);
        Dialog transport = ShadowDialog.getLatestDialog();
        transport.findViewById(R.id.rbpostal).performClick();
        // Tapping txt_bottom_title confirms the choice and must close the dialog.
        transport.findViewById(R.id.txt_bottom_title).performClick();
        assertFalse(transport.isShowing());
        assertEquals(View.VISIBLE, screen.createMenuBinding.postalContainerView.getVisibility());
        screen.createMenuBinding.imageButton1.performClick();
        Intent pick = pickFromGallery(screen);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(1600, 900))));
        // advance(0) runs the work posted for now, so the picked picture is handled before
        // cropping.
        advance(0);
        crop(screen);
        return screen;
    }

    /** The snackbar shown under root says this; it is then taken away for the next one. */
    private static void assertSnackbar(View root, String text) {
        // Lets the snackbar be shown before its text view is looked up.
        advance(0);
        TextView shown = root.findViewById(android.support.design.R.id.snackbar_text);
        assertNotNull("no snackbar", shown);
        assertEquals(text, shown.getText().toString());
        // Walks up from the text view to the SnackbarLayout and removes it from its parent.
        // Without this, a later lookup would find this message again instead of the next one.
        View layout = shown;
        while (!(layout instanceof android.support.design.widget.Snackbar.SnackbarLayout)) layout = (View) layout.getParent();
        ((ViewGroup) layout.getParent()).removeView(layout);
    }

    private static void grantPictures() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The picture source dialog the add-picture button opened: "gallery", then the picker intent. */
    private static Intent pickFromGallery(Activity screen) {
        AlertDialog source = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the source list is the gallery; advance(0) lets the click start the picker.
        shadowOf(source).clickOnItem(0);
        advance(0);
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    private static File photo(int width, int height) throws Exception {
        // nanoTime gives each photo its own file in the cache directory.
        File photo = new File(app().getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A flat colour is enough for a valid JPEG of the requested size.
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    private static void check(RecyclerView list, int position) {
        // A RecyclerView creates no rows until it is measured and laid out, so it is sized
        // 1080x5000. A position that does not fit would have no view holder and fail with a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        ItemDaysInCreateMenuBinding item = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
        item.dayCheckBox.performClick();
        assertTrue(item.dayCheckBox.isChecked());
    }

    private static boolean progressGone() {
        // True only once a ProgressDialog is the latest dialog and is hidden; it is false before
        // any dialog has shown.
        return ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing();
    }

    private static View row(RecyclerView list, String number) {
        waitFor("row of " + number, () -> {
            // Layout is redone on every poll, since the adapter's data arrives asynchronously.
            // AT_MOST lets the list take its content height, up to 20000.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 20000);
            return find(list, number) != null;
        });
        return find(list, number);
    }

    private static View find(RecyclerView list, String number) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView id = list.getChildAt(i).findViewById(R.id.txt_did);
            // Compares txt_did with "#" plus the number, so number 1042 matches the text "#1042".
            if (id != null && ("#" + number).equals(id.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** The texts of the rows' text views, in order. */
    private static List<String> texts(ViewGroup rows) {
        List<String> out = new ArrayList<>();
        collect(rows, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Only shown, non-empty TextViews are kept, so hidden or blank cells do not shift the
        // order of the texts.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
