/*
 * Turns incoming Firebase data messages into output the user sees. That output is tray
 * notifications that open a chosen screen, pop-up activities launched through AlarmManager, or
 * promotion notifications with an optional downloaded image. onMessageReceived reads the "type"
 * key and dispatches by comparing it with NotificationType names, and unmatched or null types fall
 * through to a notification that opens the landing page. Several paths first fetch data through Rx
 * API calls on the application's scheduler and post only in the success callback, so a failed
 * request shows nothing. The communication path also writes the static unread count on
 * BriveNoApplication, which other parts of the app can read.
 */
package com.briveno.android.fcm;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.briveno.android.R;
import com.briveno.android.api.BootstrapApi;
import com.briveno.android.api.PaymentApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.enums.NotificationType;
import com.briveno.android.homePagesView.HomeActivity;
import com.briveno.android.model.Address;
import com.briveno.android.model.ChefMenu;
import com.briveno.android.model.Location;
import com.briveno.android.model.Order;
import com.briveno.android.model.OrderDetailVM;
import com.briveno.android.model.SearchCriteria;
import com.briveno.android.previousOrders.MyOrderActivity;
import com.briveno.android.previousOrders.MySalesActivity;
import com.briveno.android.util.ApiClient;
import com.briveno.android.view.BuyingDetailsActivity;
import com.briveno.android.view.DashBoardActivity;
import com.briveno.android.view.LandingPageActivity;
import com.briveno.android.view.LoyaltyBalanceActivity;
import com.briveno.android.view.MyMenuActivity;
import com.briveno.android.view.OrderPopUpActivity;
import com.briveno.android.view.PickUpChefPopUpActivity;
import com.briveno.android.view.PickUpPopUpActivity;
import com.briveno.android.view.PinChefProfileActivity;
import com.briveno.android.view.PinStoreInventoryOrdersActivity;
import com.briveno.android.view.ReviewPopUpActivity;
import com.briveno.android.view.SelfDeliveryPopUpActivity;
import com.briveno.android.view.SellingDetailsActivity;
import com.briveno.android.view.VideoActivity;
import com.briveno.android.view.WalletActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

import rx.android.schedulers.AndroidSchedulers;

public class firebaseMessagingService extends FirebaseMessagingService {
    /**
     * Keys passed to showScreenNotification to choose the tap target. They must stay final and
     * initialised with literals, because that makes them constant variables that can serve as
     * switch case labels.
     */
    private final String sellScreen="SELL";
    private final String buyScreen="BUY";
    private final String videoScreen="VIDEO";
    private final String pinScreen="PIN";
    private final String homeScreen="HOME";
    private final String dashboardScreen="DASHBOARD";
    private final String myMenuScreen="MYMENU";
    private final String walletScreen="WALLET";
    private final String inboxScreen="INBOX";
    private final String inventoryRequestScreen="INVENTORYREQOUEST";


    /**
     * Every notification below is posted on "BRIVENO_CHANEL_ID"; from API 26 a notification is
     * shown only on a channel that exists, so the channel is made when the service starts.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // NotificationChannel exists only from API 26, so the call is guarded. Creating a channel
        // with an id that already exists on each start does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("BRIVENO_CHANEL_ID", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
    }

    /**
     * Does nothing when the data map is empty. Each branch repeats its own null check, so a null
     * "type" reaches the final else and shows a landing-page notification. Example: a type equal
     * to the name of FCM_NOTIFY_ALL_WALLET calls showScreenNotification with WALLET, and a tap
     * opens WalletActivity.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("DATA", remoteMessage.getData().toString());

        if (remoteMessage.getData().size() > 0) {

            // Every dispatch decision below rests on this value, compared against the toString of
            // each NotificationType constant.
            String action = remoteMessage.getData().get("type");

            // Accept/reject requests skip the tray entirely: the order pop-up is launched at once
            // through an alarm, carrying only the orderId.
            if(action != null && action.equals(NotificationType.FCM_ACTION_PINCHEF_ORDER_ACCEPT_REJECT.toString())) {
                scheduleOrderPopUp(remoteMessage.getData().get("orderId"));
            }else if(action != null && action.equals(NotificationType.FCM_ACTION_PINSTAR_ORDER_REVIEW.toString())) {
                // The review action and its reminder take the same path: the order is fetched
                // first, and the pop-up appears only if that fetch succeeds.
                showReviewPopUp(remoteMessage.getData().get("orderId"));
            }else if(action != null && action.equals(NotificationType.FCM_REMINDER_PINSTAR_ORDER_REVIEW.toString())){
                showReviewPopUp(remoteMessage.getData().get("orderId"));
            }else if (action != null && action.equals(NotificationType.FCM_NOTIFY_ALL_ORDER_STATUS_CHANGE.toString())) {
                // Status changes for all users and for the buying side both open the orders list;
                // the selling-side change at the next branches opens the sales list instead.
                showScreenNotification(remoteMessage,buyScreen);

            }else if(action != null && action.equals(NotificationType.FCM_NOTIFY_ALL_REWARD.toString())){
                // PIN has no case in showScreenNotification, so reward messages open
                // LoyaltyBalanceActivity through the default branch.
                showScreenNotification(remoteMessage,pinScreen);

            }else  if(action != null && action.equals(NotificationType.FCM_NOTIFY_PINCHEF_ORDER_STATUS_CHANGE.toString())){
                showScreenNotification(remoteMessage,sellScreen);
            }else if(action != null && action.equals(NotificationType.FCM_ACTION_HOW_TO_VIDEOS.toString())){
                showScreenNotification(remoteMessage,videoScreen);
            }else if(action != null && action.equals(NotificationType.FCM_NOTIFY_PINSTAR_ORDER_STATUS_CHANGE.toString())){

                showScreenNotification(remoteMessage,buyScreen);
                
            }else if (action != null&&action.equals(NotificationType.FCM_NOTYFY_PINSTAR_LOCAL_PROMOTION.toString())){
                showScreenNotification(remoteMessage,dashboardScreen);
            }else if (action != null&&action.equals(NotificationType.FCM_NOTIFY_PINCHEF_MENU_STATUS_CHANGE.toString())){
                showScreenNotification(remoteMessage,myMenuScreen);
            }else if (action != null&&action.equals(NotificationType.FCM_NOTIFY_ALL_WALLET.toString())){
                showScreenNotification(remoteMessage,walletScreen);
            }else if (action != null&&action.equals(NotificationType.FCM_REMINDER_CUSTOMER_PICKUP.toString())){
                // Falls back to a fixed title when the payload has none; the body is passed on as
                // is, even when it is null.
                String title = remoteMessage.getData().get("title") != null ?
                        remoteMessage.getData().get("title") : "It's time to Collection";
                schedulePickUpPopUp(remoteMessage.getData().get("body"),title);
            }else if (action != null&&action.equals(NotificationType.FCM_REMINDER_CHEF_PICKUP.toString())){
                // The chef reminder and the self-delivery branch below share this fallback title
                // but launch different pop-up activities.
                String title = remoteMessage.getData().get("title") != null ?
                        remoteMessage.getData().get("title") : "It's time to Deliver";
                schedulePickUpChefPopUp(remoteMessage.getData().get("body"),title);
            }else if (action != null&&action.equals(NotificationType.FCM_NOTIFY_ALL_INVENTORY_ORDER_STATUS_CHANGE.toString())){
                showScreenNotification(remoteMessage,inventoryRequestScreen);
            }

            else if (action != null&&action.equals(NotificationType.FCM_ACTION_PINCHEF_SELF_DELIVERY_ACCEPT_REJECT.toString())){
                String title = remoteMessage.getData().get("title") != null ?
                        remoteMessage.getData().get("title") : "It's time to Deliver";
                scheduleSelfDeliveryPopUp(remoteMessage.getData().get("body"),title);
            }
            else if (action != null&&action.equals(NotificationType.FCM_NOTYFY_LOCAL_PROMOTION.toString())){
                // The image, when imageUrl is non-empty, is downloaded synchronously on the thread
                // that delivers the message. The notification is therefore built only after the
                // fetch has finished or failed; a failure leaves bitmap null.
                Bitmap bitmap = null;
                Location location = getCurrentLocation();
                if (remoteMessage.getData().get("imageUrl") != null  &&
                        !remoteMessage.getData().get("imageUrl").equals("")) {
                    bitmap = downloadBitmap(remoteMessage.getData().get("imageUrl"));
                }
                // A menu lookup needs producerId, menuId and a saved address location. If any of
                // the three is missing, the promotion is posted directly with the payload's
                // deepLink, which may be null.
                if(remoteMessage.getData().get("producerId") != null
                        &&  remoteMessage.getData().get("menuId") != null
                        && location != null){
                    // On this path nothing is posted until the search returns; if the menu is not
                    // found, no notification appears at all.
                    loadMenuAndNotify(location.getLat(), location.getLon(), remoteMessage, bitmap);

                }else{
                    showPromotionNotification(remoteMessage,remoteMessage.getData().get("title"),
                            bitmap,  remoteMessage.getData().get("deepLink"), null);
                }
            } else if (action != null&&action.equals(NotificationType.FCM_COMMUNICATION_MESSAGES.toString())){

                // Integer.parseInt throws NumberFormatException when unreadMessageCount is missing
                // or not a number. That ends this call before any refresh or notification happens.
                BriveNoApplication.unreadMessageCount=Integer.parseInt(remoteMessage.getData().get("unreadMessageCount"));
                Log.e("Count notification",""+BriveNoApplication.unreadMessageCount);

                // When fcmManager is set, the application is asked to refresh and no tray entry is
                // made. Otherwise a notification is built for the order named by contextId.
                if (BriveNoApplication.fcmManager!=null)
                {
                    BriveNoApplication.fromContext(this).refreshFcm();

                }else
                {
                    // Boolean.parseBoolean returns true only for "true" in any letter case; a
                    // missing or other value gives false, so the message goes to the buying-order
                    // notification.
                    if (Boolean.parseBoolean(remoteMessage.getData().get("salesOrder")))
                    {
                        String orderId=remoteMessage.getData().get("contextId");
                        String title=remoteMessage.getData().get("title");
                        String body=remoteMessage.getData().get("body");
                        showSellingOrderNotification(orderId,title,body);

                    }else {

                        String orderId=remoteMessage.getData().get("contextId");
                        String title=remoteMessage.getData().get("title");
                        String body=remoteMessage.getData().get("body");
                        showBuyingOrderNotification(orderId,title,body);
                    }
                }

            }


            else{

                // Any type not matched above, including a null one, ends here and opens the
                // landing page.
                showScreenNotification(remoteMessage,homeScreen);

            }

        }

    }

    /**
     * Returns null when the application holds no address. The promotion path then skips the menu
     * lookup and posts directly.
     */
    private  Location getCurrentLocation(){
        Address address = BriveNoApplication.fromContext(this).getAddress();
        return address != null ? address.getLocation() : null;
    }

    /**
     * Builds and posts a text notification whose tap opens the screen chosen by the key. A missing
     * title becomes "BriveNo".
     */
    private void showScreenNotification(RemoteMessage remoteMessage, String string) {
        String title = remoteMessage.getData().get("title") != null ? remoteMessage.getData().get("title") : "BriveNo";
        String body = remoteMessage.getData().get("body");
        String notificationChannelId = "BRIVENO_CHANEL_ID";
        // Assigned on every path of the switch, the default included, so it is never left unset
        // when the flags are added below.
        Intent intent;
        // Switching on a null string would throw NullPointerException; every caller in this class
        // passes one of the constant key fields.
        switch (string) {
            case sellScreen:
                intent = new Intent(this, MySalesActivity.class);
                break;
            case buyScreen:
                intent = new Intent(this, MyOrderActivity.class);
                break;
            case homeScreen:
                intent = new Intent(this, LandingPageActivity.class);
                break;
            case dashboardScreen:
                intent = new Intent(this, DashBoardActivity.class);
                break;
            case myMenuScreen:
                intent = new Intent(this, MyMenuActivity.class);
                break;
            case walletScreen:
                intent = new Intent(this, WalletActivity.class);
                break;
            case inventoryRequestScreen:
                intent = new Intent(this, PinStoreInventoryOrdersActivity.class);
                break;
            case videoScreen:
                intent = new Intent(this, VideoActivity.class);
                break;
            case inboxScreen:

                // Same parse rule as the communication branch: a missing or non-numeric count
                // throws here, before any notification is built.
                BriveNoApplication.unreadMessageCount=Integer.parseInt(remoteMessage.getData().get("unreadMessageCount"));

                ArrayList al=new ArrayList();
                ArrayList al1=new ArrayList();
                // The INBOX view type is sent together with empty lists and zero positions as its
                // other extras.
                intent = new Intent(this, HomeActivity.class);
                intent.putExtra("viewtype","INBOX");
                intent.putExtra("menuType",al);

                intent.putExtra("forYou",al1);
                intent.putExtra("typeposition",0);
                intent.putExtra("foryouposition",0);
                break;



            // Keys without a case of their own end here, PIN among them.
            default:
                intent = new Intent(this, LoyaltyBalanceActivity.class);
                break;
        }

        // CLEAR_TOP brings back an existing instance of the target activity in the task and drops
        // the activities above it. The "activity" flag extra is added for every target.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("activity", true);

        // The current time in milliseconds, cut to int, serves as both the PendingIntent request
        // code and the notification id. Each message therefore gets its own tray entry and its own
        // PendingIntent instead of replacing an earlier one.
        int notifyId = (int) System.currentTimeMillis();


        // FLAG_UPDATE_CURRENT keeps a matching PendingIntent but replaces its extras with these.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notifyId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);


        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // BigTextStyle lets a long body expand past one line, and setAutoCancel removes the entry
        // once it is tapped.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this,notificationChannelId)
                        .setSmallIcon(R.mipmap.logo)
                        .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                                R.mipmap.logo))
                        .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        assert notificationManager != null;
        notificationManager.notify(notifyId, notificationBuilder.build());
    }



    /**
     * Copies collection code, consumer, delivery pilot, items, id and number from the fetched
     * Order into the view model sent to the review pop-up; no other fields are carried over.
     */
    private OrderDetailVM buildOrderDetail(Order order) {
        OrderDetailVM orderDetailVM = new OrderDetailVM();
        orderDetailVM.setCollectionCode(order.getCollectionCode());
        orderDetailVM.setConsumer(order.getConsumer());
        orderDetailVM.setDeliveryPilot(order.getDeliveryPilot());
        orderDetailVM.setItems(order.getItems());
        orderDetailVM.setOrderId(order.getOrderId());
        orderDetailVM.setOrderNumber(order.getOrderNumber());
        return orderDetailVM;
    }

    /**
     * Launches OrderPopUpActivity through an RTC_WAKEUP alarm due now, so it fires at once and can
     * wake the device. NEW_TASK is required because a PendingIntent starts its activity outside
     * any existing activity context.
     */
    private void scheduleOrderPopUp(String orderId) {
        Calendar calendar = Calendar.getInstance();

        Intent intent = new Intent(this, OrderPopUpActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", orderId);
        // Request code 3 with FLAG_CANCEL_CURRENT is shared by all four pop-up schedulers and the
        // review pop-up. Their intents target different activity classes, so they stay distinct
        // PendingIntents. A second message of the same kind cancels the earlier PendingIntent and
        // its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 3 , intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        assert am != null;
        // Clears any alarm still pending for an equal PendingIntent before the new one is set, so
        // at most one alarm of each kind is outstanding.
        am.cancel(pendingIntent);
        // The calendar holds the current time, so the alarm is due immediately rather than at a
        // later moment.
        am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    /**
     * Same immediate-alarm launch as scheduleOrderPopUp, but it carries message text and title
     * instead of an id. The title key is spelled "tittle", so a receiver must read that exact key.
     */
    private void scheduleSelfDeliveryPopUp(String msg, String tittle) {
        Calendar calendar = Calendar.getInstance();

        Intent intent = new Intent(this, SelfDeliveryPopUpActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("msg", msg);
        intent.putExtra("tittle", tittle);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 3 , intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        assert am != null;
        am.cancel(pendingIntent);
        am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    /**
     * Customer collection reminder: same alarm pattern and extras as the self-delivery pop-up,
     * targeting PickUpPopUpActivity.
     */
    private void schedulePickUpPopUp(String msg, String tittle) {
        Calendar calendar = Calendar.getInstance();

        Intent intent = new Intent(this, PickUpPopUpActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("msg", msg);
        intent.putExtra("tittle", tittle);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 3 , intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        assert am != null;
        am.cancel(pendingIntent);
        am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    /**
     * Chef delivery reminder: same alarm pattern and extras, targeting PickUpChefPopUpActivity.
     */
    private void schedulePickUpChefPopUp(String msg, String tittle) {

        Calendar calendar = Calendar.getInstance();

        Intent intent = new Intent(this, PickUpChefPopUpActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("msg", msg);
        intent.putExtra("tittle", tittle);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 3 , intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        assert am != null;
        am.cancel(pendingIntent);
        am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }
    /**
     * Fetches the URL and decodes the body in one pass on the calling thread. It returns null on
     * IOException or OutOfMemoryError, and also when BitmapFactory cannot decode the stream. The
     * stream closes through try-with-resources, and the connection is disconnected in finally even
     * on the return path.
     */
    public Bitmap downloadBitmap(String url) {
        try {

            HttpURLConnection connection=(HttpURLConnection)new URL(url).openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                try (InputStream inputStream = connection.getInputStream()) {
                    Bitmap bitmap= BitmapFactory.decodeStream(inputStream);
                    return bitmap;
                }
            } finally {
                connection.disconnect();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }catch (OutOfMemoryError error){
            // After an OutOfMemoryError it requests finalization and garbage collection, then
            // returns null, so the promotion falls back to the text style.
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        }
        return null;
    }

    /**
     * Tap target priority: a chef profile when the menu was found or only producerId is set, then
     * the deep link if it is non-null, then the landing page.
     */
    private void showPromotionNotification(RemoteMessage remoteMessage,
                                           String title,Bitmap bitmap, String deeplink, ChefMenu menu){

        String notificationChannelId = "BRIVENO_CHANEL_ID";
        Intent promoIntent = null;
        // && binds tighter than ||, so this reads as menu != null || (producerId set && menuId
        // missing). Example: producerId "p1" with no menuId and no menu opens
        // PinChefProfileActivity with id "p1".
        if(menu != null || remoteMessage.getData().get("producerId") != null && remoteMessage.getData().get("menuId") == null){
            promoIntent = new Intent(this , PinChefProfileActivity.class);
            promoIntent.putExtra("type", "promotional");
            promoIntent.putExtra("id", remoteMessage.getData().get("producerId"));
        }else if(deeplink != null){
            // A non-null deep link is opened as an ACTION_VIEW intent on the parsed URI, for
            // whichever installed app handles it.
            promoIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(deeplink));
        }else{
            promoIntent = new Intent(this, LandingPageActivity.class);
        }
        promoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The fixed request code 0 makes every promotion share one PendingIntent, whose extras
        // FLAG_UPDATE_CURRENT replaces. FLAG_ONE_SHOT lets it fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, promoIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // With a bitmap the expanded view shows the picture and no body text; without one, the
        // body is shown as big text.
        NotificationCompat.Builder notificationBuilder = bitmap != null ?
                        new NotificationCompat.Builder(this,notificationChannelId)
                                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                                        R.mipmap.logo))
                                .setSmallIcon(R.mipmap.logo)
                                .setContentTitle(title)
                                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                                .setAutoCancel(true)
                                .setSound(defaultSoundUri)
                                .setContentIntent(pendingIntent) :
                        new NotificationCompat.Builder(this,notificationChannelId)

                                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                                        R.mipmap.logo))
                                .setSmallIcon(R.mipmap.logo)
                                .setContentTitle(title)
                                .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get("body")))
                                .setAutoCancel(true)
                                .setSound(defaultSoundUri)
                                .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        assert notificationManager != null;

        // The fixed id 0 means a new promotion replaces the previous promotion's tray entry
        // instead of adding another.
        notificationManager.notify(0, notificationBuilder.build());
    }



    /**
     * Runs the menu search for the producer near the given coordinates and looks for menuId among
     * the first result's menus. It posts the promotion only on a match; an empty result, no match
     * or a failed request posts nothing. The empty deep link passed on is never used, because a
     * non-null menu always selects the chef profile.
     */
    private void loadMenuAndNotify(Double lat, Double lon, RemoteMessage remoteMessage, Bitmap bitmap) {
        BriveNoApplication app = BriveNoApplication.fromContext(this);


        BootstrapApi chefSearchApi = ApiClient.createRxService(this, BootstrapApi.class);
        String producerId = remoteMessage.getData().get("producerId");
        SearchCriteria searchCriteria = buildSearchCriteria(producerId, lat, lon);

        chefSearchApi.searchMenusPaged(searchCriteria, 0,200)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(chefMenuResultVM -> {
                    if (chefMenuResultVM.getChefMenus().isEmpty()) return;
                    // Only the first chef entry in the result is examined; menus under later
                    // entries are ignored.
                    ChefMenu chefMenu = findMenuById(chefMenuResultVM.getChefMenus().get(0).getMenus(), remoteMessage.getData().get("menuId"));
                    if(chefMenu != null)
                        showPromotionNotification(remoteMessage,remoteMessage.getData().get("title"),
                                            bitmap, "",chefMenu);
                }, throwable -> {

                });
    }

    /**
     * The filters map is left empty, so only the producer, the position and the time zone narrow
     * the search. The zone is the device default converted to a Joda DateTimeZone and sent as its
     * ID string, such as "Europe/London".
     */
    private SearchCriteria buildSearchCriteria(String chefId, Double lat, Double lon) {
        SearchCriteria searchCriteria = new SearchCriteria();
        searchCriteria.setLat(lat);
        searchCriteria.setLon(lon);
        HashMap<String, List<String>> mfilter = new HashMap<>();
        searchCriteria.setProducerId(chefId);
        searchCriteria.setFilters(mfilter);
        searchCriteria.setTimeZone(DateTimeZone.forTimeZone(TimeZone.getDefault()) + "");

        Log.e("CHEF", new Gson().toJson(searchCriteria));
        return searchCriteria;
    }

    /**
     * Linear scan that returns the first menu whose id equals menuId. It returns null when none
     * matches or the list is empty.
     */
    private ChefMenu findMenuById(List<ChefMenu> chefMenuList, String menuId) {
        ChefMenu chefMenu = null;
        for (ChefMenu menu: chefMenuList
             ) {
            if(menu.getId().equals(menuId)){
                chefMenu = menu;
                break;
            }
        }
        return chefMenu;
    }
    /**
     * Fetches the order, then in the success callback schedules ReviewPopUpActivity with an alarm
     * due now. The pop-up receives both the trimmed OrderDetailVM and the raw orderId, and a
     * failed fetch shows nothing.
     */
    private void showReviewPopUp(String orderId) {

        BriveNoApplication app = BriveNoApplication.fromContext(this);
        PaymentApi service = ApiClient.createRxService(this, PaymentApi.class);
        service.getOrder(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getScheduler())
                .subscribe(order -> {

            Calendar calendar = Calendar.getInstance();
            Intent intent = new Intent(this, ReviewPopUpActivity.class);
            intent.putExtra("order", buildOrderDetail(order));
            intent.putExtra("id", orderId);
            PendingIntent pendingIntent = PendingIntent.getActivity(this,3, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            assert am != null;
            am.cancel(pendingIntent);
            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }, throwable -> {

        });
    }
 /**
  * Loads the order list from a URL built on apiBaseUrl, with SELLING in the path and the order id
  * in the query. It then posts a notification that opens SellingDetailsActivity with the first
  * element; a failed request posts nothing.
  */
 public void showSellingOrderNotification(String orderId,String title,String body)
 {
         // Example: with orderId "42", the path after apiBaseUrl is
         // /briveno/api/v1/orders/SELLING/all?orderId=42.
         String url=BriveNoApplication.apiBaseUrl+"/briveno/api/v1/orders/SELLING/all?orderId="+orderId;
         BriveNoApplication app = BriveNoApplication.fromContext(this);
         PaymentApi service = ApiClient.createRxService(this, PaymentApi.class);
         service.getOrderDetailsByUrl(url)
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribeOn(app.getScheduler())
                 .subscribe(order -> {

                     Intent intent = new Intent(this, SellingDetailsActivity.class);
                     intent.putExtra("order", order.get(0));
                     intent.putExtra("chat", "frominbox");
                     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     intent.putExtra("activity", true);

                     // Time-based id, as in showScreenNotification, so each message adds its own
                     // tray entry and PendingIntent.
                     int notifyId = (int) System.currentTimeMillis();


                     PendingIntent pendingIntent = PendingIntent.getActivity(this, notifyId, intent,
                             PendingIntent.FLAG_UPDATE_CURRENT);

                     String notificationChannelId = "BRIVENO_CHANEL_ID";
                     Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                     NotificationCompat.Builder notificationBuilder =
                             new NotificationCompat.Builder(this,notificationChannelId)
                                     .setSmallIcon(R.mipmap.logo)
                                     .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                                             R.mipmap.logo))
                                     .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                                     .setContentTitle(title)
                                     .setContentText(body)
                                     .setAutoCancel(true)
                                     .setSound(defaultSoundUri)
                                     .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                                     .setContentIntent(pendingIntent);
                     NotificationManager notificationManager =
                             (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                     assert notificationManager != null;
                     notificationManager.notify(notifyId, notificationBuilder.build());

                 }, throwable -> {

                 });

 }
    /**
     * Same flow as showSellingOrderNotification, with BUYING in the path and BuyingDetailsActivity
     * as the tap target.
     */
    public void showBuyingOrderNotification(String orderId,String title,String body)
    {
            String url=BriveNoApplication.apiBaseUrl+"/briveno/api/v1/orders/BUYING/all?orderId="+orderId;
            BriveNoApplication app = BriveNoApplication.fromContext(this);
            PaymentApi service = ApiClient.createRxService(this, PaymentApi.class);
            service.getOrderDetailsByUrl(url)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(app.getScheduler())
                    .subscribe(order -> {

                        Intent intent = new Intent(this, BuyingDetailsActivity.class);
                        intent.putExtra("order", order.get(0));
                        intent.putExtra("chat", "frominbox");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("activity", true);

                        // Doubles as request code and notification id, so one buying message never
                        // overwrites another's entry or extras.
                        int notifyId = (int) System.currentTimeMillis();


                        PendingIntent pendingIntent = PendingIntent.getActivity(this, notifyId, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT);

                        String notificationChannelId = "BRIVENO_CHANEL_ID";
                        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        NotificationCompat.Builder notificationBuilder =
                                new NotificationCompat.Builder(this,notificationChannelId)
                                        .setSmallIcon(R.mipmap.logo)
                                        .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                                                R.mipmap.logo))
                                        .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                                        .setContentTitle(title)
                                        .setContentText(body)
                                        .setAutoCancel(true)
                                        .setSound(defaultSoundUri)
                                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                                        .setContentIntent(pendingIntent);
                        NotificationManager notificationManager =
                                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        assert notificationManager != null;
                        notificationManager.notify(notifyId, notificationBuilder.build());

                    }, throwable -> {

                    });

    }

}
