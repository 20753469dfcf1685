/*
 * Finds the self-delivery ping layout's root LinearLayout, its header and items TextViews and its
 * Button, and exposes them as fields, with no data variables. bind() accepts only a root with the
 * expected layout tag and then builds the binding. The constructor fills the fields from
 * mapBindings, attaches the binding to the root and requests one rebind, which only resets the
 * dirty flag.
 */
package com.briveno.android.databinding;

import android.view.View;

import com.briveno.android.R;

public class SelfDeliveryPingBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are found by layout id, and the root takes slot 0, which is why mapBindings
        // is asked for 4 slots.
        sViewsWithIds.put(R.id.txt_items_header, 1);
        sViewsWithIds.put(R.id.txt_items, 2);
        sViewsWithIds.put(R.id.btn_view, 3);
    }
    // views
    public final android.widget.Button viewButton;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView itemsText;
    public final android.widget.TextView itemsHeaderText;

    public SelfDeliveryPingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No fields are observed, so updateRegistration is never used and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.viewButton = (android.widget.Button) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's binding tag is cleared, because the three other views are found by id
        // rather than by tag.
        this.rootLayout.setTag(null);
        this.itemsText = (android.widget.TextView) bindings[2];
        this.itemsHeaderText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit; it stays set, and hasPendingBindings stays true,
                // until executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the lock; there is nothing to write to the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static SelfDeliveryPingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A tag other than "layout/view_self_delivery_ping_0", or no tag, makes bind throw a
        // RuntimeException that shows the tag.
        if (!"layout/view_self_delivery_ping_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelfDeliveryPingBinding(bindingComponent, view);
    }
}
