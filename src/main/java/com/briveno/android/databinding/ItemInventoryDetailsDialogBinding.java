/*
 * Binds one inventory order item to a row with a title and an SKU text. setItem stores the item
 * and sets bit 0x1, and invalidateAll sets 0x2. executeBindings runs when either bit is set; it
 * writes the quantity and name as a formatted title and the SKU as it is. No observable fields are
 * tracked, so changes inside an item show only after setItem or invalidateAll is called again.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.briveno.android.R;
import com.briveno.android.model.InventoryOrderItem;

public class ItemInventoryDetailsDialogBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views found by id take slots 3 to 5; the root and the two bound texts take slots 0 to 2.
    sViewsWithIds.put(R.id.rl_temp1, 3);
    sViewsWithIds.put(R.id.txt_synbole, 4);
    sViewsWithIds.put(R.id.txt_total, 5);
  }
  // views
  public final android.widget.RelativeLayout rlTemp1;
  public final android.widget.TextView skuText;
  private final android.widget.LinearLayout tempLayout;
  private final android.widget.TextView titleText;
  public final android.widget.TextView txtSynbole;
  public final android.widget.TextView txtTotal;
  // variables
  private InventoryOrderItem mItem;
  private long mDirtyFlags = -1L;

    public ItemInventoryDetailsDialogBinding(DataBindingComponent root, View view) {
    // Zero observable slots, which fits onFieldChange always returning false.
    super(root, view, 0);
            final Object[] bindings = mapBindings(root, view, 6, sIncludes, sViewsWithIds);
            this.rlTemp1 = (android.widget.RelativeLayout) bindings[3];
    this.skuText = (android.widget.TextView) bindings[1];
    this.skuText.setTag(null);
this.tempLayout = (android.widget.LinearLayout) bindings[0];
    this.tempLayout.setTag(null);
this.titleText = (android.widget.TextView) bindings[2];
    this.titleText.setTag(null);
this.txtSynbole = (android.widget.TextView) bindings[4];
this.txtTotal = (android.widget.TextView) bindings[5];
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is inside the 0x3 mask, so a full invalidation rewrites both texts.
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
      // Variable id 41 selects the item; other ids return false.
      if (41 == variableId) {
          setItem((InventoryOrderItem) variable);
      }
      else {
      variableSet = false;
    }
      return variableSet;
  }

    public void setItem(InventoryOrderItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 with the 0x2 bit forms the 0x3 mask that executeBindings tests.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setItem during the pass sets a new
      // bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String javaLangStringFormatItemSkuItemQuantityItemName = null;
    com.briveno.android.model.InventoryOrderItem ItemSkuItemQuantityItemName = null;
    java.lang.String itemSku = null;
    java.lang.String itemName = null;
    int itemQuantity = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        ItemSkuItemQuantityItemName = mItem;

            // With a null item the quantity stays 0 and the name null, so the title reads "0 x
            // null" and skuText is cleared; quantity 3 and name Soap give "3 x Soap".
            if (ItemSkuItemQuantityItemName != null) {

            // read item.sku
            itemSku = ItemSkuItemQuantityItemName.sku;
            // read item.quantity
            itemQuantity = ItemSkuItemQuantityItemName.quantity;
            // read item.name
            itemName = ItemSkuItemQuantityItemName.name;
            }
          // read String.format("%d x %s", item.quantity, item.name)
          javaLangStringFormatItemSkuItemQuantityItemName = java.lang.String.format("%d x %s", itemQuantity, itemName);
        }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, javaLangStringFormatItemSkuItemQuantityItemName);
        TextViewBindingAdapter.setText(this.skuText, itemSku);
    }
  }
  public static ItemInventoryDetailsDialogBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    // Any view without this layout's tag throws before a binding is built.
    if (!"layout/item_inventory_details_dialog_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemInventoryDetailsDialogBinding(bindingComponent, view);
  }
}
