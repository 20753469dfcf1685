/*
 * Binds one inventory item to a row layout: its image URL, name, SKU, "suitable for" text and
 * order count are pushed into an image and four text views. Currency labels, price, RRP and the
 * two stepper buttons are only exposed as fields for callers. setItem, directly or through
 * setVariable, marks the item dirty and requests a rebind; executeBindings then copies and clears
 * the flags under the lock and writes all five views at once. The constructor calls invalidateAll
 * so the first pass runs even with no item set.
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
import com.briveno.android.adapters.ImageLoader;
import com.briveno.android.model.InventoryItem;

public class ItemInventoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 6 to 11 are filled by id; this binding never writes to those views, so callers set the
     * price, RRP and button handlers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txt_rupee, 6);
        sViewsWithIds.put(R.id.txt_price, 7);
        sViewsWithIds.put(R.id.txt_rupee1, 8);
        sViewsWithIds.put(R.id.txt_rrp, 9);
        sViewsWithIds.put(R.id.img_decrement, 10);
        sViewsWithIds.put(R.id.img_increment, 11);
    }
    public final ImageView decrementButton;
    public final ImageView incrementButton;
    public final ImageView itemImage;
    public final TextView quantityText;
    public final TextView priceText;
    public final TextView nameText;
    public final TextView rrpText;
    public final TextView rupeeText;
    public final TextView rupee1Text;
    public final TextView skuText;
    public final TextView suitableForText;
    private InventoryItem item;
    // bit 0: bound variable changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;
    private final LinearLayout root;

    public ItemInventoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: 0 is the root, 1 to 5 are the data-bound image and texts found through
        // their tags, and 6 to 11 come from sViewsWithIds; the casts below rely on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.decrementButton = (ImageView) bindings[10];
        this.incrementButton = (ImageView) bindings[11];
        this.itemImage = (ImageView) bindings[1];
        this.itemImage.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.quantityText = (TextView) bindings[5];
        this.quantityText.setTag(null);
        this.priceText = (TextView) bindings[7];
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.rrpText = (TextView) bindings[9];
        this.rupeeText = (TextView) bindings[6];
        this.rupee1Text = (TextView) bindings[8];
        this.skuText = (TextView) bindings[4];
        this.skuText.setTag(null);
        this.suitableForText = (TextView) bindings[3];
        this.suitableForText.setTag(null);
        setRootTag(root);
        // Sets bit 1 so the first binding pass fills every view, even before setItem is called.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 35 is accepted; other ids return false, and a non-InventoryItem value
        // fails at the cast.
        if (35 == variableId) {
            setItem((InventoryItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(InventoryItem Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Views are not touched here; they change on the scheduled executeBindings pass.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Item fields aren't observed, so changing orderCount on the bound item leaves the
        // quantity text stale until setItem is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a setter that races with this pass from being
        // lost: it dirties the flags again for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ItemOrderCount = 0;
        java.lang.String ItemSuitableFor = null;
        java.lang.String ItemSku = null;
        java.lang.String ItemName = null;
        java.lang.String ItemImageUrl = null;
        InventoryItem Item = this.item;
        java.lang.String suitableForGetValueString = null;
        java.lang.String orderCountGetValueString = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item each value falls back to its default: count 0 and null strings. The
            // quantity view then still shows "0" while the other text views get null.
            ItemOrderCount = Item != null ? Item.orderCount : 0;
            ItemSuitableFor = Item != null ? Item.suitableFor : null;
            ItemSku = Item != null ? Item.sku : null;
            ItemName = Item != null ? Item.name : null;
            ItemImageUrl = Item != null ? Item.imageUrl : null;


            // Formatting a non-null String with "%s" gives the same text; a null stays null
            // instead of becoming the word "null".
            suitableForGetValueString = ItemSuitableFor != null ? String.format("%s", ItemSuitableFor) : null;
            // Never null, because the count is an int: an orderCount of 3 gives "3", and a missing
            // item gives "0".
            orderCountGetValueString = String.format("%d", ItemOrderCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The URL goes to ImageLoader as is, including null when there is no item.
            ImageLoader.loadImage(this.itemImage, ItemImageUrl);
            TextViewBindingAdapter.setText(this.quantityText, orderCountGetValueString);
            TextViewBindingAdapter.setText(this.nameText, ItemName);
            TextViewBindingAdapter.setText(this.skuText, ItemSku);
            TextViewBindingAdapter.setText(this.suitableForText, suitableForGetValueString);
        }
    }

    public static ItemInventoryBinding bindView(View view, DataBindingComponent bindingComponent) {
        // Only bind views inflated from the expected layout.
        if (!"layout/item_inventory_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInventoryBinding(bindingComponent, view);
    }
}
