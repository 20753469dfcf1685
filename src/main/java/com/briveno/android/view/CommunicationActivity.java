/*
 * Loads the user's marketing-consent settings from ProfileApi and shows them as a checkbox list,
 * with a header, footer, title and links to the privacy policy and terms pages. Then it posts the
 * edited values back. onCreate reads the optional "type" extra and starts the fetch. The success
 * callback stores the response in communication, which the list binder, the policy link spans and
 * buildPreferencesJson all read later. Ticking boxes changes those preference objects in place,
 * and the update button sends them. Both network calls share one CompositeSubscription that is
 * released in onDestroy, and "type" decides where goBack leads.
 */
package com.briveno.android.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.briveno.android.R;
import com.briveno.android.adapter.BindingAdapter2;
import com.briveno.android.api.ProfileApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.ItemCommunicationBinding;
import com.briveno.android.homePagesView.HomeActivity;
import com.briveno.android.model.Communication;
import com.briveno.android.model.MarketPreferencesMeta;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.LocaleUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class CommunicationActivity extends AppCompatActivity {
    /**
     * goBack has three routes: an empty value means just finish, "land" returns to
     * LandingPageActivity, and any other value returns to the HomeActivity dashboard.
     */
    private String type = "";
    /**
     * Stays null until the consent request succeeds, so updatePreferences ignores taps until then.
     * The checkbox listeners change its preference entries in place, and buildPreferencesJson
     * reads those same objects.
     */
    private Communication communication;
    private ProgressDialog pd;
    /**
     * Holds both the fetch and the update call, so unsubscribing it in onDestroy stops either
     * callback from touching views after the activity is gone.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private TextView termsView;
    private TextView headerView;
    private TextView footerView;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication);
        headerView = (TextView) findViewById(R.id.txt_top);
        footerView = (TextView) findViewById(R.id.txt_bottom);
        titleView = (TextView) findViewById(R.id.txt_title);
        termsView = (TextView) findViewById(R.id.txt_terms_condition);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
        }
        loadCommunication();
        findViewById(R.id.btn_update).setOnClickListener(v -> updatePreferences());
        findViewById(R.id.back).setOnClickListener(v -> goBack());
    }


    private void loadCommunication() {
        showProgress(getResources().getString(R.string.please_wait_a_moment));
        BriveNoApplication application = BriveNoApplication.fromContext(this);
        // observeOn puts the result callbacks on the main thread, where they may update views; the
        // request itself runs on the application's scheduler.
        subscriptions.add(ApiClient.createRxService(this, ProfileApi.class).getMarketingConsent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(communication -> {
                    this.communication = communication;
                    // The list adapter is only created here, because setupRecyclerView reads the
                    // preference list from the response just stored.
                    setupRecyclerView((RecyclerView) findViewById(R.id.communication_list));
                    headerView.setText(communication.getHeaderMessage());
                    footerView.setText(communication.getFooterMessage());
                    titleView.setText(communication.getTitle());
                    // Runs after communication is set, because the link click handlers read their
                    // URLs from it.
                    setupPolicyLinks(termsView);
                    hideProgress();
                }, throwable -> {
                    // On failure only the dialog is closed: the texts keep their layout values and
                    // communication stays null, so the update button stays inert.
                    hideProgress();
                }));
    }

    /**
     * Leaves the screen along the route chosen by the launch extra; each branch ends in finish().
     */
    private void goBack() {
        if (type.isEmpty()) {
            finish();
        } else if (type.equals("land")) {
            Intent intent = new Intent(this, LandingPageActivity.class);
            // With CLEAR_TOP, if the landing page is already in the task, the activities above it
            // are removed instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The home screen receives "DASHBOARD" under "viewtype" so it opens on that view.
            intent.putExtra("viewtype", "DASHBOARD");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing first means a late response cannot reopen or dismiss a dialog while the
        // activity is being torn down.
        subscriptions.unsubscribe();
        hideProgress();
        super.onDestroy();
    }

    /**
     * Sends the current checkbox state as a JSON object. On success it navigates back and confirms
     * with a toast; on failure it only closes the dialog and the screen stays open.
     */
    private void updatePreferences() {
        if (communication == null) {
            return;
        }
        showProgress(getResources().getString(R.string.please_wait_a_moment));
        BriveNoApplication application = BriveNoApplication.fromContext(this);
        subscriptions.add(ApiClient.createRxService(this, ProfileApi.class).setMarketingConsent(buildPreferencesJson())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(data -> {
                    hideProgress();
                    goBack();
                    Toast.makeText(this, getResources().getString(R.string.marketing_preferences_updated_successfully), Toast.LENGTH_LONG).show();
                }, throwable -> {
                    hideProgress();
                }));
    }

    /**
     * Binds one row per preference entry. Each row's checkbox is inverted relative to the entry's
     * value, and toggling it writes straight back into communication's list.
     */
    public void setupRecyclerView(RecyclerView recyclerView) {
        BindingAdapter2<MarketPreferencesMeta> adapter = new BindingAdapter2<>(this, communication.getMarketPreferencesMeta(), R.layout.item_communication);
        adapter.setBinder((binding, position) -> {
            ItemCommunicationBinding binder = (ItemCommunicationBinding) binding;
            binder.setMarketPreferencesMeta(communication.getMarketPreferencesMeta().get(position));
            // a checked box stands for a preference whose value is false
            binder.checkBox.setOnCheckedChangeListener(null);
            // The listener was cleared just above so that this setChecked, on a recycled row,
            // cannot fire the previous binding's listener and change another entry's value.
            binder.checkBox.setChecked(!communication.getMarketPreferencesMeta().get(position).isValue());
            // Writes the inverse of the box. For an entry whose value is true, the box shows
            // unchecked; ticking it sets the value to false, and unticking sets it back to true.
            binder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if(isChecked) {
                    communication.getMarketPreferencesMeta().get(position).setValue(false);
                }else{
                    communication.getMarketPreferencesMeta().get(position).setValue(true);
                }
            });
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Builds one boolean property per preference, keyed by its field name. For example, entries
     * ("a", true) and ("b", false) give {"a":true,"b":false}. If a field name repeats, the later
     * entry's value replaces the earlier one.
     */
    private JsonObject buildPreferencesJson() {
        JsonObject object = new JsonObject();
        for (MarketPreferencesMeta meta : communication.getMarketPreferencesMeta()) {
            object.addProperty(meta.getFieldName(), meta.isValue());
        }
        return object;
    }

    public void showProgress(String message) {
        // Each call replaces pd with a new indeterminate dialog that has an empty title; only the
        // latest dialog can be dismissed through hideProgress.
        pd = ProgressDialog.show(this, "", message, true);
    }

    public void hideProgress() {
        // The null check covers onDestroy running before any dialog was ever shown.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context goes through LocaleUtils.applyDeviceLocale and then the Calligraphy
        // wrapper before the activity attaches it.
        newBase = LocaleUtils.applyDeviceLocale(newBase);
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Builds "You can view details in our Privacy Policy and Terms and Conditions". The two link
     * phrases are clickable and open StaticPagesActivity with a URL from communication and a page
     * title.
     */
    private void setupPolicyLinks(TextView view) {
        SpannableStringBuilder builder = new SpannableStringBuilder("You can view details in our ");
        builder.append("Privacy Policy");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(CommunicationActivity.this, StaticPagesActivity.class);
                intent.putExtra("URL", communication.getPrivacyPolicyLink());
                intent.putExtra("TITLE", "Privacy Policy");
                startActivity(intent);
            }
        }, builder.length() - "Privacy Policy".length(), builder.length(), 0);
        builder.append(" and");
        // 42 is the end of "You can view details in our Privacy Policy"
        builder.setSpan(new ForegroundColorSpan(Color.BLACK), 42, builder.length(), 0);
        builder.append(" Terms and Conditions");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(CommunicationActivity.this, StaticPagesActivity.class);
                intent.putExtra("URL", communication.getTermsConditionsLink());
                intent.putExtra("TITLE", "Terms and Conditions");
                startActivity(intent);
            }
        }, builder.length() - " Terms and Conditions".length(), builder.length(), 0);
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpans; without it
        // the links would not respond.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(builder, TextView.BufferType.SPANNABLE);
    }
}
