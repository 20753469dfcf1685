/*
 * Shows the wallet's transactions in a list and a progress dialog while work is running. onCreate
 * binds a WalletViewModel that gets this activity as its listener, then attaches an adapter with
 * no items yet. When the view model calls onWalletLoaded, the adapter receives the view model's
 * transactions, and each row's binder builds a TransactionViewModel from the transaction at that
 * position and the current currency symbol. onDestroy notifies the view model first, then
 * dismisses any open dialog.
 */
package com.briveno.android.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.briveno.android.R;
import com.briveno.android.databinding.WalletBinding;
import com.briveno.android.databinding.ItemWalletBinding;
import com.briveno.android.adapter.BindingAdapter2;
import com.briveno.android.viewmodel.TransactionViewModel;
import com.briveno.android.viewmodel.WalletViewModel;
import com.briveno.android.model.Transactions;
import com.briveno.android.model.Wallet;
import com.briveno.android.util.LocaleUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class WalletActivity extends AppCompatActivity implements WalletViewModel.WalletListener {

    private WalletBinding binding;
    private WalletViewModel viewModel;
    /**
     * Holds only the latest dialog; calling showProgress twice before hideProgress replaces the
     * reference, and the first dialog can no longer be dismissed here.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (WalletBinding) DataBindingUtil.setContentView(this, R.layout.activity_wallet);
        viewModel = new WalletViewModel(this, this);
        binding.setWalletViewModel(viewModel);

        setupTransactionList(binding.walletList);
    }

    public void showProgress() {
        // Indeterminate, not cancelable by the user, and with an empty title.
        progressDialog = ProgressDialog.show(
                this,
                "",
                getResources().getString(R.string.please_wait_a_moment),
                true
        );
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The view model is told first; hideProgress then dismisses the dialog while the window
        // still exists, before super.onDestroy.
        viewModel.onDestroy();
        hideProgress();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private void setupTransactionList(RecyclerView walletList) {
        // Created without items; onWalletLoaded supplies them. The binder reads each transaction
        // from the view model's list by position, not from the adapter's items, so both must hold
        // the same list.
        BindingAdapter2 adapter =
                new BindingAdapter2<>(
                        this,
                        R.layout.item_wallet
                );
        adapter.setBinder((itemBinding, itemPosition) -> {
            ItemWalletBinding contact = (ItemWalletBinding) itemBinding;
            // The currency symbol is read when each row binds, so rows bound later show the symbol
            // current at that moment.
            contact.setItem(new TransactionViewModel(
                    WalletActivity.this,
                    (Transactions) binding.getWalletViewModel().getTransactions().get(itemPosition),
                    binding.getWalletViewModel().currencySymbol.get()
            ));
            contact.amountText.setText("");
        });
        walletList.setAdapter(adapter);
        walletList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onWalletLoaded(Wallet wallet) {
        ((BindingAdapter2) binding.walletList.getAdapter()).setItems(binding.getWalletViewModel().getTransactions());
    }

    @Override
    protected void attachBaseContext(Context baseContext) {
        // The locale is applied first, then Calligraphy wraps the localized context.
        Context newBase = LocaleUtils.applyDeviceLocale(baseContext);
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
