/*
 * Binds an inventory request row whose root is msgView and exposes the avatar, date, message and
 * status views found by id. setVariable sends variable 42 to setOrder, which keeps the order
 * reference. executeBindings only takes and clears the dirty bits and writes no view values.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.briveno.android.R;
import com.briveno.android.model.InventoryOrder;

public class ItemInventoryRequestBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Every child is found by id in slots 1 to 6; only the root, slot 0, has its tag cleared.
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.img_view, 2);
    sViewsWithIds.put(R.id.txt_title, 3);
    sViewsWithIds.put(R.id.txt_message, 4);
    sViewsWithIds.put(R.id.txt_date, 5);
    sViewsWithIds.put(R.id.txt_status, 6);
  }
  // views
  public final de.hdodenhof.circleimageview.CircleImageView civ;
  private final android.widget.LinearLayout msgView;
  public final android.widget.TextView dateText;
  public final android.widget.TextView messageText;
  public final android.widget.TextView statusText;
  public final android.widget.TextView statusText1;
  public final android.widget.RelativeLayout imgView;
  // variables
  private InventoryOrder mOrder;
  private long mDirtyFlags = -1L;

    public ItemInventoryRequestBinding(DataBindingComponent root, View view) {
    // Zero observable slots, and onFieldChange always returns false.
    super(root, view, 0);
            final Object[] bindings = mapBindings(root, view, 7, sIncludes, sViewsWithIds);
            this.civ = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
    this.dateText = (android.widget.TextView) bindings[5];
this.imgView = (android.widget.RelativeLayout) bindings[1];
    this.messageText = (android.widget.TextView) bindings[4];
this.msgView = (android.widget.LinearLayout) bindings[0];
    this.msgView.setTag(null);
    this.statusText = (android.widget.TextView) bindings[6];
this.statusText1 = (android.widget.TextView) bindings[3];
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 makes hasPendingBindings true until the next executeBindings clears it.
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
      // Id 42 is the only variable accepted; any other id returns false.
      if (42 == variableId) {
          setOrder((InventoryOrder) variable);
      }
      else {
      variableSet = false;
    }
      return variableSet;
  }

    public void setOrder(InventoryOrder Order) {
    // Only stores the reference; it sets no dirty bit and requests no rebind.
    this.mOrder = Order;
  }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the bits is all this pass does, and it makes hasPendingBindings return false.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  public static ItemInventoryRequestBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    // Any view without this layout's tag throws before a binding is built.
    if (!"layout/item_inventory_request_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemInventoryRequestBinding(bindingComponent, view);
  }
}
