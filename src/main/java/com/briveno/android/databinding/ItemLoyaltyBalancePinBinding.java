/*
 * Binds a seven-view list row to a BalancePinViewModel through the Android data binding library.
 * The constructor captures the views and asks for a full bind. Setters and observable callbacks
 * set bits in mDirtyFlags, and executeBindings reads those bits so it refreshes only the views
 * they affect. The formatted amount goes to titleText, the observed currencySymbol field goes to
 * subtitleText, and the observed selected-visibility int goes to both divider and thumbnail. Every
 * read and write of mDirtyFlags happens inside a block synchronized on the binding itself.
 */
package com.briveno.android.databinding;

import android.view.View;

import com.briveno.android.R;
import com.briveno.android.viewmodel.BalancePinViewModel;

public class ItemLoyaltyBalancePinBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression are found by id and placed at the given
     * slots of the array that mapBindings returns, after the expression-bound slots 0 to 4.
     */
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
    private BalancePinViewModel mViewModel;

    public ItemLoyaltyBalancePinBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots are used below: 0 for the view model, 1 for its currencySymbol
        // field and 2 for the selected-visibility int.
        super(bindingComponent, root, 3);
        // The array has seven slots: 0 to 4 come from the layout's bound views and 5 to 6 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.feedImage1 = (android.widget.ImageView) bindings[5];
        this.linearLayout7 = (android.widget.LinearLayout) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Once a bound view is held in a field, the tag that let mapBindings find it is cleared.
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
        // Ending with a full bind request also replaces the all-ones starting value of mDirtyFlags
        // with just the rebind-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 (0x8) is set, and every mask that executeBindings tests (0xf, 0xb,
                // 0xd, 0x9) includes it, so one pass refreshes every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left to do.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id changes nothing and returns false, so the
        // caller knows the value was not applied.
        if (11 == variableId) {
            setViewModel((BalancePinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(BalancePinViewModel ViewModel) {
        // Slot 0 now follows the new view model and the listener on the old one is dropped, so the
        // new one's change notices reach onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is part of masks 0xb, 0xd and 0x9, so a new view model makes the next pass
            // reread the symbol, the visibility and the amount.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public BalancePinViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the observable slot used in updateRegistration: 0 is the view model, 1 is
        // currencySymbol and 2 is the visibility int. An unknown slot marks nothing and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((BalancePinViewModel) object, fieldId);
            case 1 :
                return onNameChange((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onCountChange((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(BalancePinViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a notice with field id 0 marks the row dirty; any other field id from the view
            // model is ignored and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onNameChange(android.databinding.ObservableField<String> name, int fieldId) {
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
    private boolean onCountChange(android.databinding.ObservableInt count, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock. A change that arrives while
            // the views are updated sets new bits and gets its own later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BalancePinViewModel viewModel = mViewModel;
        android.databinding.ObservableInt count = null;
        android.databinding.ObservableField<String> name = null;
        int countViewVisibility = 0;
        java.lang.String viewModelName = null;
        java.lang.String nameGet = null;

        // 0xf covers all four bits, so when none is set no value is read and no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb = 0x8 | 0x2 | 0x1, so the currency symbol is reread on a full bind, on a new or
            // notifying view model, or when the symbol field itself changes.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.currencySymbol
                    name = viewModel.currencySymbol;
                }
                // Slot 1 is registered again on every reread so that the listener sits on
                // whichever field the current view model holds. With a null view model, name stays
                // null and slot 1 is cleared.
                updateRegistration(1, name);


                if (name != null) {
                    // read viewModel.currencySymbol.get()
                    nameGet = name.get();
                }
            }
            // 0xd = 0x8 | 0x4 | 0x1, so a change to the visibility int alone does not reread the
            // symbol or the amount. If the view model or its field is null, the value stays 0,
            // which is View.VISIBLE.
            if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getSelectedVisibility()
                    count = viewModel.getSelectedVisibility();
                }
                updateRegistration(2, count);


                if (count != null) {
                    // read viewModel.getSelectedVisibility().get()
                    countViewVisibility = count.get();
                }
            }
            // 0x9 = 0x8 | 0x1: the formatted amount is not observed, so it refreshes only on a
            // full bind or on a new or notifying view model.
            if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFormattedAmount()
                    viewModelName = viewModel.getFormattedAmount();
                }
            }
        }
            // batch finished
            if ((dirtyFlags & 0xdL) != 0) {

                // Both views get the same int under the same mask, so divider and thumbnail are
                // set to the same visibility on each pass.
                this.divider.setVisibility(countViewVisibility);
                this.thumbnail.setVisibility(countViewVisibility);
            }
            if ((dirtyFlags & 0x9L) != 0) {

                // A null view model leaves viewModelName null, so titleText gets null text.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelName);
            }
            if ((dirtyFlags & 0xbL) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, nameGet);
            }
    }

    public static ItemLoyaltyBalancePinBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other tag, or none, throws before a
        // binding is built.
        if (!"layout/item_loyaltybalancepin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLoyaltyBalancePinBinding(bindingComponent, view);
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll overwrites it with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.currencySymbol
        flag 2 (0x4L): viewModel.getSelectedVisibility()
        flag 3 (0x8L): rebind all
    flag mapping end*/
}
