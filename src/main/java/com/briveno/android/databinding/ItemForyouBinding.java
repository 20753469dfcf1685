/*
 * Writes the overlay string from a BottomPopupViewModel's pageItems into overlayText. setViewModel
 * stores the model, sets bit 0x1 and asks for a rebind; invalidateAll sets 0x2. executeBindings
 * swaps the flags out under the lock and writes the text when either bit is set. No field is
 * observed, so edits to pageItems after binding appear only after another setViewModel or
 * invalidateAll.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.model.PageItems;
import com.briveno.android.viewmodel.BottomPopupViewModel;

/**
 * Binding for item_foryou. It shows the overlay text of the view model's page items; the image is
 * exposed by id and loaded by the caller.
 */
public class ItemForyouBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CardView rootLayout;
    public final TextView overlayText;
    public final ImageView typeImage;
    private BottomPopupViewModel viewModel;
    private long mDirtyFlags = -1;

    static {
        // type_image is located by id into slot 2; slots 0 and 1 come from binding tags, which is
        // why only those get their tags cleared.
        sViewsWithIds.put(R.id.type_image, 2);
    }

    public ItemForyouBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (CardView) bindings[0];
        this.rootLayout.setTag(null);
        this.overlayText = (TextView) bindings[1];
        this.overlayText.setTag(null);
        this.typeImage = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Id 51 maps to setViewModel; the cast throws ClassCastException if another type is passed
        // with that id.
        if (51 == variableId) {
            setViewModel((BottomPopupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BottomPopupViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 51 to this binding's own listeners before scheduling the rebind.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPageItemsOverlay = null;
        PageItems viewModelPageItems = null;
        BottomPopupViewModel viewModel = this.viewModel;

        // After invalidateAll the flags are 0x2, and after setViewModel at least 0x1; both pass
        // this 0x3 test, so the text is rebuilt either way.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.pageItems
                viewModelPageItems = viewModel.pageItems;
            }
            // A missing view model or pageItems leaves the overlay null, which is what setText
            // then receives.
            if (viewModelPageItems != null) {
                // read viewModel.pageItems.overlay
                viewModelPageItemsOverlay = viewModelPageItems.getOverlay();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.overlayText, viewModelPageItemsOverlay);
        }
    }

    public static ItemForyouBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with the item_foryou marker is accepted; any other tag throws.
        if (!"layout/item_foryou_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemForyouBinding(bindingComponent, view);
    }
}
