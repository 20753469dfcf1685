/*
 * Holds typed references to the views of a previous-buy-orders screen: a toolbar with back and
 * help buttons, pending and completed lists with their containers, an empty view, and a list under
 * a swipe-to-refresh layout. The views are resolved once in the constructor, and no values or
 * listeners are bound to them, so executeBindings only clears the dirty flags. A
 * HelpCallBackDialog can be stored through setVariable with id 25 or through setPresenter, but
 * nothing in this class reads it back.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.viewmodel.HelpCallBackDialog;

public class PreviousBuyOrdersBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view found by id its array slot, 1 to 12; slot 0 is the root, which mapBindings
     * locates by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView helpButton;
    @NonNull
    public final RecyclerView buyPendingList;
    @NonNull
    public final RecyclerView completedList;
    @NonNull
    public final LinearLayout completedView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final NestedScrollView holeView;
    @NonNull
    public final RecyclerView pendingList;
    @NonNull
    public final LinearLayout pendingView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    private HelpCallBackDialog mPresenter;
    /**
     * Starting at -1 sets every bit, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.textView69, 3);
        sViewsWithIds.put(R.id.btnhelp, 4);
        sViewsWithIds.put(R.id.emptyview, 5);
        sViewsWithIds.put(R.id.holeview, 6);
        sViewsWithIds.put(R.id.pendingview, 7);
        sViewsWithIds.put(R.id.pendinglist, 8);
        sViewsWithIds.put(R.id.completedview, 9);
        sViewsWithIds.put(R.id.completedlist, 10);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 11);
        sViewsWithIds.put(R.id.buypendinglist, 12);
    }

    public PreviousBuyOrdersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots hold the root plus the twelve id-mapped views, which fixes the indexes cast
        // below.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[2];
        this.helpButton = (ImageView) bindings[4];
        this.buyPendingList = (RecyclerView) bindings[12];
        this.completedList = (RecyclerView) bindings[10];
        this.completedView = (LinearLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyView = (LinearLayout) bindings[5];
        this.holeView = (NestedScrollView) bindings[6];
        this.pendingList = (RecyclerView) bindings[8];
        this.pendingView = (LinearLayout) bindings[7];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[11];
        this.titleText = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which only resets the flags
        // because nothing here is bound.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 25 is refused with false and the stored presenter is left as it was.
        if (25 != variableId) {
            return false;
        }
        setPresenter((HelpCallBackDialog) variable);
        return true;
    }

    public void setPresenter(@Nullable HelpCallBackDialog Presenter) {
        // Only the reference is stored: no dirty bit is raised and no rebind is requested, and
        // executeBindings takes nothing from it.
        this.mPresenter = Presenter;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flags is what turns hasPendingBindings false after a pass; no view is
            // written.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static PreviousBuyOrdersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; anything else throws a RuntimeException that
        // shows the tag found.
        if ("layout/activity_previous_buy_orders_0".equals(view.getTag())) {
            return new PreviousBuyOrdersBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
