/*
 * Receives loaded reviews as a MenuItemViewModel.ReviewsListener and pushes them into the adapter
 * of the RecyclerView it holds.
 */
package com.briveno.android.viewmodel;

import android.databinding.BaseObservable;
import android.support.v7.widget.RecyclerView;

import com.briveno.android.adapters.ReviewAdapter;
import com.briveno.android.model.reviewDto;

import java.util.List;

public class ReviewListBinding extends BaseObservable implements MenuItemViewModel.ReviewsListener {

    private RecyclerView reviewsList;

    public ReviewListBinding(RecyclerView reviewsList) {
        this.reviewsList = reviewsList;
    }

    @Override
    public void onReviewsLoaded(List<reviewDto> reviews) {
        // The list must already have a ReviewAdapter set, since the cast assumes that type.
        // notifyDataSetChanged then redraws every row with the replaced reviews.
        ReviewAdapter adapter = (ReviewAdapter) reviewsList.getAdapter();
        adapter.setReviews(reviews);
        adapter.notifyDataSetChanged();
    }
}
