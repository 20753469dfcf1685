/*
 * Collects feedback through three panels, for rating, feedback and comment, which the buttons swap
 * by visibility, and can open the app's store listing. Submitting builds a FEEDBACK UserRequest
 * from the comment text, adding the signed-in user's first name and, when a producer profile
 * exists, its contact number. The request is posted on the application's scheduler and its result
 * handled on the main thread. A 200 or 201 reply thanks the user and closes the screen; other
 * replies and errors show an error dialog and keep it open.
 */
package com.briveno.android.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.briveno.android.R;
import com.briveno.android.api.UserRequestService;
import com.briveno.android.databinding.ActivityFeedbackBinding;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.enums.UserRequestType;
import com.briveno.android.model.UserRequest;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.SubscriptionUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FeedBackActivity extends AppCompatActivity {

    private ActivityFeedbackBinding binding;
    private ProgressDialog progressDialog;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        // Pans the window instead of resizing it, so the focused comment field stays in view above
        // the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        binding.btnnotrealy.setOnClickListener(view -> {
            binding.ratingview.setVisibility(View.GONE);
            binding.feedbackview.setVisibility(View.VISIBLE);

        });
        binding.btnClose.setOnClickListener(view -> finish());
        binding.btncolserating.setOnClickListener(view -> finish());
        binding.btncomment.setOnClickListener(view -> binding.commentview.setVisibility(View.VISIBLE));
        // Going back to rating hides both other panels, so only the rating panel is visible
        // afterwards.
        binding.btnrating.setOnClickListener(view -> {
            binding.commentview.setVisibility(View.GONE);
            binding.ratingview.setVisibility(View.VISIBLE);
            binding.feedbackview.setVisibility(View.GONE);
        });
        binding.btnsubmit.setOnClickListener(view -> sendFeedback());

        binding.btnback.setOnClickListener(view -> finish());

        // ACTION_VIEW lets the system choose which installed app opens the store listing.
        binding.feedback.setOnClickListener(view -> {
            String url = "https://play.google.com/store/apps/details?id=com.briveno.android";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SubscriptionUtils.unsubscribe(subscription);
        // Dismisses a dialog still on screen if the activity closes during a submit, because the
        // cancelled call never reaches hideProgress.
        hideProgress();
    }

    private void sendFeedback() {
        UserRequest userRequest = new UserRequest(UserRequestType.FEEDBACK);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(binding.etxtcomment.getText().toString());
        // Without a signed-in user the message is just the comment text; sender details are
        // appended only when a user exists.
        if (UserSingleton.getInstance().getUser() != null) {
            stringBuilder.append(" \n Message From ").append(UserSingleton.getInstance().getUser().getFirstName());
            if (UserSingleton.getInstance().getUser().getProducerProfile() != null) {
                stringBuilder.append(" \n Contact Number ").append(UserSingleton.getInstance().getUser().getProducerProfile().getContactNumber());
            }
        }
        userRequest.setMessage(stringBuilder.toString());
        showProgress();

        BriveNoApplication fromContext = BriveNoApplication.fromContext(this);
        subscription = ApiClient.createRxService(this, UserRequestService.class)
                .submitUserRequest(userRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(fromContext.getScheduler())
                .subscribe(response -> {
                    hideProgress();
                    // Both 200 and 201 count as success; any other status shows the text of the
                    // "Failure" header in an error dialog.
                    if (response.code() == 200 || response.code() == 201) {
                        Toast.makeText(this, "Thanks for your valuable feed back", Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        DialogUtils.showError(this, response.headers().get("Failure")).show();
                    }
                }, e -> {
                    hideProgress();
                    // Transport failures show the exception's localized message instead of a
                    // header value.
                    DialogUtils.showError(this, e.getLocalizedMessage()).show();

                });

    }

    public void showProgress() {
        progressDialog = ProgressDialog.show(this, "",
                getResources().getString(R.string.please_wait_a_moment), true);
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }

}
