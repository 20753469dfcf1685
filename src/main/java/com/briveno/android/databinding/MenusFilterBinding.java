/*
 * Binds the menus-filter screen to a SearchFilterViewModel. It writes seven facet labels and one
 * search summary into text views and exposes the other views as fields for the screen's own code.
 * setViewModel, or an observed change to the summary, sets a dirty bit and schedules
 * executeBindings. That pass snapshots the bits, re-reads the view model and updates only the
 * texts whose inputs the bits cover. The summary is watched through observed slot 0, which is
 * re-registered on every pass. The regional facets are re-read only when the view model is
 * replaced or everything is invalidated.
 */
package com.briveno.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.viewmodel.SearchFilterViewModel;

/**
 * Binding for "layout/activity_menus_filter_0". It shows the display strings of the view model's
 * regional facets and the text of its observable searchSummary. Dirty bits: 0x1 means the searchSummary field changed,
 * 0x2 means a new view model was set, and 0x4 means everything is invalid.
 */
public class MenusFilterBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to bindings slots 9 to 37. Slots 0 to 8 are the root and the eight
     * bound text views, which mapBindings finds by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView allergenceList;
    public final ImageView backButton;
    public final RelativeLayout btnApply;
    public final TextView clearText;
    public final RecyclerView cuisineList;
    public final RecyclerView daysList;
    public final TextView deliveryText;
    public final RecyclerView distanceList;
    public final TextView forYouText;
    public final RecyclerView forYouList;
    public final AppBarLayout headAppBar;
    public final CheckBox highRatedCheckBox;
    public final RecyclerView ingredientList;
    public final TextView ingredientText;
    public final EditText keywordEditText;
    public final LinearLayout linearLayout10;
    public final LinearLayout resultLayout;
    public final RecyclerView markersList;
    public final RecyclerView portionSizeList;
    public final RadioButton collectionRadio;
    public final RadioButton deliveryRadio;
    public final RadioButton deliveryAllRadio;
    public final RadioButton postalRadio;
    public final ProgressBar searchProgress;
    public final RecyclerView spicyList;
    public final TextView titleView;
    public final Toolbar toolbar;
    public final RecyclerView typeList;
    public final CoordinatorLayout coordinatorLayout;
    private final TextView cuisineText;
    private final TextView classificationsText;
    private final TextView markersText;
    private final TextView spicyText;
    private final TextView daysText;
    private final TextView allergensText;
    public final TextView portionSizeText;
    public final TextView searchText;
    public final LinearLayout classificationsLayout;
    /**
     * Copied into a local at the start of each pass. Null is allowed and makes every bound text
     * null.
     */
    private SearchFilterViewModel viewModel;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.back, 11);
        sViewsWithIds.put(R.id.textView69, 12);
        sViewsWithIds.put(R.id.cleartxt, 13);
        sViewsWithIds.put(R.id.linearLayout10, 14);
        sViewsWithIds.put(R.id.keyword, 15);
        sViewsWithIds.put(R.id.foryou, 16);
        sViewsWithIds.put(R.id.foryoulist, 17);
        sViewsWithIds.put(R.id.typelist, 18);
        sViewsWithIds.put(R.id.delivery, 19);
        sViewsWithIds.put(R.id.rbdelivery, 20);
        sViewsWithIds.put(R.id.rbcollection, 21);
        sViewsWithIds.put(R.id.rbpostal, 22);
        sViewsWithIds.put(R.id.rbdeliveryall, 23);
        sViewsWithIds.put(R.id.distancelist, 24);
        sViewsWithIds.put(R.id.cuisinelist, 25);
        sViewsWithIds.put(R.id.portion_size_list, 26);
        sViewsWithIds.put(R.id.viewclassifications, 27);
        sViewsWithIds.put(R.id.ingredienttext, 28);
        sViewsWithIds.put(R.id.ingredient_list, 29);
        sViewsWithIds.put(R.id.markerslist, 30);
        sViewsWithIds.put(R.id.spicylist, 31);
        sViewsWithIds.put(R.id.dayslist, 32);
        sViewsWithIds.put(R.id.allergencelist, 33);
        sViewsWithIds.put(R.id.highrated, 34);
        sViewsWithIds.put(R.id.linearLayout11, 35);
        sViewsWithIds.put(R.id.btnapply, 36);
        sViewsWithIds.put(R.id.searchprograss, 37);
    }

    /**
     * Every view field is assigned before invalidateAll, because the pass that call schedules
     * writes to the bound text views.
     */
    public MenusFilterBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed fields; slot 0 holds viewModel.searchSummary.
        super(bindingComponent, root, 1);
        // 38 slots, index 0 to 37, one for each view the binding resolves.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.allergenceList = (RecyclerView) bindings[33];
        this.backButton = (ImageView) bindings[11];
        this.btnApply = (RelativeLayout) bindings[36];
        this.clearText = (TextView) bindings[13];
        this.cuisineList = (RecyclerView) bindings[25];
        this.daysList = (RecyclerView) bindings[32];
        this.deliveryText = (TextView) bindings[19];
        this.distanceList = (RecyclerView) bindings[24];
        this.forYouText = (TextView) bindings[16];
        this.forYouList = (RecyclerView) bindings[17];
        this.headAppBar = (AppBarLayout) bindings[9];
        this.highRatedCheckBox = (CheckBox) bindings[34];
        this.ingredientList = (RecyclerView) bindings[29];
        this.ingredientText = (TextView) bindings[28];
        this.keywordEditText = (EditText) bindings[15];
        this.linearLayout10 = (LinearLayout) bindings[14];
        this.resultLayout = (LinearLayout) bindings[35];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // The root and each tag-found text view below have their binding tag cleared once
        // mapBindings has located them.
        this.coordinatorLayout.setTag(null);
        this.markersList = (RecyclerView) bindings[30];
        this.cuisineText = (TextView) bindings[1];
        this.cuisineText.setTag(null);
        this.classificationsText = (TextView) bindings[3];
        this.classificationsText.setTag(null);
        this.markersText = (TextView) bindings[4];
        this.markersText.setTag(null);
        this.spicyText = (TextView) bindings[5];
        this.spicyText.setTag(null);
        this.daysText = (TextView) bindings[6];
        this.daysText.setTag(null);
        this.allergensText = (TextView) bindings[7];
        this.allergensText.setTag(null);
        this.portionSizeList = (RecyclerView) bindings[26];
        this.collectionRadio = (RadioButton) bindings[21];
        this.deliveryRadio = (RadioButton) bindings[20];
        this.deliveryAllRadio = (RadioButton) bindings[23];
        this.postalRadio = (RadioButton) bindings[22];
        this.searchProgress = (ProgressBar) bindings[37];
        this.spicyList = (RecyclerView) bindings[31];
        this.titleView = (TextView) bindings[12];
        this.portionSizeText = (TextView) bindings[2];
        this.portionSizeText.setTag(null);
        this.toolbar = (Toolbar) bindings[10];
        this.searchText = (TextView) bindings[8];
        this.searchText.setTag(null);
        this.typeList = (RecyclerView) bindings[18];
        this.classificationsLayout = (LinearLayout) bindings[27];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x6 and the 0x7 masks in executeBindings. A full pass therefore
            // rewrites all eight texts and re-registers the summary observer.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including the initial all-ones value, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 18 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (18 == variableId) {
            setViewModel((SearchFilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null. The field is assigned before the dirty bit is set, so the pass that
     * requestRebind schedules always reads the new view model.
     */
    public void setViewModel(SearchFilterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells anything observing this binding that variable 18 has changed.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cast holds because slot 0 only ever observes viewModel.searchSummary, an
                // ObservableField<String>.
                return onChangeViewModelCap((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Returning true tells the base class to schedule a rebind. A change reported under a specific
     * property id is ignored.
     */
    private boolean onChangeViewModelCap(ObservableField<String> viewModelCap, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under one lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null, so any missing link in the chains below ends as a null text.
        java.lang.String viewModelRegionalFacetsPortionSizesDisplay = null;
        java.lang.String searchFilterViewModelRegionalFacetsDaysDisplay = null;
        java.lang.String viewModelCapGet = null;
        com.briveno.android.model.RegionalMenuFacetsObject searchFilterViewModelRegionalFacetsSpicyTypes = null;
        java.lang.String searchFilterViewModelRegionalFacetsCuisinesDisplay = null;
        com.briveno.android.model.RegionalMenuFacetsObject searchFilterViewModelRegionalFacetsClassifications = null;
        com.briveno.android.model.RegionalMenuFacetsObject searchFilterViewModelRegionalFacetsAllergens = null;
        java.lang.String searchFilterViewModelRegionalFacetsMarkersDisplay = null;
        java.lang.String searchFilterViewModelRegionalFacetsSpicyTypesDisplay = null;
        com.briveno.android.model.RegionalMenuFacetsObject searchFilterViewModelRegionalFacetsCuisines = null;
        com.briveno.android.model.RegionalMenuFacetsObject viewModelRegionalFacetsPortionSizes = null;
        com.briveno.android.model.RegionalMenuFacetsObject searchFilterViewModelRegionalFacetsDays = null;
        java.lang.String searchFilterViewModelRegionalFacetsAllergensDisplay1 = null;
        com.briveno.android.model.RegionalMenuFacetsObject searchFilterViewModelRegionalFacetsMarkers = null;
        java.lang.String searchFilterViewModelRegionalFacetsClassificationsDisplay = null;
        com.briveno.android.viewmodel.SearchFilterViewModel viewModel = this.viewModel;
        com.briveno.android.model.regionalMenuFacets searchFilterViewModelRegionalFacets = null;
        android.databinding.ObservableField<java.lang.String> viewModelCap = null;

        // Any of the three bits can change which searchSummary field is current or what it holds,
        // so the summary is re-read for each of them.
        if ((dirtyFlags & 0x7L) != 0) {



                // The view model's fields are read directly, once per pass.
                if (viewModel != null) {
                    // read viewModel.regionalFacets
                    searchFilterViewModelRegionalFacets = viewModel.regionalFacets;
                    // read viewModel.searchSummary
                    viewModelCap = viewModel.searchSummary;
                }
                // Re-points observed slot 0 at the current view model's searchSummary on every pass, so
                // after a swap the old view model's field no longer triggers rebinds. With no view
                // model or no searchSummary, null is passed and nothing is observed.
                updateRegistration(0, viewModelCap);


                // A null field leaves viewModelCapGet null.
                if (viewModelCap != null) {
                    // read viewModel.searchSummary.get()
                    viewModelCapGet = viewModelCap.get();
                }


                // The facets are re-read only for 0x2 or 0x4. Replacing or editing regionalFacets
                // inside the same view model therefore shows only after the next setViewModel or
                // invalidateAll. A null link in a chain, for example a null regionalFacets or a
                // null cuisines object, makes that label null instead of throwing.
                if ((dirtyFlags & 0x6L) != 0) {



                        // read viewModel.regionalFacets.portionSizes
                        viewModelRegionalFacetsPortionSizes = searchFilterViewModelRegionalFacets != null ? searchFilterViewModelRegionalFacets.getPortionSizes() : null;
                        // read viewModel.regionalFacets.cuisines
                        searchFilterViewModelRegionalFacetsCuisines = searchFilterViewModelRegionalFacets != null ? searchFilterViewModelRegionalFacets.getCuisines() : null;
                        // read viewModel.regionalFacets.markers
                        searchFilterViewModelRegionalFacetsMarkers = searchFilterViewModelRegionalFacets != null ? searchFilterViewModelRegionalFacets.getMarkers() : null;
                        // read viewModel.regionalFacets.spicyTypes
                        searchFilterViewModelRegionalFacetsSpicyTypes = searchFilterViewModelRegionalFacets != null ? searchFilterViewModelRegionalFacets.getSpicyTypes() : null;
                        // read viewModel.regionalFacets.classifications
                        searchFilterViewModelRegionalFacetsClassifications = searchFilterViewModelRegionalFacets != null ? searchFilterViewModelRegionalFacets.getClassifications() : null;
                        // read viewModel.regionalFacets.days
                        searchFilterViewModelRegionalFacetsDays = searchFilterViewModelRegionalFacets != null ? searchFilterViewModelRegionalFacets.getDays() : null;
                        // read viewModel.regionalFacets.allergens
                        searchFilterViewModelRegionalFacetsAllergens = searchFilterViewModelRegionalFacets != null ? searchFilterViewModelRegionalFacets.getAllergens() : null;


                        // read viewModel.regionalFacets.portionSizes.display
                        viewModelRegionalFacetsPortionSizesDisplay = viewModelRegionalFacetsPortionSizes != null ? viewModelRegionalFacetsPortionSizes.getDisplay() : null;
                        // read viewModel.regionalFacets.cuisines.display
                        searchFilterViewModelRegionalFacetsCuisinesDisplay = searchFilterViewModelRegionalFacetsCuisines != null ? searchFilterViewModelRegionalFacetsCuisines.getDisplay() : null;
                        // read viewModel.regionalFacets.markers.display
                        searchFilterViewModelRegionalFacetsMarkersDisplay = searchFilterViewModelRegionalFacetsMarkers != null ? searchFilterViewModelRegionalFacetsMarkers.getDisplay() : null;
                        // read viewModel.regionalFacets.spicyTypes.display
                        searchFilterViewModelRegionalFacetsSpicyTypesDisplay = searchFilterViewModelRegionalFacetsSpicyTypes != null ? searchFilterViewModelRegionalFacetsSpicyTypes.getDisplay() : null;
                        // read viewModel.regionalFacets.classifications.display
                        searchFilterViewModelRegionalFacetsClassificationsDisplay = searchFilterViewModelRegionalFacetsClassifications != null ? searchFilterViewModelRegionalFacetsClassifications.getDisplay() : null;
                        // read viewModel.regionalFacets.days.display
                        searchFilterViewModelRegionalFacetsDaysDisplay = searchFilterViewModelRegionalFacetsDays != null ? searchFilterViewModelRegionalFacetsDays.getDisplay() : null;
                        // read viewModel.regionalFacets.allergens.display
                        searchFilterViewModelRegionalFacetsAllergensDisplay1 = searchFilterViewModelRegionalFacetsAllergens != null ? searchFilterViewModelRegionalFacetsAllergens.getDisplay() : null;



                }

        }
        // Example: a searchSummary change alone sets 0x1. 0x1 & 0x6 is 0, so these seven texts keep their
        // old values, while 0x1 & 0x7 is 1, so the search text below still updates.
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText returns early when the view's current text has the
            // same content, or when both the new and old text are empty. Rewriting all seven
            // labels therefore touches only those that differ.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cuisineText, searchFilterViewModelRegionalFacetsCuisinesDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.classificationsText, searchFilterViewModelRegionalFacetsClassificationsDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.markersText, searchFilterViewModelRegionalFacetsMarkersDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.spicyText, searchFilterViewModelRegionalFacetsSpicyTypesDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.daysText, searchFilterViewModelRegionalFacetsDaysDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.allergensText, searchFilterViewModelRegionalFacetsAllergensDisplay1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.portionSizeText, viewModelRegionalFacetsPortionSizesDisplay);
        }
        // Runs for any bit: a summary change, a new view model or a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or a null searchSummary value sets the search text to null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchText, viewModelCapGet);
        }
    }

    /**
     * Rejects any root whose tag is not this layout's marker. A missing tag fails the check
     * because the literal is the receiver of equals.
     */
    public static MenusFilterBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_menus_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenusFilterBinding(bindingComponent, view);
    }
}
