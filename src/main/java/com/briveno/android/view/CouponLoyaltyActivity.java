/*
 * Shows the user's loyalty pins in a three-column grid and recomputes the amount payable as pins
 * are selected against an order total. onCreate reads the "total" extra and the optional menu, pro
 * and delivery extras, builds CouponLoyaltyViewModel and installs an empty LoyaltyPinAdapter. The
 * view model reports loaded pins through onPinsLoaded, which fills that adapter. The pins list and
 * selectedPinIds are shared state: selectPin and clearSelection change them, and updateTotals and
 * getSelectedAmount sum them. onActivityResult reloads pins or revalidates a coupon when the view
 * model's sign-in request codes come back.
 */
package com.briveno.android.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.briveno.android.R;
import com.briveno.android.adapters.LoyaltyPinAdapter;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.CouponLoyaltyBinding;
import com.briveno.android.model.LoyaltyPin;
import com.briveno.android.model.Money;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.SubscriptionUtils;
import com.briveno.android.viewmodel.CouponLoyaltyViewModel;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class CouponLoyaltyActivity extends AppCompatActivity implements CouponLoyaltyViewModel.PinsListener {
    public CouponLoyaltyViewModel viewModel;
    public CouponLoyaltyBinding binding;
    public ProgressDialog progressDialog;
    /**
     * Pin ids in the order they were selected. Selecting the same id twice adds it twice, and each
     * deselect removes one occurrence.
     */
    public ArrayList<String> selectedPinIds = new ArrayList<>();
    public String menuId = "";
    public String proId = "";
    public String deliveryType = "";

    /**
     * Empty until onPinsLoaded replaces it; selection is stored as a flag on each LoyaltyPin
     * object rather than in a separate map.
     */
    List<LoyaltyPin> pins = new ArrayList<>();


    /**
     * Sets only "total"; menu_id, pro_id and deliveryType keep their empty defaults unless the
     * caller adds those extras itself.
     */
    public static Intent createIntent(Context context, String total) {
        Intent intent = new Intent(context, CouponLoyaltyActivity.class);
        intent.putExtra("total", "" + total);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are used without a null check, so this activity has to be launched with a bundle
        // that at least carries "total".
        Bundle extras = getIntent().getExtras();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_loyalty);
        // The view model receives the raw total text and the price format from the regional config
        // stored with the application's bootstrap. This activity, which implements PinsListener,
        // is passed in as well.
        viewModel = new CouponLoyaltyViewModel(this,
                extras.getString("total"),
                this,
                BriveNoApplication.fromContext(this).getBootstrap().getRegionalConfig().getPriceFormat());
        // Each optional extra replaces its empty-string default only when present.
        if (extras.getString("menu_id") != null)
            menuId = extras.getString("menu_id");
        if (extras.getString("pro_id") != null)
            proId = extras.getString("pro_id");
        if (extras.getString("deliveryType") != null)
            deliveryType = extras.getString("deliveryType");
        binding.setViewModel(viewModel);
        // The grid needs its adapter in place before onPinsLoaded runs, because that method casts
        // getAdapter() and fills it.
        setupGrid(binding.menuList);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        SubscriptionUtils.unsubscribe(viewModel.subscription);
    }


    @Override
    public void onPinsLoaded(List<LoyaltyPin> pins) {
        this.pins = pins;
        LoyaltyPinAdapter pAdapter = (LoyaltyPinAdapter) binding.menuList.getAdapter();
        pAdapter.setPins(this.pins);
        pAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked, not resultCode, so the retry runs whether or not the
        // sign-in screen returned OK.
        if (requestCode == viewModel.pinsSignInRequestCode) {
            viewModel.loadPins();
        } else if (requestCode == viewModel.couponSignInRequestCode) {
            viewModel.validateCoupon();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    private void setupGrid(RecyclerView grid) {
        grid.setNestedScrollingEnabled(false);
        // The adapter starts with no pins and only the loyalty logo from the regional config; pin
        // data arrives later through setPins.
        grid.setAdapter(new LoyaltyPinAdapter(this, viewModel.regionalConfig.getLoyaltyLogo()));
        grid.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
    }

    public void showProgress(String message) {
        progressDialog = ProgressDialog.show(this, "", message, true);
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void selectPin(String id, boolean status) {
        // Stops at the first pin whose id matches; an unknown id changes neither the pin flags nor
        // selectedPinIds.
        for (LoyaltyPin model : pins) {
            if (model.getId().equals(id)) {
                if (status) selectedPinIds.add(id); else selectedPinIds.remove(id);
                model.setSelect(status);
                break;
            }
        }
    }

    /**
     * Sums the available amounts of the selected pins and updates the payable total, message texts
     * and button colour. With an original total of 20, selecting pins worth 5 and 10 gives payable
     * 5 and a hint of 15. Selecting 15 and 10 gives 25, which is over 20, so payable becomes 0 and
     * the hint shows 20, never more than the total.
     */
    public void updateTotals() {
        float amount = 0;
        for (LoyaltyPin model : pins) {
            if (model.isSelect()) {
                amount = amount + model.getAvailableMoneyAmount().getAmount();
            }
        }
        // No selection, or selected pins worth zero in total, restores the original total and
        // blanks all three message fields.
        if (amount == 0) {
            binding.redeemButton.setBackgroundColor(Color.parseColor("#999999"));
            viewModel.payableTotal.set(viewModel.originalTotal.get());
            viewModel.pinMessage.set("");
            viewModel.couponHint.set("");
            viewModel.pinHint.set("");
        } else {
            // originalTotal has to hold plain numeric text here, since Float.parseFloat throws on
            // anything else.
            float total = Float.parseFloat(viewModel.originalTotal.get());
            if (total < amount) {
                viewModel.payableTotal.set(Money.formattedAmount(viewModel.priceFormat, "0"));
                viewModel.pinMessage.set("You are using " + viewModel.currencySymbol.get() + " ");
                viewModel.pinHint.set(Money.formattedAmount(viewModel.priceFormat, total + ""));
                viewModel.couponHint.set(" from your loyalty pins");
            } else {
                viewModel.payableTotal.set(Money.formattedAmount(viewModel.priceFormat, (Float.parseFloat(viewModel.originalTotal.get()) - amount) + ""));
                viewModel.pinMessage.set("You are using " + viewModel.currencySymbol.get() + " ");
                viewModel.pinHint.set(Money.formattedAmount(viewModel.priceFormat, amount + ""));
                viewModel.couponHint.set(" from your loyalty pins");
            }
            binding.redeemButton.setBackgroundColor(Color.parseColor("#ff593c"));
        }
        // The adapter is refreshed so the grid redraws each pin's selected state.
        LoyaltyPinAdapter pAdapter = (LoyaltyPinAdapter) binding.menuList.getAdapter();
        pAdapter.setPins(pins);
        pAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the flag on every pin and empties selectedPinIds, then redraws the grid.
     */
    public void clearSelection() {
        for (LoyaltyPin model : pins) {
            model.setSelect(false);
            selectedPinIds.clear();
        }
        LoyaltyPinAdapter pAdapter = (LoyaltyPinAdapter) binding.menuList.getAdapter();
        pAdapter.setPins(pins);
        pAdapter.notifyDataSetChanged();
    }

    /**
     * Gives the same float sum that updateTotals computes, but without changing any view or
     * view-model field.
     */
    public float getSelectedAmount() {
        float amount = 0;
        for (LoyaltyPin model : pins) {
            if (model.isSelect()) {
                amount = amount + model.getAvailableMoneyAmount().getAmount();
            }
        }
        return amount;
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        newBase = LocaleUtils.applyDeviceLocale(newBase);
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
