/*
 * Binds a day checkbox row to a CreateMenuItemViewModel and uses the display string of its facets
 * as the checkbox text. setDayItem stores the item, sets the dirty bit and requests a rebind, and
 * executeBindings reads the facets field and its display text. The item is not registered as an
 * observable, so changes inside it appear only after another setDayItem call.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.briveno.android.createMenu.CreateMenuItemViewModel;

public class ItemDaysInCreateMenuBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because both views are found by binding tag and none by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private CreateMenuItemViewModel dayItem;
    public final CheckBox dayCheckBox;
    public final LinearLayout rootLayout;
    /**
     * 0x1 marks a new item and 0x2 a full rebind; -1 keeps the binding pending until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ItemDaysInCreateMenuBinding(DataBindingComponent bindingComponent, View root) {
        // No observer slots are reserved, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Two slots: the root layout in 0 and the checkbox in 1, with both tags cleared after
        // mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dayCheckBox = (CheckBox) bindings[1];
        this.dayCheckBox.setTag(null);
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
        // 51 is the only accepted id here; other ids return false and leave the item unchanged.
        if (51 == variableId) {
            setDayItem((CreateMenuItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDayItem(CreateMenuItemViewModel DayItem) {
        this.dayItem = DayItem;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under the lock keeps a setter call made during binding
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String dayItemFacetsDisplay = null;
        CreateMenuItemViewModel dayItem = this.dayItem;
        com.briveno.android.model.Facets dayItemFacets = null;

        // Example: the constructor leaves flags 2 and setDayItem leaves 1; either gives a non-zero
        // result with 0x3 and rebinds.
        if ((dirtyFlags & 0x3L) != 0) {



            // A null item or a null facets field leaves the display text null, so the checkbox
            // text is cleared.
            if (dayItem != null) {
                // read dayItem.facets
                dayItemFacets = dayItem.facets;
            }


            if (dayItemFacets != null) {
                // read dayItem.facets.display
                dayItemFacetsDisplay = dayItemFacets.getDisplay();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dayCheckBox, dayItemFacetsDisplay);
        }
    }

    public static ItemDaysInCreateMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root that lacks this layout's tag is rejected with a RuntimeException.
        if (!"layout/item_days_in_create_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDaysInCreateMenuBinding(bindingComponent, view);
    }
}
