/*
 * Keeps an inventory cart's state behind data-bound observables. It loads the available items and
 * lets the screen set per-item order counts, and after each change it recomputes the gross,
 * recommended retail, discount and payable totals and their formatted texts. An applied discount
 * takes a flat threshold amount off the gross total. Confirming shows a summary of the items with
 * a positive count, and done posts an InventoryOrder; success resets the cart. Loading and
 * ordering share one subscription, and the screen hears about loading and cart changes through
 * CartCallback.
 */
package com.briveno.android.viewmodel;

import android.app.Dialog;
import android.content.Context;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.api.InventoryOrderApi;
import com.briveno.android.api.InventoryApi;
import com.briveno.android.databinding.ItemInventoryConfirmBinding;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.adapter.BindingAdapter2;
import com.briveno.android.model.DiscountRedemption;
import com.briveno.android.model.InventoryItem;
import com.briveno.android.model.InventoryOrder;
import com.briveno.android.model.InventoryOrderItem;
import com.briveno.android.model.Money;
import com.briveno.android.model.RegionalConfig;
import com.briveno.android.model.TinyUser;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.SubscriptionUtils;
import com.briveno.android.view.PinStoreActivity;
import com.briveno.android.view.PinStoreInventoryOrdersActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PinStoreCartModel {

    /**
     * setLoading brackets each network call, onCartChanged follows inventory loads and resets, and
     * onTotalChanged receives the gross total as text.
     */
    public interface CartCallback {
        void setLoading(boolean loading);
        void onCartChanged();
        void onTotalChanged(String total);
    }

    private Context context;
    /**
     * Read in the constructor; without it the activity is finished and construction stops early.
     */
    RegionalConfig regionalConfig;
    private CartCallback listener;
    /**
     * The same list instance is kept for the model's life; loads clear and refill it, so a
     * reference taken from getInventoryItems stays current.
     */
    private List<InventoryItem> inventoryItems;
    public ObservableField<String> rrpText;
    public ObservableField<String> discountText;
    public ObservableField<String> payableText;
    public ObservableField<String> currencySymbol;
    /**
     * Stays GONE while the cart is empty; updateCheckoutVisibility decides when it shows.
     */
    public ObservableInt checkoutVisibility;
    /**
     * Gross total: the sum of each count times that item's price.
     */
    public ObservableDouble totalPrice;
    public ObservableDouble discountAmount;
    /**
     * Gross total minus the discount threshold, or zero when the total is below the threshold.
     */
    public ObservableDouble payableTotal;
    public ObservableDouble rrpTotal;
    /**
     * Shared by loadInventory and placeOrder, so starting one cancels the other if it is still
     * running.
     */
    private Subscription subscription;
    private String priceFormat;
    /**
     * Attached to the next order when set; cleared on reset or when the discount is removed.
     */
    private DiscountRedemption discountRedemption;
    /**
     * Flat amount taken off once the gross total reaches it; zero means no discount.
     */
    private float discountThreshold;

    /**
     * checkoutVisibility and inventoryItems are created before the config check, so they exist
     * even when construction stops early.
     */
    public PinStoreCartModel(Context context, CartCallback listener) {
        this.context = context;
        this.listener = listener;
        inventoryItems = new ArrayList<>();
        checkoutVisibility = new ObservableInt();

        checkoutVisibility.set(View.GONE);
        // Without a bootstrap regional config, the context is cast to PinStoreActivity and its
        // task's activities are finished; the return leaves the other observables null, so the
        // model must not be used after that.
        if (BriveNoApplication.fromContext(context).getBootstrap() != null &&
                BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig() != null)
            regionalConfig = BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig();
        else {
            ((PinStoreActivity) context).finishAffinity();
            return;
        }

        priceFormat = regionalConfig.getPriceFormat();

        totalPrice = new ObservableDouble(0.00);
        rrpTotal = new ObservableDouble(0.00);
        discountAmount = new ObservableDouble(0.0);
        payableTotal = new ObservableDouble(0.0);

        // Each text starts as the currency symbol, a space and zero formatted with the regional
        // price format.
        currencySymbol = new ObservableField<>(regionalConfig.getCurrencySymbol());
        discountText = new ObservableField<>(currencySymbol.get() + " " + Money.formattedAmount(priceFormat,"0.0"));
        rrpText = new ObservableField<>(currencySymbol.get() + " " + Money.formattedAmount(priceFormat,"0.0"));
        payableText = new ObservableField<>(currencySymbol.get() + " " + Money.formattedAmount(priceFormat,"0.0"));

        // loadInventory is asynchronous, so the visibility update below still sees zero totals and
        // keeps checkout hidden until the load recalculates.
        loadInventory();
        updateCheckoutVisibility();
    }

    public List<InventoryItem> getInventoryItems() {
        return inventoryItems;
    }

    /**
     * Stores the count for the item at position, raising negatives to zero (-1 becomes 0). It then
     * recalculates the totals and returns the stored count so the caller can show it.
     */
    public int setOrderCount(int position, int count) {
        inventoryItems.get(position).orderCount = count;
        if (inventoryItems.get(position).orderCount < 0)
            inventoryItems.get(position).orderCount = 0;
        recalculateTotals();

        return inventoryItems.get(position).orderCount;
    }

    /**
     * Example with threshold 10: a total of 25 gives discount 10 and payable 15, and a total of 6
     * gives discount 6 and payable 0. With threshold 0 the discount is 0 and payable equals the
     * total.
     */
    private void recalculateTotals() {
        double total = 0.00;
        double rrp = 0.00;
        double payment = 0.00;
        for (InventoryItem item : inventoryItems) {
            // Prices are strings parsed with Float.parseFloat, which throws for text that is not a
            // number.
            total = total + (item.orderCount * Float.parseFloat(item.ourPrice));
            rrp = rrp + (item.orderCount * Float.parseFloat(item.rrp));
        }
        totalPrice.set(total);
        rrpTotal.set(rrp);

        rrpText.set(currencySymbol.get() + " " + Money.formattedAmount(priceFormat, rrp + ""));

        // The discount is the smaller of the threshold and the total; payment stays 0 below the
        // threshold.
        if (total >= discountThreshold) {
            discountAmount.set(discountThreshold);
            discountText.set(currencySymbol.get() + " " + Money.formattedAmount(priceFormat, discountAmount.get() + ""));
            payment = total - discountThreshold;
        }
        else {
            discountAmount.set(total);
            discountText.set(currencySymbol.get() + " " + Money.formattedAmount(priceFormat, discountAmount.get() + ""));
        }

        payableTotal.set(payment);
        payableText.set(currencySymbol.get() + " " + Money.formattedAmount(priceFormat, payableTotal.get() + ""));

        // Visibility depends on the new totals, so it is updated last.
        updateCheckoutVisibility();
    }

    private void updateCheckoutVisibility() {
        // Checkout shows only when the total is positive and no discount applies; a positive
        // discount hides it, just as an empty cart does.
        if (totalPrice.get() <= 0)
            checkoutVisibility.set(View.GONE);
        else {
            if (discountAmount.get() <= 0)
                checkoutVisibility.set(View.VISIBLE);
            else
                checkoutVisibility.set(View.GONE);
        }
    }

    /**
     * This zeroes the counts and amounts and drops the redemption. discountThreshold is cleared as
     * well, so the next recalculation applies no discount.
     */
    private void resetCart() {
        // Counts are zeroed in place on the held items before the listener is told the cart
        // changed.
        for (int i = 0; i < inventoryItems.size(); i++)
            inventoryItems.get(i).orderCount = 0;
        totalPrice.set(0.00);
        rrpTotal.set(0.00);

        rrpText.set(currencySymbol.get() + " " + Money.formattedAmount(priceFormat, rrpTotal.get() + ""));

        payableTotal.set(0.00);
        payableText.set(currencySymbol.get() + " " + Money.formattedAmount(priceFormat, payableTotal.get() + ""));

        discountAmount.set(0.00);
        discountText.set(currencySymbol.get() + " " + Money.formattedAmount(priceFormat, discountAmount.get() + ""));

        discountRedemption = null;
        discountThreshold = 0;

        listener.onCartChanged();
        updateCheckoutVisibility();
    }

    /**
     * Both values stay until a reset or removal and take effect through the recalculation.
     */
    public void applyDiscount(DiscountRedemption discountRedemption, float discountThreshold) {
        this.discountRedemption = discountRedemption;
        this.discountThreshold = discountThreshold;

        recalculateTotals();
    }

    /**
     * Casts the context to PinStoreActivity, so the model must be built with one.
     */
    public void onBackClick(View view) {
        ((PinStoreActivity) context).finish();
    }

    /**
     * Cancels whichever load or order request is in flight.
     */
    public void onDestroy() {
        SubscriptionUtils.unsubscribe(subscription);
    }

    public void onPayClick(View view) {
        // Reports the gross total, not the payable one, as a double's string form such as "25.0".
        listener.onTotalChanged(totalPrice.get() + "");
    }

    /**
     * Drops the discount and recalculates, so payable equals the gross total, then reports that
     * total.
     */
    public void onRemoveDiscountClick(View view) {
        discountRedemption = null;
        discountThreshold = 0;
        recalculateTotals();

        listener.onTotalChanged(totalPrice.get() + "");
    }

    public void onOrdersClick(View view) {
        context.startActivity(PinStoreInventoryOrdersActivity.newIntent(context));
    }

    /**
     * Only items with a positive count go into the summary and the order; with none, nothing is
     * shown.
     */
    public void onConfirmClick(View view) {
        final List<InventoryItem> list = new ArrayList<>();
        for (InventoryItem item : inventoryItems) {
            if (item.orderCount > 0)
                list.add(item);
        }

        if (list.size() > 0) {
            final String currencyCode = regionalConfig.getCurrencyCode();
            // This local shadows the field and is used for the order items, while the summary
            // texts use the field through this.priceFormat; both come from the same regional
            // config getter.
            final String priceFormat = regionalConfig.getPriceFormat();

            final Dialog dialog = new Dialog(context);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialogue_request_oreder_confirmation);
            dialog.setCanceledOnTouchOutside(false);

            TextView txt_totalcharges = (TextView) dialog.findViewById(R.id.txt_total);
            // The summary shows the payable total and the discount, not the gross total.
            txt_totalcharges.setText(currencySymbol.get() + " " + Money.formattedAmount(this.priceFormat, payableTotal.get() + ""));

            TextView txt_discount = (TextView) dialog.findViewById(R.id.txt_discount);
            txt_discount.setText(currencySymbol.get() + " " + Money.formattedAmount(this.priceFormat, discountAmount.get() + ""));

            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view);

            BindingAdapter2 bindingAdapter = new BindingAdapter2<>(dialog.getContext(), list, R.layout.item_inventory_confirm);
            // Each row shows the currency symbol and the item's orderTotal formatted with the
            // price format.
            bindingAdapter.setBinder((binder, position) -> {
                ItemInventoryConfirmBinding confirmBinding = (ItemInventoryConfirmBinding) binder;
                confirmBinding.currencyText.setText(currencySymbol.get());
                confirmBinding.totalText.setText(Money.formattedAmount(this.priceFormat, list.get(position).orderTotal() + ""));
                confirmBinding.setItem(list.get(position));
            });

            recyclerView.setAdapter(bindingAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(dialog.getContext()));

            dialog.findViewById(R.id.btnclose).setOnClickListener(v ->dialog.dismiss());
            // Builds the order from the current payable and discount totals, cast from double to
            // float for Money, with the current user as placer and one order item per listed item.
            dialog.findViewById(R.id.btndone).setOnClickListener(v -> {
                InventoryOrder order = new InventoryOrder();
                // The redemption is attached only when a discount was applied.
                if (discountRedemption != null)
                    order.discountRedemption = discountRedemption;

                order.total=new Money((float) payableTotal.get(),currencyCode);
                order.discount=new Money((float) discountAmount.get(),currencyCode);


                order.orderPlacer = new TinyUser(UserSingleton.getInstance().getUser());
                List<InventoryOrderItem> inventoryOrderItems = new ArrayList<>();
                for (InventoryItem inventoryItem : list)
                    inventoryOrderItems.add(new InventoryOrderItem(inventoryItem, currencyCode,priceFormat));

                order.items = inventoryOrderItems;

                placeOrder(order, dialog);
            });
            dialog.show();
        }
    }

    /**
     * Turns loading on, cancels any running request and fetches the full inventory.
     */
    private void loadInventory() {
        listener.setLoading(true);
        SubscriptionUtils.unsubscribe(subscription);
        BriveNoApplication application= BriveNoApplication.fromContext(context);
        subscription = ApiClient.createRxService(context, InventoryApi.class)
                .getInventory()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(data -> {
                    // The list's contents are replaced in place, and the listeners are told before
                    // the totals are recomputed for the new items.
                    inventoryItems.clear();
                    inventoryItems.addAll(data);

                    listener.setLoading(false);
                    listener.onCartChanged();

                    recalculateTotals();
                }, e -> {
                    listener.setLoading(false);

                    // On failure a network error dialog offers two actions: one ends the process
                    // with System.exit(0), the other calls loadInventory again.
                    DialogUtils.showNetworkError(context, () -> System.exit(0), () -> loadInventory()).show();
                });
    }

    /**
     * Posts the order while the screen shows loading; the confirmation dialog is passed in so it
     * can be closed.
     */
    private void placeOrder(InventoryOrder inventoryOrder, Dialog dialog) {
        listener.setLoading(true);
        SubscriptionUtils.unsubscribe(subscription);
        BriveNoApplication briveNoApplication= BriveNoApplication.fromContext(context);
        subscription = ApiClient.createRxService(context, InventoryOrderApi.class)
                .placeInventoryOrder(inventoryOrder)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(briveNoApplication.getScheduler())
                .subscribe(response -> {
                    listener.setLoading(false);

                    // A 200 or 201 resets the cart, closes the confirmation and shows a success
                    // notice whose action opens the orders screen.
                    if (response.code() == 200 || response.code() == 201) {
                        resetCart();
                        dialog.dismiss();

                        Dialog dialog1 = DialogUtils
                                .showConfirm(context,"PinStore","Your inventory request has been placed successfully, and you will receive the items very soon.",()->{
                                    onOrdersClick(null);
                                } );
                                dialog1.show();
                    } else {
                        // Other codes show the server's Failure header as the error text.
                        String authenticationFailed = response.headers().get("Failure");
                        DialogUtils.showError(context, authenticationFailed).show();
                    }
                    // Runs after either branch, so any HTTP response closes the confirmation; only
                    // a transport error leaves it open.
                    dialog.dismiss();
                }, e -> {
                    listener.setLoading(false);
                    // Transport errors show the exception's localized message.
                    DialogUtils.showError(context, e.getLocalizedMessage()).show();
                });
    }

}
