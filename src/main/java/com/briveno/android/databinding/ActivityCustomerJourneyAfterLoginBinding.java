/*
 * Wraps the inflated post-login customer journey layout, exposing its toolbar, back and pin
 * buttons and text views as fields that callers configure directly. It declares no bindable
 * variables, so setVariable, onFieldChange and executeBindings write to no view. The only state is
 * the dirty flag, which invalidateAll sets and executeBindings clears.
 */
package com.briveno.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ActivityCustomerJourneyAfterLoginBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every child view is found by resource id. The number each is put under is its slot in
        // the mapBindings result, from 1 to 8, with the root layout in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.briveno.android.R.id.toolbar, 1);
        sViewsWithIds.put(com.briveno.android.R.id.back, 2);
        sViewsWithIds.put(com.briveno.android.R.id.textView69, 3);
        sViewsWithIds.put(com.briveno.android.R.id.txtthanku, 4);
        sViewsWithIds.put(com.briveno.android.R.id.txtreferralamt, 5);
        sViewsWithIds.put(com.briveno.android.R.id.btnpinchef, 6);
        sViewsWithIds.put(com.briveno.android.R.id.textView57, 7);
        sViewsWithIds.put(com.briveno.android.R.id.btn_pindiner, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.TextView label57;
    @NonNull
    public final android.widget.ImageView pinChefButton;
    @NonNull
    public final android.widget.ImageView pinDinerButton;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView referralAmountText;
    @NonNull
    public final android.widget.TextView thankYouText;
    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public static ActivityCustomerJourneyAfterLoginBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any other tag, a null tag included, so a view inflated
        // from another layout is never wrapped.
        if (!"layout/activity_customer_journey_after_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCustomerJourneyAfterLoginBinding(bindingComponent, view);
    }
    public ActivityCustomerJourneyAfterLoginBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Zero observed-field slots, since nothing here registers for change notifications.
        super(bindingComponent, root, 0);
        // Nine slots: index 0 for the root layout plus the eight ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.backButton = (android.widget.ImageView) bindings[2];
        this.label57 = (android.widget.TextView) bindings[7];
        this.pinChefButton = (android.widget.ImageView) bindings[6];
        this.pinDinerButton = (android.widget.ImageView) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root layout carries a binding tag to clear; the other views are reached by id.
        this.rootLayout.setTag(null);
        this.referralAmountText = (android.widget.TextView) bindings[5];
        this.thankYouText = (android.widget.TextView) bindings[4];
        this.titleText = (android.widget.TextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to make hasPendingBindings report true until the next
                // executeBindings pass clears it.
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
        // Returns true for every variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every notification yields false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is written here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
