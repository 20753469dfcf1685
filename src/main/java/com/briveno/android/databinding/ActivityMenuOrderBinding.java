/*
 * Binds a checkout screen's layout to an OrderCheckoutController view model. The constructor finds
 * 57 views in the inflated tree, keeps typed references to them and schedules a full bind. Changes
 * arrive either through setViewModel or through onFieldChange, when one of thirteen observed
 * ObservableInt or ObservableField values reports a change. Each path sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the lock, rereads
 * only the view-model fields whose bits are set and pushes them into visibilities, texts, a hint
 * and listeners, which the nested classes forward to view-model methods.
 */
package com.briveno.android.databinding;

import android.view.View;

import com.briveno.android.R;
import com.briveno.android.model.regionalMenuFacets;

 /**
  * Holds one reference per view of interest and a bit set of pending work. Bits 0x1 through 0x1000
  * stand for the thirteen observed fields, in local-id order 0 to 12. Bit 0x2000 marks a new view
  * model and 0x4000 a full refresh.
  */
 public class ActivityMenuOrderBinding extends android.databinding.ViewDataBinding  {

 /**
  * No included sub-layouts are bound, so mapBindings receives null for them.
  */
 private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
 null;
 /**
  * Maps view ids that carry no binding expression to their slot in the bindings array. The slots
  * start at 24 because slots 0 to 23 hold the tagged views that executeBindings writes to.
  */
 private static final android.util.SparseIntArray sViewsWithIds;
 static {
 sViewsWithIds = new android.util.SparseIntArray();
 // Each pair is (resource id, slot), so the toolbar lands in slot 24 and txtoffer in slot 56, the
 // last of the 57 slots.
 sViewsWithIds.put(R.id.toolbar, 24);
 sViewsWithIds.put(R.id.textView69, 25);
 sViewsWithIds.put(R.id.reviewscrollview, 26);
 sViewsWithIds.put(R.id.txttittle, 27);
 sViewsWithIds.put(R.id.txtexpandcollapse, 28);
 sViewsWithIds.put(R.id.itemlist, 29);
 sViewsWithIds.put(R.id.chargebreakdown, 30);
 sViewsWithIds.put(R.id.deliveryview, 31);
 sViewsWithIds.put(R.id.loyaltypinadd, 32);
 sViewsWithIds.put(R.id.orderinfoview, 33);
 sViewsWithIds.put(R.id.deliveryTypes_view, 34);
 sViewsWithIds.put(R.id.deliveryTypescontainer, 35);
 sViewsWithIds.put(R.id.deliverydisclimer, 36);
 sViewsWithIds.put(R.id.info, 37);
 sViewsWithIds.put(R.id.disclimer, 38);
 sViewsWithIds.put(R.id.txt_menu_title, 39);
 sViewsWithIds.put(R.id.menu_list_view, 40);
 sViewsWithIds.put(R.id.ordermenulist, 41);
 sViewsWithIds.put(R.id.timetittle, 42);
 sViewsWithIds.put(R.id.deliveryaddress_view, 43);
 sViewsWithIds.put(R.id.delview, 44);
 sViewsWithIds.put(R.id.view30, 45);
 sViewsWithIds.put(R.id.textView17, 46);
 sViewsWithIds.put(R.id.addressview, 47);
 sViewsWithIds.put(R.id.collectionaddress_view, 48);
 sViewsWithIds.put(R.id.collectionview, 49);
 sViewsWithIds.put(R.id.imageView14, 50);
 sViewsWithIds.put(R.id.txtcolloection, 51);
 sViewsWithIds.put(R.id.chefaddress, 52);
 sViewsWithIds.put(R.id.txtdistance, 53);
 sViewsWithIds.put(R.id.txttime, 54);
 sViewsWithIds.put(R.id.txt_payment_provider, 55);
 sViewsWithIds.put(R.id.txtoffer, 56);
 }
 // views
 public final android.widget.LinearLayout addressView;
 public final android.widget.ImageView backButton;
 public final android.widget.TextView primaryActionView;
 public final android.widget.TextView statusTextView;
 public final android.widget.LinearLayout chargeBreakdownContainer;
 public final android.widget.TextView chefAddressView;
 public final android.widget.LinearLayout collectionAddressView;
 public final android.widget.RelativeLayout collectionView;
 public final android.widget.LinearLayout deliveryTypesView;
 public final android.widget.LinearLayout deliveryTypesContainer;
 public final android.widget.LinearLayout deliveryAddressView;
 public final android.widget.LinearLayout deliveryDisclaimerView;
 public final android.widget.LinearLayout deliveryView;
 public final android.widget.RelativeLayout delView;


 public final android.widget.TextView disclaimerText;
 public final android.widget.LinearLayout contentLayout;

 public final android.widget.ImageView imageView;
 public final android.widget.ImageView helpButton;
 public final android.widget.TextView infoText;
 public final android.widget.LinearLayout itemListView;
 public final android.widget.LinearLayout loyaltyPinAddView;
 /**
  * The root of the layout, in slot 0; it is touched only to clear its tag.
  */
 private final android.widget.RelativeLayout mboundView0;
 /**
  * These views have no id but are still driven by the bind step. mboundView10 and 11 follow
  * ownerVisibility, and the odd-numbered image views 13 to 21 each follow one visibility field.
  * mboundView3 to 7 carry the coupon text, two click handlers and three texts.
  */
 private final android.widget.TextView mboundView10;
 private final android.widget.LinearLayout mboundView11;
 private final android.widget.ImageView mboundView13;
 private final android.widget.ImageView mboundView15;
 private final android.widget.ImageView mboundView17;
 private final android.widget.ImageView mboundView19;
 private final android.widget.ImageView mboundView21;
 private final android.widget.TextView mboundView3;
 private final android.widget.ImageView mboundView4;
 private final android.widget.TextView mboundView5;
 private final android.widget.TextView mboundView6;
 private final android.widget.TextView mboundView7;
 public final android.widget.LinearLayout menuListView;
 public final android.widget.LinearLayout orderInfoView;
 public final android.support.v7.widget.RecyclerView orderMenuList;
 /**
  * Five radio buttons. Each is shown or hidden together with the image view in the next slot, for
  * example paytmradiobtn in slot 12 with mboundView13, and razorpayradiobtn in slot 20 with
  * mboundView21.
  */
 public final android.widget.RadioButton paytmradiobtn;
 public final android.widget.RadioButton paytmradiobtn1;
 public final android.widget.RadioButton payuRadiobtn;
 public final android.widget.RadioButton peachradiobtn;
 public final android.widget.RadioButton razorpayradiobtn;
 public final android.widget.ScrollView reviewScrollView;
 public final android.widget.TextView textView17;
 public final android.widget.TextView textView69;
 public final android.widget.TextView timeTitleText;
 public final android.support.v7.widget.Toolbar toolbar;
 /**
  * Editable field whose hint and text-change callback both come from the view model in
  * executeBindings.
  */
 public final android.widget.EditText txtBtnAddress;
 public final android.widget.TextView txtMenuTitle;
 public final android.widget.TextView paymentProviderText;
 public final android.widget.TextView txtcolloection;
 public final android.widget.TextView txtdistance;
 public final android.widget.TextView txtexpandcollapse;
 public final android.widget.TextView txtoffer;
 public final android.widget.TextView txttime;
 public final android.widget.TextView txttittle;
 public final android.widget.LinearLayout view3;
 // variables
 private com.briveno.android.viewmodel.OrderCheckoutController mViewModel;
 // listeners
 private BackListener mAndroidViewViewOnClickListenerOnback;
 /**
  * Listener adapters are created on the first bind that has a view model and are then reused.
  * Later passes only retarget them to the current model.
  */
 private CallListener mAndroidViewViewOnClickListenerOnCouponClick;
 private HelpListener mAndroidViewViewOnClickListenerOnclickHelp;
 private ActionListener mAndroidViewViewOnClickListenerOnAddAddress;
 private PinListener mAndroidViewViewOnClickListenerOnPlaceOrderClick;
 private CloseListener mAndroidViewViewOnClickListenerOnCouponNoop;
 /**
  * Adapter that forwards text changes in txtBtnAddress to the model's onNotesChanged.
  */
 private SearchTextWatcher mTextWatcherOnNotesChangedAndroidWidgetEditTextAttrChanged;

 /**
  * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
  * invalidateAll narrows the value to 0x4000.
  */
 private long mDirtyFlags = -1L;

 public ActivityMenuOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
 // 13 is the number of observable slots, matching local field ids 0 to 12 used by
 // updateRegistration and onFieldChange.
 super(bindingComponent, root, 13);
 // 57 slots: 0 to 23 are found through their binding tags, and 24 to 56 through the ids in
 // sViewsWithIds. Every cast below reads one fixed slot.
 final Object[] bindings = mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds);
 this.addressView = (android.widget.LinearLayout) bindings[47];
 // Bound views have their binding tag cleared once they are located. Views found only by id, such
 // as addressView above, need no such step.
 this.backButton = (android.widget.ImageView) bindings[1];
 this.backButton.setTag(null);
 this.primaryActionView = (android.widget.TextView) bindings[8];
 this.primaryActionView.setTag(null);
 this.statusTextView = (android.widget.TextView) bindings[22];
 this.statusTextView.setTag(null);
 this.chargeBreakdownContainer = (android.widget.LinearLayout) bindings[30];
 this.chefAddressView = (android.widget.TextView) bindings[52];
 this.collectionAddressView = (android.widget.LinearLayout) bindings[48];
 this.collectionView = (android.widget.RelativeLayout) bindings[49];
 this.deliveryTypesView = (android.widget.LinearLayout) bindings[34];
 this.deliveryTypesContainer = (android.widget.LinearLayout) bindings[35];

 this.deliveryAddressView = (android.widget.LinearLayout) bindings[43];
 this.deliveryDisclaimerView = (android.widget.LinearLayout) bindings[36];
 this.deliveryView = (android.widget.LinearLayout) bindings[31];
 this.delView = (android.widget.RelativeLayout) bindings[44];
 this.disclaimerText = (android.widget.TextView) bindings[38];
 // Slot 23 is the last tagged view; its visibility follows the model's deliveryVisibility.
 this.contentLayout = (android.widget.LinearLayout) bindings[23];
 this.contentLayout.setTag(null);

 this.imageView = (android.widget.ImageView) bindings[50];
 this.helpButton = (android.widget.ImageView) bindings[2];
 this.helpButton.setTag(null);
 this.infoText = (android.widget.TextView) bindings[37];
 this.itemListView = (android.widget.LinearLayout) bindings[29];
 this.loyaltyPinAddView = (android.widget.LinearLayout) bindings[32];
 this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
 this.mboundView0.setTag(null);
 this.mboundView10 = (android.widget.TextView) bindings[10];
 this.mboundView10.setTag(null);
 this.mboundView11 = (android.widget.LinearLayout) bindings[11];
 this.mboundView11.setTag(null);
 this.mboundView13 = (android.widget.ImageView) bindings[13];
 this.mboundView13.setTag(null);
 this.mboundView15 = (android.widget.ImageView) bindings[15];
 this.mboundView15.setTag(null);

 this.mboundView17 = (android.widget.ImageView) bindings[17];
 this.mboundView17.setTag(null);
 this.mboundView19 = (android.widget.ImageView) bindings[19];
 this.mboundView19.setTag(null);

 this.mboundView21 = (android.widget.ImageView) bindings[21];
 this.mboundView21.setTag(null);

 this.mboundView3 = (android.widget.TextView) bindings[3];
 this.mboundView3.setTag(null);
 this.mboundView4 = (android.widget.ImageView) bindings[4];
 this.mboundView4.setTag(null);
 this.mboundView5 = (android.widget.TextView) bindings[5];
 this.mboundView5.setTag(null);
 this.mboundView6 = (android.widget.TextView) bindings[6];
 this.mboundView6.setTag(null);

 this.mboundView7 = (android.widget.TextView) bindings[7];
 this.mboundView7.setTag(null);
 this.menuListView = (android.widget.LinearLayout) bindings[40];
 this.orderInfoView = (android.widget.LinearLayout) bindings[33];
 this.orderMenuList = (android.support.v7.widget.RecyclerView) bindings[41];
 this.paytmradiobtn = (android.widget.RadioButton) bindings[12];
 this.paytmradiobtn.setTag(null);
 this.paytmradiobtn1 = (android.widget.RadioButton) bindings[18];
 this.paytmradiobtn1.setTag(null);
  this.payuRadiobtn = (android.widget.RadioButton) bindings[16];
 this.payuRadiobtn.setTag(null);
  this.peachradiobtn = (android.widget.RadioButton) bindings[14];
 this.peachradiobtn.setTag(null);
 this.razorpayradiobtn = (android.widget.RadioButton) bindings[20];
 this.razorpayradiobtn.setTag(null);
 this.reviewScrollView = (android.widget.ScrollView) bindings[26];
 this.textView17 = (android.widget.TextView) bindings[46];
 this.textView69 = (android.widget.TextView) bindings[25];
 this.timeTitleText = (android.widget.TextView) bindings[42];
 this.toolbar = (android.support.v7.widget.Toolbar) bindings[24];
 // Slot 9 is an EditText rather than a plain TextView, so it can report edits back to the model.
 this.txtBtnAddress = (android.widget.EditText) bindings[9];
 this.txtBtnAddress.setTag(null);
 this.txtMenuTitle = (android.widget.TextView) bindings[39];
 this.paymentProviderText = (android.widget.TextView) bindings[55];
 this.txtcolloection = (android.widget.TextView) bindings[51];
 this.txtdistance = (android.widget.TextView) bindings[53];
 this.txtexpandcollapse = (android.widget.TextView) bindings[28];
 this.txtoffer = (android.widget.TextView) bindings[56];
 this.txttime = (android.widget.TextView) bindings[54];
 this.txttittle = (android.widget.TextView) bindings[27];
 this.view3 = (android.widget.LinearLayout) bindings[45];
 // Attaches this binding to the root view so it can be looked up from that view later.
 setRootTag(root);
 // Requests a full refresh, so the first executeBindings pass runs every block.
 invalidateAll();
 }

 /**
  * Replaces, rather than adds to, the pending bits with 0x4000. Every mask in executeBindings
  * includes 0x4000, so the next pass refreshes all views; for example, 0x4000 & 0x6001 is nonzero.
  */
 @Override
 public void invalidateAll() {
 synchronized(this) {
 mDirtyFlags = 0x4000L;
 }
 requestRebind();
 }

 /**
  * True while any bit (observable, view model or full refresh) waits for executeBindings, which
  * clears them all at once.
  */
 @Override
 public boolean hasPendingBindings() {
 synchronized(this) {
 if (mDirtyFlags != 0) {
 return true;
 }
 }
 return false;
 }

 /**
  * Only variable id 23, the view model, is accepted; any other id returns false and changes
  * nothing. A value of another type makes the cast throw ClassCastException.
  */
 @Override
 public boolean setVariable(int variableId, Object variable) {
 boolean variableSet = true;
 // 23 is the variable id of the view model
 if (23 == variableId) {
 setViewModel((com.briveno.android.viewmodel.OrderCheckoutController) variable);
 }
 else {
 variableSet = false;
 }
 return variableSet;
 }

 /**
  * Stores the model, sets bit 0x2000, announces property 23 and requests a rebind. Because 0x2000
  * is part of every read mask, all fields and listeners are taken from the new model on the next
  * pass.
  */
 public void setViewModel(com.briveno.android.viewmodel.OrderCheckoutController ViewModel) {
 // The field is written outside the lock. The dirty bit set just afterwards is what makes
 // executeBindings reread it.
 this.mViewModel = ViewModel;
 synchronized(this) {
 mDirtyFlags |= 0x2000L;
 }
 notifyPropertyChanged(23);
 super.requestRebind();
 }

 /**
  * Called when an observable registered under a local id reports a change; the id picks which
  * dirty bit to set. True tells the base class that a rebind is needed, and an unknown id returns
  * false.
  */
 @Override
 protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
 // Slots 4 and 9 are both registered to the model's ownerVisibility, so one change to that field
 // sets both 0x10 and 0x200.
 switch (localFieldId) {
 case 0 :
 return onChangeViewModelRazorpayVisibility((android.databinding.ObservableInt) object, fieldId);
 case 1 :
 return onChangeViewModelPrimaryText((android.databinding.ObservableField<String>) object, fieldId);
 case 2 :
 return onChangeViewModelCouponText((android.databinding.ObservableField<String>) object, fieldId);
 case 3 :
 return onChangeViewModelCouponNoopVisibility((android.databinding.ObservableInt) object, fieldId);
 case 4 :
 return onChangeViewModelPlaceOrderVisibility((android.databinding.ObservableInt) object, fieldId);
 case 5 :
 return onChangeViewModelPaytmVisibility((android.databinding.ObservableInt) object, fieldId);
 case 6 :
 return onChangeViewModelPeachVisibility((android.databinding.ObservableInt) object, fieldId);
 case 7 :
 return onChangeViewModelPayuVisibility((android.databinding.ObservableInt) object, fieldId);
 case 8 :
 return onChangeViewModelContentVisibility((android.databinding.ObservableInt) object, fieldId);
 case 9 :
 return onChangeViewModelPaymentOptionsVisibility((android.databinding.ObservableInt) object, fieldId);
 case 10 :
 return onChangeViewModelSecondPaytmVisibility((android.databinding.ObservableInt) object, fieldId);
 case 11 :
 return onChangeViewModelSecondaryText((android.databinding.ObservableField<String>) object, fieldId);
 case 12 :
 return onChangeViewModelTertiaryText((android.databinding.ObservableField<String>) object, fieldId);
 }
 return false;
 }
 /**
  * Each handler reacts only to fieldId 0, the whole-value change an ObservableInt or
  * ObservableField reports. This one sets bit 0x1 for slot 0, razorpayVisibility; any other field
  * id is ignored.
  */
 private boolean onChangeViewModelRazorpayVisibility(android.databinding.ObservableInt ViewModelRazorpayVisibility, int fieldId) {
 if (fieldId == 0) {
 synchronized(this) {
 mDirtyFlags |= 0x1L;
 }
 return true;
 }
 return false;
 }
 /**
  * Bit 0x2: slot 1 is registered to addMoreText, whose text goes to mboundView5.
  */
 private boolean onChangeViewModelPrimaryText(android.databinding.ObservableField<String> ViewModelPrimaryText, int fieldId) {
 if (fieldId == 0) {
 synchronized(this) {
 mDirtyFlags |= 0x2L;
 }
 return true;
 }
 return false;
 }
 /**
  * Bit 0x4: slot 2 is couponText, shown on mboundView3.
  */
 private boolean onChangeViewModelCouponText(android.databinding.ObservableField<String> ViewModelCouponText, int fieldId) {
 if (fieldId == 0) {
 synchronized(this) {
 mDirtyFlags |= 0x4L;
 }
 return true;
 }
 return false;
 }
 /**
  * Bit 0x8: slot 3 is discountVisibility, applied to mboundView4.
  */
 private boolean onChangeViewModelCouponNoopVisibility(android.databinding.ObservableInt ViewModelCouponNoopVisibility, int fieldId) {
 if (fieldId == 0) {
 synchronized(this) {
 mDirtyFlags |= 0x8L;
 }
 return true;
 }
 return false;
 }
 /**
  * Bit 0x10: slot 4 is ownerVisibility, applied to statusTextView.
  */
 private boolean onChangeViewModelPlaceOrderVisibility(android.databinding.ObservableInt ViewModelPlaceOrderVisibility, int fieldId) {
 if (fieldId == 0) {
 synchronized(this) {
 mDirtyFlags |= 0x10L;
 }
 return true;
 }
 return false;
 }
 /**
  * Bit 0x20: slot 5 is paytmVisibility, for mboundView13 and paytmradiobtn.
  */
 private boolean onChangeViewModelPaytmVisibility(android.databinding.ObservableInt ViewModelPaytmVisibility, int fieldId) {
 if (fieldId == 0) {
 synchronized(this) {
 mDirtyFlags |= 0x20L;
 }
 return true;
 }
 return false;
 }
 /**
  * Bit 0x40: slot 6 is peachVisibility, for mboundView15 and peachradiobtn.
  */
 private boolean onChangeViewModelPeachVisibility(android.databinding.ObservableInt ViewModelPeachVisibility, int fieldId) {
 if (fieldId == 0) {
 synchronized(this) {
 mDirtyFlags |= 0x40L;
 }
 return true;
 }
 return false;
 }
 /**
  * Bit 0x80: slot 7 is payuVisibility, for mboundView17 and payuRadiobtn.
  */
 private boolean onChangeViewModelPayuVisibility(android.databinding.ObservableInt ViewModelPayuVisibility, int fieldId) {
 if (fieldId == 0) {
 synchronized(this) {
 mDirtyFlags |= 0x80L;
 }
 return true;
 }
 return false;
 }
 /**
  * Bit 0x100: slot 8 is deliveryVisibility, applied to contentLayout.
  */
 private boolean onChangeViewModelContentVisibility(android.databinding.ObservableInt ViewModelContentVisibility, int fieldId) {
 if (fieldId == 0) {
 synchronized(this) {
 mDirtyFlags |= 0x100L;
 }
 return true;
 }
 return false;
 }
 /**
  * Bit 0x200: slot 9 is ownerVisibility again, applied to mboundView10 and mboundView11.
  */
 private boolean onChangeViewModelPaymentOptionsVisibility(android.databinding.ObservableInt ViewModelPaymentOptionsVisibility, int fieldId) {
 if (fieldId == 0) {
 synchronized(this) {
 mDirtyFlags |= 0x200L;
 }
 return true;
 }
 return false;
 }
 /**
  * Bit 0x400: slot 10 is stripeVisibility, for mboundView19 and paytmradiobtn1.
  */
 private boolean onChangeViewModelSecondPaytmVisibility(android.databinding.ObservableInt ViewModelSecondPaytmVisibility, int fieldId) {
 if (fieldId == 0) {
 synchronized(this) {
 mDirtyFlags |= 0x400L;
 }
 return true;
 }
 return false;
 }
 /**
  * Bit 0x800: slot 11 is deliveryTimeText, shown on mboundView6.
  */
 private boolean onChangeViewModelSecondaryText(android.databinding.ObservableField<String> ViewModelSecondaryText, int fieldId) {
 if (fieldId == 0) {
 synchronized(this) {
 mDirtyFlags |= 0x800L;
 }
 return true;
 }
 return false;
 }
 /**
  * Bit 0x1000: slot 12 is contactText, shown on mboundView7.
  */
 private boolean onChangeViewModelTertiaryText(android.databinding.ObservableField<String> ViewModelTertiaryText, int fieldId) {
 if (fieldId == 0) {
 synchronized(this) {
 mDirtyFlags |= 0x1000L;
 }
 return true;
 }
 return false;
 }

 /**
  * Works in two phases. It first reads every value that a pending bit calls for, then writes to
  * the views, guarding each write with the same mask as its read. Each mask is the field's own bit
  * plus 0x6000, so a new model or a full refresh rereads everything.
  */
 @Override
 protected void executeBindings() {
 long dirtyFlags = 0;
 // Takes and clears the bits in one step under the lock. A change that arrives while views are
 // being updated sets a fresh bit and is kept for the next pass.
 synchronized(this) {
 dirtyFlags = mDirtyFlags;
 mDirtyFlags = 0;
 }
 // Locals start at null or 0 and keep those values when the model is null. Texts are then cleared
 // and visibilities become 0, which is View.VISIBLE.
 java.lang.String viewModelPrimaryTextGet = null;
 com.briveno.android.viewmodel.OrderCheckoutController viewModel = mViewModel;
 BackListener viewModelOnbackObject = null;
 CallListener viewModelOnCouponClickObject = null;
 HelpListener viewModelOnclickHelpObject = null;
 ActionListener viewModelOnAddAddressObject = null;
 int viewModelRazorpayVisibilityGet = 0;
 PinListener viewModelOnPlaceOrderClickObject = null;
 int viewModelCouponNoopVisibilityGet = 0;
 int viewModelPaytmVisibilityGet = 0;
 android.databinding.ObservableField<java.lang.String> viewModelSecondaryText = null;
 int viewModelPlaceOrderVisibilityGet = 0;
 CloseListener viewModelOnCouponNoopObject = null;
 SearchTextWatcher viewModelOnNotesChangedObject = null;
 int viewModelPeachVisibilityGet = 0;
 int viewModelContentVisibilityGet = 0;
 int viewModelPaymentOptionsVisibilityGet = 0;
 regionalMenuFacets viewModelRegionalMenuFacets = null;
 int viewModelPayuVisibilityGet = 0;
 java.lang.String viewModelCouponTextGet = null;
 int viewModelSecondPaytmVisibilityGet = 0;
 java.lang.String viewModelSecondaryTextGet = null;
 android.databinding.ObservableInt viewModelPeachVisibility = null;
 android.databinding.ObservableInt viewModelRazorpayVisibility = null;
 android.databinding.ObservableField<java.lang.String> viewModelTertiaryText = null;
 java.lang.String viewModelTertiaryTextGet = null;
 android.databinding.ObservableInt viewModelContentVisibility = null;
 android.databinding.ObservableInt viewModelPlaceOrderVisibility = null;
 android.databinding.ObservableInt viewModelPaytmVisibility = null;
 android.databinding.ObservableField<java.lang.String> viewModelPrimaryText = null;
 android.databinding.ObservableField<java.lang.String> viewModelCouponText = null;
 android.databinding.ObservableInt viewModelSecondPaytmVisibility = null;
 android.databinding.ObservableInt viewModelPaymentOptionsVisibility = null;
 java.lang.String viewModelRegionalMenuFacetsGetDeliveryNotePlaceHolder = null;
 android.databinding.ObservableInt viewModelCouponNoopVisibility = null;
 android.databinding.ObservableInt viewModelPayuVisibility = null;

 // 0x7fff covers all fifteen bits, so this skips every read when nothing is pending.
 if ((dirtyFlags & 0x7fffL) != 0) {


 // Listeners and the hint depend only on the model reference. They are refreshed on a new model or
 // a full refresh, never on a change to an observable.
 if ((dirtyFlags & 0x6000L) != 0) {

 // Inside this check the model is non-null, so each cached adapter's setValue returns the adapter
 // itself.
 if (viewModel != null) {
 // read viewModel.regionalMenuFacets
 viewModelRegionalMenuFacets = viewModel.regionalMenuFacets;
 // read viewModel::onback
 viewModelOnbackObject = (((mAndroidViewViewOnClickListenerOnback == null) ? (mAndroidViewViewOnClickListenerOnback = new BackListener()) : mAndroidViewViewOnClickListenerOnback).setValue(viewModel));
 // read viewModel::onCouponClick
 viewModelOnCouponClickObject = (((mAndroidViewViewOnClickListenerOnCouponClick == null) ? (mAndroidViewViewOnClickListenerOnCouponClick = new CallListener()) : mAndroidViewViewOnClickListenerOnCouponClick).setValue(viewModel));
 // read viewModel::onclickHelp
 viewModelOnclickHelpObject = (((mAndroidViewViewOnClickListenerOnclickHelp == null) ? (mAndroidViewViewOnClickListenerOnclickHelp = new HelpListener()) : mAndroidViewViewOnClickListenerOnclickHelp).setValue(viewModel));
 // read viewModel::onAddAddress
 viewModelOnAddAddressObject = (((mAndroidViewViewOnClickListenerOnAddAddress == null) ? (mAndroidViewViewOnClickListenerOnAddAddress = new ActionListener()) : mAndroidViewViewOnClickListenerOnAddAddress).setValue(viewModel));
 // read viewModel::onPlaceOrderClick
 viewModelOnPlaceOrderClickObject = (((mAndroidViewViewOnClickListenerOnPlaceOrderClick == null) ? (mAndroidViewViewOnClickListenerOnPlaceOrderClick = new PinListener()) : mAndroidViewViewOnClickListenerOnPlaceOrderClick).setValue(viewModel));
 // read viewModel::onCouponNoop
 viewModelOnCouponNoopObject = (((mAndroidViewViewOnClickListenerOnCouponNoop == null) ? (mAndroidViewViewOnClickListenerOnCouponNoop = new CloseListener()) : mAndroidViewViewOnClickListenerOnCouponNoop).setValue(viewModel));
 // read viewModel::onNotesChanged
 viewModelOnNotesChangedObject = (((mTextWatcherOnNotesChangedAndroidWidgetEditTextAttrChanged == null) ? (mTextWatcherOnNotesChangedAndroidWidgetEditTextAttrChanged = new SearchTextWatcher()) : mTextWatcherOnNotesChangedAndroidWidgetEditTextAttrChanged).setValue(viewModel));
 }
 // regionalMenuFacets is a plain field, not an observable. A later change to it is not seen until
 // the next 0x6000 pass, and a null facets object leaves the hint null.
 if (viewModelRegionalMenuFacets != null) {
 // read viewModel.regionalMenuFacets.deliveryNotePlaceHolder
 viewModelRegionalMenuFacetsGetDeliveryNotePlaceHolder = viewModelRegionalMenuFacets.getDeliveryNotePlaceHolder();
 }
 }


 // Each observable follows the same steps: fetch the field from the model, register it under its
 // slot, then read its value. Registering null, when there is no model or the field is unset,
 // drops any earlier listener for that slot, so a replaced model stops driving the views.
 if ((dirtyFlags & 0x6001L) != 0) {


 if (viewModel != null) {
 // read viewModel.razorpayVisibility
 viewModelRazorpayVisibility = viewModel.razorpayVisibility;
 }

 // Registering on every pass through this block moves the listener over if the model has swapped
 // in a different ObservableInt object.
 updateRegistration(0, viewModelRazorpayVisibility);


 if (viewModelRazorpayVisibility != null) {
 // read viewModel.razorpayVisibility.get()
 viewModelRazorpayVisibilityGet = viewModelRazorpayVisibility.get();
 }
 }
 // The locals named PrimaryText hold the model's addMoreText.
 if ((dirtyFlags & 0x6002L) != 0) {


 if (viewModel != null) {
 // read viewModel.addMoreText
 viewModelPrimaryText = viewModel.addMoreText;
 }

 updateRegistration(1, viewModelPrimaryText);


 if (viewModelPrimaryText != null) {
 // read viewModel.addMoreText.get()
 viewModelPrimaryTextGet = viewModelPrimaryText.get();
 }
 }
 if ((dirtyFlags & 0x6004L) != 0) {


 if (viewModel != null) {
 // read viewModel.couponText
 viewModelCouponText = viewModel.couponText;
 }

 updateRegistration(2, viewModelCouponText);


 if (viewModelCouponText != null) {
 // read viewModel.couponText.get()
 viewModelCouponTextGet = viewModelCouponText.get();
 }
 }
 if ((dirtyFlags & 0x6008L) != 0) {


 if (viewModel != null) {
 // read viewModel.discountVisibility
 viewModelCouponNoopVisibility = viewModel.discountVisibility;
 }

 updateRegistration(3, viewModelCouponNoopVisibility);


 if (viewModelCouponNoopVisibility != null) {
 // read viewModel.discountVisibility.get()
 viewModelCouponNoopVisibilityGet = viewModelCouponNoopVisibility.get();
 }
 }
 // Masks 0x6010 and 0x6200 both read ownerVisibility into separate locals. The first drives
 // statusTextView and the second drives mboundView10 and 11.
 if ((dirtyFlags & 0x6010L) != 0) {


 if (viewModel != null) {
 // read viewModel.ownerVisibility
 viewModelPlaceOrderVisibility = viewModel.ownerVisibility;
 }

 updateRegistration(4, viewModelPlaceOrderVisibility);


 if (viewModelPlaceOrderVisibility != null) {
 // read viewModel.ownerVisibility.get()
 viewModelPlaceOrderVisibilityGet = viewModelPlaceOrderVisibility.get();
 }
 }
 if ((dirtyFlags & 0x6020L) != 0) {


 if (viewModel != null) {
 // read viewModel.paytmVisibility
 viewModelPaytmVisibility = viewModel.paytmVisibility;
 }

 updateRegistration(5, viewModelPaytmVisibility);


 if (viewModelPaytmVisibility != null) {
 // read viewModel.paytmVisibility.get()
 viewModelPaytmVisibilityGet = viewModelPaytmVisibility.get();
 }
 }
 if ((dirtyFlags & 0x6040L) != 0) {


 if (viewModel != null) {
 // read viewModel.peachVisibility
 viewModelPeachVisibility = viewModel.peachVisibility;
 }

 updateRegistration(6, viewModelPeachVisibility);


 if (viewModelPeachVisibility != null) {
 // read viewModel.peachVisibility.get()
 viewModelPeachVisibilityGet = viewModelPeachVisibility.get();
 }
 }
 if ((dirtyFlags & 0x6080L) != 0) {


 if (viewModel != null) {
 // read viewModel.payuVisibility
 viewModelPayuVisibility = viewModel.payuVisibility;
 }

 updateRegistration(7, viewModelPayuVisibility);


 if (viewModelPayuVisibility != null) {
 // read viewModel.payuVisibility.get()
 viewModelPayuVisibilityGet = viewModelPayuVisibility.get();
 }
 }
 // deliveryVisibility is held in the locals named ContentVisibility and ends up on contentLayout.
 if ((dirtyFlags & 0x6100L) != 0) {


 if (viewModel != null) {
 // read viewModel.deliveryVisibility
 viewModelContentVisibility = viewModel.deliveryVisibility;
 }

 updateRegistration(8, viewModelContentVisibility);


 if (viewModelContentVisibility != null) {
 // read viewModel.deliveryVisibility.get()
 viewModelContentVisibilityGet = viewModelContentVisibility.get();
 }
 }
 if ((dirtyFlags & 0x6200L) != 0) {


 if (viewModel != null) {
 // read viewModel.ownerVisibility
 viewModelPaymentOptionsVisibility = viewModel.ownerVisibility;
 }

 updateRegistration(9, viewModelPaymentOptionsVisibility);


 if (viewModelPaymentOptionsVisibility != null) {
 // read viewModel.ownerVisibility.get()
 viewModelPaymentOptionsVisibilityGet = viewModelPaymentOptionsVisibility.get();
 }
 }
 // stripeVisibility goes into the locals named SecondPaytm, so it controls paytmradiobtn1 and
 // mboundView19.
 if ((dirtyFlags & 0x6400L) != 0) {


 if (viewModel != null) {
 // read viewModel.stripeVisibility
 viewModelSecondPaytmVisibility = viewModel.stripeVisibility;
 }

 updateRegistration(10, viewModelSecondPaytmVisibility);


 if (viewModelSecondPaytmVisibility != null) {
 // read viewModel.stripeVisibility.get()
 viewModelSecondPaytmVisibilityGet = viewModelSecondPaytmVisibility.get();
 }
 }
 // The locals named SecondaryText hold deliveryTimeText.
 if ((dirtyFlags & 0x6800L) != 0) {


 if (viewModel != null) {
 // read viewModel.deliveryTimeText
 viewModelSecondaryText = viewModel.deliveryTimeText;
 }

 updateRegistration(11, viewModelSecondaryText);


 if (viewModelSecondaryText != null) {
 // read viewModel.deliveryTimeText.get()
 viewModelSecondaryTextGet = viewModelSecondaryText.get();
 }
 }
 // Mask 0x7000 is bit 0x1000 plus 0x6000; the locals named TertiaryText hold contactText.
 if ((dirtyFlags & 0x7000L) != 0) {


 if (viewModel != null) {
 // read viewModel.contactText
 viewModelTertiaryText = viewModel.contactText;
 }

 updateRegistration(12, viewModelTertiaryText);


 if (viewModelTertiaryText != null) {
 // read viewModel.contactText.get()
 viewModelTertiaryTextGet = viewModelTertiaryText.get();
 }
 }
 }
 // batch finished
 if ((dirtyFlags & 0x6000L) != 0) {

 // With a null model every listener local here is null, which removes the click handlers, and the
 // hint below is cleared.
 this.backButton.setOnClickListener(viewModelOnbackObject);
 this.primaryActionView.setOnClickListener(viewModelOnAddAddressObject);
 this.statusTextView.setOnClickListener(viewModelOnPlaceOrderClickObject);
 this.helpButton.setOnClickListener(viewModelOnclickHelpObject);
 this.mboundView3.setOnClickListener(viewModelOnCouponClickObject);
 this.mboundView4.setOnClickListener(viewModelOnCouponNoopObject);
 // Only the on-text-changed callback is set. The before, after and inverse-binding listeners are
 // passed as null, so edits reach onNotesChanged but are not written back through two-way binding.
 android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtBtnAddress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnNotesChangedObject, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
 this.txtBtnAddress.setHint(viewModelRegionalMenuFacetsGetDeliveryNotePlaceHolder);
 }
 if ((dirtyFlags & 0x6010L) != 0) {

 // statusTextView's click target is set in the block above, but its visibility comes from
 // ownerVisibility. The two update under different masks.
 this.statusTextView.setVisibility(viewModelPlaceOrderVisibilityGet);
 }
 if ((dirtyFlags & 0x6100L) != 0) {

 this.contentLayout.setVisibility(viewModelContentVisibilityGet);
 }
 // Both views take the same value, so they always appear or disappear together.
 if ((dirtyFlags & 0x6200L) != 0) {

 this.mboundView10.setVisibility(viewModelPaymentOptionsVisibilityGet);
 this.mboundView11.setVisibility(viewModelPaymentOptionsVisibilityGet);
 }
 // Each provider block pairs an image view with its radio button under a single mask.
 if ((dirtyFlags & 0x6020L) != 0) {

 this.mboundView13.setVisibility(viewModelPaytmVisibilityGet);
 this.paytmradiobtn.setVisibility(viewModelPaytmVisibilityGet);
 }
 if ((dirtyFlags & 0x6040L) != 0) {

 this.mboundView15.setVisibility(viewModelPeachVisibilityGet);
 this.peachradiobtn.setVisibility(viewModelPeachVisibilityGet);
 }
 if ((dirtyFlags & 0x6080L) != 0) {

 this.mboundView17.setVisibility(viewModelPayuVisibilityGet);
 this.payuRadiobtn.setVisibility(viewModelPayuVisibilityGet);
 }
 // The text may be null when the model or couponText is missing; setText then receives null.
 if ((dirtyFlags & 0x6004L) != 0) {

 android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCouponTextGet);
 }
 if ((dirtyFlags & 0x6400L) != 0) {

 this.mboundView19.setVisibility(viewModelSecondPaytmVisibilityGet);
 this.paytmradiobtn1.setVisibility(viewModelSecondPaytmVisibilityGet);
 }
 if ((dirtyFlags & 0x6001L) != 0) {

 this.mboundView21.setVisibility(viewModelRazorpayVisibilityGet);
 this.razorpayradiobtn.setVisibility(viewModelRazorpayVisibilityGet);
 }
 // mboundView4 gets its click listener in the 0x6000 block but its visibility from
 // discountVisibility under bit 0x8.
 if ((dirtyFlags & 0x6008L) != 0) {

 this.mboundView4.setVisibility(viewModelCouponNoopVisibilityGet);
 }
 // These three texts come from addMoreText, deliveryTimeText and contactText, each refreshed only
 // by its own bit or by 0x6000.
 if ((dirtyFlags & 0x6002L) != 0) {

 android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPrimaryTextGet);
 }
 if ((dirtyFlags & 0x6800L) != 0) {

 android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelSecondaryTextGet);
 }
 if ((dirtyFlags & 0x7000L) != 0) {

 android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelTertiaryTextGet);
 }
 }
 // Listener Stub Implementations
 public static class BackListener implements android.view.View.OnClickListener{
 /**
  * Each adapter holds one model and forwards its single callback to it. onClick dereferences value
  * without a check, which holds for any adapter installed through setValue.
  */
 private com.briveno.android.viewmodel.OrderCheckoutController value;
 /**
  * Returning null for a null model lets executeBindings clear the view's listener in the same
  * expression that retargets the adapter.
  */
 public BackListener setValue(com.briveno.android.viewmodel.OrderCheckoutController value) {
 this.value = value;
 return value == null ? null : this;
 }
 @Override
 public void onClick(android.view.View arg0) {
 // Installed on backButton; passes the clicked view straight to onback.
 this.value.onback(arg0);
 }
 }
 /**
  * Installed on helpButton; passes the clicked view to the model's onclickHelp and returns null
  * from setValue when given a null model.
  */
 public static class HelpListener implements android.view.View.OnClickListener{
 private com.briveno.android.viewmodel.OrderCheckoutController value;
 public HelpListener setValue(com.briveno.android.viewmodel.OrderCheckoutController value) {
 this.value = value;
 return value == null ? null : this;
 }
 @Override
 public void onClick(android.view.View arg0) {
 this.value.onclickHelp(arg0);
 }
 }
 /**
  * Installed on primaryActionView; passes the clicked view to onAddAddress, with the same null
  * handling in setValue.
  */
 public static class ActionListener implements android.view.View.OnClickListener{
 private com.briveno.android.viewmodel.OrderCheckoutController value;
 public ActionListener setValue(com.briveno.android.viewmodel.OrderCheckoutController value) {
 this.value = value;
 return value == null ? null : this;
 }
 @Override
 public void onClick(android.view.View arg0) {
 this.value.onAddAddress(arg0);
 }
 }
 /**
  * Installed as the on-text-changed callback of txtBtnAddress; passes the text and the start,
  * before and count values unchanged to onNotesChanged.
  */
 public static class SearchTextWatcher implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
 private com.briveno.android.viewmodel.OrderCheckoutController value;
 public SearchTextWatcher setValue(com.briveno.android.viewmodel.OrderCheckoutController value) {
 this.value = value;
 return value == null ? null : this;
 }
 @Override
 public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
 this.value.onNotesChanged(arg0, arg1, arg2, arg3);
 }
 }
 /**
  * Installed on mboundView3, the coupon text; each click goes to onCouponClick.
  */
 public static class CallListener implements android.view.View.OnClickListener{
 private com.briveno.android.viewmodel.OrderCheckoutController value;
 public CallListener setValue(com.briveno.android.viewmodel.OrderCheckoutController value) {
 this.value = value;
 return value == null ? null : this;
 }
 @Override
 public void onClick(android.view.View arg0) {
 this.value.onCouponClick(arg0);
 }
 }
 /**
  * Installed on statusTextView; each click goes to onPlaceOrderClick, while the view's visibility
  * follows ownerVisibility.
  */
 public static class PinListener implements android.view.View.OnClickListener{
 private com.briveno.android.viewmodel.OrderCheckoutController value;
 public PinListener setValue(com.briveno.android.viewmodel.OrderCheckoutController value) {
 this.value = value;
 return value == null ? null : this;
 }
 @Override
 public void onClick(android.view.View arg0) {
 this.value.onPlaceOrderClick(arg0);
 }
 }
 /**
  * Installed on mboundView4, the image shown by discountVisibility; each click goes to
  * onCouponNoop.
  */
 public static class CloseListener implements android.view.View.OnClickListener{
 private com.briveno.android.viewmodel.OrderCheckoutController value;
 public CloseListener setValue(com.briveno.android.viewmodel.OrderCheckoutController value) {
 this.value = value;
 return value == null ? null : this;
 }
 @Override
 public void onClick(android.view.View arg0) {
 this.value.onCouponNoop(arg0);
 }
 }
 /**
  * Builds a binding for an already inflated root after checking that the root's tag names this
  * layout. A root from another layout, or one with no tag, throws RuntimeException with the tag in
  * the message.
  */
 public static ActivityMenuOrderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
 if (!"layout/activity_menu_order_0".equals(view.getTag())) {
 throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
 }
 return new ActivityMenuOrderBinding(bindingComponent, view);
 }

}
