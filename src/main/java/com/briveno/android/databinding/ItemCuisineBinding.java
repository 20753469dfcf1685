/*
 * Attaches a BottomPopupViewModel variable to a layout whose root is a single ImageView.
 * setCuisine stores the reference without setting dirty bits or requesting a rebind.
 * executeBindings only takes and clears the flags, so no view property is written from the
 * variable.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.briveno.android.viewmodel.BottomPopupViewModel;

public class ItemCuisineBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because the only view, in slot 0, is the root, which mapBindings finds by its tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView cuisineImage;
    private BottomPopupViewModel cuisine;
    private long mDirtyFlags = -1;

    public ItemCuisineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot; the root ImageView's tag is cleared once it is mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.cuisineImage = (ImageView) bindings[0];
        this.cuisineImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 51 is the only accepted id; the cast to BottomPopupViewModel fails for an object of
        // another type.
        if (51 == variableId) {
            setCuisine((BottomPopupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCuisine(BottomPopupViewModel Cuisine) {
        this.cuisine = Cuisine;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags is the whole effect of this method, which makes
            // hasPendingBindings return false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemCuisineBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_cuisine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCuisineBinding(bindingComponent, view);
    }
}
