/*
 * Binds the order collection layout to an OrderPickUpHelper. The helper's values and its order
 * detail chain (producer, consumer, their addresses and the delivery display) fill seven text
 * views, and four views send clicks back to helper methods. There are no observable fields: the
 * binding refreshes only when a new helper is set or everything is invalidated, which is when
 * executeBindings walks the null-checked chain and rewrites every text. A change inside the
 * current helper or its order detail stays off screen until setViewModel or invalidateAll runs
 * again.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.briveno.android.R;
import com.briveno.android.model.Address;
import com.briveno.android.model.Consumer;
import com.briveno.android.model.DisplayDelivery;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.model.Producer;
import com.briveno.android.pickUp.OrderPickUpHelper;

public class CollectedBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids without binding expressions to slots 12 through 21. Slots 0 through 11 are
     * views found by their layout tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.back, 13);
        sViewsWithIds.put(R.id.textView69, 14);
        sViewsWithIds.put(R.id.content_view, 15);
        sViewsWithIds.put(R.id.addressview, 16);
        sViewsWithIds.put(R.id.rl_pickup, 17);
        sViewsWithIds.put(R.id.img_to_pick_up_thumb, 18);
        sViewsWithIds.put(R.id.mapView, 19);
        sViewsWithIds.put(R.id.ll_temp1, 20);
        sViewsWithIds.put(R.id.progress, 21);
    }
    // variables
    private OrderPickUpHelper mViewModel;
    // runtime
    private long mDirtyFlags = -1L;
    // views
    public final RelativeLayout collectedItem;
    public final LinearLayout addressView;
    public final ImageView backButton;
    public final RelativeLayout contentView;
    public final ImageView imgToPickUpThumb;
    public final LinearLayout llTemp1;
    public final MapView mapView;
    private final TextView name;
    private final TextView phoneCallBtn;
    private final TextView directionBtn;
    private final LinearLayout addressMapBtn;
    private final TextView address;
    private final TextView deliveryInstruction;
    private final TextView mapView2;
    private final TextView mpDaytime;
    private final ImageView mpCallBtn;
    public final ProgressBar progress;
    public final LinearLayout rlPickup;
    public final TextView textView69;
    public final Toolbar toolbar;
    public final TextView mpCamera;
    public final TextView mpCancelBtn;
    // listeners
    private final View.OnClickListener addressMapClickListener;
    private final View.OnClickListener mpCallClickListener;
    private final View.OnClickListener phoneCallClickListener;
    private final View.OnClickListener directionClickListener;

    public CollectedBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots: nothing is registered for change callbacks, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // 22 slots in total, one more than the highest index (21) in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.collectedItem = (RelativeLayout) bindings[0];
        this.collectedItem.setTag(null);
        this.addressView = (LinearLayout) bindings[16];
        this.backButton = (ImageView) bindings[13];
        this.contentView = (RelativeLayout) bindings[15];
        this.imgToPickUpThumb = (ImageView) bindings[18];
        this.llTemp1 = (LinearLayout) bindings[20];
        this.mapView = (MapView) bindings[19];
        this.name = (TextView) bindings[1];
        // Views found by layout tag have the tag cleared once captured. Views mapped by id keep
        // theirs.
        this.name.setTag(null);
        this.phoneCallBtn = (TextView) bindings[10];
        this.phoneCallBtn.setTag(null);
        this.directionBtn = (TextView) bindings[11];
        this.directionBtn.setTag(null);
        this.addressMapBtn = (LinearLayout) bindings[2];
        this.addressMapBtn.setTag(null);
        this.address = (TextView) bindings[3];
        this.address.setTag(null);
        this.deliveryInstruction = (TextView) bindings[4];
        this.deliveryInstruction.setTag(null);
        this.mapView2 = (TextView) bindings[5];
        this.mapView2.setTag(null);
        this.mpDaytime = (TextView) bindings[6];
        this.mpDaytime.setTag(null);
        this.mpCallBtn = (ImageView) bindings[9];
        this.mpCallBtn.setTag(null);
        this.progress = (ProgressBar) bindings[21];
        this.rlPickup = (LinearLayout) bindings[17];
        this.textView69 = (TextView) bindings[14];
        this.toolbar = (Toolbar) bindings[12];
        this.mpCamera = (TextView) bindings[8];
        this.mpCamera.setTag(null);
        this.mpCancelBtn = (TextView) bindings[7];
        this.mpCancelBtn.setTag(null);
        setRootTag(root);
        // listeners
        addressMapClickListener = new OnClickListener(this, 1);
        mpCallClickListener = new OnClickListener(this, 2);
        phoneCallClickListener = new OnClickListener(this, 3);
        directionClickListener = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with the full-invalidation bit. The 0x3 mask in
                // executeBindings includes it, so texts are rewritten and listeners attached.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 47 is this binding's only variable id. Any other id is refused with false.
        if (47 == variableId) {
            setViewModel((OrderPickUpHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(OrderPickUpHelper ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 re-reads every text but leaves listeners alone, since they look up
            // mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is snapshotted and cleared under the lock, so a setViewModel arriving
            // mid-pass sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCollectionAddress = null;
        String viewModelOrderDetailConsumerAddressDeliveryInstruction = null;
        String viewModelOrderDetailProducerAddressPhoneNumber = null;
        String viewModelDistanceText = null;
        OrderPickUpHelper viewModel = mViewModel;
        String viewModelOrderDetailDisplayDeliveryDaytime = null;
        String viewModelOrderDetailProducerNickName = null;
        String viewModelTripDurationText = null;
        OrderDetailVM viewModelOrderDetail = null;
        Consumer viewModelOrderDetailConsumer = null;
        Producer viewModelOrderDetailProducer = null;
        DisplayDelivery viewModelOrderDetailDisplayDelivery = null;
        Address viewModelOrderDetailConsumerAddress = null;
        Address viewModelOrderDetailProducerAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null helper, every local below stays null and all seven texts are
                // cleared.
                if (viewModel != null) {
                    // read viewModel.collectionAddress
                    viewModelCollectionAddress = viewModel.getCollectionAddress();
                    // read viewModel.distanceText
                    viewModelDistanceText = viewModel.getDistanceText();
                    // read viewModel.tripDurationText
                    viewModelTripDurationText = viewModel.getTripDurationText();
                    // read viewModel.orderDetail
                    viewModelOrderDetail = viewModel.orderDetail;
                }


                // Each link of the chain is null-checked on its own. For example, a producer with
                // no address still shows its nickname, while the phone number text becomes empty.
                if (viewModelOrderDetail != null) {
                    // read viewModel.orderDetail.getDisplayDelivery()
                    viewModelOrderDetailDisplayDelivery = viewModelOrderDetail.getDisplayDelivery();
                    // read viewModel.orderDetail.getProducer()
                    viewModelOrderDetailProducer = viewModelOrderDetail.getProducer();
                    // read viewModel.orderDetail.getConsumer()
                    viewModelOrderDetailConsumer = viewModelOrderDetail.getConsumer();
                }


                if (viewModelOrderDetailDisplayDelivery != null) {
                    // read viewModel.orderDetail.displayDelivery.getDaytime()
                    viewModelOrderDetailDisplayDeliveryDaytime = viewModelOrderDetailDisplayDelivery.getDaytime();
                }
                if (viewModelOrderDetailProducer != null) {
                    // read viewModel.orderDetail.producer.getAddress()
                    viewModelOrderDetailProducerAddress = viewModelOrderDetailProducer.getAddress();
                    // read viewModel.orderDetail.producer.getNickName()
                    viewModelOrderDetailProducerNickName = viewModelOrderDetailProducer.getNickName();
                }
                if (viewModelOrderDetailConsumer != null) {
                    // read viewModel.orderDetail.consumer.getAddress()
                    viewModelOrderDetailConsumerAddress = viewModelOrderDetailConsumer.getAddress();
                }


                if (viewModelOrderDetailProducerAddress != null) {
                    // read viewModel.orderDetail.producer.address.getPhoneNumber()
                    viewModelOrderDetailProducerAddressPhoneNumber = viewModelOrderDetailProducerAddress.getPhoneNumber();
                }
                if (viewModelOrderDetailConsumerAddress != null) {
                    // read viewModel.orderDetail.consumer.address.getDeliveryInstruction()
                    viewModelOrderDetailConsumerAddressDeliveryInstruction = viewModelOrderDetailConsumerAddress.getDeliveryInstruction();
                }
        }
        // The same 0x3 mask as the read block, so all seven texts are always written together and
        // a null in the chain clears just the texts that depend on it.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.name, viewModelOrderDetailProducerNickName);
            // The address view is filled with the producer address phone number, and the next line
            // fills deliveryInstruction with the helper's collection address.
            TextViewBindingAdapter.setText(this.address, viewModelOrderDetailProducerAddressPhoneNumber);
            TextViewBindingAdapter.setText(this.deliveryInstruction, viewModelCollectionAddress);
            TextViewBindingAdapter.setText(this.mapView2, viewModelOrderDetailConsumerAddressDeliveryInstruction);
            TextViewBindingAdapter.setText(this.mpDaytime, viewModelOrderDetailDisplayDeliveryDaytime);
            // mpCamera shows the distance text and mpCancelBtn shows the trip duration.
            TextViewBindingAdapter.setText(this.mpCamera, viewModelDistanceText);
            TextViewBindingAdapter.setText(this.mpCancelBtn, viewModelTripDurationText);
        }
        // Listeners are attached only on full invalidation, including the first bind triggered
        // from the constructor.
        if ((dirtyFlags & 0x2L) != 0) {

            this.phoneCallBtn.setOnClickListener(phoneCallClickListener);
            this.directionBtn.setOnClickListener(directionClickListener);
            this.addressMapBtn.setOnClickListener(addressMapClickListener);
            this.mpCallBtn.setOnClickListener(mpCallClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        // viewModel
        OrderPickUpHelper viewModel = mViewModel;
        // The helper is read once into a local, and a click with no helper set does nothing. Id 4,
        // the direction text, opens the cancel reason dialog, and id 2, the call image, shows
        // order verification.
        switch (sourceId) {
            case 1:
                if (viewModel != null) {
                    viewModel.shareCollectionAddress(view);
                }
                break;
            case 2:
                if (viewModel != null) {
                    viewModel.showOrderVerification(view);
                }
                break;
            case 3:
                if (viewModel != null) {
                    viewModel.dialConsumer(view);
                }
                break;
            case 4:
                if (viewModel != null) {
                    viewModel.showCancelReasonDialog(view);
                }
                break;
            default:
                break;
        }
    }

    public static CollectedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged with this layout's name. Otherwise it throws with the
        // tag it found.
        if (!"layout/activity_collected_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CollectedBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
