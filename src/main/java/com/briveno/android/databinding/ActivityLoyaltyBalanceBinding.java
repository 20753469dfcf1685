/*
 * Binds the loyalty balance screen's views and sends the back button's click to a
 * LoyaltyBalancePresenter. Only one view is bound: executeBindings attaches mCallback6 to
 * backButton during full invalidation (bit 0x2). Bit 0x1, set when a presenter is assigned,
 * triggers no view update because the click handler looks the presenter up when the click happens.
 * The other public fields give the activity direct access to the balance text, pin list,
 * disclaimer and toolbar.
 */
package com.briveno.android.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.viewmodel.LoyaltyBalancePresenter;

public class ActivityLoyaltyBalanceBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    public final android.widget.ImageView backButton;
    public final android.widget.TextView defaultText;
    /**
     * Matched to R.id.disclimer; disclaimerTitleText and disclaimerBodyText are R.id.textView48
     * and R.id.textView49.
     */
    public final android.widget.LinearLayout disclaimerLayout;
    public final android.widget.TextView disclaimerTitleText;
    public final TextView disclaimerBodyText;
    // listeners
    private final View.OnClickListener mCallback6;
    public final android.view.View dividerLine;
    /**
     * Matched to R.id.loyaltybalanceview, while loyaltyBalanceText below is R.id.loyatybalance and
     * dividerLine is R.id.line.
     */
    public final android.widget.RelativeLayout balanceLayout;
    public final android.support.v7.widget.RecyclerView loyaltyPinList;
    public final android.widget.TextView loyaltyBalanceText;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private LoyaltyBalancePresenter mViewModel;
    /**
     * Every bit is set until the constructor's invalidateAll call replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.TextView titleText;
    public final android.support.v7.widget.Toolbar toolbar;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 11 come from these ids; slot 1 is the tagged backButton and slot 0 the root,
        // matching the size 12 given to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.textView69, 3);
        sViewsWithIds.put(R.id.loyaltybalanceview, 4);
        sViewsWithIds.put(R.id.loyatybalance, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.loyaltypinlist, 7);
        sViewsWithIds.put(R.id.disclimer, 8);
        sViewsWithIds.put(R.id.textView48, 9);
        sViewsWithIds.put(R.id.textView49, 10);
        sViewsWithIds.put(R.id.defaulttext, 11);
    }

    public ActivityLoyaltyBalanceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.backButton = ((android.widget.ImageView) bindings[1]);
        this.backButton.setTag(null);
        this.defaultText = ((android.widget.TextView) bindings[11]);
        this.disclaimerLayout = ((android.widget.LinearLayout) bindings[8]);
        this.dividerLine = (View) bindings[6];
        this.balanceLayout = ((android.widget.RelativeLayout) bindings[4]);
        this.loyaltyPinList = ((android.support.v7.widget.RecyclerView) bindings[7]);
        this.loyaltyBalanceText = ((android.widget.TextView) bindings[5]);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.disclaimerTitleText = ((android.widget.TextView) bindings[9]);
        this.disclaimerBodyText = (TextView) bindings[10];
        this.titleText = ((android.widget.TextView) bindings[3]);
        this.toolbar = ((android.support.v7.widget.Toolbar) bindings[2]);
        setRootTag(root);
        // listeners
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the only bit executeBindings checks, so this is what attaches the back
                // listener.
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
        // 16 is the viewModel variable id, also passed to notifyPropertyChanged.
        if (16 == variableId) {
            setViewModel((LoyaltyBalancePresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(LoyaltyBalancePresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x1, which executeBindings never tests, so swapping the presenter changes no
            // view; the next click simply sees the new one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        LoyaltyBalancePresenter viewModel = mViewModel;
        // Example: after setViewModel alone the flags are 0x1 and 0x1 & 0x2 is 0, so nothing is
        // reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback6);
        }
    }


    public static ActivityLoyaltyBalanceBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Precondition: the view's tag must be "layout/activity_loyalty_balance_0"; any other tag
        // throws a RuntimeException naming it.
        if (!"layout/activity_loyalty_balance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoyaltyBalanceBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        LoyaltyBalancePresenter viewModel = mViewModel;



        // sourceId is not checked because mCallback6 is the only callback; with no presenter set
        // the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onback(callbackArg_0);
        }
    }

}
