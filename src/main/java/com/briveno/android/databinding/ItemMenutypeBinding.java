/*
 * Binds one menu-type row to a BottomPopupViewModel, showing the label of the model's pageItems in
 * typeLabel. setViewModel stores the model and sets flag 0x1, and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the flags under the lock, then copies the label if either
 * bit was set. Nothing inside the model is observed, so a new label appears only after
 * setViewModel or invalidateAll runs again.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.model.PageItems;
import com.briveno.android.viewmodel.BottomPopupViewModel;

public class ItemMenutypeBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Held by reference and read only in executeBindings; it may be null.
     */
    private BottomPopupViewModel viewModel;

    private long dirtyFlags = -1L;
    public final LinearLayout itemView;
    private final LinearLayout rootLayout;
    public final TextView typeLabel;
    public final ImageView typeImage;

    static {
        includedLayouts = null;
        // Only itemView (slot 2) and typeImage (slot 3) are found by id. typeLabel in slot 1 is
        // reached through its binding tag, which is why its tag is cleared after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_view, 2);
        sViewsWithIds.put(R.id.type_image, 3);
    }
    
    public ItemMenutypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds);
        this.itemView = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeLabel = (TextView) bindings[1];
        this.typeLabel.setTag(null);
        this.typeImage = (ImageView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x2 is the full-refresh bit. Together with 0x1 from setViewModel it forms
                    // the 0x3 mask that executeBindings tests.
                    this.dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 51 is handled, the same id setViewModel passes to notifyPropertyChanged. Any
        // other id returns false and leaves the binding unchanged.
        if (51 == variableId) {
            setViewModel((BottomPopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(BottomPopupViewModel ViewModel) {
        // The model is stored before the flag is set, so the rebind requested below reads the new
        // model.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, since the constructor passes 0 slots to super, so field
        // changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelLabel = null;
        BottomPopupViewModel viewModel = this.viewModel;
        PageItems viewModelPageItems = null;

        // Either bit triggers the read. With a null model or null pageItems the label stays null,
        // and typeLabel is still written with null, replacing the old text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageItems
                    viewModelPageItems = viewModel.pageItems;
                }

            if (viewModelPageItems != null) {
                // read viewModel.pageItems.label
                viewModelLabel = viewModelPageItems.getLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.typeLabel, viewModelLabel);
        }
    }

    public static ItemMenutypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views whose tag is not the item_menutype layout string are rejected with a
        // RuntimeException.
        if (!"layout/item_menutype_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMenutypeBinding(bindingComponent, view);
    }
}
