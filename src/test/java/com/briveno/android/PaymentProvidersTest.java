/*
 * Drives the checkout and quote pay screens under Robolectric against the test backend, to check
 * which payment providers each chef's region offers and what happens when a payment is cancelled,
 * declined or taken. Each test signs the buyer in, opens a screen, picks a provider and pays. A
 * provider screen is either built from the intent the app started, with its result fed back, or
 * replaced by PaytmPGService.outcome, a static hook that each test sets and tearDown resets to
 * CANCELLED. Results are read back from the backend through PaymentApi and from the latest dialog
 * and toast.
 */
package com.briveno.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.briveno.android.api.PaymentApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.Order;
import com.briveno.android.view.OrderActivity;
import com.briveno.android.view.QuotePayActivity;
import com.briveno.android.api.QuotationApi;
import com.briveno.android.databinding.QuotePayBinding;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.model.QuoteRequestDTO;
import java.time.LocalDate;
import com.oppwa.mobile.connect.checkout.dialog.CheckoutActivity;
import com.oppwa.mobile.connect.service.ConnectService;
import com.paytm.pgsdk.PaytmPGService;
import com.razorpay.PaymentData;
import com.payu.payuui.Activity.PayUBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import static com.briveno.android.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Checkout and paying a quote through Paytm, PayU, Razorpay (Mumbai chef) and Peach (Cape Town chef). */
@RunWith(RobolectricTestRunner.class)
public class PaymentProvidersTest {
    /**
     * Producer ids of the two fixture chefs. The chosen chef decides which provider radios are
     * offered: Paytm, PayU and Razorpay for the first, Peach for the second, as the tests assert.
     */
    private static final String MUMBAI_CHEF = "u-chef-4", CAPE_TOWN_CHEF = "u-chef-5";

    @Before
    public void setUp() {
        backend();
        signIn("diner@example.com", "password123");
        // The device binds OPPWA's ConnectService as the system would.
        Intent connect = new Intent(app(), ConnectService.class);
        // Registers the binder of a freshly created ConnectService for this intent on the shadow
        // application, so a bindService call with it receives that binder instead of failing under
        // Robolectric.
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(connect, new ComponentName(app(), ConnectService.class),
                Robolectric.buildService(ConnectService.class, connect).create().get().onBind(connect));
    }

    @After
    public void tearDown() {
        // PaytmPGService.outcome is static and outlives the test, so it is put back to CANCELLED
        // here. Without this, a test that set PAYTM_TAKES_THE_MONEY would make the next test's
        // Paytm payments succeed.
        PaytmPGService.outcome = PaytmPGService.CANCELLED;
    }

    @Test
    public void aMumbaiChefOffersIndianProvidersAndACancelledPaytmPaymentLeavesTheOrderUnpaid() {
        OrderActivity order = openCheckout(MUMBAI_CHEF);
        // For the Mumbai chef, Paytm, PayU and Razorpay are shown and Stripe and Peach are hidden.
        assertEquals(View.VISIBLE, order.binding.paytmradiobtn.getVisibility());
        assertEquals(View.VISIBLE, order.binding.payuRadiobtn.getVisibility());
        assertEquals(View.VISIBLE, order.binding.razorpayradiobtn.getVisibility());
        assertEquals(View.GONE, order.binding.paytmradiobtn1.getVisibility()); // Stripe
        assertEquals(View.GONE, order.binding.peachradiobtn.getVisibility());
        assertTrue("the first offered provider is preselected", order.binding.paytmradiobtn.isChecked());

        // A one-element array lets the lambda record that Paytm was reached, since locals captured
        // by a lambda must be effectively final.
        boolean[] started = {false};
        // Wraps the CANCELLED outcome only to set the flag; the result itself comes from
        // CANCELLED.
        PaytmPGService.outcome = (params, callback) -> {
            started[0] = true;
            PaytmPGService.CANCELLED.deliver(params, callback); // the buyer leaves Paytm's page unpaid
        };
        String orderId = placeOrder(order);
        // placeOrder returns once the backend has created the order, and the Paytm transaction
        // starts after that. The flag is therefore polled before the unpaid check runs.
        waitFor("Paytm transaction", () -> started[0]);
        assertUnpaidAndStillAtCheckout(order, orderId);
    }

    @Test
    public void aPaytmPaymentVerifiedByTheBackendShowsTheCollectionCode() {
        OrderActivity order = openCheckout(MUMBAI_CHEF);
        // This outcome posts a success form to the order's CALLBACK_URL, so the backend itself
        // decides whether the order becomes paid.
        PaytmPGService.outcome = PAYTM_TAKES_THE_MONEY;
        String orderId = placeOrder(order);
        // The dialog holding txtcollectioncode appears only after the app has handled the
        // merchant's answer, so its presence marks the end of the payment flow.
        waitFor("collection code", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txtcollectioncode) != null);

        Order paid = api(PaymentApi.class).getOrder(orderId).toBlocking().first();
        assertEquals("PAID", paid.getTransactionStatus());
        assertEquals("Payment Transaction is successful", ShadowToast.getTextOfLatestToast());
        Dialog code = ShadowDialog.getLatestDialog();
        // The code on screen must be the one the backend stored for the paid order.
        assertEquals(paid.getCollectionCode(), ((TextView) code.findViewById(R.id.txtcollectioncode)).getText().toString());
        // Pressing done must finish checkout with RESULT_OK for whatever opened it.
        code.findViewById(R.id.btndone).performClick();
        assertTrue(order.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode());
    }

    @Test
    public void aCancelledPayuCheckoutLeavesTheOrderUnpaid() {
        OrderActivity order = openCheckout(MUMBAI_CHEF);
        // Checking PayU unchecks Paytm, so the radios act as one group.
        order.binding.payuRadiobtn.performClick();
        assertFalse("one provider at a time", order.binding.paytmradiobtn.isChecked());
        String orderId = placeOrder(order);

        // The PayU screen built from the started intent finishes during setup with
        // RESULT_CANCELED. providerScreen passes that result back to checkout, as backing out of
        // PayU would.
        Activity payu = providerScreen(order, PayUBaseActivity.class, 100);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payu).getResultCode());
        assertUnpaidAndStillAtCheckout(order, orderId);
    }

    @Test
    public void aFailedRazorpayPaymentShowsTheReasonAndLeavesTheOrderUnpaid() {
        OrderActivity order = openCheckout(MUMBAI_CHEF);
        order.binding.razorpayradiobtn.performClick();
        String orderId = placeOrder(order);
        // Razorpay's checkout is only matched by class name from the started intent and is never
        // built.
        waitFor("Razorpay checkout", () -> shadowOf(order).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult rzp = shadowOf(order).getNextStartedActivityForResult();
        assertEquals("com.razorpay.CheckoutActivity", rzp.intent.getComponent().getClassName());

        // Razorpay's checkout screen answers a declined payment; its SDK hands that result to the activity's listener.
        // (The SDK's own result handling can't run here: its analytics fail to initialise under Robolectric.)
        String declined = "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Payment failed: card declined\"}}";
        order.onPaymentError(Activity.RESULT_CANCELED, declined, new PaymentData());
        String message = dialogMessage();
        // Here the reason comes from a JSON error body, so only the fixed prefix and the
        // description's presence are checked. The quote test passes a plain string and checks the
        // exact message.
        assertTrue(message, message.startsWith("An issue occurred while processing your payment. Any amount deducted will be refunded within 5 working days.\n\nReason: "));
        assertTrue(message, message.contains("Payment failed: card declined"));
        assertEquals("UNPAID", unpaid(orderId));
        assertFalse(order.isFinishing());
    }

    @Test
    public void aCapeTownChefOffersPeachAndACancelledCardCheckoutLeavesTheOrderUnpaid() {
        OrderActivity order = openCheckout(CAPE_TOWN_CHEF);
        assertEquals(View.VISIBLE, order.binding.peachradiobtn.getVisibility());
        assertEquals(View.GONE, order.binding.paytmradiobtn.getVisibility());
        // For the Cape Town chef, Peach is shown and preselected while Paytm is hidden.
        assertTrue(order.binding.peachradiobtn.isChecked());
        String orderId = placeOrder(order);

        // Peach's CheckoutActivity must be started with request code 242. Building it finishes it,
        // and its result goes back to checkout.
        providerScreen(order, CheckoutActivity.class, 242);
        assertUnpaidAndStillAtCheckout(order, orderId);
    }

    @Test
    public void aQuoteCancelledOnPaytmIsPaidOnTheSecondTryAndHeldPaid() {
        // A quote to the Mumbai chef priced at 500, with the buyer signed in again afterwards.
        String quoteId = pricedQuote(MUMBAI_CHEF, "meera@example.com", "Pav bhaji for ten");
        QuotePayActivity pay = quotePayScreen(quoteId);
        QuotePayBinding screen = binding(pay);
        // The pay screen loads its options asynchronously; Paytm becoming checked shows that they
        // have arrived.
        waitFor("payment options", () -> screen.paytmRadio.isChecked());
        assertEquals(View.VISIBLE, screen.payubizRadio.getVisibility());
        assertEquals(View.VISIBLE, screen.razorpayRadio.getVisibility());
        assertEquals(View.GONE, screen.stripeRadio.getVisibility());

        boolean[] started = {false};
        PaytmPGService.outcome = (params, callback) -> {
            started[0] = true;
            PaytmPGService.CANCELLED.deliver(params, callback);
        };
        screen.payButton.performClick();
        waitFor("Paytm transaction", () -> started[0]);
        // Runs anything the cancelled callback posted, so a collection code dialog would already
        // be showing if one were coming.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("UNPAID", unpaid(quoteId));

        // The same screen and quote id are reused; the second tap starts a fresh Paytm transaction
        // that succeeds.
        PaytmPGService.outcome = PAYTM_TAKES_THE_MONEY;
        screen.payButton.performClick();
        waitFor("collection code", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txtcollectioncode) != null);
        // A quote is paid as an order, so getOrder takes the quote id.
        Order paid = api(PaymentApi.class).getOrder(quoteId).toBlocking().first();
        assertEquals("PAID", paid.getTransactionStatus());
        assertEquals(paid.getCollectionCode(),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtcollectioncode)).getText().toString());
    }

    @Test
    public void aQuoteLeftUnpaidOnPayuRazorpayOrPeachStaysUnpaid() {
        String quoteId = pricedQuote(MUMBAI_CHEF, "meera@example.com", "Thali for a party");
        QuotePayActivity pay = quotePayScreen(quoteId);
        QuotePayBinding screen = binding(pay);
        waitFor("payment options", () -> screen.paytmRadio.isChecked());

        // Switching to PayU must clear Paytm before paying.
        screen.payubizRadio.performClick();
        assertFalse("one provider at a time", screen.paytmRadio.isChecked());
        screen.payButton.performClick();
        providerScreen(pay, PayUBaseActivity.class, 100);
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("UNPAID", unpaid(quoteId));

        screen.razorpayRadio.performClick();
        screen.payButton.performClick();
        waitFor("Razorpay checkout", () -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        assertEquals("com.razorpay.CheckoutActivity", shadowOf(pay).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The reason is passed as plain text, and the dialog shows it verbatim after "Reason: ".
        pay.onPaymentError(Activity.RESULT_CANCELED, "Payment failed: card declined", new PaymentData()); // as Razorpay's SDK reports it
        assertEquals("An issue occurred while processing your payment. Any amount deducted will be refunded within 5 working days.\n\n"
                + "Reason: Payment failed: card declined", dialogMessage());
        assertEquals("UNPAID", unpaid(quoteId));

        // pricedQuote creates the quote as whoever is signed in, so the buyer is signed in first.
        signIn("diner@example.com", "password123");
        String capeTownQuote = pricedQuote(CAPE_TOWN_CHEF, "thandi@example.com", "Bobotie for eight");
        QuotePayActivity peach = quotePayScreen(capeTownQuote);
        QuotePayBinding peachScreen = binding(peach);
        // Peach is preselected on the Cape Town quote, so paying goes straight to Peach's
        // checkout.
        waitFor("payment options", () -> peachScreen.peachPayRadio.isChecked());
        peachScreen.payButton.performClick();
        providerScreen(peach, CheckoutActivity.class, 242);
        assertEquals("UNPAID", unpaid(capeTownQuote));
        assertFalse(peach.isFinishing());
    }

    /** The buyer's collection quote to this chef, priced by the chef at 500 (as OrderingTest makes one); the buyer is signed in again. */
    private static String pricedQuote(String chefId, String chefLogin, String notes) {
        // One DTO type and one createQuote call both request a quote and price it. The request
        // carries producer, delivery, quantity, time and notes; the pricing carries only the order
        // id and the amount.
        QuoteRequestDTO request = new QuoteRequestDTO();
        request.setProducerId(chefId);
        request.setDeliveryType("COLLECTION");
        request.setQuoteFor("10 adults");
        // LocalDate.toString gives yyyy-MM-dd, so appending the time forms an ISO-8601 UTC
        // timestamp two days from today.
        request.setWhenYouWantIt(LocalDate.now().plusDays(2) + "T19:30:00.000Z");
        request.setNotes(notes);
        api(QuotationApi.class).createQuote(request).toBlocking().first();
        // The quote is looked up again by its notes, so the notes have to set it apart from the
        // buyer's other quotes.
        String quoteId = myQuote(notes).getOrderId();
        // Pricing is done as the chef, whose login is passed in.
        signIn(chefLogin, "password123");
        QuoteRequestDTO price = new QuoteRequestDTO();
        price.setOrderId(quoteId);
        price.setAmount(500.0);
        retrofit2.Response<?> priced = api(QuotationApi.class).createQuote(price).toBlocking().first();
        // A non-200 answer fails the test, with the backend's Failure header as the message.
        assertEquals(priced.headers().get("Failure"), 200, priced.code());
        signIn("diner@example.com", "password123");
        return quoteId;
    }

    /** QuotePayActivity as the buyer's orders list opens it for the quote. */
    private static QuotePayActivity quotePayScreen(String quoteId) {
        Intent intent = new Intent(app(), QuotePayActivity.class);
        // Only an order whose id matches is put as the "order" extra. If none matches, the screen
        // opens without that extra.
        for (OrderDetailVM o : myOrders()) if (quoteId.equals(o.getOrderId())) intent.putExtra("order", o);
        // setup() takes the activity through create, start and resume, so its loading begins.
        return Robolectric.buildActivity(QuotePayActivity.class, intent).setup().get();
    }

    private static java.util.List<OrderDetailVM> myOrders() {
        // Fetches every BUYING order, quotes included, from the app's configured API base URL.
        return api(PaymentApi.class).getOrderDetailsByUrl(BriveNoApplication.apiBaseUrl + "/briveno/api/v1/orders/BUYING/all").toBlocking().first();
    }

    /**
     * Test code standing in for Paytm's payment page: the money is taken, Paytm's server posts the transaction with the
     * order's checksum to the merchant's CALLBACK_URL, and the page hands the merchant's answer to the app.
     */
    private static final PaytmPGService.Outcome PAYTM_TAKES_THE_MONEY = (params, callback) -> {
        // Builds a URL-encoded form, with "&" before every pair except the first, e.g.
        // ORDERID=ab&TXNID=TXN-ab&TXNAMOUNT=...
        StringBuilder form = new StringBuilder();
        // The order id, amount and checksum the app passed to Paytm are echoed back, so the
        // backend can match them against its order.
        String[][] fields = {{"ORDERID", params.get("ORDER_ID")}, {"TXNID", "TXN-" + params.get("ORDER_ID")},
                {"TXNAMOUNT", params.get("TXN_AMOUNT")}, {"STATUS", "TXN_SUCCESS"}, {"RESPCODE", "01"},
                {"RESPMSG", "Txn Success"}, {"CHECKSUMHASH", params.get("CHECKSUMHASH")}};
        for (String[] f : fields) form.append(form.length() == 0 ? "" : "&").append(f[0]).append('=').append(encode(f[1]));
        Bundle answer = new Bundle();
        // The backend's JSON reply is parsed as a map, and each value is stored in the Bundle as a
        // string, with nulls kept as null. Gson reads JSON numbers as Doubles, so a 1 becomes
        // "1.0".
        for (Map.Entry<String, Object> e : new com.google.gson.Gson().<Map<String, Object>>fromJson(
                post(params.get("CALLBACK_URL"), form.toString()), Map.class).entrySet()) {
            answer.putString(e.getKey(), e.getValue() == null ? null : e.getValue().toString());
        }
        // Hands the answer to the app's Paytm callback, as the payment page would.
        callback.onTransactionResponse(answer);
    };

    /** Places the (collection) order as the buyer does and returns its id once the backend created it. */
    private static String placeOrder(OrderActivity order) {
        // Tapping the status text asks the buyer to confirm a collection order.
        order.binding.statusTextView.performClick();
        assertEquals("Show your collection code to the chef", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // "Yes"
        // viewModel.order is set once the backend has created the order, so polling it waits for
        // that.
        waitFor("order placed", () -> order.viewModel.order != null);
        return order.viewModel.order.getId();
    }

    /** Waits for the provider's screen the checkout starts, builds it, and hands its answer back. */
    private static Activity providerScreen(Activity order, Class<? extends Activity> type, int requestCode) {
        // Peeks first so that polling does not consume the intent; getNextStartedActivityForResult
        // then takes it.
        waitFor(type.getSimpleName(), () -> shadowOf(order).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        Activity screen = Robolectric.buildActivity(type, started.intent).setup().get();
        // The provider activity finishes during setup here, so its result code and intent are
        // ready to pass on.
        assertTrue(screen.isFinishing());
        // Delivers the result to the opener's onActivityResult, as returning from the provider
        // would.
        shadowOf(order).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    private static void assertUnpaidAndStillAtCheckout(OrderActivity order, String orderId) {
        // Runs every posted main-thread task, so the result handling has finished before the
        // checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog latest = ShadowDialog.getLatestDialog();
        // Passes when there is no dialog, when the latest one is hidden, or when it has no
        // collection code view.
        assertTrue("no collection code", latest == null || !latest.isShowing() || latest.findViewById(R.id.txtcollectioncode) == null);
        assertFalse(order.isFinishing());
        assertEquals("UNPAID", unpaid(orderId));
    }

    /** "UNPAID" while the backend holds the order as not paid, else its transaction status. */
    private static String unpaid(String orderId) {
        Order o = api(PaymentApi.class).getOrder(orderId).toBlocking().first();
        // Returns the transaction status if either status field is PAID, otherwise "UNPAID". An
        // order with status PAID and a transaction status of PENDING therefore returns "PENDING",
        // not "UNPAID".
        return "PAID".equals(o.getTransactionStatus()) || "PAID".equals(o.getStatus()) ? o.getTransactionStatus() : "UNPAID";
    }

    private static String dialogMessage() {
        waitFor("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Reads the standard message view of an AlertDialog; a dialog without android.R.id.message
        // would fail here with a NullPointerException.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static String encode(String s) {
        try {
            // UTF-8 is a charset every Java platform must support, so the checked exception only
            // turns into a test failure.
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /** A form POST, as Paytm's server makes it. */
    private static String post(String url, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            // Any status other than 200 fails the test before the body is read.
            assertEquals(200, c.getResponseCode());
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[4096];
                // Copies the body in chunks of up to 4096 bytes until the stream ends.
                for (int n; (n = in.read(b)) > 0; ) body.write(b, 0, n);
            }
            return body.toString("UTF-8");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

}
