/*
 * Binds the delivery-areas screen's two image buttons to a DeliveryAreasViewModel. The constructor
 * locates six views and builds two click callbacks with source ids 1 and 2. executeBindings only
 * attaches those callbacks, and only on a full rebind, since no view content depends on the item.
 * Clicks go through _internalCallbackOnClick, which reads mItem at click time, so setItem changes
 * where clicks go without re-attaching listeners.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.briveno.android.R;

public class ActivityDeliveryAreasBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts includedLayouts = null;

    /**
     * Slots 3 to 5 come from view ids and slots 0 to 2 are the untagged views, so the constructor
     * passes an array size of 6.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.toolbar2, 3);
        viewIdIndexes.put(R.id.txt_title, 4);
        viewIdIndexes.put(R.id.mapView, 5);
    }

    public final android.widget.ImageView firstButton;
    public final com.google.android.gms.maps.MapView mapView;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.ImageView secondButton;
    public final android.widget.TextView titleText;
    // variables
    private com.briveno.android.viewmodel.DeliveryAreasViewModel mItem;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    /**
     * Source id 1 belongs to firstButton and source id 2 to secondButton; the id picks the branch
     * in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback50;
    // binding flags: 0x1 = item changed, 0x2 = full rebind
    private long mDirtyFlags = -1;

    public ActivityDeliveryAreasBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdIndexes);
        this.firstButton = (android.widget.ImageView) bindings[1];
        this.firstButton.setTag(null);
        this.mapView = (com.google.android.gms.maps.MapView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.secondButton = (android.widget.ImageView) bindings[2];
        this.secondButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 1);
        mCallback50 = new OnClickListener(this, 2);
        // Runs after both callbacks exist, so the first pass can attach them.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 51, the id passed to notifyPropertyChanged in setItem, is accepted; any other id
        // returns false.
        if (51 == variableId) {
            setItem((com.briveno.android.viewmodel.DeliveryAreasViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, but executeBindings has no branch for 0x1 alone, so the resulting pass only
     * clears the flags. The new item takes effect at the next click.
     */
    public void setItem(com.briveno.android.viewmodel.DeliveryAreasViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public com.briveno.android.viewmodel.DeliveryAreasViewModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the same lock the setters use.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briveno.android.viewmodel.DeliveryAreasViewModel item = mItem;
        // Example: after setItem the flags are 0x1, and 0x1 & 0x2 = 0, so nothing is re-attached.
        // Only the 0x2 set by invalidateAll attaches the callbacks.
        if ((dirtyFlags & 0x2L) != 0) {

            this.firstButton.setOnClickListener(mCallback49);
            this.secondButton.setOnClickListener(mCallback50);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.briveno.android.viewmodel.DeliveryAreasViewModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // sourceId is the id given when each callback was built in the constructor.
        switch(sourceId) {
            case 1: {

                // A click before any item is set is ignored.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onBackClicked(callbackArg_0);
                }
                break;
            }
            case 2: {

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onBackClicked(callbackArg_0);
                }
            }
        }
    }
    public static ActivityDeliveryAreasBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string, or a RuntimeException reports the
        // tag that was found.
        if (!"layout/activity_delivery_areas_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeliveryAreasBinding(bindingComponent, view);
    }

}
