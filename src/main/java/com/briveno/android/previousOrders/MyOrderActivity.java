/*
 * Lists the user's buying orders in two lists, active and completed, and lets an order be
 * reordered from the same chef. Each resume loads the active orders and, on success, the completed
 * orders. Only when both have arrived are the two adapters refilled and the sections or the empty
 * view shown. Every request is stored in the one subscription field, which is unsubscribed before
 * a new load and in onDestroy. IOException failures show a network error dialog with a retry;
 * other errors only hide the progress. Reordering searches the chef's menus for the old basket,
 * then opens the chef profile or asks the user to accept dropped items, depending on how many
 * items are still available.
 */
package com.briveno.android.previousOrders;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.briveno.android.R;
import com.briveno.android.api.BootstrapApi;
import com.briveno.android.api.PaymentApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.PreviousBuyOrdersBinding;
import com.briveno.android.model.ChefMenuSearchResultVM;
import com.briveno.android.model.ChefMenus;
import com.briveno.android.model.Item;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.model.SearchCriteria;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.SubscriptionUtils;
import com.briveno.android.view.LandingPageActivity;
import com.briveno.android.view.PinChefProfileActivity;
import com.briveno.android.viewmodel.HelpCallBackDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MyOrderActivity extends AppCompatActivity {
    public PreviousBuyOrdersBinding binding;
    public HelpCallBackDialog helpHandler;
    private Subscription subscription;
    private PreviousOrdersAdapter completedOrdersAdapter;
    private PreviousOrdersAdapter activeOrdersAdapter;
    /**
     * Read from the "activity" boolean extra; when true, going back opens LandingPageActivity
     * before this activity finishes.
     */
    private boolean openedFromLanding;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(MyOrderActivity.this, R.layout.activity_previous_buy_orders);
        helpHandler = new HelpCallBackDialog(this);
        // The adapters are created once here and refilled on each load, so the lists keep their
        // views across resumes.
        setupLists(binding.pendingList, binding.completedList);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            openedFromLanding = bundle.getBoolean("activity");
        }
        binding.backButton.setOnClickListener(view -> onBackPressed());
        binding.helpButton.setOnClickListener(view -> {
            helpHandler.onclickHelp(view);
        });
    }

    private void setupLists(RecyclerView pendingList, RecyclerView completedList) {
        activeOrdersAdapter = new PreviousOrdersAdapter(this);
        pendingList.setNestedScrollingEnabled(false);
        pendingList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        pendingList.setItemAnimator(new DefaultItemAnimator());
        pendingList.setAdapter(activeOrdersAdapter);

        completedOrdersAdapter = new PreviousOrdersAdapter(this);
        completedList.setNestedScrollingEnabled(false);
        completedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        completedList.setItemAnimator(new DefaultItemAnimator());
        completedList.setAdapter(completedOrdersAdapter);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the device locale to the base context first, then wraps the result with
        // Calligraphy for font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes both lists when the user returns from another
        // screen, such as a reorder.
        loadActiveOrders();
    }

    @Override
    public void onBackPressed() {
        if (openedFromLanding) {
            startActivity(new Intent(MyOrderActivity.this, LandingPageActivity.class));
        }
        if (!subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops any request still running so its callbacks do not update this activity after it is
        // destroyed.
        SubscriptionUtils.unsubscribe(this.subscription);
        super.onDestroy();
    }

    /**
     * First step of a two-request load; the progress dialog shown here stays up until the
     * completed-orders request in onActiveOrdersLoaded ends.
     */
    public void loadActiveOrders() {
        showProgress();

        // completed=false selects the active orders, and the completed list uses the same path
        // with completed=true.
        String url = BriveNoApplication.apiBaseUrl + "/briveno/api/v1/orders/BUYING/all?completed=false";
        SubscriptionUtils.unsubscribe(this.subscription);
        BriveNoApplication application = BriveNoApplication.fromContext(this);
        this.subscription = ApiClient.createRxService(this, PaymentApi.class)
                .getOrderDetailsByUrl(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(this::onActiveOrdersLoaded, this::onActiveOrdersError);
    }

    /**
     * Network errors show a dialog that gets finishAffinity and a full reload through
     * loadActiveOrders; any other error only hides the progress.
     */
    final void onActiveOrdersError(Throwable e) {
        hideProgress();
        if (e instanceof IOException) {
            DialogUtils.showNetworkError(this, this::finishAffinity, this::loadActiveOrders).show();
        }
    }

    // Loads the completed orders, then shows both lists
    public void onActiveOrdersLoaded(ArrayList<OrderDetailVM> activeorders) {

        String url = BriveNoApplication.apiBaseUrl + "/briveno/api/v1/orders/BUYING/all?completed=true";
        // The active-orders call has already delivered its result, so its subscription is swapped
        // for the completed-orders request.
        SubscriptionUtils.unsubscribe(this.subscription);
        BriveNoApplication application = BriveNoApplication.fromContext(this);

        this.subscription = ApiClient.createRxService(this, PaymentApi.class)
                .getOrderDetailsByUrl(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(comletedorders -> {
                    // Each section shows only when it has orders, and the empty view appears only
                    // when both are empty: 0 active and 0 completed show emptyView, while 0 active
                    // and 2 completed show just the completed section.
                    if (activeorders.size() > 0) {
                        binding.pendingView.setVisibility(View.VISIBLE);
                    } else {
                        binding.pendingView.setVisibility(View.GONE);
                    }
                    // Clearing before adding keeps repeated resumes from duplicating rows.
                    activeOrdersAdapter.clear();
                    activeOrdersAdapter.addOrders(activeorders);
                    completedOrdersAdapter.clear();
                    completedOrdersAdapter.addOrders(comletedorders);
                    binding.emptyView.setVisibility(View.GONE);
                    binding.holeView.setVisibility(View.VISIBLE);
                    if (comletedorders.size() > 0) {
                        binding.completedView.setVisibility(View.VISIBLE);
                    } else {
                        binding.completedView.setVisibility(View.GONE);
                        if (binding.pendingView.getVisibility() == View.GONE) {
                            binding.emptyView.setVisibility(View.VISIBLE);
                            binding.holeView.setVisibility(View.GONE);
                        }
                    }
                    hideProgress();

                }, error -> {
                    hideProgress();
                    if (error instanceof IOException) {
                        // The retry reuses the active orders already fetched and repeats only the
                        // completed-orders request.
                        DialogUtils.showNetworkError(this, this::finishAffinity, () -> onActiveOrdersLoaded(activeorders)).show();
                    }
                });
    }

    public void showProgress() {
        progressDialog = ProgressDialog.show(this, "",
                getResources().getString(R.string.please_wait_a_moment), true);
    }

    public void hideProgress() {
        // Skips dismissing once the activity is finishing, as well as when no dialog is showing.
        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Asks the menu search whether the chef can still serve these items at the collection time,
     * then chooses a path from how many of them are available.
     */
    public void startReorder(String chefId, String collectionTime, List<Item> items, String type) {
        showProgress();
        BriveNoApplication application = BriveNoApplication.fromContext(this);
        subscription = ApiClient.createRxService(this, BootstrapApi.class)
                .searchMenus(buildSearchCriteria(collectionTime, chefId, items))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe((ChefMenuSearchResultVM menuVM) -> {
                    // The chef counts as available only if a first chef menu exists and has course
                    // menus; otherwise a toast says the chef is not available.
                    if (menuVM.getChefMenus() != null && menuVM.getChefMenus().size() > 0 && menuVM.getChefMenus().get(0).getCourseMenus().size() > 0) {
                        // When every item is still available (the counts are equal), the chef
                        // profile opens in reorder mode with all items and the delivery type.
                        if (menuVM.getChefMenus().get(0).getAvailableBasketItems() != null && menuVM.getChefMenus().get(0).getAvailableBasketItems().size() == (items.size())) {
                            Intent profile = new Intent(this, PinChefProfileActivity.class);
                            profile.putExtra("type", "reorder");
                            profile.putExtra("id", chefId);
                            profile.putExtra("dtype", type);
                            profile.putExtra("items", new ArrayList<>(items));
                            startActivity(profile);
                        } else if (menuVM.getChefMenus().get(0).getAvailableBasketItems() == null || menuVM.getChefMenus().get(0).getAvailableBasketItems().size() == 0) {
                            Intent profile = new Intent(this, PinChefProfileActivity.class);
                            profile.putExtra("type", "promotional");
                            profile.putExtra("id", chefId);
                            startActivity(profile);
                        } else {
                            // Otherwise only some items remain, e.g. 4 ordered with 3 available,
                            // and the user is asked to confirm dropping the rest.
                            confirmRemovedItems(menuVM, items, chefId, type);
                        }
                    } else {
                        Toast.makeText(this, "Sorry the Chef not available", Toast.LENGTH_LONG).show();
                    }
                    hideProgress();
                }, error -> {
                    hideProgress();
                    if (error instanceof IOException) {
                        DialogUtils.showNetworkError(this, this::finishAffinity, () -> startReorder(chefId, collectionTime, items, type)).show();
                    }
                });
    }

    /**
     * Builds a search for one producer around the origin coordinates stored on BriveNoApplication,
     * at the requested time and in the device time zone, with the basket given as the items' menu
     * ids.
     */
    private SearchCriteria buildSearchCriteria(String collectionTime, String chefId, List<Item> items) {
        SearchCriteria criteria = new SearchCriteria();
        criteria.setLat(BriveNoApplication.originLat);
        criteria.setLon(BriveNoApplication.originLng);
        criteria.setCategorize(true);
        criteria.setProducerId(chefId);
        criteria.setWhenYouWantIt(collectionTime);
        criteria.setSearchCard(true);
        criteria.setFutureHolidayEnabled(true);
        criteria.setPostalMenus(true);
        // Concatenating a Joda DateTimeZone with "" gives its zone id, e.g. "Europe/London".
        criteria.setTimeZone(DateTimeZone.forTimeZone(TimeZone.getDefault()) + "");
        ArrayList<String> values = new ArrayList();
        for (Item item : items) {
            values.add(item.getMenuInfo().getId());
        }
        criteria.setBasketItems(values);
        return criteria;
    }

    void confirmRemovedItems(ChefMenuSearchResultVM menuVM, List<Item> items, String chefId, String type) {
        ArrayList<Item> removeditems = new ArrayList<>();
        // The removed count is ordered minus available, e.g. 4 ordered and 3 available give 1 and
        // the singular string; 2 or more use the plural.
        int removeditemCount = items.size() - menuVM.getChefMenus().get(0).getAvailableBasketItems().size();
        String message;
        if (removeditemCount > 1) {
            message = getResources().getString(R.string.the_below) + (removeditemCount) + getResources().getString(R.string.items_will_be_removed) + "\n";
        } else
            message = getResources().getString(R.string.the_below) + (removeditemCount) + getResources().getString(R.string.item_will_be_removed) + "\n";
        StringBuilder builder = new StringBuilder();
        Boolean removeItem = true;
        // Items whose menu id matches an available id go into removeditems, which is what Yes
        // passes on; items with no match are named in the message.
        for (Item item : items) {
            for (String availableBaskei : menuVM.getChefMenus().get(0).getAvailableBasketItems()) {
                if (item.getMenuInfo().getId().equals(availableBaskei)) {
                    removeItem = false;
                    removeditems.add(item);
                }
            }
            // The flag is true only when no available id matched, and it is reset for the next
            // item.
            if (removeItem) {
                builder.append(item.getMenuInfo().getName()).append(", ");
            }
            removeItem = true;
        }
        // Drops the trailing ", " after the last name, so "Soup, Bread, " becomes "Soup, Bread";
        // the length check leaves an empty builder untouched.
        if (builder.length() >= 2) {
            builder.setLength(builder.length() - 2);
        }

        // The message ends with the dropped names in brackets, e.g. "[ Soup ]"; Yes opens the
        // reorder with only the remaining items, and No just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.please_confirm))
                .setMessage(message + "[ " + builder + " ]")
                .setPositiveButton(getResources().getString(R.string.single_yes), (DialogInterface dialog, int which) -> {
                    Intent profile = new Intent(this, PinChefProfileActivity.class);
                    profile.putExtra("type", "reorder");
                    profile.putExtra("id", chefId);
                    profile.putExtra("dtype", type);
                    profile.putExtra("items", removeditems);
                    startActivity(profile);
                })
                .setNegativeButton(getResources().getString(R.string.no), (DialogInterface dialog, int which) -> {
                })
                .show();
    }
}
