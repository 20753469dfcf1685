/*
 * Holds direct references to the header text, items text and two buttons of the delivery ping
 * layout, each located by view id at construction. No model variable is bound. The dirty flag only
 * records whether invalidateAll has run since the last executeBindings pass.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.briveno.android.R;

public class DeliveryPingBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved for
     * the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_items_header, 1);
        sViewsWithIds.put(R.id.txt_items, 2);
        sViewsWithIds.put(R.id.btn_skip, 3);
        sViewsWithIds.put(R.id.btn_view, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.Button skipButton;
    public final android.widget.Button viewButton;
    public final LinearLayout rootLayout;
    public final android.widget.TextView itemsText;
    public final android.widget.TextView itemsHeaderText;

    public DeliveryPingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four id-mapped views. Only the root's tag is cleared,
        // since the others are found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.skipButton = (android.widget.Button) bindings[3];
        this.viewButton = (android.widget.Button) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemsText = (android.widget.TextView) bindings[2];
        this.itemsHeaderText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is the only flag this binding uses.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock makes hasPendingBindings report false after this
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DeliveryPingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects with a RuntimeException any view whose tag is not this layout's tag.
        if (!"layout/view_delivery_ping_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DeliveryPingBinding(bindingComponent, view);
    }
}
