/*
 * Drives the order checkout screen: it keeps the basket of menu items and fetches recommended
 * menus, enabled payment providers, delivery estimates, saved addresses and a charge breakdown,
 * which it draws as rows. Basket changes flow through refreshTotals into refreshCharges, whose row
 * builders set subtotal, grandTotal, discountLayout and grandTotalView. applyDiscount and
 * removeCoupon read those fields, so they work only after a breakdown has been drawn. Placing an
 * order validates the screen, posts an order request, then passes the created order to the payment
 * SDK whose radio button is checked. Nearly every method casts the context to OrderActivity.
 */
package com.briveno.android.viewmodel;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.PurchaseEvent;
import com.crashlytics.android.answers.StartCheckoutEvent;
import com.google.gson.JsonObject;
import com.oppwa.mobile.connect.checkout.dialog.CheckoutActivity;
import com.oppwa.mobile.connect.checkout.meta.CheckoutSecurityPolicyMode;
import com.oppwa.mobile.connect.checkout.meta.CheckoutSettings;
import com.oppwa.mobile.connect.checkout.meta.CheckoutSkipCVVMode;
import com.oppwa.mobile.connect.checkout.meta.CheckoutStorePaymentDetailsMode;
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
import com.briveno.android.api.AddressApi;
import com.briveno.android.api.AuthResponseParser;
import com.briveno.android.api.BootstrapApi;
import com.briveno.android.api.DeliveryChargeApi;
import com.briveno.android.api.PaymentApi;
import com.briveno.android.api.UserRequestService;
import com.briveno.android.addresslocation.AddNewAddressActivity;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.enums.UserRequestType;
import com.briveno.android.model.Address;
import com.briveno.android.model.ChefMenu;
import com.briveno.android.model.DeliveryEstimatesRequestDTO;
import com.briveno.android.model.DiscountRedemption;
import com.briveno.android.model.Item;
import com.briveno.android.model.Items;
import com.briveno.android.model.LocalChargeBreakDownDto;
import com.briveno.android.model.LocalChargeBreakdown;
import com.briveno.android.model.Location;
import com.briveno.android.model.MenuInfo;
import com.briveno.android.model.MenuListingVM;
import com.briveno.android.model.Order;
import com.briveno.android.model.OrderRequestDTO;
import com.briveno.android.model.PaymentCard;
import com.briveno.android.model.PaymentType;
import com.briveno.android.model.PeachPaymentCheckoutVM;
import com.briveno.android.model.RegionalConfig;
import com.briveno.android.model.TinyProducer;
import com.briveno.android.model.User;
import com.briveno.android.model.UserRequest;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.model.regionalMenuFacets;
import com.briveno.android.signinandlogin.SocialSignInActivity;
import com.briveno.android.stripe.StripePaymentActivity;
import com.briveno.android.ui.BSpinner;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.view.CouponLoyaltyActivity;
import com.briveno.android.view.OrderActivity;
import com.briveno.android.view.StaticPagesActivity;
import com.briveno.android.view.VideoActivity;
import com.razorpay.Checkout;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import okhttp3.Headers;

import org.joda.money.Money;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONObject;

import retrofit2.Call;
import com.briveno.android.util.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Serves as the Paytm transaction callback, passed to startPaymentTransaction in payWithPaytm. It
 * is also the PayU one-tap listener, registered statically in the constructor so the PayU screens
 * can read, save and delete stored card hashes through the methods near the end of the class.
 */
public class OrderCheckoutController implements PaytmPaymentTransactionCallback, OneClickPaymentListener {
    /**
     * Provider list from the last successful loadPaymentTypes response; it stays null until that
     * response arrives.
     */
    public ArrayList<PaymentType> paymentTypes;
    /**
     * Narrative texts gathered from the charge rows during one refreshCharges pass. The list is
     * cleared at the start of each pass, and only its first entry is shown in the offer text.
     */
    private ArrayList<String> narratives = new ArrayList<>();
    /**
     * Replaced wholesale by each successful loadAddresses response.
     */
    private ArrayList<Address> addresses = new ArrayList<Address>();
    /**
     * Menus handed in by the caller. The first one's id seeds loadMenus and is sent to the coupon
     * screen, so the coupon paths need at least one entry here.
     */
    private ArrayList<ChefMenu> menus;
    private TinyProducer producer;
    private MenuListCallback menuListener;
    /**
     * The basket, with one Item per menu id as added by addItem or addMenuItems. Its order drives
     * getMenuIds, buildItemsList and the positional removal in removeItem.
     */
    public List<Item> items = new ArrayList<>();
    /**
     * Parsed from the delivery estimate; buildOrderRequest refuses to build a request while this
     * or deliveryTime is still null.
     */
    private DateTime collectionTime;
    public Order order;
    /**
     * Pattern handed to Money.formattedAmount for every displayed amount; it stays null when the
     * bootstrap has no regional config.
     */
    private String priceFormat;
    /**
     * Non-null exactly while a coupon is applied. It blocks reopening the coupon screen, goes into
     * the order request, and makes refreshCharges reapply the coupon after rebuilding the rows.
     */
    private DiscountRedemption discountRedemption = null;
    public ObservableField<String> couponText;
    private String currencySymbol;
    public ObservableInt deliveryVisibility;
    private RegionalConfig regionalConfig;
    public regionalMenuFacets regionalMenuFacets;
    private LinearLayout discountLayout;
    private TextView grandTotalView;
    /**
     * Amount of the server's "Discount" charge row, captured in addChargeRow; under SUBTOTAL scope
     * the coupon can take at most subtotal minus this.
     */
    private float discountAmount = 0;
    /**
     * Coupon amount actually subtracted from grandTotal in the displayed total; it is reset to 0
     * by removeCoupon.
     */
    private float appliedDiscount = 0;
    /**
     * Amount of the server's TOTAL row from the latest breakdown, before any coupon.
     */
    private float grandTotal = 0;
    /**
     * Coupon value last passed to applyDiscount, kept so refreshCharges can reapply it after the
     * rows are rebuilt.
     */
    private float discountValue = 0;
    /**
     * Amount of the server's SUBTOTAL row from the latest breakdown.
     */
    private float subtotal;
    /**
     * The producer's own location, set in the constructor. It is used as the producer side of
     * delivery estimates and as the search point for addresses.
     */
    private Location deliveryLocation;
    /**
     * Built by initLocation from the app-wide origin coordinates, or from the producer's location
     * when the origin is unset.
     */
    public Location dinerLocation = null;
    public ObservableField<String> producerName;
    public ObservableField<String> itemsTotal;
    public ObservableField<String> handlingFeeField;
    public ObservableField<String> tipAmount;
    public ObservableField<String> taxAmountField;
    public ObservableField<String> deliveryFeeField;
    public ObservableField<String> addButtonText;
    private ObservableField<String> notes;
    public ObservableField<String> deliveryTimeText;
    public ObservableField<String> contactText;
    public ObservableField<String> addMoreText;
    public ObservableField<String> currencySymbolField;
    public ObservableBoolean showOrderButton;
    public ObservableBoolean showSignInHint;
    public ObservableInt chargesVisibility;
    public ObservableInt emptyVisibility;
    public ObservableInt stripeVisibility;
    public ObservableInt discountVisibility;
    public ObservableInt paytmVisibility;
    public ObservableInt peachVisibility;
    public ObservableInt razorpayVisibility;
    public ObservableInt payuVisibility;
    /**
     * Shared by showProgress and hideProgress; refreshCharges uses its own local dialog instead.
     */
    public ProgressDialog progressDialog;
    /**
     * Request codes passed to startActivityForResult for the Stripe, coupon, sign-in and address
     * screens. The Peach and PayU launches use the literal codes 242 and 100 instead.
     */
    public int stripeRequestCode=1986;
    public int couponRequestCode = 2001;
    public int signInRequestCode = 4001;
    public int addressRequestCode = 6001;
    /**
     * Replaced by a new instance in initFields, so bindings must read this field after the
     * constructor has returned.
     */
    public ObservableInt ownerVisibility = new ObservableInt(View.VISIBLE);
    private PaymentApi api;
    /**
     * A new Checkout is created on every payWithRazorpay call and kept here for the duration of
     * that payment attempt.
     */
    public Checkout razorpayCheckout = null;
    /**
     * Estimated delivery time from the last available estimate. Once set, it replaces the
     * activity's whenYouWant in the charge breakdown request.
     */
    private DateTime deliveryTime = null;
    /**
     * Generated lazily once per controller and reused by every buildOrderRequest. A retried or
     * rebuilt order request therefore carries the same id.
     */
    private String requestId = null;
    /**
     * Stores the inputs, then reads regional settings from the bootstrap. It creates the
     * subscription container before loadMenus and loadPaymentTypes add to it, and runs initFields
     * before any request callback can touch the observable fields.
     */
    public OrderCheckoutController(Context context, TinyProducer producer, ArrayList<ChefMenu> menus, MenuListCallback menuListener) {
        deliveryLocation = producer.getAddress().getLocation();
        this.context = context;
        this.producer = producer;
        this.menus = menus;
        this.menuListener = menuListener;
        // When the bootstrap or its regional config is missing, priceFormat, currencySymbol,
        // currencySymbolField and regionalConfig all stay null, and later code that dereferences
        // regionalConfig depends on it being present.
        if (BriveNoApplication.fromContext(context).getBootstrap()!=null && BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig()!=null){
        regionalConfig = BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig();
        regionalMenuFacets =BriveNoApplication.fromContext(context).getBootstrap().getRegionalMenuFacets();
        priceFormat = regionalConfig.getPriceFormat();
        currencySymbolField = new ObservableField<>(regionalConfig.getCurrencySymbol());
        currencySymbol = regionalConfig.getCurrencySymbol();}
        // Must exist before the init calls below, because loadMenus and loadPaymentTypes add their
        // subscriptions to it straight away.
        subscriptions = new CompositeSubscription();

        api = ApiClient.createPlainService(context, PaymentApi.class);
        // Static registration: the PayU one-tap handler calls back into whichever controller
        // registered last.
        OnetapCallback.setOneTapCallback(this);

        // initLocation must run first so that dinerLocation is set before any estimate or charge
        // request reads it. initFields creates the observables that the payment-type callback
        // later sets.
        initLocation();
        initFields();
        loadMenus();
        loadPaymentTypes();

    }

    /**
     * True only for a Retrofit HttpException with status 401. I/O errors and every other status
     * return false.
     */
    private static boolean isUnauthorized(Throwable t) {
        return t instanceof HttpException
                && ((HttpException) t).code() == HttpURLConnection.HTTP_UNAUTHORIZED;
    }

    private Context context;

    /**
     * The origin coordinates count as unset only when both print as "0.0". For example, lat 0.0
     * with lng 12.5 still uses the origin, while 0.0 and 0.0 falls back to the producer's
     * coordinates.
     */
    private void initLocation() {
        dinerLocation = new Location();
        if(BriveNoApplication.originLat.toString().equals("0.0") && BriveNoApplication.originLng.toString().equals("0.0")){
            dinerLocation.setLat(producer.getAddress().getLocation().getLat());
            dinerLocation.setLon(producer.getAddress().getLocation().getLon());
        }
        else {
            dinerLocation.setLat(BriveNoApplication.originLat);
            dinerLocation.setLon(BriveNoApplication.originLng);
        }
    }


    /**
     * Sets every observable to its initial value. The payment rows start hidden, and the amounts
     * start as "0" until a breakdown arrives.
     */
    private void initFields() {

      // Hides owner-only controls when the signed-in user is this producer. It needs a signed-in
      // user with a non-null id.
      if(UserSingleton.getInstance().getUser().getId().equals(producer.getProducerId())){
        ownerVisibility = new ObservableInt(View.INVISIBLE);
    }
    else
    {
        ownerVisibility = new ObservableInt(View.VISIBLE);
    }

        // All providers start hidden; loadPaymentTypes reveals only those the server marks as
        // enabled.
        peachVisibility = new ObservableInt(View.GONE);
        paytmVisibility = new ObservableInt(View.GONE);
        stripeVisibility = new ObservableInt(View.GONE);
        payuVisibility = new ObservableInt(View.GONE);
        razorpayVisibility = new ObservableInt(View.GONE);
        discountVisibility = new ObservableInt(View.VISIBLE);
        deliveryVisibility = new ObservableInt(View.VISIBLE);
        deliveryFeeField = new ObservableField<>("0");
        showOrderButton = new ObservableBoolean(true);
        showSignInHint = new ObservableBoolean(false);
        producerName = new ObservableField<>(producer.getName());
        itemsTotal = new ObservableField<>("0");
        handlingFeeField = new ObservableField<>("0");
        tipAmount = new ObservableField<>("0");
        taxAmountField = new ObservableField<>("0");
        addButtonText = new ObservableField<>("Add");
        notes = new ObservableField<>("");
        couponText = new ObservableField<>("");
        contactText = new ObservableField<>("");
        deliveryTimeText = new ObservableField<>("");
        chargesVisibility = new ObservableInt(View.GONE);
        emptyVisibility = new ObservableInt(View.INVISIBLE);
        addMoreText = new ObservableField<>("Add more items from " + producer.getName());
    }



    /**
     * Signature matches a TextWatcher onTextChanged so data binding can call it; the three int
     * arguments are ignored. The stored notes go into the order request.
     */
    public void onNotesChanged(CharSequence charSequence, int i, int i1, int i2) {
        OrderCheckoutController.this.notes.set(charSequence.toString());
    }

    /**
     * Collects the Rx subscriptions started by this controller so they can be unsubscribed
     * together.
     */
    public CompositeSubscription subscriptions;

    /**
     * Only the first menu's id is sent as the recommendation seed; with no menus the list is
     * empty. POSTAL transport sends no whenYouWant value. Either network error offers a retry or
     * closes the task.
     */
    private void loadMenus() {
        final BriveNoApplication application = BriveNoApplication.fromContext(context);
        // Each Rx call here follows the same pattern: the request subscribes on the application
        // scheduler, and results are observed on the Android main thread so the UI can be updated.
        BootstrapApi service = ApiClient.createRxService(context, BootstrapApi.class);
        List<String> menuId = new ArrayList<>();
        if(menus!=null && menus.size() > 0) {
            menuId.add(menus.get(0).getId());
        }
        // A null transport takes the else branch, which sends the activity's whenYouWant. The zone
        // argument is the Joda zone id of the device's default time zone, turned into text by
        // concatenation.
        if(((OrderActivity)context).transport != null && ((OrderActivity)context).transport.equals("POSTAL")){
            subscriptions.add(service.getRecommendedMenus(
                    menuId,producer.getAddress().getLocation().getLon(),producer.getAddress().getLocation().getLat(),"" + DateTimeZone.forTimeZone(TimeZone.getDefault()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(application.getScheduler())
                    .subscribe(menuListingVMs -> {
                        if (menuListener != null) menuListener.onMenusLoaded(menuListingVMs);

                    }, throwable -> DialogUtils.showNetworkError(
                            context,
                            ((OrderActivity)context)::finishAffinity,
                            () -> loadMenus()
                    ).show()));
        }
        else {
            subscriptions.add(service.getRecommendedMenusAt(
                    menuId,producer.getAddress().getLocation().getLon(),producer.getAddress().getLocation().getLat(),"" + DateTimeZone.forTimeZone(TimeZone.getDefault()), ((OrderActivity)context).whenYouWant)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(application.getScheduler())
                    .subscribe(menuListingVMs -> {
                        if (menuListener != null) menuListener.onMenusLoaded(menuListingVMs);

                    }, throwable -> DialogUtils.showNetworkError(
                            context,
                            ((OrderActivity)context)::finishAffinity,
                            () -> loadMenus()
                    ).show()));
        }

    }

    /**
     * Appends a new entry even when the menu is already in the basket; containsMenu and
     * updateQuantity cover existing entries. The quantity text must parse as an int, otherwise
     * parseInt throws.
     */
    public void addItem(ChefMenu menu, String quantity) {
        Item item = new Item();
        MenuInfo menuInfo = new MenuInfo();
        menuInfo.setId(menu.getId());
        // Builds a "CURRENCY amount" string from the sale price's currency and the unit price's
        // amount, the format Money.parse expects in refreshTotals and in the analytics code.
        menuInfo.setSalePrice(menu.getSalePrice().getCurrency() + " " + menu.getUnitPrice().getAmount());
        menuInfo.setAvailableIn(menu.getDisplayAvailableIn().getAvailableInMinutes());
        item.setMenuInfo(menuInfo);
        item.setQuantity(Integer.parseInt(quantity));
        items.add(item);
        refreshTotals();
    }

    /**
     * Adds every constructor menu with its own quantity, then refreshes once after the loop rather
     * than once per item.
     */
    public void addMenuItems() {
        for (ChefMenu menu: menus
             ) {
            Item item = new Item();
            MenuInfo menuInfo = new MenuInfo();
            menuInfo.setId(menu.getId());
            menuInfo.setSalePrice(menu.getSalePrice().getCurrency() + " " + menu.getUnitPrice().getAmount());
            menuInfo.setAvailableIn(menu.getDisplayAvailableIn().getAvailableInMinutes());
            item.setMenuInfo(menuInfo);
            item.setQuantity(menu.getQty());
            items.add(item);
        }
        refreshTotals();
    }

    /**
     * Sums each item's price in whole major units times its quantity. For example, "USD 12.75" × 2
     * adds 12 × 2 = 24, because getAmountMajorInt drops the fraction. A non-empty basket then
     * fetches a fresh breakdown from the server.
     */
    private void refreshTotals() {
        if(items.size()>0) {
            int total = 0;
            for (Item item : items) {
                // Money.parse throws on a price string that is not in "CODE amount" form.
                int menuPrice = Money.parse(item.getMenuInfo().getSalePrice()).getAmountMajorInt();
                total += menuPrice * item.getQuantity();
            }
            itemsTotal.set("" + total);
            refreshCharges();
        }
        else{
            // An empty basket skips the server call and clears every breakdown row, so
            // grandTotalView and discountLayout keep pointing at views that are no longer on
            // screen.
            itemsTotal.set("0");
            ((OrderActivity)context).binding.chargeBreakdownContainer.removeAllViews();
        }
    }


    /**
     * Sets the quantity on every entry with this menu id. With no match, only the totals are
     * refreshed.
     */
    public void updateQuantity(String menuId, String quantity) {
        for (Item item : items) {
            if (item.getMenuInfo().getId().equals(menuId)) {
                item.setQuantity(Integer.parseInt(quantity));
            }
        }
        refreshTotals();
    }

    public boolean containsMenu(String menuId) {
        for (Item item : items) {
            if (item.getMenuInfo().getId().equals(menuId)) return true;
        }
        return false;
    }

    /**
     * Removes only the first entry with the menu's id. Its quantity is released to the activity
     * before removal, while it can still be read. The same position is then dropped from the
     * activity's orderItems, which keeps the two lists aligned by index.
     */
    public void removeItem(ChefMenu menu) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getMenuInfo().getId().equals(menu.getId())) {
                ((OrderActivity)context).releaseQuantity(menu, items.get(i).getQuantity());
                items.remove(i);
                refreshTotals();
                ((OrderActivity)context).orderItems.remove(i);
                break;
            }
        }
    }

    /**
     * Returns the position of the first entry with this id, or 0 when none matches, which is the
     * same value as a match at the head of the list.
     */
    public int indexOfMenu(String menuId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getMenuInfo().getId().equals(menuId)) return i;
        }
        return 0;
    }

    /**
     * Shows grandTotal minus the applied coupon through priceFormat. It needs grandTotalView,
     * which addTotalRow creates.
     */
    private void updateTotalDisplay() {
        grandTotalView.setText(com.briveno.android.model.Money.formattedAmount(priceFormat,"" + (grandTotal - appliedDiscount)));
    }

    /**
     * Opens the coupon screen only while no coupon is applied. For SUBTOTAL discount scope the
     * subtotal is sent as "total" text; otherwise the grand total text as currently displayed is
     * sent.
     */
    public void onCouponClick(View v) {
        if (discountRedemption == null) {
            Intent intent = new Intent(context, CouponLoyaltyActivity.class);
            // menus must be non-empty here, because its first id is read without a check.
            intent.putExtra("menu_id", menus.get(0).getId());
            intent.putExtra("deliveryType",((OrderActivity)context).deliveryType);
            if((regionalConfig!=null)&& (regionalConfig.getDiscountScope()).equals("SUBTOTAL")){
                intent.putExtra("total","" + subtotal);
            }
            else {
                // Outside SUBTOTAL scope, the value sent is the total view's text as formatted,
                // not the raw float.
                intent.putExtra("total", grandTotalView.getText().toString());
            }
            ((OrderActivity)context).startActivityForResult(intent, couponRequestCode);}

    }

    /**
     * Applies a coupon to the displayed total and caps it by scope. Under SUBTOTAL scope, with
     * subtotal 100, a Discount row of 10 and a coupon of 30, the 90 left exceeds 30, so 30 is
     * applied; a coupon of 95 is cut to 90. Otherwise, with grandTotal 50 and a coupon of 60, the
     * order is marked free and 50 is applied.
     */
    public void applyDiscount(DiscountRedemption discountRedemption,float discountValue) {
        this.discountValue = discountValue;
        this.discountRedemption = discountRedemption;
        if((regionalConfig!=null)&& (regionalConfig.getDiscountScope()).equals("SUBTOTAL"))
        {
            discountVisibility.set(View.VISIBLE);
        ((OrderActivity)context).binding.statusTextView.setText("BUY");
       // The cap is the subtotal left after the server's Discount row. A coupon equal to that
       // remainder takes the else branch and is applied as the full remainder.
       if((subtotal-discountAmount)>discountValue) {
           appliedDiscount = discountValue;
           ((TextView) discountLayout.findViewById(R.id.adddiscount)).setText("- "+currencySymbol+" "+ com.briveno.android.model.Money.formattedAmount(priceFormat,"" + discountValue));
           grandTotalView.setText(com.briveno.android.model.Money.formattedAmount(priceFormat,"" + (grandTotal - discountValue)));
       }
        else {
           appliedDiscount = subtotal-discountAmount;
           ((TextView) discountLayout.findViewById(R.id.adddiscount)).setText("- "+currencySymbol+" "+ com.briveno.android.model.Money.formattedAmount(priceFormat,"" + appliedDiscount));
           grandTotalView.setText(com.briveno.android.model.Money.formattedAmount(priceFormat,"" + (grandTotal - appliedDiscount)));
       }
        }
       else
      {
          // Outside SUBTOTAL scope, the cap is the server's grand total; a coupon equal to it also
          // counts as free.
          if (grandTotal > discountValue) {
              discountVisibility.set(View.VISIBLE);
              ((OrderActivity)context).binding.statusTextView.setText("BUY");
              appliedDiscount = discountValue;
              ((TextView) discountLayout.findViewById(R.id.adddiscount)).setText("- "+currencySymbol+" "+ com.briveno.android.model.Money.formattedAmount(priceFormat,"" + discountValue));
              grandTotalView.setText(com.briveno.android.model.Money.formattedAmount(priceFormat,"" + (grandTotal - discountValue)));
          } else {
              ((OrderActivity)context).binding.statusTextView.setText("It's FREE");
              // In the free case the discount row itself is hidden and the total view shows a bare
              // "0" without formatting.
              discountVisibility.set(View.GONE);
              appliedDiscount = grandTotal;
              ((TextView) discountLayout.findViewById(R.id.adddiscount)).setText("- "+currencySymbol+" "+com.briveno.android.model.Money.formattedAmount(priceFormat,"" + grandTotal));
              grandTotalView.setText("0");
          }
      }
        // In every branch, the remove control becomes visible once a coupon is applied.
        discountLayout.findViewById(R.id.removecoupon).setVisibility(View.VISIBLE);
    }

    /**
     * Binding target that consumes a click without acting on it.
     */
    public void onCouponNoop(View v) {
        // No-op
    }

    /**
     * Opens the add-address screen centred on the producer's location, passing the phone number
     * and delivery type. The new address comes back under addressRequestCode.
     */
    public void onAddAddress(View view) {
        Bundle bundle = new Bundle();
        bundle.putDouble("lat",(deliveryLocation.getLat()));
        bundle.putDouble("lon",(deliveryLocation.getLon()));
        bundle.putString("phone",((OrderActivity)context).phoneNumber);
        bundle.putString("page","ORDER");
        bundle.putString("deliveryType",((OrderActivity)context).deliveryType);
        Intent intent = new Intent(context, AddNewAddressActivity.class);
        intent.putExtras(bundle);
        ((OrderActivity)context).startActivityForResult(intent, addressRequestCode);
    }

    /**
     * Fetches addresses near the producer for the current delivery type. On success it stores and
     * shows them, then chains into loadDeliveryEstimates, so every address reload also refreshes
     * the estimate.
     */
    public void loadAddresses() {
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        AddressApi service = ApiClient.createRxService(context, AddressApi.class);
        subscriptions.add(service.getLocalAddresses(
                deliveryLocation.getLat(),
                deliveryLocation.getLon(),((OrderActivity)context).deliveryType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(addressList -> {
                    // Dismisses the progress shown by the caller, such as checkDeliveryZone,
                    // before loadDeliveryEstimates shows its own.
                    hideProgress();
                    addresses = addressList;
                    ((OrderActivity)context).showAddresses(addressList);
                    loadDeliveryEstimates();
                }, throwable -> {
                    hideProgress();
                    // A 401 opens sign-in for a result and keeps this screen. Any other error
                    // offers a retry of the whole address load, and cancelling it closes the task.
                    if (isUnauthorized(throwable)) {
                        startSignInForResult();
                    }else {
                        DialogUtils.showNetworkError(
                        context,
                        ((OrderActivity)context)::finishAffinity,
                        this::loadAddresses
                ).show();}
                }));
    }

    /**
     * Asks the server when the order could be delivered and collected, sending the chosen time,
     * both locations, the basket's menu ids and the device zone id. An unavailable estimate shows
     * the server's info text and closes the activity.
     */
    public void loadDeliveryEstimates() {
        showProgress();
        DeliveryEstimatesRequestDTO dto = new DeliveryEstimatesRequestDTO();
        dto.setWhenYouWantIt(((OrderActivity)context).whenYouWant);
        // The producer-side location goes in as the producer location and dinerLocation as the
        // diner side.
        dto.setHefLoc(deliveryLocation);
        dto.setDinerLoc(dinerLocation);
        dto.setMenuIds(getMenuIds());
        dto.setZoneId("" + DateTimeZone.forTimeZone(TimeZone.getDefault()));
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        DeliveryChargeApi service = ApiClient.createRxService(context, DeliveryChargeApi.class);
        subscriptions.add(service.getDeliveryEstimates(dto)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(estimate -> {
                    // Only an available estimate sets deliveryTime and collectionTime; without
                    // them, buildOrderRequest finishes the activity instead of ordering.
                    if(estimate.isAvailable()){
                    deliveryTime = DateTime.parse(estimate.getEstimatedDeliveryTime());
                    collectionTime = DateTime.parse(estimate.getEstimatedCollectionTime());
                    // The transit line below shows the minutes formatted as, for example, "(2:15
                    // hours)" for 135 minutes or "(45 mins)" for 45.
                    deliveryTimeText.set(estimate.getDisplayDelivery().getTime());
                        ((OrderActivity)context).binding.txtdistance.setText(estimate.getDisplayDistance());
                        ((OrderActivity)context).binding.txttime.setText("(" + formatTransitTime(estimate.getTransitTimeInMinutes()) + " " + transitUnit(estimate.getTransitTimeInMinutes())+ ")");
                        // For POSTAL transport the postal delivery time text replaces the display
                        // time set just above.
                        if(((OrderActivity)context).transport.equals("POSTAL")){deliveryTimeText.set(estimate.getPostalDeliveryTime());}
                        if(estimate.getInfo()!=null){Toast.makeText(context, estimate.getInfo(), Toast.LENGTH_LONG).show();}
                    }
                    else {
                        // Shows the server's reason, then finishes the activity, since no order
                        // can be placed without an estimate.
                        Toast.makeText(context, estimate.getInfo(), Toast.LENGTH_LONG).show();
                        ((OrderActivity)context).finish();
                    }
                    hideProgress();
                }, throwable -> {
                    hideProgress();
                    if (isUnauthorized(throwable)) {
                        startSignInForResult();
                    } else if(throwable instanceof IOException){
                    DialogUtils.showNetworkError(
                            context,
        ((OrderActivity)context)::finishAffinity,
                            this::loadDeliveryEstimates
                    ).show();}
                    else {
                        // Errors that are neither 401 nor I/O produce only a log entry, with no
                        // dialog.
                        Log.e("ALEX",throwable.getMessage());
                    }
                }));
    }

    /**
     * Starts sign-in and finishes this activity, so the checkout is left rather than resumed. It
     * is used when the charge breakdown gets a 401.
     */
    private void startSignInFromBuy() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("buyactivity",true);
        Intent intent = new Intent(context, SocialSignInActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((OrderActivity)context).finish();
    }

    /**
     * Keeps this activity alive; the sign-in result returns to it under signInRequestCode.
     */
    public void startSignInForResult() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("buyactivity",true);
        Intent intent = new Intent(context, SocialSignInActivity.class);
        intent.putExtras(bundle);
        ((OrderActivity)context).startActivityForResult(intent,signInRequestCode);
    }

    /**
     * Starts sign-in without waiting for a result and without finishing this activity.
     */
    private void startSignIn() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("buyactivity",true);
        Intent intent = new Intent(context, SocialSignInActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Menu ids in basket order; repeated entries for one menu give repeated ids.
     */
    private ArrayList<String> getMenuIds() {
        ArrayList<String> list = new ArrayList<>();
        for(Item item:items){
            list.add(item.getMenuInfo().getId());
        }
        return list;
    }

    /**
     * Builds the create-order body from the notes, any coupon, the estimate times, the chosen
     * time, the address and the basket. It returns null after finishing the activity when no
     * estimate has arrived, and submitOrder ignores a null body.
     */
    private OrderRequestDTO buildOrderRequest() {
        OrderActivity activity = (OrderActivity) context;
        OrderRequestDTO requestDTO = new OrderRequestDTO();
        // The id is made once and then kept, so both a network retry and a second tap on
        // place-order send the same request id.
        if (requestId == null)requestId = UUID.randomUUID().toString();
        requestDTO.setRequestId(requestId);
        requestDTO.setNotes(notes.get());
        if(discountRedemption!=null) {
            requestDTO.setDiscountRedemption(discountRedemption);
        }
        if(deliveryTime == null || collectionTime == null) {
            activity.finish();
            return null;
        }
        else {
            requestDTO.setEsimatedDeliveryTime(deliveryTime.toString());
            requestDTO.setEstimatedCollectionTime(collectionTime.toString());
        }
        requestDTO.setWhenYouWantIt(activity.whenYouWant);
        // Collection orders use the producer's own address id; other types use the address
        // selected in the activity.
        if(activity.deliveryType.equals("COLLECTION")){
            requestDTO.setDeliveryAddressId(producer.getAddress().getId());}
        else {
            requestDTO.setDeliveryAddressId(activity.getSelectedAddressId());}
        requestDTO.setDeliveryType(activity.deliveryType);
        requestDTO.setItems(buildItemsList());
        return requestDTO;
    }

    /**
     * Places the order only after validateOrder passes. Collection orders first ask for
     * confirmation, with title and message taken from the regional config when present, and the
     * request is built only when the user confirms.
     */
    public void onPlaceOrderClick(View view) {
        boolean isValidOrder = validateOrder();
        if (isValidOrder) {
            OrderActivity activity = (OrderActivity) context;
            if(activity.deliveryType.equals("COLLECTION")){
                String msg = activity.getString(R.string.collectionmsg);
                String title = activity.getString(R.string.collectiontittle);
                if(regionalConfig!=null){
                    msg = regionalConfig.getCollectionMessage();
                    title = regionalConfig.getCollectionMessageTitle();
                }
                // The cancel action is null, so answering no just closes the dialog.
                DialogUtils.showYesNo(
                        activity,
                        title,
                        msg,
                        activity.getResources().getString(R.string.no),
                        activity.getResources().getString(R.string.single_yes),
                        null,
                        () -> submitOrder(buildOrderRequest())
                ).show();}
            else {
                submitOrder(buildOrderRequest());
            }
        }
    }

    /**
     * Checks run in a fixed order, and the first failing one shows its toast and returns false.
     * The order is: delivery type chosen, an address for non-collection orders, at least one item,
     * then one payment option checked.
     */
    private boolean validateOrder() {
        boolean result = false;
        OrderActivity activity = (OrderActivity) this.context;
        if(activity.deliveryType.equals("")){
            Toast.makeText(this.context, activity.getResources().getString(R.string.please_choose_the_delivery_type), Toast.LENGTH_SHORT).show();
            result =false;}
        else if(!activity.deliveryType.equals("COLLECTION") && activity.addresses.size() == 0){
            Toast.makeText(this.context, activity.getResources().getString(R.string.please_choose_the_address), Toast.LENGTH_SHORT).show();
            result = false;
        } else if (activity.getOrderItemCount() == 0) {
            Toast.makeText(this.context, activity.getResources().getString(R.string.please_select_the_menus), Toast.LENGTH_SHORT).show();
            result = false;
        } else if ((activity.binding.paytmradiobtn.isChecked() || activity.binding.payuRadiobtn.isChecked() || activity.binding.peachradiobtn.isChecked() || activity.binding.razorpayradiobtn.isChecked() || activity.binding.paytmradiobtn1.isChecked()) == false) {
            Toast.makeText(this.context, activity.getResources().getString(R.string.please_select_the_payment_option), Toast.LENGTH_SHORT).show();
            result = false;
        }
        else{result = true;}
        return result;
    }

    /**
     * Posts the order. Only a 201 with a body is treated as created; any other status shows the
     * server's "Failure" header. An I/O error offers a retry with the same body and request id, a
     * 401 starts sign-in, and any other error only hides the progress.
     */
    private void submitOrder(OrderRequestDTO requestDTO) {
        if (requestDTO == null) return;
        final OrderActivity activity = (OrderActivity) context;
        showProgress();
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        PaymentApi service = ApiClient.createRxService(context, PaymentApi.class);
        subscriptions.add(service.createOrder(requestDTO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(response -> {
                    // The created order is stored in the public order field, where payWithStripe
                    // and logPurchaseAnalytics read it later.
                    if(response.code()==201 && response.body() != null) {
                        order = response.body();
                        hideProgress();
                        logCheckoutAnalytics(order);
                        // An order the server already reports as PAID skips payment and goes
                        // straight to the collection code. Otherwise the first checked radio
                        // button picks the payment path.
                        if (order.getStatus().equals("PAID")) {
                            activity.showCollectionCode(order.getCollectionCode());
                        } else if (activity.binding.paytmradiobtn.isChecked()) {
                            payWithPaytm(order.getId());
                        } else if (activity.binding.payuRadiobtn.isChecked()) {
                            payWithPayu(order.getId());
                        } else if (activity.binding.peachradiobtn.isChecked()) {
                            payWithPeach(order.getId());
                        } else if (activity.binding.razorpayradiobtn.isChecked()) {
                            payWithRazorpay(order.getId());
                        } else if (activity.binding.paytmradiobtn1.isChecked()) {
                            // Stripe takes no id argument; it reads the stored order for its id
                            // and total.
                            payWithStripe();
                        }
                    } else {
                        hideProgress();
                        DialogUtils.showError(context,response.headers().get("Failure")).show();
                    }
                }, throwable -> {
                    hideProgress();
                    // The retry lambda reuses the same request DTO, so the retried request keeps
                    // its request id.
                    if(throwable instanceof IOException){
                        DialogUtils.showNetworkError(
                                context,
                                activity::finishAffinity,
                                () -> submitOrder(requestDTO)
                        ).show();
                    }
                    else if (isUnauthorized(throwable)) {
                        startSignIn();
                    }
                }));
    }

    /**
     * Binding target for the back control; it delegates to the activity's own back handling.
     */
    public void onback(View view){

        ((OrderActivity)context).onBackPressed();

    }

    /**
     * Shows the call-back dialog. The user's language key "en" selects English help links and any
     * other key selects French. The reason list and pre-filled phone depend on whether the user
     * has a producer profile, and the dialog stays open until the request succeeds or the user
     * closes it.
     */
    public void onclickHelp(View view){

    User user = UserSingleton.getInstance().getUser();
    final Dialog dialog = new Dialog(context);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialogue_request_call_back);
    dialog.setCanceledOnTouchOutside(false);
    // Compared without a null check, so the user needs a language key.
    if(user.getLangKey().equals("en")){
    setupFaqLinksEn((TextView) dialog.findViewById(R.id.textlink));  }
    else {
    setupFaqLinksFr((TextView) dialog.findViewById(R.id.textlink)); }
    // The adapter starts with the reasons for users with a producer profile; for other users it is
    // swapped to the customer list before being attached.
    final StringSpinnerAdapter reasonspinner = new StringSpinnerAdapter(context, getPinchefReasons4());
    if(user.getProducerProfile()!=null) {
        ((BSpinner) dialog.findViewById(R.id.sptype)).setAdapter(reasonspinner);
        ((EditText)dialog.findViewById(R.id.etxtphone)).setText(""+user.getProducerProfile().getContactNumber());
        ((RadioButton)dialog.findViewById(R.id.rbpinchef)).setChecked(true);
    }
    else{
        reasonspinner.setItems(getPinstarReasons5());
        reasonspinner.notifyDataSetChanged();
        // For users without a producer profile, the phone is pre-filled only when a contact number
        // exists.
        if(user.getContactNumber()!=null){
            ((EditText)dialog.findViewById(R.id.etxtphone)).setText(""+user.getContactNumber());
        }
        ((BSpinner) dialog.findViewById(R.id.sptype)).setAdapter(reasonspinner);
        ((RadioButton)dialog.findViewById(R.id.rbcustomer)).setChecked(true);
    }
    // Each role radio button swaps the spinner's list in place and notifies the adapter so the
    // visible choices change.
    dialog.findViewById(R.id.rbpinchef).setOnClickListener(v -> {reasonspinner.setItems(getPinchefReasons4());  reasonspinner.notifyDataSetChanged();  });
    dialog.findViewById(R.id.rbcustomer).setOnClickListener(v ->{reasonspinner.setItems(getPinstarReasons5());reasonspinner.notifyDataSetChanged();});
    dialog.findViewById(R.id.rbidontknow).setOnClickListener(v ->{reasonspinner.setItems(getUnknownReasons5());reasonspinner.notifyDataSetChanged();});
    dialog.findViewById(R.id.btnclose).setOnClickListener(v -> dialog.dismiss());
    dialog.findViewById(R.id.btndone).setOnClickListener(v -> {
        StringBuilder msg = new StringBuilder();
        msg.append("I am a");
        if(((RadioButton)dialog.findViewById(R.id.rbpinchef)).isChecked()){
            msg.append(" PinChef.");
        }
        else if(((RadioButton)dialog.findViewById(R.id.rbcustomer)).isChecked()){
            msg.append(" Customer.");
        }
        else {
            msg.append(" I don't know.");
        }
        msg.append(" Please call me back on ")
                .append(((EditText)dialog.findViewById(R.id.etxtphone)).getText())
                .append(" reason is ")
                .append(((BSpinner)dialog.findViewById(R.id.sptype)).getSelectedItem());

        // The typed phone also goes in as the request's context reference.
        UserRequest request = new UserRequest(UserRequestType.CALL_BACK);
        request.setContextReference(""+((EditText)dialog.findViewById(R.id.etxtphone)).getText());
        request.setMessage(""+msg);
        sendCallbackRequest(request,dialog);
    });
    dialog.show();
    }

    /**
     * Sends the call-back request and closes the dialog only on 200 or 201. Other statuses show
     * the server's "Failure" header. I/O errors offer a retry of the same request, and cancelling
     * that retry finishes only this activity.
     */
    private void sendCallbackRequest(UserRequest request, Dialog dialog) {
        showProgress();
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        UserRequestService service = ApiClient.createRxService(context, UserRequestService.class);
        subscriptions.add(service
                .submitUserRequest(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(response -> {
                    hideProgress();
                    // Both 200 and 201 count as accepted.
                    if(response.code()==HttpURLConnection.HTTP_OK || response.code()==HttpURLConnection.HTTP_CREATED) {
                        dialog.dismiss();
                    } else {
                        DialogUtils.showError(context,response.headers().get("Failure")).show();
                    }
                }, throwable -> {
                    hideProgress();
                    if(throwable instanceof IOException){
                        // Unlike the other retry dialogs, cancel here calls finish rather than
                        // finishAffinity.
                        DialogUtils.showNetworkError(
                                context,
                                ((OrderActivity)context)::finish,
                                () -> sendCallbackRequest(request,dialog)
                        ).show();}
                    else if (isUnauthorized(throwable)) {
                        startSignIn();
                    }
                }));
    }

    /**
     * Turns each server reason into display text, replacing underscores with spaces and
     * lowercasing, so "LATE_DELIVERY" becomes "late delivery". Any null along the chain yields an
     * empty array.
     */
    private String[] getPinchefReasons4() {
        String[] reasons;
        try {
        reasons = new String[UserSingleton.getInstance().getStaticTypes().getPinchefReasons().size()];
        for(int i=0; i< UserSingleton.getInstance().getStaticTypes().getPinchefReasons().size();i++){
        reasons[i] = UserSingleton.getInstance().getStaticTypes().getPinchefReasons().get(i).replaceAll("_"," ").toLowerCase();}
        }
        catch (NullPointerException e){
        reasons = new String[0];
        }
        return reasons;
    }

    /**
     * Same conversion as the list above, applied to the customer reasons; a null anywhere gives an
     * empty array.
     */
    private String[] getPinstarReasons5() {
        String[] reasons;
        try {
            reasons = new String[UserSingleton.getInstance().getStaticTypes().getPinstarReasons().size()];
            for(int i=0; i< UserSingleton.getInstance().getStaticTypes().getPinstarReasons().size();i++){
                reasons[i] = UserSingleton.getInstance().getStaticTypes().getPinstarReasons().get(i).replaceAll("_"," ").toLowerCase();}
        }
        catch (NullPointerException e){
            reasons = new String[0];
        }
        return reasons;
    }

    /**
     * Same conversion, applied to the reasons shown when the role is unknown.
     */
    private String[] getUnknownReasons5() {
        String[] reasons;
        try {
            reasons = new String[UserSingleton.getInstance().getStaticTypes().getUnknownReasons().size()];
            for(int i=0; i< UserSingleton.getInstance().getStaticTypes().getUnknownReasons().size();i++){
                reasons[i] = UserSingleton.getInstance().getStaticTypes().getUnknownReasons().get(i).replaceAll("_"," ").toLowerCase();}
        }
        catch (NullPointerException e){
            reasons = new String[0];
        }
        return reasons;
    }

    /**
     * Joins the address parts one per line, skipping any that are null, empty or the literal text
     * "null". The full name is checked only for null, and the phone is last with no trailing
     * newline. A null address gives "".
     */
    public String formatAddressMultiline(Address address) {
        StringBuilder sb = new StringBuilder();
        if (address != null) {
            if (address.getFullName() != null) sb.append(address.getFullName()).append("\n");
            if (address.getLine1() != null && !address.getLine1().equals("") && !address.getLine1().equals("null"))
                sb.append(address.getLine1()).append("\n");
            if (address.getLine2() != null && !address.getLine2().equals("") && !address.getLine2().equals("null"))
                sb.append(address.getLine2()).append("\n");
            if (address.getState() != null && !address.getState().equals("") && !address.getState().equals("null"))
                sb.append(address.getState()).append("\n");
            if (address.getPostCode() != null && !address.getPostCode().equals("") && !address.getPostCode().equals("null"))
                sb.append(address.getPostCode()).append("\n");
            if (address.getCountry() != null && !address.getCountry().equals("") && !address.getCountry().equals("null"))
                sb.append(address.getCountry()).append("\n");
            if (address.getPhoneNumber() != null && !address.getPhoneNumber().equals("") && !address.getPhoneNumber().equals("null"))
                sb.append(address.getPhoneNumber());
        }
        return "" + sb;
    }

    public String formatAddressShort(Address address) {
        StringBuilder sb = new StringBuilder();
        if (address != null) {
            if (address.getFullName() != null) sb.append(address.getFullName()).append("\n");
            if (address.getLine1() != null && !address.getLine1().equals("") && !address.getLine1().equals("null"))
                sb.append(address.getLine1()).append("\n");
            if (address.getLine2() != null && !address.getLine2().equals("") && !address.getLine2().equals("null"))
                sb.append(address.getLine2()).append("\n");
            if (address.getState() != null && !address.getState().equals("") && !address.getState().equals("null"))
                sb.append(address.getState());
        }
        return "" + sb;
    }

    /**
     * Fetches Paytm order parameters for the created order and starts the Paytm transaction with
     * this controller as the callback. The outcome then arrives in onTransactionResponse or one of
     * the failure callbacks below.
     */
    private void payWithPaytm(String orderId){
        ApiClient
                .createPlainService(context, PaymentApi.class)
                .getPaytmOrder(orderId)
                .enqueue(new Callback<HashMap<String, String>>() {
                    @Override
                    public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                        hideProgress();
                        if (response.isSuccessful()) {
                            PaytmPGService Service = BriveNoApplication.getPaytmService();
                            PaytmOrder Order = new PaytmOrder(response.body());
                            // The order parameters come straight from the server's map; the second
                            // initialize argument is passed as null.
                            Service.initialize(Order, null);
                            Service.startPaymentTransaction(context, true, true, OrderCheckoutController.this);
                        } else {
                            Toast.makeText(context, "There was an issue placing order using PayTM. Please try again.", Toast.LENGTH_LONG).show();
                            AuthResponseParser.parseAuthResponse(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                        hideProgress();
                        DialogUtils.showError(context, "Failed to pay with PayTM. Please try again later").show();
                    }
                });
    }

    /**
     * Logs a successful purchase using the order total and the first item's details only, so it
     * needs a stored order with at least one item and a consumer.
     */
    public void logPurchaseAnalytics(){
        Answers.getInstance().logPurchase(new PurchaseEvent()
                .putItemPrice(BigDecimal.valueOf(Double.parseDouble(Money.parse(order.getTotal()).getAmount().toString())))
                .putCurrency(Currency.getInstance(Money.parse(order.getTotal()).getCurrencyUnit().getCurrencyCode()))
                .putItemName(order.getItems().get(0).getMenuInfo().getName())
                .putItemType(TextUtils.join(", ", order.getItems().get(0).getMenuInfo().getTypes()))
                .putItemId(order.getItems().get(0).getMenuInfo().getId())
                .putSuccess(true)
                .putCustomAttribute("User Name",order.getConsumer().getName()));
    }

    @Override
    public void onTransactionResponse(Bundle inResponse) {
        // A STATUS value containing "SUCCESS" anywhere counts as success; a missing STATUS reads
        // as "" and fails. On success the collection code comes from the Paytm response bundle.
        if (inResponse.getString("STATUS","").contains("SUCCESS")) {
            Toast.makeText(context, "Payment Transaction is successful", Toast.LENGTH_LONG).show();
            ((OrderActivity)context).showCollectionCode(inResponse.getString("COLLECTION_CODE"));
            logPurchaseAnalytics();
        } else {
            String msg = "There was an issue completing payment using PayTM. " + inResponse.getString("RESPMSG");
            Crashlytics.log(Log.ERROR, "Hearthly", msg + " Response: " + inResponse.toString());
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            Answers.getInstance().logPurchase(new PurchaseEvent()
                    .putSuccess(false));
        }
    }

    /**
     * Network loss and authentication failure show a toast and log a warning but record no
     * purchase event.
     */
    @Override
    public void networkNotAvailable() {
        Toast.makeText(context, "There was a network issue completing payment using PayTM, Please try again.", Toast.LENGTH_LONG).show();
        Crashlytics.log(Log.WARN, "Hearthly", "Transaction with PayTM was failed due to network un-availability");
    }

    @Override
    public void clientAuthenticationFailed(String inErrorMessage) {
        Toast.makeText(context, "There was an authentication completing payment using PayTM, Please try again.", Toast.LENGTH_LONG).show();
        Crashlytics.log(Log.WARN, "Hearthly", "Transaction with PayTM was failed due to client authentication");
    }

    /**
     * UI and page-load errors are only logged to Crashlytics; the user sees nothing from these two
     * callbacks.
     */
    @Override
    public void someUIErrorOccurred(String inErrorMessage) {
        Crashlytics.log(Log.ERROR, "Hearthly", "Transaction with PayTM was failed due to UI error " + inErrorMessage);
    }

    @Override
    public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
        Crashlytics.log(Log.ERROR, "Hearthly", "Transaction with PayTM was failed due to payment page load error " + inErrorMessage + " : " + inFailingUrl);
    }

    /**
     * Both kinds of cancellation log a warning and record a failed purchase event.
     */
    @Override
    public void onBackPressedCancelTransaction() {
        Crashlytics.log(Log.WARN, "Hearthly", "Transaction with PayTM was cancelled by user using back button");
        Answers.getInstance().logPurchase(new PurchaseEvent()
                .putSuccess(false));
    }

    @Override
    public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
        Crashlytics.log(Log.WARN, "Hearthly", "Transaction with PayTM was cancelled by user");
        Answers.getInstance().logPurchase(new PurchaseEvent()
                .putSuccess(false));
    }

    /**
     * Fetches the charge breakdown for the current basket and redraws every row in server order.
     * It then reapplies any coupon and shows the first narrative as the offer text. It does
     * nothing unless itemsTotal parses to more than 0.
     */
    public void refreshCharges() {
        // itemsTotal holds plain digits from refreshTotals, so parseFloat reads it directly.
        if(Float.parseFloat(itemsTotal.get())>0){
        // A local dialog rather than progressDialog, so this request's progress cannot be
        // dismissed by hideProgress calls from other requests.
        final ProgressDialog pd = ProgressDialog.show(context, "", context.getResources().getString(R.string.please_wait_a_moment), true);
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        DeliveryChargeApi service = ApiClient.createRxService(context, DeliveryChargeApi.class);
        subscriptions.add(service.getLocalChargeBreakdown(buildChargeBreakdownRequest())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(chargeBreakdowns -> {
                    ((OrderActivity)context).binding.chargeBreakdownContainer.removeAllViews();
                    // Starts a fresh pass; the row builders below append to narratives and reset
                    // subtotal, grandTotal, discountLayout and grandTotalView.
                    narratives.clear();
                    for (LocalChargeBreakdown item : chargeBreakdowns) {
                        // The trimmed title picks the row kind; any title other than the four
                        // markers becomes a plain charge row.
                        switch (item.getTitle().trim()) {
                            case "DRAW LINE":
                                addLineRow();
                                break;
                            case "SUBTOTAL":
                                addSubtotalRow(item);
                                break;
                            case "SHOW DISCOUNT":
                                addDiscountRow(item);
                                break;
                            case "TOTAL":
                                addTotalRow(item);
                                break;
                            default:
                                addChargeRow(item);
                                break;
                        }
                    }
                    // Runs after the rows are rebuilt because applyDiscount writes into the new
                    // discountLayout and grandTotalView.
                    if (discountRedemption != null) {
                        applyDiscount(discountRedemption,discountValue);
                    }
                    // An empty narrative list hides the charges area.
                    if (narratives.size() > 0) {
                        chargesVisibility.set(View.VISIBLE);
                        ((OrderActivity)context).binding.txtoffer.setText(narratives.get(0));
                    } else {
                        chargesVisibility.set(View.GONE);
                    }
                    pd.dismiss();
                }, throwable -> {
                    pd.dismiss();
                    if (isUnauthorized(throwable)) {
                        startSignInFromBuy();
                    } else if (throwable instanceof IOException) {
                        DialogUtils.showNetworkError(
                                context,
                                ((OrderActivity)context)::finishAffinity,
                                this::refreshCharges
                        ).show();
                    }
                }));
    }}

    /**
     * Builds the breakdown request from the regional currency code, the estimated delivery time
     * when known (otherwise the activity's chosen time), the diner location, the delivery type,
     * the producer id and the basket. It needs regionalConfig.
     */
    private LocalChargeBreakDownDto buildChargeBreakdownRequest() {
        LocalChargeBreakDownDto requestDto = new LocalChargeBreakDownDto();
        requestDto.setCurrencyCode(regionalConfig.getCurrencyCode());
        // The value is sent as text; before an estimate arrives it is the activity's whenYouWant
        // turned into a string.
        if(deliveryTime != null){requestDto.setWhenYouWantIt(""+deliveryTime);}
        else {requestDto.setWhenYouWantIt(""+((OrderActivity)context).whenYouWant);}
        // Charges are priced at the diner's location, not the producer's.
        requestDto.setLat(dinerLocation.getLat());
        requestDto.setLon(dinerLocation.getLon());
        requestDto.setDeliveryType(((OrderActivity)context).deliveryType);
        requestDto.setProducerId(producer.getProducerId());
        requestDto.setItems(buildItemsList());
        return requestDto;

    }

    /**
     * Adds the subtotal row and stores its amount in subtotal for the SUBTOTAL-scope coupon rules.
     */
    private void addSubtotalRow(LocalChargeBreakdown item) {
        LinearLayout chargeBreakdownLayout = (LinearLayout) ((OrderActivity)context).getLayoutInflater().inflate(R.layout.view_charge_break_down_subtotal, null);
        // The amount is narrowed to float, and applyDiscount and the coupon screen use this float
        // value.
        subtotal = (float) item.getAmount().getAmount();
        ((TextView) chargeBreakdownLayout.findViewById(R.id.txt_subtotal_title)).setText(item.getDisplayText());
        ((TextView) chargeBreakdownLayout.findViewById(R.id.txtsubtotal)).setText(com.briveno.android.model.Money.formattedAmount(priceFormat, "" +item.getAmount().getAmount()));
        ((TextView) chargeBreakdownLayout.findViewById(R.id.currency)).setText(currencySymbol);
        ((OrderActivity)context).binding.chargeBreakdownContainer.addView(chargeBreakdownLayout);
    }

    /**
     * Adds one plain charge row. Three exact titles also update screen state, and a non-empty info
     * text makes the info icon show it as a centred toast.
     */
    private void addChargeRow(LocalChargeBreakdown item) {
        LinearLayout chargeBreakdownLayout = (LinearLayout) ((OrderActivity)context).getLayoutInflater().inflate(R.layout.view_order_charge_breakdown, null);
        ((TextView) chargeBreakdownLayout.findViewById(R.id.texttitle)).setText(item.getDisplayText());
        ((TextView) chargeBreakdownLayout.findViewById(R.id.txt_amt)).setText(com.briveno.android.model.Money.formattedAmount(priceFormat, "" +item.getAmount().getAmount()));
        ((TextView) chargeBreakdownLayout.findViewById(R.id.currency)).setText(currencySymbol);
        TextView infoView = (TextView) chargeBreakdownLayout.findViewById(R.id.txtinfo);
        // Unlike the row-kind switch, this switch matches the raw title, so padded titles reach no
        // case here.
        switch (item.getTitle()) {
            case "Handling Fee":
                handlingFeeField.set(com.briveno.android.model.Money.formattedAmount(priceFormat, "" +item.getAmount().getAmount()));
                break;
            case "Delivery":
                deliveryFeeField.set(com.briveno.android.model.Money.formattedAmount(priceFormat, "" +item.getAmount().getAmount()));
                break;
            case "Discount":
                // The server's own discount is remembered so SUBTOTAL-scope coupons are capped at
                // subtotal minus this amount, and the row is coloured and prefixed with a minus
                // sign.
                discountAmount = (float) item.getAmount().getAmount();
                ((TextView) chargeBreakdownLayout.findViewById(R.id.txt_amt)).setTextColor(Color.parseColor("#FF713D"));
                ((TextView) chargeBreakdownLayout.findViewById(R.id.currency)).setTextColor(Color.parseColor("#FF713D"));
                ((TextView) chargeBreakdownLayout.findViewById(R.id.currency)).setText("- " + currencySymbol);
                break;
        }
        // Every non-empty narrative is collected, but refreshCharges displays only the first one.
        if( item.getNarrative() != null && !item.getNarrative().equals("")) {narratives.add(item.getNarrative());}
        // The info icon stays hidden unless the row has non-empty info text.
        if( item.getInfo() != null && !item.getInfo().equals("")) {
        infoView.setVisibility(View.VISIBLE);
        infoView.setOnClickListener(v -> {
            Toast t = Toast.makeText(context, item.getInfo(), Toast.LENGTH_LONG);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
        });}
        ((OrderActivity)context).binding.chargeBreakdownContainer.addView(chargeBreakdownLayout);
    }

    /**
     * Adds the grand total row and keeps its text view and amount; the coupon code later
     * overwrites this view's text.
     */
    private void addTotalRow(LocalChargeBreakdown item) {
        LinearLayout chargeBreakdownLayout = (LinearLayout) ((OrderActivity)context).getLayoutInflater().inflate(R.layout.view_charge_break_down_total, null);
        // Replaced on every refresh; views from earlier passes are removed from the container.
        grandTotalView = (TextView) chargeBreakdownLayout.findViewById(R.id.txtgrandtotal);
        grandTotalView.setText(com.briveno.android.model.Money.formattedAmount(priceFormat, "" +item.getAmount().getAmount()));
        ((TextView) chargeBreakdownLayout.findViewById(R.id.currency)).setText(currencySymbol);
        grandTotal = (float) item.getAmount().getAmount();
        if( item.getNarrative() != null && !item.getNarrative().equals("")){narratives.add(item.getNarrative());}
        ((OrderActivity)context).binding.chargeBreakdownContainer.addView(chargeBreakdownLayout);
    }

    /**
     * Adds the discount row and keeps it in discountLayout. Both its add control and its label
     * open the coupon screen, but only while no coupon is applied, and the remove control clears
     * the coupon.
     */
    private void addDiscountRow(LocalChargeBreakdown item) {
        discountLayout = (LinearLayout) ((OrderActivity)context).getLayoutInflater().inflate(R.layout.view_charge_break_down_discount, null);
        discountLayout.findViewById(R.id.adddiscount).setOnClickListener(v -> {
            if (discountRedemption == null) {
                Intent intent = new Intent(context, CouponLoyaltyActivity.class);
                intent.putExtra("menu_id", menus.get(0).getId());
                intent.putExtra("deliveryType",((OrderActivity)context).deliveryType);
                // Here the SUBTOTAL-scope total is the subtotal minus the server discount. With
                // subtotal 100 and a Discount row of 10, it sends "90.0", whereas onCouponClick
                // sends the subtotal alone.
                if((regionalConfig!=null)&& (regionalConfig.getDiscountScope()).equals("SUBTOTAL")){
                    intent.putExtra("total","" +(subtotal-discountAmount));
                }
                else {
                    intent.putExtra("total", grandTotalView.getText().toString());
                }
                ((OrderActivity)context).startActivityForResult(intent, couponRequestCode);}


        });
        discountLayout.findViewById(R.id.textview).setOnClickListener(v -> {
            if (discountRedemption == null) {
                Intent intent = new Intent(context, CouponLoyaltyActivity.class);
                intent.putExtra("menu_id", menus.get(0).getId());
                intent.putExtra("deliveryType",((OrderActivity)context).deliveryType);
                if((regionalConfig!=null)&& (regionalConfig.getDiscountScope()).equals("SUBTOTAL")){
                    intent.putExtra("total","" +(subtotal-discountAmount));
                }
                else {
                    intent.putExtra("total", grandTotalView.getText().toString());
                }
                ((OrderActivity)context).startActivityForResult(intent, couponRequestCode);}

        });
        // Removal only changes the display; it does not refetch the charge breakdown.
        discountLayout.findViewById(R.id.removecoupon).setOnClickListener(v -> {
            removeCoupon();
        });
        if( item.getNarrative() != null && !item.getNarrative().equals("")){narratives.add(item.getNarrative());}
        ((OrderActivity)context).binding.chargeBreakdownContainer.addView(discountLayout);
    }

    /**
     * Adds a separator row for the "DRAW LINE" marker.
     */
    private void addLineRow() {
        LinearLayout lineLayout = (LinearLayout) ((OrderActivity)context).getLayoutInflater().inflate(R.layout.view_charge_break_down_line, null);
        ((OrderActivity)context).binding.chargeBreakdownContainer.addView(lineLayout);
    }



    /**
     * Does nothing when no coupon is applied. Otherwise it clears the coupon, restores the add
     * label, the buy status and the discount row, and redraws the total from the stored
     * grandTotal.
     */
    public void removeCoupon() {
        if (discountRedemption != null) {
            discountRedemption = null;
            ((TextView) discountLayout.findViewById(R.id.adddiscount)).setText(context.getResources().getString(R.string.add));
            discountLayout.findViewById(R.id.removecoupon).setVisibility(View.INVISIBLE);
            appliedDiscount = 0;
            discountVisibility.set(View.VISIBLE);
            ((OrderActivity)context).binding.statusTextView.setText(context.getResources().getString(R.string.buy));
            // With appliedDiscount back at 0, the total view shows grandTotal as formatted.
            updateTotalDisplay();
        }
    }

    /**
     * Sends the chosen address id to the server. A 200 reloads addresses, which in turn reloads
     * the estimate, while any other status shows the "Failure" header. Errors other than 401 offer
     * a retry with the same id.
     */
    public void checkDeliveryZone(String addressId) {
        showProgress();
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        AddressApi service = ApiClient.createRxService(context, AddressApi.class);
        subscriptions.add(service
                .updateAddress(addressId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(response -> {
                    // The progress stays up on success until loadAddresses dismisses it.
                    if(response.code()==HttpURLConnection.HTTP_OK) {
                        loadAddresses();
                    } else {
                        hideProgress();
                        DialogUtils.showError(context,
                                response.headers().get("Failure")).show();
                    }
                }, throwable -> {
                    hideProgress();
                    if (isUnauthorized(throwable)) {
                        startSignIn();
                    } else {
                        DialogUtils.showNetworkError(
                                context,
                                ((OrderActivity)context)::finishAffinity,
                                () -> checkDeliveryZone(addressId)
                        ).show();
                    }
                }));
    }

    /**
     * Maps the basket to menu id and quantity pairs in basket order, for both the order and the
     * breakdown requests.
     */
    private ArrayList<Items> buildItemsList() {
        ArrayList<Items> list = new ArrayList<>();
        for (Item dto:items) {
            Items item = new Items();
            item.setMenuId(dto.getMenuInfo().getId());
            item.setQuantity(dto.getQuantity());
            list.add(item);
        }
        return list;
    }

    /**
     * Each call shows a new dialog and overwrites the field, so hideProgress reaches only the
     * latest one.
     */
    public void showProgress() {
        progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.please_wait_a_moment), true);
    }

    /**
     * Can be called repeatedly, or before any showProgress; it does nothing when no dialog is
     * showing.
     */
    public void hideProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) progressDialog.dismiss();
        }
    }

    /**
     * Receives the recommended menus from loadMenus on the main thread.
     */
    public interface MenuListCallback {
        void onMenusLoaded(List<MenuListingVM> menusList);
    }

    /**
     * Fetches Peach checkout data for the order and builds CheckoutSettings from it, including
     * every per-brand security policy, then opens the oppwa CheckoutActivity with request code
     * 242. Failures show a toast or an error dialog.
     */
    private void payWithPeach(String orderId) {
        ApiClient
                .createPlainService(context, PaymentApi.class)
                .getPeachPaymentOrder(orderId)
                .enqueue(new Callback<PeachPaymentCheckoutVM>() {
                    @Override
                    public void onResponse(Call<PeachPaymentCheckoutVM> call, Response<PeachPaymentCheckoutVM> response) {
                        hideProgress();
                        if (response.isSuccessful() && response.body() != null) {
                            PeachPaymentCheckoutVM checkoutVM = response.body();
                            // The brands go into a LinkedHashSet, which keeps the server's order
                            // and drops repeated brands.
                            CheckoutSettings checkoutSettings = new CheckoutSettings(
                                    checkoutVM.checkoutId,
                                    new LinkedHashSet<>(checkoutVM.paymentBrands)
                            );
                            checkoutSettings.setIBANRequired(checkoutVM.IBANRequired);
                            checkoutSettings.setSecurityPolicyModeForTokens(CheckoutSecurityPolicyMode.getByName(checkoutVM.securityPolicyModeForTokens));
                            checkoutSettings.setStorePaymentDetailsMode(CheckoutStorePaymentDetailsMode.getByName(checkoutVM.storePaymentDetailsMode));
                            checkoutSettings.setSkipCVVMode(CheckoutSkipCVVMode.getByName(checkoutVM.skipCVVMode));
                            checkoutSettings.setWebViewEnabledFor3DSecure(checkoutVM.webViewEnabledFor3DSecure);
                            // Each brand's policy name is mapped with getByName before it is set.
                            Set<Map.Entry<String, String>> entries = checkoutVM.securityPolicyModeForBrand.entrySet();
                            for (Map.Entry<String, String> entry : entries) {
                                checkoutSettings.setSecurityPolicyModeForBrand(entry.getKey(), CheckoutSecurityPolicyMode.getByName(entry.getValue()));
                            }
                            // The settings go under the SDK's own extra key, and the context is
                            // cast only to Activity here.
                            Intent intent = new Intent(context, CheckoutActivity.class);
                            intent.putExtra("com.oppwa.mobile.connect.checkout.dialog.EXTRA_CHECKOUT_SETTINGS", checkoutSettings);
                            ((Activity)context).startActivityForResult(intent,242);
                        } else {
                            Toast.makeText(context, "There was an issue placing order using credit/debit card. Please try again.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PeachPaymentCheckoutVM> call, Throwable t) {
                        hideProgress();
                        DialogUtils.showError(context, "Could not initiate payment. Please try again later").show();
                    }
                });
    }

    /**
     * Fetches PayU payment parameters for the order, collects the needed hashes, sets the
     * environment to 0 and passes everything to startPayuCheckout.
     */
    private void payWithPayu(String orderId) {
        ApiClient
                .createPlainService(context, PaymentApi.class)
                .getPayuOrder(orderId)
                .enqueue(new Callback<PaymentParams>() {
                    @Override
                    public void onResponse(Call<PaymentParams> call, final Response<PaymentParams> response) {
                        hideProgress();
                        if (response.isSuccessful() && response.body() != null) {
                            PaymentParams paymentParams = response.body();
                            Headers headers = response.headers();
                            PayuHashes payuHashes = new PayuHashes();
                            payuHashes.setPaymentHash(paymentParams.getHash());
                            // Only the payment hash comes from the body; the other hashes are read
                            // from response headers by name and are null when a header is absent.
                            payuHashes.setPaymentRelatedDetailsForMobileSdkHash(headers.get("payment_related_details_for_mobile_sdk"));
                            payuHashes.setVasForMobileSdkHash(headers.get("vas_for_mobile_sdk"));
                            payuHashes.setDeleteCardHash(headers.get("delete_user_card"));
                            payuHashes.setEditCardHash(headers.get("edit_user_card"));
                            payuHashes.setSaveCardHash(headers.get("save_user_card"));
                            PayuConfig payuConfig = new PayuConfig();
                            payuConfig.setEnvironment(0);
                            startPayuCheckout(payuHashes, payuConfig, paymentParams);
                        } else {
                            Toast.makeText(context, "There was an issue placing order using credit/debit card. Please try again.", Toast.LENGTH_LONG).show();
                            AuthResponseParser.parseAuthResponse(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<PaymentParams> call, Throwable t) {
                        hideProgress();
                        DialogUtils.showError(context, "Could not initiate payment. Please try again later").show();
                    }
                });
    }

    /**
     * Fetches the Stripe metadata and opens the Stripe payment screen with the stored order's id
     * and total, the key from the response and type "ORDER". A missing key or any other exception
     * shows a toast instead.
     */
    private void payWithStripe() {
        ApiClient
                .createPlainService(context, PaymentApi.class)
                .getStripeMetaData()
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                Intent intent = new Intent(context, StripePaymentActivity.class);
                                // Reads the stored order field set by submitOrder, not an
                                // argument.
                                intent.putExtra("orderId", order.getId());
                                intent.putExtra("total", order.getTotal());
                                intent.putExtra("apiKey", jsonObject.getString("apiKey"));
                                intent.putExtra("type", "ORDER");
                                ((OrderActivity)context).startActivityForResult(intent, stripeRequestCode);
                                hideProgress();
                            } catch (Exception e) {
                                hideProgress();
                                Toast.makeText(context, "There was an issue placing order. Please try again.", Toast.LENGTH_LONG).show();
                            }

                        } else {
                            hideProgress();
                            Toast.makeText(context, "There was an issue placing order. Please try again.", Toast.LENGTH_LONG).show();
                            AuthResponseParser.parseAuthResponse(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        hideProgress();
                        DialogUtils.showError(context, "Could not initiate payment. Please try again later").show();
                    }
                });
    }

    /**
     * Fetches the Razorpay options for the order, sets the merchant key from them and opens
     * Razorpay checkout on the activity. Any exception while reading or opening shows a toast.
     */
    private void payWithRazorpay(String orderId) {
        razorpayCheckout = new Checkout();
        ApiClient
                .createPlainService(context, PaymentApi.class)
                .getRazorPayOrder(orderId)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                razorpayCheckout.setKeyID(jsonObject.getString("merchantKey"));
                                // The key is removed after it is read, so the JSON passed to open
                                // holds only the remaining checkout options.
                                jsonObject.remove("merchantKey");
                                razorpayCheckout.open((OrderActivity) context, jsonObject);
                                hideProgress();
                            } catch (Exception e) {
                                hideProgress();
                                Toast.makeText(context, "There was an issue placing order. Please try again.", Toast.LENGTH_LONG).show();
                            }

                        } else {
                            hideProgress();
                            Toast.makeText(context, "There was an issue placing order. Please try again.", Toast.LENGTH_LONG).show();
                            AuthResponseParser.parseAuthResponse(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        hideProgress();
                        DialogUtils.showError(context, "Could not initiate payment. Please try again later").show();
                    }
                });
    }

    /**
     * Builds a map from card token to card hash from the saved cards; for a repeated token, the
     * last card wins. execute() runs the request on the calling thread and blocks until it
     * returns.
     */
    @Override
    public HashMap<String, String> getAllOneClickHash(String merchantUserToken) {
        HashMap<String, String> oneClickTokens = new HashMap<>();
        try {
            // An unsuccessful response or a null body leaves the map empty.
            Response<List<PaymentCard>> response = api.getPaymentCards().execute();
            if (response.isSuccessful() && response.body() != null) {
                for (PaymentCard paymentCard : response.body()) {
                    oneClickTokens.put(paymentCard.getCardToken(), paymentCard.getCardHash());
                }
            }
        } catch (IOException e) {
            // ignored: the tokens collected so far are returned
        }
        return oneClickTokens;
    }

    @Override
    public void getOneClickHash(String merchantUserToken, String cardToken, String oneClickCardType) {
    }

    /**
     * Stores the token and hash pair on the server; the outcome is not reported to the user.
     */
    @Override
    public void saveOneClickHash(String cardToken, String oneClickHash) {
        api.addPaymentCard(cardToken, oneClickHash).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // no-op
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // no-op
            }
        });
    }

    /**
     * Only the token is sent; failure of either kind shows the same toast.
     */
    @Override
    public void deleteOneClickHash(String cardToken, String oneClickHash) {
        api.deletePaymentCard(cardToken).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful()) {
                    Toast.makeText(context, "There was an issue deleting saved card. Please try again.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Toast.makeText(context, "There was an issue deleting saved card. Please try again.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads saved cards before opening the PayU screen with request code 100. On success, the
     * token-to-hash map is added as an extra. An unsuccessful response or a failed call still
     * opens the screen, just without saved cards.
     */
    private void startPayuCheckout(PayuHashes payuHashes, PayuConfig payuConfig, PaymentParams paymentParams) {
        final Intent intent = new Intent(context, PayUBaseActivity.class);
        intent.putExtra("payuConfig", payuConfig);
        intent.putExtra("payment_params", paymentParams);
        intent.putExtra("payu_hashes", payuHashes);
        // The intent is final so both callbacks can launch the same prepared intent.
        api.getPaymentCards().enqueue(new Callback<List<PaymentCard>>() {
            @Override
            public void onResponse(Call<List<PaymentCard>> call, Response<List<PaymentCard>> response) {
                // A null body is handled like a failure: no card extra is added, but the screen
                // still opens.
                if (response.isSuccessful() && response.body() != null) {
                    HashMap<String, String> oneClickCardsHash = new HashMap<>();
                    for (PaymentCard paymentCard : response.body()) {
                        oneClickCardsHash.put(paymentCard.getCardToken(), paymentCard.getCardHash());
                    }
                    intent.putExtra("one_click_card_tokens", oneClickCardsHash);
                }
                ((Activity)context).startActivityForResult(intent, 100);
            }

            @Override
            public void onFailure(Call<List<PaymentCard>> call, Throwable t) {
                ((Activity)context).startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * Fills the info and disclaimer texts from the regional messages for the delivery type, using
     * the first entry of each list and hiding empty ones. Any type other than DELIVERY and
     * SELF_DELIVERY uses the COLLECTION messages.
     */
    public void applyDeliveryMessages(String deliveryType) {
        OrderActivity activity = (OrderActivity)context;
        switch (deliveryType) {
            case "DELIVERY":
                // Only this branch checks that deliveryMessages and its entry exist; the other two
                // branches dereference them directly.
                if (regionalConfig.getDeliveryMessages() != null && regionalConfig.getDeliveryMessages().getDELIVERY() != null) {
                    activity.binding.disclaimerText.setText(regionalConfig.getDeliveryMessages().getDELIVERY().getDisclaimer().isEmpty() ? "" : regionalConfig.getDeliveryMessages().getDELIVERY().getDisclaimer().get(0));
                    activity.binding.infoText.setText(regionalConfig.getDeliveryMessages().getDELIVERY().getInfo().isEmpty() ? "" : regionalConfig.getDeliveryMessages().getDELIVERY().getInfo().get(0));
                    activity.binding.infoText.setVisibility(View.VISIBLE);
                    activity.binding.disclaimerText.setVisibility(View.VISIBLE);
                    if (regionalConfig.getDeliveryMessages().getDELIVERY() == null || regionalConfig.getDeliveryMessages().getDELIVERY().getInfo().isEmpty() || regionalConfig.getDeliveryMessages().getDELIVERY().getInfo().get(0).equals("")) {
                        activity.binding.infoText.setVisibility(View.GONE);
                    }
                    if (regionalConfig.getDeliveryMessages().getDELIVERY() == null || regionalConfig.getDeliveryMessages().getDELIVERY().getDisclaimer().isEmpty() || regionalConfig.getDeliveryMessages().getDELIVERY().getDisclaimer().get(0).equals("")) {
                        activity.binding.disclaimerText.setVisibility(View.GONE);
                    }
                }
                break;
            case "SELF_DELIVERY":
                // setText runs only when a list has entries, so otherwise the text set for an
                // earlier type stays.
                if (regionalConfig.getDeliveryMessages().getSELF_DELIVERY() != null && regionalConfig.getDeliveryMessages().getSELF_DELIVERY().getDisclaimer() != null && regionalConfig.getDeliveryMessages().getSELF_DELIVERY().getDisclaimer().size() > 0) {
                    activity.binding.disclaimerText.setText(regionalConfig.getDeliveryMessages().getSELF_DELIVERY().getDisclaimer().get(0));
                }
                if (regionalConfig.getDeliveryMessages().getSELF_DELIVERY() != null && regionalConfig.getDeliveryMessages().getSELF_DELIVERY().getInfo() != null && regionalConfig.getDeliveryMessages().getSELF_DELIVERY().getInfo().size() > 0) {
                    activity.binding.infoText.setText(regionalConfig.getDeliveryMessages().getSELF_DELIVERY().getInfo().get(0));
                }
                // A non-empty info text ends the branch early, so the disclaimer's visibility is
                // left as it was.
                if (regionalConfig.getDeliveryMessages().getSELF_DELIVERY() != null && regionalConfig.getDeliveryMessages().getSELF_DELIVERY().getInfo().size() > 0 && !regionalConfig.getDeliveryMessages().getSELF_DELIVERY().getInfo().get(0).equals("")) {
                    break;
                }
                activity.binding.infoText.setVisibility(View.GONE);
                if (regionalConfig.getDeliveryMessages().getSELF_DELIVERY().getDisclaimer() != null && regionalConfig.getDeliveryMessages().getSELF_DELIVERY().getDisclaimer().size() > 0 && !regionalConfig.getDeliveryMessages().getSELF_DELIVERY().getDisclaimer().get(0).equals("")) {
                    break;
                }
                activity.binding.disclaimerText.setVisibility(View.GONE);
                break;
            default:
                // The COLLECTION lists are read without null checks, so they must be present.
                if (regionalConfig.getDeliveryMessages().getCOLLECTION().getInfo().size() > 0) {
                    activity.binding.infoText.setText(regionalConfig.getDeliveryMessages().getCOLLECTION().getInfo().get(0));
                }
                if (regionalConfig.getDeliveryMessages().getCOLLECTION().getDisclaimer().size() > 0) {
                    activity.binding.disclaimerText.setText(regionalConfig.getDeliveryMessages().getCOLLECTION().getDisclaimer().get(0));
                }
                activity.binding.infoText.setVisibility(View.VISIBLE);
                if (regionalConfig.getDeliveryMessages().getCOLLECTION() != null && !regionalConfig.getDeliveryMessages().getCOLLECTION().getInfo().isEmpty() && !regionalConfig.getDeliveryMessages().getCOLLECTION().getInfo().get(0).equals("")) {
                    break;
                }
                activity.binding.infoText.setVisibility(View.GONE);
                if (regionalConfig.getDeliveryMessages().getCOLLECTION() != null && !regionalConfig.getDeliveryMessages().getCOLLECTION().getDisclaimer().isEmpty() && !regionalConfig.getDeliveryMessages().getCOLLECTION().getDisclaimer().get(0).equals("")) {
                    break;
                }
                activity.binding.disclaimerText.setVisibility(View.GONE);
                break;
        }
        // The final visibility of the info text is decided by its length, which overrides whatever
        // the branch above set.
        if (activity.binding.infoText.getText().length() == 0) {
            activity.binding.infoText.setVisibility(View.GONE);
        } else {
            activity.binding.infoText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows the radio button of each enabled provider whose name matches exactly. A radio is
     * pre-checked only for the entry at position 0 of the server list, so when the first entry is
     * disabled or unknown, nothing is checked.
     */
    private void loadPaymentTypes() {
        final BriveNoApplication application = BriveNoApplication.fromContext(context);
        DeliveryChargeApi service = ApiClient.createRxService(context, DeliveryChargeApi.class);
        subscriptions.add(service.getPaymentProviders(producer.getProducerId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(paymentTypes -> {
                    this.paymentTypes = paymentTypes;

                    OrderActivity activity = (OrderActivity)context;
                    // Counts every entry, enabled or not. For example, a list of a disabled PayTm
                    // followed by an enabled Stripe shows Stripe but leaves it unchecked.
                    int item = 0;
                    for (PaymentType type:paymentTypes
                         ) {
                        if (type.getName().equals("PayUBiz") && type.getEnabled()) {
                            payuVisibility.set(View.VISIBLE);
                            if (item == 0) {
                                activity.binding.payuRadiobtn.setChecked(true);
                            }
                        }
                        else if (type.getName().equals("PayTm") && type.getEnabled()) {
                            paytmVisibility.set(View.VISIBLE);
                            if (item == 0) {
                                activity.binding.paytmradiobtn.setChecked(true);
                            }
                        } else if (type.getName().equals("PeachPay") && type.getEnabled()){
                            peachVisibility.set(View.VISIBLE);
                            if (item == 0) {
                                activity.binding.peachradiobtn.setChecked(true);
                            }
                        } else if (type.getName().equals("Razorpay") && type.getEnabled()){
                            // Razorpay is offered only on API level 19 and above; on older devices
                            // its entry is skipped, including the pre-check.
                            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
                                razorpayVisibility.set(View.VISIBLE);
                                if (item == 0) {
                                    activity.binding.razorpayradiobtn.setChecked(true);
                                }
                            }
                        } else if (type.getName().equals("Stripe") && type.getEnabled()){
                            stripeVisibility.set(View.VISIBLE);
                            if (item == 0) {
                                activity.binding.paytmradiobtn1.setChecked(true);
                            }
                        }
                        // The position advances for every entry, whether or not a case matched.
                        item++;
                    }
                }, throwable -> DialogUtils.showNetworkError(
                        context,
                        ((OrderActivity)context)::finishAffinity,
                        () -> loadPaymentTypes()
                ).show()));
    }

    /**
     * Logs one add-to-cart event per order item, with the price parsed from its sale price string.
     * It then logs a start-checkout event with the order total and the first item's quantity,
     * name, id and types, so the order needs at least one item.
     */
    private void logCheckoutAnalytics(Order order) {
        for (Item item:order.getItems()
        ) {
            Answers.getInstance().logAddToCart(new AddToCartEvent()
                    .putItemPrice(BigDecimal.valueOf(Double.parseDouble(Money.parse(item.getMenuInfo().getSalePrice()).getAmount().toString())))
                    .putCurrency(Currency.getInstance(Money.parse(item.getMenuInfo().getSalePrice()).getCurrencyUnit().getCurrencyCode()))
                    .putItemName(item.getMenuInfo().getName())
                    .putItemId(item.getMenuInfo().getId())
                    .putItemType(TextUtils.join(", ", item.getMenuInfo().getTypes()))
                    .putCustomAttribute("User Name",order.getConsumer().getName())
                    .putCustomAttribute("Item Quantity",item.getQuantity()));
        }
        // The total is parsed from "CODE amount" text and reaches BigDecimal through a double, so
        // its currency code must be one that java.util.Currency recognises.
        Answers.getInstance().logStartCheckout((StartCheckoutEvent)new StartCheckoutEvent()
                .putTotalPrice(BigDecimal.valueOf(Double.parseDouble(Money.parse(order.getTotal()).getAmount().toString())))
                .putCurrency(Currency.getInstance(Money.parse(order.getTotal()).getCurrencyUnit().getCurrencyCode()))
                .putItemCount(order.getItems().get(0).getQuantity())
                .putCustomAttribute("Item Name",order.getItems().get(0).getMenuInfo().getName())
                .putCustomAttribute("Item Id",order.getItems().get(0).getMenuInfo().getId())
                .putCustomAttribute("Item Type",TextUtils.join(", ", order.getItems().get(0).getMenuInfo().getTypes()))
                .putCustomAttribute("User Name",order.getConsumer().getName()));
    }

    /**
     * Builds the English help text with two tappable parts, one opening the videos screen and one
     * opening the FAQ page. Each span runs from the builder's length minus the piece just appended
     * to the end. The 51-character lead-in puts the 13-character video link at [51, 64).
     */
    private void setupFaqLinksEn(TextView textView) {
        String hints = "Most commonly asked questions are explained in our ";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hints);
        String linkText = "how to videos";
        spannableStringBuilder.append(linkText);
        // The last setSpan argument of 0 passes no span flags.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Intent newIntent;
                newIntent = new Intent(context, VideoActivity.class);
                context.startActivity(newIntent);
            }
        }, spannableStringBuilder.length() - linkText.length(), spannableStringBuilder.length(), 0);
        hints = " or";
        spannableStringBuilder.append(hints);
        // The connecting word gets a black colour span of its own.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), spannableStringBuilder.length() - hints.length(), spannableStringBuilder.length(), 0);
        hints = " Frequently Asked Questions";
        spannableStringBuilder.append(hints);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Intent newIntent;
                newIntent = StaticPagesActivity.newIntent(context, StaticPagesActivity.PageType.FAQ);
                context.startActivity(newIntent);
            }
        }, spannableStringBuilder.length() - hints.length(), spannableStringBuilder.length(), 0);
        // LinkMovementMethod is needed for the clickable spans to receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }
    /**
     * French version of the same text, built the same way: each span's bounds come from the
     * builder length after its own append, so changing the wording keeps the links aligned.
     */
    private void setupFaqLinksFr(TextView textView) {
        String hints = "La plupart des questions fréquemment posées sont expliquées dans nos ";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hints);
        String linkText = "vidéos explicatives";
        spannableStringBuilder.append(linkText);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Intent newIntent;
                newIntent = new Intent(context, VideoActivity.class);
                context.startActivity(newIntent);
            }
        }, spannableStringBuilder.length() - linkText.length(), spannableStringBuilder.length(), 0);
        hints = " ou";
        spannableStringBuilder.append(hints);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), spannableStringBuilder.length() - hints.length(), spannableStringBuilder.length(), 0);
        hints = " dans la foire aux questions";
        spannableStringBuilder.append(hints);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Intent newIntent;
                newIntent = StaticPagesActivity.newIntent(context, StaticPagesActivity.PageType.FAQ);
                context.startActivity(newIntent);
            }
        }, spannableStringBuilder.length() - hints.length(), spannableStringBuilder.length(), 0);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Unit matching formatTransitTime: " mins" below 60 minutes, otherwise " hours", which also
     * covers values like "2:15".
     */
    private String transitUnit(int transitTimeInMinutes) {
        return transitTimeInMinutes< 60?" mins":" hours";
    }

    /**
     * Under 60 the minutes are returned as is. From 60 up, whole hours are shown alone and the
     * rest as hours:minutes with two-digit minutes. So 45 gives "45", 120 gives "2", 135 gives
     * "2:15" and 61 gives "1:01".
     */
    private String formatTransitTime(int transitTimeInMinutes) {
        if( transitTimeInMinutes< 60){
            return ""+transitTimeInMinutes;
        }
        else {
            // The "0" padding applies only when the leftover minutes are below 10.
            return transitTimeInMinutes%60==0?""+transitTimeInMinutes/60:(transitTimeInMinutes/60)+":"+(transitTimeInMinutes%60<10?"0":"")+(transitTimeInMinutes%60);
        }
       }
}
