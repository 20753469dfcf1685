/*
 * Shows one producer's menus grouped by course, lets the user choose a delivery day and time slot,
 * and keeps a local basket that drives a cart bar and checkout. onCreate turns the launch extras
 * into menuListing and producer, then builds the presenter, the menu adapter and the two
 * snackbars. Menu searches go through loadMenus or the two selection loaders; all of them share
 * the one subscription field and replace courseMenus before showCourseList and showCourse redraw
 * the lists. Menu changes arrive as "UPDATE_CART" broadcasts, handled by cartReceiver, which is
 * registered in onResume and unregistered in onPause. With a non-empty cart, a day or time change
 * searches first and asks for confirmation when basket items would be dropped. Checkout passes the
 * basket, the slot and the transport to OrderActivity.
 */
package com.briveno.android.view;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.briveno.android.R;
import com.briveno.android.adapter.BindingAdapter2;
import com.briveno.android.adapters.ChefMenuAdapter;
import com.briveno.android.api.BootstrapApi;
import com.briveno.android.databinding.ChefProfileNewBinding;
import com.briveno.android.databinding.ItemCourseBinding;
import com.briveno.android.databinding.ItemDayBinding;
import com.briveno.android.databinding.ItemTimeBinder;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.viewmodel.ChefProfilePresenter;
import com.briveno.android.model.ChefMenu;
import com.briveno.android.model.ChefMenuSearchResultVM;
import com.briveno.android.model.ChefMenus;
import com.briveno.android.model.CourseMenus;
import com.briveno.android.model.DayTimeInterval;
import com.briveno.android.model.Item;
import com.briveno.android.model.MenuListingVM;
import com.briveno.android.model.Money;
import com.briveno.android.model.SearchCriteria;
import com.briveno.android.model.TimeInterval;
import com.briveno.android.model.TinyProducer;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.previousOrders.MyOrderActivity;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.LocaleUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.DateTime;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PinChefProfileActivity extends AppCompatActivity {
    public ChefProfileNewBinding binding;
    public Subscription subscription;
    public ChefProfilePresenter presenter;
    /**
     * A non-empty menuId means a specific menu should be added to the basket and scrolled to on
     * the first result; showCourse clears it afterwards. selectedDisplayTime keeps the chosen slot
     * label so the same label can be reselected on another day. selectedMenuCourse holds the
     * course the user tapped. whenYouWant stays null until a slot is chosen.
     */
    public String menuId = "", orderId = "", selectedDisplayTime = "", selectedMenuCourse = "", whenYouWant;
    public Snackbar toastSnackbar;
    public TextView menuBuilderButton;
    /**
     * Set when the Postal course is selected or when the first basket item has POSTAL transport;
     * it lets onCheckout proceed without a time slot.
     */
    public boolean isPostal;
    /**
     * Replaced by every accepted search result and null before the first one; the lookup and sync
     * helpers all index into this list.
     */
    public List<CourseMenus> courseMenus;
    public String entryType = "";
    /**
     * Basket entries carry their own quantities. filterBasketByAvailable can replace this field
     * with a new list, so keep no long-lived references to the old one.
     */
    public ArrayList<ChefMenu> basket = new ArrayList<>();
    /**
     * Past order lines taken from the "reorder" extras and matched against course menus by
     * loadBasketFromReorder.
     */
    public ArrayList<Item> reorderItems = new ArrayList<>();
    private ChefMenuAdapter menuAdapter;
    private Snackbar cartSnackbar;
    private TextView itemCountText, amountText;
    private MenuListingVM menuListing = null;
    /**
     * Starts as an empty producer; the "tinyproducerfrommenu" and default entry types replace it
     * with the one passed in the extras.
     */
    private TinyProducer producer = new TinyProducer();
    private String shareMessage = "";
    private String priceFormat = "", currency;
    /**
     * Reads three extras: "menu" (the changed ChefMenu), "type" and "cart". Its result always ends
     * in updateCartSummary, so the cart bar follows every broadcast.
     */
    public BroadcastReceiver cartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            ChefMenu menuTemp = (ChefMenu) intent.getSerializableExtra("menu");

            Boolean type = intent.getBooleanExtra("type", false);

            // With "cart" true, the basket is reset to this single menu. Every menu in every
            // course gets quantity 0, except the one with the same id, which gets 1.
            if (Boolean.valueOf(intent.getBooleanExtra("cart", false))) {

                basket.clear();

                for (CourseMenus cm : courseMenus) {
                    for (ChefMenu m : cm.getMenus()) {
                        m.setQty(0);
                        if (m.getId().equals(menuTemp.getId())) {
                            m.setQty(1);
                        } else {
                            m.setQty(0);
                        }
                    }
                }

                // The broadcast menu object itself is added, with whatever quantity it carries.
                basket.add(menuTemp);
                menuAdapter.notifyDataSetChanged();
            } else {
                // Otherwise the change is merged: a new id is appended, and an existing id has its
                // quantity updated or is removed.
                menuAdapter.notifyDataSetChanged();
                if (isNotInBasket(menuTemp)) {
                    basket.add(menuTemp);
                } else {
                    for (ChefMenu m : basket) {
                        if (m.getId().equals(menuTemp.getId())) {
                            // When "type" is true the quantity is copied even if it is zero, so
                            // the entry stays in the basket. When it is false, a zero quantity
                            // removes the entry.
                            if (type) {
                                m.setQty(menuTemp.getQty());
                            } else {
                                if (menuTemp.getQty() == 0) {
                                    // Removing during the for-each is followed at once by the
                                    // break below, so the loop does not step past the modified
                                    // list.
                                    basket.remove(m);
                                } else {
                                    m.setQty(menuTemp.getQty());
                                }
                            }
                            break;
                        }
                    }
                }
            }
            updateCartSummary();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chef_profile_new);

        // Without extras, menuListing stays null and producer stays the empty default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "type" extra picks how the producer and listing are built. It also sets menuId
            // or entryType, which later steer showMenuResult.
            String profileType = bundle.getString("type");
            switch (profileType) {
                // "menu" entry: the listing comes in complete, and only its producer id is copied
                // into the local producer.
                case "menu":
                    menuListing = (MenuListingVM) bundle.getSerializable("menu");

                    producer.setProducerId(Objects.requireNonNull(menuListing).getProducerId());
                    menuListing.setProducerId(producer.getProducerId());
                    break;
                // Launched for one menu: menuId is set, so the first result adds that menu to the
                // basket and scrolls to it.
                case "tinyproducerfrommenu":
                    menuId = bundle.getString("menuid");
                    menuListing = new MenuListingVM();
                    producer = (TinyProducer) bundle.getSerializable("producer");
                    menuListing.setProducerId(producer.getProducerId());
                    menuListing.setProducerAvatarUrl(producer.getAvatarUrl());
                    menuListing.setProducerName(producer.getName());
                    break;
                // Reorder: a dtype of POSTAL_DELIVERY marks "Postal" as the course to select; any
                // other value leaves the course blank. The old items are kept for
                // loadBasketFromReorder.
                case "reorder":
                    entryType = "reorder";
                    menuListing = new MenuListingVM();
                    producer.setProducerId(bundle.getString("id"));
                    producer.setSelectedMenuCourse("");
                    if (bundle.getString("dtype").equals("POSTAL_DELIVERY")) {
                        producer.setSelectedMenuCourse("Postal");
                    }

                    menuListing.setProducerId(bundle.getString("id"));
                    reorderItems = (ArrayList<Item>) bundle.getSerializable("items");

                    break;
                // Promotional entry carries only a producer id; avatar and name are not filled
                // here.
                case "promotional":
                    menuListing = new MenuListingVM();

                    producer.setProducerId(bundle.getString("id"));


                    menuListing.setProducerId(bundle.getString("id"));

                    break;
                default:
                    menuListing = new MenuListingVM();
                    producer = (TinyProducer) bundle.getSerializable("producer");
                    menuListing.setProducerId(producer.getProducerId());
                    menuListing.setProducerAvatarUrl(producer.getAvatarUrl());
                    menuListing.setProducerName(producer.getName());
            }
        }

        // Price format and currency symbol from the bootstrap regional config, used only by
        // updateCartSummary.
        priceFormat = BriveNoApplication.readBootstrap(this).getRegionalConfig().getPriceFormat();
        currency = BriveNoApplication.readBootstrap(this).getRegionalConfig().getCurrencySymbol();
        presenter = new ChefProfilePresenter(this, menuListing);

        // The review score is shown only when the producer carries one; for the "reorder" and
        // "promotional" entries the producer is built locally.
        if (producer != null && producer.getAggregateReviewScore() != null) {
            presenter.setScoreText(producer.getAggregateReviewScore(), binding.titleText);
            presenter.setScoreTextColor(producer.getAggregateReviewScore(), binding.titleText);
        }
        binding.setViewModel(presenter);
        // One menu adapter is shared by every showCourse call; only its menu list is swapped.
        menuAdapter = new ChefMenuAdapter(Glide.with(this), this);

        // Makes the warning text blink until showTimeIntervals hides it and clears the animation.
        startPulseAnimation();
        // Must run before any updateCartSummary, because it assigns itemCountText, amountText and
        // both snackbars.
        setupSnackbars();

        binding.menuList.setLayoutManager(new LinearLayoutManager(this));
        // Toggles the profile panel and flips the button text between view and hide.
        binding.tvView.setOnClickListener(view -> {
            if (binding.userView.getVisibility() == View.VISIBLE) {
                binding.userView.setVisibility(View.GONE);
                binding.tvView.setText(getResources().getString(R.string.view_profile));
            } else {
                binding.userView.setVisibility(View.VISIBLE);
                binding.tvView.setText(getResources().getString(R.string.hide_profile));
            }
        });

        // Names the header image and rating view for shared-element transitions.
        ViewCompat.setTransitionName(binding.imageView5, "detail:header:image");
        ViewCompat.setTransitionName(binding.ratingView, "detail:header:title");

        binding.fab.setOnClickListener(view -> shareProfile());

    }

    @Override
    protected void onDestroy() {
        // Cancels any pending menu search so its callbacks do not touch views after destroy.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Sets the follow label and icon from the follow state it is given.
     */
    public void updateFollowButton(boolean isFollowing) {
        if (isFollowing) {
            binding.followText.setText(getResources().getString(R.string.unfollow));
            binding.closeButton.setImageResource(R.drawable.ic_follow_new);
        } else {
            binding.followText.setText(getResources().getString(R.string.follow));
            binding.closeButton.setImageResource(R.drawable.ic_unfollow);
        }
    }

    /**
     * Builds two indefinite snackbars on the coordinator layout. The cart bar (item count and
     * amount) opens checkout, and the toast bar opens the menu builder; updateCartSummary keeps
     * only one of them showing.
     */
    private void setupSnackbars() {
        cartSnackbar = Snackbar.make(binding.coordinatorLayout, "", Snackbar.LENGTH_INDEFINITE);
        toastSnackbar = Snackbar.make(binding.coordinatorLayout, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout cartLayout = (Snackbar.SnackbarLayout) cartSnackbar.getView();
        Snackbar.SnackbarLayout toastLayout = (Snackbar.SnackbarLayout) toastSnackbar.getView();
        TextView cartText = (TextView) cartLayout.findViewById(R.id.snackbar_text);
        TextView toastText = (TextView) toastLayout.findViewById(R.id.snackbar_text);
        // The default snackbar text is hidden so only the inflated custom views are seen.
        cartText.setVisibility(View.INVISIBLE);
        toastText.setVisibility(View.INVISIBLE);

        LayoutInflater inflater = LayoutInflater.from(this);
        View cartView = inflater.inflate(R.layout.view_cart, null);
        View toastView = inflater.inflate(R.layout.view_toast, null);

        menuBuilderButton = (TextView) toastView.findViewById(R.id.btn_menu_builder);
        itemCountText = (TextView) cartView.findViewById(R.id.tv_item);
        amountText = (TextView) cartView.findViewById(R.id.tv_amount);

        // Padding is removed so the custom view fills the whole snackbar. Inserting at index 0
        // puts it before the default children.
        cartLayout.setPadding(0, 0, 0, 0);
        cartLayout.addView(cartView, 0);

        toastLayout.setPadding(0, 0, 0, 0);
        toastLayout.addView(toastView, 0);

        cartView.setOnClickListener(view -> onCheckout());

        toastView.setOnClickListener(view -> openMenuBuilder());
    }

    /**
     * Shows progress and cancels the earlier request, so only the latest slot's result is drawn. A
     * successful result goes to showMenuResult. An IOException opens a network dialog that can
     * either close the task via finishAffinity or retry with the same slot; other errors only hide
     * progress.
     */
    public void loadMenus(String whenYouWantIt) {
        presenter.showProgress();
        BriveNoApplication app = BriveNoApplication.fromContext(PinChefProfileActivity.this);
        BootstrapApi api = ApiClient.createRxService(PinChefProfileActivity.this, BootstrapApi.class);
        if (subscription != null) subscription.unsubscribe();
        // The request runs on the application's scheduler, and results are handled on the main
        // thread, where the views are updated.
        subscription = api.searchMenus(buildSearchCriteria(whenYouWantIt))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(app.getScheduler())
            .subscribe(searchResult -> {
                showMenuResult(searchResult);
                presenter.hideProgress();
            }, throwable -> {
                presenter.hideProgress();
                if (throwable instanceof IOException) {
                    DialogUtils.showNetworkError(PinChefProfileActivity.this,
                        PinChefProfileActivity.this::finishAffinity,
                        () -> loadMenus(whenYouWantIt)).show();
                }
            });
    }

    /**
     * Every search uses the app's origin coordinates, categorised and postal menus, future
     * holidays and the device time zone ID. The basket ids are added when the basket is not empty,
     * and the selection loaders compare the result's availableBasketItems against them.
     */
    private SearchCriteria buildSearchCriteria(String whenYouWantIt) {
        SearchCriteria criteria = new SearchCriteria();
        criteria.setLat(BriveNoApplication.originLat);
        criteria.setLon(BriveNoApplication.originLng);
        criteria.setCategorize(true);
        criteria.setProducerId(menuListing.getProducerId());
        criteria.setWhenYouWantIt(whenYouWantIt);
        criteria.setSearchCard(true);
        criteria.setFutureHolidayEnabled(true);
        criteria.setPostalMenus(true);
        // Joda's DateTimeZone.toString gives the zone ID, so this sends a name such as the default
        // zone's ID rather than an offset.
        criteria.setTimeZone("" + DateTimeZone.forTimeZone(TimeZone.getDefault()));
        if (basket.size() > 0) {
            criteria.setBasketItems(collectBasketIds());
        }
        return criteria;
    }

    /**
     * Picks the course to show. A course the user tapped wins; otherwise the presenter's producer
     * course is used; otherwise index 0. Example: with courses [Starters, Mains, Postal] and
     * selectedMenuCourse "Mains", the result is 1. An unknown name falls through to 0.
     */
    private int findSelectedCourseIndex() {
        if (selectedMenuCourse.isEmpty()) {
            // A null presenter course means no preference, so the first course is used.
            if (presenter.producer.getSelectedMenuCourse() == null) return 0;

            for (CourseMenus cm : courseMenus) {
                if (cm.getCourseMenu().equals(presenter.producer.getSelectedMenuCourse())) {
                    return courseMenus.indexOf(cm);
                }
            }
        } else {
            for (CourseMenus cm : courseMenus) {
                if (cm.getCourseMenu().equals(selectedMenuCourse)) {
                    return courseMenus.indexOf(cm);
                }
            }
        }
        return 0;
    }

    /**
     * Same name match, but against this activity's own producer field rather than the presenter's
     * producer; 0 when no course matches.
     */
    private int findProducerCourseIndex() {
        for (CourseMenus cm : courseMenus) {
            if (cm.getCourseMenu().equals(producer.getSelectedMenuCourse())) {
                return courseMenus.indexOf(cm);
            }
        }
        return 0;
    }

    /**
     * Index of the course named "Postal", or 0 when there is none.
     */
    private int findPostalCourseIndex() {
        for (CourseMenus cm : courseMenus) {
            if (cm.getCourseMenu().equals("Postal")) {
                return courseMenus.indexOf(cm);
            }
        }
        return 0;
    }

    /**
     * Loads the avatar as a bitmap and wraps it in a circular drawable before it is set on the
     * header image.
     */
    public void loadProducerAvatar(String url) {

        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(

                new BitmapImageViewTarget(binding.imageView5) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        view.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The device locale is applied first, and that context is then wrapped for Calligraphy
        // fonts.
        newBase = LocaleUtils.applyDeviceLocale(newBase);
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {

        // With a non-empty basket and at least one drop reason configured in bootstrap, back opens
        // the report dialog instead of closing.
        if (basket.size() > 0 && BriveNoApplication.readBootstrap(this).getStaticTypes().getOrderDropReasons().size() > 0) {
            presenter.showReportDialog();
        } else {
            finish();
        }
    }

    /**
     * Only the first chef menu group is used. An empty result shows the no-menu view and leaves
     * courseMenus and the basket unchanged.
     */
    public void showMenuResult(ChefMenuSearchResultVM searchResult) {
        if (searchResult.getChefMenus().size() > 0) {
            binding.dateTimeView.setVisibility(View.VISIBLE);
            binding.noMenuView.setVisibility(View.GONE);
            binding.userView.setVisibility(View.GONE);
            binding.menuView.setVisibility(View.VISIBLE);
            binding.tvView.setText(getResources().getString(R.string.view_profile));
            shareMessage = searchResult.getShareMessage();
            courseMenus = searchResult.getChefMenus().get(0).getCourseMenus();
            // Choosing the course: a single-menu launch with a Postal producer course uses the
            // producer's course; a postal reorder jumps to "Postal"; everything else goes through
            // findSelectedCourseIndex.
            int index;
            if (!menuId.isEmpty() && producer.getSelectedMenuCourse().equals("Postal")) {
                index = findProducerCourseIndex();
            } else if (entryType.equals("reorder")) {
                if (producer.getSelectedMenuCourse().equals("Postal")) {
                    index = findPostalCourseIndex();
                } else {
                    index = findSelectedCourseIndex();
                }
            } else {
                index = findSelectedCourseIndex();
            }

            // The chosen course is flagged before showCourseList, whose binder colours the flagged
            // card.
            courseMenus.get(index).setCourseMenuSeleted(true);

            // Drops basket items the server no longer lists, before the launch menu or reorder
            // items are added below.
            filterBasketByAvailable(searchResult.getChefMenus().get(0).getAvailableBasketItems(), index);

            showCourseList();

            // Only the first result after a single-menu launch adds that menu, because showCourse
            // clears menuId. Quantities are then copied into the chosen course so its rows show
            // them.
            if (!menuId.isEmpty()) {
                addCurrentMenuToBasket();
                syncBasketQuantities(index);
            } else if (entryType.equals("reorder")) {
                loadBasketFromReorder();
                syncBasketQuantities(index);
            }

            showCourse(index);
        } else {
            binding.noMenuView.setVisibility(View.VISIBLE);
            binding.menuView.setVisibility(View.GONE);
        }
    }

    /**
     * Until a day's times are shown, the warning blinks and the time list stays hidden. Each day
     * card decides on tap whether to switch at once or after a check.
     */
    public void showDayIntervals(ArrayList<DayTimeInterval> list) {
        binding.txtWarning.setVisibility(View.VISIBLE);
        binding.timeList.setVisibility(View.GONE);
        BindingAdapter2<DayTimeInterval> adapter = new BindingAdapter2<>(this,
            list,
            R.layout.item_day
        );

        adapter.setBinder((itemBinding, position) -> {
            ItemDayBinding binder = (ItemDayBinding) itemBinding;
            binder.setDayTimeInterval(list.get(position));
            binder.cardView.setOnClickListener(view -> {
                // Taps on the day that is already selected are ignored.
                if (!list.get(position).getSelected()) {
                    // With nothing in the cart, the day switches at once and menus are reloaded
                    // for the resolved slot.
                    if (isCartEmpty()) {

                        binder.cardView
                            .setBackgroundResource(R.drawable.button_back_ground);
                        binder.dayText.setTextColor(
                            Color.parseColor("#FFFFFF"));

                        // Keeps the same slot label across days. Example: if selectedDisplayTime
                        // is "12:00 - 13:00" and the new day has an enabled slot with that label,
                        // that slot is selected. If none matches, the first enabled slot is used.
                        // When no label is remembered yet, a slot already flagged selected is
                        // adopted.
                        boolean addSelection = true;
                        ArrayList<TimeInterval> enableTimeList = new ArrayList<>();
                        for (TimeInterval t : list.get(position).getTimeIntervals()) {
                            if (t.getEnabled()) {
                                if (selectedDisplayTime.isEmpty()) {
                                    if (t.getSelected()) {
                                        selectedDisplayTime = t.getDisplayTimeInterval();
                                        whenYouWant = t.getWhenYouWantIt();
                                        addSelection = false;
                                    }
                                } else {
                                    t.setSelected(false);
                                    if (selectedDisplayTime.equals(t.getDisplayTimeInterval())) {
                                        t.setSelected(true);
                                        whenYouWant = t.getWhenYouWantIt();

                                        addSelection = false;
                                    }
                                }

                                enableTimeList.add(t);
                            }
                        }

                        // Fallback to the first enabled slot; if the day has no enabled slots,
                        // whenYouWant keeps its old value.
                        if (addSelection && enableTimeList.size() > 0) {
                            enableTimeList.get(0).setSelected(true);
                            selectedDisplayTime = enableTimeList.get(0).getDisplayTimeInterval();
                            whenYouWant = enableTimeList.get(0).getWhenYouWantIt();
                        }

                        showTimeIntervals(enableTimeList);

                        for (DayTimeInterval i : list) {
                            i.setSelected(false);
                        }

                        list.get(position).setSelected(true);
                        adapter.notifyDataSetChanged();
                        loadMenus(whenYouWant);
                    } else {

                        boolean addSelection = true;
                        ArrayList<TimeInterval> enableTimeList = new ArrayList<>();
                        for (TimeInterval t : list.get(position).getTimeIntervals()) {
                            if (t.getEnabled()) {
                                if (selectedDisplayTime.isEmpty()) {
                                    if (t.getSelected()) {
                                        selectedDisplayTime = t.getDisplayTimeInterval();
                                        whenYouWant = t.getWhenYouWantIt();
                                        addSelection = false;
                                    }
                                } else {
                                    t.setSelected(false);
                                    if (selectedDisplayTime.equals(t.getDisplayTimeInterval())) {
                                        t.setSelected(true);
                                        whenYouWant = t.getWhenYouWantIt();

                                        addSelection = false;
                                    }
                                }

                                enableTimeList.add(t);
                            }
                        }

                        if (addSelection && enableTimeList.size() > 0) {
                            enableTimeList.get(0).setSelected(true);
                            selectedDisplayTime = enableTimeList.get(0).getDisplayTimeInterval();
                            whenYouWant = enableTimeList.get(0).getWhenYouWantIt();
                        }

                        loadDayIntervalSelection(enableTimeList, whenYouWant, binder, list, position, adapter);

                    }
                }
            });

            // Binding a selected day also fills the time list with its enabled slots; this is how
            // the initially selected day shows its times.
            if (list.get(position).getSelected()) {
                binder.cardView.setBackgroundResource(R.drawable.button_back_ground);
                binder.dayText.setTextColor(Color.parseColor("#FFFFFF"));

                ArrayList<TimeInterval> timeIntervals = new ArrayList<>();
                for (TimeInterval t : list.get(position).getTimeIntervals()) {
                    if (t.getEnabled()) timeIntervals.add(t);
                }

                showTimeIntervals(timeIntervals);
            } else {
                binder.cardView.setBackground(null);
                binder.dayText.setTextColor(Color.parseColor("#000000"));
            }
        });


        binding.dateList.setAdapter(adapter);
        binding.dateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    public void showTimeIntervals(ArrayList<TimeInterval> list) {

        // Showing times ends the warning state, so the blink started in onCreate is cleared here.
        binding.txtWarning.setVisibility(View.GONE);
        binding.txtWarning.clearAnimation();
        binding.timeList.setVisibility(View.VISIBLE);
        BindingAdapter2<TimeInterval> adapter = new BindingAdapter2<>(this,
            list,
            R.layout.item_time
        );
        adapter.setBinder((itemBinding, position) -> {

            ItemTimeBinder binder = (ItemTimeBinder) itemBinding;
            binder.setTimeInterval(list.get(position));
            binder.cardView.setOnClickListener(view1 -> {
                if (!list.get(position).getSelected()) {
                    // With an empty cart, a new slot is applied and searched at once; otherwise
                    // loadTimeIntervalSelection checks availability first.
                    if (isCartEmpty()) {

                        for (TimeInterval i : list) {
                            i.setSelected(false);
                        }
                        whenYouWant = list.get(position).getWhenYouWantIt();
                        selectedDisplayTime = list.get(position).getDisplayTimeInterval();
                        loadMenus(whenYouWant);
                        list.get(position).setSelected(true);
                        adapter.notifyDataSetChanged();

                    } else {
                        loadTimeIntervalSelection(list, position, adapter);
                    }
                }
            });

            if (list.get(position).getSelected()) {
                // Binding a selected slot also makes it the current whenYouWant and scrolls it
                // into view.
                this.whenYouWant = list.get(position).getWhenYouWantIt();
                smoothScrollTo(position, binding.timeList);
                binder.cardView.setBackgroundResource(R.drawable.button_back_ground);
                binder.timeText.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                binder.cardView.setBackground(null);
                binder.timeText.setTextColor(Color.parseColor("#000000"));
            }
        });

        // Runs before the adapter is set. whenYouWant ends as the last flagged slot, and the
        // posted scroll takes effect after the list is laid out.
        int index = 0;
        for (TimeInterval i : list) {
            if (i.getSelected()) {
                whenYouWant = i.getWhenYouWantIt();
                smoothScrollTo(index, binding.timeList);
            }
            index++;
        }

        binding.timeList.setAdapter(adapter);
        binding.timeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Searches for the tapped slot with the basket ids. If the server lists as many available
     * basket items as the basket holds, the slot is applied without asking. Otherwise
     * confirmTimeChange asks first. Example: a basket of 3 with 2 available leads to a prompt.
     */
    public void loadTimeIntervalSelection(ArrayList<TimeInterval> list, int position, BindingAdapter2<TimeInterval> adapter) {
        presenter.showProgress();
        BriveNoApplication app = BriveNoApplication.fromContext(PinChefProfileActivity.this);
        BootstrapApi api = ApiClient.createRxService(PinChefProfileActivity.this, BootstrapApi.class);
        if (subscription != null) subscription.unsubscribe();
        subscription = api.searchMenus(buildSearchCriteria(list.get(position).getWhenYouWantIt()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(app.getScheduler())
            .subscribe(searchResult -> {

                // A result with no menus or no courses shows the no-menu view and leaves the slot
                // selection unchanged.
                if (searchResult.getChefMenus().size() > 0 && searchResult.getChefMenus().get(0).getCourseMenus().size() > 0) {
                    if ((searchResult.getChefMenus().get(0).getAvailableBasketItems() != null) &&
                        (searchResult.getChefMenus().get(0).getAvailableBasketItems().size() == basket.size())) {

                        for (TimeInterval i : list) {
                            i.setSelected(false);
                        }

                        // Accepted switch: flags, slot label and courses are replaced. Quantities
                        // are synced into the course rows and the basket is left untouched.
                        whenYouWant = list.get(position).getWhenYouWantIt();
                        selectedDisplayTime = list.get(position).getDisplayTimeInterval();
                        list.get(position).setSelected(true);
                        adapter.notifyDataSetChanged();
                        shareMessage = searchResult.getShareMessage();
                        courseMenus = searchResult.getChefMenus().get(0).getCourseMenus();
                        int index = findSelectedCourseIndex();
                        courseMenus.get(index).setCourseMenuSeleted(true);
                        syncBasketQuantities(index);
                        showCourseList();
                        showCourse(index);
                    } else {

                        confirmTimeChange(list, position, adapter, searchResult);
                    }
                } else {
                    binding.noMenuView.setVisibility(View.VISIBLE);
                    binding.menuView.setVisibility(View.GONE);
                }
                presenter.hideProgress();
            }, throwable -> {
                presenter.hideProgress();
                if (throwable instanceof IOException) {

                    DialogUtils.showNetworkError(PinChefProfileActivity.this,
                        PinChefProfileActivity.this::finishAffinity,
                        () -> loadTimeIntervalSelection(list, position, adapter)).show();
                }
            });
    }

    /**
     * Day counterpart of loadTimeIntervalSelection. On acceptance it colours the tapped day, shows
     * its slots, moves the day flag and redraws the courses; otherwise confirmDayChange prompts.
     * The retry reuses the same arguments.
     */
    public void loadDayIntervalSelection(ArrayList<TimeInterval> list, String whenYouWant, ItemDayBinding binder, ArrayList<DayTimeInterval> dayIntervals, int position, BindingAdapter2<DayTimeInterval> dayIntervalAdapter) {
        presenter.showProgress();
        BriveNoApplication app = BriveNoApplication.fromContext(PinChefProfileActivity.this);
        BootstrapApi api = ApiClient.createRxService(PinChefProfileActivity.this, BootstrapApi.class);
        if (subscription != null) subscription.unsubscribe();
        subscription = api.searchMenus(buildSearchCriteria(whenYouWant))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(app.getScheduler())
            .subscribe(searchResult -> {
                if (searchResult.getChefMenus().size() > 0 && searchResult.getChefMenus().get(0).getCourseMenus().size() > 0) {

                    if ((searchResult.getChefMenus().get(0).getAvailableBasketItems() != null) &&
                        (searchResult.getChefMenus().get(0).getAvailableBasketItems().size() == basket.size())) {

                        binder.cardView
                            .setBackgroundResource(R.drawable.button_back_ground);
                        binder.dayText.setTextColor(
                            Color.parseColor("#FFFFFF"));

                        binding.txtWarning.setVisibility(View.GONE);
                        binding.txtWarning.clearAnimation();
                        binding.timeList.setVisibility(View.VISIBLE);
                        showTimeIntervals(list);

                        for (DayTimeInterval i : dayIntervals) {
                            i.setSelected(false);
                        }

                        dayIntervals.get(position).setSelected(true);
                        dayIntervalAdapter.notifyDataSetChanged();
                        shareMessage = searchResult.getShareMessage();
                        courseMenus = searchResult.getChefMenus().get(0).getCourseMenus();
                        int index = findSelectedCourseIndex();
                        courseMenus.get(index).setCourseMenuSeleted(true);
                        syncBasketQuantities(index);
                        showCourseList();
                        showCourse(index);
                    } else {

                        confirmDayChange(list, binder, dayIntervals, position, dayIntervalAdapter, searchResult);
                    }
                } else {
                    binding.noMenuView.setVisibility(View.VISIBLE);
                    binding.menuView.setVisibility(View.GONE);
                }
                presenter.hideProgress();
            }, throwable -> {
                presenter.hideProgress();
                if (throwable instanceof IOException) {

                    DialogUtils.showNetworkError(PinChefProfileActivity.this,
                        PinChefProfileActivity.this::finishAffinity,
                        () -> loadDayIntervalSelection(list, whenYouWant, binder, dayIntervals, position, dayIntervalAdapter)).show();
                }
            });
    }

    /**
     * Posted to the view's queue so the scroll runs after pending adapter and layout changes.
     */
    private void smoothScrollTo(int position, RecyclerView view) {
        view.post(() -> view.smoothScrollToPosition(position));
    }

    /**
     * Swaps the menus shown to the given course and scrolls to menuId's row, or to the top.
     * Clearing menuId afterwards means later redraws scroll to the top and showMenuResult does not
     * add that menu again.
     */
    public void showCourse(int index) {
        menuAdapter.setMenus(courseMenus.get(index).getMenus());
        binding.menuList.setAdapter(menuAdapter);
        smoothScrollTo(findMenuIndexInCourse(index), binding.menuList);
        menuId = "";
    }

    /**
     * Position of menuId within the course, or 0 when it is absent or empty.
     */
    private int findMenuIndexInCourse(int index) {
        for (ChefMenu menu : courseMenus.get(index).getMenus()) {
            if (menuId.equals(menu.getId())) {
                return courseMenus.get(index).getMenus().indexOf(menu);
            }
        }
        return 0;
    }

    /**
     * Sums only positive quantities. Example: 2 at 4.50 and 1 at 3.00 give 3 items and 12.0, which
     * is formatted with priceFormat after the currency symbol.
     */
    private void updateCartSummary() {
        int items = 0;
        float amount = 0.0f;
        for (ChefMenu menuItem : basket) {
            if (menuItem.getQty() > 0) {
                items += menuItem.getQty();
                amount += menuItem.getQty() * menuItem.getSalePrice().getAmount();
            }
        }
        itemCountText.setText(items + getResources().getString(R.string.items));
        amountText.setText(currency + " " + Money.formattedAmount(priceFormat, amount + ""));

        // Exactly one bar is visible: the cart bar when anything is counted, otherwise the
        // menu-builder toast.
        if (items > 0) {
            cartSnackbar.show();
            toastSnackbar.dismiss();
        } else {
            toastSnackbar.show();
            cartSnackbar.dismiss();
        }
    }

    /**
     * Reads quantities from the course menus, not from the basket. Before the first result
     * (courseMenus null) it reports empty.
     */
    private boolean isCartEmpty() {
        if (courseMenus != null) {
            for (CourseMenus c : courseMenus) {
                for (ChefMenu m : c.getMenus()) {
                    if (m.getQty() > 0) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Builds a new course adapter on every call. Tapping an unselected course moves the flag,
     * remembers its name for later searches and shows its menus. Choosing Postal hides the date
     * and time picker and sets isPostal.
     */
    public void showCourseList() {

        BindingAdapter2<CourseMenus> courseAdapter = new BindingAdapter2<>(this,
            courseMenus,
            R.layout.item_course);
        courseAdapter.setBinder((itemBinding, position) -> {

            ItemCourseBinding binder = (ItemCourseBinding) itemBinding;
            binder.setCourseMenus(courseMenus.get(position));
            binder.courseCountText.setText(courseMenus.get(position).getMenus().size() + "");
            binder.cardView.setOnClickListener(view1 -> {
                if (!courseMenus.get(position).getCourseMenuSeleted()) {
                    for (CourseMenus c : courseMenus) {
                        c.setCourseMenuSeleted(false);
                    }
                    courseMenus.get(position).setCourseMenuSeleted(true);
                    courseAdapter.notifyDataSetChanged();
                    // Syncing and showing are posted so they run after the adapter refresh queued
                    // just above.
                    new Handler().post(() -> {
                        syncBasketQuantities(position);
                        selectedMenuCourse = courseMenus.get(position).getCourseMenu();
                        showCourse(position);
                    });
                    if (courseMenus.get(position).getCourseMenu().equals("Postal")) {
                        isPostal = true;
                        binding.dateTimeView.setVisibility(View.GONE);
                    } else {
                        isPostal = false;
                        binding.dateTimeView.setVisibility(View.VISIBLE);
                    }
                }
            });
            if (courseMenus.get(position).getCourseMenuSeleted()) {
                binder.cardView.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
                binder.courseMenuText.setTextColor(Color.parseColor("#FFFFFF"));
                binder.courseCountText.setTextColor(Color.parseColor("#FFFFFF"));

                // Binding a selected Postal course also hides the picker. A selected non-postal
                // course does not reset isPostal here; only a tap does.
                if (courseMenus.get(position).getCourseMenu().equals("Postal")) {
                    binding.dateTimeView.setVisibility(View.GONE);
                    isPostal = true;
                }
            } else {
                binder.cardView.setCardBackgroundColor(Color.WHITE);
                binder.courseMenuText.setTextColor(Color.parseColor("#000000"));
                binder.courseCountText.setTextColor(Color.parseColor("#000000"));
            }
        });
        binding.courseList.setAdapter(courseAdapter);
        binding.courseList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Prompts before a day change drops basket items. The count is basket size minus the available
     * count, using the plural text when it is above 1. The listed names are the basket items whose
     * id is missing from the available list. Example: basket [A, B, C] with available [A] gives 2
     * and "B, C".
     */
    void confirmDayChange(ArrayList<TimeInterval> list, ItemDayBinding binder, ArrayList<DayTimeInterval> dayIntervals, int position, BindingAdapter2<DayTimeInterval> dayIntervalAdapter, ChefMenuSearchResultVM searchResult) {
        List<String> availableItems = searchResult.getChefMenus().get(0).getAvailableBasketItems();
        if (availableItems == null) availableItems = new ArrayList<>();
        int diff = basket.size() - availableItems.size();
        String alertMessage;
        if (diff > 1) {
            alertMessage = getResources().getString(R.string.the_below) + diff + getResources().getString(R.string.items_will_be_removed) + "\n";
        } else {
            alertMessage = getResources().getString(R.string.the_below) + diff + getResources().getString(R.string.item_will_be_removed) + "\n";
        }
        StringBuilder items = new StringBuilder();

        Boolean isDel = true;
        for (ChefMenu b : basket) {
            for (String s : availableItems) {
                if (b.getId().equals(s)) {
                    isDel = false;
                }
            }
            if (isDel) {
                items.append(b.getName()).append(", ");
            }

            isDel = true;
        }

        // Removes the trailing ", " left after the last name.
        items = new StringBuilder(items.substring(0, items.length() - 2));
        new AlertDialog.Builder(this)
            .setTitle(getResources().getString(R.string.please_confirm))
            .setMessage(alertMessage + "[ " + items + " ]")
            .setPositiveButton(getResources().getString(R.string.single_yes), (dialog, which) -> {

                binder.cardView
                    .setBackgroundResource(R.drawable.button_back_ground);
                binder.dayText.setTextColor(
                    Color.parseColor("#FFFFFF"));

                binding.txtWarning.setVisibility(View.GONE);
                binding.txtWarning.clearAnimation();
                binding.timeList.setVisibility(View.VISIBLE);
                showTimeIntervals(list);
                for (DayTimeInterval i : dayIntervals) {
                    i.setSelected(false);
                }

                dayIntervals.get(position).setSelected(true);
                dayIntervalAdapter.notifyDataSetChanged();
                shareMessage = searchResult.getShareMessage();
                courseMenus = searchResult.getChefMenus().get(0).getCourseMenus();
                int index = findSelectedCourseIndex();
                courseMenus.get(index).setCourseMenuSeleted(true);
                // Unlike the no-prompt path, this drops the unavailable items from the basket and
                // refreshes the cart bar.
                filterBasketByAvailable(searchResult.getChefMenus().get(0).getAvailableBasketItems(), index);
                showCourseList();
                showCourse(index);
            })
            .setNegativeButton(getResources().getString(R.string.no), (dialog, which) -> {

            })
            .show();
    }

    /**
     * Time-slot version of confirmDayChange: same removed-item count and name list, but Yes moves
     * the slot selection instead of the day.
     */
    private void confirmTimeChange(ArrayList<TimeInterval> list, int position, BindingAdapter2<TimeInterval> adapter, ChefMenuSearchResultVM searchResult) {
        List<String> availableItems = searchResult.getChefMenus().get(0).getAvailableBasketItems();
        if (availableItems == null) availableItems = new ArrayList<>();
        int diff = basket.size() - availableItems.size();
        String alertMessage;
        if (diff > 1) {
            alertMessage = getResources().getString(R.string.the_below) + diff + getResources().getString(R.string.items_will_be_removed) + "\n";
        } else {
            alertMessage = getResources().getString(R.string.the_below) + diff + getResources().getString(R.string.item_will_be_removed) + "\n";
        }

        StringBuilder items = new StringBuilder();

        Boolean isDel = true;
        for (ChefMenu b : basket) {
            for (String s : availableItems) {
                if (b.getId().equals(s)) {
                    isDel = false;
                }
            }
            if (isDel) {
                items.append(b.getName()).append(", ");
            }

            isDel = true;
        }

        // Removes the trailing ", " after the last name.
        items = new StringBuilder(items.substring(0, items.length() - 2));
        new AlertDialog.Builder(this)
            .setTitle(getResources().getString(R.string.please_confirm))
            .setMessage(alertMessage + "[ " + items + "]")
            .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                for (TimeInterval i : list) {
                    i.setSelected(false);
                }
                whenYouWant = list.get(position).getWhenYouWantIt();
                selectedDisplayTime = list.get(position).getDisplayTimeInterval();
                list.get(position).setSelected(true);
                adapter.notifyDataSetChanged();
                shareMessage = searchResult.getShareMessage();
                courseMenus = searchResult.getChefMenus().get(0).getCourseMenus();
                int index = findSelectedCourseIndex();
                courseMenus.get(index).setCourseMenuSeleted(true);
                filterBasketByAvailable(searchResult.getChefMenus().get(0).getAvailableBasketItems(), index);
                showCourseList();
                showCourse(index);
            })
            .setNegativeButton(android.R.string.no, null)
            .show();
    }

    /**
     * Adds a fresh copy of the launch menu with quantity 1, but only when its display availability
     * says available. It throws if menuId matches no menu in any course.
     */
    public void addCurrentMenuToBasket() {
        ChefMenu item = findCurrentMenu();
        Objects.requireNonNull(item);
        if (item.getDisplayAvailableIn().getAvailable()) {
            ChefMenu menuItem = new ChefMenu();
            menuItem.setQty(1);
            menuItem.setName(item.getName());
            menuItem.setSalePrice(item.getSalePrice());
            menuItem.setUnitPrice(item.getUnitPrice());
            menuItem.setTransport(item.getTransport());
            menuItem.setId(item.getId());
            menuItem.setAvailableQuantity(item.getAvailableQuantity());
            menuItem.setDisplayAvailableIn(item.getDisplayAvailableIn());
            basket.add(menuItem);
            updateCartSummary();
        }
    }

    /**
     * Rebuilds the basket from the past order. Each matched course menu object itself goes in,
     * with its quantity set to the ordered amount. Items with no matching menu are skipped.
     */
    public void loadBasketFromReorder() {
        basket.clear();

        for (Item item : reorderItems) {
            ChefMenu menu = findMenuForItem(item);
            if (findMenuForItem(item) != null) {
                menu.setQty(item.getQuantity());
                basket.add(menu);
            }
        }

        updateCartSummary();
    }

    /**
     * First menu across all courses whose id equals menuId, or null.
     */
    private ChefMenu findCurrentMenu() {
        for (CourseMenus cm : courseMenus) {
            for (ChefMenu m : cm.getMenus()) {
                if (m.getId().equals(menuId)) {
                    return m;
                }
            }
        }
        return null;
    }

    /**
     * First menu across all courses whose id matches the item's menu info id, or null.
     */
    private ChefMenu findMenuForItem(Item item) {
        for (CourseMenus cm : courseMenus) {
            for (ChefMenu m : cm.getMenus()) {
                if (m.getId().equals(item.getMenuInfo().getId())) {
                    return m;
                }
            }
        }
        return null;
    }

    /**
     * Copies basket quantities onto the matching menus of one course only; menus in other courses
     * keep their own values.
     */
    private void syncBasketQuantities(int index) {
        for (ChefMenu b : basket) {
            for (ChefMenu c : courseMenus.get(index).getMenus()) {
                if (c.getId().equals(b.getId())) {
                    c.setQty(b.getQty());
                    break;
                }
            }
        }
    }

    /**
     * Matches by id only, so a copy of the same menu counts as present.
     */
    private boolean isNotInBasket(ChefMenu chefMenu) {
        for (ChefMenu menu : basket) {
            if (menu.getId().equals(chefMenu.getId())) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, so broadcasts are handled only while the activity is in the
        // foreground.
        unregisterReceiver(PinChefProfileActivity.this.cartReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(PinChefProfileActivity.this.cartReceiver, new IntentFilter("UPDATE_CART"));
    }

    /**
     * Without a logged-in user, starts the customer journey. Otherwise checkout needs a slot or a
     * postal order; if neither holds, nothing happens. Request code 101 is matched in
     * onActivityResult.
     */
    private void onCheckout() {
        if (UserSingleton.getInstance().getUser() == null) {
            startActivity(new Intent(this, CustomerJourneyFirstActivity.class));

        } else if (whenYouWant != null || isPostal) {
            Intent intent = new Intent(PinChefProfileActivity.this, OrderActivity.class);
            intent.putExtra("tinyProducer", presenter.producer);
            intent.putExtra("basket", basket);
            // A postal order without a slot sends the current time. It is formatted to the minute
            // and parsed back, which drops seconds, and sent as the DateTime's string form.
            if (whenYouWant == null && isPostal) {
                SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
                Calendar c = Calendar.getInstance();
                intent.putExtra("whenyouwant", parseWhenYouWant(dtf.format(c.getTime())).toString());
            } else {
                intent.putExtra("whenyouwant", whenYouWant);
            }
            intent.putExtra("transport", getTransportType());
            startActivityForResult(intent, 101);
        }
    }

    /**
     * Parses a minute-precision local time and places it in the default time zone.
     */
    private DateTime parseWhenYouWant(String whenYouWant) {
        return org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").parseLocalDateTime(whenYouWant).toDateTime();
    }

    /**
     * The loop returns on its first pass, so the result is the first basket item's transport, or
     * "LOCAL" for an empty basket. A POSTAL first item also sets isPostal.
     */
    public String getTransportType() {
        for (ChefMenu menu : basket) {
            if (menu.getTransport().equals("POSTAL")) {
                isPostal = true;
            }
            return menu.getTransport();
        }

        return "LOCAL";
    }

    /**
     * Passes the menu builder a new producer holding only the address, quotation meta, location,
     * id and delivery options of the presenter's producer.
     */
    private void openMenuBuilder() {
        Intent intent = new Intent(PinChefProfileActivity.this, MenuBuilderActivity.class);
        TinyProducer producer = new TinyProducer();

        producer.setAddress(presenter.producer.getAddress());
        producer.setQuotationMetaVM(presenter.producer.getQuotationMetaVM());
        producer.setLocation(presenter.producer.getAddress().getLocation());
        producer.setProducerId(presenter.producer.getProducerId());
        producer.setDeliveryOptions(presenter.producer.getDeliveryOptions());
        intent.putExtra("tinyProducer", producer);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful checkout (request 101) opens the order list and closes this screen.
        // Otherwise an OrderStatus flag in the returned extras stores the order id.
        if (resultCode == RESULT_OK && requestCode == 101) {
            startActivity(new Intent(this, MyOrderActivity.class));
            this.finish();
        } else if (data != null && data.getExtras() != null && data.getExtras().getBoolean("OrderStatus")) {
            orderId = data.getExtras().getString("orderId");
        }
    }

    /**
     * Ids in basket order; duplicates stay duplicated.
     */
    private ArrayList<String> collectBasketIds() {
        ArrayList<String> basketIds = new ArrayList<>();
        for (ChefMenu menu : basket) {
            basketIds.add(menu.getId());
        }
        return basketIds;
    }

    /**
     * Keeps the basket items whose ids appear in the available list, in that list's order; a
     * repeated id adds the item again. Example: basket [A, B, C] with available [C, A] becomes [C,
     * A]. A null or empty list clears the basket and hides the cart bar without showing the toast.
     */
    private void filterBasketByAvailable(List<String> availableItems, int index) {
        if (availableItems != null && availableItems.size() > 0) {

            ArrayList<ChefMenu> availableBasket = new ArrayList<>();
            for (String i : availableItems) {
                for (ChefMenu m : basket) {
                    if (m.getId().equals(i)) {
                        availableBasket.add(m);
                    }
                }
            }
            // Replaces the field with the new list; the receiver and later calls read the field,
            // so they see the filtered basket.
            basket = availableBasket;

            syncBasketQuantities(index);
            updateCartSummary();
        } else {
            basket.clear();
            cartSnackbar.dismiss();
        }
    }

    private void shareProfile() {
        Intent intent = new Intent(new Intent(Intent.ACTION_SEND));
        intent.putExtra(Intent.EXTRA_SUBJECT, "BriveNo");
        // Shares the message from the last accepted search result; it is empty before the first
        // one.
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "Share using?"));
    }

    private void startPulseAnimation() {
        // Fades from invisible to fully visible, then back, forever, until showTimeIntervals
        // clears it.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(550); //You can manage the time of the blink with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        binding.txtWarning.startAnimation(anim);
    }
}
