/*
 * Binds a menu-item details layout to a MenuItemViewModel. The constructor looks up fifty views,
 * setViewModel stores and registers the model, and executeBindings copies model values into the
 * views. Eight observable slots (0–7) are watched through updateRegistration. When one reports a
 * change, onFieldChange routes it to a handler that sets that slot's bit in mDirtyFlags, and bit
 * 0x100 marks a full refresh. executeBindings takes and clears those bits, re-reads only the
 * values whose mask overlaps them, and writes only the matching views, while clicks on the two
 * quantity buttons come back through _internalCallbackOnClick and go on to the model.
 */
package com.briveno.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.briveno.android.R;

/**
 * Implements the click-callback Listener so the two OnClickListener objects built in the
 * constructor can call back into _internalCallbackOnClick with their source ids 1 and 2.
 */
public class DialogueMenuDetailsBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to binding-array slots 15–49. Slots 0–14 are found without this
        // table, and those are exactly the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_img, 15);
        sViewsWithIds.put(R.id.menucontents, 16);
        sViewsWithIds.put(R.id.view_subtittle, 17);
        sViewsWithIds.put(R.id.txt_pre_time, 18);
        sViewsWithIds.put(R.id.txt_pre_time_text, 19);
        sViewsWithIds.put(R.id.view_incredient, 20);
        sViewsWithIds.put(R.id.incredentmainview, 21);
        sViewsWithIds.put(R.id.ingredientsupdown, 22);
        sViewsWithIds.put(R.id.txtincridients, 23);
        sViewsWithIds.put(R.id.incredentview, 24);
        sViewsWithIds.put(R.id.ingredient_view, 25);
        sViewsWithIds.put(R.id.ingredient_list, 26);
        sViewsWithIds.put(R.id.allergens_view, 27);
        sViewsWithIds.put(R.id.allergenstext, 28);
        sViewsWithIds.put(R.id.allergens_list, 29);
        sViewsWithIds.put(R.id.markers_view, 30);
        sViewsWithIds.put(R.id.markerstext, 31);
        sViewsWithIds.put(R.id.markerslist, 32);
        sViewsWithIds.put(R.id.spicy_view, 33);
        sViewsWithIds.put(R.id.spicy_icon, 34);
        sViewsWithIds.put(R.id.consumer_disclaimer_view, 35);
        sViewsWithIds.put(R.id.disclimertittle, 36);
        sViewsWithIds.put(R.id.view_consumer_disclaimer, 37);
        sViewsWithIds.put(R.id.reviewmainview, 38);
        sViewsWithIds.put(R.id.reviewicon, 39);
        sViewsWithIds.put(R.id.ratingview, 40);
        sViewsWithIds.put(R.id.imageView5, 41);
        sViewsWithIds.put(R.id.reviewview, 42);
        sViewsWithIds.put(R.id.reviewlist, 43);
        sViewsWithIds.put(R.id.reviewbottom, 44);
        sViewsWithIds.put(R.id.reviewline, 45);
        sViewsWithIds.put(R.id.view_qty, 46);
        sViewsWithIds.put(R.id.linearLayout6, 47);
        sViewsWithIds.put(R.id.textView66, 48);
        sViewsWithIds.put(R.id.btnadd, 49);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView allergensList;
    @NonNull
    public final android.widget.LinearLayout allergensView;
    @NonNull
    public final android.widget.TextView allergensText;
    @NonNull
    public final android.widget.TextView salePriceText;
    @NonNull
    public final android.widget.TextView addButton;
    @NonNull
    public final android.widget.ImageButton decreaseButton;
    @NonNull
    public final android.widget.LinearLayout consumerDisclaimerView;
    @NonNull
    public final android.widget.ScrollView rootScrollView;
    @NonNull
    public final android.widget.TextView disclaimerTitle;
    @NonNull
    public final android.widget.EditText quantityInput;
    @NonNull
    public final android.widget.ImageButton increaseButton;
    @NonNull
    public final android.widget.ImageView ratingImage;
    @NonNull
    public final android.widget.LinearLayout ingredientsMainView;
    @NonNull
    public final android.widget.LinearLayout ingredientsView;
    @NonNull
    public final android.support.v7.widget.RecyclerView ingredientList;
    @NonNull
    public final android.widget.LinearLayout ingredientView;
    @NonNull
    public final android.widget.ImageView ingredientsToggle;
    @NonNull
    public final android.widget.LinearLayout quantityLayout;
    @NonNull
    public final android.widget.LinearLayout markersView;
    @NonNull
    public final android.support.v7.widget.RecyclerView markersList;
    @NonNull
    public final android.widget.TextView markersText;
    @NonNull
    private final android.widget.ImageView menuImage;
    @NonNull
    private final android.widget.TextView priceLabel;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.RelativeLayout menuImageView;
    @NonNull
    public final android.widget.RelativeLayout menuContents;
    @NonNull
    public final android.widget.RelativeLayout ratingView;
    @NonNull
    public final android.widget.TextView reviewBottom;
    @NonNull
    public final android.widget.ImageView reviewIcon;
    @NonNull
    public final android.view.View reviewLine;
    @NonNull
    public final android.support.v7.widget.RecyclerView reviewList;
    @NonNull
    public final android.widget.RelativeLayout reviewMainView;
    @NonNull
    public final android.widget.LinearLayout reviewView;
    @NonNull
    public final android.widget.ImageView spicyIcon;
    @NonNull
    public final android.widget.LinearLayout spicyView;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView sectionText;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView highlightText;
    @NonNull
    public final android.widget.TextView preTimeText;
    @NonNull
    public final android.widget.TextView preTimeLabel;
    @NonNull
    public final android.widget.TextView subtitleLabel;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView ingredientsTitle;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.LinearLayout consumerDisclaimerContainer;
    @NonNull
    public final android.widget.LinearLayout ingredientsContainer;
    @NonNull
    public final android.widget.RelativeLayout quantityContainer;
    @NonNull
    public final android.widget.LinearLayout detailsLayout;
    @NonNull
    public final android.widget.LinearLayout subtitleView;
    // variables
    @Nullable
    private com.briveno.android.viewmodel.MenuItemViewModel mViewModel;
    /**
     * Pending-work bits: bits 0–7 match the observable slots used with updateRegistration and
     * onFieldChange, and 0x100 asks for a full rebind. The field starts at -1 (every bit set), and
     * the constructor's invalidateAll call resets it to 0x100. Every read and write happens inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * mCallback10 (source id 1) and this one (source id 2) are created once and attached to
     * decreaseButton and increaseButton only during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    /**
     * The 8 passed to super is the number of observable slots and must match cases 0–7 in
     * onFieldChange.
     */
    public DialogueMenuDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 8);
        // Fills a 50-entry array in which slot 0 is the root, slots 1–14 are views found without
        // an id entry, and slots 15–49 come from sViewsWithIds. The casts below rely on each slot
        // holding the view type named.
        final Object[] bindings = mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds);
        this.allergensList = (android.support.v7.widget.RecyclerView) bindings[29];
        this.allergensView = (android.widget.LinearLayout) bindings[27];
        this.allergensText = (android.widget.TextView) bindings[28];
        this.salePriceText = (android.widget.TextView) bindings[9];
        // Clears the tag that mapBindings used to locate this view, so the tag is free again after
        // lookup.
        this.salePriceText.setTag(null);
        this.addButton = (android.widget.TextView) bindings[49];
        this.decreaseButton = (android.widget.ImageButton) bindings[11];
        this.decreaseButton.setTag(null);
        this.consumerDisclaimerView = (android.widget.LinearLayout) bindings[35];
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.disclaimerTitle = (android.widget.TextView) bindings[36];
        this.quantityInput = (android.widget.EditText) bindings[10];
        this.quantityInput.setTag(null);
        this.increaseButton = (android.widget.ImageButton) bindings[14];
        this.increaseButton.setTag(null);
        this.ratingImage = (android.widget.ImageView) bindings[41];
        this.ingredientsMainView = (android.widget.LinearLayout) bindings[21];
        this.ingredientsView = (android.widget.LinearLayout) bindings[24];
        this.ingredientList = (android.support.v7.widget.RecyclerView) bindings[26];
        this.ingredientView = (android.widget.LinearLayout) bindings[25];
        this.ingredientsToggle = (android.widget.ImageView) bindings[22];
        this.quantityLayout = (android.widget.LinearLayout) bindings[47];
        this.markersView = (android.widget.LinearLayout) bindings[30];
        this.markersList = (android.support.v7.widget.RecyclerView) bindings[32];
        this.markersText = (android.widget.TextView) bindings[31];
        this.menuImage = (android.widget.ImageView) bindings[1];
        this.menuImage.setTag(null);
        this.priceLabel = (android.widget.TextView) bindings[12];
        this.priceLabel.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[8];
        this.subtitleText.setTag(null);
        this.menuImageView = (android.widget.RelativeLayout) bindings[15];
        this.menuContents = (android.widget.RelativeLayout) bindings[16];
        this.ratingView = (android.widget.RelativeLayout) bindings[40];
        this.reviewBottom = (android.widget.TextView) bindings[44];
        this.reviewIcon = (android.widget.ImageView) bindings[39];
        this.reviewLine = (android.view.View) bindings[45];
        this.reviewList = (android.support.v7.widget.RecyclerView) bindings[43];
        this.reviewMainView = (android.widget.RelativeLayout) bindings[38];
        this.reviewView = (android.widget.LinearLayout) bindings[42];
        this.spicyIcon = (android.widget.ImageView) bindings[34];
        this.spicyView = (android.widget.LinearLayout) bindings[33];
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        this.sectionText = (android.widget.TextView) bindings[48];
        this.descriptionText = (android.widget.TextView) bindings[5];
        this.descriptionText.setTag(null);
        this.highlightText = (android.widget.TextView) bindings[6];
        this.highlightText.setTag(null);
        this.preTimeText = (android.widget.TextView) bindings[18];
        this.preTimeLabel = (android.widget.TextView) bindings[19];
        this.subtitleLabel = (android.widget.TextView) bindings[4];
        this.subtitleLabel.setTag(null);
        this.countText = (android.widget.TextView) bindings[13];
        this.countText.setTag(null);
        this.ingredientsTitle = (android.widget.TextView) bindings[23];
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.consumerDisclaimerContainer = (android.widget.LinearLayout) bindings[37];
        this.ingredientsContainer = (android.widget.LinearLayout) bindings[20];
        this.quantityContainer = (android.widget.RelativeLayout) bindings[46];
        this.detailsLayout = (android.widget.LinearLayout) bindings[7];
        this.detailsLayout.setTag(null);
        this.subtitleView = (android.widget.LinearLayout) bindings[17];
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on: 1
        // decreases and 2 increases the quantity.
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass, which reads every value and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. Every mask tested in executeBindings contains
                // 0x100, so this one bit makes the next pass re-read all values and reattach the
                // click listeners.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any invalidateAll, setViewModel or field change until executeBindings
            // clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 52 is accepted, and it is cast to MenuItemViewModel, so an object of
        // another type throws ClassCastException. Any other id returns false so the caller knows
        // the value was ignored.
        if (52 == variableId) {
            setViewModel((com.briveno.android.viewmodel.MenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.briveno.android.viewmodel.MenuItemViewModel ViewModel) {
        // Puts the model in slot 3 so its whole-object notifications reach onViewModelChange.
        // Passing null drops the listener on the previous model.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask except the bare 0x100 one. A new model therefore re-reads
            // and rewrites all values but leaves the click listeners alone, which is fine because
            // the callbacks read mViewModel at click time.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners on this binding that variable 52 changed, then schedules a rebind.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A slot's meaning comes from the updateRegistration calls in executeBindings: 0
        // highlightVisibility, 1 quantityText, 2 priceText, 3 viewModel, 4 reviewsCountText, 5
        // currencySymbol, 6 ratingText, 7 reviewsVisibility. Returning true lets the base class
        // schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onVisibilityFieldChange((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onQuantityChange((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onCountChange((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onViewModelChange((com.briveno.android.viewmodel.MenuItemViewModel) object, fieldId);
            case 4 :
                return onSubtitleChange((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onDescriptionChange((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onPriceChange((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onDetailsVisibilityChange((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds viewModel.highlightVisibility. fieldId 0 is the id an observable reports when
     * its whole value is set; any other id returns false and causes no rebind. Bit 0x1 matches
     * only mask 0x109, which re-applies highlightText visibility.
     */
    private boolean onVisibilityFieldChange(android.databinding.ObservableInt VisibilityField, int fieldId) {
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
     * Slot 1 holds viewModel.quantityText. Bit 0x2 matches only mask 0x10a. For example, dirty =
     * 0x2 passes 0x1ff, skips 0x108 (0x2 & 0x108 = 0) and rewrites just quantityInput.
     */
    private boolean onQuantityChange(android.databinding.ObservableField<java.lang.String> QuantityField, int fieldId) {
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
     * Slot 2 holds viewModel.priceText. Bit 0x4 matches mask 0x10c, which rewrites countText only.
     */
    private boolean onCountChange(android.databinding.ObservableField<java.lang.String> CountField, int fieldId) {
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
     * Fires on a whole-model notification from the view model. It sets the same 0x8 bit as
     * setViewModel, so every value is re-read.
     */
    private boolean onViewModelChange(com.briveno.android.viewmodel.MenuItemViewModel ViewModel, int fieldId) {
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
     * Slot 4 holds viewModel.reviewsCountText. Bit 0x10 matches mask 0x118, which rewrites
     * subtitleText.
     */
    private boolean onSubtitleChange(android.databinding.ObservableField<java.lang.String> SubtitleField, int fieldId) {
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
     * Slot 5 holds viewModel.currencySymbol. Bit 0x20 matches mask 0x128, which rewrites
     * priceLabel.
     */
    private boolean onDescriptionChange(android.databinding.ObservableField<java.lang.String> DescriptionField, int fieldId) {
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
     * Slot 6 holds viewModel.ratingText. Bit 0x40 matches mask 0x148, which rewrites the text of
     * salePriceText.
     */
    private boolean onPriceChange(android.databinding.ObservableField<java.lang.String> PriceField, int fieldId) {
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
     * Slot 7 holds viewModel.reviewsVisibility. Bit 0x80 matches mask 0x188, which re-applies
     * detailsLayout visibility.
     */
    private boolean onDetailsVisibilityChange(android.databinding.ObservableInt DetailsVisibilityField, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them under the lock. A change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelReviewsCountTextGet = null;
        com.briveno.android.model.MenuListingVM viewModelMenuListing = null;
        java.lang.String viewModelRatingTextGet = null;
        int viewModelReviewsVisibilityGet = 0;
        java.lang.String stringValueOfViewModelMenuListingGetSalePriceFormattedAmount = null;
        com.briveno.android.model.Money viewModelMenuListingGetSalePrice = null;
        java.lang.String viewModelCurrencySymbolGet = null;
        // Uses a local copy so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        com.briveno.android.viewmodel.MenuItemViewModel viewModel = mViewModel;
        java.lang.String viewModelGetFirstImageUrl = null;
        android.databinding.ObservableInt viewModelReviewsVisibility = null;
        android.graphics.drawable.Drawable viewModelReviewStarsDrawable = null;
        java.lang.String viewModelDescriptionTextGet = null;
        java.lang.String viewModelMenuListingGetHighlight = null;
        int viewModelReviewStarsTextColor = 0;
        java.lang.String viewModelMenuListingGetName = null;
        android.databinding.ObservableField<java.lang.String> viewModelQuantityText = null;
        int viewModelHighlightVisibilityGet = 0;
        java.lang.String viewModelPriceTextGet = null;
        java.lang.String viewModelSubtitleTextGet = null;
        java.lang.String viewModelQuantityTextGet = null;
        android.databinding.ObservableInt viewModelHighlightVisibility = null;
        java.lang.String viewModelMenuListingGetSubtitle = null;
        android.databinding.ObservableField<java.lang.String> viewModelPriceText = null;
        android.databinding.ObservableField<java.lang.String> viewModelReviewsCountText = null;
        android.databinding.ObservableField<java.lang.String> viewModelCurrencySymbol = null;
        android.databinding.ObservableField<java.lang.String> viewModelRatingText = null;

        // 0x1ff covers all nine bits, so reading is skipped entirely when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // These values come from plain getters and menuListing, which are not observed. They
            // refresh only when the model is replaced, notifies as a whole, or a full rebind runs.
            if ((dirtyFlags & 0x108L) != 0) {

                    // With no model, every value below keeps its default (null, or 0 for the text
                    // colour), and the views receive those defaults.
                    if (viewModel != null) {
                        // read viewModel.reviewStarsDrawable
                        viewModelReviewStarsDrawable = viewModel.getReviewStarsDrawable();
                        // read viewModel.reviewStarsTextColor
                        viewModelReviewStarsTextColor = viewModel.getReviewStarsTextColor();
                        // read viewModel.menuListing
                        viewModelMenuListing = viewModel.menuListing;
                        // read viewModel.firstImageUrl
                        viewModelGetFirstImageUrl = viewModel.getFirstImageUrl();
                    }


                    // Each level is read only if its parent is non-null, so a missing menuListing
                    // leaves name, subtitle, highlight, description and sale price null.
                    if (viewModelMenuListing != null) {
                        // read viewModel.menuListing.salePrice
                        viewModelMenuListingGetSalePrice = viewModelMenuListing.getSalePrice();
                        // read viewModel.menuListing.name
                        viewModelMenuListingGetName = viewModelMenuListing.getName();
                        // read viewModel.menuListing.subtitle
                        viewModelMenuListingGetSubtitle = viewModelMenuListing.getSubtitle();
                        // read viewModel.menuListing.highlight
                        viewModelMenuListingGetHighlight = viewModelMenuListing.getHighlight();
                        // read viewModel.menuListing.description
                        viewModelDescriptionTextGet = viewModelMenuListing.getDescription();
                    }


                    if (viewModelMenuListingGetSalePrice != null) {
                        // read viewModel.menuListing.salePrice.formattedAmount
                        stringValueOfViewModelMenuListingGetSalePriceFormattedAmount = viewModelMenuListingGetSalePrice.getFormattedAmount();
                    }


                    // read (" ") + (viewModel.menuListing.salePrice.formattedAmount)
                    stringValueOfViewModelMenuListingGetSalePriceFormattedAmount = (" ") + (stringValueOfViewModelMenuListingGetSalePriceFormattedAmount);
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.highlightVisibility
                        viewModelHighlightVisibility = viewModel.highlightVisibility;
                    }
                    // Re-points slot 0 at the model's current field object. The call runs even
                    // with no model, so null drops the old listener and a replaced field is
                    // tracked from now on.
                    updateRegistration(0, viewModelHighlightVisibility);


                    // If the field is null the value stays 0, which is View.VISIBLE when passed to
                    // setVisibility.
                    if (viewModelHighlightVisibility != null) {
                        // read viewModel.highlightVisibility.get()
                        viewModelHighlightVisibilityGet = viewModelHighlightVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x10aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quantityText
                        viewModelQuantityText = viewModel.quantityText;
                    }
                    // Re-points slot 1 at the current quantityText field, or clears it when there
                    // is none.
                    updateRegistration(1, viewModelQuantityText);


                    if (viewModelQuantityText != null) {
                        // read viewModel.quantityText.get()
                        viewModelQuantityTextGet = viewModelQuantityText.get();
                    }
            }
            if ((dirtyFlags & 0x10cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceText
                        viewModelPriceText = viewModel.priceText;
                    }
                    // Re-points slot 2 at viewModel.priceText, whose value later goes to
                    // countText.
                    updateRegistration(2, viewModelPriceText);


                    if (viewModelPriceText != null) {
                        // read viewModel.priceText.get()
                        viewModelPriceTextGet = viewModelPriceText.get();
                    }
            }
            if ((dirtyFlags & 0x118L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reviewsCountText
                        viewModelReviewsCountText = viewModel.reviewsCountText;
                    }
                    // Re-points slot 4 at viewModel.reviewsCountText, whose value later goes to
                    // subtitleText.
                    updateRegistration(4, viewModelReviewsCountText);


                    if (viewModelReviewsCountText != null) {
                        // read viewModel.reviewsCountText.get()
                        viewModelReviewsCountTextGet = viewModelReviewsCountText.get();
                    }
            }
            if ((dirtyFlags & 0x128L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currencySymbol
                        viewModelCurrencySymbol = viewModel.currencySymbol;
                    }
                    // Re-points slot 5 at viewModel.currencySymbol, whose value later goes to
                    // priceLabel.
                    updateRegistration(5, viewModelCurrencySymbol);


                    if (viewModelCurrencySymbol != null) {
                        // read viewModel.currencySymbol.get()
                        viewModelCurrencySymbolGet = viewModelCurrencySymbol.get();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ratingText
                        viewModelRatingText = viewModel.ratingText;
                    }
                    // Re-points slot 6 at viewModel.ratingText, whose value later becomes the text
                    // of salePriceText.
                    updateRegistration(6, viewModelRatingText);


                    if (viewModelRatingText != null) {
                        // read viewModel.ratingText.get()
                        viewModelRatingTextGet = viewModelRatingText.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reviewsVisibility
                        viewModelReviewsVisibility = viewModel.reviewsVisibility;
                    }
                    // Re-points slot 7 at viewModel.reviewsVisibility. A null field leaves 0, so
                    // detailsLayout shows.
                    updateRegistration(7, viewModelReviewsVisibility);


                    if (viewModelReviewsVisibility != null) {
                        // read viewModel.reviewsVisibility.get()
                        viewModelReviewsVisibilityGet = viewModelReviewsVisibility.get();
                    }
            }
        }
        // Writes the menuListing-based values. salePriceText gets its background and colour here
        // and its text in the 0x148 block, so the two blocks together style one view. The image
        // URL, possibly null, is handed to SplashPresenter.loadImageUrl.
        if ((dirtyFlags & 0x108L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.salePriceText, viewModelReviewStarsDrawable);
            this.salePriceText.setTextColor(viewModelReviewStarsTextColor);
            com.briveno.android.viewmodel.SplashPresenter.loadImageUrl(this.menuImage, viewModelGetFirstImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, stringValueOfViewModelMenuListingGetSalePriceFormattedAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionTextGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.highlightText, viewModelMenuListingGetHighlight);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, viewModelMenuListingGetSubtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelMenuListingGetName);
        }
        // Reached only on a full rebind (bit 0x100), so listeners are set after construction or
        // invalidateAll and not on each value change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.decreaseButton.setOnClickListener(mCallback10);
            this.increaseButton.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            // Overwrites whatever the user typed in quantityInput with the model's quantityText
            // whenever bit 0x2 or 0x8 is pending.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantityInput, viewModelQuantityTextGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            // Sets the text of the view whose background and colour were applied in the 0x108
            // block.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.salePriceText, viewModelRatingTextGet);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceLabel, viewModelCurrencySymbolGet);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelReviewsCountTextGet);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // The visibility value is passed straight through, so the model must hold a View
            // visibility constant.
            this.highlightText.setVisibility(viewModelHighlightVisibilityGet);
        }
        if ((dirtyFlags & 0x10cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelPriceTextGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // detailsLayout follows viewModel.reviewsVisibility, defaulting to visible when no
            // field exists.
            this.detailsLayout.setVisibility(viewModelReviewsVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor, and any other id
        // does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.briveno.android.viewmodel.MenuItemViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                // A click before any model is set is ignored rather than throwing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Passes the clicked view through to the model.
                    viewModel.decreaseQuantity(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.briveno.android.viewmodel.MenuItemViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Same null guard as the decrease case, with the call forwarded to
                    // increaseQuantity.
                    viewModel.increaseQuantity(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static DialogueMenuDetailsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry exactly this layout tag. A null or different tag throws
        // RuntimeException, and the message shows the tag that was found.
        if (!"layout/dialogue_menu_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogueMenuDetailsBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): viewModel.highlightVisibility
    flag 1 (0x2L): viewModel.quantityText
    flag 2 (0x4L): viewModel.priceText
    flag 3 (0x8L): viewModel
    flag 4 (0x10L): viewModel.reviewsCountText
    flag 5 (0x20L): viewModel.currencySymbol
    flag 6 (0x40L): viewModel.ratingText
    flag 7 (0x80L): viewModel.reviewsVisibility
    flag 8 (0x100L): null
flag mapping end*/
}
