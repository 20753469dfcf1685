/*
 * Holds references to the fourteen views of a request-call-back dialog layout, looked up once in
 * the constructor. No variables or observables are bound: setVariable accepts any id,
 * onFieldChange never marks anything dirty, and executeBindings only clears the dirty bits. The
 * views are therefore driven by callers through the public fields.
 */
package com.briveno.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.briveno.android.R;
import com.briveno.android.ui.BSpinner;

public class DialogueRequestCallBackBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view except the root is found by resource id into slots 1–13, and slot 0 is the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout5, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.textlink, 3);
        sViewsWithIds.put(R.id.txtcollectioncode, 4);
        sViewsWithIds.put(R.id.rbpinchef, 5);
        sViewsWithIds.put(R.id.rbcustomer, 6);
        sViewsWithIds.put(R.id.rbidontknow, 7);
        sViewsWithIds.put(R.id.txt_message, 8);
        sViewsWithIds.put(R.id.etxtphone, 9);
        sViewsWithIds.put(R.id.sptype, 10);
        sViewsWithIds.put(R.id.btndone, 11);
        sViewsWithIds.put(R.id.btnclose, 12);
        sViewsWithIds.put(R.id.imageView8, 13);
    }
    // views
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final android.widget.Button doneButton;
    @NonNull
    public final android.widget.EditText phoneEdit;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.RadioButton customerRadio;
    @NonNull
    public final android.widget.RadioButton dontKnowRadio;
    @NonNull
    public final android.widget.RadioButton pinChefRadio;
    @NonNull
    public final BSpinner typeSpinner;
    @NonNull
    public final android.widget.TextView linkText;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout collectionCodeLayout;
    /**
     * Only bit 0x1, set by invalidateAll, is ever used after construction.
     */
    private long mDirtyFlags = -1L;

    public DialogueRequestCallBackBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, matching the onFieldChange that always returns false.
        super(bindingComponent, root, 0);
        // The 14-slot array holds the root and the 13 id-mapped views. Each cast below assumes the
        // layout declares that view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.closeButton = (android.widget.ImageButton) bindings[12];
        this.doneButton = (android.widget.Button) bindings[11];
        this.phoneEdit = (android.widget.EditText) bindings[9];
        this.logoImage = (android.widget.ImageView) bindings[13];
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root had a lookup tag to clear, since the other views are found by id.
        this.rootLayout.setTag(null);
        this.customerRadio = (android.widget.RadioButton) bindings[6];
        this.dontKnowRadio = (android.widget.RadioButton) bindings[7];
        this.pinChefRadio = (android.widget.RadioButton) bindings[5];
        this.typeSpinner = (BSpinner) bindings[10];
        this.linkText = (android.widget.TextView) bindings[3];
        this.messageText = (android.widget.TextView) bindings[8];
        this.titleText = (android.widget.TextView) bindings[2];
        this.collectionCodeLayout = (android.widget.LinearLayout) bindings[4];
        setRootTag(root);
        // Schedules a pass, which just clears the bit, so hasPendingBindings turns false
        // afterwards.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns true for any id and discards the value, so a caller cannot tell an unknown variable
     * was ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits under the lock. No view is updated because nothing is
            // bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogueRequestCallBackBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. Otherwise a RuntimeException names the tag
        // that was found.
        if (!"layout/dialogue_request_call_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogueRequestCallBackBinding(bindingComponent, view);
    }
}
