/*
 * Binds one reviewDto to a review row: reviewer avatar, reply text and author label, a stars
 * drawable and a text colour. Reply visibility is computed once in the constructor into an
 * ObservableInt, while the other getters read the current review on each call. setReview swaps the
 * review and calls notifyChange.
 */
package com.briveno.android.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.briveno.android.R;
import com.briveno.android.model.reviewDto;

/**
 * View model for a review item.
 */
public class ReviewItemViewModel extends BaseObservable {

    public ObservableInt replyVisibility;

    public reviewDto review;
    private Context context;

    public ReviewItemViewModel(Context context, reviewDto review) {
        this.review = review;
        this.context = context;

        // The reply is shown only when a response exists and its comment is not empty. Only the
        // constructor sets this field, so setReview leaves it as it was.
        if (review.getReviewResponse() != null && !review.getReviewResponse().getComment().isEmpty()) {
            replyVisibility = new ObservableInt(View.VISIBLE);
        } else {
            replyVisibility = new ObservableInt(View.GONE);
        }

    }

    public String getReviewerAvatarUrl() {
        // When there is no reviewer the getter returns "", so the image binding gets an empty
        // string instead of null.
        if (review.getReviewer() != null) {
            return review.getReviewer().getAvatarUrl();

        }
        return "";
    }

    public String getReplyComment() {
        // Gives the response comment, or "" when the review has no response.
        return (review.getReviewResponse() != null) ? review.getReviewResponse().getComment() : "";

    }

    public String getReplyAuthor() {
        // Type "BRIVENO" gets one label and any other type gets the other. Gives "" when there is
        // no response.
        return (review.getReviewResponse() != null) ? (review.getReviewResponse().getType().equals("BRIVENO") ? "Reply from BriveNo" : "Reply from PinChef") : "";
    }

    public void setReview(final reviewDto review) {
        this.review = review;
        notifyChange();
    }

    public Drawable getReviewStarsDrawable() {
        // The buckets are exactly 0, (0,1], (1,2], (2,3], (3,4] and (4,4.5], and the five-star
        // drawable covers the rest. For example, 3.5 gives threepointfive_to_four and 4.8 gives
        // five.
        if (review.getReviewerScore() == 0) {
            return ContextCompat.getDrawable(context, R.drawable.review_score_zero);
        } else if (review.getReviewerScore() <= 1 && review.getReviewerScore() > 0) {
            return ContextCompat.getDrawable(context, R.drawable.review_score_pointfive_to_one);
        } else if (review.getReviewerScore() <= 2 && review.getReviewerScore() > 1) {
            return ContextCompat.getDrawable(context, R.drawable.review_score_onepointfive_to_two);
        } else if (review.getReviewerScore() <= 3 && review.getReviewerScore() > 2) {
            return ContextCompat.getDrawable(context, R.drawable.review_score_twopointfive_to_three);
        } else if (review.getReviewerScore() <= 4 && review.getReviewerScore() > 3) {
            return ContextCompat.getDrawable(context, R.drawable.review_score_threepointfive_to_four);
        } else if (review.getReviewerScore() <= 4.5 && review.getReviewerScore() > 4) {
            return ContextCompat.getDrawable(context, R.drawable.review_score_fourpointfive);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.review_score_five);
        }
    }

    public int getReviewStarsTextColor() {
        // White for scores from 0.5 to 2 inclusive and black otherwise; for example, 2 gives white
        // and 2.5 gives black.
        if(review.getReviewerScore() >= 0.5 && review.getReviewerScore() <= 2){
            return Color.parseColor("#FFFFFF");
        }else{
            return Color.parseColor("#000000");
        }
    }
}
