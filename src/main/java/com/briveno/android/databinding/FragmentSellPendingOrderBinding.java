/*
 * Drives a progress bar's visibility in the pending-order layout from the visibility observable of
 * a CheckoutViewState. Three flag bits drive rebinding: 0x1 when that observable changes (reported
 * through onFieldChange as local id 0), 0x2 when setViewModel runs, and 0x4 from invalidateAll.
 * Any of them makes executeBindings re-register the observable, read it and apply it. The list and
 * swipe-refresh views are only located and exposed as fields.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.briveno.android.R;
import com.briveno.android.viewmodel.CheckoutViewState;

@SuppressWarnings("unchecked")
public class FragmentSellPendingOrderBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    /**
     * Slots 2 and 3 are plain views found by id; slot 1, the progress bar, is found by its binding
     * tag, which the constructor clears.
     */
    private static final android.util.SparseIntArray viewIdsMap = new android.util.SparseIntArray();
    static {
        viewIdsMap.put(R.id.swipe_refresh_layout, 2);
        viewIdsMap.put(R.id.buypendinglist, 3);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView buyPendingList;
    // variables
    private CheckoutViewState viewModel;
    // bit flags of the bindings waiting for a rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;

    public FragmentSellPendingOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed to super is the single observable slot, used as local id 0 by
        // updateRegistration.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap);
        this.buyPendingList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x4, which falls inside the 0x7 mask, so the next pass re-reads and applies
     * visibility.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 26 is the only one handled; any other id returns false.
        if (26 == variableId) {
            setViewModel((CheckoutViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 lies inside the 0x7 mask, so the next pass re-reads visibility from the new model
     * and moves the id-0 registration to its observable.
     */
    public void setViewModel(@Nullable CheckoutViewState viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (a change to the whole value) marks bit 0x1; any other id is ignored and
     * returns false.
     */
    private boolean onChangeLoading(ObservableInt CheckoutViewStateVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: setViewModel(null) sets 0x2, and 0x2 & 0x7 is nonzero. The null model makes the
     * observable resolve to null and its value to 0, so setVisibility(0) shows the bar, since 0 is
     * View.VISIBLE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briveno.android.viewmodel.CheckoutViewState viewModel = this.viewModel;
        // read viewModel.visibility.get()
        int viewModelVisibilityViewModel = 0;
        // read viewModel.visibility
        android.databinding.ObservableInt viewModelVisibility = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // read viewModel.visibility
                viewModelVisibility = viewModel != null ? viewModel.visibility : null;
                updateRegistration(0, viewModelVisibility);


                // read viewModel.visibility.get()
                viewModelVisibilityViewModel = viewModelVisibility != null ? viewModelVisibility.get() : 0;
        }
        // Uses the same mask as the read above, so whenever the value is re-read it is also
        // applied.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(viewModelVisibilityViewModel);
        }
    }

    /**
     * Throws RuntimeException unless the view carries this layout's tag; a null tag fails too.
     */
    @NonNull
    public static FragmentSellPendingOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/fragment_sell_pending_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSellPendingOrderBinding(component, view);
    }
}
