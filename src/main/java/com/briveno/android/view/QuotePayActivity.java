/*
 * Checkout screen for a quoted order. It receives the order through the "order" extra, renders its
 * charge rows, delivery address and regional delivery messages, and offers the payment providers
 * the producer has enabled. Pressing pay submits the quote. Unless the server already reports the
 * order paid or accepted, the returned order id goes to the provider whose radio button is
 * checked; that provider method fetches setup data from the server and launches the provider's SDK
 * or screen. Results come back through the provider callback interfaces this class implements, or
 * through onActivityResult keyed by request code, and a confirmed payment ends in a dialog showing
 * the collection code. The Rx calls live in a CompositeSubscription that onDestroy releases, and
 * the Peach Connect service is started and bound in onStart and released in onStop.
 */
package com.briveno.android.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.google.gson.JsonObject;
import com.oppwa.mobile.connect.checkout.dialog.CheckoutActivity;
import com.oppwa.mobile.connect.checkout.meta.CheckoutSecurityPolicyMode;
import com.oppwa.mobile.connect.checkout.meta.CheckoutSettings;
import com.oppwa.mobile.connect.checkout.meta.CheckoutSkipCVVMode;
import com.oppwa.mobile.connect.checkout.meta.CheckoutStorePaymentDetailsMode;
import com.oppwa.mobile.connect.exception.PaymentError;
import com.oppwa.mobile.connect.exception.PaymentException;
import com.oppwa.mobile.connect.provider.Connect;
import com.oppwa.mobile.connect.provider.Transaction;
import com.oppwa.mobile.connect.provider.TransactionType;
import com.oppwa.mobile.connect.service.ConnectService;
import com.oppwa.mobile.connect.service.IProviderBinder;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.payu.india.CallBackHandler.OnetapCallback;
import com.payu.india.Interfaces.OneClickPaymentListener;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.payuui.Activity.PayUBaseActivity;
import com.briveno.android.R;
import com.briveno.android.adapter.StringSpinnerAdapter;
import com.briveno.android.api.AuthResponseParser;
import com.briveno.android.api.DeliveryChargeApi;
import com.briveno.android.api.PaymentApi;
import com.briveno.android.api.QuotationApi;
import com.briveno.android.api.UserRequestService;
import com.briveno.android.databinding.QuotePayBinding;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.enums.UserRequestType;
import com.briveno.android.model.Address;
import com.briveno.android.model.DiscountRedemption;
import com.briveno.android.model.LocalChargeBreakDownRow;
import com.briveno.android.model.Money;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.model.PaymentCard;
import com.briveno.android.model.PaymentType;
import com.briveno.android.model.PeachPaymentCheckoutVM;
import com.briveno.android.model.QuoteRequestDTO;
import com.briveno.android.model.RegionalConfig;
import com.briveno.android.model.User;
import com.briveno.android.model.UserRequest;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.signinandlogin.SocialSignInActivity;
import com.briveno.android.stripe.StripePaymentActivity;
import com.briveno.android.ui.BSpinner;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.SubscriptionUtils;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements the Paytm transaction callback, the PayU one-click card listener and the Razorpay
 * result listener, so the activity itself receives those three SDKs' results. Peach, the PayU
 * screen's final result and Stripe report back through onActivityResult instead.
 */
public class QuotePayActivity extends AppCompatActivity implements PaytmPaymentTransactionCallback,
        OneClickPaymentListener, PaymentResultWithDataListener{

    /**
     * Holds every Rx subscription started here (payment providers, delivery address, quote
     * submission, call-back request), so onDestroy can unsubscribe them in one call.
     */
    private CompositeSubscription subscriptions;
    /**
     * Data binding for activity_quote_pay, whatever its name suggests; every view on the main
     * screen, the pay button and the provider radios included, is reached through it.
     */
    private QuotePayBinding compositeDisposable;
    /**
     * Order read from the "order" extra in onCreate; it stays null when the activity is started
     * without extras, and nearly every method here dereferences it.
     */
    private OrderDetailVM orderDetail;
    /**
     * Set by addTotalRow; applyDiscount and removeDiscount rewrite its text, so a TOTAL charge row
     * must have been rendered before either runs.
     */
    private TextView totalAmountText;
    /**
     * Created by addDiscountRow for a SHOW DISCOUNT charge row; applyDiscount and removeDiscount
     * change its label and the visibility of its remove control.
     */
    private LinearLayout discountRow;
    /**
     * Callback-style payment service shared by the PayU saved-card lookup and the one-click hash
     * methods; the other payment methods create their own instance per call.
     */
    private PaymentApi paymentService;
    /**
     * Taken from the application bootstrap in onCreate and used for price formatting, the currency
     * symbol and delivery messages; it is left null when the bootstrap has no regional config.
     */
    private RegionalConfig regionalConfig;
    /**
     * Request codes that tell coupon-screen and Stripe-screen results apart in onActivityResult,
     * next to the literal codes 242 for Peach and 100 for PayU.
     */
    private int couponRequestCode = 2001,stripeRequestCode = 1986;
    /**
     * Non-null while a coupon is applied. It blocks reopening the coupon screen, and
     * buildQuoteRequest sends it with the quote.
     */
    private DiscountRedemption discountRedemption = null;
    /**
     * Numeric order total from the TOTAL charge row. It stays 0 until that row is rendered and is
     * the baseline that applyDiscount subtracts from and removeDiscount restores.
     */
    private float totalAmount = 0;
    private String requestId = null;
    /**
     * A new Razorpay checkout is created on each Razorpay attempt; it is held in a field so
     * onDestroy can call its onStop.
     */
    private Checkout checkout = null;
    /**
     * Filled by loadDeliveryAddress from the fetched order; until that fetch succeeds, the quote
     * is sent with an empty address id.
     */
    private String deliveryAddressId = "";
    /**
     * Set and cleared by providerConnection while the Connect service is bound.
     */
    private IProviderBinder providerBinder;
    /**
     * Most recent dialog from showProgress. hideProgress dismisses only this reference, so calling
     * showProgress twice before hiding replaces it and the first dialog stays up.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preloads Razorpay checkout resources before the user reaches payment.
        Checkout.preload(this);
        // Registers this activity as the static PayU one-tap callback so the SDK calls the
        // one-click hash methods below; onDestroy clears the registration.
        OnetapCallback.setOneTapCallback(this);
        // Inflates the layout and binds it in one step; the returned binding is the only handle to
        // the screen's views.
        compositeDisposable = DataBindingUtil.setContentView(this, R.layout.activity_quote_pay);
        subscriptions = new CompositeSubscription();
        // Plain service used by launchPayUActivity and the PayU one-click callbacks.
        paymentService = ApiClient.createPlainService(this, PaymentApi.class);

        // Without extras all order-dependent setup is skipped and only the three button listeners
        // are attached.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            orderDetail = (OrderDetailVM) bundle.getSerializable("order");
            // Passing the order to the binding lets the layout's bound expressions read its
            // fields.
            compositeDisposable.setOrderDetail(orderDetail);

              /*check regional setting*/
            if (BriveNoApplication.fromContext(this) != null) {
                // fromContext is called again at each step, and the config is copied only when
                // both the application and its regional config are present.
                if (BriveNoApplication.fromContext(this).getBootstrap().getRegionalConfig() != null) {
                    regionalConfig = BriveNoApplication.fromContext(this).getBootstrap().getRegionalConfig();
                }
            }
            // getDeliveryIcon also sets the "Collect From" or "Deliver To" label as a side effect.
            compositeDisposable.deliveryTypeImage.setImageDrawable(getDeliveryIcon());
            // Asynchronous; it supplies deliveryAddressId, which placeOrder later sends with the
            // quote.
            loadDeliveryAddress();
            showDeliveryMessages(orderDetail.getDeliveryType());
            // Creates discountRow and totalAmountText and sets totalAmount, all of which the
            // discount methods depend on.
            populateChargeBreakdown();
            // Asynchronous; the provider radios stay in their layout state until the response
            // arrives.
            loadPaymentMethods();
        }
        // Pay submits the quote through placeOrder, and help opens the call-back request dialog.
        compositeDisposable.payButton.setOnClickListener(view -> placeOrder());
        compositeDisposable.backButton.setOnClickListener(view -> finish());
        compositeDisposable.helpButton.setOnClickListener(view -> showCallBackDialog());
    }

    /*Override Methods*/
    @Override
    protected void onStart() {
        // The service is started and bound on every onStart and stopped on every onStop, so it
        // runs only while the activity is visible.
        super.onStart();
        Intent intent = new Intent(this, ConnectService.class);
        // Starting the service explicitly as well as binding it keeps it alive independently of
        // this binding.
        startService(intent);

        // bind service to get IProviderBinder instance
        bindService(intent, providerConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Unbinding before stopping mirrors onStart's start-then-bind order; providerConnection's
        // onServiceDisconnected is not called for a normal unbind, so providerBinder keeps its
        // last value.
        unbindService(providerConnection);
        stopService(new Intent(this, ConnectService.class));
    }
    @Override
    protected void onDestroy() {
        // Cancels any Rx request still in flight so its handlers do not touch this activity after
        // it is destroyed.
        SubscriptionUtils.unsubscribe(subscriptions);
        // Clears the static PayU callback so it no longer points at this destroyed activity.
        OnetapCallback.setOneTapCallback(null);
        // checkout is non-null only after a Razorpay attempt has started.
        if (checkout != null) {
            checkout.onStop();
        }
        super.onDestroy();
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData) {
        // Ignores the razorpayPaymentID argument and sends the payment id, signature and Razorpay
        // order id from paymentData to the server, which must confirm the payment before success
        // is shown.
        verifyRazorpayPayment(paymentData.getPaymentId(), paymentData.getSignature(), paymentData.getOrderId());
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        // Case-insensitive test: a message containing "cancelled", or a null message, counts as a
        // customer cancellation, which is logged with no dialog; any other message shows the
        // refund notice with the reason.
        if (s != null && !s.toLowerCase().contains("cancelled")) {
            DialogUtils.showError(this, "An issue occurred while processing your payment. Any amount deducted will be refunded within 5 working days.\n\nReason: " + s).show();
            logEvent("RAZORPAY", "payment_error");
        } else {
            logEvent("RAZORPAY", "customer_cancelled");
        }
    }

    /**
     * Asks the server to capture and verify a Razorpay payment for this order. The reply map
     * carries STATUS, COLLECTION_CODE and MESSAGE. The third parameter receives the Razorpay order
     * id passed from onPaymentSuccess.
     */
    private void verifyRazorpayPayment(String paymentID, String signature, String requestID) {
        // The progress dialog shown here is hidden in both callbacks before any dialog is shown.
        showProgress();
        PaymentApi service = ApiClient.createPlainService(this, PaymentApi.class);

        service.captureRazorPayPayment(paymentID, orderDetail.getOrderId(), signature, requestID).enqueue(new Callback<Map<String, String>>() {
            @Override
            public void onResponse(final Call<Map<String, String>> call, final Response<Map<String, String>> response) {
                hideProgress();
                Map map = response.body();
                assert map != null;
                // Success needs an HTTP success and a STATUS of exactly "SUCCESS"; a reply with
                // STATUS "FAILED" goes to the error dialog, followed by the server's MESSAGE.
                if(response.isSuccessful() && map != null && map.get("STATUS") != null && map.get("STATUS").equals("SUCCESS")) {
                    showTransactionDialog((String) map.get("COLLECTION_CODE"));
                } else {
                    DialogUtils.showError(QuotePayActivity.this, "An issue occurred while processing your payment. Any amount deducted will be refunded within 5 working days.\n\nReason: " + (map != null ? (String)map.get("MESSAGE") : null)).show();
                    logEvent("RAZORPAY", "payment_error");
                }
            }

            @Override
            public void onFailure(final Call<Map<String, String>> call, final Throwable t) {
                hideProgress();
                // On a network failure the app does not know whether capture happened, so the
                // message includes the payment id for support to trace.
                DialogUtils.showError(QuotePayActivity.this, "There was an issue completing the payment. Please contact support for further help. \n Payment Reference: " + paymentID).show();
                logEvent("RAZORPAY", "network_failure");
            }
        });
    }
    /**
     * Binding callback for ConnectService; it keeps the binder and initializes the Peach provider
     * in LIVE mode as soon as the connection arrives.
     */
    private ServiceConnection providerConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            providerBinder = (IProviderBinder) service;

            try {
                // A PaymentException from initialization is swallowed, so providerBinder stays set
                // even when initialization did not complete.
                providerBinder.initializeProvider(Connect.ProviderMode.LIVE);
            } catch (PaymentException ignored) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Runs only when the service connection is lost unexpectedly, not on unbindService.
            providerBinder = null;
        }
    };

    /**
     * Logs an Answers custom event named after the provider with the outcome under "action", for
     * example ("PAYU", "customer_cancelled").
     */
    private void logEvent(String provider, String message) {
        CustomEvent logEvent = new CustomEvent(provider);
        logEvent.putCustomAttribute("action", message);
        Answers.getInstance().logCustom(logEvent);
    }
    public void showProgress() {
        // Indeterminate dialog with an empty title and a localized wait message.
        progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.please_wait_a_moment), true);
    }
    public void hideProgress() {
        // Does nothing when no dialog was shown or it is already dismissed, so every callback can
        // call it without checking.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Rebuilds the charge list from the order's breakdown rows, choosing a layout by row title;
     * any title other than the six handled produces no view. Clearing the container first keeps a
     * repeated call from duplicating rows.
     */
    public void populateChargeBreakdown() {
        compositeDisposable.itemList.removeAllViews();
        for(LocalChargeBreakDownRow row: orderDetail.getCustomerLocalChargeBreakDownRows()){
            // Switching on a String calls equals on the title, so a row with a null title throws
            // NullPointerException.
            switch (row.getTitle()){
                // MENU_NAME and DELIVERY rows share the plain item layout.
                case "MENU_NAME":
                    addItemRow(row);
                    break;
                case "DELIVERY":
                    addItemRow(row);
                    break;
                case "SUBTOTAL":
                    addSubTotalRow(row);
                    break;
                case "DRAW LINE":
                    addDividerRow();
                    break;
                // Besides drawing the row, the total branch records totalAmount and
                // totalAmountText for later discount updates.
                case "TOTAL":
                    addTotalRow(row);
                    break;
                case "SHOW DISCOUNT":
                    addDiscountRow(row);
                    break;
            }
        }
    }

    /**
     * Inflates the discount row with three click targets. "adddiscount" and "textview" both open
     * the coupon screen, but only while no coupon is applied, and "removecoupon" undoes a
     * discount.
     */
    private void addDiscountRow(LocalChargeBreakDownRow row) {
        discountRow = (LinearLayout)getLayoutInflater()
                .inflate(R.layout.view_charge_break_down_discount, null);
        // The coupon screen receives the delivery type, the current total as text (250.0f becomes
        // "250.0") and the producer id, and replies under couponRequestCode.
        discountRow.findViewById(R.id.adddiscount).setOnClickListener(view -> {
            if(discountRedemption == null) {
                Intent intent = new Intent(QuotePayActivity.this, CouponLoyaltyActivity.class);
                intent.putExtra("deliveryType", orderDetail.getDeliveryType());
                intent.putExtra("total", ""+totalAmount);
                intent.putExtra("pro_id", orderDetail.getProducer().getId());
                startActivityForResult(intent, couponRequestCode);
            }
        });

        // This second target passes only the delivery type and total, without the producer id.
        discountRow.findViewById(R.id.textview).setOnClickListener(view -> {
            if(discountRedemption == null) {
                Intent intent = new Intent(QuotePayActivity.this, CouponLoyaltyActivity.class);
                intent.putExtra("deliveryType", orderDetail.getDeliveryType());
                intent.putExtra("total", ""+totalAmount);
                startActivityForResult(intent, couponRequestCode);
            }
        });

        // removeDiscount does nothing when no coupon is applied, so the control needs no check
        // here.
        discountRow.findViewById(R.id.removecoupon).setOnClickListener(view -> removeDiscount());

        // The row joins the list at its position in the breakdown order.
        compositeDisposable.itemList.addView(discountRow);
    }

    /**
     * Undoes applyDiscount: it clears the redemption, restores the "Add" label and BUY text, hides
     * the remove control, restores the total text from the unchanged totalAmount and shows the pay
     * view again, which a free coupon had hidden. It does nothing when no coupon is applied.
     */
    public void removeDiscount(){
        if(discountRedemption != null) {
            discountRedemption = null;
            TextView textView = discountRow.findViewById(R.id.adddiscount);
            textView.setText("Add");
            discountRow.findViewById(R.id.removecoupon).setVisibility(View.INVISIBLE);
            compositeDisposable.payButton.setText("BUY");
            // totalAmount was never reduced by applyDiscount, so formatting it again restores the
            // undiscounted total.
            totalAmountText.setText(Money.formattedAmount(regionalConfig.getPriceFormat(), "" + totalAmount));
            compositeDisposable.payView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Subtotal row shows the row's display text and preformatted amount in the subtotal layout.
     */
    private void addSubTotalRow(LocalChargeBreakDownRow row) {
        LinearLayout layout = (LinearLayout)getLayoutInflater()
                .inflate(R.layout.row_selling_sub_total, null);
        TextView txtQty = layout.findViewById(R.id.qty);
        TextView txtAmount = layout.findViewById(R.id.txtamount);
        txtQty.setText(row.getDisplayText());
        txtAmount.setText(row.getFormattedAmount());
        compositeDisposable.itemList.addView(layout);
    }

    /**
     * Divider row for the "DRAW LINE" marker; it has no text.
     */
    private void addDividerRow() {
        LinearLayout layout = (LinearLayout)getLayoutInflater()
                .inflate(R.layout.view_charge_break_down_line, null);
        compositeDisposable.itemList.addView(layout);
    }

    /**
     * Plain line-item row; negative rows get a "- " prefix, so a 40-unit negative row shows "- "
     * followed by its formatted amount.
     */
    private void addItemRow(LocalChargeBreakDownRow row) {
        LinearLayout layout = (LinearLayout)getLayoutInflater()
                .inflate(R.layout.row_selling_item, null);
        TextView txtQty = layout.findViewById(R.id.qty);
        TextView txtAmount = layout.findViewById(R.id.txtamount);
        txtQty.setText(row.getDisplayText());
        if(row.isNegative()){
            txtAmount.setText("- "+row.getFormattedAmount());
        }else {
            txtAmount.setText(row.getFormattedAmount());
        }
        compositeDisposable.itemList.addView(layout);
    }

    /**
     * Total row. Besides showing the text, it keeps the amount view and the float amount so
     * discounts can rewrite and restore the total.
     */
    private void addTotalRow(LocalChargeBreakDownRow row) {
        LinearLayout layout = (LinearLayout)getLayoutInflater().inflate(R.layout.row_selling_total, null);
        TextView txtQty = layout.findViewById(R.id.qty);
        totalAmountText = layout.findViewById(R.id.txtamount);
        txtQty.setText(row.getDisplayText());
        // The float feeds discount arithmetic, while the displayed text keeps the row's own
        // formatting.
        totalAmount = row.getAmount().getAmount();
        totalAmountText.setText(row.getFormattedAmount());

        compositeDisposable.itemList.addView(layout);
    }

    /**
     * Fetches the producer's payment providers, reveals the radio and logo of each enabled
     * provider this screen knows, and checks the first one in response order.
     */
    private void loadPaymentMethods(){
        BriveNoApplication application = BriveNoApplication.fromContext(this);
        DeliveryChargeApi deliveryChargeService = ApiClient.createRxService(this, DeliveryChargeApi.class);

        subscriptions.add(deliveryChargeService.getPaymentProviders(orderDetail.getProducer().getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(result -> {
                    // counter counts providers that were shown, and only the one shown at counter
                    // 0 is checked. For [PayTm disabled, Stripe enabled, PayUBiz enabled], PayTm
                    // hits continue, Stripe is checked and PayUBiz is shown unchecked.
                    int counter = 0;
                    for(PaymentType paymentType : result){
                        if(paymentType.getName().equals("PayUBiz") && paymentType.getEnabled()){
                            compositeDisposable.payubizRadio.setVisibility(View.VISIBLE);
                            compositeDisposable.payubizImage.setVisibility(View.VISIBLE);
                            if(counter == 0) {
                                compositeDisposable.payubizRadio.setChecked(true);
                            }
                        } else if(paymentType.getName().equals("PayTm") && paymentType.getEnabled()){
                            compositeDisposable.paytmRadio.setVisibility(View.VISIBLE);
                            compositeDisposable.paytmImage.setVisibility(View.VISIBLE);
                            if(counter == 0) {
                                compositeDisposable.paytmRadio.setChecked(true);
                            }
                        }else if(paymentType.getName().equals("PeachPay") && paymentType.getEnabled()){
                            compositeDisposable.peachPayRadio.setVisibility(View.VISIBLE);
                            compositeDisposable.peachPayImage.setVisibility(View.VISIBLE);
                            if(counter == 0) {
                                compositeDisposable.peachPayRadio.setChecked(true);
                            }
                        }else if(paymentType.getName().equals("Razorpay") && paymentType.getEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            compositeDisposable.razorpayRadio.setVisibility(View.VISIBLE);
                            compositeDisposable.razorpayImage.setVisibility(View.VISIBLE);
                            if(counter == 0) {
                                compositeDisposable.razorpayRadio.setChecked(true);
                            }
                        }else if(paymentType.getName().equals("Stripe") && paymentType.getEnabled()) {
                            compositeDisposable.stripeRadio.setVisibility(View.VISIBLE);
                            compositeDisposable.stripeImage.setVisibility(View.VISIBLE);
                            if(counter == 0) {
                                compositeDisposable.stripeRadio.setChecked(true);
                            }
                        } else {
                            // Skipping the increment means disabled or unknown providers never
                            // take the "first shown" slot.
                            continue;
                        }

                        counter += 1;
                    }
                }, error -> {
                    // The network error dialog closes the whole task through finishAffinity or
                    // retries this same fetch.
                    DialogUtils.showNetworkError(QuotePayActivity.this, this::finishAffinity, this::loadPaymentMethods).show();
                }));
    }

    /**
     * Show delivery messages base on delivery type.
     * */
    public void showDeliveryMessages(String deliveryType) {
        // Shows only the first info and disclaimer strings configured for the delivery type.
        // DELIVERY and SELF_DELIVERY have their own cases, and every other type, COLLECTION
        // included, takes COLLECTION's messages.
        switch (deliveryType) {
            case "DELIVERY":
                // If DELIVERY messages are absent, both texts keep their layout values.
                if (regionalConfig.getDeliveryMessages() != null && regionalConfig.getDeliveryMessages().getDELIVERY() != null) {
                    compositeDisposable.disclaimerText.setText(regionalConfig.getDeliveryMessages().getDELIVERY().getDisclaimer().isEmpty() ? "" : regionalConfig.getDeliveryMessages().getDELIVERY().getDisclaimer().get(0));
                    compositeDisposable.infoText.setText(regionalConfig.getDeliveryMessages().getDELIVERY().getInfo().isEmpty() ? "" : regionalConfig.getDeliveryMessages().getDELIVERY().getInfo().get(0));
                    compositeDisposable.infoText.setVisibility(View.VISIBLE);
                    compositeDisposable.disclaimerText.setVisibility(View.VISIBLE);
                    // Info and disclaimer are hidden independently, each when its list is empty or
                    // its first entry is "".
                    if (regionalConfig.getDeliveryMessages().getDELIVERY() == null || regionalConfig.getDeliveryMessages().getDELIVERY().getInfo().isEmpty() || regionalConfig.getDeliveryMessages().getDELIVERY().getInfo().get(0).equals("")) {
                        compositeDisposable.infoText.setVisibility(View.GONE);
                    }
                    if ((regionalConfig.getDeliveryMessages().getDELIVERY() == null || regionalConfig.getDeliveryMessages().getDELIVERY().getDisclaimer().isEmpty()) || regionalConfig.getDeliveryMessages().getDELIVERY().getDisclaimer().get(0).equals("")) {
                        compositeDisposable.disclaimerText.setVisibility(View.GONE);
                    }
                }
                break;
            // default sits before the SELF_DELIVERY label, but Java switch matches labels by
            // value, so SELF_DELIVERY still reaches its own case.
            default:
                if (regionalConfig.getDeliveryMessages().getCOLLECTION().getInfo().size() > 0) {
                    compositeDisposable.infoText.setText(regionalConfig.getDeliveryMessages().getCOLLECTION().getInfo().get(0));
                }
                if (regionalConfig.getDeliveryMessages().getCOLLECTION().getDisclaimer().size() > 0) {
                    compositeDisposable.disclaimerText.setText(regionalConfig.getDeliveryMessages().getCOLLECTION().getDisclaimer().get(0));
                }
                compositeDisposable.infoText.setVisibility(View.VISIBLE);
                // Here the disclaimer is only considered for hiding inside the info-hidden branch;
                // when info text is present, the disclaimer keeps its current visibility.
                if (regionalConfig.getDeliveryMessages().getCOLLECTION() == null || regionalConfig.getDeliveryMessages().getCOLLECTION().getInfo().isEmpty() || regionalConfig.getDeliveryMessages().getCOLLECTION().getInfo().get(0).equals("")) {
                    compositeDisposable.infoText.setVisibility(View.GONE);

                    if (regionalConfig.getDeliveryMessages().getCOLLECTION() == null || regionalConfig.getDeliveryMessages().getCOLLECTION().getDisclaimer().get(0).equals("")) {
                        compositeDisposable.disclaimerText.setVisibility(View.GONE);
                    }
                }
                break;
            case "SELF_DELIVERY":
                if (regionalConfig.getDeliveryMessages().getSELF_DELIVERY() != null && regionalConfig.getDeliveryMessages().getSELF_DELIVERY().getDisclaimer() != null && regionalConfig.getDeliveryMessages().getSELF_DELIVERY().getDisclaimer().size() > 0) {
                    compositeDisposable.disclaimerText.setText(regionalConfig.getDeliveryMessages().getSELF_DELIVERY().getDisclaimer().get(0));
                }
                if (regionalConfig.getDeliveryMessages().getSELF_DELIVERY() != null && regionalConfig.getDeliveryMessages().getSELF_DELIVERY().getInfo() != null && regionalConfig.getDeliveryMessages().getSELF_DELIVERY().getInfo().size() > 0) {
                    compositeDisposable.infoText.setText(regionalConfig.getDeliveryMessages().getSELF_DELIVERY().getInfo().get(0));
                }

                // As in the default case, the disclaimer can be hidden only when info is hidden
                // too.
                if (!((regionalConfig.getDeliveryMessages().getSELF_DELIVERY() != null && regionalConfig.getDeliveryMessages().getSELF_DELIVERY().getInfo().size() > 0) && !regionalConfig.getDeliveryMessages().getSELF_DELIVERY().getInfo().get(0).equals(""))) {
                    compositeDisposable.infoText.setVisibility(View.GONE);
                    if (!(regionalConfig.getDeliveryMessages().getSELF_DELIVERY().getDisclaimer() != null && regionalConfig.getDeliveryMessages().getSELF_DELIVERY().getDisclaimer().size() > 0 && !regionalConfig.getDeliveryMessages().getSELF_DELIVERY().getDisclaimer().get(0).equals("")))
                        compositeDisposable.disclaimerText.setVisibility(View.GONE);
                }

                break;
        }
        // This last check overrides every earlier choice about infoText: it is visible exactly
        // when it holds text.
        if(compositeDisposable.infoText.getText().length() == 0){
            compositeDisposable.infoText.setVisibility(View.GONE);
        } else {
            compositeDisposable.infoText.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Submits the quote with the current discount and address, then routes payment by the checked
     * radio. The progress shown here is hidden either in the response handler or by the provider
     * method it calls.
     */
    public void placeOrder() {
        showProgress();
            BriveNoApplication application = BriveNoApplication.fromContext(this);
            final QuotationApi service =
                    ApiClient.createRxService(this, QuotationApi.class);
            subscriptions.add(service.payQuote(buildQuoteRequest())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(application.getScheduler())
                    .subscribe(result -> {
                        // Only HTTP 201 counts as success; any other code shows the server's
                        // "Failure" header as the error.
                        if(result.code() == 201){
                            hideProgress();
                            // Stores the amount the server returned; payWithStripe shows this
                            // value as the total.
                            orderDetail.setAmount(result.body().getAmount());

                            // A PAID or ACCEPTED status needs no provider, so the collection code
                            // dialog is shown directly.
                            if(result.body().getStatus().equals("PAID") || result.body().getStatus().equals("ACCEPTED")){
                                showTransactionDialog(result.body().getCollectionCode());
                            } else if(compositeDisposable.paytmRadio.isChecked()) {
                                payWithPaytm(result.body().getOrderId());
                            } else if(compositeDisposable.payubizRadio.isChecked()) {
                                payWithPayU(result.body().getOrderId());
                            } else if(compositeDisposable.peachPayRadio.isChecked()){
                                payWithPeach(result.body() != null? result.body().getOrderId() : null);
                            }  else if(compositeDisposable.razorpayRadio.isChecked()){
                                payWithRazorpay(result.body() != null? result.body().getOrderId() : null);
                            } else if(compositeDisposable.stripeRadio.isChecked()){
                                payWithStripe();
                            }

                        }else {
                            hideProgress();
                            DialogUtils.showError(QuotePayActivity.this, result.headers().get("Failure")).show();
                        }
                    }, error -> {
                        hideProgress();
                        // Retry calls placeOrder again, which rebuilds the request from the
                        // current discount and address.
                        DialogUtils.showNetworkError(QuotePayActivity.this, this::finishAffinity, this::placeOrder).show();

                    }));
    }

    /**
     * Builds the quote body from the order. The amount is the order's total, not reduced by a
     * coupon; the discount travels only as the redemption object when one is applied.
     */
    private QuoteRequestDTO buildQuoteRequest(){
        QuoteRequestDTO quoteRequest = new QuoteRequestDTO();
        quoteRequest.setOrderId(orderDetail.getOrderId());
        quoteRequest.setAmount(orderDetail.getTotalAmount().getAmount());
        if(discountRedemption!=null) {
            quoteRequest.setDiscountRedemption(discountRedemption);
        }
        // An empty string until loadDeliveryAddress succeeds.
        quoteRequest.setDeliveryAddressId(deliveryAddressId);
        quoteRequest.setDeliveryType(orderDetail.getDeliveryType());
        quoteRequest.setNotes(orderDetail.getNotes());
        quoteRequest.setProducerId(orderDetail.getProducer().getId());
        quoteRequest.setQuoteFor(orderDetail.getQuoteFor());
        quoteRequest.setStatus(orderDetail.getStatus());
        quoteRequest.setWhenYouWantIt(orderDetail.getWhenYouWantIt());
        return quoteRequest;
    }
    /**
     * Shows the collection code in a dialog that ignores outside touches; Done finishes the
     * activity, so this dialog ends every successful payment path.
     */
    public void showTransactionDialog(String collectionCode){
        Dialog dialog = new Dialog(QuotePayActivity.this);
        // Transparent window background lets the layout's own shape show without the default
        // frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_transaction);
        dialog.setCanceledOnTouchOutside(false);

        TextView textCollectionCode = dialog.findViewById(R.id.txtcollectioncode);
        textCollectionCode.setText(collectionCode);
        Button btnDone = dialog.findViewById(R.id.btndone);
        btnDone.setOnClickListener(view -> {
            finish();
            dialog.dismiss();
        });
        dialog.show();
    }
    /**
     * Fetches Paytm order parameters for the order id as a string map and starts the Paytm
     * transaction with this activity as callback; results arrive in onTransactionResponse and the
     * other Paytm callbacks below.
     */
    private void payWithPaytm(String orderId) {
        final PaymentApi service = ApiClient.createPlainService(this, PaymentApi.class);
        service.getPaytmOrder(orderId).enqueue(new Callback<HashMap<String, String>>() {
            @Override
            public void onResponse(final Call<HashMap<String, String>> call, final Response<HashMap<String, String>> response) {
                hideProgress();

                if(response.isSuccessful()) {
                    PaytmPGService Service = BriveNoApplication.getPaytmService();
                    PaytmOrder paytmOrder =new PaytmOrder(response.body());
                    Service.initialize(paytmOrder,null);
                    Service.startPaymentTransaction(QuotePayActivity.this, true, true, QuotePayActivity.this);
                } else {
                    Toast.makeText(QuotePayActivity.this, "There was an issue placing order using PayTM. Please try again.", Toast.LENGTH_LONG).show();
                    // After the toast, the failed response goes to AuthResponseParser.
                    AuthResponseParser.parseAuthResponse(response);
                }
            }

            @Override
            public void onFailure(final Call<HashMap<String, String>> call, final Throwable t) {
                hideProgress();
                DialogUtils.showError(QuotePayActivity.this, "Failed to pay with PayTM. Please try again later").show();
            }
        });
    }
    /**
     * Fetches PayU payment parameters. The payment hash comes from the body and the card and SDK
     * hashes from response headers, and then the PayU screen is launched.
     */
    private void payWithPayU(String orderId) {
        final PaymentApi service = ApiClient.createPlainService(this, PaymentApi.class);
        service.getPayuOrder(orderId).enqueue(new Callback<PaymentParams>() {
            @Override
            public void onResponse(final Call<PaymentParams> call, final Response<PaymentParams> response) {
                hideProgress();
                if(response.isSuccessful() && response.body() != null) {
                    PaymentParams body = response.body();
                    Headers headers = response.headers();

                    PayuHashes payuHashes = new PayuHashes();
                    payuHashes.setPaymentHash(body.getHash());
                    // A missing header gives a null hash for that operation.
                    payuHashes.setPaymentRelatedDetailsForMobileSdkHash(headers.get("payment_related_details_for_mobile_sdk"));
                    payuHashes.setVasForMobileSdkHash(headers.get("vas_for_mobile_sdk"));
                    payuHashes.setDeleteCardHash(headers.get("delete_user_card"));
                    payuHashes.setEditCardHash(headers.get("edit_user_card"));
                    payuHashes.setSaveCardHash(headers.get("save_user_card"));

                    PayuConfig payuConfig = new PayuConfig();
                    payuConfig.setEnvironment(0);

                    launchPayUActivity(payuHashes, payuConfig, body);

                } else {
                    Toast.makeText(QuotePayActivity.this, "There was an issue placing order using credit/debit card. Please try again.", Toast.LENGTH_LONG).show();
                    AuthResponseParser.parseAuthResponse(response);
                }
            }

            @Override
            public void onFailure(final Call<PaymentParams> call, final Throwable t) {
                hideProgress();
                DialogUtils.showError(QuotePayActivity.this, "Could not initiate payment. Please try again later").show();
            }
        });
    }
    /**
     * Builds Peach checkout settings from the server's checkout id, payment brands and policy
     * options and starts CheckoutActivity with request code 242, whose result onActivityResult
     * handles.
     */
    private void payWithPeach(String orderId){

        final PaymentApi service = ApiClient.createPlainService(this, PaymentApi.class);
        service.getPeachPaymentOrder(orderId).enqueue(new Callback<PeachPaymentCheckoutVM>() {
            @Override
            public void onResponse(final Call<PeachPaymentCheckoutVM> call, final Response<PeachPaymentCheckoutVM> response) {
                hideProgress();
                if(response.isSuccessful() && response.body() != null) {
                    PeachPaymentCheckoutVM checkoutVM = response.body();
                    String checkoutId = checkoutVM != null ? checkoutVM.checkoutId : null;
                    // Putting the brands in a LinkedHashSet keeps the server's order and drops
                    // duplicates.
                    CheckoutSettings checkoutSettings = new CheckoutSettings(checkoutId, new LinkedHashSet(checkoutVM.paymentBrands));
                    if (checkoutVM != null) {
                        checkoutSettings.setIBANRequired(checkoutVM.IBANRequired);
                        checkoutSettings.setSecurityPolicyModeForTokens(CheckoutSecurityPolicyMode.getByName(checkoutVM.securityPolicyModeForTokens));
                        checkoutSettings.setStorePaymentDetailsMode(CheckoutStorePaymentDetailsMode.getByName(checkoutVM.storePaymentDetailsMode));
                        checkoutSettings.setSkipCVVMode(CheckoutSkipCVVMode.getByName(checkoutVM.skipCVVMode));
                        checkoutSettings.setWebViewEnabledFor3DSecure(checkoutVM.webViewEnabledFor3DSecure);
                        // Per-brand security policies are applied after the global token policy.
                        for (Map.Entry<String, String> entry : checkoutVM.securityPolicyModeForBrand.entrySet()) {
                            checkoutSettings.setSecurityPolicyModeForBrand(entry.getKey(), CheckoutSecurityPolicyMode.getByName(entry.getValue()));
                        }
                    }

                    Intent intent = new Intent(QuotePayActivity.this, CheckoutActivity.class);
                    // CheckoutActivity reads its settings from this extra key.
                    intent.putExtra("com.oppwa.mobile.connect.checkout.dialog.EXTRA_CHECKOUT_SETTINGS",checkoutSettings);
                    startActivityForResult(intent, 242);
                } else {
                    Toast.makeText(QuotePayActivity.this, "There was an issue placing order using credit/debit card. Please try again.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(final Call<PeachPaymentCheckoutVM> call, final Throwable t) {
                hideProgress();
                DialogUtils.showError(QuotePayActivity.this, "Could not initiate payment. Please try again later").show();
            }
        });

    }
    /**
     * Creates a new Razorpay checkout for each attempt, fetches the order options as a Gson
     * JsonObject and converts them through a string to org.json, which Checkout.open accepts.
     */
    private void payWithRazorpay(String orderId){
        checkout = new Checkout();
        final PaymentApi service = ApiClient.createPlainService(this, PaymentApi.class);
        service.getRazorPayOrder(orderId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(final Call<JsonObject> call, final Response<JsonObject> response) {
                if(response.isSuccessful() && response.body() != null) {
                    try {
                        String data = response.body().toString();
                        JSONObject jsonObject = new JSONObject(data);

                        // the merchant key is passed to the checkout separately from the options
                        checkout.setKeyID(jsonObject.getString("merchantKey"));
                        // Removing the key leaves only checkout options in the object passed to
                        // open.
                        jsonObject.remove("merchantKey");

                        checkout.open(QuotePayActivity.this, jsonObject);
                        // Progress is hidden only after open returns, so the spinner covers both
                        // the fetch and the launch; the outcome arrives in onPaymentSuccess or
                        // onPaymentError.
                        hideProgress();

                    }catch (Exception exp) {
                        hideProgress();
                        Toast.makeText(QuotePayActivity.this, "There was an issue placing order. Please try again.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    hideProgress();
                    Toast.makeText(QuotePayActivity.this, "There was an issue placing order. Please try again.", Toast.LENGTH_LONG).show();
                    AuthResponseParser.parseAuthResponse(response);
                }
            }

            @Override
            public void onFailure(final Call<JsonObject> call, final Throwable t) {
                hideProgress();
                DialogUtils.showError(QuotePayActivity.this, "Could not initiate payment. Please try again later").show();
            }
        });
    }
    /**
     * Fetches Stripe metadata, of which only apiKey is used, and opens StripePaymentActivity with
     * the order id, the formatted amount and that key; its result comes back under
     * stripeRequestCode.
     */
    private void payWithStripe(){
        final PaymentApi service = ApiClient.createPlainService(this, PaymentApi.class);
        service.getStripeMetaData().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(final Call<JsonObject> call, final Response<JsonObject> response) {
                if(response.isSuccessful() && response.body() != null) {
                    try {
                        String data = response.body().toString();
                        JSONObject jsonObject = new JSONObject(data);

                        Intent intent = new Intent(QuotePayActivity.this, StripePaymentActivity.class);
                        intent.putExtra("orderId", orderDetail.getOrderId());
                        // Uses the amount placeOrder stored from the quote response.
                        intent.putExtra("total", orderDetail.getAmount().getFormattedAmount());
                        intent.putExtra("apiKey", jsonObject.getString("apiKey"));
                        intent.putExtra("type", "QOUTE");
                        startActivityForResult(intent, stripeRequestCode);
                        hideProgress();

                    }catch (Exception exp) {
                        hideProgress();
                        Toast.makeText(QuotePayActivity.this, "There was an issue placing order. Please try again.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    hideProgress();
                    Toast.makeText(QuotePayActivity.this, "There was an issue placing order. Please try again.", Toast.LENGTH_LONG).show();
                    AuthResponseParser.parseAuthResponse(response);
                }
            }

            @Override
            public void onFailure(final Call<JsonObject> call, final Throwable t) {
                hideProgress();
                DialogUtils.showError(QuotePayActivity.this, "Could not initiate payment. Please try again later").show();
            }
        });
    }

    /**
     * Packs PayU config, parameters and hashes into the intent and then fetches saved cards to add
     * a token-to-hash map for one-click payment. The PayU screen starts with request code 100 on
     * success, on an unsuccessful response and on network failure alike.
     */
    private void launchPayUActivity(PayuHashes payuHashes, PayuConfig payuConfig, PaymentParams paymentParams) {
        Intent intent = new Intent(this, PayUBaseActivity.class);
        intent.putExtra("payuConfig", payuConfig);
        intent.putExtra("payment_params", paymentParams);
        intent.putExtra("payu_hashes", payuHashes);

        // pass saved cards for one click payment, the PayU screen is opened either way
        paymentService.getPaymentCards().enqueue(new Callback<List<PaymentCard>>() {
            @Override
            public void onResponse(final Call<List<PaymentCard>> call, final Response<List<PaymentCard>> response) {
                if(response.isSuccessful() && response.body() != null) {
                    HashMap<String, String> cardTokens = new HashMap<>();
                    for(PaymentCard card: response.body()){
                        // If two cards share a token, the later card's hash overwrites the earlier
                        // one.
                        cardTokens.put(card.getCardToken(), card.getCardHash());
                    }
                    intent.putExtra("one_click_card_tokens", cardTokens);
                }
                startActivityForResult(intent, 100);
            }

            @Override
            public void onFailure(final Call<List<PaymentCard>> call, final Throwable t) {
                startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * True only for a Retrofit HttpException with status 401.
     */
    private static boolean isUnauthorized(Throwable e) {
        return e instanceof HttpException && ((HttpException) e).code() == HttpURLConnection.HTTP_UNAUTHORIZED;
    }
    /**
     * Opens social sign-in with the "buyactivity" flag set; submitCallBackRequest calls it when
     * the request is unauthorized.
     */
    private void startSocialSignIn() {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("buyactivity", true);
        final Intent intent = new Intent(this, SocialSignInActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The device locale is applied before the Calligraphy wrap, so the font-wrapped context
        // carries the locale configuration.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }

    @Override
    public void onTransactionResponse(Bundle bundle) {
        // A STATUS containing "SUCCESS" shows the collection code dialog. A missing STATUS
        // defaults to "" and takes the failure branch, which shows RESPMSG, logs the whole bundle
        // and records a failed purchase.
        if(bundle.getString("STATUS", "").contains("SUCCESS")){
            Toast.makeText(this, "Payment Transaction is successful", Toast.LENGTH_LONG).show();
            showTransactionDialog(bundle.getString("COLLECTION_CODE"));
        }else {
            String errorMessage = "There was an issue completing payment using PayTM. "+bundle.getString("RESPMSG");
            Crashlytics.log(Log.ERROR, "BriveNo", errorMessage+" Response: "+bundle.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
            Answers.getInstance().logPurchase(new PurchaseEvent().putSuccess(false));
        }
    }

    @Override
    public void networkNotAvailable() {
        // Network loss during Paytm shows a retry hint and logs a warning; no dialog or purchase
        // event follows.
        Toast.makeText(this, "There was a network issue completing payment using PayTM, Please try again.", Toast.LENGTH_LONG).show();
        Crashlytics.log(Log.WARN, "BriveNo", "Transaction with PayTM was failed due to network un-availability");
    }

    @Override
    public void clientAuthenticationFailed(String s) {
        // Paytm client authentication failures are reported the same way as network loss, with
        // their own message.
        Toast.makeText(this, "There was an authentication completing payment using PayTM, Please try again.", Toast.LENGTH_LONG).show();
        Crashlytics.log(Log.WARN, "BriveNo", "Transaction with PayTM was failed due to client authentication");
    }

    @Override
    public void someUIErrorOccurred(String s) {
        // UI errors are only logged, and the user sees nothing.
        Crashlytics.log(Log.ERROR, "BriveNo", "Transaction with PayTM was failed due to UI error "+s);
    }

    @Override
    public void onErrorLoadingWebPage(int i, String s, String s1) {
        // Page load errors are logged with both SDK strings; the user sees nothing.
        Crashlytics.log(Log.ERROR, "BriveNo", "Transaction with PayTM was failed due to payment page load error "+s+" : "+s1);
    }

    @Override
    public void onBackPressedCancelTransaction() {
        // A back-button cancel is logged and recorded as a failed purchase, with no message shown.
        Crashlytics.log(Log.WARN, "BriveNo", "Transaction with PayTM was cancelled by user using back button");
        Answers.getInstance().logPurchase(new PurchaseEvent().putSuccess(false));
    }

    @Override
    public void onTransactionCancel(String s, Bundle bundle) {
        // An explicit Paytm cancel is recorded exactly like the back-button case.
        Crashlytics.log(Log.WARN, "BriveNo", "Transaction with PayTM was cancelled by user");
        Answers.getInstance().logPurchase(new PurchaseEvent().putSuccess(false));
    }

    @Override
    public HashMap<String, String> getAllOneClickHash(final String s) {
        HashMap<String, String> map = new HashMap<>();
        try {
            final Response<List<PaymentCard>> response = paymentService.getPaymentCards().execute();

            if(response.isSuccessful() && response.body() != null) {
                for(PaymentCard c: response.body()){
                    map.put(c.getCardToken(), c.getCardHash());
                }
            }
        } catch (IOException ignored){}

        return map;
    }

    @Override
    public void getOneClickHash(final String s, final String s1, final String s2) {

    }

    @Override
    public void saveOneClickHash(final String s, final String s1) {
        // Sends the new card's two values to the server; both success and failure are ignored.
        paymentService.addPaymentCard(s, s1).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(final Call<Void> call, final Response<Void> response) {
            }

            @Override
            public void onFailure(final Call<Void> call, final Throwable t) {
            }
        });
    }

    @Override
    public void deleteOneClickHash(final String s, final String s1) {
        // Deletes by the first argument only; any failure shows a toast.
        paymentService.deletePaymentCard(s).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(final Call<Void> call, final Response<Void> response) {
                if(!response.isSuccessful()) {
                    Toast.makeText(QuotePayActivity.this, "There was an issue deleting saved card. Please try again.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(final Call<Void> call, final Throwable t) {
                Toast.makeText(QuotePayActivity.this, "There was an issue deleting saved card. Please try again.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Routes returning screens by request code: 242 Peach, 100 PayU, stripeRequestCode, 201, and
     * couponRequestCode; anything else goes to super. Progress is hidden after every branch.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Peach Payments checkout result
        if (requestCode == 242) {
            switch (resultCode) {
                // In this branch the result code 100 delivers the transaction and resource path;
                // only SYNC transactions are verified here, and other types end without further
                // action.
                case 100:

                    /* transaction completed */
                    Transaction transaction = data.getParcelableExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_TRANSACTION");
                    String resourcePath = data.getStringExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_RESOURCE_PATH");

                    /* check the transaction type */
                    if (transaction.getTransactionType() == TransactionType.SYNC) {
                        /* check the status of synchronous transaction */
                        verifyPeachPayment(resourcePath);
                    }

                    break;
                // Result code 101 is logged as a user cancellation.
                case 101:
                    Crashlytics.log(Log.WARN, "BriveNo", "Transaction with Peach Payment was cancelled by user");
                    logEvent("PEACH_PAY", "customer_cancelled");
                    break;
                // Result code 102 carries a PaymentError, whose message is shown and whose info is
                // logged.
                case 102:
                    PaymentError error = data.getParcelableExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_ERROR");
                    String errorMessage = "There was an issue completing payment using Peach Payment. "+error.getErrorMessage();
                    Crashlytics.log(Log.ERROR, "BriveNo", errorMessage+" Response: "+ error.getErrorInfo());
                    DialogUtils.showError(this, errorMessage).show();
                    logEvent("PEACH_PAY", "payment_error");
                    break;
            }
        } else if (requestCode == 100) {
            // PayU result
            if(resultCode == RESULT_CANCELED) {
                logEvent("PAYU", "customer_cancelled");
            } else if(resultCode == RESULT_OK && data != null) {
                String payuResponse = data.getStringExtra(getString(R.string.cb_payu_response));
                String transactionId = "";
                try {
                    JSONObject transactionData = new JSONObject(payuResponse);
                    // The "udf1" field of the PayU response is shown as the collection code; if
                    // parsing fails, the dialog still appears with an empty code.
                    transactionId = transactionData.getString("udf1");
                } catch (JSONException e) {
                    Log.e("Error in Order Activity", "Json Exception");
                    Crashlytics.log(Log.ERROR, "BriveNo", " message: " + e.getMessage());
                    logEvent("PAYU", "error_parsing_response");
                }

                showTransactionDialog(transactionId);
            }
        } else if (requestCode == stripeRequestCode && resultCode == RESULT_OK) {
            Bundle status = data.getExtras();
            if (status != null) {
                if ("SUCCESS".equals(status.getString("status"))) {
                    showTransactionDialog(status.getString("collectionCode"));
                } else if ("CANCEL".equals(status.getString("status"))) {
                    Crashlytics.log(Log.WARN, "BriveNo", "Transaction with stripe Payment was cancelled by user");
                    logEvent("STRIPE", "customer_cancelled");
                } else if ("failure".equals(status.getString("status"))) {
                    DialogUtils.showError(this, "An issue occurred while processing your payment. Any amount deducted will be refunded within 5 working days.").show();
                }
            }
        } else if(requestCode == 201 && resultCode == RESULT_OK){
            finish();
        }  else if(requestCode == couponRequestCode && resultCode == RESULT_OK){
            Bundle bundle = data.getExtras();
            if(bundle != null) {
                applyDiscount((DiscountRedemption) bundle.getSerializable("coupon"), Float.parseFloat(bundle.getString("amount")));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
        // Runs for every request code, so a progress dialog left from launching another screen is
        // dismissed when that screen returns.
        hideProgress();

    }

    /**
     * Checks a synchronous Peach transaction on the server through its resource path; the reply
     * map follows the same STATUS, COLLECTION_CODE and MESSAGE shape as Razorpay verification.
     */
    private void verifyPeachPayment(String resourcePath) {
        final PaymentApi service = ApiClient.createPlainService(this, PaymentApi.class);
        service.getPeachPaymentStatus(resourcePath).enqueue(new Callback<Map<String, String>>() {
            @Override
            public void onResponse(final Call<Map<String, String>> call, final Response<Map<String, String>> response) {
                Map map = response.body();
                assert map != null;
                if(response.isSuccessful() && map != null && map.get("STATUS") != null && map.get("STATUS").equals("SUCCESS")) {
                    showTransactionDialog((String) map.get("COLLECTION_CODE"));
                } else {
                    DialogUtils.showError(QuotePayActivity.this, "There was an issue completing the payment.\n\nReason: " + (map != null ? (String)map.get("MESSAGE") : null)).show();
                    logEvent("PEACH_PAY", "payment_error");
                }
            }

            @Override
            public void onFailure(final Call<Map<String, String>> call, final Throwable t) {
                DialogUtils.showError(QuotePayActivity.this, "There was an issue completing the payment. Please contact support for further help").show();
            }
        });
    }

    /**
     * Applies a coupon. With totalAmount 250 and discount 40, the row shows "- " plus the currency
     * symbol and formatted 40, and the total shows 210. A discount of 250 or more takes the else
     * branch: the row shows the whole total, the total shows "0", the button reads "It's FREE" and
     * the pay view is hidden. totalAmount is never changed, which lets removeDiscount restore it.
     */
    public void applyDiscount(DiscountRedemption discountRedemption, float discountAmount) {
        compositeDisposable.payView.setVisibility(View.VISIBLE);
        this.discountRedemption = discountRedemption;
        float saleAmount = discountAmount;
        // Strictly greater, so a discount equal to the total counts as free; with totalAmount
        // still 0, any discount does.
        if(totalAmount > discountAmount) {
            compositeDisposable.payView.setVisibility(View.VISIBLE);
            compositeDisposable.payButton.setText("BUY");
            TextView discountText = discountRow.findViewById(R.id.adddiscount);
            discountText.setText("- " + regionalConfig.getCurrencySymbol() + " " + Money.formattedAmount(regionalConfig.getPriceFormat(), "" + saleAmount));
            totalAmountText.setText(Money.formattedAmount(regionalConfig.getPriceFormat(), "" + (totalAmount - saleAmount)));
        }
        else {
            compositeDisposable.payButton.setText("It's FREE");
            compositeDisposable.payView.setVisibility(View.GONE);
            TextView discountText = discountRow.findViewById(R.id.adddiscount);
            discountText.setText("- " + regionalConfig.getCurrencySymbol() + " " + Money.formattedAmount(regionalConfig.getPriceFormat(), "" + totalAmount));
            totalAmountText.setText("0");
        }
        discountRow.findViewById(R.id.removecoupon).setVisibility(View.VISIBLE);
    }

    /**
     * Chooses the icon and label by delivery type: exactly "COLLECTION" gets the collection icon
     * and "Collect From", and every other type, SELF_DELIVERY included, gets "Deliver To".
     */
    public Drawable getDeliveryIcon(){
        Drawable imgDelivery;
        if(orderDetail.getDeliveryType().equals("COLLECTION")) {
            compositeDisposable.deliveryTypeText.setText("Collect From");
            imgDelivery = VectorDrawableCompat.create(getResources(), R.drawable.ic_collectionsvg, null);
        }else {
            compositeDisposable.deliveryTypeText.setText("Deliver To");
            imgDelivery = VectorDrawableCompat.create(getResources(), R.drawable.ic_delivery, null);
        }
        return imgDelivery;
    }

    /**
     * Fetches the order to read its delivery address, stores the address id for the quote and
     * shows the formatted address. On error, the dialog either ends the process through
     * System.exit(0) or retries.
     */
    public void loadDeliveryAddress(){
        BriveNoApplication application = BriveNoApplication.fromContext(this);
        PaymentApi paymentService = ApiClient.createRxService(this, PaymentApi.class);

        subscriptions.add(
                paymentService
                        .getOrder(orderDetail.getOrderId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(application.getScheduler())
                        .subscribe(
                                result -> {
                                    deliveryAddressId = result.getDelivery().getAddress().getId();
                                    compositeDisposable.addressText.setText(formatAddress(result.getDelivery().getAddress()));
                                },
                                error -> {
                                    hideProgress();
                                    DialogUtils.showNetworkError(QuotePayActivity.this,
                                            () -> System.exit(0), () -> loadDeliveryAddress())
                                            .show();
                                }
                        ));
    }

    /**
     * Joins name, line1, line2 and state, each followed by a newline. The last three are skipped
     * when null, empty or the literal text "null"; the name is only null-checked. Name "A", line1
     * "null" and state "X" give "A\nX\n", and if everything is skipped the result is "".
     */
    private String formatAddress(Address address) {
        StringBuilder formattedAddress = new StringBuilder();
        if (address.getFullName() != null)
            formattedAddress.append(address.getFullName()).append("\n");
        if (address.getLine1() != null && !address.getLine1().equals("") && !address.getLine1().equals("null"))
            formattedAddress.append(address.getLine1()).append("\n");
        if (address.getLine2() != null && !address.getLine2().equals("") && !address.getLine2().equals("null"))
            formattedAddress.append(address.getLine2()).append("\n");
        if (address.getState() != null && !address.getState().equals("") && !address.getState().equals("null"))
            formattedAddress.append(address.getState()).append("\n");

        return formattedAddress + "";
    }
    //call back request from the user
    public void showCallBackDialog(){
        User user = UserSingleton.getInstance().getUser();
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_request_call_back);
        dialog.setCanceledOnTouchOutside(false);

        /*FAQ Text*/
        if(user.getLangKey().equals("en")) {
            setupEnglishHelpText(dialog.findViewById(R.id.textlink));
        } else {
            setupFrenchHelpText(dialog.findViewById(R.id.textlink));
        }

        // The adapter starts with PinChef reasons, which the else branch replaces with customer
        // reasons.
        StringSpinnerAdapter adapter = new StringSpinnerAdapter(this, getPinchefReasons());
        /*check user type*/
        if(user.getProducerProfile() != null){
            /*display and manage PinChef reasons*/
            BSpinner pinSpinner = dialog.findViewById(R.id.sptype);
            pinSpinner.setAdapter(adapter);
            EditText textPhone = dialog.findViewById(R.id.etxtphone);
            textPhone.setText(user.getProducerProfile().getContactNumber()+"");
            RadioButton button = dialog.findViewById(R.id.rbpinchef);
            button.setChecked(true);
        }
        else{
            /*display and manage Pinstar customer Reasons*/
            adapter.setItems(getPinstarReasons());
            adapter.notifyDataSetChanged();
            if(user.getContactNumber() != null)
                ((EditText)dialog.findViewById(R.id.etxtphone)).setText(user.getContactNumber()+"");
            BSpinner pinSpinner = (BSpinner)dialog.findViewById(R.id.sptype);
            pinSpinner.setAdapter(adapter);
            RadioButton button = dialog.findViewById(R.id.rbcustomer);
            button.setChecked(true);
        }
        //change reasons on radio button
        dialog.findViewById(R.id.rbpinchef).setOnClickListener(view -> {
            adapter.setItems(getPinchefReasons());
            adapter.notifyDataSetChanged();
        });
        dialog.findViewById(R.id.rbcustomer).setOnClickListener(view -> {
            adapter.setItems(getPinstarReasons());
            adapter.notifyDataSetChanged();
        });
        dialog.findViewById(R.id.rbidontknow).setOnClickListener(view -> {
            adapter.setItems(getUnknownReasons());
            adapter.notifyDataSetChanged();
        });
        dialog.findViewById(R.id.btnclose).setOnClickListener(view -> dialog.dismiss());

        dialog.findViewById(R.id.btndone).setOnClickListener(view -> {
            StringBuilder result = new StringBuilder();
            result.append("I am a");
            if(((RadioButton)dialog.findViewById(R.id.rbpinchef)).isChecked()) {
                result.append(" PinChef.");
            }else if(((RadioButton)dialog.findViewById(R.id.rbcustomer)).isChecked()) {
                result.append(" Customer.");
            }else {
                result.append(" I don't know.");
            }
            result.append(" Please call me back on ").append(((EditText)dialog.findViewById(R.id.etxtphone))
                    .getText()).append(" reason is ").append(((BSpinner)dialog.findViewById(R.id.sptype)).getSelectedItem());
            UserRequest userRequest = new UserRequest(UserRequestType.CALL_BACK);
            userRequest.setContextReference(""+((EditText)dialog.findViewById(R.id.etxtphone)).getText());
            userRequest.setMessage(""+result);
            submitCallBackRequest(userRequest, dialog);
        });
        dialog.show();
    }
    /**
     * Submits the call-back request. 200 or 201 closes the dialog; any other code keeps it open
     * and shows the "Failure" header. An IOException offers finish or retry, a 401 opens sign-in,
     * and any other error only hides the progress.
     */
    private void submitCallBackRequest(UserRequest request, Dialog dialog){
        showProgress();
        BriveNoApplication application = BriveNoApplication.fromContext(this);
        final UserRequestService service =
                ApiClient.createRxService(this, UserRequestService.class);

        subscriptions.add(service.submitUserRequest(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(result -> {
                    hideProgress();
                    if(result.code() == 200 || result.code() == 201)
                        dialog.dismiss();
                    else {
                        DialogUtils.showError(QuotePayActivity.this, result.headers().get("Failure")).show();
                        return;
                    }

                    dialog.dismiss();
                }, error -> {
                    hideProgress();
                    if(error instanceof IOException)
                        DialogUtils.showNetworkError(QuotePayActivity.this, this::finish, () -> submitCallBackRequest(request, dialog)).show();
                    else if(isUnauthorized(error))
                        startSocialSignIn();
                }));
    }
    /**
     * Turns PinChef reason codes into readable text by replacing underscores with spaces and
     * lowercasing, so "LATE_ORDER" becomes "late order". A null anywhere along the chain gives an
     * empty array through the caught NullPointerException.
     */
    private String[] getPinchefReasons(){
        String[] array = new String[0];
        try {
            array = new String[UserSingleton.getInstance().getStaticTypes().getPinchefReasons().size()];

            for(int i = 0; i < UserSingleton.getInstance().getStaticTypes().getPinchefReasons().size(); i++) {
                array[i] = UserSingleton.getInstance().getStaticTypes().getPinchefReasons().get(i).replaceAll("_", " ").toLowerCase();
            }
        } catch (NullPointerException e) {
            array = new String[]{};
        }

        return array;
    }
    /**
     * Same conversion for the customer reason list, with the same empty-array result on a null.
     */
    private String[] getPinstarReasons(){
        String[] array = new String[0];
        try {
            array = new String[UserSingleton.getInstance().getStaticTypes().getPinstarReasons().size()];

            for(int i = 0; i < UserSingleton.getInstance().getStaticTypes().getPinstarReasons().size(); i++) {
                array[i] = UserSingleton.getInstance().getStaticTypes().getPinstarReasons().get(i).replaceAll("_", " ").toLowerCase();
            }
        } catch (NullPointerException e) {
            array = new String[]{};
        }

        return array;
    }
    private String[] getUnknownReasons(){
        String[] array = new String[0];
        try {
            array = new String[UserSingleton.getInstance().getStaticTypes().getUnknownReasons().size()];

            for(int i = 0; i < UserSingleton.getInstance().getStaticTypes().getUnknownReasons().size(); i++) {
                array[i] = UserSingleton.getInstance().getStaticTypes().getUnknownReasons().get(i).replaceAll("_", " ").toLowerCase();
            }
        } catch (NullPointerException e) {
            array = new String[]{};
        }

        return array;
    }
    /**
     * Builds the English help sentence with two clickable spans, one opening the videos screen and
     * one the FAQ page; LinkMovementMethod is what makes the spans respond to taps.
     */
    private void setupEnglishHelpText(TextView textView) {
        SpannableStringBuilder textBuilder = new SpannableStringBuilder("Most commonly asked questions are explained in our ");

        textBuilder.append("how to videos");
        ClickableSpan securityClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(QuotePayActivity.this, VideoActivity.class);
                QuotePayActivity.this.startActivity(myIntent);
            }
        };
        // The start is counted back from the current end, so the span covers exactly the text just
        // appended.
        textBuilder.setSpan(securityClickableSpan, textBuilder.length() - "how to videos".length(), textBuilder.length(), 0);

        textBuilder.append(" or");
        // The fixed index 64 is the 51-character lead sentence plus the 13 characters of "how to
        // videos", so black covers only " or"; editing either string shifts what it covers.
        textBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), 64, textBuilder.length(), 0);

        textBuilder.append(" Frequently Asked Questions");
        ClickableSpan foodSafetyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(StaticPagesActivity.newIntent(QuotePayActivity.this, StaticPagesActivity.PageType.FAQ));
            }
        };
        textBuilder.setSpan(foodSafetyClickableSpan, textBuilder.length() - " Frequently Asked Questions".length(), textBuilder.length(), 0);

        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(textBuilder, TextView.BufferType.SPANNABLE);
    }
    /**
     * French version of the same help text, with the same two links.
     */
    private void setupFrenchHelpText(TextView textView) {
        SpannableStringBuilder textBuilder = new SpannableStringBuilder("La plupart des questions fréquemment posées sont expliquées dans nos ");

        textBuilder.append("vidéos explicatives");
        ClickableSpan securityClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(QuotePayActivity.this, VideoActivity.class);
                QuotePayActivity.this.startActivity(myIntent);
            }
        };
        textBuilder.setSpan(securityClickableSpan, textBuilder.length() - "vidéos explicatives".length(), textBuilder.length(), 0);

        textBuilder.append(" ou");
        // Here 88 is the 69-character French lead plus the 19 characters of "vidéos explicatives",
        // so black again covers only the " ou" connector.
        textBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), 88, textBuilder.length(), 0);

        textBuilder.append(" dans la foire aux questions");
        ClickableSpan foodSafetyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(StaticPagesActivity.newIntent(QuotePayActivity.this, StaticPagesActivity.PageType.FAQ));
            }
        };
        // Counted back from the end like the first link, so it covers exactly the appended FAQ
        // text.
        textBuilder.setSpan(foodSafetyClickableSpan, textBuilder.length() - " dans la foire aux questions".length(), textBuilder.length(), 0);

        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(textBuilder, TextView.BufferType.SPANNABLE);
    }
}
