/*
 * Wires the views of an inflated orders screen to typed fields and routes taps on its two image
 * buttons to an InventoryOrdersPresenter. The constructor resolves the views into an array by
 * slot, wraps the two click sources in listeners numbered 1 and 2, and marks everything dirty so
 * that the first executeBindings attaches those listeners. Setting the presenter, directly or
 * through setVariable with id 51, raises bit 1 and asks for a rebind. Clicks read the presenter at
 * tap time, so a presenter set after the listeners were attached still receives them.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.viewmodel.InventoryOrdersPresenter;

public class PinstoreOrdersBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views found by id to their slot in the array that mapBindings fills; slots 0
     * to 2 hold the root and the two buttons, whose tags are cleared below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    public final AppBarLayout appBarLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final Toolbar toolbar;
    @Nullable
    public final TextView titleText;
    @NonNull
    public final ImageView leftButton;
    @Nullable
    public final ImageView rightButton;
    private InventoryOrdersPresenter mPresenter;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    /**
     * Bit 1 marks a changed presenter and bit 2 a full refresh; starting at -1 sets every bit, so
     * hasPendingBindings reports true until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar2, 4);
        sViewsWithIds.put(R.id.txt_title1, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    public PinstoreOrdersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 7 slots: the root at 0, the two buttons at 1 and 2, and the four id-mapped
        // views at 3 to 6, matching the indexes read below.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[3];
        this.leftButton = (ImageView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[6];
        this.rightButton = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.toolbar = (Toolbar) bindings[4];
        this.titleText = (TextView) bindings[5];
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The numbers 1 and 2 given here come back as sourceId in _internalCallbackOnClick, which
        // picks the handler from them.
        this.mCallback3 = new OnClickListener(this, 1);
        this.mCallback4 = new OnClickListener(this, 2);
        // This must follow the listener construction, because the rebind it requests attaches
        // mCallback3 and mCallback4.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only the full-refresh bit is left; executeBindings acts
            // on that bit alone.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            // Any set bit, from setPresenter or invalidateAll, counts as pending work.
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the presenter's id 51 is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (51 != variableId) {
            return false;
        }
        setPresenter((InventoryOrdersPresenter) variable);
        return true;
    }

    public void setPresenter(@Nullable InventoryOrdersPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // ORing keeps a full refresh that is already pending from being cleared by a presenter
            // change.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means that a change made during this
            // pass sets fresh bits and is picked up by the next rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InventoryOrdersPresenter presenter = this.mPresenter;
        // Listeners are attached only on a full refresh, because the click handler reads
        // mPresenter when tapped and never needs the presenter captured here.
        if ((dirtyFlags & 2) != 0) {
            this.leftButton.setOnClickListener(this.mCallback3);
            this.rightButton.setOnClickListener(this.mCallback4);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean z = true;
        InventoryOrdersPresenter presenter;
        switch (sourceId) {
            case 1:
                presenter = this.mPresenter;
                // With no presenter set yet, the tap is dropped without any effect.
                if (presenter == null) {
                    z = false;
                }
                if (z) {
                    presenter.onBackClick(callbackArg_0);
                    return;
                }
                return;
            case 2:
                presenter = this.mPresenter;
                if (presenter == null) {
                    z = false;
                }
                if (z) {
                    presenter.onBackClick(callbackArg_0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static PinstoreOrdersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout fails at once with a
        // RuntimeException that names the tag it has.
        if ("layout/activity_pinstore_orders_0".equals(view.getTag())) {
            return new PinstoreOrdersBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
