/*
 * Binds a menu's review summary as the parent row of an expandable list: review count, menu name,
 * image and total score, with the score badge coloured by band. An arrow icon shows the expand
 * state. setExpanded sets the arrow's angle directly, and onExpansionToggled animates it.
 */
package com.briveno.android.allReviews;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.bumptech.glide.RequestManager;
import com.briveno.android.R;
import com.briveno.android.model.Reviews;
import com.briveno.android.model.UserSingleton;

public class MenuReviewViewHolder extends ParentViewHolder {

    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;

    private TextView reviewCountText;
    private ImageView menuImage;
    private TextView menuNameText;
    private TextView scoreText;
    private final ImageView expandArrow;


    public MenuReviewViewHolder(View itemView) {
        super(itemView);
        reviewCountText = (TextView) itemView.findViewById(R.id.recipe_textview);
        menuImage = (ImageView) itemView.findViewById(R.id.menuimage);
        menuNameText = (TextView) itemView.findViewById(R.id.txtmenuname);
        scoreText = (TextView) itemView.findViewById(R.id.menureviewscore);
        expandArrow = (ImageView) itemView.findViewById(R.id.arrow_expand_imageview);
    }


    public void bind(Reviews menuReviews,RequestManager imageLoader) {
        // The label is French only when a user is signed in with language key "fr". No user, or
        // any other key, gives the English label.
        if(UserSingleton.getInstance().getUser() !=null && UserSingleton.getInstance().getUser().getLangKey().equals("fr")) {
            reviewCountText.setText(menuReviews.getTotalReviews()+" Critiques");
        }else{
        reviewCountText.setText(menuReviews.getTotalReviews()+" Reviews");
        }
        menuNameText.setText(menuReviews.getMenuName());
        scoreText.setText(""+menuReviews.getTotalScore());
        imageLoader.load(menuReviews.getMenuImage()).into(menuImage);
        updateScoreTextColor(menuReviews);
        updateScoreBackground(menuReviews);
    }




    /**
     * Bands include their upper bound: exactly 0, then (0,1], (1,2], (2,3], (3,4] and (4,4.5].
     * Anything else, including scores above 4.5, gets the five-star background. Example: 3.5 fails
     * the first four tests and lands in (3,4].
     */
    private void updateScoreBackground(Reviews menuReviews) {


        if (menuReviews.getTotalScore() == 0) {
            scoreText.setBackgroundResource(R.drawable.review_score_zero);
        } else if ((menuReviews.getTotalScore() <= 1) && (menuReviews.getTotalScore() > 0)) {
            scoreText.setBackgroundResource(R.drawable.review_score_pointfive_to_one);
        } else if ((menuReviews.getTotalScore() <= 2) && (menuReviews.getTotalScore() > 1)) {
            scoreText.setBackgroundResource(R.drawable.review_score_onepointfive_to_two);
        } else if ((menuReviews.getTotalScore() <= 3) && (menuReviews.getTotalScore() > 2)) {
            scoreText.setBackgroundResource(R.drawable.review_score_twopointfive_to_three);
        } else if ((menuReviews.getTotalScore() <= 4) && (menuReviews.getTotalScore() > 3)) {
            scoreText.setBackgroundResource(R.drawable.review_score_threepointfive_to_four);
        } else if ((menuReviews.getTotalScore() <= 4.5) && (menuReviews.getTotalScore() > 4)) {
            scoreText.setBackgroundResource(R.drawable.review_score_fourpointfive);
        } else {

            scoreText.setBackgroundResource(R.drawable.review_score_five);
        }


    }



    /**
     * Text is white only for scores from 0.5 to 1 inclusive. Every other score, such as 0.25 or 2,
     * gets black text.
     */
    public void updateScoreTextColor(Reviews menuReviews) {


        if (menuReviews.getTotalScore() == 5) {
            scoreText.setTextColor(Color.parseColor("#000000"));
        } else if ((menuReviews.getTotalScore() >= .5) && (menuReviews.getTotalScore()<= 1)) {
            scoreText.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            scoreText.setTextColor(Color.parseColor("#000000"));
        }





    }

    @SuppressLint("NewApi")
    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);

        if (expanded) {
            expandArrow.setRotation(ROTATED_POSITION);
        } else {
            expandArrow.setRotation(INITIAL_POSITION);
        }
    }

    @Override
    public void onExpansionToggled(boolean animated) {
        super.onExpansionToggled(animated);

        RotateAnimation rotateAnimation;
        // Both animations end at 0 degrees, starting from 180 or from -180. setFillAfter keeps the
        // end angle once the 200 ms run finishes.
        if (animated) {
            rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        }

        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        expandArrow.startAnimation(rotateAnimation);
    }
}
