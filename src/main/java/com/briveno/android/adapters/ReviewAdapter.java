/*
 * Creation and binding run through createReviewViewHolder and bindReviewViewHolder, which pick the
 * review by position and hand it to the holder's bind.
 */
package com.briveno.android.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.briveno.android.R;
import com.briveno.android.databinding.ItemReviewBinder;
import com.briveno.android.viewmodel.ReviewItemViewModel;
import com.briveno.android.model.reviewDto;

import java.util.Collections;
import java.util.List;

/**
 * Binds reviewDto entries to item_review rows through ReviewItemViewModel. The list is empty until
 * setReviews.
 */
public class ReviewAdapter extends RecyclerView.Adapter {

    private List<reviewDto> reviews = Collections.emptyList();


    /**
     * Replaces the list reference only; no change notification is sent.
     */
    public void setReviews(List<reviewDto> reviews) {
        this.reviews = reviews;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindReviewViewHolder((ReviewViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createReviewViewHolder(parent,viewType);
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    public  ReviewViewHolder createReviewViewHolder(ViewGroup parent, int viewType){
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
       ItemReviewBinder binding = (ItemReviewBinder) DataBindingUtil.inflate(layoutInflater, R.layout.item_review, parent, false);
       return new ReviewViewHolder(binding);
    }

    public  void bindReviewViewHolder(ReviewViewHolder holder, int position){
        final reviewDto review = reviews.get(position);
        holder.bind(review);
    }

    /**
     * Static: it needs nothing from the adapter beyond the binding it is given.
     */
    static class ReviewViewHolder extends RecyclerView.ViewHolder {
        final ItemReviewBinder binding;

        ReviewViewHolder(ItemReviewBinder binding) {
            // rootLayout from the binding becomes the holder's itemView.
            super(binding.rootLayout);
            this.binding = binding;
        }

        void bind(reviewDto review) {
            // The view model is created on the first bind; a recycled holder keeps it and receives
            // the new review through setReview, so the row is updated in place.
            if (binding.getItemMenuReview() == null) {
                binding.setItemMenuReview(new ReviewItemViewModel(itemView.getContext(), review));
            } else {
                binding.getItemMenuReview().setReview(review);
            }
        }
    }
}
