/*
 * Expandable list adapter, built on ExpandableRecyclerAdapter, with Reviews as parents and
 * reviewDto items as children. Parents use the item_review_summery layout and children
 * item_review_details; binding is delegated to each holder with the shared Glide RequestManager.
 * loadGroup fetches one group's details, by menu id when present and otherwise by order id. It
 * stores them on the group, reports the inserted children and expands that group. If that request
 * fails, loadDetails takes over from the same index and fetches groups one after another, moving
 * to the next on success or error.
 */
package com.briveno.android.allReviews;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.bumptech.glide.RequestManager;
import com.briveno.android.R;
import com.briveno.android.api.ReviewApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.Reviews;
import com.briveno.android.model.reviewDto;
import com.briveno.android.util.ApiClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ReviewListAdapter extends ExpandableRecyclerAdapter {
    private LayoutInflater inflater;
    private List<Reviews> reviews;
    private int selectedGroup = -1;
    private RequestManager imageLoader;
    private int loadedGroup = -1;
    //holds the subscriptions on observables
    public CompositeSubscription subscriptions;
    private Context context;
    private ProgressDialog progressDialog;

    public ReviewListAdapter(Context context,
                             List<Reviews> reviews, RequestManager requestManager) {

        // The same parent list is given to the base adapter and kept in reviews. setReviewDtos on
        // an element therefore changes the groups this adapter works over.
        super(reviews);
        this.context = context;
        subscriptions = new CompositeSubscription();
        this.reviews = reviews;
        inflater = LayoutInflater.from(context);
        imageLoader = requestManager;
    }

    @Override
    public ParentViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {
        return createSummaryViewHolder(parent, viewType);
    }

    @Override
    public com.bignerdranch.expandablerecyclerview.ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return createDetailViewHolder(parent, viewType);
    }

    public MenuReviewViewHolder createSummaryViewHolder(ViewGroup parent, int viewType){
        return new MenuReviewViewHolder(
                inflater.inflate(R.layout.item_review_summery, parent, false));
    }

    public ReviewViewHolder createDetailViewHolder(ViewGroup parent, int type){
        return new ReviewViewHolder(
                inflater.inflate(R.layout.item_review_details, parent, false));
    }

    @Override
    public void onBindParentViewHolder(ParentViewHolder holder, int groupPosition, com.bignerdranch.expandablerecyclerview.model.Parent item) {
        // The casts rely on every parent being a Reviews and on parent holders coming from
        // createSummaryViewHolder.
        bindSummary((MenuReviewViewHolder) holder, groupPosition, (Reviews) item);
    }

    @Override
    public void onBindChildViewHolder(com.bignerdranch.expandablerecyclerview.ChildViewHolder holder, int groupPosition, int childPosition, Object child) {
        // The children bound here are the reviewDto items stored on each group by setReviewDtos.
        bindDetail((ReviewViewHolder) holder, groupPosition, childPosition, (reviewDto) child);
    }

    public void bindSummary(MenuReviewViewHolder holder, int groupPosition, Reviews menuReviews){
        holder.bind(menuReviews, imageLoader);
    }
    public void bindDetail(ReviewViewHolder holder, int groupPosition, int 	childPosition, reviewDto review){
        holder.bind(review, imageLoader);
    }

    /**
     * On success stores this group's details and moves on to the next index until the list ends.
     * On error skips this index and moves on to the next one until the list ends.
     */
    private void loadDetails(int groupIndex){
        // Each next call starts from a main-thread callback rather than a nested call, so the
        // chain does not deepen the stack. Example with 3 groups, starting at 1: fetch group 1,
        // start group 2 and notify group 1; fetch group 2, then notify it without chaining
        // further.
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        ReviewApi reviewApi = ApiClient.createRxService(context, ReviewApi.class);
        // As in loadGroup: a non-empty menuId uses getMenuReviews(menuId); otherwise getQuoteReviews(orderId).
        if(reviews.get(groupIndex).getMenuId() != null && !reviews.get(groupIndex).getMenuId().isEmpty())
            subscriptions.add(reviewApi.getMenuReviews(reviews.get(groupIndex).getMenuId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(app.getScheduler())
                    .subscribe(subOptionIds -> {
                        reviews.get(groupIndex).setReviewDtos(subOptionIds);
                        if(groupIndex + 1 < reviews.size()){
                            // This only starts the next request; its result arrives in a later
                            // main-thread callback.
                            loadDetails(groupIndex + 1);
                            notifyChildRangeInserted(groupIndex, 0, subOptionIds.size());
                        }else{
                            notifyChildRangeInserted(groupIndex, 0, subOptionIds.size());
                        }

                    }, th -> {
                        // On error this group's children stay as they were and nothing is notified
                        // for it.
                        if(groupIndex + 1 < reviews.size()){
                            loadDetails(groupIndex + 1);
                        }
                    })
            );
        else
            subscriptions.add(reviewApi.getQuoteReviews(reviews.get(groupIndex).getOrderId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(app.getScheduler())
                    .subscribe(subOptionIds -> {
                        reviews.get(groupIndex).setReviewDtos(subOptionIds);
                        if(groupIndex + 1 < reviews.size()){
                            loadDetails(groupIndex + 1);
                            notifyChildRangeInserted(groupIndex, 0, subOptionIds.size());
                        }else{
                            notifyChildRangeInserted(groupIndex, 0, subOptionIds.size());
                        }

                    }, th -> {
                        if(groupIndex + 1 < reviews.size()){
                            loadDetails(groupIndex + 1);
                        }
                    })
            );
    }

    public void loadGroup(int groupIndex){

        // Dismissed on success and on error alike.
        showProgress();
        // Collapsing first leaves the requested group as the only open one after expandParent.
        collapseAllParents();
        //get the group's reviews from server
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        ReviewApi reviewApi = ApiClient.createRxService(context, ReviewApi.class);
        if(reviews.get(groupIndex).getMenuId() != null && !reviews.get(groupIndex).getMenuId().isEmpty())
            subscriptions.add(reviewApi.getMenuReviews(reviews.get(groupIndex).getMenuId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(app.getScheduler())
                    .subscribe(subOptionIds -> {
                        reviews.get(groupIndex).setReviewDtos(subOptionIds);
                        // Children are reported at positions 0 to size-1 of this group before it
                        // is expanded.
                        this.notifyChildRangeInserted(groupIndex, 0, subOptionIds.size());
                        expandParent(groupIndex);
                        hideProgress();
                        // Records the group most recently filled by loadGroup.
                        loadedGroup  = groupIndex;
                    }, th -> {
                        hideProgress();
                        // After an error, loadDetails retries this same group and then every later
                        // one. It does so without a dialog and without expanding anything.
                        loadDetails(groupIndex);
                    })
            );
        else
            subscriptions.add(reviewApi.getQuoteReviews(reviews.get(groupIndex).getOrderId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(app.getScheduler())
                    .subscribe(subOptionIds -> {
                        reviews.get(groupIndex).setReviewDtos(subOptionIds);
                        this.notifyChildRangeInserted(groupIndex, 0, subOptionIds.size());
                        expandParent(groupIndex);
                        hideProgress();
                        loadedGroup  = groupIndex;
                    }, th ->{
                        hideProgress();
                        loadDetails(groupIndex);
                    })
            );


    }

    public void showProgress(){
        // Calls the static show through the field. The context given to the constructor is used to
        // show the dialog and to look up its message.
        progressDialog = progressDialog.show(context, "", context.getResources().getString(R.string.please_wait_a_moment), true);
    }
    public void hideProgress(){
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}
