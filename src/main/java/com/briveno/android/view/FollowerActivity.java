/*
 * Lists a producer's followers in an eight-column grid and loads further pages of 80 as the list
 * scrolls. The producer comes from the "tinyUser" extra; onCreate binds a FollowerViewModel for
 * it, starts the first page and loads the avatar. The page loads share currentPage, loadingMore
 * and endReached with the scroll listener, and every request joins one CompositeSubscription that
 * onDestroy cancels. An unauthorized error hands over to sign-in; any other error shows a dialog
 * that can close the whole task or retry the same page.
 */
package com.briveno.android.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.briveno.android.R;
import com.briveno.android.api.FollowerService;
import com.briveno.android.adapters.FollowersAdapter;
import com.briveno.android.databinding.ActivityFollowerListBinding;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.Followers;
import com.briveno.android.model.TinyProducer;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.EndlessScrollListener;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.Refreshable;
import com.briveno.android.viewmodel.FollowerViewModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FollowerActivity extends AppCompatActivity implements Refreshable {

    public ActivityFollowerListBinding binding;
    private FollowerViewModel presenter;
    private CompositeSubscription subscriptions;
    private TinyProducer tinyProducer;
    private FollowersAdapter adapter;
    private boolean loadingMore = false;
    private boolean endReached = false;
    /**
     * Limit for the first load only: loadFollowers sets endReached once currentPage is above 5.
     */
    private int maxPage = 5;
    /**
     * Page index sent to the service; it starts at 0 and rises by one for each scroll-triggered
     * load.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        subscriptions = new CompositeSubscription();
        adapter = new FollowersAdapter(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_follower_list);

        if (bundle != null) {
            // Every line after this block dereferences tinyProducer, so the screen has to be
            // started with the "tinyUser" extra.
            tinyProducer = (TinyProducer) bundle.getSerializable("tinyUser");
            // The header first shows the producer's total follower count; showFollowers later
            // replaces it with the size of the reloaded list.
            binding.followercount.setText(tinyProducer.getFollowersCount() + "");
            presenter = new FollowerViewModel(this, tinyProducer, subscriptions);

        }
        binding.setFollower(presenter);
        setupRecyclerView(binding.followerlist);
        loadFollowers(tinyProducer.getProducerId());

        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        Glide.with(this)
                .load(tinyProducer.getAvatarUrl()).apply(new RequestOptions().centerInside())
                .into(binding.chefImg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent baseIntent) {
        if (requestCode == presenter.followerRequestCode) {
            presenter.loadFollowers(tinyProducer.getProducerId());
        }
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        // Eight followers per row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 8);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {

            @Override
            protected void onLoadMore() {
                // loadingMore is set before the request, and loadMoreFollowers clears it when the
                // page arrives.
                loadingMore = true;
                currentPage = currentPage + 1;
                loadMoreFollowers(tinyProducer.getProducerId());
            }

            @Override
            public boolean isLoading() {
                return endReached;
            }

            @Override
            public boolean isLastPage() {
                return loadingMore;
            }
        });
    }

    /**
     * The label names the action the button will take, so a current follower sees unfollow.
     */
    public void updateFollowButton(boolean isFollower) {
        if (isFollower) {
            binding.txtfollow.setText(getResources().getString(R.string.unfollow));
            binding.btnfollow.setImageResource(R.drawable.ic_follow_new);
        } else {
            binding.txtfollow.setText(getResources().getString(R.string.follow));
            binding.btnfollow.setImageResource(R.drawable.ic_unfollow);
        }
    }

    /**
     * Replaces the grid's rows and the count with a reloaded list.
     */
    public void showFollowers(List<Followers> followers) {
        adapter = new FollowersAdapter(this);
        adapter.addFollowers(followers);
        binding.followerlist.setAdapter(adapter);
        // This is the number of followers in the list just loaded, not the producer's total set in
        // onCreate.
        binding.followercount.setText(followers.size() + "");
    }

    @Override
    public void refresh() {
        // Requests the current page again and appends it to the adapter; no earlier rows are
        // cleared.
        loadMoreFollowers(tinyProducer.getProducerId());
    }

    public void loadFollowers(String producerId) {

        BriveNoApplication fromContext = BriveNoApplication.fromContext(this);
        FollowerService followerService = ApiClient.createRxService(this, FollowerService.class);

        // Asks for page currentPage with 80 followers per page, so page 0 holds the first 80.
        subscriptions.add(followerService.getFollowers(producerId, currentPage, 80)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(fromContext.getScheduler())
                .subscribe(response -> {
                    adapter.addFollowers(response);
                    if (response.size() == 80) {
                        adapter.showLoadMore();
                    }
                    // Because currentPage starts at 0 and maxPage is 5, the first load always
                    // shows the load-more row here.
                    if (currentPage <= maxPage) {
                        adapter.showLoadMore();
                    } else {
                        endReached = true;
                    }

                }, e -> {
                    // Sign-in replaces the error dialog when the failure is an authorization
                    // error.
                    if (FollowerViewModel.isUnauthorized(e)) {
                        presenter.startSignIn();
                    } else {
                        DialogUtils.showNetworkError(this, () -> finishAffinity(), () -> loadFollowers(producerId)).show();
                    }
                }));
    }

    public void loadMoreFollowers(String producerId) {

        BriveNoApplication fromContext = BriveNoApplication.fromContext(this);
        FollowerService followerService = ApiClient.createRxService(this, FollowerService.class);

        subscriptions.add(followerService.getFollowers(producerId, currentPage, 80)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(fromContext.getScheduler())
                .subscribe(response -> {
                    // The load-more row is removed before the page is appended and shown again
                    // only for a full page of 80; a shorter page, such as 35 followers, sets
                    // endReached instead.
                    adapter.hideLoadMore();
                    loadingMore = false;
                    adapter.addFollowers(response);

                    if (response.size() == 80) {
                        adapter.showLoadMore();
                    } else {
                        endReached = true;
                    }
                }, e -> {
                    if (FollowerViewModel.isUnauthorized(e)) {
                        presenter.startSignIn();
                    } else {
                        // The first action of the network-error dialog closes every activity in
                        // the task. The second requests the same page again through this method.
                        DialogUtils.showNetworkError(this, () -> finishAffinity(), () -> loadMoreFollowers(producerId)).show();
                    }
                }));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the device locale first and then Calligraphy's font wrapping.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }
}
