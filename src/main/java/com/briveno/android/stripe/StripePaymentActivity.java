/*
 * Lets the user pay an order with a card saved on the server or with a new card typed into the
 * Stripe multiline widget. On start it loads the saved cards into StripeCardAdapter. The footer
 * then charges the chosen saved card, or turns the new card into a Stripe token and either charges
 * the token directly or first saves it as a card and charges that. Selection lives in savedCards,
 * selectedCardId and newCardRadio, which onCardSelected and toggleCardDetail update together.
 * Dialogs go through the two helper classes, and Rx calls are collected in subscriptions and
 * cancelled in onDestroy.
 */
package com.briveno.android.stripe;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.briveno.android.R;
import com.briveno.android.api.PaymentApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.StripePaymentCard;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.LocaleUtils;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;
import com.stripe.android.view.CardMultilineWidget;

import java.util.ArrayList;
import java.util.List;

import org.joda.money.Money;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Payment screen. The caller supplies apiKey, orderId, type and total as extras. Every result this
 * class sets uses RESULT_OK, so callers must read the "status" extra (SUCCESS, failure or CANCEL)
 * rather than the result code.
 */
public class StripePaymentActivity extends AppCompatActivity
{
    private AppCompatEditText nameEditText;
    private CardMultilineWidget cardWidget;
    private ErrorDialogHelper errorDialogs;
    private ProgressDialogHelper progressDialogs;
    /**
     * Static, so it is shared by all instances and keeps the previous launch's key when an intent
     * arrives without extras. onCreate passes it to PaymentConfiguration, and initViews passes it
     * to the Stripe client.
     */
    private static String apiKey = "";
    private rx.subscriptions.CompositeSubscription subscriptions;
    private Stripe stripe;

    /**
     * The same list object is given to the adapter on each setCards call. Each card's selection
     * flag is kept on its StripePaymentCard.
     */
    private List<StripePaymentCard> savedCards = new ArrayList<>();
    private StripeCardAdapter cardAdapter;
    private LinearLayout cardDetailView;
    private RadioButton newCardRadio;
    private LinearLayout footer;
    /**
     * Display text only: the charge request sends orderId, not this amount.
     */
    private String total = "";
    private String orderId;
    private CheckBox saveCardCheckBox;
    /**
     * Id of the saved card to charge, or null when none is chosen. onCardSelected sets and clears
     * it, and a successful delete clears it. The footer needs it to be non-null to charge a saved
     * card.
     */
    public String selectedCardId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stripeactivity);
        Bundle bundle = getIntent().getExtras();
        TextView txtamount = (TextView) findViewById(R.id.txtamount);
        TextView txtcurrency = (TextView) findViewById(R.id.txt_currency);
        if (bundle != null)
        {
            apiKey = bundle.getString("apiKey");
            orderId = bundle.getString("orderId");

            // The type extra must be present whenever extras are, because equals is called on it.
            String mBillType =  bundle.getString("type");
            // For "QOUTE", matched exactly as spelled, the total is shown as given, with no
            // currency symbol. Any other type expects a Joda Money string: for example "USD 12.50"
            // gives total "12.50", and the regional currency symbol from the bootstrap config goes
            // into the currency label.
            if(mBillType.equals("QOUTE"))
            {
                txtcurrency.setText(getResources().getString(R.string.pay_small)+"  ");
                total = bundle.getString("total");
            }
            else
            {
                total = "" + Money.parse(bundle.getString("total")).getAmount();
                txtcurrency.setText(getResources().getString(R.string.pay_small) + "  " + BriveNoApplication.fromContext(this).getBootstrap().getRegionalConfig().getCurrencySymbol());
            }

            txtamount.setText(total);
            // Initialised before initViews, which builds the Stripe client from the same key.
            PaymentConfiguration.init(apiKey);
        }
        initViews();
    }

    /**
     * Decided by the panel's current visibility. A visible panel collapses and the new-card radio
     * is unchecked; a hidden one expands and the radio is checked. In both cases the adapter's
     * highlight is cleared.
     */
    private void toggleCardDetail()
    {
        if (cardDetailView.getVisibility() == View.VISIBLE)
        {
            collapseView(findViewById(R.id.carddetailview));
            newCardRadio.setChecked(false);
            cardAdapter.clearSelection();
        } else
        {
            expandView(findViewById(R.id.carddetailview));
            newCardRadio.setChecked(true);
            cardAdapter.clearSelection();
        }

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancels pending Rx calls, so their callbacks do not run on a destroyed activity. The
        // Retrofit call in deleteCard is not part of this set.
        subscriptions.unsubscribe();

    }

    /**
     * When the widget's entry is not a valid card, getCard returns null and nothing happens. An
     * empty name moves focus to the name field instead of submitting. Otherwise the name is set on
     * the card and Stripe creates a token asynchronously.
     */
    private void submitNewCard()
    {
        Card cadr = cardWidget.getCard();
        if (cadr != null)
        {
            if ("".equals(nameEditText.getText().toString()))
            {
                nameEditText.requestFocus();
            } else
            {
                cadr.setName(nameEditText.getText().toString());
                // The message must be set before showing, because showProgressWithMessage replaces
                // the fragment that showProgressDialog then adds.
                progressDialogs.showProgressWithMessage(R.string.createSource);
                progressDialogs.showProgressDialog();
                stripe.createToken(cadr, new TokenCallback()
                {
                    @Override
                    public void onSuccess(Token token)
                    {
                        progressDialogs.hideProgressDialog();

                        // Saving the card first charges the stored card, otherwise the one-off token is charged
                        if (saveCardCheckBox.isChecked())
                        {
                            saveCardSource(token.getId());
                        } else
                        {
                            // The token id is passed as the second argument, so
                            // chargeStripePayment receives it as card, with a null
                            // paymentProviderId.
                            submitPayment(null, token.getId());
                        }


                    }

                    @Override
                    public void onError(Exception error)
                    {
                        progressDialogs.hideProgressDialog();
                        // The exception's localized message is appended directly to the resource
                        // text.
                        DialogUtils.showError(StripePaymentActivity.this, getResources().getString(R.string.there_was_an_issue_completing_the_payment) + error.getLocalizedMessage()).show();

                    }
                });
            }

        }

    }


    /**
     * Stores the token as a saved card under provider "stripe". On success, saveStripeCardSucess
     * charges the new card's id. On failure, the error text is shown and no charge is made.
     */
    private void saveCardSource(String cardSource)
    {


        progressDialogs.showProgressWithMessage(R.string.createSource);
        progressDialogs.showProgressDialog();
        BriveNoApplication app = BriveNoApplication.fromContext(this);
        final PaymentApi cardApi = ApiClient.createRxService(this, PaymentApi.class);
        subscriptions.add(cardApi.createStripeCard("stripe", cardSource)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe((StripePaymentCard mCard) -> saveStripeCardSucess(mCard),
                        (Throwable throwable) -> saveStripeCardFailure(throwable)));
    }

    private void loadSavedCards()
    {
        // Cleared before the request, so a reload after a delete replaces the list instead of
        // appending to it. The results are appended in getStripeCardSucess.
        savedCards.clear();
        progressDialogs.showProgressWithMessage(R.string.updatecard);
        progressDialogs.showProgressDialog();
        BriveNoApplication app = BriveNoApplication.fromContext(this);
        final PaymentApi cardApi = ApiClient.createRxService(this, PaymentApi.class);
        subscriptions.add(cardApi.getStripeCards("stripe")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe((List<StripePaymentCard> mCard) -> getStripeCardSucess(mCard),
                        (Throwable throwable) -> getStripeCardFailure(throwable)));

    }


    /**
     * With no saved cards, the title asks for a payment method and the new-card form opens with
     * its radio checked, so the footer goes straight to submitNewCard. With cards, the form is
     * left as it is and the title offers to add another card.
     */
    private void getStripeCardSucess(List<StripePaymentCard> response)
    {
        progressDialogs.hideProgressDialog();
        savedCards.addAll(response);
        cardAdapter.setCards(savedCards);

        if (savedCards.size() == 0)
        {
            TextView paytittle = (TextView) findViewById(R.id.paymentcardtittle);
            paytittle.setText(getResources().getString(R.string.add_a_payment_method));
            expandView(findViewById(R.id.carddetailview));
            newCardRadio.setChecked(true);
        } else
        {
            TextView paytittle = (TextView) findViewById(R.id.paymentcardtittle);
            paytittle.setText(getResources().getString(R.string.add_another_card));
        }

    }

    /**
     * The list stays empty and the form is not opened, so the user sees only the error text.
     */
    private void getStripeCardFailure(Throwable error)
    {
        progressDialogs.hideProgressDialog();
        errorDialogs.showError(error.getMessage());

    }

    private void saveStripeCardSucess(StripePaymentCard card)
    {

        progressDialogs.hideProgressDialog();
        submitPayment(card.getId(), null);

    }

    private void saveStripeCardFailure(Throwable error)
    {
        progressDialogs.hideProgressDialog();
        errorDialogs.showError(error.getMessage());

    }


    /**
     * Uses a plain Retrofit Call instead of Rx, so it is not in subscriptions and is not cancelled
     * in onDestroy. A non-2xx response and a network failure show the same toast. Success clears
     * selectedCardId and reloads the list, which shows its own progress dialog.
     */
    public void deleteCard(String cardId)
    {
        progressDialogs.showProgressWithMessage(R.string.delete);
        progressDialogs.showProgressDialog();
        final PaymentApi cardApi = ApiClient.createRxService(this, PaymentApi.class);
        Call<Void> call = cardApi.deleteStripeCard(cardId);
        call.enqueue(new Callback<Void>()
        {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response)
            {
                if (!response.isSuccessful())
                {
                    progressDialogs.hideProgressDialog();
                    Toast toast = Toast.makeText(StripePaymentActivity.this, getResources().getString(R.string.there_was_an_issue_deleting_saved_card_Please_try_again), Toast.LENGTH_LONG);
                    toast.show();

                } else
                {
                    progressDialogs.hideProgressDialog();
                    selectedCardId = null;
                    loadSavedCards();

                }

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t)
            {
                progressDialogs.hideProgressDialog();
                Toast toast = Toast.makeText(StripePaymentActivity.this, getResources().getString(R.string.there_was_an_issue_deleting_saved_card_Please_try_again), Toast.LENGTH_LONG);
                toast.show();

            }
        });

    }

    /**
     * The parameters reach chargeStripePayment in reverse order: a saved card id arrives as
     * paymentProviderId and is sent second, and a fresh token id arrives as card and is sent
     * first. For example, submitPayment("c1", null) sends (null, "c1", orderId).
     */
    private void submitPayment(String paymentProviderId, String card)
    {
        progressDialogs.showProgressWithMessage(R.string.payment);
        progressDialogs.showProgressDialog();
        BriveNoApplication app = BriveNoApplication.fromContext(this);
        final PaymentApi paymentApi = ApiClient.createRxService(this, PaymentApi.class);

        subscriptions.add(paymentApi.chargeStripePayment(card, paymentProviderId, orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(mCreatePayment -> {
                    progressDialogs.hideProgressDialog();
                    // Matching is case-sensitive: "SUCCESS" is upper case and "failure" is lower
                    // case. Any other value shows an error and keeps the screen open. A failure is
                    // returned as "failure", with the message under the key "filuremsg" exactly as
                    // spelled.
                    switch (mCreatePayment.getStatus())
                    {
                        case "SUCCESS":
                            Intent intent = new Intent();
                            intent.putExtra("status", "SUCCESS");
                            intent.putExtra("collectionCode", mCreatePayment.getCollectionCode());
                            setResult(Activity.RESULT_OK, intent);
                            finish();

                            break;


                        case "failure":

                            Intent failureResult = new Intent();
                            failureResult.putExtra("status", "failure");
                            failureResult.putExtra("filuremsg", mCreatePayment.getErrorMessage());
                            setResult(Activity.RESULT_OK, failureResult);
                            finish();

                            break;

                        default:
                            String msg = getResources().getString(R.string.there_was_an_issue_completing_the_payment) + mCreatePayment.getErrorMessage();
                            Crashlytics.log(Log.ERROR, "ShopApp", msg);
                            errorDialogs.showError(msg);
                    }
                }, throwable -> {
                    // Gson serializes the message string, so the log shows it as a quoted JSON
                    // string.
                    Log.e("RESPONSE", new Gson().toJson(throwable.getMessage()));
                    progressDialogs.hideProgressDialog();
                    errorDialogs.showError(getResources().getString(R.string.there_was_an_issue_completing_the_payment) + throwable.getLocalizedMessage());
                }));
    }

    public void confirmDeleteCard(final String cardId)
    {
        // The lambda passed here calls deleteCard with the given id. The dialog itself closes no
        // other state.
        DialogUtils.showYesNo(this, null, getResources().getString(R.string.do_you_wish_to_delete_the_card),
                getResources().getString(R.string.no), getResources().getString(R.string.single_yes), null,
                () -> deleteCard(cardId)
        ).show();
    }

    /**
     * Measures with UNSPECIFIED specs to get the height the content wants, then animates the
     * layout height from 0 up to that value. The view is made visible first so the growth can be
     * seen.
     */
    private void expandView(View v)
    {

        v.setVisibility(View.VISIBLE);
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthSpec, heightSpec);

        animateHeight(0, v.getMeasuredHeight(), v).start();

    }

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // The device locale is applied first and Calligraphy wraps the result, so font injection
        // works on the localized context.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }

    /**
     * Animates from the current height down to 0 and sets GONE only when the animation ends. While
     * it runs the view is still VISIBLE, so toggleCardDetail treats it as open. On an already
     * hidden view with height 0, it just ends as GONE.
     */
    private void collapseView(View v)
    {
        final ValueAnimator va = animateHeight(v.getHeight(), 0, v);

        va.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {

            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {

            }
        });

        va.start();
    }

    private ValueAnimator animateHeight(int startHeight, final int endHeight, final View view)
    {
        // Returns an unstarted animator that writes each animated int, in pixels, into the view's
        // LayoutParams height. The height stays fixed at endHeight afterwards instead of returning
        // to wrap_content.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, endHeight);
        valueAnimator.addUpdateListener(animat ->
        {
            int value = (Integer) animat.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = value;
            view.setLayoutParams(layoutParams);
        });

        return valueAnimator;
    }

    @Override
    public void onBackPressed()
    {
        // Back does not close the screen directly. The confirmation's action calls cancel, which
        // reports status CANCEL.
        DialogUtils.showYesNo(this, null, getResources().getString(R.string.do_you_wish_to_cancel_the_payment),
                getResources().getString(R.string.no), getResources().getString(R.string.single_yes), null, () -> {
                    cancel();
                }
        ).show();
    }

    private void cancel()
    {
        Intent intent = new Intent();
        intent.putExtra("status", "CANCEL");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void initViews()
    {
        // Created here, and onDestroy unsubscribes it. onCreate always reaches initViews, even
        // when the intent has no extras.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        cardWidget = (CardMultilineWidget) findViewById(R.id.card_widget_three_d);
        nameEditText = (AppCompatEditText) findViewById(R.id.etxt_name);
        errorDialogs = new ErrorDialogHelper(getSupportFragmentManager());
        // Must exist before loadSavedCards on the next lines, because that method shows the
        // progress dialog straight away.
        progressDialogs = new ProgressDialogHelper(getSupportFragmentManager());
        stripe = new Stripe(this, apiKey);
        loadSavedCards();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        cardAdapter = new StripeCardAdapter(this);
        recyclerView.setAdapter(cardAdapter);
        cardDetailView = (LinearLayout) findViewById(R.id.carddetailview);
        saveCardCheckBox = (CheckBox) findViewById(R.id.cardreminder);


        newCardRadio = (RadioButton) findViewById(R.id.newcardselection);

        findViewById(R.id.newcardview).setOnClickListener(view -> {
            toggleCardDetail();
        });

        newCardRadio.setOnClickListener(view -> {
            toggleCardDetail();
        });

        findViewById(R.id.back).setOnClickListener(view -> {
            onBackPressed();
        });

        footer = (LinearLayout) findViewById(R.id.footer);
        // With the new-card radio checked, the widget's card is submitted. Otherwise the list must
        // be non-empty and a saved card selected, or a toast asks the user to choose one.
        footer.setOnClickListener(view -> {

            if (newCardRadio.isChecked())
            {
                submitNewCard();
            } else
            {
                if (savedCards.size() > 0 && selectedCardId != null)
                {
                    submitPayment(selectedCardId, null);
                } else
                {
                    Toast.makeText(this, getResources().getString(R.string.please_select_a_card), Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Tapping the selected card again deselects it. Tapping another card selects it and clears the
     * flag on every other card, so at most one stays selected: with A selected, tapping C leaves
     * only C set and makes selectedCardId C's id. The new-card form is collapsed and its radio
     * unchecked in both cases.
     */
    public void onCardSelected(int postion)
    {
        collapseView(findViewById(R.id.carddetailview));
        newCardRadio.setChecked(false);

        if (savedCards.get(postion).isSeleted())
        {
            savedCards.get(postion).setSeleted(false);
            selectedCardId = null;
        } else
        {
            savedCards.get(postion).setSeleted(true);
            selectedCardId = savedCards.get(postion).getId();

            int i = 0;
            for (StripePaymentCard card : savedCards)
            {
                if (postion != i)
                {
                    savedCards.get(i).setSeleted(false);
                }

                i++;
            }
        }

        cardAdapter.setCards(savedCards);
    }
}
