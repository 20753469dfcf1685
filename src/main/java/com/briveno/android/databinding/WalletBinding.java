/*
 * Binds a wallet screen to a WalletViewModel. Four observable string fields on the model
 * (userName, payoutCycle, currencySymbol, balance) are watched in slots 0 to 3, two plain getters
 * supply a date and an avatar URL, and three click relays forward to the model. Each watched slot
 * owns one dirty bit from 0x1 to 0x8; setWalletViewModel sets 0x10 and invalidateAll sets 0x20.
 * executeBindings snapshots the bits and updates only the views whose own bit, or the model or
 * invalidation bit, is set, so a change to one field touches only its own text view.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.briveno.android.BR;
import com.briveno.android.R;

public class WalletBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 10 to 15 are filled by resource id; slots 0 to 9 are the views with binding
        // expressions, whose tags the constructor clears.
        sViewsWithIds.put(R.id.toolbar2, 10);
        sViewsWithIds.put(R.id.txt_title, 11);
        sViewsWithIds.put(R.id.textView54, 12);
        sViewsWithIds.put(R.id.txt_temp1, 13);
        sViewsWithIds.put(R.id.txt_temp2, 14);
        sViewsWithIds.put(R.id.walletlist, 15);
    }
    // views
    @NonNull
    public final android.widget.ImageView backButton;
    public final com.mikhaellopez.circularimageview.CircularImageView avatarImage;
    @NonNull
    public final android.widget.TextView currentDateText;
    private final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView headerText;
    @NonNull
    public final android.widget.ImageView shareButton;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView menuButton;
    @NonNull
    public final android.widget.TextView balanceText;
    @NonNull
    public final android.widget.TextView temp1Text;
    @NonNull
    public final android.widget.TextView temp2Text;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull

    public final android.support.v7.widget.RecyclerView walletList;
    // variables
    @Nullable
    private com.briveno.android.viewmodel.WalletViewModel mWalletViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Starts at -1, then the constructor's invalidateAll sets it to 0x20; the mask 0x3f covers all
     * six bits in use.
     */
    private long mDirtyFlags = -1L;

    public WalletBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the number of observable slots, matching slots 0 to 3 registered in executeBindings
        // and dispatched in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.avatarImage = (com.mikhaellopez.circularimageview.CircularImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.currentDateText = (android.widget.TextView) bindings[7];
        this.currentDateText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[9];
        this.subtitleText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[6];
        this.dateText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[5];
        this.amountText.setTag(null);
        this.headerText = (android.widget.TextView) bindings[12];
        this.shareButton = (android.widget.ImageView) bindings[3];
        this.shareButton.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[10];
        this.menuButton = (android.widget.ImageView) bindings[2];
        this.menuButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[8];
        this.balanceText.setTag(null);
        this.temp1Text = (android.widget.TextView) bindings[13];
        this.temp2Text = (android.widget.TextView) bindings[14];
        this.titleText = (android.widget.TextView) bindings[11];
        this.walletList = (android.support.v7.widget.RecyclerView) bindings[15];
        setRootTag(root);
        // listeners
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Relay ids: 1 is attached to backButton, 2 to menuButton and 3 to shareButton, at the end
        // of executeBindings.
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 passes every section mask below (0x3f, 0x30, 0x31, 0x32, 0x34, 0x38), so a
                // full invalidation re-reads everything and attaches the relays.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 53 is handled; any other id returns false and leaves the model unchanged.
        boolean variableSet = true;
            // 53 is the binding variable id of the wallet view model
            if (53 == variableId) {
                setWalletViewModel((com.briveno.android.viewmodel.WalletViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setWalletViewModel(@Nullable com.briveno.android.viewmodel.WalletViewModel walletViewModel) {
        this.mWalletViewModel = walletViewModel;
        synchronized(this) {
            // 0x10 is in every section mask except the listener one. A new model therefore
            // refreshes all text and the avatar and moves each watched slot to the new model's
            // fields, without re-attaching relays.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    /**
     * Returns whatever setWalletViewModel last stored, which may be null.
     */
    @Nullable
    public com.briveno.android.viewmodel.WalletViewModel getWalletViewModel() {
        return mWalletViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot numbers match the updateRegistration calls: 0 userName, 1 payoutCycle, 2
            // currencySymbol, 3 balance. Each handler casts to the field type registered in that
            // slot.
            case 0 :
                return onChangeWalletViewModelDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeWalletViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeWalletViewModelAmount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeWalletViewModelBalance((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWalletViewModelDate(android.databinding.ObservableField<java.lang.String> WalletViewModelDate, int fieldId) {
        // Only a whole-object notification sets bit 0x1, and returning true lets the base class
        // schedule a rebind. The three handlers below follow the same pattern with bits 0x2, 0x4
        // and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWalletViewModelTitle(android.databinding.ObservableField<java.lang.String> WalletViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWalletViewModelAmount(android.databinding.ObservableField<java.lang.String> WalletViewModelAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWalletViewModelBalance(android.databinding.ObservableField<java.lang.String> WalletViewModelBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set while this pass runs stay set for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String walletViewModelCurrentDate = null;
        java.lang.String walletViewModelAvatarUrl4 = null;
        android.databinding.ObservableField<java.lang.String> walletViewModelDate = null;
        com.briveno.android.viewmodel.WalletViewModel walletViewModel = mWalletViewModel;
        android.databinding.ObservableField<java.lang.String> walletViewModelTitle = null;
        android.databinding.ObservableField<java.lang.String> walletViewModelAmount = null;
        java.lang.String walletViewModelTitleGet = null;
        java.lang.String walletViewModelBalanceGet = null;
        java.lang.String walletViewModelDateGet = null;
        java.lang.String walletViewModelAmountGet = null;
        android.databinding.ObservableField<java.lang.String> walletViewModelBalance = null;

        // The outer guard accepts any of the six bits; each inner block then tests its own bit
        // together with 0x30.
        if ((dirtyFlags & 0x3fL) != 0) {



                // currentDate and avatarUrl come from plain getters that are not watched. They are
                // refreshed only when the model is replaced (0x10) or everything is invalidated
                // (0x20).
                if ((dirtyFlags & 0x30L) != 0 && walletViewModel != null) {
                    // read walletViewModel.currentDate
                    walletViewModelCurrentDate = walletViewModel.getCurrentDate();
                    // read walletViewModel.avatarUrl
                    walletViewModelAvatarUrl4 = walletViewModel.getAvatarUrl();
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        if (walletViewModel != null) {
                            // read walletViewModel.userName
                            walletViewModelDate = walletViewModel.userName;
                        }
                        // Points slot 0 at the current model's userName field, dropping the
                        // listener on a previous model's field. A null model leaves the slot empty
                        // and the value null.
                        updateRegistration(0, walletViewModelDate);


                        if (walletViewModelDate != null) {
                            // read walletViewModel.userName.get()
                            walletViewModelDateGet = walletViewModelDate.get();
                        }
                }
                // Same pattern for payoutCycle, using slot 1 and bit 0x2.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (walletViewModel != null) {
                            // read walletViewModel.payoutCycle
                            walletViewModelTitle = walletViewModel.payoutCycle;
                        }
                        updateRegistration(1, walletViewModelTitle);


                        if (walletViewModelTitle != null) {
                            // read walletViewModel.payoutCycle.get()
                            walletViewModelTitleGet = walletViewModelTitle.get();
                        }
                }
                // Same pattern for currencySymbol, using slot 2 and bit 0x4.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (walletViewModel != null) {
                            // read walletViewModel.currencySymbol
                            walletViewModelAmount = walletViewModel.currencySymbol;
                        }
                        updateRegistration(2, walletViewModelAmount);


                        if (walletViewModelAmount != null) {
                            // read walletViewModel.currencySymbol.get()
                            walletViewModelAmountGet = walletViewModelAmount.get();
                        }
                }
                // Same pattern for balance, using slot 3 and bit 0x8. Example: balance.set on the
                // watched field sets only 0x8. Since 0x8 & 0x38 is nonzero this block runs, while
                // 0x8 masked with 0x31, 0x32, 0x34 and 0x30 gives 0, so only balanceText is
                // rewritten.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (walletViewModel != null) {
                            // read walletViewModel.balance
                            walletViewModelBalance = walletViewModel.balance;
                        }
                        updateRegistration(3, walletViewModelBalance);


                        if (walletViewModelBalance != null) {
                            // read walletViewModel.balance.get()
                            walletViewModelBalanceGet = walletViewModelBalance.get();
                        }
                }
        }
        // Model-to-view mapping: payoutCycle to subtitleText, currentDate to dateText, avatarUrl
        // to avatarImage, currencySymbol to currentDateText, userName to amountText, balance to
        // balanceText. A null value is still written, replacing earlier text.
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, walletViewModelTitleGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The image load is delegated to a static helper on SplashPresenter, which is called
            // even when the URL is null.
            com.briveno.android.viewmodel.SplashPresenter.loadImageUrl(this.avatarImage, walletViewModelAvatarUrl4);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, walletViewModelCurrentDate);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.currentDateText, walletViewModelAmountGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, walletViewModelDateGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, walletViewModelBalanceGet);
        }
        // Relays are attached only on full invalidation; each reads mWalletViewModel at click
        // time, so a later model swap needs no re-attach.
        if ((dirtyFlags & 0x20L) != 0) {

            this.backButton.setOnClickListener(mCallback4);
            this.shareButton.setOnClickListener(mCallback6);
            this.menuButton.setOnClickListener(mCallback5);
        }
    }
    // callbacks

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 2 is menuButton; it calls onBackClick, the same method as id 1.
            case 2: {
                // localize variables for thread safety
                // walletViewModel != null
                boolean walletViewModelJavaLangObjectNull = false;
                // walletViewModel
                com.briveno.android.viewmodel.WalletViewModel walletViewModel = mWalletViewModel;


                // The click uses a local copy of the model, so the null check and the call see one
                // reference; with no model the click is dropped.
                walletViewModelJavaLangObjectNull = (walletViewModel) != (null);
                if (walletViewModelJavaLangObjectNull) {



                    walletViewModel.onBackClick(callbackArg_0);
                }
                break;
            }
            // Id 1 is backButton.
            case 1: {
                // localize variables for thread safety
                // walletViewModel != null
                boolean walletViewModelJavaLangObjectNull = false;
                // walletViewModel
                com.briveno.android.viewmodel.WalletViewModel walletViewModel = mWalletViewModel;


                walletViewModelJavaLangObjectNull = (walletViewModel) != (null);
                if (walletViewModelJavaLangObjectNull) {



                    walletViewModel.onBackClick(callbackArg_0);
                }
                break;
            }
            // Id 3 is shareButton and goes to onclickHelp.
            case 3: {
                // localize variables for thread safety
                // walletViewModel != null
                boolean walletViewModelJavaLangObjectNull = false;
                // walletViewModel
                com.briveno.android.viewmodel.WalletViewModel walletViewModel = mWalletViewModel;


                walletViewModelJavaLangObjectNull = (walletViewModel) != (null);
                if (walletViewModelJavaLangObjectNull) {



                    walletViewModel.onclickHelp(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static WalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, because the slot indexes assume this
        // layout's view tree.
        if (!"layout/activity_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalletBinding(bindingComponent, view);
    }
}
