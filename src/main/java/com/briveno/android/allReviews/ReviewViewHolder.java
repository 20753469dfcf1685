/*
 * Binds one review as a child row of the expandable review list: the italic comment, the
 * reviewer's avatar and name, a formatted date, five score icons and an optional reply. The
 * constructor saves each score icon's layout image. showScores resets the icons to those images
 * before applying this review's scores, so a recycled row does not show another review's marks.
 */
package com.briveno.android.allReviews;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestManager;
import com.briveno.android.R;
import com.briveno.android.model.Scores;
import com.briveno.android.model.reviewDto;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public class ReviewViewHolder extends ChildViewHolder {

    private TextView commentText;
    private ImageView flavourIcon;
    private ImageView presentationIcon;
    private ImageView healthyIcon;
    private ImageView valueForMoneyIcon;
    private ImageView onTimeIcon;
    private TextView usernameText;
    private TextView dateText;
    private TextView responseTitleText;
    private TextView responseText;
    private ImageView profileImage;
    /**
     * Layout images in a fixed order: flavour, presentation, healthy, value for money, on time.
     * showScores reads them by these indexes.
     */
    private Drawable[] defaultIcons;



    public ReviewViewHolder(View itemView) {
        super(itemView);
        commentText = (TextView) itemView.findViewById(R.id.txtcomment);
        flavourIcon = (ImageView)itemView.findViewById(R.id.flavourpoor);
        presentationIcon = (ImageView)itemView.findViewById(R.id.presentation);
        healthyIcon = (ImageView)itemView.findViewById(R.id.healthy);
        valueForMoneyIcon = (ImageView)itemView.findViewById(R.id.valueformoney);
        onTimeIcon = (ImageView)itemView.findViewById(R.id.ontime);
        usernameText = (TextView) itemView.findViewById(R.id.txtusername);
        dateText = (TextView) itemView.findViewById(R.id.txtdate);
        responseTitleText = (TextView) itemView.findViewById(R.id.txtcommentfromPinstovetittle);
        responseText = (TextView) itemView.findViewById(R.id.txtcommentfrompinstove);
        profileImage = (ImageView) itemView.findViewById(R.id.profilePic);
        // Captured at construction, before any bind changes the icons, so these are the images
        // from the layout.
        defaultIcons = new Drawable[]{flavourIcon.getDrawable(), presentationIcon.getDrawable(),
                healthyIcon.getDrawable(), valueForMoneyIcon.getDrawable(), onTimeIcon.getDrawable()};




    }


    public void bind(reviewDto menuReviews,RequestManager imageLoader) {

        commentText.setTypeface(null, Typeface.ITALIC);
        commentText.setText(menuReviews.getComment());
        // Avatar and name show only when both the reviewer and its avatar URL are present.
        // Otherwise the name is blanked and the image made INVISIBLE, which keeps its space in the
        // row.
        if(menuReviews.getReviewer() != null && menuReviews.getReviewer().getAvatarUrl() != null) {
            profileImage.setVisibility(View.VISIBLE);
            imageLoader.load(menuReviews.getReviewer().getAvatarUrl()).apply(new RequestOptions().centerInside()).into(profileImage);
            usernameText.setText(menuReviews.getReviewer().getName());
        }else{
            usernameText.setText("");
            profileImage.setVisibility(View.INVISIBLE);
        }
        dateText.setText(formatDate(menuReviews.getReviewDate()));

        showScores(menuReviews.getScores());

            // The reply shows only when a response exists and its comment is non-empty. Otherwise
            // both reply views are hidden, so a recycled row drops an earlier reply.
            if(menuReviews.getReviewResponse() !=null && !menuReviews.getReviewResponse().getComment().isEmpty()){
                responseTitleText.setVisibility(View.VISIBLE);
                responseText.setVisibility(View.VISIBLE);
                // Only the exact type "BRIVENO" gets the BriveNo title. Every other type is
                // labelled as a PinChef reply.
                if(menuReviews.getReviewResponse().getType().equals("BRIVENO")) {
                    responseTitleText.setText("Reply from BriveNo");
                }else{
                    responseTitleText.setText("Reply from PinChef");
                }
                responseText.setText(menuReviews.getReviewResponse().getComment());

            }else{
                responseTitleText.setVisibility(View.GONE);
                responseText.setVisibility(View.GONE);
            }




    }

    /**
     * Maps each score to an icon: 1 gives ic_flavour_select, 3 gives ic_justok_select, and any
     * other value, such as 2, 4 or 5, gives ic_awesome_select. Icons first return to their layout
     * images, so a type missing from the list shows no score from an earlier row.
     */
    private void showScores(ArrayList<Scores> score){
        flavourIcon.setImageDrawable(defaultIcons[0]);
        presentationIcon.setImageDrawable(defaultIcons[1]);
        healthyIcon.setImageDrawable(defaultIcons[2]);
        valueForMoneyIcon.setImageDrawable(defaultIcons[3]);
        onTimeIcon.setImageDrawable(defaultIcons[4]);
        for(Scores scores : score){

            // Any type other than the four named cases, whatever its text, sets the healthy icon.
            switch (scores.getType()){

                case "VALUE_FOR_MONEY":
                    if(scores.getScore() == 1){
                        valueForMoneyIcon.setImageResource(R.drawable.ic_flavour_select);
                    }else if(scores.getScore() == 3){
                        valueForMoneyIcon.setImageResource(R.drawable.ic_justok_select);
                    }else{
                        valueForMoneyIcon.setImageResource(R.drawable.ic_awesome_select);
                    }
                    break;

                case "ON_TIME":
                    if(scores.getScore() == 1){
                        onTimeIcon.setImageResource(R.drawable.ic_flavour_select);
                    }else if(scores.getScore() == 3){
                        onTimeIcon.setImageResource(R.drawable.ic_justok_select);
                    }else{
                        onTimeIcon.setImageResource(R.drawable.ic_awesome_select);
                    }
                    break;

                case "FLAVOUR":
                    if(scores.getScore() == 1){
                        flavourIcon.setImageResource(R.drawable.ic_flavour_select);
                    }else if(scores.getScore() == 3){
                        flavourIcon.setImageResource(R.drawable.ic_justok_select);
                    }else{
                        flavourIcon.setImageResource(R.drawable.ic_awesome_select);
                    }
                    break;

                case "PRESENTATION":
                    if(scores.getScore() == 1){
                        presentationIcon.setImageResource(R.drawable.ic_flavour_select);
                    }else if(scores.getScore() == 3){
                        presentationIcon.setImageResource(R.drawable.ic_justok_select);
                    }else{
                        presentationIcon.setImageResource(R.drawable.ic_awesome_select);
                    }
                    break;

                default:
                    if(scores.getScore() == 1){
                        healthyIcon.setImageResource(R.drawable.ic_flavour_select);
                    }else if(scores.getScore() == 3){
                        healthyIcon.setImageResource(R.drawable.ic_justok_select);
                    }else{
                        healthyIcon.setImageResource(R.drawable.ic_awesome_select);
                    }
                    break;

            }


        }
    }


    /**
     * Parses an ISO-8601 string with Joda's general parser. It then prints the day of month, short
     * month name, short weekday and 12-hour time with an AM/PM marker, using the default locale
     * for the names. A string that does not parse makes parseDateTime throw
     * IllegalArgumentException.
     */
    public String formatDate(String revDate){
        DateTime dt= ISODateTimeFormat.dateTimeParser().parseDateTime(revDate);

        return org.joda.time.format.DateTimeFormat.forPattern("dd MMM EEE, hh:mm a").print(dt);
    }

}
