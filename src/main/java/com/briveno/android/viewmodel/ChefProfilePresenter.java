/*
 * Drives a chef profile screen: on construction it fills observable fields from the menu listing
 * it was given, then asks the server for the producer's full profile and menus. For a signed-in
 * user it also asks whether they follow that producer. Server results replace the local producer,
 * update the bound counts and write directly to the views of the hosting PinChefProfileActivity,
 * which the context must be because almost every method casts to it. Follow, unfollow, order
 * cancel and order drop calls run on the application's scheduler, deliver on the main thread and
 * are all collected in one subscription set. They share a single progress dialog field through
 * showProgress and hideProgress.
 */
package com.briveno.android.viewmodel;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.briveno.android.R;
import com.briveno.android.api.BootstrapApi;
import com.briveno.android.api.FollowerService;
import com.briveno.android.api.PaymentApi;
import com.briveno.android.allReviews.AllReviewActivity;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.glide.GlideProvider;
import com.briveno.android.glide.SvgRequestListener;
import com.briveno.android.model.Bootstrap;
import com.briveno.android.model.ChefMenu;
import com.briveno.android.model.DayTimeInterval;
import com.briveno.android.model.Facets;
import com.briveno.android.model.Items;
import com.briveno.android.model.MenuListingVM;
import com.briveno.android.model.OrderRequestDTO;
import com.briveno.android.model.SearchCriteria;
import com.briveno.android.model.TimeInterval;
import com.briveno.android.model.TinyProducer;
import com.briveno.android.model.User;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.signinandlogin.SocialSignInActivity;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.view.FollowerActivity;
import com.briveno.android.view.PinChefProfileActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.UUID;

import org.joda.time.DateTimeZone;

import rx.subscriptions.CompositeSubscription;

public class ChefProfilePresenter {
    public ObservableField<String> producerName;
    public ObservableField<String> orderCount;
    public ObservableField<String> menuCount;
    public ObservableField<String> reviewCount;
    public ObservableField<String> followersCount;
    public ObservableField<String> distanceAndTime;
    public ObservableField<String> place;
    /**
     * Set to VISIBLE or GONE by updateAssuredBadge once the profile says whether the producer is
     * assured; starts GONE.
     */
    public ObservableInt assuredVisibility;
    /**
     * Starts at 0, which equals View.VISIBLE; getOwnProfileVisibility computes its own value and
     * does not read or update this field.
     */
    public ObservableInt ownProfileVisibility;
    public MenuListingVM menuListing;
    /**
     * Prefilled from the listing in initFields, then replaced wholesale by the server profile when
     * loadProfile succeeds; the click handlers and dialogs read whichever is current.
     */
    public TinyProducer producer;

    /**
     * Only the most recently shown dialog is kept, so each showProgress overwrites the reference
     * and hideProgress can dismiss only that latest one.
     */
    private ProgressDialog progressDialog;
    private Context context;
    /**
     * Local follow state: set from the server by loadFollowState, and set or restored by the
     * follow and unfollow callbacks; onFollowClick picks which call to make from it.
     */
    private boolean following;
    /**
     * Copied from the profile in loadProfile before updateAssuredBadge reads it.
     */
    private boolean assured;
    /**
     * Created lazily by buildOrderRequest and reused for every later drop request from this
     * presenter, so repeated submissions carry the same id.
     */
    private String requestId = null;
    /**
     * Every network request started here is added to this set.
     */
    public CompositeSubscription subscriptions;


    private RequestBuilder<PictureDrawable> imageRequest;

    public ChefProfilePresenter(final Context context, MenuListingVM menuListing) {
        this.context = context;
        this.menuListing = menuListing;
        // Must exist before initFields runs, because loadProfile and loadFollowState add to it
        // straight away.
        subscriptions = new CompositeSubscription();
        initFields();
    }

    private void initFields() {
        ownProfileVisibility = new ObservableInt(0);
        assuredVisibility = new ObservableInt(View.GONE);
        orderCount = new ObservableField<>("0");
        menuCount = new ObservableField<>("0");
        reviewCount = new ObservableField<>("0");
        followersCount = new ObservableField<>("0");
        distanceAndTime = new ObservableField<>("");
        place = new ObservableField<>("");
        producer = new TinyProducer();

        // The producer starts with only the listing's id, so buildSearchCriteria and the follow
        // calls have an id before the server responds.
        producer.setProducerId(menuListing.getProducerId());

        // Name and avatar are copied only when the listing has a name; otherwise the bound name
        // stays empty until loadProfile sets it.
        if (menuListing.getProducerName() != null) {
            producerName = new ObservableField<>(menuListing.getProducerName());
            producer.setAvatarUrl(menuListing.getProducerAvatarUrl());
            producer.setName(menuListing.getProducerName());
        } else {
            producerName = new ObservableField<>("");
        }

        imageRequest = GlideProvider.withContext(context)
                .as(PictureDrawable.class)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.pin)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new SvgRequestListener());


        // Starts the network load from the constructor, so the context must already be a
        // PinChefProfileActivity with its views and menuId ready.
        loadProfile();

        // Follow state is only requested when a user is signed in; otherwise following stays false
        // until a follow succeeds.
        if (UserSingleton.getInstance().getUser() != null) {
            loadFollowState();
        }

    }

    public ObservableInt getOwnProfileVisibility() {
        // Builds a fresh value on every call: INVISIBLE, which keeps the layout space, when the
        // signed-in user's id equals the listing's producer id, and VISIBLE otherwise, including
        // when nobody is signed in.
        ObservableInt visibility = new ObservableInt(View.VISIBLE);
        final User user = UserSingleton.getInstance().getUser();
        if (user != null && user.getId() != null && user.getId().equals(menuListing.getProducerId())) {
            visibility = new ObservableInt(View.INVISIBLE);
        }
        return visibility;
    }

    public String getAvatarUrl() {
        // Returns an empty string rather than null when the listing has no avatar URL.
        if (menuListing.getProducerAvatarUrl() != null) {
            return menuListing.getProducerAvatarUrl();
        }
        return "";
    }

    private void updateAssuredBadge() {
        // The assured image URL comes from the regional config of the application's bootstrap data
        // and is loaded into the activity's star view only for assured producers.
        if (assured) {
            assuredVisibility.set(View.VISIBLE);
            BriveNoApplication appContext = BriveNoApplication.fromContext(context);
            Glide.with(context)
                    .load(Uri.parse(appContext.getBootstrap().getRegionalConfig().getAssuredImageUrl()))
                    .into(((PinChefProfileActivity) context).binding.chefStar);
        } else {
            assuredVisibility.set(View.GONE);
        }
    }

    public void onFollowClick(View view) {

        // Signed-in users toggle according to the cached state; everyone else is sent to sign-in
        // with the buyactivity flag set to true.
        if (UserSingleton.getInstance().getUser() != null) {
            if (following) {
                unfollow();
            } else {
                follow();
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("buyactivity", true);

            Intent intent = new Intent(context, SocialSignInActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

    }

    private void follow() {
        // The progress dialog shown here is hidden in both callbacks.
        showProgress();
        final BriveNoApplication application = BriveNoApplication.fromContext(context);
        FollowerService followerService = ApiClient.createRxService(context, FollowerService.class);
        subscriptions.add(followerService.follow(menuListing.getProducerId())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe((v) -> {
                    hideProgress();
                    // On success the cached state becomes true and the activity redraws its follow
                    // button.
                    following = true;
                    ((PinChefProfileActivity) context).updateFollowButton(true);
                }, (e) -> {
                    // On failure the state is reset to false; unless the activity is finishing,
                    // the error dialog's first action closes the screen and its second retries by
                    // calling follow again.
                    following = false;
                    hideProgress();

                    if (!((PinChefProfileActivity) context).isFinishing())
                        DialogUtils.showNetworkError(context,
                                () -> {
                                    ((PinChefProfileActivity) context).finish();
                                },
                                () -> {
                                    follow();
                                }
                        ).show();

                }));
    }

    private void unfollow() {
        showProgress();
        final BriveNoApplication application = BriveNoApplication.fromContext(context);
        FollowerService followerService = ApiClient.createRxService(context, FollowerService.class);
        subscriptions.add(followerService.unfollow(menuListing.getProducerId())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe((v) -> {
                    following = false;
                    hideProgress();
                    ((PinChefProfileActivity) context).updateFollowButton(following);
                }, (e) -> {
                    following = true;
                    hideProgress();
                    // Unlike follow, only IOException failures show the network error dialog; any
                    // other error just restores following to true with no message.
                    if (e instanceof IOException && !((PinChefProfileActivity) context).isFinishing()) {
                        DialogUtils.showNetworkError(context,
                                () -> {
                                    ((PinChefProfileActivity) context).finish();
                                },
                                () -> {
                                    unfollow();
                                }
                        ).show();
                    }
                }));
    }

    private void loadFollowState() {
        final BriveNoApplication application = BriveNoApplication.fromContext(context);
        FollowerService followerService = ApiClient.createRxService(context, FollowerService.class);
        // Runs without a progress dialog; the result sets the cached state and the button, and an
        // error shows its localized message unless the activity is finishing.
        subscriptions.add(followerService.isFollowing(menuListing.getProducerId())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe((isFollowing) -> {
                    following = isFollowing;
                    ((PinChefProfileActivity) context).updateFollowButton(following);
                }, (e) -> {
                    if (!((PinChefProfileActivity) context).isFinishing())
                        DialogUtils.showError(context, e.getLocalizedMessage()).show();
                }));

    }

    public void onBackClick(View view) {
        ((PinChefProfileActivity) context).onBackPressed();

    }

    public void loadProfile() {
        // The dialog shown here is hidden on every outcome below, including the error callback,
        // which does nothing else.
        showProgress();

        // Shadows the context field with the activity type; this.context is still used where a
        // plain Context is needed.
        final PinChefProfileActivity context = (PinChefProfileActivity) this.context;
        final BriveNoApplication applicationInstance = BriveNoApplication.fromContext(this.context);
        BootstrapApi api = ApiClient.createService(this.context, BootstrapApi.class);

        subscriptions.add(api.searchMenus(buildSearchCriteria())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(applicationInstance.getScheduler())
                        .subscribe((vm) -> {
                            // The server profile replaces the listing-based producer, and the
                            // snackbar is shown and the custom order button labelled before any of
                            // the branches below.
                            producer = vm.getProducerProfile();
                            context.toastSnackbar.show();
                            context.menuBuilderButton.setText(producer.getQuotationMetaVM().getCustomOrderText());
                            // A producer on holiday gets the holiday banner, the user view and the
                            // hidden-profile text, with the snackbar dismissed and the button
                            // hidden; no day or menu lists are drawn.
                            if (producer.getOnHoliday()) {

                                context.binding.noMenuView.setVisibility(View.GONE);
                                context.binding.userView.setVisibility(View.VISIBLE);
                                context.binding.holidayBanner.setVisibility(View.VISIBLE);
                                context.binding.tvView.setText(this.context.getResources().getString(R.string.hide_profile));
                                context.toastSnackbar.dismiss();
                                context.binding.fab.hide();
                                hideProgress();
                            } else {
                                // With no day intervals at all, only the progress dialog is
                                // hidden.
                                if (producer.getDayTimeIntervals().size() > 0) {

                                    context.binding.noMenuView.setVisibility(View.GONE);
                                    context.binding.userView.setVisibility(View.GONE);
                                    context.binding.holidayBanner.setVisibility(View.GONE);
                                    context.binding.tvView.setText(this.context.getResources().getString(R.string.view_profile));

                                    String time = "";
                                    Boolean isTimeSelected = false;

                                    // When the search returned no menus, the first day marked
                                    // selected drives a second menu load: its enabled intervals
                                    // are shown, and the selected one among them supplies the
                                    // display text and the time passed to loadMenus. Example: a
                                    // selected day with interval A (enabled, selected) and B
                                    // (disabled) shows only A and loads menus for A's
                                    // whenYouWantIt; if no enabled interval is selected, loadMenus
                                    // gets an empty string.
                                    if (vm.getChefMenus() == null || vm.getChefMenus().isEmpty()) {
                                        context.showDayIntervals(producer.getDayTimeIntervals());

                                        // Show the enabled time slots of the first selected day
                                        for (DayTimeInterval dayTimeInterval : producer.getDayTimeIntervals()) {
                                            if (dayTimeInterval.getSelected()) {
                                                isTimeSelected = true;
                                                ArrayList<TimeInterval> timeIntervals = new ArrayList<>();
                                                for (TimeInterval timeInterval : dayTimeInterval.getTimeIntervals()) {
                                                    if (timeInterval.getEnabled()) {
                                                        timeIntervals.add(timeInterval);
                                                        if (timeInterval.getSelected()) {
                                                            context.selectedDisplayTime = timeInterval.getDisplayTimeInterval();
                                                            time = timeInterval.getWhenYouWantIt();
                                                        }
                                                    }
                                                }

                                                hideProgress();

                                                context.showTimeIntervals(timeIntervals);
                                                context.loadMenus(time);
                                                // Only the first selected day is used.
                                                break;
                                            }
                                        }
                                    } else {
                                        // When menus came back with the search, the first day is
                                        // deselected before the day list is drawn and the returned
                                        // menus are shown directly.
                                        producer.getDayTimeIntervals().get(0).setSelected(false);
                                        context.showDayIntervals(producer.getDayTimeIntervals());
                                        isTimeSelected = true;
                                        context.showMenuResult(vm);
                                        hideProgress();                                 }

                                    // Reached without a selected time only when no menus came back
                                    // and no day was marked selected; the first day is then
                                    // deselected and menus are loaded with an empty time.
                                    if (!isTimeSelected) {
                                        if (vm.getChefMenus() != null && !vm.getChefMenus().isEmpty()) {
                                            context.showMenuResult(vm);
                                            producer.getDayTimeIntervals().get(0).setSelected(false);
                                            context.showDayIntervals(producer.getDayTimeIntervals());

                                            hideProgress();
                                        } else {
                                            producer.getDayTimeIntervals().get(0).setSelected(false);
                                            context.showDayIntervals(producer.getDayTimeIntervals());
                                            hideProgress();
                                            context.loadMenus("");
                                        }

                                    }
                                } else {
                                    hideProgress();
                                }}
                            // Everything from here runs for every successful response, holiday or
                            // not.
                            showIngredients();
                            showOrderInfo(producer);


                            setScoreText(producer.getAggregateReviewScore(), context.binding.titleText);
                            setScoreTextColor(producer.getAggregateReviewScore(), context.binding.titleText);
                            // Counts are turned into strings by concatenation; reviewCount is set
                            // as returned.
                            orderCount.set("" + producer.getOrderCount());
                            menuCount.set("" + producer.getMenuCount());
                            // Distance and time are joined with " | ", so a distance D and time T
                            // display as D | T.
                            distanceAndTime.set(producer.getDistance() + " | " + producer.getTimeInMinutes());
                            place.set(producer.getPlace());
                            reviewCount.set(producer.getReviewCount());
                            followersCount.set("" + producer.getFollowersCount());
                            producerName.set(producer.getName());
                            // Must be copied before updateAssuredBadge, which reads the field.
                            assured = producer.getAssured();
                            context.binding.txtBusinessName.setText(producer.getBusinessName());

                            GlideProvider.withContext(this.context).load(producer.getBusinessLogoUrl()).into(context.binding.businessLogo);
                            GlideProvider.withContext(this.context).load(producer.getHygieneImageUrl()).into(context.binding.hygieneLogo);
                            // A null or empty logo URL hides the logo, its label, its spacer and
                            // its layout; a set URL leaves their visibility as it was.
                            if (producer.getBusinessLogoUrl() == null||producer.getBusinessLogoUrl().isEmpty())
                            {
                                context.binding.businessLogo.setVisibility(View.GONE);
                                context.binding.businessLogoLabel.setVisibility(View.GONE);
                                context.binding.viewSpace.setVisibility(View.GONE);
                                context.binding.businessLogoLayout.setVisibility(View.GONE);}

                            updateAssuredBadge();

                            // The server avatar is loaded only when the listing gave none, since
                            // the listing's avatar was already used.
                            if (menuListing.getProducerAvatarUrl() == null) context.loadProducerAvatar(producer.getAvatarUrl());
                        }, (e) -> {
                            hideProgress();
                        }
                ));


    }

    private SearchCriteria buildSearchCriteria() {
        SearchCriteria searchCriteria = new SearchCriteria();
        // Location comes from the application's static origin coordinates; the time zone is the
        // device default converted to a Joda zone and sent in its string form.
        searchCriteria.setLat(BriveNoApplication.originLat);
        searchCriteria.setLon(BriveNoApplication.originLng);
        searchCriteria.setCategorize(true);
        searchCriteria.setProducerId(menuListing.getProducerId());
        searchCriteria.setSearchCard(true);
        searchCriteria.setPostalMenus(true);
        searchCriteria.setTimeZone(String.valueOf(DateTimeZone.forTimeZone(TimeZone.getDefault())));
        searchCriteria.setDaytimeFilter(true);



        // A selected menu id is sent only when the activity's menuId is not empty; menuId itself
        // must not be null.
        if (!((PinChefProfileActivity) context).menuId.isEmpty()) {
            searchCriteria.setSelectedMenuId(((PinChefProfileActivity) context).menuId);
        }

        return searchCriteria;
    }

    private void showOrderInfo(TinyProducer producer) {
        int count = 0;
        // Adds one inflated row per order info string to the activity's container; the container
        // is made visible only if at least one row was added, and otherwise keeps its current
        // visibility.
        for (String info : producer.getOrderInfo()) {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View item = inflater.inflate(R.layout.view_orderinfo, null);
            TextView txtInfo = (TextView) item.findViewById(R.id.txt_info);
            txtInfo.setText(info);
            ((PinChefProfileActivity) context).binding.orderInfoView.addView(item);
            count++;
        }
        if (count > 0) {
            ((PinChefProfileActivity) context).binding.orderInfoView.setVisibility(View.VISIBLE);
        }
    }


    public void showProgress() {
        // Shows an indeterminate dialog with an empty title.
        String message = context.getResources().getString(R.string.please_wait_a_moment); //Show progress
        progressDialog = ProgressDialog.show(context, "", message, true);

    }

    public void hideProgress() {

        // Skips dismissal while the activity is finishing, and also when no dialog was shown or it
        // is already gone.
        if (!((PinChefProfileActivity) context).isFinishing()) {
            if(progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }

        }

    public void onFollowersClick(View view){

        Intent i = new Intent(context, FollowerActivity.class);
        // Both this screen and the reviews screen get the current producer under the tinyUser
        // extra, which is the listing-based one until loadProfile succeeds.
        i.putExtra("tinyUser", producer);
        context.startActivity(i);

    }

    public void onReviewsClick(View view){


        Intent i = new Intent(context, AllReviewActivity.class);
        i.putExtra("tinyUser", producer);
        context.startActivity(i);


    }

    public void onAboutMeClick(View view){

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_about_me);
        TextView txt = (TextView) dialog.findViewById(R.id.txtaboutme);
        // Shows the current producer's about-me text in a dialog with no title bar.
        txt.setText(producer.getAboutMe());
        dialog.show();
    }

    private void showIngredients(){
        BriveNoApplication applicationInstance = BriveNoApplication.fromContext(context);
        Bootstrap bootstrap = applicationInstance.getBootstrap();
        // Each menu marker gets a row whose icon URL is built from the regional icons base and the
        // facet code: base B and code C give B/C.jpg.
        String iconsBaseUrl = bootstrap.getRegionalMenuFacets().getIconsBaseUrl();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ArrayList<Facets> facetsList = producer.getMenuMarkers();

        for (Facets facet : facetsList) {
            View menuIconsView = inflater.inflate(R.layout.view_ingredients_profile, null);
            TextView ingredientstxt = (TextView) menuIconsView.findViewById(R.id.tittle);
            ingredientstxt.setText(facet.getDisplay());

            GlideProvider.withContext(context)
                    .load(iconsBaseUrl + "/" + facet.getCode() + ".jpg")
                    .into((ImageView) menuIconsView.findViewById(R.id.imgcontains));
            ((PinChefProfileActivity) context).binding.viewMarker.addView(menuIconsView);
        }

    }


    /**
     * Picks a background by range, each open below and closed above: 0.0 shows -- on the zero
     * background, 3.5 falls in (3.0, 4.0] and shows 3.5 on the three-point-five-to-four
     * background, and anything unmatched, such as 4.8, uses the five background.
     */
    public void setScoreText(Double score, TextView scoreText) {

        if (score == 0.0) {
            scoreText.setText("--");
            scoreText.setBackgroundResource(R.drawable.review_score_zero);
        } else if (score <= 1.0 && score > 0.0) {
            scoreText.setText(score + "");
            scoreText.setBackgroundResource(R.drawable.review_score_pointfive_to_one);
        } else if (score <= 2.0 && score > 1.0) {
            scoreText.setText(score + "");
            scoreText.setBackgroundResource(R.drawable.review_score_onepointfive_to_two);
        } else if (score <= 3.0 && score > 2.0) {
            scoreText.setText(score + "");
            scoreText.setBackgroundResource(R.drawable.review_score_twopointfive_to_three);
        } else if (score <= 4.0 && score > 3.0) {
            scoreText.setText(score + "");
            scoreText.setBackgroundResource(R.drawable.review_score_threepointfive_to_four);
        } else if (score <= 4.5 && score > 4.0) {
            scoreText.setText(score + "");
            scoreText.setBackgroundResource(R.drawable.review_score_fourpointfive);
        } else {
            scoreText.setText(score + "");
            scoreText.setBackgroundResource(R.drawable.review_score_five);
        }

    }

    public void setScoreTextColor(Double score, TextView scoreText) {
        // Text is white only for scores from 0.5 to 1.0 inclusive and black for everything else,
        // so 0.8 is white while 0.3 and 5.0 are black.
        if (score == 5.0) {
            scoreText.setTextColor(Color.parseColor("#000000"));
        } else if (score >= 0.5 && score <= 1.0) {
            scoreText.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            scoreText.setTextColor(Color.parseColor("#000000"));
        }

    }


    public void showReportDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        assert window != null;
        window.setContentView(R.layout.view_report_problem);
        dialog.findViewById(R.id.title).setVisibility(View.VISIBLE);
        // Each drop reason becomes a radio button whose id is its index in the reasons array,
        // starting at 0.
        RadioGroup rb = (RadioGroup) dialog.findViewById(R.id.reasonviews);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(view -> dialog.dismiss());
        String[] dropReasons = getDropReasons();
        int index = 0;
        for (String reason : dropReasons) {
            RadioButton radioButton = new RadioButton(context);
            radioButton.setText(reason);
            radioButton.setId(index);
            rb.addView(radioButton);
            index++;
        }

        dialog.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            int selectedRadioButton = rb.getCheckedRadioButtonId();
            // -1 means nothing is checked, so the dialog just closes with no request. With a
            // selection, a non-empty orderId on the activity sends the reason through cancelOrder
            // with that id; otherwise dropOrder builds a full request from the basket.
            if (selectedRadioButton == -1) {
                dialog.dismiss();
            } else {
                RadioButton radiobutton = (RadioButton) rb.findViewById(selectedRadioButton);

                final String selectedButtonText = radiobutton.getText().toString();
                if (!((PinChefProfileActivity) context).orderId.isEmpty()) {
                    cancelOrder(selectedButtonText, dialog);
                } else {
                    dropOrder(dialog, selectedButtonText);
                }
            }

        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Tapping outside does not close the dialog; only the cancel or submit buttons do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private String[] getDropReasons() {
        String[] reasons;
        try {
            BriveNoApplication applicationInstance = BriveNoApplication.fromContext(context);
            Bootstrap bootstrap = applicationInstance.getBootstrap();
            ArrayList<String> orderDropReasons = bootstrap.getStaticTypes().getOrderDropReasons();
            reasons = new String[orderDropReasons.size()];
            for (int i = 0; i < orderDropReasons.size(); i++) {
                // Reasons come from the bootstrap's static types with underscores turned into
                // spaces and lowercased, so A_B shows as a b; any NullPointerException in that
                // chain yields an empty array and the dialog offers no choices.
                reasons[i] = orderDropReasons.get(i).replaceAll("_", " ").toLowerCase();
            }
        } catch (NullPointerException e) {
            reasons = new String[0];
        }
        return reasons;
    }

    private void cancelOrder(String reason, Dialog dialog) {
        // Sends the activity's orderId and the chosen reason through the payment API's dropOrder
        // call.
        showProgress();

        final BriveNoApplication application = BriveNoApplication.fromContext(context);

        PaymentApi restService = ApiClient.createRxService(context, PaymentApi.class);
        subscriptions.add(restService.dropOrder(((PinChefProfileActivity) context).orderId, reason)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe((v) -> {

                    // Success and failure are handled the same way: hide progress, close the
                    // dialog and finish the activity.
                    hideProgress();
                    dialog.dismiss();
                    ((PinChefProfileActivity) context).finish();

                }, (e) -> {
                    hideProgress();
                    dialog.dismiss();
                    ((PinChefProfileActivity) context).finish();
                }));


    }

    private void dropOrder(Dialog dialog, String droppedReason) {
        showProgress();
        final BriveNoApplication application = BriveNoApplication.fromContext(context);

        PaymentApi restService = ApiClient.createRxService(context, PaymentApi.class);
        // Sends the request built from the basket through the payment API's cancelOrder call; as
        // in cancelOrder, both outcomes close the dialog and finish the activity.
        subscriptions.add(restService.cancelOrder(buildOrderRequest(droppedReason))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe((v) -> {
                    hideProgress();
                    dialog.dismiss();
                    ((PinChefProfileActivity) context).finish();

                }, (e) -> {
                    hideProgress();
                    dialog.dismiss();

                    ((PinChefProfileActivity) context).finish();

                }));
    }

    private OrderRequestDTO buildOrderRequest(String droppedReason) {
        OrderRequestDTO orderRequest = new OrderRequestDTO();

        if (requestId == null) {
            requestId = UUID.randomUUID().toString();
        }

        final PinChefProfileActivity context = (PinChefProfileActivity) this.context;

        // The activity's whenYouWant fills all three time fields, notes are empty, and the request
        // is marked dropped with the given reason.
        orderRequest.setRequestId(requestId);
        orderRequest.setNotes("");
        orderRequest.setEstimatedCollectionTime(context.whenYouWant);
        orderRequest.setEsimatedDeliveryTime(context.whenYouWant);
        orderRequest.setWhenYouWantIt(context.whenYouWant);
        orderRequest.setItems(buildItems());
        orderRequest.setDroppedReason(droppedReason);
        orderRequest.setDropped(true);

        return orderRequest;
    }

    private ArrayList<Items> buildItems() {
        ArrayList<Items> items = new ArrayList<>();
        // One item per basket entry, carrying that menu's id and quantity; an empty basket gives
        // an empty list.
        for (ChefMenu chefMenu : ((PinChefProfileActivity) context).basket) {
            Items item = new Items();
            item.setMenuId(chefMenu.getId());
            item.setQuantity(chefMenu.getQty());
            items.add(item);
        }

        return items;
    }


}
