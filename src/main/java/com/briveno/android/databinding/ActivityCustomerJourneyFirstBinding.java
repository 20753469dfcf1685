/*
 * Wraps the inflated first customer journey layout, exposing its toolbar, back, login and skip
 * controls and title text as fields that callers use directly. With no bindable variables, the
 * binding pass only clears the dirty flag that invalidateAll sets.
 */
package com.briveno.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.briveno.android.R;

public class ActivityCustomerJourneyFirstBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id's number is its slot in the mapBindings array, 1 to 5, with the root layout at
        // slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.textView69, 3);
        sViewsWithIds.put(R.id.btnlogin, 4);
        sViewsWithIds.put(R.id.btnskip, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.TextView loginButton;
    @NonNull
    public final android.widget.TextView skipButton;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public static ActivityCustomerJourneyFirstBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, makes this throw rather than wrap a view from another
        // layout.
        if (!"layout/activity_customer_journey_first_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCustomerJourneyFirstBinding(bindingComponent, view);
    }
    public ActivityCustomerJourneyFirstBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // No observed-field slots are reserved, as nothing is registered for change notifications.
        super(bindingComponent, root, 0);
        // Six slots: the root layout plus the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backButton = (android.widget.ImageView) bindings[2];
        this.loginButton = (android.widget.TextView) bindings[4];
        this.skipButton = (android.widget.TextView) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root layout has a binding tag to clear; the others are found by id.
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit so hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // Every variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pass only resets the flags and writes to no view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
