/*
 * Shows the location string of a ServiceLocationsHolder's serviceLocations in the card's text
 * view. setDeliveryArea stores the holder, sets dirty bit 0x1 and requests a rebind; invalidateAll
 * sets 0x2. executeBindings takes and clears both bits under the lock, walks the null-checked
 * chain and writes the text. The holder is not observed, so changes inside it show only after
 * setDeliveryArea or invalidateAll runs again.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.model.ServiceLocations;
import com.briveno.android.viewmodel2.ServiceLocationsHolder;

/**
 * Binds an item_delivery_area card to a ServiceLocationsHolder. Only the place name is set; the
 * banner image is exposed by id and loaded by the caller.
 */
public class ItemDeliveryAreaBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CardView areaContainer;
    public final ImageView placeImage;
    private final TextView mboundView1;
    private ServiceLocationsHolder deliveryArea;
    private long mDirtyFlags = -1;

    static {
        // place_image has no binding expression, so it is found by id and placed in slot 2 of the
        // mapped array.
        sViewsWithIds.put(R.id.place_image, 2);
    }

    public ItemDeliveryAreaBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which is why onFieldChange simply returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.areaContainer = (CardView) bindings[0];
        this.areaContainer.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Unlike the other two views, this one's tag is not cleared here.
        this.placeImage = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; the next executeBindings clears it.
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
        // Id 51 is the only variable this binding takes; any other id returns false and leaves
        // state unchanged.
        if (51 == variableId) {
            setDeliveryArea((ServiceLocationsHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDeliveryArea(ServiceLocationsHolder DeliveryArea) {
        this.deliveryArea = DeliveryArea;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 51 to callbacks registered on this binding, then schedules the
        // rebind that applies the new holder.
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
        String deliveryAreaServiceLocationsLocation = null;
        ServiceLocations deliveryAreaServiceLocations = null;
        ServiceLocationsHolder deliveryArea = this.deliveryArea;

        // Mask 0x3 covers both the variable bit and the full-rebind bit; after the constructor's
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so the text is computed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (deliveryArea != null) {
                // read deliveryArea.serviceLocations
                deliveryAreaServiceLocations = deliveryArea.serviceLocations;
            }
            // A null holder or a null serviceLocations leaves the location null, and that null is
            // still passed to setText.
            if (deliveryAreaServiceLocations != null) {
                // read deliveryArea.serviceLocations.location
                deliveryAreaServiceLocationsLocation = deliveryAreaServiceLocations.getLocation();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, deliveryAreaServiceLocationsLocation);
        }
    }

    public static ItemDeliveryAreaBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_delivery_area_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDeliveryAreaBinding(bindingComponent, view);
    }
}
