/*
 * Binds a seven-view list row to a LoyaltyPinViewModel and forwards clicks on the row to it, using
 * the Android data binding library. Setters and observable callbacks set bits in mDirtyFlags under
 * the binding's lock. executeBindings snapshots those bits, then refreshes the title, the subtitle
 * and the visibility of divider and thumbnail to match. Row clicks go through mCallback1 to
 * _internalCallbackOnClick, which reads the view model at click time, so replacing the view model
 * needs no change to the listener.
 */
package com.briveno.android.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.briveno.android.R;
import com.briveno.android.viewmodel.LoyaltyPinViewModel;

public class ItemLoyaltyPinBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.feedImage1, 5);
        sViewsWithIds.put(R.id.linearLayout7, 6);
    }
    // views
    public final android.widget.ImageView feedImage1;
    public final android.widget.LinearLayout linearLayout7;
    public final android.widget.LinearLayout rootLayout;
    private final android.view.View divider;
    private final android.widget.TextView titleText;
    private final android.widget.ImageView thumbnail;
    public final android.widget.TextView subtitleText;
    // variables
    private LoyaltyPinViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ItemLoyaltyPinBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots are used: 0 for the view model and 1 for its selected-visibility
        // int.
        super(bindingComponent, root, 2);
        // The array has seven slots: 0 to 4 hold expression-bound views and 5 to 6 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.feedImage1 = (android.widget.ImageView) bindings[5];
        this.linearLayout7 = (android.widget.LinearLayout) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.thumbnail = (android.widget.ImageView) bindings[4];
        this.thumbnail.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is in masks 0x7, 0x5 and 0x4, so this single bit sets the click
                // listener, both texts and the visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; other ids change nothing and return false.
        if (11 == variableId) {
            setViewModel((LoyaltyPinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LoyaltyPinViewModel ViewModel) {
        // Slot 0 now follows the new view model, so its field-id-0 notices set bit 0 through
        // onViewModelChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is in masks 0x7 and 0x5, so both texts and the visibility are reread, while
            // the click listener (mask 0x4 only) is left in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public LoyaltyPinViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 its selected-visibility int; any other slot marks
        // nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((LoyaltyPinViewModel) object, fieldId);
            case 1 :
                return onCountChange((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(LoyaltyPinViewModel ViewModel, int fieldId) {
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
    private boolean onCountChange(android.databinding.ObservableInt count, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means that a change arriving during this pass
            // sets fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        LoyaltyPinViewModel viewModel = mViewModel;
        java.lang.String viewModelNameText = null;
        java.lang.String viewModelMsg = null;
        android.databinding.ObservableInt count = null;
        int countViewVisibility = 0;

        // 0x7 is any of the three bits; with none set no value is read.
        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 = 0x4 | 0x1: the currency symbol and formatted amount are not observed. They
            // refresh only on a full pass or on a new or notifying view model, not when only the
            // visibility int changes.
            if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCurrencySymbol()
                    viewModelMsg = viewModel.getCurrencySymbol();
                }


                if (viewModel != null) {
                    // read viewModel.getFormattedAmount()
                    viewModelNameText = viewModel.getFormattedAmount();
                }
            }


                // The visibility int is reread whenever any bit is set, including bit 1 when only
                // that int has changed.
                if (viewModel != null) {
                    // read viewModel.getSelectedVisibility()
                    count = viewModel.getSelectedVisibility();
                }
            // With a null view model, count stays null and slot 1 is cleared; the visibility then
            // stays 0, which is View.VISIBLE.
            updateRegistration(1, count);


            if (count != null) {
                // read viewModel.getSelectedVisibility().get()
                countViewVisibility = count.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object never changes, so setting it again on later passes is not
            // needed.
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.divider.setVisibility(countViewVisibility);
            this.thumbnail.setVisibility(countViewVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The formatted amount goes to titleText and the currency symbol to subtitleText; a
            // null view model sets both to null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelNameText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelMsg);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.briveno.android.viewmodel.LoyaltyPinViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1 is the only callback. With no view model the
        // click is dropped; otherwise the clicked view is passed to onClick.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
    }

    public static ItemLoyaltyPinBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view's tag is this layout's tag string, including when the view has no
        // tag.
        if (!"layout/item_loyaltypin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLoyaltyPinBinding(bindingComponent, view);
    }

    /**
     * The all-ones start is overwritten with 0x4 by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.getSelectedVisibility()
        flag 2 (0x4L): rebind all
    flag mapping end*/
}
