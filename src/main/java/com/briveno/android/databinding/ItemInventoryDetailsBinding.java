/*
 * Binds one inventory order line to a row: the SKU text, a "quantity x name" line and a total with
 * a currency prefix. setOrderItem, either directly or through setVariable, sets a dirty bit and
 * requests a rebind. executeBindings then copies and clears the flags under the lock, builds both
 * formatted strings, and writes all three text views together. The constructor calls invalidateAll
 * so the first pass runs before any order item is set. The extra layout found by id is only
 * exposed to callers.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.model.InventoryOrderItem;

public class ItemInventoryDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_temp1, 4);
    }
    private final TextView itemText;
    // bit 0: bound variable changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;
    private final LinearLayout root;
    public final RelativeLayout tempLayout;
    public final TextView skuText;
    public final TextView totalText;
    private InventoryOrderItem orderItem;

    public ItemInventoryDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root, 1 to 3 are the SKU, item and total texts found through their
        // tags, and 4 is the layout from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.itemText = (TextView) bindings[2];
        this.itemText.setTag(null);
        this.tempLayout = (RelativeLayout) bindings[4];
        this.skuText = (TextView) bindings[1];
        this.skuText.setTag(null);
        this.totalText = (TextView) bindings[3];
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 41 is handled; other ids return false, and a value of the wrong type
        // fails at the cast.
        if (41 == variableId) {
            setOrderItem((InventoryOrderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderItem(InventoryOrderItem OrderItem) {
        this.orderItem = OrderItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The views update on the scheduled executeBindings pass, not during this call.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields of the order item are not observed, so a changed quantity or total shows only
        // after setOrderItem is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass dirties the
        // flags again for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int OrderItemQuantity = 0;
        java.lang.String OrderItemSku = null;
        java.lang.String OrderItemGetTotal = null;
        java.lang.String OrderItemName = null;
        InventoryOrderItem OrderItem = this.orderItem;
        java.lang.String StringFormatFloatparseFloatorderItemorderTotal = null;
        java.lang.String StringFormatgetPluralStringFreshorderItemText = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null order item gives quantity 0 and null strings, so the item line reads "0 x
            // null" and the SKU and total views get null.
            OrderItemQuantity = OrderItem != null ? OrderItem.quantity : 0;
            OrderItemSku = OrderItem != null ? OrderItem.sku : null;
            OrderItemGetTotal = OrderItem != null ? OrderItem.getTotal() : null;
            OrderItemName = OrderItem != null ? OrderItem.name : null;


            // A quantity of 3 and name "Rice" give "3 x Rice".
            StringFormatgetPluralStringFreshorderItemText = java.lang.String.format("%d x %s", OrderItemQuantity, OrderItemName);

            // A null total leaves the total text null, so that view is cleared rather than showing
            // the currency alone.
            if (OrderItemGetTotal != null) {
                // The total string is parsed as a float and rounded to two decimals after the
                // currency string from resources: "12.5" becomes the currency text, a space, then
                // "12.50". A total that isn't a number makes parseFloat throw
                // NumberFormatException during binding.
                StringFormatFloatparseFloatorderItemorderTotal = java.lang.String.format("%s %.2f", this.totalText.getResources().getString(R.string.currency), java.lang.Float.parseFloat(OrderItemGetTotal));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.itemText, StringFormatgetPluralStringFreshorderItemText);
            TextViewBindingAdapter.setText(this.skuText, OrderItemSku);
            TextViewBindingAdapter.setText(this.totalText, StringFormatFloatparseFloatorderItemorderTotal);
        }
    }

    public static ItemInventoryDetailsBinding bindView(View view, DataBindingComponent bindingComponent) {
        // Only bind views inflated from the expected layout.
        if (!"layout/item_inventory_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInventoryDetailsBinding(bindingComponent, view);
    }
}
