/*
 * Chooses the app language and applies it to the process default Locale and the context's
 * resources. resolveLanguage decides: a saved user's langKey wins, then a non-empty searchText,
 * then the language passed in. On Android N and later a new configuration context is returned, and
 * the caller must use it. Earlier versions update the given context's resources in place and
 * return the same context.
 */
package com.briveno.android.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.google.gson.Gson;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.User;

import java.util.Locale;

/**
 * Applies the app language and stores it in BriveNoApplication.searchText, which is shared across
 * the whole process.
 */
public class LocaleUtils {

    public static Context applyDeviceLocale(Context context) {

        // The device language only applies when no user is saved and searchText is empty.
        String language = Locale.getDefault().getLanguage();
        BriveNoApplication.searchText = resolveLanguage(context, language);
        return updateLocale(context, BriveNoApplication.searchText);
    }

    public static Context applyLocale(Context context, String language) {
        // Any failure, such as malformed saved JSON, returns the context unchanged without
        // applying a language.
        try {
            String lang = resolveLanguage(context, language);
            BriveNoApplication.searchText = lang;
            return updateLocale(context, BriveNoApplication.searchText);
        } catch (Exception e) {
            return context;
        }
    }

    public static Context updateLocale(Context context, String language) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateConfigurationLocale(context, language);
        }
        return updateLegacyLocale(context, language);
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateConfigurationLocale(Context context, String langCode) {
        Locale locale = new Locale(langCode);
        // Locale.setDefault changes the default for the whole process, not just this context.
        Locale.setDefault(locale);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    private static Context updateLegacyLocale(Context context, String langCode) {
        Locale locale = new Locale(langCode);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return context;
    }

    private static String resolveLanguage(Context context, String language) {
        SharedPreferences savedPref = context.getSharedPreferences(
                "pin_stove_pref_file",
                Context.MODE_PRIVATE
        );

        String json       = savedPref.getString("PREF_KEY_USER", null);
        String searchText = BriveNoApplication.searchText;

        if (json == null) {
            // searchText must not be null here. With no saved user, an empty searchText and
            // language "de" give "de"; a searchText of "fr" gives "fr" whatever was passed.
            language = searchText.isEmpty() ? language : searchText;
        } else {
            User userData = new Gson().fromJson(json, User.class);
            language      = userData.getLangKey();
        }

        return language;
    }
}
