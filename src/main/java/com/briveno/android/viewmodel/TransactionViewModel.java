/*
 * Formats one wallet transaction for a list row: its date, its amount in the regional price
 * format, an icon chosen by transaction type, a label supplied by the caller, and whether the
 * settlement area shows. The regional config is looked up once from the stored bootstrap at
 * construction.
 */
package com.briveno.android.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.briveno.android.R;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.enums.TransactionsType;
import com.briveno.android.model.Money;
import com.briveno.android.model.RegionalConfig;
import com.briveno.android.model.Transactions;
import com.briveno.android.util.DateUtils;

public class TransactionViewModel extends BaseObservable {

    public Transactions transaction;
    public ObservableField<String> label ;
    private RegionalConfig regionalConfig;
    private Context context;

    public TransactionViewModel(Context context, Transactions transaction,String label) {
        this.transaction = transaction;
        this.context=context;
        // The reference is taken once here and reused by every getAmount call.
        this.regionalConfig = BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig();
        this.label=new ObservableField<>(label);

    }


    public String getDate() {

        // The execution date is parsed as UTC and then reformatted by DateUtils for display.
        return DateUtils.format(DateUtils.parseUtc(transaction.getExecutionDate()));
    }


    public String getAmount() {
        // Without a regional config the amount is blank. Otherwise the money value is turned into
        // a string and formatted with the region's price format.
        return regionalConfig != null ? Money.formattedAmount(regionalConfig.getPriceFormat(), transaction.getMoney() + "") : "";
    }


    public String getLabel() {

        return label.get();
    }

    public Drawable getIcon(){

        // EARNING and LOAN get the sell and buy vector icons, and any other type gets the app
        // logo.
        if (transaction.getType() == TransactionsType.EARNING) {
            return VectorDrawableCompat.create(context.getResources(), R.drawable.my_wallet_sell, null);
        } else if (transaction.getType() == TransactionsType.LOAN) {
            return VectorDrawableCompat.create(context.getResources(), R.drawable.my_wallet_buy, null);
        } else {
            return ContextCompat.getDrawable(context,R.mipmap.logo);
        }

    }

    public int getSettlementVisibility() {


        int visibility;

        if (transaction.getSettlementDate() != null) {
            visibility = View.VISIBLE;
        } else {
            // INVISIBLE rather than GONE, so rows without a settlement date keep the space of that
            // area.
            visibility = View.INVISIBLE;
        }
        return visibility;
    }
}
