/*
 * Backs the dashboard screen with bindable text and visibility fields and with its click handlers.
 * The constructor loads the saved user into UserSingleton, starts the bootstrap request and then
 * sets the chef fields from that singleton. It does not call loadSummary or loadWalletBalance,
 * which fill the order counts and wallet amounts. Each network call subscribes on the
 * application's scheduler, delivers on the Android main thread and joins one
 * CompositeSubscription. Several handlers cast the context to DashBoardActivity, so the context
 * passed in must be that activity. The help dialog collects a call-back request and posts it
 * through UserRequestService.
 */
package com.briveno.android.viewmodel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.briveno.android.R;
import com.briveno.android.api.BootstrapApi;
import com.briveno.android.api.LoyaltyApi;
import com.briveno.android.api.PaymentApi;
import com.briveno.android.api.UserRequestService;
import com.briveno.android.adapter.StringSpinnerAdapter;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.enums.UserRequestType;
import com.briveno.android.model.Address;
import com.briveno.android.model.BootStrapDTO;
import com.briveno.android.model.DashBoardSummery;
import com.briveno.android.model.Money;
import com.briveno.android.model.ProducerProfile;
import com.briveno.android.model.RegionalConfig;
import com.briveno.android.model.User;
import com.briveno.android.model.UserRequest;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.signinandlogin.SocialSignInActivity;
import com.briveno.android.ui.BSpinner;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.view.DashBoardActivity;
import com.briveno.android.view.MyRequestsActivity;
import com.briveno.android.view.PinStoreActivity;
import com.briveno.android.view.StaticPagesActivity;
import com.briveno.android.view.VideoActivity;

import java.io.IOException;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

import retrofit2.HttpException;

import rx.subscriptions.CompositeSubscription;

public class DashBoardViewModel {
    /**
     * Every request made here is added to this set, so one unsubscribe on it cancels all requests
     * still pending.
     */
    public CompositeSubscription subscriptions;
    /**
     * Set by loadWalletBalance from the loyalty API and passed on by onWalletClicked.
     */
    public ObservableField<String> walletAmount;
    /**
     * Set only by loadSummary, from the dashboard summary's wallet balance.
     */
    public ObservableField<String> walletBalance;
    public ObservableField<String> chefProfileLabel;
    public ObservableField<String> referralText = new ObservableField<>("");
    public ObservableInt chefBadgeVisibility;
    public ObservableInt chefActionVisibility;
    /**
     * Sent with the sign-in intent in goToSignIn, so DashBoardActivity gets the sign-in result
     * under this value.
     */
    public int requestCode = 4001;
    public ObservableField<String> buyingOrdersCount;
    public ObservableField<String> sellingOrdersCount;
    /**
     * Read once in the constructor from the application's bootstrap data and may be null; every
     * use in this class checks it first.
     */
    public RegionalConfig regionalConfig;
    /**
     * Created only when regionalConfig is non-null, so otherwise it stays null.
     */
    public ObservableField<String> currencySymbol;
    public ObservableField<String> greeting;
    Context context;
    private User user;
    /**
     * Filled by the bootstrap response. Until that arrives, a share sends empty text.
     */
    private String referralMessage = "";

    public DashBoardViewModel(Context context) {
        this.context = context;
        subscriptions = new CompositeSubscription();
        buyingOrdersCount = new ObservableField<>("");
        sellingOrdersCount = new ObservableField<>("");
        this.regionalConfig = BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig();
        if (regionalConfig != null) {
            currencySymbol = new ObservableField<>(regionalConfig.getCurrencySymbol());
        }
        // Must exist before loadUser runs, because loadUser writes the greeting into it.
        greeting = new ObservableField<>("");
        // Both wallet fields start as "0.00" in the regional price format, so the screen shows a
        // zero amount until a response replaces it. Without a regional config they start empty.
        walletAmount = new ObservableField<>(regionalConfig == null ? "" : Money.formattedAmount(regionalConfig.getPriceFormat(), "0.00"));
        walletBalance = new ObservableField<>(regionalConfig == null ? "" : Money.formattedAmount(regionalConfig.getPriceFormat(), "0.00"));

        // Order matters: loadUser puts the user into UserSingleton, and both buildBootStrapDto
        // (through loadBootstrap) and setupChefState read it from there.
        loadUser();
        loadBootstrap();
        // The referral amount is rounded to a whole number. For example, symbol "$" and amount
        // 10.5 give "$ 11 ". Without a regional config it stays empty.
        if (regionalConfig != null)
            referralText.set(currencySymbol.get() + " " + Math.round(regionalConfig.getReferralInfo().getAmount()) + " ");

        setupChefState();
    }

    /**
     * True only for a retrofit2 HttpException with status 401. Any other throwable, including a
     * network IOException, gives false.
     */
    private static boolean isUnauthorized(Throwable throwable) {
        return throwable instanceof HttpException
                && ((HttpException) throwable).code() == 401;
    }

    private static boolean isNotFound(Throwable throwable) {
        return throwable instanceof HttpException
                && ((HttpException) throwable).code() == 404;
    }

    /**
     * With no saved user, the singleton gets a null user, false and id "0", and the greeting stays
     * empty. With a saved user, it gets that user, true and the user's id, and the greeting
     * becomes "Hi " followed by the first name.
     */
    private void loadUser() {
        user = BriveNoApplication.fromContext(context).getSavedUser();
        if (user == null) {
            UserSingleton.getInstance().setUser(null, false, "0");
        } else {
            UserSingleton.getInstance().setUser(user, true, user.getId());
            greeting.set("Hi " + user.getFirstName());
        }
    }

    /**
     * Creates new field objects, so it must run before any view binds to them. No user, or a user
     * without a producer profile, gets "Be a Chef" and visibility 8 for both fields. A producer
     * gets "Home Chef Profile" and 0.
     */
    private void setupChefState() {
        if (UserSingleton.getInstance().getUser() == null || UserSingleton.getInstance().getUser().getProducerProfile() == null) {
            chefProfileLabel = new ObservableField<>("Be a Chef");
            chefBadgeVisibility = new ObservableInt(8);
            chefActionVisibility = new ObservableInt(8);
        } else {
            chefProfileLabel = new ObservableField<>("Home Chef Profile");
            chefBadgeVisibility = new ObservableInt(0);
            chefActionVisibility = new ObservableInt(0);
        }
    }

    /**
     * Applies the same values as setupChefState, but to the existing objects, so views already
     * bound to them update. Call it after the singleton's user or producer profile changes.
     */
    public void refreshChefState() {
        if (UserSingleton.getInstance().getUser() == null || UserSingleton.getInstance().getUser().getProducerProfile() == null) {
            chefProfileLabel.set("Be a Chef");
            chefBadgeVisibility.set(8);
            chefActionVisibility.set(8);
        } else {
            chefProfileLabel.set("Home Chef Profile");
            chefBadgeVisibility.set(0);
            chefActionVisibility.set(0);

        }
    }

    /**
     * Fills the buying and selling counts from the dashboard summary. A failed request is ignored,
     * and the fields keep their current text.
     */
    public void loadSummary() {

        BriveNoApplication app = BriveNoApplication.fromContext(context);
        PaymentApi paymentApi = ApiClient.createRxService(context, PaymentApi.class);
        subscriptions.add(paymentApi
                .getDashboardSummary()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(summery -> {
                    DashBoardSummery dashBoardSummery = summery;
                    // Appending an empty string turns each count into text, for example 3 into
                    // "3".
                    buyingOrdersCount.set(dashBoardSummery.getBuyingOrdersCount() + "");
                    sellingOrdersCount.set(dashBoardSummery.getSellingOrdersCount() + "");
                    // walletBalance changes only when the summary carries a wallet balance.
                    // Otherwise it keeps its "0.00" start text or an earlier value.
                    if ((dashBoardSummery.getWalletBalance() != null)) {
                        walletBalance.set(dashBoardSummery.getWalletBalanceAmount().getFormattedAmount());
                    }
                }, e -> {

                })
        );
    }

    /**
     * Fills walletAmount from the loyalty balance. On a 401 it sends the user to sign-in. On an
     * IOException it shows a network error dialog whose actions finish the activity or call this
     * method again, which adds a new subscription each time. On a 404 it resets the amount to zero
     * in the regional format. Any other error leaves the amount unchanged.
     */
    public void loadWalletBalance() {
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        LoyaltyApi loyaltyApi = ApiClient.createRxService(context, LoyaltyApi.class);
        subscriptions.add(loyaltyApi
                .getLoyaltyBalance()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(money -> {
                    walletAmount.set(money.getFormattedAmount());
                }, throwable -> {
                    if (isUnauthorized(throwable)) {
                        goToSignIn();
                    } else if (throwable instanceof IOException) {
                        DialogUtils
                                .showNetworkError(
                                        context,
                                        () -> ((DashBoardActivity) context).finish(),
                                        () -> {
                                            loadWalletBalance();
                                        }
                                )
                                .show();
                    } else if (isNotFound(throwable)) {
                        walletAmount.set(regionalConfig == null ? "" : Money.formattedAmount(regionalConfig.getPriceFormat(), "0.00"));

                    }
                })
        );
    }

    /**
     * Opens social sign-in for a result, with the "buyactivity" extra set to true.
     */
    public void goToSignIn() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("buyactivity", true);
        Intent i = new Intent(context, SocialSignInActivity.class);
        i.putExtras(bundle);
        ((DashBoardActivity) context).startActivityForResult(i, requestCode);
    }

    public void onWalletClicked(View view) {
        // Passes the amount text shown right now. Before the loyalty response arrives, that is the
        // "0.00" placeholder or empty.
        context.startActivity(DashBoardActivity.createLoyaltyBalanceIntent(context, walletAmount.get()));
    }

    public void onChefProfileClicked(View view) {

        // Only a user with a producer profile gets the new screen; for anyone else the tap does
        // nothing.
        if (UserSingleton.getInstance().getUser() != null && UserSingleton.getInstance().getUser().getProducerProfile() != null) {
            context.startActivity(DashBoardActivity.createWalletIntent(context));
        }
    }

    public void onOrdersClicked(View view) {
        context.startActivity(((DashBoardActivity) context).createMyOrderIntent(context));
    }

    public void onSettingsClicked(View view) {
        // Started for a result with request code 101, so DashBoardActivity is called back when
        // that screen returns.
        Intent intent = DashBoardActivity.createMySalesIntent(context);
        ((DashBoardActivity) context).startActivityForResult(intent, 101);
    }

    public void onAccountClicked(View view) {
        context.startActivity(DashBoardActivity.createBecomePinChefIntent(context));
    }

    public void onHelpCentreClicked(View view) {
        context.startActivity(DashBoardActivity.createCreateMenuIntent(context));
    }

    public void onProfileClicked(View view) {
        context.startActivity(DashBoardActivity.createMyMenuIntent(context));
    }

    public void onMyRequestsClicked(View view) {
        context.startActivity(MyRequestsActivity.newIntent(context));
    }

    public void onPinStoreClicked(View view) {
        context.startActivity(PinStoreActivity.newIntent(context));

    }

    public void onShareReferralClicked(View view) {

        Intent sendIntent = new Intent(new Intent(Intent.ACTION_SEND));
        // The referral text is attached only when the singleton holds a user with a user number.
        // Otherwise the chooser still opens, but with no text.
        if (UserSingleton.getInstance().getUser() != null) {
            if (UserSingleton.getInstance().getUser().getUserNumber() != null) {
                String message = referralMessage;
                sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            }
        }
        sendIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(sendIntent, "Share using?"));

        // The share is logged every time the chooser starts. Method, name or id are null when the
        // regional config or the user is missing.
        Answers.getInstance().logShare(new ShareEvent()
                .putMethod(regionalConfig == null ? null : regionalConfig.getReferralInfo().getLabel())
                .putContentName(UserSingleton.getInstance().getUser() != null ? UserSingleton.getInstance().getUser().getName() : null)
                .putContentType("Referral Share")
                .putContentId(UserSingleton.getInstance().getUser() != null ? UserSingleton.getInstance().getUser().getUserNumber() : null));
    }

    public void onBackClicked(View view) {
        ((DashBoardActivity) context).onBackPressed();
    }

    /**
     * Shows the call-back request dialog. The FAQ line is English only when the user's language
     * key is "en"; with no user or any other key it is French. A producer starts on PinChef
     * reasons, with the phone field pre-filled from the producer's contact number. Anyone else
     * starts on the Pinstar reasons with Customer checked.
     */
    public void onclickHelp(View view) {
        final User user = UserSingleton.getInstance().getUser();
        final Dialog dialog = new Dialog(context);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialogue_request_call_back);
        dialog.setCanceledOnTouchOutside(false);

        if (user != null && user.getLangKey().equals("en")) {
            setupFaqLinkEnglish((TextView) dialog.findViewById(R.id.textlink));
        } else {
            setupFaqLinkFrench((TextView) dialog.findViewById(R.id.textlink));
        }

        // The adapter starts with PinChef labels. The else branch below replaces them before the
        // spinner is given the adapter.
        final StringSpinnerAdapter adapter = new StringSpinnerAdapter(context, getPinchefReasonLabels());

        if (user != null && user.getProducerProfile() != null) {


            ((BSpinner) dialog.findViewById(R.id.sptype)).setAdapter(adapter);
            ((EditText) dialog.findViewById(R.id.etxtphone)).setText(user.getProducerProfile().getContactNumber() + "");
            ((RadioButton) dialog.findViewById(R.id.rbpinchef)).setChecked(true);


        } else {
            adapter.setItems(getPinstarReasonLabels());
            adapter.notifyDataSetChanged();
            ((BSpinner) dialog.findViewById(R.id.sptype)).setAdapter(adapter);
            ((RadioButton) dialog.findViewById(R.id.rbcustomer)).setChecked(true);
        }

        // Each radio button replaces the items of the shared adapter and notifies the spinner, so
        // the reason choices follow the chosen role.
        dialog.findViewById(R.id.rbpinchef).setOnClickListener(view1 -> {

            adapter.setItems(getPinchefReasonLabels());
            adapter.notifyDataSetChanged();
        });
        dialog.findViewById(R.id.rbcustomer).setOnClickListener(view1 -> {
            adapter.setItems(getPinstarReasonLabels());
            adapter.notifyDataSetChanged();

        });
        dialog.findViewById(R.id.rbidontknow).setOnClickListener(view1 -> {
            adapter.setItems(getUnknownReasonLabels());
            adapter.notifyDataSetChanged();

        });

        (dialog.findViewById(R.id.btnclose)).setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        (dialog.findViewById(R.id.btndone)).setOnClickListener(view1 -> {
            StringBuilder message = new StringBuilder("I am a");

            if (((RadioButton) dialog.findViewById(R.id.rbpinchef)).isChecked()) {
                message.append(" PinChef.");
            } else if (((RadioButton) dialog.findViewById(R.id.rbcustomer)).isChecked()) {
                message.append(" Customer.");
            } else {
                message.append(" I don't know.");
            }

            message.append(" Please call me back on ").append(((EditText) dialog.findViewById(R.id.etxtphone)).getText()).append(" reason is ").append(((BSpinner) dialog.findViewById(R.id.sptype)).getSelectedItem());

            UserRequest request = new UserRequest(UserRequestType.CALL_BACK);
            // The phone text is used both as the request's context reference and inside the
            // message.
            request.setContextReference(((EditText) dialog.findViewById(R.id.etxtphone)).getText() + "");
            request.setMessage(message + "");
            // Only an exactly empty phone field is refused. It gets a toast, the dialog stays open
            // and nothing is sent.
            if (((EditText) dialog.findViewById(R.id.etxtphone)).getText().toString().equals("")) {
                Toast.makeText(context, "Please enter the Contact Number", Toast.LENGTH_LONG).show();

            } else {
                submitCallBackRequest(request, dialog);
            }
        });
        dialog.show();
    }

    /**
     * Progress is hidden on both success and error. Only 200 and 201 count as success; any other
     * code shows the "Failure" response header. The dialog closes only on success and stays
     * open otherwise.
     */
    private void submitCallBackRequest(UserRequest request, Dialog dialog) {
        ((DashBoardActivity) context).showProgress();
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        UserRequestService service = ApiClient.createRxService(context, UserRequestService.class);
        subscriptions.add(service
                .submitUserRequest(request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(userRequest -> {

                    ((DashBoardActivity) context).hideProgress();
                    if (userRequest.code() == 200 || userRequest.code() == 201) {
                        dialog.dismiss();
                    } else {
                        DialogUtils.showError(context, userRequest.headers().get("Failure")).show();
                    }
                }, e -> {
                    ((DashBoardActivity) context).hideProgress();
                    // Only failures of the call itself arrive here, since a Retrofit Response
                    // delivers non-2xx statuses to the success branch. This branch shows the
                    // throwable's localized message.
                    DialogUtils.showError(context, e.getLocalizedMessage()).show();
                }));
    }

    /**
     * Maps the PinChef reason codes to display labels: underscores become spaces and the text is
     * lower-cased, so "LATE_DELIVERY" becomes "late delivery". If the static types or the list is
     * missing, the NullPointerException this causes gives an empty array.
     */
    private String[] getPinchefReasonLabels() {
        String[] reasons;
        try {
            reasons = new String[UserSingleton.getInstance().getStaticTypes().getPinchefReasons().size()];
            for (int i = 0; i < UserSingleton.getInstance().getStaticTypes().getPinchefReasons().size(); i++) {
                reasons[i] = UserSingleton.getInstance().getStaticTypes().getPinchefReasons().get(i).replaceAll("_", " ").toLowerCase();
            }
        } catch (NullPointerException e) {
            reasons = new String[0];
        }
        return reasons;

    }

    /**
     * Same mapping and empty-array fallback as getPinchefReasonLabels, applied to the Pinstar
     * reasons.
     */
    private String[] getPinstarReasonLabels() {
        String[] reasons;
        try {
            reasons = new String[UserSingleton.getInstance().getStaticTypes().getPinstarReasons().size()];
            for (int i = 0; i < UserSingleton.getInstance().getStaticTypes().getPinstarReasons().size(); i++)
                reasons[i] = UserSingleton.getInstance().getStaticTypes().getPinstarReasons().get(i).replaceAll("_", " ").toLowerCase();
        } catch (NullPointerException e) {
            reasons = new String[0];
        }
        return reasons;
    }

    /**
     * Same mapping and empty-array fallback as getPinchefReasonLabels, applied to the unknown
     * reasons.
     */
    private String[] getUnknownReasonLabels() {

        String[] reasons;
        try {
            reasons = new String[UserSingleton.getInstance().getStaticTypes().getUnknownReasons().size()];

            for (int i = 0; i < UserSingleton.getInstance().getStaticTypes().getUnknownReasons().size(); i++)
                reasons[i] = UserSingleton.getInstance().getStaticTypes().getUnknownReasons().get(i).replaceAll("_", " ").toLowerCase();
        } catch (NullPointerException e) {
            reasons = new String[0];
        }
        return reasons;
    }

    /**
     * Only the referral message is taken from the response. It is kept for sharing and also stored
     * in BriveNoApplication.filterLabel.
     */
    private void loadBootstrap() {
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        BootstrapApi api = ApiClient.createRxService(context, BootstrapApi.class);

        subscriptions.add(api
                .getBootstrap(buildBootStrapDto())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(bootStrapResponse -> {
                    referralMessage = bootStrapResponse.body().getRegionalConfig().getReferralInfo().getMessage();
                    BriveNoApplication.filterLabel = referralMessage;
                }, throwable -> {

                    // Only an IOException gets a dialog, whose actions close the whole task with
                    // finishAffinity or retry. Other errors leave referralMessage empty.
                    if (throwable instanceof IOException) {
                        DialogUtils
                                .showNetworkError(
                                        context,
                                        () -> ((DashBoardActivity) context).finishAffinity(),
                                        () -> {
                                            loadBootstrap();
                                        }
                                )
                                .show();
                    }
                })
        );
    }

    /**
     * Always asks for postal menus and sends the device's default time zone as a Joda zone ID,
     * such as "Europe/Paris". Coordinates come from the producer profile's location if present,
     * else from the saved address's location, else from the application's origin point. With no
     * user in UserSingleton, no coordinates are set at all.
     */
    private BootStrapDTO buildBootStrapDto() {
        BootStrapDTO dto = new BootStrapDTO();
        dto.setPostalMenus(true);
        dto.setTimeZone("" + DateTimeZone.forTimeZone(TimeZone.getDefault()));
        User user = UserSingleton.getInstance().getUser();
        if (user != null) {
            ProducerProfile profile = user.getProducerProfile();

            if (profile != null && profile.getLocation() != null) {
                dto.setLat(profile.getLocation().getLat());
                dto.setLon(profile.getLocation().getLon());
            } else {
                Address address = BriveNoApplication.fromContext(context).getAddress();
                if (address != null && address.getLocation() != null) {
                    dto.setLat(address.getLocation().getLat());
                    dto.setLon(address.getLocation().getLon());
                } else {
                    dto.setLat(BriveNoApplication.originLat);
                    dto.setLon(BriveNoApplication.originLng);
                }
            }
        }
        return dto;
    }

    /**
     * Builds "... our how to videos or Frequently Asked Questions". The two link parts open
     * VideoActivity and the FAQ static page, and " or" is drawn black. Each span runs from the
     * builder's length minus the piece just appended up to its end, so it covers exactly that
     * piece.
     */
    private void setupFaqLinkEnglish(TextView textView) {
        SpannableStringBuilder ssb = new SpannableStringBuilder("Most commonly asked questions are explained in our ");
        ssb.append(("how to videos"));
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {

                final Intent intent = new Intent(context, VideoActivity.class);
                context.startActivity(intent);
            }
        }, ssb.length() - "how to videos".length(), ssb.length(), 0);
        ssb.append(" or");
        ssb.setSpan(new ForegroundColorSpan(Color.BLACK), ssb.length() - " or".length(), ssb.length(), 0);
        ssb.append(" Frequently Asked Questions");
        ssb.setSpan(new ClickableSpan() {
            public void onClick(View textView) {
                context.startActivity(StaticPagesActivity.newIntent(context, StaticPagesActivity.PageType.FAQ));
            }
        }, ssb.length() - " Frequently Asked Questions".length(), ssb.length(), 0);

        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    /**
     * Same structure as setupFaqLinkEnglish with French text. The span offsets again come from
     * each appended piece's length, so editing a piece keeps its span aligned.
     */
    private void setupFaqLinkFrench(TextView textView) {
        SpannableStringBuilder ssb = new SpannableStringBuilder("La plupart des questions fréquemment posées sont expliquées dans nos ");
        ssb.append(("vidéos explicatives"));
        ssb.setSpan(new ClickableSpan() {
            public void onClick(View textView) {
                final Intent intent = new Intent(context, VideoActivity.class);
                context.startActivity(intent);
            }
        }, ssb.length() - "vidéos explicatives".length(), ssb.length(), 0);
        ssb.append(" ou");
        ssb.setSpan(new ForegroundColorSpan(Color.BLACK), ssb.length() - " ou".length(), ssb.length(), 0);
        ssb.append(" dans la foire aux questions");
        ssb.setSpan(new ClickableSpan() {
            public void onClick(View textView) {
                context.startActivity(StaticPagesActivity.newIntent(context, StaticPagesActivity.PageType.FAQ));
            }
        }, ssb.length() - " dans la foire aux questions".length(), ssb.length(), 0);

        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    
}
