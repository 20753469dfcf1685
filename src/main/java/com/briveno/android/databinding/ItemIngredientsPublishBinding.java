/*
 * Binds one ingredient view model to a row layout: the view model's facets display text goes into
 * a TextView, and the icon view is exposed for callers to fill. Calling setIngredient, either
 * directly or through setVariable, sets bit 0 of mDirtyFlags and requests a rebind. Later,
 * executeBindings takes a copy of the flags and clears them under the object's lock, then writes
 * the text. The constructor finds the views by tag and by id and calls invalidateAll, so the first
 * binding pass runs even before any ingredient is set.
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
import com.briveno.android.createMenu.CreateMenuItemViewModel;
import com.briveno.android.model.Facets;

public class ItemIngredientsPublishBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views found by resource id rather than by binding tag; each value is the slot in the array
     * from mapBindings, which puts the icon at index 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ingredient_icon, 2);
    }
    public final ImageView ingredientIcon;
    private CreateMenuItemViewModel ingredient;
    // bit 0: bound variable changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;
    public final LinearLayout root;
    private final TextView displayText;

    public ItemIngredientsPublishBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 is the display text found through its tag, and 2 is the
        // icon from sViewsWithIds; the casts below rely on these indices matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.ingredientIcon = (ImageView) bindings[2];
        this.displayText = (TextView) bindings[1];
        this.displayText.setTag(null);
        setRootTag(root);
        // Sets bit 1 so the first executeBindings writes every bound view, even while the
        // ingredient is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: bit 1 alone makes executeBindings write every view,
            // so a pending bit 0 adds nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 51 is handled; any other id returns false and changes nothing, and a
        // value of the wrong type fails at the cast.
        if (51 == variableId) {
            setIngredient((CreateMenuItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIngredient(CreateMenuItemViewModel Ingredient) {
        this.ingredient = Ingredient;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change now, but the views only change on the later executeBindings
        // pass.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change made inside the ingredient object won't
        // refresh the row; setIngredient must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter that runs during this pass
        // dirties the flags again for the next pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String IngredientsPublishDisplay = null;
        CreateMenuItemViewModel ingredient = this.ingredient;

        // Mask 0x3 matches either bit. A null ingredient or null facets leave the text null, and
        // that null is passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
            Facets ingredientFacets = ingredient != null ? ingredient.facets : null;
            if (ingredientFacets != null) {
                IngredientsPublishDisplay = ingredientFacets.getDisplay();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.displayText, IngredientsPublishDisplay);
        }
    }

    public static ItemIngredientsPublishBinding bindView(View view, DataBindingComponent bindingComponent) {
        // Only bind views inflated from the expected layout.
        if (!"layout/item_ingredients_publish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIngredientsPublishBinding(bindingComponent, view);
    }
}
