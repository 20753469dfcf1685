/*
 * Shows the seller's orders in two swipeable tabs, each a SellingOrdersFragment told by a boolean
 * "type" argument whether to list open (false) or completed (true) orders. A help button opens a
 * call-back dialog whose reason spinner is filled from the reason lists in UserSingleton's static
 * types, switched by the chosen role. Submitting posts a CALL_BACK UserRequest through an Rx
 * service. The subscription field is shared by sendCallBackRequest and onDestroy so a pending
 * request is dropped when the screen goes away.
 */
package com.briveno.android.previousOrders;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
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
import com.briveno.android.adapter.StringSpinnerAdapter;
import com.briveno.android.api.UserRequestService;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.enums.UserRequestType;
import com.briveno.android.model.User;
import com.briveno.android.model.UserRequest;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.ui.BSpinner;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.SubscriptionUtils;
import com.briveno.android.view.StaticPagesActivity;
import com.briveno.android.view.VideoActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MySalesActivity extends AppCompatActivity {

    /**
     * Holds the in-flight call-back request; replaced on each submit and unsubscribed in
     * onDestroy.
     */
    private Subscription subscription;
    SalesPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Reassigned on every showProgress call; hideProgress only dismisses the most recent one.
     */
    public ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysales);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // ViewPager does not accept a limit below 1 and uses 1 instead, so the neighbouring tab is
        // still created ahead of time.
        viewPager.setOffscreenPageLimit(0);

        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // The tabs take their labels from the adapter's getPageTitle once setupViewPager attaches
        // the adapter below.
        tabLayout.setupWithViewPager(viewPager);

        setupViewPager(viewPager);

        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btnhelp).setOnClickListener(this::onclickHelp);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 is the completed tab, the second one added in setupViewPager; calling
                // onResume by hand makes that fragment run its resume logic each time the tab is
                // selected, not only when the activity resumes.
                if (position == 1) {
                    Fragment fragment = pagerAdapter.getFragment(position);
                    if (fragment != null) {
                        fragment.onResume();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending call-back request so its callback cannot dismiss dialogs or show errors
        // on a destroyed activity.
        SubscriptionUtils.unsubscribe(subscription);
        super.onDestroy();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The device locale is applied to the base context first, and the Calligraphy wrapper is
        // added around that localized context.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }

    private void setupViewPager(ViewPager viewPager) {

        // The order of addFragment calls fixes the tab positions: 0 is open orders, 1 is completed
        // orders, which the page listener in onCreate relies on.
        pagerAdapter = new SalesPagerAdapter(getSupportFragmentManager());

        Bundle openArgs = new Bundle();
        openArgs.putBoolean("type", false);
        SellingOrdersFragment open = new SellingOrdersFragment();
        open.setArguments(openArgs);

        Bundle completedArgs = new Bundle();
        completedArgs.putBoolean("type", true);
        SellingOrdersFragment completed = new SellingOrdersFragment();
        completed.setArguments(completedArgs);

        pagerAdapter.addFragment("OPEN", open);
        pagerAdapter.addFragment("COMPLETED", completed);

        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Keeps titles and fragments as parallel lists indexed by tab position, returning the prebuilt
     * instances rather than creating fragments on demand.
     */
    class SalesPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        private final List<String> titles = new ArrayList<>();
        private final List<Fragment> fragments = new ArrayList<>();

        public SalesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public int getCount() {

            // Fixed at 2 to match the two addFragment calls; adding a tab means changing this, and
            // with fewer fragments added getItem would throw IndexOutOfBoundsException.
            return 2;
        }

        public void addFragment(String title, Fragment fragment) {
            titles.add(title);
            fragments.add(fragment);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public Fragment getFragment(int position) {
            return fragments.get(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Builds and shows the call-back dialog. A user with a producer profile starts with the
     * Pinchef role, reasons and profile contact number; any other user starts with the customer
     * role, Pinstar reasons and account contact number.
     */
    public void onclickHelp(View v) {
        final User object = UserSingleton.getInstance().getUser();

        final Dialog dialog = new Dialog(this);
        // requestWindowFeature must run before setContentView, otherwise the window rejects it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_request_call_back);
        dialog.setCanceledOnTouchOutside(false);

        // The adapter starts with Pinchef labels and is reused for the whole dialog; the role
        // buttons only swap its items.
        final StringSpinnerAdapter adapter = new StringSpinnerAdapter(this, getPinchefReasonLabels());
        if (object.getProducerProfile() != null) {
            //pinchef
            ((BSpinner) dialog.findViewById(R.id.sptype)).setAdapter(adapter);
            ((EditText) dialog.findViewById(R.id.etxtphone)).setText("" + object.getProducerProfile().getContactNumber());
            ((RadioButton) dialog.findViewById(R.id.rbpinchef)).setChecked(true);
        } else {
            adapter.setItems(getPinstarReasonLabels());
            adapter.notifyDataSetChanged();
            ((BSpinner) dialog.findViewById(R.id.sptype)).setAdapter(adapter);
            ((RadioButton) dialog.findViewById(R.id.rbcustomer)).setChecked(true);
            ((EditText) dialog.findViewById(R.id.etxtphone)).setText("" + object.getContactNumber());
        }

        // Only "en" gets the English text; every other language key gets the French text, and a
        // null key throws here.
        if (object.getLangKey().equals("en")) {
            linkEnglishHelpText((TextView) dialog.findViewById(R.id.textlink));
        } else {
            linkFrenchHelpText((TextView) dialog.findViewById(R.id.textlink));
        }


		// Each role button swaps the spinner's items in place, so the selected reason always comes
		// from the list of the checked role.
		dialog.findViewById(R.id.rbpinchef).setOnClickListener(v1 ->{
            adapter.setItems(getPinchefReasonLabels());
            adapter.notifyDataSetChanged();
        });

        dialog.findViewById(R.id.rbcustomer).setOnClickListener(v2 ->{
            adapter.setItems(getPinstarReasonLabels());
            adapter.notifyDataSetChanged();
        });

        dialog.findViewById(R.id.rbidontknow).setOnClickListener(v3 ->{
            adapter.setItems(getUnknownReasonLabels());
            adapter.notifyDataSetChanged();
        });

        dialog.findViewById(R.id.btnclose).setOnClickListener(v4 ->{
            dialog.dismiss();
        });

        dialog.findViewById(R.id.btndone).setOnClickListener(v5 ->{

            StringBuilder message = new StringBuilder();
            if (((RadioButton) dialog.findViewById(R.id.rbpinchef)).isChecked()) {
                message.append("I am a Pinchef.");
            } else if (((RadioButton) dialog.findViewById(R.id.rbidontknow)).isChecked()) {
                message.append("I don't know if I am a Customer or a Pinchef.");
            } else {
                message.append("I am a Customer.");
            }

            message.append("Please call me back on ");
            message.append(((EditText) dialog.findViewById(R.id.etxtphone)).getText()).append(" reason is ");
            message.append(((BSpinner) dialog.findViewById(R.id.sptype)).getSelectedItem());
            final UserRequest request = new UserRequest(UserRequestType.CALL_BACK);
            request.setContextReference("" + ((EditText) dialog.findViewById(R.id.etxtphone)).getText());
            request.setMessage("" + message);
            // The request is built first, but it is only sent when the phone field is non-empty;
            // otherwise a toast asks for the number and the dialog stays open.
            if (((EditText) dialog.findViewById(R.id.etxtphone)).getText().toString().equals("")) {
                Toast.makeText(this, "Please enter the Contact Number", Toast.LENGTH_LONG).show();
            } else {
                sendCallBackRequest(request, dialog);
            }
        });

        dialog.show();
    }
    private void sendCallBackRequest(UserRequest request, Dialog dialog) {
        // Cancels any earlier submit so at most one call-back request is in flight and its result
        // is the only one that touches the dialog.
        SubscriptionUtils.unsubscribe(subscription);
        showProgress();
        BriveNoApplication app = BriveNoApplication.fromContext(this);
        // The network call runs on the application's scheduler and results are delivered on the
        // main thread, where the dialogs can be touched.
        subscription = ApiClient.createRxService(this, UserRequestService.class)
                .submitUserRequest(request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(response -> {
                    hideProgress();
                    // Only 200 or 201 closes the dialog; any other status shows the text of the
                    // "Failure" response header and leaves the dialog open for another try.
                    if (response.code() == 200 || response.code() == 201) {
                        dialog.dismiss();
                    } else {
                        final String err = response.headers().get("Failure");
                        DialogUtils.showError(this, err).show();
                    }
                }, e -> {
                    // A transport error also clears the progress dialog before showing the
                    // message, so the screen is not left blocked.
                    hideProgress();
                    DialogUtils.showError(this, e.getLocalizedMessage()).show();
                });
    }
    /**
     * Turns each Pinchef reason into a spinner label by replacing underscores with spaces and
     * lower-casing, e.g. "PAYMENT_ISSUE" becomes "payment issue". If the static types or the list
     * are null the NullPointerException is caught and an empty array is returned, giving an empty
     * spinner.
     */
    private String[] getPinchefReasonLabels() {
        String[] labels;
        try {
            labels = new String[UserSingleton.getInstance().getStaticTypes().getPinchefReasons().size()];
            for (int i = 0; i < UserSingleton.getInstance().getStaticTypes().getPinchefReasons().size(); i++) {
                String label = (String) UserSingleton.getInstance().getStaticTypes().getPinchefReasons().get(i);
                labels[i] = label.replaceAll("_", " ").toLowerCase();
            }
        } catch (NullPointerException ignored) {
            labels = new String[]{};
        }
        return labels;
    }

    /**
     * Same conversion as getPinchefReasonLabels, applied to the Pinstar reasons used for the
     * customer role.
     */
    private String[] getPinstarReasonLabels() {
        String[] labels;
        try {
            labels = new String[UserSingleton.getInstance().getStaticTypes().getPinstarReasons().size()];
            for (int i = 0; i < UserSingleton.getInstance().getStaticTypes().getPinstarReasons().size(); i++) {
                String label = (String) UserSingleton.getInstance().getStaticTypes().getPinstarReasons().get(i);
                labels[i] = label.replaceAll("_", " ").toLowerCase();
            }
        } catch (NullPointerException ignored) {
            labels = new String[]{};
        }
        return labels;
    }

    private String[] getUnknownReasonLabels() {
        String[] labels;
        try {
            labels = new String[UserSingleton.getInstance().getStaticTypes().getUnknownReasons().size()];
            for (int i = 0; i < UserSingleton.getInstance().getStaticTypes().getUnknownReasons().size(); i++) {
                String label = (String) UserSingleton.getInstance().getStaticTypes().getUnknownReasons().get(i);
                labels[i] = label.replaceAll("_", " ").toLowerCase();
            }
        } catch (NullPointerException ignored) {
            labels = new String[]{};
        }
        return labels;
    }

    /**
     * Indeterminate progress dialog shown while the call-back request runs.
     */
    public void showProgress() {
        progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.please_wait_a_moment), true);
    }

    /**
     * Tolerates being called when showProgress never ran or the dialog was already dismissed.
     */
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void openHowToVideos() {
        Intent intent = new Intent(this, VideoActivity.class);
        startActivity(intent);
    }

    private void openFaq() {
        Intent faqIntent = StaticPagesActivity.newIntent(this, StaticPagesActivity.PageType.FAQ);

        startActivity(faqIntent);
    }

    /**
     * Builds the English help line with two clickable phrases: one opening the how-to videos, one
     * opening the FAQ page.
     */
    private void linkEnglishHelpText(TextView textView) {
        SpannableStringBuilder ssb = new SpannableStringBuilder("Most commonly asked questions are explained in our ");
        ssb.append("how to videos");

        ClickableSpan howToVideos = new ClickableSpan() {

            @Override
            public void onClick(View v) {
                openHowToVideos();
            }
        };
        // The link covers the text just appended: the prefix is 51 characters and "how to videos"
        // is 13, so the span runs from 51 to 64.
        ssb.setSpan(howToVideos, ssb.length() - "how to videos".length(), ssb.length(), 0);

        ssb.append(" or");
        // 64 is the end of the video link, so this black span covers only " or" (64 to 67);
        // changing the prefix or the link text means updating this number.
        ssb.setSpan(new ForegroundColorSpan(0xFF000000), 64, ssb.length(), 0);
        ssb.append(" Frequently Asked Questions");

        ClickableSpan faq = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                openFaq();
            }
        };
        // Likewise the FAQ link covers the last 27 characters, 67 to 94.
        ssb.setSpan(faq, ssb.length() - " Frequently Asked Questions".length(), ssb.length(), 0);

        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the text
        // shows but clicks do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    private void linkFrenchHelpText(TextView textView) {
        SpannableStringBuilder ssb = new SpannableStringBuilder("La plupart des questions fréquemment posées sont expliquées dans nos ");
        ssb.append("vidéos explicatives");

        ClickableSpan howToVideos = new ClickableSpan() {

            @Override
            public void onClick(View v) {
                openHowToVideos();
            }
        };
        // The French prefix is 69 characters and "vidéos explicatives" is 19, so the video link
        // runs from 69 to 88.
        ssb.setSpan(howToVideos, ssb.length() - "vidéos explicatives".length(), ssb.length(), 0);

        ssb.append(" ou");
        // 88 is the end of the French video link, so the black span covers only " ou"; it must
        // change if either text changes.
        ssb.setSpan(new ForegroundColorSpan(0xFF000000), 88, ssb.length(), 0);
        ssb.append(" dans la foire aux questions");

        ClickableSpan faq = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                openFaq();
            }
        };
        ssb.setSpan(faq, ssb.length() - " dans la foire aux questions".length(), ssb.length(), 0);

        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ssb, TextView.BufferType.SPANNABLE);
    }

}
