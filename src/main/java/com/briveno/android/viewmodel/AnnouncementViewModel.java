/*
 * Backs one data-bound announcement card. Getters turn the AnnouncementVM's type, colours and
 * image URL into view values. onActionClick sends a tap either to an in-app screen chosen by the
 * page link or to the external link. For a SHARE tap by a signed-in user, shareReferral posts a
 * BootStrapDTO built from the user's or app's location, handles the bootstrap reply on the main
 * thread and opens a share chooser with its referral message. The context must be an Activity,
 * because FILTER and SEARCH cast it to start a screen for a result, and the progress dialog is
 * shown on it.
 */
package com.briveno.android.viewmodel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.briveno.android.api.BootstrapApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.homePagesView.FilterPageActivity;
import com.briveno.android.model.Address;
import com.briveno.android.model.AnnouncementVM;
import com.briveno.android.model.BootStrapDTO;
import com.briveno.android.model.ProducerProfile;
import com.briveno.android.model.User;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.signinandlogin.SocialSignInActivity;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.view.LoyaltyBalanceActivity;

import java.io.IOException;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

import rx.subscriptions.CompositeSubscription;

public class AnnouncementViewModel extends BaseObservable {

    Context context;
    public AnnouncementVM announcement;
    private ProgressDialog progressDialog;
    /**
     * Each request started here is added to this composite, so unsubscribing or clearing it drops
     * any reply still pending.
     */
    public CompositeSubscription subscriptions;

    /**
     * Referral text from the latest successful bootstrap reply; it is also copied into
     * BriveNoApplication.filterLabel.
     */
    private String referralMessage;

    public AnnouncementViewModel(Context context, AnnouncementVM announcement) {
        this.announcement = announcement;
        this.context = context;
        this.subscriptions = new CompositeSubscription();
    }

    public void setAnnouncement(AnnouncementVM announcement) {
        this.announcement = announcement;
        // notifyChange makes every bound getter below be read again, so colours, visibilities and
        // the image URL follow the new announcement.
        notifyChange();
    }

    // Call back on the dynamic announcement click
    public void onActionClick(View view){

        // A non-empty page link wins over the external link; when both are null or empty the tap
        // does nothing.
        if(announcement.getPageLink()!=null && !announcement.getPageLink().isEmpty()){

            switch (announcement.getPageLink()){

                // FILTER and SEARCH open the same filter page, for a result with the request code
                // of the feed's own filter bar, so Apply reloads the feed.
                case "FILTER":
                    ((Activity) this.context).startActivityForResult(new Intent(this.context, FilterPageActivity.class), 651);
                    break;
                case "SEARCH":
                    ((Activity) this.context).startActivityForResult(new Intent(this.context, FilterPageActivity.class), 651);
                    break;

                case "SHARE":
                    // A signed-out user is sent to social sign-in instead of sharing.
                    if(UserSingleton.getInstance().getUser()==null)
                        this.context.startActivity(new Intent(this.context, SocialSignInActivity.class));

                    else
                        shareReferral();
                    break;
                case "LOYALTY":
                    this.context.startActivity(new Intent(this.context, LoyaltyBalanceActivity.class));
                    break;
                // Any other page-link value opens the loyalty balance screen, the same as LOYALTY.
                default:
                    this.context.startActivity(new Intent(this.context, LoyaltyBalanceActivity.class));
                    break;
            }
        }

        else if(announcement.getExternalLink()!=null && !announcement.getExternalLink().isEmpty()){
            // The external link goes to whichever app handles ACTION_VIEW for that URI.
            Intent intentBrowser = new Intent("android.intent.action.VIEW", Uri.parse(announcement.getExternalLink()));
            this.context.startActivity(intentBrowser);
        }

    }

    /**
     *Annoucenents Get operations
     */

    public int getBackgroundColor() {
        // bgColor must be a string that Color.parseColor accepts, such as #RRGGBB, or the call
        // throws IllegalArgumentException; the foreground colour below has the same rule.
        return Color.parseColor(announcement.getBgColor());
    }

    public int getForegroundColor() {
        return Color.parseColor(announcement.getFgColor());
    }

    public int getImageVisibility() {
        // Only a type of exactly IMAGE shows the image, and a null or other type hides it;
        // getTextVisibility returns the opposite, so exactly one of the two is visible.
        return announcement.getType() != null && announcement.getType().equals("IMAGE") ? View.VISIBLE
                : View.GONE;
    }

    public int getTextVisibility() {
        return announcement.getType() != null && announcement.getType().equals("IMAGE") ? View.GONE
                : View.VISIBLE;
    }

    public String getImageUrlOrEmpty() {
        // A null image URL becomes an empty string, so the binding never receives null.
        return announcement.getImageUrl() != null ? announcement.getImageUrl() : "";
    }

    private BootStrapDTO buildBootStrapDto() {
        // For a signed-in user the location comes from the producer profile's location, then from
        // the app's saved address, then from the app's origin coordinates. With no signed-in user,
        // lat and lon are left unset. The time zone is the default zone's Joda ID as a string.
        BootStrapDTO bootstrapBody = new BootStrapDTO();

        bootstrapBody.setPostalMenus(true);

        bootstrapBody.setTimeZone(""+ DateTimeZone.forTimeZone(TimeZone.getDefault()));
        User user = UserSingleton.getInstance().getUser();
        if (user!=null){
            ProducerProfile producerProfile = user.getProducerProfile();
            if (producerProfile!=null && producerProfile.getLocation()!=null){
                bootstrapBody.setLat(producerProfile.getLocation().getLat());
                bootstrapBody.setLon(producerProfile.getLocation().getLon());
            }
            else {
                Address address = BriveNoApplication.fromContext(context).getAddress();
                if (address!=null && address.getLocation()!=null){
                    bootstrapBody.setLat(address.getLocation().getLat());
                    bootstrapBody.setLon(address.getLocation().getLon());
                }
                else {
                    bootstrapBody.setLat(BriveNoApplication.originLat);
                    bootstrapBody.setLon(BriveNoApplication.originLng);
                }
            }
        }
        return bootstrapBody;
    }


    private void shareReferral(){
        BriveNoApplication app = BriveNoApplication.fromContext(context);
        BootstrapApi bootstrapService = ApiClient.createRxService(context, BootstrapApi.class);
        // hideProgress is called first in both the success and the error handler, which closes
        // this dialog.
        showProgress("Sharing");
        // The request runs on the application's scheduler, and its result arrives on the main
        // thread, where starting activities and touching dialogs is allowed.
        subscriptions.add(
                bootstrapService.getBootstrap(buildBootStrapDto())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(app.getScheduler())
                        .subscribe(newBootstrap -> {
                            hideProgress();
                            referralMessage = newBootstrap.body().getRegionalConfig().getReferralInfo().getMessage();
                            // The message is also stored in the application-wide static
                            // filterLabel.
                            BriveNoApplication.filterLabel = referralMessage;
                            Intent i = new Intent(new Intent(android.content.Intent.ACTION_SEND));
                            // The message is attached only when the current user has a user
                            // number; otherwise the chooser opens with no text extra.
                            if(UserSingleton.getInstance().getUser()!=null && UserSingleton.getInstance().getUser().getUserNumber()!=null)
                                i.putExtra(android.content.Intent.EXTRA_TEXT, referralMessage);
                            i.setType("text/plain");
                            context.startActivity(android.content.Intent.createChooser(i, "Share using?"));

                            // Logs the share to Answers, with the referral label as the method and
                            // the user's name and number as the content.
                            Answers.getInstance().logShare(new ShareEvent()
                                    .putMethod(UserSingleton.getInstance().getReferralInfo().getLabel())
                                    .putContentName(UserSingleton.getInstance().getUser().getName())
                                    .putContentType("Referral Share")
                                    .putContentId(UserSingleton.getInstance().getUser().getUserNumber()));

                        }, error -> {
                            hideProgress();
                            // Only IOException failures show the network dialog, whose two actions
                            // either exit the process or call shareReferral again; other errors
                            // only close the progress.
                            if (error instanceof IOException) {
                                DialogUtils.showNetworkError(context,
                                        () -> System.exit(0),
                                        () -> shareReferral()).show();

                            }

                        }));

    }

    public void showProgress(String msg){
        // Shows an indeterminate dialog with an empty title, and keeps the reference for
        // hideProgress.
        progressDialog = ProgressDialog.show(context, "", msg, true);

    }

    public void hideProgress(){
        // Does nothing when no dialog was shown or it is already gone.
        if(progressDialog!=null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

}
