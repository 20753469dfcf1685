/*
 * Binds a RadioButton's label to the display text of the distance filter held by a
 * DistanceFilterViewModel. setFilter or setVariable with id 51 stores the model, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears
 * the bits under the lock. If either bit was set, it follows model, then distanceFilters, then
 * display, and sets that text on the radio button, or null when a link is missing.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.briveno.android.viewmodel.DistanceFilterViewModel;

public class DistanceFilterBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the views are located through their layout tags rather than view ids.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.RadioButton distanceRadio;
    private final RelativeLayout rootLayout;
    // variables
    private DistanceFilterViewModel mFilter;
    /**
     * All bits set at first, so a pending rebind is reported until the first executeBindings pass.
     */
    private long mDirtyFlags = -1L;

    public DistanceFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout and slot 1 the radio button. Both tags are cleared after
        // mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.distanceRadio = (android.widget.RadioButton) bindings[1];
        this.distanceRadio.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit; together with 0x1 it falls
                // inside the 0x3 mask checked in executeBindings.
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
        // Only id 51 maps to setFilter. Other ids return false and change nothing.
        if (51 == variableId) {
            setFilter((DistanceFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilter(DistanceFilterViewModel Filter) {
        // The reference is stored before the bit is raised, so a rebind already queued reads the
        // new model.
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slot is registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock keeps changes arriving during the view writes from
            // being lost; they set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field References
        java.lang.String FilterDistanceFiltersDisplay = null;
        DistanceFilterViewModel Filter = mFilter;
        com.briveno.android.model.DistanceFilters FilterDistanceFilters = null;

        // A Batch of Data	 From Field And Static Field And Methods.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Filter != null) {
                    // read Filter.distanceFilters
                    FilterDistanceFilters = Filter.distanceFilters;
                }

                // With a null model or null distanceFilters, the display text stays null; for
                // example, setFilter(null) then a rebind clears the radio button's label to null.
                if (FilterDistanceFilters != null) {
                    // read Filter.distanceFilters.display
                    FilterDistanceFiltersDisplay = FilterDistanceFilters.getDisplay();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            // set Filter.distanceFilters.display
            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceRadio, FilterDistanceFiltersDisplay);
        }
        // batch finished
    }
    public static DistanceFilterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view lacking this layout's tag causes a RuntimeException naming the tag it had.
        if (!"layout/view_distance_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DistanceFilterBinding(bindingComponent, view);
    }
}
