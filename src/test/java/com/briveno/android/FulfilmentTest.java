/*
 * Drives the chef's side of an order through Robolectric: each test first builds server state
 * through the app's own API clients, mostly signed in as the diner, then switches to the chef,
 * opens MySalesActivity and clicks the row's buttons and the dialogs they raise. Results are
 * checked by reading the order back with statusOf, or by the label the list shows once a reload
 * lands. The helpers placePaidOrder, acceptedOrder and requestQuote all end with the chef signed
 * in, so later calls in a test run as the chef. Server calls and list loads finish later, so most
 * checks poll through AppDriver's waitFor instead of asserting at once.
 */
package com.briveno.android;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.briveno.android.api.ConversationApi;
import com.briveno.android.api.MenuApi;
import com.briveno.android.api.PaymentApi;
import com.briveno.android.api.QuotationApi;
import com.briveno.android.api.UserRequestService;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.fcm.firebaseMessagingService;
import com.briveno.android.model.Items;
import com.briveno.android.model.Menu;
import com.briveno.android.model.MessageRequestDto;
import com.briveno.android.model.Order;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.model.OrderRequestDTO;
import com.briveno.android.model.QuotationOrderVM;
import com.briveno.android.model.QuoteRequestDTO;
import com.briveno.android.model.UserRequest;
import com.briveno.android.previousOrders.MyOrderActivity;
import com.briveno.android.previousOrders.MySalesActivity;
import com.briveno.android.selfdelivery.ToDeliver;
import com.briveno.android.selfdelivery.ToDelivered;
import com.briveno.android.util.ApiClient;
import com.briveno.android.view.OrderPopUpActivity;
import com.briveno.android.view.PickUpChefPopUpActivity;
import com.briveno.android.view.PickUpPopUpActivity;
import com.briveno.android.view.SelfDeliveryPopUpActivity;
import com.briveno.android.view.SellingDetailsActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;

import static com.briveno.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chef order fulfilment: the chef's sales list and what the chef does with an order. */
@RunWith(RobolectricTestRunner.class)
public class FulfilmentTest {

    /**
     * Each test starts from these two AppDriver calls; placePaidOrder calls backend() again later
     * to reach markOrderPaid.
     */
    @Before
    public void setUp() {
        backend();
        deviceWithLocation();
    }

    @Test
    public void chefSeesPaidOrderInOpenTabAndAcceptsIt() {
        // The helper leaves the chef signed in, so the sales list opened next is the chef's own.
        Order order = placePaidOrder("m-101", "COLLECTION");
        MySalesActivity sales = openSales();
        View row = waitForRow(sales, 0, order);
        // A freshly paid order, before any chef action, carries the queued label in tab 0.
        assertEquals(sales.getString(R.string.queued), text(row, R.id.txt_orderStatus));

        // The row's accept button only opens a confirmation dialog; the status changes when that
        // dialog's btnaccept is clicked.
        row.findViewById(R.id.btn_accept).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnaccept).performClick();

        // The accept call is asynchronous, so the server status is polled rather than read once.
        waitFor("order accepted", () -> "ACCEPTED".equals(statusOf(order)));
        // The row is looked up again on each poll because the list may rebind after the status
        // change, which leaves a row view found earlier out of date.
        waitFor("row shows accepted", () -> sales.getString(R.string.accepted_order).equals(text(waitForRow(sales, 0, order), R.id.txt_orderStatus)));
    }

    @Test
    public void rejectAsksSoldOutThenMovesToCompleted_andStaleAcceptShowsServerReason() {
        Order order = placePaidOrder("m-102", "COLLECTION");
        MySalesActivity sales = openSales();
        waitForRow(sales, 0, order).findViewById(R.id.btn_accept).performClick();
        // Rejecting in the first dialog does not change the order yet: it stays PAID until the
        // sold-out question that follows is answered.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnreject).performClick();
        assertEquals("PAID", statusOf(order));
        android.support.v7.app.AlertDialog soldOut = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The sold-out question's "Yes" sits on the dialog's negative button.
        assertEquals(sales.getString(R.string.single_yes), soldOut.getButton(Dialog.BUTTON_NEGATIVE).getText().toString());
        soldOut.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        waitFor("order rejected", () -> "REJECTED".equals(statusOf(order)));
        // Tab 1 holds the rejected order, so the pager is moved there before waitForRow reads that
        // tab's list.
        sales.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(1);
        assertEquals(sales.getString(R.string.rejected), text(waitForRow(sales, 1, order), R.id.txt_orderStatus));
        // A rejected row no longer offers the accept button.
        assertFalse(waitForRow(sales, 1, order).findViewById(R.id.btn_accept).isShown());

        // A list shown before the order was accepted elsewhere: accepting it again shows the server's reason.
        Order other = placePaidOrder("m-102", "COLLECTION");
        // The second order is placed first, then a new sales list is opened, and only after that
        // is the order accepted straight through the API, so this list still shows it as
        // acceptable.
        MySalesActivity stale = openSales();
        View row = waitForRow(stale, 0, other);
        ApiClient.createRxService(app(), PaymentApi.class)
                .updateResource(BriveNoApplication.apiBaseUrl + "/briveno/api/orders/" + other.getId() + "?status=ACCEPTED").toBlocking().first();
        // Accepting from the outdated row sends a second accept for an order the server already
        // holds as ACCEPTED.
        row.findViewById(R.id.btn_accept).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnaccept).performClick();
        // The accept confirmation stays the latest dialog until the server's answer arrives, so
        // the wait checks the dialog's type as well as whether it is showing.
        waitFor("error shown", () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The server's refusal text is shown unchanged as the alert's message.
        assertEquals("Order is ACCEPTED", message.getText().toString());
    }

    @Test
    public void chefSelfDeliversWithChecklistCodeAndRating() {
        // A SELF_DELIVERY order that is already accepted gives the row the btn_to_delivered
        // button, which starts ToDeliver with the order as the "order" extra.
        Order order = acceptedOrder("m-101", "SELF_DELIVERY");
        MySalesActivity sales = openSales();
        waitForRow(sales, 0, order).findViewById(R.id.btn_to_delivered).performClick();
        ToDeliver toDeliver = next(sales, ToDeliver.class);
        OrderDetailVM shown = (OrderDetailVM) toDeliver.getIntent().getSerializableExtra("order");
        // The distance label joins the distance in meters and the display-distance text with one
        // space.
        assertEquals(shown.getDistanceInMeters() + " " + shown.getDisplayDistance(), ((TextView) bindingView(toDeliver, "tvDistance")).getText().toString());

        // bindingView reads the screen's private binding field by reflection, because the layout
        // views are reached only through it.
        bindingView(toDeliver, "deliveryInstructionLayout").performClick();
        Dialog checklist = ShadowDialog.getLatestDialog();
        LinearLayout items = checklist.findViewById(R.id.order_items);
        // The checklist holds two rows here, and both must be ticked before the start button is
        // accepted.
        assertEquals(2, items.getChildCount());
        ((CheckBox) items.getChildAt(0).findViewById(R.id.item)).performClick();
        checklist.findViewById(R.id.btnstart).performClick();
        // With one box still clear, start is refused with this toast, leading space included.
        assertEquals(" Please check all items", ShadowToast.getTextOfLatestToast());
        ((CheckBox) items.getChildAt(1).findViewById(R.id.item)).performClick();
        checklist.findViewById(R.id.btnstart).performClick();
        // Once every box is ticked, start closes ToDeliver and the server moves the order to
        // COLLECTED.
        waitFor("collected", () -> toDeliver.isFinishing());
        assertEquals("COLLECTED", statusOf(order));

        // After collection the same row offers btn_delivered, which opens ToDelivered.
        waitForRow(sales, 0, order).findViewById(R.id.btn_delivered).performClick();
        ToDelivered toDelivered = next(sales, ToDelivered.class);
        // mboundView2 is the binding's field for a view with no id; clicking it raises the dialog
        // for reaching the customer.
        bindingView(toDelivered, "mboundView2").performClick();
        Dialog reached = ShadowDialog.getLatestDialog();
        ((TextView) reached.findViewById(R.id.txt_verification_code)).setText(shown.getCollectionCode());
        // The verification code typed just above is the order's own collection code. Completing
        // without a rating is refused with this toast, and a rating of 4 lets the second click
        // finish.
        reached.findViewById(R.id.complete).performClick();
        assertEquals("Please rate the customer", ShadowToast.getTextOfLatestToast());
        ((RatingBar) reached.findViewById(R.id.rbcustomer)).setRating(4);
        reached.findViewById(R.id.complete).performClick();
        waitFor("completed", () -> toDelivered.isFinishing());
        // Only the completed hand-over moves the order from COLLECTED to COMPLETED.
        assertEquals("COMPLETED", statusOf(order));
    }

    @Test
    public void chefReportsSelfDeliveryIssue() {
        Order order = acceptedOrder("m-102", "SELF_DELIVERY");
        MySalesActivity sales = openSales();
        // The loop below ticks every checklist row, whatever their count, so collection goes
        // through on the first click of start.
        waitForRow(sales, 0, order).findViewById(R.id.btn_to_delivered).performClick();
        ToDeliver toDeliver = next(sales, ToDeliver.class);
        bindingView(toDeliver, "deliveryInstructionLayout").performClick();
        LinearLayout items = ShadowDialog.getLatestDialog().findViewById(R.id.order_items);
        for (int i = 0; i < items.getChildCount(); i++) ((CheckBox) items.getChildAt(i).findViewById(R.id.item)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnstart).performClick();
        waitFor("collected", () -> toDeliver.isFinishing());

        waitForRow(sales, 0, order).findViewById(R.id.btn_delivered).performClick();
        ToDelivered toDelivered = next(sales, ToDelivered.class);
        // mboundView11 is the binding field of the view that opens the issue report dialog.
        bindingView(toDelivered, "mboundView11").performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        RadioGroup reasons = report.findViewById(R.id.reasonviews);
        // The report offers three reasons; child 1 is the one whose text the later lookup expects,
        // "Wrong address".
        assertEquals(3, reasons.getChildCount());
        ((RadioButton) reasons.getChildAt(1)).performClick();
        report.findViewById(R.id.btn_submit).performClick();
        waitFor("issue reported", () -> toDelivered.isFinishing());
        boolean found = false;
        // Every request the chef has filed is scanned, and found stays true once any message
        // matches.
        for (UserRequest r : ApiClient.createRxService(app(), UserRequestService.class).getMyUserRequests().toBlocking().first()) {
            found |= "Wrong address".equals(r.getMessage());
        }
        assertTrue(found);
        // Reporting an issue files a request but leaves the order at COLLECTED.
        assertEquals("COLLECTED", statusOf(order));
    }

    @Test
    public void chefCollectsPilotDeliveryOrder() {
        Order order = acceptedOrder("m-101", "DELIVERY");
        MySalesActivity sales = openSales();
        View row = waitForRow(sales, 0, order);
        // A DELIVERY order shows btn_collection, and one tap with no dialog marks it COLLECTED.
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_collection).getVisibility());
        row.findViewById(R.id.btn_collection).performClick();
        waitFor("collected", () -> "COLLECTED".equals(statusOf(order)));
        waitFor("row shows collected", () -> sales.getString(R.string.collect).equals(text(waitForRow(sales, 0, order), R.id.txt_orderStatus)));
    }

    @Test
    public void chefDispatchesPostalOrder() {
        // The chef creates a menu whose transport and course are POSTAL, then sets it to CREATED;
        // the order below is placed against this new menu id.
        signIn("amara@example.com", "password123");
        Menu menu = new Menu();
        menu.setName("Jerk seasoning jar");
        menu.setUnitPrice("6.50");
        menu.setAvailableQuantity(5);
        menu.setTransport("POSTAL");
        menu.setCourses(new ArrayList<>(Collections.singletonList("POSTAL")));
        menu.setCollectionTimeInMins(0);
        menu.setImageUrls(new ArrayList<>(Collections.singletonList("https://img.example/jar.jpg")));
        MenuApi menus = ApiClient.createRxService(app(), MenuApi.class);
        String menuId = menus.createMenu(menu).toBlocking().first().body().getId();
        // firstOrDefault(null) lets the status call finish even if its stream emits nothing.
        menus.updateMenuStatus(menuId, "CREATED").toBlocking().firstOrDefault(null);

        Order order = acceptedOrder(menuId, "POSTAL_DELIVERY");
        MySalesActivity sales = openSales();
        View row = waitForRow(sales, 0, order);
        // For a postal order the row's chef-name field shows "BY POST" instead of a name.
        assertEquals("BY POST", text(row, R.id.txt_chefname));
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_dispatch).getVisibility());
        row.findViewById(R.id.btn_dispatch).performClick();
        // Dispatching is a single tap, and the server then holds the order as DISPATCHED.
        waitFor("dispatched", () -> "DISPATCHED".equals(statusOf(order)));
        waitFor("row shows dispatched", () -> "Dispatched".equals(text(waitForRow(sales, 0, order), R.id.txt_orderStatus)));
    }

    @Test
    public void chefAgreesQuoteAmount_emptyAmountIsRefused() {
        // The quote's row is found through its order number, which openQuote reads from the order
        // behind the quote.
        QuotationOrderVM quote = requestQuote();
        SellingDetailsActivity details = openQuote(quote);
        assertEquals(View.VISIBLE, details.binding.viewButtonLayout.getVisibility());
        details.binding.acceptButton.performClick();
        Dialog agree = ShadowDialog.getLatestDialog();
        agree.findViewById(R.id.btndone).performClick();
        // An empty amount is refused with a toast and the dialog stays open.
        assertEquals(details.getString(R.string.please_enter_the_agreed_amount), ShadowToast.getTextOfLatestToast());
        ((TextView) agree.findViewById(R.id.txtadults)).setText("12,5");
        agree.findViewById(R.id.btndone).performClick();
        // "12,5" uses a comma, and the screen stays open, so only the dotted form "45.5" is sent.
        assertFalse(details.isFinishing());
        ((TextView) agree.findViewById(R.id.txtadults)).setText("45.5");
        agree.findViewById(R.id.btndone).performClick();
        waitFor("quote sent", details::isFinishing);
        // A sent amount leaves the quoted order PENDING, as the quote now waits on the diner.
        assertEquals("PENDING", statusOf(quote.getOrderId()));
    }

    @Test
    public void chefRejectsQuoteWithReason_somethingElseNeedsText() {
        QuotationOrderVM quote = requestQuote();
        SellingDetailsActivity details = openQuote(quote);
        details.binding.rejectButton.performClick();
        Dialog reject = ShadowDialog.getLatestDialog();
        reject.findViewById(R.id.btndone).performClick();
        // Done with no reason selected is refused with a toast.
        assertEquals(details.getString(R.string.please_select_the_reject_reason), ShadowToast.getTextOfLatestToast());
        RadioGroup reasons = reject.findViewById(R.id.reasonviews);
        // Reason 2 needs typed text; done without it gives a different toast. Reason 0 needs no
        // text and goes through.
        reasons.getChildAt(2).performClick();
        reject.findViewById(R.id.btndone).performClick();
        assertEquals(details.getString(R.string.please_enter_the_reject_reason), ShadowToast.getTextOfLatestToast());
        reasons.getChildAt(0).performClick();
        reject.findViewById(R.id.btndone).performClick();
        waitFor("quote rejected", details::isFinishing);
        assertEquals("REJECTED", statusOf(quote.getOrderId()));
    }

    @Test
    public void chefReadsAndAnswersDinerOnOrderDetails_emptyMessageIsRefused() {
        // The diner sends a message in the ORDER context for this order id, then the chef signs in
        // again to read it.
        Order order = placePaidOrder("m-102", "COLLECTION");
        signIn("diner@example.com", "password123");
        MessageRequestDto question = new MessageRequestDto();
        question.setContext("ORDER");
        question.setContextId(order.getId());
        question.setMessage("Can I come at six?");
        ApiClient.createRxService(app(), ConversationApi.class).sendMessage(question).toBlocking().first();
        signIn("amara@example.com", "password123");

        SellingDetailsActivity details = openSale(order);
        // The conversation loads asynchronously; one child means the diner's message and nothing
        // else.
        waitFor("diner's message", () -> details.binding.messageContainer.getChildCount() == 1);
        assertEquals("Can I come at six?", text(details.binding.messageContainer.getChildAt(0), R.id.txt_mesg));

        details.binding.sendButton.performClick();
        // Sending with an empty field is refused with a toast, and no message is added.
        assertEquals(details.getString(R.string.please_enter_a_message), ShadowToast.getTextOfLatestToast());
        details.binding.messageEdit.setText("Yes, ready at six");
        details.binding.sendButton.performClick();
        // The chef's answer is appended after the diner's message, as the second child.
        waitFor("answer shown", () -> details.binding.messageContainer.getChildCount() == 2);
        assertEquals("Yes, ready at six", text(details.binding.messageContainer.getChildAt(1), R.id.txt_mesg));
    }

    @Test
    public void collectionSaleDetailsShowTheCollectionLabel() {
        SellingDetailsActivity details = openSale(placePaidOrder("m-102", "COLLECTION"));
        // A COLLECTION order's details show the label "Collection".
        assertEquals("Collection", details.binding.typesText.getText().toString());
    }

    @Test
    public void newOrderPushShowsItemsThenOpensSales() {
        // The order is placed first so that the push can carry a real order id. The media info
        // registers the chef_order sound at 8000 ms duration and no preparation delay, so the
        // shadow player can play it when the pop-up starts.
        Order order = placePaidOrder("m-101", "SELF_DELIVERY");
        // The device can play the app's order alert sound.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.parse("android.resource://" + app().getPackageName() + "/" + R.raw.chef_order)),
                new ShadowMediaPlayer.MediaInfo(8000, 0));
        OrderPopUpActivity popUp = pushed(OrderPopUpActivity.class, "FCM_ACTION_PINCHEF_ORDER_ACCEPT_REJECT", "orderId", order.getId());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The pop-up fills its items text after loading the order; "2 X" is the quantity
        // placePaidOrder always orders.
        waitFor("items", () -> text(dialog.getWindow().getDecorView(), R.id.txt_items).contains("2 X Jerk chicken with rice and peas"));
        assertEquals(popUp.getString(R.string.new_self_delivery), text(dialog.getWindow().getDecorView(), R.id.txt_items_header));
        dialog.findViewById(R.id.btn_view).performClick();
        // btn_view closes the pop-up and starts the chef's sales list.
        next(popUp, MySalesActivity.class);
    }

    @Test
    public void reminderPushesOpenSalesOrMyOrders() {
        // The chef pop-ups are raised with the chef signed in; the diner signs in before the
        // customer pickup reminder.
        signIn("amara@example.com", "password123");
        SelfDeliveryPopUpActivity self = pushed(SelfDeliveryPopUpActivity.class, "FCM_ACTION_PINCHEF_SELF_DELIVERY_ACCEPT_REJECT", "body", "Deliver BN1");
        assertEquals("Deliver BN1", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txt_items));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_view).performClick();
        next(self, MySalesActivity.class);

        // A chef pickup reminder also leads to the sales list, whereas the customer one below
        // leads to MyOrderActivity.
        PickUpChefPopUpActivity chef = pushed(PickUpChefPopUpActivity.class, "FCM_REMINDER_CHEF_PICKUP", "body", "Pilot on the way");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_view).performClick();
        next(chef, MySalesActivity.class);

        signIn("diner@example.com", "password123");
        PickUpPopUpActivity diner = pushed(PickUpPopUpActivity.class, "FCM_REMINDER_CUSTOMER_PICKUP", "body", "Collect now");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_view).performClick();
        next(diner, MyOrderActivity.class);
    }

    // ------------------------------------------------------------------ helpers

    /** The diner orders two of a dish through the app's own API, the payment goes through, and the chef signs in. */
    private Order placePaidOrder(String menuId, String deliveryType) {
        // The diner orders one item at quantity 2. A delivery address is set for every type except
        // COLLECTION, and the wanted time is two hours ahead with nanoseconds dropped, so the ISO
        // text ends in whole seconds.
        signIn("diner@example.com", "password123");
        Items item = new Items();
        item.setMenuId(menuId);
        item.setQuantity(2);
        OrderRequestDTO request = new OrderRequestDTO();
        request.setItems(new ArrayList<>(Collections.singletonList(item)));
        request.setDeliveryType(deliveryType);
        if (!"COLLECTION".equals(deliveryType)) request.setDeliveryAddressId("a-diner-1");
        request.setWhenYouWantIt(LocalDateTime.now().plusHours(2).withNano(0).toString());
        Order order = ApiClient.createRxService(app(), PaymentApi.class).createOrder(request).toBlocking().first().body();
        // The payment is marked on the backend directly rather than through any payment screen.
        backend().markOrderPaid(order.getId());
        // Callers continue as the chef from here on.
        signIn("amara@example.com", "password123");
        return order;
    }

    /** A paid order that the chef accepted with the sales list's own call. */
    private Order acceptedOrder(String menuId, String deliveryType) {
        Order order = placePaidOrder(menuId, deliveryType);
        // The order is accepted with the same updateResource URL the sales list uses,
        // ".../briveno/api/orders/{id}?status=ACCEPTED".
        ApiClient.createRxService(app(), PaymentApi.class)
                .updateResource(BriveNoApplication.apiBaseUrl + "/briveno/api/orders/" + order.getId() + "?status=ACCEPTED").toBlocking().first();
        return order;
    }

    /** The diner asks the chef for a quote as the menu builder sends it; the chef signs in. */
    private QuotationOrderVM requestQuote() {
        // The quote is requested as the diner, for producer u-chef-1, three days ahead; the chef
        // signs in afterwards.
        signIn("diner@example.com", "password123");
        QuoteRequestDTO request = new QuoteRequestDTO();
        request.setDeliveryType("COLLECTION");
        request.setNotes("Birthday dinner, no nuts");
        request.setProducerId("u-chef-1");
        request.setQuoteFor("8 adults");
        request.setWhenYouWantIt(LocalDateTime.now().plusDays(3).withNano(0).toString());
        QuotationOrderVM quote = ApiClient.createRxService(app(), QuotationApi.class).createQuote(request).toBlocking().first().body();
        signIn("amara@example.com", "password123");
        return quote;
    }

    /** The chef opens the order's details by tapping its row in the sales list. */
    private SellingDetailsActivity openSale(Order order) {
        MySalesActivity sales = openSales();
        // view_click is the row's tap area; waitForRow has already laid the list out, so a height
        // above zero shows the row was really measured.
        View tapArea = waitForRow(sales, 0, order).findViewById(R.id.view_click);
        assertTrue(tapArea.getHeight() > 0);
        tapArea.performClick();
        return next(sales, SellingDetailsActivity.class);
    }

    /** The chef opens the quote from its row's quote button. */
    private SellingDetailsActivity openQuote(QuotationOrderVM quote) {
        MySalesActivity sales = openSales();
        // Quotes are matched in the list by order number, so the number is read from the order
        // that backs the quote.
        String number = ApiClient.createRxService(app(), PaymentApi.class).getOrder(quote.getOrderId()).toBlocking().first().getOrderNumber();
        View row = waitForRow(sales, 0, number);
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_quote).getVisibility());
        row.findViewById(R.id.btn_quote).performClick();
        SellingDetailsActivity details = next(sales, SellingDetailsActivity.class);
        // The details are ready once no progress dialog exists or the one shown has closed.
        waitFor("order loaded", () -> details.progressDialog == null || !details.progressDialog.isShowing());
        return details;
    }

    private String statusOf(Order order) {
        return statusOf(order.getId());
    }

    /** The order as the party now signed in reads it back through the app's API. */
    private String statusOf(String orderId) {
        return ApiClient.createRxService(app(), PaymentApi.class).getOrder(orderId).toBlocking().first().getStatus();
    }

    private MySalesActivity openSales() {
        // Each call builds a new activity through its whole start-up lifecycle, so a list opened
        // earlier keeps what it loaded then.
        return Robolectric.buildActivity(MySalesActivity.class, new Intent(app(), MySalesActivity.class)).setup().get();
    }

    /** A push message of the given type reaches the app's messaging service; the pop-up its alarm starts. */
    private <T extends android.app.Activity> T pushed(Class<T> type, String action, String key, String value) {
        // The bundle carries the message "type" and one extra entry, as the service reads them.
        Bundle data = new Bundle();
        data.putString("type", action);
        data.putString(key, value);
        Robolectric.buildService(firebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // The service answers by scheduling an alarm, so every scheduled alarm is scanned for one
        // whose saved intent targets the requested class; if several match, the last one wins.
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        Intent intent = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent saved = shadowOf(alarm.operation).getSavedIntent();
            if (type.getName().equals(saved.getComponent().getClassName())) intent = saved;
        }
        // The test fails here if the push scheduled no alarm for this pop-up.
        assertNotNull("no alarm for " + type.getSimpleName(), intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View parent, int id) {
        // The view with this id must be a TextView, else the cast throws; a missing id gives a
        // NullPointerException.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View bindingView(android.app.Activity screen, String name) {
        try {
            // Both lookups are by field name and ignore access, so a renamed binding field
            // surfaces as an AssertionError.
            Field b = screen.getClass().getDeclaredField("binding");
            b.setAccessible(true);
            Object binding = b.get(screen);
            Field v = binding.getClass().getDeclaredField(name);
            v.setAccessible(true);
            return (View) v.get(binding);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static RecyclerView list(MySalesActivity sales, int tab) {
        ViewPager pager = sales.findViewById(R.id.viewpager);
        // The list is taken from the view of the fragment the pager's adapter returns for the tab.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.myorderlist);
    }

    private static View waitForRow(MySalesActivity sales, int tab, Order order) {
        // Rows are matched by order number, not by order id.
        return waitForRow(sales, tab, order.getOrderNumber());
    }

    /** The row of the given tab that shows the order number. */
    private static View waitForRow(MySalesActivity sales, int tab, String orderNumber) {
        // A one-slot array carries the match out of the lambda, since the lambda cannot assign a
        // local variable.
        View[] found = new View[1];
        waitFor("row of " + orderNumber, () -> {
            RecyclerView list = list(sales, tab);
            // The list is measured and laid out at 480 by 4000 on every poll so it creates row
            // views without a real screen; the tall height lets many rows exist at once.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView number = row.findViewById(R.id.txt_did);
                // The number field shows "#" before the order number, so "1042" matches the text
                // "#1042"; rows without that field are skipped.
                if (number != null && ("#" + orderNumber).contentEquals(number.getText())) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        });
        // found[0] holds the row from the poll that returned true.
        return found[0];
    }
}
