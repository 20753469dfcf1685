/*
 * Drives a menu item detail dialog. The constructor reads regional settings from the application
 * bootstrap, seeds the bound quantity, price, rating and visibility fields, and starts two network
 * requests whose subscriptions are collected in subscriptions. The reviews request updates the
 * review fields and the listener. The menu request fills in preparation time and consumer
 * disclaimers by looking views up by id in the dialog, so the dialog must already contain them
 * when results arrive. The quantity buttons keep quantity and total price in step, the bind
 * methods fill icon grids and the spicy row, and the expand and collapse helpers animate a view's
 * height.
 */
package com.briveno.android.viewmodel;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.briveno.android.R;
import com.briveno.android.adapter.BindingAdapter2;
import com.briveno.android.api.MenuApi;
import com.briveno.android.api.ReviewApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.createMenu.CreateMenuItemViewModel;
import com.briveno.android.databinding.ItemIngredientsPublishBinding;
import com.briveno.android.model.MenuListingVM;
import com.briveno.android.model.Money;
import com.briveno.android.model.RegionalConfig;
import com.briveno.android.model.menuDetailVm;
import com.briveno.android.model.reviewDto;
import com.briveno.android.util.ApiClient;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class MenuItemViewModel extends BaseObservable {

    public ObservableField<String> quantityText;
    public ObservableField<String> priceText;
    public CompositeSubscription subscriptions;
    public ObservableInt reviewsVisibility;
    public ObservableField<String> reviewsCountText;
    public ObservableField<String> ratingText;
    public ObservableField<String> currencySymbol;
    public ObservableField<String> unitPriceText;
    public ObservableInt highlightVisibility;

    private RegionalConfig regionalConfig;
    private ReviewsListener reviewsListener;
    private Context context;
    /**
     * Stock limit last read by increaseQuantity.
     */
    private int availableQuantity = 0;
    /**
     * Starting quantity as text; it must parse as an integer, because init multiplies the price by
     * it.
     */
    private String initialQuantity = "";
    private Dialog dialog;
    /**
     * Base URL for every icon; each icon is fetched from base + "/" + code + ".jpg".
     */
    private String iconsBaseUrl = "";
    private String assetVersion = "";
    /**
     * Shared by every icon load: 50 by 50 pixels, centre-cropped, high priority, with the decoded
     * resource cached on disk.
     */
    private RequestOptions imageRequestOptions = new RequestOptions()
            .priority(com.bumptech.glide.Priority.HIGH)
            .centerCrop()
            .override(50, 50)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    public MenuListingVM menuListing;


    /**
     * Receives the reviews list after each successful load, even when the list is empty.
     */
    public interface ReviewsListener {
        void onReviewsLoaded(List<reviewDto> reviews);
    }

    public MenuItemViewModel(Dialog dialog, Context context, MenuListingVM menuListing, String menuQuantity, ReviewsListener reviewsListener) {
        this.context = context;
        this.menuListing = menuListing;
        this.initialQuantity = menuQuantity;
        this.dialog = dialog;
        this.reviewsListener = reviewsListener;
        init();
    }

    /**
     * Returns the first image URL, or an empty string when the list is null or empty.
     */
    public String getFirstImageUrl() {
        return (menuListing.getImageUrls() != null && menuListing.getImageUrls().size() > 0)
                ? menuListing.getImageUrls().get(0): "";
    }

    private void init() {
        // The regional config must be read first, because the currency and price fields below are
        // built from it.
        regionalConfig = BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig();
        ratingText = new ObservableField<>(""+menuListing.getReviewStars());

        subscriptions = new CompositeSubscription();
        reviewsVisibility = new ObservableInt(View.GONE);
        reviewsCountText = new ObservableField<>("");
        currencySymbol = new ObservableField<>(regionalConfig.getCurrencySymbol());

        iconsBaseUrl = BriveNoApplication.fromContext(context).getBootstrap().getRegionalMenuFacets().getIconsBaseUrl();
        assetVersion = BriveNoApplication.fromContext(context).getBootstrap().getRegionalMenuFacets().getAssetVersion();

        quantityText = new ObservableField<>(initialQuantity);
        // The starting total is the sale amount times the initial quantity. For example, an amount
        // of 4.5 with quantity "2" gives 9.0, which Money.formattedAmount then formats with the
        // regional price format.
        priceText = new ObservableField<>(Money.formattedAmount(regionalConfig.getPriceFormat(), "" + menuListing.getSalePrice().getAmount() * Integer.parseInt(initialQuantity)));
        unitPriceText = new ObservableField<>(""+menuListing.getSalePrice().getAmount());

        // The highlight badge shows only for a non-null, non-empty highlight.
        if(menuListing.getHighlight() != null && !menuListing.getHighlight().isEmpty()) {
            highlightVisibility = new ObservableInt(View.VISIBLE);
        } else {
            highlightVisibility = new ObservableInt(View.GONE);
        }

        // Both loads start from the constructor, so creating an instance already issues two
        // network requests.
        loadReviews();
        loadPreparationTime();
    }

    public void decreaseQuantity(View v) {

        // The quantity never goes below 1; at "1" the click does nothing.
        if(Integer.parseInt(quantityText.get()) > 1) {
            quantityText.set("" + ((Integer.parseInt(quantityText.get()) - 1)));
            priceText.set(Money.formattedAmount(regionalConfig.getPriceFormat(), ""+ ( Integer.parseInt(quantityText.get()) * menuListing.getSalePrice().getAmount() )));

            int availableQuantity = menuListing.getAvailableQuantity() - Integer.parseInt(quantityText.get());
        }

    }

    public void increaseQuantity(View v) {
        // The stock limit is re-read on each click. With 3 available and the quantity at "3", the
        // step to 4 is refused and the "lastone" message is shown instead.
        availableQuantity = menuListing.getAvailableQuantity();
        if((Integer.parseInt(quantityText.get()) + 1) <= availableQuantity) {
            quantityText.set("" + ((Integer.parseInt(quantityText.get()) + 1)));
            priceText.set(Money.formattedAmount(regionalConfig.getPriceFormat(), ""+ ( Integer.parseInt(quantityText.get()) * menuListing.getSalePrice().getAmount() )));
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.lastone), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Animates the height down to 0 and hides the view only when the animation ends. Its layout
     * height stays 0 afterwards until expandView sets it again.
     */
    public void collapseView(final View view) {

        ValueAnimator expandAnimator = createHeightAnimator(view.getHeight(), 0, view);

        expandAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        expandAnimator.start();
    }

    private ValueAnimator createHeightAnimator(int start, int end, final View view) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        // Each frame writes the animated value into the layout height. setLayoutParams is called
        // again so that the change triggers a new layout pass.
        animator.addUpdateListener(valueAnimator -> {
            int value = (int) valueAnimator.getAnimatedValue();

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = value;
            view.setLayoutParams(layoutParams);
        });

        return animator;
    }

    public void expandView(final View view) {
        view.setVisibility(View.VISIBLE);

        // Measuring with unspecified specs gives the view's natural height regardless of its
        // current height (0 after a collapse). That height becomes the animation target, and the
        // view is left at that fixed pixel height.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        ValueAnimator expandAnimator = createHeightAnimator(0, view.getMeasuredHeight(), view);

        expandAnimator.start();
    }

    /**
     * Fills a 3-column grid with the ingredients. Each cell wraps its item in a
     * CreateMenuItemViewModel and loads the icon by the item's code.
     */
    public void bindIngredients(RecyclerView rvIngredients) {
        BindingAdapter2 adapter = new BindingAdapter2(context, menuListing.getIngredients(), R.layout.item_ingredients_publish);

        adapter.setBinder((v, position) -> {
            ItemIngredientsPublishBinding binding = (ItemIngredientsPublishBinding) v;
            binding.setIngredient(new CreateMenuItemViewModel(context, menuListing.getIngredients().get(position)));

            Uri uri = Uri.parse(iconsBaseUrl + "/"+ menuListing.getIngredients().get(position).getCode() +".jpg");

            Glide.with(context).load(uri).apply(imageRequestOptions).into(binding.ingredientIcon);
        });

        // Nested scrolling is off so the grid moves with the surrounding scroll container instead
        // of scrolling on its own.
        rvIngredients.setNestedScrollingEnabled(false);
        rvIngredients.setAdapter(adapter);
        rvIngredients.setLayoutManager(new GridLayoutManager(context.getApplicationContext(), 3));
    }

    /**
     * Works like bindIngredients but for allergens, in 2 columns.
     */
    public void bindAllergens(RecyclerView rvIngredients) {
        BindingAdapter2 adapter = new BindingAdapter2(context, menuListing.getAllergens(), R.layout.item_ingredients_publish);
        adapter.setBinder((v, position) -> {

            ItemIngredientsPublishBinding binding = (ItemIngredientsPublishBinding) v;

            binding.setIngredient(new CreateMenuItemViewModel(context, menuListing.getAllergens().get(position)));

            Uri uri = Uri.parse(iconsBaseUrl + "/"+ menuListing.getAllergens().get(position).getCode() +".jpg");

            Glide.with(context).load(uri).apply(imageRequestOptions).into(binding.ingredientIcon);

        });

        rvIngredients.setNestedScrollingEnabled(false);
        rvIngredients.setAdapter(adapter);
        rvIngredients.setLayoutManager(new GridLayoutManager(context.getApplicationContext(), 2));
    }

    /**
     * Works like bindIngredients but for markers, in 2 columns.
     */
    public void bindMarkers(RecyclerView rvIngredients) {
        BindingAdapter2 adapter = new BindingAdapter2(context, menuListing.getMarkers(), R.layout.item_ingredients_publish);
        adapter.setBinder((v, position) -> {
            ItemIngredientsPublishBinding binding = (ItemIngredientsPublishBinding) v;
            binding.setIngredient(new CreateMenuItemViewModel(context, menuListing.getMarkers().get(position)));

            Uri uri = Uri.parse(iconsBaseUrl + "/"+ menuListing.getMarkers().get(position).getCode() +".jpg");

            Glide.with(context).load(uri).apply(imageRequestOptions).into(binding.ingredientIcon);

        });

        rvIngredients.setNestedScrollingEnabled(false);
        rvIngredients.setAdapter(adapter);
        rvIngredients.setLayoutManager(new GridLayoutManager(context.getApplicationContext(), 2));
    }

    public void bindSpicy(LinearLayout linearSpicy, ImageView spicyIcon) {
        // The spicy row is hidden when there is no spicy level or its code is "NA"; otherwise only
        // its icon is loaded.
        if(menuListing.getSpicy() == null || menuListing.getSpicy().getCode().equals("NA")) {
            linearSpicy.setVisibility(View.GONE);
        } else {
            Uri uri = Uri.parse(iconsBaseUrl + "/"+ menuListing.getSpicy().getCode() +".jpg");
            Glide.with(context).load(uri).apply(imageRequestOptions).into(spicyIcon);
        }
    }

    private void loadReviews() {
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        ReviewApi reviewApi = ApiClient.createRxService(context, ReviewApi.class);
        // The request runs on the application's scheduler, and results are delivered on the main
        // thread because they update bound fields and call the listener.
        subscriptions.add(reviewApi.getMenuReviews(menuListing.getId())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(reviews -> {
                    if(reviewsListener != null) {
                        reviewsListener.onReviewsLoaded(reviews);
                    }

                    // The section stays hidden for zero reviews; for example, 3 reviews show "3
                    // Reviews".
                    if(reviews.size() > 0) {
                        reviewsVisibility.set(View.VISIBLE);
                        reviewsCountText.set(reviews.size() + " Reviews");
                    }
                }, throwable -> {
                    // On failure the section is hidden and the listener is not called.
                    reviewsVisibility.set(View.GONE);
                })
        );
    }

    private void loadPreparationTime() {
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        MenuApi menuApi = ApiClient.createRxService(context, MenuApi.class);
        // The full menu is fetched only for preparation time and disclaimers. Failures are only
        // logged and leave those views unchanged.
        subscriptions.add(menuApi.getMenu(menuListing.getId())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(menuVM -> {
                    TextView preTime = (TextView) dialog.findViewById(R.id.txt_pre_time);
                    TextView preTimeText = (TextView) dialog.findViewById(R.id.txt_pre_time_text);
                    // For example, 90 minutes shows "1:30" with " hours", and 45 shows "45" with "
                    // mins".
                    preTime.setText(""+formatPreparationTime(menuVM.getPreparationTimeInMins()));
                    preTimeText.setText(preparationTimeUnit(menuVM.getPreparationTimeInMins()));
                    showConsumerDisclaimers(menuVM);
                }, throwable -> {
                    Log.e("ERROR", ""+throwable.getMessage());
                })
        );
    }

    private void showConsumerDisclaimers(menuDetailVm menu) {
        LinearLayout cDisclaimerLayout = (LinearLayout) dialog.findViewById(R.id.view_consumer_disclaimer);
        LinearLayout consumerDisclaimerView = (LinearLayout) dialog.findViewById(R.id.consumer_disclaimer_view);
        TextView disclaimerTittle = (TextView) dialog.findViewById(R.id.disclimertittle);

        // l numbers each disclaimer starting at 1, and after the loop it tells whether any were
        // added.
        int l = 0;
        for(String str: menu.getConsumerDisclaimers()) {
            TextView cDisclaimer = new TextView(context);
            cDisclaimer.setTextColor(Color.parseColor("#000000"));
            cDisclaimer.setPadding(0,6,0,0);
            cDisclaimer.setTextSize(10);
            cDisclaimer.setText((l+1) + ". " +str);

            // Disclaimer lines are added to one layout, while the visibility below is switched on
            // a different container.
            cDisclaimerLayout.addView(cDisclaimer);
            l++;
        }
        // The title and container are shown only when at least one disclaimer exists.
        if(l>0) {
            consumerDisclaimerView.setVisibility(View.VISIBLE);
            disclaimerTittle.setText(menu.getConsumerDisclaimerTitle());
        }
    }

    /**
     * Values under 60 are shown as plain minutes, whole hours as the hour count (120 gives "2"),
     * and anything else as hours:minutes (90 gives "1:30").
     */
    private String formatPreparationTime(int preparationTimeInMins) {
        int preTime = preparationTimeInMins;

        if(preTime < 60) {
            return ""+preTime;
        } else {
            if(preTime % 60 == 0) {
                preTime = preTime/60;
                return ""+preTime;
            } else {
                preTime = preTime/60;
                return preTime+":"+preparationTimeInMins%60;
            }
        }
    }

    /**
     * Uses the same 60-minute split as formatPreparationTime and includes a leading space before
     * the unit.
     */
    private String preparationTimeUnit(int preparationTimeInMins) {
        String preTimeUnit = "mins";

        if(preparationTimeInMins >= 60) {
            preTimeUnit = "hours";
        }

        return " "+preTimeUnit;
    }

    /**
     * Picks a star drawable by band: exactly 0, then (0,1], (1,2], (2,3], (3,4] and (4,4.5]. Any
     * other value, such as 4.8, gets the five-star drawable.
     */
    public Drawable getReviewStarsDrawable() {

        if(menuListing.getReviewStars() == 0) {
            return ContextCompat.getDrawable(context, R.drawable.review_score_zero);
        } else if(menuListing.getReviewStars() <= 1 && menuListing.getReviewStars() > 0) {
            return ContextCompat.getDrawable(context, R.drawable.review_score_pointfive_to_one);
        } else if(menuListing.getReviewStars() <= 2 && menuListing.getReviewStars() > 1) {
            return ContextCompat.getDrawable(context, R.drawable.review_score_onepointfive_to_two);
        } else if(menuListing.getReviewStars() <= 3 && menuListing.getReviewStars() > 2) {
            return ContextCompat.getDrawable(context, R.drawable.review_score_twopointfive_to_three);
        } else if(menuListing.getReviewStars() <= 4 && menuListing.getReviewStars() > 3) {
            return ContextCompat.getDrawable(context, R.drawable.review_score_threepointfive_to_four);
        } else if(menuListing.getReviewStars() <= 4.5 && menuListing.getReviewStars() > 4) {
            return ContextCompat.getDrawable(context, R.drawable.review_score_fourpointfive);
        }

        return ContextCompat.getDrawable(context, R.drawable.review_score_five);
    }

    /**
     * White text only for ratings from 0.5 to 2 inclusive, such as 1.5; 5 and every other value
     * get black.
     */
    public int getReviewStarsTextColor() {
        int color;
        if(menuListing.getReviewStars() == 5) {
            color = Color.parseColor("#000000");
        } else if(menuListing.getReviewStars() >= 0.5 && menuListing.getReviewStars() <= 2) {
            color = Color.parseColor("#FFFFFF");
        } else {
            color = Color.parseColor("#000000");
        }

        return color;
    }
}
