/*
 * Collects app and device details from the Context and Build constants and joins them into the
 * User-Agent string sent by ApiClient. Each value is read fresh on every call.
 */
package com.briveno.android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.briveno.android.R;

import java.util.Locale;

/**
 * This class contains all application specific informations.
 */
public class AppInfo {

    private final Context context;

    public AppInfo(final Context context) {
        this.context = context;
    }

    public String getAppName() {
        return context.getString(R.string.app_name);
    }

    public String getVersionName() {
        final PackageInfo info = getPackageInfo();
        // An unknown package makes findPackageInfo return null, which gives an empty version.
        return info != null ? info.versionName : "";
    }

    public String getDeviceName() {
        final String manufacturer = android.os.Build.MANUFACTURER;
        final String model = android.os.Build.MODEL;
        // Avoids repeating the maker when the model already begins with it; the match is
        // case-sensitive.
        if (!model.startsWith(manufacturer)) {
            return manufacturer + " " + model;
        } else {
            return model;
        }
    }

    public String getOsName() {
        return "Android";
    }

    public String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public String  getLanguage(){
        // API 21 and up give a full tag such as "en-US"; older versions give only the language,
        // such as "en".
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            return Locale.getDefault().toLanguageTag();
        }

        return Locale.getDefault().getLanguage();
    }

    /**
     * Example shape: "AppName/1.2 (Maker Model;Android 9;en-US)".
     */
    public String userAgent() {
        return getAppName() + "/" + getVersionName() + " (" + getDeviceName() + ";" + getOsName() + " " + getOsVersion() + ";" + getLanguage() + ")";
    }

    private PackageInfo getPackageInfo() {
        return findPackageInfo(context.getPackageName());
    }

    private PackageInfo findPackageInfo(final String packageName) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        return info;
    }

}
