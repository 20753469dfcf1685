/*
 * Shows one chef's menus as horizontal cards, optionally followed by a single loading row used for
 * paging. The caller appends menus with addMenus and toggles the trailing loader with
 * addLoadingItem and removeLoadingItem. The loader is a blank ChefMenu at the end of the list,
 * recognised by its position together with the showProgress flag. Binding a card fills name,
 * prices, a review score badge, facet icons driven by the application's bootstrap config and an
 * availability timer. It also wires the add button to the chef's profile and the image to a dish
 * bottom sheet.
 */
package com.briveno.android.chefs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.briveno.android.R;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.viewmodel.MenuItemViewModel;
import com.briveno.android.homePagesView.HomeActivity;
import com.briveno.android.model.ChefMenu;
import com.briveno.android.model.Facets;
import com.briveno.android.model.RegionalConfig;
import com.briveno.android.model.TinyProducer;
import com.briveno.android.model.reviewDto;
import com.briveno.android.view.MenuBottomSheet;
import com.briveno.android.view.PinChefProfileActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChefMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MenuItemViewModel.ReviewsListener {
    /**
     * Used for resources, intents and the bottom sheet; showDishOptions casts it to HomeActivity.
     */
    private Context context;
    /**
     * True while the last list entry is the loading placeholder.
     */
    private boolean showProgress=false;
    /**
     * Menus, plus the placeholder at the end while showProgress is set.
     */
    private List<ChefMenu> mList = new ArrayList<>();
    private final RequestManager requestManager;
    /**
     * Built once and shared by every card image load.
     */
    private final RequestOptions requestOptions;


    /**
     * Required by MenuItemViewModel.ReviewsListener; loaded reviews are ignored here.
     */
    @Override
    public void onReviewsLoaded(List<reviewDto> reviewDtoList) {

    }

    protected class ProgressViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar mProgressBar;

        ProgressViewHolder(View view) {
            super(view);
            mProgressBar = view.findViewById(R.id.progress_bar);
        }
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        private TextView soldOutLabel, nameText, subtitleText, priceText, strikePriceText, reviewCountText,reviewScoreText,preorderButton,timeText,extensionText;
        private ImageView imageView;
        private LinearLayout iconsContainer;
        private CardView cardView;
        private RelativeLayout timerView;
        private ViewGroup.LayoutParams cardLayoutParams;


        MenuViewHolder(View itemView) {
            super(itemView);
            soldOutLabel = itemView.findViewById(R.id.soldout);
            nameText = itemView.findViewById(R.id.txtmenuname);
            subtitleText = itemView.findViewById(R.id.txtmenudes);
            priceText = itemView.findViewById(R.id.menuRate);
            strikePriceText = itemView.findViewById(R.id.strikeprice);
            reviewCountText = itemView.findViewById(R.id.reviewcount);
            imageView = itemView.findViewById(R.id.feedImage1);
            iconsContainer = itemView.findViewById(R.id.rowcontains);
            reviewScoreText=itemView.findViewById(R.id.reviewscore);
            cardView=itemView.findViewById(R.id.card_view);
            preorderButton=itemView.findViewById(R.id.preorder);
            timeText=itemView.findViewById(R.id.txt_time);
            extensionText=itemView.findViewById(R.id.txt_extension);
            timerView=itemView.findViewById(R.id.timerview);
            // The card's inflated layout params are kept so that a card widened for a single-item
            // list can be restored when the holder is reused.
            cardLayoutParams=cardView.getLayoutParams();

        }
    }

    public ChefMenuAdapter(Context context, RequestManager requestManager) {
        this.context = context;
        this.requestManager = requestManager;
        // Card images get a placeholder and corners rounded with a 20-pixel radius.
        this.requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder)
                .transforms(new Transformation[]{new RoundedCorners(20)});
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder junkViewHolder = null;
        // Type 0 is a menu card; any other type gets the progress row.
        if(viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_menu, viewGroup, false);
            junkViewHolder = new MenuViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.prograss, viewGroup, false);
            junkViewHolder = new ProgressViewHolder(view);
        }
        return junkViewHolder;
    }

    /**
     * Sends an insertion notice for the new last row, unlike addMenus.
     */
    public void addMenu(ChefMenu chefMenu) {
        mList.add(chefMenu);
        notifyItemInserted(mList.size() - 1);
    }

    /**
     * No change notification is sent for these items.
     */
    public void addMenus(List<ChefMenu> chefMenus) {
        mList.addAll(chefMenus);
    }

    /**
     * Finds the first entry equal to chef by equals and removes it with a removal notice; a menu
     * not in the list is ignored.
     */
    public void removeMenu(ChefMenu chef) {
        int position = mList.indexOf(chef);
        if (position > -1) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes entries one at a time from the front, notifying each removal, until the list is
     * empty.
     */
    public void clear() {
        showProgress = false;
        while (getItemCount() > 0) {
            removeMenu(getMenu(0));
        }
    }

    /**
     * The flag is set before the placeholder is inserted so the insertion notice already sees the
     * last row as type 1.
     */
    public void addLoadingItem() {
        showProgress = true;
        addMenu(new ChefMenu());
    }

    /**
     * Drops the last entry without checking that it is the placeholder; on an empty list
     * getMenu(-1) throws, and the null check only skips null entries.
     */
    public void removeLoadingItem() {
        showProgress = false;
        int position = mList.size() - 1;
        ChefMenu item = getMenu(position);
        if (item != null) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public ChefMenu getMenu(int position) {
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ((MenuViewHolder) viewHolder).itemView.setTag(position);
                MenuViewHolder googleReviewViewModel = (MenuViewHolder) viewHolder;
                // A lone menu card is widened to the full row width; otherwise the saved layout
                // params are put back.
                if(mList.size()==1)
                {
                    LinearLayout.LayoutParams newLayoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, // width
                            LinearLayout.LayoutParams.WRAP_CONTENT  // height
                    );

                    googleReviewViewModel.cardView.setLayoutParams(newLayoutParams);


                }
                else
                {
                    googleReviewViewModel.cardView.setLayoutParams(googleReviewViewModel.cardLayoutParams);
                }


                // Only the first image is loaded, with a width query of 250 appended to its URL; a
                // menu with no images starts no load.
                if (mList.get(position).getImageUrls().size() > 0) {
                    requestManager
                            .load(mList.get(position).getImageUrls().get(0)+ "?w=250")
                            .apply(requestOptions)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(googleReviewViewModel.imageView);
                }

                // Zero or negative stock shows the sold-out label in place of the add button.
                if(mList.get(position).getAvailableQuantity() <= 0){
                    googleReviewViewModel.soldOutLabel.setVisibility(View.VISIBLE);
                    googleReviewViewModel.preorderButton.setVisibility(View.GONE);
                }else {
                    googleReviewViewModel.soldOutLabel.setVisibility(View.GONE);
                    googleReviewViewModel.preorderButton.setVisibility(View.VISIBLE);
                }
                // POSTAL transport labels the button for ordering by post; any other value uses
                // the add string.
                if(mList.get(position).getTransport().equals("POSTAL")){
                    googleReviewViewModel.preorderButton.setText("BY POST");

                }else {
                    googleReviewViewModel.preorderButton.setText(context.getResources().getString(R.string.add_cap));
                }
                googleReviewViewModel.nameText.setText(mList.get(position).getName());
                googleReviewViewModel.subtitleText.setText(mList.get(position).getSubtitle());
                googleReviewViewModel.priceText.setText(mList.get(position).getSalePrice().getFormattedAmount());
                googleReviewViewModel.strikePriceText.setText(mList.get(position).getUnitPrice().getFormattedAmount());
                // Strike-through is OR'd into the existing paint flags so other flags are kept.
                googleReviewViewModel.strikePriceText.setPaintFlags(googleReviewViewModel.strikePriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                googleReviewViewModel.reviewCountText.setText(mList.get(position).getReviewCount()+" "+context.getResources().getString(R.string.reviews));
                showIcons(context,googleReviewViewModel.iconsContainer, mList.get(position));

                // Stars are reformatted to one decimal, and anything that rounds to 0.0, such as
                // 0.04, shows "--" instead.
                String reviewscore = String.format(Locale.ENGLISH,"%.1f",Float.parseFloat(""+mList.get(position).getReviewStars()));
                if(reviewscore.equals("0.0")){
                    googleReviewViewModel.reviewScoreText.setText("--");
                }
                else {
                    googleReviewViewModel.reviewScoreText.setText(reviewscore);
                }
                // White text only for stars from 0.5 to 2 inclusive; every other value, 5
                // included, gets black.
                if(mList.get(position).getReviewStars() == 5){
                    googleReviewViewModel.reviewScoreText.setTextColor(Color.parseColor("#000000"));
                }else if(mList.get(position).getReviewStars() >= 0.5 && mList.get(position).getReviewStars() <= 2){
                    googleReviewViewModel.reviewScoreText.setTextColor(Color.parseColor("#FFFFFF"));
                }else {
                    googleReviewViewModel.reviewScoreText.setTextColor(Color.parseColor("#000000"));
                }


                // Badge background by range: exactly 0, then (0,1], (1,2], (2,3], (3,4], (4,4.5],
                // and the five drawable for everything else, including values above 4.5 and below
                // 0. For example, 3.5 takes the three-point-five-to-four drawable.
                if(mList.get(position).getReviewStars() == 0){
                    googleReviewViewModel.reviewScoreText.setBackground(ContextCompat.getDrawable(context,R.drawable.review_score_zero));
                }else if(mList.get(position).getReviewStars() <= 1 && mList.get(position).getReviewStars() > 0){
                    googleReviewViewModel.reviewScoreText.setBackground(ContextCompat.getDrawable(context,R.drawable.review_score_pointfive_to_one));
                }else if(mList.get(position).getReviewStars() <= 2 && mList.get(position).getReviewStars() > 1){
                    googleReviewViewModel.reviewScoreText.setBackground(ContextCompat.getDrawable(context,R.drawable.review_score_onepointfive_to_two));
                }else if(mList.get(position).getReviewStars() <= 3 && mList.get(position).getReviewStars() > 2){
                    googleReviewViewModel.reviewScoreText.setBackground(ContextCompat.getDrawable(context,R.drawable.review_score_twopointfive_to_three));
                }else if(mList.get(position).getReviewStars() <= 4 && mList.get(position).getReviewStars() > 3){
                    googleReviewViewModel.reviewScoreText.setBackground(ContextCompat.getDrawable(context,R.drawable.review_score_threepointfive_to_four));
                }else if(mList.get(position).getReviewStars() <= 4.5 && mList.get(position).getReviewStars() > 4){
                    googleReviewViewModel.reviewScoreText.setBackground(ContextCompat.getDrawable(context,R.drawable.review_score_fourpointfive));

                }else
                {
                    googleReviewViewModel.reviewScoreText.setBackground(ContextCompat.getDrawable(context,R.drawable.review_score_five));
                }

                // The struck unit price is hidden when it equals the sale price; if either price
                // is null, its visibility is left as a previous bind set it.
                if(mList.get(position).getSalePrice()!=null && mList.get(position).getUnitPrice()!=null)
                {
                    if(mList.get(position).getSalePrice().getAmount() == mList.get(position).getUnitPrice().getAmount()){
                        googleReviewViewModel.strikePriceText.setVisibility(View.GONE);
                    }else {
                        googleReviewViewModel.strikePriceText.setVisibility(View.VISIBLE);
                    }
                }

                // The listener reads the menu at the position captured at bind time. Stock is
                // rechecked on click, and the profile opens with the course preselected to Postal
                // for postal menus or All otherwise, along with this menu's id.
                googleReviewViewModel.preorderButton.setOnClickListener(view -> {
                    if(mList.get(position).getAvailableQuantity() > 0) {
                        TinyProducer tinyProducer = new TinyProducer();
                        tinyProducer.setProducerId(mList.get(position).getProducerId());
                        tinyProducer.setName(mList.get(position).getProducerName());
                        tinyProducer.setAvatarUrl(mList.get(position).getProducerAvatarUrl());
                        tinyProducer.setSelectedMenuCourse("All");
                        if (mList.get(position).getTransport().equals("POSTAL")) {
                            tinyProducer.setSelectedMenuCourse("Postal");
                        }
                        Intent intent = new Intent(context, PinChefProfileActivity.class);
                        intent.putExtra("producer", tinyProducer);
                        intent.putExtra("type", "tinyproducerfrommenu");
                        intent.putExtra("menuid", mList.get(position).getId());
                        context.startActivity(intent);
                    }
                });

                // The timer shows only for available menus whose minutes are not
                // Integer.MAX_VALUE, a value treated here as having no time to display.
                if(mList.get(position).getDisplayAvailableIn().getAvailable()
                        && mList.get(position).getDisplayAvailableIn().getAvailableInMinutes()!=Integer.MAX_VALUE)
                {
                    googleReviewViewModel.timerView.setVisibility(View.VISIBLE);
                    showTime(mList.get(position).getDisplayAvailableIn().getAvailableInMinutes(),googleReviewViewModel.timeText,googleReviewViewModel.extensionText);
                }
                else
                {
                    googleReviewViewModel.timerView.setVisibility(View.GONE);
                }

                // Tapping the image opens the dish bottom sheet for this menu.
                googleReviewViewModel.imageView.setOnClickListener(v->{
                    showDishOptions(mList.get(position));
                });

                break;



            case 1:
                ProgressViewHolder googleProgressViewModel = (ProgressViewHolder) viewHolder;
                // The placeholder row only shows the progress bar; nothing from its blank ChefMenu
                // is bound.
                googleProgressViewModel.mProgressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    // The last row is the loading indicator while more menus can be paged in
    @Override
    public int getItemViewType(int position) {
        // Both conditions are needed: with showProgress false, the last entry is an ordinary menu.
        return position == mList.size() - 1 && showProgress ? 1 : 0;
    }

    /**
     * Rebuilds the facet icon row: ingredients, allergens and markers, each capped by its own
     * regional limit, then at most one spicy icon. With an ingredient limit of 2 and three
     * ingredients, two icons are added; the loop still visits the third but adds nothing.
     */
    private  void showIcons(Context con, LinearLayout iconsContainer, ChefMenu chefMenu){
        RegionalConfig regionalConfig = BriveNoApplication.fromContext(con).getBootstrap().getRegionalConfig();
        String baseURL = BriveNoApplication.fromContext(con).getBootstrap().getRegionalMenuFacets().getIconsBaseUrl();
        String assetVersion = BriveNoApplication.fromContext(con).getBootstrap().getRegionalMenuFacets().getAssetVersion();
        View view = null;
        LayoutInflater layoutInflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Cleared first because the container belongs to a recycled card.
        iconsContainer.removeAllViews();
        int ingredientsLimit = regionalConfig.getMenuListingIcons().getIngredientType();
        int tagsLimit = regionalConfig.getMenuListingIcons().getMenuMarker();
        int allergensLimit = regionalConfig.getMenuListingIcons().getAllergenType();
        int iconCount = 0;
        for (Facets ing:chefMenu.getIngredients()) {
            if(ingredientsLimit>iconCount) {

                assert layoutInflater != null;
                // Inflated without a parent, so the layout's root layout attributes are not
                // applied and addView gives the view the container's default params.
                view = layoutInflater.inflate(R.layout.view_contain, null);

                // The icon URL is the base URL, the facet code with .jpg, and the asset version as
                // a query, so a new asset version yields a different URL.
                requestManager

                        .load(baseURL + "/" + ing.getCode() + ".jpg" + "?v=" + assetVersion)
                        .apply(new RequestOptions().centerInside())
                        .into((ImageView) view.findViewById(R.id.imgcontains));

                iconsContainer.addView(view);
                iconCount++;
            }
        }
        int allergenCount = 0;
        for (Facets allergen:chefMenu.getAllergens()){
            if(allergensLimit>allergenCount) {

                assert layoutInflater != null;
                view = layoutInflater.inflate(R.layout.view_contain, null);

                requestManager

                        .load(baseURL + "/" + allergen.getCode() + ".jpg" + "?v=" + assetVersion)
                        .apply(new RequestOptions().centerInside())
                        .into((ImageView) view.findViewById(R.id.imgcontains));

                iconsContainer.addView(view);
                allergenCount++;
            }
        }

        int markerCount = 0;
        for (Facets tag:chefMenu.getMarkers()){
            if(tagsLimit>markerCount) {

                assert layoutInflater != null;
                view = layoutInflater.inflate(R.layout.view_contain, null);

                requestManager

                        .load(baseURL + "/" + tag.getCode() + ".jpg" + "?v=" + assetVersion)
                        .apply(new RequestOptions().centerInside())
                        .into((ImageView) view.findViewById(R.id.imgcontains));

                iconsContainer.addView(view);
                markerCount++;

            }
        }

        // The spicy icon needs a spicy facet, a code other than NA, and a positive spicy limit.
        if(chefMenu.getSpicy()!=null && !chefMenu.getSpicy().getCode().equals("NA") && regionalConfig.getMenuListingIcons().getSpicyType()>0)
        {
            assert layoutInflater != null;
            view = layoutInflater.inflate(R.layout.view_contain, null);

            requestManager

                    .load(baseURL + "/" + chefMenu.getSpicy().getCode() + ".jpg" + "?v=" + assetVersion)
                    .apply(new RequestOptions().centerInside())
                    .into((ImageView) view.findViewById(R.id.imgcontains));

            iconsContainer.addView(view);
        }
    }

    /**
     * Under an hour shows whole minutes with "min"; otherwise hours and zero-padded minutes with
     * "hrs": 45 gives 45 min, 120 gives 2:00, 125 gives 2:05 and 135 gives 2:15.
     */
    private void showTime(int availableInMinutes,TextView timeText,TextView extensionText)
    {
        if(availableInMinutes<60)
        {
            timeText.setText(availableInMinutes+"");
            extensionText.setText("min");
        }
        else
        {
            if(availableInMinutes%60==0) {
                timeText.setText((availableInMinutes / 60) + ":00");
            }else if(availableInMinutes%60>9)
            {
                timeText.setText((availableInMinutes / 60) + ":"+availableInMinutes%60);
            }else {
                timeText.setText((availableInMinutes / 60) + ":0"+availableInMinutes%60);
            }
            extensionText.setText("hrs");
        }
    }
    /**
     * Ids come from ChefMenu.hashCode, so they stay stable only as far as that hash is fixed and
     * distinct per menu; the outer adapter turns stable ids on.
     */
    @Override public long getItemId(int position) {
        return mList.get(position).hashCode();
    }

    /**
     * The context must be a HomeActivity, since its fragment manager hosts the sheet; any other
     * context throws on the cast.
     */
    private void showDishOptions(ChefMenu chefMenu) {
        MenuBottomSheet menuBottomSheet = new MenuBottomSheet();
        menuBottomSheet.bind(context,chefMenu,"DISH",1);
        menuBottomSheet.show(((HomeActivity)context).getSupportFragmentManager(), menuBottomSheet.getTag());
    }

}
