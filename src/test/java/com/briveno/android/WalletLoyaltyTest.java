package com.briveno.android;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briveno.android.api.BootstrapApi;
import com.briveno.android.api.InventoryOrderApi;
import com.briveno.android.api.LoyaltyApi;
import com.briveno.android.api.PaymentApi;
import com.briveno.android.api.UserRequestService;
import com.briveno.android.api.WalletService;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.FragmentAccountDrawerBinding;
import com.briveno.android.databinding.ItemInventoryBinding;
import com.briveno.android.databinding.ItemWalletBinding;
import com.briveno.android.databinding.PinStoreBinding;
import com.briveno.android.databinding.WalletBinding;
import com.briveno.android.homePagesView.HomeActivity;
import com.briveno.android.model.BootStrapDTO;
import com.briveno.android.model.DashBoardSummery;
import com.briveno.android.model.InventoryOrder;
import com.briveno.android.model.Items;
import com.briveno.android.model.OrderRequestDTO;
import com.briveno.android.model.Wallet;
import com.briveno.android.signinandlogin.SocialSignInActivity;
import com.briveno.android.util.ApiClient;
import com.briveno.android.view.CouponLoyaltyActivity;
import com.briveno.android.view.LoyaltyBalanceActivity;
import com.briveno.android.view.PinStoreActivity;
import com.briveno.android.view.PinStoreInventoryOrdersActivity;
import com.briveno.android.view.WalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import static com.briveno.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Section 9: wallet, loyalty, referral share, PinStore, supply orders, dashboard summary. */
@RunWith(RobolectricTestRunner.class)
public class WalletLoyaltyTest {
    /**
     * Nothing here signs in, so a test that never calls signIn runs signed out;
     * loyaltyBalanceWhenSignedOutAsksToSignIn depends on that.
     */
    @Before
    public void setUp() {
        backend();
        deviceWithLocation();
    }

    /** The account tab's row bound to binding_n. */
    private static View accountRow(HomeActivity home, int n) {
        // The account rows are reached through the generated binding's mboundView fields, found
        // from the scroll view that holds the bound layout; the numbers used below (3, 4, 7, 13,
        // 18, 20) are those field indices.
        return boundView(DataBindingUtil.findBinding(home.findViewById(R.id.scrollView4)), "mboundView" + n);
    }

    /** Tom's collection order from the diner, paid, accepted and collected, made through the app's own API clients. */
    private static String deliveredOrderForTom() {
        signIn("diner@example.com", "password123");
        Items item = new Items();
        item.setMenuId("m-302");
        item.setQuantity(1);
        OrderRequestDTO request = new OrderRequestDTO();
        request.setItems(new ArrayList<>(Collections.singletonList(item)));
        request.setDeliveryType("COLLECTION");
        // The id from the create answer is the key that markOrderPaid and both later calls use.
        String id = ApiClient.createRxService(app(), PaymentApi.class).createOrder(request).toBlocking().first().body().getId();
        backend().markOrderPaid(id);
        signIn("tom@example.com", "password123");
        PaymentApi seller = ApiClient.createRxService(app(), PaymentApi.class);
        seller.updateResource(BriveNoApplication.apiBaseUrl + "/briveno/api/orders/" + id + "?status=ACCEPTED").toBlocking().first();
        seller.updateResource(BriveNoApplication.apiBaseUrl + "/briveno/api/pickup-delivery/" + id + "/collected").toBlocking().first();
        return id;
    }

    /** Lays the list out on a tall area, so its rows are made and bound. */
    private static void showRows(RecyclerView list) {
        // A RecyclerView makes and binds only the rows that fit its laid-out area, so this
        // 60000-pixel exact layout lets the rows read below exist as child views.
        advance(100);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 60000);
    }

    @Test
    public void chefOpensWalletFromAccountAndSeesEarnings() {
        String order = deliveredOrderForTom();
        HomeActivity home = accountTab();
        // Asserted visible first because performClick also works on hidden views.
        assertEquals(View.VISIBLE, accountRow(home, 18).getVisibility());
        accountRow(home, 18).performClick();
        WalletActivity wallet = next(home, WalletActivity.class);
        WalletBinding screen = binding(wallet);
        waitFor("wallet", () -> screen.walletList.getAdapter().getItemCount() > 0);
        Wallet stored = ApiClient.createRxService(app(), WalletService.class).getSelfWallet().toBlocking().first();
        assertEquals(String.format(Locale.ENGLISH, "%.2f", stored.getCurrentBalance()), screen.balanceText.getText().toString());
        assertEquals("£", screen.currentDateText.getText().toString());
        assertEquals(stored.getTransactions().size(), screen.walletList.getAdapter().getItemCount());
        showRows(screen.walletList);
        ItemWalletBinding row = null;
        for (int i = 0; i < screen.walletList.getChildCount(); i++) {
            ItemWalletBinding r = DataBindingUtil.getBinding(screen.walletList.getChildAt(i));
            // Executing pending bindings fills the reference, amount and date texts before they
            // are read.
            r.executePendingBindings();
            if (order.equals(r.referenceText.getText().toString())) row = r;
        }
        assertNotNull("row of order " + order, row);
        assertEquals("4.05", row.amountText.getText().toString());
        // Two digits, a dash, then non-space text: a day number followed by the rest of the date
        // as the row formats it.
        assertTrue(row.dateText.getText().toString(), row.dateText.getText().toString().matches("\\d\\d-\\S+"));

        // help: the chef asks for a call back as a customer
        screen.shareButton.performClick();
        // The share button opens the help dialog; choosing the customer option and Done files a
        // user request.
        Dialog help = ShadowDialog.getLatestDialog();
        help.findViewById(R.id.rbcustomer).performClick();
        help.findViewById(R.id.btndone).performClick();
        waitFor("call-back sent", () -> !help.isShowing());
        assertTrue(api(UserRequestService.class).getMyUserRequests().toBlocking().first().get(0).getMessage().startsWith("I am a Customer."));
    }

    @Test
    public void dinerOpensLoyaltyBalanceFromAccountAndSeesPins() {
        signIn("diner@example.com", "password123");
        HomeActivity home = accountTab();
        accountRow(home, 4).performClick();
        LoyaltyBalanceActivity loyalty = next(home, LoyaltyBalanceActivity.class);
        waitFor("balance", () -> loyalty.binding.loyaltyBalanceText.getText().length() > 0);
        LoyaltyApi api = ApiClient.createRxService(app(), LoyaltyApi.class);
        assertEquals(api.getLoyaltyBalance().toBlocking().first().getFormattedAmount(), loyalty.binding.loyaltyBalanceText.getText().toString());
        int pins = api.getLoyaltyPins().toBlocking().first().size();
        waitFor("pins", () -> loyalty.binding.loyaltyPinList.getAdapter().getItemCount() == pins);
    }

    @Test
    public void loyaltyBalanceWhenSignedOutAsksToSignIn() {
        BootStrapDTO request = new BootStrapDTO();
        request.setTimeZone("UTC");
        app().saveBootstrap(ApiClient.createRxService(app(), BootstrapApi.class).getBootstrap(request).toBlocking().first().body());
        LoyaltyBalanceActivity loyalty = Robolectric.buildActivity(LoyaltyBalanceActivity.class,
                new Intent(app(), LoyaltyBalanceActivity.class)).setup().get();
        waitFor("sign-in", () -> shadowOf(loyalty).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult signIn = shadowOf(loyalty).getNextStartedActivityForResult();
        assertEquals(SocialSignInActivity.class.getName(), signIn.intent.getComponent().getClassName());
        assertTrue(signIn.intent.getBooleanExtra("buyactivity", false));
        // Request code 4001 and the buyactivity extra are what the screen sends with its sign-in
        // request.
        assertEquals(4001, signIn.requestCode);
    }

    @Test
    public void chefBuysSuppliesWithACouponAndSeesTheSupplyOrder() {
        signIn("tom@example.com", "password123");
        HomeActivity home = accountTab();
        assertEquals(View.VISIBLE, accountRow(home, 20).getVisibility());
        accountRow(home, 20).performClick();
        PinStoreActivity store = next(home, PinStoreActivity.class);
        PinStoreBinding screen = binding(store);
        waitFor("inventory", () -> screen.recyclerView.getAdapter().getItemCount() == 3);
        showRows(screen.recyclerView);
        ItemInventoryBinding boxes = DataBindingUtil.getBinding(screen.recyclerView.getChildAt(0));
        boxes.executePendingBindings();
        boxes.incrementButton.performClick();
        boxes.incrementButton.performClick();
        advance(100);
        // Two taps give quantity 2 and a total of £ 18.00, so the first entry costs 9.00 each.
        assertEquals("2", boxes.quantityText.getText().toString());
        assertEquals("£ 18.00", screen.fourthLabel.getText().toString());
        // firstLabel opens the coupon and loyalty screen, and it shows once the cart is not empty.
        assertEquals(View.VISIBLE, screen.firstLabel.getVisibility());

        screen.firstLabel.performClick();
        // The coupon screen is built from the recorded intent, and its result is replayed to the
        // store below.
        Intent pay = shadowOf(store).getNextStartedActivity();
        CouponLoyaltyActivity coupons = Robolectric.buildActivity(CouponLoyaltyActivity.class, pay).setup().get();
        coupons.binding.firstRadio.performClick();
        coupons.binding.codeEdit.setText("WELCOME10");
        boundView(coupons.binding, "goLayout").performClick();
        waitFor("coupon checked", () -> coupons.viewModel.couponMessage.get().length() > 0);
        coupons.binding.redeemButton.performClick();
        // Redeeming finishes the coupon screen, leaving the result code and intent that
        // receiveResult passes to the store.
        assertTrue(coupons.isFinishing());
        shadowOf(store).receiveResult(pay, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        advance(100);
        // WELCOME10 takes a tenth: £ 1.80 off £ 18.00 leaves £ 16.20.
        assertEquals("£ 1.80", screen.secondLabel.getText().toString());
        assertEquals("£ 16.20", screen.fourthLabel.getText().toString());

        screen.secondButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("£ 16.20", ((TextView) confirm.findViewById(R.id.txt_total)).getText().toString());
        confirm.findViewById(R.id.btndone).performClick();
        // The wait tells the placed-order message from the confirm dialog by its AlertDialog type.
        waitFor("order placed", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        InventoryOrder placed = ApiClient.createRxService(app(), InventoryOrderApi.class).getMyInventoryOrders(0, 20).toBlocking().first().get(0);
        assertEquals(16.2f, placed.total.getAmount(), 0.001);
        assertEquals("BOX-S", placed.items.get(0).sku);
        assertEquals(2, placed.items.get(0).quantity);
        // Placing the order empties the cart, so the total drops to zero.
        assertEquals("£ 0.00", screen.fourthLabel.getText().toString());
        // The coupon was spent on that order, so the next box gets no discount.
        boxes.incrementButton.performClick();
        advance(100);
        assertEquals("£ 0.00", screen.secondLabel.getText().toString());

        // button1 is the AlertDialog's positive button, and it leads to the supply-orders list.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        advance(100);
        PinStoreInventoryOrdersActivity orders = next(store, PinStoreInventoryOrdersActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        waitFor("supply orders", () -> list.getAdapter().getItemCount() > 0);
        showRows(list);
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString().endsWith(placed.getTitle()));
        assertEquals(store.getString(R.string.open), ((TextView) list.getChildAt(0).findViewById(R.id.txt_status)).getText().toString());
        list.getChildAt(0).findViewById(R.id.view).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("£ 16.20", ((TextView) details.findViewById(R.id.txt_total)).getText().toString());
        RecyclerView lines = details.findViewById(R.id.recycler_view);
        showRows(lines);
        assertEquals("18.00", ((TextView) lines.getChildAt(0).findViewById(R.id.txt_total)).getText().toString());
    }

    @Test
    public void dinerSharesTheReferralMessageFromAccount() {
        signIn("diner@example.com", "password123");
        // filterLabel is static and may hold a value from an earlier test; clearing it makes the
        // wait below see the message loaded for this account tab.
        BriveNoApplication.filterLabel = null;
        HomeActivity home = accountTab();
        String message = app().getBootstrap().getRegionalConfig().getReferralInfo().getMessage();
        waitFor("referral message", () -> message.equals(BriveNoApplication.filterLabel));
        accountRow(home, 7).performClick();
        // Row 7 starts a chooser that wraps a plain-text ACTION_SEND carrying the referral
        // message.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(message, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void accountTabShowsTheDashboardSummary() {
        deliveredOrderForTom();
        HomeActivity home = accountTab();
        DashBoardSummery summary = ApiClient.createRxService(app(), PaymentApi.class).getDashboardSummary().toBlocking().first();
        View rows = home.findViewById(R.id.scrollView4);
        // Row 13 holds the selling count, row 3 the buying count, and textView82 the wallet
        // balance's formattedAmount.
        waitFor("summary", () -> ((TextView) accountRow(home, 13)).getText().length() > 0);
        assertEquals(String.valueOf(summary.getSellingOrdersCount()), ((TextView) accountRow(home, 13)).getText().toString());
        assertEquals(String.valueOf(summary.getBuyingOrdersCount()), ((TextView) accountRow(home, 3)).getText().toString());
        FragmentAccountDrawerBinding account = DataBindingUtil.findBinding(rows);
        assertEquals(summary.getWalletBalanceAmount().getFormattedAmount(), account.textView82.getText().toString());
    }

    @Test
    public void pinStoreCartRules() throws IOException {
        signIn("tom@example.com", "password123");
        // Built straight from newIntent, without going through the account tab.
        PinStoreActivity store = Robolectric.buildActivity(PinStoreActivity.class, PinStoreActivity.newIntent(app())).setup().get();
        PinStoreBinding screen = binding(store);
        waitFor("inventory", () -> screen.recyclerView.getAdapter().getItemCount() == 3);
        // An empty cart offers neither paying nor confirming, and confirming opens nothing.
        assertEquals(View.GONE, screen.firstLabel.getVisibility());
        assertEquals(View.GONE, screen.secondButton.getVisibility());
        Dialog before = ShadowDialog.getLatestDialog();
        screen.secondButton.performClick();
        // The latest dialog is the same object before and after the click, so confirming an empty
        // cart opened no dialog.
        assertTrue(ShadowDialog.getLatestDialog() == before);
        // The count never goes below zero.
        showRows(screen.recyclerView);
        ItemInventoryBinding bag = DataBindingUtil.getBinding(screen.recyclerView.getChildAt(2));
        bag.executePendingBindings();
        // Decrementing at zero leaves 0. One increment of the third entry then gives £ 15.00.
        bag.decrementButton.performClick();
        assertEquals("0", bag.quantityText.getText().toString());
        bag.incrementButton.performClick();
        advance(100);
        assertEquals("£ 15.00", screen.fourthLabel.getText().toString());
        assertEquals(View.VISIBLE, screen.secondButton.getVisibility());

        // A discount hides paying; removing it restores the full amount and offers the coupon screen again.
        screen.firstLabel.performClick();
        Intent pay = shadowOf(store).getNextStartedActivity();
        // The total reaches the coupon screen as a string extra formatted from a double, hence
        // "15.0".
        assertEquals("15.0", pay.getStringExtra("total"));
        CouponLoyaltyActivity coupons = Robolectric.buildActivity(CouponLoyaltyActivity.class, pay).setup().get();
        coupons.binding.firstRadio.performClick();
        coupons.binding.codeEdit.setText("WELCOME10");
        boundView(coupons.binding, "goLayout").performClick();
        waitFor("coupon checked", () -> coupons.viewModel.couponMessage.get().length() > 0);
        coupons.binding.redeemButton.performClick();
        shadowOf(store).receiveResult(pay, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        advance(100);
        // A tenth off 15.00 gives 13.50; while a discount is applied, the pay option is hidden.
        assertEquals("£ 13.50", screen.fourthLabel.getText().toString());
        assertEquals(View.GONE, screen.firstLabel.getVisibility());
        screen.secondLabel.performClick();
        advance(100);
        assertEquals("£ 15.00", screen.fourthLabel.getText().toString());
        assertEquals(View.VISIBLE, screen.firstLabel.getVisibility());
        // The earlier intent was already taken from the queue, so this is a fresh start of the
        // coupon screen.
        assertEquals(CouponLoyaltyActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());

        // A store left while its inventory is still loading shows nothing afterwards; one still open offers a retry.
        try (ServerSocket silent = new ServerSocket(0)) {
            BriveNoApplication.apiBaseUrl = "http://127.0.0.1:" + silent.getLocalPort();
            Robolectric.buildActivity(PinStoreActivity.class, PinStoreActivity.newIntent(app())).setup().destroy();
        }
        offline();
        Robolectric.buildActivity(PinStoreActivity.class, PinStoreActivity.newIntent(app())).setup();
        waitFor("network error", () -> networkErrors().size() > 0);
        // Exactly one error: the destroyed store reports none, and only the store still open shows
        // the retry.
        assertEquals(1, networkErrors().size());
    }
}
