/*
 * Shows one tab of a seller's orders, completed or not depending on the "type" argument, and loads
 * it from the orders API in pages of 20. The first page replaces the adapter's contents. Later
 * pages are requested by an endless scroll listener, which reads the loading and last-page flags
 * kept here. A full page of 20 means more may follow, so a loading footer is appended, and a
 * shorter page marks the end. The list reloads from page 0 on each resume and after each action
 * the adapter completes.
 */
package com.briveno.android.previousOrders;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.briveno.android.R;
import com.briveno.android.api.PaymentApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.EndlessScrollListener;
import com.briveno.android.util.Refreshable;
import com.briveno.android.util.SubscriptionUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SellingOrdersFragment extends Fragment implements Refreshable {

    private OrdersAdapter adapter;
    private RecyclerView orderList;
    private LinearLayout emptyView;
    private ProgressDialog progressDialog;
    /**
     * Read from the "type" argument and sent as the completed query parameter.
     */
    private Boolean completedOnly;

    private int visibleThreshold = 5;
    /**
     * Zero-based page index; onLoadMore advances it before loadNextPage, and a failed load steps
     * it back.
     */
    private int currentPage = 0;
    private Subscription subscription;
    /**
     * Read by the scroll listener through isLoading, which stops it asking for another page while
     * one is in flight.
     */
    private boolean loadingPage = false;
    private boolean lastPageReached = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_selling, container, false);
        // Requires arguments to be set; otherwise getArguments() returns null and this call
        // throws.
        completedOnly = getArguments().getBoolean("type");
        orderList = (RecyclerView) rootView.findViewById(R.id.myorderlist);
        emptyView = (LinearLayout) rootView.findViewById(R.id.emptyview);
        setupList(orderList);
        return rootView;
    }

    @Override
    public void refresh() {
        // Starts over at page 0 so the rows are replaced rather than appended.
        loadFirstPage();
    }

    private void setupList(RecyclerView view) {
        adapter = new OrdersAdapter(getContext(), this);
        view.setNestedScrollingEnabled(false);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        view.setLayoutManager(linearLayoutManager);
        view.setItemAnimator(new DefaultItemAnimator());
        view.setAdapter(adapter);
        view.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
            @Override
            protected void onLoadMore() {
                // The flag is set and the page advanced before the request, so after page 0 this
                // asks for page 1.
                loadingPage = true;
                currentPage++;
                loadNextPage();
            }

            @Override
            public boolean isLastPage() {
                return lastPageReached;
            }

            @Override
            public boolean isLoading() {
                return loadingPage;
            }
        });
    }

    public void loadFirstPage() {
        // Resets paging so the scroll listener can load again after an earlier run reached the
        // last page.
        currentPage = 0;
        lastPageReached = false;
        loadingPage = false;
        showProgress();
        String url = BriveNoApplication.apiBaseUrl + "/briveno/api/v1/orders/SELLING/all?completed="
                + completedOnly + "&page=" + currentPage + "&size=20";
        SubscriptionUtils.unsubscribe(subscription);
        BriveNoApplication briveNoApplication = BriveNoApplication.fromContext(getActivity());
        if (briveNoApplication != null) {
            subscription = ApiClient.createRxService(getActivity(), PaymentApi.class)
                    .getOrderDetailsByUrl(url)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(briveNoApplication.getScheduler())
                    .subscribe(orders -> {
                        // clear also resets the adapter's footer flag before the new page is
                        // added.
                        adapter.clear();
                        adapter.addOrders(orders);
                        if (orders.size() > 0) {
                            orderList.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        } else {
                            orderList.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        // For example, 20 orders add the footer while 7 set lastPageReached. If
                        // the total is exactly 20, the next request returns an empty page, which
                        // removes the footer and ends paging.
                        if (orders.size() == 20) {
                            adapter.addLoadingFooter();
                        } else {
                            lastPageReached = true;
                        }
                        hideProgress();
                    }, throwable -> {
                        hideProgress();
                    });
        }
    }

    public void loadNextPage() {
        showProgress();
        String url = (BriveNoApplication.apiBaseUrl + "/briveno/api/v1/orders/SELLING/all?completed="
                + completedOnly + "&page=" + currentPage + "&size=20");
        SubscriptionUtils.unsubscribe(subscription);
        BriveNoApplication briveNoApplication = BriveNoApplication.fromContext(getActivity());
        subscription = ApiClient.createRxService(getActivity(), PaymentApi.class)
                .getOrderDetailsByUrl(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(briveNoApplication.getScheduler())
                .subscribe(orders -> {
                    // The placeholder footer is removed first so the new orders follow the last
                    // real order.
                    adapter.removeLoadingFooter();
                    loadingPage = false;
                    adapter.addOrders(orders);
                    if (orders.size() == 20) {
                        adapter.addLoadingFooter();
                    } else {
                        lastPageReached = true;
                    }
                    hideProgress();
                }, throwable -> {
                    loadingPage = false;
                    // Stepping back makes the next scroll retry the same page: a failed page 3
                    // leaves currentPage at 2, so onLoadMore asks for 3 again.
                    currentPage--;
                    hideProgress();
                });
    }

    public void showProgress() {
        try {
            // Any earlier dialog is dismissed first. An exception while showing, such as one from
            // having no attached activity, is swallowed, and then no dialog appears.
            hideProgress();
            progressDialog = ProgressDialog.show(getActivity(), "", getActivity().getResources().getString(R.string.please_wait_a_moment), true);
        } catch (Exception e) {
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public void refreshOrders() {
        loadFirstPage();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reloads page 0 each time the fragment resumes, including the first time it is shown.
        loadFirstPage();
    }

    @Override
    public void onPause() {
        // Cancelling here means a response that arrives after the pause is not delivered to this
        // fragment.
        SubscriptionUtils.unsubscribe(subscription);
        hideProgress();
        super.onPause();
    }
}
