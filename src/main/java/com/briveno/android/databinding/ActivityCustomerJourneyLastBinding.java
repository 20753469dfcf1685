/*
 * Wraps the inflated final customer journey layout. Its fields cover referral reward text,
 * have-code and skip buttons, an apply section with the referral code input and apply button, a
 * proceed section with amounts, names, offer text and a done button, and an error section with its
 * text and done button. Callers reach these views through the public fields and update them
 * directly. The binding declares no variables, and its pass only clears the dirty flag that
 * invalidateAll sets.
 */
package com.briveno.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.briveno.android.R;

public class ActivityCustomerJourneyLastBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen ids map to slots 1 through 19 of the mapBindings array, while slot 0 holds the
        // root layout. The constructor reads each field from the slot given here, so renumbering
        // an entry means changing the matching index below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.referralreard, 1);
        sViewsWithIds.put(R.id.btnhave, 2);
        sViewsWithIds.put(R.id.skip, 3);
        sViewsWithIds.put(R.id.applyview, 4);
        sViewsWithIds.put(R.id.referalview, 5);
        sViewsWithIds.put(R.id.referalcode, 6);
        sViewsWithIds.put(R.id.btnapplay, 7);
        sViewsWithIds.put(R.id.proceedview, 8);
        sViewsWithIds.put(R.id.rupee1, 9);
        sViewsWithIds.put(R.id.txtreferala, 10);
        sViewsWithIds.put(R.id.txtusername, 11);
        sViewsWithIds.put(R.id.rupee2, 12);
        sViewsWithIds.put(R.id.txtreferalb, 13);
        sViewsWithIds.put(R.id.refferrname, 14);
        sViewsWithIds.put(R.id.offertext, 15);
        sViewsWithIds.put(R.id.btndone, 16);
        sViewsWithIds.put(R.id.errorview, 17);
        sViewsWithIds.put(R.id.errortext, 18);
        sViewsWithIds.put(R.id.btndoneerror, 19);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout applyView;
    @NonNull
    public final android.widget.TextView applyButton;
    @NonNull
    public final android.widget.TextView doneButton;
    @NonNull
    public final android.widget.TextView doneErrorButton;
    @NonNull
    public final android.widget.TextView haveButton;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.LinearLayout errorView;
    @NonNull
    public final android.widget.TextView offerText;
    @NonNull
    public final android.widget.LinearLayout proceedView;
    @NonNull
    public final android.widget.EditText referralCodeEdit;
    @NonNull
    public final android.support.design.widget.TextInputLayout referralInputLayout;
    @NonNull
    public final android.widget.TextView referralRewardText;
    @NonNull
    public final android.widget.TextView referrerNameText;
    @NonNull
    public final android.widget.TextView rupee1Text;
    @NonNull
    public final android.widget.TextView rupee2Text;
    @NonNull
    public final android.widget.TextView skipButton;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView referralAText;
    @NonNull
    public final android.widget.TextView referralBText;
    @NonNull
    public final android.widget.TextView usernameText;

    @NonNull
    public static ActivityCustomerJourneyLastBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A tag that is missing or names another layout makes this throw a RuntimeException
        // instead of building the binding.
        if (!"layout/activity_customer_journey_last_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCustomerJourneyLastBinding(bindingComponent, view);
    }
    public ActivityCustomerJourneyLastBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // No observed-field slots are reserved, since nothing here registers for change
        // notifications.
        super(bindingComponent, root, 0);
        // Twenty slots: index 0 for the root plus the nineteen id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.applyView = (android.widget.RelativeLayout) bindings[4];
        this.applyButton = (android.widget.TextView) bindings[7];
        this.doneButton = (android.widget.TextView) bindings[16];
        this.doneErrorButton = (android.widget.TextView) bindings[19];
        this.haveButton = (android.widget.TextView) bindings[2];
        this.errorText = (android.widget.TextView) bindings[18];
        this.errorView = (android.widget.LinearLayout) bindings[17];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root layout has its binding tag cleared; every other view is reached by id.
        this.rootLayout.setTag(null);
        this.offerText = (android.widget.TextView) bindings[15];
        this.proceedView = (android.widget.LinearLayout) bindings[8];
        // Each cast must match the view class in the layout, or it throws ClassCastException here.
        // For example, slot 6 for the referalcode id is cast to EditText and slot 5 for
        // referalview to TextInputLayout.
        this.referralCodeEdit = (android.widget.EditText) bindings[6];
        this.referralInputLayout = (android.support.design.widget.TextInputLayout) bindings[5];
        this.referralRewardText = (android.widget.TextView) bindings[1];
        this.referrerNameText = (android.widget.TextView) bindings[14];
        this.rupee1Text = (android.widget.TextView) bindings[9];
        this.rupee2Text = (android.widget.TextView) bindings[12];
        this.skipButton = (android.widget.TextView) bindings[3];
        this.referralAText = (android.widget.TextView) bindings[10];
        this.referralBText = (android.widget.TextView) bindings[13];
        this.usernameText = (android.widget.TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a pending pass, which hasPendingBindings reports until
                // executeBindings clears it.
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
        // Returns true for any id while ignoring the value, since this layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means every field notification returns false and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resetting the flags is all the pass does; no view is changed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
