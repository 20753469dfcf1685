package com.briveno.android;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briveno.android.api.ConversationApi;
import com.briveno.android.api.PaymentApi;
import com.briveno.android.databinding.ItemNotificationBinder;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.fcm.firebaseMessagingService;
import com.briveno.android.homePagesView.HomeActivity;
import com.briveno.android.model.Facets;
import com.briveno.android.model.Items;
import com.briveno.android.model.MessageRequestDto;
import com.briveno.android.model.Order;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.model.OrderRequestDTO;
import com.briveno.android.util.ApiClient;
import com.briveno.android.view.SellingDetailsActivity;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
    @Before
    public void setUp() {
        backend();
        deviceWithLocation();
    }

    /** The home screen as the landing page's account tile opens it. */
    private static HomeActivity home() {
        Intent intent = new Intent(app(), HomeActivity.class);
        intent.putExtra("viewtype", "ACCOUNT");
        intent.putExtra("menuType", new ArrayList<Facets>());
        intent.putExtra("forYou", new ArrayList<Facets>());
        intent.putExtra("typeposition", 0);
        intent.putExtra("foryouposition", 0);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /** Lays the list out on a tall area, so its rows are made and bound. */
    private static void showRows(RecyclerView list) {
        advance(100);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The diner orders from Tom and writes to him about it, through the app's own API clients; gives the order. */
    private static Order dinerWritesToTom(String text) {
        signIn("diner@example.com", "password123");
        Items item = new Items();
        item.setMenuId("m-301");
        item.setQuantity(1);
        OrderRequestDTO request = new OrderRequestDTO();
        request.setItems(new ArrayList<>(Collections.singletonList(item)));
        request.setDeliveryType("COLLECTION");
        Order order = ApiClient.createRxService(app(), PaymentApi.class).createOrder(request).toBlocking().first().body();
        MessageRequestDto message = new MessageRequestDto();
        message.setContext("ORDER");
        message.setContextId(order.getId());
        message.setMessage(text);
        ApiClient.createRxService(app(), ConversationApi.class).sendMessage(message).toBlocking().first();
        return order;
    }

    @Test
    public void chefOpensTheOrderChatFromTheInbox() {
        Order order = dinerWritesToTom("Can I collect at six?");
        signIn("tom@example.com", "password123");
        HomeActivity home = home();
        home.findViewById(R.id.tab_messages).performClick();
        waitFor("inbox", () -> home.findViewById(R.id.viewpager) != null);
        ViewPager pager = home.findViewById(R.id.viewpager);
        RecyclerView inbox = pager.getChildAt(0).findViewById(R.id.myorderlist);
        waitFor("conversations", () -> inbox.getAdapter() != null && inbox.getAdapter().getItemCount() > 0);
        showRows(inbox);
        View row = null;
        for (int i = 0; i < inbox.getChildCount(); i++) {
            if (order.getOrderNumber().equals(((TextView) inbox.getChildAt(i).findViewById(R.id.order_text)).getText().toString())) row = inbox.getChildAt(i);
        }
        assertNotNull("inbox row of " + order.getOrderNumber(), row);
        assertEquals("Dina Reed", ((TextView) row.findViewById(R.id.name_text)).getText().toString());
        row.performClick();
        waitFor("order details", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(SellingDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("frominbox", details.getStringExtra("chat"));
        assertEquals(order.getId(), ((OrderDetailVM) details.getSerializableExtra("order")).getOrderId());
    }

    @Test
    public void notificationBankShowsOwnNoticesNewestFirstThenTheGeneralOnes() {
        dinerWritesToTom("Is it spicy?");
        signIn("tom@example.com", "password123");
        HomeActivity home = home();
        home.findViewById(R.id.tab_messages).performClick();
        waitFor("messages", () -> home.findViewById(R.id.viewpager) != null);
        ViewPager pager = home.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        waitFor("notifications page", () -> pager.getChildCount() > 1);
        RecyclerView bank = pager.getChildAt(1).findViewById(R.id.myorderlist);
        waitFor("notifications", () -> bank.getAdapter() != null && bank.getAdapter().getItemCount() > 0);
        showRows(bank);
        ItemNotificationBinder first = DataBindingUtil.getBinding(bank.getChildAt(0));
        assertEquals("New message", first.titleText.getText().toString());
        assertEquals("Dina Reed: Is it spicy?", first.bodyText.getText().toString());
        assertEquals(View.GONE, first.notificationImage.getVisibility());
        ItemNotificationBinder last = DataBindingUtil.getBinding(bank.getChildAt(bank.getChildCount() - 1));
        assertEquals("Welcome to Briveno", last.titleText.getText().toString());
    }

    /** Hands a push with these data pairs to the app's messaging service, as the push service does. */
    private static void push(String... pairs) {
        Bundle data = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) data.putString(pairs[i], pairs[i + 1]);
        firebaseMessagingService service = Robolectric.buildService(firebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
    }

    /** The notification posted last, checked to be on a channel the app created. */
    private static Notification lastNotification() {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertTrue("a notification was posted", posted.size() > 0);
        Notification last = posted.get(posted.size() - 1);
        assertNotNull("channel " + last.getChannelId() + " exists", manager.getNotificationChannel(last.getChannelId()));
        return last;
    }

    @Test
    public void chatPushForTheChefOpensTheSellingOrder() {
        Order order = dinerWritesToTom("Ready yet?");
        signIn("tom@example.com", "password123");
        push("type", "FCM_COMMUNICATION_MESSAGES", "unreadMessageCount", "1", "salesOrder", "true",
                "contextId", order.getId(), "title", "New message", "body", "Dina Reed: Ready yet?");
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("notification", () -> shadowOf(manager).getAllNotifications().size() > 0);
        Notification notice = lastNotification();
        assertEquals("New message", shadowOf(notice).getContentTitle().toString());
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(SellingDetailsActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(order.getId(), ((OrderDetailVM) tap.getSerializableExtra("order")).getOrderId());
        assertEquals(1, BriveNoApplication.unreadMessageCount);
    }
}
