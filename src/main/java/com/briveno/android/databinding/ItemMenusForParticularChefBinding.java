/*
 * Wraps a card row whose only mapped view is the root CardView; it has no data variables and no
 * bound values. The constructor maps the root, clears its layout tag and marks the binding dirty.
 * executeBindings then only clears those flags.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

public class ItemMenusForParticularChefBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    public final CardView cardView;

    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        // No child view is looked up by id, so mapBindings fills only slot 0, with the root.
        sViewsWithIds = null;
    }
    
    public ItemMenusForParticularChefBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // An array of size 1 holds just the root at index 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x1 is the only flag bit ever set; executeBindings resets the flags to zero.
                    this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, while its value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ItemMenusForParticularChefBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched tag raises RuntimeException naming the tag it saw.
        if (!"layout/item_menus_for_particular_chef_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMenusForParticularChefBinding(bindingComponent, view);
    }
}
