/*
 * Shows the home screen's menu search as one fragment: a collapsible header with place, type,
 * criteria, delivery and distance filters above a list of chef menus. Filter state lives in static
 * fields of BriveNoApplication. Spinner listeners write those fields and call loadMenus, which
 * turns them into a saved SearchCriteria, runs the search, and fills the list or the no-service
 * view. A location change first calls loadBootstrap, which rebuilds the delivery and distance
 * spinners and resets every filter. That search runs with updateRegionalConf set, which rebuilds
 * the type and criteria spinners from the returned page configurations. The dataLoaded flag and
 * two selection counters keep spinner callbacks from starting loads before the first load ends.
 */
package com.briveno.android.homePagesView;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.briveno.android.R;
import com.briveno.android.addresslocation.SearchLocationActivity;
import com.briveno.android.adapter.DistanceFilterAdapter;
import com.briveno.android.adapter.FacetSpinnerAdapter;
import com.briveno.android.api.BootstrapApi;
import com.briveno.android.chefs.ChefListAdapter;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.FragmentHomeBinding;
import com.briveno.android.model.BootStrapDTO;
import com.briveno.android.model.Bootstrap;
import com.briveno.android.model.DistanceFilters;
import com.briveno.android.model.Facets;
import com.briveno.android.model.PageConfigurations;
import com.briveno.android.model.PageItems;
import com.briveno.android.model.SearchCriteria;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.ProgressHelper;
import com.briveno.android.viewmodel2.ProfileAlertViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

public class HomePagesFragment extends Fragment {

    /**
     * Public so the hosting activity can reach the inflated views; it is set in onCreateView and
     * used by every other method here.
     */
    public FragmentHomeBinding binding;
    /**
     * Holds only the bootstrap request made by loadBootstrap and is cleared in onDestroyView. Menu
     * searches from loadMenus go into HomeActivity's own subscriptions instead.
     */
    public rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Replaced by each successful bootstrap response. Null means the type, criteria, delivery and
     * distance spinners fall back to their placeholder entries only.
     */
    private Bootstrap bootstrap;
    private ProgressHelper progressHelper;
    private ChefListAdapter chefMenuAdapter;
    public ProfileAlertViewModel viewModel;
    private String allLabel;
    /**
     * Mirrors the delivery spinner's items position for position, so the delivery listener can
     * read the chosen code with deliveryOptions.get(position). Only rebuildDeliveryOptions fills
     * it.
     */
    private ArrayList<Facets> deliveryOptions;
    private ProgressDialog progressDialog;
    /**
     * Swipe to refresh functionality
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = () -> refreshData();;
    /**
     * Counts criteria spinner callbacks. The first one only reports the selection set during
     * setup, so no reload happens until the count is above zero. setLocation resets it to zero.
     */
    private int criteriaSelectCount = 0;
    /**
     * Does for the menu type spinner what criteriaSelectCount does for the criteria spinner.
     */
    private int typeSelectCount = 0;

    /**
     * True once a menu search has finished, whether it succeeded or failed. While it is false the
     * spinner listeners change the filter fields but start no reload.
     */
    public boolean dataLoaded = false;

    public HomePagesFragment() {
        // Created here rather than in onCreateView, so rebuildDeliveryOptions can always clear it,
        // even on its first call.
        deliveryOptions = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding must exist before anything below, since every listener and setup call reads
        // views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        viewModel = new ProfileAlertViewModel(getActivity());
        binding.setViewModel(viewModel);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        progressHelper = ProgressHelper.getInstance();
        // Reads the stored bootstrap before the spinners are set up further down, because their
        // fallback lists come from it.
        bootstrap = BriveNoApplication.readBootstrap(Objects.requireNonNull(getActivity()));
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent);
        binding.swipeRefresh.setSize(60);
        binding.swipeRefresh.setOnRefreshListener(refreshListener);

        // Loads with the current global coordinates straight away. If either coordinate is zero,
        // loadMenus does nothing and the screen waits for a location.
        loadMenus(BriveNoApplication.originLat, BriveNoApplication.originLng, false);
        // Read here because rebuildDeliveryOptions and the criteria fallback, called further down,
        // use it as the text of their "All" entries.
        allLabel = getActivity().getResources().getString(R.string.all);
        binding.clearFilterText.setOnClickListener(view -> clearAll());

        binding.placeView.setOnClickListener(view -> binding.appBar.setExpanded(true, true));

        binding.collapseView.setOnClickListener(view -> binding.appBar.setExpanded(false, true));

        viewModel.showProfileIncompleteDialog();

        binding.placePickerView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("page", "HOME");
            Intent intent = new Intent(getActivity(), SearchLocationActivity.class);
            intent.putExtras(bundle);
            // Started through the activity, so the result with request code 1001 reaches the
            // activity, not this fragment.
            getActivity().startActivityForResult(intent, 1001);
        });
        binding.currentPlaceText.setText(BriveNoApplication.searchLocation);
        binding.filterApplyView.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), FilterPageActivity.class);
            getActivity().startActivityForResult(intent, 651);
            getActivity().overridePendingTransition(R.anim.slide_in_up,
                    R.anim.slide_out_up);
        });

        binding.queryTextClear.setOnClickListener(view -> {
            // Only clears the sort text. The other filters stay and are sent again with the reload
            // below.
            BriveNoApplication.sortOrder = "";
            binding.queryTextView.setVisibility(View.GONE);
            loadMenus(BriveNoApplication.originLat,
                    BriveNoApplication.originLng, false);
        });
        // Switches between the full filter header and the compact place bar as the app bar moves.
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // The total scroll range is read once, on the first offset callback, and reused
                // after that.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // The offset is zero when fully expanded and grows negative while collapsing. It
                // equals minus the range when fully collapsed. With a range of 300, an offset of
                // -300 gives 0 and picks the collapsed layout.
                if (scrollRange + verticalOffset == 0) {
                    // Collapsed
                    binding.filterView.setVisibility(View.INVISIBLE);
                    binding.placePickerView.setVisibility(View.INVISIBLE);
                    binding.selectionFilterView.setVisibility(View.GONE);
                    binding.placeView.setVisibility(View.VISIBLE);
                    isShow = true;
                } else if (isShow) {
                    // Partially expanded
                    binding.filterView.setVisibility(View.VISIBLE);
                    binding.placePickerView.setVisibility(View.VISIBLE);
                    binding.selectionFilterView.setVisibility(View.VISIBLE);
                    binding.placeView.setVisibility(View.GONE);
                    isShow = false;
                }
            }
        });
        binding.menuTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                Facets facets = (Facets)binding.menuTypeSpinner.getAdapter().getItem(position);
                // Position 0 is the placeholder entry added first by setupCategoryFilter or
                // setupFiltersFromPages, so it clears the type keyword.
                if (position == 0) {
                    BriveNoApplication.searchKeyword = "";
                } else {
                    if (facets != null) {
                        BriveNoApplication.searchKeyword = facets.getCode();
                    }  else {
                        BriveNoApplication.searchKeyword = "";
                    }
                }
                Facets criteria = (Facets)binding.criteriaSpinner.getAdapter().
                        getItem(binding.criteriaSpinner.getSelectedItemPosition());
                // Shows "place - criteria - type". The criteria display comes from the criteria
                // spinner's current selection, not from this callback.
                binding.filterApplyText.setText(BriveNoApplication.searchLocation + " - "
                        + criteria.getDisplay() + " - " +
                        (facets != null ? facets.getDisplay() : null));
                // Both conditions must hold. The first callback after setup, when typeSelectCount
                // is 0, only counts.
                if (dataLoaded && typeSelectCount > 0) {
                    loadMenus(BriveNoApplication.originLat,
                            BriveNoApplication.originLng, false);
                }
                typeSelectCount++;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.criteriaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the "All" entry that leads the criteria list, so the criteria code
                // is cleared.
                if (position == 0) {
                    BriveNoApplication.criteria = "";
                    Facets facets = (Facets)binding.menuTypeSpinner.getAdapter().
                            getItem(binding.menuTypeSpinner.getSelectedItemPosition());
                    binding.filterApplyText.setText(BriveNoApplication.searchLocation + " - "
                            + facets.getDisplay());
                } else {
                    Facets facets = (Facets)binding.criteriaSpinner.getAdapter().getItem(position);
                    BriveNoApplication.criteria = facets.getCode();
                    Facets ctype = (Facets)binding.menuTypeSpinner.getAdapter().
                            getItem(binding.menuTypeSpinner.getSelectedItemPosition());
                    binding.filterApplyText.setText(BriveNoApplication.searchLocation + " - "
                            + facets.getDisplay() + " - " + ctype.getDisplay());
                }
                // Same rule as the type spinner: the first callback after setup starts no reload.
                if (dataLoaded && criteriaSelectCount > 0) {
                    loadMenus(BriveNoApplication.originLat,
                            BriveNoApplication.originLng, false);
                }
                criteriaSelectCount++;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.deliverySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the "All" entry that rebuildDeliveryOptions puts first, so no
                // delivery type is sent.
                if (position == 0) {
                    BriveNoApplication.deliveryType = "";
                } else {
                    // Positions match deliveryOptions because rebuildDeliveryOptions gives that
                    // same list to this spinner's adapter.
                    BriveNoApplication.deliveryType = deliveryOptions.get(position).getCode();
                }
                // This listener has no selection counter, so any callback after a finished load
                // reloads.
                if (dataLoaded) {
                    loadMenus(BriveNoApplication.originLat,
                            BriveNoApplication.originLng, false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.distanceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the "Distance" placeholder, which sends no distance limit. A null
                // bootstrap also sends none, because there are no real filters to index.
                if (position == 0 || bootstrap == null) {
                    BriveNoApplication.menusWithinDistance = 0.0;
                } else {
                    // The spinner list has the placeholder at index 0, so the real filter is at
                    // position - 1. With bootstrap filters [a, b, c] the spinner shows [Distance,
                    // a, b, c], and position 2 picks b.
                    BriveNoApplication.menusWithinDistance = bootstrap.getDistanceFilters().get(position - 1).getValue();
                }
                if (dataLoaded) {
                    loadMenus(BriveNoApplication.originLat,
                            BriveNoApplication.originLng, false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Reuses the activity's lists, so the spinners keep their entries across fragment
        // recreation. If a list is empty, the setup methods build it from the bootstrap.
        setupCategoryFilter(((HomeActivity) Objects.requireNonNull(getActivity())).menuTypes);
        setupCriteriaFilter(((HomeActivity) getActivity()).forYouList);
        // Runs after the type and criteria setup and needs allLabel, which is set above.
        rebuildDeliveryOptions();

        // Joins the selected Facets objects directly, so the text shows their string form, not
        // getDisplay().
        binding.filterApplyText.setText(BriveNoApplication.searchLocation + " - " +
                ((HomeActivity) getActivity()).forYouList.get(binding.criteriaSpinner.getSelectedItemPosition())
                + " - " +
                ((HomeActivity) getActivity()).menuTypes.get(binding.menuTypeSpinner.getSelectedItemPosition()));

        // cartCount is 0 until revealResultsDelayed first shows a long list. Until then the header
        // opens expanded. After that the fragment starts in the compact layout that
        // onOffsetChanged also uses for the collapsed bar.
        if (BriveNoApplication.cartCount == 0) {
            binding.appBar.setExpanded(true, true);
            binding.placeView.setVisibility(View.GONE);
        } else {
            binding.filterView.setVisibility(View.INVISIBLE);
            binding.placePickerView.setVisibility(View.INVISIBLE);
            binding.selectionFilterView.setVisibility(View.GONE);
            binding.placeView.setVisibility(View.VISIBLE);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Clearing stops the bootstrap callbacks, which touch the binding after this view is gone.
        // Menu searches are held by HomeActivity and are not stopped here.
        subscriptions.clear();
        // A dialog still on screen would otherwise outlive the view that showed it.
        hideLoading();
        super.onDestroyView();
    }

    /**
     * Called with a newly picked place. The flag and the counters are reset so the spinner rebuild
     * after the bootstrap reload does not start extra searches.
     */
    public void setLocation(String address, Double originLat, Double originLng) {
        dataLoaded = false;
        criteriaSelectCount = 0;
        typeSelectCount = 0;
        BriveNoApplication.originLat = originLat;
        BriveNoApplication.originLng = originLng;
        BriveNoApplication.searchLocation = address;
        binding.currentPlaceText.setText(address);
        loadBootstrap(originLat, originLng);
    }

    /**
     * Fetches the region's bootstrap data, then resets every filter and runs the first menu search
     * with updateRegionalConf set.
     */
    public void loadBootstrap(Double originLat, Double originLng) {

        // Zero in either coordinate means no location, so nothing is requested.
        if (originLat != 0 && originLng != 0) {
            showLoading();
            if (getActivity() != null) {
                BriveNoApplication application = BriveNoApplication.fromContext(getActivity());
                BootstrapApi bootstrapApi = ApiClient.createRxService(getActivity(), BootstrapApi.class);
                // retry(2) resubscribes up to twice, so one call sends at most three requests. The
                // network work runs on the application's scheduler, and results come back on the
                // main thread, where the views are touched.
                subscriptions.add(bootstrapApi.getBootstrap(buildBootstrapRequest(originLat, originLng))
                        .retry(2L)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(application.getScheduler())
                        .subscribe(result -> {
                            // Stored even when the body is null; rebuildDeliveryOptions then fills
                            // the delivery and distance spinners with their placeholders only.
                            bootstrap = result.body();
                            hideLoading();
                            if (result.body() != null) {
                                BriveNoApplication.fromContext(getActivity()).saveBootstrap(result.body());
                            }
                            BriveNoApplication.filterLabel = result.body() != null ? result.body().getRegionalConfig().getReferralInfo().getMessage() : null;
                            // Must run after bootstrap is replaced, because it reads the delivery
                            // options and distance filters from it.
                            rebuildDeliveryOptions();
                            // Every filter is reset for the new region. The saved criteria below
                            // hold only the coordinates, so buildSearchCriteria starts from them.
                            BriveNoApplication.cuisines = new ArrayList<>();
                            BriveNoApplication.deliveryType = "";
                            BriveNoApplication.menusWithinDistance = 0.0;
                            BriveNoApplication.searchKeyword = "";
                            BriveNoApplication.criteria = "";
                            SearchCriteria searchCriteria = new SearchCriteria();
                            searchCriteria.setLat(BriveNoApplication.originLat);
                            searchCriteria.setLon(BriveNoApplication.originLng);
                            BriveNoApplication.fromContext(getActivity()).saveSearchCriteria(searchCriteria);
                            // Moves both rebuilt spinners back to their placeholder entries to
                            // match the cleared fields above.
                            binding.deliverySpinner.setSelection(0, true);
                            binding.distanceSpinner.setSelection(0, true);
                            // Passes true so the search response also rebuilds the type and
                            // criteria spinners for this region.
                            loadMenus(originLat, originLng, true);
                        }, throwable -> {
                            try {
                                hideLoading();
                                // Only an IOException offers a retry, and each retry sends another
                                // request with the same coordinates. Other errors just close the
                                // dialog.
                                if (throwable instanceof IOException)
                                    DialogUtils.showNetworkError(getActivity(), () -> getActivity().finishAffinity(),
                                            () -> loadBootstrap(originLat, originLng)).show();
                            } catch (Exception e) {
                                Log.e("ERROR", "Error while bootstrap loading");
                            }
                        }));
            }
        }
    }

    /**
     * Shows the blocking dialog only when the fragment tagged "home" is visible, so a hidden
     * fragment triggers none.
     */
    public void showLoading() {
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            HomePagesFragment homeFragment = (HomePagesFragment) getActivity().getSupportFragmentManager().findFragmentByTag("home");
            if (homeFragment != null && homeFragment.isVisible()) {
                // The dialog is indeterminate, so only hideLoading closes it.
                progressDialog = ProgressDialog.show(getActivity(), "",
                        getActivity().getResources().getString(R.string.please_wait_a_moment), true);
            }
        }
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds the body of the bootstrap request from the coordinates and the device's time zone.
     */
    private BootStrapDTO buildBootstrapRequest(Double originLat, Double originLng) {
        BootStrapDTO request = new BootStrapDTO();
        request.setPostalMenus(true);
        // Joda's DateTimeZone prints as its zone ID, and this sends that ID string.
        request.setTimeZone("" + DateTimeZone.forTimeZone(TimeZone.getDefault()));
        request.setLat(originLat);
        request.setLon(originLng);
        return request;
    }

    /**
     * Shows the bootstrap's greeting on the no-service view. It does nothing until a bootstrap is
     * loaded.
     */
    private void updateGreeting() {
        if (bootstrap != null) {
            binding.welcomeText.setText(bootstrap.getListingGreetingTitle());
            binding.welcomeGreetingText.setText(bootstrap.getListingGreetingMessage());
        }
    }

    /**
     * Turns the static filter fields into the request for loadMenus and saves it, so
     * updateFilterBadge and the next call read the same criteria.
     */
    private SearchCriteria buildSearchCriteria(boolean updateRegionalConf) {
        SearchCriteria searchCriteria;
        // With saved criteria, every field is overwritten: set when its filter is active, cleared
        // when not. So no value from an earlier search stays behind.
        if (Objects.requireNonNull(BriveNoApplication.fromContext(getActivity())).getSearchCriteria()
                != null) {
            searchCriteria = BriveNoApplication.fromContext(getActivity()).getSearchCriteria();
            searchCriteria.setLat(BriveNoApplication.originLat);
            searchCriteria.setLon(BriveNoApplication.originLng);
            searchCriteria.setShowCuisines(true);
            searchCriteria.setFutureHolidayEnabled(true);
            searchCriteria.setPostalMenus(true);
            // The flag is the opposite of updateRegionalConf. Only a search that asks for the
            // regional config gets one back for loadMenus to apply.
            if (updateRegionalConf) {
                searchCriteria.setNoRegionalConfig(false);
            } else {
                searchCriteria.setNoRegionalConfig(true);
            }
            if (!BriveNoApplication.criteria.equals("")) {
                searchCriteria.setQueryField(BriveNoApplication.criteria);
            } else {
                searchCriteria.setQueryField("");
            }
            if (!BriveNoApplication.sortOrder.equals("")) {
                searchCriteria.setQueryText(BriveNoApplication.sortOrder);
            } else {
                searchCriteria.setQueryText(null);
            }
            if (!BriveNoApplication.deliveryType.equals("")) {
                searchCriteria.setDeliveryType(BriveNoApplication.deliveryType);
            } else {
                searchCriteria.setDeliveryType(null);
            }
            if (BriveNoApplication.menusWithinDistance > 0.0) {
                searchCriteria.setMenusWithinDistance(BriveNoApplication.menusWithinDistance);
            } else {
                searchCriteria.setMenusWithinDistance(null);
            }
            // Cuisines go in the filters map only when at least one is chosen. Otherwise the key
            // is removed, so the badge count drops it as well.
            if (BriveNoApplication.cuisines != null && BriveNoApplication.cuisines.size() > 0) {
                searchCriteria.getFilters().put("cuisines", BriveNoApplication.cuisines);
            } else {
                searchCriteria.getFilters().remove("cuisines");
            }
            // In this branch a type keyword is sent only if it is longer than two characters. A
            // two-character keyword removes the "types" entry.
            if (BriveNoApplication.searchKeyword != null && BriveNoApplication.searchKeyword.length() > 2 &&
                    !"".equals(BriveNoApplication.searchKeyword)) {
                ArrayList<String> categories = new ArrayList<>();
                categories.add(BriveNoApplication.searchKeyword);
                searchCriteria.getFilters().put("types", categories);
            } else {
                searchCriteria.getFilters().remove("types");
            }
            searchCriteria.setTimeZone("" + DateTimeZone.forTimeZone(TimeZone.getDefault()));
            searchCriteria.setOnlyMenuTypes(false);
            BriveNoApplication.fromContext(getActivity()).saveSearchCriteria(searchCriteria);
        } else {
            searchCriteria = new SearchCriteria();
            searchCriteria.setShowCuisines(true);
            searchCriteria.setLat(BriveNoApplication.originLat);
            searchCriteria.setLon(BriveNoApplication.originLng);
            searchCriteria.setFutureHolidayEnabled(true);
            searchCriteria.setPostalMenus(true);
            if (!BriveNoApplication.criteria.equals("")) {
                searchCriteria.setQueryField(BriveNoApplication.criteria);
            }
            if (!BriveNoApplication.sortOrder.equals("")) {
                searchCriteria.setQueryText(BriveNoApplication.sortOrder);
            }
            if (!BriveNoApplication.deliveryType.equals("")) {
                searchCriteria.setDeliveryType(BriveNoApplication.deliveryType);
            } else {
                searchCriteria.setDeliveryType(null);
            }
            if (BriveNoApplication.menusWithinDistance > 0.0) {
                searchCriteria.setMenusWithinDistance(BriveNoApplication.menusWithinDistance);
            }
            Map<String, List<String>> filters = new HashMap<>();
            // In this branch any non-empty keyword adds a "types" filter, with no length check.
            if (BriveNoApplication.searchKeyword.length() > 0) {
                ArrayList<String> categories = new ArrayList<>();
                categories.add(BriveNoApplication.searchKeyword);
                filters.put("types", categories);
            }
            if (BriveNoApplication.cuisines != null && BriveNoApplication.cuisines.size() > 0) {
                filters.put("cuisines", BriveNoApplication.cuisines);
            }
            searchCriteria.setFilters(filters);
            searchCriteria.setTimeZone("" + DateTimeZone.forTimeZone(TimeZone.getDefault()));
            searchCriteria.setOnlyMenuTypes(false);
            BriveNoApplication.fromContext(getActivity()).saveSearchCriteria(searchCriteria);
            String searchData = new Gson().toJson(searchCriteria);
            // Logs the full request as JSON under the tag "DATA".
            Log.e("DATA", searchData);
        }
        return searchCriteria;
    }

    /**
     * Points each spinner back at the value stored in the static filter fields, then reloads once.
     * The entries are matched against the bootstrap's page configurations.
     */
    public void restoreFilterSelections() {
        if (bootstrap != null) {
            // Keeps the setSelection calls below from starting a reload each. The single loadMenus
            // at the end covers them all.
            dataLoaded = false;
            PageConfigurations altConfiguration = new PageConfigurations();
            PageConfigurations configuration = new PageConfigurations();
            // If a type appears more than once, the last page configuration of that type is used.
            // If none appears, the empty placeholder object above is used.
            for (PageConfigurations pageConfigurations : bootstrap.getRegionalConfig().getPageConfigurations()) {
                if (pageConfigurations.getType().equals("HORIZONTAL_SCROLL")) {
                    altConfiguration = pageConfigurations;
                } else if (pageConfigurations.getType().equals("CARD_TWO")) {
                    configuration = pageConfigurations;
                }
            }
            if (!BriveNoApplication.criteria.equals("")) {
                int i = 0;
                for (PageItems pageItems : altConfiguration.getPageItems()) {
                    if (BriveNoApplication.criteria.equals(pageItems.getCriteria())) {
                        // Spinner index is list index + 1 because the "All" entry comes first. If
                        // several items match, the last one is selected.
                        binding.criteriaSpinner.setSelection(i + 1, false);
                    }
                    i++;
                }
            } else {
                binding.criteriaSpinner.setSelection(0, false);
            }

            if (!BriveNoApplication.searchKeyword.equals("")) {
                int i = 0;
                for (PageItems item : configuration.getPageItems()) {
                    if (BriveNoApplication.searchKeyword.equals(item.getCriteria())) {
                        // Index is shifted by one for the leading "Menu" entry.
                        binding.menuTypeSpinner.setSelection(i + 1, false);
                    }
                    i++;
                }
            } else {
                binding.menuTypeSpinner.setSelection(0, false);
            }
            if (BriveNoApplication.menusWithinDistance > 0.0) {
                int i = 0;
                for (DistanceFilters filters : bootstrap.getDistanceFilters()) {
                    // Values are compared as strings. A stored 5.0 matches a value whose toString
                    // is "5.0". The counter moves only past filters that have a value.
                    if (filters.getValue() != null) {
                        if (filters.getValue().toString().equals(BriveNoApplication.menusWithinDistance + "")) {
                            binding.distanceSpinner.setSelection((i + 1));
                        }
                        i++;
                    }
                }
            } else {
                binding.distanceSpinner.setSelection(0, false);
            }
            ArrayList<Facets> deliveryOptions = bootstrap.getRegionalMenuFacets().getAllDeliveryOptions().getFacets();
            if (BriveNoApplication.deliveryType != null && !BriveNoApplication.deliveryType.equals("")) {
                // The position is looked up in the list built by rebuildDeliveryOptions.
                // SELF_DELIVERY is not in that list and selects the DELIVERY entry.
                String code = BriveNoApplication.deliveryType.equals("SELF_DELIVERY") ?
                        "DELIVERY" : BriveNoApplication.deliveryType;
                // Starts at 1 to skip the "All" entry at position 0.
                for (int i = 1; i < this.deliveryOptions.size(); i++) {
                    if (code.equals(this.deliveryOptions.get(i).getCode())) {
                        binding.deliverySpinner.setSelection(i);
                    }
                }
            } else {
                binding.deliverySpinner.setSelection(0, false);
            }
            // The reload uses the restored fields, without the regional config.
            loadMenus(BriveNoApplication.originLat, BriveNoApplication.originLng, false);
        }
    }
    /**
     * Runs the menu search for the given coordinates with the current filters and shows the
     * result. With updateRegionalConf it also rebuilds the type and criteria spinners from the
     * response.
     */
    public void loadMenus(Double originLat, Double originLng, boolean updateRegionalConf) {
        if (originLat != 0 && originLng != 0) {
            progressHelper.show(getContext());
            // Turns off the swipe indicator right away; progressHelper shows the progress for the
            // search instead.
            binding.swipeRefresh.setRefreshing(false);
            BriveNoApplication application = BriveNoApplication.fromContext(getActivity());
            BootstrapApi bootstrapApi = ApiClient.createRxService(getContext(), BootstrapApi.class);
            // The search is added to HomeActivity's subscriptions, so it is not stopped by this
            // fragment's onDestroyView.
            if (application != null) {
                ((HomeActivity) getActivity()).subscriptions.add(bootstrapApi.searchMenus(buildSearchCriteria(updateRegionalConf))
                        .retry(2L)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(application.getScheduler())
                        .subscribe(result -> {
                            // Runs first on every response, so the badge and the static filter
                            // fields match the criteria just sent.
                            updateFilterBadge();
                            // The no-service view appears only when an unfiltered search returns
                            // nothing. An empty result with filters set goes to the else branch
                            // and shows an empty list.
                            if (result.getChefMenus().size() == 0 && isUnfiltered()) {
                                dataLoaded = true;
                                progressHelper.dismiss();
                                binding.menuView.setVisibility(View.GONE);
                                binding.noServiceView.setVisibility(View.VISIBLE);
                                updateGreeting();
                                binding.appBar.setExpanded(false, true);
                            } else {
                                binding.swipeRefresh.setRefreshing(false);
                                binding.menuView.setVisibility(View.VISIBLE);
                                binding.noServiceView.setVisibility(View.GONE);
                                BriveNoApplication.searchMeta = result.getSearchMeta();
                                binding.menuList.setHasFixedSize(true);
                                // Caches up to 50 item views, so a list scrolled back up does not
                                // have to rebind its items.
                                binding.menuList.setItemViewCacheSize(50);
                                binding.menuList.setDrawingCacheEnabled(true);
                                binding.menuList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                                LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                                llm.setOrientation(LinearLayoutManager.VERTICAL);
                                binding.menuList.setLayoutManager(llm);
                                chefMenuAdapter = new ChefListAdapter(result.getAnnouncements(),
                                        result.getChefMenus(),
                                        Glide.with(this));
                                binding.menuList.setAdapter(chefMenuAdapter);
                                // Lists of more than six menus are hidden and scrolled near their
                                // end first, then shown scrolled back to the top by
                                // revealResultsDelayed. With 10 menus it scrolls to position 6.
                                // Progress stays visible until then.
                                if (result.getChefMenus().size() > 6) {
                                    binding.menuList.setVisibility(View.GONE);
                                    binding.menuList.smoothScrollToPosition(result.getChefMenus().size() - 4);
                                    revealResultsDelayed();
                                } else {
                                    binding.menuList.setVisibility(View.VISIBLE);
                                    progressHelper.dismiss();
                                    binding.appBar.setExpanded(false, true);
                                }
                                dataLoaded = true;
                                if (updateRegionalConf) {
                                    // Cleared while the spinners are rebuilt, so their selection
                                    // callbacks start no second search. It is set true again once
                                    // the bootstrap is saved.
                                    dataLoaded = false;
                                    Bootstrap bootstrap = application.getBootstrap();
                                    assert bootstrap != null;
                                    // Copies the regional config and facets from this response
                                    // into the stored bootstrap, then saves it. The next
                                    // readBootstrap then sees this region.
                                    bootstrap.setRegionalConfig(result.getRegionalConfig());
                                    bootstrap.setRegionalMenuFacets(result.getRegionalMenuFacets());
                                    setupFiltersFromPages(result.getRegionalConfig().getPageConfigurations());
                                    application.saveBootstrap(bootstrap);
                                    dataLoaded = true;
                                }
                            }
                        }, throwable -> {
                            try {
                                progressHelper.dismiss();
                                // Set on failure as well, so later spinner changes can still start
                                // a new search.
                                dataLoaded = true;
                                if (throwable instanceof IOException)
                                    DialogUtils.showNetworkError(getActivity(), () -> getActivity().finishAffinity(),
                                            () -> loadMenus(BriveNoApplication.originLat,
                                                    BriveNoApplication.originLng, false)).show();
                            } catch (Exception e) {
                                progressHelper.dismiss();
                                Log.e("ERROR", "Error while menu loading");
                            }
                        }));
            }
        }
    }

    /**
     * Refreshes data when swipe to refresh is performed
     */
    private void refreshData() {
        // Waits 500 ms before reloading.
        new Handler().postDelayed(() -> loadMenus(BriveNoApplication.originLat,
                BriveNoApplication.originLng, false), 500);
    }

    /**
     * Shows a list hidden by loadMenus after 2800 ms, scrolled to the top, and closes the
     * progress.
     */
    private void revealResultsDelayed() {
        new Handler().postDelayed(() -> {
                    binding.menuList.smoothScrollToPosition(0);
                    binding.menuList.setVisibility(View.VISIBLE);
                    progressHelper.dismiss();
                    // Only the first reveal collapses the app bar. Setting cartCount to 1 also
                    // makes later onCreateView calls start in the compact layout.
                    if (BriveNoApplication.cartCount == 0) {
                        BriveNoApplication.cartCount = 1;
                        binding.appBar.setExpanded(false, true);
                    }
                },
                2800);
    }

    /**
     * Fills the menu type spinner and stores the list back into HomeActivity.menuTypes, so the
     * next onCreateView reuses it.
     */
    private void setupCategoryFilter(ArrayList<Facets> facetsList) {
        // An empty or null list is replaced by "Menu" followed by the bootstrap's type facets.
        // With no bootstrap it is "Menu" alone.
        if (facetsList == null || facetsList.size() == 0) {
            Facets menuFacets = new Facets();
            menuFacets.setCode("Menu");
            menuFacets.setDisplay("Menu");
            facetsList = new ArrayList<>();
            if (bootstrap != null) {
                facetsList = bootstrap.getRegionalMenuFacets().getTypes().getFacets();
            }
            facetsList.add(0, menuFacets);
        }
        ((HomeActivity) Objects.requireNonNull(getActivity())).menuTypes = facetsList;
        FacetSpinnerAdapter adapter = new FacetSpinnerAdapter(getActivity(), facetsList);
        binding.menuTypeSpinner.setAdapter(adapter);
        // The keyword is matched against the facet codes. If several match, the last one is
        // selected. With no match the spinner keeps its default.
        if (!BriveNoApplication.searchKeyword.equals("")) {
            int i = 0;
            for (Facets facet : facetsList) {
                if (BriveNoApplication.searchKeyword.equals(facet.getCode())) {
                    binding.menuTypeSpinner.setSelection(i, false);
                }
                i++;
            }
        } else {
            binding.menuTypeSpinner.setSelection(0, false);
        }
    }

    /**
     * Fills the criteria spinner and stores the list in HomeActivity.forYouList, so the next
     * onCreateView reuses it.
     */
    private void setupCriteriaFilter(ArrayList<Facets> facetsList) {
        if (facetsList == null || facetsList.size() == 0) {
            facetsList = new ArrayList<>();
            Facets allFacets = new Facets();
            allFacets.setCode(allLabel);
            allFacets.setDisplay(allLabel);
            facetsList.add(0, allFacets);
            // The fallback takes only the first page configuration, and only items that have a
            // non-empty criteria.
            if (bootstrap != null && bootstrap.getRegionalConfig() != null &&
                    bootstrap.getRegionalConfig().getPageConfigurations() != null &&
                    bootstrap.getRegionalConfig().getPageConfigurations().size() > 0) {
                for (PageItems item : bootstrap.getRegionalConfig().getPageConfigurations().get(0).getPageItems()) {
                    if (item.getCriteria() != null && !item.getCriteria().isEmpty()) {
                        Facets facets = new Facets();
                        facets.setCode(item.getCriteria());
                        facets.setDisplay(item.getLabel());
                        facetsList.add(facets);
                    }
                }
            }
        }
        ((HomeActivity) Objects.requireNonNull(getActivity())).forYouList = facetsList;
        FacetSpinnerAdapter adapter = new FacetSpinnerAdapter(getActivity(), facetsList);
        binding.criteriaSpinner.setAdapter(adapter);
        // Restores the activity's saved position. setupFiltersFromPages sets that position to 0
        // before a rebuild.
        if (facetsList.get(((HomeActivity) getActivity()).forYouPosition) != null) {
            binding.criteriaSpinner.setSelection(((HomeActivity) getActivity()).forYouPosition, false);
        } else {
            binding.criteriaSpinner.setSelection(0, false);
            ((HomeActivity) getActivity()).forYouPosition = 0;
        }
    }

    /**
     * The list given here already starts with the "Distance" entry, so spinner positions are one
     * ahead of the bootstrap's filters.
     */
    private void setupDistanceFilter(ArrayList<DistanceFilters> distanceFiltersList) {
        DistanceFilterAdapter adapter = new DistanceFilterAdapter(getActivity(), distanceFiltersList);
        binding.distanceSpinner.setAdapter(adapter);
    }

    private void setupDeliveryFilter(ArrayList<Facets> facetsList) {
        FacetSpinnerAdapter adapter = new FacetSpinnerAdapter(getActivity(), facetsList);
        binding.deliverySpinner.setAdapter(adapter);
    }

    /**
     * Builds the criteria list from the HORIZONTAL_SCROLL pages and the type list from the
     * CARD_TWO pages, then puts both into their spinners. For example, HORIZONTAL_SCROLL items
     * with criteria [x, y] and CARD_TWO items [p] give [All, x, y] and [Menu, p].
     */
    private void setupFiltersFromPages(ArrayList<PageConfigurations> pageConfigurations) {
        ((HomeActivity) Objects.requireNonNull(getActivity())).typePosition = 0;
        ((HomeActivity) getActivity()).forYouPosition = 0;
        // Both lists start with a placeholder at index 0, which is what the spinner listeners
        // treat as "no filter".
        ArrayList<Facets> menuTypeFacets = new ArrayList<>();
        ArrayList<Facets> horizontalFacets = new ArrayList<>();
        Facets allFacets = new Facets();
        allFacets.setCode(allLabel);
        allFacets.setDisplay(allLabel);
        horizontalFacets.add(allFacets);

        Facets menuFacets = new Facets();
        menuFacets.setCode("Menu");
        menuFacets.setDisplay("Menu");
        menuTypeFacets.add(menuFacets);
        for (PageConfigurations configurations : pageConfigurations) {
            if (configurations.getType().equals("HORIZONTAL_SCROLL")) {
                for (PageItems item : configurations.getPageItems()) {
                    // Horizontal items without a criteria are skipped, but every CARD_TWO item
                    // below is added as is.
                    if (item.getCriteria() != null && !item.getCriteria().isEmpty()) {
                        Facets facets = new Facets();
                        facets.setCode(item.getCriteria());
                        facets.setDisplay(item.getLabel());
                        horizontalFacets.add(facets);
                    }
                }
            }
        }
        for (PageConfigurations configurations : pageConfigurations) {
            if (configurations.getType().equals("CARD_TWO")) {
                for (PageItems item : configurations.getPageItems()) {
                    Facets facets = new Facets();
                    facets.setCode(item.getCriteria());
                    facets.setDisplay(item.getLabel());
                    menuTypeFacets.add(facets);
                }
            }
        }
        // Both lists here are non-empty, so the setup methods use them as given and skip their
        // bootstrap fallbacks.
        setupCategoryFilter(menuTypeFacets);
        setupCriteriaFilter(horizontalFacets);
    }

    /**
     * Builds the delivery list: "All" first, then every option except SELF_DELIVERY, then the
     * first postal type. For example, [DELIVERY, SELF_DELIVERY, other] plus postal
     * [POSTAL_DELIVERY] becomes [All, DELIVERY, other, POSTAL_DELIVERY]. restoreFilterSelections
     * looks positions up in this list.
     */
    private void rebuildDeliveryOptions() {
        // Cleared and refilled in place, because the delivery listener keeps reading this same
        // list object.
        deliveryOptions.clear();
        Facets allFacets = new Facets();
        allFacets.setCode(allLabel);
        allFacets.setDisplay(allLabel);

        ArrayList<Facets> facetsList = new ArrayList<>();
        ArrayList<DistanceFilters> distanceFiltersList = new ArrayList<>();

        if (bootstrap != null) {
            // Works on copies, so the changes below leave the bootstrap's own lists untouched.
            facetsList = new ArrayList<>(bootstrap.getRegionalMenuFacets().getAllDeliveryOptions().getFacets());
            distanceFiltersList = new ArrayList<>(bootstrap.getDistanceFilters());
        }
        for (Facets obj : facetsList) {
            if (!obj.getCode().equals("SELF_DELIVERY")) {
                deliveryOptions.add(obj);
            }
        }

        if (bootstrap != null && bootstrap.getRegionalMenuFacets().getPostalDeliveryTypes() != null &&
                bootstrap.getRegionalMenuFacets().getPostalDeliveryTypes().getFacets().size() > 0) {
            deliveryOptions.add(bootstrap.getRegionalMenuFacets().getPostalDeliveryTypes().
                    getFacets().get(0));
        }

        // "All" is put in front last, after SELF_DELIVERY was dropped and the postal type was
        // added.
        deliveryOptions.add(0, allFacets);
        setupDeliveryFilter(deliveryOptions);

        // The placeholder has no value, so position 0 means no distance limit.
        DistanceFilters zeroFilter = new DistanceFilters();
        zeroFilter.setDisplay("Distance");
        distanceFiltersList.add(0, zeroFilter);
        setupDistanceFilter(distanceFiltersList);
    }

    /**
     * True only when there is no sort text and all four spinners sit on their placeholder at
     * position 0.
     */
    private boolean isUnfiltered() {
        return BriveNoApplication.sortOrder.equals("") &&
                binding.menuTypeSpinner.getSelectedItemPosition() == 0 &&
                binding.criteriaSpinner.getSelectedItemPosition() == 0 &&
                binding.distanceSpinner.getSelectedItemPosition() == 0 &&
                binding.deliverySpinner.getSelectedItemPosition() == 0;
    }

    /**
     * Counts the active filters for the badge. It first copies the saved criteria's non-null
     * fields back into the static filter fields.
     */
    private void updateFilterBadge() {
        int count = 0;
        SearchCriteria searchCriteria = BriveNoApplication.fromContext(getActivity()).getSearchCriteria();
        if (searchCriteria != null && searchCriteria.getFilters() != null) {
            if (searchCriteria.getQueryField() != null) {
                BriveNoApplication.criteria = searchCriteria.getQueryField();
            }
            if (searchCriteria.getDeliveryType() != null) {
                BriveNoApplication.deliveryType = searchCriteria.getDeliveryType();
            }
            if (searchCriteria.getMenusWithinDistance() != null) {
                BriveNoApplication.menusWithinDistance = searchCriteria.getMenusWithinDistance();
            }
            // Each key in the filters map counts once, however many values it holds. So "types"
            // and "cuisines" add 2 together.
            count += searchCriteria.getFilters().values().size();
            if (searchCriteria.getTopRatedListing() != null && searchCriteria.getTopRatedListing()) {
                count++;
            }
            // The keyword is counted here only when no "types" entry in the map has counted it
            // already.
            if (searchCriteria.getFilters().get("types") == null
                    && BriveNoApplication.searchKeyword != null && !BriveNoApplication.searchKeyword.equals("")) {
                count++;
            }
            if (BriveNoApplication.sortOrder != null && !BriveNoApplication.sortOrder.equals("")) {
                count++;
            }
            if (BriveNoApplication.criteria != null && !BriveNoApplication.criteria.equals("")) {
                count++;
            }
            // For example, a map holding types and cuisines, a criteria and a distance of 5.0 give
            // 2 + 1 + 1 = 4.
            if (BriveNoApplication.menusWithinDistance != null && BriveNoApplication.menusWithinDistance > 0.0) {
                count++;
            }
            if (BriveNoApplication.deliveryType != null && !BriveNoApplication.deliveryType.equals("")) {
                count++;
            }
        }
        if (count > 0) {
            binding.filterCountText.setVisibility(View.VISIBLE);
            binding.filterCountText.setText(count + "");
        } else {
            binding.filterCountText.setVisibility(View.GONE);
        }
    }

    /**
     * Puts every spinner back on its placeholder, clears every filter field and the saved
     * criteria, then reloads once.
     */
    public void clearAll() {
        // Stops the setSelection calls below from starting a reload each. The loadMenus at the end
        // sets it true again when it finishes.
        dataLoaded = false;
        binding.deliverySpinner.setSelection(0, false);
        binding.distanceSpinner.setSelection(0, false);
        binding.menuTypeSpinner.setSelection(0, false);
        binding.criteriaSpinner.setSelection(0, false);
        BriveNoApplication.sortOrder = "";
        BriveNoApplication.deliveryType = "";
        BriveNoApplication.menusWithinDistance = 0.0;
        BriveNoApplication.criteria = "";
        BriveNoApplication.searchKeyword = "";
        BriveNoApplication.cuisines = new ArrayList<>();
        SearchCriteria searchCriteria = new SearchCriteria();
        searchCriteria.setLat(BriveNoApplication.originLat);
        searchCriteria.setLon(BriveNoApplication.originLng);
        // Saves a new empty SearchCriteria. buildSearchCriteria then takes its saved-criteria
        // branch and rebuilds every field from the cleared values.
        Objects.requireNonNull(BriveNoApplication.fromContext(getActivity())).saveSearchCriteria(new SearchCriteria());
        loadMenus(BriveNoApplication.originLat,
                BriveNoApplication.originLng, false);
    }
}
