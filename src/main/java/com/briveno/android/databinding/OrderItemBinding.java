/*
 * Binds one order row's nine views to an OrderItemViewModel, observing seven of its observable
 * fields and the model itself, each in its own registration slot and dirty bit. When an observed
 * value fires, onFieldChange sets that slot's bit, and executeBindings re-reads and re-registers
 * only the fields whose bit, the model bit 0x80 or the invalidate bit 0x100 is set, then pushes
 * just those values to their views. Four click listeners are created once in the constructor and
 * attached only when bit 0x100 is set. Clicks reach _internalCallbackOnClick with a source id,
 * which calls the current model's expand, remove or add handler.
 */
package com.briveno.android.databinding;

import android.view.View;

public class OrderItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView actionText;
    private final android.widget.TextView detailText;
    public final android.widget.LinearLayout clickableLayout;
    private final android.widget.TextView infoText;
    private final android.widget.LinearLayout itemLayout;
    public final android.widget.TextView hintText;
    public final android.widget.TextView titleText;
    private final android.widget.TextView subtitleText;
    public final android.widget.ImageView statusImage;
    // variables
    private com.briveno.android.viewmodel.OrderItemViewModel mOrderItem;
    // listeners
    private final android.view.View.OnClickListener hintTextClickListener;
    private final android.view.View.OnClickListener clickableLayoutClickListener;
    private final android.view.View.OnClickListener itemLayoutClickListener;
    private final android.view.View.OnClickListener actionTextClickListener;

    public OrderItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight observed local fields, slots 0 to 7, matching the updateRegistration calls and the
        // cases in onFieldChange.
        super(bindingComponent, root, 8);
        // All nine views are found by their binding tags because the id map is null; slot 0 is the
        // root, which is assigned to clickableLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.actionText = (android.widget.TextView) bindings[4];
        this.actionText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[5];
        this.detailText.setTag(null);
        this.clickableLayout = (android.widget.LinearLayout) bindings[0];
        this.clickableLayout.setTag(null);
        this.infoText = (android.widget.TextView) bindings[7];
        this.infoText.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.hintText = (android.widget.TextView) bindings[2];
        this.hintText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.statusImage = (android.widget.ImageView) bindings[8];
        this.statusImage.setTag(null);
        setRootTag(root);
        // listeners
        hintTextClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        clickableLayoutClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        itemLayoutClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        actionTextClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        // The listeners are assigned before this call, so the rebind it requests attaches non-null
        // listeners under bit 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x100 (for example 0x181 = 0x100 | 0x80 |
                // 0x1), so this one bit makes the next rebind read all seven fields and set every
                // view and listener.
                mDirtyFlags = 0x100L;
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
        // Only variable id 22 is handled; a non-OrderItemViewModel object throws
        // ClassCastException, and any other id returns false.
        if (22 == variableId) {
            setOrderItem((com.briveno.android.viewmodel.OrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderItem(com.briveno.android.viewmodel.OrderItemViewModel OrderItem) {
        // Slot 7 moves the model's own change notifications to this model, so they reach
        // onChangeOrderItem.
        updateRegistration(7, OrderItem);
        this.mOrderItem = OrderItem;
        synchronized(this) {
            // Bit 0x80 is part of every field mask, so a new model, or null, forces all seven
            // fields to be re-read and re-registered on the next rebind.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; returning true tells the base
        // class that a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderItemTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOrderItemInfo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeOrderItemSubtitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeOrderItemHintVisibility((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeOrderItemDetailVisibility((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeOrderItemDetail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeOrderItemStatusVisibility((android.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeOrderItem((com.briveno.android.viewmodel.OrderItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderItemTitle(android.databinding.ObservableField<java.lang.String> OrderItemTitle, int fieldId) {
        // Only fieldId 0, the whole-object change that ObservableField and ObservableInt send when
        // set, marks the field dirty; any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderItemInfo(android.databinding.ObservableField<java.lang.String> OrderItemInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderItemSubtitle(android.databinding.ObservableField<java.lang.String> OrderItemSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderItemHintVisibility(android.databinding.ObservableInt OrderItemHintVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderItemDetailVisibility(android.databinding.ObservableInt OrderItemDetailVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderItemDetail(android.databinding.ObservableField<java.lang.String> OrderItemDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderItemStatusVisibility(android.databinding.ObservableInt OrderItemStatusVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderItem(com.briveno.android.viewmodel.OrderItemViewModel OrderItem, int fieldId) {
        // The model bit 0x80 is set only for a whole-object change (fieldId 0); notifications
        // about a single property of the model return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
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
        android.databinding.ObservableField<java.lang.String> orderItemTitle = null;
        java.lang.String orderItemTotalPriceGet = null;
        android.databinding.ObservableField<java.lang.String> orderItemTotalPrice = null;
        android.databinding.ObservableField<java.lang.String> orderItemCurrencySymbol = null;
        android.databinding.ObservableInt orderItemHintVisibility = null;
        int orderItemHintVisibilityGet = 0;
        java.lang.String orderItemItemNameGet = null;
        com.briveno.android.viewmodel.OrderItemViewModel orderItem = mOrderItem;
        android.databinding.ObservableInt orderItemDetailVisibility = null;
        int orderItemStatusVisibilityGet = 0;
        java.lang.String orderItemTitleGet = null;
        android.databinding.ObservableInt orderItemStatusVisibility = null;
        java.lang.String orderItemCurrencySymbolGet = null;
        android.databinding.ObservableField<java.lang.String> orderItemItemName = null;
        int orderItemDetailVisibilityGet = 0;

        // 0x1ff is the union of all nine bits, so this block is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Worked case: the quantity field fires, so onFieldChange slot 0 sets 0x1; 0x1 & 0x181
            // is non-zero and quantity is re-read, while 0x1 & 0x182 is 0 and totalPrice is
            // skipped.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (orderItem != null) {
                        // read orderItem.quantity
                        orderItemTitle = orderItem.quantity;
                    }
                    // Registration runs even when the value is null, so slot 0 always follows
                    // whichever ObservableField the current model holds, and a replaced field
                    // object stops notifying this binding.
                    updateRegistration(0, orderItemTitle);


                    if (orderItemTitle != null) {
                        // read orderItem.quantity.get()
                        orderItemTitleGet = orderItemTitle.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (orderItem != null) {
                        // read orderItem.totalPrice
                        orderItemTotalPrice = orderItem.totalPrice;
                    }
                    updateRegistration(1, orderItemTotalPrice);


                    if (orderItemTotalPrice != null) {
                        // read orderItem.totalPrice.get()
                        orderItemTotalPriceGet = orderItemTotalPrice.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (orderItem != null) {
                        // read orderItem.currencySymbol
                        orderItemCurrencySymbol = orderItem.currencySymbol;
                    }
                    updateRegistration(2, orderItemCurrencySymbol);


                    if (orderItemCurrencySymbol != null) {
                        // read orderItem.currencySymbol.get()
                        orderItemCurrencySymbolGet = orderItemCurrencySymbol.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (orderItem != null) {
                        // read orderItem.removeVisibility
                        orderItemHintVisibility = orderItem.removeVisibility;
                    }
                    updateRegistration(3, orderItemHintVisibility);


                    // With no model or no field, the value stays 0, which is View.VISIBLE, so the
                    // views are shown.
                    if (orderItemHintVisibility != null) {
                        // read orderItem.removeVisibility.get()
                        orderItemHintVisibilityGet = orderItemHintVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (orderItem != null) {
                        // read orderItem.addVisibility
                        orderItemDetailVisibility = orderItem.addVisibility;
                    }
                    updateRegistration(4, orderItemDetailVisibility);


                    if (orderItemDetailVisibility != null) {
                        // read orderItem.addVisibility.get()
                        orderItemDetailVisibilityGet = orderItemDetailVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (orderItem != null) {
                        // read orderItem.counterVisibility
                        orderItemStatusVisibility = orderItem.counterVisibility;
                    }
                    updateRegistration(6, orderItemStatusVisibility);


                    if (orderItemStatusVisibility != null) {
                        // read orderItem.counterVisibility.get()
                        orderItemStatusVisibilityGet = orderItemStatusVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (orderItem != null) {
                        // read orderItem.itemName
                        orderItemItemName = orderItem.itemName;
                    }
                    updateRegistration(5, orderItemItemName);


                    if (orderItemItemName != null) {
                        // read orderItem.itemName.get()
                        orderItemItemNameGet = orderItemItemName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // Listeners are attached only when the invalidate bit is set, not on every field
            // change; they read mOrderItem only when clicked.
            this.actionText.setOnClickListener(actionTextClickListener);
            this.clickableLayout.setOnClickListener(clickableLayoutClickListener);
            this.hintText.setOnClickListener(hintTextClickListener);
            this.itemLayout.setOnClickListener(itemLayoutClickListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // actionText and hintText both take their visibility from removeVisibility, so bit 0x8
            // shows or hides them together.
            this.actionText.setVisibility(orderItemHintVisibilityGet);
            this.hintText.setVisibility(orderItemHintVisibilityGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // detailText shows itemName (bit 0x20), while its visibility comes from addVisibility
            // (bit 0x10), so each can change without the other.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, orderItemItemNameGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.detailText.setVisibility(orderItemDetailVisibilityGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // subtitleText shows currencySymbol, and infoText below shows totalPrice, each
            // refreshed only by its own bit, the model bit or the invalidate bit.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, orderItemCurrencySymbolGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, orderItemTotalPriceGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // statusImage visibility follows counterVisibility (bit 0x40).
            this.statusImage.setVisibility(orderItemStatusVisibilityGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // titleText shows the quantity field's value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, orderItemTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Each case reads mOrderItem when the click happens, so clicks go to the current model;
        // with no model set, the click is ignored.
        switch (sourceId) {
        case 1: {

            boolean orderItemNotNull = false;
            com.briveno.android.viewmodel.OrderItemViewModel orderItem = mOrderItem;
            orderItemNotNull = (orderItem) != (null);
            if (orderItemNotNull) {



                orderItem.onExpandClick(view);
            }
            break;
        }
        case 2: {

            boolean orderItemNotNull = false;
            com.briveno.android.viewmodel.OrderItemViewModel orderItem = mOrderItem;
            orderItemNotNull = (orderItem) != (null);
            if (orderItemNotNull) {



                // Source 2 (itemLayout) calls the same onExpandClick as source 1
                // (clickableLayout).
                orderItem.onExpandClick(view);
            }
            break;
        }
        case 3: {

            boolean orderItemNotNull = false;
            com.briveno.android.viewmodel.OrderItemViewModel orderItem = mOrderItem;
            orderItemNotNull = (orderItem) != (null);
            if (orderItemNotNull) {



                // Source 3 is hintText and calls onRemoveClick; source 4 (actionText) calls
                // onAddClick.
                orderItem.onRemoveClick(view);
            }
            break;
        }
        case 4: {

            boolean orderItemNotNull = false;
            com.briveno.android.viewmodel.OrderItemViewModel orderItem = mOrderItem;
            orderItemNotNull = (orderItem) != (null);
            if (orderItemNotNull) {



                orderItem.onAddClick(view);
            }
            break;
        }
        }
    }

    public static OrderItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than "layout/view_order_item_0", null included, makes bind throw a
        // RuntimeException that shows the tag.
        if (!"layout/view_order_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderItemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderItem.quantity
        flag 1 (0x2L): orderItem.totalPrice
        flag 2 (0x4L): orderItem.currencySymbol
        flag 3 (0x8L): orderItem.removeVisibility
        flag 4 (0x10L): orderItem.addVisibility
        flag 5 (0x20L): orderItem.itemName
        flag 6 (0x40L): orderItem.counterVisibility
        flag 7 (0x80L): orderItem
        flag 8 (0x100L): null
    flag mapping end*/
}
