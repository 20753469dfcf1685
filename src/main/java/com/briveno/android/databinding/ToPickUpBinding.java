/*
 * Binds a pickup screen's views to a PickUpActionHelper model. The constructor looks up 21 views,
 * creates three click relays and calls invalidateAll to schedule the first pass. setViewModel
 * stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and
 * clears the dirty bits under the object lock, follows the model's order-detail chain with a null
 * check at each link, and writes seven text views. Click relays are attached only when bit 0x2
 * from invalidateAll is set; each click reads the model again and forwards only if one is present.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.briveno.android.R;

public class ToPickUpBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included in this one, so mapBindings receives a null include table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps view resource ids to their slots in the array returned by mapBindings, filling
        // slots 11 to 20. Slots 0 to 10 hold the views with binding expressions, and the
        // constructor clears their tags.
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.back, 12);
        sViewsWithIds.put(R.id.textView69, 13);
        sViewsWithIds.put(R.id.content_view, 14);
        sViewsWithIds.put(R.id.addressview, 15);
        sViewsWithIds.put(R.id.rl_pickup, 16);
        sViewsWithIds.put(R.id.img_to_pick_up_thumb, 17);
        sViewsWithIds.put(R.id.mapView, 18);
        sViewsWithIds.put(R.id.ll_temp1, 19);
        sViewsWithIds.put(R.id.progress, 20);
    }
    // views
    public final android.widget.LinearLayout addressLayout;
    public final android.widget.ImageView backButton;
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView thumbImage;
    public final com.google.android.gms.maps.MapView mapView;
    public final android.widget.LinearLayout pickupLayout;
    public final android.widget.ProgressBar progressBar;

    public final android.widget.LinearLayout tempLayout;
    public final android.support.v7.widget.Toolbar toolbar;

    public final android.widget.TextView titleText;

    // variables
    @Nullable
    private com.briveno.android.pickUp.PickUpActionHelper mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * The relays carry ids 1, 2 and 3, and _internalCallbackOnClick routes them: 1 comes from
     * messageLayout, 2 from chatButton and 3 from callButton. mViewModel may be null;
     * executeBindings reads it, and each relay reads it again at click time.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bit 0x1 marks a replaced model and bit 0x2 a full invalidation. Starting at -1 sets every
     * bit until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.TextView callButton;
    public final android.widget.TextView idText;
    private final android.widget.LinearLayout messageLayout;
    private final android.widget.TextView noteText;
    public final android.widget.TextView statusText;
    private final android.widget.TextView daytimeText;
    private final android.widget.ImageView chatButton;
    private final android.widget.TextView phoneText;
    private final android.widget.TextView instructionText;
    private final android.widget.TextView nickNameText;

    public ToPickUpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills a 21-slot array; the fixed indexes cast below must
        // match this layout's tree.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.addressLayout = (android.widget.LinearLayout) bindings[15];
        this.backButton = (android.widget.ImageView) bindings[12];
        this.contentLayout = (android.widget.RelativeLayout) bindings[14];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each tagged view has its plain tag cleared once captured; setRootTag below links the
        // root back to this binding.
        this.rootLayout.setTag(null);
        this.thumbImage = (android.widget.ImageView) bindings[17];
        this.mapView = (com.google.android.gms.maps.MapView) bindings[18];
        this.tempLayout = (android.widget.LinearLayout) bindings[19];
        this.pickupLayout = (android.widget.LinearLayout) bindings[16];
        this.progressBar =(android.widget.ProgressBar)bindings[20];
        this.titleText = (android.widget.TextView) bindings[13];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[11];
        this.nickNameText = (android.widget.TextView) bindings[1];
        this.nickNameText.setTag(null);
        this.callButton = (android.widget.TextView) bindings[10];
        this.callButton.setTag(null);
        this.messageLayout = (android.widget.LinearLayout) bindings[2];
        this.messageLayout.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[3];
        this.phoneText.setTag(null);
        this.noteText = (android.widget.TextView) bindings[4];
        this.noteText.setTag(null);
        this.instructionText = (android.widget.TextView) bindings[5];
        this.instructionText.setTag(null);
        this.daytimeText = (android.widget.TextView) bindings[6];
        this.daytimeText.setTag(null);
        this.chatButton = (android.widget.ImageView) bindings[9];
        this.chatButton.setTag(null);
        this.idText = (android.widget.TextView) bindings[8];
        this.idText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[7];
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Each relay calls back into _internalCallbackOnClick with its id; they are put on views
        // only inside executeBindings.
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x2, so the first executeBindings both writes the texts and attaches the click
        // relays.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes
                // the 0x3 mask, so the texts are rebound anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 48 is handled; any other id returns false and leaves the model unchanged.
        boolean variableSet = true;
            // 48 is the binding variable id of the view model
            if (48 == variableId) {
                setViewModel((com.briveno.android.pickUp.PickUpActionHelper) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.briveno.android.pickUp.PickUpActionHelper viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass rewrites the texts but skips attaching
            // listeners, which needs 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 48 changed, then schedules the rebind.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given a count of 0 observable slots, so no field change ever reaches
        // a case here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bits set by another thread during this
            // pass; they stay set for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTripDurationText = null;
        java.lang.String viewModelCollectionAddress = null;
        com.briveno.android.model.Producer androidxDatabindingExpressionOrderDetailProducer = null;
        java.lang.String viewModelDistanceText = null;
        com.briveno.android.model.Address androidxDatabindingExpressionOrderDetailProducerAddress = null;
        java.lang.String androidxDatabindingExpressionOrderDetailProducerAddressPhoneNumber = null;
        com.briveno.android.model.OrderDetailVM viewModelOrderDetail = null;
        com.briveno.android.model.DisplayDelivery androidxDatabindingExpressionOrderDetailDisplayDelivery = null;
        java.lang.String androidxDatabindingExpressionOrderDetailProducerNickName = null;
        java.lang.String androidxDatabindingExpressionOrderDetailProducerAddressDeliveryInstruction = null;
        java.lang.String androidxDatabindingExpressionOrderDetailDisplayDeliveryDaytime = null;
        com.briveno.android.pickUp.PickUpActionHelper viewModel = mViewModel;

        // Runs for either bit: a new model (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // Every link is null-checked: a missing model, order detail, producer, address or
                // delivery leaves the dependent strings null. They are still written below, so
                // text from an earlier model is replaced.
                if (viewModel != null) {
                    // read viewModel.tripDurationText
                    viewModelTripDurationText = viewModel.getTripDurationText();
                    // read viewModel.distanceText
                    viewModelDistanceText = viewModel.getDistanceText();
                    // read viewModel.collectionAddress
                    viewModelCollectionAddress = viewModel.getCollectionAddress();
                    // read viewModel.orderDetail
                    viewModelOrderDetail = viewModel.orderDetail;
                }


                if (viewModelOrderDetail != null) {
                    // read viewModel.orderDetail.producer
                    androidxDatabindingExpressionOrderDetailProducer = viewModelOrderDetail.getProducer();
                    // read viewModel.orderDetail.displayDelivery
                    androidxDatabindingExpressionOrderDetailDisplayDelivery = viewModelOrderDetail.getDisplayDelivery();
                }


                if (androidxDatabindingExpressionOrderDetailProducer != null) {
                    // read viewModel.orderDetail.producer.nickName
                    androidxDatabindingExpressionOrderDetailProducerNickName = androidxDatabindingExpressionOrderDetailProducer.getNickName();
                    // read viewModel.orderDetail.producer.address
                    androidxDatabindingExpressionOrderDetailProducerAddress = androidxDatabindingExpressionOrderDetailProducer.getAddress();
                }
            if (androidxDatabindingExpressionOrderDetailDisplayDelivery != null) {
                // read viewModel.orderDetail.displayDelivery.daytime
                androidxDatabindingExpressionOrderDetailDisplayDeliveryDaytime = androidxDatabindingExpressionOrderDetailDisplayDelivery.getDaytime();
            }

            if (androidxDatabindingExpressionOrderDetailProducerAddress != null) {
                // read viewModel.orderDetail.producer.address.phoneNumber
                androidxDatabindingExpressionOrderDetailProducerAddressPhoneNumber = androidxDatabindingExpressionOrderDetailProducerAddress.getPhoneNumber();
                // read viewModel.orderDetail.producer.address.deliveryInstruction
                androidxDatabindingExpressionOrderDetailProducerAddressDeliveryInstruction = androidxDatabindingExpressionOrderDetailProducerAddress.getDeliveryInstruction();
            }
        }
        // Model-to-view mapping: collection address goes to noteText, distance to idText and trip
        // duration to statusText. Producer nickname, address phone number, delivery instruction
        // and delivery daytime fill the other four.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, androidxDatabindingExpressionOrderDetailProducerNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, androidxDatabindingExpressionOrderDetailProducerAddressPhoneNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, viewModelCollectionAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.instructionText, androidxDatabindingExpressionOrderDetailProducerAddressDeliveryInstruction);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.daytimeText, androidxDatabindingExpressionOrderDetailDisplayDeliveryDaytime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idText, viewModelDistanceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelTripDurationText);
        }
        // Listeners are set only on full invalidation, so they are attached on the first pass
        // after construction. A later setViewModel (0x1) leaves them in place, and because each
        // click reads mViewModel anew, it still reaches the current model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.callButton.setOnClickListener(mCallback3);
            this.messageLayout.setOnClickListener(mCallback1);
            this.chatButton.setOnClickListener(mCallback2);
        }
    }
    // callbacks

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from messageLayout and goes to dialConsumer.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briveno.android.pickUp.PickUpActionHelper viewModel = mViewModel;


                // The null check uses the local copy, so a setViewModel(null) arriving between the
                // check and the call cannot cause a null dereference. With no model the click is
                // dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dialConsumer(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from chatButton and goes to shareCollectionAddress, behind the same
            // local-copy guard.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briveno.android.pickUp.PickUpActionHelper viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.shareCollectionAddress(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from callButton and goes to confirmPickUp.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briveno.android.pickUp.PickUpActionHelper viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.confirmPickUp(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static ToPickUpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other tag, including none, throws,
        // because the slot indexes assume this layout's view tree.
        if (!"layout/activity_to_picup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToPickUpBinding(bindingComponent, view);
    }
}
