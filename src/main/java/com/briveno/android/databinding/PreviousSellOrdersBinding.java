/*
 * Holds typed references to the views of a previous-sell-orders screen: a toolbar with back and
 * help buttons and a title, a list inside a swipe-to-refresh layout, and an empty view. The
 * constructor resolves every view once from the inflated root and then invalidates. The class has
 * no binding variables and no expressions, so a binding pass only resets the dirty flag.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briveno.android.R;

public class PreviousSellOrdersBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the seven views found by id their array slots, 1 to 7; slot 0 is the root, which is
     * located by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView helpButton;
    @NonNull
    public final RecyclerView buyPendingList;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Starting at -1 leaves every bit set, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.textView69, 3);
        sViewsWithIds.put(R.id.btnhelp, 4);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.buypendinglist, 6);
        sViewsWithIds.put(R.id.emptyview, 7);
    }

    public PreviousSellOrdersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots hold the root plus the seven id-mapped views, which is why the casts below use
        // indexes 0 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[2];
        this.helpButton = (ImageView) bindings[4];
        this.buyPendingList = (RecyclerView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyView = (LinearLayout) bindings[7];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[5];
        this.titleText = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough here, because there is no variable whose changes need a
            // separate flag.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flag under the lock is the whole pass, since no view takes a bound
            // value.
            this.mDirtyFlags = 0;
        }
    }

    public static PreviousSellOrdersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view raises a RuntimeException
        // that names its tag.
        if ("layout/activity_previous_sell_orders_0".equals(view.getTag())) {
            return new PreviousSellOrdersBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
