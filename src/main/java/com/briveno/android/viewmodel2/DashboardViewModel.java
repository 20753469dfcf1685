/*
 * Backs a home dashboard screen through data binding: public observable fields hold the texts and
 * visibilities the layout reads, and public handler methods taking a View open other activities.
 * The constructor reads the regional configuration and the saved user synchronously and fills
 * UserSingleton. It then starts background requests for the referral message, the order summary
 * and the loyalty balance; each is observed on the main thread and held in one
 * CompositeSubscription. Later handlers read the user back from UserSingleton rather than from the
 * private user field. Several handlers cast the context to HomeActivity, so the view model must be
 * created with that activity, and a help dialog collects a phone number and reason and posts them
 * as a call-back request.
 */
package com.briveno.android.viewmodel2;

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
import com.briveno.android.allReviews.AllReviewActivity;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.createMenu.CreateMenu;
import com.briveno.android.enums.UserRequestType;
import com.briveno.android.adapter.StringSpinnerAdapter;
import com.briveno.android.homePagesView.HomeActivity;
import com.briveno.android.model.Address;
import com.briveno.android.model.BootStrapDTO;
import com.briveno.android.model.Money;
import com.briveno.android.model.ProducerProfile;
import com.briveno.android.model.RegionalConfig;
import com.briveno.android.model.TinyProducer;
import com.briveno.android.model.User;
import com.briveno.android.model.UserRequest;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.previousOrders.MyOrderActivity;
import com.briveno.android.previousOrders.MySalesActivity;
import com.briveno.android.signinandlogin.SocialSignInActivity;
import com.briveno.android.ui.BSpinner;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.view.BecomePinChefActivity;
import com.briveno.android.view.FollowerActivity;
import com.briveno.android.view.LoyaltyBalanceActivity;
import com.briveno.android.view.MyMenuActivity;
import com.briveno.android.view.MyRequestsActivity;
import com.briveno.android.view.PinChefProfileActivity;
import com.briveno.android.view.PinStoreActivity;
import com.briveno.android.view.StaticPagesActivity;
import com.briveno.android.view.VideoActivity;
import com.briveno.android.view.WalletActivity;

import java.io.IOException;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

import retrofit2.HttpException;

import rx.subscriptions.CompositeSubscription;

public class DashboardViewModel {

    private static String[] cachedReasons=null;
    public interface HomeNavigator{

    }
    
      public ObservableField<String> buyingOrdersText;
    public ObservableField<String> sellingOrdersText;
    public RegionalConfig regionalConfig;
    public ObservableField<String> currencySymbol;
    public ObservableField<String> referralAmountText = new ObservableField<String>("");
    public ObservableField<String> followersCount;
    public ObservableField<String> walletAmountText;
    public ObservableField<String> walletBalanceText;
    public ObservableField<String> ordersCount;
    public ObservableField<String> salesCount;
    public ObservableField<String> requestsCount;

    public ObservableField<String> walletLabel;

    public ObservableInt signInVisibility;
    public ObservableInt chefProfileVisibility;
    public ObservableInt chefExtraVisibility;
    public ObservableInt summaryVisibility;

    public ObservableField<String> profileButtonText;

    public ObservableField<String> greetingText;
    Context context;

    private User user;
    private HomeNavigator navigator;
    /**
     * Request code passed by openBuyerSignIn when starting SocialSignInActivity; requestSignIn
     * uses 751 and openMySales uses 101 instead.
     */
    public int signInRequestCode=4001;

    /**
     * Holds every request this view model starts, from the three loaders and the call-back
     * submission, so they can be unsubscribed together.
     */
    public CompositeSubscription subscriptions;
    /**
     * Order matters here. regionalConfig must be read before the currency and wallet fields that
     * format with it. loadUser must fill UserSingleton before loadReferralMessage builds its
     * location from the user and before loadChefProfileState reads the producer profile.
     */
    public  DashboardViewModel(Context context,HomeNavigator navigator) {
        this.context=context;
        this.navigator=navigator;
        this.followersCount=new ObservableField<String>("0");
        this.ordersCount=new ObservableField<String>("0");
        this.salesCount=new ObservableField<String>("0");
        this.requestsCount=new ObservableField<String>("0");
        this.greetingText=new ObservableField<String>("");
        this.signInVisibility=new ObservableInt(View.GONE);
        this.subscriptions = new CompositeSubscription();
        this.buyingOrdersText=new ObservableField<String>("");
        this.sellingOrdersText=new ObservableField<String>("");
        this.regionalConfig=BriveNoApplication.fromContext(this.context).getBootstrap().getRegionalConfig();
        this.currencySymbol=new ObservableField<String>(regionalConfig.getCurrencySymbol());
        this.greetingText=new ObservableField<String>("");
        // Both wallet texts start as the regional price format applied to "0.00" and change only
        // when a server reply arrives.
        this.walletAmountText=new ObservableField<String>(Money.formattedAmount(regionalConfig.getPriceFormat(),"0.00"));
        this.walletBalanceText=new ObservableField<String>(Money.formattedAmount(regionalConfig.getPriceFormat(),"0.00"));
        loadUser();
        loadReferralMessage();
        // Rounds the referral amount to a whole number, so with symbol "$" and amount 12.6 the
        // text becomes "$ 13 " with a trailing space.
        this.referralAmountText.set(currencySymbol.get()+" "+ Math.round(regionalConfig.getReferralInfo().getAmount())+" ");
        loadChefProfileState();
        loadSummary();
        loadWalletBalance();

    }
    /**
     * True only for a Retrofit HttpException carrying status 401; network errors and other
     * exception types give false.
     */
    private static boolean isUnauthorized(Throwable e) {
        return e instanceof HttpException && ((HttpException) e).code() == 401;
    }
    /**
     * Same test as isUnauthorized, for status 404.
     */
    private static boolean isNotFound(Throwable e) {
        return e instanceof HttpException && ((HttpException) e).code() == 404;
    }

    /**
     * Opens the signed-in producer's profile page. It does nothing when no user is signed in or
     * the user has no producer profile, unlike openFollowers and openReviews, which assume both.
     */
    public void openProducerProfile(View __)
    {

        if((UserSingleton.getInstance().getUser()!=null) && (UserSingleton.getInstance().getUser().getProducerProfile()!=null)) {
            TinyProducer chef=new TinyProducer();
            chef.setProducerId(UserSingleton.getInstance().getUser().getId());

            chef.setName(UserSingleton.getInstance().getUser().getName());
            chef.setAvatarUrl(UserSingleton.getInstance().getUser().getAvatarUrl());
            // followersCount starts as "0"; Integer.parseInt throws NumberFormatException if it
            // ever holds non-numeric text.
            chef.setFollowersCount(Integer.parseInt(followersCount.get()));
            Intent intent = new Intent(context, PinChefProfileActivity.class);
            intent.putExtra("producer",chef);
            intent.putExtra("type","tinyproducer");
            context.startActivity(intent);
        }
    }

    public void openBecomePinChef(View __) {
        Intent intent = new Intent(context, BecomePinChefActivity.class);
        context.startActivity(intent);
    }
    /**
     * Starts sign-in only when nobody is signed in, using request code 751; the cast requires the
     * context to be a HomeActivity.
     */
    public void requestSignIn(View view){
        if(UserSingleton.getInstance().getUser()==null) {
            ((HomeActivity)context).startActivityForResult(new Intent(context, SocialSignInActivity.class),751);

        }
    }

    /**
     * Passes the producer's id, chef name and avatar as a TinyProducer extra. The chained getters
     * throw NullPointerException unless a user with a producer profile is signed in.
     */
    public void openFollowers(View v) {
        Intent intent=new Intent(context, FollowerActivity.class);

        TinyProducer chef=new TinyProducer();
        chef.setProducerId(UserSingleton.getInstance().getUser().getId());
        chef.setName(UserSingleton.getInstance().getUser().getProducerProfile().getChefName());

        chef.setAvatarUrl(UserSingleton.getInstance().getUser().getAvatarUrl());
        intent.putExtra("tinyUser",chef);
        context.startActivity(intent);
    }

    /**
     * Builds the same TinyProducer as openFollowers, with the same precondition, and passes it to
     * the reviews screen.
     */
    public void openReviews(View v) {

        TinyProducer chef=new TinyProducer();
        chef.setProducerId(UserSingleton.getInstance().getUser().getId());
        chef.setName(UserSingleton.getInstance().getUser().getProducerProfile().getChefName());

        chef.setAvatarUrl(UserSingleton.getInstance().getUser().getAvatarUrl());
        Intent intent=new Intent(context, AllReviewActivity.class);
        intent.putExtra("tinyUser",chef);
        context.startActivity(intent);
    }

    /**
     * Returns "" rather than null when no user is signed in or the user has no avatar URL, so a
     * binding always receives a string.
     */
    public String getAvatarUrl2()
    {
        if((UserSingleton.getInstance().getUser()!=null) && (UserSingleton.getInstance().getUser().getAvatarUrl()!=null))

            return UserSingleton.getInstance().getUser().getAvatarUrl();
        else
            return "";

    }
    /**
     * Copies the saved user into UserSingleton, which the rest of the class reads. With no saved
     * user the singleton gets a null user, false and id "0", and the greeting stays empty.
     */
    private void loadUser()
    {
        user=BriveNoApplication.fromContext(this.context).getSavedUser();
        if(user==null)
        {
            UserSingleton.getInstance().setUser(null,false,"0");
        }
        else
        {
            UserSingleton.getInstance().setUser(user,true,user.getId());


            // For a first name of "Sam" the greeting becomes "Hi Sam".
            this.greetingText.set("Hi "+user.getFirstName());
        }

    }
    /**
     * Shows the chef-profile button text and chef sections only for a signed-in user whose
     * producer profile status equals "TRADING". Every other case, including no user, gets the
     * become-a-chef text and GONE. The fields are given new objects rather than set, so this must
     * run in the constructor before any layout binds to them.
     */
    private void loadChefProfileState(){
        if((UserSingleton.getInstance().getUser()!=null) && (UserSingleton.getInstance().getUser().getProducerProfile()!=null)&&(UserSingleton.getInstance().getUser().getProducerProfile().getStatus().equals("TRADING"))) {
            this.profileButtonText=new ObservableField<>(this.context.getResources().getString(R.string.home_chef_profile));
            this.chefProfileVisibility=new ObservableInt(View.VISIBLE);
            this.chefExtraVisibility=new ObservableInt(View.VISIBLE);
        }
        else {

            this.profileButtonText=new ObservableField<>(this.context.getResources().getString(R.string.beachef));
            this.chefProfileVisibility=new ObservableInt(View.GONE);
            this.chefExtraVisibility=new ObservableInt(View.GONE);

        }
    }
    public void loadSummary(){
        BriveNoApplication app =
                BriveNoApplication.fromContext(context);
        // The request runs on the application scheduler and its result is delivered on the main
        // thread, where the observable fields are updated.
        PaymentApi orderApi = ApiClient.createRxService(context, PaymentApi.class);
        subscriptions.add(
                orderApi.getDashboardSummary().
                        observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(app.getScheduler())
                        .subscribe(
                                next -> {

                                    // Counts are turned into text by string concatenation, so a
                                    // count of 3 shows as "3".
                                    this.buyingOrdersText.set("" + next.getBuyingOrdersCount());
                                    this.sellingOrdersText.set("" + next.getSellingOrdersCount());
                                    // The wallet text changes only when the summary includes a
                                    // wallet balance; on an error all fields keep their current
                                    // values.
                                    if(next.getWalletBalance()!=null)
                                        this.walletBalanceText.set(next.getWalletBalanceAmount().getFormattedAmount());
                                },
                                e -> {
                                }
                        ));
    }
    /**
     * Puts "buyactivity"=true in the extras and starts sign-in for a result with
     * signInRequestCode. loadWalletBalance calls it when the balance request returns 401, and the
     * cast requires a HomeActivity context.
     */
    public void openBuyerSignIn(){

        Bundle bundle=new Bundle();
        bundle.putBoolean("buyactivity",true);
        Intent intent=new Intent(context,SocialSignInActivity.class);
        intent.putExtras(bundle);
         ((HomeActivity)context).startActivityForResult(intent,signInRequestCode);
    }

    public void openLoyaltyBalance(View view)
    {
        context.startActivity(new Intent(context, LoyaltyBalanceActivity.class));

    }
    /**
     * Assumes a signed-in user. It opens the wallet only for a user with a producer profile and
     * otherwise does nothing.
     */
    public void openWallet(View view)
    {

        if(UserSingleton.getInstance().getUser().getProducerProfile()!=null)
            context.startActivity(new Intent(context, WalletActivity.class));

    }


    public void openMyOrders(View view)
    {
        context.startActivity(new Intent(context, MyOrderActivity.class));

    }
    /**
     * Started for a result with request code 101, so the context must be a HomeActivity.
     */
    public void openMySales(View v)
    {
       ((HomeActivity)context).startActivityForResult(new Intent(context, MySalesActivity.class),101);
    }
    public void openBecomePinChefPrompt(View v)
    {
        context.startActivity(new Intent(context, BecomePinChefActivity.class));
    }
    public void openCreateMenu(View v)
    {
        context.startActivity(new Intent(context, CreateMenu.class));
    }

    public void openMyMenu(View v)
    {
        context.startActivity(new Intent(context, MyMenuActivity.class));
    }

    public void openMyRequests(View __)
    {
        Intent intent = MyRequestsActivity.newIntent(context);
        context.startActivity(intent);
    }
    public void openPinStore(View v)
    {
        Intent intent = PinStoreActivity.newIntent(this.context);
        context.startActivity(intent);
    }

    /**
     * Always opens a system chooser for a plain-text share. referralMessage is added as the text
     * only when the user has a user number, and it stays "" until the bootstrap request succeeds.
     */
    public void shareReferral(View v)
    {
        // Intent's copy constructor wraps a fresh ACTION_SEND intent, giving an equivalent
        // ACTION_SEND intent.
        Intent share = new Intent(new Intent(Intent.ACTION_SEND));

        if (UserSingleton.getInstance().getUser() != null &&
                UserSingleton.getInstance().getUser().getUserNumber()!=null) {
            share.putExtra(Intent.EXTRA_TEXT, referralMessage );

        }
        share.setType("text/plain");
        context.startActivity(Intent.createChooser(share, "Share using?"));

        // Logs the share to Answers only for a signed-in user, with the regional referral label as
        // the method and the user number as the content id.
        if (UserSingleton.getInstance().getUser() != null)
        Answers.getInstance()
                .logShare(new ShareEvent()
                        .putMethod(regionalConfig.getReferralInfo().getLabel())
                        .putContentName(UserSingleton.getInstance().getUser().getName())
                        .putContentType("Referral Share")
                        .putContentId(UserSingleton.getInstance().getUser().getUserNumber()));
    }
    /**
     * Delegates to HomeActivity's back handling, so the context must be that activity.
     */
    public void goBack(View v)
    {
        ((HomeActivity)context).onBackPressed();
    }

    /**
     * Text shared by shareReferral; loadReferralMessage writes it on the main thread.
     */
    private String referralMessage="";
    /**
     * Builds and shows a call-back request dialog. Its initial radio choice, reason list and phone
     * number depend on who is signed in. The radio buttons then switch the reason list, and the
     * done button checks the phone field and submits.
     */
    public void onclickHelp(View v) {
        final User user = UserSingleton.getInstance().getUser();
        final Dialog dialog = new Dialog(this.context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_request_call_back);
        dialog.setCanceledOnTouchOutside(false);
        // Uses the English FAQ text when there is no user or the language key is "en"; any other
        // key gets the French text.
        if (user == null || user.getLangKey().equals("en")) {
            setFaqTextEnglish(((TextView) dialog.findViewById(R.id.textlink)));
        } else {
            setFaqTextFrench(((TextView) dialog.findViewById(R.id.textlink)));
        }
        // The adapter starts with the PinChef reasons, and only the producer branch keeps them.
        final StringSpinnerAdapter adapter = new StringSpinnerAdapter(context,getPinChefReasons());
        if (user != null && user.getProducerProfile() != null ) {
            ((BSpinner) dialog.findViewById(R.id.sptype)).setAdapter(adapter);
            ((EditText) dialog.findViewById(R.id.etxtphone)).setText("" + user.getProducerProfile().getContactNumber());
            ((RadioButton) dialog.findViewById(R.id.rbpinchef)).setChecked(true);
        } else if (user != null) {
            adapter.setItems(getPinstarReasons2());
            adapter.notifyDataSetChanged();
            ((EditText) dialog.findViewById(R.id.etxtphone)).setText("" + user.getContactNumber());
            ((BSpinner) dialog.findViewById(R.id.sptype)).setAdapter(adapter);
            ((RadioButton) dialog.findViewById(R.id.rbcustomer)).setChecked(true);
        }else {
            adapter.setItems(getPinstarReasons2());
            adapter.notifyDataSetChanged();
            ((BSpinner) dialog.findViewById(R.id.sptype)).setAdapter(adapter);
            ((RadioButton) dialog.findViewById(R.id.rbidontknow)).setChecked(true);
        }
        dialog.findViewById(R.id.rbpinchef).setOnClickListener((View v1) -> {
            adapter.setItems(getPinChefReasons());
            adapter.notifyDataSetChanged();
        }); dialog.findViewById(R.id.rbcustomer).setOnClickListener((View v1) -> {
            adapter.setItems(getPinstarReasons2());
            adapter.notifyDataSetChanged();
        }); dialog.findViewById(R.id.rbidontknow).setOnClickListener((View v1) -> {
            adapter.setItems(getUnknownReasons2());
            adapter.notifyDataSetChanged();
        });
        dialog.findViewById(R.id.btnclose).setOnClickListener((View view) -> { dialog.dismiss(); });


        dialog.findViewById(R.id.btndone).setOnClickListener((View view) -> {
            StringBuilder signature = new StringBuilder();
            signature.append("I am a");
            if (((RadioButton) dialog.findViewById(R.id.rbpinchef)).isChecked()) {
                signature.append(" PinChef.");
            } else if (((RadioButton) dialog.findViewById(R.id.rbcustomer)).isChecked()) {
                signature.append(" Customer.");
            } else {
                signature.append(" I don't know.");
            }
            signature.append(" Please call me back on ").append(((EditText) dialog.findViewById(R.id.etxtphone)).getText()).append(" reason is ").append(((BSpinner) dialog.findViewById(R.id.sptype)).getSelectedItem());
            UserRequest args = new UserRequest(UserRequestType.CALL_BACK);
            // The phone number is also sent as the request's context reference.
            args.setContextReference("" + ((EditText) dialog.findViewById(R.id.etxtphone)).getText());
            args.setMessage("" + signature);
            // An empty phone field only shows a toast and leaves the dialog open; the request
            // object was built but is not sent.
            if (((EditText) dialog.findViewById(R.id.etxtphone)).getText().toString().equals("")) {
                Toast.makeText(context, context.getResources().getString(R.string.mobile_number_is_required), Toast.LENGTH_LONG).show();
            } else {
                submitCallBackRequest(args,dialog);
            }
        });
        dialog.show();
    }
    /**
     * Posts the call-back request and closes the dialog only on HTTP 200 or 201. Any other status
     * shows an error with the response's "Failure" header, and a thrown error shows its localized
     * message. In both failure cases the dialog stays open for another try.
     */
    private void submitCallBackRequest(UserRequest request, Dialog dialog) {
        BriveNoApplication app =
                BriveNoApplication.fromContext(context);
        UserRequestService requestApi = ApiClient.createRxService(this.context, UserRequestService.class);
        subscriptions.add(
                requestApi.submitUserRequest(request).
                        observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(app.getScheduler())
                        .subscribe(
                                next -> {
                                    if ((next.code() == 200) || (next.code() == 201))
                                    {
                                        dialog.dismiss();
                                    } else {
                                        DialogUtils.showError(context,next.headers().get("Failure")).show();
                                    }
                                },
                                e -> {

                                    DialogUtils.showError(context,e.getLocalizedMessage()).show();
                                }
                        ));
    }
    /**
     * Turns the PinChef reason codes from the static types into spinner labels, so "LATE_DELIVERY"
     * becomes "late delivery". A NullPointerException from missing static types, a missing list or
     * a null entry gives an empty array instead of a partial one.
     */
    private String[] getPinChefReasons() {
        String[] reasons; try {
            reasons = new String[UserSingleton.getInstance().getStaticTypes().getPinchefReasons().size()];
            for (int i = 0; i < UserSingleton.getInstance().getStaticTypes().getPinchefReasons().size(); i++) {
                // replaceAll treats "_" as a regular expression, which matches only the underscore
                // character itself.
                reasons[i] = UserSingleton.getInstance().getStaticTypes().getPinchefReasons().get(i).replaceAll("_", " ").toLowerCase();
            }
        } catch (NullPointerException ex) {
            reasons = new String[0];
        }
        return reasons;
    }

    /**
     * Same conversion and empty-array fallback as getPinChefReasons, applied to the pinstar
     * reasons.
     */
    private String[] getPinstarReasons2() {
        String[] reasons; try {
            reasons = new String[UserSingleton.getInstance().getStaticTypes().getPinstarReasons().size()];
            for (int i = 0; i < UserSingleton.getInstance().getStaticTypes().getPinstarReasons().size(); i++) {
                reasons[i] = UserSingleton.getInstance().getStaticTypes().getPinstarReasons().get(i).replaceAll("_", " ").toLowerCase();
            }
        } catch (NullPointerException ex) {
            reasons = new String[0];
        }
        return reasons;
    }
    /**
     * Same conversion and empty-array fallback, applied to the unknown reasons.
     */
    private String[] getUnknownReasons2() {
        String[] reasons; try {
            reasons = new String[UserSingleton.getInstance().getStaticTypes().getUnknownReasons().size()];
            for (int i = 0; i < UserSingleton.getInstance().getStaticTypes().getUnknownReasons().size(); i++) {
                reasons[i] = UserSingleton.getInstance().getStaticTypes().getUnknownReasons().get(i).replaceAll("_", " ").toLowerCase();
            }
        } catch (NullPointerException ex) {
            reasons = new String[0];
        }
        return reasons;
    }
    /**
     * On success, stores the referral message and copies it to BriveNoApplication.filterLabel. On
     * any error, referralMessage keeps its previous value, "" at first.
     */
    private void loadReferralMessage()
    {
            BriveNoApplication application = BriveNoApplication.fromContext(context);
            BootstrapApi bootStrapApi = ApiClient.createRxService(context, BootstrapApi.class);
            // The request body comes from buildBootStrapDto, so it reflects the user that loadUser
            // placed in UserSingleton.
            subscriptions.add(bootStrapApi.getBootstrap(buildBootStrapDto()).
                    observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(application.getScheduler()).subscribe(
                    response -> {
                        referralMessage = response.body().getRegionalConfig().getReferralInfo().getMessage();
                        BriveNoApplication.filterLabel=referralMessage;
                    }, e -> {
                        if (e instanceof IOException) {
                            return;
                        }
                    }));
        }


    /**
     * Builds the bootstrap request with postal menus on and the device time zone. Coordinates
     * come, in order, from the producer's location, the saved address, then the application
     * origin. With no signed-in user no coordinates are set at all.
     */
    private BootStrapDTO buildBootStrapDto() {
        BootStrapDTO d = new BootStrapDTO();
        d.setPostalMenus(true);
        // DateTimeZone's string form is its ID, so a device set to Paris sends "Europe/Paris".
        d.setTimeZone("" + DateTimeZone.forTimeZone(TimeZone.getDefault()));
        User user = UserSingleton.getInstance().getUser();
        if (user != null) {
            ProducerProfile p = user.getProducerProfile();
            if (p != null && p.getLocation() != null) {
                d.setLat(p.getLocation().getLat());
                d.setLon(p.getLocation().getLon());
            } else {

                Address address = BriveNoApplication.fromContext(this.context).getAddress();
                if (address != null && address.getLocation() != null) {
                    d.setLat(address.getLocation().getLat());
                    d.setLon(address.getLocation().getLon());
                } else {


                    d.setLat(BriveNoApplication.originLat);
                    d.setLon(BriveNoApplication.originLng);

                }


            }
        }

        return d;
    }
    /**
     * Loads the loyalty balance into walletAmountText. A 401 starts buyer sign-in, a 404 resets
     * the text to the formatted zero amount, and any other error leaves the text unchanged.
     */
    public void loadWalletBalance(){
        BriveNoApplication app =
                BriveNoApplication.fromContext(context);
        LoyaltyApi loyaltyApi = ApiClient.createRxService(context, LoyaltyApi.class);
        subscriptions.add(
                loyaltyApi.getLoyaltyBalance().
                        observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(app.getScheduler())
                        .subscribe(
                                money -> {

                                    walletAmountText.set(money.getFormattedAmount());
                                },
                                e -> {
                                    if(isUnauthorized(e))
                                    {
                                        openBuyerSignIn();
                                    }
 else if(isNotFound(e))
                                        {
                                            walletAmountText.set(Money.formattedAmount(regionalConfig.getPriceFormat(),"0.00"));
                                    }
                                }
                        ));
    }
    /**
     * Builds the English help text with two clickable spans: "how to videos" (offsets 51 to 64)
     * opens VideoActivity, and " Frequently Asked Questions" (67 to 94) opens the FAQ page. Each
     * link span starts at the new length minus the length of the appended text, so those offsets
     * follow the text.
     */
    private void setFaqTextEnglish(TextView faqText) {
        SpannableStringBuilder ssb = new SpannableStringBuilder("Most commonly asked questions are explained in our ");
        ssb.append("how to videos");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, VideoActivity.class);
                context.startActivity(intent);

            }
        }, ssb.length() - "how to videos".length(), ssb.length(), 0);
        // The black span set next ends at the current length, 67, so in this text it covers only "
        // or" between the two links.
        ssb.append(" or");
        // 64 is the offset right after the "how to videos" link
        ssb.setSpan(new ForegroundColorSpan(Color.BLACK), 64, ssb.length(), 0);
        ssb.append(" Frequently Asked Questions");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.startActivity(StaticPagesActivity.newIntent(context, StaticPagesActivity.PageType.FAQ));
            }
        }, ssb.length() - " Frequently Asked Questions".length(), ssb.length(), 0);

        // LinkMovementMethod is what lets taps on the ClickableSpans reach their onClick handlers.
        faqText.setMovementMethod(LinkMovementMethod.getInstance());
        faqText.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    /**
     * French counterpart of setFaqTextEnglish: "vidéos explicatives" opens VideoActivity and "
     * dans la foire aux questions" opens the FAQ page, with both link offsets computed from the
     * appended text lengths.
     */
    private void setFaqTextFrench(TextView faqText) {
        SpannableStringBuilder ssb = new SpannableStringBuilder("La plupart des questions fréquemment posées sont expliquées dans nos ");
        ssb.append("vidéos explicatives");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, VideoActivity.class);
                context.startActivity(intent);
            }
        }, ssb.length() - "vidéos explicatives".length(), ssb.length(), 0);
        ssb.append(" ou");
        // 88 is the offset right after the "vidéos explicatives" link
        ssb.setSpan(new ForegroundColorSpan(Color.BLACK), 88, ssb.length(), 0);
        ssb.append(" dans la foire aux questions");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.startActivity(StaticPagesActivity.newIntent(context, StaticPagesActivity.PageType.FAQ));
            }
        }, ssb.length() - " dans la foire aux questions".length(), ssb.length(), 0);

        faqText.setMovementMethod(LinkMovementMethod.getInstance());
        faqText.setText(ssb, TextView.BufferType.SPANNABLE);
    }


}
