/*
 * Shows one inventory item on a confirmation row as a single line that joins the order count and
 * the name. Only that text view is written; the layout, currency and total views are exposed for
 * callers to fill. setItem, either directly or through setVariable, sets a dirty bit and requests
 * a rebind, and executeBindings later copies and clears the flags under the lock and writes the
 * line. The constructor calls invalidateAll so the line is formatted once even before an item is
 * set.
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
import com.briveno.android.model.InventoryItem;

public class ItemInventoryConfirmBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 2 to 4 are found by id; this binding never writes to them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_temp1, 2);
        sViewsWithIds.put(R.id.txt_currency, 3);
        sViewsWithIds.put(R.id.txt_total, 4);
    }
    public final TextView currencyText;
    private InventoryItem item;
    // bit 0: bound variable changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;
    private final LinearLayout root;
    private final TextView displayText;
    public final RelativeLayout tempLayout;
    public final TextView totalText;

    public ItemInventoryConfirmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root, 1 is the display text found through its tag, and 2 to 4 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.displayText = (TextView) bindings[1];
        this.displayText.setTag(null);
        this.tempLayout = (RelativeLayout) bindings[2];
        this.currencyText = (TextView) bindings[3];
        this.totalText = (TextView) bindings[4];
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
        // Only variable id 35 is handled; other ids return false, and a value of the wrong type
        // fails at the cast.
        if (35 == variableId) {
            setItem((InventoryItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(InventoryItem Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The text updates on the scheduled executeBindings pass, not during this call.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No item fields are observed, so changes inside the bound item show only after setItem is
        // called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step keeps a setter that races with this pass from
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ItemOrderCount = 0;
        java.lang.String ItemName = null;
        InventoryItem Item = this.item;
        java.lang.String StringFormatgetPluralStringFreshorderText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            ItemOrderCount = Item != null ? Item.orderCount : 0;
            ItemName = Item != null ? Item.name : null;
            // An orderCount of 2 and name "Milk" give "2 x Milk". With no item the count is 0 and
            // "%s" prints a null as "null", giving "0 x null".
            StringFormatgetPluralStringFreshorderText = java.lang.String.format("%d x %s", ItemOrderCount, ItemName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.displayText, StringFormatgetPluralStringFreshorderText);
        }
    }

    public static ItemInventoryConfirmBinding bindView(View view, DataBindingComponent bindingComponent) {
        // Only bind views inflated from the expected layout.
        if (!"layout/item_inventory_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInventoryConfirmBinding(bindingComponent, view);
    }
}
