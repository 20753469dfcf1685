/*
 * Builds the menu search filter screen from the bootstrap's regional facets, distance filters and
 * "HORIZONTAL_SCROLL" page configuration, then keeps a live search running as the user changes
 * filters. Every control writes either a static field on BriveNoApplication or the selection flag
 * of a facet. The control then calls buildSearchCriteria, which reads all of that state into a new
 * SearchCriteria and hands it to SearchFilterViewModel.applySearchFilter. Saved criteria and the
 * last search metadata are used to pre-check controls when rows are bound. Apply stores the built
 * criteria on the application, back restores the values captured at open, and clear resets every
 * flag and rebinds each list.
 */
package com.briveno.android.homePagesView;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.briveno.android.R;
import com.briveno.android.adapter.BindingAdapter2;
import com.briveno.android.createMenu.CreateMenuItemViewModel;
import com.briveno.android.viewmodel2.FacetsHolder;
import com.briveno.android.databinding.CuisineFilterBinding;
import com.briveno.android.databinding.DistanceFilterBinding;
import com.briveno.android.databinding.ForYouFilterBinding;
import com.briveno.android.databinding.MenusFilterBinding;
import com.briveno.android.databinding.TypeFilterBinding;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.viewmodel.DistanceFilterViewModel;
import com.briveno.android.viewmodel.ForYouFilterModel;
import com.briveno.android.viewmodel.SearchFilterViewModel;
import com.briveno.android.model.Bootstrap;
import com.briveno.android.model.DistanceFilters;
import com.briveno.android.model.Facets;
import com.briveno.android.model.PageConfigurations;
import com.briveno.android.model.PageItems;
import com.briveno.android.model.RegionalMenuFacetsObject;
import com.briveno.android.model.SearchCriteria;
import com.briveno.android.model.SearchMetaVM;
import com.briveno.android.model.regionalMenuFacets;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.SubscriptionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Filter screen for menu search. Filter state lives in static fields of BriveNoApplication and in
 * the selection flags of the bootstrap facet lists. Each change rebuilds a SearchCriteria and
 * reruns the search through SearchFilterViewModel.
 */
@SuppressWarnings("unchecked")
public class FilterPageActivity extends AppCompatActivity {
    /**
     * Snapshot of the six shared values, taken at the end of setupPage. The back button writes
     * them back so that changes made on this screen to those statics are dropped; facet selection
     * flags are not part of the snapshot.
     */
    private String sortOrder = "";
    private Double menusWithinDistance = 0.0;
    private String deliveryType = "";
    private String searchKeyword = "";
    private String criteria = "";
    /**
     * Last search metadata; its filter map is used to pre-check facet rows when they are bound. It
     * is set to null on reset so old selections are not restored.
     */
    private SearchMetaVM searchMeta;
    private SearchFilterViewModel filterViewModel;
    /**
     * Regional facet lists from the bootstrap. Their selection flags are the filter state that
     * buildSearchCriteria reads.
     */
    public regionalMenuFacets menuFacets;
    /**
     * The last "HORIZONTAL_SCROLL" page configuration found in the bootstrap, or null when there
     * is none, in which case the For You list is not set up.
     */
    private PageConfigurations forYouConfig;
    private ArrayList<DistanceFilters> distanceFilters;
    private List<String> cuisines;
    public MenusFilterBinding menusBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupPage, because every setup method reads its views.
        menusBinding = DataBindingUtil.setContentView(this, R.layout.activity_menus_filter);
        setupPage();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The device locale is applied first and the Calligraphy wrapper goes around the result,
        // so font injection works on the localised context.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }

    /**
     * Reruns a previously saved search, but overwrites its location, query field, query text and
     * types with the current shared values so it matches what this screen shows. With no saved
     * criteria it searches with freshly built criteria.
     */
    private void applySavedCriteria(){
        SearchCriteria searchCriteria = BriveNoApplication.fromContext(FilterPageActivity.this).getSearchCriteria();
        if (searchCriteria != null) {
            searchCriteria.setLat(BriveNoApplication.originLat);
            searchCriteria.setLon(BriveNoApplication.originLng);
            searchCriteria.setQueryField(BriveNoApplication.criteria);
            // The types filter is replaced only when a keyword is set; with an empty keyword, any
            // types in the saved filters stay. The put requires the saved filter map to be
            // non-null.
            searchCriteria.setPostalMenus(true);
            if(BriveNoApplication.searchKeyword != null && !BriveNoApplication.searchKeyword.equals("")){
                ArrayList<String> types = new ArrayList<String>();
                types.add(BriveNoApplication.searchKeyword);
                searchCriteria.getFilters().put("types",types);
            }
            searchCriteria.setQueryText(BriveNoApplication.sortOrder);
            // Only the checkbox is restored here; buildSearchCriteria later reads the checkbox to
            // set the top-rated flag.
            if(searchCriteria.getTopRatedListing() != null && searchCriteria.getTopRatedListing() == true){
                menusBinding.highRatedCheckBox.setChecked(true);
            }
            filterViewModel.applySearchFilter(searchCriteria);
        }else{
            filterViewModel.applySearchFilter(buildSearchCriteria());
        }

    }

    /**
     * Does nothing but take the snapshot unless the application has a bootstrap with regional menu
     * facets. In that case filterViewModel stays null, which onDestroy allows for.
     */
    private void setupPage() {

        if(BriveNoApplication.fromContext(FilterPageActivity.this) != null && BriveNoApplication.fromContext(FilterPageActivity.this).getBootstrap() != null){
            Bootstrap bootstrap = BriveNoApplication.fromContext(FilterPageActivity.this).getBootstrap();
            if(bootstrap.getRegionalMenuFacets() != null){
                bootstrap = BriveNoApplication.fromContext(FilterPageActivity.this).getBootstrap();
                menuFacets = bootstrap.getRegionalMenuFacets();
                distanceFilters = bootstrap.getDistanceFilters();
                hideSoftKeyboard();
                // Value 0.0 stands for "All", because buildSearchCriteria only sends a distance
                // greater than zero. It also matches the 0.0 the shared distance is reset to, so
                // this row shows as checked after a reset.
                DistanceFilters filter = new DistanceFilters();
                filter.setValue(0.0);
                filter.setDisplay(getResources().getString(R.string.all));
                distanceFilters.add(filter);
                if(bootstrap.getRegionalConfig().getPageConfigurations().size() > 0){
                    // Every configuration is checked, so when several are "HORIZONTAL_SCROLL" the
                    // last one wins.
                    for(PageConfigurations pageConfigurations : bootstrap.getRegionalConfig().getPageConfigurations()){
                        if(pageConfigurations.getType().equals("HORIZONTAL_SCROLL")){
                            forYouConfig = pageConfigurations;
                        }
                    }
                }
                // Must run before setupForYou, whose binder calls equals on each item's criteria.
                removeNullPageItems();
                searchMeta = BriveNoApplication.searchMeta;
                menusBinding.searchProgress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
                // The view model is built before any setup method, because their listeners call
                // filterViewModel.applySearchFilter.
                filterViewModel = new SearchFilterViewModel(this, menuFacets);
                menusBinding.setViewModel(filterViewModel);
                setupKeywordInput();
                setupClassifications();
                // true adds the "All" type entry once; the reset path passes false so it is not
                // added again.
                setupTypes(menusBinding.typeList,true);
                setupDistances(menusBinding.distanceList);
                setupForYou(menusBinding.forYouList,true);
                setupDays(menusBinding.daysList);
                setupCuisines(menusBinding.cuisineList);
                setupDeliveryOptions();
                setupMarkers(menusBinding.markersList);
                setupSpicy(menusBinding.spicyList);
                setupPortionSizes(menusBinding.portionSizeList);
                menusBinding.btnApply.setOnClickListener(view -> onApplyClicked());
                // Restores the shared values captured when the screen opened and closes without a
                // result, so the caller gets no RESULT_OK.
                menusBinding.backButton.setOnClickListener(view -> {
                    BriveNoApplication.sortOrder = sortOrder;
                    BriveNoApplication.menusWithinDistance = menusWithinDistance;
                    BriveNoApplication.deliveryType = deliveryType;
                    BriveNoApplication.cuisines = cuisines;
                    BriveNoApplication.searchKeyword = searchKeyword;
                    BriveNoApplication.criteria = criteria;
                    finish();
                });

                // OnClickListener is used rather than a checked-change listener, so calling
                // setChecked from code, as in setupDeliveryOptions and resetFilters, does not
                // start a search.
                menusBinding.deliveryRadio.setOnClickListener(view -> {
                    if(menusBinding.deliveryRadio.isChecked()){
                        BriveNoApplication.deliveryType = "DELIVERY";
                        filterViewModel.applySearchFilter(buildSearchCriteria());
                    }

                });

                menusBinding.collectionRadio.setOnClickListener(view -> {
                    if(menusBinding.collectionRadio.isChecked()){
                        BriveNoApplication.deliveryType = "COLLECTION";
                        filterViewModel.applySearchFilter(buildSearchCriteria());
                    }

                });

                menusBinding.postalRadio.setOnClickListener(view -> {
                    if(menusBinding.postalRadio.isChecked()){
                        BriveNoApplication.deliveryType = "POSTAL_DELIVERY";
                        filterViewModel.applySearchFilter(buildSearchCriteria());
                    }

                });
                menusBinding.deliveryAllRadio.setOnClickListener(view -> {
                    if(menusBinding.deliveryAllRadio.isChecked()){
                        // An empty delivery type means no filter, because buildSearchCriteria only
                        // sets the delivery type when the value is non-empty.
                        BriveNoApplication.deliveryType = "";
                        filterViewModel.applySearchFilter(buildSearchCriteria());
                    }

                });
                // The search runs after resetFilters, so it sees every flag cleared and every
                // shared value back at its default.
                menusBinding.clearText.setOnClickListener(view -> {
                    resetFilters();
                    filterViewModel.applySearchFilter(buildSearchCriteria());
                });

                // With no stored search summary an initial search is started; otherwise the
                // progress spinner is hidden, since results already exist. applySavedCriteria
                // below searches again in either case.
                if(BriveNoApplication.searchSummary.isEmpty()){
                    filterViewModel.applySearchFilter(buildSearchCriteria());
                }else{
                    menusBinding.searchProgress.setVisibility(View.GONE);
                }

                applySavedCriteria();
            }
        }
        // The snapshot is taken after setup, so the cuisines value reflects what
        // buildSearchCriteria has just written during the initial searches.
        sortOrder = BriveNoApplication.sortOrder;
        menusWithinDistance = BriveNoApplication.menusWithinDistance;
        deliveryType = BriveNoApplication.deliveryType;
        cuisines = BriveNoApplication.cuisines;
        searchKeyword = BriveNoApplication.searchKeyword;
        criteria = BriveNoApplication.criteria;
    }

    /**
     * Binds the type facets as a two-column single-choice grid keyed on
     * BriveNoApplication.searchKeyword. The "All" facet has code "", which equals the keyword
     * after a reset and means no types filter.
     */
    private void setupTypes(RecyclerView recyclerView, boolean shouldAddAll) {
        BindingAdapter2 adapter = new BindingAdapter2<com.briveno.android.model.Facets>(this, menuFacets.getTypes().getFacets(), R.layout.view_type_filter);

        if(shouldAddAll) {
            Facets facets = new Facets();
            facets.setCode("");
            facets.setDisplay(getResources().getString(R.string.all));
            menuFacets.getTypes().getFacets().add(facets);
        }

        adapter.setBinder((ViewDataBinding binder, int position) -> {
            TypeFilterBinding binding = (TypeFilterBinding) binder;
            binding.setTypeFilterModel(new FacetsHolder(menuFacets.getTypes().getFacets().get(position)));
            // A null keyword leaves every row unchecked. A matching row also gets its selection
            // flag set, so the flags agree with the keyword.
            if(BriveNoApplication.searchKeyword != null){
                if(BriveNoApplication.searchKeyword.equals(menuFacets.getTypes().getFacets().get(position).getCode())) {
                    binding.filterButton.setChecked(true);
                    menuFacets.getTypes().getFacets().get(position).setSelection(true);
                }else {
                    binding.filterButton.setChecked(false);
                }
            }else{
                binding.filterButton.setChecked(false);
            }
            binding.filterButton.setOnClickListener(view -> {
                // Stores the tapped code as the keyword, for example "" for "All".
                // refreshTypeSelection then updates every flag and rebinds the rows, so only the
                // tapped row stays checked.
                BriveNoApplication.searchKeyword = menuFacets.getTypes().getFacets().get(position).getCode();
                refreshTypeSelection(adapter);
                filterViewModel.applySearchFilter(buildSearchCriteria());
                menuFacets.getTypes().getFacets().get(position).setSelection(true);
            });
        });

        recyclerView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Binds the distance filters as a two-column single-choice grid keyed on
     * BriveNoApplication.menusWithinDistance.
     */
    private void setupDistances(RecyclerView recyclerView) {
        BindingAdapter2<DistanceFilters> adapter = new BindingAdapter2<DistanceFilters>(this, distanceFilters, R.layout.view_distance_filter);

        adapter.setBinder((ViewDataBinding binder, int position) -> {
            DistanceFilterBinding binding = (DistanceFilterBinding) binder;
            binding.setFilter(new DistanceFilterViewModel(distanceFilters.get(position)));
            // Compares as strings. A filter value of 5.0 gives "5.0", and a shared value of 5.0
            // also gives "5.0", so that row is checked. The "All" row, 0.0, matches after a reset.
            if(distanceFilters.get(position).getValue().toString().equals(""+BriveNoApplication.menusWithinDistance)) {
                binding.distanceRadio.setChecked(true);
            } else {
                binding.distanceRadio.setChecked(false);
            }
            binding.distanceRadio.setOnClickListener(view -> {
                // notifyDataSetChanged rebinds all rows, so each row's checked state is
                // recomputed. The tapped row is checked at once so it does not wait for the
                // rebind.
                adapter.notifyDataSetChanged();
                binding.distanceRadio.setChecked(true);
                BriveNoApplication.menusWithinDistance = distanceFilters.get(position).getValue();
                filterViewModel.applySearchFilter(buildSearchCriteria());
            });
        });

        recyclerView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Binds the For You items in one column only when the configuration exists and is marked
     * visible. A tap stores the item's criteria as the shared query field; true adds an "All" item
     * with criteria "".
     */
    private void setupForYou(RecyclerView recyclerView, boolean shouldAddAll) {
        if(forYouConfig != null){
            if(forYouConfig.getVisible() != null && forYouConfig.getVisible()){
                if(shouldAddAll) {
                    PageItems pageItems = new PageItems();
                    pageItems.setCriteria("");
                    pageItems.setLabel(getResources().getString(R.string.all));
                    forYouConfig.getPageItems().add(pageItems);
                }

                BindingAdapter2<PageItems> adapter = new BindingAdapter2<PageItems>(this, forYouConfig.getPageItems(), R.layout.view_foryou_filter);
                menusBinding.forYouText.setText(forYouConfig.getTitle());
                adapter.setBinder((ViewDataBinding binder, int position) -> {
                    ForYouFilterBinding binding = (ForYouFilterBinding) binder;
                    binding.setFilterModel(new ForYouFilterModel(forYouConfig.getPageItems().get(position)));
                    // The "All" item has criteria "", which matches BriveNoApplication.criteria
                    // after a reset.
                    if (forYouConfig.getPageItems().get(position).getCriteria().equals(BriveNoApplication.criteria)) {
                        binding.filterButton.setChecked(true);
                    } else {
                        binding.filterButton.setChecked(false);
                    }
                    binding.filterButton.setOnClickListener(view -> {
                        adapter.notifyDataSetChanged();
                        binding.filterButton.setChecked(true);
                        // The criteria string becomes the query field of the next search through
                        // buildSearchCriteria.
                        BriveNoApplication.criteria = forYouConfig.getPageItems().get(position).getCriteria();
                        filterViewModel.applySearchFilter(buildSearchCriteria());
                    });
                });
                recyclerView.setAdapter(adapter);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
                recyclerView.setLayoutManager(gridLayoutManager);
            }
        }
    }

    /**
     * Binds the day facets in a three-column checkbox grid. Saved "availableDays" codes from the
     * search metadata check the matching rows and set their flags.
     */
    private void setupDays(RecyclerView recyclerView) {
        BindingAdapter2<Facets> adapter = new BindingAdapter2<Facets>(this, menuFacets.getDays().getFacets(), R.layout.view_cuisine_filter);
        adapter.setBinder((ViewDataBinding binder, int position) -> {
            CuisineFilterBinding binding = (CuisineFilterBinding) binder;
            binding.setFilter(new CreateMenuItemViewModel(this, menuFacets.getDays().getFacets().get(position)));
            if(searchMeta != null && searchMeta.getFilters() != null){
                if(searchMeta.getFilters().get("availableDays") != null){
                    // Rows are only ever checked here, never unchecked, so a row's checked state
                    // comes from the layout default or the user when it is not in the saved list.
                    for(String item : searchMeta.getFilters().get("availableDays")){
                        if (item.equals(menuFacets.getDays().getFacets().get(position).getCode())){
                            binding.checkBox.setChecked(true);
                            menuFacets.getDays().getFacets().get(position).setSelection(true);
                        }
                    }
                }
            }
            // Each toggle writes the flag and searches again, so the results follow each checkbox.
            binding.checkBox.setOnClickListener(view -> {
                if (binding.checkBox.isChecked()) {
                    menuFacets.getDays().getFacets().get(position).setSelection(true);
                    filterViewModel.applySearchFilter(buildSearchCriteria());
                } else {
                    menuFacets.getDays().getFacets().get(position).setSelection(false);
                    filterViewModel.applySearchFilter(buildSearchCriteria());
                }
            });
        });

        recyclerView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Rebuilds the classification radio buttons in two horizontal rows, with removeAllViews first
     * so a reset does not duplicate them. Only one classification can be selected at a time, and
     * selecting one shows its ingredient list.
     */
    private void setupClassifications() {
        menusBinding.classificationsLayout.removeAllViews();
        RadioGroup group1 = new RadioGroup(this);
        group1.setOrientation(LinearLayout.HORIZONTAL);
        RadioGroup group2 = new RadioGroup(this);
        group2.setOrientation(LinearLayout.HORIZONTAL);
        int index = 0;

        for (com.briveno.android.model.Facets item : menuFacets.getClassifications().getFacets()) {
            RadioButton rdbtn = new RadioButton(this);
            rdbtn.setPadding(25, 0, 0, 0);
            rdbtn.setText(item.getDisplay() + "  ");
            // The button id is the facet's list index, starting at 0. The click listener and
            // setupIngredients use it to index back into the classification list.
            rdbtn.setId(index);

            if(searchMeta != null && searchMeta.getFilters() != null){
                if(searchMeta.getFilters().get("classification") != null) {
                    for (String classification : searchMeta.getFilters().get("classification")) {
                        if (classification.equals(menuFacets.getClassifications().getFacets().get(index).getCode())) {
                            rdbtn.setChecked(true);
                            menuFacets.getClassifications().getFacets().get(index).setSelection(true);
                            // A saved classification also rebuilds its ingredient list, so saved
                            // ingredients are restored with it.
                            setupIngredients(rdbtn.getId());
                        }
                    }
                }
            }

            // The first three classifications go in the first row, the rest in the second
            if (index >= 3){
                group2.addView(rdbtn);
            } else{
                group1.addView(rdbtn);
            }

            rdbtn.setOnClickListener(view -> {
                // The buttons sit in two separate RadioGroups, and a group only keeps its own
                // buttons exclusive. Both groups are cleared before checking the tapped button, so
                // only one button stays checked across both rows.
                group1.clearCheck();
                group2.clearCheck();
                rdbtn.setChecked(true);

                int classificationIndex = 0;

                // Clears every classification flag and every ingredient flag of every
                // classification before setting the new one. This keeps at most one classification
                // selected, which buildSearchCriteria relies on when it reads ingredients.
                for (Facets classification : menuFacets.getClassifications().getFacets()) {
                    menuFacets.getClassifications().getFacets().get(classificationIndex).setSelection(false);
                    classificationIndex++;
                    int ingredientIndex = 0;
                    for (Facets ingredient : menuFacets.getIngredients().get(classification.getCode()).getFacets()) {
                        menuFacets.getIngredients().get(classification.getCode()).getFacets().get(ingredientIndex).setSelection(false);
                        ingredientIndex++;
                    }
                }
                if (rdbtn.isChecked()) {
                    menuFacets.getClassifications().getFacets().get(rdbtn.getId()).setSelection(true);
                    filterViewModel.applySearchFilter(buildSearchCriteria());
                }
                // Runs even when the button ended up unchecked, so the ingredient list always
                // follows the tapped classification.
                setupIngredients(rdbtn.getId());
            });
            index++;
        }
        menusBinding.classificationsLayout.addView(group1);
        // After the loop index equals the number of classifications. For example, four
        // classifications put three buttons in the first row and one in the second row, and the
        // second row is added.
        if (index >= 3){
            menusBinding.classificationsLayout.addView(group2);
        }
    }

    /**
     * Shows the ingredient group that belongs to the classification at list index id. The map is
     * keyed by classification code; the group's display text becomes the heading, and its facets
     * go in a two-column checkbox grid.
     */
    private void setupIngredients(int id) {

        menusBinding.ingredientText.setText(menuFacets.getIngredients().get(menuFacets.getClassifications().getFacets().get(id).getCode()).getDisplay());
        ArrayList<com.briveno.android.model.Facets> facets = menuFacets.getIngredients().get(menuFacets.getClassifications().getFacets().get(id).getCode()).getFacets();
        BindingAdapter2 adapter = new BindingAdapter2<com.briveno.android.model.Facets>(this, facets, R.layout.view_cuisine_filter);

        adapter.setBinder((ViewDataBinding binder, int position) -> {
            CuisineFilterBinding binding = (CuisineFilterBinding) binder;
            binding.setFilter(new CreateMenuItemViewModel(this, facets.get(position)));
            // Restores saved "ingredients" codes only for the group being shown. The flags set
            // here are the ones buildSearchCriteria reads for the selected classification.
            if(searchMeta != null && searchMeta.getFilters() != null){
                if(searchMeta.getFilters().get("ingredients") != null){
                    for(String item : searchMeta.getFilters().get("ingredients")){
                        if (item.equals(menuFacets.getIngredients().get(menuFacets.getClassifications().getFacets().get(id).getCode()).getFacets().get(position).getCode())){
                            binding.checkBox.setChecked(true);
                            menuFacets.getIngredients().get(menuFacets.getClassifications().getFacets().get(id).getCode()).getFacets().get(position).setSelection(true);
                        }
                    }
                }
            }

            binding.checkBox.setOnClickListener(view -> {
                if (binding.checkBox.isChecked()) {
                    menuFacets.getIngredients().get(menuFacets.getClassifications().getFacets().get(id).getCode()).getFacets().get(position).setSelection(true);
                    filterViewModel.applySearchFilter(buildSearchCriteria());
                } else {
                    menuFacets.getIngredients().get(menuFacets.getClassifications().getFacets().get(id).getCode()).getFacets().get(position).setSelection(false);
                    filterViewModel.applySearchFilter(buildSearchCriteria());
                }
            });
        });
        // Nested scrolling is turned off so the list scrolls with the page rather than on its own.
        menusBinding.ingredientList.setNestedScrollingEnabled(false);
        menusBinding.ingredientList.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        menusBinding.ingredientList.setLayoutManager(gridLayoutManager);
    }

    /**
     * Binds the cuisine facets as a two-column checkbox grid. Saved "cuisines" codes are
     * pre-checked, and each toggle updates the flag and searches again.
     */
    private void setupCuisines(RecyclerView recyclerView) {
        BindingAdapter2<Facets> adapter = new BindingAdapter2<Facets>(this, menuFacets.getCuisines().getFacets(), R.layout.view_cuisine_filter);
        adapter.setBinder((ViewDataBinding binder, int position) -> {
            CuisineFilterBinding binding = (CuisineFilterBinding) binder;
            binding.setFilter(new CreateMenuItemViewModel(this, menuFacets.getCuisines().getFacets().get(position)));
            if(searchMeta != null && searchMeta.getFilters() != null){
                if(searchMeta.getFilters().get("cuisines") != null){
                    for(String cuisine : searchMeta.getFilters().get("cuisines")){
                        if (cuisine.equals(menuFacets.getCuisines().getFacets().get(position).getCode())){
                            binding.checkBox.setChecked(true);
                            menuFacets.getCuisines().getFacets().get(position).setSelection(true);
                        }
                    }
                }
            }

            binding.checkBox.setOnClickListener(view -> {
                if (binding.checkBox.isChecked()) {
                    menuFacets.getCuisines().getFacets().get(position).setSelection(true);
                    filterViewModel.applySearchFilter(buildSearchCriteria());
                } else {
                    menuFacets.getCuisines().getFacets().get(position).setSelection(false);
                    filterViewModel.applySearchFilter(buildSearchCriteria());
                }
            });
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Binds the marker facets the same way as the cuisines, with saved codes taken from the
     * "markers" filter.
     */
    private void setupMarkers(RecyclerView recyclerView) {
        BindingAdapter2<Facets> adapter = new BindingAdapter2<Facets>(this, menuFacets.getMarkers().getFacets(), R.layout.view_cuisine_filter);
        adapter.setBinder((ViewDataBinding binder, int position) -> {
            CuisineFilterBinding binding = (CuisineFilterBinding) binder;
            binding.setFilter(new CreateMenuItemViewModel(this, menuFacets.getMarkers().getFacets().get(position)));
            if(searchMeta != null && searchMeta.getFilters() != null){
                if(searchMeta.getFilters().get("markers") != null){
                    for(String marker :searchMeta.getFilters().get("markers")){
                        if (marker.equals(menuFacets.getMarkers().getFacets().get(position).getCode())){
                            binding.checkBox.setChecked(true);
                            menuFacets.getMarkers().getFacets().get(position).setSelection(true);
                        }
                    }
                }
            }
            binding.checkBox.setOnClickListener(view -> {
                if (binding.checkBox.isChecked()) {
                    menuFacets.getMarkers().getFacets().get(position).setSelection(true);
                    filterViewModel.applySearchFilter(buildSearchCriteria());
                } else {
                    menuFacets.getMarkers().getFacets().get(position).setSelection(false);
                    filterViewModel.applySearchFilter(buildSearchCriteria());
                }
            });
        });

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Binds the spicy-type facets the same way, with saved codes taken from the "spicy" filter.
     */
    private void setupSpicy(RecyclerView recyclerView) {

        BindingAdapter2<Facets> adapter = new BindingAdapter2<Facets>(this, menuFacets.getSpicyTypes().getFacets(), R.layout.view_cuisine_filter);

        adapter.setBinder((ViewDataBinding binder, int position) -> {
            CuisineFilterBinding binding = (CuisineFilterBinding) binder;
            binding.setFilter(new CreateMenuItemViewModel(this, menuFacets.getSpicyTypes().getFacets().get(position)));
            if(searchMeta != null && searchMeta.getFilters() != null){
                if(searchMeta.getFilters().get("spicy") != null){
                    for(String spicy : searchMeta.getFilters().get("spicy")){
                        if (spicy.equals(menuFacets.getSpicyTypes().getFacets().get(position).getCode())){
                            binding.checkBox.setChecked(true);
                            menuFacets.getSpicyTypes().getFacets().get(position).setSelection(true);
                        }
                    }
                }
            }
            binding.checkBox.setOnClickListener(view -> {
                if (binding.checkBox.isChecked()) {
                    menuFacets.getSpicyTypes().getFacets().get(position).setSelection(true);
                    filterViewModel.applySearchFilter(buildSearchCriteria());
                } else {
                    menuFacets.getSpicyTypes().getFacets().get(position).setSelection(false);
                    filterViewModel.applySearchFilter(buildSearchCriteria());
                }
            });
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Binds the portion-size facets as a two-column checkbox grid. Unlike the other lists, it
     * clears a row's flag when there is no saved "portionSize" filter, so leftover flags are
     * dropped after a reset.
     */
    private void setupPortionSizes(RecyclerView recyclerView) {

        BindingAdapter2<Facets> adapter = new BindingAdapter2<Facets>(this, menuFacets.getPortionSizes().getFacets(), R.layout.view_cuisine_filter);
        adapter.setBinder((ViewDataBinding binder, int position) -> {
            CuisineFilterBinding binding = (CuisineFilterBinding) binder;
            binding.setFilter(new CreateMenuItemViewModel(this, menuFacets.getPortionSizes().getFacets().get(position)));
            if(searchMeta != null && searchMeta.getFilters() != null && searchMeta.getFilters().get("portionSize") != null){
                for(String portionSize : searchMeta.getFilters().get("portionSize")){
                    if (portionSize.equals(menuFacets.getPortionSizes().getFacets().get(position).getCode())){
                        binding.checkBox.setChecked(true);
                        menuFacets.getPortionSizes().getFacets().get(position).setSelection(true);
                    }
                }
            } else{
                if(menuFacets.getPortionSizes().getFacets().get(position).isSelection())
                    menuFacets.getPortionSizes().getFacets().get(position).setSelection(false);
            }
            binding.checkBox.setOnClickListener(view -> {
                if (binding.checkBox.isChecked()) {
                    menuFacets.getPortionSizes().getFacets().get(position).setSelection(true);
                    filterViewModel.applySearchFilter(buildSearchCriteria());
                } else {
                    menuFacets.getPortionSizes().getFacets().get(position).setSelection(false);
                    filterViewModel.applySearchFilter(buildSearchCriteria());
                }
            });
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Apply does nothing while the view model reports no menus. Otherwise the current criteria are
     * saved on the application, and the screen finishes with RESULT_OK and an intent that has no
     * extras.
     */
    private void onApplyClicked() {
        if(filterViewModel.hasMenus){
            BriveNoApplication.fromContext(FilterPageActivity.this).saveSearchCriteria(buildSearchCriteria());
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    /**
     * Builds criteria from the shared values plus the facet selection flags. Empty selections are
     * left out of the filter map. This also writes the selected cuisines back to
     * BriveNoApplication.cuisines.
     */
    private SearchCriteria buildSearchCriteria() {
        // The query text comes from BriveNoApplication.sortOrder, which holds the text typed into
        // the keyword field, and the query field is the For You criteria.
        SearchCriteria searchCriteria = new SearchCriteria();
        searchCriteria.setLat(BriveNoApplication.originLat);
        searchCriteria.setLon(BriveNoApplication.originLng);
        searchCriteria.setQueryText(BriveNoApplication.sortOrder);
        searchCriteria.setQueryField(BriveNoApplication.criteria);
        searchCriteria.setPostalMenus(true);
        // Both deliveryType and searchKeyword are dereferenced with equals, so they must be
        // non-null whenever this runs.
        if(!BriveNoApplication.deliveryType.equals("")){
            searchCriteria.setDeliveryType(BriveNoApplication.deliveryType);
        }
        // A distance of zero, the "All" entry, leaves the distance unset and so applies no
        // distance limit.
        if(BriveNoApplication.menusWithinDistance > 0){
            searchCriteria.setMenusWithinDistance(BriveNoApplication.menusWithinDistance);
        }
        Map<String, List<String>> searchFilters = new HashMap<>();
        if(!BriveNoApplication.searchKeyword.equals("")){
            ArrayList<String> types = new ArrayList<String>();
            types.add(BriveNoApplication.searchKeyword);
            searchFilters.put("types",types);
        }

        List<String> selectedDays = new ArrayList<>();
        for (Facets day : menuFacets.getDays().getFacets()) {
            if (day.isSelection()) {
                selectedDays.add(day.getCode());
            }
        }
        if (selectedDays.size() > 0) {
            searchFilters.put("availableDays", selectedDays);
        }

        List<String> selectedClasifications = new ArrayList<>();
        for (Facets classification : menuFacets.getClassifications().getFacets()) {
            if (classification.isSelection()) {
                selectedClasifications.add(classification.getCode());
            }
        }
        if (selectedClasifications.size() > 0) {
            searchFilters.put("classification", selectedClasifications);
        }

        // Only the ingredients of the first selected classification are read. The classification
        // click listener keeps at most one selected; for example, if B in [A, B] is selected, the
        // ingredient list for B is read.
        if(selectedClasifications.size() > 0) {
            List<String> selectedIngredients = new ArrayList<>();
            for (Facets ingredient : menuFacets.getIngredients().get(selectedClasifications.get(0)).getFacets()) {
                if (ingredient.isSelection()) {
                    selectedIngredients.add(ingredient.getCode());
                }
            }
            if (selectedIngredients.size() > 0) {
                searchFilters.put("ingredients", selectedIngredients);
            }
        }

        List<String> selectedCuisines = new ArrayList<>();
        for (Facets cuisine : menuFacets.getCuisines().getFacets()) {
            if (cuisine.isSelection()) {
                selectedCuisines.add(cuisine.getCode());
            }
        }
        if (selectedCuisines.size() > 0) {
            searchFilters.put("cuisines", selectedCuisines);
        }
        // Written even when the list is empty, so after clearing every cuisine the shared value
        // becomes an empty list.
        BriveNoApplication.cuisines = selectedCuisines;

        List<String> selectedAllergens = new ArrayList<>();
        for (Facets allergen : menuFacets.getAllergens().getFacets()) {
            if (allergen.isSelection()) {
                selectedAllergens.add(allergen.getCode());
            }
        }
        if (selectedAllergens.size() > 0) {
            searchFilters.put("allergens", selectedAllergens);
        }

        List<String> selectedMarkers = new ArrayList<>();
        for (Facets marker : menuFacets.getMarkers().getFacets()) {
            if (marker.isSelection()) {
                selectedMarkers.add(marker.getCode());
            }
        }
        if (selectedMarkers.size() > 0) {
            searchFilters.put("markers", selectedMarkers);
        }

        List<String> selectedSpicy = new ArrayList<>();
        for(Facets spice : menuFacets.getSpicyTypes().getFacets()){
            if(spice.isSelection()){
                selectedSpicy.add(spice.getCode());
            }
        }

        if(selectedSpicy.size() > 0){
            searchFilters.put("spicy", selectedSpicy);
        }

        List<String> selectedPortion = new ArrayList<>();
        for(Facets portion : menuFacets.getPortionSizes().getFacets()){
            if(portion.isSelection()){
                selectedPortion.add(portion.getCode());
            }
        }

        if(selectedPortion.size() > 0){
            searchFilters.put("portionSize", selectedPortion);
        }

        searchCriteria.setFilters(searchFilters);
        // The offset sent is the Joda zone's string form, which is its ID for the device's default
        // time zone.
        DateTimeZone dateTimeZone = DateTimeZone.forTimeZone(TimeZone.getDefault());
        String offSet = ""+dateTimeZone;
        searchCriteria.setTimeZone(offSet);
        // The top-rated flag is only set to true here; when the box is unchecked it keeps the
        // SearchCriteria default.
        if(menusBinding.highRatedCheckBox.isChecked()){
            searchCriteria.setTopRatedListing(true);
        }
        searchCriteria.setOnlyMenuTypes(true);
        return searchCriteria;
    }

    /**
     * Puts the shared values, the saved criteria, the metadata and every facet flag back to
     * defaults, then rebinds each list so its rows show the cleared state. The caller runs the
     * search afterwards.
     */
    private void resetFilters() {
        BriveNoApplication.sortOrder = "";
        BriveNoApplication.deliveryType = "";
        BriveNoApplication.menusWithinDistance = 0.0;
        BriveNoApplication.criteria = "";
        BriveNoApplication.searchKeyword = "";
        BriveNoApplication.cuisines = new ArrayList<>();
        // setText fires the keyword TextWatcher, which runs a search before the flags below are
        // cleared. The caller's search after the reset reflects the full reset.
        menusBinding.keywordEditText.setText("");
        BriveNoApplication.fromContext(FilterPageActivity.this).clearSearchCriteria(FilterPageActivity.this);
        filterViewModel.bannerVisibility.set(View.GONE);
        int dayId = 0;
        for (Facets day : menuFacets.getDays().getFacets()) {
            menuFacets.getDays().getFacets().get(dayId).setSelection(false);
            dayId++;
        }
        int cuisineId = 0;
        for (Facets cuisine : menuFacets.getCuisines().getFacets()) {
            menuFacets.getCuisines().getFacets().get(cuisineId).setSelection(false);
            cuisineId++;
        }
        int portionId = 0;
        for (Facets portion : menuFacets.getPortionSizes().getFacets()) {
            menuFacets.getPortionSizes().getFacets().get(portionId).setSelection(false);
            portionId++;
        }
        int markerId = 0;
        for (Facets marker : menuFacets.getMarkers().getFacets()) {
            menuFacets.getMarkers().getFacets().get(markerId).setSelection(false);
            markerId++;
        }
        int spicyId = 0;
        for (Facets spicy : menuFacets.getSpicyTypes().getFacets()) {
            menuFacets.getSpicyTypes().getFacets().get(spicyId).setSelection(false);
            spicyId++;
        }
        int allergenId = 0;
        for (Facets allergen : menuFacets.getAllergens().getFacets()) {
            menuFacets.getAllergens().getFacets().get(allergenId).setSelection(false);
            allergenId++;
        }
        int classificationIndex = 0;

        for (Facets classification : menuFacets.getClassifications().getFacets()) {
            menuFacets.getClassifications().getFacets().get(classificationIndex).setSelection(false);
            classificationIndex++;
            // Unlike the classification click listener, this skips classifications that have no
            // ingredient group in the map.
            if(menuFacets.getIngredients().get(classification.getCode()) != null){
                int ingredientIndex = 0;
                for (Facets ingredient : menuFacets.getIngredients().get(classification.getCode()).getFacets()) {
                    menuFacets.getIngredients().get(classification.getCode()).getFacets().get(ingredientIndex).setSelection(false);
                    ingredientIndex++;
                }
            }
        }
        // Cleared before the lists are rebound, so the binders find no saved filters to re-check.
        searchMeta = null;
        BriveNoApplication.searchMeta = null;
        menusBinding.ingredientText.setText("");
        // false keeps the lists from getting a second "All" entry, since the first was added
        // during setupPage.
        setupTypes(menusBinding.typeList, false);
        setupForYou(menusBinding.forYouList,false);
        setupDistances(menusBinding.distanceList);
        // An empty adapter blanks the ingredient grid, because no classification is selected after
        // a reset.
        ArrayList<Facets> arrayList = new ArrayList<>();
        BindingAdapter2 ingredientAdapter = new BindingAdapter2(this, arrayList, R.layout.view_cuisine_filter);
        menusBinding.ingredientList.setNestedScrollingEnabled(false);
        menusBinding.ingredientList.setAdapter(ingredientAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        menusBinding.ingredientList.setLayoutManager(gridLayoutManager);
        menusBinding.setViewModel(filterViewModel);
        setupClassifications();
        setupDays(menusBinding.daysList);
        setupCuisines(menusBinding.cuisineList);
        setupMarkers(menusBinding.markersList);
        setupSpicy(menusBinding.spicyList);
        setupPortionSizes(menusBinding.portionSizeList);
        menusBinding.highRatedCheckBox.setChecked(false);
        // setChecked does not call the radio OnClickListeners, so restoring "All" here starts no
        // extra search.
        menusBinding.deliveryRadio.setChecked(false);
        menusBinding.collectionRadio.setChecked(false);
        menusBinding.postalRadio.setChecked(false);
        menusBinding.deliveryAllRadio.setChecked(true);
    }

    @Override
    protected void onDestroy() {
        if (filterViewModel != null) {
            // Ends the view model's subscriptions before the activity is destroyed; the null check
            // covers a screen that had no bootstrap facets.
            SubscriptionUtils.unsubscribe(filterViewModel.subscriptions);
        }
        super.onDestroy();
    }

    /**
     * Sets each type's flag to true only where its code equals the keyword. For example, keyword
     * "x" over codes ["x", "y", ""] gives [true, false, false]. It then rebinds the grid so the
     * checkboxes match.
     */
    private void refreshTypeSelection(BindingAdapter2 adapter) {
        int index = 0;
        for (Facets facets:menuFacets.getTypes().getFacets()) {
            if(BriveNoApplication.searchKeyword.equals(facets.getCode())){
                menuFacets.getTypes().getFacets().get(index).setSelection(true);
            } else{
                menuFacets.getTypes().getFacets().get(index).setSelection(false);
            }
            index++;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps only items with non-null criteria, because the For You binder calls equals on each
     * item's criteria.
     */
    private void removeNullPageItems(){
        if(forYouConfig != null) {
            ArrayList<PageItems> filterItems = new ArrayList<>();
            for (PageItems pageItems : forYouConfig.getPageItems()) {
                if (pageItems.getCriteria() != null) {
                    filterItems.add(pageItems);
                }
            }
            forYouConfig.setPageItems(filterItems);
        }

    }

    /**
     * Uses the facet's display text as the collection label, then checks the radio that matches
     * the shared delivery type. "SELF_DELIVERY" maps to the delivery radio, and any other
     * non-empty value leaves all four unchecked.
     */
    private void setupDeliveryOptions(){

        for(Facets delType: menuFacets.getOptionalDeliveryTypes().getFacets()){
                if(delType.getCode().equals("COLLECTION")){
                    menusBinding.collectionRadio.setText(delType.getDisplay());
                }
        }

        if(BriveNoApplication.deliveryType.equals("POSTAL_DELIVERY")) {
            menusBinding.postalRadio.setChecked(true);
        } else if(BriveNoApplication.deliveryType.equals("DELIVERY") || BriveNoApplication.deliveryType.equals("SELF_DELIVERY")) {
            menusBinding.deliveryRadio.setChecked(true);
        } else if (BriveNoApplication.deliveryType.equals("COLLECTION")){
            menusBinding.collectionRadio.setChecked(true);
        } else{
            if(BriveNoApplication.deliveryType == null || BriveNoApplication.deliveryType.equals("")){
                menusBinding.deliveryAllRadio.setChecked(true);
            }
        }
    }

    private void setupKeywordInput() {
        // The saved text is filled in before the watcher is added, so the prefill does not start a
        // search.
        menusBinding.keywordEditText.setText(BriveNoApplication.sortOrder);
        menusBinding.keywordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the text is stored in the shared sortOrder and runs a new
                // search, so a search starts on each keystroke.
                BriveNoApplication.sortOrder = s.toString();
                filterViewModel.applySearchFilter(buildSearchCriteria());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Hides the keyboard using the keyword field's window token; it is called during setup, before
     * the field gets a listener.
     */
    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(menusBinding.keywordEditText.getWindowToken(), 0);
    }
}
