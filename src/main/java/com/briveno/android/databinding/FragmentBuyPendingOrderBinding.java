/*
 * Binds the buy-pending-orders layout to a FollowButtonState, whose visibility observable alone
 * drives the loading progress bar; the list and the swipe layout are only exposed for fragment
 * code to use. Observable slot 0 sets bit 0x1, setViewModel sets 0x2 and invalidateAll sets 0x4.
 * executeBindings takes and clears those bits, and for any of them it rereads the value and
 * applies it.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.briveno.android.R;
import com.briveno.android.viewmodel.FollowButtonState;

public class FragmentBuyPendingOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the swipe layout and list ids to slots 2 and 3; slot 0 is the root and slot 1 the
     * progress bar.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.buypendinglist, 3);
    }

    public final RecyclerView buyPendingList;
    public final ProgressBar loadingProgress;
    private final RelativeLayout mboundView0;
    public final SwipeRefreshLayout swipeRefreshLayout;
    private FollowButtonState mViewModel;

    public FragmentBuyPendingOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the single observable slot, 0, for viewModel.visibility.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.buyPendingList = (RecyclerView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loadingProgress = (ProgressBar) bindings[1];
        this.loadingProgress.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        // Sets only bit 0x4, which still falls within the 0x7 mask, so the first pass reads
        // visibility and registers slot 0.
        invalidateAll();
    }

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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 3 is the id setViewModel notifies with; other ids return false and change nothing.
        if (3 == variableId) {
            setViewModel((FollowButtonState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 forces the next pass to move slot 0 onto the new model's visibility field.
     */
    public void setViewModel(FollowButtonState viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(android.databinding.ObservableInt ViewModelCount, int fieldId) {
        // Slot 0 holds visibility despite the handler name; only fieldId 0 marks it dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCountGet = 0;
        ObservableInt viewModelCount = null;
        FollowButtonState viewModel = mViewModel;

        // 0x7 covers all three bits, so any pending change rereads the value. With a null model or
        // field the bar gets 0, View.VISIBLE, and stays shown.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelCount = viewModel.visibility;
                }
                // Null unregisters slot 0, so a dropped model's changes stop marking this binding
                // dirty.
                updateRegistration(0, viewModelCount);


                if (viewModelCount != null) {
                    // read viewModel.visibility.get()
                    viewModelCountGet = viewModelCount.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.loadingProgress.setVisibility(viewModelCountGet);
        }
    }

    public static FragmentBuyPendingOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag; a missing tag throws too.
        if (!"layout/fragment_buy_pending_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBuyPendingOrderBinding(bindingComponent, view);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
