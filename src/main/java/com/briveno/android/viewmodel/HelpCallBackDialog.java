/*
 * Builds and runs a modal call-back request dialog. onclickHelp inflates the layout and picks a
 * starting role option and reason list from the current user. It wires the role options to swap
 * the reasons in one shared spinner adapter. On done it composes a message from the role, phone
 * number and chosen reason, and hands a CALL_BACK UserRequest to submitRequest, which posts it
 * through UserRequestService while a progress dialog is shown. The three reason getters read lists
 * from UserSingleton's static types and format them for display, and a localized help line carries
 * clickable links to the video and FAQ screens.
 */
package com.briveno.android.viewmodel;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import com.briveno.android.R;
import com.briveno.android.api.UserRequestService;
import com.briveno.android.adapter.StringSpinnerAdapter;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.enums.UserRequestType;
import com.briveno.android.model.User;
import com.briveno.android.model.UserRequest;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.ui.BSpinner;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.SubscriptionUtils;
import com.briveno.android.view.StaticPagesActivity;
import com.briveno.android.view.VideoActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HelpCallBackDialog {
    /**
     * Holds the in-flight submission; each new submit unsubscribes the previous one before
     * replacing this reference.
     */
    private Subscription subscription;
    /**
     * Set by showProgress and read by hideProgress; each showProgress call replaces it with a new
     * dialog.
     */
    public ProgressDialog progressDialog;
    /**
     * Used to build the dialogs and the toast, to create the API service, and to start the screens
     * behind the help links.
     */
    private Context context;
    public int requestCode = 4001;

    public HelpCallBackDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a fresh dialog, so nothing from an earlier dialog carries over; the view
     * argument is not read.
     */
    public void onclickHelp(View v) {
        // The user is read once and must be non-null, since its profile, phone number and language
        // key are all read below.
        final User user = UserSingleton.getInstance().getUser();
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_request_call_back);
        // Touches outside do not close it; it closes through the close button or a successful
        // submit.
        dialog.setCanceledOnTouchOutside(false);

        // One adapter serves the spinner for the whole dialog; the role listeners swap its items
        // and notify it rather than setting a new adapter.
        final StringSpinnerAdapter adapter = new StringSpinnerAdapter(context, getPinchefReasons());

        // A user with a producer profile starts on the Pinchef option with that profile's contact
        // number; any other user starts on the Customer option with their own number.
        if (user.getProducerProfile() != null) {
            ((BSpinner) dialog.findViewById(R.id.sptype)).setAdapter(adapter);
            ((EditText) dialog.findViewById(R.id.etxtphone)).setText(user.getProducerProfile().getContactNumber()+"");
            ((RadioButton) dialog.findViewById(R.id.rbpinchef)).setChecked(true);
        } else {
            // Replaces the Pinchef items the adapter was built with before it is attached to the
            // spinner.
            adapter.setItems(getPinstarReasons());
            adapter.notifyDataSetChanged();
            ((BSpinner) dialog.findViewById(R.id.sptype)).setAdapter(adapter);
            ((RadioButton) dialog.findViewById(R.id.rbcustomer)).setChecked(true);

            ((EditText) dialog.findViewById(R.id.etxtphone)).setText(user.getContactNumber()+"");
        }

        // Only the exact key "en" selects English; every other key gets the French text.
        if (user.getLangKey().equals("en"))
            setEnglishHelpText((TextView) dialog.findViewById(R.id.textlink));
        else
            setFrenchHelpText((TextView) dialog.findViewById(R.id.textlink));

        // Each role option refills the shared adapter with its own reason list, so the spinner
        // offers the reasons for the option just tapped.
        dialog.findViewById(R.id.rbpinchef).setOnClickListener(v1 -> {
            adapter.setItems(getPinchefReasons());
            adapter.notifyDataSetChanged();

        });
        dialog.findViewById(R.id.rbcustomer).setOnClickListener(v1 -> {
            adapter.setItems(getPinstarReasons());
            adapter.notifyDataSetChanged();

        });
        dialog.findViewById(R.id.rbidontknow).setOnClickListener(v1 -> {
            adapter.setItems(getUnknownReasons());
            adapter.notifyDataSetChanged();

        });
        // Close only dismisses; nothing is sent.
        dialog.findViewById(R.id.btnclose).setOnClickListener(v1 -> dialog.dismiss());
        dialog.findViewById(R.id.btndone).setOnClickListener(view1 -> {

            // The message opens with the wording of the checked role option.
            StringBuilder message = new StringBuilder();
            // The Customer wording is the fallback, used when neither of the other two options is
            // checked.
            if (((RadioButton) dialog.findViewById(R.id.rbpinchef)).isChecked())
                message.append("I am a Pinchef.");
            else if (((RadioButton) dialog.findViewById(R.id.rbidontknow)).isChecked())
                message.append("I don't know if I am a Customer or a Pinchef.");
            else
                message.append("I am a Customer.");
            message.append("Please call me back on ");
            message.append(((EditText) dialog.findViewById(R.id.etxtphone)).getText());
            message.append(" reason is ");
            message.append(((BSpinner) dialog.findViewById(R.id.sptype)).getSelectedItem());

            UserRequest userRequest = new UserRequest(UserRequestType.CALL_BACK);
            // The phone number is also sent on its own as the context reference, apart from the
            // message text.
            userRequest.setContextReference(((EditText) dialog.findViewById(R.id.etxtphone)).getText()+"");
            userRequest.setMessage(message + "");


            // The empty check runs after the request is built; an empty field shows a toast, sends
            // nothing and leaves the dialog open, while a field holding only spaces is sent.
            if (((EditText) dialog.findViewById(R.id.etxtphone)).getText().toString().equals(""))
                Toast.makeText(context, "Please enter the Contact Number", Toast.LENGTH_LONG).show();
            else {
                submitRequest(userRequest, dialog);
            }

        });
        dialog.show();

    }

    /**
     * The dialog passed in is the call-back dialog, which is closed only when the server accepts
     * the request.
     */
    private void submitRequest(UserRequest userRequest, Dialog dialog) {
        // Cancels any earlier submission still in flight, so only the latest response acts on the
        // dialogs.
        SubscriptionUtils.unsubscribe(subscription);
        showProgress();
    BriveNoApplication application=BriveNoApplication.fromContext(context);
        // The request runs on the application's scheduler and its result arrives on the main
        // thread, where the dialogs are touched.
        subscription = ApiClient.createRxService(context, UserRequestService.class)
                .submitUserRequest(userRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(response -> {
                    // The progress dialog is hidden first on both the response and the error path.
                    hideProgress();
                    // The dialog is dismissed only on success. It stays open on a non-2xx response
                    // or a transport error.
                    if (response.code() == 200 || response.code() == 201) {
                        dialog.dismiss();

                    } else {
                        // Any other code shows the server's "Failure" header as the error text; a
                        // missing header gives null text.
                        String authenticationFailed = response.headers().get("Failure");
                        DialogUtils.showError(context, authenticationFailed).show();
                    }
                }, e -> {
                    hideProgress();
                    // Transport errors show the exception's localized message.
                    DialogUtils.showError(context, e.getLocalizedMessage()).show();
                });
    }


    /**
     * Builds spinner items from the Pinchef reason list: each entry has underscores turned to
     * spaces and is lowercased, so "LATE_DELIVERY" becomes "late delivery".
     */
    private String[] getPinchefReasons() {
        String[] items;
        try {
            items = new String[UserSingleton
                    .getInstance()
                    .getStaticTypes()
                    .getPinchefReasons()
                    .size()];
            for (int i = 0; i < UserSingleton.getInstance().getStaticTypes().getPinchefReasons().size(); i++) {
                items[i] = UserSingleton.getInstance().getStaticTypes().getPinchefReasons().get(i).replaceAll("_", " ").toLowerCase();
            }
        } catch (NullPointerException route) {
            // A null anywhere along the UserSingleton chain yields an empty array, so the spinner
            // shows no items instead of the dialog failing.
            items = new String[0];
        }
        return items;
    }

    /**
     * Same conversion as getPinchefReasons, over the Pinstar list used for the Customer option.
     */
    private String[] getPinstarReasons() {
        String[] items;
        try {
            items = new String[UserSingleton
                    .getInstance()
                    .getStaticTypes()
                    .getPinstarReasons()
                    .size()];
            for (int i = 0; i < UserSingleton.getInstance().getStaticTypes().getPinstarReasons().size(); i++) {
                items[i] = UserSingleton.getInstance().getStaticTypes().getPinstarReasons().get(i).replaceAll("_", " ").toLowerCase();

            }
        } catch (NullPointerException route) {
            items = new String[0];
        }
        return items;
    }

    private String[] getUnknownReasons() {
        String[] items;
        try {
            items = new String[UserSingleton
                    .getInstance()
                    .getStaticTypes()
                    .getUnknownReasons()
                    .size()];
            for (int i = 0; i < UserSingleton.getInstance().getStaticTypes().getUnknownReasons().size(); i++) {
                items[i] = UserSingleton.getInstance().getStaticTypes().getUnknownReasons().get(i).replaceAll("_", " ").toLowerCase();
            }
        } catch (NullPointerException route) {
            items = new String[0];
        }
        return items;
    }

    /**
     * Shows an indeterminate progress dialog with an empty title.
     */
    public void showProgress() {
        progressDialog = ProgressDialog.show(context, "", "Please wait a moment..", true);
    }

    public void hideProgress() {
        // The null check covers a hide before any show; the showing check skips a dialog already
        // closed.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    //to handle click by appending textspan
    private void setEnglishHelpText(TextView textLink) {
        // Builds the English help sentence with two link spans: the video text opens VideoActivity
        // and the trailing FAQ text opens the FAQ static page. Each span is set right after its
        // text is appended, so its range comes from the builder's current length.
        String method = "Most commonly asked questions are explained in our ";
        String videosLinkText = "how to videos";
        String str2 = " or";
        String str3 = " Frequently Asked Questions";
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(method);

        ssBuilder.append(videosLinkText);
        ssBuilder.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, VideoActivity.class);
                        context.startActivity(intent);
                    }
                },
                ssBuilder.length() - videosLinkText.length(),
                ssBuilder.length(),
                0

        );

        ssBuilder.append(str2);
        // The fixed start 64 is the 51-character prefix plus the 13-character video link, so the
        // black colour covers only " or"; changing either string means changing this offset.
        ssBuilder.setSpan(
                new ForegroundColorSpan(Color.BLACK),
                64,
                ssBuilder.length(),
                0
        );

        ssBuilder.append(str3);

        ssBuilder.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(StaticPagesActivity.newIntent(context, StaticPagesActivity.PageType.FAQ));
                    }
                },
                ssBuilder.length() - str3.length(),
                ssBuilder.length(),
                0
        );
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        textLink.setMovementMethod(LinkMovementMethod.getInstance());
        // The SPANNABLE buffer type keeps the spans on the displayed text.
        textLink.setText(ssBuilder, TextView.BufferType.SPANNABLE);
    }

    //to handle click by appending textspan
    private void setFrenchHelpText(TextView textLink) {
        // French counterpart of setEnglishHelpText, with the same span layout.
        String method = "La plupart des questions fréquemment posées sont expliquées dans nos ";

        String videosLinkText = "vidéos explicatives";

        String str3 = " dans la foire aux questions";
        String str2 = " ou";
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(method);
        ssBuilder.append(videosLinkText);
        ssBuilder.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, VideoActivity.class);
                        context.startActivity(intent);
                    }
                },
                ssBuilder.length() - videosLinkText.length(),
                ssBuilder.length(),
                0

        );
        ssBuilder.append(str2);
        // 88 is the 69-character prefix plus the 19-character video link, so only " ou" is
        // coloured black; the offset must follow any change to those strings.
        ssBuilder.setSpan(
                new ForegroundColorSpan(Color.BLACK),
                88,
                ssBuilder.length(),
                0
        );
        ssBuilder.append(str3);
        ssBuilder.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(StaticPagesActivity.newIntent(context, StaticPagesActivity.PageType.FAQ));
                    }
                },
                ssBuilder.length() - str3.length(),
                ssBuilder.length(),
                0
        );

        textLink.setMovementMethod(LinkMovementMethod.getInstance());
        textLink.setText(ssBuilder, TextView.BufferType.SPANNABLE);
    }

}
