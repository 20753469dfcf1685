/*
 * Shows a dialog that either collects a rating for each item of an order or displays the reviews
 * already saved for it. onCreate reads the order and its id from the intent extras, shows the
 * dialog, then fetches the order by id. applyOrder replaces the local copy, and updateReviewState
 * picks a mode from the order status. In rating mode the fifteen click handlers keep five scores
 * of 0, 1, 3 or 5, validateScores requires all five, and each submit posts one MenuReview and
 * moves to the next item until the last one closes the activity. With status COMPLETED the options
 * are disabled and the saved reviews are loaded and replayed through the same click handlers, one
 * review at a time.
 */
package com.briveno.android.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.briveno.android.R;
import com.briveno.android.api.PaymentApi;
import com.briveno.android.api.ReviewApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.ReviewPopupBinding;
import com.briveno.android.model.Item;
import com.briveno.android.model.MenuReview;
import com.briveno.android.model.Order;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.model.Reviewer;
import com.briveno.android.model.Scores;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.SubscriptionUtils;

import java.io.IOException;
import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The activity sets no content view of its own; its whole UI is the AlertDialog built in onCreate,
 * so the cancel and finish paths dismiss that dialog as well as finishing.
 */
public class ReviewPopUpActivity extends Activity {
    /**
     * Inflated without a parent and handed to the dialog as its view; every method reads and
     * writes the rating widgets through this binding.
     */
    private ReviewPopupBinding binding;
    private AlertDialog.Builder dialogBuilder;
    private AlertDialog dialog;
    /**
     * Only the latest request is held here, because every load and submit overwrites it; the
     * review loaders and submitReview unsubscribe the previous request first.
     */
    private Subscription subscription;
    private ProgressDialog progressDialog;
    /**
     * Saved reviews, read by position: showReviewAt uses the same index into this list and into
     * the order's items, so review i is shown with item i's name and image.
     */
    private ArrayList<MenuReview> menuReviews;
    /**
     * Order id from the extras; it is sent to getOrder and to both review lookups, and buildReview
     * sets it as each review's orderId.
     */
    private String id;
    /**
     * Each score is 0 when no option in its row is chosen, otherwise 1 for poor, 3 for just ok and
     * 5 for awesome; buildReview sends these values unchanged and validateScores rejects any 0.
     */
    public int flavourScore = 0, presentationScore = 0, healthyScore = 0,
            valueForMoneyScore = 0, onTimeScore = 0;
    /**
     * One flag per option; the click handlers keep at most one flag per row true, and a tap on an
     * option whose flag is already set clears that row back to 0.
     */
    private boolean flavourPoorSelected, flavourJustOkSelected, flavourAwesomeSelected,
            presentationPoorSelected, presentationJustOkSelected, presentationAwesomeSelected,
            healthyPoorSelected, healthyJustOkSelected, healthyAwesomeSelected,
            valueForMoneyPoorSelected, valueForMoneyJustOkSelected, valueForMoneyAwesomeSelected,
            onTimePoorSelected, onTimeJustOkSelected, onTimeAwesomeSelected;
    /**
     * Starts as the copy passed in the extras, or null, and is replaced by applyOrder once
     * getOrder succeeds.
     */
    private OrderDetailVM orderDetail = null;
    /**
     * currentItemIndex walks the items in rating mode and advances only after a successful submit;
     * reviewItemIndex walks the saved reviews in read-only mode and advances only on
     * reviewedDoneButton.
     */
    private int currentItemIndex = 0, reviewItemIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without extras, orderDetail and id both stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderDetail = (OrderDetailVM) bundle.getSerializable("order");
            id = bundle.getString("id");
        }

        // setCancelable(false) stops the back key and outside touches from closing the dialog, so
        // until updateReviewState relaxes it only the buttons can close the dialog.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_review_popup, null, false);
        dialogBuilder = new AlertDialog.Builder(ReviewPopUpActivity.this);
        dialogBuilder.setView(binding.getRoot());
        dialog = dialogBuilder.create();
        dialog.setCancelable(false);
        dialog.show();

        // Validation runs first and shows a toast for the first unset score; if orderDetail is
        // null, a valid click posts nothing.
        binding.doneButton.setOnClickListener(v -> {
            if (!validateScores()) {
                return;
            }

            if (orderDetail != null) {
                submitReview(buildReview());
            }
        });

        // Both cancel buttons dismiss the dialog before finishing the activity.
        binding.cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });

        binding.reviewedCancelButton.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });

        // With 3 items and reviewItemIndex 0, the check 3 > 0 passes, the index becomes 1 and
        // review 1 is shown. At index 2 the check still passes, the index becomes 3 and
        // showReviewAt(3) takes its finish branch.
        binding.reviewedDoneButton.setOnClickListener(v -> {
            if (orderDetail.getItems().size() > reviewItemIndex) {
                reviewItemIndex++;
                showReviewAt(reviewItemIndex);
            }
        });

        // Only the empty string skips the fetch; a null id, as when no extras arrived, still calls
        // loadOrder.
        if (!"".equals(id))
            loadOrder();
    }


    /**
     * Called after each successful getOrder. A null status, or any status other than COMPLETED,
     * opens the rating form at currentItemIndex; COMPLETED switches the dialog to read-only
     * display.
     */
    private void updateReviewState() {
        if (orderDetail.getStatus() == null || !orderDetail.getStatus().equals("COMPLETED")) {
            showItemReview(currentItemIndex);
        } else {
            // In read-only mode the dialog becomes cancelable and the cancel button is shown, so
            // the user can leave without rating.
            dialog.setCancelable(true);
            binding.cancelButton.setVisibility(View.VISIBLE);
            binding.noReviewLayout.setVisibility(View.GONE);
            binding.reviewedLayout.setVisibility(View.VISIBLE);
            // This call must stay last: besides locking the options, disableRatingViews starts the
            // saved-review download.
            disableRatingViews();
        }
    }

    private void showItemReview(int index) {
        // Resetting first keeps the previous item's selections and comment from carrying over to
        // this item.
        resetScoreViews();

        // A quote always shows the custom-order label and the submit text, whatever the index.
        if (orderDetail.isQuote()) {
            binding.itemName.setText(getResources().getString(R.string.coustom_order));
            binding.doneButton.setText(getResources().getString(R.string.submit));
            Glide.with(this)
                    .load(orderDetail.getQuoteReviewImageUrl())
                    .into(binding.itemImage);
        } else if (orderDetail.getItems().get(index) != null && orderDetail.getItems().get(index).getMenuInfo() != null) {
            binding.itemName.setText(orderDetail.getItems().get(index).getMenuInfo().getName());
            Glide.with(this)
                    .load(orderDetail.getItems().get(index).getMenuInfo().getImageUrl())
                    .into(binding.itemImage);
            // With 3 items, index 1 gives 3 > 2 and the button reads next; index 2 gives 3 > 3,
            // which is false, so it reads submit.
            if (orderDetail.getItems().size() > index + 1) {
                binding.doneButton.setText(getResources().getString(R.string.next));
            } else {
                binding.doneButton.setText(getResources().getString(R.string.submit));
            }
        }
    }

    private MenuReview buildReview() {
        MenuReview review = new MenuReview();
        // The five scores always go out in the same order: flavour, presentation, healthy, value
        // for money and on time.
        ArrayList<Scores> scoresList = new ArrayList<>();
        Scores flavour = new Scores();
        flavour.setType("FLAVOUR");
        flavour.setScore(flavourScore);
        scoresList.add(flavour);
        Scores presentation = new Scores();
        presentation.setType("PRESENTATION");
        presentation.setScore(presentationScore);
        scoresList.add(presentation);
        Scores healthy = new Scores();
        healthy.setType("HEALTHY");
        healthy.setScore(healthyScore);
        scoresList.add(healthy);
        Scores valueForMoney = new Scores();
        valueForMoney.setType("VALUE_FOR_MONEY");
        valueForMoney.setScore(valueForMoneyScore);
        scoresList.add(valueForMoney);
        Scores onTime = new Scores();
        onTime.setType("ON_TIME");
        onTime.setScore(onTimeScore);
        scoresList.add(onTime);

        review.setScores(scoresList);
        // The comment is read at build time, so whatever is in the input when done is pressed is
        // sent.
        review.setComment(binding.commentInput.getText().toString());

        Reviewer reviewer = new Reviewer();
        // The reviewer is the signed-in user from UserSingleton; getUser() must be non-null here.
        reviewer.setId(UserSingleton.getInstance().getUser().getId());
        reviewer.setName(UserSingleton.getInstance().getUser().getName());
        reviewer.setAvatarUrl(UserSingleton.getInstance().getUser().getAvatarUrl());
        review.setTinyUser(reviewer);

        // orderId comes from the extras id, not from orderDetail's own orderId.
        review.setOrderId(id);

        // A quote with an image sets only menuImage. Otherwise the item at currentItemIndex
        // supplies the menu id, image and producer id, which needs both its menu info and producer
        // info to be non-null.
        if (orderDetail.isQuote() != null && orderDetail.isQuote()
                && orderDetail.getQuoteReviewImageUrl() != null) {
            review.setMenuImage(orderDetail.getQuoteReviewImageUrl());
        } else if (orderDetail != null && orderDetail.getItems() != null
                && orderDetail.getItems().get(currentItemIndex) != null) {
            review.setMenuId(orderDetail.getItems().get(currentItemIndex).getMenuInfo().getId());
            review.setMenuImage(orderDetail.getItems().get(currentItemIndex).getMenuInfo().getImageUrl());
            review.setProducerId(orderDetail.getItems().get(currentItemIndex).getMenuInfo().getProducerInfo().getId());
        }

        return review;
    }

    /**
     * The progress dialog covers the whole request. An error dismisses the review dialog and closes
     * the activity, and the remaining items are not posted.
     */
    private void submitReview(MenuReview review) {
        showProgress();

        // Any previous request is dropped before a new post starts.
        SubscriptionUtils.unsubscribe(subscription);

        BriveNoApplication application = BriveNoApplication.fromContext(this);
        // The request runs on the application's scheduler, and the result is observed on the main
        // thread so the handlers can touch the dialog and binding.
        subscription = ApiClient.createRxService(this, ReviewApi.class)
                .addOrderReview(review)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(ignored -> {

                    hideProgress();

                    // With 2 items and currentItemIndex 0, 2 > 1 moves to item 1 and resets the
                    // form; the next success finds 2 > 2 false and closes.
                    if (orderDetail.getItems().size() > currentItemIndex + 1) {
                        currentItemIndex++;
                        showItemReview(currentItemIndex);
                    } else {
                        dialog.dismiss();
                        finish();
                    }

                }, error -> {
                    hideProgress();
                    dialog.dismiss();
                    finish();
                });
    }

    private void showProgress() {
        // Every call creates a new indeterminate dialog and overwrites the field, so hideProgress
        // can reach only the most recent one.
        progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.please_wait_a_moment), true);
    }


    private void hideProgress() {
        // The null and isShowing checks let error paths call this whether or not a dialog is up.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Fetches every saved review for the order in read-only mode; if the application object is
     * missing, nothing runs and no progress dialog appears.
     */
    private void loadOrderReviews() {
        SubscriptionUtils.unsubscribe(subscription);

        BriveNoApplication application = BriveNoApplication.fromContext(this);
        if (application != null) {
            ReviewApi api = ApiClient.createRxService(this, ReviewApi.class);
            showProgress();

            subscription = api.getOrderReviews(id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(application.getScheduler())
                    .subscribe(reviews -> {
                        menuReviews = reviews;
                        hideProgress();
                        // An empty list shows no review, and the dialog stays open on the locked
                        // options.
                        if (reviews.size() > 0) {
                            showReviewAt(0);
                        }
                    }, error -> {
                        // Unlike the quote loader, a failure here closes the whole activity.
                        hideProgress();
                        dialog.dismiss();
                        finish();
                    });
        }
    }

    /**
     * Loads the saved review of a quote order in read-only mode.
     */
    private void loadQuoteReviews() {
        SubscriptionUtils.unsubscribe(subscription);

        BriveNoApplication application = BriveNoApplication.fromContext(this);
        if (application != null) {
            ReviewApi api = ApiClient.createRxService(this, ReviewApi.class);
            showProgress();

            // The first item's menu id is the lookup key, so at least one item with menu info is
            // required.
            subscription = api.getQuoteMenuReviews(id, orderDetail.getItems().get(0).getMenuInfo().getId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(application.getScheduler())
                    .subscribe(reviews -> {
                        menuReviews = reviews;
                        hideProgress();

                        if (reviews.size() > 0) {
                            showQuoteReview(0);
                        }
                    }, error -> {
                        // A failure only removes the progress dialog; the review dialog stays
                        // open.
                        hideProgress();
                    });
        }
    }

    /**
     * Fills the read-only layout from review index, paired with item index; an index past the
     * items, or a null item, finishes the activity instead.
     */
    private void showReviewAt(int index) {
        if (orderDetail.getItems().size() > index && orderDetail.getItems().get(index) != null) {
            // Resetting clears every selection flag, so each handler call below takes its select
            // branch and marks the option rather than toggling it off.
            resetScoreViews();
            Glide.with(this)
                    .load(orderDetail.getItems().get(index).getMenuInfo().getImageUrl())
                    .into(binding.itemImage);
            // Exactly five entries are read, so each saved review needs at least five scores, and
            // any entries after the fifth are ignored.
            for (int i = 0; i < 5; i++) {
                // For these rows a score other than 1, 3 or 5 leaves the row unselected. The
                // handlers never read their view argument, so passing an icon instead of a layout
                // has no effect.
                if ("VALUE_FOR_MONEY".equals(menuReviews.get(index).getScores().get(i).getType())) {
                    if (menuReviews.get(index).getScores().get(i).getScore() == 1) {
                        onclickvalueformoneypoor(binding.valueForMoneyPoorLayout);
                    } else if (menuReviews.get(index).getScores().get(i).getScore() == 3) {
                        onclickvalueformoneyjustok(binding.valueForMoneyJustOkLayout);
                    } else if (menuReviews.get(index).getScores().get(i).getScore() == 5) {
                        onclickvalueformoneyawesome(binding.valueForMoneyAwesomeLayout);
                    }
                }
                if ("ON_TIME".equals(menuReviews.get(index).getScores().get(i).getType())) {
                    if (menuReviews.get(index).getScores().get(i).getScore() == 1) {
                        onclickontimeypoor(binding.onTimePoorLayout);
                    } else if (menuReviews.get(index).getScores().get(i).getScore() == 3) {
                        onclickontimejustok(binding.onTimeJustOkLayout);
                    } else if (menuReviews.get(index).getScores().get(i).getScore() == 5) {
                        onclickontimeawesome(binding.onTimeAwesomeLayout);
                    }
                }
                if ("FLAVOUR".equals(menuReviews.get(index).getScores().get(i).getType())) {
                    if (menuReviews.get(index).getScores().get(i).getScore() == 1) {
                        onclickflavourpoor(binding.flavourPoorLayout);
                    } else if (menuReviews.get(index).getScores().get(i).getScore() == 3) {
                        onclickfflavourjustok(binding.flavourJustOkLayout);
                    } else if (menuReviews.get(index).getScores().get(i).getScore() == 5) {
                        onclickflavourawesome(binding.flavourAwesomeIcon);
                    }
                }
                if ("PRESENTATION".equals(menuReviews.get(index).getScores().get(i).getType())) {
                    if (menuReviews.get(index).getScores().get(i).getScore() == 1) {
                        onclickpresentationpoor(binding.presentationPoorLayout);
                    } else if (menuReviews.get(index).getScores().get(i).getScore() == 3) {
                        onclickpresentationjustok(binding.presentationJustOkLayout);
                    } else if (menuReviews.get(index).getScores().get(i).getScore() == 5) {
                        onclickpresentationawesome(binding.presentationAwesomeLayout);
                    }
                }
                if ("HEALTHY".equals(menuReviews.get(index).getScores().get(i).getType())) {
                    if (menuReviews.get(index).getScores().get(i).getScore() == 1) {
                        onclickhealthypoor(binding.healthyPoorLayout);
                    } else if (menuReviews.get(index).getScores().get(i).getScore() == 3) {
                        onclickhealthyjustok(binding.healthyJustOkIcon);
                    } else if (menuReviews.get(index).getScores().get(i).getScore() <= 5) {
                        onclickhealthyawesome(binding.healthyAwesomeIcon);
                    }
                }
            }
            binding.reviewText.setText(menuReviews.get(index).getComment());
            binding.itemName.setText(orderDetail.getItems().get(index).getMenuInfo().getName());

            // With 2 reviews, index 0 gives 2 > 1 and the button reads next; at index 1 the done
            // button is hidden and the reviewed cancel button shown.
            if (menuReviews.size() > index + 1) {
                binding.reviewedDoneButton.setText(getResources().getString(R.string.next));
            } else {
                binding.reviewedDoneButton.setVisibility(View.GONE);
                binding.reviewedCancelButton.setVisibility(View.VISIBLE);
            }
        } else {
            finish();
        }
    }

    /**
     * Shows saved quote review index (always 0 from the loader). There is no reset first, so this
     * relies on every selection flag still being false; a handler whose flag was already set would
     * clear that option instead.
     */
    private void showQuoteReview(int index) {
        Glide.with(this)
                .load(orderDetail.getQuoteReviewImageUrl())
                .into(binding.itemImage);

        for (int i = 0; i < 5; i++) {
            // getType() must be non-null here because equals is called on it.
            if (menuReviews.get(index).getScores().get(i).getType().equals("VALUE_FOR_MONEY")) {
                if (menuReviews.get(index).getScores().get(i).getScore() == 1) {
                    onclickvalueformoneypoor(binding.valueForMoneyPoorLayout);
                } else if (menuReviews.get(index).getScores().get(i).getScore() == 3) {
                    onclickvalueformoneyjustok(binding.valueForMoneyJustOkLayout);
                } else if (menuReviews.get(index).getScores().get(i).getScore() == 5) {
                    onclickvalueformoneyawesome(binding.valueForMoneyAwesomeLayout);
                }
            }
            if (menuReviews.get(index).getScores().get(i).getType().equals("ON_TIME")) {
                if (menuReviews.get(index).getScores().get(i).getScore() == 1) {
                    onclickontimeypoor(binding.onTimePoorLayout);
                } else if (menuReviews.get(index).getScores().get(i).getScore() == 3) {
                    onclickontimejustok(binding.onTimeJustOkLayout);
                } else if (menuReviews.get(index).getScores().get(i).getScore() == 5) {
                    onclickontimeawesome(binding.onTimeAwesomeLayout);
                }
            }
            if (menuReviews.get(index).getScores().get(i).getType().equals("FLAVOUR")) {
                if (menuReviews.get(index).getScores().get(i).getScore() == 1) {
                    onclickflavourpoor(binding.flavourPoorLayout);
                } else if (menuReviews.get(index).getScores().get(i).getScore() == 3) {
                    onclickfflavourjustok(binding.flavourJustOkLayout);
                } else if (menuReviews.get(index).getScores().get(i).getScore() == 5) {
                    onclickflavourawesome(binding.flavourAwesomeIcon);
                }
            }
            if (menuReviews.get(index).getScores().get(i).getType().equals("PRESENTATION")) {
                if (menuReviews.get(index).getScores().get(i).getScore() == 1) {
                    onclickpresentationpoor(binding.presentationPoorLayout);
                } else if (menuReviews.get(index).getScores().get(i).getScore() == 3) {
                    onclickpresentationjustok(binding.presentationJustOkLayout);
                } else if (menuReviews.get(index).getScores().get(i).getScore() == 5) {
                    onclickpresentationawesome(binding.presentationAwesomeLayout);
                }
            }
            if (menuReviews.get(index).getScores().get(i).getType().equals("HEALTHY")) {
                if (menuReviews.get(index).getScores().get(i).getScore() == 1) {
                    onclickhealthypoor(binding.healthyPoorLayout);
                } else if (menuReviews.get(index).getScores().get(i).getScore() == 3) {
                    onclickhealthyjustok(binding.healthyJustOkIcon);
                } else if (menuReviews.get(index).getScores().get(i).getScore() <= 5) {
                    onclickhealthyawesome(binding.healthyAwesomeIcon);
                }
            }
        }
        // An empty comment hides the text view instead of showing a blank one; the comment must be
        // non-null.
        if (menuReviews.get(index).getComment().isEmpty()) {
            binding.reviewText.setVisibility(View.GONE);
        } else {
            binding.reviewText.setText(menuReviews.get(index).getComment());
        }
        binding.itemName.setText(getResources().getString(R.string.coustom_order));

        // Only one quote review is shown, so there is nothing to step to.
        binding.reviewedDoneButton.setVisibility(View.GONE);
    }

    /**
     * Used between items on the rating form and between saved reviews in read-only mode. Sets
     * every score to 0, clears the selection flags, greys all fifteen options and empties the
     * comment.
     */
    private void resetScoreViews() {
        // Grey #808080 marks an unselected option and black #000000 a selected one, matching the
        // click handlers; each icon returns to its non-selected drawable.
        flavourPoorSelected = flavourJustOkSelected = flavourAwesomeSelected = false;
        binding.flavourPoorIcon.setImageResource(R.drawable.ic_flavour_non_select);
        binding.flavourPoorText.setTextColor(Color.parseColor("#808080"));
        flavourScore = 0;
        binding.flavourJustOkIcon.setImageResource(R.drawable.ic_justok_non);
        binding.flavourJustOkText.setTextColor(Color.parseColor("#808080"));
        binding.flavourAwesomeIcon.setImageResource(R.drawable.ic_awesome_non);
        binding.flavourAwesomeText.setTextColor(Color.parseColor("#808080"));
        presentationPoorSelected = presentationJustOkSelected = presentationAwesomeSelected = false;
        binding.presentationPoorIcon.setImageResource(R.drawable.ic_flavour_non_select);
        binding.presentationPoorText.setTextColor(Color.parseColor("#808080"));
        presentationScore = 0;
        binding.presentationJustOkIcon.setImageResource(R.drawable.ic_justok_non);
        binding.presentationJustOkText.setTextColor(Color.parseColor("#808080"));
        binding.presentationAwesomeIcon.setImageResource(R.drawable.ic_awesome_non);
        binding.presentationAwesomeText.setTextColor(Color.parseColor("#808080"));
        healthyPoorSelected = healthyJustOkSelected = healthyAwesomeSelected = false;
        binding.healthyPoorIcon.setImageResource(R.drawable.ic_flavour_non_select);
        binding.healthyPoorText.setTextColor(Color.parseColor("#808080"));
        healthyScore = 0;
        binding.healthyJustOkIcon.setImageResource(R.drawable.ic_justok_non);
        binding.healthyJustOkText.setTextColor(Color.parseColor("#808080"));
        binding.healthyAwesomeIcon.setImageResource(R.drawable.ic_awesome_non);
        binding.healthyAwesomeText.setTextColor(Color.parseColor("#808080"));
        valueForMoneyPoorSelected = valueForMoneyJustOkSelected = valueForMoneyAwesomeSelected = false;
        binding.valueForMoneyPoorIcon.setImageResource(R.drawable.ic_flavour_non_select);
        binding.valueForMoneyPoorText.setTextColor(Color.parseColor("#808080"));
        valueForMoneyScore = 0;
        binding.valueForMoneyJustOkIcon.setImageResource(R.drawable.ic_justok_non);
        binding.valueForMoneyJustOkText.setTextColor(Color.parseColor("#808080"));
        binding.valueForMoneyAwesomeIcon.setImageResource(R.drawable.ic_awesome_non);
        binding.valueForMoneyAwesomeText.setTextColor(Color.parseColor("#808080"));
        onTimePoorSelected = onTimeJustOkSelected = onTimeAwesomeSelected = false;
        binding.onTimePoorIcon.setImageResource(R.drawable.ic_flavour_non_select);
        binding.onTimePoorText.setTextColor(Color.parseColor("#808080"));
        onTimeScore = 0;
        binding.onTimeJustOkIcon.setImageResource(R.drawable.ic_justok_non);
        binding.onTimeJustOkText.setTextColor(Color.parseColor("#808080"));
        binding.onTimeAwesomeIcon.setImageResource(R.drawable.ic_awesome_non);
        binding.onTimeAwesomeText.setTextColor(Color.parseColor("#808080"));

        onTimePoorSelected = false;
        binding.onTimePoorIcon.setImageResource(R.drawable.ic_flavour_non_select);
        binding.onTimePoorText.setTextColor(Color.parseColor("#808080"));
        onTimeScore = 0;
        binding.onTimeJustOkIcon.setImageResource(R.drawable.ic_justok_non);
        binding.onTimeJustOkText.setTextColor(Color.parseColor("#808080"));
        binding.onTimeAwesomeIcon.setImageResource(R.drawable.ic_awesome_non);
        binding.onTimeAwesomeText.setTextColor(Color.parseColor("#808080"));

        // buildReview reads this input, so clearing it here means the next item's review starts
        // with an empty comment.
        binding.commentInput.setText("");
    }

    /**
     * Locks all fifteen options so taps cannot change the scores on display. The replay in
     * showReviewAt and showQuoteReview calls the handlers directly, so those calls still mark
     * options.
     */
    private void disableRatingViews() {
        binding.flavourPoorLayout.setFocusable(false);
        binding.flavourPoorLayout.setClickable(false);
        binding.flavourPoorLayout.setEnabled(false);
        binding.flavourJustOkLayout.setFocusable(false);
        binding.flavourJustOkLayout.setClickable(false);
        binding.flavourJustOkLayout.setEnabled(false);
        binding.flavourAwesomeLayout.setFocusable(false);
        binding.flavourAwesomeLayout.setClickable(false);
        binding.flavourAwesomeLayout.setEnabled(false);
        binding.presentationPoorLayout.setFocusable(false);
        binding.presentationPoorLayout.setClickable(false);
        binding.presentationPoorLayout.setEnabled(false);
        binding.presentationJustOkLayout.setFocusable(false);
        binding.presentationJustOkLayout.setClickable(false);
        binding.presentationJustOkLayout.setEnabled(false);
        binding.presentationAwesomeLayout.setFocusable(false);
        binding.presentationAwesomeLayout.setClickable(false);
        binding.presentationAwesomeLayout.setEnabled(false);
        binding.healthyPoorLayout.setFocusable(false);
        binding.healthyPoorLayout.setClickable(false);
        binding.healthyPoorLayout.setEnabled(false);
        binding.healthyJustOkLayout.setFocusable(false);
        binding.healthyJustOkLayout.setClickable(false);
        binding.healthyJustOkLayout.setEnabled(false);
        binding.healthyAwesomeLayout.setFocusable(false);
        binding.healthyAwesomeLayout.setClickable(false);
        binding.healthyAwesomeLayout.setEnabled(false);
        binding.valueForMoneyPoorLayout.setFocusable(false);
        binding.valueForMoneyPoorLayout.setClickable(false);
        binding.valueForMoneyPoorLayout.setEnabled(false);
        binding.valueForMoneyJustOkLayout.setFocusable(false);
        binding.valueForMoneyJustOkLayout.setClickable(false);
        binding.valueForMoneyJustOkLayout.setEnabled(false);
        binding.valueForMoneyAwesomeLayout.setFocusable(false);
        binding.valueForMoneyAwesomeLayout.setClickable(false);
        binding.valueForMoneyAwesomeLayout.setEnabled(false);
        binding.onTimePoorLayout.setFocusable(false);
        binding.onTimePoorLayout.setClickable(false);
        binding.onTimePoorLayout.setEnabled(false);
        binding.onTimeJustOkLayout.setFocusable(false);
        binding.onTimeJustOkLayout.setClickable(false);
        binding.onTimeJustOkLayout.setEnabled(false);
        binding.onTimeAwesomeLayout.setFocusable(false);
        binding.onTimeAwesomeLayout.setClickable(false);
        binding.onTimeAwesomeLayout.setEnabled(false);

        // isQuote() is unboxed here, so the order must carry a quote flag.
        if (orderDetail.isQuote())
            loadQuoteReviews();
        else
            loadOrderReviews();
    }

    /**
     * Fetches the order through PaymentApi and rebuilds the dialog state from the response.
     */
    private void loadOrder() {
        showProgress();
        BriveNoApplication application = BriveNoApplication.fromContext(this);
        subscription = ApiClient.createRxService(this, PaymentApi.class).getOrder(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(order -> {
                            // hideProgress must run before updateReviewState. In read-only mode
                            // the loader opens a new progress dialog; in the reverse order
                            // hideProgress would close that new one and leave this one showing.
                            applyOrder(order);
                            hideProgress();
                            updateReviewState();
                        },
                        error -> {
                            // A network error offers a retry, which calls showProgress again. Any
                            // other error leaves orderDetail as it was.
                            hideProgress();
                            if (error instanceof IOException) {
                                DialogUtils.showNetworkError(this, () -> finish(), () -> loadOrder()).show();
                            }
                        });
    }

    /**
     * Replaces whatever the extras carried with a fresh OrderDetailVM built from the server order;
     * only the fields set below are filled.
     */
    private void applyOrder(Order order) {
        orderDetail = new OrderDetailVM();
        orderDetail.setCollectionCode(order.getCollectionCode());
        orderDetail.setConsumer(order.getConsumer());
        orderDetail.setDeliveryPilot(order.getDeliveryPilot());
        orderDetail.setItems(order.getItems());
        orderDetail.setOrderId(order.getOrderId());
        orderDetail.setOrderNumber(order.getOrderNumber());
        orderDetail.setStatus(order.getStatus());
        orderDetail.setQuote(order.isQuote());
        if (order.getQuoteReviewImageUrl() != null) {
            orderDetail.setQuoteReviewImageUrl(order.getQuoteReviewImageUrl());
        } else {
            orderDetail.setQuoteReviewImageUrl(null);
        }
    }


    /**
     * Checks the rows in a fixed order and toasts only the first missing one. For example, flavour
     * 5 with presentation and healthy both 0 shows just the presentation prompt.
     */
    private boolean validateScores() {
        boolean isValid = false;
        if (flavourScore == 0) {
            Toast.makeText(this, getResources().getString(R.string.what_about_flavour), Toast.LENGTH_LONG).show();
        } else if (presentationScore == 0) {
            Toast.makeText(this, getResources().getString(R.string.what_about_Presentation), Toast.LENGTH_LONG).show();
        } else if (healthyScore == 0) {
            Toast.makeText(this, getResources().getString(R.string.what_about_helthy), Toast.LENGTH_LONG).show();
        } else if (valueForMoneyScore == 0) {
            Toast.makeText(this, getResources().getString(R.string.what_about_value_for_money), Toast.LENGTH_LONG).show();
        } else if (onTimeScore == 0) {
            Toast.makeText(this, getResources().getString(R.string.what_about_on_time), Toast.LENGTH_LONG).show();
        } else {
            isValid = true;
        }

        return isValid;
    }

    /**
     * A tap on a selected poor clears the flavour row to 0. Otherwise poor becomes the row's only
     * selection with score 1, and the other two options are greyed.
     */
    public void onclickflavourpoor(View view) {

        if (flavourPoorSelected) {
            flavourPoorSelected = false;
            binding.flavourPoorIcon.setImageResource(R.drawable.ic_flavour_non_select);
            binding.flavourPoorText.setTextColor(Color.parseColor("#808080"));
            flavourScore = 0;
        } else {
            flavourPoorSelected = true;
            flavourJustOkSelected = false;
            flavourAwesomeSelected = false;
            flavourScore = 1;
            binding.flavourPoorIcon.setImageResource(R.drawable.ic_flavour_select);
            binding.flavourPoorText.setTextColor(Color.parseColor("#000000"));
            binding.flavourJustOkIcon.setImageResource(R.drawable.ic_justok_non);
            binding.flavourJustOkText.setTextColor(Color.parseColor("#808080"));
            binding.flavourAwesomeIcon.setImageResource(R.drawable.ic_awesome_non);
            binding.flavourAwesomeText.setTextColor(Color.parseColor("#808080"));
        }
    }

    /**
     * Same toggle for flavour just ok with score 3: a second tap returns the row to 0, and
     * selecting it clears poor and awesome.
     */
    public void onclickfflavourjustok(View view) {

        if (flavourJustOkSelected) {
            flavourJustOkSelected = false;
            flavourScore = 0;
            binding.flavourJustOkIcon.setImageResource(R.drawable.ic_justok_non);
            binding.flavourJustOkText.setTextColor(Color.parseColor("#808080"));
        } else {
            flavourJustOkSelected = true;
            flavourPoorSelected = false;
            flavourAwesomeSelected = false;
            flavourScore = 3;
            binding.flavourJustOkIcon.setImageResource(R.drawable.ic_justok);
            binding.flavourJustOkText.setTextColor(Color.parseColor("#000000"));
            binding.flavourPoorIcon.setImageResource(R.drawable.ic_flavour_non_select);
            binding.flavourPoorText.setTextColor(Color.parseColor("#808080"));
            binding.flavourAwesomeIcon.setImageResource(R.drawable.ic_awesome_non);
            binding.flavourAwesomeText.setTextColor(Color.parseColor("#808080"));
        }
    }

    /**
     * Selecting awesome sets flavour to 5 and greys poor and just ok; tapping it again leaves the
     * row with no option and score 0.
     */
    public void onclickflavourawesome(View view) {
        if (flavourAwesomeSelected) {
            flavourAwesomeSelected = false;
            binding.flavourAwesomeIcon.setImageResource(R.drawable.ic_awesome_non);
            binding.flavourAwesomeText.setTextColor(Color.parseColor("#808080"));
            flavourScore = 0;
        } else {
            flavourAwesomeSelected = true;
            flavourJustOkSelected = false;
            flavourPoorSelected = false;
            flavourScore = 5;
            binding.flavourAwesomeIcon.setImageResource(R.drawable.ic_awesome);
            binding.flavourAwesomeText.setTextColor(Color.parseColor("#000000"));
            binding.flavourJustOkIcon.setImageResource(R.drawable.ic_justok_non);
            binding.flavourJustOkText.setTextColor(Color.parseColor("#808080"));
            binding.flavourPoorIcon.setImageResource(R.drawable.ic_flavour_non_select);
            binding.flavourPoorText.setTextColor(Color.parseColor("#808080"));
        }
    }

    /**
     * Presentation poor follows the flavour pattern: 1 when selected, 0 on a second tap.
     */
    public void onclickpresentationpoor(View view) {

        if (presentationPoorSelected) {
            presentationPoorSelected = false;
            binding.presentationPoorIcon.setImageResource(R.drawable.ic_flavour_non_select);
            binding.presentationPoorText.setTextColor(Color.parseColor("#808080"));
            presentationScore = 0;
        } else {
            presentationPoorSelected = true;
            presentationJustOkSelected = false;
            presentationAwesomeSelected = false;
            presentationScore = 1;
            binding.presentationPoorIcon.setImageResource(R.drawable.ic_flavour_select);
            binding.presentationPoorText.setTextColor(Color.parseColor("#000000"));
            binding.presentationJustOkIcon.setImageResource(R.drawable.ic_justok_non);
            binding.presentationJustOkText.setTextColor(Color.parseColor("#808080"));
            binding.presentationAwesomeIcon.setImageResource(R.drawable.ic_awesome_non);
            binding.presentationAwesomeText.setTextColor(Color.parseColor("#808080"));
        }
    }

    /**
     * Presentation just ok gives 3; selecting it clears the poor and awesome flags and greys both.
     */
    public void onclickpresentationjustok(View view) {

        if (presentationJustOkSelected) {
            presentationJustOkSelected = false;
            presentationScore = 0;
            binding.presentationJustOkIcon.setImageResource(R.drawable.ic_justok_non);
            binding.presentationJustOkText.setTextColor(Color.parseColor("#808080"));
        } else {
            presentationPoorSelected = false;
            presentationJustOkSelected = true;
            presentationAwesomeSelected = false;
            presentationScore = 3;
            binding.presentationJustOkIcon.setImageResource(R.drawable.ic_justok);
            binding.presentationJustOkText.setTextColor(Color.parseColor("#000000"));
            binding.presentationPoorIcon.setImageResource(R.drawable.ic_flavour_non_select);
            binding.presentationPoorText.setTextColor(Color.parseColor("#808080"));
            binding.presentationAwesomeIcon.setImageResource(R.drawable.ic_awesome_non);
            binding.presentationAwesomeText.setTextColor(Color.parseColor("#808080"));
        }
    }

    /**
     * Presentation awesome gives 5 and is undone by a second tap back to 0.
     */
    public void onclickpresentationawesome(View view) {
        if (presentationAwesomeSelected) {
            presentationAwesomeSelected = false;
            binding.presentationAwesomeIcon.setImageResource(R.drawable.ic_awesome_non);
            binding.presentationAwesomeText.setTextColor(Color.parseColor("#808080"));
            presentationScore = 0;
        } else {
            presentationAwesomeSelected = true;
            presentationPoorSelected = false;
            presentationJustOkSelected = false;
            presentationScore = 5;
            binding.presentationAwesomeIcon.setImageResource(R.drawable.ic_awesome);
            binding.presentationAwesomeText.setTextColor(Color.parseColor("#000000"));
            binding.presentationJustOkIcon.setImageResource(R.drawable.ic_justok_non);
            binding.presentationJustOkText.setTextColor(Color.parseColor("#808080"));
            binding.presentationPoorIcon.setImageResource(R.drawable.ic_flavour_non_select);
            binding.presentationPoorText.setTextColor(Color.parseColor("#808080"));
        }
    }

    /**
     * Healthy poor gives 1 and greys the other two healthy options; a repeat tap gives 0.
     */
    public void onclickhealthypoor(View view) {
        if (healthyPoorSelected) {
            healthyPoorSelected = false;
            binding.healthyPoorIcon.setImageResource(R.drawable.ic_flavour_non_select);
            binding.healthyPoorText.setTextColor(Color.parseColor("#808080"));
            healthyScore = 0;
        } else {
            healthyPoorSelected = true;
            healthyJustOkSelected = false;
            healthyAwesomeSelected = false;
            healthyScore = 1;
            binding.healthyPoorIcon.setImageResource(R.drawable.ic_flavour_select);
            binding.healthyPoorText.setTextColor(Color.parseColor("#000000"));
            binding.healthyJustOkIcon.setImageResource(R.drawable.ic_justok_non);
            binding.healthyJustOkText.setTextColor(Color.parseColor("#808080"));
            binding.healthyAwesomeIcon.setImageResource(R.drawable.ic_awesome_non);
            binding.healthyAwesomeText.setTextColor(Color.parseColor("#808080"));
        }
    }

    /**
     * Healthy just ok gives 3. Only this row's flags and views change, so other rows keep their
     * scores.
     */
    public void onclickhealthyjustok(View view) {
        if (healthyJustOkSelected) {
            healthyJustOkSelected = false;
            healthyScore = 0;
            binding.healthyJustOkIcon.setImageResource(R.drawable.ic_justok_non);
            binding.healthyJustOkText.setTextColor(Color.parseColor("#808080"));
        } else {
            healthyJustOkSelected = true;
            healthyPoorSelected = false;
            healthyAwesomeSelected = false;
            healthyScore = 3;
            binding.healthyJustOkIcon.setImageResource(R.drawable.ic_justok);
            binding.healthyJustOkText.setTextColor(Color.parseColor("#000000"));
            binding.healthyPoorIcon.setImageResource(R.drawable.ic_flavour_non_select);
            binding.healthyPoorText.setTextColor(Color.parseColor("#808080"));
            binding.healthyAwesomeIcon.setImageResource(R.drawable.ic_awesome_non);
            binding.healthyAwesomeText.setTextColor(Color.parseColor("#808080"));
        }
    }

    /**
     * Healthy awesome gives 5; showReviewAt and showQuoteReview also land here for any saved
     * healthy score up to 5 other than 1 or 3.
     */
    public void onclickhealthyawesome(View view) {
        if (healthyAwesomeSelected) {
            healthyAwesomeSelected = false;
            binding.healthyAwesomeIcon.setImageResource(R.drawable.ic_awesome_non);
            binding.healthyAwesomeText.setTextColor(Color.parseColor("#808080"));
            healthyScore = 0;
        } else {
            healthyAwesomeSelected = true;
            healthyPoorSelected = false;
            healthyJustOkSelected = false;
            healthyScore = 5;
            binding.healthyAwesomeIcon.setImageResource(R.drawable.ic_awesome);
            binding.healthyAwesomeText.setTextColor(Color.parseColor("#000000"));
            binding.healthyJustOkIcon.setImageResource(R.drawable.ic_justok_non);
            binding.healthyJustOkText.setTextColor(Color.parseColor("#808080"));
            binding.healthyPoorIcon.setImageResource(R.drawable.ic_flavour_non_select);
            binding.healthyPoorText.setTextColor(Color.parseColor("#808080"));
        }
    }

    /**
     * Value-for-money poor gives 1; tapping it twice in a row returns the row to 0, which
     * validateScores then rejects.
     */
    public void onclickvalueformoneypoor(View view) {
        if (valueForMoneyPoorSelected) {
            valueForMoneyPoorSelected = false;
            binding.valueForMoneyPoorIcon.setImageResource(R.drawable.ic_flavour_non_select);
            binding.valueForMoneyPoorText.setTextColor(Color.parseColor("#808080"));
            valueForMoneyScore = 0;
        } else {
            valueForMoneyPoorSelected = true;
            valueForMoneyJustOkSelected = false;
            valueForMoneyAwesomeSelected = false;
            valueForMoneyScore = 1;
            binding.valueForMoneyPoorIcon.setImageResource(R.drawable.ic_flavour_select);
            binding.valueForMoneyPoorText.setTextColor(Color.parseColor("#000000"));
            binding.valueForMoneyJustOkIcon.setImageResource(R.drawable.ic_justok_non);
            binding.valueForMoneyJustOkText.setTextColor(Color.parseColor("#808080"));
            binding.valueForMoneyAwesomeIcon.setImageResource(R.drawable.ic_awesome_non);
            binding.valueForMoneyAwesomeText.setTextColor(Color.parseColor("#808080"));
        }
    }

    /**
     * Value-for-money just ok gives 3 and deselects poor and awesome.
     */
    public void onclickvalueformoneyjustok(View view) {

        if (valueForMoneyJustOkSelected) {
            valueForMoneyJustOkSelected = false;
            valueForMoneyScore = 0;
            binding.valueForMoneyJustOkIcon.setImageResource(R.drawable.ic_justok_non);
            binding.valueForMoneyJustOkText.setTextColor(Color.parseColor("#808080"));
        } else {
            valueForMoneyJustOkSelected = true;
            valueForMoneyPoorSelected = false;
            valueForMoneyAwesomeSelected = false;
            valueForMoneyScore = 3;
            binding.valueForMoneyJustOkIcon.setImageResource(R.drawable.ic_justok);
            binding.valueForMoneyJustOkText.setTextColor(Color.parseColor("#000000"));
            binding.valueForMoneyPoorIcon.setImageResource(R.drawable.ic_flavour_non_select);
            binding.valueForMoneyPoorText.setTextColor(Color.parseColor("#808080"));
            binding.valueForMoneyAwesomeIcon.setImageResource(R.drawable.ic_awesome_non);
            binding.valueForMoneyAwesomeText.setTextColor(Color.parseColor("#808080"));
        }
    }

    /**
     * Value-for-money awesome gives 5; a second tap clears it to 0.
     */
    public void onclickvalueformoneyawesome(View view) {
        if (valueForMoneyAwesomeSelected) {
            valueForMoneyAwesomeSelected = false;
            binding.valueForMoneyAwesomeIcon.setImageResource(R.drawable.ic_awesome_non);
            binding.valueForMoneyAwesomeText.setTextColor(Color.parseColor("#808080"));
            valueForMoneyScore = 0;
        } else {
            valueForMoneyAwesomeSelected = true;
            valueForMoneyPoorSelected = false;
            valueForMoneyJustOkSelected = false;
            valueForMoneyScore = 5;
            binding.valueForMoneyAwesomeIcon.setImageResource(R.drawable.ic_awesome);
            binding.valueForMoneyAwesomeText.setTextColor(Color.parseColor("#000000"));
            binding.valueForMoneyJustOkIcon.setImageResource(R.drawable.ic_justok_non);
            binding.valueForMoneyJustOkText.setTextColor(Color.parseColor("#808080"));
            binding.valueForMoneyPoorIcon.setImageResource(R.drawable.ic_flavour_non_select);
            binding.valueForMoneyPoorText.setTextColor(Color.parseColor("#808080"));
        }
    }

    /**
     * On-time poor gives 1 and greys just ok and awesome; a repeat tap gives 0.
     */
    public void onclickontimeypoor(View view) {
        if (onTimePoorSelected) {
            onTimePoorSelected = false;
            binding.onTimePoorIcon.setImageResource(R.drawable.ic_flavour_non_select);
            binding.onTimePoorText.setTextColor(Color.parseColor("#808080"));
            onTimeScore = 0;
        } else {
            onTimePoorSelected = true;
            onTimeJustOkSelected = false;
            onTimeAwesomeSelected = false;
            onTimeScore = 1;
            binding.onTimePoorIcon.setImageResource(R.drawable.ic_flavour_select);
            binding.onTimePoorText.setTextColor(Color.parseColor("#000000"));
            binding.onTimeJustOkIcon.setImageResource(R.drawable.ic_justok_non);
            binding.onTimeJustOkText.setTextColor(Color.parseColor("#808080"));
            binding.onTimeAwesomeIcon.setImageResource(R.drawable.ic_awesome_non);
            binding.onTimeAwesomeText.setTextColor(Color.parseColor("#808080"));
        }
    }

    /**
     * On-time just ok gives 3; selecting it clears the other two on-time flags.
     */
    public void onclickontimejustok(View view) {

        if (onTimeJustOkSelected) {
            onTimeJustOkSelected = false;
            onTimeScore = 0;
            binding.onTimeJustOkIcon.setImageResource(R.drawable.ic_justok_non);
            binding.onTimeJustOkText.setTextColor(Color.parseColor("#808080"));
        } else {
            onTimeJustOkSelected = true;
            onTimePoorSelected = false;
            onTimeAwesomeSelected = false;
            onTimeScore = 3;
            binding.onTimeJustOkIcon.setImageResource(R.drawable.ic_justok);
            binding.onTimeJustOkText.setTextColor(Color.parseColor("#000000"));
            binding.onTimePoorIcon.setImageResource(R.drawable.ic_flavour_non_select);
            binding.onTimePoorText.setTextColor(Color.parseColor("#808080"));
            binding.onTimeAwesomeIcon.setImageResource(R.drawable.ic_awesome_non);
            binding.onTimeAwesomeText.setTextColor(Color.parseColor("#808080"));
        }
    }

    /**
     * On-time awesome gives 5; a second tap returns the on-time row to 0.
     */
    public void onclickontimeawesome(View view) {
        if (onTimeAwesomeSelected) {
            onTimeAwesomeSelected = false;
            binding.onTimeAwesomeIcon.setImageResource(R.drawable.ic_awesome_non);
            binding.onTimeAwesomeText.setTextColor(Color.parseColor("#808080"));
            onTimeScore = 0;
        } else {
            onTimeAwesomeSelected = true;
            onTimePoorSelected = false;
            onTimeJustOkSelected = false;
            onTimeScore = 5;
            binding.onTimeAwesomeIcon.setImageResource(R.drawable.ic_awesome);
            binding.onTimeAwesomeText.setTextColor(Color.parseColor("#000000"));
            binding.onTimeJustOkIcon.setImageResource(R.drawable.ic_justok_non);
            binding.onTimeJustOkText.setTextColor(Color.parseColor("#808080"));
            binding.onTimePoorIcon.setImageResource(R.drawable.ic_flavour_non_select);
            binding.onTimePoorText.setTextColor(Color.parseColor("#808080"));
        }
    }

    @Override
    protected void onDestroy() {
        // Only the request still held in subscription is passed on, since each load and submit
        // overwrites the field.
        SubscriptionUtils.unsubscribe(subscription);
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The device locale is applied to the base context first, and the result is then wrapped
        // by Calligraphy, which supplies custom fonts to inflated views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }

}
