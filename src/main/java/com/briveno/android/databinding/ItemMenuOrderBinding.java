/*
 * Wraps an inflated menu-order row so callers reach each of its views through a typed field
 * instead of looking them up. The binding holds no data variable and writes nothing to those
 * views. The constructor maps the view tree once, registers the binding on the root and marks it
 * dirty. The static bind method is the checked entry point: it builds a binding only for a root
 * carrying the expected layout tag.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.ui.RoundRectCornerImageView;

public class ItemMenuOrderBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps each child's resource id to its slot in the array mapBindings returns. Slot 0 is the
     * root, so the ids use slots 1 through 10 and the array is sized 11.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView availableQty;
    public final RoundRectCornerImageView feedImage;
    public final ImageButton actionButton;
    public final LinearLayout linearLayout;
    public final TextView menuAvailability;
    public final ImageView menuDetails;
    public final LinearLayout rootLayout;
    public final TextView strikePrice;
    public final TextView menuName;
    public final TextView saleRate;
    public final TextView menuUnit;

    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 0x1, and any nonzero
     * value makes hasPendingBindings report true.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedImage1, 1);
        sViewsWithIds.put(R.id.txtmenusalerate, 2);
        sViewsWithIds.put(R.id.strikeprice, 3);
        sViewsWithIds.put(R.id.availableqty, 4);
        sViewsWithIds.put(R.id.imageButton4, 5);
        sViewsWithIds.put(R.id.menudtails, 6);
        sViewsWithIds.put(R.id.txtmenuname, 7);
        sViewsWithIds.put(R.id.linearLayout8, 8);
        sViewsWithIds.put(R.id.menuavailability, 9);
        sViewsWithIds.put(R.id.txtmenuunit, 10);
    }
    
    public ItemMenuOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root arrives in slot 0 and each child lands in the slot its id maps to. For example,
        // R.id.availableqty maps to 4, which is why availableQty reads bindings[4].
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds);
        this.availableQty = (TextView) bindings[4];
        this.feedImage = (RoundRectCornerImageView) bindings[1];
        this.actionButton = (ImageButton) bindings[5];
        this.linearLayout = (LinearLayout) bindings[8];
        this.menuAvailability = (TextView) bindings[9];
        this.menuDetails = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is the only view whose tag is cleared here; every child is found by id rather
        // than by a binding tag.
        this.rootLayout.setTag(null);
        this.strikePrice = (TextView) bindings[3];
        this.menuName = (TextView) bindings[7];
        this.saleRate = (TextView) bindings[2];
        this.menuUnit = (TextView) bindings[10];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are guarded by this object's monitor, the same lock hasPendingBindings and
        // executeBindings take when they read them.
        synchronized (this) {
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
        // Accepts any variable id and ignores the value; no field of this binding changes.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only takes and clears the pending flags. No view is bound to data, so a rebind writes
        // nothing, and afterwards hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ItemMenuOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's string raises RuntimeException naming the
        // tag found, so a row from another layout is never cast into these fields.
        if (!"layout/item_menu_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMenuOrderBinding(bindingComponent, view);
    }
}
