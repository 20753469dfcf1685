/*
 * Sets up the process at startup and acts as shared storage for the rest of the app. On start it
 * turns on crash reporting and Joda-Time, restores the signed-in user into UserSingleton, applies
 * that user's locale and sets the default font. Public static fields hold changeable search,
 * paging, map-origin and badge-count values; any screen can read or overwrite them, so each holds
 * whatever was written last. Instance methods store the user, address, bootstrap data, search
 * criteria, language and device token in several SharedPreferences files, mostly as Gson JSON.
 * Saving the user or the bootstrap also pushes it into UserSingleton, so the stored copy and the
 * in-memory copy stay the same.
 */
package com.briveno.android.commonactivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.paytm.pgsdk.PaytmPGService;
import com.briveno.android.R;
import com.briveno.android.fcm.UnreadCountListener;
import com.briveno.android.model.Address;
import com.briveno.android.model.Bootstrap;
import com.briveno.android.model.SearchCriteria;
import com.briveno.android.model.SearchMetaVM;
import com.briveno.android.model.User;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.util.LocaleUtils;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Scheduler;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class BriveNoApplication extends MultiDexApplication
{
    /**
     * Base for requests built from it; ConsumerLocationActivity adds a directions path and query
     * string to it.
     */
    public static String apiBaseUrl = "https://api.orderhub.example";
    /**
     * No initial value, so it is null until some code assigns a list, and readers must check for
     * that.
     */
    public static ArrayList<String> pendingOrderReviewIds;
    /**
     * Must be assigned before refreshFcm is called, because that method uses it without a null
     * check.
     */
    public static UnreadCountListener fcmManager;
    /**
     * Start point for route requests; it stays 0.0 until some screen sets it.
     */
    public static Double originLat=0.0;
    public static Double originLng=0.0;
    public static String searchLocation ="";
    public static Double menusWithinDistance = 0.0;
    public static String deliveryType = "";
    public static String searchSummary = "";
    public static String sortOrder = "";
    public static String filterLabel = "";
    /**
     * Paging values: 30 items per page, with the page index starting at 0.
     */
    public static int pageSize=30;
    public static int pageNumber=0;
    /**
     * Overwritten by saveBootstrap with the count from each bootstrap it saves.
     */
    public static int unreadMessageCount = 0;
    public static int cartCount = 0;
    public static String searchKeyword  = "";
    public static String criteria = "";
    public static String searchText = "";
    public static SearchMetaVM searchMeta = null;
    public static List<String> cuisines = new ArrayList<>();



    /**
     * Returns the application object for any non-null context, or null for a null context. The
     * cast only works because this class is the app's Application.
     */
    public static BriveNoApplication fromContext(final Context context) {
        return context != null ?
                (BriveNoApplication)context.getApplicationContext():null;
    }


    /**
     * Asks the Paytm SDK for its production service on every call; this class keeps no copy.
     */
    public static PaytmPGService getPaytmService(){
        return PaytmPGService.getProductionService();
    }
    @Override
    public void onCreate()
    {
        super.onCreate();
        // Crashlytics starts before the rest of the setup, so a failure in a later step can still
        // be reported.
        Fabric.with(this, new Crashlytics());


        net.danlew.android.joda.JodaTimeAndroid.init(this);
        // Reads the user stored by saveUser; the result is null if nothing was saved or after
        // clearUserPrefs.
        User user = getSavedUser();
//Store user from sharedpref to singleton
        if(user == null){
            // With no stored user, the singleton is set to not activated and its id to "0".
            UserSingleton.getInstance().setUser(null,false,"0");
        }
        else{
            // A stored user is always marked activated here, while saveUser passes the value from
            // user.getActivated().
            UserSingleton.getInstance().setUser(user, true,user.getId());
            // Applies the user's saved language before any activity is created.
            LocaleUtils.updateLocale(this, user.getLangKey());
            setAnalyticsUser(user);
        }
        // Sets the default font for contexts wrapped by CalligraphyContextWrapper, as the
        // activities here do in attachBaseContext.
        CalligraphyConfig.initDefault(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/Montserrat-Regular.otf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()
        );

    }
    //---------------------------------------------------------
    // This Application class is not guaranteed to be called when
    // the process is terminated.
    //---------------------------------------------------------
    @Override
    public void onTerminate()
    {
        super.onTerminate();
    }

    @Override
    protected void attachBaseContext(Context base){
        // On KitKat and older the base context is attached unchanged; newer versions wrap it with
        // the device's current default language.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            super.attachBaseContext(base);
        } else {
            super.attachBaseContext(LocaleUtils.applyLocale(base, Locale.getDefault().getLanguage()));
        }

        // MultiDex must be installed in attachBaseContext, before any class from a secondary dex
        // file is loaded.
        MultiDex.install(this);


    }
    /**
     * Language and device token live in Token_pref_device, which clearUserPrefs leaves alone, so
     * both outlive sign-out.
     */
    public void setUserLanguage(String userLanguage) {
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("Token_pref_device", 0).edit();
        editor.putString("USER_LANUAGE", userLanguage);
        editor.apply();
    }

    public String getUserLanguage() {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("Token_pref_device", 0);
        // Returns an empty string when no language has been stored.
        String userLanguage = prefs.getString("USER_LANUAGE", "");
        return userLanguage;
    }
    public void setDeviceToken(String deviceToken) {
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("Token_pref_device", 0).edit();
        editor.putString("USER_DEVICE_TOKEN", deviceToken);
        editor.apply();
    }

    public String getDeviceToken() {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("Token_pref_device", 0);
        // Returns an empty string until setDeviceToken has been called.
        String deviceToken = prefs.getString("USER_DEVICE_TOKEN", "");
        return deviceToken;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

    }

    private Scheduler scheduler;

    /**
     * Gets RxJava's IO scheduler on the first call and returns the same stored reference on later
     * calls.
     */
    public Scheduler getScheduler(){
        if(scheduler == null){
            scheduler = rx.schedulers.Schedulers.io();
        }
        return scheduler;
    }

    /**
     * Sets the global unread count, stores the whole bootstrap as JSON in briveno_type and gives
     * its static types to UserSingleton. A null bootstrap throws at the first line, before
     * anything is written.
     */
    public void saveBootstrap(Bootstrap bootstrap) {
        unreadMessageCount =  bootstrap.getUnreadMessageCount();
        SharedPreferences prefs  = getApplicationContext().getSharedPreferences("briveno_type", 0);
        Gson gson = new Gson();
        prefs.edit().putString("PREF_KEY_STATIC_TYPE", gson.toJson(bootstrap)).apply();
        UserSingleton.getInstance().setStaticTypes(bootstrap.getStaticTypes());

    }

    /**
     * Returns null if nothing has been saved. Otherwise it returns a new object read from the
     * stored JSON, so changes to that object are kept only if it is saved again.
     */
    public Bootstrap getBootstrap() {
        SharedPreferences prefs  = getApplicationContext().getSharedPreferences("briveno_type", 0);
        String json = prefs.getString("PREF_KEY_STATIC_TYPE", null);

        if (json != null) {
            Gson gson = new Gson();
            return gson.fromJson(json, Bootstrap.class);
        } else {
            return null;
        }
    }
    /**
     * Static form of getBootstrap for callers that have only a Context; it reads the same file and
     * key.
     */
    public static Bootstrap readBootstrap(Context context){
        SharedPreferences prefs  = context.getSharedPreferences("briveno_type", 0);
        String json = prefs.getString("PREF_KEY_STATIC_TYPE", null);

        if (json != null) {
            Gson gson = new Gson();
            return gson.fromJson(json, Bootstrap.class);
        } else {
            return null;
        }

    }



   /**
    * Stores the user as JSON and then updates UserSingleton and analytics. The user must not be
    * null, because its getters are called.
    */
   public void saveUser(User user) {
        Gson gson = new Gson();
        getApplicationContext().getSharedPreferences("pin_stove_pref_file",0).edit().putString("PREF_KEY_USER",gson.toJson(user)).apply();
       UserSingleton.getInstance().setUser(user,user.getActivated(),user.getId());
       setAnalyticsUser(user);
    }

    public User getSavedUser(){
        SharedPreferences prefs  = getApplicationContext().getSharedPreferences("pin_stove_pref_file", 0);
        String json = prefs.getString("PREF_KEY_USER", null);

        if (json != null) {
            Gson gson = new Gson();
            return gson.fromJson(json, User.class);
        } else {
            return null;
        }
    }

     /**
      * The address sits in the same file as the user, so clearUserPrefs removes it too.
      */
     public void saveAddress(Address address) {
        Gson gson = new Gson();
        getApplicationContext().getSharedPreferences("pin_stove_pref_file",0).edit().putString("PREF_KEY_ADDRESS",gson.toJson(address)).apply();
    }

    public Address getAddress(){
        SharedPreferences prefs  = getApplicationContext().getSharedPreferences("pin_stove_pref_file", 0);
        String json = prefs.getString("PREF_KEY_ADDRESS", null);

        if (json != null) {
            Gson gson = new Gson();
            return gson.fromJson(json, Address.class);
        } else {
            return null;
        }
    }
   /**
    * Search criteria have a file of their own, so clearSearchCriteria can remove them without
    * touching the user.
    */
   public void saveSearchCriteria(SearchCriteria searchCriteria) {
        Gson gson = new Gson();
        getApplicationContext().getSharedPreferences("pin_stove_pref_filter",0).edit().putString("PREF_KEY_FILTER",gson.toJson(searchCriteria)).apply();
    }

    public SearchCriteria getSearchCriteria(){
        SharedPreferences prefs  = getApplicationContext().getSharedPreferences("pin_stove_pref_filter", 0);
        String json = prefs.getString("PREF_KEY_FILTER", null);

        if (json != null) {
            Gson gson = new Gson();
            SearchCriteria searchCriteria =  gson.fromJson(json, SearchCriteria.class);
            return searchCriteria;
        } else {
            return null;
        }
    } 
    /**
     * Removes every key in the filter file, after which getSearchCriteria returns null.
     */
    public void clearSearchCriteria(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pin_stove_pref_filter",0).edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Removes the stored user and address and everything in Token_pref. Token_pref_device and the
     * bootstrap file are kept, and UserSingleton is not reset here.
     */
    public void clearUserPrefs(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pin_stove_pref_file",0).edit();
        editor.clear();
        editor.apply();
        getApplicationContext().getSharedPreferences("Token_pref",0).edit().clear().apply();
    }

    //Send user details to Firebase Analytics and Crashlytics
    private void setAnalyticsUser(User user) {
        // Does nothing for null; otherwise it sets the user's id and email on both Firebase
        // Analytics and Crashlytics.
        if(user!=null){
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.getApplicationContext());
            firebaseAnalytics.setUserId(user.getId());
            firebaseAnalytics.setUserProperty("email",user.getEmail());
            Crashlytics.setUserIdentifier(user.getId());
            Crashlytics.setUserEmail(user.getEmail());
        }
    }

    public  void refreshFcm(){
        fcmManager.refreshUnreadCount();
    }



}
