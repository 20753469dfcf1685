/*
 * Supplies a nearby-chef list row with text, colours and a stars drawable, each computed from the
 * TinyProducer when its getter is called. Strings come from the context's resources, and the
 * fragment reference is stored but not read here. setTinyProducer swaps the producer and calls
 * notifyChange so that bindings re-read every getter.
 */
package com.briveno.android.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.briveno.android.R;
import com.briveno.android.homePagesView.NearByChefFragment;
import com.briveno.android.model.Facets;
import com.briveno.android.model.TinyProducer;

/**
 * View model for a chef list item.
 */
public class ChefViewModel extends BaseObservable {

    public TinyProducer producer;

    private Context context;
    private NearByChefFragment fragment;

    public ChefViewModel(Context context, TinyProducer tinyProducer, NearByChefFragment fragment) {
        this.producer = tinyProducer;
        this.context = context;
        this.fragment = fragment;
    }

    public String getCuisinesText() {
        StringBuilder cuisinesText = new StringBuilder();
        // Appends each cuisine's display text followed by ", " and then drops the last two
        // characters. For example, Thai and Indian give "Thai, Indian", and no cuisines give "".
        for (Facets cuisine : producer.getMenuCuisines()) {
            cuisinesText.append(cuisine.getDisplay()).append(", ");
        }
        cuisinesText = cuisinesText.length() > 0 ? new StringBuilder(cuisinesText.substring(0, cuisinesText.length() - 2)) : cuisinesText;
        return cuisinesText.toString();
    }

    public String getReviewScoreText() {

        // A positive score is shown in its plain string form, and zero or below shows "--".
        if (producer.getAggregateReviewScore() > 0) {
            return "" + producer.getAggregateReviewScore();
        } else {
            return "--";
        }
    }

    public String getReviewCountText() {
        StringBuilder reviewCount = new StringBuilder();

        // For example, 12 reviews give "12 " followed by the localized reviews string.
        reviewCount.append(producer.getReviewCount()).append(" ").append(context.getResources().getString(R.string.reviews));


        return reviewCount.toString();
    }

    public String getAvatarUrl() {

        return producer.getAvatarUrl();
    }

    public void setTinyProducer(TinyProducer tinyProducer) {
        this.producer = tinyProducer;
        notifyChange();
    }

    public Drawable getReviewStarsDrawable() {
        // Each branch checks only an upper bound, so order matters. For example, 2.5 falls into
        // twopointfive_to_three, and every score above 4, 5 included, gives fourpointfive.
        if (producer.getAggregateReviewScore() == 0) {
            return ContextCompat.getDrawable(context, R.drawable.review_score_zero);
        } else if (producer.getAggregateReviewScore() <= 1) {
            return ContextCompat.getDrawable(context, R.drawable.review_score_pointfive_to_one);
        } else if (producer.getAggregateReviewScore() <= 2) {
            return ContextCompat.getDrawable(context, R.drawable.review_score_onepointfive_to_two);
        } else if (producer.getAggregateReviewScore() <= 3) {
            return ContextCompat.getDrawable(context, R.drawable.review_score_twopointfive_to_three);
        } else if (producer.getAggregateReviewScore() <= 4) {
            return ContextCompat.getDrawable(context, R.drawable.review_score_threepointfive_to_four);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.review_score_fourpointfive);
        }
    }

    public int getStatusColor() {
        // Grey when on holiday and green otherwise; getStatusText picks its label from the same
        // flag.
        if (producer.getOnHoliday()) {
            return Color.parseColor("#999999");
        } else {
            return Color.parseColor("#7fba00");
        }
    }

    public int getReviewStarsTextColor() {
        // White only for scores from 0.5 to 2 inclusive, and black for everything else, including
        // 0 and 5.
        if (producer.getAggregateReviewScore() == 5) {
            return Color.parseColor("#000000");
        } else if(producer.getAggregateReviewScore() >= 0.5 && producer.getAggregateReviewScore() <= 2){
            return Color.parseColor("#FFFFFF");
        } else{
            return Color.parseColor("#000000");
        }
    }

    public String getStatusText() {
        if (producer.getOnHoliday()) {
            return context.getResources().getString(R.string.holiday);
        } else {
            return context.getResources().getString(R.string.active);
        }
    }

}
