/*
 * Runs an order checkout screen. It takes a producer, a basket and a transport mode from the
 * intent extras and builds item rows, a menu listing strip, an address picker and delivery-type
 * radio buttons. Pricing, estimates and loading go to an OrderCheckoutController, which calls back
 * into this activity. Available quantities on the listings are reserved and released as items
 * change, and the adapter is refreshed each time. Payments return through activity results, a
 * scheme intent or Razorpay callbacks, and a server check comes before the collection code dialog
 * ends the screen with RESULT_OK.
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
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.oppwa.mobile.connect.exception.PaymentError;
import com.oppwa.mobile.connect.exception.PaymentException;
import com.oppwa.mobile.connect.provider.Connect;
import com.oppwa.mobile.connect.provider.Transaction;
import com.oppwa.mobile.connect.provider.TransactionType;
import com.oppwa.mobile.connect.service.ConnectService;
import com.oppwa.mobile.connect.service.IProviderBinder;
import com.payu.india.Payu.Payu;
import com.briveno.android.R;
import com.briveno.android.adapter.MenuListingAdapter;
import com.briveno.android.api.PaymentApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.ActivityMenuOrderBinding;
import com.briveno.android.databinding.OrderItemBinding;
import com.briveno.android.model.Address;
import com.briveno.android.model.ChefMenu;
import com.briveno.android.model.DiscountRedemption;
import com.briveno.android.model.Facets;
import com.briveno.android.model.MenuListingVM;
import com.briveno.android.model.PaymentType;
import com.briveno.android.model.TinyProducer;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.SubscriptionUtils;
import com.briveno.android.viewmodel.OrderItemViewModel;
import com.briveno.android.viewmodel.OrderCheckoutController;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Acts as the controller's menu callback and as the Razorpay result listener, so payment outcomes
 * from that checkout arrive in onPaymentSuccess and onPaymentError.
 */
public class OrderActivity extends AppCompatActivity implements OrderCheckoutController.MenuListCallback, PaymentResultWithDataListener {

    /**
     * Producer read from the "tinyProducer" extra; its delivery options, address and order info
     * drive most of the layout built in onCreate.
     */
    public TinyProducer producer;
    public String whenYouWant = "";
    /**
     * Holds the last list passed to showAddresses; its indices match the address row order and the
     * radio button ids.
     */
    public ArrayList<Address> addresses = new ArrayList<>();
    /**
     * Kept at the same positions as the controller's items, because addItem and changeItemQuantity
     * index it with viewModel.indexOfMenu.
     */
    public ArrayList<OrderItemViewModel> orderItems = new ArrayList<>();
    /**
     * Listings whose available quantities are adjusted locally by the reserve and release helpers
     * before they go back to the adapter.
     */
    public List<MenuListingVM> menuListings = new ArrayList<>();
    public ActivityMenuOrderBinding binding;
    /**
     * Taken from the default address whenever showAddresses runs.
     */
    public String phoneNumber = "";
    public OrderCheckoutController viewModel;
    /**
     * Tracks whether the item rows show their extra controls; expandcollapse flips it.
     */
    public boolean expanded;
    /**
     * Starts as the producer's first delivery option and is then replaced by whichever delivery or
     * collection button is selected.
     */
    public String deliveryType = "";
    /**
     * Defaults to an empty string so the "POSTAL" comparison in onCreate works even when no extras
     * arrive.
     */
    public String transport = "";
    /**
     * Set only while the payment service is connected, and reset to null on disconnect.
     */
    private IProviderBinder paymentBinder;
    private ProgressDialog progressDialog;
    /**
     * Set by the default address row or by a tap on an address radio button; delete confirmation
     * passes it to checkDeliveryZone.
     */
    private String selectedAddressId = "";
    /**
     * Items handed in by the previous screen; loadBasketItems turns them into rows, and
     * onMenusLoaded subtracts their quantities from the listings.
     */
    private ArrayList<ChefMenu> basket = new ArrayList<>();
    /**
     * Receives the binder for the service bound in onStart.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName,
                                       IBinder service) {

            // The binder must be cast before the provider can be configured.
            paymentBinder = (IProviderBinder) service;

            try {

                // Configures the provider for live mode; if this throws, the exception is
                // swallowed and the binder is left as it is.
                paymentBinder.initializeProvider(Connect.ProviderMode.LIVE);

            } catch (PaymentException ee) {
                // error in configuration
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {

            paymentBinder = null;

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preloads the Razorpay checkout before the layout is inflated, so a later payment can
        // open faster.
        Checkout.preload(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_menu_order);
        // The controller, the delivery type and the chef address are set up only when extras are
        // present.
        Bundle params = getIntent().getExtras();
        if (params != null) {
            String transport = params.getString("transport");
            this.transport = transport;
            // Cast directly to ArrayList<ChefMenu>, so the extra must have been stored as that
            // serializable list.
            basket = (ArrayList<ChefMenu>) params.getSerializable("basket");
            whenYouWant = params.getString("whenyouwant");
            producer = (TinyProducer) params.getSerializable("tinyProducer");
            // Passes this activity twice, as context and as the MenuListCallback that receives
            // onMenusLoaded.
            viewModel = new OrderCheckoutController(this, producer, basket, this);
            Payu.setInstance(this);
            // Uses the first entry of the producer's delivery options, so that list must not be
            // empty; the setup methods below may overwrite it.
            deliveryType = producer.getDeliveryOptions().get(0);
            binding.chefAddressView.setText(viewModel.formatAddressShort(producer.getAddress()));
            showOrderInfo();
        }
        // Bound after the controller is created so layout expressions see the instance set up
        // above.
        binding.setViewModel(viewModel);
        // The adapter is installed before the basket rows load, because onMenusLoaded and the
        // quantity methods cast it and call it.
        setupRecyclerView(binding.orderMenuList);
        binding.reviewScrollView.scrollTo(0, 0);
        // The direct scrollTo above runs before layout; this posted one repeats it after the first
        // layout pass.
        scrollToTop();
        loadBasketItems();
        // A "POSTAL" transport gets a single postal delivery type; any other value builds buttons
        // from the producer's delivery options.
        if (transport.equals("POSTAL")) {
            setupPostalDelivery();
        } else {
            setupDeliveryOptions();
        }
        // Each payment radio button looks for its own provider name in the controller's payment
        // types and shows that entry's message. The text turns black for AVAILABLE and takes a
        // different color for UNAVAILABLE and INTERMITTENT. For a matched name with any other
        // level, or no matching entry, the current text stays as it is.
        binding.peachradiobtn.setOnClickListener(v -> {
            for (PaymentType paymentType : viewModel.paymentTypes) {
                if (paymentType.getName().equals("PeachPay") && paymentType.getServiceLevel().equals("AVAILABLE")) {
                    binding.paymentProviderText.setText(paymentType.getMessage());
                    binding.paymentProviderText.setTextColor(Color.parseColor("#000000"));
                } else if (paymentType.getName().equals("PeachPay") && paymentType.getServiceLevel().equals("UNAVAILABLE")) {
                    binding.paymentProviderText.setText(paymentType.getMessage());
                    binding.paymentProviderText.setTextColor(Color.parseColor("#f9423e"));
                } else if (paymentType.getName().equals("PeachPay") && paymentType.getServiceLevel().equals("INTERMITTENT")) {
                    binding.paymentProviderText.setText(paymentType.getMessage());
                    binding.paymentProviderText.setTextColor(Color.parseColor("#FF713D"));
                }
            }
        });
        binding.payuRadiobtn.setOnClickListener(v -> {
            for (PaymentType paymentType : viewModel.paymentTypes) {
                if (paymentType.getName().equals("PayUBiz") && paymentType.getServiceLevel().equals("AVAILABLE")) {
                    binding.paymentProviderText.setText(paymentType.getMessage());
                    binding.paymentProviderText.setTextColor(Color.parseColor("#000000"));
                } else if (paymentType.getName().equals("PayUBiz") && paymentType.getServiceLevel().equals("UNAVAILABLE")) {
                    binding.paymentProviderText.setText(paymentType.getMessage());
                    binding.paymentProviderText.setTextColor(Color.parseColor("#f9423e"));
                } else if (paymentType.getName().equals("PayUBiz") && paymentType.getServiceLevel().equals("INTERMITTENT")) {
                    binding.paymentProviderText.setText(paymentType.getMessage());
                    binding.paymentProviderText.setTextColor(Color.parseColor("#FF713D"));
                }
            }
        });
        binding.paytmradiobtn.setOnClickListener(v -> {
            for (PaymentType paymentType : viewModel.paymentTypes) {
                if (paymentType.getName().equals("PayTm") && paymentType.getServiceLevel().equals("AVAILABLE")) {
                    binding.paymentProviderText.setText(paymentType.getMessage());
                    binding.paymentProviderText.setTextColor(Color.parseColor("#000000"));
                } else if (paymentType.getName().equals("PayTm") && paymentType.getServiceLevel().equals("UNAVAILABLE")) {
                    binding.paymentProviderText.setText(paymentType.getMessage());
                    binding.paymentProviderText.setTextColor(Color.parseColor("#f9423e"));
                } else if (paymentType.getName().equals("PayTm") && paymentType.getServiceLevel().equals("INTERMITTENT")) {
                    binding.paymentProviderText.setText(paymentType.getMessage());
                    binding.paymentProviderText.setTextColor(Color.parseColor("#FF713D"));
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The service is started as well as bound, and each onStart here is matched by the unbind
        // and stop in onStop.
        Intent service = new Intent(this, ConnectService.class);
        startService(service);
        bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unbinding must come before stopping; each onStop undoes the bind from the matching
        // onStart.
        unbindService(serviceConnection);
        stopService(new Intent(this, ConnectService.class));
    }

    /**
     * The fixed request codes are tested before the controller's codes, so a controller code equal
     * to one of them would be handled by the earlier branch. Every path ends at
     * hideProgressDialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Peach Payments checkout
        if (requestCode == 242) {
            handleCheckoutResult(resultCode, data);
        // PayU checkout
        } else if (requestCode == 100) {
            // A cancelled result only records an analytics event; a result without data, or with
            // any other code, is ignored.
            if (resultCode == RESULT_CANCELED) {
                logEvent("PAYU", "customer_cancelled");
            } else if (resultCode == RESULT_OK && data != null) {
                String result = data.getStringExtra(getString(R.string.cb_payu_response));
                String orderId = "";
                try {
                    // udf1 in the PayU response JSON carries the order id. If parsing fails,
                    // orderId stays empty and purchase analytics are skipped.
                    JSONObject orderPayload = new JSONObject(result);
                    orderId = orderPayload.getString("udf1");
                    viewModel.logPurchaseAnalytics();
                } catch (JSONException e) {
                    Log.e("Error in Order Activity", "Json Exception");
                    Crashlytics.log(Log.ERROR, "BriveNo", " message: " + e.getMessage());
                    logEvent("PAYU", "error_parsing_response");
                }
                // Runs even after a parse failure, so the dialog can show an empty code.
                showCollectionCode(orderId);
            }
        } else if (requestCode == viewModel.stripeRequestCode && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // Putting the literal first keeps the comparison from throwing when "status" is
                // missing.
                if ("SUCCESS".equals(bundle.getString("status"))) {
                    showCollectionCode(bundle.getString("collectionCode"));
                } else if ("CANCEL".equals(bundle.getString("status"))) {
                    Crashlytics.log(Log.WARN, "BriveNo", "Transaction with stripe Payment was cancelled by user");
                    logEvent("STRIPE", "customer_cancelled");
                } else if ("failure".equals(bundle.getString("status"))) {
                    DialogUtils.showError(this, "An issue occurred while processing your payment. Any amount deducted will be refunded within 5 working days.")
                            .show();
                }
            }
        } else if (requestCode == 201 && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == viewModel.couponRequestCode && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The amount comes back as a string and is parsed to a float; a missing or
                // non-numeric value would throw here.
                viewModel.applyDiscount((DiscountRedemption) bundle.getSerializable("coupon"), Float.parseFloat(bundle.getString("amount")));
            }
        } else if (requestCode == viewModel.addressRequestCode && resultCode == RESULT_OK) {
            // After an address is added, progress is shown and the list is reloaded. After
            // sign-in, the addresses reload whatever the result code was.
            viewModel.showProgress();
            viewModel.loadAddresses();
        } else if (requestCode == viewModel.signInRequestCode) {
            viewModel.loadAddresses();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
        hideProgressDialog();
    }

    /**
     * Handles the Peach checkout result codes. 100 carries a transaction and resource path, 101 is
     * logged as a customer cancel, and 102 carries a PaymentError that is shown and logged. Any
     * other code does nothing.
     */
    private void handleCheckoutResult(int resultCode, Intent data) {
        switch (resultCode) {
            case 100:
                Transaction transaction = data.getParcelableExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_TRANSACTION");
                String resourcePath = data.getStringExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_RESOURCE_PATH");
                // Only SYNC transactions are checked here; other types are not verified in this
                // method, and onNewIntent checks a resourcePath when an app-scheme intent arrives.
                if (transaction.getTransactionType() == TransactionType.SYNC) {
                    verifyPeachPayment(resourcePath);
                }
                break;
            case 101:
                Crashlytics.log(Log.WARN, "BriveNo", "Transaction with Peach Payment was cancelled by user");
                logEvent("PEACH_PAY", "customer_cancelled");
                break;
            case 102:
                PaymentError error = data.getParcelableExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_ERROR");
                String paymentErrorMessage = "There was an issue completing payment using Peach Payment. " + error.getErrorMessage();
                Crashlytics.log(Log.ERROR, "BriveNo", paymentErrorMessage + " Response: " + error.getErrorInfo());
                DialogUtils.showError(this, paymentErrorMessage).show();
                logEvent("PEACH_PAY", "payment_error");
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents with the com.briveno.app scheme, matched case-insensitively, trigger
        // verification. The resourcePath query value goes straight to the status check.
        if ("com.briveno.app".equalsIgnoreCase(intent.getScheme())) {
            verifyPeachPayment(intent.getData().getQueryParameter("resourcePath"));
        }
    }

    /**
     * Asks the server for the status of the Peach payment at resourcePath, on a background call
     * whose callbacks return on the main thread.
     */
    private void verifyPeachPayment(String resourcePath) {

        ApiClient.createPlainService(this, PaymentApi.class).getPeachPaymentStatus(resourcePath).enqueue(new Callback<Map<String, String>>() {
            @Override
            public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                Map<String, String> responseCode = response.body();
                // Success needs an HTTP success, a non-null body and a STATUS of exactly
                // "SUCCESS"; anything else counts as a failure.
                if (response.isSuccessful() && responseCode != null && responseCode.get("STATUS") != null && responseCode.get("STATUS").equals("SUCCESS")) {
                    showCollectionCode(responseCode.get("COLLECTION_CODE"));
                } else {
                    // The reason is the body's MESSAGE entry when there is a body, otherwise the
                    // HTTP status message.
                    DialogUtils.showError(OrderActivity.this, "There was an issue completing the payment.\n\nReason: " + (responseCode != null ? responseCode.get("MESSAGE") : response.message())).show();
                    logEvent("PEACH_PAY", "payment_error");
                }
            }

            @Override
            public void onFailure(Call<Map<String, String>> call, Throwable t) {
                DialogUtils.showError(OrderActivity.this, "There was an issue completing the payment. Please contact support for further help").show();
            }
        });
    }

    /**
     * Logs an Answers custom event named after the provider, with the outcome stored in the
     * "action" attribute.
     */
    private void logEvent(String eventName, String status) {
        CustomEvent event = new CustomEvent(eventName);
        event.putCustomAttribute("action", status);
        Answers.getInstance().logCustom(event);
    }

    @Override
    protected void onDestroy() {
        // Stops the controller's pending subscriptions so none of them call back into a destroyed
        // activity.
        SubscriptionUtils.unsubscribe(viewModel.subscriptions);
        if (viewModel.razorpayCheckout != null)
            viewModel.razorpayCheckout.onStop();
        super.onDestroy();
    }

    /**
     * Adds qty to an item that is already in the order. For a new item it adds a row and reserves
     * exactly one unit on the listing, whatever qty says. The size check runs before
     * addOrderItemView grows the list, so delivery estimates reload only when other items were
     * already there. For example, the first item added skips loadDeliveryEstimates and the second
     * one triggers it.
     */
    public void addItem(ChefMenu menu, String qty) {
        if (viewModel.containsMenu(menu.getId())) {
            orderItems.get(viewModel.indexOfMenu(menu.getId())).addToOrder(Integer.parseInt(qty), menu);
        } else {
            if (viewModel.items.size() >= 1) {
                addOrderItemView(menu, qty);
                viewModel.loadDeliveryEstimates();
                // A null or Integer.MAX_VALUE quantity means no reservation and no adapter
                // refresh.
                if (menu.getAvailableQuantity() != null && menu.getAvailableQuantity() != Integer.MAX_VALUE) {
                    reserveAvailableQuantity(menu.getId(), 1);
                    MenuListingAdapter adapter = (MenuListingAdapter) binding.orderMenuList.getAdapter();
                    adapter.setMenuListings(menuListings);
                    adapter.notifyDataSetChanged();
                }
            } else {
                addOrderItemView(menu, qty);
                if (menu.getAvailableQuantity() != null && menu.getAvailableQuantity() != Integer.MAX_VALUE) {
                    reserveAvailableQuantity(menu.getId(), 1);
                    MenuListingAdapter adapter = (MenuListingAdapter) binding.orderMenuList.getAdapter();
                    adapter.setMenuListings(menuListings);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Like addItem, but it sets the quantity rather than adding to it and never touches the
     * listings' available quantities.
     */
    public void changeItemQuantity(ChefMenu menu, String qty) {
        if (viewModel.containsMenu(menu.getId())) {
            orderItems.get(viewModel.indexOfMenu(menu.getId())).setQuantity(Integer.parseInt(qty));
        } else {
            if (viewModel.items.size() >= 1) {
                addOrderItemView(menu, qty);
                viewModel.loadDeliveryEstimates();
            } else {
                addOrderItemView(menu, qty);
            }
        }
    }

    /**
     * Registers the item with the controller first, then inflates and appends its row and the
     * matching OrderItemViewModel, so the views, orderItems and the controller's items grow
     * together. Any coupon is dropped because the basket has changed.
     */
    private void addOrderItemView(ChefMenu menu, String qty) {
        viewModel.addItem(menu, qty);
        OrderItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_order_item, null, false);
        OrderItemViewModel menuItem = new OrderItemViewModel(OrderActivity.this, menu, qty);
        itemBinding.setOrderItem(menuItem);
        binding.itemListView.addView(itemBinding.getRoot());
        orderItems.add(menuItem);
        viewModel.removeCoupon();
        // The row's status image deletes the item: it removes the view and the controller item,
        // reloads estimates and drops the coupon. The orderItems entry is left in place.
        itemBinding.statusImage.setOnClickListener(v -> {
            binding.itemListView.removeView(itemBinding.getRoot());
            viewModel.removeItem(menu);
            viewModel.loadDeliveryEstimates();
            viewModel.removeCoupon();
        });
    }

    /**
     * Finds the listing with menuId and lowers its available quantity by quantity. It returns that
     * listing's index, or 0 when none matches. For example, a listing at 5 with quantity 1 becomes
     * 4.
     */
    private int reserveAvailableQuantity(String menuId, int quantity) {

        int index = 0;

        for (MenuListingVM listing : menuListings) {
            if (menuId.equals(listing.getId())) {
                menuListings.get(index).setAvailableQuantity(listing.getAvailableQuantity() - quantity);
                return index;
            }
            index++;
        }
        return 0;
    }

    /**
     * Mirror of reserveAvailableQuantity: it raises the matching listing's available quantity by
     * quantity and returns its index, or 0 when none matches.
     */
    private int releaseAvailableQuantity(String menuId, int quantity) {

        int index = 0;

        for (MenuListingVM listing : menuListings) {
            if (menuId.equals(listing.getId())) {
                menuListings.get(index).setAvailableQuantity(listing.getAvailableQuantity() + quantity);
                return index;
            }
            index++;
        }
        return 0;
    }

    @Override
    public void onMenusLoaded(List<MenuListingVM> menuListings) {
        this.menuListings = menuListings;
        applyBasketToMenuListings();
        if (menuListings.size() > 0) {
            binding.menuListView.setVisibility(View.VISIBLE);
        } else {
            binding.menuListView.setVisibility(View.GONE);
        }
        MenuListingAdapter adapter = (MenuListingAdapter) binding.orderMenuList.getAdapter();
        adapter.setMenuListings(this.menuListings);
        adapter.notifyDataSetChanged();
    }

    /**
     * For each basket item, the matching listing's available quantity drops by the item's quantity
     * unless it is Integer.MAX_VALUE. For example, 5 available with 2 in the basket leaves 3. The
     * break sits inside the limited branch, so a match at Integer.MAX_VALUE keeps scanning.
     */
    private void applyBasketToMenuListings() {
        for (ChefMenu item : basket) {
            int index = 0;
            for (MenuListingVM listing : menuListings) {
                if (listing.getId().equals(item.getId())) {
                    if (listing.getAvailableQuantity() != Integer.MAX_VALUE) {
                        menuListings.get(index).setAvailableQuantity(listing.getAvailableQuantity() - item.getQty());
                        break;
                    }
                }
                index++;
            }
        }
    }

    private void setupRecyclerView(RecyclerView menuListView) {
        menuListView.setAdapter(new MenuListingAdapter(OrderActivity.this));
        // Horizontal, not reversed, so listings scroll sideways in adapter order.
        menuListView.setLayoutManager(new LinearLayoutManager(OrderActivity.this, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * qty is the new quantity sent to the controller, while quantity is the amount reserved on the
     * listing, so the two can differ.
     */
    public void addItemWithQuantity(ChefMenu menu, String qty, int quantity) {
        viewModel.updateQuantity(menu.getId(), qty);
        if (menu.getAvailableQuantity() != Integer.MAX_VALUE) {
            reserveAvailableQuantity(menu.getId(), quantity);
            MenuListingAdapter adapter = (MenuListingAdapter) binding.orderMenuList.getAdapter();
            adapter.setMenuListings(menuListings);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Releases Integer.parseInt(qty) units, so qty must be numeric. The same string is also the
     * new quantity given to the controller.
     */
    public void removeItem(ChefMenu menu, String qty) {
        viewModel.updateQuantity(menu.getId(), qty);
        if (menu.getAvailableQuantity() != Integer.MAX_VALUE) {
            releaseAvailableQuantity(menu.getId(), Integer.parseInt(qty));
            MenuListingAdapter adapter = (MenuListingAdapter) binding.orderMenuList.getAdapter();
            adapter.setMenuListings(menuListings);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns quantity units to the listing and refreshes the adapter. It skips a null or
     * Integer.MAX_VALUE quantity, the same way addItem does.
     */
    public void releaseQuantity(ChefMenu menu, int quantity) {
        if (menu.getAvailableQuantity() != null && menu.getAvailableQuantity() != Integer.MAX_VALUE) {
            releaseAvailableQuantity(menu.getId(), quantity);
            MenuListingAdapter adapter = (MenuListingAdapter) binding.orderMenuList.getAdapter();
            adapter.setMenuListings(menuListings);
            adapter.notifyDataSetChanged();
        }
    }

    public void showAddresses(ArrayList<Address> addresses) {

        this.addresses = addresses;
        LinearLayout addressView = (LinearLayout) findViewById(R.id.addressview);
        // The row views are rebuilt from scratch so that row i in the container always matches
        // addresses.get(i).
        addressView.removeAllViews();
        for (int i = 0; i < addresses.size(); i++) {
            LinearLayout itemRowView = (LinearLayout) getLayoutInflater().inflate(R.layout.view_address, null);
            TextView txtAddress = (TextView) itemRowView.findViewById(R.id.txtaddress);
            TextView delete = (TextView) itemRowView.findViewById(R.id.delete);
            txtAddress.setText(viewModel.formatAddressMultiline(addresses.get(i)));
            if (addresses.get(i).getAddressTag() != null) {
                ((TextView) itemRowView.findViewById(R.id.tittle)).setText(addresses.get(i).getAddressTag());
            } else {
                ((TextView) itemRowView.findViewById(R.id.tittle)).setText("Other");
            }
            final RadioButton rbAddressSelection = (RadioButton) itemRowView.findViewById(R.id.rbaddress_selection);
            // Row views get ids derived from their position so they can be found again later
            rbAddressSelection.setId(i);
            txtAddress.setId(100 + i);
            delete.setId(200 + i);
            // A default address becomes selected: it sets the diner location, phone number and
            // selected id, expands the row and refreshes charges. If several addresses are
            // defaults, the last one wins for these fields, but each of their radio buttons is
            // checked.
            if (addresses.get(i).getDefaultAddress()) {
                viewModel.dinerLocation = addresses.get(i).getLocation();
                phoneNumber = addresses.get(i).getPhoneNumber();
                rbAddressSelection.setChecked(true);
                txtAddress.setVisibility(View.VISIBLE);
                delete.setVisibility(View.VISIBLE);
                selectedAddressId = addresses.get(i).getId();
                viewModel.refreshCharges();
            } else {
                rbAddressSelection.setChecked(false);
                txtAddress.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
            }
            addressView.addView(itemRowView);
            // The tapped button's id is its row index. With three addresses, tapping the one with
            // id 1 unchecks rows 0 and 2, hides their views 100, 200, 102 and 202, and shows 101
            // and 201 in row 1. Estimates and charges are then reloaded for the new location.
            rbAddressSelection.setOnClickListener(v -> {
                LinearLayout address = (LinearLayout) findViewById(R.id.addressview);
                selectedAddressId = addresses.get(rbAddressSelection.getId()).getId();
                viewModel.dinerLocation = addresses.get(rbAddressSelection.getId()).getLocation();
                for (int i1 = 0; i1 < addresses.size(); i1++) {
                    if (i1 != v.getId()) {
                        View selectedAddressView = address.getChildAt(i1);
                        RadioButton rbAddressSelection1 = (RadioButton) selectedAddressView.findViewById(i1);
                        rbAddressSelection1.setChecked(false);
                        selectedAddressView.findViewById(100 + i1).setVisibility(View.GONE);
                        selectedAddressView.findViewById(200 + i1).setVisibility(View.GONE);
                    } else {
                        View selectedAddressView = address.getChildAt(i1);
                        selectedAddressView.findViewById(100 + i1).setVisibility(View.VISIBLE);
                        selectedAddressView.findViewById(200 + i1).setVisibility(View.VISIBLE);
                    }
                }
                viewModel.loadDeliveryEstimates();
                viewModel.refreshCharges();
            });
            // Yes on the confirmation passes the currently selected address id to
            // checkDeliveryZone, not necessarily the id of the row whose delete was tapped.
            delete.setOnClickListener(v -> DialogUtils.showYesNo(OrderActivity.this, null, getResources().getString(R.string.are_you_sure_you_want_to_delete),
                    getResources().getString(R.string.no),
                    getResources().getString(R.string.single_yes),
                    null,
                    () -> {
                        viewModel.checkDeliveryZone(selectedAddressId);
                    }).show());
        }
    }

    /**
     * Reads the checked state from the views, not from selectedAddressId, and returns an empty
     * string when no button is checked. It depends on rows and radio ids lining up with addresses,
     * as showAddresses lays them out.
     */
    public String getSelectedAddressId() {
        LinearLayout address = (LinearLayout) findViewById(R.id.addressview);
        String id = "";
        for (int i = 0; i < addresses.size(); i++) {
            View addressRow = address.getChildAt(i);
            RadioButton rbAddress = (RadioButton) addressRow.findViewById(i);
            if (rbAddress.isChecked()) {
                id = addresses.get(i).getId();
                break;
            }
        }
        return id;
    }

    private void scrollToTop() {
        // Posting to the view's queue defers the scroll until after pending layout.
        binding.reviewScrollView.post(() -> binding.reviewScrollView.scrollTo(0, 0));
    }

    @Override
    public void onBackPressed() {
        // Always returns RESULT_CANCELED. OrderStatus tells the caller whether an order with an id
        // exists, and only then is that orderId added.
        Intent intent = new Intent();
        if (viewModel.order != null && viewModel.order.getId() != null) {
            intent.putExtra("orderId", viewModel.order.getId());
            intent.putExtra("OrderStatus", true);
        } else {
            intent.putExtra("OrderStatus", false);
        }
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Shows the collection code in a dialog without a title, on a transparent background. Touches
     * outside it are ignored, and only the done button returns RESULT_OK with "setok" and closes
     * the screen.
     */
    public void showCollectionCode(String collectionCode) {

        final Dialog dialog = new Dialog(OrderActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_transaction);
        dialog.setCanceledOnTouchOutside(false);
        TextView txtcollectioncode = (TextView) dialog.findViewById(R.id.txtcollectioncode);
        txtcollectioncode.setText(collectionCode);
        Button btnok = (Button) dialog.findViewById(R.id.btndone);
        btnok.setOnClickListener(v -> {
            Intent output = new Intent();
            Bundle params = new Bundle();
            params.putString("setok", "ok");
            output.putExtras(params);
            setResult(RESULT_OK, output);
            finish();
            dialog.dismiss();
        });
        dialog.show();
    }

    public void expandcollapse(View view) {
        if (!this.expanded) {
            this.expanded = true;
            expandOrderItems();
            binding.txtexpandcollapse.setText(getResources().getString(R.string.close));
        } else {
            this.expanded = false;
            collapseOrderItems();
            binding.txtexpandcollapse.setText(getResources().getString(R.string.edit));
        }
    }

    /**
     * Each row's first child is a LinearLayout whose children 0 and 2 are shown; in the row's
     * second LinearLayout, child 2 is shown. This depends on the fixed child order of
     * view_order_item.
     */
    private void expandOrderItems() {

        for (int i = 0; i < binding.itemListView.getChildCount(); i++) {
            View child = binding.itemListView.getChildAt(i);
            LinearLayout linearLayout = (LinearLayout) ((LinearLayout) child).getChildAt(0);
            View childView = linearLayout.getChildAt(0);
            childView.setVisibility(View.VISIBLE);
            childView = linearLayout.getChildAt(2);
            childView.setVisibility(View.VISIBLE);
            linearLayout = (LinearLayout) ((LinearLayout) child).getChildAt(1);
            childView = linearLayout.getChildAt(2);
            childView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverses expandOrderItems. The second layout's child uses INVISIBLE rather than GONE, so it
     * keeps its space and the row width does not shift.
     */
    private void collapseOrderItems() {

        for (int i = 0; i < binding.itemListView.getChildCount(); i++) {
            View child = binding.itemListView.getChildAt(i);
            LinearLayout linearLayout = (LinearLayout) ((LinearLayout) child).getChildAt(0);
            View childView = linearLayout.getChildAt(0);
            childView.setVisibility(View.GONE);
            childView = linearLayout.getChildAt(2);
            childView.setVisibility(View.GONE);
            linearLayout = (LinearLayout) ((LinearLayout) child).getChildAt(1);
            childView = linearLayout.getChildAt(2);
            childView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Counts row views, including basket rows, and drops each row removed with its status image.
     */
    public int getOrderItemCount() {
        return binding.itemListView.getChildCount();
    }

    /**
     * Does nothing unless the field holds a dialog that is currently showing.
     */
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Postal orders offer only the first postal delivery facet from bootstrap data: one
     * preselected button whose code becomes deliveryType. Addresses, estimates and charges are
     * then loaded in that order.
     */
    private void setupPostalDelivery() {

        RadioGroup delivery_types = new RadioGroup(this);
        delivery_types.setOrientation(RadioGroup.HORIZONTAL);

        ArrayList<Facets> facets = BriveNoApplication.fromContext(this).getBootstrap().getRegionalMenuFacets().getPostalDeliveryTypes().getFacets();
        RadioButton radioButton = new RadioButton(this);
        radioButton.setText(facets.get(0).getDisplay() + "   ");
        radioButton.setPadding(5, 0, 0, 0);
        radioButton.setId(0);
        delivery_types.addView(radioButton);
        radioButton.setChecked(true);
        binding.deliveryTypesContainer.addView(delivery_types);
        deliveryType = facets.get(0).getCode();
        binding.deliveryAddressView.setVisibility(View.VISIBLE);
        binding.collectionAddressView.setVisibility(View.GONE);
        binding.deliveryDisclaimerView.setVisibility(View.GONE);
        binding.timeTitleText.setText("  " + getResources().getString(R.string.delivery_time));
        viewModel.loadAddresses();
        viewModel.loadDeliveryEstimates();
        viewModel.refreshCharges();
    }

    /**
     * Adds a button for every bootstrap facet that the producer offers, in facet order, with ids
     * 0, 1, 2 and so on. A DELIVERY or SELF_DELIVERY button is always checked and loads addresses.
     * Any other option is checked only when it is button 0. Example: with facets COLLECTION then
     * DELIVERY and both offered, COLLECTION is checked first as id 0, then DELIVERY id 1 takes
     * over the group, so deliveryType ends as DELIVERY.
     */
    private void setupDeliveryOptions() {

        RadioGroup delivery_types = new RadioGroup(this);
        delivery_types.setOrientation(RadioGroup.HORIZONTAL);
        int count = 0;

        ArrayList<Facets> facets;
        facets = BriveNoApplication.fromContext(this).getBootstrap().getRegionalMenuFacets().getAllDeliveryOptions().getFacets();
        for (Facets facet : facets) {
            for (String deliveryOption : producer.getDeliveryOptions()) {
                if (deliveryOption.equals(facet.getCode())) {
                    final RadioButton radioButton = new RadioButton(this);
                    // SELF_DELIVERY borrows the display text of the DELIVERY facet and skips the
                    // trailing spaces used for the other labels.
                    if (facet.getCode().equals("SELF_DELIVERY")) {
                        for (Facets detelieryFacet : facets) {
                            if (detelieryFacet.getCode().equals("DELIVERY")) {
                                radioButton.setText(detelieryFacet.getDisplay());
                            }
                        }
                    } else {
                        radioButton.setText(facet.getDisplay() + "   ");
                    }

                    radioButton.setPadding(5, 0, 0, 0);
                    radioButton.setId(count);
                    delivery_types.addView(radioButton);
                    final int count1 = count;
                    final Facets facets1 = facet;
                    final String delivery = deliveryOption;
                    if (facet.getCode().equals("DELIVERY") || facet.getCode().equals("SELF_DELIVERY")) {
                        viewModel.applyDeliveryMessages(facet.getCode());
                        radioButton.setChecked(true);
                        binding.deliveryAddressView.setVisibility(View.VISIBLE);
                        binding.collectionAddressView.setVisibility(View.GONE);
                        binding.timeTitleText.setText("  " + getResources().getString(R.string.delivery_time));
                        deliveryType = delivery;
                        viewModel.loadAddresses();
                    } else {
                        if (count1 == 0) {
                            radioButton.setChecked(true);
                            binding.deliveryAddressView.setVisibility(View.GONE);
                            binding.collectionAddressView.setVisibility(View.VISIBLE);
                            binding.timeTitleText.setText("  Collection Time");
                            deliveryType = delivery;
                            viewModel.loadDeliveryEstimates();
                            viewModel.refreshCharges();
                            viewModel.applyDeliveryMessages(facet.getCode());
                        }
                    }
                    // On tap, any checked code other than COLLECTION shows the address section and
                    // reloads addresses, while COLLECTION shows the collection address and reloads
                    // estimates. Both update deliveryType and charges.
                    radioButton.setOnClickListener(v -> {
                        if (radioButton.isChecked() && !facets1.getCode().equals("COLLECTION")) {
                            binding.deliveryAddressView.setVisibility(View.VISIBLE);
                            binding.collectionAddressView.setVisibility(View.GONE);
                            binding.timeTitleText.setText("  " + getResources().getString(R.string.delivery_time));
                            deliveryType = delivery;
                            viewModel.applyDeliveryMessages(facet.getCode());
                            viewModel.refreshCharges();
                            viewModel.loadAddresses();
                        } else if (radioButton.isChecked() && facets1.getCode().equals("COLLECTION")) {
                            binding.deliveryAddressView.setVisibility(View.GONE);
                            binding.collectionAddressView.setVisibility(View.VISIBLE);
                            binding.timeTitleText.setText("  " + getResources().getString(R.string.collection_time));
                            deliveryType = delivery;
                            viewModel.refreshCharges();
                            viewModel.applyDeliveryMessages(facet.getCode());
                            viewModel.loadDeliveryEstimates();
                        }
                    });
                    count++;
                }
            }
        }
        binding.deliveryTypesContainer.addView(delivery_types);
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        // Sends the Razorpay payment id, signature and order id to the server for capture.
        submitRazorpayPayment(paymentData.getPaymentId(), paymentData.getSignature(), paymentData.getOrderId());
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        // A null message, or one containing "cancelled" in any case, is logged as a customer
        // cancel with no dialog; any other message is shown as the reason.
        if (s != null && !s.toLowerCase().contains("cancelled")) {
            DialogUtils.showError(this, "An issue occurred while processing your payment. Any amount deducted will be refunded within 5 working days.\n\nReason: " + s)
                    .show();
            logEvent("RAZORPAY", "payment_error");
        } else {
            logEvent("RAZORPAY", "customer_cancelled");
        }
    }

    /**
     * Captures the Razorpay payment on the server against the controller's current order, so
     * viewModel.order must be set. Progress is hidden in both callbacks. A network failure shows
     * the payment id as a reference.
     */
    private void submitRazorpayPayment(String paymentId, String paymentSignature, String orderId) {
        viewModel.showProgress();
        ApiClient.createPlainService(this, PaymentApi.class).captureRazorPayPayment(paymentId, viewModel.order.getId(), paymentSignature, orderId).enqueue(new Callback<Map<String, String>>() {
            @Override
            public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                viewModel.hideProgress();
                Map<String, String> responseCode = response.body();
                if (response.isSuccessful() && responseCode != null && responseCode.get("STATUS") != null && responseCode.get("STATUS").equals("SUCCESS")) {
                    showCollectionCode(responseCode.get("COLLECTION_CODE"));
                } else {
                    DialogUtils.showError(OrderActivity.this, "An issue occurred while processing your payment. Any amount deducted will be refunded within 5 working days.\n\nReason: " + (responseCode != null ? responseCode.get("MESSAGE") : response.message())).show();
                    logEvent("RAZORPAY", "payment_error");
                }
            }

            @Override
            public void onFailure(Call<Map<String, String>> call, Throwable t) {
                viewModel.hideProgress();
                DialogUtils.showError(OrderActivity.this, "There was an issue completing the payment. Please contact support for further help. \n Payment Reference: " + paymentId).show();
                logEvent("RAZORPAY", "network_failure");
            }
        });
    }

    @Override
    protected void onPause() {
        // Hides the controller's progress so it does not outlive the visible screen.
        if (viewModel.progressDialog != null) viewModel.hideProgress();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Adds one row per string in the order info list, then one per string in the postal order info
     * list. The section is made visible only when at least one list is non-empty; otherwise its
     * layout visibility is left unchanged.
     */
    private void showOrderInfo() {
        if (producer.getOrderInfo() != null) {
            for (String item : producer.getOrderInfo()) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View orderInfoRow = inflater.inflate(R.layout.view_orderinfo, null);
                TextView text = (TextView) orderInfoRow.findViewById(R.id.txt_info);
                text.setText(item);
                binding.orderInfoView.addView(orderInfoRow);
            }
        }
        if (producer.getPostalOrderInfo() != null) {
            for (String item : producer.getPostalOrderInfo()) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View orderInfoRow = inflater.inflate(R.layout.view_orderinfo, null);
                TextView text = (TextView) orderInfoRow.findViewById(R.id.txt_info);
                text.setText(item);
                binding.orderInfoView.addView(orderInfoRow);
            }
        }
        if ((producer.getOrderInfo() != null && producer.getOrderInfo().size() > 0) || (producer.getPostalOrderInfo() != null && producer.getPostalOrderInfo().size() > 0)) {
            binding.orderInfoView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied first and the Calligraphy wrapper goes outside it, so both affect
        // the base context.
        Context localeContext = LocaleUtils.applyDeviceLocale(newBase);
        super.attachBaseContext(CalligraphyContextWrapper.wrap(localeContext));
    }

    /**
     * Builds rows for the incoming basket the same way addOrderItemView does, but without calling
     * the controller's addItem for each item; addMenuItems runs once after every row exists.
     */
    private void loadBasketItems() {
        for (ChefMenu item : basket) {
            OrderItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_order_item, null, false);
            // Basket quantities are numbers, so they are turned into the string form the item view
            // model takes.
            OrderItemViewModel menuItem = new OrderItemViewModel(OrderActivity.this, item, item.getQty() + "");
            itemBinding.setOrderItem(menuItem);
            binding.itemListView.addView(itemBinding.getRoot());
            orderItems.add(menuItem);
            viewModel.removeCoupon();
            itemBinding.statusImage.setOnClickListener(v -> {
                binding.itemListView.removeView(itemBinding.getRoot());
                viewModel.removeItem(item);
                viewModel.loadDeliveryEstimates();
                viewModel.removeCoupon();
            });
        }
        viewModel.addMenuItems();
    }
}
