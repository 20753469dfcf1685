/*
 * Connects the order-detail screen's views to an OrderDetailViewModel. setViewModel stores the
 * model, and executeBindings copies the model's getters and six observable fields into texts,
 * colors, icons, one visibility and click listeners. Every path shares one long of dirty bits: 0x1
 * to 0x20 track the six observables, 0x40 the model and 0x80 a full invalidation. Each read and
 * write in executeBindings runs only when its own bits are set. An observable change reaches
 * onFieldChange, which sets one bit, and the base class then schedules a rebind. bind checks the
 * root view's layout tag before it builds the binding.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.briveno.android.R;
import com.briveno.android.model.DisplayDelivery;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.viewmodel.OrderDetailViewModel;
import com.briveno.android.viewmodel.SplashPresenter;

public class ActivityBuyingDetailsBinding extends ViewDataBinding {

  /**
   * No included layouts, so mapBindings has none to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps ids of views found by id rather than by tag to their slots in the bindings array, 31 to
   * 50; views written by expressions take slots 0 to 30.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 31);
    sViewsWithIds.put(R.id.appbar_tittle, 32);
    sViewsWithIds.put(R.id.imageView19, 33);
    sViewsWithIds.put(R.id.textView6, 34);
    sViewsWithIds.put(R.id.txt_type1, 35);
    sViewsWithIds.put(R.id.itemlist, 36);
    sViewsWithIds.put(R.id.total_view, 37);
    sViewsWithIds.put(R.id.txtqueued, 38);
    sViewsWithIds.put(R.id.deliveryaddress_view, 39);
    sViewsWithIds.put(R.id.img_dtype, 40);
    sViewsWithIds.put(R.id.txt_type, 41);
    sViewsWithIds.put(R.id.messageview, 42);
    sViewsWithIds.put(R.id.chatview, 43);
    sViewsWithIds.put(R.id.msg_view, 44);
    sViewsWithIds.put(R.id.chat_view, 45);
    sViewsWithIds.put(R.id.etxt_message, 46);
    sViewsWithIds.put(R.id.btn_send, 47);
    sViewsWithIds.put(R.id.btnview, 48);
    sViewsWithIds.put(R.id.btncancel, 49);
    sViewsWithIds.put(R.id.btnpay, 50);
  }
  // views
  public final android.widget.TextView acceptedTimeText;
  public final android.widget.TextView appbarTittle;
  public final android.widget.ImageView backImage;
  public final android.widget.TextView balanceText;
  public final android.widget.ImageView btnSend;
  public final android.widget.Button btncancel;
  public final android.widget.Button payButton;
  public final android.widget.RelativeLayout chatView;
  public final android.widget.LinearLayout chatview;
  private final android.widget.TextView collectionCodeText;
  public final android.widget.TextView deliveredText;
  public final android.widget.LinearLayout deliveryAddressView;
  private final android.view.View dividerFourth;
  private final android.view.View dividerSecond;
  private final android.view.View dividerThird;
  private final android.view.View dividerTop;
  public final android.widget.EditText messageEditText;
  private final android.widget.ImageView fourthIcon;
  public final android.widget.ImageView img;
  public final android.widget.ImageView img1;
  public final android.widget.ImageView imgReview;
  public final android.widget.LinearLayout imgView;
  public final android.widget.ImageView imgdtpey;
  public final android.widget.ImageView imageView19;
  public final android.widget.TextView itemTitle;
  public final android.widget.LinearLayout itemList;
  public final android.widget.TextView messageText;
  public final android.widget.LinearLayout messageview;
  public final android.widget.LinearLayout msgView;
  public final android.widget.TextView nameText;
  public final android.widget.TextView notesText;
  private final android.widget.LinearLayout pilotLayout;
  private final android.widget.TextView pilotNameText;
  public final android.widget.TextView queuedTimeText;
  private final android.widget.LinearLayout reviewLayout;
  public final android.widget.ScrollView scrollView;
  private final android.widget.ImageView secondIcon;
  public final android.widget.TextView statusText;
  public final android.widget.TextView subTitle;
  public final android.widget.TextView textView6;
  private final android.widget.ImageView thirdIcon;
  public final android.widget.TextView timeText;
  public final android.support.v7.widget.Toolbar toolbar;
  private final android.widget.TextView totalAmountText;
  public final android.widget.TextView totalText;
  public final android.widget.LinearLayout totalView;
  public final android.widget.TextView txtTime;
  private final android.widget.LinearLayout txtTyp;
  public final android.widget.TextView txtType;
  public final android.widget.TextView txtTypeOne;
  public final android.widget.TextView txtqueued;
  // variables
  private OrderDetailViewModel mViewModel;
  // listeners
  private BackClickListener mViewModelOnbackAndroidViewViewOnClickListener;
  private DeliveryClickListener mViewModelOpenReviewAndroidViewViewOnClickListener;
  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x80, which still
   * selects every write in executeBindings.
   */
  private long mDirtyFlags = -1L;

    public ActivityBuyingDetailsBinding(DataBindingComponent root, View view) {
    // The 6 is the number of observable slots, matching the localFieldId values 0 to 5 used by
    // updateRegistration and onFieldChange.
    super(root, view, 6);
            // The array size of 51 covers slots 0 to 50, with btnpay highest at 50; each cast
            // below assumes its slot holds the view type the layout puts there.
            final Object[] bindings = mapBindings(root, view, 51, sIncludes, sViewsWithIds);
            this.acceptedTimeText = (android.widget.TextView) bindings[16];
    // Tags are cleared on every view in slots 0 to 30, the ones expressions write to; views found
    // by id keep theirs.
    this.acceptedTimeText.setTag(null);
this.appbarTittle = (android.widget.TextView) bindings[32];
this.backImage = (android.widget.ImageView) bindings[1];
    this.backImage.setTag(null);
this.balanceText = (android.widget.TextView) bindings[25];
    this.balanceText.setTag(null);
this.btnSend = (android.widget.ImageView) bindings[47];
this.btncancel = (android.widget.Button) bindings[49];
this.payButton = (android.widget.Button) bindings[50];
this.chatView = (android.widget.RelativeLayout) bindings[45];
this.chatview = (android.widget.LinearLayout) bindings[43];
this.collectionCodeText = (android.widget.TextView) bindings[26];
    this.collectionCodeText.setTag(null);
this.deliveredText = (android.widget.TextView) bindings[21];
    this.deliveredText.setTag(null);
this.deliveryAddressView = (android.widget.LinearLayout) bindings[39];
this.dividerFourth = (android.view.View) bindings[8];
    this.dividerFourth.setTag(null);
this.dividerSecond = (android.view.View) bindings[12];
    this.dividerSecond.setTag(null);
this.dividerThird = (android.view.View) bindings[6];
    this.dividerThird.setTag(null);
this.dividerTop = (android.view.View) bindings[10];
    this.dividerTop.setTag(null);
this.messageEditText = (android.widget.EditText) bindings[46];
this.fourthIcon = (android.widget.ImageView) bindings[9];
    this.fourthIcon.setTag(null);
this.img = (android.widget.ImageView) bindings[5];
    this.img.setTag(null);
this.img1 = (android.widget.ImageView) bindings[28];
    this.img1.setTag(null);
this.imgReview = (android.widget.ImageView) bindings[14];
    this.imgReview.setTag(null);
this.imgView = (android.widget.LinearLayout) bindings[48];
this.imgdtpey = (android.widget.ImageView) bindings[40];
this.imageView19 = (android.widget.ImageView) bindings[33];
this.itemTitle = (android.widget.TextView) bindings[17];
    this.itemTitle.setTag(null);
this.itemList = (android.widget.LinearLayout) bindings[36];
this.messageText = (android.widget.TextView) bindings[20];
    this.messageText.setTag(null);
this.messageview = (android.widget.LinearLayout) bindings[42];
this.msgView = (android.widget.LinearLayout) bindings[44];
this.nameText = (android.widget.TextView) bindings[19];
    this.nameText.setTag(null);
this.notesText = (android.widget.TextView) bindings[30];
    this.notesText.setTag(null);
this.pilotLayout = (android.widget.LinearLayout) bindings[27];
    this.pilotLayout.setTag(null);
this.pilotNameText = (android.widget.TextView) bindings[29];
    this.pilotNameText.setTag(null);
this.queuedTimeText = (android.widget.TextView) bindings[15];
    this.queuedTimeText.setTag(null);
this.reviewLayout = (android.widget.LinearLayout) bindings[13];
    this.reviewLayout.setTag(null);
this.scrollView = (android.widget.ScrollView) bindings[0];
    this.scrollView.setTag(null);
this.secondIcon = (android.widget.ImageView) bindings[11];
    this.secondIcon.setTag(null);
this.statusText = (android.widget.TextView) bindings[2];
    this.statusText.setTag(null);
this.subTitle = (android.widget.TextView) bindings[18];
    this.subTitle.setTag(null);
this.textView6 = (android.widget.TextView) bindings[34];
this.thirdIcon = (android.widget.ImageView) bindings[7];
    this.thirdIcon.setTag(null);
this.timeText = (android.widget.TextView) bindings[3];
    this.timeText.setTag(null);
this.toolbar = (android.support.v7.widget.Toolbar) bindings[31];
this.totalAmountText = (android.widget.TextView) bindings[4];
    this.totalAmountText.setTag(null);
this.totalText = (android.widget.TextView) bindings[24];
    this.totalText.setTag(null);
this.totalView = (android.widget.LinearLayout) bindings[37];
this.txtTime = (android.widget.TextView) bindings[23];
    this.txtTime.setTag(null);
this.txtTyp = (android.widget.LinearLayout) bindings[22];
    this.txtTyp.setTag(null);
this.txtType = (android.widget.TextView) bindings[41];
this.txtTypeOne = (android.widget.TextView) bindings[35];
this.txtqueued = (android.widget.TextView) bindings[38];
    setRootTag(view);
    // Marks everything dirty and schedules the first full bind, so the views get the model's
    // values even before any observable fires.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x80 is set, yet every mask in executeBindings (0xc0, 0xc1, 0xc2, 0xc4, 0xc8, 0xd0,
        // 0xe0) includes it, so all views are rewritten.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including a single observable bit.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Variable id 4 is the only one accepted; any other id returns false and the value is
      // dropped.
      if (4 == variableId) {
          setViewModel((OrderDetailViewModel) variable);
      }
      else {
      variableSet = false;
    }
      return variableSet;
  }

    public void setViewModel(OrderDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x40 is in every mask, so a new model rereads all getters and re-registers all six
      // observables on the next pass.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(4);
    // requestRebind schedules executeBindings instead of running it now, so several setter calls
    // in a row lead to one pass.
    super.requestRebind();
  }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 producerName, 1 pilotVisibility,
        // 2 deliveryAddressText, 3 totalAmount, 4 deliveryPilotName, 5 notesText; an unknown slot
        // returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPilotVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelDeliveryAddressText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelTotalAmount((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelDeliveryPilotName((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelNotesText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(ObservableField<String> ViewModelStatus, int fieldId) {
        // Field id 0 is the whole-value change that ObservableField reports on set; only that sets
        // bit 0x1 and returns true, and the true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPilotVisibility(ObservableInt ViewModelPilotVisibility, int fieldId) {
        // Bit 0x2 reruns only the pilotLayout visibility write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeliveryAddressText(ObservableField<String> ViewModelDeliveryAddressText, int fieldId) {
        // Bit 0x4 reruns only the balanceText write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalAmount(ObservableField<String> ViewModelTotalAmount, int fieldId) {
        // Bit 0x8 reruns only the totalAmountText write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeliveryPilotName(ObservableField<String> ViewModelDeliveryPilotName, int fieldId) {
        // Bit 0x10 reruns only the pilotNameText write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotesText(ObservableField<String> ViewModelNotesText, int fieldId) {
        // Bit 0x20 reruns only the notesText write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step, so a change arriving during the pass
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read once into a local, so a concurrent setViewModel cannot swap it partway
    // through the pass.
    OrderDetailViewModel viewModel = mViewModel;
    int viewModelQueuedIcon = 0;
    String viewModelQueuedTime = null;
    int viewModelAcceptedColor = 0;
    int viewModelAcceptedIcon = 0;
    int viewModelDeliveredColor = 0;
    BackClickListener viewModelOnbackAndroidViewViewOnClickListener = null;
    String viewModelCollectedTime = null;
    int viewModelDispatchColor = 0;
    int viewModelDeliveryIcon = 0;
    DeliveryClickListener viewModelOpenReviewAndroidViewViewOnClickListener = null;
    String viewModelReadyText = null;
    int viewModelCollectionIcon = 0;
    String viewModelOrderDetailTypeText = null;
    String viewModelPilotAvatarUrl = null;
    int viewModelDispatchColor2 = 0;
    int viewModelAcceptedColor2 = 0;
    String viewModelAcceptedTime = null;
    String viewModelDeliveredTime = null;
    String viewModelOrderDetailCollectionCode = null;
    String viewModelOrderDetailDisplayDeliveryTime = null;
    // Values from observables are filled only inside their own blocks; a value left at its default
    // is never written, because its write uses the same mask.
    String viewModelStatusGet = null;
    int viewModelPilotVisibilityGet = 0;
    String viewModelDeliveryAddressTextGet = null;
    String viewModelTotalAmountGet = null;
    String viewModelDeliveryPilotNameGet = null;
    String viewModelNotesTextGet = null;

    // 0xff covers all eight bits, so any dirty bit enters the read phase, and each block below
    // tests its own subset.
    if ((dirtyFlags & 0xffL) != 0) {
      // 0xc0 means the model was replaced or everything was invalidated; only then are the plain
      // getters, which send no change notice, read again.
      if ((dirtyFlags & 0xc0L) != 0) {
            OrderDetailVM viewModelOrderDetail = null;
            DisplayDelivery viewModelOrderDetailDisplayDelivery = null;

            // With a null model every value stays 0 or null and both listeners stay null, so the
            // writes below clear the texts and remove the click handlers.
            if (viewModel != null) {
                viewModelQueuedIcon = viewModel.getQueuedIcon();
                viewModelQueuedTime = viewModel.getQueuedTime();
                viewModelAcceptedColor = viewModel.getAcceptedColor();
                viewModelAcceptedIcon = viewModel.getAcceptedIcon();
                viewModelOrderDetail = viewModel.orderDetail;
                viewModelDeliveredColor = viewModel.getDeliveredColor();
                // listener objects are cached and rebound to the current view model
                viewModelOnbackAndroidViewViewOnClickListener = (mViewModelOnbackAndroidViewViewOnClickListener == null ? (mViewModelOnbackAndroidViewViewOnClickListener = new BackClickListener()) : mViewModelOnbackAndroidViewViewOnClickListener).setValue(viewModel);
                viewModelCollectedTime = viewModel.getCollectedTime();
                viewModelDispatchColor = viewModel.getDispatchColor();
                viewModelDeliveryIcon = viewModel.getDeliveryIcon();
                viewModelOpenReviewAndroidViewViewOnClickListener = (mViewModelOpenReviewAndroidViewViewOnClickListener == null ? (mViewModelOpenReviewAndroidViewViewOnClickListener = new DeliveryClickListener()) : mViewModelOpenReviewAndroidViewViewOnClickListener).setValue(viewModel);
                viewModelReadyText = viewModel.getReadyText();
                viewModelCollectionIcon = viewModel.getCollectionIcon();
                viewModelOrderDetailTypeText = viewModel.getAcceptButtonText();
                viewModelPilotAvatarUrl = viewModel.getPilotAvatarUrl();
                viewModelDispatchColor2 = viewModel.getDispatchColor();
                viewModelAcceptedColor2 = viewModel.getAcceptedColor();
                viewModelAcceptedTime = viewModel.getAcceptedTime();
                viewModelDeliveredTime = viewModel.getDeliveredTime();
            }
            // The collection code and delivery time stay null unless orderDetail, and for the time
            // also its display delivery, is non-null.
            if (viewModelOrderDetail != null) {
                viewModelOrderDetailDisplayDelivery = viewModelOrderDetail.getDisplayDelivery();
                viewModelOrderDetailCollectionCode = viewModelOrderDetail.getCollectionCode();
            }
            if (viewModelOrderDetailDisplayDelivery != null) {
                viewModelOrderDetailDisplayDeliveryTime = viewModelOrderDetailDisplayDelivery.getTime();
            }
      }

      // Example: a status change alone gives dirtyFlags 0x1; 0x1 & 0xc0 is 0, so the getter block
      // is skipped, while 0x1 & 0xc1 is 1, so producerName is reread here and only statusText is
      // written later.
      if ((dirtyFlags & 0xc1L) != 0) {
          ObservableField<String> viewModelStatus = null;
          if (viewModel != null) {
            viewModelStatus = viewModel.producerName;
          }
          // updateRegistration moves slot 0's listener to the current producerName and drops any
          // listener on a previous model's field; with null the slot ends up unregistered.
          updateRegistration(0, viewModelStatus);
          if (viewModelStatus != null) {
            viewModelStatusGet = viewModelStatus.get();
          }
      }

      if ((dirtyFlags & 0xc2L) != 0) {
          ObservableInt viewModelPilotVisibility = null;
          if (viewModel != null) {
            viewModelPilotVisibility = viewModel.pilotVisibility;
          }
          updateRegistration(1, viewModelPilotVisibility);
          if (viewModelPilotVisibility != null) {
            viewModelPilotVisibilityGet = viewModelPilotVisibility.get();
          }
      }

      if ((dirtyFlags & 0xc4L) != 0) {
          ObservableField<String> viewModelDeliveryAddressText = null;
          if (viewModel != null) {
            viewModelDeliveryAddressText = viewModel.deliveryAddressText;
          }
          updateRegistration(2, viewModelDeliveryAddressText);
          if (viewModelDeliveryAddressText != null) {
            viewModelDeliveryAddressTextGet = viewModelDeliveryAddressText.get();
          }
      }

      if ((dirtyFlags & 0xc8L) != 0) {
          ObservableField<String> viewModelTotalAmount = null;
          if (viewModel != null) {
            viewModelTotalAmount = viewModel.totalAmount;
          }
          updateRegistration(3, viewModelTotalAmount);
          if (viewModelTotalAmount != null) {
            viewModelTotalAmountGet = viewModelTotalAmount.get();
          }
      }

      // 0xd0 is 0x10 plus 0xc0, and 0xe0 below is 0x20 plus 0xc0.
      if ((dirtyFlags & 0xd0L) != 0) {
          ObservableField<String> viewModelDeliveryPilotName = null;
          if (viewModel != null) {
            viewModelDeliveryPilotName = viewModel.deliveryPilotName;
          }
          updateRegistration(4, viewModelDeliveryPilotName);
          if (viewModelDeliveryPilotName != null) {
            viewModelDeliveryPilotNameGet = viewModelDeliveryPilotName.get();
          }
      }

      if ((dirtyFlags & 0xe0L) != 0) {
          ObservableField<String> viewModelNotesText = null;
          if (viewModel != null) {
            viewModelNotesText = viewModel.notesText;
          }
          updateRegistration(5, viewModelNotesText);
          if (viewModelNotesText != null) {
            viewModelNotesTextGet = viewModelNotesText.get();
          }
      }
    }
    // Writes use the same masks as reads, so a view changes only when its value was refreshed in
    // this pass; balanceText shows deliveryAddressText.
    if ((dirtyFlags & 0xc4L) != 0) {
        TextViewBindingAdapter.setText(this.balanceText, viewModelDeliveryAddressTextGet);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
        // backImage sends clicks to onback; imgReview, reviewLayout, txtTyp, totalText and txtTime
        // share one DeliveryClickListener that calls openReview.
        this.backImage.setOnClickListener(viewModelOnbackAndroidViewViewOnClickListener);
        // The stage icons are resource ids from the model: queued on img, delivery on secondIcon,
        // accepted on thirdIcon and collection on fourthIcon.
        this.img.setImageResource(viewModelQueuedIcon);
        // Avatar loading is handed to SplashPresenter.loadImageUrl with the model's URL, which is
        // null when there is no model.
        SplashPresenter.loadImageUrl(this.img1, viewModelPilotAvatarUrl);
        this.imgReview.setOnClickListener(viewModelOpenReviewAndroidViewViewOnClickListener);
        // The int colors are wrapped in drawables: dividerTop and dividerSecond take the delivered
        // color, dividerThird the accepted color and dividerFourth the dispatch color.
        ViewBindingAdapter.setBackground(this.dividerTop, Converters.convertColorToDrawable(viewModelDeliveredColor));
        this.secondIcon.setImageResource(viewModelDeliveryIcon);
        ViewBindingAdapter.setBackground(this.dividerSecond, Converters.convertColorToDrawable(viewModelDeliveredColor));
        this.reviewLayout.setOnClickListener(viewModelOpenReviewAndroidViewViewOnClickListener);
        this.txtTyp.setOnClickListener(viewModelOpenReviewAndroidViewViewOnClickListener);
        // collectionCodeText shows the order detail's collection code, or nothing when orderDetail
        // is null.
        TextViewBindingAdapter.setText(this.collectionCodeText, viewModelOrderDetailCollectionCode);
        ViewBindingAdapter.setBackground(this.dividerThird, Converters.convertColorToDrawable(viewModelAcceptedColor2));
        this.thirdIcon.setImageResource(viewModelAcceptedIcon);
        ViewBindingAdapter.setBackground(this.dividerFourth, Converters.convertColorToDrawable(viewModelDispatchColor));
        this.fourthIcon.setImageResource(viewModelCollectionIcon);
        // The queued, accepted, collected and delivered times go to queuedTimeText,
        // acceptedTimeText, nameText and messageText, and each text after the queued one is tinted
        // with its stage color.
        TextViewBindingAdapter.setText(this.queuedTimeText, viewModelQueuedTime);
        TextViewBindingAdapter.setText(this.acceptedTimeText, viewModelAcceptedTime);
        this.acceptedTimeText.setTextColor(viewModelAcceptedColor);
        // subTitle shows the model's accept-button text in the dispatch color.
        TextViewBindingAdapter.setText(this.subTitle, viewModelOrderDetailTypeText);
        this.subTitle.setTextColor(viewModelDispatchColor2);
        TextViewBindingAdapter.setText(this.nameText, viewModelCollectedTime);
        this.nameText.setTextColor(viewModelDispatchColor2);
        TextViewBindingAdapter.setText(this.messageText, viewModelDeliveredTime);
        this.messageText.setTextColor(viewModelDeliveredColor);
        this.deliveredText.setTextColor(viewModelDeliveredColor);
        this.totalText.setOnClickListener(viewModelOpenReviewAndroidViewViewOnClickListener);
        this.txtTime.setOnClickListener(viewModelOpenReviewAndroidViewViewOnClickListener);
        TextViewBindingAdapter.setText(this.itemTitle, viewModelReadyText);
        this.itemTitle.setTextColor(viewModelAcceptedColor);
        // timeText shows the display delivery time, which is null when orderDetail or its display
        // delivery is missing.
        TextViewBindingAdapter.setText(this.timeText, viewModelOrderDetailDisplayDeliveryTime);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        // The pilotVisibility int goes straight to setVisibility, so it must be View.VISIBLE,
        // INVISIBLE or GONE; a null model gives 0, which is VISIBLE.
        this.pilotLayout.setVisibility(viewModelPilotVisibilityGet);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        TextViewBindingAdapter.setText(this.pilotNameText, viewModelDeliveryPilotNameGet);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        TextViewBindingAdapter.setText(this.totalAmountText, viewModelTotalAmountGet);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
        TextViewBindingAdapter.setText(this.notesText, viewModelNotesTextGet);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        TextViewBindingAdapter.setText(this.statusText, viewModelStatusGet);
    }
  }
  public static ActivityBuyingDetailsBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; any other view throws before the casts in the
    // constructor can fail.
    if (!"layout/activity_buying_details_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityBuyingDetailsBinding(bindingComponent, view);
  }
  // Listener Stub Implementations
  public static class BackClickListener implements android.view.View.OnClickListener{
      /**
       * Holds the model that setValue last received.
       */
      private OrderDetailViewModel value;
      /**
       * Returns null for a null model, so no listener gets attached; otherwise it returns this, so
       * one instance is reused across models.
       */
      public BackClickListener setValue(OrderDetailViewModel value) {
          this.value = value;
          return value == null ? null : this;
      }
    @Override
    public void onClick(android.view.View arg0) {
        // The model is non-null whenever this listener is attached, because setValue returns null
        // otherwise.
        this.value.onback(arg0);
    }
  }
  public static class DeliveryClickListener implements android.view.View.OnClickListener{
      private OrderDetailViewModel value;
      /**
       * Same contract as BackClickListener.setValue: null for a null model, else this.
       */
      public DeliveryClickListener setValue(OrderDetailViewModel value) {
          this.value = value;
          return value == null ? null : this;
      }
    @Override
    public void onClick(android.view.View arg0) {
        // Forwards the clicked view to the model's openReview.
        this.value.openReview(arg0);
    }
  }
}
