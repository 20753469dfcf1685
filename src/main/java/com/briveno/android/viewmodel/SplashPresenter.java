package com.briveno.android.viewmodel;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.briveno.android.R;
import com.briveno.android.api.BootstrapApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.glide.GlideProvider;
import com.briveno.android.model.BootStrapDTO;
import com.briveno.android.model.Language;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.view.SplashScreenActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter of the splash screen. Building it starts the activity's location flow. It also hosts
 * the image binding adapter used by several layouts.
 */
public class SplashPresenter {
    private SplashScreenActivity activity;

    public SplashPresenter(SplashScreenActivity activity) {
        this.activity = activity;
        activity.startLocationFlow();
    }

    public static void loadImageUrl(ImageView view, String url) {
        GlideProvider.withContext(view.getContext()).load(url).into(view);
    }

    /**
     * First run only: loads the bootstrap for its language list and lets the user pick one. The
     * pick is stored as the user language, applied as BriveNoApplication.searchText, and the
     * splash routes on.
     */
    public void showLanguageDialog() {
        BootstrapApi api = ApiClient.createRxService(activity, BootstrapApi.class);
        api.getBootstrap(buildBootstrapRequest())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(BriveNoApplication.fromContext(activity).getScheduler())
                .subscribe(
                        bootstrap -> {
                            if (!activity.isFinishing() && bootstrap.body() != null) {
                                showLanguages(bootstrap.body().getAllLanguages());
                            }
                        },
                        throwable -> {
                            if (!activity.isFinishing()) {
                                DialogUtils.showNetworkError(activity, activity::finish, this::showLanguageDialog).show();
                            }
                        });
    }

    private BootStrapDTO buildBootstrapRequest() {
        BootStrapDTO dto = new BootStrapDTO();
        dto.setPostalMenus(true);
        dto.setTimeZone("" + DateTimeZone.forTimeZone(TimeZone.getDefault()));
        dto.setLat(BriveNoApplication.originLat);
        dto.setLon(BriveNoApplication.originLng);
        return dto;
    }

    /**
     * One radio button per language, as in the drawer's language dialog. Submit does
     * nothing while no button is checked.
     */
    private void showLanguages(ArrayList<Language> languages) {
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_language);
        // The choice is required before the app can go on.
        dialog.setCancelable(false);
        RadioGroup rg = (RadioGroup) dialog.findViewById(R.id.rglanguages);
        LayoutInflater inflater = LayoutInflater.from(activity);

        final List<RadioButton> buttons = new ArrayList<>();
        if (languages != null) {
            for (int i = 0; i < languages.size(); i++) {
                Language language = languages.get(i);
                View view = inflater.inflate(R.layout.view_text_with_image_radiobutton, null);
                final RadioButton rb = (RadioButton) view.findViewById(R.id.rblanguage);
                // The button id is the language's index in the list
                rb.setId(i);
                rb.setText(language.getName());
                GlideProvider.withContext(activity).load(language.getImageUrl()).into((ImageView) view.findViewById(R.id.rb_icon));
                // Each button sits in its own inflated view, so the group cannot keep a single
                // choice; the click listener does.
                rb.setOnClickListener(v -> {
                    for (RadioButton button : buttons) {
                        button.setChecked(false);
                    }
                    rb.setChecked(true);
                });
                rg.addView(view);
                buttons.add(rb);
            }
        }

        dialog.findViewById(R.id.txt_bottom_title).setOnClickListener(view -> {
            for (RadioButton rb : buttons) {
                if (rb.isChecked()) {
                    String key = languages.get(rb.getId()).getKey();
                    BriveNoApplication.fromContext(activity).setUserLanguage(key);
                    BriveNoApplication.searchText = key;
                    dialog.dismiss();
                    activity.navigateToNextScreen();
                    return;
                }
            }
        });
        dialog.show();
    }
}
