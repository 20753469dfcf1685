/*
 * Shows the user's loyalty pins in a four-column grid, filled by a LoyaltyBalancePresenter that
 * calls back through onPinsLoaded. onCreate must create the presenter before the list is set up,
 * because the adapter takes the loyalty logo from the presenter's regional config. The presenter
 * reloads pins when a result comes back for its own request code. Its subscriptions are released
 * in onDestroy.
 */
package com.briveno.android.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;

import com.briveno.android.R;
import com.briveno.android.adapters.LoyaltyBalancePinAdapter;
import com.briveno.android.databinding.ActivityLoyaltyBalanceBinding;
import com.briveno.android.viewmodel.LoyaltyBalancePresenter;
import com.briveno.android.model.LoyaltyPin;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.SubscriptionUtils;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LoyaltyBalanceActivity extends AppCompatActivity implements LoyaltyBalancePresenter.OnPinsLoadedListener {

    public ActivityLoyaltyBalanceBinding binding;
    private LoyaltyBalancePresenter presenter;
    /**
     * Read from the "activity" boolean extra; when true, Back opens the landing page instead of
     * just closing this screen.
     */
    private boolean launchedFromLanding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_loyalty_balance);
        Bundle extras = getIntent().getExtras();
        // With no extras the flag keeps its default of false.
        if (extras != null) launchedFromLanding = extras.getBoolean("activity");

        // The presenter must exist before setupRecyclerView runs, since the adapter is built from
        // presenter.regionalConfig.
        presenter = new LoyaltyBalancePresenter(this, this);
        binding.setViewModel(presenter);

        setupRecyclerView(binding.loyaltyPinList);
        binding.defaultText.setText(Html.fromHtml("<HTML> <font color=#FF713D>Help yourself </font> or <font color=#FF713D> order menus </font>to earn more Pins </HTML>"));
    }

    @Override
    public void onPinsLoaded(List<LoyaltyPin> loyaltyPins) {
        // The cast relies on setupRecyclerView having installed a LoyaltyBalancePinAdapter.
        LoyaltyBalancePinAdapter pinAdapter = (LoyaltyBalancePinAdapter) binding.loyaltyPinList.getAdapter();
        pinAdapter.setPins(loyaltyPins);
        pinAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter's pending subscriptions so their callbacks do not reach this
        // finished screen.
        SubscriptionUtils.unsubscribe(this.presenter.subscriptions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for the presenter's request code trigger a reload; the result code is not
        // checked.
        if (requestCode == this.presenter.requestCode) this.presenter.loadPins();
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new LoyaltyBalancePinAdapter(this, this.presenter.regionalConfig.getLoyaltyLogo()));
        // Four columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
    }

    @Override
    public void onBackPressed() {
        // finish() runs in both cases, so this screen always closes on Back.
        if (launchedFromLanding) startActivity(new Intent(this, LandingPageActivity.class));
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the device locale first, then the Calligraphy wrapper on top of it.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }

}
