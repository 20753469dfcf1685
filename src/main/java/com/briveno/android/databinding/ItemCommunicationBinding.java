/*
 * Binds a checkbox row to a MarketPreferencesMeta, whose label becomes the checkbox text.
 * setMarketPreferencesMeta stores the item, sets the dirty bit and requests a rebind, and
 * executeBindings writes the label. The item is not registered as an observable, so only another
 * setter call refreshes the text.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.briveno.android.model.MarketPreferencesMeta;

public class ItemCommunicationBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final CheckBox checkBox;
    public final LinearLayout rootLayout;
    private MarketPreferencesMeta marketPreferencesMeta;
    /**
     * Same scheme as the other item bindings: 0x1 for a new item, 0x2 for a full rebind, and -1
     * sets all bits until the constructor runs.
     */
    private long mDirtyFlags = -1;

    public ItemCommunicationBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        // Both views, root and checkbox, are found by binding tag, so both tags are cleared after
        // mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 33 is the only accepted variable id; other ids return false.
        if (33 == variableId) {
            setMarketPreferencesMeta((MarketPreferencesMeta) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMarketPreferencesMeta(MarketPreferencesMeta MarketPreferencesMeta) {
        this.marketPreferencesMeta = MarketPreferencesMeta;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is ever registered with this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and reset together under the lock, so a setter call made during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String marketPreferencesMetaLabel = null;
        com.briveno.android.model.MarketPreferencesMeta marketPreferencesMeta = this.marketPreferencesMeta;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item the label stays null and the checkbox ends up with null text.
            if (marketPreferencesMeta != null) {
                // read marketPreferencesMeta.label
                marketPreferencesMetaLabel = marketPreferencesMeta.getLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, marketPreferencesMetaLabel);
        }
    }

    public static ItemCommunicationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the expected layout tag, or with no tag at all, throws instead of being
        // bound.
        if (!"layout/item_communication_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommunicationBinding(bindingComponent, view);
    }
}
