/*
 * Binds the delivered-order screen's views to one DeliveryActionHelper. The constructor finds
 * every view once through mapBindings. setDelivery stores the helper, sets a dirty bit and asks
 * for a rebind. executeBindings then copies and clears the dirty bits under the lock, follows the
 * chain helper → order → consumer → address while skipping any null link, and writes the texts and
 * click listeners in one pass. Three reusable listener holders pass clicks on three views to the
 * helper; a fourth view goes through _internalCallbackOnClick, which reads mDelivery only when
 * clicked.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.briveno.android.R;

public class ActivityDeliveredBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts includedLayouts = null;

    /**
     * Maps views that have no binding expression from their id to a slot in the array mapBindings
     * returns. Slots 12 to 21 come from here and slots 0 to 11 are the views the constructor
     * untags, so the constructor must pass an array size of 22.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.toolbar, 12);
        viewIdIndexes.put(R.id.back, 13);
        viewIdIndexes.put(R.id.textView69, 14);
        viewIdIndexes.put(R.id.content_view, 15);
        viewIdIndexes.put(R.id.addressview, 16);
        viewIdIndexes.put(R.id.rl_pickup, 17);
        viewIdIndexes.put(R.id.img_to_pick_up_thumb, 18);
        viewIdIndexes.put(R.id.mapView, 19);
        viewIdIndexes.put(R.id.ll_temp1, 20);
        viewIdIndexes.put(R.id.progress, 21);
    }

    public final android.widget.LinearLayout addressView;
    public final android.widget.ImageView backButton;
    public final android.widget.RelativeLayout contentView;
    public final android.widget.ImageView pickUpThumb;
    public final com.google.android.gms.maps.MapView mapView;
    /**
     * Each mboundViewN is the view in slot N of the bindings array whose text or click listener
     * executeBindings sets.
     */
    public final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    public final android.widget.TextView mboundView7;
    public final android.widget.TextView mboundView8;
    private final android.widget.ImageView mboundView9;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.LinearLayout tempLayout;
    public final android.widget.LinearLayout pickupLayout;
    public final android.widget.TextView titleText;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private com.briveno.android.selfdelivery.DeliveryActionHelper mDelivery;
    // listeners
    private OnClickListenerImpl mDeliveryShowCancelDialog;
    /**
     * Listener holders are created on the first pass that has a helper and reused afterwards;
     * setValue points each one at the current helper.
     */
    private OnClickListenerImpl1 mDeliveryShareAddress;
    private OnClickListenerImpl2 mDeliveryCallDiner;
    /**
     * Built once in the constructor with source id 1. Its clicks go through
     * _internalCallbackOnClick, so they reach whatever helper mDelivery holds at click time, not
     * at bind time.
     */
    private final android.view.View.OnClickListener mCallback39;
    // binding flags: 0x1 = delivery changed, 0x2 = full rebind
    private long mDirtyFlags = -1;

    /**
     * The 0 passed to super means no observable fields are tracked, which is why onFieldChange
     * always returns false.
     */
    public ActivityDeliveredBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 22, includedLayouts, viewIdIndexes);
        this.addressView = (android.widget.LinearLayout) bindings[16];
        this.backButton = (android.widget.ImageView) bindings[13];
        this.contentView = (android.widget.RelativeLayout) bindings[15];
        this.pickUpThumb = (android.widget.ImageView) bindings[18];
        this.mapView = (com.google.android.gms.maps.MapView) bindings[19];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared once the view has been located. Only the tagged slots 0 to 11 are
        // cleared; the id-mapped views keep their tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[21];
        this.tempLayout = (android.widget.LinearLayout) bindings[20];
        this.pickupLayout = (android.widget.LinearLayout) bindings[17];
        this.titleText = (android.widget.TextView) bindings[14];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[12];
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 1);
        // Called last, after every view field and mCallback39 are assigned, so the first scheduled
        // pass never sees an unset field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the flags rather than ORing them. 0x2 alone already selects every branch in
        // executeBindings (0x2 & 0x3 and 0x2 & 0x2 are both nonzero), so any pending 0x1 bit is
        // covered.
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock so the check is consistent with setters and with the reset in
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 47, the same id passed to notifyPropertyChanged in setDelivery, is accepted. Any
        // other id leaves the binding untouched and returns false.
        if (47 == variableId) {
            setDelivery((com.briveno.android.selfdelivery.DeliveryActionHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted: the next pass then sets every bound text to null and detaches the three
     * helper listeners. The bit is set before requestRebind so the scheduled pass sees it.
     */
    public void setDelivery(com.briveno.android.selfdelivery.DeliveryActionHelper Delivery) {
        this.mDelivery = Delivery;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the property with id 47 changed.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen together under the lock. A setDelivery that runs during the
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderConsumerAddressDeliveryInstruction = null;
        java.lang.String orderConsumerName = null;
        java.lang.String orderDisplayDeliveryDaytime = null;
        java.lang.String deliveryDistanceText = null;
        java.lang.String deliveryTripDuration = null;
        java.lang.String orderConsumerPhoneNumber = null;
        com.briveno.android.model.OrderDetailVM order = null;
        // Read once so the whole pass works against one helper, even if setDelivery runs while it
        // executes.
        com.briveno.android.selfdelivery.DeliveryActionHelper delivery = mDelivery;
        java.lang.String deliveryFullAddress = null;
        com.briveno.android.model.Address orderConsumerAddress = null;
        com.briveno.android.model.DisplayDelivery orderDisplayDelivery = null;
        com.briveno.android.model.Consumer orderConsumer = null;
        OnClickListenerImpl deliveryShowCancelDialog = null;
        OnClickListenerImpl1 deliveryShareAddress = null;
        OnClickListenerImpl2 deliveryCallDiner = null;

        // 0x3 means the helper changed or a full rebind was requested. Example: right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the values are read; with no
        // helper yet they all stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null helper every local below stays null. The later setText calls then
                // clear the texts and the setOnClickListener calls detach the clicks.
                if (delivery != null) {
                    // read delivery.fullAddress
                    deliveryFullAddress = delivery.getFullAddress();
                    // read delivery::showCancelDialog
                    deliveryShowCancelDialog = (((mDeliveryShowCancelDialog == null) ? (mDeliveryShowCancelDialog = new OnClickListenerImpl()) : mDeliveryShowCancelDialog).setValue(delivery));
                    // read delivery.distanceText
                    deliveryDistanceText = delivery.getDistanceText();
                    // read delivery.tripDuration
                    deliveryTripDuration = delivery.getTripDuration();
                    // read delivery.order
                    order = delivery.order;
                    // read delivery::shareAddress
                    deliveryShareAddress = (((mDeliveryShareAddress == null) ? (mDeliveryShareAddress = new OnClickListenerImpl1()) : mDeliveryShareAddress).setValue(delivery));
                    // read delivery::callDiner
                    deliveryCallDiner = (((mDeliveryCallDiner == null) ? (mDeliveryCallDiner = new OnClickListenerImpl2()) : mDeliveryCallDiner).setValue(delivery));
                }


                // Each level of the chain is guarded separately, so a missing order, consumer,
                // display delivery or address leaves only its own texts null instead of throwing.
                if (order != null) {
                    // read delivery.order.displayDelivery
                    orderDisplayDelivery = order.getDisplayDelivery();
                    // read delivery.order.consumer
                    orderConsumer = order.getConsumer();
                }


                if (orderDisplayDelivery != null) {
                    // read delivery.order.displayDelivery.daytime
                    orderDisplayDeliveryDaytime = orderDisplayDelivery.getDaytime();
                }
                if (orderConsumer != null) {
                    // read delivery.order.consumer.address
                    orderConsumerAddress = orderConsumer.getAddress();
                    // read delivery.order.consumer.name
                    orderConsumerName = orderConsumer.getName();
                }


                if (orderConsumerAddress != null) {
                    // read delivery.order.consumer.address.phoneNumber
                    orderConsumerPhoneNumber = orderConsumerAddress.getPhoneNumber();
                    // read delivery.order.consumer.address.deliveryInstruction
                    orderConsumerAddressDeliveryInstruction = orderConsumerAddress.getDeliveryInstruction();
                }
        }
        // Uses the same mask as the read block, so every value written here was computed in this
        // pass. Example: setDelivery alone leaves 0x1, so the texts and three listeners refresh
        // but the 0x2 branch below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, orderConsumerName);
            this.mboundView10.setOnClickListener(deliveryShareAddress);
            this.mboundView11.setOnClickListener(deliveryShowCancelDialog);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderConsumerPhoneNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, deliveryFullAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, orderConsumerAddressDeliveryInstruction);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, orderDisplayDeliveryDaytime);
            this.mboundView9.setOnClickListener(deliveryCallDiner);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, deliveryDistanceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, deliveryTripDuration);
        }
        // Runs only on a full rebind, because mCallback39 is fixed for the life of the binding and
        // never needs to be re-attached after a helper change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView2.setOnClickListener(mCallback39);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // delivery != null
        boolean deliveryJavaLangObjectNull = false;
        // delivery
        com.briveno.android.selfdelivery.DeliveryActionHelper delivery = mDelivery;


        // A click that arrives before any helper is set does nothing.
        deliveryJavaLangObjectNull = (delivery) != (null);
        if (deliveryJavaLangObjectNull) {




            // Passes along the clicked view.
            delivery.showDeliveredDialog(callbackArg_0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briveno.android.selfdelivery.DeliveryActionHelper value;
        /**
         * Returns null when given null, so the setOnClickListener call that receives the result
         * detaches the click; otherwise it returns this same holder.
         */
        public OnClickListenerImpl setValue(com.briveno.android.selfdelivery.DeliveryActionHelper value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings only attaches this holder after setValue has been given a non-null
            // helper.
            this.value.showCancelDialog(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards the click to shareAddress.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.briveno.android.selfdelivery.DeliveryActionHelper value;
        public OnClickListenerImpl1 setValue(com.briveno.android.selfdelivery.DeliveryActionHelper value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.shareAddress(arg0);
        }
    }
    /**
     * Same pattern again, forwarding the click to callDiner.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.briveno.android.selfdelivery.DeliveryActionHelper value;
        public OnClickListenerImpl2 setValue(com.briveno.android.selfdelivery.DeliveryActionHelper value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.callDiner(arg0);
        }
    }
    public static ActivityDeliveredBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string; otherwise a RuntimeException reports
        // the tag that was actually found.
        if (!"layout/activity_delivered_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeliveredBinding(bindingComponent, view);
    }

}
