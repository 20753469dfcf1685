/*
 * Connects a coupon and loyalty screen layout to a CouponLoyaltyViewModel. Fifteen observable
 * fields of the view model drive texts, visibility and checked state, and clicks and text edits go
 * back to view-model methods through the nested listener stubs. All pending work is kept in one
 * 17-bit mask, mDirtyFlags: setViewModel, invalidateAll and the per-field change handlers set bits
 * under a lock. executeBindings takes and clears that mask, re-reads only the observables whose
 * bits are set, and then writes only the views tied to those bits. The listener stubs are created
 * once per binding and re-pointed at the current view model each time the model or a full refresh
 * is pending.
 */
package com.briveno.android.databinding;

import android.view.View;

import com.briveno.android.R;

/**
 * Binds one layout whose root tag is checked in bind. Public fields expose views to other code;
 * private ones are written only by executeBindings.
 */
public class CouponLoyaltyBinding extends android.databinding.ViewDataBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to fixed slots 26 to 35 of the bindings
     * array. Each slot must match the cast made on the same index in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.toolbar lands in bindings[26], which the constructor casts to Toolbar.
        // Moving an index here without changing the constructor makes that cast hit a different
        // view.
        sViewsWithIds.put(R.id.toolbar, 26);
        sViewsWithIds.put(R.id.textView69, 27);
        sViewsWithIds.put(R.id.detailedscrool, 28);
        sViewsWithIds.put(R.id.rgroup, 29);
        sViewsWithIds.put(R.id.textView32, 30);
        sViewsWithIds.put(R.id.imageView3, 31);
        sViewsWithIds.put(R.id.textView53, 32);
        sViewsWithIds.put(R.id.menu_list_view, 33);
        sViewsWithIds.put(R.id.loyaltypinlist, 34);
        sViewsWithIds.put(R.id.deliverydisclimer, 35);
    }
    // views
    public final android.widget.Button redeemButton;
    /**
     * Clicks go to onCloseClick through InfoClickListener.
     */
    public final android.widget.ImageView infoImage;
    /**
     * Located by id only; no value is bound to it in this class.
     */
    public final android.widget.LinearLayout deliveryDisclaimer;
    public final android.widget.ScrollView detailScrollView;
    /**
     * Its text comes from couponMessage (bit 0x2000) and its visibility from couponErrorVisibility
     * (bit 0x8). The two bits are separate, so either can change without touching the other.
     */
    public final android.widget.TextView titleText;
    /**
     * Receives couponCode as its text, and each text change is forwarded to onCouponTextChanged
     * through AmountTextWatcher.
     */
    public final android.widget.EditText codeEdit;
    /**
     * Clicks go to onclickHelp through HelpClickListener.
     */
    public final android.widget.ImageView helpImage;
    public final android.widget.ImageView logoImage;
    /**
     * Located by id only (slot 34); nothing is bound to it here.
     */
    public final android.support.v7.widget.RecyclerView menuList;
    /**
     * bindings[0], the root of the layout.
     */
    private final android.widget.LinearLayout headerLayout;
    /**
     * Shows originalTotal, the same value that headerAltText shows.
     */
    private final android.widget.TextView headerTitleText;
    /**
     * This view, sectionOne, sectionDivider2 and sectionTwo all take their visibility from
     * couponDetailsVisibility, so they appear and hide together.
     */
    private final android.view.View sectionDivider;
    private final android.widget.LinearLayout sectionOne;
    /**
     * One of four text views (with descriptionText2, 3 and 4) that show currencySymbol.
     */
    private final android.widget.TextView descriptionText;
    /**
     * Shows payableTotal, as subtitleText2 does.
     */
    private final android.widget.TextView subtitleText;
    /**
     * Visibility follows pinSectionVisibility.
     */
    private final android.widget.LinearLayout blockLayout;
    /**
     * Shows pinMessage.
     */
    private final android.widget.TextView labelText;
    /**
     * Shows pinHint.
     */
    private final android.widget.TextView hintText;
    /**
     * Shows couponHint.
     */
    private final android.widget.TextView footerText;
    private final android.widget.TextView descriptionText3;
    private final android.widget.TextView headerAltText;
    private final android.view.View sectionDivider2;
    private final android.widget.LinearLayout sectionTwo;
    private final android.widget.TextView descriptionText4;
    private final android.widget.TextView subtitleText2;
    /**
     * Visibility follows couponSectionVisibility.
     */
    private final android.widget.LinearLayout buttonLayout;
    /**
     * Clicks go to onApplyCouponClick through GoClickListener.
     */
    private final android.widget.LinearLayout goLayout;
    private final android.widget.TextView descriptionText2;
    public final android.widget.LinearLayout menuListView;
    /**
     * The checked state comes from pinSelected; clicks go to onPinsOptionClick.
     */
    public final android.widget.RadioButton firstRadio;
    /**
     * The checked state comes from couponSelected and visibility from pinListVisibility; clicks go
     * to onCouponOptionClick.
     */
    public final android.widget.RadioButton secondRadio;
    /**
     * This view and the views declared after it, down to toolbar, are located by id only and
     * receive no bound values here.
     */
    public final android.widget.RadioGroup radioGroup;
    public final android.widget.TextView sectionTitle;
    public final android.widget.TextView sectionTitle2;
    public final android.widget.TextView footnoteText;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private com.briveno.android.viewmodel.CouponLoyaltyViewModel mViewModel;
    /**
     * These seven fields are lazily created listener stubs, one per event, kept across passes.
     * They stay null until the first pass that runs with a non-null view model and the model or
     * full-refresh bit set.
     */
    private com.briveno.android.databinding.CouponLoyaltyBinding.ShowClickListener mCouponLoyaltyViewModelOnPinsOptionClickAndroidViewViewOnClickListener;
    private com.briveno.android.databinding.CouponLoyaltyBinding.CancelClickListener mCouponLoyaltyViewModelOnCouponOptionClickAndroidViewViewOnClickListener;
    private com.briveno.android.databinding.CouponLoyaltyBinding.ApplyClickListener mCouponLoyaltyViewModelOnRedeemClickAndroidViewViewOnClickListener;
    private com.briveno.android.databinding.CouponLoyaltyBinding.HelpClickListener mCouponLoyaltyViewModelOnclickHelpAndroidViewViewOnClickListener;
    private com.briveno.android.databinding.CouponLoyaltyBinding.InfoClickListener mCouponLoyaltyViewModelOnCloseClickAndroidViewViewOnClickListener;
    private com.briveno.android.databinding.CouponLoyaltyBinding.AmountTextWatcher mCouponLoyaltyViewModelOnCouponTextChangedAndroidWidgetTextViewTextWatcher;
    private com.briveno.android.databinding.CouponLoyaltyBinding.GoClickListener mCouponLoyaltyViewModelOnApplyCouponClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x10000, so
     * the first pass still touches every binding.
     */
    private long mDirtyFlags = -1L;

    public CouponLoyaltyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 15 passed here is the number of observable slots. It matches localFieldId 0 to 14 in
        // onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 15);
        // 36 is the bindings array length. It covers slots 0 to 25, found through the layout's
        // binding tags, and slots 26 to 35, found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        // Views found through a binding tag have that tag cleared after lookup. Id-mapped views in
        // slots 26 to 35 are only stored and keep their tags.
        this.redeemButton = (android.widget.Button) bindings[25];
        this.redeemButton.setTag(null);
        this.infoImage = (android.widget.ImageView) bindings[1];
        this.infoImage.setTag(null);
        this.deliveryDisclaimer = (android.widget.LinearLayout) bindings[35];
        this.detailScrollView = (android.widget.ScrollView) bindings[28];
        this.titleText = (android.widget.TextView) bindings[8];
        this.titleText.setTag(null);
        this.codeEdit = (android.widget.EditText) bindings[6];
        this.codeEdit.setTag(null);
        this.helpImage = (android.widget.ImageView) bindings[2];
        this.helpImage.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[31];
        this.menuList = (android.support.v7.widget.RecyclerView) bindings[34];
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.headerTitleText = (android.widget.TextView) bindings[10];
        this.headerTitleText.setTag(null);
        this.sectionDivider = (android.view.View) bindings[11];
        this.sectionDivider.setTag(null);
        this.sectionOne = (android.widget.LinearLayout) bindings[12];
        this.sectionOne.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[13];
        this.descriptionText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[14];
        this.subtitleText.setTag(null);
        this.blockLayout = (android.widget.LinearLayout) bindings[15];
        this.blockLayout.setTag(null);
        this.labelText = (android.widget.TextView) bindings[16];
        this.labelText.setTag(null);
        this.hintText = (android.widget.TextView) bindings[17];
        this.hintText.setTag(null);
        this.footerText = (android.widget.TextView) bindings[18];
        this.footerText.setTag(null);
        this.descriptionText3 = (android.widget.TextView) bindings[19];
        this.descriptionText3.setTag(null);
        this.headerAltText = (android.widget.TextView) bindings[20];
        this.headerAltText.setTag(null);
        this.sectionDivider2 = (android.view.View) bindings[21];
        this.sectionDivider2.setTag(null);
        this.sectionTwo = (android.widget.LinearLayout) bindings[22];
        this.sectionTwo.setTag(null);
        this.descriptionText4 = (android.widget.TextView) bindings[23];
        this.descriptionText4.setTag(null);
        this.subtitleText2 = (android.widget.TextView) bindings[24];
        this.subtitleText2.setTag(null);
        this.buttonLayout = (android.widget.LinearLayout) bindings[5];
        this.buttonLayout.setTag(null);
        this.goLayout = (android.widget.LinearLayout) bindings[7];
        this.goLayout.setTag(null);
        this.descriptionText2 = (android.widget.TextView) bindings[9];
        this.descriptionText2.setTag(null);
        this.menuListView = (android.widget.LinearLayout) bindings[33];
        this.firstRadio = (android.widget.RadioButton) bindings[4];
        this.firstRadio.setTag(null);
        this.secondRadio = (android.widget.RadioButton) bindings[3];
        this.secondRadio.setTag(null);
        this.radioGroup = (android.widget.RadioGroup) bindings[29];
        this.sectionTitle = (android.widget.TextView) bindings[30];
        this.sectionTitle2 = (android.widget.TextView) bindings[32];
        this.footnoteText = (android.widget.TextView) bindings[27];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[26];
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Schedules the first full pass. Without it, views keep their layout defaults until some
        // observable changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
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
        if (5 == variableId) {
            setViewModel((com.briveno.android.viewmodel.CouponLoyaltyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 15 (0x8000), which every block in executeBindings also tests.
     * A new model therefore re-reads all fifteen observables and rebinds all listeners. Null is
     * accepted; the next pass then pushes default values and removes the listeners.
     */
    public void setViewModel(com.briveno.android.viewmodel.CouponLoyaltyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Notifies observers of variable 5 before scheduling the pass, so they hear of the new
        // model ahead of the views being updated.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCouponCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPinSectionVisibility((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelCouponSectionVisibility((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelCouponErrorVisibility((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelPayableTotal((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelChangeSecondRadioChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelPinHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelChangeFirstRadioChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelCurrencySymbol((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCouponHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelOriginalTotal((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelPinMessage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelPinListVisibility((android.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelCouponMessage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelCouponDetailsVisibility((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the only case handled; it marks a change of the observable's whole value. It
     * sets bit 0 and returns true so a rebind follows, while any other id returns false and marks
     * nothing.
     */
    private boolean onChangeViewModelCouponCode(android.databinding.ObservableField<java.lang.String> ViewModelCouponCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Follows the same pattern as slot 0: slot n sets bit 1 << n. Here slot 1 sets 0x2, so the
     * next pass re-reads only pinSectionVisibility and updates only blockLayout.
     */
    private boolean onChangeViewModelPinSectionVisibility(android.databinding.ObservableInt ViewModelPinSectionVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which re-reads couponSectionVisibility and updates buttonLayout's
     * visibility.
     */
    private boolean onChangeViewModelCouponSectionVisibility(android.databinding.ObservableInt ViewModelCouponSectionVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which updates only titleText's visibility and leaves its text alone.
     */
    private boolean onChangeViewModelCouponErrorVisibility(android.databinding.ObservableInt ViewModelCouponErrorVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which refreshes both payable-total texts.
     */
    private boolean onChangeViewModelPayableTotal(android.databinding.ObservableField<java.lang.String> ViewModelPayableTotal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, which re-reads couponSelected and sets secondRadio's checked state.
     */
    private boolean onChangeViewModelChangeSecondRadioChecked(android.databinding.ObservableBoolean ViewModelChangeSecondRadioChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which refreshes hintText.
     */
    private boolean onChangeViewModelPinHint(android.databinding.ObservableField<java.lang.String> ViewModelPinHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, which re-reads pinSelected and sets firstRadio's checked state.
     */
    private boolean onChangeViewModelChangeFirstRadioChecked(android.databinding.ObservableBoolean ViewModelChangeFirstRadioChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 sets 0x100, which refreshes all four currency texts in one step.
     */
    private boolean onChangeViewModelCurrencySymbol(android.databinding.ObservableField<java.lang.String> ViewModelCurrencySymbol, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200, which refreshes footerText.
     */
    private boolean onChangeViewModelCouponHint(android.databinding.ObservableField<java.lang.String> ViewModelCouponHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10 sets 0x400, which refreshes both views that show originalTotal.
     */
    private boolean onChangeViewModelOriginalTotal(android.databinding.ObservableField<java.lang.String> ViewModelOriginalTotal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 11 sets 0x800, which refreshes labelText.
     */
    private boolean onChangeViewModelPinMessage(android.databinding.ObservableField<java.lang.String> ViewModelPinMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 12 sets 0x1000, which changes only secondRadio's visibility.
     */
    private boolean onChangeViewModelPinListVisibility(android.databinding.ObservableInt ViewModelPinListVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 13 sets 0x2000, which changes only titleText's text.
     */
    private boolean onChangeViewModelCouponMessage(android.databinding.ObservableField<java.lang.String> ViewModelCouponMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 14 sets 0x4000, which shows or hides the two dividers and two sections together.
     */
    private boolean onChangeViewModelCouponDetailsVisibility(android.databinding.ObservableInt ViewModelCouponDetailsVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock. A change arriving during the pass then sets
        // bits for the next pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelCouponCode = null;
        int viewModelCouponSectionVisibility = 0;
        java.lang.String viewModelOriginalTotalGet = null;
        java.lang.String viewModelPinHintGet = null;
        android.databinding.ObservableInt viewModelCouponSect = null;
        android.databinding.ObservableInt viewModelPinSectionVisi = null;
        android.databinding.ObservableInt viewModelCouponDetailsVisi = null;
        android.databinding.ObservableInt viewModelPinListVisi = null;
        android.databinding.ObservableBoolean viewModelChangeFr = null;
        android.databinding.ObservableBoolean viewModelChangeSe = null;
        com.briveno.android.viewmodel.CouponLoyaltyViewModel viewModel = mViewModel;
        int viewModelCouponErrorVisibility = 0;
        int viewModelPinListVisibility = 0;
        android.databinding.ObservableInt viewModelCouponErro = null;
        java.lang.String viewModelCouponCodeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCouponHint = null;
        java.lang.String viewModelCurrencySymbolGet = null;
        boolean viewModelChangeSecondRadioCheckedGet = false;
        java.lang.String viewModelPinMessageGet = null;
        int viewModelCouponDetailsVisibility = 0;
        boolean viewModelChangeFirstRadioCheckedGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelPinHint = null;
        int viewModelPinSectionVisibility = 0;
        android.databinding.ObservableField<java.lang.String> viewModelCurrencyS = null;
        android.databinding.ObservableField<java.lang.String> viewModelPinMessa = null;
        java.lang.String viewModelPayableTotalGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelOriginalTo = null;
        android.databinding.ObservableField<java.lang.String> viewModelCouponMes = null;
        android.databinding.ObservableField<java.lang.String> viewModelPayableTot = null;
        java.lang.String viewModelCouponHintGet = null;
        java.lang.String viewModelCouponMessageGet = null;
        com.briveno.android.databinding.CouponLoyaltyBinding.ShowClickListener viewModelOnPinsOptionClickAndroidViewViewOnClickListener = null;
        com.briveno.android.databinding.CouponLoyaltyBinding.CancelClickListener viewModelOnCouponOptionClickAndroidViewViewOnClickListener = null;
        com.briveno.android.databinding.CouponLoyaltyBinding.ApplyClickListener viewModelOnRedeemClickAndroidViewViewOnClickListener = null;
        com.briveno.android.databinding.CouponLoyaltyBinding.HelpClickListener viewModelOnclickHelpAndroidViewViewOnClickListener = null;
        com.briveno.android.databinding.CouponLoyaltyBinding.InfoClickListener viewModelOnCloseClickAndroidViewViewOnClickListener = null;
        com.briveno.android.databinding.CouponLoyaltyBinding.AmountTextWatcher viewModelOnCouponTextChangedAndroidWidgetTextViewTextWatcher = null;
        com.briveno.android.databinding.CouponLoyaltyBinding.GoClickListener viewModelOnApplyCouponClickAndroidViewViewOnClickListener = null;

        // 0x1ffff covers all 17 bits, so a pass with nothing pending reads nothing.
        if ((dirtyFlags & 0x1ffffL) != 0) {

            // Each mask is the field's own bit OR 0x8000 OR 0x10000. Trace: only couponCode
            // changed, so dirtyFlags is 0x1. Then 0x1 & 0x18001 is non-zero and this block runs,
            // while 0x1 & 0x18002 is 0 and the pin-section block is skipped.
            if ((dirtyFlags & 0x18001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.couponCode
                    viewModelCouponCode = viewModel.couponCode;
                }
                // Runs even when viewModel is null, which moves slot 0 off the previous model's
                // observable. Later changes of the current observable then reach onFieldChange as
                // slot 0.
                updateRegistration(0, viewModelCouponCode);

                if (viewModelCouponCode != null) {
                    viewModelCouponCodeGet = viewModelCouponCode.get();
                }
            }
            if ((dirtyFlags & 0x18002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pinSectionVisibility
                    viewModelPinSectionVisi = viewModel.pinSectionVisibility;
                }
                updateRegistration(1, viewModelPinSectionVisi);

                if (viewModelPinSectionVisi != null) {
                    // ObservableInt values are passed straight to setVisibility, so they act as
                    // View visibility codes. When the observable is null the local stays 0, which
                    // is View.VISIBLE.
                    viewModelPinSectionVisibility = viewModelPinSectionVisi.get();
                }
            }
            // Runs only on a model change or a full refresh. With a null model the listener locals
            // stay null, and the setOnClickListener calls below then remove every listener.
            if ((dirtyFlags & 0x18000L) != 0 && viewModel != null) {
                // listener stubs are created once and re-pointed at the current view model
                viewModelOnPinsOptionClickAndroidViewViewOnClickListener = (((mCouponLoyaltyViewModelOnPinsOptionClickAndroidViewViewOnClickListener == null) ? (mCouponLoyaltyViewModelOnPinsOptionClickAndroidViewViewOnClickListener = new ShowClickListener()) : mCouponLoyaltyViewModelOnPinsOptionClickAndroidViewViewOnClickListener).setValue(viewModel));
                viewModelOnCouponOptionClickAndroidViewViewOnClickListener = (((mCouponLoyaltyViewModelOnCouponOptionClickAndroidViewViewOnClickListener == null) ? (mCouponLoyaltyViewModelOnCouponOptionClickAndroidViewViewOnClickListener = new CancelClickListener()) : mCouponLoyaltyViewModelOnCouponOptionClickAndroidViewViewOnClickListener).setValue(viewModel));
                viewModelOnRedeemClickAndroidViewViewOnClickListener = (((mCouponLoyaltyViewModelOnRedeemClickAndroidViewViewOnClickListener == null) ? (mCouponLoyaltyViewModelOnRedeemClickAndroidViewViewOnClickListener = new ApplyClickListener()) : mCouponLoyaltyViewModelOnRedeemClickAndroidViewViewOnClickListener).setValue(viewModel));
                viewModelOnclickHelpAndroidViewViewOnClickListener = (((mCouponLoyaltyViewModelOnclickHelpAndroidViewViewOnClickListener == null) ? (mCouponLoyaltyViewModelOnclickHelpAndroidViewViewOnClickListener = new HelpClickListener()) : mCouponLoyaltyViewModelOnclickHelpAndroidViewViewOnClickListener).setValue(viewModel));
                viewModelOnCloseClickAndroidViewViewOnClickListener = (((mCouponLoyaltyViewModelOnCloseClickAndroidViewViewOnClickListener == null) ? (mCouponLoyaltyViewModelOnCloseClickAndroidViewViewOnClickListener = new InfoClickListener()) : mCouponLoyaltyViewModelOnCloseClickAndroidViewViewOnClickListener).setValue(viewModel));
                viewModelOnCouponTextChangedAndroidWidgetTextViewTextWatcher = (((mCouponLoyaltyViewModelOnCouponTextChangedAndroidWidgetTextViewTextWatcher == null) ? (mCouponLoyaltyViewModelOnCouponTextChangedAndroidWidgetTextViewTextWatcher = new AmountTextWatcher()) : mCouponLoyaltyViewModelOnCouponTextChangedAndroidWidgetTextViewTextWatcher).setValue(viewModel));
                viewModelOnApplyCouponClickAndroidViewViewOnClickListener = (((mCouponLoyaltyViewModelOnApplyCouponClickAndroidViewViewOnClickListener == null) ? (mCouponLoyaltyViewModelOnApplyCouponClickAndroidViewViewOnClickListener = new GoClickListener()) : mCouponLoyaltyViewModelOnApplyCouponClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.couponSectionVisibility
                    viewModelCouponSect = viewModel.couponSectionVisibility;
                }
                updateRegistration(2, viewModelCouponSect);

                if (viewModelCouponSect != null) {
                    viewModelCouponSectionVisibility = viewModelCouponSect.get();
                }
            }
            if ((dirtyFlags & 0x18008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.couponErrorVisibility
                    viewModelCouponErro = viewModel.couponErrorVisibility;
                }
                updateRegistration(3, viewModelCouponErro);

                if (viewModelCouponErro != null) {
                    viewModelCouponErrorVisibility = viewModelCouponErro.get();
                }
            }
            if ((dirtyFlags & 0x18010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.payableTotal
                    viewModelPayableTot = viewModel.payableTotal;
                }
                updateRegistration(4, viewModelPayableTot);

                if (viewModelPayableTot != null) {
                    viewModelPayableTotalGet = viewModelPayableTot.get();
                }
            }
            // The couponSelected value feeds secondRadio's checked state, not firstRadio's.
            if ((dirtyFlags & 0x18020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.couponSelected
                    viewModelChangeSe = viewModel.couponSelected;
                }
                updateRegistration(5, viewModelChangeSe);

                if (viewModelChangeSe != null) {
                    viewModelChangeSecondRadioCheckedGet = viewModelChangeSe.get();
                }
            }
            if ((dirtyFlags & 0x18040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pinHint
                    viewModelPinHint = viewModel.pinHint;
                }
                updateRegistration(6, viewModelPinHint);

                if (viewModelPinHint != null) {
                    viewModelPinHintGet = viewModelPinHint.get();
                }
            }
            // The pinSelected value feeds firstRadio's checked state.
            if ((dirtyFlags & 0x18080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pinSelected
                    viewModelChangeFr = viewModel.pinSelected;
                }
                updateRegistration(7, viewModelChangeFr);

                if (viewModelChangeFr != null) {
                    viewModelChangeFirstRadioCheckedGet = viewModelChangeFr.get();
                }
            }
            if ((dirtyFlags & 0x18100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currencySymbol
                    viewModelCurrencyS = viewModel.currencySymbol;
                }
                updateRegistration(8, viewModelCurrencyS);

                if (viewModelCurrencyS != null) {
                    viewModelCurrencySymbolGet = viewModelCurrencyS.get();
                }
            }
            if ((dirtyFlags & 0x18200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.couponHint
                    viewModelCouponHint = viewModel.couponHint;
                }
                updateRegistration(9, viewModelCouponHint);

                if (viewModelCouponHint != null) {
                    viewModelCouponHintGet = viewModelCouponHint.get();
                }
            }
            if ((dirtyFlags & 0x18400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.originalTotal
                    viewModelOriginalTo = viewModel.originalTotal;
                }
                updateRegistration(10, viewModelOriginalTo);

                if (viewModelOriginalTo != null) {
                    viewModelOriginalTotalGet = viewModelOriginalTo.get();
                }
            }
            if ((dirtyFlags & 0x18800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pinMessage
                    viewModelPinMessa = viewModel.pinMessage;
                }
                updateRegistration(11, viewModelPinMessa);

                if (viewModelPinMessa != null) {
                    viewModelPinMessageGet = viewModelPinMessa.get();
                }
            }
            // 0x19000 is 0x10000 | 0x8000 | 0x1000, following the same own-bit pattern.
            if ((dirtyFlags & 0x19000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pinListVisibility
                    viewModelPinListVisi = viewModel.pinListVisibility;
                }
                updateRegistration(12, viewModelPinListVisi);

                if (viewModelPinListVisi != null) {
                    viewModelPinListVisibility = viewModelPinListVisi.get();
                }
            }
            if ((dirtyFlags & 0x1a000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.couponMessage
                    viewModelCouponMes = viewModel.couponMessage;
                }
                updateRegistration(13, viewModelCouponMes);

                if (viewModelCouponMes != null) {
                    viewModelCouponMessageGet = viewModelCouponMes.get();
                }
            }
            // Trace: only couponDetailsVisibility changed, giving 0x4000. 0x4000 & 0x1c000 is
            // non-zero, so this block runs; 0x4000 & 0x1a000 is 0, so the couponMessage block
            // above was skipped.
            if ((dirtyFlags & 0x1c000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.couponDetailsVisibility
                    viewModelCouponDetailsVisi = viewModel.couponDetailsVisibility;
                }
                updateRegistration(14, viewModelCouponDetailsVisi);

                if (viewModelCouponDetailsVisi != null) {
                    viewModelCouponDetailsVisibility = viewModelCouponDetailsVisi.get();
                }
            }
        }
        // Listeners are replaced only on a model change or a full refresh. A plain observable
        // change leaves them in place, because the stubs already point at the current model.
        if ((dirtyFlags & 0x18000L) != 0) {
            this.redeemButton.setOnClickListener(viewModelOnRedeemClickAndroidViewViewOnClickListener);
            this.infoImage.setOnClickListener(viewModelOnCloseClickAndroidViewViewOnClickListener);
            // Only the onTextChanged callback is supplied; the before and after callbacks and the
            // inverse listener are null. Typed text therefore reaches the model only through
            // onCouponTextChanged, not by writing back into couponCode here.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, viewModelOnCouponTextChangedAndroidWidgetTextViewTextWatcher,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (android.databinding.InverseBindingListener) null);
            this.helpImage.setOnClickListener(viewModelOnclickHelpAndroidViewViewOnClickListener);
            this.goLayout.setOnClickListener(viewModelOnApplyCouponClickAndroidViewViewOnClickListener);
            this.firstRadio.setOnClickListener(viewModelOnPinsOptionClickAndroidViewViewOnClickListener);
            this.secondRadio.setOnClickListener(viewModelOnCouponOptionClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            // Text and visibility of titleText are guarded by different masks, so each updates
            // independently.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCouponMessageGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            this.titleText.setVisibility(viewModelCouponErrorVisibility);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            // Runs after the watcher is installed on the same pass. When the pushed text differs
            // from what is shown, the change can reach onCouponTextChanged on the current model.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, viewModelCouponCodeGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            // The same originalTotal value goes to two views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitleText, viewModelOriginalTotalGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerAltText, viewModelOriginalTotalGet);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            // All four views share one visibility value and change together.
            this.sectionDivider.setVisibility(viewModelCouponDetailsVisibility);
            this.sectionOne.setVisibility(viewModelCouponDetailsVisibility);
            this.sectionDivider2.setVisibility(viewModelCouponDetailsVisibility);
            this.sectionTwo.setVisibility(viewModelCouponDetailsVisibility);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            // The currency symbol is written into four separate views from one read.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelCurrencySymbolGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText3, viewModelCurrencySymbolGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText4, viewModelCurrencySymbolGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText2, viewModelCurrencySymbolGet);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            // Both payable-total views receive the same value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelPayableTotalGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText2, viewModelPayableTotalGet);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            this.blockLayout.setVisibility(viewModelPinSectionVisibility);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelPinMessageGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelPinHintGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelCouponHintGet);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            this.buttonLayout.setVisibility(viewModelCouponSectionVisibility);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstRadio, viewModelChangeFirstRadioCheckedGet);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondRadio, viewModelChangeSecondRadioCheckedGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            // secondRadio's visibility follows pinListVisibility, which is separate from the
            // couponSelected value that drives its checked state.
            this.secondRadio.setVisibility(viewModelPinListVisibility);
        }
    }
    // Listener Stub Implementations
    public static class ShowClickListener implements android.view.View.OnClickListener{
        private com.briveno.android.viewmodel.CouponLoyaltyViewModel value;
        /**
         * Returns null for a null model, so no listener gets installed at all; otherwise it
         * returns this so the call can be used inline.
         */
        public ShowClickListener setValue(com.briveno.android.viewmodel.CouponLoyaltyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onPinsOptionClick; it is installed on firstRadio.
            value.onPinsOptionClick(arg0);
        }
    }
    /**
     * Forwards clicks to onCouponOptionClick; it is installed on secondRadio.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener{
        private com.briveno.android.viewmodel.CouponLoyaltyViewModel value;
        /**
         * Same contract as ShowClickListener.setValue: it returns null for a null model and this
         * otherwise.
         */
        public CancelClickListener setValue(com.briveno.android.viewmodel.CouponLoyaltyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onCouponOptionClick(arg0);
        }
    }
    /**
     * Forwards clicks to onRedeemClick; it is installed on redeemButton.
     */
    public static class ApplyClickListener implements android.view.View.OnClickListener{
        private com.briveno.android.viewmodel.CouponLoyaltyViewModel value;
        public ApplyClickListener setValue(com.briveno.android.viewmodel.CouponLoyaltyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onRedeemClick(arg0);
        }
    }
    /**
     * Forwards clicks to onclickHelp; it is installed on helpImage.
     */
    public static class HelpClickListener implements android.view.View.OnClickListener{
        private com.briveno.android.viewmodel.CouponLoyaltyViewModel value;
        public HelpClickListener setValue(com.briveno.android.viewmodel.CouponLoyaltyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onclickHelp(arg0);
        }
    }
    /**
     * Forwards clicks to onCloseClick; it is installed on infoImage.
     */
    public static class InfoClickListener implements android.view.View.OnClickListener{
        private com.briveno.android.viewmodel.CouponLoyaltyViewModel value;
        public InfoClickListener setValue(com.briveno.android.viewmodel.CouponLoyaltyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onCloseClick(arg0);
        }
    }
    /**
     * Passes the four onTextChanged arguments unchanged to onCouponTextChanged; it is installed on
     * codeEdit.
     */
    public static class AmountTextWatcher implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.briveno.android.viewmodel.CouponLoyaltyViewModel value;
        public AmountTextWatcher setValue(com.briveno.android.viewmodel.CouponLoyaltyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            value.onCouponTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Forwards clicks to onApplyCouponClick; it is installed on goLayout.
     */
    public static class GoClickListener implements android.view.View.OnClickListener{
        private com.briveno.android.viewmodel.CouponLoyaltyViewModel value;
        public GoClickListener setValue(com.briveno.android.viewmodel.CouponLoyaltyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onApplyCouponClick(arg0);
        }
    }
    /**
     * Accepts only a root whose tag equals the expected layout tag; any other tag, including null,
     * throws RuntimeException naming the actual tag. A match constructs a new binding, and the
     * constructor schedules the first full pass.
     */
    public static CouponLoyaltyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_coupon_loyalty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponLoyaltyBinding(bindingComponent, view);
    }
   /* flag mapping
        flag 0 (0x1L): viewModel.couponCode
        flag 1 (0x2L): viewModel.pinSectionVisibility
        flag 2 (0x4L): viewModel.couponSectionVisibility
        flag 3 (0x8L): viewModel.couponErrorVisibility
        flag 4 (0x10L): viewModel.payableTotal
        flag 5 (0x20L): viewModel.couponSelected
        flag 6 (0x40L): viewModel.pinHint
        flag 7 (0x80L): viewModel.pinSelected
        flag 8 (0x100L): viewModel.currencySymbol
        flag 9 (0x200L): viewModel.couponHint
        flag 10 (0x400L): viewModel.originalTotal
        flag 11 (0x800L): viewModel.pinMessage
        flag 12 (0x1000L): viewModel.pinListVisibility
        flag 13 (0x2000L): viewModel.couponMessage
        flag 14 (0x4000L): viewModel.couponDetailsVisibility
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
    flag mapping end*/
}
