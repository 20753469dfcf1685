/*
 * Connects the selling-details screen to a SellingDetailsViewModel: it caches typed references to
 * 49 views, pushes view-model values into text, images, colours, visibility and click listeners,
 * and re-applies only the groups whose inputs changed. Each change source owns a bit in
 * mDirtyFlags: setViewModel and invalidateAll raise the broad bits, and onFieldChange raises one
 * bit per observable when that observable notifies. executeBindings snapshots the bits, reads the
 * view-model once per dirty group, re-registers each observable it reads so later changes call
 * back into onFieldChange, and then writes the collected values to the views. Two nested listener
 * classes forward clicks to the view-model.
 */
package com.briveno.android.databinding;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.view.View;

import com.briveno.android.R;
import com.briveno.android.viewmodel.SellingDetailsViewModel;
import com.briveno.android.viewmodel.SplashPresenter;
import com.briveno.android.model.Consumer;
import com.briveno.android.model.DisplayDelivery;
import com.briveno.android.model.OrderDetailVM;

public class ActivitySellingDetailsBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 32 to 48 to views that are only looked up by id; slots 0 to 31 hold the views
     * that receive bound values and whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 32);
        sViewsWithIds.put(R.id.txt_tittle, 33);
        sViewsWithIds.put(R.id.imageView19, 34);
        sViewsWithIds.put(R.id.textView6, 35);
        sViewsWithIds.put(R.id.txt_types, 36);
        sViewsWithIds.put(R.id.rowitmes, 37);
        sViewsWithIds.put(R.id.txtqueued, 38);
        sViewsWithIds.put(R.id.img_dtype, 39);
        sViewsWithIds.put(R.id.messageview, 40);
        sViewsWithIds.put(R.id.chatview, 41);
        sViewsWithIds.put(R.id.msg_view, 42);
        sViewsWithIds.put(R.id.chat_view, 43);
        sViewsWithIds.put(R.id.etxt_message, 44);
        sViewsWithIds.put(R.id.btn_send, 45);
        sViewsWithIds.put(R.id.btn_viwes, 46);
        sViewsWithIds.put(R.id.btn_reject, 47);
        sViewsWithIds.put(R.id.btn_agree, 48);
    }
    // views
    private final android.widget.ImageView deliveryIcon;
    private final android.view.View reviewLine;
    private final android.widget.LinearLayout reviewRow;
    private final android.widget.LinearLayout reviewActionLayout;
    private final android.widget.TextView collectedTimeText;
    private final android.widget.LinearLayout pilotLayout;
    private final android.widget.TextView pilotNameText;
    private final android.view.View acceptedLine;
    private final android.widget.ImageView acceptedIcon;
    private final android.view.View collectionLine;
    private final android.widget.ImageView collectionIcon;
    private final android.view.View deliveryLine;
    public final android.widget.Button acceptButton;
    public final android.widget.ImageView backButton;
    public final android.widget.RelativeLayout chatView;
    public final android.widget.LinearLayout chatLayout;
    public final android.widget.EditText messageEdit;
    public final android.widget.Button rejectButton;
    public final android.widget.LinearLayout helpLayout;
    public final android.widget.LinearLayout messageLayout;
    public final android.widget.LinearLayout messageContainer;
    public final android.widget.ImageView sendButton;
    public final android.widget.ImageView contactImage;
    public final android.widget.ImageView statusImage;
    public final android.widget.LinearLayout rowItemsLayout;
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView actionTextOne;
    public final android.widget.TextView actionTextTwo;
    public final android.widget.TextView amountText;
    public final android.widget.TextView timeText;
    /**
     * May be null; then texts and listeners become null on the next pass, and ints such as icon
     * ids, colours and visibilities become 0, where a visibility of 0 is View.VISIBLE.
     */
    private SellingDetailsViewModel viewModel;
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x100. The flag
     * mapping comment near the end lists what each bit stands for.
     */
    private long mDirtyFlags = -1;
    public final android.widget.TextView statusText;
    public final android.widget.ImageView productImage;
    public final android.widget.TextView priceText;
    public final android.widget.TextView quantityText;
    public final android.widget.TextView primaryLabel;
    public final android.widget.TextView secondaryLabel;
    public final android.widget.TextView tertiaryLabel;
    public final android.widget.TextView quaternaryLabel;
    public final android.widget.TextView quinaryLabel;
    public final android.widget.TextView senaryLabel;
    public final android.widget.LinearLayout viewButtonLayout;
    public final android.widget.ImageView headerImage;
    public final android.widget.ImageView deliveryTypeImage;
    public final android.widget.TextView nameText;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView titleText;
    public final android.widget.TextView typesText;
    public final android.widget.TextView queuedText;
    public final android.widget.TextView headingText;
    /**
     * Created on the first pass that has a non-null view-model and reused afterwards, so the same
     * listener instance stays on the views across rebinds.
     */
    private ActionClickListener actionListener;
    private BackClickListener backListener;

    public ActivitySellingDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the number of observable slots, matching the registration ids 0 to 6 used in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 7);
        // Produces a 49-slot array: the root at 0, bound views at 1 to 31, id-only views at 32 to
        // 48; every cast below must agree with the layout's view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds);
        this.acceptButton = (android.widget.Button) bindings[48];
        this.backButton = (android.widget.ImageView) bindings[1];
        // Each bound view has its tag reset to null once captured; the id-only views keep their
        // tags.
        this.backButton.setTag(null);
        this.chatView = (android.widget.RelativeLayout) bindings[43];
        this.chatLayout = (android.widget.LinearLayout) bindings[41];
        this.messageEdit = (android.widget.EditText) bindings[44];
        this.rejectButton = (android.widget.Button) bindings[47];
        this.helpLayout = (android.widget.LinearLayout) bindings[24];
        this.helpLayout.setTag(null);
        this.messageLayout = (android.widget.LinearLayout) bindings[40];
        this.messageContainer = (android.widget.LinearLayout) bindings[42];
        this.sendButton = (android.widget.ImageView) bindings[45];
        this.contactImage = (android.widget.ImageView) bindings[13];
        this.contactImage.setTag(null);
        this.statusImage = (android.widget.ImageView) bindings[4];
        this.statusImage.setTag(null);
        this.rowItemsLayout = (android.widget.LinearLayout) bindings[37];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.actionTextOne = (android.widget.TextView) bindings[23];
        this.actionTextOne.setTag(null);
        this.actionTextTwo = (android.widget.TextView) bindings[22];
        this.actionTextTwo.setTag(null);
        this.amountText = (android.widget.TextView) bindings[31];
        this.amountText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[26];
        this.statusText.setTag(null);
        this.productImage = (android.widget.ImageView) bindings[29];
        this.productImage.setTag(null);
        this.priceText = (android.widget.TextView) bindings[25];
        this.priceText.setTag(null);
        this.quantityText = (android.widget.TextView) bindings[16];
        this.quantityText.setTag(null);
        this.primaryLabel = (android.widget.TextView) bindings[14];
        this.primaryLabel.setTag(null);
        this.secondaryLabel = (android.widget.TextView) bindings[15];
        this.secondaryLabel.setTag(null);
        this.tertiaryLabel = (android.widget.TextView) bindings[17];
        this.tertiaryLabel.setTag(null);
        this.quaternaryLabel = (android.widget.TextView) bindings[18];
        this.quaternaryLabel.setTag(null);
        this.quinaryLabel = (android.widget.TextView) bindings[19];
        this.quinaryLabel.setTag(null);
        this.senaryLabel = (android.widget.TextView) bindings[20];
        this.senaryLabel.setTag(null);
        this.viewButtonLayout = (android.widget.LinearLayout) bindings[46];
        this.headerImage = (android.widget.ImageView) bindings[34];
        this.deliveryTypeImage = (android.widget.ImageView) bindings[39];
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[32];
        this.titleText = (android.widget.TextView) bindings[33];
        this.typesText = (android.widget.TextView) bindings[36];
        this.queuedText = (android.widget.TextView) bindings[38];
        this.headingText = (android.widget.TextView) bindings[35];
        this.deliveryIcon = (android.widget.ImageView) bindings[10];
        this.deliveryIcon.setTag(null);
        this.reviewLine = (android.view.View) bindings[11];
        this.reviewLine.setTag(null);
        this.reviewRow = (android.widget.LinearLayout) bindings[12];
        this.reviewRow.setTag(null);
        this.reviewActionLayout = (android.widget.LinearLayout) bindings[21];
        this.reviewActionLayout.setTag(null);
        this.collectedTimeText = (android.widget.TextView) bindings[27];
        this.collectedTimeText.setTag(null);
        this.pilotLayout = (android.widget.LinearLayout) bindings[28];
        this.pilotLayout.setTag(null);
        this.pilotNameText = (android.widget.TextView) bindings[30];
        this.pilotNameText.setTag(null);
        this.acceptedLine = (android.view.View) bindings[5];
        this.acceptedLine.setTag(null);
        this.acceptedIcon = (android.widget.ImageView) bindings[6];
        this.acceptedIcon.setTag(null);
        this.collectionLine = (android.view.View) bindings[7];
        this.collectionLine.setTag(null);
        this.collectionIcon = (android.widget.ImageView) bindings[8];
        this.collectionIcon.setTag(null);
        this.deliveryLine = (android.view.View) bindings[9];
        this.deliveryLine.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; until it runs, the views show only what the layout
        // itself sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the invalidate-all bit; every mask tested in executeBindings includes
                // it, so this one bit makes every group rerun.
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
        // 27 is the id of the viewModel variable; any other id is left unset and false is
        // returned.
        if (27 == variableId) {
            setViewModel((SellingDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SellingDetailsViewModel viewModel) {
        // The reference is stored before the bit is raised, so the pass requested below reads the
        // new view-model.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x80 marks the view-model itself as replaced; together with 0x100 it forms 0x180,
            // which every group mask contains, so a new view-model refreshes every bound view.
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners on this binding that variable 27 changed, then asks for a rebind.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 collectedTime, 1 addressText, 2
        // pilotVisibility, 3 addressVisibility, 4 addressLabel, 5 notes, 6 pilotName. The handler
        // names do not follow these fields; the slot alone decides which bit is set. Any other
        // slot yields false.
        switch (localFieldId) {
            case 0 :
                return onPrimaryTextChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onStatusTextChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onCountChanged((ObservableInt) object, fieldId);
            case 3 :
                return onVisibilityChanged((ObservableInt) object, fieldId);
            case 4 :
                return onPriceTextChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onTimeTextChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onNameTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onPrimaryTextChanged(ObservableField<String> field, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what set() on an ObservableField
        // or ObservableInt reports; any other id is ignored and false tells the library no rebind
        // is needed.
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x1 is tested only by mask 0x181, which refreshes collectedTimeText.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusTextChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x2 is tested only by mask 0x182, which writes addressText into
                    // statusText.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x4 belongs to mask 0x184, which updates pilotLayout's visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityChanged(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x8 belongs to mask 0x188, which updates helpLayout's visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPriceTextChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x10 belongs to mask 0x190, which writes addressLabel into priceText.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimeTextChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x20 belongs to mask 0x1a0, which writes notes into amountText.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameTextChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x40 belongs to mask 0x1c0, which writes pilotName into pilotNameText.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock: a change that arrives while the views are being
        // written sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at null or 0, so a missing view-model or a missing link in a chain
        // reaches the views as empty text, no listener, resource 0 or visibility 0.
        int viewModelCollectionTextColor = 0;
        java.lang.String viewModelAcceptedText = null;
        int viewModelQueuedIconRes = 0;
        int viewModelReviewTextColor = 0;
        int viewModelReviewIconRes = 0;
        int viewModelCollectionIconRes = 0;
        int viewModelDeliveredTextColor = 0;
        int viewModelAcceptedTextColor = 0;
        java.lang.String viewModelQueuedTime = null;
        java.lang.String viewModelCollectionTime = null;
        java.lang.String viewModelPilotAvatarUrl = null;
        java.lang.String viewModelCollectionText = null;
        int viewModelCollectionTextColor1 = 0;
        int viewModelDeliveryIconRes = 0;
        java.lang.String viewModelAcceptedTime = null;
        int viewModelAcceptedIconRes = 0;
        java.lang.String viewModelDeliveredTime = null;
        int viewModelAcceptedTextColor1 = 0;
        OrderDetailVM viewModelOrderDetail = null;
        Consumer orderDetailConsumer = null;
        DisplayDelivery orderDetailDisplayDelivery = null;
        java.lang.String consumerName = null;
        java.lang.String displayDeliveryTime = null;
        ActionClickListener viewModelOnReviewClickAndroidViewView = null;
        BackClickListener viewModelOnbackAndroidViewView = null;
        ObservableField<java.lang.String> viewModelCollectedTime = null;
        java.lang.String collectedTimeGet = null;
        ObservableField<java.lang.String> viewModelAddressText = null;
        java.lang.String addressTextGet = null;
        ObservableInt viewModelPilotVisibility = null;
        int pilotVisibilityGet = 0;
        ObservableInt viewModelAddressVisibility = null;
        int addressVisibilityGet = 0;
        ObservableField<java.lang.String> viewModelAddressLabel = null;
        java.lang.String addressLabelGet = null;
        ObservableField<java.lang.String> viewModelNotes = null;
        java.lang.String notesGet = null;
        ObservableField<java.lang.String> viewModelPilotName = null;
        java.lang.String pilotNameGet = null;
        // Copied once into a local so the whole pass uses one view-model even if setViewModel runs
        // meanwhile.
        SellingDetailsViewModel viewModel = this.viewModel;

        // 0x180 is the view-model bit plus the invalidate bit: plain getters and the order detail
        // are only re-read when the view-model is replaced or everything is invalidated, since
        // nothing notifies about them. Example: a notes change sets 0x20, and 0x20 & 0x180 is 0,
        // so this block is skipped.
        if ((dirtyFlags & 0x180L) != 0) {


                // Two colour getters are read twice into separate locals: the copies ending in 1
                // feed label text colours, and the originals feed line backgrounds.
                if (viewModel != null) {
                    // read viewModel.collectionTextColor
                    viewModelCollectionTextColor = viewModel.getCollectionTextColor();
                    // read viewModel.acceptedText
                    viewModelAcceptedText = viewModel.getAcceptButtonText();
                    // read viewModel.queuedIconRes
                    viewModelQueuedIconRes = viewModel.getQueuedIconRes();
                    // read viewModel.reviewTextColor
                    viewModelReviewTextColor = viewModel.getReviewTextColor();
                    // read viewModel.reviewIconRes
                    viewModelReviewIconRes = viewModel.getReviewIconRes();
                    // read viewModel.collectionIconRes
                    viewModelCollectionIconRes = viewModel.getCollectionIconRes();
                    // read viewModel.deliveredTextColor
                    viewModelDeliveredTextColor = viewModel.getDeliveredTextColor();
                    // read viewModel.acceptedTextColor
                    viewModelAcceptedTextColor = viewModel.getAcceptedTextColor();
                    // read viewModel.queuedTime
                    viewModelQueuedTime = viewModel.getQueuedTime();
                    // read viewModel.collectionTime
                    viewModelCollectionTime = viewModel.getCollectedTime();
                    // read viewModel.pilotAvatarUrl
                    viewModelPilotAvatarUrl = viewModel.getPilotAvatarUrl();
                    // read viewModel.collectionText
                    viewModelCollectionText = viewModel.getReadyText();
                    // read viewModel.collectionTextColor
                    viewModelCollectionTextColor1 = viewModel.getCollectionTextColor();
                    // read viewModel.deliveryIconRes
                    viewModelDeliveryIconRes = viewModel.getDeliveryIconRes();
                    // read viewModel.acceptedTime
                    viewModelAcceptedTime = viewModel.getAcceptedTime();
                    // read viewModel.acceptedIconRes
                    viewModelAcceptedIconRes = viewModel.getAcceptedIconRes();
                    // read viewModel.deliveredTime
                    viewModelDeliveredTime = viewModel.getDeliveredTime();
                    // read viewModel.acceptedTextColor
                    viewModelAcceptedTextColor1 = viewModel.getAcceptedTextColor();
                }


                // read viewModel.onReviewClick(_view)
                viewModelOnReviewClickAndroidViewView = (((viewModel) != null) ? (((actionListener == null) ? (actionListener = new ActionClickListener()) : actionListener).setValue(viewModel)) : null);
                // read viewModel.onback(_view)
                viewModelOnbackAndroidViewView = (((viewModel) != null) ? (((backListener == null) ? (backListener = new BackClickListener()) : backListener).setValue(viewModel)) : null);


                // The click listeners built just above wrap the view-model only when it is
                // non-null; otherwise they stay null and the views lose their click handling.
                // orderDetail is a plain field, read directly.
                if (viewModel != null) {
                    // read viewModel.orderDetail
                    viewModelOrderDetail = viewModel.orderDetail;
                }


                // Each step of orderDetail.consumer.name and orderDetail.displayDelivery.time is
                // null-checked, so a gap anywhere leaves the final text null instead of throwing.
                if (viewModelOrderDetail != null) {
                    // read viewModel.orderDetail.consumer
                    orderDetailConsumer = viewModelOrderDetail.getConsumer();
                    // read viewModel.orderDetail.displayDelivery
                    orderDetailDisplayDelivery = viewModelOrderDetail.getDisplayDelivery();
                }


                if (orderDetailConsumer != null) {
                    // read viewModel.orderDetail.consumer.name
                    consumerName = orderDetailConsumer.getName();
                }
                if (orderDetailDisplayDelivery != null) {
                    // read viewModel.orderDetail.displayDelivery.time
                    displayDeliveryTime = orderDetailDisplayDelivery.getTime();
                }
        }
        // Each observable group repeats one pattern: fetch the observable from the view-model,
        // re-register it under its slot so its next change calls onFieldChange, then read its
        // current value. Mask 0x184 reruns when pilotVisibility notifies (0x4) or when the
        // view-model or everything changes (0x180).
        if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pilotVisibility
                    viewModelPilotVisibility = viewModel.pilotVisibility;
                }
                // Registering also drops the listener on whatever observable held slot 2 before; a
                // null here leaves slot 2 with no source.
                updateRegistration(2, viewModelPilotVisibility);


                // Without an observable the visibility stays 0, which is View.VISIBLE.
                if (viewModelPilotVisibility != null) {
                    // read viewModel.pilotVisibility.get()
                    pilotVisibilityGet = viewModelPilotVisibility.get();
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.addressVisibility
                    viewModelAddressVisibility = viewModel.addressVisibility;
                }
                // Slot 3 must match case 3 in onFieldChange, which raises bit 0x8 to re-enter this
                // block.
                updateRegistration(3, viewModelAddressVisibility);


                if (viewModelAddressVisibility != null) {
                    // read viewModel.addressVisibility.get()
                    addressVisibilityGet = viewModelAddressVisibility.get();
                }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pilotName
                    viewModelPilotName = viewModel.pilotName;
                }
                // Slot 6 raises bit 0x40, the one bit of mask 0x1c0 not shared with the view-model
                // and invalidate bits.
                updateRegistration(6, viewModelPilotName);


                if (viewModelPilotName != null) {
                    // read viewModel.pilotName.get()
                    pilotNameGet = viewModelPilotName.get();
                }
        }
        if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.collectedTime
                    viewModelCollectedTime = viewModel.collectedTime;
                }
                // Slot 0 pairs with bit 0x1; the same mask 0x181 guards the write to
                // collectedTimeText below.
                updateRegistration(0, viewModelCollectedTime);


                if (viewModelCollectedTime != null) {
                    // read viewModel.collectedTime.get()
                    collectedTimeGet = viewModelCollectedTime.get();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.addressLabel
                    viewModelAddressLabel = viewModel.addressLabel;
                }
                // Slot 4 pairs with bit 0x10 and mask 0x190.
                updateRegistration(4, viewModelAddressLabel);


                if (viewModelAddressLabel != null) {
                    // read viewModel.addressLabel.get()
                    addressLabelGet = viewModelAddressLabel.get();
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.notes
                    viewModelNotes = viewModel.notes;
                }
                // Slot 5 pairs with bit 0x20 and mask 0x1a0.
                updateRegistration(5, viewModelNotes);


                if (viewModelNotes != null) {
                    // read viewModel.notes.get()
                    notesGet = viewModelNotes.get();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.addressText
                    viewModelAddressText = viewModel.addressText;
                }
                // Slot 1 pairs with bit 0x2 and mask 0x182.
                updateRegistration(1, viewModelAddressText);


                if (viewModelAddressText != null) {
                    // read viewModel.addressText.get()
                    addressTextGet = viewModelAddressText.get();
                }
        }

        // Writes happen only after all reads, each under the same mask as the read that produced
        // its value, so a view is touched only when its source was refreshed in this pass.
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.pilotNameText, pilotNameGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, addressLabelGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.amountText, notesGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.collectedTimeText, collectedTimeGet);
        }
        // All non-observable values are applied together; null listeners remove click handling
        // from backButton, contactImage, reviewRow, reviewActionLayout and both action texts.
        if ((dirtyFlags & 0x180L) != 0) {

            this.backButton.setOnClickListener(viewModelOnbackAndroidViewView);
            this.statusImage.setImageResource(viewModelQueuedIconRes);
            this.contactImage.setImageResource(viewModelReviewIconRes);
            this.contactImage.setOnClickListener(viewModelOnReviewClickAndroidViewView);
            this.deliveryIcon.setImageResource(viewModelDeliveryIconRes);
            // Passes the avatar URL, which may be null, to SplashPresenter.loadImageUrl along with
            // productImage.
            SplashPresenter.loadImageUrl(this.productImage, viewModelPilotAvatarUrl);
            // convertColorToDrawable wraps the colour int in a drawable so it can serve as a
            // background; reviewLine and deliveryLine both take the delivered colour.
            ViewBindingAdapter.setBackground(this.reviewLine, android.databinding.adapters.Converters.convertColorToDrawable(viewModelDeliveredTextColor));
            this.reviewRow.setOnClickListener(viewModelOnReviewClickAndroidViewView);
            this.reviewActionLayout.setOnClickListener(viewModelOnReviewClickAndroidViewView);
            ViewBindingAdapter.setBackground(this.acceptedLine, android.databinding.adapters.Converters.convertColorToDrawable(viewModelAcceptedTextColor));
            this.acceptedIcon.setImageResource(viewModelAcceptedIconRes);
            ViewBindingAdapter.setBackground(this.collectionLine, android.databinding.adapters.Converters.convertColorToDrawable(viewModelCollectionTextColor));
            this.collectionIcon.setImageResource(viewModelCollectionIconRes);
            ViewBindingAdapter.setBackground(this.deliveryLine, android.databinding.adapters.Converters.convertColorToDrawable(viewModelDeliveredTextColor));
            // Null texts from broken chains above are passed through, leaving the TextView empty.
            TextViewBindingAdapter.setText(this.nameText, consumerName);
            TextViewBindingAdapter.setText(this.primaryLabel, viewModelQueuedTime);
            TextViewBindingAdapter.setText(this.quantityText, viewModelAcceptedText);
            this.quantityText.setTextColor(viewModelAcceptedTextColor1);
            TextViewBindingAdapter.setText(this.quinaryLabel, viewModelDeliveredTime);
            this.quinaryLabel.setTextColor(viewModelDeliveredTextColor);
            TextViewBindingAdapter.setText(this.secondaryLabel, viewModelAcceptedTime);
            this.secondaryLabel.setTextColor(viewModelAcceptedTextColor1);
            // senaryLabel receives only the delivered colour; its text is not set in this method.
            this.senaryLabel.setTextColor(viewModelDeliveredTextColor);
            TextViewBindingAdapter.setText(this.tertiaryLabel, viewModelCollectionTime);
            this.tertiaryLabel.setTextColor(viewModelCollectionTextColor1);
            TextViewBindingAdapter.setText(this.quaternaryLabel, viewModelCollectionText);
            this.quaternaryLabel.setTextColor(viewModelCollectionTextColor1);
            this.actionTextOne.setOnClickListener(viewModelOnReviewClickAndroidViewView);
            this.actionTextOne.setTextColor(viewModelReviewTextColor);
            this.actionTextTwo.setOnClickListener(viewModelOnReviewClickAndroidViewView);
            this.actionTextTwo.setTextColor(viewModelReviewTextColor);
            TextViewBindingAdapter.setText(this.timeText, displayDeliveryTime);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The observable's int goes straight to setVisibility, so it is expected to hold a
            // View visibility constant.
            this.pilotLayout.setVisibility(pilotVisibilityGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, addressTextGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // A null addressVisibility leaves 0 here, so helpLayout is shown.
            this.helpLayout.setVisibility(addressVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class ActionClickListener implements android.view.View.OnClickListener{
        /**
         * Set by setValue on each pass that has a non-null view-model; onClick forwards to it.
         */
        private SellingDetailsViewModel value;
        public ActionClickListener setValue(SellingDetailsViewModel value) {
            this.value = value;
            // Returning null for a null view-model lets the caller hand the result straight to
            // setOnClickListener and clear the click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the view-model's review handler; the same instance
            // serves contactImage, reviewRow, reviewActionLayout and both action texts.
            this.value.onReviewClick(view);
        }
    }
    public static class BackClickListener implements android.view.View.OnClickListener{
        private SellingDetailsViewModel value;
        public BackClickListener setValue(SellingDetailsViewModel value) {
            // Same contract as ActionClickListener.setValue: the listener itself for a non-null
            // view-model, null otherwise.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Only backButton receives this listener, and the click goes to the view-model's
            // onback.
            this.value.onback(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.collectedTime
        flag 1 (0x2L): viewModel.addressText
        flag 2 (0x4L): viewModel.pilotVisibility
        flag 3 (0x8L): viewModel.addressVisibility
        flag 4 (0x10L): viewModel.addressLabel
        flag 5 (0x20L): viewModel.notes
        flag 6 (0x40L): viewModel.pilotName
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
    public static ActivitySellingDetailsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other tag, including null, raises a
        // RuntimeException that names the tag found.
        if (!"layout/activity_selling_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySellingDetailsBinding(bindingComponent, view);
    }
    }
