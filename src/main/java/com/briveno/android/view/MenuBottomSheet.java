/*
 * Shows one menu item's details in a bottom sheet dialog and lets the user add it to the basket or
 * open its producer's profile. A caller must call bind or bindWithTransport before the dialog is
 * set up, because setupDialog reads the context, menu and subscription set they store. setupDialog
 * inflates the layout and fills the image pager, facet grids, spicy icon and visibility flags
 * straight from the menu. It also starts two network requests, for reviews and for the full menu
 * detail, whose results fill further views later on the main thread. The add button sends an
 * UPDATE_CART broadcast, opens the producer screen or asks to clear the basket, depending on
 * source, transport and order mode. Pending requests are dropped in onDestroyView.
 */
package com.briveno.android.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.briveno.android.R;
import com.briveno.android.adapter.BindingAdapter2;
import com.briveno.android.adapters.SlidingImagesAdapter;
import com.briveno.android.api.MenuApi;
import com.briveno.android.api.ReviewApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.createMenu.CreateMenuItemViewModel;
import com.briveno.android.databinding.BottomSheetMenuBinding;
import com.briveno.android.databinding.ItemIngredientsPublishBinding;
import com.briveno.android.databinding.ItemReviewBinder;
import com.briveno.android.model.ChefMenu;
import com.briveno.android.model.Facets;
import com.briveno.android.model.TinyProducer;
import com.briveno.android.model.menuDetailVm;
import com.briveno.android.model.reviewDto;
import com.briveno.android.util.ApiClient;
import com.briveno.android.viewmodel.ReviewItemViewModel;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Everything the sheet shows comes from state set by bind or bindWithTransport; without that call
 * the context is null, setupDialog throws and its catch block dismisses the dialog.
 */
public class MenuBottomSheet extends BottomSheetDialogFragment {
    private ChefMenu menu;
    private Context context;
    /**
     * Recreated by each bind call; it collects the review and menu-detail requests so
     * onDestroyView can drop both together.
     */
    public rx.subscriptions.CompositeSubscription subscriptions;
    private ViewPager mPager;
    /**
     * Zero lets the add button put the item in the basket directly; any other value only shows a
     * toast asking for a date and time.
     */
    private int orderMode;
    /**
     * Only values above zero turn on the check of the basket transport against the menu's
     * transport; bind never sets it, so on a fresh instance it stays 0.
     */
    private int transportMode;
    /**
     * Compared with the menu's transport when the add button is pressed; when it is "POSTAL" the
     * clear-basket dialog uses the postal message.
     */
    private String transport;
    private String iconsBaseUrl;

    private CirclePageIndicator pageIndicator;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * "DISH" makes the add button open the producer's profile instead of changing the basket, and
     * skips the not-available check.
     */
    private String source;

    /**
     * Turns the hidden state, reached by swiping down or by the back button, into a dismiss so the
     * fragment does not stay attached behind an invisible sheet.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(View view, float v) {

        }

        @Override
        public void onStateChanged(View view, int BottomState) {
            if (BottomState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }
    };

    /**
     * Sets up a sheet with no transport check; transportMode and transport keep their previous
     * values, which on a new instance are 0 and null.
     */
    public void bind(Context context, ChefMenu menu, String slectedMenuCourse, int orderModeTakeaway)
    {
        this.context=context;
        this.menu=menu;
        this.orderMode=orderModeTakeaway;
        this.source=slectedMenuCourse;
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        iconsBaseUrl = application.getBootstrap().getRegionalMenuFacets().getIconsBaseUrl();
        subscriptions=new rx.subscriptions.CompositeSubscription();
    }

    /**
     * Same as bind, but also stores the basket transport and the mode that enables comparing it
     * with the menu's transport.
     */
    public void bindWithTransport(Context context, ChefMenu menu, String slectedMenuCourse, int orderModeTakeaway, String trans,int tmode)
    {
        this.context=context;
        this.menu=menu;
        this.orderMode=orderModeTakeaway;
        this.source=slectedMenuCourse;
        this.transportMode = tmode;
        this.transport=trans;
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        iconsBaseUrl = application.getBootstrap().getRegionalMenuFacets().getIconsBaseUrl();
        subscriptions=new rx.subscriptions.CompositeSubscription();
    }

    /**
     * Clearing before super stops in-flight request callbacks from writing into views that are
     * being torn down; clear leaves the composite usable if the view is created again.
     */
    @Override
    public void onDestroyView() {
        if (subscriptions != null)
            subscriptions.clear();
        super.onDestroyView();
    }

    /**
     * Builds the whole sheet in one pass; any exception on the way dismisses the dialog instead of
     * showing a partly filled sheet.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        try {
            super.setupDialog(dialog, style);
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // Inflated without a parent because dialog.setContentView attaches the root further
            // down.
            BottomSheetMenuBinding layoutBottomSheetBinding = DataBindingUtil.inflate(layoutInflater, R.layout.bottamsheetmenu, null, false);
            mPager = layoutBottomSheetBinding.pager;
            pageIndicator = layoutBottomSheetBinding.pageIndicator;
            layoutBottomSheetBinding.setMenu(menu);

            // Must follow the two assignments above, since init uses mPager and pageIndicator.
            init();
            if(menu.getHighlight()!=null &&!menu.getHighlight().isEmpty())
                layoutBottomSheetBinding.txtHighlight.setVisibility(View.VISIBLE);
            else
                layoutBottomSheetBinding.txtHighlight.setVisibility(View.GONE);

            // With a review count of 0 the whole review section is hidden and no review request is
            // made.
            if (menu.getReviewCount() == 0)
                layoutBottomSheetBinding.viewReview.setVisibility(View.GONE);
            else
                loadReviews(layoutBottomSheetBinding.txtReviewCount, layoutBottomSheetBinding.reviewList);
            // The full menu detail is always requested; postal text, preparation time and
            // disclaimers appear only when it arrives.
            loadPostalInfo(layoutBottomSheetBinding.txtPostalDescription,
                    layoutBottomSheetBinding.txtPreTime,
                    layoutBottomSheetBinding.txtPreTimeText,
                    layoutBottomSheetBinding.viewConsumerDisclaimer,
                    layoutBottomSheetBinding.consumerDisclaimerView,
                    layoutBottomSheetBinding.disclaimerTitle);
            if (menu.getIngredients() != null && menu.getIngredients().size() > 0) {
                showIngredients(layoutBottomSheetBinding.ingredientList);
            } else {
                layoutBottomSheetBinding.ingredientItemView.setVisibility(View.GONE);
            }
            if (menu.getAllergens() != null && menu.getAllergens().size() > 0) {
                showAllergens(layoutBottomSheetBinding.allergensList);
            } else {
                layoutBottomSheetBinding.allergensView.setVisibility(View.GONE);
            }
            if (menu.getMarkers() != null && menu.getMarkers().size() > 0) {
                showMarkers(layoutBottomSheetBinding.markersList);
            } else {
                layoutBottomSheetBinding.markersView.setVisibility(View.GONE);
            }
            showSpicyLevel(layoutBottomSheetBinding.spicyView,layoutBottomSheetBinding.spicyIcon);

            // Has to run before the parent lookup below: the root only gets a parent once attached
            // here, and before that getParent() is null.
            dialog.setContentView(layoutBottomSheetBinding.getRoot());

            // Hides the add button in favour of a not-available notice, except when the sheet was
            // opened from a dish listing.
            if(!menu.getDisplayAvailableIn().getAvailable() && !"DISH".equals(source)){
                layoutBottomSheetBinding.addBasketButton.setVisibility(View.GONE);
                layoutBottomSheetBinding.txtNotAvailable.setVisibility(View.VISIBLE);
                layoutBottomSheetBinding.txtNotAvailable.setText(getResources().getString(R.string.menu_not_available));
            }


            CoordinatorLayout.Behavior mBehavior = ((CoordinatorLayout.LayoutParams) ((View) layoutBottomSheetBinding.getRoot().getParent()).getLayoutParams()).getBehavior();
            // The listener reads the bottomSheetBehavior field at click time, so the assignment a
            // few steps later is what the click sees.
            layoutBottomSheetBinding.backButton.setOnClickListener(v -> {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            });
            // Only a BottomSheetBehavior gets the callback, so only then does hiding the sheet
            // lead to dismiss.
            if (mBehavior != null && mBehavior instanceof BottomSheetBehavior) {
                BottomSheetBehavior bh =  (BottomSheetBehavior)mBehavior;
                bottomSheetBehavior = bh;
                bh.setBottomSheetCallback(bottomSheetCallback);
            }

            // Nothing happens when availableQuantity is 0 or less; otherwise the sheet is hidden
            // first, which dismisses it through the callback, and then the chosen action runs.
            layoutBottomSheetBinding.addBasketButton.setOnClickListener(v -> {
                if(menu.getAvailableQuantity()>0){
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    // From a dish listing the item is not added; the producer's profile opens with
                    // this menu's id so that screen can find it.
                    if("DISH".equals(source))
                    {
                        TinyProducer tinyProducer=new TinyProducer();
                        tinyProducer.setProducerId(menu.getProducerId());
                        tinyProducer.setName(menu.getProducerName());
                        tinyProducer.setAvatarUrl(menu.getProducerAvatarUrl());
                        tinyProducer.setSelectedMenuCourse("All");
                        // The producer screen opens on the "Postal" course for postal menus and on
                        // "All" for everything else.
                        if(menu.getTransport().equals("POSTAL")){
                            tinyProducer.setSelectedMenuCourse("Postal");
                        }
                        Intent intent1 = new Intent(context, PinChefProfileActivity.class);
                        intent1.putExtra("producer", tinyProducer);
                        intent1.putExtra("type", "tinyproducerfrommenu");
                        intent1.putExtra("menuid", menu.getId());
                        context.startActivity(intent1);
                    }
                    else{
                        // With a transport mode set, the item is added only if the basket
                        // transport matches the menu's; a mismatch goes to the clear-basket
                        // dialog.
                        if(transportMode>0){
                            if(transport.equals(menu.getTransport())){
                                if(orderMode==0){
                                    // The quantity is raised on the menu object before it goes
                                    // into the intent, so a qty of 2 is sent as 3; cart false
                                    // tells the receiver the basket is not being cleared.
                                    menu.setQty(menu.getQty()+1);
                                    Intent intent=new Intent("UPDATE_CART");
                                    intent.putExtra("menu",menu);
                                    intent.putExtra("type",true);
                                    intent.putExtra("cart",false);
                                    context.sendBroadcast(intent);
                                }
                                else{
                                    Toast.makeText(context, "When do you want it ? Select date and time !", Toast.LENGTH_LONG).show();
                                }
                            }
                            else{
                                // The basket holds another transport type; ask before clearing it
                                showClearCartDialog();
                            }
                        }
                        else{
                            // Without a transport mode the same add-or-toast choice runs with no
                            // transport check.
                            if(orderMode==0){
                                menu.setQty(menu.getQty()+1);
                                Intent intent=new Intent("UPDATE_CART");
                                intent.putExtra("menu",menu);
                                intent.putExtra("type",true);
                                intent.putExtra("cart",false);
                                context.sendBroadcast(intent);
                            }
                            else{
                                Toast.makeText(context, "When do you want it ? Select date and time !", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            });


        } catch (Exception e) {
            // Dismissing here also covers a failure after setContentView, such as a missing
            // behavior on the parent.
            if (dialog != null)
                dialog.dismiss();
        }

    }

    /**
     * Shows ingredient facets in a three-column grid; each icon URL is the base URL, a slash, the
     * facet code and ".jpg", so code X gives base/X.jpg.
     */
    public void showIngredients(RecyclerView ingredientList) {
        BindingAdapter2<Facets> adapter = new BindingAdapter2<>(context, menu.getIngredients(), R.layout.item_ingredients_publish);
        adapter.setBinder((binding1, position) ->
        {
            ((ItemIngredientsPublishBinding) binding1).setIngredient(new CreateMenuItemViewModel(context, menu.getIngredients().get(position)));
            Uri uri = Uri.parse(iconsBaseUrl + "/" + menu.getIngredients().get(position).getCode() + ".jpg");
            Glide.with(context)
                    .load(uri)
                    .into(((ItemIngredientsPublishBinding) binding1).ingredientIcon);
        });
        // Nested scrolling is turned off so the grid does not scroll on its own inside the
        // scrolling sheet.
        ingredientList.setNestedScrollingEnabled(false);
        ingredientList.setAdapter(adapter);
        ingredientList.setLayoutManager(new GridLayoutManager(context.getApplicationContext(),3));
    }
    /**
     * Same grid and icon URL scheme as showIngredients, fed from the menu's allergens.
     */
    public void showAllergens(RecyclerView allergenList) {
        BindingAdapter2<Facets> adapter = new BindingAdapter2<>(context, menu.getAllergens(), R.layout.item_ingredients_publish);
        adapter.setBinder((binding1, position) ->
        {
            ((ItemIngredientsPublishBinding) binding1).setIngredient(new CreateMenuItemViewModel(context, menu.getAllergens().get(position)));
            Uri uri = Uri.parse(iconsBaseUrl + "/" + menu.getAllergens().get(position).getCode() + ".jpg");
            Glide.with(context)
                    .load(uri)
                    .into(((ItemIngredientsPublishBinding) binding1).ingredientIcon);
        });
        allergenList.setNestedScrollingEnabled(false);
        allergenList.setAdapter(adapter);
        allergenList.setLayoutManager(new GridLayoutManager(context.getApplicationContext(),3));
    }
    /**
     * Same grid and icon URL scheme as showIngredients, fed from the menu's markers.
     */
    public void showMarkers(RecyclerView markerList) {
        BindingAdapter2<Facets> adapter = new BindingAdapter2<>(context, menu.getMarkers(), R.layout.item_ingredients_publish);
        adapter.setBinder((binding1, position) ->
        {
            ((ItemIngredientsPublishBinding) binding1).setIngredient(new CreateMenuItemViewModel(context, menu.getMarkers().get(position)));
            Uri uri = Uri.parse(iconsBaseUrl + "/" + menu.getMarkers().get(position).getCode() + ".jpg");
            Glide.with(context)
                    .load(uri)
                    .into(((ItemIngredientsPublishBinding) binding1).ingredientIcon);
        });
        markerList.setNestedScrollingEnabled(false);
        markerList.setAdapter(adapter);
        markerList.setLayoutManager(new GridLayoutManager(context.getApplicationContext(),3));
    }

    /**
     * A null spicy value leaves the view as laid out, code "NA" hides it, and any other code loads
     * the icon named after that code.
     */
    public void showSpicyLevel(LinearLayout spicyView,ImageView spicyIcon){
        if(menu.getSpicy()!=null){
            if(menu.getSpicy().getCode().equals("NA")){
                spicyView.setVisibility(View.GONE);
            }
            else{
                Uri uri = Uri.parse(iconsBaseUrl + "/" + menu.getSpicy().getCode() + ".jpg");
                Glide.with(context)
                        .load(uri)
                        .into(spicyIcon);
            }
        }
    }

    /**
     * Fetches this menu's reviews off the main thread on the application scheduler and delivers
     * them on the main thread; the subscription is kept so it can be cleared with the view.
     */
    private void loadReviews(TextView reviewCount, RecyclerView review_list) {
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        ReviewApi restApi = ApiClient.createRxService(context, ReviewApi.class);
        subscriptions.add(restApi.getMenuReviews(menu.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(reviewList -> {
                    // An empty result leaves the list and count as the layout defines them.
                    if(reviewList.size()>0){
                        showReviews(review_list, reviewList);
                        // The count comes from the fetched list, not from menu.getReviewCount(),
                        // so three reviews read "3" followed by the localized reviews string.
                        reviewCount.setText(reviewList.size() + " " + getResources().getString(R.string.reviews));
                    }
                }, error -> {
                    // The application context is used for the toast, so it does not depend on this
                    // fragment still being attached.
                    Toast.makeText(application, error.getMessage(), Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Requests the full menu detail by id, because the postal description, preparation time and
     * disclaimers are read from that response rather than from the menu held here; errors are only
     * logged.
     */
    private void loadPostalInfo(TextView postalDescriptionText, TextView preTimeText, TextView preTimeLabelText, LinearLayout viewConsumerDisclaimer, LinearLayout consumerDisclaimerView, TextView disclaimerTitle) {
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        MenuApi restApi = ApiClient.createRxService(context, MenuApi.class);
        subscriptions.add(restApi.getMenu(menu.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(menu1 -> {
                    postalDescriptionText.setText(menu1.getPostalDescription());
                    // A time of 90 minutes shows "1:30" here and " hours" in the label beside it.
                    preTimeText.setText("" + formatTime(menu1.getPreparationTimeInMins()));
                    preTimeLabelText.setText(timeUnit(menu1.getPreparationTimeInMins()));
                    showDisclaimers(menu1,viewConsumerDisclaimer,consumerDisclaimerView,disclaimerTitle);
                }, error -> Log.e("ERROR", "" + error.getMessage())));
    }

    /**
     * Under 60 minutes the value is returned as it is, so 45 gives "45"; whole hours drop the
     * minutes, so 120 gives "2"; otherwise hours and minutes are joined by a colon, so 135 gives
     * "2:15".
     */
    private String formatTime(int preparationTimeInMins) {
        if(preparationTimeInMins<60){
            return preparationTimeInMins+"";
        }
        else{
            // Minutes are not zero-padded, so 125 gives "2:5".
            int val = preparationTimeInMins%60;
            if(val==0)
                return preparationTimeInMins/60 + "";
            else
                return (preparationTimeInMins/60) + ":" + val;
        }
    }

    /**
     * Uses the same 60-minute threshold as formatTime so number and unit agree; the leading space
     * separates the unit from the number in the neighbouring view.
     */
    private String timeUnit(int preparationTimeInMins) {
        if(preparationTimeInMins<60){
            return " mins";
        }
        else{
            return " hours";
        }
    }


    /**
     * The parameter named menu is the fetched detail and hides the field of the same name inside
     * this method.
     */
    private void showDisclaimers(menuDetailVm menu, LinearLayout viewConsumerDisclaimer, LinearLayout consumerDisclaimerView, TextView disclaimerTitle) {
        int x=0;
        for(String disclaimerMessage: menu.getConsumerDisclaimers()){
            TextView txtView=new TextView(context);
            txtView.setTextColor(Color.parseColor("#000000"));
            // Padding is in pixels and text size in scaled pixels, the units these TextView
            // setters take.
            txtView.setPadding(0,6,0,0);
            txtView.setTextSize(10);
            int y=x+1;
            // Entries are numbered from 1, so the first message reads "1. " followed by its text.
            txtView.setText(y+". "+disclaimerMessage);
            viewConsumerDisclaimer.addView(txtView);
            x++;
        }
        // x counts the added entries, so the disclaimer block and its title are shown only when at
        // least one message exists.
        if(x>0){
            consumerDisclaimerView.setVisibility(View.VISIBLE);
            disclaimerTitle.setText(menu.getConsumerDisclaimerTitle());
        }
    }
    /**
     * Lists reviews one per row, each bound through its own ReviewItemViewModel.
     */
    public void showReviews(RecyclerView reviewListView, ArrayList<reviewDto> reviews) {
        BindingAdapter2<reviewDto> adapter = new BindingAdapter2<>(context, reviews, R.layout.item_review);
        adapter.setBinder((binder, position) ->
                ((ItemReviewBinder) binder).setItemMenuReview(new ReviewItemViewModel(context,reviews.get(position))));
        reviewListView.setNestedScrollingEnabled(false);
        reviewListView.setAdapter(adapter);
        reviewListView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
    }

    /**
     * Skipped when no context is set, leaving the pager empty.
     */
    private void init() {
        if (context != null) {
            mPager.setAdapter(new SlidingImagesAdapter(context, menu.getImageUrls()));
            pageIndicator.setViewPager(mPager);
            final float density = getResources().getDisplayMetrics().density;
            // The indicator radius is 5 density-independent pixels, so on a screen with density 2
            // it is 10 pixels.
            pageIndicator.setRadius(5 * density);
        }
    }

    /**
     * Asks before adding an item whose transport differs from the basket's; the wording comes from
     * the regional facets in the bootstrap data.
     */
    private void showClearCartDialog() {
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        String message=application.getBootstrap().getRegionalMenuFacets().getClearLocalDeliveryBasket();
        // The message follows the basket's transport from bindWithTransport, not the menu's: a
        // postal basket gets the postal clear message.
        if(transport.equals("POSTAL")){
            message=application.getBootstrap().getRegionalMenuFacets().getClearPostalDeliveryBasket();
        }
        new  AlertDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.please_confirm))
                .setMessage(
                       message)
                .setPositiveButton(context.getResources().getString(R.string.single_yes), (dialogInterface, i) -> {
                    // Yes adds the item like the direct path but with cart set to true; No does
                    // nothing, and the sheet is already hidden by then.
                    menu.setQty(menu.getQty()+1);
                    Intent intent=new Intent("UPDATE_CART");
                    intent.putExtra("menu",menu);
                    intent.putExtra("type",true);
                    intent.putExtra("cart",true);
                    context.sendBroadcast(intent);
                })
                .setNegativeButton(context.getResources().getString(R.string.no), (dialogInterface, i) -> {
                })
                .show();
    }

}
