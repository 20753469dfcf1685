/*
 * Sets one RadioButton's text to the display value of the Facets held by a FacetsHolder.
 * setTypeFilterModel stores the holder, marks bit 0x1 dirty and requests a rebind. executeBindings
 * then reads holder.facets.getDisplay() and writes it to the button. The holder is not observed,
 * so changes made inside it show only after setTypeFilterModel or invalidateAll is called again.
 */
package com.briveno.android.databinding;

import android.view.View;

public class TypeFilterBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With a null id map, the root (slot 0) and the button (slot 1) are found only through their
     * binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.RadioButton filterButton;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private com.briveno.android.viewmodel2.FacetsHolder mTypeFilterModel;

    public TypeFilterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.filterButton = (android.widget.RadioButton) bindings[1];
        // Clears the binding tag that mapBindings used to locate the button.
        this.filterButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit and 0x1 the holder bit; either one passes the 0x3 test
                // in executeBindings.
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
        // Only variable id 51 is handled, with a cast to FacetsHolder that throws
        // ClassCastException for other types; any other id returns false.
        if (51 == variableId) {
            setTypeFilterModel((com.briveno.android.viewmodel2.FacetsHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTypeFilterModel(com.briveno.android.viewmodel2.FacetsHolder TypeFilterModel) {
        this.mTypeFilterModel = TypeFilterModel;
        synchronized(this) {
            // OR preserves an invalidate bit that is already pending, so both bits can be set
            // before one rebind.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told that variable 51 changed, before the rebind is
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
        java.lang.String typeFilterModelFacetsDisplay = null;
        com.briveno.android.viewmodel2.FacetsHolder typeFilterModel = mTypeFilterModel;
        com.briveno.android.model.Facets typeFilterModelFacets = null;

        // Worked case: after invalidateAll alone dirtyFlags is 0x2, and 0x2 & 0x3 is non-zero, so
        // the display value is read and written.
        if ((dirtyFlags & 0x3L) != 0) {
                if (typeFilterModel != null) {
                    // read typeFilterModel.facets
                    typeFilterModelFacets = typeFilterModel.facets;
                }


                // A null holder or null facets leaves the display null, and setText below receives
                // that null.
                if (typeFilterModelFacets != null) {
                    // read typeFilterModel.facets.display
                    typeFilterModelFacetsDisplay = typeFilterModelFacets.getDisplay();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.filterButton, typeFilterModelFacetsDisplay);
        }
    }

    public static TypeFilterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than "layout/view_type_filter_0", null included, makes bind throw a
        // RuntimeException that shows the tag.
        if (!"layout/view_type_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TypeFilterBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): typeFilterModel
        flag 1 (0x2L): null
    flag mapping end*/
}
