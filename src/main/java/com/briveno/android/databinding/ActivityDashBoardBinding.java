/*
 * Connects the dashboard layout's views to a DashBoardViewModel. The constructor looks up 34 view
 * slots, creates thirteen click listeners and marks everything dirty. Each rebind then reads only
 * the view-model observables whose bits are set in mDirtyFlags, and writes their values into text
 * and visibility properties. Observable changes, a new view model and invalidateAll all set bits
 * under the instance lock, and executeBindings takes and clears them in one step. Clicks come back
 * through _internalCallbackOnClick, which maps each listener's id to a view-model handler, so
 * values and click handling only take effect once a view model has been set.
 */
package com.briveno.android.databinding;

import android.view.View;

import com.briveno.android.R;

/**
 * Implements the callback Listener so that every click listener created in the constructor routes
 * back into _internalCallbackOnClick with its own numeric id.
 */
public class ActivityDashBoardBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so null is passed to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an android id but no binding expression to their slot in the bindings
     * array, slots 21 to 33. Slots 0 to 20 are left for the views that mapBindings finds by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.textView69, 22);
        sViewsWithIds.put(R.id.scrollView4, 23);
        sViewsWithIds.put(R.id.linearLayout9, 24);
        sViewsWithIds.put(R.id.textView55, 25);
        sViewsWithIds.put(R.id.textView70, 26);
        sViewsWithIds.put(R.id.walletview, 27);
        sViewsWithIds.put(R.id.textView56, 28);
        sViewsWithIds.put(R.id.walletamountview, 29);
        sViewsWithIds.put(R.id.textView79, 30);
        sViewsWithIds.put(R.id.search, 31);
        sViewsWithIds.put(R.id.textView67, 32);
        sViewsWithIds.put(R.id.imageView10, 33);
    }
    // views
    public final android.widget.ImageView backButton;
    /**
     * Public fields give callers direct access to views, including id-only ones like this that the
     * binding itself never writes to.
     */
    public final android.widget.ImageView imageView10;
    public final android.widget.LinearLayout linearLayout9;
    /**
     * The private views are the ones whose text, visibility or click listener executeBindings
     * sets; the root at slot 0 is only untagged.
     */
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView amountTextView;
    private final android.widget.LinearLayout accountItem;
    private final android.widget.LinearLayout chefProfileItem;
    private final android.widget.LinearLayout helpItem;
    private final android.widget.LinearLayout profileItem;
    private final android.widget.LinearLayout ordersItem;
    private final android.widget.LinearLayout settingsItem;
    private final android.widget.LinearLayout pinStoreItem;
    private final android.widget.LinearLayout footerItem;
    private final android.widget.RelativeLayout nameLayout;
    private final android.widget.TextView nameTextView;
    private final android.widget.RelativeLayout walletLayout;
    private final android.widget.TextView subtitleTextView;
    private final android.widget.LinearLayout backItem;
    private final android.widget.LinearLayout myRequestsItem;
    private final android.widget.TextView referralLabelTextView;
    public final android.widget.ScrollView contentScroll;
    public final android.widget.ImageView searchButton;
    public final android.widget.TextView textView10;
    public final android.widget.TextView textView55;
    public final android.widget.TextView textView56;
    public final android.widget.TextView textView67;
    public final android.widget.TextView textView68;
    public final android.widget.TextView textView69;
    public final android.widget.TextView textView70;
    public final android.widget.TextView textView79;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView topEmailText;
    public final android.widget.LinearLayout walletAmountLayout;
    public final android.widget.LinearLayout walletView;
    // variables
    private com.briveno.android.viewmodel.DashBoardViewModel mViewModel;
    /**
     * Holds one bit per tracked input, as laid out in the flag mapping at the end. Starting at -1L
     * sets every bit until the constructor's invalidateAll replaces it with 0x200. Every read and
     * write of this field happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener chefProfileClickListener;
    private final View.OnClickListener helpClickListener;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener backItemClickListener;
    private final View.OnClickListener accountClickListener;
    private final View.OnClickListener myRequestsClickListener;
    private final View.OnClickListener settingsClickListener;
    private final View.OnClickListener nameClickListener;
    private final View.OnClickListener walletClickListener;
    private final View.OnClickListener profileClickListener;
    private final View.OnClickListener pinStoreClickListener;
    private final View.OnClickListener ordersClickListener;
    private final View.OnClickListener footerClickListener;

    /**
     * Any view cast here must match the layout, which bind checks only through the root tag.
     */
    public ActivityDashBoardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 is the number of observable slots, matching the local field ids 0 to 7 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 8);
        // Fills a 34-slot array: tagged views land at their tag's index, and id-only views land at
        // the index given in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.backButton = (android.widget.ImageView) bindings[1];
        // Clears the tag that mapBindings used to locate this view; only the views this class
        // writes to, plus the root, get this step.
        this.backButton.setTag(null);
        this.imageView10 = (android.widget.ImageView) bindings[33];
        this.linearLayout9 = (android.widget.LinearLayout) bindings[24];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountTextView = (android.widget.TextView) bindings[10];
        this.amountTextView.setTag(null);
        this.accountItem = (android.widget.LinearLayout) bindings[11];
        this.accountItem.setTag(null);
        this.chefProfileItem = (android.widget.LinearLayout) bindings[13];
        this.chefProfileItem.setTag(null);
        this.helpItem = (android.widget.LinearLayout) bindings[14];
        this.helpItem.setTag(null);
        this.profileItem = (android.widget.LinearLayout) bindings[15];
        this.profileItem.setTag(null);
        this.ordersItem = (android.widget.LinearLayout) bindings[16];
        this.ordersItem.setTag(null);
        this.settingsItem = (android.widget.LinearLayout) bindings[17];
        this.settingsItem.setTag(null);
        this.pinStoreItem = (android.widget.LinearLayout) bindings[18];
        this.pinStoreItem.setTag(null);
        this.footerItem = (android.widget.LinearLayout) bindings[20];
        this.footerItem.setTag(null);
        this.nameLayout = (android.widget.RelativeLayout) bindings[3];
        this.nameLayout.setTag(null);
        this.nameTextView = (android.widget.TextView) bindings[4];
        this.nameTextView.setTag(null);
        this.walletLayout = (android.widget.RelativeLayout) bindings[5];
        this.walletLayout.setTag(null);
        this.subtitleTextView = (android.widget.TextView) bindings[6];
        this.subtitleTextView.setTag(null);
        this.backItem = (android.widget.LinearLayout) bindings[7];
        this.backItem.setTag(null);
        this.myRequestsItem = (android.widget.LinearLayout) bindings[8];
        this.myRequestsItem.setTag(null);
        this.referralLabelTextView = (android.widget.TextView) bindings[9];
        this.referralLabelTextView.setTag(null);
        this.contentScroll = (android.widget.ScrollView) bindings[23];
        this.searchButton = (android.widget.ImageView) bindings[31];
        this.textView10 = (android.widget.TextView) bindings[12];
        this.textView10.setTag(null);
        this.textView55 = (android.widget.TextView) bindings[25];
        this.textView56 = (android.widget.TextView) bindings[28];
        this.textView67 = (android.widget.TextView) bindings[32];
        this.textView68 = (android.widget.TextView) bindings[19];
        this.textView68.setTag(null);
        this.textView69 = (android.widget.TextView) bindings[22];
        this.textView70 = (android.widget.TextView) bindings[26];
        this.textView79 = (android.widget.TextView) bindings[30];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[21];
        this.topEmailText = (android.widget.TextView) bindings[2];
        this.topEmailText.setTag(null);
        this.walletAmountLayout = (android.widget.LinearLayout) bindings[29];
        this.walletView = (android.widget.LinearLayout) bindings[27];
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // listeners
        chefProfileClickListener = new android.databinding.generated.callback.OnClickListener(this, 7);
        helpClickListener = new android.databinding.generated.callback.OnClickListener(this, 8);
        backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        backItemClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        accountClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        myRequestsClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        settingsClickListener = new android.databinding.generated.callback.OnClickListener(this, 11);
        nameClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        walletClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        profileClickListener = new android.databinding.generated.callback.OnClickListener(this, 9);
        pinStoreClickListener = new android.databinding.generated.callback.OnClickListener(this, 12);
        ordersClickListener = new android.databinding.generated.callback.OnClickListener(this, 10);
        footerClickListener = new android.databinding.generated.callback.OnClickListener(this, 13);
        // Schedules the first full pass, which attaches these listeners and reads every view-model
        // field.
        invalidateAll();
    }

    /**
     * Sets only bit 9, yet that is enough for a full refresh because every read mask in
     * executeBindings includes 0x200. For example, 0x200 & 0x304 is nonzero, so all observables
     * are re-read and all listeners are re-attached. Assigning rather than OR-ing drops any
     * pending bits, which the full pass covers anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The rebind is requested outside the lock; the pass later reads the flags under the same
        // lock.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is waiting, for example right after construction or after
     * setViewModel, until the next pass clears the bits.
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
     * Sets the view model when the variable id is 6, which is the only id this binding knows; any
     * other id returns false and changes nothing. A non-null value that is not a
     * DashBoardViewModel fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the binding id of the view model variable
        if (6 == variableId) {
            setViewModel((com.briveno.android.viewmodel.DashBoardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. The next pass then sets every bound text to null, sets the bound visibilities
     * to 0 (View.VISIBLE) and unregisters all observable slots, and from then on clicks are
     * ignored.
     */
    public void setViewModel(com.briveno.android.viewmodel.DashBoardViewModel ViewModel) {
        // The field is written outside the lock; both executeBindings and the click callback copy
        // it to a local before use.
        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 is part of every read mask (0x301 to 0x380, and 0x300), so a new view model
            // re-reads all eight observables and the referral label. Listeners (bit 9) are not
            // re-attached, since they do not depend on the view model.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that variable 6 changed, then schedules the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Runs when a registered observable reports a change. localFieldId is the slot passed to
     * updateRegistration in executeBindings, so slot n here must match updateRegistration(n, ...).
     * Returns true only when a dirty bit was set; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCount((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBalanceCount((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelNameText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMoneyText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAmountText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets a bit only for fieldId 0, the id an observable reports when its whole value changes;
     * other field ids are ignored. Slot 0 is registered with viewModel.walletBalance, so bit 0x1
     * re-reads walletBalance and rewrites textView68.
     */
    private boolean onChangeViewModelLabel(android.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is viewModel.chefBadgeVisibility; bit 0x2 leads to ordersItem's visibility being set
     * again.
     */
    private boolean onChangeViewModelCount(android.databinding.ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is viewModel.greeting; bit 0x4 rewrites topEmailText.
     */
    private boolean onChangeViewModelEmail(android.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is viewModel.chefActionVisibility; bit 0x8 resets the visibility of settingsItem,
     * pinStoreItem and footerItem.
     */
    private boolean onChangeViewModelBalanceCount(android.databinding.ObservableInt ViewModelBalanceCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is viewModel.buyingOrdersCount; bit 0x10 rewrites nameTextView.
     */
    private boolean onChangeViewModelNameText(android.databinding.ObservableField<java.lang.String> ViewModelNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is viewModel.walletAmount; bit 0x20 rewrites subtitleTextView.
     */
    private boolean onChangeViewModelSubtitle(android.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is viewModel.chefProfileLabel; bit 0x40 rewrites textView10.
     */
    private boolean onChangeViewModelMoneyText(android.databinding.ObservableField<java.lang.String> ViewModelMoneyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is viewModel.referralText; bit 0x80 rewrites amountTextView.
     */
    private boolean onChangeViewModelAmountText(android.databinding.ObservableField<java.lang.String> ViewModelAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies only the work whose bits are set. Locals start at null or 0 so that a null view
     * model or null observable still yields a defined value. Each value is written to its views
     * only inside a block with the same mask as the block that computed it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives mid-pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmail_get = null;
        android.databinding.ObservableInt viewModelCount = null;
        int viewModelCount_get = 0;
        android.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitle_get = null;
        android.databinding.ObservableField<java.lang.String> viewModelAmountText = null;
        java.lang.String viewModelAmountText_get = null;
        // Reads mViewModel once so that the whole pass works from one view model, even if
        // setViewModel runs at the same time.
        com.briveno.android.viewmodel.DashBoardViewModel viewModel = mViewModel;
        com.briveno.android.model.RegionalConfig viewModelRegionalConfig = null;
        android.databinding.ObservableField<java.lang.String> viewModelMoneyText = null;
        java.lang.String viewModelMoneyText_get = null;
        android.databinding.ObservableField<java.lang.String> viewModelLabel = null;
        java.lang.String viewModelLabel_get = null;
        java.lang.String referralInfoLabel = null;
        com.briveno.android.model.ReferralInfo viewModelRegionalConfigReferralInfo = null;
        android.databinding.ObservableInt viewModelBalanceCount = null;
        int viewModelBalanceCount_get = 0;
        android.databinding.ObservableField<java.lang.String> viewModelNameText = null;
        java.lang.String viewModelNameText_get = null;

        // The mask 0x3ff covers all ten bits; if none are set, nothing is read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Example: when only greeting changes, dirtyFlags is 0x4. Then 0x4 & 0x301 is 0 and
            // this block is skipped, while 0x4 & 0x304 is nonzero, so only greeting is read and
            // written to topEmailText.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.walletBalance
                        viewModelLabel = viewModel.walletBalance;
                    }
                    // Re-registers slot 0 on the current observable each time it is read, which
                    // moves the listener off any previous one. Passing null, when the view model
                    // or its field is null, leaves slot 0 unregistered.
                    updateRegistration(0, viewModelLabel);


                    if (viewModelLabel != null) {
                        // read viewModel.walletBalance.get()
                        viewModelLabel_get = viewModelLabel.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chefBadgeVisibility
                        viewModelCount = viewModel.chefBadgeVisibility;
                    }
                    // Slot 1 registration; the int stays at its default of 0 when the view model
                    // or the field is null.
                    updateRegistration(1, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.chefBadgeVisibility.get()
                        viewModelCount_get = viewModelCount.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.greeting
                        viewModelEmail = viewModel.greeting;
                    }
                    // Slot 2 registration for greeting, done before the read so later changes are
                    // tracked.
                    updateRegistration(2, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.greeting.get()
                        viewModelEmail_get = viewModelEmail.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chefActionVisibility
                        viewModelBalanceCount = viewModel.chefActionVisibility;
                    }
                    // Slot 3 registration for chefActionVisibility.
                    updateRegistration(3, viewModelBalanceCount);


                    // Read as a plain int and later passed straight to setVisibility, so this
                    // observable has to hold a View visibility constant.
                    if (viewModelBalanceCount != null) {
                        // read viewModel.chefActionVisibility.get()
                        viewModelBalanceCount_get = viewModelBalanceCount.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buyingOrdersCount
                        viewModelNameText = viewModel.buyingOrdersCount;
                    }
                    // Slot 4 registration for buyingOrdersCount.
                    updateRegistration(4, viewModelNameText);


                    if (viewModelNameText != null) {
                        // read viewModel.buyingOrdersCount.get()
                        viewModelNameText_get = viewModelNameText.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.walletAmount
                        viewModelSubtitle = viewModel.walletAmount;
                    }
                    // Slot 5 registration for walletAmount.
                    updateRegistration(5, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.walletAmount.get()
                        viewModelSubtitle_get = viewModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chefProfileLabel
                        viewModelMoneyText = viewModel.chefProfileLabel;
                    }
                    // Slot 6 registration for chefProfileLabel.
                    updateRegistration(6, viewModelMoneyText);


                    if (viewModelMoneyText != null) {
                        // read viewModel.chefProfileLabel.get()
                        viewModelMoneyText_get = viewModelMoneyText.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.referralText
                        viewModelAmountText = viewModel.referralText;
                    }
                    // Slot 7 registration for referralText.
                    updateRegistration(7, viewModelAmountText);


                    if (viewModelAmountText != null) {
                        // read viewModel.referralText.get()
                        viewModelAmountText_get = viewModelAmountText.get();
                    }
            }
            // regionalConfig is a plain field with no registration, so it is only re-read when the
            // view model is replaced (bit 8) or on a full invalidate (bit 9). A change inside it
            // alone does not refresh the referral label.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.regionalConfig
                        viewModelRegionalConfig = viewModel.regionalConfig;
                    }

                if (viewModelRegionalConfig != null) {
                    // read viewModel.regionalConfig.referralInfo
                    viewModelRegionalConfigReferralInfo = viewModelRegionalConfig.getReferralInfo();
                }
                // Each step of the chain is null-checked, so a missing config or missing referral
                // info leaves the label null.
                if (viewModelRegionalConfigReferralInfo != null) {
                    // read viewModel.regionalConfig.referralInfo.label
                    referralInfoLabel = viewModelRegionalConfigReferralInfo.getLabel();
                }
            }
        }
        // The listeners never change, so they are attached only on a full invalidate: once after
        // construction, and again only if invalidateAll is called.
        if ((dirtyFlags & 0x200L) != 0) {

            this.backButton.setOnClickListener(backClickListener);
            this.accountItem.setOnClickListener(accountClickListener);
            this.chefProfileItem.setOnClickListener(chefProfileClickListener);
            this.helpItem.setOnClickListener(helpClickListener);
            this.profileItem.setOnClickListener(profileClickListener);
            this.ordersItem.setOnClickListener(ordersClickListener);
            this.settingsItem.setOnClickListener(settingsClickListener);
            this.pinStoreItem.setOnClickListener(pinStoreClickListener);
            this.footerItem.setOnClickListener(footerClickListener);
            this.nameLayout.setOnClickListener(nameClickListener);
            this.walletLayout.setOnClickListener(walletClickListener);
            this.backItem.setOnClickListener(backItemClickListener);
            this.myRequestsItem.setOnClickListener(myRequestsClickListener);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // amountTextView shows referralText and is refreshed on bit 7, 8 or 9.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountTextView, viewModelAmountText_get);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // ordersItem's visibility comes from chefBadgeVisibility; with no view model the value
            // is 0, which is View.VISIBLE.
            this.ordersItem.setVisibility(viewModelCount_get);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // One value drives three views, so the settings, pin store and footer items always
            // show or hide together.
            this.settingsItem.setVisibility(viewModelBalanceCount_get);
            this.pinStoreItem.setVisibility(viewModelBalanceCount_get);
            this.footerItem.setVisibility(viewModelBalanceCount_get);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // nameTextView shows buyingOrdersCount, as read from slot 4.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, viewModelNameText_get);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // subtitleTextView shows walletAmount, as read from slot 5.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTextView, viewModelSubtitle_get);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The referral label is written under mask 0x300 only, matching the block that
            // computes it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.referralLabelTextView, referralInfoLabel);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // textView10 shows chefProfileLabel, as read from slot 6.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, viewModelMoneyText_get);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // textView68 shows walletBalance, as read from slot 0.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView68, viewModelLabel_get);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // topEmailText shows greeting, as read from slot 2.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.topEmailText, viewModelEmail_get);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.briveno.android.viewmodel.DashBoardViewModel viewModel = null;
        // Dispatches a click by the id its listener was given in the constructor. Ids 1 and 4 both
        // call onBackClicked, 2 (nameLayout) calls onShareReferralClicked, and 13 (footerItem)
        // calls onHelpCentreClicked. A null view model makes the click a no-op, and an id not
        // listed does nothing.
        boolean viewModelNotNull = false;
        boolean viewModelNotNull1 = false;



        switch(sourceId) {
            // Id 12 comes from pinStoreItem's listener.
            case 12: {
                viewModel = mViewModel;
                viewModelNotNull1 = (viewModel) != (null);
                if (viewModelNotNull1) {
                    viewModel.onPinStoreClicked(callbackArg_0);
                }
                break;
            }
            // Id 8 comes from helpItem's listener.
            case 8: {
                viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onclickHelp(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from myRequestsItem's listener.
            case 5: {
                viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onMyRequestsClicked(callbackArg_0);
                }
                break;
            }
            // Id 9 comes from profileItem's listener.
            case 9: {
                viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onProfileClicked(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from backItem and shares onBackClicked with backButton (id 1).
            case 4: {
                viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onBackClicked(callbackArg_0);
                }
                break;
            }
            // Id 11 comes from settingsItem's listener.
            case 11: {
                viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onSettingsClicked(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from accountItem's listener.
            case 6: {
                viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onAccountClicked(callbackArg_0);
                }
                break;
            }
            // Id 10 comes from ordersItem's listener.
            case 10: {
                viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onOrdersClicked(callbackArg_0);
                }
                break;
            }
            // Id 1 comes from backButton's listener.
            case 1: {
                viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onBackClicked(callbackArg_0);
                }
                break;
            }
            // Id 13 comes from footerItem's listener.
            case 13: {
                viewModel = mViewModel;
                viewModelNotNull1 = (viewModel) != (null);
                if (viewModelNotNull1) {
                    viewModel.onHelpCentreClicked(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from nameLayout's listener, which the view model receives as
            // onShareReferralClicked.
            case 2: {
                viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onShareReferralClicked(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from walletLayout's listener.
            case 3: {
                viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onWalletClicked(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from chefProfileItem's listener.
            case 7: {
                viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onChefProfileClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Binds an already-inflated view whose root carries the layout tag checked here. Otherwise a
     * RuntimeException reports the tag actually found, which is null if the root has none. This
     * tag check is the only check made before the constructor casts the child views.
     */
    public static ActivityDashBoardBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Putting the constant on the left means a null tag fails the check instead of throwing a
        // NullPointerException.
        if (!"layout/activity_dash_board_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDashBoardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.walletBalance
        flag 1 (0x2L): viewModel.chefBadgeVisibility
        flag 2 (0x4L): viewModel.greeting
        flag 3 (0x8L): viewModel.chefActionVisibility
        flag 4 (0x10L): viewModel.buyingOrdersCount
        flag 5 (0x20L): viewModel.walletAmount
        flag 6 (0x40L): viewModel.chefProfileLabel
        flag 7 (0x80L): viewModel.referralText
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): click listeners
    flag mapping end*/
}
