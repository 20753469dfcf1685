/*
 * Sets the text of one RadioButton to the label of the PageItems held by a ForYouFilterModel.
 * setFilterModel stores the model, marks bit 0x1 dirty and requests a rebind. executeBindings then
 * reads model.pageItems.getLabel() and writes the result to the button. The model is not
 * registered for change notifications, so later edits inside it reach the button only after
 * setFilterModel or invalidateAll is called again.
 */
package com.briveno.android.databinding;

import android.view.View;

public class ForYouFilterBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds the root (slot 0) and the button (slot 1) only by their
     * binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.RadioButton filterButton;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private com.briveno.android.viewmodel.ForYouFilterModel mFilterModel;

    public ForYouFilterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.filterButton = (android.widget.RadioButton) bindings[1];
        // Clears the binding tag that mapBindings used to find the button.
        this.filterButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit; together with the model bit 0x1 it forms the
                // 0x3 mask that executeBindings tests.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 51 is handled, and the object is cast to ForYouFilterModel, so an
        // object of another type throws ClassCastException; any other id returns false and changes
        // nothing.
        if (51 == variableId) {
            setFilterModel((com.briveno.android.viewmodel.ForYouFilterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilterModel(com.briveno.android.viewmodel.ForYouFilterModel FilterModel) {
        this.mFilterModel = FilterModel;
        synchronized(this) {
            // OR keeps a pending invalidate bit 0x2, so a rebind after both calls still sees
            // dirtyFlags 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that variable 51 changed, before the rebind is
        // requested.
        notifyPropertyChanged(51);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filterModelPageItemsLabel = null;
        com.briveno.android.viewmodel.ForYouFilterModel filterModel = mFilterModel;
        com.briveno.android.model.PageItems filterModelPageItems = null;

        // Either bit is enough to re-read the label; for example, after setFilterModel alone
        // dirtyFlags is 0x1, and 0x1 & 0x3 is 0x1, so the text is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
                if (filterModel != null) {
                    // read filterModel.pageItems
                    filterModelPageItems = filterModel.pageItems;
                }


                // A null model or null pageItems leaves the label null, and that null is still
                // passed to setText below.
                if (filterModelPageItems != null) {
                    // read filterModel.pageItems.label
                    filterModelPageItemsLabel = filterModelPageItems.getLabel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.filterButton, filterModelPageItemsLabel);
        }
    }

    public static ForYouFilterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not "layout/view_foryou_filter_0", a null tag included, by
        // throwing a RuntimeException that shows the tag.
        if (!"layout/view_foryou_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForYouFilterBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterModel
        flag 1 (0x2L): null
    flag mapping end*/
}
