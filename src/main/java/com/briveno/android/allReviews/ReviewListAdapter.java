package com.briveno.android.allReviews;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.a.a.b;
import com.a.a.c;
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

/**
 * Adapter with Reviews as summary rows and reviewDto as detail rows; the holders are cast to
 * MenuReviewViewHolder and ReviewViewHolder.
 */
public class ReviewListAdapter extends b {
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

        super(reviews);
        this.context = context;
        subscriptions = new CompositeSubscription();
        this.reviews = reviews;
        inflater = LayoutInflater.from(context);
        imageLoader = requestManager;
    }

    @Override
    public c d(ViewGroup parent, int viewType) {
        return createSummaryViewHolder(parent, viewType);
    }

    @Override
    public com.a.a.a_2 e(ViewGroup parent, int viewType) {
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
    public void a(c holder, int groupPosition, com.a.a.a.b item) {
        bindSummary((MenuReviewViewHolder) holder, groupPosition, (Reviews) item);
    }

    @Override
    public void a(com.a.a.a_2 holder, int groupPosition, int childPosition, Object child) {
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
     * On error retries the same index, with no limit or delay.
     */
    private void loadDetails(int groupIndex){
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        ReviewApi reviewApi = ApiClient.createRxService(context, ReviewApi.class);
        // Non-empty menuId uses getQuoteReviews(menuId); otherwise getMenuReviews(orderId).
        if(reviews.get(groupIndex).getMenuId() != null && !reviews.get(groupIndex).getMenuId().isEmpty())
            subscriptions.c(reviewApi.getQuoteReviews(reviews.get(groupIndex).getMenuId())
                    .a(AndroidSchedulers.mainThread())
                    .b(app.getScheduler())
                    .a(subOptionIds -> {
                        reviews.get(groupIndex).setReviewDtos(subOptionIds);
                        if(groupIndex + 1 < reviews.size()){
                            // The next group is requested before this group is updated.
                            loadDetails(groupIndex + 1);
                            aT(groupIndex, 0);
                        }else{
                            aT(groupIndex, 0);
                        }

                    }, th -> {
                        loadDetails(groupIndex);
                    })
            );
        else
            subscriptions.c(reviewApi.getMenuReviews(reviews.get(groupIndex).getOrderId())
                    .a(AndroidSchedulers.mainThread())
                    .b(app.getScheduler())
                    .a(subOptionIds -> {
                        reviews.get(groupIndex).setReviewDtos(subOptionIds);
                        if(groupIndex + 1 < reviews.size()){
                            loadDetails(groupIndex + 1);
                            aT(groupIndex, 0);
                        }else{
                            aT(groupIndex, 0);
                        }

                    }, th -> {
                        loadDetails(groupIndex);
                    })
            );
    }

    /**
     * Fetches one group's details when it is expanded, then records it in loadedGroup. On error it
     * hands off to loadDetails from this index.
     */
    public void loadGroup(int groupIndex){

        showProgress();
        oh();
        //get the group's reviews from server
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        ReviewApi reviewApi = ApiClient.createRxService(context, ReviewApi.class);
        // Here a non-empty menuId uses getMenuReviews(menuId); otherwise getQuoteReviews(orderId).
        if(reviews.get(groupIndex).getMenuId() != null && !reviews.get(groupIndex).getMenuId().isEmpty())
            subscriptions.c(reviewApi.getMenuReviews(reviews.get(groupIndex).getMenuId())
                    .a(AndroidSchedulers.mainThread())
                    .b(app.getScheduler())
                    .a(subOptionIds -> {
                        reviews.get(groupIndex).setReviewDtos(subOptionIds);
                        // Passes the new child count, taken from the list just stored.
                        this.s(groupIndex, 0, subOptionIds.size());
                        ek(groupIndex);
                        hideProgress();
                        loadedGroup  = groupIndex;
                    }, th -> {
                        loadDetails(groupIndex);
                    })
            );
        else
            subscriptions.c(reviewApi.getQuoteReviews(reviews.get(groupIndex).getOrderId())
                    .a(AndroidSchedulers.mainThread())
                    .b(app.getScheduler())
                    .a(subOptionIds -> {
                        reviews.get(groupIndex).setReviewDtos(subOptionIds);
                        this.s(groupIndex, 0, subOptionIds.size());
                        ek(groupIndex);
                        hideProgress();
                        loadedGroup  = groupIndex;
                    }, th ->{
                        loadDetails(groupIndex);
                    })
            );


    }

    public void showProgress(){
        // show needs a context with a window, so the context given to the constructor has to be an
        // Activity.
        progressDialog = progressDialog.show(context, "", context.getResources().getString(R.string.please_wait_a_moment), true);
    }
    public void hideProgress(){
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}
