/*
 * Binds a CheckBox's label to the display text of the facets held by a CreateMenuItemViewModel.
 * setFilter or setVariable stores the model, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears those bits under the object lock.
 * When either bit is set, it follows model, then facets, then display, and writes the result into
 * the CheckBox, or null if any link is missing.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.briveno.android.createMenu.CreateMenuItemViewModel;

public class CuisineFilterBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views are found through their layout tags, not by view id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.CheckBox checkBox;
    private final RelativeLayout rootLayout;
    // variables
    private CreateMenuItemViewModel mFilter;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CuisineFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: index 0 is the root layout and index 1 is the CheckBox. Each tag used to find
        // them is cleared right after.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.checkBox = (android.widget.CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so the full-refresh bit replaces any bits already
                // pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 51 is accepted. Any other id leaves the binding untouched and returns
        // false.
        if (51 == variableId) {
            setFilter((CreateMenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilter(CreateMenuItemViewModel Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slot is registered, so field changes never mark anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change made while the views are
            // written raises new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field References
        java.lang.String FilterFacetsDisplay = null;
        CreateMenuItemViewModel Filter = mFilter;
        com.briveno.android.model.Facets FilterFacets = null;

        // A Batch of Data	 From Field And Static Field And Methods.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Filter != null) {
                    // read Filter.facets
                    FilterFacets = Filter.facets;
                }

                // A null model or null facets leaves the text null; for example, setFilter(null)
                // followed by a rebind sets the CheckBox text to null.
                if (FilterFacets != null) {
                    // read Filter.facets.display
                    FilterFacetsDisplay = FilterFacets.getDisplay();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            // set Filter.facets.display
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, FilterFacetsDisplay);
        }
        // batch finished
    }
    public static CuisineFilterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, or one with no tag, raises a
        // RuntimeException that quotes the tag it found.
        if (!"layout/view_cuisine_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CuisineFilterBinding(bindingComponent, view);
    }
}
