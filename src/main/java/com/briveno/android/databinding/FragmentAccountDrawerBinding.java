/*
 * Binds the account drawer layout to a DashboardViewModel. It copies nine observable fields, plus
 * a label from the view model's regional config, into the text and visibility of the drawer rows,
 * and it routes twelve row clicks back to view model methods. Each observable sits in its own
 * slot, 0–8, and a change in a slot sets one bit of mDirtyFlags; setViewModel sets bit 9 and
 * invalidateAll sets bit 10. executeBindings later takes and clears those bits under the lock and
 * touches only the views whose mask meets them. Click listeners are attached once, on the bit-10
 * pass, and look up the current view model only when a click arrives.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.model.ReferralInfo;
import com.briveno.android.model.RegionalConfig;
import com.briveno.android.viewmodel2.DashboardViewModel;

/**
 * The binding also receives its own click callbacks through _internalCallbackOnClick, so each
 * listener only needs to carry this object and a source id.
 */
public class FragmentAccountDrawerBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 21–35, for views reached by id alone; slots 0–20 hold the
     * views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.textView69, 22);
        sViewsWithIds.put(R.id.back, 23);
        sViewsWithIds.put(R.id.detail_fragment_container, 24);
        sViewsWithIds.put(R.id.scrollView4, 25);
        sViewsWithIds.put(R.id.linearLayout9, 26);
        sViewsWithIds.put(R.id.textView55, 27);
        sViewsWithIds.put(R.id.textView70, 28);
        sViewsWithIds.put(R.id.walletview, 29);
        sViewsWithIds.put(R.id.textView56, 30);
        sViewsWithIds.put(R.id.walletamountview, 31);
        sViewsWithIds.put(R.id.textView79, 32);
        sViewsWithIds.put(R.id.search, 33);
        sViewsWithIds.put(R.id.textView67, 34);
        sViewsWithIds.put(R.id.imageView10, 35);
    }

    /**
     * The public fields let fragment code reach the toolbar, containers and rows directly; the
     * private mboundView fields are set only by this binding's own passes.
     */
    public final ImageView backButton;
    public final FrameLayout detailFragmentContainer;
    public final DrawerLayout drawerLayout;
    public final ImageView imageView10;
    public final LinearLayout linearLayout9;

    /**
     * Twelve click listeners; the number in each name is the source id _internalCallbackOnClick
     * receives, which picks the view model method.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;
    private final LinearLayout mboundView10;
    private final LinearLayout mboundView12;
    private final TextView mboundView13;
    private final LinearLayout mboundView14;
    private final LinearLayout mboundView15;
    private final LinearLayout mboundView16;
    private final LinearLayout mboundView17;
    private final LinearLayout mboundView18;
    private final RelativeLayout mboundView2;
    private final LinearLayout mboundView20;
    private final TextView mboundView3;
    private final RelativeLayout mboundView4;
    private final TextView mboundView5;
    private final LinearLayout mboundView6;
    private final LinearLayout mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    public final ScrollView scrollView4;
    public final ImageView search;
    public final TextView textView55;
    public final TextView textView56;
    public final TextView textView67;
    public final TextView textView69;
    public final TextView textView70;
    public final TextView textView79;
    public final TextView textView81;
    public final TextView textView82;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final LinearLayout walletamountview;
    public final LinearLayout walletview;
    /**
     * Read on every bind pass and on each click. Null is allowed: texts become null, visibilities
     * 0 and clicks are ignored.
     */
    private DashboardViewModel mViewModel;

    public FragmentAccountDrawerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine observable slots, 0–8, the same ids that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 9);
        // 36 entries: slots 0–20 for the bound views, 21–35 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[23];
        this.detailFragmentContainer = (FrameLayout) bindings[24];
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Bound views have their tags cleared once they are mapped; the id-only views in slots
        // 21–35 keep theirs.
        this.drawerLayout.setTag(null);
        this.imageView10 = (ImageView) bindings[35];
        this.linearLayout9 = (LinearLayout) bindings[26];
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.scrollView4 = (ScrollView) bindings[25];
        this.search = (ImageView) bindings[33];
        this.textView81 = (TextView) bindings[11];
        this.textView81.setTag(null);
        this.textView55 = (TextView) bindings[27];
        this.textView56 = (TextView) bindings[30];
        this.textView67 = (TextView) bindings[34];
        this.textView82 = (TextView) bindings[19];
        this.textView82.setTag(null);
        this.textView69 = (TextView) bindings[22];
        this.textView70 = (TextView) bindings[28];
        this.textView79 = (TextView) bindings[32];
        this.toolbar = (Toolbar) bindings[21];
        this.toolbarTitle = (TextView) bindings[1];
        this.toolbarTitle.setTag(null);
        this.walletamountview = (LinearLayout) bindings[31];
        this.walletview = (LinearLayout) bindings[29];
        setRootTag(root);
        // The listeners hold only this binding and an id, so the order they are built in has no
        // effect; executeBindings attaches them to their rows on the bit-10 pass.
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 12);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 10);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 11);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 7);
        // Replaces the all-ones start value of mDirtyFlags with 0x400 and schedules the first
        // pass, which sets every text, visibility and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 10 alone is enough, because every mask tested in executeBindings includes 0x400.
            // All values are therefore reread, all slots re-registered and the listeners
            // reattached.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a change or setViewModel and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 51 is the id setViewModel notifies with. Any other id returns false and leaves the
        // binding unchanged; a value for 51 that is not a DashboardViewModel fails the cast.
        if (51 == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting bit 9 makes the next pass reread every field of the new model, move all nine slots
     * onto its observables and refresh the regional-config label. Listeners are left as they are
     * because bit 10 stays clear.
     */
    public void setViewModel(DashboardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration, so case n must match the
        // n used for that observable in executeBindings. An unlisted slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelBalance((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelLabel((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelCount((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelHint((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelValue((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelStatus((android.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelBadgeCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks bit 0x1 (greetingText, shown in toolbarTitle). Any other id returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(android.databinding.ObservableField<String> ViewModelSubtitle, int fieldId) {
        // Slot 1 holds walletAmountText despite the handler name; its bit 0x2 drives mboundView5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBalance(android.databinding.ObservableField<String> ViewModelBalance, int fieldId) {
        // Slot 2 holds profileButtonText; its bit 0x4 drives textView81.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(android.databinding.ObservableField<String> ViewModelLabel, int fieldId) {
        // Slot 3 holds referralAmountText; its bit 0x8 drives mboundView9.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(android.databinding.ObservableInt ViewModelCount, int fieldId) {
        // Slot 4 holds chefProfileVisibility despite the name; its bit 0x10 drives mboundView16's
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(android.databinding.ObservableField<String> ViewModelHint, int fieldId) {
        // Slot 5 holds walletBalanceText; its bit 0x20 drives textView82.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(android.databinding.ObservableField<String> ViewModelValue, int fieldId) {
        // Slot 6 holds buyingOrdersText; its bit 0x40 drives mboundView3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(android.databinding.ObservableField<String> ViewModelStatus, int fieldId) {
        // Slot 7 holds sellingOrdersText; its bit 0x80 drives mboundView13.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadgeCount(android.databinding.ObservableInt ViewModelBadgeCount, int fieldId) {
        // Slot 8 holds chefExtraVisibility; its bit 0x100 drives the visibility of three rows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change that arrives while the views are being
            // updated sets fresh bits and brings another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or an observable is null: texts become null and
        // visibilities 0, which is View.VISIBLE.
        int viewModelCountGet = 0;
        String viewModelTitleGet = null;
        String viewModelSubtitleGet = null;
        String viewModelBalanceGet = null;
        String viewModelLabelGet = null;
        String viewModelHintGet = null;
        String viewModelValueGet = null;
        String viewModelStatusGet = null;
        int viewModelBadgeCountGet = 0;
        String regionalConfigReferralInfoLabel = null;
        RegionalConfig regionalConfig = null;
        ReferralInfo regionalConfigReferralInfo = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelSubtitle = null;
        ObservableField<String> viewModelBalance = null;
        ObservableField<String> viewModelLabel = null;
        ObservableInt viewModelCount = null;
        ObservableField<String> viewModelHint = null;
        ObservableField<String> viewModelValue = null;
        ObservableField<String> viewModelStatus = null;
        ObservableInt viewModelBadgeCount = null;
        // Read once so the whole pass uses one model even if setViewModel runs meanwhile.
        DashboardViewModel viewModel = mViewModel;

        // 0x7ff covers bits 0–10, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each mask is the field's own bit plus 0x600, for a new model or a full invalidation.
            // For example, a greetingText change sets 0x1, and 0x1 & 0x601 is nonzero while 0x1 &
            // 0x602 is zero, so only this read and the toolbarTitle update run.
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    // read viewModel.greetingText
                    viewModelTitle = viewModel.greetingText;
                }
                // Called even with null, so slot 0 drops the old observable's listener when the
                // model is cleared or swapped. Without it, a discarded model's changes would still
                // mark bit 0x1.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.greetingText.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    // read viewModel.walletAmountText
                    viewModelSubtitle = viewModel.walletAmountText;
                }
                updateRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    // read viewModel.walletAmountText.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    // read viewModel.profileButtonText
                    viewModelBalance = viewModel.profileButtonText;
                }
                updateRegistration(2, viewModelBalance);
                if (viewModelBalance != null) {
                    // read viewModel.profileButtonText.get()
                    viewModelBalanceGet = viewModelBalance.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                if (viewModel != null) {
                    // read viewModel.referralAmountText
                    viewModelLabel = viewModel.referralAmountText;
                }
                updateRegistration(3, viewModelLabel);
                if (viewModelLabel != null) {
                    // read viewModel.referralAmountText.get()
                    viewModelLabelGet = viewModelLabel.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    // read viewModel.chefProfileVisibility
                    viewModelCount = viewModel.chefProfileVisibility;
                }
                // The int read here is passed straight to setVisibility below.
                updateRegistration(4, viewModelCount);
                if (viewModelCount != null) {
                    // read viewModel.chefProfileVisibility.get()
                    viewModelCountGet = viewModelCount.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                if (viewModel != null) {
                    // read viewModel.walletBalanceText
                    viewModelHint = viewModel.walletBalanceText;
                }
                updateRegistration(5, viewModelHint);
                if (viewModelHint != null) {
                    // read viewModel.walletBalanceText.get()
                    viewModelHintGet = viewModelHint.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    // read viewModel.buyingOrdersText
                    viewModelValue = viewModel.buyingOrdersText;
                }
                updateRegistration(6, viewModelValue);
                if (viewModelValue != null) {
                    // read viewModel.buyingOrdersText.get()
                    viewModelValueGet = viewModelValue.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sellingOrdersText
                    viewModelStatus = viewModel.sellingOrdersText;
                }
                updateRegistration(7, viewModelStatus);
                if (viewModelStatus != null) {
                    // read viewModel.sellingOrdersText.get()
                    viewModelStatusGet = viewModelStatus.get();
                }
            }
            // regionalConfig and its referral info are plain reads with no slot, so a later change
            // to them shows only after setViewModel or invalidateAll. A null anywhere along the
            // chain leaves the label null.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.regionalConfig
                        regionalConfig = viewModel.regionalConfig;
                    }


                    if (regionalConfig != null) {
                        // read viewModel.regionalConfig.referralInfo
                        regionalConfigReferralInfo = regionalConfig.getReferralInfo();
                    }


                    if (regionalConfigReferralInfo != null) {
                        // read viewModel.regionalConfig.referralInfo.label
                        regionalConfigReferralInfoLabel = regionalConfigReferralInfo.getLabel();
                    }
            }
            // 0x700 is bit 8 plus 0x600; one value feeds three rows.
            if ((dirtyFlags & 0x700L) != 0) {
                if (viewModel != null) {
                    // read viewModel.chefExtraVisibility
                    viewModelBadgeCount = viewModel.chefExtraVisibility;
                }
                updateRegistration(8, viewModelBadgeCount);
                if (viewModelBadgeCount != null) {
                    // read viewModel.chefExtraVisibility.get()
                    viewModelBadgeCountGet = viewModelBadgeCount.get();
                }
            }
        }
        // Only invalidateAll sets bit 10, so listeners are attached here once. A new model needs
        // no reattachment because each click reads mViewModel afresh.
        if ((dirtyFlags & 0x400L) != 0) {
            this.mboundView10.setOnClickListener(mCallback5);
            this.mboundView12.setOnClickListener(mCallback6);
            this.mboundView14.setOnClickListener(mCallback7);
            this.mboundView15.setOnClickListener(mCallback8);
            this.mboundView16.setOnClickListener(mCallback9);
            this.mboundView17.setOnClickListener(mCallback10);
            this.mboundView18.setOnClickListener(mCallback11);
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView20.setOnClickListener(mCallback12);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // chefProfileVisibility's int goes straight to setVisibility, so it must hold one of
            // View's visibility constants.
            this.mboundView16.setVisibility(viewModelCountGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // mboundView17, mboundView18 and mboundView20 share chefExtraVisibility and always
            // show or hide together.
            this.mboundView17.setVisibility(viewModelBadgeCountGet);
            this.mboundView18.setVisibility(viewModelBadgeCountGet);
            this.mboundView20.setVisibility(viewModelBadgeCountGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelValueGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // Rewritten only on bit 9 or 10, since the regional-config label has no slot of its
            // own.
            TextViewBindingAdapter.setText(this.mboundView8, regionalConfigReferralInfoLabel);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, viewModelLabelGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.textView81, viewModelBalanceGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.textView82, viewModelHintGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // The toolbar title comes from greetingText (slot 0).
            TextViewBindingAdapter.setText(this.toolbarTitle, viewModelTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // mViewModel is read when the click arrives, so clicks follow the current model; with no
        // model set the click does nothing.
        DashboardViewModel viewModel = mViewModel;
        boolean viewModelNotNull = false;


        viewModelNotNull = viewModel != null;
        // sourceId is the number each listener was built with. 1 from mboundView2 calls
        // openMyOrders, 2 from mboundView4, 3 from mboundView6, 4 from mboundView7, 5 and 6 from
        // mboundView10 and mboundView12, 7–11 from mboundView14 through mboundView18, and 12 from
        // mboundView20.
        switch (sourceId) {
            case 1:
                if (viewModelNotNull) {
                    viewModel.openMyOrders(callbackArg_0);
                }
                break;
            case 2:
                if (viewModelNotNull) {
                    viewModel.openLoyaltyBalance(callbackArg_0);
                }
                break;
            case 3:
                if (viewModelNotNull) {
                    viewModel.requestSignIn(callbackArg_0);
                }
                break;
            case 4:
                if (viewModelNotNull) {
                    viewModel.shareReferral(callbackArg_0);
                }
                break;
            case 5:
                if (viewModelNotNull) {
                    viewModel.openBecomePinChef(callbackArg_0);
                }
                break;
            case 6:
                if (viewModelNotNull) {
                    viewModel.openMySales(callbackArg_0);
                }
                break;
            case 7:
                if (viewModelNotNull) {
                    viewModel.onclickHelp(callbackArg_0);
                }
                break;
            case 8:
                if (viewModelNotNull) {
                    viewModel.openMyRequests(callbackArg_0);
                }
                break;
            case 9:
                if (viewModelNotNull) {
                    // This row's visibility follows chefProfileVisibility, so it can be clicked
                    // only while that value shows it.
                    viewModel.openProducerProfile(callbackArg_0);
                }
                break;
            case 10:
                if (viewModelNotNull) {
                    viewModel.openMyMenu(callbackArg_0);
                }
                break;
            case 11:
                if (viewModelNotNull) {
                    viewModel.openWallet(callbackArg_0);
                }
                break;
            case 12:
                if (viewModelNotNull) {
                    viewModel.openPinStore(callbackArg_0);
                }
                break;
            // Ids outside 1–12 are ignored.
            default:
                break;
        }
    }

    public static FragmentAccountDrawerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, or none, throws before a binding
        // is built, so bind works only on a view inflated from this layout.
        if (!"layout/fragment_account_drawer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAccountDrawerBinding(bindingComponent, view);
    }
    /**
     * The all-ones start value is overwritten by invalidateAll in the constructor; the masks read
     * only bits 0–10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.greetingText
        flag 1 (0x2L): viewModel.walletAmountText
        flag 2 (0x4L): viewModel.profileButtonText
        flag 3 (0x8L): viewModel.referralAmountText
        flag 4 (0x10L): viewModel.chefProfileVisibility
        flag 5 (0x20L): viewModel.walletBalanceText
        flag 6 (0x40L): viewModel.buyingOrdersText
        flag 7 (0x80L): viewModel.sellingOrdersText
        flag 8 (0x100L): viewModel.chefExtraVisibility
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
