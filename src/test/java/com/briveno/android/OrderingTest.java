/*
 * Drives checkout, coupons, card payment and custom quotes under Robolectric against the test
 * backend, signed in as a buyer with the payment SDK's service bound. Each test opens a checkout,
 * the menu builder or the quote pay screen and acts on it. It follows the for-result chain by
 * hand: the started intent builds the card or coupon screen, and receiveResult hands that screen's
 * answer back. Orders, cards and quotes are read back through the payment and quotation APIs, so
 * totals, statuses and collection codes on screen are compared with the backend. The shared
 * helpers fix the order of steps: cardScreen saves a card before building the card screen, and
 * payWithSavedCard ends by waiting for the checkout's answer dialog.
 */
package com.briveno.android;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.briveno.android.api.PaymentApi;
import com.briveno.android.api.QuotationApi;
import com.briveno.android.databinding.ActivityMenuBuilderBinding;
import com.briveno.android.databinding.DialogueMenuDetailsBinding;
import com.briveno.android.databinding.OrderItemBinding;
import com.briveno.android.databinding.QuotePayBinding;
import com.briveno.android.model.Order;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.model.QuoteRequestDTO;
import com.briveno.android.model.TinyProducer;
import com.briveno.android.stripe.StripePaymentActivity;
import com.briveno.android.view.CouponLoyaltyActivity;
import com.briveno.android.previousOrders.MyOrderActivity;
import com.briveno.android.view.MenuBuilderActivity;
import com.briveno.android.view.OrderActivity;
import com.briveno.android.view.QuotePayActivity;

import com.oppwa.mobile.connect.service.ConnectService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;

import static com.briveno.android.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Ordering, checkout and payments. */
@RunWith(RobolectricTestRunner.class)
public class OrderingTest {
    @Before
    public void setUp() {
        backend();
        signIn("diner@example.com", "password123");
        // The device binds OPPWA's ConnectService as the system would.
        Intent connect = new Intent(app(), ConnectService.class);
        // Robolectric has no service behind this intent on its own. Registering the binder from a
        // created ConnectService makes the app's bindService connect to it as it would on a
        // device.
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(connect, new ComponentName(app(), ConnectService.class),
                Robolectric.buildService(ConnectService.class, connect).create().get().onBind(connect));
    }

    @Test
    public void placeOrderOpensCardPaymentAndAnUnpaidChargeShowsTheFailure() {
        OrderActivity order = openCheckout("u-chef-1");
        // This chef offers one payment provider, and its radio button must be both shown and
        // already checked.
        assertEquals(View.VISIBLE, order.binding.paytmradiobtn1.getVisibility());
        assertTrue("the one offered provider is preselected", order.binding.paytmradiobtn1.isChecked());
        // One more dish from the chef's other menus shown under the basket.
        RecyclerView more = order.binding.orderMenuList;
        waitFor("recommended menus", () -> more.getChildCount() > 0);
        // Its details dialog: plus raises the quantity, minus lowers it (20 portions left).
        more.getChildAt(0).findViewById(R.id.menudtails).performClick();
        waitFor("details dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        DialogueMenuDetailsBinding details = DataBindingUtil.getBinding(
                ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0));
        details.increaseButton.performClick();
        // Idling the main looper after each button runs the posted update, so the quantity reads
        // 1, then 2, then back to 1.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("plus", "2", details.quantityInput.getText().toString());
        details.decreaseButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("minus", "1", details.quantityInput.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // Adding the recommended dish puts a second line in the basket, so the charges are then
        // recalculated.
        more.getChildAt(0).findViewById(R.id.menuitem).performClick();
        assertEquals(2, order.getOrderItemCount());
        waitFor("charges for two dishes", () -> !order.viewModel.itemsTotal.get().equals("9"));

        // Placing the order creates it on the backend before the card screen starts. Its id
        // travels in that screen's intent as "orderId", and it stays PENDING until paid.
        order.binding.statusTextView.performClick();
        StripePaymentActivity card = cardScreen(order);
        Order placed = api(PaymentApi.class).getOrder(card.getIntent().getStringExtra("orderId")).toBlocking().first();
        assertEquals("PENDING", placed.getStatus());
        assertEquals("SELF_DELIVERY", order.deliveryType);
        assertEquals("m-101", placed.getItems().get(0).getMenuInfo().getId());
        assertEquals("m-102", placed.getItems().get(1).getMenuInfo().getId());
        TextView total = order.binding.chargeBreakdownContainer.findViewById(R.id.txtgrandtotal);
        // The backend total carries the "GBP " prefix and the screen shows only the number, so the
        // prefix is added before comparing.
        assertEquals(placed.getTotal(), "GBP " + total.getText());

        // The order was never marked paid, so the charge fails. The checkout shows the failure
        // message and stays open.
        payWithSavedCard(order, card);
        assertEquals("An issue occurred while processing your payment. Any amount deducted will be refunded within 5 working days.",
                dialogMessage());
        assertFalse(order.isFinishing());
    }

    @Test
    public void aPaidOrderShowsItsCollectionCodeAndClosesTheCheckout() {
        OrderActivity order = openCheckout("u-chef-1");
        order.binding.statusTextView.performClick();
        StripePaymentActivity card = cardScreen(order);
        String orderId = card.getIntent().getStringExtra("orderId");
        backend().markOrderPaid(orderId); // test hook: the payment network took the money

        // The order is paid this time, so the checkout's answer dialog shows a collection code.
        // That code must match the one the backend gives for the order.
        payWithSavedCard(order, card);
        Dialog code = ShadowDialog.getLatestDialog();
        String expected = api(PaymentApi.class).getOrder(orderId).toBlocking().first().getCollectionCode();
        assertEquals(expected, ((TextView) code.findViewById(R.id.txtcollectioncode)).getText().toString());
        // Done closes the checkout with RESULT_OK.
        code.findViewById(R.id.btndone).performClick();
        assertTrue(order.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode()); // the profile then opens MyOrderActivity
    }

    @Test
    public void collectionIsConfirmedFirstAndMissingChoicesAreRefused() {
        // A collection order is placed only after the chef's collection message is confirmed.
        OrderActivity order = openCheckout("u-chef-3");
        // This chef's checkout selects COLLECTION. Placing the order first shows a confirm dialog,
        // and only answering yes starts the card screen.
        assertEquals("COLLECTION", order.deliveryType);
        order.binding.statusTextView.performClick();
        assertEquals("Show your collection code to the chef", dialogMessage());
        answerYes();
        StripePaymentActivity card = cardScreen(order);
        Order placed = api(PaymentApi.class).getOrder(card.getIntent().getStringExtra("orderId")).toBlocking().first();
        // The order placed after confirming is stored with the collection delivery type.
        assertEquals("COLLECTION", placed.getDelivery().getType());

        // A buyer with no address can't have it delivered, nor order an empty basket.
        signIn("priya@example.com", "password123");
        // The other buyer account has no saved address, so this checkout offers to add one and
        // refuses to place the order.
        OrderActivity noAddress = openCheckout("u-chef-1");
        assertEquals(noAddress.getString(R.string.add), noAddress.binding.primaryActionView.getText().toString());
        noAddress.binding.statusTextView.performClick();
        assertEquals(noAddress.getString(R.string.please_choose_the_address), ShadowToast.getTextOfLatestToast());
        RadioGroup types = (RadioGroup) noAddress.binding.deliveryTypesContainer.getChildAt(0);
        // Collection is the third child of the first radio group, and it is both clicked and set
        // checked. Removing the only dish then leaves an empty basket for the next refusal.
        types.getChildAt(2).performClick(); // Collection
        ((RadioButton) types.getChildAt(2)).setChecked(true);
        ((OrderItemBinding) DataBindingUtil.getBinding(noAddress.binding.itemListView.getChildAt(0))).statusImage.performClick();
        noAddress.binding.statusTextView.performClick();
        assertEquals(noAddress.getString(R.string.please_select_the_menus), ShadowToast.getTextOfLatestToast());
        // With no for-result start queued, neither refusal placed an order.
        assertNull(shadowOf(noAddress).peekNextStartedActivityForResult());
    }

    @Test
    public void tappingACheckoutDishRowShowsItsEditControlsAndTappingAgainHidesThem() {
        OrderActivity order = openCheckout("u-chef-1");
        OrderItemBinding row = DataBindingUtil.getBinding(order.binding.itemListView.getChildAt(0));
        // The three edit controls are looked up once, so their visibility can be checked in both
        // states.
        View minus = row.hintText, plus = boundView(row, "actionText"), remove = row.statusImage;
        assertEquals(order.getString(R.string.edit), order.binding.txtexpandcollapse.getText().toString());

        // Tapping the row root expands it: all three controls show and the header switches to
        // close. Tapping itemLayout collapses it: the first two become GONE and remove becomes
        // INVISIBLE, keeping its space, while the header goes back to edit.
        row.getRoot().performClick();
        assertEquals(View.VISIBLE, minus.getVisibility());
        assertEquals(View.VISIBLE, plus.getVisibility());
        assertEquals(View.VISIBLE, remove.getVisibility());
        assertEquals(order.getString(R.string.close), order.binding.txtexpandcollapse.getText().toString());

        boundView(row, "itemLayout").performClick();
        assertEquals(View.GONE, minus.getVisibility());
        assertEquals(View.GONE, plus.getVisibility());
        assertEquals(View.INVISIBLE, remove.getVisibility());
        assertEquals(order.getString(R.string.edit), order.binding.txtexpandcollapse.getText().toString());
    }

    @Test
    public void cardScreenNeedsAChosenCardDeletesCardsAndCancelsOnBack() {
        OrderActivity order = openCheckout("u-chef-1");
        order.binding.statusTextView.performClick();
        // A second card is saved before cardScreen adds its own, so at least two are listed and
        // one remains after a deletion.
        api(PaymentApi.class).createStripeCard("stripe", "tok_mastercard_4444").toBlocking().first(); // a second saved card
        StripePaymentActivity card = cardScreen(order);
        RecyclerView cards = card.findViewById(R.id.recycler_view);
        waitFor("saved cards", () -> cards.getChildCount() > 0);

        // Pressing pay with no card picked only shows a toast and stays on the screen.
        card.findViewById(R.id.footer).performClick();
        assertEquals(card.getString(R.string.please_select_a_card), ShadowToast.getTextOfLatestToast());

        int saved = cards.getAdapter().getItemCount();
        cards.getChildAt(0).findViewById(R.id.cardview).performClick(); // the card picked is the one deleted
        // Deleting the picked card and answering yes should drop the count by one, both in the
        // list and on the backend.
        cards.getChildAt(0).findViewById(R.id.deletecard).performClick();
        answerYes();
        waitFor("card deleted", () -> cards.getAdapter().getItemCount() == saved - 1);
        assertEquals(saved - 1, api(PaymentApi.class).getStripeCards("stripe").toBlocking().first().size());
        card.findViewById(R.id.footer).performClick(); // nothing is picked now: Pay asks for a card again
        // A count of two means the second pay press toasted again, on top of the first one
        // asserted above.
        assertEquals("Pay asks for a card again", 2, ShadowToast.shownToastCount());

        // Back asks for confirmation. Answering yes finishes the card screen with status CANCEL,
        // and that result leaves the checkout open.
        card.onBackPressed();
        answerYes();
        assertTrue(card.isFinishing());
        assertEquals("CANCEL", shadowOf(card).getResultIntent().getStringExtra("status"));
        shadowOf(order).receiveResult(card.getIntent(), shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        assertFalse(order.isFinishing());
    }

    @Test
    public void aCouponLowersTheTotalAndTheOrderIsPlacedWithIt() {
        OrderActivity order = openCheckout("u-chef-1");
        // The discount link in the charge breakdown starts the coupon screen for a result.
        order.binding.chargeBreakdownContainer.findViewById(R.id.adddiscount).performClick();
        CouponLoyaltyActivity coupons = couponScreen(order);
        coupons.binding.firstRadio.performClick(); // enter a coupon
        coupons.binding.codeEdit.setText("WELCOME10");
        applyButton(coupons).performClick();
        // The coupon is checked asynchronously, and a non-empty message marks its answer.
        waitFor("coupon checked", () -> coupons.viewModel.couponMessage.get().length() > 0);
        assertEquals("8.55", coupons.viewModel.payableTotal.get()); // 10% off the 9.50 subtotal
        coupons.binding.redeemButton.performClick();
        assertTrue(coupons.isFinishing());

        // The coupon screen's result carries the discount back to the checkout. The 0.95 taken off
        // is the coupon screen's 9.50 less 8.55.
        shadowOf(order).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        TextView total = order.binding.chargeBreakdownContainer.findViewById(R.id.txtgrandtotal);
        assertEquals("11.09", total.getText().toString()); // 12.04 less 0.95
        order.binding.statusTextView.performClick();
        StripePaymentActivity card = cardScreen(order);
        Order placed = api(PaymentApi.class).getOrder(card.getIntent().getStringExtra("orderId")).toBlocking().first();
        // The placed order and the card screen's amount both carry the discounted figure, so the
        // coupon reaches the charge.
        assertEquals("GBP 11.09", placed.getTotal());
        assertEquals("11.09", card.<TextView>findViewById(R.id.txtamount).getText().toString());
    }

    @Test
    public void refusedCouponsSayWhyAndLoyaltyPinsAreRedeemed() {
        OrderActivity order = openCheckout("u-chef-1");
        order.binding.chargeBreakdownContainer.findViewById(R.id.adddiscount).performClick();
        CouponLoyaltyActivity coupons = couponScreen(order);
        coupons.binding.firstRadio.performClick();
        coupons.binding.codeEdit.setText("NOSUCH");
        applyButton(coupons).performClick();
        waitFor("coupon checked", () -> coupons.viewModel.couponMessage.get().length() > 0);
        // An unknown code gets the invalid-coupon message.
        assertEquals(coupons.getString(R.string.sorry_the_coupon_is_invalid), coupons.viewModel.couponMessage.get());

        coupons.binding.codeEdit.setText("FIVEOFF"); // needs a 15.00 spend
        applyButton(coupons).performClick();
        // A code under its spend threshold gets a message starting "Spend". Redeem is then refused
        // with a toast and the screen stays open.
        waitFor("coupon checked", () -> coupons.viewModel.couponMessage.get().startsWith("Spend"));
        coupons.binding.redeemButton.performClick();
        assertEquals(coupons.getString(R.string.please_tap_on_the_pin_to_redeem), ShadowToast.getTextOfLatestToast());
        assertFalse(coupons.isFinishing());

        // The buyer's loyalty pin instead.
        coupons.binding.codeEdit.setText("");
        coupons.binding.secondRadio.performClick();
        waitFor("pins", () -> coupons.binding.menuList.getChildCount() > 0);
        // A second tap on the same pin deselects it, so redeem has nothing to apply and the screen
        // stays. The third tap selects it again: 9.50 less the 2.00 pin leaves 7.50.
        coupons.binding.menuList.getChildAt(0).performClick();
        coupons.binding.menuList.getChildAt(0).performClick(); // taken back: nothing to redeem
        coupons.binding.redeemButton.performClick();
        assertFalse(coupons.isFinishing());
        coupons.binding.menuList.getChildAt(0).performClick();
        assertEquals("7.50", coupons.viewModel.payableTotal.get());
        coupons.binding.redeemButton.performClick();
        // The result carries the amount as "2.0", and the checkout takes it off its total: 12.04
        // less 2.00 is 10.04.
        assertEquals("2.0", shadowOf(coupons).getResultIntent().getStringExtra("amount"));
        shadowOf(order).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("10.04", order.binding.chargeBreakdownContainer.<TextView>findViewById(R.id.txtgrandtotal).getText().toString());
    }

    @Test
    public void aCustomQuoteIsRequestedAndTheBuyerIsSentToTheirOrders() {
        MenuBuilderActivity builder = openMenuBuilder("u-chef-2");
        ActivityMenuBuilderBinding form = DataBindingUtil.findBinding(builder.findViewById(R.id.addressview));
        // Submitting the empty form is refused with the date toast.
        form.submitButton.performClick();
        assertEquals(builder.getString(R.string.select_a_date_to_proceed), ShadowToast.getTextOfLatestToast());

        LocalDate day = LocalDate.now().plusDays(2);
        form.dateInput.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based and getMonthValue is one-based, so one is taken
        // off: a March day has month value 3 and is passed as 2.
        date.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.timeInput.performClick();
        // Idling lets the time picker open before it is read as the latest dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(19, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("19:30", form.timeInput.getText().toString());
        form.submitButton.performClick();
        // A date and time alone aren't enough, so the form asks for the people section next.
        assertEquals(builder.getString(R.string.please_add_for_section_to_proceed), ShadowToast.getTextOfLatestToast());
        form.adultsInput.setText("6");
        form.briefSpecInput.setText("A vegetarian thali for a birthday");
        assertEquals(View.GONE, form.selfDeliveryRadio.getVisibility()); // the chef offers collection and delivery
        form.deliveryRadio.performClick(); // delivered to the buyer's default address

        // Submit shows a preview with the delivery address, and done sends the quote. The wait
        // looks for a different dialog that has a details button, which tells the success dialog
        // apart from the preview.
        form.submitButton.performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertEquals(": 10 Strand", ((TextView) preview.findViewById(R.id.txtwhere)).getText().toString());
        preview.findViewById(R.id.btndone).performClick();
        waitFor("quote sent", () -> ShadowDialog.getLatestDialog() != preview && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.btndetails) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btndetails).performClick();
        assertTrue(builder.isFinishing());
        // Details closes the builder and starts the buyer's orders screen.
        assertEquals(MyOrderActivity.class.getName(), shadowOf(builder).getNextStartedActivity().getComponent().getClassName());

        OrderDetailVM quote = myQuote("A vegetarian thali for a birthday");
        assertEquals("DELIVERY", quote.getDeliveryType());
        assertTrue(quote.getQuoteFor().startsWith("6"));
        // LocalDate prints as yyyy-MM-dd, so the stored time must start with that day followed by
        // T19:30.
        assertTrue(quote.getWhenYouWantIt().startsWith(day + "T19:30"));
    }

    @Test
    public void anAcceptedQuoteIsPaidByCardAndShowsItsCollectionCode() {
        // The buyer asked for a quote (as the menu builder sends it) and the chef priced it at 40.00.
        QuoteRequestDTO request = new QuoteRequestDTO();
        // The quote is created straight through the API with the fields the builder sends. The
        // wanted time is written as an ISO string ending in Z.
        request.setProducerId("u-chef-2");
        request.setDeliveryType("DELIVERY");
        request.setDeliveryAddressId("a-diner-1");
        request.setQuoteFor("6 adults");
        request.setWhenYouWantIt(LocalDate.now().plusDays(2) + "T19:30:00.000Z");
        request.setNotes("A vegetarian thali");
        api(QuotationApi.class).createQuote(request).toBlocking().first();
        String quoteId = myQuote("A vegetarian thali").getOrderId();
        // The quote is priced while signed in as the other account. A request holding only the
        // order id and an amount prices it, and the Failure header becomes the assertion message
        // if the code isn't 200.
        signIn("priya@example.com", "password123");
        QuoteRequestDTO price = new QuoteRequestDTO();
        price.setOrderId(quoteId);
        price.setAmount(40.0);
        retrofit2.Response<?> priced = api(QuotationApi.class).createQuote(price).toBlocking().first();
        assertEquals(priced.headers().get("Failure"), 200, priced.code());
        // Signing back in as the buyer, so the pay screen and the card run as the buyer.
        signIn("diner@example.com", "password123");

        // The buyer's orders list hands the quote to the pay screen.
        Intent intent = new Intent(app(), QuotePayActivity.class);
        // The quote is read again after pricing, so the order handed to the pay screen carries the
        // 40.00 that the item list then shows.
        intent.putExtra("order", myQuote("A vegetarian thali"));
        QuotePayActivity pay = Robolectric.buildActivity(QuotePayActivity.class, intent).setup().get();
        QuotePayBinding screen = binding(pay);
        // The screen is ready once the card option is preselected and the delivery address has
        // loaded.
        waitFor("payment options and address", () -> screen.stripeRadio.isChecked() && screen.addressText.getText().length() > 0);
        // texts walks the item list depth-first, so the quantity line, its price, the total label
        // and the total come out in screen order.
        assertEquals(java.util.Arrays.asList("6 adults", "£40.00", "Total", "£40.00"), texts(screen.itemList));

        screen.payButton.performClick();
        StripePaymentActivity card = cardScreen(pay);
        // A quote is paid under its own id, which the card screen receives as "orderId".
        assertEquals(quoteId, card.getIntent().getStringExtra("orderId"));
        backend().markOrderPaid(quoteId); // test hook: the payment network took the money
        payWithSavedCard(pay, card);

        Order paid = api(PaymentApi.class).getOrder(quoteId).toBlocking().first();
        assertEquals(paid.getCollectionCode(),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtcollectioncode)).getText().toString());
        // After payment the backend marks the quote PAID, and the checkout's dialog shows its
        // collection code.
        assertEquals("PAID", paid.getTransactionStatus());
        assertEquals(paid.getTotal(), "GBP " + card.<TextView>findViewById(R.id.txtamount).getText()); // quote, delivery and fee
    }

    /** MenuBuilderActivity built with the producer PinChefProfileActivity.openMenuBuilder passes. */
    private MenuBuilderActivity openMenuBuilder(String producerId) {
        // The fields of the loaded profile are copied into a fresh TinyProducer, with the location
        // taken from the profile's address.
        TinyProducer profile = loadProfile(producerId).getProducerProfile();
        TinyProducer producer = new TinyProducer();
        producer.setAddress(profile.getAddress());
        producer.setQuotationMetaVM(profile.getQuotationMetaVM());
        producer.setLocation(profile.getAddress().getLocation());
        producer.setProducerId(profile.getProducerId());
        producer.setDeliveryOptions(profile.getDeliveryOptions());
        Intent intent = new Intent(app(), MenuBuilderActivity.class);
        intent.putExtra("tinyProducer", producer);
        MenuBuilderActivity builder = Robolectric.buildActivity(MenuBuilderActivity.class, intent).setup().get();
        // The builder loads the buyer's addresses asynchronously, so the test waits until at least
        // one is there.
        waitFor("addresses", () -> builder.addresses != null && builder.addresses.size() > 0);
        return builder;
    }

    /** The coupon screen the checkout starts, built from its intent; its pins are loaded. */
    private CouponLoyaltyActivity couponScreen(OrderActivity order) {
        // Taking the for-result start consumes it, and it must target the coupon screen. Loading
        // counts as done when the pin list shows or a pin is already selected.
        ShadowActivity.IntentForResult started = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(CouponLoyaltyActivity.class.getName(), started.intent.getComponent().getClassName());
        CouponLoyaltyActivity coupons = Robolectric.buildActivity(CouponLoyaltyActivity.class, started.intent).setup().get();
        waitFor("pins", () -> coupons.viewModel.pinListVisibility.get() == View.VISIBLE || coupons.viewModel.pinSelected.get());
        return coupons;
    }

    /** The coupon's apply button, the one beside the code field. */
    private static View applyButton(CouponLoyaltyActivity coupons) {
        // The apply button is taken to be the sibling right after the code field in its parent, so
        // it depends on that layout order.
        android.view.ViewGroup row = (android.view.ViewGroup) coupons.binding.codeEdit.getParent();
        return row.getChildAt(row.indexOfChild(coupons.binding.codeEdit) + 1);
    }

    /** Waits for the card payment screen the checkout starts after placing the order (or the quote), and builds it. */
    private StripePaymentActivity cardScreen(Activity order) {
        // The start is peeked at while waiting, so waiting doesn't consume it, then taken once it
        // is there. The card is saved before the screen is built so the screen lists it on load,
        // and each call saves one more.
        waitFor("card payment screen", () -> shadowOf(order).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(StripePaymentActivity.class.getName(), started.intent.getComponent().getClassName());
        // The buyer has a card saved with Stripe, as the card screen saves one.
        api(PaymentApi.class).createStripeCard("stripe", "tok_visa_4242").toBlocking().first();
        return Robolectric.buildActivity(StripePaymentActivity.class, started.intent).setup().get();
    }

    /** Picks the saved card, pays, and hands the card screen's result back to the checkout. */
    private void payWithSavedCard(Activity order, StripePaymentActivity card) {
        // The first listed card is picked and the footer pays. The card screen finishes once the
        // charge answers, and its result goes back to the caller. Waiting for a showing dialog
        // then catches either the failure message or the collection code.
        RecyclerView cards = card.findViewById(R.id.recycler_view);
        waitFor("saved cards", () -> cards.getChildCount() > 0);
        cards.getChildAt(0).findViewById(R.id.cardview).performClick();
        card.findViewById(R.id.footer).performClick();
        waitFor("charge answer", card::isFinishing);
        shadowOf(order).receiveResult(card.getIntent(), shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        waitFor("checkout answer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** The app's yes/no dialogs put "Yes" on the negative button, which runs the action. */
    private static void answerYes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the work the yes button posts, so its effect is visible to the next check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String dialogMessage() {
        // The test waits for a showing dialog, then reads its standard message view, so the dialog
        // must be a message dialog.
        waitFor("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static java.util.List<String> texts(View view) {
        // Parents are visited before their children. A TextView adds its text only when shown and
        // non-empty, and a ViewGroup recurses over its children in order.
        java.util.List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
