/*
 * Sets the checkbox's checked state and label from the Facets held by a CreateMenuItemViewModel.
 * setMenuViewModel marks bit 0x1 and invalidateAll marks bit 0x2. When either bit is set,
 * executeBindings reads display and selection through a null-checked chain and applies both to the
 * checkbox. The view model is not observed, so toggling its facets elsewhere does not refresh the
 * row until the setter or invalidateAll runs.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briveno.android.R;
import com.briveno.android.createMenu.CreateMenuItemViewModel;
import com.briveno.android.model.Facets;

/**
 * Binds one facet row of the create-menu ingredient and allergen grids. The checkbox shows the
 * facet's display text and selection; the icon is exposed by id and loaded by the caller.
 */
public class ItemIngredientsCreateMenuBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mboundView0;
    /**
     * Public, unlike the root; the binding writes only its checked state and text.
     */
    public final CheckBox checkBox;
    public final ImageView itemImage;
    private CreateMenuItemViewModel menuViewModel;
    private long mDirtyFlags = -1;

    static {
        // item_image has no expression and is reached by id in slot 2.
        sViewsWithIds.put(R.id.item_image, 2);
    }

    public ItemIngredientsCreateMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkBox = (CheckBox) bindings[1];
        // The checkbox's binding tag is cleared; itemImage, found by id, is left untouched.
        this.checkBox.setTag(null);
        this.itemImage = (ImageView) bindings[2];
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
        // Only id 51 is handled; any other id returns false.
        if (51 == variableId) {
            setMenuViewModel((CreateMenuItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMenuViewModel(CreateMenuItemViewModel MenuViewModel) {
        this.menuViewModel = MenuViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises property 51 on this binding, then schedules executeBindings to apply the new
        // model.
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
        String menuViewModelFacetsDisplay = null;
        // Fallbacks kept when the chain breaks at a null model or null facets: no label and
        // unchecked.
        boolean menuViewModelFacetsSelection = false;
        Facets menuViewModelFacets = null;
        CreateMenuItemViewModel menuViewModel = this.menuViewModel;

        // Either bit passes the 0x3 test; for example, calling setMenuViewModel before the
        // constructor's pending rebind runs leaves 0x2 | 0x1 = 0x3, and one pass applies both.
        if ((dirtyFlags & 0x3L) != 0) {
            if (menuViewModel != null) {
                // read menuViewModel.facets
                menuViewModelFacets = menuViewModel.facets;
            }
            if (menuViewModelFacets != null) {
                // read menuViewModel.facets.display
                menuViewModelFacetsDisplay = menuViewModelFacets.getDisplay();
                // read menuViewModel.facets.selection
                menuViewModelFacetsSelection = menuViewModelFacets.isSelection();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both values come from the same Facets object read above, so the box and its label
            // stay in step within one pass.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, menuViewModelFacetsSelection);
            TextViewBindingAdapter.setText(this.checkBox, menuViewModelFacetsDisplay);
        }
    }

    public static ItemIngredientsCreateMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries the item_ingredients_create_menu marker tag.
        if (!"layout/item_ingredients_create_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIngredientsCreateMenuBinding(bindingComponent, view);
    }
}
