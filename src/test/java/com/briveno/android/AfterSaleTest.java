/*
 * Exercises a diner's orders after checkout: the orders list, order details and chat, cancelling a
 * quote, reordering, pickup and collection, rating and asking for help. Orders are set up through
 * the app's own API clients, switching the signed-in user between diner and chef with signIn, and
 * the backend marks them paid. Screens are then opened with Robolectric and driven by clicks, and
 * the backend is queried again to check what each action changed. ordersScreen holds the
 * controller of the orders screen opened last, so a test can pause and resume it to force a
 * reload, and loaded() tells when a load has answered.
 */
package com.briveno.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.briveno.android.api.AuthApi;
import com.briveno.android.api.ConversationApi;
import com.briveno.android.api.MenuApi;
import com.briveno.android.api.PaymentApi;
import com.briveno.android.api.QuotationApi;
import com.briveno.android.api.ReviewApi;
import com.briveno.android.api.UserRequestService;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.Item;
import com.briveno.android.model.Items;
import com.briveno.android.model.MenuReview;
import com.briveno.android.model.MessageRequestDto;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.model.OrderRequestDTO;
import com.briveno.android.model.QuoteRequestDTO;
import com.briveno.android.model.Registration;
import com.briveno.android.model.UserRequest;
import com.briveno.android.pickUp.ToCollected;
import com.briveno.android.pickUp.ToPickUp;
import com.briveno.android.previousOrders.MyOrderActivity;
import com.briveno.android.util.ApiClient;
import com.briveno.android.view.BuyingDetailsActivity;
import com.briveno.android.view.PinChefProfileActivity;
import com.briveno.android.view.ReviewPopUpActivity;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import static com.briveno.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A diner's orders after checkout, from the "my orders" screen. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {
    /**
     * placeOrder places every order as this diner, and tests sign back in with it after acting as
     * a chef.
     */
    private static final String DINER = "diner@example.com";
    private static final String PASSWORD = "password123";

    @Before
    public void setUp() {
        backend();
        deviceWithLocation();
        // Each test starts with its origin near central London.
        BriveNoApplication.originLat = 51.5072;
        BriveNoApplication.originLng = -0.1276;
    }

    @Test
    public void myOrdersListsActiveOrdersAndShowsTheEmptyStateForANewDiner() {
        // Accepted by the chef, so the row should show the accepted status and a collect button.
        String number = placeOrder("tom@example.com", "m-301", 2, true);
        MyOrderActivity orders = openMyOrders();
        View row = row(orders.binding.pendingList, number);
        assertEquals(View.VISIBLE, orders.binding.pendingView.getVisibility());
        // The row shows the accepted status and a collect button, hides reorder, has a tappable
        // area with height, and its chef-name field reads the delivery type "COLLECTION".
        assertEquals(orders.getString(R.string.accepted_order), text(row, R.id.txt_orderStatus));
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_collect).getVisibility());
        assertFalse(row.findViewById(R.id.btn_reorder).isShown());
        assertTrue(row.findViewById(R.id.view_click).getHeight() > 0);
        assertEquals("COLLECTION", text(row, R.id.txt_chefname));

        // System.nanoTime gives a new email on each run, so registering returns 201 instead of
        // meeting an existing account.
        String email = "new" + System.nanoTime() + "@example.com";
        Registration registration = new Registration();
        registration.setLogin(email);
        registration.setEmail(email);
        registration.setPassword(PASSWORD);
        registration.setFirstName("New");
        registration.setLastName("Diner");
        assertEquals(201, ApiClient.createRxService(app(), AuthApi.class).register(registration).toBlocking().first().code());
        signIn(email, PASSWORD);
        MyOrderActivity empty = openMyOrders();
        // With no orders, only the empty view shows; the pending and completed sections stay
        // hidden.
        waitFor("empty state", () -> empty.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.binding.pendingView.getVisibility());
        assertEquals(View.GONE, empty.binding.completedView.getVisibility());

        // The new diner places a first order; back on the screen, it is listed.
        OrderRequestDTO request = new OrderRequestDTO();
        Items item = new Items();
        item.setMenuId("m-301");
        item.setQuantity(1);
        request.setItems(new ArrayList<>(java.util.Collections.singletonList(item)));
        request.setDeliveryType("COLLECTION");
        request.setWhenYouWantIt(LocalDateTime.now().plusHours(3).withNano(0).toString());
        // The new diner orders directly and not through placeOrder, which would sign in as DINER.
        String first = ApiClient.createRxService(app(), PaymentApi.class).createOrder(request).toBlocking().first().body().getId();
        backend().markOrderPaid(first);
        // ordersScreen is the controller of the screen opened last, here the empty one; pausing
        // and resuming it makes that screen load its orders again.
        ordersScreen.pause().resume();
        waitFor("orders reloaded", AfterSaleTest::loaded);
        assertEquals(View.GONE, empty.binding.emptyView.getVisibility());
        assertEquals(View.VISIBLE, empty.binding.holeView.getVisibility());
        // row fails unless the new order's number appears in the pending list.
        row(empty.binding.pendingList, buyingOrder(first).getOrderNumber());
    }

    @Test
    public void orderDetailsSendsAChatMessageToTheChef() {
        String number = placeOrder("priya@example.com", "m-203", 1, true);
        MyOrderActivity orders = openMyOrders();
        // Tapping the row's view_click area opens the order details.
        row(orders.binding.pendingList, number).findViewById(R.id.view_click).performClick();
        BuyingDetailsActivity details = next(orders, BuyingDetailsActivity.class);
        // The details screen reloads the order behind a progress dialog; once that dialog exists
        // and is hidden, the load has answered.
        waitFor("order reloaded", () -> details.progressDialog != null && !details.progressDialog.isShowing());
        assertTrue(details.binding.appbarTittle.getText().toString().endsWith(number));
        // Cancel is not offered for an accepted order.
        assertFalse(details.binding.btncancel.isShown());

        details.binding.btnSend.performClick();
        // An empty message is refused with a toast and nothing is sent.
        assertEquals(details.getString(R.string.please_enter_a_message), ShadowToast.getTextOfLatestToast());

        details.binding.messageEditText.setText("Could you add extra raita?");
        details.binding.btnSend.performClick();
        // The sent message is added as one row of msgView, and the input is cleared.
        waitFor("message shown", () -> details.binding.msgView.getChildCount() == 1);
        assertEquals("Could you add extra raita?", text(details.binding.msgView.getChildAt(0), R.id.txt_mesg));
        assertEquals("", details.binding.messageEditText.getText().toString());

        // The chef answers in the app; the diner sees both messages on opening the order again.
        signIn("priya@example.com", PASSWORD);
        MessageRequestDto reply = new MessageRequestDto();
        reply.setMessage("Of course!");
        reply.setContext("ORDER");
        // The chef's reply is tied to the order by context ORDER and the order id from the details
        // screen's "order" intent extra.
        reply.setContextId(detailOf(details).getOrderId());
        ApiClient.createRxService(app(), ConversationApi.class).sendMessage(reply).toBlocking().first();
        signIn(DINER, PASSWORD);
        row(orders.binding.pendingList, number).findViewById(R.id.view_click).performClick();
        BuyingDetailsActivity again = next(orders, BuyingDetailsActivity.class);
        // Opening the order again loads the whole conversation, the diner's message first and then
        // the chef's reply.
        waitFor("conversation shown", () -> again.binding.msgView.getChildCount() == 2);
        assertEquals("Could you add extra raita?", text(again.binding.msgView.getChildAt(0), R.id.txt_mesg));
        assertEquals("Of course!", text(again.binding.msgView.getChildAt(1), R.id.txt_mesg));
    }

    @Test
    public void dinerCancelsAQuoteWithAReason() {
        signIn(DINER, PASSWORD);
        QuoteRequestDTO request = new QuoteRequestDTO();
        request.setProducerId("u-chef-1");
        request.setWhenYouWantIt(LocalDateTime.now().plusDays(2).withNano(0).toString());
        request.setQuoteFor("A birthday dinner for 8");
        request.setDeliveryType("COLLECTION");
        // A quote request to chef u-chef-1 creates a buying order whose status is QUOTE, as
        // checked below before the cancel.
        String id = ApiClient.createRxService(app(), QuotationApi.class).createQuote(request).toBlocking().first().body().getOrderId();
        String number = buyingOrder(id).getOrderNumber();

        MyOrderActivity orders = openMyOrders();
        row(orders.binding.pendingList, number).findViewById(R.id.view_click).performClick();
        BuyingDetailsActivity details = next(orders, BuyingDetailsActivity.class);
        waitFor("order reloaded", () -> details.progressDialog != null && !details.progressDialog.isShowing());
        // For a quote, the image view is shown and the pay button is hidden.
        assertEquals(View.VISIBLE, details.binding.imgView.getVisibility());
        assertEquals(View.GONE, details.binding.payButton.getVisibility());
        details.binding.btncancel.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup reasons = dialog.findViewById(R.id.reasonviews);
        // The cancel dialog offers three reasons.
        assertEquals(3, reasons.getChildCount());

        // Done with no reason picked only shows a toast.
        dialog.findViewById(R.id.btndone).performClick();
        assertEquals(details.getString(R.string.please_select_the_reject_reason), ShadowToast.getTextOfLatestToast());
        reasons.getChildAt(2).performClick();
        // The third reason reveals a field for a written reason; Done with it empty is refused
        // too, and the order is still a quote.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.txtadults).getVisibility());
        dialog.findViewById(R.id.btndone).performClick();
        assertEquals(details.getString(R.string.please_enter_the_reject_reason), ShadowToast.getTextOfLatestToast());
        assertEquals("QUOTE", buyingOrder(id).getStatus());

        // The first reason needs no text, so Done cancels the order and closes the screen.
        reasons.getChildAt(0).performClick();
        dialog.findViewById(R.id.btndone).performClick();
        waitFor("screen closed", details::isFinishing);
        assertEquals("CANCELLED", buyingOrder(id).getStatus());

        // A cancelled quote is listed with the completed orders, and its chat is closed.
        MyOrderActivity again = openMyOrders();
        row(again.binding.completedList, number).findViewById(R.id.view_click).performClick();
        BuyingDetailsActivity closed = next(again, BuyingDetailsActivity.class);
        assertEquals(View.GONE, closed.binding.chatView.getVisibility());
    }

    @Test
    public void reorderOpensTheChefProfileWithThePreviousItems() {
        // Not accepted, so the pending row offers reorder but not pay.
        String number = placeOrder("amara@example.com", "m-102", 1, false);
        MyOrderActivity orders = openMyOrders();
        assertFalse(row(orders.binding.pendingList, number).findViewById(R.id.btn_pay).isShown());
        row(orders.binding.pendingList, number).findViewById(R.id.btn_reorder).performClick();
        waitFor("chef profile", () -> shadowOf(orders).peekNextStartedActivity() != null);
        Intent profile = shadowOf(orders).getNextStartedActivity();
        assertEquals(PinChefProfileActivity.class.getName(), profile.getComponent().getClassName());
        // Reorder opens the chef's profile with type "reorder", the chef's id and the previous
        // items.
        assertEquals("reorder", profile.getStringExtra("type"));
        assertEquals("u-chef-1", profile.getStringExtra("id"));
        List<Item> items = (List<Item>) profile.getSerializableExtra("items");
        assertEquals("m-102", items.get(0).getMenuInfo().getId());
    }

    @Test
    public void reorderDropsDishesTheChefNoLongerOffers() {
        // One order with two dishes, m-201 and m-203, one of each.
        String number = placeOrder("priya@example.com", "m-201", 1, false, "m-203");
        signIn("priya@example.com", PASSWORD);
        MenuApi menus = ApiClient.createRxService(app(), MenuApi.class);
        // Menu status is changed in the chef's session, so the test signs in as that chef first.
        menus.updateMenuStatus("m-203", "DISABLED").toBlocking().first();
        // The finally block re-activates both dishes and signs the diner back in however the test
        // ends.
        try {
            signIn(DINER, PASSWORD);
            MyOrderActivity orders = openMyOrders();
            row(orders.binding.pendingList, number).findViewById(R.id.btn_reorder).performClick();
            // A progress dialog may be the latest one first; the wait skips it and takes the
            // confirm dialog.
            waitFor("confirm dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            // The confirm message names the dish no longer offered in square brackets, and
            // confirming reorders the rest, so only m-201 is passed on.
            assertTrue(shadowOf(confirm).getMessage().toString().contains("[ Gulab jamun ]"));
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitFor("chef profile", () -> shadowOf(orders).peekNextStartedActivity() != null);
            Intent profile = shadowOf(orders).getNextStartedActivity();
            assertEquals("reorder", profile.getStringExtra("type"));
            List<Item> items = (List<Item>) profile.getSerializableExtra("items");
            assertEquals(1, items.size());
            assertEquals("m-201", items.get(0).getMenuInfo().getId());

            // With none of the dishes left, the chef's profile opens as it is.
            signIn("priya@example.com", PASSWORD);
            menus.updateMenuStatus("m-201", "DISABLED").toBlocking().first();
            signIn(DINER, PASSWORD);
            row(orders.binding.pendingList, number).findViewById(R.id.btn_reorder).performClick();
            waitFor("chef profile", () -> shadowOf(orders).peekNextStartedActivity() != null);
            // With both dishes disabled, the profile opens with type "promotional" instead of a
            // reorder.
            assertEquals("promotional", shadowOf(orders).getNextStartedActivity().getStringExtra("type"));
        } finally {
            signIn("priya@example.com", PASSWORD);
            menus.updateMenuStatus("m-201", "ACTIVATED").toBlocking().first();
            menus.updateMenuStatus("m-203", "ACTIVATED").toBlocking().first();
            signIn(DINER, PASSWORD);
        }
    }

    @Test
    public void dinerStartsPickupThenConfirmsTheCollectedItems() {
        String number = placeOrder("tom@example.com", "m-302", 1, true);
        MyOrderActivity orders = openMyOrders();
        row(orders.binding.pendingList, number).findViewById(R.id.btn_collect).performClick();
        ToPickUp pickUp = next(orders, ToPickUp.class);
        // The map comes from the screen's private field once it is set; a single polyline means
        // the route has been drawn.
        GoogleMap pickUpMap = map(pickUp);
        waitFor("route drawn", () -> pickUpMap.getPolylines().size() == 1);
        // The text bound as idText ends with " m", a distance in metres.
        assertTrue(((TextView) boundView(binding(pickUp), "idText")).getText().toString().endsWith(" m"));
        // The view bound as messageLayout starts a dial of this number.
        boundView(binding(pickUp), "messageLayout").performClick();
        assertEquals("tel:+447700900001", shadowOf(pickUp).getNextStartedActivity().getDataString());
        // The view bound as callButton starts the pickup, after which the screen finishes.
        boundView(binding(pickUp), "callButton").performClick();
        waitFor("pickup started", pickUp::isFinishing);

        // Once the pickup has started, the reloaded row swaps the collect button for the collected
        // one.
        ordersScreen.pause().resume();
        waitFor("orders reloaded", AfterSaleTest::loaded);
        View row = row(orders.binding.pendingList, number);
        assertEquals(View.GONE, row.findViewById(R.id.btn_collect).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_collected).getVisibility());
        row.findViewById(R.id.btn_collected).performClick();
        ToCollected collected = next(orders, ToCollected.class);
        GoogleMap collectedMap = map(collected);
        waitFor("route drawn", () -> collectedMap.getPolylines().size() == 1);
        // mpCallBtn opens a checklist dialog with one row per ordered item.
        boundView(binding(collected), "mpCallBtn").performClick();
        Dialog check = ShadowDialog.getLatestDialog();
        LinearLayout items = check.findViewById(R.id.order_items);
        assertEquals(1, items.getChildCount());
        check.findViewById(R.id.btnstart).performClick();
        // Start is refused until every item row is ticked.
        assertEquals(" Please check all items", ShadowToast.getTextOfLatestToast());
        items.getChildAt(0).findViewById(R.id.item).performClick();
        check.findViewById(R.id.btnstart).performClick();
        waitFor("collection confirmed", collected::isFinishing);
        OrderDetailVM done = buyingOrder(idOf(number));
        // Confirming the collection moves the order to DELIVERED on the backend.
        assertEquals("DELIVERED", done.getStatus());
    }

    @Test
    public void dinerReportsAPickupProblemWithAReason() {
        String number = placeOrder("amara@example.com", "m-101", 1, true);
        String id = idOf(number);
        // The pickup is started through the API, so the row already offers the collected button.
        ApiClient.createRxService(app(), com.briveno.android.api.DeliveryService.class).startPickup(id).toBlocking().first();
        MyOrderActivity orders = openMyOrders();
        row(orders.binding.pendingList, number).findViewById(R.id.btn_collected).performClick();
        ToCollected collected = next(orders, ToCollected.class);
        // The view bound as directionBtn opens the problem report dialog.
        View report = boundView(binding(collected), "directionBtn");

        report.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting with no reason only closes the dialog, and the screen stays open.
        dialog.findViewById(R.id.btn_submit).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(collected.isFinishing());

        report.performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        RadioGroup group = reasons.findViewById(R.id.reasonviews);
        ((RadioButton) group.getChildAt(1)).performClick();
        reasons.findViewById(R.id.btn_submit).performClick();
        waitFor("problem reported", collected::isFinishing);
        UserRequest latest = ApiClient.createRxService(app(), UserRequestService.class).getMyUserRequests().toBlocking().first().get(0);
        assertEquals(com.briveno.android.enums.UserRequestType.PICKUP_DELIVERY_ISSUE, latest.getType());
        assertEquals("Wrong address", latest.getMessage());
    }

    @Test
    public void dinerRatesADeliveredOrder() {
        String number = placeOrder("priya@example.com", "m-202", 1, true);
        String id = idOf(number);
        // Collecting delivers the order, so it is listed with completed orders and offers a
        // review.
        collect(id);
        MyOrderActivity orders = openMyOrders();
        View row = row(orders.binding.completedList, number);
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_review).getVisibility());
        row.findViewById(R.id.img_review).performClick();
        // Going offline before the review screen is created makes its first load fail, so it
        // offers the network error dialog with a try-again button.
        offline();
        ReviewPopUpActivity review = next(orders, ReviewPopUpActivity.class);
        waitFor("network error offered", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btntryagain) != null);
        online();
        ShadowDialog.getLatestDialog().findViewById(R.id.btntryagain).performClick();
        Dialog dialog = null;
        // The rating dialog is found among all shown dialogs by its itemname view; the last match
        // wins.
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown.findViewById(R.id.itemname) != null) dialog = shown;
        TextView itemName = dialog.findViewById(R.id.itemname);
        waitFor("order loaded", () -> "Chicken biryani".equals(itemName.getText().toString()));

        // Done checks the answers in turn and toasts about the first one missing: flavour first,
        // then value for money once three are set.
        dialog.findViewById(R.id.btndone).performClick();
        assertEquals(review.getString(R.string.what_about_flavour), ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.flavourawesomeview).performClick();
        dialog.findViewById(R.id.presentationjustokview).performClick();
        dialog.findViewById(R.id.healthyawesomeview).performClick();
        dialog.findViewById(R.id.btndone).performClick();
        assertEquals(review.getString(R.string.what_about_value_for_money), ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.valueformoneypoorview).performClick();
        dialog.findViewById(R.id.ontimeawesomeview).performClick();
        ((EditText) dialog.findViewById(R.id.etxcomment)).setText("Lovely and spicy");
        dialog.findViewById(R.id.btndone).performClick();
        waitFor("review sent", review::isFinishing);

        List<MenuReview> saved = ApiClient.createRxService(app(), ReviewApi.class).getOrderReviews(id).toBlocking().first();
        assertEquals(1, saved.size());
        assertEquals("Lovely and spicy", saved.get(0).getComment());
        // Flavour "awesome" is stored as score 5 at index 0, and value for money "poor" as 1 at
        // index 3.
        assertEquals(5, saved.get(0).getScores().get(0).getScore());
        assertEquals(1, saved.get(0).getScores().get(3).getScore());
    }

    @Test
    public void helpAsksForACallBackOnlyWithAPhoneNumber() {
        signIn(DINER, PASSWORD);
        MyOrderActivity orders = openMyOrders();
        // Help opens a call-back dialog.
        orders.binding.helpButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phone = dialog.findViewById(R.id.etxtphone);
        phone.setText("");
        dialog.findViewById(R.id.btndone).performClick();
        // An empty phone number is refused with this toast, and the dialog stays open.
        assertEquals("Please enter the Contact Number", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        phone.setText("+447700900555");
        dialog.findViewById(R.id.btndone).performClick();
        waitFor("request sent", () -> !dialog.isShowing());
        UserRequest latest = ApiClient.createRxService(app(), UserRequestService.class).getMyUserRequests().toBlocking().first().get(0);
        assertEquals(com.briveno.android.enums.UserRequestType.CALL_BACK, latest.getType());
        // The newest request is a CALL_BACK whose message holds the number typed.
        assertTrue(latest.getMessage().contains("+447700900555"));
    }

    // ---------------------------------------------------------------- helpers

    /** The diner orders through the app's API, the order is paid and (optionally) the chef accepts it. */
    private String placeOrder(String chef, String menuId, int quantity, boolean accept, String... moreMenuIds) {
        // The order is placed as the diner, and the method ends signed in as the diner whichever
        // branch runs.
        signIn(DINER, PASSWORD);
        OrderRequestDTO request = new OrderRequestDTO();
        ArrayList<Items> items = new ArrayList<>();
        Items item = new Items();
        item.setMenuId(menuId);
        item.setQuantity(quantity);
        items.add(item);
        // Each extra menu id adds one more item of quantity 1, so placeOrder(chef, "m-201", 1,
        // false, "m-203") sends two items.
        for (String more : moreMenuIds) {
            Items other = new Items();
            other.setMenuId(more);
            other.setQuantity(1);
            items.add(other);
        }
        request.setItems(items);
        request.setDeliveryType("COLLECTION");
        // Wanted three hours from now, as ISO text without fractions of a second.
        request.setWhenYouWantIt(LocalDateTime.now().plusHours(3).withNano(0).toString());
        String id = ApiClient.createRxService(app(), PaymentApi.class).createOrder(request).toBlocking().first().body().getId();
        // Payment is marked on the backend directly, not through a checkout screen.
        backend().markOrderPaid(id);
        if (accept) {
            signIn(chef, PASSWORD);
            // The chef accepts through a status update by URL, and a 200 answer is required.
            assertEquals(200, ApiClient.createRxService(app(), PaymentApi.class)
                    .updateResource(BriveNoApplication.apiBaseUrl + "/briveno/api/orders/" + id + "?status=ACCEPTED").toBlocking().first().code());
            signIn(DINER, PASSWORD);
        }
        // Returns the order number shown on screen, looked up by the order id.
        return buyingOrder(id).getOrderNumber();
    }

    /** The buyer collects through the app's own pickup calls. */
    private void collect(String id) {
        com.briveno.android.api.DeliveryService delivery = ApiClient.createRxService(app(), com.briveno.android.api.DeliveryService.class);
        // Start then collect, the app's two pickup steps in order.
        delivery.startPickup(id).toBlocking().first();
        delivery.collectPickup(id).toBlocking().first();
    }

    private OrderDetailVM buyingOrder(String id) {
        // Filtered by orderId; get(0) throws if the backend returns no match.
        return ApiClient.createRxService(app(), PaymentApi.class)
                .getOrderDetailsByUrl(BriveNoApplication.apiBaseUrl + "/briveno/api/v1/orders/BUYING/all?orderId=" + id)
                .toBlocking().first().get(0);
    }

    private String idOf(String number) {
        // Scans all of the diner's buying orders for this number and fails with AssertionError
        // when none matches.
        for (OrderDetailVM o : ApiClient.createRxService(app(), PaymentApi.class)
                .getOrderDetailsByUrl(BriveNoApplication.apiBaseUrl + "/briveno/api/v1/orders/BUYING/all").toBlocking().first()) {
            if (number.equals(o.getOrderNumber())) return o.getOrderId();
        }
        throw new AssertionError("no order " + number);
    }

    /**
     * Controller of the orders screen opened last; tests pause and resume it to make that screen
     * reload.
     */
    private org.robolectric.android.controller.ActivityController<MyOrderActivity> ordersScreen;

    private MyOrderActivity openMyOrders() {
        // setup() creates, starts and resumes the screen, which then loads its orders; the wait
        // below lets that load answer.
        ordersScreen = Robolectric.buildActivity(MyOrderActivity.class, new Intent(app(), MyOrderActivity.class)).setup();
        MyOrderActivity orders = ordersScreen.get();
        waitFor("orders loaded", AfterSaleTest::loaded);
        return orders;
    }

    /** The screen's progress dialog is gone: the last load has answered. */
    private static boolean loaded() {
        // True only when the newest dialog is a progress dialog that has been dismissed; any other
        // latest dialog, or one still showing, counts as not loaded.
        return ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing();
    }

    /** The list row showing the order with this number. */
    private static View row(RecyclerView list, String number) {
        // Measure and layout run inside the wait, so rows bound after a later load get laid out
        // too; the 20000-pixel limit leaves room for every row to get a view.
        waitFor("row of " + number, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 20000);
            return find(list, number) != null;
        });
        return find(list, number);
    }

    private static View find(RecyclerView list, String number) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView id = child.findViewById(R.id.txt_did);
            // Rows show the number with a leading "#", so order 1234 matches the text "#1234".
            if (id != null && ("#" + number).equals(id.getText().toString())) return child;
        }
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static OrderDetailVM detailOf(BuyingDetailsActivity details) {
        // The details screen receives the order as the serializable "order" extra.
        return (OrderDetailVM) details.getIntent().getSerializableExtra("order");
    }

    private static GoogleMap map(Activity screen) {
        try {
            // getDeclaredField looks only at the screen's own class, so "map" must be declared on
            // that class itself; setAccessible lets a private field be read.
            Field field = screen.getClass().getDeclaredField("map");
            field.setAccessible(true);
            // The field is read repeatedly until it is non-null, so the map returned has been
            // assigned.
            waitFor("map ready", () -> {
                try {
                    return field.get(screen) != null;
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
            return (GoogleMap) field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
