/*
 * Binds a menu-item row to a ChefMenuItemViewModel and its ChefMenu through the Android data
 * binding library. Six observable visibility ints from the view model each get their own
 * observable slot and dirty bit. The texts, colour, background and image come from plain getters
 * and are read again only when the view model is replaced or notifies, or a full pass runs.
 * executeBindings snapshots mDirtyFlags under the lock, reads only the groups whose masks match,
 * and then writes those values to the views, so a single visibility change touches one view. The
 * item image is loaded through SplashPresenter.loadImageUrl.
 */
package com.briveno.android.databinding;

import android.view.View;

import com.briveno.android.R;
import com.briveno.android.viewmodel.ChefMenuItemViewModel;

public class ItemMenuChefBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These seven views have ids but no expressions; they fill slots 13 to 19, after the
        // expression-bound slots 0 to 12.
        sViewsWithIds.put(R.id.menuview, 13);
        sViewsWithIds.put(R.id.relativeLayout8, 14);
        sViewsWithIds.put(R.id.rowcontains, 15);
        sViewsWithIds.put(R.id.ratingview, 16);
        sViewsWithIds.put(R.id.imageView5, 17);
        sViewsWithIds.put(R.id.btn_decrement, 18);
        sViewsWithIds.put(R.id.btnincrement, 19);
    }
    // views
    public final android.widget.TextView btnDecrement;
    public final android.widget.TextView statusText;
    public final android.widget.TextView btnIncrement;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView quantityText;
    public final com.briveno.android.ui.RoundRectCornerImageView itemImage;
    public final android.widget.ImageView thumbnail;
    private final android.widget.TextView subtitleText;
    private final android.widget.LinearLayout subtitleLayout;
    public final android.widget.LinearLayout menuView;
    public final android.view.View divider;
    public final android.widget.LinearLayout priceLayout;
    public final android.widget.RelativeLayout ratingView;
    public final android.widget.RelativeLayout relativeLayout8;
    public final android.widget.LinearLayout rowcontains;
    public final android.widget.TextView textView;
    public final android.widget.TextView unitPriceText;
    public final android.widget.TextView salePriceText;
    public final android.widget.TextView discountText;
    public final android.widget.TextView nameText;
    // variables
    private ChefMenuItemViewModel mChefMenuViewModel;

    public ItemMenuChefBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven observable slots are used: 0, 1 and 3 to 6 hold the visibility ints and 2 holds
        // the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 7);
        // Twenty views in all: indices 0 to 12 are bound by the layout and 13 to 19 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // Views filled from sViewsWithIds keep their tags; only expression-bound views have their
        // tags cleared below.
        this.btnDecrement = (android.widget.TextView) bindings[18];
        this.statusText = (android.widget.TextView) bindings[5];
        this.statusText.setTag(null);
        this.btnIncrement = (android.widget.TextView) bindings[19];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.quantityText = (android.widget.TextView) bindings[11];
        this.quantityText.setTag(null);
        this.itemImage = (com.briveno.android.ui.RoundRectCornerImageView) bindings[1];
        this.itemImage.setTag(null);
        this.thumbnail = (android.widget.ImageView) bindings[17];
        this.subtitleText = (android.widget.TextView) bindings[7];
        this.subtitleText.setTag(null);
        this.subtitleLayout = (android.widget.LinearLayout) bindings[8];
        this.subtitleLayout.setTag(null);
        this.menuView = (android.widget.LinearLayout) bindings[13];
        this.divider = (android.view.View) bindings[12];
        this.divider.setTag(null);
        this.priceLayout = (android.widget.LinearLayout) bindings[10];
        this.priceLayout.setTag(null);
        this.ratingView = (android.widget.RelativeLayout) bindings[16];
        this.relativeLayout8 = (android.widget.RelativeLayout) bindings[14];
        this.rowcontains = (android.widget.LinearLayout) bindings[15];
        this.textView = (android.widget.TextView) bindings[4];
        this.textView.setTag(null);
        this.unitPriceText = (android.widget.TextView) bindings[3];
        this.unitPriceText.setTag(null);
        this.salePriceText = (android.widget.TextView) bindings[2];
        this.salePriceText.setTag(null);
        this.discountText = (android.widget.TextView) bindings[9];
        this.discountText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[6];
        this.nameText.setTag(null);
        setRootTag(root);
        // Ending with a full bind request replaces the all-ones starting flags with 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 (0x80) is in every mask that executeBindings tests (0x84, 0x85, 0x86,
                // 0x8c, 0x94, 0xa4, 0xc4), so one pass writes every bound view.
                mDirtyFlags = 0x80L;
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
        // Only variable id 13 is accepted; any other id changes nothing and returns false.
        if (13 == variableId) {
            setChefMenuViewModel((ChefMenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChefMenuViewModel(ChefMenuItemViewModel ChefMenuViewModel) {
        // The view model sits in slot 2, not 0, so its notices arrive through onFieldChange case 2
        // and set bit 2.
        updateRegistration(2, ChefMenuViewModel);
        this.mChefMenuViewModel = ChefMenuViewModel;
        synchronized(this) {
            // Bit 2 (0x4) is in every group mask, so a new view model rereads all values and
            // registers all six visibility ints again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public ChefMenuItemViewModel getChefMenuViewModel() {
        return mChefMenuViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to a handler that sets bit n. For example, slot 5 (noQtyVisibility) sets
        // 0x20 and slot 2 (the view model) sets 0x4. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onSubtitleVisibleChange((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onUnitPriceVisibleChange((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChefMenuViewModelChange((ChefMenuItemViewModel) object, fieldId);
            case 3 :
                return onPriceLayoutVisibleChange((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onDividerVisibleChange((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onDiscountVisibleChange((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onExtraLabelVisibleChange((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Like every handler below, this marks its bit only for field id 0 and returns false for any
     * other id.
     */
    private boolean onSubtitleVisibleChange(android.databinding.ObservableInt SubtitleVisible, int fieldId) {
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
    private boolean onUnitPriceVisibleChange(android.databinding.ObservableInt UnitPriceVisible, int fieldId) {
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
    private boolean onChefMenuViewModelChange(ChefMenuItemViewModel ChefMenuViewModel, int fieldId) {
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
    private boolean onPriceLayoutVisibleChange(android.databinding.ObservableInt PriceLayoutVisible, int fieldId) {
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
    private boolean onDividerVisibleChange(android.databinding.ObservableInt DividerVisible, int fieldId) {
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
    private boolean onDiscountVisibleChange(android.databinding.ObservableInt DiscountVisible, int fieldId) {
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
    private boolean onExtraLabelVisibleChange(android.databinding.ObservableInt ExtraLabelVisible, int fieldId) {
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
     * Runs in two phases: values whose masks match are read into locals, then views are written.
     * Each view write uses the same mask as the read that fills it, so no view is set from a value
     * that was not read on this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means that a change arriving during this pass
            // sets fresh bits and triggers another pass.
            mDirtyFlags = 0;
        }
        int viewModelTextColor = 0;
        android.databinding.ObservableInt subtitleVisible = null;
        int subtitleVisibleGet = 0;
        int unitPriceVisibleGet = 0;
        android.databinding.ObservableInt unitPriceVisible = null;
        com.briveno.android.model.ChefMenu viewModelChefMenu = null;
        java.lang.String viewModelChefMenuUnitPriceFormattedAmount = null;
        android.databinding.ObservableInt priceLayoutVisible = null;
        com.briveno.android.model.Money viewModelChefMenuUnitPrice = null;
        int priceLayoutVisibleGet = 0;
        // The defaults below are what views receive when the view model or a nested object is
        // null: null text, a colour of 0 and a visibility of 0, which is View.VISIBLE.
        com.briveno.android.viewmodel.ChefMenuItemViewModel chefMenuViewModel = mChefMenuViewModel;
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelChefMenuSalePriceFormattedAmount1 = null;
        int dividerVisibleGet = 0;
        android.databinding.ObservableInt dividerVisible = null;
        java.lang.String viewModelChefMenuSalePriceFormattedString1 = null;
        java.lang.String viewModelChefMenuQtyFormattedString = null;
        android.databinding.ObservableInt discountVisible = null;
        int discountVisibleGet = 0;
        com.briveno.android.model.Money viewModelChefMenuSalePrice = null;
        int viewModelChefMenuQty = 0;
        java.lang.String viewModelChefMenuName = null;
        android.graphics.drawable.Drawable viewModelBackground = null;
        java.lang.String viewModelStatus = null;
        java.lang.String viewModelChefMenuSubtitle = null;
        java.lang.String viewModelChefMenuUnitPriceFormattedString = null;
        android.databinding.ObservableInt extraLabelVisible = null;
        int extraLabelVisibleGet = 0;

        // 0xff covers all eight bits, so with none set nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x84 = 0x80 | 0x4: this group is reread only on a full pass or on a new or notifying
            // view model, never on a visibility change alone.
            if ((dirtyFlags & 0x84L) != 0) {

                    // A null view model leaves the colour at 0 and the image url, chefMenu,
                    // background and status text at null.
                    if (chefMenuViewModel != null) {
                        // read chefMenuViewModel.reviewStarsTextColor
                        viewModelTextColor = chefMenuViewModel.getReviewStarsTextColor();
                        // read chefMenuViewModel.firstImageUrl
                        viewModelImageUrl = chefMenuViewModel.getFirstImageUrl();
                        // read chefMenuViewModel.chefMenu
                        viewModelChefMenu = chefMenuViewModel.chefMenu;
                        // read chefMenuViewModel.getReviewStarsDrawable()
                        viewModelBackground = chefMenuViewModel.getReviewStarsDrawable();
                        // read chefMenuViewModel.reviewStarsText
                        viewModelStatus = chefMenuViewModel.getReviewStarsText();
                    }


                // With a null chefMenu, name, subtitle and both prices stay null and qty stays 0.
                // The quantity text is the int turned into a string, so qty 3 gives "3" and a
                // missing chefMenu gives "0".
                if (viewModelChefMenu != null) {
                    // read chefMenuViewModel.chefMenu.name
                    viewModelChefMenuName = viewModelChefMenu.getName();
                    // read chefMenuViewModel.chefMenu.qty
                    viewModelChefMenuQty = viewModelChefMenu.getQty();
                    // read chefMenuViewModel.chefMenu.subtitle
                    viewModelChefMenuSubtitle = viewModelChefMenu.getSubtitle();
                    // read chefMenuViewModel.chefMenu.unitPrice
                    viewModelChefMenuUnitPrice = viewModelChefMenu.getUnitPrice();
                    // read chefMenuViewModel.chefMenu.salePrice
                    viewModelChefMenuSalePrice = viewModelChefMenu.getSalePrice();
                }


                    // read ("") + (chefMenuViewModel.chefMenu.qty)
                    viewModelChefMenuQtyFormattedString = ("") + (viewModelChefMenuQty);


                // The unit-price text gets a leading space, so an amount of "4.50" shows as "
                // 4.50"; a null price gives " null" through string concatenation.
                if (viewModelChefMenuUnitPrice != null) {
                    // read chefMenuViewModel.chefMenu.unitPrice.formattedAmount
                    viewModelChefMenuUnitPriceFormattedAmount = viewModelChefMenuUnitPrice.getFormattedAmount();
                }


                // The sale-price text is the amount prefixed with an empty string, so a null
                // amount becomes the text "null".
                if (viewModelChefMenuSalePrice != null) {
                    // read chefMenuViewModel.chefMenu.salePrice.formattedAmount
                    viewModelChefMenuSalePriceFormattedAmount1 = viewModelChefMenuSalePrice.getFormattedAmount();
                }


                    // read (" ") + (chefMenuViewModel.chefMenu.unitPrice.formattedAmount)
                    viewModelChefMenuUnitPriceFormattedString = (" ") + (viewModelChefMenuUnitPriceFormattedAmount);


                    // read ("") + (chefMenuViewModel.chefMenu.salePrice.formattedAmount)
                    viewModelChefMenuSalePriceFormattedString1 = ("") + (viewModelChefMenuSalePriceFormattedAmount1);
            }
            // 0x85 = 0x80 | 0x4 | 0x1: availableVisibility is reread on a full pass, on a
            // view-model change, or on its own change (bit 0).
            if ((dirtyFlags & 0x85L) != 0) {


                    if (chefMenuViewModel != null) {
                        // read chefMenuViewModel.availableVisibility
                        subtitleVisible = chefMenuViewModel.getAvailableVisibility();
                    }
                // Slot 0 is registered again on the current field; a null view model clears it and
                // the visibility stays 0.
                updateRegistration(0, subtitleVisible);


                if (subtitleVisible != null) {
                    // read chefMenuViewModel.availableVisibility.get()
                    subtitleVisibleGet = subtitleVisible.get();
                }
            }
            // 0x86 adds bit 1 for saleVisibility, whose value controls unitPriceText.
            if ((dirtyFlags & 0x86L) != 0) {


                    if (chefMenuViewModel != null) {
                        // read chefMenuViewModel.saleVisibility
                        unitPriceVisible = chefMenuViewModel.getSaleVisibility();
                    }
                // Each of the six registrations below works like this one: the slot follows the
                // current field, or is cleared when it is null.
                updateRegistration(1, unitPriceVisible);


                if (unitPriceVisible != null) {
                    // read chefMenuViewModel.saleVisibility.get()
                    unitPriceVisibleGet = unitPriceVisible.get();
                }
            }
            // 0x8c adds bit 3 for inStockQtyVisibility, which is applied to priceLayout.
            if ((dirtyFlags & 0x8cL) != 0) {


                    if (chefMenuViewModel != null) {
                        // read chefMenuViewModel.inStockQtyVisibility
                        priceLayoutVisible = chefMenuViewModel.getInStockQtyVisibility();
                    }
                updateRegistration(3, priceLayoutVisible);


                if (priceLayoutVisible != null) {
                    // read chefMenuViewModel.inStockQtyVisibility.get()
                    priceLayoutVisibleGet = priceLayoutVisible.get();
                }
            }
            // 0x94 adds bit 4 for unavailableVisibility, which is applied to divider.
            if ((dirtyFlags & 0x94L) != 0) {


                    if (chefMenuViewModel != null) {
                        // read chefMenuViewModel.unavailableVisibility
                        dividerVisible = chefMenuViewModel.getUnavailableVisibility();
                    }
                updateRegistration(4, dividerVisible);


                if (dividerVisible != null) {
                    // read chefMenuViewModel.unavailableVisibility.get()
                    dividerVisibleGet = dividerVisible.get();
                }
            }
            // 0xa4 adds bit 5 for noQtyVisibility, which is applied to discountText.
            if ((dirtyFlags & 0xa4L) != 0) {


                    if (chefMenuViewModel != null) {
                        // read chefMenuViewModel.noQtyVisibility
                        discountVisible = chefMenuViewModel.getNoQtyVisibility();
                    }
                updateRegistration(5, discountVisible);


                if (discountVisible != null) {
                    // read chefMenuViewModel.noQtyVisibility.get()
                    discountVisibleGet = discountVisible.get();
                }
            }
            // 0xc4 adds bit 6 for outOfStockVisibility, which is applied to textView.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (chefMenuViewModel != null) {
                        // read chefMenuViewModel.outOfStockVisibility
                        extraLabelVisible = chefMenuViewModel.getOutOfStockVisibility();
                    }
                updateRegistration(6, extraLabelVisible);


                if (extraLabelVisible != null) {
                    // read chefMenuViewModel.outOfStockVisibility.get()
                    extraLabelVisibleGet = extraLabelVisible.get();
                }
            }
        }
            // batch finished
            if ((dirtyFlags & 0x84L) != 0) {

                // statusText takes its background, text and colour from the review-star getters in
                // one group, so the three change together.
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.statusText, viewModelBackground);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStatus);
                // The int is used as a colour value; with a null view model it is 0, which is
                // fully transparent.
                this.statusText.setTextColor(viewModelTextColor);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, viewModelChefMenuQtyFormattedString);
                // The image is loaded with the view model's first image url, which is null when
                // there is no view model.
                com.briveno.android.viewmodel.SplashPresenter.loadImageUrl(this.itemImage, viewModelImageUrl);
                // The subtitle text goes to subtitleText, while the visibility of its container
                // subtitleLayout comes from availableVisibility.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelChefMenuSubtitle);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.unitPriceText, viewModelChefMenuUnitPriceFormattedString);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.salePriceText, viewModelChefMenuSalePriceFormattedString1);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelChefMenuName);
            }
            if ((dirtyFlags & 0x85L) != 0) {

                // Each visibility write below has its own mask, so a change to one observable int
                // updates only its own view.
                this.subtitleLayout.setVisibility(subtitleVisibleGet);
            }
            if ((dirtyFlags & 0x94L) != 0) {

                this.divider.setVisibility(dividerVisibleGet);
            }
            if ((dirtyFlags & 0x8cL) != 0) {

                this.priceLayout.setVisibility(priceLayoutVisibleGet);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                this.textView.setVisibility(extraLabelVisibleGet);
            }
            if ((dirtyFlags & 0x86L) != 0) {

                this.unitPriceText.setVisibility(unitPriceVisibleGet);
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                this.discountText.setVisibility(discountVisibleGet);
            }
    }

    public static ItemMenuChefBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view's tag is this layout's tag string, including when the view has no
        // tag.
        if (!"layout/item_menu_chef_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMenuChefBinding(bindingComponent, view);
    }

    /**
     * The all-ones start is overwritten with 0x80 by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chefMenuViewModel.availableVisibility
        flag 1 (0x2L): chefMenuViewModel.saleVisibility
        flag 2 (0x4L): chefMenuViewModel
        flag 3 (0x8L): chefMenuViewModel.inStockQtyVisibility
        flag 4 (0x10L): chefMenuViewModel.unavailableVisibility
        flag 5 (0x20L): chefMenuViewModel.noQtyVisibility
        flag 6 (0x40L): chefMenuViewModel.outOfStockVisibility
        flag 7 (0x80L): rebind all
    flag mapping end*/
}
