/*
 * Shows a cart of inventory items backed by a PinStoreCartModel, which reports cart changes,
 * loading state and totals back to this activity through its callback interface. A reported total
 * opens CouponLoyaltyActivity for a result. An OK result carrying request code 112 passes the
 * returned "coupon" and "amount" extras to applyDiscount. Each row formats its prices with the
 * regional currency symbol and price format taken from the application's Bootstrap. The plus and
 * minus buttons push counts through setOrderCount. When the regional config disallows inventory
 * orders, the pricing and quantity controls are hidden, along with this screen's firstButton and
 * tempLayout.
 */
package com.briveno.android.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briveno.android.R;
import com.briveno.android.adapter.BindingAdapter2;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.ItemInventoryBinding;
import com.briveno.android.databinding.PinStoreBinding;
import com.briveno.android.model.Bootstrap;
import com.briveno.android.model.DiscountRedemption;
import com.briveno.android.model.InventoryItem;
import com.briveno.android.model.Money;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.viewmodel.PinStoreCartModel;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PinStoreActivity extends AppCompatActivity implements PinStoreCartModel.CartCallback {

    /**
     * @return an intent to open the PinStoreActivity
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, PinStoreActivity.class);
    }

    private PinStoreBinding binding;
    /**
     * Serves both as the data-binding view model and as the owner of the item list the adapter
     * reads, and receives this activity as its callback.
     */
    private PinStoreCartModel presenter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must get its view model before setupList, because setupList reads the item
        // list through binding.getViewModel().
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pin_store);
        presenter = new PinStoreCartModel(this, this);
        binding.setViewModel(presenter);
        // Adds strike-through to the fourth label while keeping its other paint flags.
        binding.fourthLabel.setPaintFlags(binding.fourthLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        setupList(binding.recyclerView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 112 is the request code used in onTotalChanged. Any other request or result goes to the
        // superclass, and an OK result without extras applies nothing.
        if (requestCode == 112 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // "amount" must hold a float string, because Float.parseFloat throws on a null or
                // non-numeric value.
                presenter.applyDiscount((DiscountRedemption) bundle.getSerializable("coupon"), Float.parseFloat(bundle.getString("amount")));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setupList(RecyclerView recyclerView) {
        Bootstrap bootstrap = BriveNoApplication.fromContext(this).getBootstrap();
        // Without a bootstrap or regional config, the recycler gets no adapter or layout manager,
        // so no items are shown.
        if (bootstrap == null || bootstrap.getRegionalConfig() == null)
            return;
        Boolean isAllowInventoryOrder = bootstrap.getRegionalConfig().getAllowInventoryOrder();
        String currencySymbol = ((Bootstrap)BriveNoApplication.fromContext(this).getBootstrap()).getRegionalConfig().getCurrencySymbol();

        String priceFormat = ((Bootstrap)BriveNoApplication.fromContext(this).getBootstrap()).getRegionalConfig().getPriceFormat();
        // The adapter shares the presenter's own list, so notifyDataSetChanged in onCartChanged
        // shows model changes without copying.
        BindingAdapter2<InventoryItem> adapter = new BindingAdapter2<>(this, binding.getViewModel().getInventoryItems(), R.layout.item_inventory);
        // Runs on each row bind and reads the item at that position from the presenter.
        adapter.setBinder((binding, position) -> {

            ItemInventoryBinding itemInventoryBinding = (ItemInventoryBinding) binding;
            itemInventoryBinding.setItem(presenter.getInventoryItems().get(position));
            itemInventoryBinding.rupeeText.setText(currencySymbol);
            itemInventoryBinding.rupee1Text.setText(currencySymbol);
            itemInventoryBinding.rrpText.setText(Money.formattedAmount(priceFormat,this.binding.getViewModel().getInventoryItems().get(position).rrp));
            itemInventoryBinding.priceText.setText(Money.formattedAmount(priceFormat,this.binding.getViewModel().getInventoryItems().get(position).ourPrice));
            itemInventoryBinding.rrpText.setPaintFlags(itemInventoryBinding.rrpText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            itemInventoryBinding.incrementButton.setOnClickListener(view -> {
                // The count is read back from the text view, and the value shown is whatever
                // setOrderCount returns. For example, a row showing 2 requests 3 and then displays
                // the returned result, which may not be 3.
                int currentCount = Integer.parseInt(itemInventoryBinding.quantityText.getText().toString());
                int result = presenter.setOrderCount(position, currentCount + 1);
                itemInventoryBinding.quantityText.setText(result + "");
            });

            itemInventoryBinding.decrementButton.setOnClickListener(view -> {
                int currentCount = Integer.parseInt(itemInventoryBinding.quantityText.getText().toString());
                int result = presenter.setOrderCount(position, currentCount - 1);
                itemInventoryBinding.quantityText.setText(result + "");
            });

            // INVISIBLE keeps the hidden views' space in the layout. The activity-level button and
            // layout are re-hidden on every row bind.
            if(!isAllowInventoryOrder){
                itemInventoryBinding.rupeeText.setVisibility(View.INVISIBLE);
                itemInventoryBinding.rupee1Text.setVisibility(View.INVISIBLE);
                itemInventoryBinding.rrpText.setVisibility(View.INVISIBLE);
                itemInventoryBinding.priceText.setVisibility(View.INVISIBLE);
                itemInventoryBinding.decrementButton.setVisibility(View.INVISIBLE);
                itemInventoryBinding.incrementButton.setVisibility(View.INVISIBLE);
                itemInventoryBinding.quantityText.setVisibility(View.INVISIBLE);
                this.binding.firstButton.setVisibility(View.INVISIBLE);
                this.binding.tempLayout.setVisibility(View.INVISIBLE);
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onCartChanged() {
        // Redraws every row from the shared list after the model changes the cart.
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setLoading(boolean loading) {
        // Each true call dismisses any showing dialog, then creates a new one and replaces the
        // reference. A false call dismisses only the most recent one.
        if(loading) {
            if(progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.please_wait_a_moment), true);
        }
        else if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before any dialog is dismissed and before the superclass
        // runs.
        presenter.onDestroy();
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onTotalChanged(String total) {
        // The total is handed to the coupon screen, and its result comes back to onActivityResult
        // under the same code.
        startActivityForResult(CouponLoyaltyActivity.createIntent(this, total), 112);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The device locale is applied to the base context first, and the localized context is
        // then wrapped for Calligraphy fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }

}
