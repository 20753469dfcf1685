/*
 * Binds a facet row to a FacetsViewModel and shows the display string of its facets object in
 * daysText. setFacetsItem registers the view model in observer slot 0, stores it, flags it dirty
 * and requests a rebind. Afterwards a change notice with field id 0 from that view model sets the
 * same bit. executeBindings reads the view model's f field, then its display text, and writes it.
 * The checkbox and inner layout are only looked up by id and exposed.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.viewmodel2.FacetsViewModel;

public class ItemDaysBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Puts the inner layout in slot 2 and the checkbox in slot 3, both found by resource id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CheckBox checkDays;
    public final LinearLayout daysLayout;
    public final RelativeLayout itemsLayout;
    private final TextView daysText;
    private FacetsViewModel facetsItem;
    /**
     * 0x1 means the view model changed and 0x2 a full rebind; -1 keeps everything pending until
     * invalidateAll assigns 2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.items, 2);
        sViewsWithIds.put(R.id.check_days, 3);
    }

    public ItemDaysBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, used for the facets view model.
        super(bindingComponent, root, 1);
        // Four slots: 0 and 1 are tagged views whose tags are cleared, while 2 and 3 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemsLayout = (RelativeLayout) bindings[0];
        this.itemsLayout.setTag(null);
        this.checkDays = (CheckBox) bindings[3];
        this.daysLayout = (LinearLayout) bindings[2];
        this.daysText = (TextView) bindings[1];
        this.daysText.setTag(null);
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
        // 51 is the only accepted id; the variable must be a FacetsViewModel or the cast throws.
        if (51 == variableId) {
            setFacetsItem((FacetsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFacetsItem(FacetsViewModel FacetsItem) {
        // Moves observer slot 0 from the old view model to the new one before the field is
        // replaced, so notices from the old one are no longer received.
        updateRegistration(0, FacetsItem);
        this.facetsItem = FacetsItem;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFacetsItemChange((FacetsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onFacetsItemChange(FacetsViewModel FacetsItem, int fieldId) {
        // Only field id 0 dirties the binding; notices for other property ids are ignored and
        // trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and reset under the lock, so a notice arriving while binding sets a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String facetsItemFacetsDisplay = null;
        FacetsViewModel facetsItem = this.facetsItem;
        com.briveno.android.model.Facets facetsItemFacets = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // The facets object is read from field f. A null view model or a null f leaves the
            // display text null, and daysText is cleared.
            if (facetsItem != null) {
                // read facetsItem.f
                facetsItemFacets = facetsItem.f;
            }


            if (facetsItemFacets != null) {
                // read facetsItem.facets.display
                facetsItemFacetsDisplay = facetsItemFacets.getDisplay();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.daysText, facetsItemFacetsDisplay);
        }
    }

    public static ItemDaysBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root's tag is not this layout's tag.
        if (!"layout/item_days_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDaysBinding(bindingComponent, view);
    }
}
