package com.briveno.android;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briveno.android.api.ConversationApi;
import com.briveno.android.api.PaymentApi;
import com.briveno.android.homePagesView.HomeActivity;
import com.briveno.android.model.Facets;
import com.briveno.android.model.Items;
import com.briveno.android.model.MessageRequestDto;
import com.briveno.android.model.Order;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.model.OrderRequestDTO;
import com.briveno.android.util.ApiClient;
import com.briveno.android.view.SellingDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import static com.briveno.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
}
