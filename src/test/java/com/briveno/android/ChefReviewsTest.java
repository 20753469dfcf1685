/*
 * Checks that a review written through the API shows on the chef's review screen, and that a chef
 * with none shows an empty list. collectAndReview walks one order through its states in order,
 * switching accounts as it goes: the diner creates a collection order, the stub marks it paid, the
 * chef accepts it, and the diner starts and completes the pickup and then posts scores for five
 * types. readAllReviewsFromTheProfile then opens the profile, follows the reviews button and
 * expands the dish's group to find the comment.
 */
package com.briveno.android;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briveno.android.allReviews.AllReviewActivity;
import com.briveno.android.api.DeliveryService;
import com.briveno.android.api.PaymentApi;
import com.briveno.android.api.ReviewApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.Items;
import com.briveno.android.model.MenuReview;
import com.briveno.android.model.OrderRequestDTO;
import com.briveno.android.model.Scores;
import com.briveno.android.model.TinyProducer;
import com.briveno.android.util.ApiClient;
import com.briveno.android.view.PinChefProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.briveno.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Section 3 job 4: a chef's reviews, read from the profile. */
@RunWith(RobolectricTestRunner.class)
public class ChefReviewsTest {
    private static final String PASSWORD = "password123";

    @Before
    public void setUp() {
        backend();
        BriveNoApplication.originLat = 51.5072;
        BriveNoApplication.originLng = -0.1276;
    }

    /** The diner orders a dish for collection, the chef accepts, the diner collects and reviews it. */
    private void collectAndReview(String chef, String menuId, String comment, int score) {
        // The order is one portion for collection, due three hours ahead, with nanoseconds cleared
        // so the ISO string stops at whole seconds.
        signIn("diner@example.com", PASSWORD);
        OrderRequestDTO request = new OrderRequestDTO();
        Items item = new Items();
        item.setMenuId(menuId);
        item.setQuantity(1);
        request.setItems(new ArrayList<>(Collections.singletonList(item)));
        request.setDeliveryType("COLLECTION");
        request.setWhenYouWantIt(LocalDateTime.now().plusHours(3).withNano(0).toString());
        String id = ApiClient.createRxService(app(), PaymentApi.class).createOrder(request).toBlocking().first().body().getId();
        // The stub marks the order paid directly, so no payment screen is involved.
        backend().markOrderPaid(id);
        signIn(chef, PASSWORD);
        // Acceptance is made as the chef, by a request whose URL carries the status as a query
        // parameter.
        ApiClient.createRxService(app(), PaymentApi.class)
                .updateResource(BriveNoApplication.apiBaseUrl + "/briveno/api/orders/" + id + "?status=ACCEPTED").toBlocking().first();
        signIn("diner@example.com", PASSWORD);
        DeliveryService delivery = ApiClient.createRxService(app(), DeliveryService.class);
        // Pickup is started before it is collected, and the review is posted only after
        // collection.
        delivery.startPickup(id).toBlocking().first();
        delivery.collectPickup(id).toBlocking().first();
        MenuReview review = new MenuReview();
        review.setOrderId(id);
        review.setMenuId(menuId);
        review.setComment(comment);
        List<Scores> scores = new ArrayList<>();
        // Every type gets the same score, so a score of 4 gives five entries of 4.
        for (String type : new String[]{"FLAVOUR", "PRESENTATION", "HEALTHY", "VALUE_FOR_MONEY", "ON_TIME"}) {
            Scores s = new Scores();
            s.setType(type);
            s.setScore(score);
            scores.add(s);
        }
        review.setScores(scores);
        ApiClient.createRxService(app(), ReviewApi.class).addOrderReview(review).toBlocking().first();
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void readAllReviewsFromTheProfile() {
        collectAndReview("tom@example.com", "m-303", "Hearty and well seasoned", 4);

        TinyProducer producer = new TinyProducer();
        producer.setProducerId("u-chef-3");
        producer.setName("Tom Whitfield");
        Intent intent = new Intent(app(), PinChefProfileActivity.class);
        intent.putExtra("producer", producer);
        intent.putExtra("type", "tinyproducer");
        PinChefProfileActivity profile = Robolectric.buildActivity(PinChefProfileActivity.class, intent).setup().get();
        // The chef has no menus to wait for here, so the profile counts as loaded once its day
        // time intervals are set.
        waitFor("the profile", () -> profile.presenter.producer.getDayTimeIntervals() != null);
        profile.binding.reviewsButton.performClick();
        AllReviewActivity reviews = next(profile, AllReviewActivity.class);

        RecyclerView list = reviews.findViewById(R.id.recyclerview);
        TextView rating = reviews.findViewById(R.id.chefstar);
        waitFor("review groups", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && rating.getText().length() > 0);
        layOut(list);
        View group = null;
        // The position of a dish's group is not fixed, so the laid-out rows are searched by dish
        // name.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.txtmenuname);
            if (name != null && "Vegan lentil cottage pie".equals(name.getText().toString())) group = row;
        }
        assertNotNull("no group for the reviewed dish", group);
        // One review was written for this dish, so its group reads "1 Reviews".
        assertEquals("1 Reviews", ((TextView) group.findViewById(R.id.recipe_textview)).getText().toString());

        int before = list.getAdapter().getItemCount();
        group.performClick();
        // Expanding the group adds exactly one row, the single review, so the list grows by one.
        waitFor("the group's reviews", () -> list.getAdapter().getItemCount() == before + 1);
        // The list is laid out again so the new review row gets a view to search.
        layOut(list);
        boolean shown = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView comment = list.getChildAt(i).findViewById(R.id.txtcomment);
            if (comment != null && "Hearty and well seasoned".equals(comment.getText().toString())) shown = true;
        }
        assertEquals(true, shown);
    }

    @Test
    public void aChefWithoutReviewsShowsAnEmptyList() {
        signIn("diner@example.com", PASSWORD);
        // The profile hands over its producer under "tinyUser".
        TinyProducer producer = new TinyProducer();
        producer.setProducerId("u-chef-1");
        producer.setName("Amara Okafor");
        // The screen is opened directly with the producer under "tinyUser", the key the profile
        // uses.
        Intent intent = new Intent(app(), AllReviewActivity.class);
        intent.putExtra("tinyUser", producer);
        AllReviewActivity reviews = Robolectric.buildActivity(AllReviewActivity.class, intent).setup().get();
        RecyclerView list = reviews.findViewById(R.id.recyclerview);
        TextView rating = reviews.findViewById(R.id.chefstar);
        waitFor("the summary", () -> list.getAdapter() != null && rating.getText().length() > 0);
        assertEquals(0, list.getAdapter().getItemCount());
        // With no reviews, the list is empty and the rating shows "0.0".
        assertEquals("0.0", rating.getText().toString());
        // The name is shown on two lines, split at the space.
        assertEquals("Amara\nOkafor", ((TextView) reviews.findViewById(R.id.txtusername)).getText().toString());
        // Any dialog shown while the screen loaded has been closed by the time the summary is
        // filled in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
