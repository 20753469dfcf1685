/*
 * Binds one chef menu to a list row: visibilities for stock, availability and sale, review score
 * text, drawable and colour, and a row of icon images. The constructor reads the regional config
 * from the application bootstrap and fills the supplied LinearLayout through bindIcons, loading
 * each image with the given Glide RequestManager. The getters keep no state and compute from the
 * current menu on each call. setChefMenu replaces the menu, rebuilds the icons and calls
 * notifyChange so that bound views re-read every getter.
 */
package com.briveno.android.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.briveno.android.R;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.ChefMenu;
import com.briveno.android.model.Facets;
import com.briveno.android.model.RegionalConfig;

import java.util.Locale;

/**
 * View model for a chef menu item.
 */
public class ChefMenuItemViewModel extends BaseObservable {

    public ChefMenu chefMenu;
    private RegionalConfig regionalConfig;
    private Context context;
    private LinearLayout ingredientsLayout;
    private RequestManager requestManager;


    /**
     * The icon row is built here, and setChefMenu rebuilds it for the new menu.
     */
    public ChefMenuItemViewModel(Context context, ChefMenu chefMenu, LinearLayout ingredientsLayout, RequestManager requestManager) {
        this.chefMenu = chefMenu;
        this.context = context;
        this.ingredientsLayout = ingredientsLayout;
        this.requestManager = requestManager;
        this.regionalConfig = BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig();

        bindIcons();
    }

    public ObservableInt getOutOfStockVisibility() {
        // A zero or negative available quantity counts as out of stock, the reverse of the
        // quantity half of getAvailableVisibility.
        if (chefMenu.getAvailableQuantity() <= 0) {
            return new ObservableInt(View.VISIBLE);
        } else {
            return new ObservableInt(View.GONE);
        }
    }

    public ObservableInt getAvailableVisibility() {
        // Both conditions must hold: a quantity above zero and a true display-availability flag.
        // For example, quantity 3 with the flag false gives GONE.
        if (chefMenu.getAvailableQuantity() > 0 && chefMenu.getDisplayAvailableIn().getAvailable()) {
            return new ObservableInt(View.VISIBLE);
        } else {
            return new ObservableInt(View.GONE);
        }
    }

    public ObservableInt getSaleVisibility() {
        // The sale badge needs both prices present and amounts that compare unequal; if either
        // price is null it is GONE.
        if (chefMenu.getSalePrice() != null && chefMenu.getUnitPrice()!=null) {
            if (chefMenu.getSalePrice().getAmount() == chefMenu.getUnitPrice().getAmount()) {
                return new ObservableInt(View.GONE);
            } else {
                return new ObservableInt(View.VISIBLE);
            }
        } else {
            return new ObservableInt(View.GONE);
        }
    }

    public ObservableInt getUnavailableVisibility() {
        // Depends only on the display-availability flag, not on any quantity.
        if (chefMenu.getDisplayAvailableIn().getAvailable()) {
            return new ObservableInt(View.GONE);
        } else {
            return new ObservableInt(View.VISIBLE);
        }
    }

    public ObservableInt getInStockQtyVisibility() {
        // Uses getQty rather than getAvailableQuantity. This getter and getNoQtyVisibility are
        // exact complements, so one of the two is always VISIBLE.
        if (chefMenu.getQty() > 0) {
            return new ObservableInt(View.VISIBLE);
        } else {
            return new ObservableInt(View.GONE);
        }
    }

    public ObservableInt getNoQtyVisibility() {
        if (chefMenu.getQty() > 0) {
            return new ObservableInt(View.GONE);
        } else {
            return new ObservableInt(View.VISIBLE);
        }
    }

    public String getReviewStarsText() {
        // Formats to one decimal with Locale.ENGLISH, so the separator is a dot whatever the
        // device locale. For example, 4 gives "4.0" and 3.76 gives "3.8".
        String result=String.format(Locale.ENGLISH, "%.1f", Float.parseFloat("" + chefMenu.getReviewStars()));

        // Comparing the formatted text means any score that rounds to 0.0, such as 0.04, also
        // shows "--".
        if(result.equals("0.0"))
            result="--";

        return result;
    }

    public String getFirstImageUrl() {
        // A null or empty list gives an empty string rather than null.
        if (chefMenu.getImageUrls() != null && chefMenu.getImageUrls().size() > 0) {
            return chefMenu.getImageUrls().get(0);
        } else {
            return "";
        }
    }

    public Drawable getReviewStarsDrawable() {
        // The buckets are exactly 0, (0,1], (1,2], (2,3], (3,4] and (4,4.5], and the five-star
        // drawable covers the rest. For example, 4.3 gives fourpointfive and 4.6 gives five.
        if (chefMenu.getReviewStars() == 0) {
            return ContextCompat.getDrawable(context, R.drawable.review_score_zero);
        } else if (chefMenu.getReviewStars() <= 1 && chefMenu.getReviewStars() > 0) {
            return ContextCompat.getDrawable(context, R.drawable.review_score_pointfive_to_one);
        } else if (chefMenu.getReviewStars() <= 2 && chefMenu.getReviewStars() > 1) {
            return ContextCompat.getDrawable(context, R.drawable.review_score_onepointfive_to_two);
        } else if (chefMenu.getReviewStars() <= 3 && chefMenu.getReviewStars() > 2) {
            return ContextCompat.getDrawable(context, R.drawable.review_score_twopointfive_to_three);
        } else if (chefMenu.getReviewStars() <= 4 && chefMenu.getReviewStars() > 3) {
            return ContextCompat.getDrawable(context, R.drawable.review_score_threepointfive_to_four);
        } else if (chefMenu.getReviewStars() <= 4.5 && chefMenu.getReviewStars() > 4) {
            return ContextCompat.getDrawable(context, R.drawable.review_score_fourpointfive);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.review_score_five);
        }
    }

    public int getReviewStarsTextColor() {
        // White text only for scores from 0.5 to 2 inclusive, such as 1.5; 0, 0.3, 2.5 and 5 all
        // give black.
        if (chefMenu.getReviewStars() == 5) {
            return Color.parseColor("#000000");
        } else if(chefMenu.getReviewStars() >= 0.5 && chefMenu.getReviewStars() <= 2){
            return Color.parseColor("#FFFFFF");
        } else{
            return Color.parseColor("#000000");
        }
    }

    /**
     * notifyChange refreshes every bound getter, and the icon row is rebuilt.
     */
    public void setChefMenu(final ChefMenu chefMenu) {
        this.chefMenu = chefMenu;

        // The icon row lives directly on the layout, outside data binding, so it must be rebuilt
        // here; notifyChange refreshes only the bound getters.
        bindIcons();

        notifyChange();
    }

    /**
     * Appends one inflated view_ingred view per icon in the order ingredients, allergens, markers,
     * then spicy. Each image URL is the bootstrap's icons base URL, "/", the facet code, ".jpg?v="
     * and the asset version, so each asset version gives a different URL.
     */
    private void bindIcons() {

        // High request priority, the decoded resource cached on disk, and the image scaled to fit
        // inside its view.
        RequestOptions requestOptions = new RequestOptions()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerInside();
        String menuIconUrl = BriveNoApplication.fromContext(context).getBootstrap()
                .getRegionalMenuFacets().getIconsBaseUrl();
        String menuAssetVersion= BriveNoApplication.fromContext(context).getBootstrap().
                getRegionalMenuFacets().getAssetVersion();

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // Clearing first stops icons from an earlier menu from piling up when setChefMenu reuses
        // the same layout.
        ingredientsLayout.removeAllViews();

        // Which icon groups to display, from the regional config
        int displayIngredients = regionalConfig.getMenuListingIcons().getIngredientType();
        // The marker and allergen settings act only as on/off switches (above zero), while the
        // ingredient setting is a count.
        int displayCSPAN = regionalConfig.getMenuListingIcons().getMenuMarker();
        int displayAllergents = regionalConfig.getMenuListingIcons().getAllergenType();

        // Ingredients, up to the configured count
        int count = 0;
        // The count caps ingredient icons: with a setting of 2 and five ingredients only the first
        // two are added, and the loop walks the rest without adding anything.
        for (Facets i : chefMenu.getIngredients()) {
            if (displayIngredients > count) {
                View view = mInflater.inflate(R.layout.view_ingred, null);
                ImageView imgcontains = (ImageView) view.findViewById(R.id.imgcontains);

                Uri url = Uri.parse(menuIconUrl + "/" + i.getCode() + ".jpg?v=" + menuAssetVersion);

                requestManager.load(url).apply(requestOptions).into(imgcontains);

                ingredientsLayout.addView(view);
                count++;
            }
        }
        // Allergens
        for (Facets i : chefMenu.getAllergens()) {
            // Any positive setting shows every allergen, and zero or less shows none.
            if (displayAllergents > 0) {
                View view = mInflater.inflate(R.layout.view_ingred, null);
                ImageView imgcontains = (ImageView) view.findViewById(R.id.imgcontains);

                Uri url = Uri.parse(menuIconUrl + "/" + i.getCode() + ".jpg?v=" + menuAssetVersion);

                requestManager.load(url).apply(requestOptions).into(imgcontains);

                ingredientsLayout.addView(view);
            }
        }

        // Menu markers
        for (Facets i : chefMenu.getMarkers()) {
            // The same on/off rule applies to markers: each one is shown when the setting is
            // positive.
            if (displayCSPAN > 0) {
                View view = mInflater.inflate(R.layout.view_ingred, null);
                ImageView imgcontains = (ImageView) view.findViewById(R.id.imgcontains);

                Uri url = Uri.parse(menuIconUrl + "/" + i.getCode() + ".jpg?v=" + menuAssetVersion);

                requestManager.load(url).apply(requestOptions).into(imgcontains);

                ingredientsLayout.addView(view);
            }
        }
        // Spicy
        if (chefMenu.getSpicy() != null && !chefMenu.getSpicy().getCode().equals("NA") && regionalConfig.getMenuListingIcons().getSpicyType() > 0) {
            // Spicy adds at most one icon, and only when the facet exists, its code is not "NA"
            // and the spicy setting is positive.
            View view = mInflater.inflate(R.layout.view_ingred, null);
            ImageView imgcontains = (ImageView) view.findViewById(R.id.imgcontains);

            Uri url = Uri.parse(menuIconUrl + "/" + chefMenu.getSpicy().getCode() + ".jpg?v=" + menuAssetVersion);

            requestManager.load(url).apply(requestOptions).into(imgcontains);

            ingredientsLayout.addView(view);
        }
    }
}
