/*
 * Binds the delivery screen's views to a DeliveryHelper. executeBindings copies the helper's
 * distance text, trip duration and full address, plus the order's display-delivery daytime,
 * consumer name, and address instruction and phone number, into text views. The order data is read
 * along the chain helper, order, consumer, address, with a null check at each link, so a missing
 * link leaves every value below it null. setViewModel and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. Texts refresh when bit 0x1 or 0x2 is pending, click listeners
 * only on 0x2, and _internalCallbackOnClick routes each tap by source id.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.briveno.android.R;

public class ActivityToDeliveryBinding extends ViewDataBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 11 to 20 are found by id; slots 0 to 10 are the root and the bound views that the
     * constructor reads without an id entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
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
    @NonNull
    public final android.widget.LinearLayout addressview;
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    private final android.widget.TextView callDinerText;
    @NonNull
    public final android.widget.RelativeLayout contentView;
    @NonNull
    private final android.widget.TextView deliveryAddress;
    @NonNull
    private final android.widget.LinearLayout deliveryInstructionLayout;
    @NonNull
    private final android.widget.TextView deliveryInstructions;
    @NonNull
    private final android.widget.TextView deliveryNmae;
    @NonNull
    public final android.widget.ImageView imgToPickUpThumb;
    @NonNull
    private final android.widget.ImageView ivcall;
    @NonNull
    public final android.widget.LinearLayout llTemp1;
    @NonNull
    public final com.google.android.gms.maps.MapView mapView;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.LinearLayout rlPickup;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvDistance;
    @NonNull
    public final android.widget.TextView textView69;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    private final android.widget.TextView tvDlevieryTime;
    @NonNull
    public final android.widget.TextView tvDuration;
    @NonNull
    private final android.widget.TextView tvKm;
    // variables
    @Nullable
    private com.briveno.android.selfdelivery.DeliveryHelper viewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Final and created once in the constructor, so each full rebind reinstalls the same three
     * listener objects.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    // General
    private long mDirtyFlags = -1L;

    public ActivityToDeliveryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots, indices 0 to 20, the highest being 20 for progress.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityToDeliveryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
              );

        this.addressview = (android.widget.LinearLayout) bindings[15];

        this.back = (android.widget.ImageView) bindings[12];

        this.callDinerText = (android.widget.TextView) bindings[10];
        // Tag-mapped slots 0 to 10 have their tags cleared after mapping; id-mapped views such as
        // back and mapView keep theirs.
        this.callDinerText.setTag(null);
        this.contentView = (android.widget.RelativeLayout) bindings[14];

        this.deliveryAddress = (android.widget.TextView) bindings[4];
        this.deliveryAddress.setTag(null);

        this.deliveryInstructionLayout = (android.widget.LinearLayout) bindings[2];
        this.deliveryInstructionLayout.setTag(null);

        this.deliveryInstructions = (android.widget.TextView) bindings[5];
        this.deliveryInstructions.setTag(null);

        this.deliveryNmae = (android.widget.TextView) bindings[1];
        this.deliveryNmae.setTag(null);

        this.imgToPickUpThumb = (android.widget.ImageView) bindings[17];
        this.ivcall = (android.widget.ImageView) bindings[9];
        this.ivcall.setTag(null);

        this.llTemp1 = (android.widget.LinearLayout) bindings[19];

        // mapView is only looked up; nothing in this class calls into it.
        this.mapView = (com.google.android.gms.maps.MapView) bindings[18];

        this.progress = (android.widget.ProgressBar) bindings[20];

        this.rlPickup = (android.widget.LinearLayout) bindings[16];


        this.rootLayout = (android.widget.RelativeLayout) bindings[0];

        this.rootLayout.setTag(null);
        this.textView69 = (android.widget.TextView) bindings[13];

        this.toolbar = (android.support.v7.widget.Toolbar) bindings[11];

        this.tvDistance = (android.widget.TextView) bindings[8];
        this.tvDistance.setTag(null);

        this.tvDlevieryTime = (android.widget.TextView) bindings[6];
        this.tvDlevieryTime.setTag(null);

        this.tvDuration = (android.widget.TextView) bindings[7];
        this.tvDuration.setTag(null);

        this.tvKm = (android.widget.TextView) bindings[3];
        this.tvKm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 1);
        // Starts with bit 0x2 so the first pass both fills the texts (null until a helper is set)
        // and attaches the three click listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than adds to pending bits; 0x2 still passes the 0x3 test, so
                // texts are refreshed as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true right after construction, since the field starts at -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 48 is accepted; any other id returns false, and a value that is not a
        // DeliveryHelper throws at the cast.
        switch(variableId) {
            case 48 :
                setViewModel((com.briveno.android.selfdelivery.DeliveryHelper) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * No property of the helper is observed, so after its fields or its order change, the texts
     * update only when setViewModel or invalidateAll is called again.
     */
    public void setViewModel(@Nullable com.briveno.android.selfdelivery.DeliveryHelper ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are registered for observation (the 0 passed to the base
        // constructor).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed in one locked step; a change that lands while texts
            // are being set marks a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String daytimeDisplayDeliveryOrderConsumer = null;

        java.lang.String deliveryInstructionViewModelOrderConsumerAddress = null;

        java.lang.String fullAddressViewModelOrder = null;

        java.lang.String nameConsumerViewModelOrder = null;

        java.lang.String phoneNumberViewModelOrderConsumerAddress = null;

        // Read once into a local so every value below comes from the same helper even if
        // setViewModel runs meanwhile.
        com.briveno.android.selfdelivery.DeliveryHelper viewModel = this.viewModel;

        java.lang.String distanceTextViewModel = null;

        java.lang.String tripDurationViewModel = null;

        com.briveno.android.model.DisplayDelivery displayDeliveryOrderConsumer = null;
        com.briveno.android.model.Consumer consumerViewModelOrder = null;
        com.briveno.android.model.OrderDetailVM viewModelOrder = null;
        com.briveno.android.model.Address addressConsumerViewModelOrder = null;
        if ((dirtyFlags & 0x3L) != 0) {



                // order is read as a field while the other three values come from getters; all
                // four stay null when viewModel is null.
                if (viewModel != null) {
                    // read viewModel.distanceText
                    distanceTextViewModel = viewModel.getDistanceText();
                    // read viewModel.fullAddress
                    fullAddressViewModelOrder = viewModel.getFullAddress();
                    // read viewModel.tripDuration
                    tripDurationViewModel = viewModel.getTripDuration();
                    // read viewModel.order
                    viewModelOrder = viewModel.order;
                }
                // Example: an order with a displayDelivery but a null consumer yields a daytime
                // string while name, instruction and phone number stay null, and those three text
                // views are set to null.
                if (viewModelOrder != null) {
                    // read viewModel.order.displayDelivery
                    displayDeliveryOrderConsumer = viewModelOrder.getDisplayDelivery();
                    // read viewModel.order.consumer
                    consumerViewModelOrder = viewModelOrder.getConsumer();
                }


                if (displayDeliveryOrderConsumer != null) {
                    // read viewModel.order.displayDelivery.daytime
                    daytimeDisplayDeliveryOrderConsumer = displayDeliveryOrderConsumer.getDaytime();
                }
                if (consumerViewModelOrder != null) {
                    // read viewModel.order.consumer.name
                    nameConsumerViewModelOrder = consumerViewModelOrder.getName();
                    // read viewModel.order.consumer.address
                    addressConsumerViewModelOrder = consumerViewModelOrder.getAddress();
                }


                // Instruction and phone number both come from the consumer's address, so a null
                // address leaves both null.
                if (addressConsumerViewModelOrder != null) {
                    // read viewModel.order.consumer.address.deliveryInstruction
                    deliveryInstructionViewModelOrderConsumerAddress = addressConsumerViewModelOrder.getDeliveryInstruction();
                    // read viewModel.order.consumer.address.phoneNumber
                    phoneNumberViewModelOrderConsumerAddress = addressConsumerViewModelOrder.getPhoneNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets the value gathered above, so a null anywhere upstream shows as empty
            // text rather than throwing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryAddress, fullAddressViewModelOrder);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryInstructions, deliveryInstructionViewModelOrderConsumerAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryNmae, nameConsumerViewModelOrder);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, distanceTextViewModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDlevieryTime, daytimeDisplayDeliveryOrderConsumer);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, tripDurationViewModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvKm, phoneNumberViewModelOrderConsumerAddress);
        }
        // Bit 0x2 is set only by invalidateAll, so a later setViewModel refreshes texts without
        // touching the click listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            this.callDinerText.setOnClickListener(mCallback4);
            this.deliveryInstructionLayout.setOnClickListener(mCallback2);
            this.ivcall.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Each case copies the helper into a local and skips the call when it is null; ids not
        // listed do nothing.
        switch(sourceId) {
            // Id 3 comes from mCallback4 on callDinerText.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.briveno.android.selfdelivery.DeliveryHelper viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.callDiner(view);
                }
                break;
            }
            // Id 2 comes from mCallback3 on ivcall.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.briveno.android.selfdelivery.DeliveryHelper viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.shareAddress(view);
                }
                break;
            }
            // Id 1 comes from mCallback2 on deliveryInstructionLayout.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.briveno.android.selfdelivery.DeliveryHelper viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showVerificationDialog(view);
                }
                break;
            }
        }
    }

    public static ActivityToDeliveryBinding bind(@NonNull android.view.View view, DataBindingComponent component) {
        // A root whose tag is not this layout's tag, a null tag included, is rejected with a
        // RuntimeException showing the tag found.
        if (!"layout/activity_to_delivery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityToDeliveryBinding(component, view);
    }
}
