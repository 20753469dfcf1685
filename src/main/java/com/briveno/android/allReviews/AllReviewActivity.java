/*
 * Shows one producer's reviews: a header with avatar, name and star rating, then an expandable
 * list of review groups. onCreate reads the "tinyUser" TinyProducer and starts two loads. The
 * rating comes through a Retrofit callback, and the review summary through an Rx subscription. The
 * summary result replaces the reviews field, gives every group an empty detail list and only then
 * builds ReviewListAdapter. Expanding a group that has no details asks the adapter to fetch them.
 * onDestroy unsubscribes pending Rx work and dismisses the progress dialog.
 */
package com.briveno.android.allReviews;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.briveno.android.R;
import com.briveno.android.api.ReviewApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.Reviews;
import com.briveno.android.model.TinyProducer;
import com.briveno.android.model.reviewDto;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.LocaleUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AllReviewActivity extends AppCompatActivity {
    private RecyclerView reviewsList;
    private ProgressDialog progressDialog;
    //holds the subscriptions on observables
    public CompositeSubscription subscriptions;
    /**
     * Replaced by the loaded list in loadReviews. setupReviewList hands this same reference to the
     * adapter.
     */
    private ArrayList<Reviews> reviews = new ArrayList<>();
    private ReviewListAdapter adapter;
    private ImageView chefImage;
    private TextView nameView;
    private TinyProducer producer;
    private TextView ratingView;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_reviews);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            producer = (TinyProducer) bundle.getSerializable("tinyUser");
        }
        subscriptions = new CompositeSubscription();
        chefImage = (ImageView) findViewById(R.id.chefprofile);
        reviewsList = (RecyclerView) findViewById(R.id.recyclerview);
        nameView = (TextView) findViewById(R.id.txtusername);
        ratingView = (TextView) findViewById(R.id.chefstar);

        // The avatar is loaded only when a URL is present; centerInside scales it to fit the view
        // without cropping.
        if(producer != null && producer.getAvatarUrl() != null) {
            Glide.with(this)
                    .load(producer.getAvatarUrl())
                    .apply(new RequestOptions().centerInside())
                    .into(chefImage);
        }

        String producerName = producer.getName();

        loadRating(producer.getProducerId());

        loadReviews(producer.getProducerId());

        // Splits on runs of whitespace and shows at most the first two words on separate lines.
        // For example, "Red Hill Bakery" shows "Red" and "Hill" on two lines, and a one-word name
        // shows unchanged.
        String[] splitString = producerName.split("\\s+");

        if(splitString.length>=2) {
            nameView.setText(splitString[0] + "\n" + splitString[1]);
        }else if(splitString.length == 1){
            nameView.setText(splitString[0]);
        }

        // The on-screen back button behaves exactly like the system back key.
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Called only after reviews are loaded, so the adapter starts with the full parent list.
     */
    private void setupReviewList(){
        adapter = new ReviewListAdapter(this, reviews, Glide.with(this));

        adapter.setExpandCollapseListener(new com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter.ExpandCollapseListener() {

            @Override
            public void onParentExpanded(int groupPosition) {
                // A group that already has details collapses every other parent and re-expands, so
                // only one stays open. A group with an empty list is handed to adapter.loadGroup,
                // which fetches, collapses the others and expands it on success.
                if(reviews.get(groupPosition).getReviewDtos().size() != 0 && reviews.get(groupPosition).getReviewDtos().size()>=0) {

                    adapter.collapseAllParents();

                    adapter.expandParent(groupPosition);
                }else {
                    adapter.loadGroup(groupPosition);
                }

            }

            @Override
            public void onParentCollapsed(int groupPosition) {
            }
        });

        reviewsList.setAdapter(adapter);

        reviewsList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The argument is the producer id passed from onCreate; onFailure leaves the rating view
     * unchanged.
     */
    private void loadRating(String productId){
        ReviewApi reviewApi = ApiClient.createService(this, ReviewApi.class);
        Call<String> call = reviewApi.getProducerStarRating(productId);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The body is the rating as text. For example, "3.5" gets the
                // threepointfive_to_four background and black text.
                if(response.body()!= null) {
                    ratingView.setText(response.body());
                    setRatingBackground(Float.parseFloat(response.body()), ratingView);
                    setRatingTextColor(Float.parseFloat(response.body()), ratingView);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    private void loadReviews(String producerId){

        // Dismissed either in attachReviewDtos on success or in the error handler.
        showProgress();

        //get reviews from server
        BriveNoApplication app = BriveNoApplication.fromContext(AllReviewActivity.this);
        ReviewApi reviewApi = ApiClient.createRxService(AllReviewActivity.this, ReviewApi.class);
        // The request runs on the application's scheduler and results arrive on the main thread.
        // Adding it to subscriptions lets onDestroy stop delivery to destroyed views.
        subscriptions.add(reviewApi.getProducerReviewSummary(producerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(loadedReviews -> {
                    reviews = loadedReviews;
                    attachReviewDtos(loadedReviews);
                }, th -> {
                    hideProgress();
                })
        );
    }
    /**
     * Every group receives the same empty ArrayList instance. The index walks this.reviews, which
     * loadReviews has already pointed at the same loaded list.
     */
    private void attachReviewDtos(ArrayList<Reviews> reviews){
        //start every review group with an empty detail list
        ArrayList<reviewDto> reviewDtos = new ArrayList<>();
        int i = 0;
        for(Reviews review : reviews){
            this.reviews.get(i).setReviewDtos(reviewDtos);
            i++;
        }

        setupReviewList();
        hideProgress();
    }
    public void showProgress(){
        // Calls the static ProgressDialog.show through the field, showing an indeterminate dialog
        // with no title.
        progressDialog = progressDialog.show(this, "", getResources().getString(R.string.weight_is_required), true);
    }
    public void hideProgress(){
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * Examples: 0 gives the zero background, 0.7 pointfive_to_one, 2.5 twopointfive_to_three, 4.3
     * fourpointfive, and 4.8 or 5 the final five branch.
     */
    private void setRatingBackground(float rating, TextView productRatingView){
        if (rating == 0){
            productRatingView.setBackgroundResource(R.drawable.review_score_zero);
        }
        else if (rating  <= 1 && rating > 0){
            productRatingView.setBackgroundResource(R.drawable.review_score_pointfive_to_one);
        }
        else if (rating <= 2 && rating > 1){
            productRatingView.setBackgroundResource(R.drawable.review_score_onepointfive_to_two);
        }
        else if (rating <= 3 && rating > 2){
            productRatingView.setBackgroundResource(R.drawable.review_score_twopointfive_to_three);
        }
        else if (rating <= 4 && rating > 3){
            productRatingView.setBackgroundResource(R.drawable.review_score_threepointfive_to_four);
        }
        else if (rating <= 4.5 && rating > 4){
            productRatingView.setBackgroundResource(R.drawable.review_score_fourpointfive);

        }else
            productRatingView.setBackgroundResource(R.drawable.review_score_five);
    }

    /**
     * White text only for ratings from 0.5 to 1 inclusive; 5 and every other value get black.
     */
    private void setRatingTextColor(float rating, TextView productRatingView){

        if(rating == 5)
            productRatingView.setTextColor(Color.parseColor("#000000"));

        else if(rating>= 0.5 && rating <= 1)
            productRatingView.setTextColor(Color.parseColor("#FFFFFF"));

        else
            productRatingView.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops any pending review-summary callback from running after the activity
        // is gone.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
