/*
 * Binds a layout of 79 views to a MenuDetailViewModel, filling text, text colours, visibility, an
 * avatar image and click listeners from the model's values. Every pending change is a bit in
 * mDirtyFlags: bits 0 to 28 belong to the observable members that executeBindings registers
 * through updateRegistration under the same ids, bit 11 stands for the view model itself, and bit
 * 29 for a full refresh. When a registered observable notifies, onFieldChange routes its local id
 * to a handler that sets the bit, and the rebind requested afterwards runs executeBindings. That
 * method snapshots and clears the bits, re-reads only the values whose bits are set, and writes
 * only the views that depend on them. Clicks on three views come back through
 * _internalCallbackOnClick, which forwards them to the current view model.
 */
package com.briveno.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.briveno.android.BR;
import com.briveno.android.R;

/**
 * Each layout field is final and assigned once in the constructor from the array built by
 * mapBindings. The class also receives the three click callbacks, which report their source ids 1
 * to 3 to _internalCallbackOnClick.
 */
public class MenuPublishBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout passes no included layouts to mapBindings, so every view is
     * resolved inside this one binding.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 66 to 78 of the bindings array. These views carry no binding
     * expression and are found by their id, which is why the constructor never clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index the constructor reads. For example, toolbar
        // is stored at slot 66 and read back as bindings[66].
        sViewsWithIds.put(R.id.toolbar, 66);
        sViewsWithIds.put(R.id.textView69, 67);
        sViewsWithIds.put(R.id.image_count_view, 68);
        sViewsWithIds.put(R.id.img_one, 69);
        sViewsWithIds.put(R.id.img_two, 70);
        sViewsWithIds.put(R.id.img_three, 71);
        sViewsWithIds.put(R.id.img_four, 72);
        sViewsWithIds.put(R.id.imgmenu, 73);
        sViewsWithIds.put(R.id.amountview, 74);
        sViewsWithIds.put(R.id.viewToday, 75);
        sViewsWithIds.put(R.id.ingredientslist, 76);
        sViewsWithIds.put(R.id.producerdisclaimers, 77);
        sViewsWithIds.put(R.id.consumerdisclaimers, 78);
    }
    // views
    public final android.widget.RelativeLayout amountView;
    /**
     * Slot 1. Its click goes through callback 1 to onBackClick.
     */
    public final android.widget.ImageView backButton;
    /**
     * Slot 3. Its click goes through callback 2 to onPublishClick, and its visibility follows
     * disclaimersVisibility (bit 5).
     */
    public final android.widget.Button publishButton;
    /**
     * Its visibility follows collectionVisibility (bit 21).
     */
    public final android.widget.LinearLayout optionsLayout;
    /**
     * Found by id at slot 78. No binding updates it; the class only stores the reference.
     */
    public final android.widget.LinearLayout consumerDisclaimers;
    /**
     * Its visibility follows deliveryVisibility (bit 24).
     */
    public final android.widget.LinearLayout bottomLayout;
    /**
     * Found by id at slot 68 and never updated here, like the four image views below at slots 69
     * to 72.
     */
    public final android.widget.LinearLayout imageCountView;
    public final android.widget.ImageView imgFour;
    public final android.widget.ImageView imgOne;
    public final android.widget.ImageView imgThree;
    public final android.widget.ImageView imgTwo;
    /**
     * Slot 73, found by id. This class only stores the reference.
     */
    public final android.widget.ImageView imgMenu;
    /**
     * Slot 76, found by id. No adapter or data is set on it in this class.
     */
    public final android.support.v7.widget.RecyclerView ingredientsList;
    // variables
    private com.briveno.android.viewmodel.MenuDetailViewModel mViewModel;
    /**
     * The root of the layout at slot 0. It only has its tag cleared and receives no bound values.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the display text of menuDetail's portion size.
     */
    private final android.widget.TextView mboundView10;
    /**
     * mboundView12 to mboundView18 receive the Monday to Sunday colours from the view model's
     * getters, in that order.
     */
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.TextView mboundView14;
    private final android.widget.TextView mboundView15;
    private final android.widget.TextView mboundView16;
    private final android.widget.TextView mboundView17;
    private final android.widget.TextView mboundView18;
    /**
     * mboundView19, 21, 24, 26, 29, 32, 37 and 40 all share the single postalVisibility value (bit
     * 3).
     */
    private final android.widget.LinearLayout mboundView19;
    /**
     * Shows expiryText (bit 17).
     */
    private final android.widget.TextView mboundView20;
    private final android.widget.LinearLayout mboundView21;
    /**
     * Shows weightLabel (bit 20). mboundView23 next to it shows the numeric postal weight.
     */
    private final android.widget.TextView mboundView22;
    private final android.widget.TextView mboundView23;
    private final android.widget.LinearLayout mboundView24;
    /**
     * Shows the postal number of pieces, converted to a string.
     */
    private final android.widget.TextView mboundView25;
    private final android.widget.LinearLayout mboundView26;
    /**
     * Shows lengthLabel (bit 7). mboundView28 shows the numeric postal length.
     */
    private final android.widget.TextView mboundView27;
    private final android.widget.TextView mboundView28;
    private final android.widget.LinearLayout mboundView29;
    /**
     * Shows widthLabel (bit 23). mboundView31 shows the numeric postal width.
     */
    private final android.widget.TextView mboundView30;
    private final android.widget.TextView mboundView31;
    private final android.widget.LinearLayout mboundView32;
    /**
     * Shows heightLabel (bit 16). mboundView34 shows the numeric postal height.
     */
    private final android.widget.TextView mboundView33;
    private final android.widget.TextView mboundView34;
    /**
     * Shows the cuisines facet display. mboundView36 shows the observable cuisinesText (bit 26).
     */
    private final android.widget.TextView mboundView35;
    private final android.widget.TextView mboundView36;
    private final android.widget.LinearLayout mboundView37;
    /**
     * Shows the postal menu type facet display. mboundView39 shows postalTypesText (bit 22).
     */
    private final android.widget.TextView mboundView38;
    private final android.widget.TextView mboundView39;
    private final android.widget.LinearLayout mboundView40;
    /**
     * Shows the postal container facet display. mboundView42 shows postalContainerText (bit 28).
     */
    private final android.widget.TextView mboundView41;
    private final android.widget.TextView mboundView42;
    /**
     * mboundView43, 46, 49 and 8 all share the single localVisibility value (bit 15).
     */
    private final android.widget.LinearLayout mboundView43;
    /**
     * Shows the types facet display. mboundView45 shows typesText (bit 6).
     */
    private final android.widget.TextView mboundView44;
    private final android.widget.TextView mboundView45;
    private final android.widget.LinearLayout mboundView46;
    /**
     * Shows the courses facet display. mboundView48 shows coursesText (bit 9).
     */
    private final android.widget.TextView mboundView47;
    private final android.widget.TextView mboundView48;
    private final android.widget.LinearLayout mboundView49;
    /**
     * Shows the collect-from-hours facet display. The next three views show availableTimes (bit
     * 2), preparationTime (bit 18) and collectionTimeText (bit 13).
     */
    private final android.widget.TextView mboundView50;
    private final android.widget.TextView mboundView51;
    private final android.widget.TextView mboundView52;
    private final android.widget.TextView mboundView53;
    /**
     * Shows the allergens facet display. mboundView55 shows allergensText (bit 14).
     */
    private final android.widget.TextView mboundView54;
    private final android.widget.TextView mboundView55;
    /**
     * Shows the markers facet display. mboundView57 shows markersText (bit 19).
     */
    private final android.widget.TextView mboundView56;
    private final android.widget.TextView mboundView57;
    /**
     * Shows the delivery types facet display.
     */
    private final android.widget.TextView mboundView58;
    /**
     * Shows collectionText (bit 25). mboundView62 shows deliveryText (bit 12), and mboundView64
     * shows postalDeliveryText (bit 4).
     */
    private final android.widget.TextView mboundView60;
    private final android.widget.TextView mboundView62;
    private final android.widget.TextView mboundView64;
    /**
     * Slot 65. Its click goes through callback 3, which also calls onPublishClick.
     */
    private final android.widget.Button mboundView65;
    private final android.widget.LinearLayout mboundView8;
    /**
     * Shows the portion sizes facet display from regionalMenuFacets.
     */
    private final android.widget.TextView mboundView9;
    /**
     * Its visibility follows postalDeliveryVisibility (bit 0).
     */
    public final android.widget.LinearLayout previewLayout;
    /**
     * Slot 77, found by id. No binding updates it.
     */
    public final android.widget.LinearLayout disclaimersLayout;
    /**
     * Receives the producer avatar URL through MenuItemLayoutBindingAdapter.loadImageUrl.
     */
    public final com.mikhaellopez.circularimageview.CircularImageView mainImage;
    /**
     * Despite its name, this view shows the unitPrice observable (bit 1).
     */
    public final android.widget.TextView titleText;
    /**
     * Slot 67, found by id. No binding updates it, and the same holds for toolbar at slot 66.
     */
    public final android.widget.TextView textView69;
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * Shows currencySymbol (bit 27).
     */
    public final android.widget.TextView dateText;
    /**
     * Shows the observable description (bit 10).
     */
    public final android.widget.TextView timeText;
    /**
     * Shows the days facet display from regionalMenuFacets.
     */
    public final android.widget.TextView notesText;
    /**
     * Shows menuName (bit 8).
     */
    public final android.widget.TextView statusValueText;
    /**
     * Slot 75, found by id. No binding updates it.
     */
    public final android.widget.LinearLayout viewToday;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * The root must already hold the inflated layout; bind checks its tag before calling this
     * constructor. The listeners must exist before invalidateAll, because the first
     * executeBindings attaches them.
     */
    public MenuPublishBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the count of observable local ids, 0 to 28, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 29);
        // 79 slots in total. Slots 0 to 65 are views located by binding tags, and slots 66 to 78
        // come from sViewsWithIds. A view whose type does not match its cast throws
        // ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds);
        this.amountView = (android.widget.RelativeLayout) bindings[74];
        this.backButton = (android.widget.ImageView) bindings[1];
        // Clears the tag mapBindings used to locate this view. Views found by id, such as
        // amountView just above, skip this step.
        this.backButton.setTag(null);
        this.publishButton = (android.widget.Button) bindings[3];
        this.publishButton.setTag(null);
        this.optionsLayout = (android.widget.LinearLayout) bindings[59];
        this.optionsLayout.setTag(null);
        this.consumerDisclaimers = (android.widget.LinearLayout) bindings[78];
        this.bottomLayout = (android.widget.LinearLayout) bindings[61];
        this.bottomLayout.setTag(null);
        this.imageCountView = (android.widget.LinearLayout) bindings[68];
        this.imgFour = (android.widget.ImageView) bindings[72];
        this.imgOne = (android.widget.ImageView) bindings[69];
        this.imgThree = (android.widget.ImageView) bindings[71];
        this.imgTwo = (android.widget.ImageView) bindings[70];
        this.imgMenu = (android.widget.ImageView) bindings[73];
        this.ingredientsList = (android.support.v7.widget.RecyclerView) bindings[76];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (android.widget.LinearLayout) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.LinearLayout) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.LinearLayout) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.LinearLayout) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView50 = (android.widget.TextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (android.widget.TextView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.widget.TextView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (android.widget.TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (android.widget.TextView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (android.widget.TextView) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (android.widget.TextView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (android.widget.TextView) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView58 = (android.widget.TextView) bindings[58];
        this.mboundView58.setTag(null);
        this.mboundView60 = (android.widget.TextView) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView62 = (android.widget.TextView) bindings[62];
        this.mboundView62.setTag(null);
        this.mboundView64 = (android.widget.TextView) bindings[64];
        this.mboundView64.setTag(null);
        this.mboundView65 = (android.widget.Button) bindings[65];
        this.mboundView65.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.previewLayout = (android.widget.LinearLayout) bindings[63];
        this.previewLayout.setTag(null);
        this.disclaimersLayout = (android.widget.LinearLayout) bindings[77];
        this.mainImage = (com.mikhaellopez.circularimageview.CircularImageView) bindings[2];
        this.mainImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        this.textView69 = (android.widget.TextView) bindings[67];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[66];
        this.dateText = (android.widget.TextView) bindings[4];
        this.dateText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[7];
        this.timeText.setTag(null);
        this.notesText = (android.widget.TextView) bindings[11];
        this.notesText.setTag(null);
        this.statusValueText = (android.widget.TextView) bindings[6];
        this.statusValueText.setTag(null);
        this.viewToday = (android.widget.LinearLayout) bindings[75];
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones initial value of mDirtyFlags with bit 29 alone. The first
        // executeBindings therefore fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000000L;
        }
        // Schedules executeBindings instead of running it inline, so several invalidations before
        // the next pass collapse into one.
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

    /**
     * Returns false for any id other than 19, telling the caller this layout has no such variable.
     * A non-MenuDetailViewModel object passed with id 19 fails at the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the binding id of the view model variable
        if (19 == variableId) {
            setViewModel((com.briveno.android.viewmodel.MenuDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters. updateRegistration(11) first moves the whole-model listener from the old
     * model to the new one, and null simply unregisters it. Only then is the field stored and bit
     * 11 set. The old model's member observables stay registered under ids 0 to 28 until the next
     * executeBindings re-registers them from the new model. A null model makes every text null,
     * every visibility 0 (View.VISIBLE) and every colour 0.
     */
    public void setViewModel(@Nullable com.briveno.android.viewmodel.MenuDetailViewModel ViewModel) {
        updateRegistration(11, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies listeners of this binding itself that variable 19 changed.
        notifyPropertyChanged(19);
        // Bit 11 is set before this call, so the pass it schedules re-reads every value that
        // depends on the model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPostalDeliveryVisibility((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelProductPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAvailableTimes((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPostalVisibility((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelPostalDeliveryText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDisclaimersVisibility((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelTypesText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelLengthLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelMenuName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCoursesText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelDescriptionText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModel((com.briveno.android.viewmodel.MenuDetailViewModel) object, fieldId);
            case 12 :
                return onChangeViewModelDeliveryText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelDeliveryTimeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelIngredientsText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelLocationVisibility((android.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onChangeViewModelHeightLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelExpiryText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelPreparationTimeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelMarkersText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelWeightLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelCollectionVisibility((android.databinding.ObservableInt) object, fieldId);
            case 22 :
                return onChangeViewModelPostalMenuText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewModelWidthLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewModelDeliveryVisibility((android.databinding.ObservableInt) object, fieldId);
            case 25 :
                return onChangeViewModelCollectionText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeViewModelCuisinesText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeViewModelCurrencySymbol((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 28 :
                return onChangeViewModelPostalContainerText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows the same rule. Only a BR._all notification, which ObservableInt
     * and ObservableField send when their value is set, marks the bit and returns true; any other
     * field id is ignored. This one sets bit 0, which refreshes previewLayout's visibility.
     */
    private boolean onChangeViewModelPostalDeliveryVisibility(android.databinding.ObservableInt ViewModelPostalDeliveryVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1, which rereads unitPrice into titleText.
     */
    private boolean onChangeViewModelProductPrice(android.databinding.ObservableField<java.lang.String> ViewModelProductPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2, which refreshes mboundView51 from availableTimes.
     */
    private boolean onChangeViewModelAvailableTimes(android.databinding.ObservableField<java.lang.String> ViewModelAvailableTimes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 3, which re-applies one visibility value to the eight postal containers.
     */
    private boolean onChangeViewModelPostalVisibility(android.databinding.ObservableInt ViewModelPostalVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 4, which refreshes mboundView64.
     */
    private boolean onChangeViewModelPostalDeliveryText(android.databinding.ObservableField<java.lang.String> ViewModelPostalDeliveryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 5, which shows or hides publishButton.
     */
    private boolean onChangeViewModelDisclaimersVisibility(android.databinding.ObservableInt ViewModelDisclaimersVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 6, which refreshes mboundView45.
     */
    private boolean onChangeViewModelTypesText(android.databinding.ObservableField<java.lang.String> ViewModelTypesText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 7, which refreshes mboundView27.
     */
    private boolean onChangeViewModelLengthLabel(android.databinding.ObservableField<java.lang.String> ViewModelLengthLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 8, which refreshes statusValueText.
     */
    private boolean onChangeViewModelMenuName(android.databinding.ObservableField<java.lang.String> ViewModelMenuName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 9, which refreshes mboundView48.
     */
    private boolean onChangeViewModelCoursesText(android.databinding.ObservableField<java.lang.String> ViewModelCoursesText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 10, which refreshes timeText from description.
     */
    private boolean onChangeViewModelDescriptionText(android.databinding.ObservableField<java.lang.String> ViewModelDescriptionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * The model object itself is registered under id 11. A whole-object notification sets bit 11
     * and refreshes everything that depends on the model, including the plain getters and fields
     * that are not observables. A notification naming one property returns false and changes
     * nothing.
     */
    private boolean onChangeViewModel(com.briveno.android.viewmodel.MenuDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 12, which refreshes mboundView62.
     */
    private boolean onChangeViewModelDeliveryText(android.databinding.ObservableField<java.lang.String> ViewModelDeliveryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 13, which refreshes mboundView53 from collectionTimeText.
     */
    private boolean onChangeViewModelDeliveryTimeText(android.databinding.ObservableField<java.lang.String> ViewModelDeliveryTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 14, which refreshes mboundView55 from allergensText.
     */
    private boolean onChangeViewModelIngredientsText(android.databinding.ObservableField<java.lang.String> ViewModelIngredientsText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 15, which re-applies localVisibility to four containers.
     */
    private boolean onChangeViewModelLocationVisibility(android.databinding.ObservableInt ViewModelLocationVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 16, which refreshes mboundView33.
     */
    private boolean onChangeViewModelHeightLabel(android.databinding.ObservableField<java.lang.String> ViewModelHeightLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 17, which refreshes mboundView20.
     */
    private boolean onChangeViewModelExpiryText(android.databinding.ObservableField<java.lang.String> ViewModelExpiryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 18, which refreshes mboundView52 from preparationTime.
     */
    private boolean onChangeViewModelPreparationTimeText(android.databinding.ObservableField<java.lang.String> ViewModelPreparationTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 19, which refreshes mboundView57.
     */
    private boolean onChangeViewModelMarkersText(android.databinding.ObservableField<java.lang.String> ViewModelMarkersText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 20, which refreshes mboundView22.
     */
    private boolean onChangeViewModelWeightLabel(android.databinding.ObservableField<java.lang.String> ViewModelWeightLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 21, which shows or hides optionsLayout.
     */
    private boolean onChangeViewModelCollectionVisibility(android.databinding.ObservableInt ViewModelCollectionVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 22, which refreshes mboundView39 from postalTypesText.
     */
    private boolean onChangeViewModelPostalMenuText(android.databinding.ObservableField<java.lang.String> ViewModelPostalMenuText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 23, which refreshes mboundView30.
     */
    private boolean onChangeViewModelWidthLabel(android.databinding.ObservableField<java.lang.String> ViewModelWidthLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 24, which shows or hides bottomLayout.
     */
    private boolean onChangeViewModelDeliveryVisibility(android.databinding.ObservableInt ViewModelDeliveryVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 25, which refreshes mboundView60.
     */
    private boolean onChangeViewModelCollectionText(android.databinding.ObservableField<java.lang.String> ViewModelCollectionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 26, which refreshes mboundView36.
     */
    private boolean onChangeViewModelCuisinesText(android.databinding.ObservableField<java.lang.String> ViewModelCuisinesText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 27, which refreshes dateText from currencySymbol.
     */
    private boolean onChangeViewModelCurrencySymbol(android.databinding.ObservableField<java.lang.String> ViewModelCurrencySymbol, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 28, the highest observable bit, which refreshes mboundView42.
     */
    private boolean onChangeViewModelPostalContainerText(android.databinding.ObservableField<java.lang.String> ViewModelPostalContainerText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock means a change notified while views are
        // being written sets a fresh bit. That bit triggers another pass instead of being wiped
        // out by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so the whole pass uses a single model even if setViewModel runs
        // on another thread meanwhile.
        com.briveno.android.viewmodel.MenuDetailViewModel ViewModel = mViewModel;
        // Every local starts at null or 0. These defaults reach the views when the model or an
        // observable is null: a visibility of 0 is View.VISIBLE, a colour of 0 is fully
        // transparent, and null text leaves the TextView empty.
        android.databinding.ObservableInt ViewModelPostalDeliveryVisibility = null;
        int ViewModelPostalDeliveryVisibilityGet = 0;
        android.databinding.ObservableField<java.lang.String> ViewModelProductPrice = null;
        java.lang.String ViewModelProductPriceGet = null;
        android.databinding.ObservableField<java.lang.String> ViewModelAvailableTimes = null;
        java.lang.String ViewModelAvailableTimesGet = null;
        int ViewModelMondayColor = 0;
        int ViewModelTuesdayColor = 0;
        int ViewModelWednesdayColor = 0;
        int ViewModelThursdayColor = 0;
        int ViewModelFridayColor = 0;
        int ViewModelSaturdayColor = 0;
        int ViewModelSundayColor = 0;
        java.lang.String ViewModelImageUrl = null;
        com.briveno.android.model.regionalMenuFacets ViewModelRegionalMenuFacets = null;
        com.briveno.android.model.menuDetailVm ViewModelDetailVm = null;
        com.briveno.android.model.RegionalMenuFacetsObject ViewModelRegionalMenuFacetsTypes = null;
        com.briveno.android.model.RegionalMenuFacetsObject ViewModelRegionalMenuFacetsMarkers = null;
        com.briveno.android.model.RegionalMenuFacetsObject ViewModelRegionalMenuFacetsPostalContainer = null;
        com.briveno.android.model.RegionalMenuFacetsObject ViewModelRegionalMenuFacetsPortionSizes = null;
        com.briveno.android.model.RegionalMenuFacetsObject ViewModelRegionalMenuFacetsCollectFromHours = null;
        com.briveno.android.model.RegionalMenuFacetsObject ViewModelRegionalMenuFacetsDays = null;
        com.briveno.android.model.RegionalMenuFacetsObject ViewModelRegionalMenuFacetsCuisines = null;
        com.briveno.android.model.RegionalMenuFacetsObject ViewModelRegionalMenuFacetsPostalMenuType = null;
        com.briveno.android.model.RegionalMenuFacetsObject ViewModelRegionalMenuFacetsCourses = null;
        com.briveno.android.model.RegionalMenuFacetsObject ViewModelRegionalMenuFacetsDeliveryTypes = null;
        com.briveno.android.model.RegionalMenuFacetsObject ViewModelRegionalMenuFacetsAllergens = null;
        com.briveno.android.model.Facets ViewModelDetailVmPortionSize = null;
        com.briveno.android.model.PostalInfo ViewModelDetailVmPostalInfo = null;
        java.lang.String ViewModelRegionalMenuFacetsTypesDisplay = null;
        java.lang.String ViewModelRegionalMenuFacetsMarkersDisplay = null;
        java.lang.String ViewModelRegionalMenuFacetsPostalContainerDisplay = null;
        java.lang.String ViewModelRegionalMenuFacetsPortionSizesDisplay = null;
        java.lang.String ViewModelRegionalMenuFacetsCollectFromHoursDisplay = null;
        java.lang.String ViewModelRegionalMenuFacetsDaysDisplay = null;
        java.lang.String ViewModelRegionalMenuFacetsCuisinesDisplay = null;
        java.lang.String ViewModelRegionalMenuFacetsPostalMenuTypeDisplay = null;
        java.lang.String ViewModelRegionalMenuFacetsCoursesDisplay = null;
        java.lang.String ViewModelRegionalMenuFacetsDeliveryTypesDisplay = null;
        java.lang.String ViewModelRegionalMenuFacetsAllergensDisplay = null;
        java.lang.String ViewModelDetailVmPortionSizeDisplay = null;
        int ViewModelDetailVmPostalInfoHeight = 0;
        int ViewModelDetailVmPostalInfoLength = 0;
        double ViewModelDetailVmPostalInfoWeight = 0.0;
        int ViewModelDetailVmPostalInfoNumberOfPieces = 0;
        int ViewModelDetailVmPostalInfoWidth = 0;
        java.lang.String ViewModelDetailVmPostalInfoHeightString = null;
        java.lang.String ViewModelDetailVmPostalInfoLengthString = null;
        java.lang.String ViewModelDetailVmPostalInfoWeightString = null;
        java.lang.String ViewModelDetailVmPostalInfoNumberOfPiecesString = null;
        java.lang.String ViewModelDetailVmPostalInfoWidthString = null;
        android.databinding.ObservableInt ViewModelPostalVisibility = null;
        int ViewModelPostalVisibilityGet = 0;
        android.databinding.ObservableField<java.lang.String> ViewModelPostalDeliveryText = null;
        java.lang.String ViewModelPostalDeliveryTextGet = null;
        android.databinding.ObservableInt ViewModelDisclaimersVisibility = null;
        int ViewModelDisclaimersVisibilityGet = 0;
        android.databinding.ObservableField<java.lang.String> ViewModelTypesText = null;
        java.lang.String ViewModelTypesTextGet = null;
        android.databinding.ObservableField<java.lang.String> ViewModelLengthLabel = null;
        java.lang.String ViewModelLengthLabelGet = null;
        android.databinding.ObservableField<java.lang.String> ViewModelMenuName = null;
        java.lang.String ViewModelMenuNameGet = null;
        android.databinding.ObservableField<java.lang.String> ViewModelCoursesText = null;
        java.lang.String ViewModelCoursesTextGet = null;
        android.databinding.ObservableField<java.lang.String> ViewModelDescriptionText = null;
        java.lang.String ViewModelDescriptionTextGet = null;
        android.databinding.ObservableField<java.lang.String> ViewModelDeliveryText = null;
        java.lang.String ViewModelDeliveryTextGet = null;
        android.databinding.ObservableField<java.lang.String> ViewModelDeliveryTimeText = null;
        java.lang.String ViewModelDeliveryTimeTextGet = null;
        android.databinding.ObservableField<java.lang.String> ViewModelIngredientsText = null;
        java.lang.String ViewModelIngredientsTextGet = null;
        android.databinding.ObservableInt ViewModelLocationVisibility = null;
        int ViewModelLocationVisibilityGet = 0;
        android.databinding.ObservableField<java.lang.String> ViewModelHeightLabel = null;
        java.lang.String ViewModelHeightLabelGet = null;
        android.databinding.ObservableField<java.lang.String> ViewModelExpiryText = null;
        java.lang.String ViewModelExpiryTextGet = null;
        android.databinding.ObservableField<java.lang.String> ViewModelPreparationTimeText = null;
        java.lang.String ViewModelPreparationTimeTextGet = null;
        android.databinding.ObservableField<java.lang.String> ViewModelMarkersText = null;
        java.lang.String ViewModelMarkersTextGet = null;
        android.databinding.ObservableField<java.lang.String> ViewModelWeightLabel = null;
        java.lang.String ViewModelWeightLabelGet = null;
        android.databinding.ObservableInt ViewModelCollectionVisibility = null;
        int ViewModelCollectionVisibilityGet = 0;
        android.databinding.ObservableField<java.lang.String> ViewModelPostalMenuText = null;
        java.lang.String ViewModelPostalMenuTextGet = null;
        android.databinding.ObservableField<java.lang.String> ViewModelWidthLabel = null;
        java.lang.String ViewModelWidthLabelGet = null;
        android.databinding.ObservableInt ViewModelDeliveryVisibility = null;
        int ViewModelDeliveryVisibilityGet = 0;
        android.databinding.ObservableField<java.lang.String> ViewModelCollectionText = null;
        java.lang.String ViewModelCollectionTextGet = null;
        android.databinding.ObservableField<java.lang.String> ViewModelCuisinesText = null;
        java.lang.String ViewModelCuisinesTextGet = null;
        android.databinding.ObservableField<java.lang.String> ViewModelCurrencySymbol = null;
        java.lang.String ViewModelCurrencySymbolGet = null;
        android.databinding.ObservableField<java.lang.String> ViewModelPostalContainerText = null;
        java.lang.String ViewModelPostalContainerTextGet = null;

        // 0x3fffffff covers bits 0 to 29. With no bit set, every read is skipped here, and every
        // write block below is skipped too, since each mask lies inside this range.
        if ((dirtyFlags & 0x3fffffffL) != 0) {


            // Worked example: if only postalDeliveryVisibility changed, the bits are 0x1. 0x1 &
            // 0x20000801 is nonzero, so this block runs, while every other block's mask lacks bit
            // 0 and is skipped.
            if (((dirtyFlags & 0x20000801L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.postalDeliveryVisibility
                        ViewModelPostalDeliveryVisibility = ViewModel.postalDeliveryVisibility;
                    }
                    // Registers the current observable under id 0, replacing whatever was there.
                    // With a null model the argument is null, the slot ends up empty, and a later
                    // set on the old model's field no longer marks bit 0.
                    updateRegistration(0, ViewModelPostalDeliveryVisibility);


                    // A null observable skips get(), leaving 0, which later makes previewLayout
                    // visible.
                    if (ViewModelPostalDeliveryVisibility != null) {
                        // read viewModel.postalDeliveryVisibility.get()
                        ViewModelPostalDeliveryVisibilityGet = ViewModelPostalDeliveryVisibility.get();
                    }
            }
            // Reads the observable the model keeps as unitPrice. Its value ends up in titleText.
            if (((dirtyFlags & 0x20000802L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.unitPrice
                        ViewModelProductPrice = ViewModel.unitPrice;
                    }
                    updateRegistration(1, ViewModelProductPrice);


                    if (ViewModelProductPrice != null) {
                        // read viewModel.unitPrice.get()
                        ViewModelProductPriceGet = ViewModelProductPrice.get();
                    }
            }
            // availableTimes is registered under id 2 and later written into mboundView51.
            if (((dirtyFlags & 0x20000804L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.availableTimes
                        ViewModelAvailableTimes = ViewModel.availableTimes;
                    }
                    updateRegistration(2, ViewModelAvailableTimes);


                    if (ViewModelAvailableTimes != null) {
                        // read viewModel.availableTimes.get()
                        ViewModelAvailableTimesGet = ViewModelAvailableTimes.get();
                    }
            }
            // Runs only for bit 11 or bit 29. None of these members is observable, so a change
            // inside regionalMenuFacets, menuDetail or the colour getters shows up only after the
            // model is replaced, notifies as a whole, or everything is invalidated.
            if (((dirtyFlags & 0x20000800L) != 0)) {

                    if (ViewModel != null) {
                        ViewModelWednesdayColor = ViewModel.getWednesdayColor();
                        ViewModelRegionalMenuFacets = ViewModel.regionalMenuFacets;
                        ViewModelDetailVm = ViewModel.menuDetail;
                        ViewModelMondayColor = ViewModel.getMondayColor();
                        ViewModelTuesdayColor = ViewModel.getTuesdayColor();
                        // The avatar URL comes from getProducerAvatarUrl and stays null when there
                        // is no model.
                        ViewModelImageUrl = ViewModel.getProducerAvatarUrl();
                        ViewModelFridayColor = ViewModel.getFridayColor();
                        ViewModelSaturdayColor = ViewModel.getSaturdayColor();
                        ViewModelThursdayColor = ViewModel.getThursdayColor();
                        ViewModelSundayColor = ViewModel.getSundayColor();
                    }


                    // With no facets object, all eleven facet references stay null. Their display
                    // strings then stay null, and the matching TextViews are emptied.
                    if (ViewModelRegionalMenuFacets != null) {
                        ViewModelRegionalMenuFacetsTypes = ViewModelRegionalMenuFacets.getTypes();
                        ViewModelRegionalMenuFacetsMarkers = ViewModelRegionalMenuFacets.getMarkers();
                        ViewModelRegionalMenuFacetsPostalContainer = ViewModelRegionalMenuFacets.getPostalContainer();
                        ViewModelRegionalMenuFacetsPortionSizes = ViewModelRegionalMenuFacets.getPortionSizes();
                        ViewModelRegionalMenuFacetsCollectFromHours = ViewModelRegionalMenuFacets.getCollectFromHours();
                        ViewModelRegionalMenuFacetsDays = ViewModelRegionalMenuFacets.getDays();
                        ViewModelRegionalMenuFacetsCuisines = ViewModelRegionalMenuFacets.getCuisines();
                        ViewModelRegionalMenuFacetsPostalMenuType = ViewModelRegionalMenuFacets.getPostalMenuType();
                        ViewModelRegionalMenuFacetsCourses = ViewModelRegionalMenuFacets.getCourses();
                        ViewModelRegionalMenuFacetsDeliveryTypes = ViewModelRegionalMenuFacets.getDeliveryTypes();
                        ViewModelRegionalMenuFacetsAllergens = ViewModelRegionalMenuFacets.getAllergens();
                    }
                    // A null menuDetail leaves both the portion size and the postal info null, so
                    // the postal numbers below keep their 0 defaults.
                    if (ViewModelDetailVm != null) {
                        // read detailVm.getPortionSize()
                        ViewModelDetailVmPortionSize = ViewModelDetailVm.getPortionSize();
                        // read detailVm.getPostalInfo()
                        ViewModelDetailVmPostalInfo = ViewModelDetailVm.getPostalInfo();
                    }


                    // Each facet is checked separately, so one missing facet clears only its own
                    // TextView.
                    if (ViewModelRegionalMenuFacetsTypes != null) {
                        ViewModelRegionalMenuFacetsTypesDisplay = ViewModelRegionalMenuFacetsTypes.getDisplay();
                    }
                    if (ViewModelRegionalMenuFacetsMarkers != null) {
                        ViewModelRegionalMenuFacetsMarkersDisplay = ViewModelRegionalMenuFacetsMarkers.getDisplay();
                    }
                    if (ViewModelRegionalMenuFacetsPostalContainer != null) {
                        ViewModelRegionalMenuFacetsPostalContainerDisplay = ViewModelRegionalMenuFacetsPostalContainer.getDisplay();
                    }
                    if (ViewModelRegionalMenuFacetsPortionSizes != null) {
                        ViewModelRegionalMenuFacetsPortionSizesDisplay = ViewModelRegionalMenuFacetsPortionSizes.getDisplay();
                    }
                    if (ViewModelRegionalMenuFacetsCollectFromHours != null) {
                        ViewModelRegionalMenuFacetsCollectFromHoursDisplay = ViewModelRegionalMenuFacetsCollectFromHours.getDisplay();
                    }
                    if (ViewModelRegionalMenuFacetsDays != null) {
                        ViewModelRegionalMenuFacetsDaysDisplay = ViewModelRegionalMenuFacetsDays.getDisplay();
                    }
                    if (ViewModelRegionalMenuFacetsCuisines != null) {
                        ViewModelRegionalMenuFacetsCuisinesDisplay = ViewModelRegionalMenuFacetsCuisines.getDisplay();
                    }
                    if (ViewModelRegionalMenuFacetsPostalMenuType != null) {
                        ViewModelRegionalMenuFacetsPostalMenuTypeDisplay = ViewModelRegionalMenuFacetsPostalMenuType.getDisplay();
                    }
                    if (ViewModelRegionalMenuFacetsCourses != null) {
                        ViewModelRegionalMenuFacetsCoursesDisplay = ViewModelRegionalMenuFacetsCourses.getDisplay();
                    }
                    if (ViewModelRegionalMenuFacetsDeliveryTypes != null) {
                        ViewModelRegionalMenuFacetsDeliveryTypesDisplay = ViewModelRegionalMenuFacetsDeliveryTypes.getDisplay();
                    }
                    if (ViewModelRegionalMenuFacetsAllergens != null) {
                        ViewModelRegionalMenuFacetsAllergensDisplay = ViewModelRegionalMenuFacetsAllergens.getDisplay();
                    }
                    // Feeds mboundView10. It is separate from the portion sizes facet that feeds
                    // mboundView9.
                    if (ViewModelDetailVmPortionSize != null) {
                        // read detailVm.getPortionSize().getDisplay()
                        ViewModelDetailVmPortionSizeDisplay = ViewModelDetailVmPortionSize.getDisplay();
                    }
                    // A missing PostalInfo leaves height, length, width and pieces at 0 and weight
                    // at 0.0.
                    if (ViewModelDetailVmPostalInfo != null) {
                        // read detailVm.getPostalInfo().getHeight()
                        ViewModelDetailVmPostalInfoHeight = ViewModelDetailVmPostalInfo.getHeight();
                        // read detailVm.getPostalInfo().getLength()
                        ViewModelDetailVmPostalInfoLength = ViewModelDetailVmPostalInfo.getLength();
                        // read detailVm.getPostalInfo().getWeight()
                        ViewModelDetailVmPostalInfoWeight = ViewModelDetailVmPostalInfo.getWeight();
                        // read detailVm.getPostalInfo().getNumberOfPieces()
                        ViewModelDetailVmPostalInfoNumberOfPieces = ViewModelDetailVmPostalInfo.getNumberOfPieces();
                        // read detailVm.getPostalInfo().getWidth()
                        ViewModelDetailVmPostalInfoWidth = ViewModelDetailVmPostalInfo.getWidth();
                    }
                        // These conversions run even without postal info, so the views show "0"
                        // (and "0.0" for weight) rather than nothing. For example, height 10 gives
                        // "10" and weight 2.5 gives "2.5". A weight of 1.0E7 or more prints in
                        // exponent form, such as "1.0E7".
                        ViewModelDetailVmPostalInfoHeightString = "" + ViewModelDetailVmPostalInfoHeight;
                        ViewModelDetailVmPostalInfoLengthString = "" + ViewModelDetailVmPostalInfoLength;
                        ViewModelDetailVmPostalInfoWeightString = "" + ViewModelDetailVmPostalInfoWeight;
                        ViewModelDetailVmPostalInfoNumberOfPiecesString = "" + ViewModelDetailVmPostalInfoNumberOfPieces;
                        ViewModelDetailVmPostalInfoWidthString = "" + ViewModelDetailVmPostalInfoWidth;
            }
            // postalVisibility is read once and then applied to eight containers.
            if (((dirtyFlags & 0x20000808L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.postalVisibility
                        ViewModelPostalVisibility = ViewModel.postalVisibility;
                    }
                    updateRegistration(3, ViewModelPostalVisibility);


                    if (ViewModelPostalVisibility != null) {
                        // read viewModel.postalVisibility.get()
                        ViewModelPostalVisibilityGet = ViewModelPostalVisibility.get();
                    }
            }
            // postalDeliveryText is registered under id 4 and written into mboundView64.
            if (((dirtyFlags & 0x20000810L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.postalDeliveryText
                        ViewModelPostalDeliveryText = ViewModel.postalDeliveryText;
                    }
                    updateRegistration(4, ViewModelPostalDeliveryText);


                    if (ViewModelPostalDeliveryText != null) {
                        // read viewModel.postalDeliveryText.get()
                        ViewModelPostalDeliveryTextGet = ViewModelPostalDeliveryText.get();
                    }
            }
            // The visibility read here is applied to publishButton, not to the disclaimer layouts.
            if (((dirtyFlags & 0x20000820L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.disclaimersVisibility
                        ViewModelDisclaimersVisibility = ViewModel.disclaimersVisibility;
                    }
                    updateRegistration(5, ViewModelDisclaimersVisibility);


                    if (ViewModelDisclaimersVisibility != null) {
                        // read viewModel.disclaimersVisibility.get()
                        ViewModelDisclaimersVisibilityGet = ViewModelDisclaimersVisibility.get();
                    }
            }
            // typesText is registered under id 6 and written into mboundView45.
            if (((dirtyFlags & 0x20000840L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.typesText
                        ViewModelTypesText = ViewModel.typesText;
                    }
                    updateRegistration(6, ViewModelTypesText);


                    if (ViewModelTypesText != null) {
                        ViewModelTypesTextGet = ViewModelTypesText.get();
                    }
            }
            // lengthLabel is registered under id 7 and written into mboundView27.
            if (((dirtyFlags & 0x20000880L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.lengthLabel
                        ViewModelLengthLabel = ViewModel.lengthLabel;
                    }
                    updateRegistration(7, ViewModelLengthLabel);


                    if (ViewModelLengthLabel != null) {
                        ViewModelLengthLabelGet = ViewModelLengthLabel.get();
                    }
            }
            // menuName is registered under id 8 and written into statusValueText.
            if (((dirtyFlags & 0x20000900L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.menuName
                        ViewModelMenuName = ViewModel.menuName;
                    }
                    updateRegistration(8, ViewModelMenuName);


                    if (ViewModelMenuName != null) {
                        ViewModelMenuNameGet = ViewModelMenuName.get();
                    }
            }
            // coursesText is registered under id 9 and written into mboundView48.
            if (((dirtyFlags & 0x20000a00L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.coursesText
                        ViewModelCoursesText = ViewModel.coursesText;
                    }
                    updateRegistration(9, ViewModelCoursesText);


                    if (ViewModelCoursesText != null) {
                        ViewModelCoursesTextGet = ViewModelCoursesText.get();
                    }
            }
            // The model's description observable is registered under id 10 and written into
            // timeText.
            if (((dirtyFlags & 0x20000c00L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.description
                        ViewModelDescriptionText = ViewModel.description;
                    }
                    updateRegistration(10, ViewModelDescriptionText);


                    if (ViewModelDescriptionText != null) {
                        ViewModelDescriptionTextGet = ViewModelDescriptionText.get();
                    }
            }
            // The mask skips bit 11's neighbours because bit 12 is this member's own. deliveryText
            // is registered under id 12 and written into mboundView62.
            if (((dirtyFlags & 0x20001800L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.deliveryText
                        ViewModelDeliveryText = ViewModel.deliveryText;
                    }
                    updateRegistration(12, ViewModelDeliveryText);


                    if (ViewModelDeliveryText != null) {
                        ViewModelDeliveryTextGet = ViewModelDeliveryText.get();
                    }
            }
            // The model's collectionTimeText is held in the local named DeliveryTimeText,
            // registered under id 13, and written into mboundView53.
            if (((dirtyFlags & 0x20002800L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.collectionTimeText
                        ViewModelDeliveryTimeText = ViewModel.collectionTimeText;
                    }
                    updateRegistration(13, ViewModelDeliveryTimeText);


                    if (ViewModelDeliveryTimeText != null) {
                        ViewModelDeliveryTimeTextGet = ViewModelDeliveryTimeText.get();
                    }
            }
            // The model's allergensText is held in the local named IngredientsText, registered
            // under id 14, and written into mboundView55.
            if (((dirtyFlags & 0x20004800L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.allergensText
                        ViewModelIngredientsText = ViewModel.allergensText;
                    }
                    updateRegistration(14, ViewModelIngredientsText);


                    if (ViewModelIngredientsText != null) {
                        ViewModelIngredientsTextGet = ViewModelIngredientsText.get();
                    }
            }
            // The model's localVisibility is registered under id 15 and controls four containers,
            // including mboundView8.
            if (((dirtyFlags & 0x20008800L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.localVisibility
                        ViewModelLocationVisibility = ViewModel.localVisibility;
                    }
                    updateRegistration(15, ViewModelLocationVisibility);


                    if (ViewModelLocationVisibility != null) {
                        // read viewModel.localVisibility.get()
                        ViewModelLocationVisibilityGet = ViewModelLocationVisibility.get();
                    }
            }
            // heightLabel is registered under id 16 and written into mboundView33.
            if (((dirtyFlags & 0x20010800L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.heightLabel
                        ViewModelHeightLabel = ViewModel.heightLabel;
                    }
                    updateRegistration(16, ViewModelHeightLabel);


                    if (ViewModelHeightLabel != null) {
                        ViewModelHeightLabelGet = ViewModelHeightLabel.get();
                    }
            }
            // expiryText is registered under id 17 and written into mboundView20.
            if (((dirtyFlags & 0x20020800L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.expiryText
                        ViewModelExpiryText = ViewModel.expiryText;
                    }
                    updateRegistration(17, ViewModelExpiryText);


                    if (ViewModelExpiryText != null) {
                        ViewModelExpiryTextGet = ViewModelExpiryText.get();
                    }
            }
            // The model's preparationTime is registered under id 18 and written into mboundView52.
            if (((dirtyFlags & 0x20040800L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.preparationTime
                        ViewModelPreparationTimeText = ViewModel.preparationTime;
                    }
                    updateRegistration(18, ViewModelPreparationTimeText);


                    if (ViewModelPreparationTimeText != null) {
                        ViewModelPreparationTimeTextGet = ViewModelPreparationTimeText.get();
                    }
            }
            // markersText is registered under id 19 and written into mboundView57.
            if (((dirtyFlags & 0x20080800L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.markersText
                        ViewModelMarkersText = ViewModel.markersText;
                    }
                    updateRegistration(19, ViewModelMarkersText);


                    if (ViewModelMarkersText != null) {
                        ViewModelMarkersTextGet = ViewModelMarkersText.get();
                    }
            }
            // weightLabel is registered under id 20 and written into mboundView22.
            if (((dirtyFlags & 0x20100800L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.weightLabel
                        ViewModelWeightLabel = ViewModel.weightLabel;
                    }
                    updateRegistration(20, ViewModelWeightLabel);


                    if (ViewModelWeightLabel != null) {
                        ViewModelWeightLabelGet = ViewModelWeightLabel.get();
                    }
            }
            // collectionVisibility is registered under id 21 and written to optionsLayout.
            if (((dirtyFlags & 0x20200800L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.collectionVisibility
                        ViewModelCollectionVisibility = ViewModel.collectionVisibility;
                    }
                    updateRegistration(21, ViewModelCollectionVisibility);


                    if (ViewModelCollectionVisibility != null) {
                        // read viewModel.collectionVisibility.get()
                        ViewModelCollectionVisibilityGet = ViewModelCollectionVisibility.get();
                    }
            }
            // The model's postalTypesText is held in the local named PostalMenuText, registered
            // under id 22, and written into mboundView39.
            if (((dirtyFlags & 0x20400800L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.postalTypesText
                        ViewModelPostalMenuText = ViewModel.postalTypesText;
                    }
                    updateRegistration(22, ViewModelPostalMenuText);


                    if (ViewModelPostalMenuText != null) {
                        ViewModelPostalMenuTextGet = ViewModelPostalMenuText.get();
                    }
            }
            // widthLabel is registered under id 23 and written into mboundView30.
            if (((dirtyFlags & 0x20800800L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.widthLabel
                        ViewModelWidthLabel = ViewModel.widthLabel;
                    }
                    updateRegistration(23, ViewModelWidthLabel);


                    if (ViewModelWidthLabel != null) {
                        ViewModelWidthLabelGet = ViewModelWidthLabel.get();
                    }
            }
            // deliveryVisibility is registered under id 24 and written to bottomLayout.
            if (((dirtyFlags & 0x21000800L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.deliveryVisibility
                        ViewModelDeliveryVisibility = ViewModel.deliveryVisibility;
                    }
                    updateRegistration(24, ViewModelDeliveryVisibility);


                    if (ViewModelDeliveryVisibility != null) {
                        // read viewModel.deliveryVisibility.get()
                        ViewModelDeliveryVisibilityGet = ViewModelDeliveryVisibility.get();
                    }
            }
            // collectionText is registered under id 25 and written into mboundView60.
            if (((dirtyFlags & 0x22000800L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.collectionText
                        ViewModelCollectionText = ViewModel.collectionText;
                    }
                    updateRegistration(25, ViewModelCollectionText);


                    if (ViewModelCollectionText != null) {
                        ViewModelCollectionTextGet = ViewModelCollectionText.get();
                    }
            }
            // cuisinesText is registered under id 26 and written into mboundView36.
            if (((dirtyFlags & 0x24000800L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.cuisinesText
                        ViewModelCuisinesText = ViewModel.cuisinesText;
                    }
                    updateRegistration(26, ViewModelCuisinesText);


                    if (ViewModelCuisinesText != null) {
                        ViewModelCuisinesTextGet = ViewModelCuisinesText.get();
                    }
            }
            // currencySymbol is registered under id 27 and written into dateText.
            if (((dirtyFlags & 0x28000800L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.currencySymbol
                        ViewModelCurrencySymbol = ViewModel.currencySymbol;
                    }
                    updateRegistration(27, ViewModelCurrencySymbol);


                    if (ViewModelCurrencySymbol != null) {
                        ViewModelCurrencySymbolGet = ViewModelCurrencySymbol.get();
                    }
            }
            // postalContainerText is registered under id 28 and written into mboundView42.
            if (((dirtyFlags & 0x30000800L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.postalContainerText
                        ViewModelPostalContainerText = ViewModel.postalContainerText;
                    }
                    updateRegistration(28, ViewModelPostalContainerText);


                    if (ViewModelPostalContainerText != null) {
                        ViewModelPostalContainerTextGet = ViewModelPostalContainerText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20000000L) != 0) {

            // Runs only on a full refresh, because the listeners do not depend on the model.
            // Replacing the model does not reattach them, and they need no reattaching, since each
            // click reads mViewModel when it happens.
            this.backButton.setOnClickListener(mCallback1);
            this.publishButton.setOnClickListener(mCallback2);
            this.mboundView65.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x20000820L) != 0) {

            // The ObservableInt is passed straight to setVisibility, so it is expected to hold
            // View.VISIBLE (0), INVISIBLE (4) or GONE (8).
            this.publishButton.setVisibility(ViewModelDisclaimersVisibilityGet);
        }
        if ((dirtyFlags & 0x20200800L) != 0) {

            // Takes its value from collectionVisibility, read under the same mask.
            this.optionsLayout.setVisibility(ViewModelCollectionVisibilityGet);
        }
        if ((dirtyFlags & 0x21000800L) != 0) {

            // Takes its value from deliveryVisibility, read under the same mask.
            this.bottomLayout.setVisibility(ViewModelDeliveryVisibilityGet);
        }
        if ((dirtyFlags & 0x20000800L) != 0) {

            // Everything in this block comes from the non-observable reads, so it is rewritten
            // only on bit 11 or bit 29.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, ViewModelDetailVmPortionSizeDisplay);
            // The getters return colour values, not resource ids, and setTextColor uses them as
            // they are. With no model the value is 0, which draws fully transparent text.
            this.mboundView12.setTextColor(ViewModelMondayColor);
            this.mboundView13.setTextColor(ViewModelTuesdayColor);
            this.mboundView14.setTextColor(ViewModelWednesdayColor);
            this.mboundView15.setTextColor(ViewModelThursdayColor);
            this.mboundView16.setTextColor(ViewModelFridayColor);
            this.mboundView17.setTextColor(ViewModelSaturdayColor);
            this.mboundView18.setTextColor(ViewModelSundayColor);
            // The five postal numbers go to mboundView23, 25, 28, 31 and 34, next to their label
            // views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, ViewModelDetailVmPostalInfoWeightString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, ViewModelDetailVmPostalInfoNumberOfPiecesString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, ViewModelDetailVmPostalInfoLengthString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, ViewModelDetailVmPostalInfoWidthString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView34, ViewModelDetailVmPostalInfoHeightString);
            // From here to mboundView58, each TextView shows one facet's display string, with null
            // emptying the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView35, ViewModelRegionalMenuFacetsCuisinesDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView38, ViewModelRegionalMenuFacetsPostalMenuTypeDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView41, ViewModelRegionalMenuFacetsPostalContainerDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView44, ViewModelRegionalMenuFacetsTypesDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView47, ViewModelRegionalMenuFacetsCoursesDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView50, ViewModelRegionalMenuFacetsCollectFromHoursDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView54, ViewModelRegionalMenuFacetsAllergensDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView56, ViewModelRegionalMenuFacetsMarkersDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView58, ViewModelRegionalMenuFacetsDeliveryTypesDisplay);
            // mboundView9 shows the portion sizes facet, unlike mboundView10, which shows
            // menuDetail's own portion size.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, ViewModelRegionalMenuFacetsPortionSizesDisplay);
            // The URL can be null when there is no model; what the image view shows then depends
            // on loadImageUrl.
            com.briveno.android.viewmodel.MenuItemLayoutBindingAdapter.loadImageUrl(this.mainImage, ViewModelImageUrl);
            // notesText receives the days facet display, not a notes value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.notesText, ViewModelRegionalMenuFacetsDaysDisplay);
        }
        if ((dirtyFlags & 0x20000808L) != 0) {

            // One visibility value drives all eight postal containers together.
            this.mboundView19.setVisibility(ViewModelPostalVisibilityGet);
            this.mboundView21.setVisibility(ViewModelPostalVisibilityGet);
            this.mboundView24.setVisibility(ViewModelPostalVisibilityGet);
            this.mboundView26.setVisibility(ViewModelPostalVisibilityGet);
            this.mboundView29.setVisibility(ViewModelPostalVisibilityGet);
            this.mboundView32.setVisibility(ViewModelPostalVisibilityGet);
            this.mboundView37.setVisibility(ViewModelPostalVisibilityGet);
            this.mboundView40.setVisibility(ViewModelPostalVisibilityGet);
        }
        if ((dirtyFlags & 0x20020800L) != 0) {

            // Written under bit 17 or the model bits.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, ViewModelExpiryTextGet);
        }
        if ((dirtyFlags & 0x20100800L) != 0) {

            // The weight label goes here, while the weight number went to mboundView23 in the
            // model block.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, ViewModelWeightLabelGet);
        }
        if ((dirtyFlags & 0x20000880L) != 0) {

            // The length label goes here, while the length number went to mboundView28.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, ViewModelLengthLabelGet);
        }
        if ((dirtyFlags & 0x20800800L) != 0) {

            // The width label goes here, while the width number went to mboundView31.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, ViewModelWidthLabelGet);
        }
        if ((dirtyFlags & 0x20010800L) != 0) {

            // The height label goes here, while the height number went to mboundView34.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, ViewModelHeightLabelGet);
        }
        if ((dirtyFlags & 0x24000800L) != 0) {

            // The observable cuisinesText sits beside the cuisines facet display in mboundView35.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView36, ViewModelCuisinesTextGet);
        }
        if ((dirtyFlags & 0x20400800L) != 0) {

            // The observable postal types text sits beside the postal menu type facet in
            // mboundView38.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView39, ViewModelPostalMenuTextGet);
        }
        if ((dirtyFlags & 0x30000800L) != 0) {

            // The observable postal container text sits beside the postal container facet in
            // mboundView41.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView42, ViewModelPostalContainerTextGet);
        }
        if ((dirtyFlags & 0x20008800L) != 0) {

            // One localVisibility value drives mboundView43, 46, 49 and 8 together.
            this.mboundView43.setVisibility(ViewModelLocationVisibilityGet);
            this.mboundView46.setVisibility(ViewModelLocationVisibilityGet);
            this.mboundView49.setVisibility(ViewModelLocationVisibilityGet);
            this.mboundView8.setVisibility(ViewModelLocationVisibilityGet);
        }
        if ((dirtyFlags & 0x20000840L) != 0) {

            // The observable typesText sits beside the types facet display in mboundView44.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView45, ViewModelTypesTextGet);
        }
        if ((dirtyFlags & 0x20000a00L) != 0) {

            // The observable coursesText sits beside the courses facet display in mboundView47.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView48, ViewModelCoursesTextGet);
        }
        if ((dirtyFlags & 0x20000804L) != 0) {

            // The availableTimes value sits beside the collect-from-hours facet in mboundView50.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView51, ViewModelAvailableTimesGet);
        }
        if ((dirtyFlags & 0x20040800L) != 0) {

            // Written from the model's preparationTime observable.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView52, ViewModelPreparationTimeTextGet);
        }
        if ((dirtyFlags & 0x20002800L) != 0) {

            // Written from the model's collectionTimeText observable.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView53, ViewModelDeliveryTimeTextGet);
        }
        if ((dirtyFlags & 0x20004800L) != 0) {

            // Written from the model's allergensText observable, beside the allergens facet in
            // mboundView54.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView55, ViewModelIngredientsTextGet);
        }
        if ((dirtyFlags & 0x20080800L) != 0) {

            // The observable markersText sits beside the markers facet display in mboundView56.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView57, ViewModelMarkersTextGet);
        }
        if ((dirtyFlags & 0x22000800L) != 0) {

            // Written from collectionText under bit 25.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView60, ViewModelCollectionTextGet);
        }
        if ((dirtyFlags & 0x20001800L) != 0) {

            // Written from deliveryText under bit 12.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView62, ViewModelDeliveryTextGet);
        }
        if ((dirtyFlags & 0x20000810L) != 0) {

            // Written from postalDeliveryText under bit 4.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView64, ViewModelPostalDeliveryTextGet);
        }
        if ((dirtyFlags & 0x20000801L) != 0) {

            // postalDeliveryVisibility controls previewLayout, which is separate from the eight
            // containers driven by postalVisibility.
            this.previewLayout.setVisibility(ViewModelPostalDeliveryVisibilityGet);
        }
        if ((dirtyFlags & 0x20000802L) != 0) {

            // titleText receives the unitPrice value read under bit 1.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ViewModelProductPriceGet);
        }
        if ((dirtyFlags & 0x28000800L) != 0) {

            // dateText receives the currency symbol read under bit 27.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, ViewModelCurrencySymbolGet);
        }
        if ((dirtyFlags & 0x20000c00L) != 0) {

            // timeText receives the description read under bit 10.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, ViewModelDescriptionTextGet);
        }
        if ((dirtyFlags & 0x20000900L) != 0) {

            // statusValueText receives the menu name read under bit 8, which is the last write of
            // the pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusValueText, ViewModelMenuNameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel
        com.briveno.android.viewmodel.MenuDetailViewModel ViewModel = mViewModel;



        // sourceId is the number given when each listener was created. An id outside 1 to 3
        // matches no case and the click does nothing.
        switch(sourceId) {
            // Source 1 is backButton. With no model the click is ignored.
            case 1: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    // Passes the clicked view through unchanged.
                    ViewModel.onBackClick(callbackArg_0);
                }
                break;
            }
            // Source 2 is publishButton.
            case 2: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    // This call is the same one that source 3 makes.
                    ViewModel.onPublishClick(callbackArg_0);
                }
                break;
            }
            // Source 3 is mboundView65. It calls the same method as publishButton, so both views
            // trigger the same action.
            case 3: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    // Ignored when the model is null, as in the other branches.
                    ViewModel.onPublishClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * bindingComponent may be null. The root view must carry the tag checked below; on success a
     * new binding is built, which clears the views' tags and schedules a full refresh.
     */
    public static MenuPublishBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a root without a tag fails the check and throws with
        // "null" in the message, rather than a NullPointerException.
        if (!"layout/activity_menupublish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuPublishBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.postalDeliveryVisibility
        flag 1 (0x2L): viewModel.unitPrice
        flag 2 (0x4L): viewModel.availableTimes
        flag 3 (0x8L): viewModel.postalVisibility
        flag 4 (0x10L): viewModel.postalDeliveryText
        flag 5 (0x20L): viewModel.disclaimersVisibility
        flag 6 (0x40L): viewModel.typesText
        flag 7 (0x80L): viewModel.lengthLabel
        flag 8 (0x100L): viewModel.menuName
        flag 9 (0x200L): viewModel.coursesText
        flag 10 (0x400L): viewModel.description
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): viewModel.deliveryText
        flag 13 (0x2000L): viewModel.collectionTimeText
        flag 14 (0x4000L): viewModel.allergensText
        flag 15 (0x8000L): viewModel.localVisibility
        flag 16 (0x10000L): viewModel.heightLabel
        flag 17 (0x20000L): viewModel.expiryText
        flag 18 (0x40000L): viewModel.preparationTime
        flag 19 (0x80000L): viewModel.markersText
        flag 20 (0x100000L): viewModel.weightLabel
        flag 21 (0x200000L): viewModel.collectionVisibility
        flag 22 (0x400000L): viewModel.postalTypesText
        flag 23 (0x800000L): viewModel.widthLabel
        flag 24 (0x1000000L): viewModel.deliveryVisibility
        flag 25 (0x2000000L): viewModel.collectionText
        flag 26 (0x4000000L): viewModel.cuisinesText
        flag 27 (0x8000000L): viewModel.currencySymbol
        flag 28 (0x10000000L): viewModel.postalContainerText
        flag 29 (0x20000000L): null
    flag mapping end*/
}
