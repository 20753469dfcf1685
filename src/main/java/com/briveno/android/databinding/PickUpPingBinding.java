/*
 * Looks up the four views of the pick-up ping layout, a root LinearLayout, a header TextView, an
 * item TextView and a Button, and exposes them as fields, with no data variables. bind() checks
 * the root's tag before the constructor runs mapBindings and fills the fields. The constructor
 * ends with invalidateAll, so one rebind is left pending; executeBindings only clears the flag,
 * since no view is bound to data.
 */
package com.briveno.android.databinding;

import android.view.View;

import com.briveno.android.R;

public class PickUpPingBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are found by layout id; slot 0 is the root, so mapBindings below needs 4
        // slots.
        sViewsWithIds.put(R.id.txt_item_header, 1);
        sViewsWithIds.put(R.id.txt_item, 2);
        sViewsWithIds.put(R.id.btn_view, 3);
    }
    // views
    public final android.widget.Button viewButton;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView itemText;
    public final android.widget.TextView itemHeaderText;

    public PickUpPingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.viewButton = (android.widget.Button) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root had a binding tag to clear; the other three views are located by id.
        this.rootLayout.setTag(null);
        this.itemText = (android.widget.TextView) bindings[2];
        this.itemHeaderText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit used here; hasPendingBindings stays true until executeBindings
                // resets it.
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
        // Any variable id is reported as set, though nothing is stored.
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
        // The flags are reset under the lock, and no view is updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static PickUpPingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged "layout/view_pick_up_ping_0", a null tag included, with a
        // RuntimeException that shows the tag.
        if (!"layout/view_pick_up_ping_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PickUpPingBinding(bindingComponent, view);
    }
}
