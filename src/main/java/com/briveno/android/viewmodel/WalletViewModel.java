/*
 * Backs a wallet screen: fetches the user's wallet, exposes its balance, payout cycle and
 * transactions as bindable fields, and runs a call-back request dialog with help links. The
 * constructor starts loadWallet at once, and each successful load fills the fields before
 * notifying the WalletListener. Wallet loads and call-back submissions share one Subscription
 * field, so starting either drops whichever is still pending. Every progress and finish call casts
 * the context to WalletActivity, so that is the only context type this class can run with.
 */
package com.briveno.android.viewmodel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.adapter.StringSpinnerAdapter;
import com.briveno.android.api.UserRequestService;
import com.briveno.android.api.WalletService;
import com.briveno.android.databinding.DialogueRequestCallBackBinding;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.enums.UserRequestType;
import com.briveno.android.model.Money;
import com.briveno.android.model.RegionalConfig;
import com.briveno.android.model.Transactions;
import com.briveno.android.model.User;
import com.briveno.android.model.UserRequest;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.model.Wallet;
import com.briveno.android.ui.BSpinner;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.SubscriptionUtils;
import com.briveno.android.view.StaticPagesActivity;
import com.briveno.android.view.VideoActivity;
import com.briveno.android.view.WalletActivity;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Holds UI state for the wallet screen and reports each successful wallet fetch to its listener;
 * it does no caching, and every reload replaces the stored wallet.
 */
public class WalletViewModel{
    /**
     * Both start as empty strings; updateBalances fills them from the latest wallet.
     */
    public ObservableField<String> balance,payoutCycle;
    public ObservableInt balanceVisibility;
    /**
     * Shared by loadWallet and sendRequest; each unsubscribes the previous value before storing
     * its own.
     */
    private Subscription walletSubscription;
    private Context context;
    private WalletListener listener;
    /**
     * Stays null until the first successful fetch; sendRequest checks it to decide whether a
     * failed request should also retry the wallet load.
     */
    public Wallet wallet;
    public ObservableField<String> currencySymbol,userName;

    /**
     * Building the model immediately shows progress and starts a network load, so the context must
     * already be a WalletActivity able to show progress.
     */
    public WalletViewModel(Context context, WalletListener listener) {
        this.context = context;
        this.listener = listener;
        balance = new ObservableField<>("");
        payoutCycle = new ObservableField<>("");
        balanceVisibility = new ObservableInt(View.VISIBLE);

        // With no regional config the symbol starts empty; the first successful load overwrites it
        // with the wallet's own symbol anyway.
        if(BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig() != null) {
            this.currencySymbol = new ObservableField<>(BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig().getCurrencySymbol());
        } else {
            this.currencySymbol = new ObservableField<>("");
        }

        // Only the first name is null-checked; the two names are joined with a newline so they
        // render on two lines.
        if(UserSingleton.getInstance().getUser() != null && UserSingleton.getInstance().getUser().getFirstName() != null) {
            this.userName = new ObservableField<>(UserSingleton.getInstance().getUser().getFirstName() + "\n" + UserSingleton.getInstance().getUser().getLastName());
        } else {
            this.userName = new ObservableField<>("");
        }
        loadWallet();
    }

    /**
     * Never returns null: before a wallet arrives, or when it has no transaction list, callers get
     * a fresh empty list.
     */
    public List<Transactions> getTransactions() {
        if (wallet != null && wallet.getTransactions() != null) {
            return wallet.getTransactions();
        }
        return new ArrayList<>();
    }
    /**
     * Requires a logged-in user in UserSingleton; a null user throws NullPointerException here.
     */
    public String getAvatarUrl(){
        return UserSingleton.getInstance().getUser().getAvatarUrl();
    }

    /**
     * Formats today as day, short month name, year and short weekday, with a trailing space, in
     * the device's default locale.
     */
    public String getCurrentDate(){
        Calendar cal=Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, EEE ");
        cal.setTime(cal.getTime());
        return sdf.format(cal.getTime());
    }

    /**
     * Must run only after wallet is set, since every line dereferences it.
     */
    private void updateBalances(){
        payoutCycle.set(wallet.getPayoutCycle());
        // The price format is read from the regional config, so without one the balance stays empty.
        RegionalConfig regionalConfig = BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig();
        if(regionalConfig != null) {
            balance.set(Money.formattedAmount(regionalConfig.getPriceFormat(),
                    wallet.getCurrentBalance() + ""));
        }

        // Visibility is keyed on getBalance while the shown text comes from getCurrentBalance, so
        // a zero balance hides the field even if the current balance text is non-empty.
        if(wallet.getBalance() == 0) {
            balanceVisibility.set(View.GONE);
        } else {
            balanceVisibility.set(View.VISIBLE);
        }
    }
    /**
     * Also serves as the retry path: the error dialog, sendRequest success and failed requests
     * with no wallet yet all call back into it.
     */
    public void loadWallet() {
        ((WalletActivity) context).showProgress();
        // Drops any in-flight load or request so only one result can update the screen.
        SubscriptionUtils.unsubscribe(walletSubscription);
        final BriveNoApplication application = BriveNoApplication.fromContext(context);
        // The request runs on the application's scheduler and both callbacks run on the main
        // thread, which is why they may touch bindings and the activity directly.
        walletSubscription = ApiClient.createRxService(context, WalletService.class)
                .getSelfWallet()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(wallet -> {

                    // The wallet is stored before updateBalances because that method reads the
                    // field, not the lambda parameter.
                    currencySymbol.set(wallet.getCurrencySymbol());
                    this.wallet = wallet;
                    ((WalletActivity) context).hideProgress();
                    updateBalances();
                    // The listener is told only after the bindable fields are updated, so it sees
                    // a consistent wallet.
                    if (listener != null) {
                        listener.onWalletLoaded(this.wallet);
                    }

                }, e -> {
                    ((WalletActivity) context).hideProgress();
                    // The network error dialog gets two actions: one ends the process with
                    // System.exit(0), the other retries this same method.
                    DialogUtils.showNetworkError(context, () -> System.exit(0), () -> {
                        loadWallet();
                    }).show();
                });
    }

    /** Called when the screen is destroyed: drops the pending load or request. */
    public void onDestroy() {
        SubscriptionUtils.unsubscribe(walletSubscription);
    }

    public void onBackClick(View v){
        ((WalletActivity)context).finish();
    }

    /**
     * Requesting FEATURE_NO_TITLE before setContentView is required by Android; the transparent
     * background lets the layout's own shape show.
     */
    private Dialog createDialog(ViewDataBinding binding) {
        Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // Outside taps are ignored; back-key cancel keeps the Dialog default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Opens the call-back dialog with reason lists chosen by user role; the done button builds the
     * request and hands it to sendRequest, which closes the dialog only on success.
     */
    public void onclickHelp(View v){
        User user = UserSingleton.getInstance().getUser();
        DialogueRequestCallBackBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialogue_request_call_back, null, false);
        Dialog dialog = createDialog(dialogBinding);
        StringSpinnerAdapter adapter = new StringSpinnerAdapter(context, getPinchefReasons());
        // Users with a producer profile start on the PinChef reasons with their contact number
        // filled in; everyone else starts on the Pinstar reasons and the customer radio.
        if(user.getProducerProfile() != null){
            dialogBinding.typeSpinner.setAdapter(adapter);
            dialogBinding.phoneEdit.setText(user.getProducerProfile().getContactNumber() + "");
            dialogBinding.pinChefRadio.setChecked(true);
        }else{
            // The adapter was built with PinChef reasons, so this branch swaps in the Pinstar list
            // before attaching it.
            adapter.setItems(getPinstarReasons());
            adapter.notifyDataSetChanged();
            dialogBinding.typeSpinner.setAdapter(adapter);
            dialogBinding.customerRadio.setChecked(true);
        }
        // Each radio swaps the single shared adapter's items and refreshes it, so the spinner
        // keeps one adapter for the dialog's lifetime.
        dialogBinding.pinChefRadio.setOnClickListener(v12 -> {
            adapter.setItems(getPinchefReasons());
            adapter.notifyDataSetChanged();
        });
        dialogBinding.customerRadio.setOnClickListener(v1 -> {
            adapter.setItems(getPinstarReasons());
            adapter.notifyDataSetChanged();
        });
        dialogBinding.dontKnowRadio.setOnClickListener(v1 -> {
            adapter.setItems(getUnknownReasons());
            adapter.notifyDataSetChanged();
        });
        dialogBinding.closeButton.setOnClickListener(v1->dialog.dismiss());
        // Any language key other than "en" gets the French text; a null key throws
        // NullPointerException.
        if(user.getLangKey().equals("en")) {
            setupEnglishHelpLink((TextView)dialog.findViewById(R.id.textlink));
        } else {
            setupFrenchHelpLink((TextView)dialog.findViewById(R.id.textlink));
        }
        dialogBinding.doneButton.setOnClickListener(view -> {
            StringBuilder message = new StringBuilder();
            message.append("I am a");
            if (((RadioButton)dialog.findViewById(R.id.rbpinchef)).isChecked()) {
                message.append(" PinChef.");
            } else if (((RadioButton)dialog.findViewById(R.id.rbcustomer)).isChecked()){
                message.append(" Customer.");
            } else {
                message.append(" I don't know.");
            }

            message.append("Please call me back on " +((EditText)dialog.findViewById(R.id.etxtphone)).getText() +" reason is " +
                        ((BSpinner)dialog.findViewById(R.id.sptype)).getSelectedItem());

            // The typed phone text is sent twice: inside the message and as the request's context
            // reference.
            UserRequest userRequest = new UserRequest(UserRequestType.CALL_BACK);
            userRequest.setContextReference(((EditText)dialog.findViewById(R.id.etxtphone)).getText() + "");
            userRequest.setMessage(message + "");
            sendRequest(userRequest, dialog);
        });
        dialog.show();
    }

    /**
     * Reuses walletSubscription, so submitting cancels a pending wallet load; a success triggers a
     * fresh load that takes the field back.
     */
    private void sendRequest(UserRequest userRequest, Dialog dialog) {
        ((WalletActivity)context).showProgress();
        SubscriptionUtils.unsubscribe(walletSubscription);
        final BriveNoApplication application = BriveNoApplication.fromContext(context);
        walletSubscription = ApiClient.createRxService(context, UserRequestService.class)
                .submitUserRequest(userRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(response->{
                    ((WalletActivity)context).hideProgress();
                    // Only 200 and 201 count as success; only success closes the dialog and
                    // reloads the wallet. Any other code shows the text of the "Failure"
                    // header.
                    if (response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_CREATED) {
                        dialog.dismiss();
                        loadWallet();
                    } else {
                        DialogUtils.showError(context, response.headers().get("Failure")).show();
                        // After a failure the wallet is reloaded only if no wallet was ever
                        // loaded, so an earlier cancelled load is not left unresolved.
                        if (wallet == null) {
                            loadWallet();
                        }
                    }
                }, e -> {
                    ((WalletActivity)context).hideProgress();
                    // Transport errors show the exception's localized message rather than a server
                    // header.
                    DialogUtils.showError(context, e.getLocalizedMessage()).show();
                    if (wallet == null) {
                        loadWallet();
                    }
                });
    }
    /**
     * Maps each reason by replacing underscores with spaces and lowercasing in the default locale,
     * e.g. "LATE_PAYMENT" becomes "late payment".
     */
    String[] getPinchefReasons(){
        try {
            String[] arrayPinchef = new String[UserSingleton.getInstance().getStaticTypes().getPinchefReasons().size()];
            for (int i = 0; i < arrayPinchef.length; i++) {
                arrayPinchef[i] = UserSingleton.getInstance().getStaticTypes().getPinchefReasons().get(i).replaceAll("_", " ").toLowerCase();
            }
            return arrayPinchef;
        }catch (NullPointerException nexp) {
            return new String[0];
        }
    }

    String[] getPinstarReasons(){
        try {
            String[] arrayPinstar = new String[UserSingleton.getInstance().getStaticTypes().getPinstarReasons().size()];
            for(int i = 0; i < arrayPinstar.length ; i++){
                arrayPinstar[i] = UserSingleton.getInstance().getStaticTypes().getPinstarReasons().get(i).replaceAll("_"," ").toLowerCase();
            }
            return arrayPinstar;
        }catch (NullPointerException nexp) {
            return new String[0];
        }
    }

    String[] getUnknownReasons(){
        try {
             String[] arrayUnknown = new String[UserSingleton.getInstance().getStaticTypes().getUnknownReasons().size()];
             for(int i = 0; i < arrayUnknown.length ; i++){
                 arrayUnknown[i] = UserSingleton.getInstance().getStaticTypes().getUnknownReasons().get(i).replaceAll("_"," ").toLowerCase();
             }
            return arrayUnknown;
        }catch (NullPointerException nexp) {
            return new String[0];
        }
    }

    /**
     * Builds "…our how to videos or Frequently Asked Questions" with two clickable spans; each
     * span's start is the builder length minus the text just appended, so it covers exactly that
     * text.
     */
    private void setupEnglishHelpLink(TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(
                "Most commonly asked questions are explained in our ");
        builder.append("how to videos");
        // The first link opens VideoActivity.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, VideoActivity.class);
                context.startActivity(intent);
            }
        }, (builder.length() - "how to videos".length()), builder.length(), 0);
        builder.append(" or");
        // the connecting word between the two links is shown in black
        builder.setSpan(new ForegroundColorSpan(Color.BLACK), "Most commonly asked questions are explained in our how to videos".length(),builder.length(), 0);
        builder.append(" Frequently Asked Questions");
        // This span includes the phrase's leading space, so the space is part of the FAQ link.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.startActivity(StaticPagesActivity.newIntent(context, StaticPagesActivity.PageType.FAQ));
            }
        }, (builder.length() - " Frequently Asked Questions".length()),
                builder.length(), 0);
        // LinkMovementMethod is needed for ClickableSpan taps to reach onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Same layout as the English version with French text; the black span starts at the combined
     * length of the prefix and first link text, i.e. right after the first link.
     */
    private void setupFrenchHelpLink(TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(
                "La plupart des questions fréquemment posées sont expliquées dans nos ");
        builder.append("vidéos explicatives");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, VideoActivity.class);
                context.startActivity(intent);
            }
        }, (builder.length() - "vidéos explicatives".length()), builder.length(), 0);
        builder.append(" ou");
        // the connecting word between the two links is shown in black
        builder.setSpan(new ForegroundColorSpan(Color.BLACK), "La plupart des questions fréquemment posées sont expliquées dans nos vidéos explicatives".length(),builder.length(), 0);
        builder.append(" dans la foire aux questions");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.startActivity(StaticPagesActivity.newIntent(context, StaticPagesActivity.PageType.FAQ));
            }
        }, (builder.length() - " dans la foire aux questions".length()),
                builder.length(), 0);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Called on the main thread after every successful wallet load, including reloads after a
     * call-back request.
     */
    public interface WalletListener {
        void onWalletLoaded(Wallet wallet);
    }
}
