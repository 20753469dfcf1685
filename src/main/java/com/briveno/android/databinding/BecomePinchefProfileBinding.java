/*
 * Binds a chef-profile form layout to a BecomePinChefViewModel. It finds the views once, then
 * keeps them in step with the view model's observable fields through a 34-bit dirty mask. Bits
 * 0–31 each stand for one observable, bit 32 for a new view model and bit 33 for a full refresh.
 * Change callbacks set bits and request a rebind, and executeBindings clears the mask, re-reads
 * only the marked values and pushes them into views. Text edits flow back through small
 * OnTextChanged adapters, and clicks arrive as numbered callbacks routed to view-model handlers,
 * so a view model must be set before either does anything.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.briveno.android.R;
import com.briveno.android.model.Regulatory;
import com.briveno.android.viewmodel.BecomePinChefViewModel;
import com.briveno.android.viewmodel.ImageBinder;

import java.util.Map;

/**
 * Implements OnClickListener.Listener so that each generated OnClickListener made in the
 * constructor reports back to _internalCallbackOnClick with its own source number.
 */
public class BecomePinchefProfileBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts exist in this layout, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots 57–115 of the bindings array for views that carry no binding tag; the
     * static block fills it once when the class loads.
     */
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    /**
     * Current view model. It stays null until setViewModel runs, and every value read and click
     * handler below checks for that null.
     */
    private BecomePinChefViewModel mViewModel;
    /**
     * Text-change adapters are created lazily in executeBindings on the first pass that has a
     * non-null view model, then reused; each later pass points them at the current model through
     * setValue.
     */
    private AddressLine2TextChanged addressLine2TextChanged;
    private PostCodeTextChanged postCodeTextChanged;
    private AboutMeTextChanged aboutMeTextChanged;
    private StateTextChanged stateTextChanged;
    private AddressLine1TextChanged addressLine1TextChanged;
    private DeliveryInstructionTextChanged deliveryInstructionTextChanged;
    private ChefNameTextChanged chefNameTextChanged;
    private CertExpiryTextChanged certExpiryTextChanged;
    private CountryTextChanged countryTextChanged;
    private CertIdTextChanged certIdTextChanged;
    private CityTextChanged cityTextChanged;
    private ContactNumberTextChanged contactNumberTextChanged;
    /**
     * Pending-work mask: bits 0x1 to 0x80000000 are the 32 observables in onFieldChange order,
     * 0x100000000 marks a new view model and 0x200000000 a full refresh. It starts as -1L, but the
     * constructor's invalidateAll overwrites it with 0x200000000 before the first pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public view fields are exposed to callers; the ones given setTag(null) in the constructor
     * are the views that receive bound values or listeners, the rest are only looked up by id.
     */
    public final TextInputLayout aboutInputLayout;
    public final TextView addreslocationText;
    public final TextView addressactionrequired;
    public final LinearLayout addressactionrequiredview;
    public final RadioButton ageRadioButton;
    public final ImageView backButton;
    public final ImageView blockStatusImage;
    public final Button primaryButton;
    public final Button deliveryProfileButton;
    public final Button tertiaryButton;
    public final Button quaternaryButton;
    public final CountryCodePicker country_code_picker;
    public final TextView deliveryactionrequired;
    public final LinearLayout deliveryactionrequiredview;
    public final LinearLayout deliveryTypeView;
    public final CheckBox docReadCheckBox;
    public final TextView docreadactionrequired;
    public final LinearLayout docreadactionrequiredview;
    public final LinearLayout documentView;
    public final AppCompatEditText etAbout;
    public final AppCompatEditText etAccName;
    public final AppCompatEditText etAccNumber;
    public final AppCompatEditText etBankName;
    public final AppCompatEditText etContactNumber;
    public final EditText etDeliveryInstruction;
    public final EditText etDescription;
    public final AppCompatEditText etFirstName;
    public final AppCompatEditText etLastName;
    public final AppCompatEditText etPincode;
    public final AppCompatEditText etProvince;
    public final AppCompatEditText etSetCountry;
    public final AppCompatEditText etSetStreet;
    public final AppCompatEditText etStreet;
    public final AppCompatEditText etTown;
    public final TextView foodregactionrequired;
    public final LinearLayout foodregactionrequiredview;
    public final ImageView imageButton5;
    public final ImageButton imgButtonLocate;
    public final ImageButton imgEditAddress;
    public final ImageButton imgEditDelivery;
    public final ImageButton imgEditPayment;
    public final ImageView imgKitchen1;
    public final ImageView imgKitchen2;
    public final ImageView imgPinsChefCamera;
    public final CircularImageView imgProfile;
    public final ImageView ingredientsupdown;
    public final LinearLayout innerViewFssai;
    public final LinearLayout linearLayout3;
    /**
     * Private mboundView fields are views that receive bound values or listeners but have no
     * public name; the number is their slot in the bindings array.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView17;
    private final AppCompatEditText mboundView20;
    private final LinearLayout mboundView29;
    private final LinearLayout mboundView32;
    private final TextView mboundView33;
    private final LinearLayout mboundView38;
    private final TextView mboundView39;
    private final LinearLayout mboundView4;
    private final TextView mboundView41;
    private final LinearLayout mboundView44;
    private final TextView mboundView45;
    private final TextView mboundView47;
    private final LinearLayout mboundView52;
    private final TextView mboundView53;
    private final LinearLayout mboundView54;
    private final TextView mboundView55;
    private final TextView mboundView8;
    private final TextView mboundView9;
    public final TextInputLayout nameInputLayout;
    public final RadioButton nomineeRadioButton;
    public final TextView personaldocactionrequired;
    public final LinearLayout personaldocactionrequiredview;
    public final LinearLayout pinchefProfileView;
    public final ImageView addressBlockStatusImage;
    public final LinearLayout addressExpandView;
    public final ImageView addressUpDownImage;
    public final RelativeLayout pinchefaddressview;
    public final LinearLayout billingAddressView;
    public final ImageView deliveryBlockStatusImage;
    public final RelativeLayout pinchefdeliveryheaderview;
    public final ImageView deliveryUpDownImage;
    public final LinearLayout deliveryView2;
    public final ImageView docBlockStatusImage;
    public final ImageView docUpDownImage;
    public final LinearLayout pinchefDocView;
    public final ImageView foodRegBlockStatusImage;
    public final ImageView foodRegUpDownImage;
    public final LinearLayout foodRegView2;
    public final RelativeLayout pinchefheaderview;
    public final ImageView pinchefpaymentblockstatus;
    public final ImageView pinchefpaymentupdown;
    public final LinearLayout paymentView2;
    public final ImageView personalDocBlockStatusImage;
    public final ImageView personalDocUpDownImage;
    public final LinearLayout personalDocView2;
    public final TextView profileactionrequired;
    public final LinearLayout profileactionrequiredview;
    public final ImageView proofOne;
    public final ImageButton proofOneButton;
    public final ImageButton proofTwoButton;
    public final ImageView proofTwo;
    public final ImageButton radioButton1;
    public final ImageButton radioButton2;
    public final ImageView riderOne;
    public final ScrollView scrollView5;
    public final TextView textView50;
    public final TextView textView69;
    public final Toolbar toolbar;
    public final TextView textView49;
    public final TextView txtaddress;
    public final TextView txtcitycontry;
    public final TextView textView5;
    public final TextView txtlatitude;
    public final TextView txtlongitude;
    public final TextView textView18;
    public final TextView textView30;
    public final LinearLayout viewFssai;
    /**
     * Click forwarders, each holding this binding and a source id from 1 to 22 that
     * _internalCallbackOnClick switches on. They are attached to views only in a full-refresh
     * pass.
     */
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback3;

    static {
        // Slots start at 57 because slots 0–56 go to views found through binding tags; the last
        // entry takes slot 115, which is why mapBindings is asked for 116 slots.
        viewIndexMap.put(R.id.toolbar, 57);
        viewIndexMap.put(R.id.textView69, 58);
        viewIndexMap.put(R.id.scrollView5, 59);
        viewIndexMap.put(R.id.pinchefheaderview, 60);
        viewIndexMap.put(R.id.ingredientsupdown, 61);
        viewIndexMap.put(R.id.blockstatus, 62);
        viewIndexMap.put(R.id.pinchefProfileview, 63);
        viewIndexMap.put(R.id.profileactionrequired, 64);
        viewIndexMap.put(R.id.pinchefprofileactionrequired, 65);
        viewIndexMap.put(R.id.name_view, 66);
        viewIndexMap.put(R.id.about_view, 67);
        viewIndexMap.put(R.id.pinchefaddressview, 68);
        viewIndexMap.put(R.id.pinchefaddressupdown, 69);
        viewIndexMap.put(R.id.pinchefaddressblockstatus, 70);
        viewIndexMap.put(R.id.pinchefaddressexpandview, 71);
        viewIndexMap.put(R.id.addressactionrequiredview, 72);
        viewIndexMap.put(R.id.addressactionrequired, 73);
        viewIndexMap.put(R.id.imageButton5, 74);
        viewIndexMap.put(R.id.addreslocationText, 75);
        viewIndexMap.put(R.id.pinchefbillingaddreesview, 76);
        viewIndexMap.put(R.id.country_code_picker, 77);
        viewIndexMap.put(R.id.txtcitycontry, 78);
        viewIndexMap.put(R.id.linearLayout3, 79);
        viewIndexMap.put(R.id.txtlatitude, 80);
        viewIndexMap.put(R.id.txtlongitude, 81);
        viewIndexMap.put(R.id.txtaddress, 82);
        viewIndexMap.put(R.id.pinchefdeliveryheaderview, 83);
        viewIndexMap.put(R.id.pinchefdeliveryupdown, 84);
        viewIndexMap.put(R.id.pinchefdeliveryblockstatus, 85);
        viewIndexMap.put(R.id.pinchefdeliveryview, 86);
        viewIndexMap.put(R.id.deliveryactionrequiredview, 87);
        viewIndexMap.put(R.id.deliveryactionrequired, 88);
        viewIndexMap.put(R.id.deliverytypeview, 89);
        viewIndexMap.put(R.id.pinchefpersonaldocupdown, 90);
        viewIndexMap.put(R.id.pinchefpersonaldocblockstatus, 91);
        viewIndexMap.put(R.id.pinchefpersonaldocview, 92);
        viewIndexMap.put(R.id.personaldocactionrequiredview, 93);
        viewIndexMap.put(R.id.personaldocactionrequired, 94);
        viewIndexMap.put(R.id.proof_one, 95);
        viewIndexMap.put(R.id.proof_two, 96);
        viewIndexMap.put(R.id.pincheffoodregupdown, 97);
        viewIndexMap.put(R.id.pincheffoodregblockstatus, 98);
        viewIndexMap.put(R.id.pincheffoodregview, 99);
        viewIndexMap.put(R.id.foodregactionrequiredview, 100);
        viewIndexMap.put(R.id.foodregactionrequired, 101);
        viewIndexMap.put(R.id.view_fssai, 102);
        viewIndexMap.put(R.id.inner_view_fssai, 103);
        viewIndexMap.put(R.id.pinchefpaymentupdown, 104);
        viewIndexMap.put(R.id.pinchefpaymentblockstatus, 105);
        viewIndexMap.put(R.id.pinchefpaymentview, 106);
        viewIndexMap.put(R.id.etxt_accname, 107);
        viewIndexMap.put(R.id.etxt_accnum, 108);
        viewIndexMap.put(R.id.etxt_bankcode, 109);
        viewIndexMap.put(R.id.pinchefdocupdown, 110);
        viewIndexMap.put(R.id.pinchefdocblockstatus, 111);
        viewIndexMap.put(R.id.pinchefdocview, 112);
        viewIndexMap.put(R.id.docreadactionrequiredview, 113);
        viewIndexMap.put(R.id.docreadactionrequired, 114);
        viewIndexMap.put(R.id.documentview, 115);
    }

    /**
     * Finds every view in one pass over root, stores each in its field, creates the click
     * forwarders and schedules the first full binding; root must be the inflated layout this class
     * was generated for, which bind checks by tag.
     */
    public BecomePinchefProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 32 is the number of observable registration slots the base class keeps, matching
        // localFieldId 0–31 in onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 32);
        // 116 slots: 57 tagged views in slots 0–56 plus 59 id-mapped views from viewIndexMap in
        // slots 57–115.
        final Object[] bindings = mapBindings(bindingComponent, root, 116, includedLayouts, viewIndexMap);
        // Each cast assumes the layout puts that widget type at that slot; if the layout changes
        // the widget type, this line throws ClassCastException.
        this.aboutInputLayout = (TextInputLayout) bindings[67];
        this.addreslocationText = (TextView) bindings[75];
        this.addressactionrequired = (TextView) bindings[73];
        this.addressactionrequiredview = (LinearLayout) bindings[72];
        this.ageRadioButton = (RadioButton) bindings[42];
        // The view has been found through its binding tag, so the tag is cleared; views taken from
        // viewIndexMap skip this step and keep whatever tag they had.
        this.ageRadioButton.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.blockStatusImage = (ImageView) bindings[62];
        this.primaryButton = (Button) bindings[31];
        this.primaryButton.setTag(null);
        this.deliveryProfileButton = (Button) bindings[51];
        this.deliveryProfileButton.setTag(null);
        this.tertiaryButton = (Button) bindings[16];
        this.tertiaryButton.setTag(null);
        this.quaternaryButton = (Button) bindings[28];
        this.quaternaryButton.setTag(null);
        this.country_code_picker = (CountryCodePicker) bindings[77];
        this.deliveryactionrequired = (TextView) bindings[88];
        this.deliveryactionrequiredview = (LinearLayout) bindings[87];
        this.deliveryTypeView = (LinearLayout) bindings[89];
        this.docReadCheckBox = (CheckBox) bindings[56];
        this.docReadCheckBox.setTag(null);
        this.docreadactionrequired = (TextView) bindings[114];
        this.docreadactionrequiredview = (LinearLayout) bindings[113];
        this.documentView = (LinearLayout) bindings[115];
        this.etAbout = (AppCompatEditText) bindings[7];
        this.etAbout.setTag(null);
        this.etAccName = (AppCompatEditText) bindings[107];
        this.etAccNumber = (AppCompatEditText) bindings[108];
        this.etBankName = (AppCompatEditText) bindings[109];
        this.etContactNumber = (AppCompatEditText) bindings[27];
        this.etContactNumber.setTag(null);
        this.etDeliveryInstruction = (EditText) bindings[48];
        this.etDeliveryInstruction.setTag(null);
        this.etDescription = (EditText) bindings[46];
        this.etDescription.setTag(null);
        this.etFirstName = (AppCompatEditText) bindings[6];
        this.etFirstName.setTag(null);
        this.etLastName = (AppCompatEditText) bindings[19];
        this.etLastName.setTag(null);
        this.etPincode = (AppCompatEditText) bindings[23];
        this.etPincode.setTag(null);
        this.etProvince = (AppCompatEditText) bindings[26];
        this.etProvince.setTag(null);
        this.etSetCountry = (AppCompatEditText) bindings[21];
        this.etSetCountry.setTag(null);
        this.etSetStreet = (AppCompatEditText) bindings[22];
        this.etSetStreet.setTag(null);
        this.etStreet = (AppCompatEditText) bindings[24];
        this.etStreet.setTag(null);
        this.etTown = (AppCompatEditText) bindings[25];
        this.etTown.setTag(null);
        this.foodregactionrequired = (TextView) bindings[101];
        this.foodregactionrequiredview = (LinearLayout) bindings[100];
        this.imageButton5 = (ImageView) bindings[74];
        this.imgButtonLocate = (ImageButton) bindings[11];
        this.imgButtonLocate.setTag(null);
        this.imgEditAddress = (ImageButton) bindings[14];
        this.imgEditAddress.setTag(null);
        this.imgEditDelivery = (ImageButton) bindings[12];
        this.imgEditDelivery.setTag(null);
        this.imgEditPayment = (ImageButton) bindings[15];
        this.imgEditPayment.setTag(null);
        this.imgKitchen1 = (ImageView) bindings[10];
        this.imgKitchen1.setTag(null);
        this.imgKitchen2 = (ImageView) bindings[13];
        this.imgKitchen2.setTag(null);
        this.imgPinsChefCamera = (ImageView) bindings[3];
        this.imgPinsChefCamera.setTag(null);
        this.imgProfile = (CircularImageView) bindings[2];
        this.imgProfile.setTag(null);
        this.ingredientsupdown = (ImageView) bindings[61];
        this.innerViewFssai = (LinearLayout) bindings[103];
        this.linearLayout3 = (LinearLayout) bindings[79];
        // Slot 0 is the layout root, a LinearLayout whose tag bind checked before construction.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView20 = (AppCompatEditText) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView29 = (LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView32 = (LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView38 = (LinearLayout) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView44 = (LinearLayout) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView47 = (TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView52 = (LinearLayout) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (LinearLayout) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (TextView) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.nameInputLayout = (TextInputLayout) bindings[66];
        this.nomineeRadioButton = (RadioButton) bindings[43];
        this.nomineeRadioButton.setTag(null);
        this.personaldocactionrequired = (TextView) bindings[94];
        this.personaldocactionrequiredview = (LinearLayout) bindings[93];
        this.pinchefProfileView = (LinearLayout) bindings[63];
        this.addressBlockStatusImage = (ImageView) bindings[70];
        this.addressExpandView = (LinearLayout) bindings[71];
        this.addressUpDownImage = (ImageView) bindings[69];
        this.pinchefaddressview = (RelativeLayout) bindings[68];
        this.billingAddressView = (LinearLayout) bindings[76];
        this.deliveryBlockStatusImage = (ImageView) bindings[85];
        this.pinchefdeliveryheaderview = (RelativeLayout) bindings[83];
        this.deliveryUpDownImage = (ImageView) bindings[84];
        this.deliveryView2 = (LinearLayout) bindings[86];
        this.docBlockStatusImage = (ImageView) bindings[111];
        this.docUpDownImage = (ImageView) bindings[110];
        this.pinchefDocView = (LinearLayout) bindings[112];
        this.foodRegBlockStatusImage = (ImageView) bindings[98];
        this.foodRegUpDownImage = (ImageView) bindings[97];
        this.foodRegView2 = (LinearLayout) bindings[99];
        this.pinchefheaderview = (RelativeLayout) bindings[60];
        this.pinchefpaymentblockstatus = (ImageView) bindings[105];
        this.pinchefpaymentupdown = (ImageView) bindings[104];
        this.paymentView2 = (LinearLayout) bindings[106];
        this.personalDocBlockStatusImage = (ImageView) bindings[91];
        this.personalDocUpDownImage = (ImageView) bindings[90];
        this.personalDocView2 = (LinearLayout) bindings[92];
        this.profileactionrequired = (TextView) bindings[65];
        this.profileactionrequiredview = (LinearLayout) bindings[64];
        this.proofOne = (ImageView) bindings[95];
        this.proofOneButton = (ImageButton) bindings[34];
        this.proofOneButton.setTag(null);
        this.proofTwoButton = (ImageButton) bindings[35];
        this.proofTwoButton.setTag(null);
        this.proofTwo = (ImageView) bindings[96];
        this.radioButton1 = (ImageButton) bindings[36];
        this.radioButton1.setTag(null);
        this.radioButton2 = (ImageButton) bindings[37];
        this.radioButton2.setTag(null);
        this.riderOne = (ImageView) bindings[40];
        this.riderOne.setTag(null);
        this.scrollView5 = (ScrollView) bindings[59];
        this.textView50 = (TextView) bindings[50];
        this.textView50.setTag(null);
        this.textView69 = (TextView) bindings[58];
        this.toolbar = (Toolbar) bindings[57];
        this.textView49 = (TextView) bindings[49];
        this.textView49.setTag(null);
        this.txtaddress = (TextView) bindings[82];
        this.txtcitycontry = (TextView) bindings[78];
        this.textView5 = (TextView) bindings[5];
        this.textView5.setTag(null);
        this.txtlatitude = (TextView) bindings[80];
        this.txtlongitude = (TextView) bindings[81];
        this.textView18 = (TextView) bindings[18];
        this.textView18.setTag(null);
        this.textView30 = (TextView) bindings[30];
        this.textView30.setTag(null);
        this.viewFssai = (LinearLayout) bindings[102];
        // Marks root as belonging to this binding so the data-binding library can get the binding
        // back from the view.
        setRootTag(root);
        // The second argument is the source id that reaches _internalCallbackOnClick; ids must
        // match its cases, but the order of creation here has no effect.
        mCallback12 = new OnClickListener(this, 12);
        mCallback1 = new OnClickListener(this, 1);
        mCallback13 = new OnClickListener(this, 13);
        mCallback10 = new OnClickListener(this, 10);
        mCallback22 = new OnClickListener(this, 22);
        mCallback11 = new OnClickListener(this, 11);
        mCallback8 = new OnClickListener(this, 8);
        mCallback20 = new OnClickListener(this, 20);
        mCallback21 = new OnClickListener(this, 21);
        mCallback9 = new OnClickListener(this, 9);
        mCallback6 = new OnClickListener(this, 6);
        mCallback18 = new OnClickListener(this, 18);
        mCallback5 = new OnClickListener(this, 5);
        mCallback19 = new OnClickListener(this, 19);
        mCallback7 = new OnClickListener(this, 7);
        mCallback15 = new OnClickListener(this, 15);
        mCallback17 = new OnClickListener(this, 17);
        mCallback16 = new OnClickListener(this, 16);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback14 = new OnClickListener(this, 14);
        mCallback3 = new OnClickListener(this, 3);
        // Requests the first binding pass. The mask holds only 0x200000000 now, which still runs
        // every block because each mask tested in executeBindings includes that bit.
        invalidateAll();
    }

    /**
     * Sets the mask to exactly 0x200000000 instead of OR-ing into it; that is enough because every
     * test in executeBindings uses a mask of the form 0x3xxxxxxxx, and listener attachment tests
     * only this bit, so one bit redoes the whole binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000000L;
        }
        // Schedules executeBindings through the base class; the lock above only guards the mask,
        // and the rebind request runs outside it.
        requestRebind();
    }

    /**
     * True from any change callback, setViewModel or invalidateAll until executeBindings has
     * copied and cleared the mask; the lock keeps the read consistent with writers.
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
     * Variable id 2 is the view model; any other id returns false so the caller knows nothing was
     * set. Passing an object of the wrong type for id 2 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (2 == variableId) {
                setViewModel((BecomePinChefViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Sets bit 0x100000000, which every value block in executeBindings tests, so all 32
     * observables are re-read and re-registered against the new model. Click listeners are left
     * alone because they read mViewModel when a click happens.
     */
    public void setViewModel(BecomePinChefViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000000L;
        }
        // Tells observers of this binding that variable 2 changed, before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable fires. localFieldId is the slot given
     * to updateRegistration, so each cast matches the type registered in that slot; an unknown
     * slot returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCertStatusText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDeliveryInstruction((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCertExpiry((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPersonalDocumentsTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelAddressDetailsTitle((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelFoodBusinessTitle((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelCertValid((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelCertId((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelCountry((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelAddressHint((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelAddressLine2((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelCertMissing((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelDeliveryOptionsTitle((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeViewModelFoodBusinessVisibility((ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelChefProfileVisibility((ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelChefProfileTitle((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeViewModelAddressDetailsVisibility((ObservableInt) object, fieldId);
            case 17 :
                return onChangeViewModelDocumentsTitle((ObservableField<String>) object, fieldId);
            case 18 :
                return onChangeViewModelPostCode((ObservableField<String>) object, fieldId);
            case 19 :
                return onChangeViewModelCertStatusVisibility((ObservableInt) object, fieldId);
            case 20 :
                return onChangeViewModelCity((ObservableField<String>) object, fieldId);
            case 21 :
                return onChangeViewModelAddressLine1((ObservableField<String>) object, fieldId);
            case 22 :
                return onChangeViewModelPaymentDetailsTitle((ObservableField<String>) object, fieldId);
            case 23 :
                return onChangeViewModelContactNumber((ObservableField<String>) object, fieldId);
            case 24 :
                return onChangeViewModelState((ObservableField<String>) object, fieldId);
            case 25 :
                return onChangeViewModelDocumentsVisibility((ObservableInt) object, fieldId);
            case 26 :
                return onChangeViewModelAboutMe((ObservableField<String>) object, fieldId);
            case 27 :
                return onChangeViewModelDeliveryOptionsVisibility((ObservableInt) object, fieldId);
            case 28 :
                return onChangeViewModelPersonalDocumentsVisibility((ObservableInt) object, fieldId);
            case 29 :
                return onChangeViewModelPaymentDetailsVisibility((ObservableInt) object, fieldId);
            case 30 :
                return onChangeViewModelChefName((ObservableField<String>) object, fieldId);
            case 31 :
                return onChangeViewModelDocumentsRead((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0. fieldId 0 is the whole-object change an ObservableField reports when set is called;
     * other ids return false. Bit 0x1 later re-reads certStatusText and resets textView49's text.
     */
    private boolean onChangeViewModelCertStatusText(ObservableField<String> ViewModelCertStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: re-reads deliveryInstruction, which executeBindings writes into
     * etContactNumber's text.
     */
    private boolean onChangeViewModelDeliveryInstruction(ObservableField<String> ViewModelDeliveryInstruction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: re-reads certExpiry, written into etDeliveryInstruction. Returning true
     * tells the base class to schedule a rebind.
     */
    private boolean onChangeViewModelCertExpiry(ObservableField<String> ViewModelCertExpiry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: re-reads personalDocumentsTitle for mboundView33.
     */
    private boolean onChangeViewModelPersonalDocumentsTitle(ObservableField<String> ViewModelPersonalDocumentsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: re-reads addressDetailsTitle for textView18.
     */
    private boolean onChangeViewModelAddressDetailsTitle(ObservableField<String> ViewModelAddressDetailsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: re-reads foodBusinessTitle for mboundView39.
     */
    private boolean onChangeViewModelFoodBusinessTitle(ObservableField<String> ViewModelFoodBusinessTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: an ObservableBoolean also reports fieldId 0 from set, so a certValid
     * change re-checks ageRadioButton.
     */
    private boolean onChangeViewModelCertValid(ObservableBoolean ViewModelCertValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: re-reads certId, written into etDescription.
     */
    private boolean onChangeViewModelCertId(ObservableField<String> ViewModelCertId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: re-reads country, written into etProvince.
     */
    private boolean onChangeViewModelCountry(ObservableField<String> ViewModelCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: re-reads addressHint, which sets the hint, not the text, of
     * etContactNumber.
     */
    private boolean onChangeViewModelAddressHint(ObservableField<String> ViewModelAddressHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: re-reads addressLine2, written into etSetStreet.
     */
    private boolean onChangeViewModelAddressLine2(ObservableField<String> ViewModelAddressLine2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: re-reads certMissing, which sets the checked state of
     * nomineeRadioButton.
     */
    private boolean onChangeViewModelCertMissing(ObservableBoolean ViewModelCertMissing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000: re-reads deliveryOptionsTitle for textView30.
     */
    private boolean onChangeViewModelDeliveryOptionsTitle(ObservableField<String> ViewModelDeliveryOptionsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000: an ObservableInt visibility; the value is passed straight to
     * mboundView38.setVisibility.
     */
    private boolean onChangeViewModelFoodBusinessVisibility(ObservableInt ViewModelFoodBusinessVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000: visibility for mboundView4.
     */
    private boolean onChangeViewModelChefProfileVisibility(ObservableInt ViewModelChefProfileVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000: re-reads chefProfileTitle for textView5.
     */
    private boolean onChangeViewModelChefProfileTitle(ObservableField<String> ViewModelChefProfileTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000: visibility for mboundView17.
     */
    private boolean onChangeViewModelAddressDetailsVisibility(ObservableInt ViewModelAddressDetailsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, bit 0x20000: re-reads documentsTitle for mboundView55.
     */
    private boolean onChangeViewModelDocumentsTitle(ObservableField<String> ViewModelDocumentsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, bit 0x40000: re-reads postCode, written into etTown.
     */
    private boolean onChangeViewModelPostCode(ObservableField<String> ViewModelPostCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, bit 0x80000: visibility for mboundView44.
     */
    private boolean onChangeViewModelCertStatusVisibility(ObservableInt ViewModelCertStatusVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, bit 0x100000: re-reads city, written into etPincode.
     */
    private boolean onChangeViewModelCity(ObservableField<String> ViewModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, bit 0x200000: re-reads addressLine1, written into etSetCountry.
     */
    private boolean onChangeViewModelAddressLine1(ObservableField<String> ViewModelAddressLine1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22, bit 0x400000: re-reads paymentDetailsTitle for mboundView53.
     */
    private boolean onChangeViewModelPaymentDetailsTitle(ObservableField<String> ViewModelPaymentDetailsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23, bit 0x800000: re-reads contactNumber, written into mboundView20.
     */
    private boolean onChangeViewModelContactNumber(ObservableField<String> ViewModelContactNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24, bit 0x1000000: re-reads state, written into etStreet.
     */
    private boolean onChangeViewModelState(ObservableField<String> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25, bit 0x2000000: visibility for mboundView54.
     */
    private boolean onChangeViewModelDocumentsVisibility(ObservableInt ViewModelDocumentsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26, bit 0x4000000: re-reads aboutMe, written into etAbout.
     */
    private boolean onChangeViewModelAboutMe(ObservableField<String> ViewModelAboutMe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27, bit 0x8000000: visibility for mboundView29.
     */
    private boolean onChangeViewModelDeliveryOptionsVisibility(ObservableInt ViewModelDeliveryOptionsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28, bit 0x10000000: visibility for mboundView32.
     */
    private boolean onChangeViewModelPersonalDocumentsVisibility(ObservableInt ViewModelPersonalDocumentsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29, bit 0x20000000: visibility for mboundView52.
     */
    private boolean onChangeViewModelPaymentDetailsVisibility(ObservableInt ViewModelPaymentDetailsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 30, bit 0x40000000: re-reads chefName, which executeBindings writes into both
     * etFirstName and etLastName.
     */
    private boolean onChangeViewModelChefName(ObservableField<String> ViewModelChefName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 31, bit 0x80000000, the highest observable bit: re-reads documentsRead, which sets
     * docReadCheckBox's checked state.
     */
    private boolean onChangeViewModelDocumentsRead(ObservableBoolean ViewModelDocumentsRead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when the base class carries out a scheduled rebind: it snapshots the mask, gathers the
     * needed values into locals, then applies them to views. For example, a certExpiry change sets
     * 0x4, and 0x4 & 0x300000004 is non-zero, so only that observable is re-read and only
     * etDeliveryInstruction's text is set again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a change that lands during this pass sets fresh
        // bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so the whole pass works against one view model even if
        // setViewModel is called meanwhile.
        BecomePinChefViewModel viewModel = mViewModel;
        // Each local starts as null, false or 0; with no view model these defaults reach the
        // views, so texts and hints are cleared, boxes unchecked and visibilities set to 0, which
        // is View.VISIBLE.
        AddressLine2TextChanged addressLine2Listener = null;
        PostCodeTextChanged postCodeListener = null;
        AboutMeTextChanged aboutMeListener = null;
        StateTextChanged stateListener = null;
        AddressLine1TextChanged addressLine1Listener = null;
        DeliveryInstructionTextChanged deliveryInstructionListener = null;
        ChefNameTextChanged chefNameListener = null;
        CertExpiryTextChanged certExpiryListener = null;
        CountryTextChanged countryListener = null;
        CertIdTextChanged certIdListener = null;
        CityTextChanged cityListener = null;
        ContactNumberTextChanged contactNumberListener = null;
        String profileImageUrl = null;
        String logoUrl = null;
        String kitchenOneImage = null;
        String kitchenTwoImage = null;
        String kitchenOneLabel = null;
        String kitchenTwoLabel = null;
        String aboutCookingHint = null;
        String longName = null;
        String registrationLabel = null;
        String expiryLabel = null;
        String certStatusText = null;
        String deliveryInstruction = null;
        String certExpiry = null;
        String personalDocumentsTitle = null;
        String addressDetailsTitle = null;
        String foodBusinessTitle = null;
        boolean certValid = false;
        String certId = null;
        String country = null;
        String addressHint = null;
        String addressLine2 = null;
        boolean certMissing = false;
        String deliveryOptionsTitle = null;
        int foodBusinessVisibility = 0;
        int chefProfileVisibility = 0;
        String chefProfileTitle = null;
        int addressDetailsVisibility = 0;
        String documentsTitle = null;
        String postCode = null;
        int certStatusVisibility = 0;
        String city = null;
        String addressLine1 = null;
        String paymentDetailsTitle = null;
        String contactNumber = null;
        String state = null;
        int documentsVisibility = 0;
        String aboutMe = null;
        int deliveryOptionsVisibility = 0;
        int personalDocumentsVisibility = 0;
        int paymentDetailsVisibility = 0;
        String chefName = null;
        boolean documentsRead = false;

        // 0x3ffffffff covers all 34 defined bits, so the gathering step is skipped when nothing is
        // marked.
        if ((dirtyFlags & 0x3ffffffffL) != 0L) {
            // 0x300000001 is the certStatusText bit plus the view-model and refresh bits; every
            // block below follows this shape with its own observable bit.
            if ((dirtyFlags & 0x300000001L) != 0L) {
                ObservableField<String> certStatusTextField = null;
                if (viewModel != null) {
                    certStatusTextField = viewModel.certStatusText;
                }
                // Re-registers slot 0 on whatever observable is current, so a field from a
                // replaced view model stops triggering this binding; a null field detaches the
                // slot.
                updateRegistration(0, certStatusTextField);
                // get() can return null, which then clears textView49.
                if (certStatusTextField != null) {
                    certStatusText = certStatusTextField.get();
                }
            }
            // Same pattern for deliveryInstruction in slot 1; the value ends up as
            // etContactNumber's text.
            if ((dirtyFlags & 0x300000002L) != 0L) {
                ObservableField<String> deliveryInstructionField = null;
                if (viewModel != null) {
                    deliveryInstructionField = viewModel.deliveryInstruction;
                }
                updateRegistration(1, deliveryInstructionField);
                if (deliveryInstructionField != null) {
                    deliveryInstruction = deliveryInstructionField.get();
                }
            }
            // certExpiry in slot 2, feeding etDeliveryInstruction's text.
            if ((dirtyFlags & 0x300000004L) != 0L) {
                ObservableField<String> certExpiryField = null;
                if (viewModel != null) {
                    certExpiryField = viewModel.certExpiry;
                }
                updateRegistration(2, certExpiryField);
                if (certExpiryField != null) {
                    certExpiry = certExpiryField.get();
                }
            }
            // personalDocumentsTitle in slot 3, feeding mboundView33.
            if ((dirtyFlags & 0x300000008L) != 0L) {
                ObservableField<String> personalDocumentsTitleField = null;
                if (viewModel != null) {
                    personalDocumentsTitleField = viewModel.personalDocumentsTitle;
                }
                updateRegistration(3, personalDocumentsTitleField);
                if (personalDocumentsTitleField != null) {
                    personalDocumentsTitle = personalDocumentsTitleField.get();
                }
            }
            // Runs only for a new view model or a full refresh. The values read here come from
            // plain getters and fields, not observables, so later changes to them show only after
            // setViewModel or invalidateAll.
            if ((dirtyFlags & 0x300000000L) != 0L) {
                // Both stay null when the view model is null, so the labels and regulatory texts
                // below are cleared.
                Map<String, String> labels = null;
                Regulatory regulatory = null;
                if (viewModel != null) {
                    // Created once and reused on later passes; this branch has a non-null view
                    // model, so setValue returns the adapter itself.
                    if (addressLine2TextChanged == null) {
                        addressLine2TextChanged = new AddressLine2TextChanged();
                    }
                    addressLine2Listener = addressLine2TextChanged.setValue(viewModel);
                    // Image URLs are read here and loaded in the apply step; a later change to
                    // them is not picked up until this block runs again.
                    profileImageUrl = viewModel.getAvatarUrl();
                    if (postCodeTextChanged == null) {
                        postCodeTextChanged = new PostCodeTextChanged();
                    }
                    postCodeListener = postCodeTextChanged.setValue(viewModel);
                    labels = viewModel.labels;
                    regulatory = viewModel.regulatory;
                    if (aboutMeTextChanged == null) {
                        aboutMeTextChanged = new AboutMeTextChanged();
                    }
                    aboutMeListener = aboutMeTextChanged.setValue(viewModel);
                    if (stateTextChanged == null) {
                        stateTextChanged = new StateTextChanged();
                    }
                    stateListener = stateTextChanged.setValue(viewModel);
                    if (addressLine1TextChanged == null) {
                        addressLine1TextChanged = new AddressLine1TextChanged();
                    }
                    addressLine1Listener = addressLine1TextChanged.setValue(viewModel);
                    logoUrl = viewModel.getLogoUrl();
                    if (deliveryInstructionTextChanged == null) {
                        deliveryInstructionTextChanged = new DeliveryInstructionTextChanged();
                    }
                    deliveryInstructionListener = deliveryInstructionTextChanged.setValue(viewModel);
                    kitchenOneImage = viewModel.getKitchenImage1();
                    if (chefNameTextChanged == null) {
                        chefNameTextChanged = new ChefNameTextChanged();
                    }
                    chefNameListener = chefNameTextChanged.setValue(viewModel);
                    if (certExpiryTextChanged == null) {
                        certExpiryTextChanged = new CertExpiryTextChanged();
                    }
                    certExpiryListener = certExpiryTextChanged.setValue(viewModel);
                    if (countryTextChanged == null) {
                        countryTextChanged = new CountryTextChanged();
                    }
                    countryListener = countryTextChanged.setValue(viewModel);
                    if (certIdTextChanged == null) {
                        certIdTextChanged = new CertIdTextChanged();
                    }
                    certIdListener = certIdTextChanged.setValue(viewModel);
                    kitchenTwoImage = viewModel.getKitchenImage2();
                    if (cityTextChanged == null) {
                        cityTextChanged = new CityTextChanged();
                    }
                    cityListener = cityTextChanged.setValue(viewModel);
                    if (contactNumberTextChanged == null) {
                        contactNumberTextChanged = new ContactNumberTextChanged();
                    }
                    contactNumberListener = contactNumberTextChanged.setValue(viewModel);
                }
                // Map.get returns null for a missing key, which leaves the matching hint or label
                // text empty.
                if (labels != null) {
                    kitchenOneLabel = labels.get("Kitchen1");
                    aboutCookingHint = labels.get("AboutCooking");
                    kitchenTwoLabel = labels.get("Kitchen2");
                }
                // The three regulatory strings go to mboundView41, mboundView45 and mboundView47.
                if (regulatory != null) {
                    longName = regulatory.getLongName();
                    expiryLabel = regulatory.getExpiryLabel();
                    registrationLabel = regulatory.getRegistrationLabel();
                }
            }
            // addressDetailsTitle in slot 4, feeding textView18.
            if ((dirtyFlags & 0x300000010L) != 0L) {
                ObservableField<String> addressDetailsTitleField = null;
                if (viewModel != null) {
                    addressDetailsTitleField = viewModel.addressDetailsTitle;
                }
                updateRegistration(4, addressDetailsTitleField);
                if (addressDetailsTitleField != null) {
                    addressDetailsTitle = addressDetailsTitleField.get();
                }
            }
            // foodBusinessTitle in slot 5, feeding mboundView39.
            if ((dirtyFlags & 0x300000020L) != 0L) {
                ObservableField<String> foodBusinessTitleField = null;
                if (viewModel != null) {
                    foodBusinessTitleField = viewModel.foodBusinessTitle;
                }
                updateRegistration(5, foodBusinessTitleField);
                if (foodBusinessTitleField != null) {
                    foodBusinessTitle = foodBusinessTitleField.get();
                }
            }
            // certValid in slot 6; false stays the default when the model or field is null.
            if ((dirtyFlags & 0x300000040L) != 0L) {
                ObservableBoolean certValidField = null;
                if (viewModel != null) {
                    certValidField = viewModel.certValid;
                }
                updateRegistration(6, certValidField);
                if (certValidField != null) {
                    certValid = certValidField.get();
                }
            }
            // certId in slot 7, feeding etDescription.
            if ((dirtyFlags & 0x300000080L) != 0L) {
                ObservableField<String> certIdField = null;
                if (viewModel != null) {
                    certIdField = viewModel.certId;
                }
                updateRegistration(7, certIdField);
                if (certIdField != null) {
                    certId = certIdField.get();
                }
            }
            // country in slot 8, feeding etProvince.
            if ((dirtyFlags & 0x300000100L) != 0L) {
                ObservableField<String> countryField = null;
                if (viewModel != null) {
                    countryField = viewModel.country;
                }
                updateRegistration(8, countryField);
                if (countryField != null) {
                    country = countryField.get();
                }
            }
            // addressHint in slot 9, used as etContactNumber's hint.
            if ((dirtyFlags & 0x300000200L) != 0L) {
                ObservableField<String> addressHintField = null;
                if (viewModel != null) {
                    addressHintField = viewModel.addressHint;
                }
                updateRegistration(9, addressHintField);
                if (addressHintField != null) {
                    addressHint = addressHintField.get();
                }
            }
            // addressLine2 in slot 10, feeding etSetStreet.
            if ((dirtyFlags & 0x300000400L) != 0L) {
                ObservableField<String> addressLine2Field = null;
                if (viewModel != null) {
                    addressLine2Field = viewModel.addressLine2;
                }
                updateRegistration(10, addressLine2Field);
                if (addressLine2Field != null) {
                    addressLine2 = addressLine2Field.get();
                }
            }
            // certMissing in slot 11, driving nomineeRadioButton.
            if ((dirtyFlags & 0x300000800L) != 0L) {
                ObservableBoolean certMissingField = null;
                if (viewModel != null) {
                    certMissingField = viewModel.certMissing;
                }
                updateRegistration(11, certMissingField);
                if (certMissingField != null) {
                    certMissing = certMissingField.get();
                }
            }
            // deliveryOptionsTitle in slot 12, feeding textView30.
            if ((dirtyFlags & 0x300001000L) != 0L) {
                ObservableField<String> deliveryOptionsTitleField = null;
                if (viewModel != null) {
                    deliveryOptionsTitleField = viewModel.deliveryOptionsTitle;
                }
                updateRegistration(12, deliveryOptionsTitleField);
                if (deliveryOptionsTitleField != null) {
                    deliveryOptionsTitle = deliveryOptionsTitleField.get();
                }
            }
            // foodBusinessVisibility in slot 13; a null field leaves 0, which shows mboundView38.
            if ((dirtyFlags & 0x300002000L) != 0L) {
                ObservableInt foodBusinessVisibilityField = null;
                if (viewModel != null) {
                    foodBusinessVisibilityField = viewModel.foodBusinessVisibility;
                }
                updateRegistration(13, foodBusinessVisibilityField);
                if (foodBusinessVisibilityField != null) {
                    foodBusinessVisibility = foodBusinessVisibilityField.get();
                }
            }
            // chefProfileVisibility in slot 14, for mboundView4.
            if ((dirtyFlags & 0x300004000L) != 0L) {
                ObservableInt chefProfileVisibilityField = null;
                if (viewModel != null) {
                    chefProfileVisibilityField = viewModel.chefProfileVisibility;
                }
                updateRegistration(14, chefProfileVisibilityField);
                if (chefProfileVisibilityField != null) {
                    chefProfileVisibility = chefProfileVisibilityField.get();
                }
            }
            // chefProfileTitle in slot 15, feeding textView5.
            if ((dirtyFlags & 0x300008000L) != 0L) {
                ObservableField<String> chefProfileTitleField = null;
                if (viewModel != null) {
                    chefProfileTitleField = viewModel.chefProfileTitle;
                }
                updateRegistration(15, chefProfileTitleField);
                if (chefProfileTitleField != null) {
                    chefProfileTitle = chefProfileTitleField.get();
                }
            }
            // addressDetailsVisibility in slot 16, for mboundView17.
            if ((dirtyFlags & 0x300010000L) != 0L) {
                ObservableInt addressDetailsVisibilityField = null;
                if (viewModel != null) {
                    addressDetailsVisibilityField = viewModel.addressDetailsVisibility;
                }
                updateRegistration(16, addressDetailsVisibilityField);
                if (addressDetailsVisibilityField != null) {
                    addressDetailsVisibility = addressDetailsVisibilityField.get();
                }
            }
            // documentsTitle in slot 17, feeding mboundView55.
            if ((dirtyFlags & 0x300020000L) != 0L) {
                ObservableField<String> documentsTitleField = null;
                if (viewModel != null) {
                    documentsTitleField = viewModel.documentsTitle;
                }
                updateRegistration(17, documentsTitleField);
                if (documentsTitleField != null) {
                    documentsTitle = documentsTitleField.get();
                }
            }
            // postCode in slot 18, feeding etTown.
            if ((dirtyFlags & 0x300040000L) != 0L) {
                ObservableField<String> postCodeField = null;
                if (viewModel != null) {
                    postCodeField = viewModel.postCode;
                }
                updateRegistration(18, postCodeField);
                if (postCodeField != null) {
                    postCode = postCodeField.get();
                }
            }
            // certStatusVisibility in slot 19, for mboundView44.
            if ((dirtyFlags & 0x300080000L) != 0L) {
                ObservableInt certStatusVisibilityField = null;
                if (viewModel != null) {
                    certStatusVisibilityField = viewModel.certStatusVisibility;
                }
                updateRegistration(19, certStatusVisibilityField);
                if (certStatusVisibilityField != null) {
                    certStatusVisibility = certStatusVisibilityField.get();
                }
            }
            // city in slot 20, feeding etPincode.
            if ((dirtyFlags & 0x300100000L) != 0L) {
                ObservableField<String> cityField = null;
                if (viewModel != null) {
                    cityField = viewModel.city;
                }
                updateRegistration(20, cityField);
                if (cityField != null) {
                    city = cityField.get();
                }
            }
            // addressLine1 in slot 21, feeding etSetCountry.
            if ((dirtyFlags & 0x300200000L) != 0L) {
                ObservableField<String> addressLine1Field = null;
                if (viewModel != null) {
                    addressLine1Field = viewModel.addressLine1;
                }
                updateRegistration(21, addressLine1Field);
                if (addressLine1Field != null) {
                    addressLine1 = addressLine1Field.get();
                }
            }
            // paymentDetailsTitle in slot 22, feeding mboundView53.
            if ((dirtyFlags & 0x300400000L) != 0L) {
                ObservableField<String> paymentDetailsTitleField = null;
                if (viewModel != null) {
                    paymentDetailsTitleField = viewModel.paymentDetailsTitle;
                }
                updateRegistration(22, paymentDetailsTitleField);
                if (paymentDetailsTitleField != null) {
                    paymentDetailsTitle = paymentDetailsTitleField.get();
                }
            }
            // contactNumber in slot 23, feeding mboundView20.
            if ((dirtyFlags & 0x300800000L) != 0L) {
                ObservableField<String> contactNumberField = null;
                if (viewModel != null) {
                    contactNumberField = viewModel.contactNumber;
                }
                updateRegistration(23, contactNumberField);
                if (contactNumberField != null) {
                    contactNumber = contactNumberField.get();
                }
            }
            // state in slot 24, feeding etStreet.
            if ((dirtyFlags & 0x301000000L) != 0L) {
                ObservableField<String> stateField = null;
                if (viewModel != null) {
                    stateField = viewModel.state;
                }
                updateRegistration(24, stateField);
                if (stateField != null) {
                    state = stateField.get();
                }
            }
            // documentsVisibility in slot 25, for mboundView54.
            if ((dirtyFlags & 0x302000000L) != 0L) {
                ObservableInt documentsVisibilityField = null;
                if (viewModel != null) {
                    documentsVisibilityField = viewModel.documentsVisibility;
                }
                updateRegistration(25, documentsVisibilityField);
                if (documentsVisibilityField != null) {
                    documentsVisibility = documentsVisibilityField.get();
                }
            }
            // aboutMe in slot 26, feeding etAbout.
            if ((dirtyFlags & 0x304000000L) != 0L) {
                ObservableField<String> aboutMeField = null;
                if (viewModel != null) {
                    aboutMeField = viewModel.aboutMe;
                }
                updateRegistration(26, aboutMeField);
                if (aboutMeField != null) {
                    aboutMe = aboutMeField.get();
                }
            }
            // deliveryOptionsVisibility in slot 27, for mboundView29.
            if ((dirtyFlags & 0x308000000L) != 0L) {
                ObservableInt deliveryOptionsVisibilityField = null;
                if (viewModel != null) {
                    deliveryOptionsVisibilityField = viewModel.deliveryOptionsVisibility;
                }
                updateRegistration(27, deliveryOptionsVisibilityField);
                if (deliveryOptionsVisibilityField != null) {
                    deliveryOptionsVisibility = deliveryOptionsVisibilityField.get();
                }
            }
            // personalDocumentsVisibility in slot 28, for mboundView32.
            if ((dirtyFlags & 0x310000000L) != 0L) {
                ObservableInt personalDocumentsVisibilityField = null;
                if (viewModel != null) {
                    personalDocumentsVisibilityField = viewModel.personalDocumentsVisibility;
                }
                updateRegistration(28, personalDocumentsVisibilityField);
                if (personalDocumentsVisibilityField != null) {
                    personalDocumentsVisibility = personalDocumentsVisibilityField.get();
                }
            }
            // paymentDetailsVisibility in slot 29, for mboundView52.
            if ((dirtyFlags & 0x320000000L) != 0L) {
                ObservableInt paymentDetailsVisibilityField = null;
                if (viewModel != null) {
                    paymentDetailsVisibilityField = viewModel.paymentDetailsVisibility;
                }
                updateRegistration(29, paymentDetailsVisibilityField);
                if (paymentDetailsVisibilityField != null) {
                    paymentDetailsVisibility = paymentDetailsVisibilityField.get();
                }
            }
            // chefName in slot 30, feeding both name fields.
            if ((dirtyFlags & 0x340000000L) != 0L) {
                ObservableField<String> chefNameField = null;
                if (viewModel != null) {
                    chefNameField = viewModel.chefName;
                }
                updateRegistration(30, chefNameField);
                if (chefNameField != null) {
                    chefName = chefNameField.get();
                }
            }
            // documentsRead in slot 31, driving docReadCheckBox.
            if ((dirtyFlags & 0x380000000L) != 0L) {
                ObservableBoolean documentsReadField = null;
                if (viewModel != null) {
                    documentsReadField = viewModel.documentsRead;
                }
                updateRegistration(31, documentsReadField);
                if (documentsReadField != null) {
                    documentsRead = documentsReadField.get();
                }
            }
        }
        // The apply step reuses the same masks as gathering, so a view is touched only when its
        // value was re-read. The CompoundButton adapter changes the checked state only when it
        // differs from the current one.
        if ((dirtyFlags & 0x300000040L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.ageRadioButton, certValid);
        }
        // Listeners are attached only on the refresh bit. The forwarders never change and look up
        // the view model when clicked, so a new view model needs no re-attachment.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            // ageRadioButton sends source 16, which calls onCertBannerClosed.
            this.ageRadioButton.setOnClickListener(mCallback16);
            // backButton sends source 1, which calls onBackClick.
            this.backButton.setOnClickListener(mCallback1);
            // primaryButton sends source 9, which calls onDeliverySave.
            this.primaryButton.setOnClickListener(mCallback9);
            // deliveryProfileButton sends source 21, which calls onFoodRegistrationSave.
            this.deliveryProfileButton.setOnClickListener(mCallback21);
            // tertiaryButton sends source 7 (onChefProfileSave); quaternaryButton on the next line
            // sends 8 (onAddressSave).
            this.tertiaryButton.setOnClickListener(mCallback7);
            this.quaternaryButton.setOnClickListener(mCallback8);
            // docReadCheckBox sends source 22, which calls onDocumentsReadToggled; its checked
            // state is set separately from documentsRead.
            this.docReadCheckBox.setOnClickListener(mCallback22);
            // etDeliveryInstruction gets a click listener as well as a text watcher; source 18
            // calls onShowDialogClick.
            this.etDeliveryInstruction.setOnClickListener(mCallback18);
            // imgButtonLocate sends source 3, which calls onKitchenOneClick.
            this.imgButtonLocate.setOnClickListener(mCallback3);
            // imgEditAddress sends source 5 (onKitchenTwoClick); imgEditDelivery on the next line
            // sends 4 (onKitchenOneClick).
            this.imgEditAddress.setOnClickListener(mCallback5);
            this.imgEditDelivery.setOnClickListener(mCallback4);
            // imgEditPayment sends source 6, which calls onKitchenTwoClick.
            this.imgEditPayment.setOnClickListener(mCallback6);
            // imgPinsChefCamera sends source 2, which calls onProfilePhotoClick.
            this.imgPinsChefCamera.setOnClickListener(mCallback2);
            // mboundView41 sends source 15, which calls onStaticPageClick.
            this.mboundView41.setOnClickListener(mCallback15);
            // nomineeRadioButton sends source 17, which calls onCertEditClick.
            this.nomineeRadioButton.setOnClickListener(mCallback17);
            // proofOneButton and proofTwoButton send sources 10 and 11; both reach
            // onIdentityOneClick.
            this.proofOneButton.setOnClickListener(mCallback10);
            this.proofTwoButton.setOnClickListener(mCallback11);
            // radioButton1 and radioButton2 send sources 12 and 13; both reach onIdentityTwoClick.
            this.radioButton1.setOnClickListener(mCallback12);
            this.radioButton2.setOnClickListener(mCallback13);
            // riderOne, textView50 and textView49 send sources 14, 20 and 19, each of which calls
            // onStaticPageClick.
            this.riderOne.setOnClickListener(mCallback14);
            this.textView50.setOnClickListener(mCallback20);
            this.textView49.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x380000000L) != 0L) {
            // documentsRead mirrors into the box without a click, so onDocumentsReadToggled is not
            // called by this line.
            CompoundButtonBindingAdapter.setChecked(this.docReadCheckBox, documentsRead);
        }
        // Watchers, hints, labels and images depend on the 0x300000000 block, so they are set only
        // with the view-model or refresh bit. Watchers are attached here, before the text blocks
        // below, so on the first pass setting a field's text fires its watcher and reaches the
        // view model's handler.
        if ((dirtyFlags & 0x300000000L) != 0L) {
            // Hint text is the labels entry under "AboutCooking", or null when absent.
            this.etAbout.setHint(aboutCookingHint);
            // Only the on-text-changed callback is given; the before, after and inverse callbacks
            // are null. setTextWatcher replaces any watcher it set earlier, and with every
            // argument null it just removes the old one.
            TextViewBindingAdapter.setTextWatcher(this.etAbout, (TextViewBindingAdapter.BeforeTextChanged) null, aboutMeListener,
                    (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
            // etContactNumber's watcher forwards to onDeliveryInstructionChanged, the handler for
            // the deliveryInstruction value this field displays.
            TextViewBindingAdapter.setTextWatcher(this.etContactNumber, (TextViewBindingAdapter.BeforeTextChanged) null, deliveryInstructionListener,
                    (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
            // etDeliveryInstruction forwards to onCertExpiryChanged, matching the certExpiry text
            // it shows.
            TextViewBindingAdapter.setTextWatcher(this.etDeliveryInstruction, (TextViewBindingAdapter.BeforeTextChanged) null, certExpiryListener,
                    (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
            // etDescription forwards to onCertIdChanged, matching the certId text it shows.
            TextViewBindingAdapter.setTextWatcher(this.etDescription, (TextViewBindingAdapter.BeforeTextChanged) null, certIdListener,
                    (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
            // etFirstName forwards to onNameChanged; etLastName shows chefName too but gets no
            // watcher.
            TextViewBindingAdapter.setTextWatcher(this.etFirstName, (TextViewBindingAdapter.BeforeTextChanged) null, chefNameListener,
                    (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
            // etPincode forwards to onCityChanged, matching the city text it shows.
            TextViewBindingAdapter.setTextWatcher(this.etPincode, (TextViewBindingAdapter.BeforeTextChanged) null, cityListener,
                    (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
            // etProvince forwards to onCountryChanged, matching its country text.
            TextViewBindingAdapter.setTextWatcher(this.etProvince, (TextViewBindingAdapter.BeforeTextChanged) null, countryListener,
                    (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
            // etSetCountry forwards to onLine1Changed, matching its addressLine1 text.
            TextViewBindingAdapter.setTextWatcher(this.etSetCountry, (TextViewBindingAdapter.BeforeTextChanged) null, addressLine1Listener,
                    (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
            // etSetStreet forwards to onLine2Changed, matching its addressLine2 text.
            TextViewBindingAdapter.setTextWatcher(this.etSetStreet, (TextViewBindingAdapter.BeforeTextChanged) null, addressLine2Listener,
                    (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
            // etStreet forwards to onStateChanged, matching its state text.
            TextViewBindingAdapter.setTextWatcher(this.etStreet, (TextViewBindingAdapter.BeforeTextChanged) null, stateListener,
                    (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
            // etTown forwards to onPostCodeChanged, matching its postCode text.
            TextViewBindingAdapter.setTextWatcher(this.etTown, (TextViewBindingAdapter.BeforeTextChanged) null, postCodeListener,
                    (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
            // The URLs come from the view-model getters read above and may be null when there is
            // no view model.
            ImageBinder.loadImage(this.imgKitchen1, kitchenOneImage);
            ImageBinder.loadImage(this.imgKitchen2, kitchenTwoImage);
            ImageBinder.loadImage(this.imgProfile, profileImageUrl);
            // mboundView20 forwards to onContactChanged, matching the contactNumber text it shows.
            TextViewBindingAdapter.setTextWatcher(this.mboundView20, (TextViewBindingAdapter.BeforeTextChanged) null, contactNumberListener,
                    (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
            // The regulatory long name becomes mboundView41's text, the same view that opens a
            // static page on click.
            TextViewBindingAdapter.setText(this.mboundView41, longName);
            TextViewBindingAdapter.setText(this.mboundView45, registrationLabel);
            TextViewBindingAdapter.setText(this.mboundView47, expiryLabel);
            // Kitchen labels come from the labels map keys "Kitchen1" and "Kitchen2".
            TextViewBindingAdapter.setText(this.mboundView8, kitchenOneLabel);
            TextViewBindingAdapter.setText(this.mboundView9, kitchenTwoLabel);
            ImageBinder.loadImage(this.riderOne, logoUrl);
        }
        // TextViewBindingAdapter.setText skips the call when the text is unchanged, so re-binding
        // while the user types does not reset the cursor; when it does differ, the watcher set
        // above forwards the new text to the view model.
        if ((dirtyFlags & 0x304000000L) != 0L) {
            TextViewBindingAdapter.setText(this.etAbout, aboutMe);
        }
        if ((dirtyFlags & 0x300000200L) != 0L) {
            // Sets only the hint; etContactNumber's text comes from deliveryInstruction in the
            // next block.
            this.etContactNumber.setHint(addressHint);
        }
        if ((dirtyFlags & 0x300000002L) != 0L) {
            TextViewBindingAdapter.setText(this.etContactNumber, deliveryInstruction);
        }
        if ((dirtyFlags & 0x300000004L) != 0L) {
            TextViewBindingAdapter.setText(this.etDeliveryInstruction, certExpiry);
        }
        if ((dirtyFlags & 0x300000080L) != 0L) {
            TextViewBindingAdapter.setText(this.etDescription, certId);
        }
        // One chefName value fills both name fields, so an edit in etFirstName that updates
        // chefName rewrites etLastName on the next pass.
        if ((dirtyFlags & 0x340000000L) != 0L) {
            TextViewBindingAdapter.setText(this.etFirstName, chefName);
            TextViewBindingAdapter.setText(this.etLastName, chefName);
        }
        if ((dirtyFlags & 0x300100000L) != 0L) {
            TextViewBindingAdapter.setText(this.etPincode, city);
        }
        if ((dirtyFlags & 0x300000100L) != 0L) {
            TextViewBindingAdapter.setText(this.etProvince, country);
        }
        if ((dirtyFlags & 0x300200000L) != 0L) {
            TextViewBindingAdapter.setText(this.etSetCountry, addressLine1);
        }
        if ((dirtyFlags & 0x300000400L) != 0L) {
            TextViewBindingAdapter.setText(this.etSetStreet, addressLine2);
        }
        if ((dirtyFlags & 0x301000000L) != 0L) {
            TextViewBindingAdapter.setText(this.etStreet, state);
        }
        if ((dirtyFlags & 0x300040000L) != 0L) {
            TextViewBindingAdapter.setText(this.etTown, postCode);
        }
        // Visibility ints go straight to setVisibility, so the view model must hold View.VISIBLE,
        // INVISIBLE or GONE.
        if ((dirtyFlags & 0x300010000L) != 0L) {
            this.mboundView17.setVisibility(addressDetailsVisibility);
        }
        // contactNumber fills mboundView20, whose watcher reports back through onContactChanged.
        if ((dirtyFlags & 0x300800000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView20, contactNumber);
        }
        if ((dirtyFlags & 0x308000000L) != 0L) {
            this.mboundView29.setVisibility(deliveryOptionsVisibility);
        }
        if ((dirtyFlags & 0x310000000L) != 0L) {
            this.mboundView32.setVisibility(personalDocumentsVisibility);
        }
        if ((dirtyFlags & 0x300000008L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView33, personalDocumentsTitle);
        }
        if ((dirtyFlags & 0x300002000L) != 0L) {
            this.mboundView38.setVisibility(foodBusinessVisibility);
        }
        if ((dirtyFlags & 0x300000020L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView39, foodBusinessTitle);
        }
        if ((dirtyFlags & 0x300004000L) != 0L) {
            this.mboundView4.setVisibility(chefProfileVisibility);
        }
        if ((dirtyFlags & 0x300080000L) != 0L) {
            this.mboundView44.setVisibility(certStatusVisibility);
        }
        if ((dirtyFlags & 0x320000000L) != 0L) {
            this.mboundView52.setVisibility(paymentDetailsVisibility);
        }
        if ((dirtyFlags & 0x300400000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView53, paymentDetailsTitle);
        }
        if ((dirtyFlags & 0x302000000L) != 0L) {
            this.mboundView54.setVisibility(documentsVisibility);
        }
        if ((dirtyFlags & 0x300020000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView55, documentsTitle);
        }
        // certMissing checks nomineeRadioButton; both radio buttons are also click sources 16 and
        // 17.
        if ((dirtyFlags & 0x300000800L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.nomineeRadioButton, certMissing);
        }
        // textView49 shows certStatusText and opens a static page when clicked.
        if ((dirtyFlags & 0x300000001L) != 0L) {
            TextViewBindingAdapter.setText(this.textView49, certStatusText);
        }
        if ((dirtyFlags & 0x300008000L) != 0L) {
            TextViewBindingAdapter.setText(this.textView5, chefProfileTitle);
        }
        if ((dirtyFlags & 0x300000010L) != 0L) {
            TextViewBindingAdapter.setText(this.textView18, addressDetailsTitle);
        }
        if ((dirtyFlags & 0x300001000L) != 0L) {
            TextViewBindingAdapter.setText(this.textView30, deliveryOptionsTitle);
        }
    }

    /**
     * Receives the source id given to each forwarder in the constructor plus the clicked view.
     * mViewModel is read at click time, so clicks go to the current model, and with no model the
     * click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Source 1, from backButton.
            case 1: {
                BecomePinChefViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onBackClick(callbackArg_0);
                }
                break;
            }
            // Source 2, from imgPinsChefCamera.
            case 2: {
                BecomePinChefViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onProfilePhotoClick(callbackArg_0);
                }
                break;
            }
            // Sources 3 and 4, from imgButtonLocate and imgEditDelivery, both reach
            // onKitchenOneClick.
            case 3: {
                BecomePinChefViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onKitchenOneClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                BecomePinChefViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onKitchenOneClick(callbackArg_0);
                }
                break;
            }
            // Sources 5 and 6, from imgEditAddress and imgEditPayment, both reach
            // onKitchenTwoClick.
            case 5: {
                BecomePinChefViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onKitchenTwoClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                BecomePinChefViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onKitchenTwoClick(callbackArg_0);
                }
                break;
            }
            // Source 7, from tertiaryButton.
            case 7: {
                BecomePinChefViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onChefProfileSave(callbackArg_0);
                }
                break;
            }
            // Source 8, from quaternaryButton.
            case 8: {
                BecomePinChefViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onAddressSave(callbackArg_0);
                }
                break;
            }
            // Source 9, from primaryButton.
            case 9: {
                BecomePinChefViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDeliverySave(callbackArg_0);
                }
                break;
            }
            // Sources 10 and 11, from proofOneButton and proofTwoButton.
            case 10: {
                BecomePinChefViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onIdentityOneClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                BecomePinChefViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onIdentityOneClick(callbackArg_0);
                }
                break;
            }
            // Sources 12 and 13, from radioButton1 and radioButton2.
            case 12: {
                BecomePinChefViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onIdentityTwoClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                BecomePinChefViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onIdentityTwoClick(callbackArg_0);
                }
                break;
            }
            // Sources 14, 15, 19 and 20 (riderOne, mboundView41, textView49, textView50) all reach
            // onStaticPageClick, which receives the clicked view.
            case 14: {
                BecomePinChefViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onStaticPageClick(callbackArg_0);
                }
                break;
            }
            case 15: {
                BecomePinChefViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onStaticPageClick(callbackArg_0);
                }
                break;
            }
            // Source 16, from ageRadioButton.
            case 16: {
                BecomePinChefViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCertBannerClosed(callbackArg_0);
                }
                break;
            }
            // Source 17, from nomineeRadioButton.
            case 17: {
                BecomePinChefViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCertEditClick(callbackArg_0);
                }
                break;
            }
            // Source 18, from a click on etDeliveryInstruction.
            case 18: {
                BecomePinChefViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onShowDialogClick(callbackArg_0);
                }
                break;
            }
            case 19: {
                BecomePinChefViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onStaticPageClick(callbackArg_0);
                }
                break;
            }
            case 20: {
                BecomePinChefViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onStaticPageClick(callbackArg_0);
                }
                break;
            }
            // Source 21, from deliveryProfileButton.
            case 21: {
                BecomePinChefViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onFoodRegistrationSave(callbackArg_0);
                }
                break;
            }
            // Source 22, from docReadCheckBox.
            case 22: {
                BecomePinChefViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDocumentsReadToggled(callbackArg_0);
                }
                break;
            }
            // Ids outside 1–22 are ignored.
            default:
                break;
        }
    }

    /**
     * Accepts only a root view whose tag names this layout's first variant; any other tag,
     * including null, throws RuntimeException before any view lookup.
     */
    public static BecomePinchefProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_become_pinchef_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BecomePinchefProfileBinding(bindingComponent, view);
    }

    /**
     * Passes edits in mboundView20 to onContactChanged on the view model.
     */
    public static class ContactNumberTextChanged implements TextViewBindingAdapter.OnTextChanged {
        /**
         * Set through setValue; onTextChanged uses it without a check, so the adapter is handed to
         * a watcher only when it holds a non-null model.
         */
        private BecomePinChefViewModel value;

        /**
         * Returning null for a null model makes setTextWatcher receive no listener, which removes
         * the earlier watcher.
         */
        public ContactNumberTextChanged setValue(BecomePinChefViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // start, before and count arrive unchanged from the view's TextWatcher callback.
            value.onContactChanged(s, start, before, count);
        }
    }

    /**
     * Passes edits in etPincode to onCityChanged.
     */
    public static class CityTextChanged implements TextViewBindingAdapter.OnTextChanged {
        private BecomePinChefViewModel value;

        /**
         * Same null rule as the other adapters: a null model returns null so no watcher is
         * attached.
         */
        public CityTextChanged setValue(BecomePinChefViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            value.onCityChanged(s, start, before, count);
        }
    }

    /**
     * Passes edits in etDescription to onCertIdChanged.
     */
    public static class CertIdTextChanged implements TextViewBindingAdapter.OnTextChanged {
        private BecomePinChefViewModel value;

        public CertIdTextChanged setValue(BecomePinChefViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            value.onCertIdChanged(s, start, before, count);
        }
    }

    /**
     * Passes edits in etProvince to onCountryChanged.
     */
    public static class CountryTextChanged implements TextViewBindingAdapter.OnTextChanged {
        private BecomePinChefViewModel value;

        public CountryTextChanged setValue(BecomePinChefViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            value.onCountryChanged(s, start, before, count);
        }
    }

    /**
     * Passes edits in etDeliveryInstruction to onCertExpiryChanged.
     */
    public static class CertExpiryTextChanged implements TextViewBindingAdapter.OnTextChanged {
        private BecomePinChefViewModel value;

        public CertExpiryTextChanged setValue(BecomePinChefViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            value.onCertExpiryChanged(s, start, before, count);
        }
    }

    /**
     * Same pattern, forwarding to onNameChanged.
     */
    public static class ChefNameTextChanged implements TextViewBindingAdapter.OnTextChanged {
        /**
         * Attached to etFirstName in executeBindings.
         */
        private BecomePinChefViewModel value;

        /**
         * Returns this only for a non-null model.
         */
        public ChefNameTextChanged setValue(BecomePinChefViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            value.onNameChanged(s, start, before, count);
        }
    }

    /**
     * Passes edits in etContactNumber to onDeliveryInstructionChanged.
     */
    public static class DeliveryInstructionTextChanged implements TextViewBindingAdapter.OnTextChanged {
        private BecomePinChefViewModel value;

        public DeliveryInstructionTextChanged setValue(BecomePinChefViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            value.onDeliveryInstructionChanged(s, start, before, count);
        }
    }

    /**
     * Same pattern, forwarding to onLine1Changed.
     */
    public static class AddressLine1TextChanged implements TextViewBindingAdapter.OnTextChanged {
        /**
         * Attached to etSetCountry in executeBindings.
         */
        private BecomePinChefViewModel value;

        /**
         * Returns this only for a non-null model.
         */
        public AddressLine1TextChanged setValue(BecomePinChefViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            value.onLine1Changed(s, start, before, count);
        }
    }

    /**
     * Passes edits in etStreet to onStateChanged.
     */
    public static class StateTextChanged implements TextViewBindingAdapter.OnTextChanged {
        private BecomePinChefViewModel value;

        public StateTextChanged setValue(BecomePinChefViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            value.onStateChanged(s, start, before, count);
        }
    }

    /**
     * Same pattern, forwarding to onAboutChanged.
     */
    public static class AboutMeTextChanged implements TextViewBindingAdapter.OnTextChanged {
        /**
         * Attached to etAbout in executeBindings.
         */
        private BecomePinChefViewModel value;

        /**
         * Returns this only for a non-null model.
         */
        public AboutMeTextChanged setValue(BecomePinChefViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            value.onAboutChanged(s, start, before, count);
        }
    }

    /**
     * Passes edits in etTown to onPostCodeChanged.
     */
    public static class PostCodeTextChanged implements TextViewBindingAdapter.OnTextChanged {
        private BecomePinChefViewModel value;

        public PostCodeTextChanged setValue(BecomePinChefViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            value.onPostCodeChanged(s, start, before, count);
        }
    }

    /**
     * Same pattern, forwarding to onLine2Changed.
     */
    public static class AddressLine2TextChanged implements TextViewBindingAdapter.OnTextChanged {
        /**
         * Attached to etSetStreet in executeBindings.
         */
        private BecomePinChefViewModel value;

        /**
         * Returns this only for a non-null model, so a null model leaves etSetStreet without a
         * watcher.
         */
        public AddressLine2TextChanged setValue(BecomePinChefViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            value.onLine2Changed(s, start, before, count);
        }
    }
}
