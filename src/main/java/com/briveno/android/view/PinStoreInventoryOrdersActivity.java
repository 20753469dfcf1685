/*
 * Lists the user's inventory orders page by page, fetching them through InventoryOrderApi with Rx
 * and appending each page to an InventoryOrderAdapter. loadFirstPage runs on create. After that,
 * an EndlessScrollListener advances currentPage and calls loadNextPage whenever isLastPage and
 * isLoadingMore allow it. A page of exactly 20 orders shows the load-more footer, while a shorter
 * page marks the last page. Each load unsubscribes the previous subscription, which onDestroy also
 * drops, and network errors show a dialog that offers to close the task or retry.
 */
package com.briveno.android.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.briveno.android.R;
import com.briveno.android.adapters.InventoryOrderAdapter;
import com.briveno.android.api.InventoryOrderApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.PinstoreOrdersBinding;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.EndlessScrollListener;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.Refreshable;
import com.briveno.android.util.SubscriptionUtils;
import com.briveno.android.viewmodel.InventoryOrdersPresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PinStoreInventoryOrdersActivity extends AppCompatActivity implements Refreshable {

    public static Intent newIntent(Context context) {
        return new Intent(context, PinStoreInventoryOrdersActivity.class);
    }

    private PinstoreOrdersBinding binding;
    private InventoryOrdersPresenter presenter;
    private InventoryOrderAdapter adapter;
    /**
     * Set when the scroll listener asks for more and cleared only when a next page arrives, which
     * stops repeated requests while one is loading.
     */
    private boolean isLoadingMore = false;
    /**
     * Set as soon as any page returns fewer than 20 orders, after which the listener stops asking
     * for more.
     */
    private boolean isLastPage = false;
    private int pageSize = 5;
    /**
     * The page index sent to getMyInventoryOrders. It starts at 0 and is incremented before each
     * next-page load.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pinstore_orders);
        presenter = new InventoryOrdersPresenter(this);
        binding.setPresenter(presenter);

        setupList(binding.recyclerView);
        // Runs after setupList so the adapter exists before any result arrives.
        loadFirstPage();
    }

    private void setupList(RecyclerView recyclerView) {
        adapter = new InventoryOrderAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
            @Override
            protected void onLoadMore() {
                // The flag and page number change before the request, so the listener sees a load
                // in progress and the request uses the new page.
                isLoadingMore = true;
                currentPage++;
                loadNextPage();
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoadingMore;
            }
        });
    }

    /**
     * Holds the in-flight request so that a later load or onDestroy can cancel it.
     */
    public Subscription subscription;

    @Override
    protected void onDestroy() {
        SubscriptionUtils.unsubscribe(subscription);
        super.onDestroy();
    }

    private void loadFirstPage() {
        // Cancels any earlier request so results from two loads cannot both be appended.
        SubscriptionUtils.unsubscribe(subscription);
        BriveNoApplication application = BriveNoApplication.fromContext(this);
        subscription = ApiClient.createRxService(this, InventoryOrderApi.class)
                .getMyInventoryOrders(currentPage, 20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(result -> {
                    adapter.addOrders(result);
                    // For example, a full page of 20 shows the footer so the listener can fetch
                    // page 1, while 7 orders set isLastPage.
                    if (result.size() == 20) {
                        adapter.showLoadMoreFooter();
                    } else {
                        isLastPage = true;
                    }
                }, error -> {
                    // The dialog is skipped while the activity is finishing. Retry repeats
                    // loadFirstPage with the current page.
                    if (!isFinishing()) {
                        DialogUtils.showNetworkError(this, () -> finishAffinity(), () -> loadFirstPage()).show();
                    }
                });
    }

    private void loadNextPage() {
        SubscriptionUtils.unsubscribe(subscription);
        BriveNoApplication application = BriveNoApplication.fromContext(this);
        subscription = ApiClient.createRxService(this, InventoryOrderApi.class)
                .getMyInventoryOrders(currentPage, 20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(result -> {
                    // The footer is removed first and shown again only if another full page may
                    // follow.
                    adapter.hideLoadMoreFooter();
                    // This is reset only on success, so after an error the listener keeps waiting
                    // until a retry succeeds.
                    isLoadingMore = false;
                    adapter.addOrders(result);
                    if (result.size() == 20) {
                        adapter.showLoadMoreFooter();
                    } else {
                        isLastPage = true;
                    }
                }, error -> {
                    // Retry goes through loadNextPage, which requests currentPage as already
                    // advanced, so the failed page is fetched again.
                    DialogUtils.showNetworkError(this, () -> finishAffinity(), () -> loadNextPage()).show();
                });
    }

    @Override
    public void refresh() {
        // Refreshable's refresh reloads through loadNextPage, so it requests currentPage as it
        // stands.
        loadNextPage();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }
}
