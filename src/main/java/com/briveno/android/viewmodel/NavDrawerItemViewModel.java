/*
 * Backs one row of the home navigation drawer, where the integer type chosen by the caller decides
 * what a tap does. Taps open static pages and other screens, log the user out, open feedback or
 * show a language picker. Two contexts are kept: context starts activities and dialogs, and
 * activityContext must be the HomeActivity, which handles logout, opens the landing screen and
 * supplies the stored bootstrap. The language picker builds one radio row per bootstrap language.
 * On submit it changes the user's language on the server, saves the returned user, applies the new
 * locale, reloads the bootstrap and reopens the landing screen.
 */
package com.briveno.android.viewmodel;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.ObservableInt;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.briveno.android.R;
import com.briveno.android.api.BootstrapApi;
import com.briveno.android.api.AuthApi;
import com.briveno.android.commonactivity.DeliveryAreasActivity;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.glide.GlideProvider;
import com.briveno.android.homePagesView.HomeActivity;
import com.briveno.android.model.BootStrapDTO;
import com.briveno.android.model.Language;
import com.briveno.android.model.NavDrawerItem;
import com.briveno.android.model.User;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.signinandlogin.SocialSignInActivity;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.util.LocaleUtils;
import com.briveno.android.util.ApiClient;
import com.briveno.android.view.CommunicationActivity;
import com.briveno.android.view.FeedBackActivity;
import com.briveno.android.view.StaticPagesActivity;
import com.briveno.android.view.VideoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

import rx.android.schedulers.AndroidSchedulers;

public class NavDrawerItemViewModel extends BaseObservable {


    private NavDrawerItem navItem;
    private Context context;
    /**
     * Cast to HomeActivity for logout and after a language change, so it must be one whenever
     * those paths run.
     */
    private Context activityContext;
    /**
     * Selects the action in onItemClick and controls getVisibility. Values 0 to 8 are handled, and
     * any other value does nothing on tap.
     */
    private int type;

    public NavDrawerItemViewModel(Context context, NavDrawerItem navItem, int type, Context activityContext) {
        this.navItem = navItem;
        this.context = context;
        this.type = type;
        this.activityContext = activityContext;


    }

    public String getName() {
        return navItem.getTitle();
    }


    /**
     * Only type 2 shows this view; every other type hides it with GONE.
     */
    public ObservableInt getVisibility() {
        ObservableInt observableInt;
        if (type == 2) observableInt = new ObservableInt(View.VISIBLE);
        else observableInt = new ObservableInt(View.GONE);
        return observableInt;
    }

    public void onItemClick(View view) {
        switch (type) {
            case 0:
                context.startActivity(StaticPagesActivity.newIntent(context, StaticPagesActivity.PageType.ABOUT_US));
                break;
            // With no signed-in user this opens sign-in. Otherwise it asks for confirmation and
            // only then calls logoutUser on the HomeActivity.
            case 8:


                if (UserSingleton.getInstance().getUser() == null) {
                    context.startActivity(new Intent(context, SocialSignInActivity.class));

                } else {

                    DialogUtils.showYesNo(context, null, context.getResources().getString(R.string.log_out_warn), context.getResources().getString(R.string.no),
                            context.getResources().getString(R.string.single_yes), null, () -> {
                                        ((HomeActivity) activityContext).logoutUser();

                                    }
                    ).show();
                }

                break;
            case 1:
                context.startActivity(new Intent(context, DeliveryAreasActivity.class));
                break;
            case 6:
                context.startActivity(StaticPagesActivity.newIntent(context, StaticPagesActivity.PageType.TERMS_AND_CONDITION));
                break;
            // Feedback needs a signed-in user, and without one the tap opens sign-in instead.
            case 5:

                if (UserSingleton.getInstance().getUser() == null) {
                    context.startActivity(new Intent(context, SocialSignInActivity.class));

                } else {
                    context.startActivity(new Intent(context, FeedBackActivity.class));
                }


                break;
            case 7:
                context.startActivity(new Intent(context, CommunicationActivity.class));
                break;
            case 2:
                context.startActivity(new Intent(context, VideoActivity.class));
                break;


            case 4:
                context.startActivity(StaticPagesActivity.newIntent(context, StaticPagesActivity.PageType.FAQ));
                break;

            case 3:
                showLanguageDialog();
                break;
            default:
                break;
        }
    }


    /**
     * Builds the picker from the bootstrap's language list and marks the user's current language.
     * On submit it starts changeLanguage with the chosen key.
     */
    private void showLanguageDialog() {

        String langostring = "";
        if (UserSingleton.getInstance().getUser()!=null) {
            langostring = UserSingleton.getInstance().getUser().getLangKey();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final Dialog dialog = new Dialog(context);
        // The transparent window background lets the layout's own shape show. The title feature
        // must be requested before setContentView.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_language);
        RadioGroup rg = (RadioGroup) dialog.findViewById(R.id.rglanguages);
        final ProgressBar pb = (ProgressBar) dialog.findViewById(R.id.pb);

        final List<RadioButton> rblanguages = new ArrayList<>();
        ArrayList<Language> trip = BriveNoApplication.fromContext(activityContext).getBootstrap().getAllLanguages();

        if (trip != null) {
            int count = 0;

            for (final Language tr : trip) {


                // Each language gets its own inflated row holding a radio button and an icon.
                View view = inflater.inflate(R.layout.view_text_with_image_radiobutton, null);

                final RadioButton rb = (RadioButton) view.findViewById(R.id.rblanguage);

                // The button id is the language's index in the list
                rb.setId(count);
                rb.setText(tr.getName());

                ImageView rbicon = (ImageView) view.findViewById(R.id.rb_icon);

                GlideProvider.withContext(context)
                        .load(tr.getImageUrl())
                        .into(rbicon);

                rg.addView(view);

                rblanguages.add(rb);


                // For a signed-in user, the row whose key equals the user's language key starts
                // checked.
                if (langostring.equals(tr.getKey())) {
                    rb.setChecked(true);
                }

                count = count + 1;

                // Rows are added to the RadioGroup as whole inflated views, so the group does not
                // manage the buttons. This listener clears every button and checks the tapped one
                // to keep a single choice.
                rb.setOnClickListener(view1 -> {
                    for (RadioButton count1 : rblanguages) {


                        count1.setChecked(false);
                    }


                    rb.setChecked(true);


                });

            }


        }
        View submit = dialog.findViewById(R.id.txt_bottom_title);
        // Uses the checked button's id as an index into trip, so the third listed language has id
        // 2. If no button is checked, nothing happens and the dialog stays open.
        submit.setOnClickListener(view -> {


            for (RadioButton rb : rblanguages) {

                if (rb.isChecked()) {


                    // The dialog closes as soon as the request starts, and progress is then shown
                    // by changeLanguage's own dialog.
                    changeLanguage(trip.get(rb.getId()).getKey(), pb);
                    dialog.dismiss();
                }
            }

        });
        dialog.show();

    }

    /**
     * Rebinds a reused drawer row. notifyChange refreshes the name and visibility bindings.
     */
    public void updateItem(NavDrawerItem navItem, int type) {
        this.navItem = navItem;
        this.type = type;
        notifyChange();

    }


    /**
     * Order matters: save the returned user, apply the locale, then reload the bootstrap. The wait
     * dialog stays up until that reload ends or either call fails.
     */
    private void changeLanguage(String lang, final ProgressBar pb) {
        final ProgressDialog progressDialog;
        AuthApi service;
        // Not cancelable by the user, so it closes only through the callbacks below.
        progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.please_wait_a_moment), true);
        service = ApiClient.createRxService(context, AuthApi.class);

        service.updateLanguage(lang)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(bootstrapResponse -> {

                            BriveNoApplication.fromContext(context).saveUser(bootstrapResponse.body());
                            // The singleton receives the user read back from storage, along with
                            // the activation flag and id from the response body.
                            UserSingleton.getInstance().setUser(BriveNoApplication.fromContext(context).getSavedUser(), bootstrapResponse.body().getActivated(), bootstrapResponse.body().getId());


                            LocaleUtils.updateLocale(context, lang);
                            loadBootstrap(progressDialog);

                        },
                        throwable -> {
                            // On failure nothing is saved and the locale is left unchanged.
                            progressDialog.dismiss();

                        }

                );
    }

    /**
     * The reloaded bootstrap, when present, replaces the stored one, and then the landing screen
     * opens.
     */
    private void loadBootstrap(final ProgressDialog progressDialog) {
        BriveNoApplication app = BriveNoApplication.fromContext(context);

        BootstrapApi service;
        service = ApiClient.createRxService(context, BootstrapApi.class);
        service.getBootstrap(buildBootStrapDto())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(bootstrapResponse -> {
                            // A response with no body keeps the old bootstrap, but the landing
                            // screen still opens.
                            if (bootstrapResponse.body() != null) {
                                BriveNoApplication.fromContext(context).saveBootstrap(bootstrapResponse.body());
                            }
                            ((HomeActivity) activityContext).openLanding();
                            progressDialog.dismiss();
                        },
                        throwable -> {
                            // On failure the landing screen is not reopened, although
                            // changeLanguage has already updated the user and locale.
                            progressDialog.dismiss();
                        }

                );
    }

    /**
     * Location comes from the signed-in producer's profile when the user, profile and location all
     * exist. Otherwise the application's origin coordinates are used.
     */
    private BootStrapDTO buildBootStrapDto() {
        User user = null;


        user = UserSingleton.getInstance().getUser();

        BootStrapDTO dto = new BootStrapDTO();
        dto.setPostalMenus(true);

        // Joda's DateTimeZone prints as its zone id, so this yields a string such as Europe/Paris
        // for the device's default zone.
        String zoneId = "" + DateTimeZone.forTimeZone(TimeZone.getDefault());

        dto.setTimeZone(zoneId);
        if (user != null && user.getProducerProfile() != null && user.getProducerProfile().getLocation() != null) {
            dto.setLat(user.getProducerProfile().getLocation().getLat());
            dto.setLon(user.getProducerProfile().getLocation().getLon());
        } else {
            dto.setLat(BriveNoApplication.originLat);
            dto.setLon(BriveNoApplication.originLng);
        }


        return dto;
    }
}
