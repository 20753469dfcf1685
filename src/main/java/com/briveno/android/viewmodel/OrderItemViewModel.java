/*
 * Holds the observable state of one basket line on the order screen: name, quantity text,
 * formatted line total, currency symbol, and whether the remove button and counter are visible.
 * The add, set and remove methods change quantity and total together and then report the change to
 * the OrderActivity that serves as the context. That context must be an OrderActivity, because
 * building the line and every change cast it. Quantity is stored as a string and parsed on each
 * change, so it must always hold an integer.
 */
package com.briveno.android.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;
import android.widget.Toast;

import com.briveno.android.R;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.ChefMenu;
import com.briveno.android.model.Money;
import com.briveno.android.view.OrderActivity;

public class OrderItemViewModel extends BaseObservable {

    Context context;
    /**
     * Copied from the menu item at the start of each add, increase or set, and only compared
     * there.
     */
    private int availableQuantity = 0;

    public ObservableField<String> itemName;
    public ObservableField<String> quantity;
    public ObservableField<String> totalPrice;
    public ObservableField<String> currencySymbol;
    public ObservableInt removeVisibility;
    public ObservableInt counterVisibility;
    public ObservableInt addVisibility;
    ChefMenu menuItem;
    private String initialQuantity = "";
    /**
     * Read once from the regional config in the constructor and used to format every total.
     */
    private String priceFormat;


    public OrderItemViewModel(Context context, ChefMenu menuItem, String quantity) {
        this.context = context;
        this.menuItem = menuItem;
        this.initialQuantity = quantity;
        this.priceFormat = BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig().getPriceFormat();
        initFields();
    }

    private void initFields() {
        itemName = new ObservableField<>(menuItem.getName());
        quantity = new ObservableField<>(initialQuantity);
        // The total is quantity times the unit amount, e.g. quantity 2 at amount 5 formats the
        // product 10. A quantity that is not an integer throws here.
        totalPrice = new ObservableField<>(Money.formattedAmount(priceFormat, "" + Integer.parseInt(initialQuantity) *menuItem.getUnitPrice().getAmount()));
        removeVisibility = new ObservableInt(View.GONE);
        counterVisibility = new ObservableInt(View.INVISIBLE);
        currencySymbol = new ObservableField<>(BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig().getCurrencySymbol());
        // Controls start hidden and are shown only if the activity's list is already expanded when
        // the line is built.
        if (((OrderActivity)context).expanded){
            removeVisibility.set(View.VISIBLE);
            counterVisibility.set(View.VISIBLE);
        }
    }

    public void onAddClick(View view) {
        increaseQuantity(1);
    }

    public void addToOrder(int selectedquantity,ChefMenu menuItem){
        this.menuItem=menuItem;
        availableQuantity = this.menuItem.getAvailableQuantity();
        // Unlike increaseQuantity, this requires only some stock above zero, not more than the
        // current quantity, and it adopts the menu item passed in.
        int currentQuantity = Integer.parseInt(quantity.get());
        if (availableQuantity > 0) {
            quantity.set(currentQuantity +selectedquantity + "");
            // The total is recomputed from the new quantity, e.g. 2 + 1 at amount 4 gives 12. The
            // activity then gets the new quantity text and the amount added.
            totalPrice.set(Money.formattedAmount(priceFormat, (currentQuantity +selectedquantity) * this.menuItem.getUnitPrice().getAmount() + ""));
            ((OrderActivity)context).addItemWithQuantity(this.menuItem, quantity.get() + "",selectedquantity);
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.lastone), Toast.LENGTH_LONG).show();
        }
    }
    public void increaseQuantity(int selectedquantity) {
        availableQuantity = menuItem.getAvailableQuantity();
        int currentQuantity = Integer.parseInt(quantity.get());
        // The check uses the quantity before adding. With 3 in stock, a line at 2 may still grow,
        // while a line at 3 shows the "last one" toast instead.
        if (currentQuantity < availableQuantity) {
            quantity.set(currentQuantity + selectedquantity + "");
            totalPrice.set(Money.formattedAmount(priceFormat, (currentQuantity + selectedquantity) * menuItem.getUnitPrice().getAmount() + ""));
            ((OrderActivity)context).addItemWithQuantity(menuItem, quantity.get() + "",selectedquantity);
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.lastone), Toast.LENGTH_LONG).show();
        }
    }

    public void setQuantity(int j) {
        availableQuantity = menuItem.getAvailableQuantity();
        int currentQuantity = Integer.parseInt(quantity.get());
        // The current quantity, not j, is compared with stock. j then replaces the quantity
        // outright and is also passed to the activity as the amount.
        if (currentQuantity <= availableQuantity) {
            quantity.set(j + "");
            totalPrice.set(Money.formattedAmount(priceFormat, j * menuItem.getUnitPrice().getAmount() + ""));
            ((OrderActivity)context).addItemWithQuantity(menuItem, quantity.get() + "",j);
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.lastone), Toast.LENGTH_LONG).show();
        }
    }

    public void onRemoveClick(View view) {
        int currentQuantity = Integer.parseInt(quantity.get());
        // A line never drops below 1 here; at 1 the click does nothing. Otherwise the activity
        // receives the lowered quantity through removeItem.
        if (Integer.parseInt(quantity.get()) > 1) {
            quantity.set((currentQuantity - 1) + "");
            totalPrice.set(Money.formattedAmount(priceFormat, (currentQuantity - 1) * menuItem.getUnitPrice().getAmount() + ""));
            ((OrderActivity)context).removeItem(menuItem, quantity.get());
        }
    }

    public void onExpandClick(View view){

        ((OrderActivity)context).expandcollapse(view);

    }

}
