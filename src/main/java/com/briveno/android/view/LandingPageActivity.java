/*
 * Shows the app's landing screen. It first settles on a search point, then calls searchMenus for
 * that point and fills the screen from the response: either lists of search tiles, for-you items,
 * cuisines and menu types plus a promo bottom sheet, or a no-service view. The point comes from
 * one of several places: static fields already set in BriveNoApplication, the signed-in user's
 * producer address, the default saved address from AddressApi, or the device location. The device
 * path runs in this order: GoogleApiClient connect, onConnected, fetchAddressFromLocation,
 * LocationResultReceiver and finally loadRegionalMenu. State is shared through
 * BriveNoApplication's static fields (originLat/Lng, searchLocation, cuisines, searchKeyword,
 * criteria), which tiles set before openHomeActivity hands off to HomeActivity with the facet
 * lists built by buildFacets.
 */
package com.briveno.android.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.briveno.android.R;
import com.briveno.android.api.AddressApi;
import com.briveno.android.api.BootstrapApi;
import com.briveno.android.addresslocation.SearchLocationActivity;
import com.briveno.android.adapter.BindingAdapter2;
import com.briveno.android.viewmodel2.ServiceLocationsHolder;
import com.briveno.android.databinding.ActivityLandingPageBinding;
import com.briveno.android.databinding.ItemCuisineBinding;
import com.briveno.android.databinding.ItemDeliveryAreaBinding;
import com.briveno.android.databinding.ItemForyouBinding;
import com.briveno.android.databinding.ItemMenutypeBinding;
import com.briveno.android.databinding.ItemSearchBinder;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.glide.GlideProvider;
import com.briveno.android.homePagesView.HomeActivity;
import com.briveno.android.model.Address;
import com.briveno.android.model.Bootstrap;
import com.briveno.android.model.ChefMenuSearchResultVM;
import com.briveno.android.model.Facets;
import com.briveno.android.model.PageConfigurations;
import com.briveno.android.model.PageItems;
import com.briveno.android.model.SearchCriteria;
import com.briveno.android.model.ServiceLocations;
import com.briveno.android.model.User;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.service.FetchAddressIntentService;
import com.briveno.android.signinandlogin.SocialSignInActivity;
import com.briveno.android.ui.DisplayUtils;
import com.briveno.android.ui.GridSpacingItemDecoration;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.viewmodel.BottomPopupViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The activity is its own GoogleApiClient connection listener and map-ready callback, so location
 * and map events arrive on the methods below.
 */
public class LandingPageActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener ,OnMapReadyCallback {

	/**
	 * Shared Glide options for the menu-type, cuisine, search and for-you tiles: a placeholder
	 * drawable while loading and corners rounded with a 20 pixel radius.
	 */
	private RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.placeholder).transforms( new Transformation[]{new RoundedCorners(20)});
	/**
	 * Set in onConnected from the fused location provider and handed to the address service; stays
	 * null when no permission was granted or no fix is known.
	 */
	private Location lastLocation;
	private ActivityLandingPageBinding landingPageBinding;
	private SupportMapFragment mapFragment;
	private BottomSheetBehavior bottomSheetBehavior;
	/**
	 * Holds the address and menu-search subscriptions so onDestroy can cancel them and their
	 * callbacks no longer touch this activity's views.
	 */
	private CompositeSubscription compositeSubscription;

	
	/**
	 * Filled from the regional config's referral info on each successful menu search and sent as
	 * the share text by shareApp; empty until the first load.
	 */
	private String referralMessage = "";

	/**
	 * Rebuilt by buildFacets after each successful search and passed to HomeActivity as the
	 * "menuType" extra; element 0 is always the "Menu" entry.
	 */
	private ArrayList<Facets> menuTypeFacets = new ArrayList<>();
	/**
	 * Passed to HomeActivity as the "forYou" extra; element 0 is the "All" entry, and
	 * forYouFacetPosition relies on that when computing positions.
	 */
	private ArrayList<Facets> forYouFacets = new ArrayList<>();

	/**
	 * Created again before each GoogleApiClient connect and sent to the address service by
	 * fetchAddressFromLocation. Its Handler is created on the calling thread, so results are
	 * delivered there.
	 */
	private LocationResultReceiver locationResultReceiver;
	private ProgressDialog progressDialog;
	private GoogleApiClient googleApiClient;
	/**
	 * Makes sure the grid spacing decoration is added only once, since bindDeliveryAreas can run
	 * again on the same RecyclerView and each added decoration would add more spacing.
	 */
	private boolean deliveryAreaSpacingAdded = false;

	/**
	 * Copied from the "type" launch extra; when present, the bottom sheet is toggled open at start
	 * even if a location is already known.
	 */
	private String type = null;

	// For Request location permission
	private int locationPermissionState = 0; // 0: no granted permission seen yet in onConnected(), 1: one already granted

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflates the layout through data binding; every view access in this class goes through
		// landingPageBinding.
		landingPageBinding = DataBindingUtil.setContentView(this, R.layout.activity_landing_page);
		Bundle extras = getIntent().getExtras();
		if (extras != null){
			type = extras.getString("type");
		}
		compositeSubscription = new CompositeSubscription();

		// The map loads asynchronously; onMapReady is called once it is available, and never if
		// the fragment is missing from the layout.
		mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
		if (mapFragment != null){
			mapFragment.getMapAsync(this);
		}
		// Saved criteria, and the cuisines and keyword a tile set, are cleared on every start. A new
		// set is saved only when a location is picked in onActivityResult.
		BriveNoApplication.fromContext(this).clearSearchCriteria(this);
		BriveNoApplication.cuisines = new ArrayList<>();
		BriveNoApplication.searchKeyword = "";

		// The sheet behavior must exist before the start-up branches below, because they set its
		// peek height or toggle it through expandBottam.
		bottomSheetBehavior =
				BottomSheetBehavior.from(landingPageBinding.bottomSheet);

		bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override public void onStateChanged(View bottomSheet, int newState) {
				if (newState == BottomSheetBehavior.STATE_COLLAPSED){
					// Each time the sheet collapses, its peek height is reset to 43 dp in pixels
					// for the current density; for example, a density of 2.0 gives 86 px.
					int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,43, getResources().getDisplayMetrics());
					bottomSheetBehavior.setPeekHeight(px);
				}

			}

			@Override public void onSlide(View bottomSheet, float slideOffset) {

			}
		});
		// A stored point counts as known only if both coordinates are nonzero and the place name
		// is non-empty. Without a "type" extra, the stored point is reused and the sheet is left
		// closed with a 43 dp peek. With a "type" extra, the point is reused and the sheet is also
		// opened. Otherwise the location is resolved again. A point with a latitude or longitude
		// of exactly 0.0 therefore always goes through resolveUserLocation.
		if (BriveNoApplication.originLat != 0.0 &&
				BriveNoApplication.originLng != 0.0 &&
				BriveNoApplication.searchLocation != null && !BriveNoApplication.searchLocation.equals("") &&
				type == null){
			int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,43, getResources().getDisplayMetrics());
			bottomSheetBehavior.setPeekHeight(px);
			landingPageBinding.placeText.setText(BriveNoApplication.searchLocation);
			loadRegionalMenu(BriveNoApplication.originLat,BriveNoApplication.originLng);
		}else if (BriveNoApplication.originLat != 0.0 &&
				BriveNoApplication.originLng != 0.0 &&
				BriveNoApplication.searchLocation != null && !BriveNoApplication.searchLocation.equals("") &&
				type != null){
			landingPageBinding.placeText.setText(BriveNoApplication.searchLocation);
			loadRegionalMenu(BriveNoApplication.originLat,BriveNoApplication.originLng);
			// expandBottam ignores its argument, so a throwaway View is passed just to satisfy the
			// signature.
			expandBottam(new View(this));
		}else {
			resolveUserLocation();
			expandBottam(new View(this));
		}

		// Opens location search with page "HOME" under request code 2001; the chosen address comes
		// back through onActivityResult.
		landingPageBinding.placeview.setOnClickListener((view)->{
			Bundle bundle = new Bundle();
			bundle.putString("page", "HOME");
			Intent intent = new Intent(this, SearchLocationActivity.class);
			intent.putExtras(bundle);
			startActivityForResult(intent, 2001);
		});
		// This button opens the account view directly, while accountPage below first checks for a
		// signed-in user and otherwise sends the user to sign-in and finishes this screen.
		landingPageBinding.btnmyaccount.setOnClickListener((view)->{
			BriveNoApplication.criteria ="";
			openHomeActivity("ACCOUNT",0,0);
		});
		landingPageBinding.accountPage.setOnClickListener((view)->{

			if (UserSingleton.getInstance().getUser()!=null){
				BriveNoApplication.criteria ="";
				openHomeActivity("ACCOUNT",0,0);
			}else {
				startActivity(new Intent(this, SocialSignInActivity.class));
				finish();
			}
		});
	}

	/**
	 * Toggles the sheet: an expanded sheet collapses, and any other state, such as collapsed or
	 * dragging, expands. The View parameter and public access match the form of an XML onClick
	 * handler. Any exception while changing state shows a toast instead of crashing.
	 */
	public void expandBottam(View view){
		try {
			if(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
				bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
			}else {
				bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
			}
		}catch (Exception e){
			Toast.makeText(this, "View is not ready...please wait", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Request code 1001 re-runs location resolution whatever the result code. Request code 2001 is
	 * used only with RESULT_OK and only when the result carries an address.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1001){
			resolveUserLocation();
		}else if (resultCode == Activity.RESULT_OK && requestCode == 2001){
			Bundle bundle = data.getExtras();
			if (bundle==null){
				return;
			}
			Address address = (Address) bundle.getSerializable("address");
			if (address == null){
				return;
			}
			// The display name is the first non-null of line1, line2 and city, falling back to
			// country. Only null is checked here, so an empty line1 still wins over a filled
			// line2.
			if (address.getLine1() != null){
				landingPageBinding.placeText.setText(address.getLine1());
				BriveNoApplication.searchLocation = address.getLine1();
			}else if (address.getLine2()!=null){
				landingPageBinding.placeText.setText(address.getLine2());
				BriveNoApplication.searchLocation = address.getLine2();
			}else if (address.getCity() != null){
				landingPageBinding.placeText.setText(address.getCity());
				BriveNoApplication.searchLocation = address.getCity();
			}else {
				landingPageBinding.placeText.setText(address.getCountry());
				BriveNoApplication.searchLocation = address.getCountry();
			}
			// Every filter held in the static search state is reset so that HomeActivity starts
			// from a clean search around the newly picked point.
			BriveNoApplication.cuisines = new ArrayList<>();
			BriveNoApplication.menusWithinDistance = 0.0;
			BriveNoApplication.deliveryType = "";
			BriveNoApplication.searchSummary = "";
			BriveNoApplication.sortOrder = "";
			BriveNoApplication.searchKeyword = "";
			BriveNoApplication.criteria ="";
			BriveNoApplication.originLat = address.getLocation().getLat();
			BriveNoApplication.originLng = address.getLocation().getLon();

			// The saved criteria hold only the new coordinates and the postal-menus flag;
			// loadRegionalMenu builds its own fuller criteria.
			SearchCriteria searchCriteria = new SearchCriteria();
			searchCriteria.setLat(BriveNoApplication.originLat);
			searchCriteria.setLon(BriveNoApplication.originLng);
			searchCriteria.setPostalMenus(true);
			BriveNoApplication.fromContext(this).saveSearchCriteria(searchCriteria);
			loadRegionalMenu(address.getLocation().getLat(),address.getLocation().getLon());
		}
	}
	/**
	 * Passes the view name and both facet lists, plus positions into those lists, to HomeActivity.
	 * finish() removes the landing page, so Back from HomeActivity does not return here.
	 */
	private void openHomeActivity(String s,int typeId, int forYouItem) {
		Intent intent = new Intent(this, HomeActivity.class);
		intent.putExtra("viewtype", s);
		intent.putExtra("menuType",menuTypeFacets);
		intent.putExtra("forYou", forYouFacets);
		intent.putExtra("typeposition", typeId);
		intent.putExtra("foryouposition",forYouItem);
		startActivity(intent);
		finish();
	}

	/**
	 * The order is: a signed-out user gets the device location; a signed-in user with a producer
	 * address uses that address, or the device location if the address has no coordinates; any
	 * other signed-in user gets the default saved address from the server.
	 */
	private void resolveUserLocation() {
		//Check if user has already login
		final User user = UserSingleton.getInstance().getUser();
		if (user == null){
			locationResultReceiver = new LocationResultReceiver(
					new Handler());

			buildGoogleApiClient();
			googleApiClient.connect();
		}else {
			if (user.getProducerProfile() != null && user.getProducerProfile().getAddress() != null) {
				Address address = user.getProducerProfile().getAddress();
				if (address != null) {
					BriveNoApplication.searchLocation = address.getLine1();
					landingPageBinding.placeText.setText(BriveNoApplication.searchLocation);
					com.briveno.android.model.Location location = address.getLocation();
					if (location != null) {
						BriveNoApplication.originLng = location.getLon();
						BriveNoApplication.originLat = location.getLat();
						loadRegionalMenu(location.getLat(), location.getLon());
					}else {
						locationResultReceiver = new LocationResultReceiver(
								new Handler());

						buildGoogleApiClient();
						googleApiClient.connect();
					}
				}
				// Runs even when the device lookup was just started, in which case it stores
				// whatever origin coordinates are in the static fields at this moment, possibly
				// the earlier values or 0.0.
				saveCurrentAddress();
			}else {
				loadSavedAddresses();
			}
		}
	}

	/**
	 * Stores an address holding only the current static origin coordinates and no text lines.
	 */
	private void saveCurrentAddress(){
		Address address = new Address();
		com.briveno.android.model.Location location = new com.briveno.android.model.Location();
		location.setLat(BriveNoApplication.originLat);
		location.setLon(BriveNoApplication.originLng);
		address.setLocation(location);
		BriveNoApplication.fromContext(this).saveAddress(address);
	}

	/**
	 * Loads the user's saved addresses and uses the default one when it has coordinates. Its name
	 * is the first non-empty of line1, line2 and line3, falling back to city. In every other case
	 * it falls back to the device location path. The request runs on the application's scheduler
	 * and is observed on the main thread so views can be updated in the callback.
	 */
	private void loadSavedAddresses() {
		BriveNoApplication application = BriveNoApplication.fromContext(this);
		AddressApi addressApi = ApiClient.createRxService(this, AddressApi.class);
		compositeSubscription.add(addressApi.getAddresses()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(application.getScheduler())
				.subscribe((addresses) -> {
					if (addresses != null) {
						Address defaultAddress = findDefaultAddress(addresses);
						if (defaultAddress != null && addresses.size() > 0 && defaultAddress.getLocation() != null) {
							if (defaultAddress.getLine1() != null && !defaultAddress.getLine1().isEmpty()) {
								BriveNoApplication.searchLocation = defaultAddress.getLine1();
							} else if (defaultAddress.getLine2() != null && !defaultAddress.getLine2().isEmpty()) {
								BriveNoApplication.searchLocation = defaultAddress.getLine2();
							} else if (defaultAddress.getLine3() != null && !defaultAddress.getLine3().isEmpty()) {
								BriveNoApplication.searchLocation = defaultAddress.getLine3();
							} else {
								BriveNoApplication.searchLocation = defaultAddress.getCity();
							}
							BriveNoApplication.originLng = defaultAddress.getLocation().getLon();
							BriveNoApplication.originLat = defaultAddress.getLocation().getLat();
							landingPageBinding.placeText.setText(BriveNoApplication.searchLocation);
							loadRegionalMenu(defaultAddress.getLocation().getLat(), defaultAddress.getLocation().getLon());
							saveCurrentAddress();
						}else {

							locationResultReceiver = new LocationResultReceiver(
									new Handler());

							buildGoogleApiClient();
							googleApiClient.connect();
						}
					}else {

						locationResultReceiver = new LocationResultReceiver(
								new Handler());

						buildGoogleApiClient();
						googleApiClient.connect();
					}
				}, (throwable) -> {
					// On failure, a network-error dialog offers finishAffinity, which closes this
					// task's activities, or a retry that calls loadSavedAddresses again.
					DialogUtils.showNetworkError(this, this::finishAffinity, () -> loadSavedAddresses()).show();
				}));
	}

	/**
	 * Returns the first address flagged as default; returns null for an empty list or when no
	 * address is flagged.
	 */
	private Address findDefaultAddress(ArrayList<Address> allAddresses) {
		for (Address address : allAddresses) {
			if (address.getDefaultAddress()) {
				return address;
			}
		}
		return null;
	}

	/**
	 * Shows a progress dialog and searches menus around the given point. retry(2) allows up to
	 * three attempts before the error path runs. On success, the regional config and facets are
	 * stored into the cached Bootstrap, and the screen shows either the menu view or a no-service
	 * view.
	 */
	private void loadRegionalMenu(Double lat, Double lon) {
		showProgress();
		BriveNoApplication application = BriveNoApplication.fromContext(this);
		BootstrapApi bootstrapApi = ApiClient.createRxService(this, BootstrapApi.class);
		compositeSubscription.add(bootstrapApi.searchMenus(buildSearchCriteria(lat, lon))
				.retry(2L)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(application.getScheduler())
				.subscribe((vm) -> {
					BriveNoApplication.filterLabel = vm.getRegionalConfig().getReferralInfo().getMessage();
					// Updating and saving the cached bootstrap is what later lets
					// bindDeliveryAreas and the map click listener read the current region's data.
					Bootstrap bootstrap = BriveNoApplication.fromContext(this).getBootstrap();
					assert bootstrap != null;
					bootstrap.setRegionalConfig(vm.getRegionalConfig());
					referralMessage = vm.getRegionalConfig().getReferralInfo().getMessage();
					bootstrap.setRegionalMenuFacets(vm.getRegionalMenuFacets());
					BriveNoApplication.fromContext(this).saveBootstrap(bootstrap);
					// The no-service view is chosen only when there are no menu-type facets and no
					// postal dishes. Producers see the map layout with the greeting. Everyone else
					// sees the grid of delivery areas to pick from.
					if (vm.getRegionalMenuFacets().getTypes().getFacets().size() <= 0 && (!vm.isPostalDishesAvailable())){

						landingPageBinding.mainView.setVisibility(View.GONE);
						landingPageBinding.bottomSheet.setVisibility(View.GONE);
						if (UserSingleton.getInstance().getUser() != null && UserSingleton.getInstance().getUser().getProducerProfile()!=null){
							landingPageBinding.noServiceLayout.setVisibility(View.GONE);
							landingPageBinding.noServiceMapLayout.setVisibility(View.VISIBLE);
							landingPageBinding.welcomegreeting.setText(bootstrap.getGreetingMessage());
						}else{
							landingPageBinding.noServiceMapLayout.setVisibility(View.GONE);
							landingPageBinding.noServiceLayout.setVisibility(View.VISIBLE);
							bindDeliveryAreas(landingPageBinding.servicearealist);
						}
					}else {
						// Page configurations are read by fixed index: 0 search tiles, 1 for-you
						// items, 2 cuisines, 3 menu types, 4 promo banner. The binders and
						// buildFacets use the same indices.
						landingPageBinding.noServiceLayout.setVisibility(View.GONE);
						landingPageBinding.noServiceMapLayout.setVisibility(View.GONE);
						landingPageBinding.mainView.setVisibility(View.VISIBLE);
						bindMenuTypes(landingPageBinding.rvtype, vm);
						bindCuisines(landingPageBinding.rvcusine, vm);
						bindForYouItems(landingPageBinding.horizontalRecycler, vm);
						bindSearchItems(landingPageBinding.horizontalSearchTittle, vm);
						landingPageBinding.horizontalSearchTittle2.setText(vm.getRegionalConfig().getPageConfigurations().get(0).getTitle());
						landingPageBinding.horizontalTittle.setText(vm.getRegionalConfig().getPageConfigurations().get(1).getTitle());
						if(!vm.getRegionalConfig().getPageConfigurations().get(0).getVisible()) {
							landingPageBinding.horizontalSearchTittle.setVisibility(View.GONE);
							landingPageBinding.horizontalSearchTittle2.setVisibility(View.GONE);
						}

						if(!vm.getRegionalConfig().getPageConfigurations().get(1).getVisible()){
							landingPageBinding.horizontalViews.setVisibility(View.GONE);
						}
						// The promo configuration's visible flag decides both whether the bottom
						// sheet shows and whether the banner is bound.
						if(!vm.getRegionalConfig().getPageConfigurations().get(4).getVisible()){
							landingPageBinding.bottomSheet.setVisibility(View.GONE);
						}else {
							landingPageBinding.bottomSheet.setVisibility(View.VISIBLE);
							bindPromoBanner(vm);
						}
						landingPageBinding.txtMenutypeTittle.setText(vm.getRegionalConfig().getPageConfigurations().get(3).getTitle());
						landingPageBinding.txtCusineTittle.setText(vm.getRegionalConfig().getPageConfigurations().get(2).getTitle());
						// The facet lists are rebuilt only in this branch, so a no-service result
						// leaves the facets from the previous load in place.
						buildFacets(vm);

					}
					hideProgress();
				}, (throwable) -> {
					// Any exception while hiding progress or showing the retry dialog is only
					// logged. The dialog's retry calls loadRegionalMenu again with the same
					// coordinates.
					try {
						hideProgress();
						DialogUtils.showNetworkError(this, this::finishAffinity, () -> loadRegionalMenu(lat, lon)).show();
					}catch (Exception e){
						Log.e("ERROR","Error while menu loading");
					}
				}));
	}
	/**
	 * Asks for the search card, menu types only, cuisines and postal menus at the given point. The
	 * time zone is Joda's string form of the device default, which is its ID, for example
	 * "Europe/Paris".
	 */
	private SearchCriteria buildSearchCriteria(Double lat, Double lon) {
		SearchCriteria searchCriteria = new SearchCriteria();
		searchCriteria.setLat(lat);
		searchCriteria.setLon(lon);
		searchCriteria.setSearchCard(true);
		searchCriteria.setOnlyMenuTypes(true);
		searchCriteria.setShowCuisines(true);
		searchCriteria.setPostalMenus(true);
		searchCriteria.setTimeZone("" + DateTimeZone.forTimeZone(TimeZone.getDefault()));
		return searchCriteria;
	}

	/**
	 * Binds the menu-type tiles from page configuration 3. A tap stores the item's criteria as the
	 * search keyword and opens the menu list at position index+1, since menuTypeFacets holds
	 * "Menu" at 0 followed by every menu-type item unfiltered. For example, the tile at index 2
	 * maps to facet position 3.
	 */
	private void bindMenuTypes(RecyclerView recyclerView,ChefMenuSearchResultVM vm){
		BindingAdapter2<PageItems> bindingAdapter = new BindingAdapter2<>(this, vm.getRegionalConfig().getPageConfigurations().get(3).getPageItems(),R.layout.item_menutype);
		bindingAdapter.setBinder((binder, index)->{
			ItemMenutypeBinding itemBinding = (ItemMenutypeBinding)binder;
			itemBinding.setViewModel(new BottomPopupViewModel(this,
					vm.getRegionalConfig().getPageConfigurations().get(3).getPageItems().get(index)));
			// Images fade in over 1500 ms, using the shared placeholder and rounded corners.
			Glide.with(this).load(vm.getRegionalConfig().getPageConfigurations().get(3).getPageItems().get(index).getUrl()).apply( requestOptions).transition(DrawableTransitionOptions.withCrossFade(1500)).into(itemBinding.typeImage);
			itemBinding.itemView.setOnClickListener(v->{
				BriveNoApplication.searchKeyword= vm.getRegionalConfig().getPageConfigurations().get(3).getPageItems().get(index).getCriteria();
				BriveNoApplication.criteria ="";
				openHomeActivity("MENULIST",index+1,0);
			});
		});

		recyclerView.setAdapter(bindingAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		recyclerView.setNestedScrollingEnabled(false);
	}

	/**
	 * Binds cuisine tiles from page configuration 2 with a 1000 ms fade. Only a tap on the image
	 * registers, not on the rest of the item.
	 */
	private void bindCuisines(RecyclerView recyclerView,ChefMenuSearchResultVM vm){
		BindingAdapter2<PageItems> bindingAdapter = new BindingAdapter2<>(this, vm.getRegionalConfig().getPageConfigurations().get(2).getPageItems(),R.layout.item_cuisine);
		bindingAdapter.setBinder((binder, index)->{
			ItemCuisineBinding itemBinding = (ItemCuisineBinding)binder;
			itemBinding.setCuisine(new BottomPopupViewModel(this,
					vm.getRegionalConfig().getPageConfigurations().get(2).getPageItems().get(index)));

			Glide.with(this).load(vm.getRegionalConfig().getPageConfigurations().get(2).getPageItems().get(index).getUrl()).apply( requestOptions).transition(DrawableTransitionOptions.withCrossFade(1000)).into(itemBinding.cuisineImage);
			itemBinding.cuisineImage.setOnClickListener(v->{
						// Appends to the shared list, so tapping the same cuisine twice adds it
						// twice. It is reset here in onCreate and when a new location is picked
						// in onActivityResult.
						List<String> cuisines = BriveNoApplication.cuisines;
						if (cuisines == null){
							cuisines = new ArrayList<>();
						}
						cuisines.add(vm.getRegionalConfig().getPageConfigurations().get(2).getPageItems().get(index).getCriteria());
						BriveNoApplication.cuisines = cuisines;
						BriveNoApplication.criteria ="";
						openHomeActivity("MENULIST",0,0);
			});
		});
		recyclerView.setAdapter(bindingAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
		recyclerView.setNestedScrollingEnabled(false);
	}
	/**
	 * Binds the search tiles from page configuration 0. The overlay colour, when non-empty, goes
	 * through Color.parseColor, which takes forms such as #RRGGBB or #AARRGGBB. The overlay text
	 * is shown only when the item has non-empty overlay text.
	 */
	private void bindSearchItems(RecyclerView recyclerView,ChefMenuSearchResultVM vm){
		BindingAdapter2<PageItems> bindingAdapter = new BindingAdapter2<>(this, vm.getRegionalConfig().getPageConfigurations().get(0).getPageItems(),R.layout.item_search);
		bindingAdapter.setBinder((binder, index)->{
			ItemSearchBinder binding = (ItemSearchBinder)binder;
			binding.setViewModel(new BottomPopupViewModel(this,
					vm.getRegionalConfig().getPageConfigurations().get(0).getPageItems().get(index)));
			if (vm.getRegionalConfig().getPageConfigurations().get(0).getPageItems().get(index).getOverlayFontColor() != null && !vm.getRegionalConfig().getPageConfigurations().get(0).getPageItems().get(index).getOverlayFontColor().equals("")){
				binding.overlayText.setTextColor(
						Color.parseColor(vm.getRegionalConfig().getPageConfigurations().get(0).getPageItems().get(index).getOverlayFontColor()));
			}
			GlideProvider.withFragment(this)
					.load(vm.getRegionalConfig().getPageConfigurations().get(0).getPageItems().get(index).getUrl())
					.apply(requestOptions)
					.transition(DrawableTransitionOptions.withCrossFade())
					.into(binding.typeImage);
			if (vm.getRegionalConfig().getPageConfigurations().get(0).getPageItems().get(index).getOverlayFontColor() != null && !vm.getRegionalConfig().getPageConfigurations().get(0).getPageItems().get(index).getOverlayFontColor().equals("")){
				binding.overlayText.setTextColor(
						Color.parseColor(vm.getRegionalConfig().getPageConfigurations().get(0).getPageItems().get(index).getOverlayFontColor()));
			}
			if (vm.getRegionalConfig().getPageConfigurations().get(0).getPageItems().get(index).getOverlay() != null && !vm.getRegionalConfig().getPageConfigurations().get(0).getPageItems().get(index).getOverlay().isEmpty()){
				binding.overlayText.setVisibility(View.VISIBLE);
			}else {
				binding.overlayText.setVisibility(View.GONE);
			}
			// Routing checks run in order: criteria "CHEF_SEARCH" opens the chef search even if a
			// producer id is set; criteria with no producer id becomes the static search criteria
			// for the menu list; a producer id opens that chef's profile as "promotional" and
			// keeps this screen open; anything else opens the menu list with cleared criteria.
			binding.rootLayout.setOnClickListener((v)->{
				if (vm.getRegionalConfig().getPageConfigurations().get(0).getPageItems().get(index).getCriteria() != null && vm.getRegionalConfig().getPageConfigurations().get(0).getPageItems().get(index).getCriteria().equals("CHEF_SEARCH")){
					BriveNoApplication.criteria ="";
					openHomeActivity("CHEF_SEARCH",0,0);
				}else if (vm.getRegionalConfig().getPageConfigurations().get(0).getPageItems().get(index).getCriteria() != null &&  vm.getRegionalConfig().getPageConfigurations().get(0).getPageItems().get(index).getProducerId() == null) {
					BriveNoApplication.criteria = vm.getRegionalConfig().getPageConfigurations().get(0).getPageItems().get(index).getCriteria();
					openHomeActivity("MENULIST",0,0);
				}else if (vm.getRegionalConfig().getPageConfigurations().get(0).getPageItems().get(index).getProducerId() != null){
					BriveNoApplication.criteria ="";
					Intent intent = new Intent(this, PinChefProfileActivity.class);
					intent.putExtra("type","promotional");
					intent.putExtra("id",vm.getRegionalConfig().getPageConfigurations().get(0).getPageItems().get(index).getProducerId());
					startActivity(intent);
				}else {
					BriveNoApplication.criteria ="";
					openHomeActivity("MENULIST",0,0);
				}
			});

		});
		recyclerView.setAdapter(bindingAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
		recyclerView.setNestedScrollingEnabled(false);
	}
	/**
	 * Binds the for-you tiles from page configuration 1, with the same overlay colour handling as
	 * the search tiles but without toggling the overlay's visibility.
	 */
	private void bindForYouItems(RecyclerView recyclerView,ChefMenuSearchResultVM vm){
		BindingAdapter2<PageItems> bindingAdapter = new BindingAdapter2<>(this, vm.getRegionalConfig().getPageConfigurations().get(1).getPageItems(),R.layout.item_foryou);
		bindingAdapter.setBinder((binder, index)->{
			ItemForyouBinding binding = (ItemForyouBinding)binder;
			binding.setViewModel(new BottomPopupViewModel(this,
					vm.getRegionalConfig().getPageConfigurations().get(1).getPageItems().get(index)));
			if (vm.getRegionalConfig().getPageConfigurations().get(1).getPageItems().get(index).getOverlayFontColor() != null && !vm.getRegionalConfig().getPageConfigurations().get(1).getPageItems().get(index).getOverlayFontColor().equals("")){
				binding.overlayText.setTextColor(
						Color.parseColor(vm.getRegionalConfig().getPageConfigurations().get(1).getPageItems().get(index).getOverlayFontColor())
						);
		}
			GlideProvider.withFragment(this)
					.load(vm.getRegionalConfig().getPageConfigurations().get(1).getPageItems().get(index).getUrl())
					.apply(requestOptions)
					.transition(DrawableTransitionOptions.withCrossFade())
					.into(binding.typeImage);

			// Criteria with no producer id opens the menu list filtered on the matching for-you
			// facet. A producer id opens the chef profile. Unlike the search tiles, these two
			// branches and the fallback leave BriveNoApplication.criteria as it was.
			binding.rootLayout.setOnClickListener((v)->{
				if (vm.getRegionalConfig().getPageConfigurations().get(1).getPageItems().get(index).getCriteria() != null && vm.getRegionalConfig().getPageConfigurations().get(1).getPageItems().get(index).getProducerId() == null){
					BriveNoApplication.criteria = vm.getRegionalConfig().getPageConfigurations().get(1).getPageItems().get(index).getCriteria();
					// The position skips the "All" entry at 0 of forYouFacets and counts only
					// earlier items with a criteria, because buildFacets drops those without one.
					openHomeActivity("MENULIST",0,forYouFacetPosition(vm.getRegionalConfig().getPageConfigurations().get(1).getPageItems(), index));
				}else if (vm.getRegionalConfig().getPageConfigurations().get(1).getPageItems().get(index).getProducerId() != null){
					Intent intent = new Intent(this, PinChefProfileActivity.class);
					intent.putExtra("type","promotional");
					intent.putExtra("id",vm.getRegionalConfig().getPageConfigurations().get(1).getPageItems().get(index).getProducerId());
					startActivity(intent);
				}else{
					openHomeActivity("MENULIST",0,0);
				}
			});
		});
		recyclerView.setAdapter(bindingAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
		recyclerView.setNestedScrollingEnabled(false);
	}
	/**
	 * Maps a tile index to its position in forYouFacets by starting at 1 for "All" and counting
	 * earlier items that have a criteria. For example, with criteria [A, null, B, C] and index 3,
	 * the count is 1 + A + B = 3, and forYouFacets is [All, A, B, C], so position 3 is C.
	 */
	private int forYouFacetPosition(List<PageItems> items, int index) {
		int position = 1;
		for (int i = 0; i < index; i++) {
			if (items.get(i).getCriteria() != null) {
				position++;
			}
		}
		return position;
	}
	/**
	 * Fills the no-service grid from the cached bootstrap's service locations and greeting texts.
	 * Tapping an area reloads menus for its coordinates and stores it as the current search point
	 * and place name.
	 */
	private void bindDeliveryAreas(RecyclerView recyclerView) {
		Bootstrap bootstrap = BriveNoApplication.fromContext(this).getBootstrap();
		assert bootstrap != null;
		ArrayList<ServiceLocations> serviceLocations = bootstrap.getServiceLocations();
		landingPageBinding.welcometext.setText(bootstrap.getGreetingTitle());
		landingPageBinding.welcomegreeting.setText(bootstrap.getGreetingMessage());
		BindingAdapter2<ServiceLocations> bindingAdapter = new BindingAdapter2<>(this, serviceLocations, R.layout.item_delivery_area);
		bindingAdapter.setBinder((binder, index) -> {
			ItemDeliveryAreaBinding itemBinding = (ItemDeliveryAreaBinding) binder;
			itemBinding.setDeliveryArea(new ServiceLocationsHolder(serviceLocations.get(index)));
			GlideProvider.withFragment(this)
					.load(serviceLocations.get(index).getBannerUrl())
					.placeholder(R.drawable.placeholder)
					.transform( new RoundedCorners(20))
					.into(itemBinding.placeImage);
			itemBinding.areaContainer.setOnClickListener((v)->{
				loadRegionalMenu(serviceLocations.get(index).getGeoLocation().getLatitude(), serviceLocations.get(index).getGeoLocation().getLongitude());
				landingPageBinding.placeText.setText(serviceLocations.get(index).getLocation());
				BriveNoApplication.searchLocation = serviceLocations.get(index).getLocation();
				BriveNoApplication.originLat =serviceLocations.get(index).getGeoLocation().getLatitude();
				BriveNoApplication.originLng =serviceLocations.get(index).getGeoLocation().getLongitude();

			});
		});
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setAdapter(bindingAdapter);
		// Two columns; the spacing decoration uses 10 dp converted to pixels and is added at most
		// once per activity.
		recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
		if (!deliveryAreaSpacingAdded) {
			recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DisplayUtils.dpToPx(this, 10), true));
			deliveryAreaSpacingAdded = true;
		}
		recyclerView.setHasFixedSize(true);
	}


	/**
	 * Public with a View parameter, matching the form of an XML onClick handler; the view is
	 * ignored.
	 */
	public void shareMessage(View view) {
		shareApp();
	}

	/**
	 * Signed-in users get a plain-text share chooser carrying the latest referral message.
	 * Signed-out users are sent to sign-in, and this screen stays open.
	 */
	private void shareApp() {
		if (UserSingleton.getInstance().getUser() != null){
			Intent sendIntent = new Intent(new Intent(Intent.ACTION_SEND));
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "BriveNo");
			sendIntent.putExtra(Intent.EXTRA_TEXT, referralMessage);
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(sendIntent, "Share using?"));
		}else {
			startActivity(new Intent(this, SocialSignInActivity.class));
		}
	}

	/**
	 * Dismisses any dialog already showing before opening a new one, so repeated loads do not
	 * stack dialogs. Nothing is shown once the activity is finishing.
	 */
	private void showProgress() {
		if(!isFinishing()){
			hideProgress();
			progressDialog = ProgressDialog.show(this, "",
					getResources().getString(R.string.please_wait_a_moment), true);
		}
	}

	private void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * The banner tap clears the static criteria first and then acts on the configured link. A null
	 * or empty link opens the menu list. "SHARE" runs shareApp. "SEARCH", "FILTER" and "LOYALTY"
	 * do nothing. Any other value is opened as a URI with ACTION_VIEW.
	 */
	private void bindPromoBanner(ChefMenuSearchResultVM vm) {
		if (vm.getRegionalConfig().getPageConfigurations().get(4)!=null){

			PageConfigurations pageConfigurations = vm.getRegionalConfig().getPageConfigurations().get(4);
			Glide.with(this).load(pageConfigurations.getImageUrl()).into(landingPageBinding.bottamImage);
			landingPageBinding.bottamlabel.setText(pageConfigurations.getTitle());
			landingPageBinding.bottamImage.setOnClickListener((v)->{
				BriveNoApplication.criteria ="";
				if (pageConfigurations.getLink() == null){
					openHomeActivity("MENULIST",0,0);
				}else if (pageConfigurations.getLink().equals("")){
					openHomeActivity("MENULIST",0,0);
				}else if (pageConfigurations.getLink().equals("SHARE")){
					shareApp();
				}else if (pageConfigurations.getLink().equals("SEARCH") || pageConfigurations.getLink().equals("FILTER") || pageConfigurations.getLink().equals("LOYALTY")){
					// These links are not handled here
				}else {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pageConfigurations.getLink())));
				}
			});
		}
	}

	/**
	 * Both lists are cleared first so that repeated successful loads do not pile up entries.
	 * For-you items without a criteria are skipped, which is what forYouFacetPosition accounts
	 * for. Every menu-type item is added, even one with a null criteria.
	 */
	private void buildFacets(ChefMenuSearchResultVM vm) {
		menuTypeFacets.clear();
		forYouFacets.clear();
		Facets all = new Facets();
		all.setCode("All");
		all.setDisplay(getResources().getString(R.string.all));
		forYouFacets.add(all);

		Facets menu = new Facets();
		menu.setCode("Menu");
		menu.setDisplay("Menu");
		menuTypeFacets.add(menu);
		for (PageItems pageItems:vm.getRegionalConfig().getPageConfigurations().get(1).getPageItems()){
			if (pageItems.getCriteria() != null) {
				Facets forYou = new Facets();
				forYou.setCode(pageItems.getCriteria());
				forYou.setDisplay(pageItems.getLabel());
				forYouFacets.add(forYou);
			}
		}
		for (PageItems pageItems:vm.getRegionalConfig().getPageConfigurations().get(3).getPageItems()){
			Facets menuType = new Facets();
			menuType.setCode(pageItems.getCriteria());
			menuType.setDisplay(pageItems.getLabel());
			menuTypeFacets.add(menuType);
		}
	}

	/**
	 * Applies the raw map style and places a pointer marker at each service location from the
	 * cached bootstrap, when both exist, along with the map greeting texts.
	 */
	@Override
	public void onMapReady(GoogleMap googleMap) {
		googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.mapstyle));

		Bootstrap bootstrap = BriveNoApplication.fromContext(this).getBootstrap();
		if (bootstrap != null){
			ArrayList<ServiceLocations> serviceLocations = bootstrap.getServiceLocations();
			if (serviceLocations != null) {
				landingPageBinding.mapwelcometext.setText(bootstrap.getGreetingTitle());
				landingPageBinding.mapwelcomegreeting.setText(bootstrap.getGreetingMessage());
				for (ServiceLocations s : serviceLocations) {
					googleMap.addMarker(new MarkerOptions().icon(
							BitmapDescriptorFactory
									.fromResource(R.drawable.map_pointer))
							.position((new LatLng(
									s.getGeoLocation().getLatitude(),
									s.getGeoLocation().getLongitude()))));
				}
			}
		}
		// After the 5-degree inset and LatLng's wrapping of longitudes into the range from -180 to
		// 180, the camera target is limited to latitudes -80 to 80 and longitudes -175 to 175.
		LatLngBounds worldBounds = new LatLngBounds(new LatLng(-85, 180), new LatLng(85, -180));

		double factor= 5;
		LatLng ne = new LatLng(worldBounds.northeast.latitude - factor, worldBounds.northeast.longitude - factor);
		LatLng sw = new LatLng(worldBounds.southwest.latitude + factor, worldBounds.southwest.longitude + factor);

		googleMap.setLatLngBoundsForCameraTarget(new LatLngBounds(sw, ne));
		googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30, 31), (float) 1.0));
		// A tap anywhere on the map opens the map link from the regional config that
		// loadRegionalMenu saved into the cached bootstrap.
		googleMap.setOnMapClickListener((latLng)->{
			Bootstrap bootstrap1 = BriveNoApplication.fromContext(this).getBootstrap();
			String mapLink = bootstrap1.getRegionalConfig().getMapLink();
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(mapLink));
			startActivity(intent);
		});
	}
	/**
	 * Disconnects any earlier client before replacing it, so only the newest client delivers
	 * callbacks to this activity.
	 */
	private synchronized void buildGoogleApiClient() {
			if (googleApiClient != null) {
				googleApiClient.disconnect();
			}
			googleApiClient = new GoogleApiClient.Builder(this)
					.addConnectionCallbacks(this)
					.addOnConnectionFailedListener(this)
					.addApi(LocationServices.API).build();
	}

	/**
	 * A granted coarse location callback, which follows the fine one, reads the last known
	 * location. Every granted callback then sets the state to 1.
	 */
	@Override
	public void onConnected(Bundle bundle) {
		if(!isFinishing()) {
			// requestEach emits one result per permission, in the order given, so the fine result
			// arrives before the coarse one.
			new com.tbruyelle.rxpermissions.RxPermissions(this)
					.requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
					.subscribe(permission -> {
				if (permission.granted) {
					if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission.name)) {
						locationPermissionState = 0;
						// Either permission is enough to read the last known location from the
						// connected client.
						if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
								|| android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
							lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
						}
						if (lastLocation != null) {
							try {
								// Without a Geocoder on the device, the toast is shown and the
								// origin and menus are left unchanged.
								if (!Geocoder.isPresent()) {
									Toast.makeText(this, R.string.no_geocoder_available, Toast.LENGTH_SHORT).show();
									return;
								}
								BriveNoApplication.originLat = lastLocation.getLatitude();
								BriveNoApplication.originLng = lastLocation.getLongitude();
								fetchAddressFromLocation();
							} catch (Exception e) {
								Toast.makeText(this, R.string.no_geocoder_available, Toast.LENGTH_SHORT).show();
							}

						}
					}
					locationPermissionState = 1;
				}
			}, throwable -> {
				// Location permission error
			});
		}
	}
	@Override
	public void onConnectionSuspended(int i) {

		// Reconnects the same client; onConnected will then request permissions again.
		googleApiClient.connect();
	}
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {

	}
	/**
	 * Creates an intent, adds location data to it as an extra, and starts the intent service for
	 * fetching an address.
	 */
	private void fetchAddressFromLocation() {
		// Create an intent for passing to the intent service responsible for fetching the address.
		Intent intent = new Intent(this, FetchAddressIntentService.class);

		// Pass the result receiver as an extra to the service.
		intent.putExtra("com.briveno.android.RECEIVER",locationResultReceiver);

		// Pass the location data as an extra to the service.
		intent.putExtra("com.briveno.android.LOCATION_DATA_EXTRA",
				lastLocation);

		// Start the service.
		startService(intent);
	}


	/**
	 * ResultReceiver is Parcelable; the annotation silences lint's check for a CREATOR field in
	 * this subclass.
	 */
	@SuppressLint("ParcelCreator")
	private class LocationResultReceiver extends ResultReceiver {
		LocationResultReceiver(Handler handler) {
			super(handler);
		}

		/**
		 * resultCode is not checked. Bundle.getDouble gives 0.0 for a missing "lat" or "lon". The
		 * address string is split on commas, parts equal to "null" are dropped, and the rest are
		 * rejoined with the trailing comma removed. For example, "12 Main St,null,Springfield"
		 * becomes "12 Main St,Springfield", and any spaces after commas are kept.
		 */
		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {

			// Display the address string sent from the intent service.
			BriveNoApplication.originLat = resultData.getDouble("lat");
			BriveNoApplication.originLng = resultData.getDouble("lon");
			String mAddressOutput = resultData
					.getString("com.briveno.android.RESULT_DATA_KEY");
			String[] stringArray= mAddressOutput.split(",");
			StringBuilder nm = new StringBuilder();
			if(stringArray.length>0){
				for(String str1:stringArray){
					if(!str1.equals("null")){
						nm.append(str1).append(",");
					}
				}
			}
			BriveNoApplication.searchLocation = nm.substring(0,nm.length()-1);
			landingPageBinding.placeText.setText(BriveNoApplication.searchLocation);
			// Loads menus from the bundle's coordinates, the same values just stored as the
			// origin.
			loadRegionalMenu(resultData.getDouble("lat"), resultData.getDouble("lon"));
		}
	}

	/**
	 * Cancels pending requests, closes the progress dialog and disconnects the location client
	 * before the base class tears the activity down.
	 */
	@Override
	protected void onDestroy() {
		if (!compositeSubscription.isUnsubscribed()) {
			compositeSubscription.unsubscribe();
		}
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (googleApiClient != null) {
			googleApiClient.disconnect();
		}
		super.onDestroy();
	}
	/**
	 * Applies the device locale to the base context first and then wraps it for Calligraphy fonts,
	 * so resources and fonts use both before the layout is inflated.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
	}
}
