/*
 * Hosts the dashboard screen, whose DashBoardViewModel is bound to the layout and does the
 * loading, while the activity supplies intent factories, a progress dialog and lifecycle hooks. On
 * every resume the chef state, wallet balance and summary are refreshed, and the wallet and
 * summary reload again when a screen started with the model's request code returns. The "activity"
 * extra decides whether back goes to the landing page or just closes.
 */
package com.briveno.android.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.briveno.android.R;
import com.briveno.android.databinding.ActivityDashBoardBinding;
import com.briveno.android.createMenu.CreateMenu;
import com.briveno.android.viewmodel.DashBoardViewModel;
import com.briveno.android.previousOrders.MyOrderActivity;
import com.briveno.android.previousOrders.MySalesActivity;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.SubscriptionUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DashBoardActivity extends AppCompatActivity {

    ActivityDashBoardBinding binding;
    /**
     * onActivityResult reads its request code and onDestroy cancels its subscriptions.
     */
    public DashBoardViewModel presenter;
    public ProgressDialog progressDialog;
    private boolean fromActivity;

    public static Intent createMyMenuIntent(Context context) {
        return new Intent(context, MyMenuActivity.class);
    }

    public static Intent createMySalesIntent(Context context) {
        return new Intent(context, MySalesActivity.class);
    }

    public static Intent createCreateMenuIntent(Context context) {
        return new Intent(context, CreateMenu.class);
    }

    public static Intent createBecomePinChefIntent(Context context) {
        return new Intent(context, BecomePinChefActivity.class);
    }

    public static Intent createWalletIntent(Context context) {
        return new Intent(context, WalletActivity.class);
    }


    public static Intent createLoyaltyBalanceIntent(Context context, String url) {
        return new Intent(context, LoyaltyBalanceActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dash_board);
        presenter = new DashBoardViewModel(this);
        binding.setViewModel(presenter);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromActivity = bundle.getBoolean("activity");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent baseIntent) {
        // An OK result for request code 101 closes the dashboard without reloading; any result for
        // the model's own request code reloads the summary and wallet.
        if (resultCode == RESULT_OK && requestCode == 101) {
            finish();
        } else if (requestCode == presenter.requestCode) {
            presenter.loadSummary();
            presenter.loadWalletBalance();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the model's subscriptions are cancelled; the model owns every request made on this
        // screen.
        SubscriptionUtils.unsubscribe(presenter.subscriptions);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this block does the first load as well, and onCreate
        // starts no load of its own.
        presenter.refreshChefState();
        presenter.loadWalletBalance();
        presenter.loadSummary();

    }


    public Intent createMyOrderIntent(Context context) {
        return new Intent(context, MyOrderActivity.class);
    }

    public void showProgress() {
        progressDialog = ProgressDialog.show(this, "",
                "Please wait..", true);
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened with the "activity" flag, back lands on the landing page
        // rather than on whatever was below it in the task.
        if (fromActivity) {
            startActivity(new Intent(this, LandingPageActivity.class));
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the device locale first and then Calligraphy's font wrapping.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }
}
