/*
 * Gives typed access to the views of a bottom-popup item layout. mapBindings fills a 6-slot array
 * with the root at slot 0 and five views at slots 1 to 5 via viewIdsMap, and the constructor casts
 * each slot into a public field. A BottomPopupViewModel can be stored through setVariable with id
 * 51, but executeBindings only clears the dirty flags and updates no view. bind checks the layout
 * tag before constructing.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.briveno.android.R;
import com.briveno.android.viewmodel.BottomPopupViewModel;

@SuppressWarnings("unchecked")
public class ItemBottamPopupBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    /**
     * The slot numbers here must match the indexes the constructor casts from.
     */
    private static final android.util.SparseIntArray viewIdsMap = new android.util.SparseIntArray();
    static {
        viewIdsMap.put(R.id.label, 1);
        viewIdsMap.put(R.id.tittle, 2);
        viewIdsMap.put(R.id.content, 3);
        viewIdsMap.put(R.id.contentimage, 4);
        viewIdsMap.put(R.id.line, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.ImageView contentImage;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    private BottomPopupViewModel viewModel;
    // bit flags of the bindings waiting for a rebind
    private long mDirtyFlags = -1L;

    public ItemBottamPopupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to super means no observable is registered, so onFieldChange has nothing to
        // mark dirty.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsMap);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (android.widget.TextView) bindings[3];
        this.contentImage = (android.widget.ImageView) bindings[4];
        this.labelText = (android.widget.TextView) bindings[1];
        this.divider = (android.view.View) bindings[5];
        this.titleText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2, replacing the initial all-ones value, and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 51 is the only variable accepted; a value of another type fails the cast with
        // ClassCastException.
        if (51 == variableId) {
            setViewModel((BottomPopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BottomPopupViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags under the lock so hasPendingBindings turns false; no view is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * A view without this layout's tag, null included, throws RuntimeException before any binding
     * is built.
     */
    @NonNull
    public static ItemBottamPopupBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/item_bottam_popup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBottamPopupBinding(component, view);
    }
}
