/*
 * Robolectric tests that drive the app's messaging and help screens end to end against the test
 * backend. Each test first seeds data through the app's own API clients (a diner's order and chat
 * message, a user request, a stored address). It then signs in as the account under test and works
 * real activities and services: inbox and notification lists, the push messaging and token
 * services, the requests and feedback screens, and the delivery-area map. Each test checks
 * rendered rows, posted notifications and the intents they carry, scheduled alarms, dialogs,
 * toasts and backend records. The private helpers share the lay-out, push and drawer steps, and
 * each expects signIn to have run before it touches an account's data.
 */
package com.briveno.android;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briveno.android.api.AddressApi;
import com.briveno.android.api.ConversationApi;
import com.briveno.android.api.LoyaltyApi;
import com.briveno.android.api.PaymentApi;
import com.briveno.android.api.UserRequestService;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.commonactivity.DeliveryAreasActivity;
import com.briveno.android.commonactivity.DeviceIdProvider;
import com.briveno.android.databinding.ActivityDashBoardBinding;
import com.briveno.android.databinding.ActivityFeedbackBinding;
import com.briveno.android.databinding.ItemMyRequestBinding;
import com.briveno.android.databinding.ItemNotificationBinder;
import com.briveno.android.enums.UserRequestType;
import com.briveno.android.fcm.firebaseInstanceIDService;
import com.briveno.android.fcm.firebaseMessagingService;
import com.briveno.android.homePagesView.HomeActivity;
import com.briveno.android.model.Bootstrap;
import com.briveno.android.model.DashBoardSummery;
import com.briveno.android.model.Items;
import com.briveno.android.model.MessageRequestDto;
import com.briveno.android.model.Order;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.model.OrderRequestDTO;
import com.briveno.android.model.UserRequest;
import com.briveno.android.util.ApiClient;
import com.briveno.android.view.DashBoardActivity;
import com.briveno.android.view.FeedBackActivity;
import com.briveno.android.view.LandingPageActivity;
import com.briveno.android.view.LoyaltyBalanceActivity;
import com.briveno.android.view.MyRequestsActivity;
import com.briveno.android.view.OrderPopUpActivity;
import com.briveno.android.view.PinChefProfileActivity;
import com.briveno.android.view.SellingDetailsActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.briveno.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Section 10: inbox, notification bank, pushes, push token, my requests, feedback, delivery areas. */
@RunWith(RobolectricTestRunner.class)
public class MessagesHelpTest {
    /**
     * Runs before every test, so each one starts with the backend helper and a device that reports
     * a location.
     */
    @Before
    public void setUp() {
        backend();
        deviceWithLocation();
    }

    /** Lays the list out on a tall area, so its rows are made and bound. */
    private static void showRows(RecyclerView list) {
        // The clock is advanced before measuring so that work queued on it can run ahead of the
        // lay-out.
        advance(100);
        // RecyclerView only creates children for the space it is given, so an exact 60000-pixel
        // height lets every row become a child; getChildAt loops and index lookups in the tests
        // depend on this.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 60000);
    }

    /** The diner orders from Tom and writes to him about it, through the app's own API clients; gives the order. */
    private static Order dinerWritesToTom(String text) {
        // The order is placed by the diner account, so the chef sees it as a sale.
        signIn("diner@example.com", "password123");
        Items item = new Items();
        item.setMenuId("m-301");
        item.setQuantity(1);
        OrderRequestDTO request = new OrderRequestDTO();
        // The singleton is copied into an ArrayList so the request holds a modifiable list instead
        // of the fixed-size one.
        request.setItems(new ArrayList<>(Collections.singletonList(item)));
        request.setDeliveryType("COLLECTION");
        // toBlocking().first() waits for the single response, and body() gives the parsed Order
        // whose id and order number the tests use to find rows and intents.
        Order order = ApiClient.createRxService(app(), PaymentApi.class).createOrder(request).toBlocking().first().body();
        MessageRequestDto message = new MessageRequestDto();
        // The ORDER context with the order's id as contextId ties the conversation to this order,
        // so the chef's inbox row shows its order number.
        message.setContext("ORDER");
        message.setContextId(order.getId());
        message.setMessage(text);
        // The reply is discarded, but blocking here makes sure the message exists on the backend
        // before a test signs in as the chef.
        ApiClient.createRxService(app(), ConversationApi.class).sendMessage(message).toBlocking().first();
        return order;
    }

    @Test
    public void chefOpensTheOrderChatFromTheInbox() {
        Order order = dinerWritesToTom("Can I collect at six?");
        signIn("tom@example.com", "password123");
        HomeActivity home = accountTab();
        // The messages tab puts a ViewPager on screen; its first page is the inbox and its second
        // the notification bank, and both lists use the id myorderlist.
        home.findViewById(R.id.tab_messages).performClick();
        waitFor("inbox", () -> home.findViewById(R.id.viewpager) != null);
        ViewPager pager = home.findViewById(R.id.viewpager);
        RecyclerView inbox = pager.getChildAt(0).findViewById(R.id.myorderlist);
        waitFor("conversations", () -> inbox.getAdapter() != null && inbox.getAdapter().getItemCount() > 0);
        showRows(inbox);
        View row = null;
        // Every laid-out row is scanned because the chef may have other conversations; if several
        // rows match, the last one wins.
        for (int i = 0; i < inbox.getChildCount(); i++) {
            if (order.getOrderNumber().equals(((TextView) inbox.getChildAt(i).findViewById(R.id.order_text)).getText().toString())) row = inbox.getChildAt(i);
        }
        assertNotNull("inbox row of " + order.getOrderNumber(), row);
        assertEquals("Dina Reed", ((TextView) row.findViewById(R.id.name_text)).getText().toString());
        row.performClick();
        // Peeking does not consume the started intent, so getNextStartedActivity below still
        // returns it.
        waitFor("order details", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(SellingDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The "chat" extra marks that the details screen was opened from the inbox.
        assertEquals("frominbox", details.getStringExtra("chat"));
        assertEquals(order.getId(), ((OrderDetailVM) details.getSerializableExtra("order")).getOrderId());
    }

    @Test
    public void notificationBankShowsOwnNoticesNewestFirstThenTheGeneralOnes() {
        dinerWritesToTom("Is it spicy?");
        signIn("tom@example.com", "password123");
        HomeActivity home = accountTab();
        home.findViewById(R.id.tab_messages).performClick();
        waitFor("messages", () -> home.findViewById(R.id.viewpager) != null);
        ViewPager pager = home.findViewById(R.id.viewpager);
        // The second page may not exist at once, so the test waits for the pager to hold more than
        // one child.
        pager.setCurrentItem(1);
        waitFor("notifications page", () -> pager.getChildCount() > 1);
        RecyclerView bank = pager.getChildAt(1).findViewById(R.id.myorderlist);
        waitFor("notifications", () -> bank.getAdapter() != null && bank.getAdapter().getItemCount() > 0);
        showRows(bank);
        // Row 0 is the newest notice, the chat message just written; it carries no picture, so its
        // image view is hidden.
        ItemNotificationBinder first = DataBindingUtil.getBinding(bank.getChildAt(0));
        assertEquals("New message", first.titleText.getText().toString());
        assertEquals("Dina Reed: Is it spicy?", first.bodyText.getText().toString());
        assertEquals(View.GONE, first.notificationImage.getVisibility());
        // The last row must be a general notice, which shows the account's own notices come before
        // the general ones.
        ItemNotificationBinder last = DataBindingUtil.getBinding(bank.getChildAt(bank.getChildCount() - 1));
        assertEquals("Welcome to Briveno", last.titleText.getText().toString());
    }

    /** Hands a push with these data pairs to the app's messaging service, as the push service does. */
    private static void push(String... pairs) {
        Bundle data = new Bundle();
        // Arguments alternate key, value; an odd count throws ArrayIndexOutOfBoundsException when
        // pairs[i + 1] runs past the end.
        for (int i = 0; i < pairs.length; i += 2) data.putString(pairs[i], pairs[i + 1]);
        advance(1000); // pushes come apart in time (the app ids its notifications by the clock)
        // A fresh service is built and created for each push, so no state carries over in the
        // service object between pushes.
        firebaseMessagingService service = Robolectric.buildService(firebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
    }

    private static List<Notification> posted() {
        // Gives every notification the shadow manager has recorded, which notificationFor compares
        // before and after a push.
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Hands the push over and gives the notification it posts, checked to be on a channel the app created. */
    private static Notification notificationFor(String... pairs) {
        // The snapshot taken before the push lets the new notification be told apart from earlier
        // ones.
        List<Notification> before = posted();
        push(pairs);
        waitFor("notification", () -> posted().size() > before.size());
        List<Notification> now = new ArrayList<>(posted());
        // Notification does not override equals, so removeAll drops the earlier objects by
        // identity and leaves only those posted by this push.
        now.removeAll(before);
        Notification shown = now.get(0);
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // A non-null channel means the notification's channel id names a channel that was
        // registered with the manager.
        assertNotNull("channel " + shown.getChannelId() + " exists", manager.getNotificationChannel(shown.getChannelId()));
        return shown;
    }

    @Test
    public void chatPushForTheChefOpensTheSellingOrder() {
        Order order = dinerWritesToTom("Ready yet?");
        signIn("tom@example.com", "password123");
        // salesOrder "true" marks the chat as one about the chef's own sale, and the unread count
        // travels as a string.
        Notification notice = notificationFor("type", "FCM_COMMUNICATION_MESSAGES", "unreadMessageCount", "1", "salesOrder", "true",
                "contextId", order.getId(), "title", "New message", "body", "Dina Reed: Ready yet?");
        assertEquals("New message", shadowOf(notice).getContentTitle().toString());
        // The saved intent is what the notification's PendingIntent would launch when tapped.
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(SellingDetailsActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(order.getId(), ((OrderDetailVM) tap.getSerializableExtra("order")).getOrderId());
        // The unread count from the push is stored in a static field of the application, parsed
        // from "1" to 1.
        assertEquals(1, BriveNoApplication.unreadMessageCount);
    }

    @Test
    public void promotionPushOpensTheDashboardWithItsSummary() {
        signIn("tom@example.com", "password123");
        Intent tap = shadowOf(notificationFor("type", "FCM_NOTYFY_PINSTAR_LOCAL_PROMOTION", "title", "Treat yourself",
                "body", "New dishes near you").contentIntent).getSavedIntent();
        assertEquals(DashBoardActivity.class.getName(), tap.getComponent().getClassName());
        // The dashboard is built from the tap intent and taken through setup, as if the
        // notification had been tapped.
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, tap).setup().get();
        ActivityDashBoardBinding screen = DataBindingUtil.findBinding(dashboard.findViewById(R.id.scrollView4));
        // The expected figures come straight from the API so the assertions hold whatever the
        // seeded data is.
        DashBoardSummery summary = ApiClient.createRxService(app(), PaymentApi.class).getDashboardSummary().toBlocking().first();
        String pins = ApiClient.createRxService(app(), LoyaltyApi.class).getLoyaltyBalance().toBlocking().first().getFormattedAmount();
        // The bound views are looked up by their binding field names; nameTextView carries the
        // buying-order count and subtitleTextView the loyalty balance.
        TextView buying = (TextView) boundView(screen, "nameTextView");
        TextView loyalty = (TextView) boundView(screen, "subtitleTextView");
        // The screen fills in asynchronously, so the wait holds until the count, the loyalty
        // balance and the wallet balance all show.
        waitFor("summary", () -> buying.getText().length() > 0 && pins.equals(loyalty.getText().toString())
                && summary.getWalletBalanceAmount().getFormattedAmount().equals(screen.textView68.getText().toString()));
        assertEquals(String.valueOf(summary.getBuyingOrdersCount()), buying.getText().toString());
        // A stored bootstrap without a regional config still opens the dashboard, with no referral amount.
        Bootstrap stored = app().getBootstrap();
        // The regional config is cleared in the saved bootstrap, so the dashboard built next sees
        // none and must still open.
        stored.setRegionalConfig(null);
        app().saveBootstrap(stored);
        assertEquals("", Robolectric.buildActivity(DashBoardActivity.class, tap).setup().get().presenter.referralText.get());
    }

    @Test
    public void pushesRouteByTheirType() {
        signIn("diner@example.com", "password123");
        // A reward push opens the loyalty balance screen.
        Notification reward = notificationFor("type", "FCM_NOTIFY_ALL_REWARD", "title", "You earned a pin");
        assertEquals(LoyaltyBalanceActivity.class.getName(), shadowOf(reward.contentIntent).getSavedIntent().getComponent().getClassName());
        Notification other = notificationFor("type", "SOMETHING_NEW", "body", "Hello");
        // The push has no title, so the notification falls back to the app's name and opens the
        // landing page for an unknown type.
        assertEquals("BriveNo", shadowOf(other).getContentTitle().toString());
        assertEquals(LandingPageActivity.class.getName(), shadowOf(other.contentIntent).getSavedIntent().getComponent().getClassName());

        // The image URL points at the test backend, so the picture can be fetched during the test.
        Notification promotion = notificationFor("type", "FCM_NOTYFY_LOCAL_PROMOTION", "producerId", "u-chef-3", "title", "Pie week",
                "imageUrl", backend().baseUrl() + "/files/seed-image");
        Intent profile = shadowOf(promotion.contentIntent).getSavedIntent();
        assertEquals(PinChefProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("promotional", profile.getStringExtra("type"));
        assertEquals("u-chef-3", profile.getStringExtra("id"));
        // A stored picture extra shows the image was loaded into the notification's expanded form.
        assertNotNull("the promotion's picture", promotion.extras.get(NotificationCompat.EXTRA_PICTURE));
        // a menu promotion, once the menu is found near the saved address, opens its chef too
        app().saveAddress(api(AddressApi.class).getAddresses().toBlocking().first().get(0));
        push("type", "FCM_NOTYFY_LOCAL_PROMOTION", "producerId", "u-chef-3", "menuId", "m-301", "title", "Pie of the day");
        NotificationManager notices = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls the notification stored under id 0 until it is a different object from the earlier
        // promotion.
        waitFor("menu promotion", () -> shadowOf(notices).getNotification(0) != promotion);
        Intent chef = shadowOf(shadowOf(notices).getNotification(0).contentIntent).getSavedIntent();
        assertEquals(PinChefProfileActivity.class.getName(), chef.getComponent().getClassName());
        assertEquals("u-chef-3", chef.getStringExtra("id"));

        // An accept/reject push is checked through the alarm it schedules rather than through a
        // notification.
        push("type", "FCM_ACTION_PINCHEF_ORDER_ACCEPT_REJECT", "orderId", "o-42");
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // The alarm's operation is a PendingIntent whose saved intent opens the order pop-up with
        // the order id as "id".
        Intent popUp = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(OrderPopUpActivity.class.getName(), popUp.getComponent().getClassName());
        assertEquals("o-42", popUp.getStringExtra("id"));

        // With the inbox open, a chat push refreshes it instead of posting a notification.
        dinerWritesToTom("See you soon");
        HomeActivity home = accountTab();
        home.findViewById(R.id.tab_messages).performClick();
        waitFor("messages", () -> home.findViewById(R.id.viewpager) != null);
        RecyclerView inbox = ((ViewPager) home.findViewById(R.id.viewpager)).getChildAt(0).findViewById(R.id.myorderlist);
        waitFor("conversations", () -> inbox.getAdapter() != null);
        // The current adapter is kept so that a reload, which swaps in a new adapter, can be
        // detected by identity.
        RecyclerView.Adapter shown = inbox.getAdapter();
        int posted = posted().size();
        push("type", "FCM_COMMUNICATION_MESSAGES", "unreadMessageCount", "3", "salesOrder", "false", "contextId", "o-42");
        waitFor("inbox reloaded", () -> inbox.getAdapter() != shown);
        assertEquals(3, BriveNoApplication.unreadMessageCount);
        // The posted count is unchanged, so the chat push only refreshed the open inbox and set
        // the unread count to 3.
        assertEquals(posted, posted().size());
    }

    @Test
    public void tokenRefreshRegistersTheDeviceForPushes() {
        signIn("diner@example.com", "password123");
        // startCommand with flags 0 and start id 1 runs the token service as if the system had
        // started it.
        Robolectric.buildService(firebaseInstanceIDService.class).create().startCommand(0, 1);
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, app().getDeviceToken());
        String id = new DeviceIdProvider(app()).getUuid().toString();
        // The device list is read as a JSON array; waiting on its text for the token confirms the
        // registration arrived.
        waitFor("device registered", () -> backend().devicesOf("u-diner").toString().contains(token));
        for (JsonElement e : backend().devicesOf("u-diner")) {
            JsonObject device = e.getAsJsonObject();
            // Only entries carrying the current token are checked; each must use the id from
            // DeviceIdProvider and the ANDROID platform.
            if (!token.equals(device.get("deviceToken").getAsString())) continue;
            assertEquals(id, device.get("id").getAsString());
            assertEquals("ANDROID", device.get("platform").getAsString());
        }
    }

    /** The account tab's drawer entry of this type (its position in the drawer list). */
    private static View drawerItem(HomeActivity home, int type) {
        waitFor("account tab", () -> home.findViewById(R.id.drawerList) != null);
        RecyclerView drawer = home.findViewById(R.id.drawerList);
        // Waiting for more than type items makes sure position type exists before the lay-out and
        // getChildAt use it.
        waitFor("drawer items", () -> drawer.getAdapter().getItemCount() > type);
        showRows(drawer);
        // Pending bindings are run so the row's bound data and click handling are in place before
        // the caller clicks it.
        DataBindingUtil.getBinding(drawer.getChildAt(type)).executePendingBindings();
        return drawer.getChildAt(type);
    }

    @Test
    public void chefSeesHisRequestsNewestFirstAndOpensOne() {
        signIn("tom@example.com", "password123");
        UserRequest call = new UserRequest(UserRequestType.CALL_BACK);
        // nanoTime makes the message unique, so matching it in the newest row proves this request
        // is the one shown first.
        call.setMessage("Please call me about my payout " + System.nanoTime());
        ApiClient.createRxService(app(), UserRequestService.class).submitUserRequest(call).toBlocking().first();
        HomeActivity home = accountTab();
        waitFor("account tab", () -> home.findViewById(R.id.scrollView4) != null);
        // mboundView15 is the generated binding field of the account tab's entry that opens the
        // requests screen.
        boundView(DataBindingUtil.findBinding(home.findViewById(R.id.scrollView4)), "mboundView15").performClick();
        MyRequestsActivity requests = next(home, MyRequestsActivity.class);
        waitFor("requests", () -> requests.myRequestsBinding.recyclerView.getAdapter().getItemCount() > 0);
        // The empty view is hidden once the list has at least one request.
        assertEquals(View.GONE, requests.myRequestsBinding.emptyView.getVisibility());
        showRows(requests.myRequestsBinding.recyclerView);
        ItemMyRequestBinding newest = DataBindingUtil.getBinding(requests.myRequestsBinding.recyclerView.getChildAt(0));
        newest.executePendingBindings();
        assertEquals(call.getMessage(), newest.messageText.getText().toString());
        // The CALL_BACK type is shown with the label "Call Back".
        assertEquals("Call Back", newest.typeLabel.getText().toString());
        // Clicking the row container opens a details dialog, picked up as the latest dialog.
        newest.viewContainer.performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals(call.getMessage(), ((TextView) details.findViewById(R.id.txt_message)).getText().toString());
        assertEquals(",Open", ((TextView) details.findViewById(R.id.txt_status)).getText().toString());
    }

    @Test
    public void chefSendsFeedbackFromTheDrawer() {
        signIn("tom@example.com", "password123");
        HomeActivity home = accountTab();
        // Position 5 of the drawer opens the feedback screen.
        drawerItem(home, 5).performClick();
        FeedBackActivity feedback = next(home, FeedBackActivity.class);
        ActivityFeedbackBinding screen = DataBindingUtil.findBinding(feedback.findViewById(R.id.btnsubmit));
        // Choosing the "not really" answer and then the comment button makes the comment field
        // visible.
        screen.btnnotrealy.performClick();
        screen.btncomment.performClick();
        assertEquals(View.VISIBLE, screen.commentview.getVisibility());
        String comment = "The map could show my street " + System.nanoTime();
        screen.etxtcomment.setText(comment);
        screen.btnsubmit.performClick();
        // The screen finishes once the feedback is sent, which the wait uses as the sign of
        // completion.
        waitFor("sent", feedback::isFinishing);
        assertEquals("Thanks for your valuable feed back", ShadowToast.getTextOfLatestToast());
        // The newest user request is read back from the API to check what was sent.
        UserRequest sent = ApiClient.createRxService(app(), UserRequestService.class).getMyUserRequests().toBlocking().first().get(0);
        assertEquals(UserRequestType.FEEDBACK, sent.getType());
        // The sent message is the typed comment followed by the account's name and contact number,
        // each on its own line.
        assertEquals(comment + " \n Message From Tom \n Contact Number +447700900103", sent.getMessage());

        // The feedback button starts a view of the app's store listing, checked through the
        // started intent's data.
        screen.feedback.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.briveno.android", shadowOf(feedback).getNextStartedActivity().getDataString());
    }

    /** The delivery areas screen opened from the drawer, with the search origin the landing page left at this point. */
    private static DeliveryAreasActivity deliveryAreasAt(double lat, double lon) {
        signIn("diner@example.com", "password123");
        HomeActivity home = accountTab();
        // The static search origin is set after the account tab opens and before the delivery
        // areas screen, so that screen starts from these coordinates.
        BriveNoApplication.originLat = lat;
        BriveNoApplication.originLng = lon;
        // Position 1 of the drawer opens the delivery areas screen.
        drawerItem(home, 1).performClick();
        return next(home, DeliveryAreasActivity.class);
    }

    @Test
    public void deliveryAreasMapOutlinesTheServiceCity() {
        // This origin lies inside a service city, so the map should draw that city's outline.
        DeliveryAreasActivity areas = deliveryAreasAt(51.5072, -0.1276);
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) areas.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        // Exactly one polygon must be drawn, and the wait holds until the map and its outline are
        // ready.
        waitFor("service area", () -> map[0] != null && map[0].getPolygons().size() == 1);
        List<LatLng> ring = map[0].getPolygons().get(0).getPoints();
        // The outline must have exactly 37 points.
        assertEquals(37, ring.size());
        for (LatLng p : ring) {
            // Every point must lie within 0.3 degrees of latitude and 0.5 degrees of longitude of
            // the origin; adding 0.1276 gives the longitude's distance from -0.1276.
            assertTrue("latitude " + p.latitude, Math.abs(p.latitude - 51.5072) < 0.3);
            assertTrue("longitude " + p.longitude, Math.abs(p.longitude + 0.1276) < 0.5);
        }
    }

    @Test
    public void deliveryAreasOutsideEveryServiceCityShowsTheNoServiceDialog() {
        // This origin lies outside every service city, so the screen must report that there is no
        // service.
        DeliveryAreasActivity areas = deliveryAreasAt(48.8566, 2.3522);
        // The no-service dialog is a plain dialog (a failed request would show the network-error alert instead).
        waitFor("no-service dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().getClass() == Dialog.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog's message must be the service_not_available string.
        assertEquals(areas.getString(R.string.service_not_available), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.mesg)).getText().toString());
    }
}
