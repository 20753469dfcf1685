/*
 * Backs the follower screen. It loads a producer's followers, tracks whether the signed-in user
 * follows that producer, and switches that state through a follow service. The constructor builds
 * displayName from the producer name and starts a follow-status check. Each network call runs on
 * the application's scheduler, is observed on the main thread and is added to the shared
 * subscriptions, whose owner controls when they are cancelled. Results go back through casts of
 * context to FollowerActivity, so the model only works with that activity. The cached following
 * flag decides whether a click follows or unfollows.
 */
package com.briveno.android.viewmodel;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.view.View;

import com.briveno.android.R;
import com.briveno.android.api.FollowerService;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.Followers;
import com.briveno.android.model.TinyProducer;
import com.briveno.android.model.User;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.signinandlogin.SocialSignInActivity;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.view.FollowerActivity;

import java.io.IOException;
import java.util.List;

import retrofit2.HttpException;

import rx.subscriptions.CompositeSubscription;

public class FollowerViewModel {
    /**
     * Request code for the sign-in activity that is started after a 401.
     */
    public int followerRequestCode = 4001;
    private Context context;
    public CompositeSubscription subscriptions;
    public List<Followers> followers;
    private ProgressDialog progressDialog;
    public ObservableField<String> displayName;
    public TinyProducer producer;
    /**
     * Starts false until checkFollowing answers. follow and unfollow set it again on both success
     * and failure.
     */
    private boolean following;


    public FollowerViewModel(Context context, TinyProducer producer, CompositeSubscription subscriptions) {
        this.context = context;
        this.subscriptions = subscriptions;
        this.producer = producer;
        displayName = new ObservableField<>("");
        // The order matters: producer and displayName must be set before updateDisplayName runs,
        // and producer must be set before checkFollowing reads its id.
        updateDisplayName();
        checkFollowing();
    }

    public static boolean isUnauthorized(Throwable e) {
        // Only an HTTP 401 counts. IO errors and other status codes return false.
        return (e instanceof HttpException) && ((HttpException) e).code() == 401;
    }

    public void onback(View v) {
        ((FollowerActivity) context).onBackPressed();
    }

    public void loadFollowers(final String producerId) {

        showProgress();

        BriveNoApplication application = BriveNoApplication.fromContext(context);
        FollowerService service = ApiClient.createRxService(context, FollowerService.class);
        // The arguments 0 and 100 are the same on every call, so each reload asks for the same
        // range.
        subscriptions.add(service.getFollowers(producerId, 0, 100)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(followers -> {
                    // Replaces the list rather than merging, on the screen's grid and count too.
                    hideProgress();
                    this.followers = followers;
                    ((FollowerActivity) context).showFollowers(followers);
                }, e -> {
                    // Progress is hidden before branching, so neither the sign-in screen nor the
                    // dialog opens under the spinner.
                    hideProgress();

                    if(isUnauthorized(e)) {
                        startSignIn();
                    } else {
                        // Dismissing calls finishAffinity, which closes this activity and those
                        // beneath it with the same affinity. Retrying calls loadFollowers again
                        // with the same producerId, which shows progress again.
                        DialogUtils.showNetworkError(context, () -> {
                            FollowerActivity followerActivity = (FollowerActivity) context;

                            followerActivity.finishAffinity();

                        }, () -> loadFollowers(producerId)).show();

                    }
                }));
    }

    public void showProgress() {

        // Shows an indeterminate dialog with an empty title. hideProgress dismisses the one stored
        // here.
        progressDialog = ProgressDialog.show(
                context, "", context.getResources()
                        .getString(R.string.please_wait_a_moment), true);
    }

    public void hideProgress() {
        // The null check covers a hideProgress call that comes before any showProgress.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void onFollowClick(View view) {
        User user = UserSingleton.getInstance().getUser();

        // For a signed-in user the cached flag picks the action, so a click before checkFollowing
        // answers runs follow.
        if( user != null) {
            if(following) {
                unfollow();
            } else {
                follow();
            }
        } else {

            Bundle bundle = new Bundle();
            // Sends the same extra as startSignIn but uses startActivity, so no result comes back
            // to this screen.
            bundle.putBoolean("buyactivity",true);

            Intent intent = new Intent(context, SocialSignInActivity.class);
            intent.putExtras(bundle);

            context.startActivity(intent);

        }
    }

    public ObservableInt getFollowButtonVisibility() {
        // Visible by default. It is set to INVISIBLE, which keeps its layout space, only when the
        // signed-in user's id equals the producer's id. A new ObservableInt is returned on each
        // call, so a later sign-in does not change an earlier result.
        ObservableInt oi = new ObservableInt(View.VISIBLE);

        User user = UserSingleton.getInstance().getUser();

        if(user != null && user.getId() != null && user.getId().equals(producer.getProducerId())) {
            oi = new ObservableInt(View.INVISIBLE);
        }

        return oi;
    }

    private void follow() {
        showProgress();
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        FollowerService service = ApiClient.createRxService(context, FollowerService.class);
        subscriptions.add(service.follow(producer.getProducerId())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(user -> {
                            hideProgress();
                            // On success the flag flips and the button is redrawn, and then the
                            // followers are reloaded so the list includes the new follow.
                            following = true;
                            ((FollowerActivity) context).updateFollowButton(true);
                            loadFollowers(producer.getProducerId());

                        }, e -> {
                            // On failure the flag goes back to false, the state before the
                            // attempt.
                            following = false;

                            hideProgress();

                            // Dismissing finishes the activity. Retrying calls follow again, which
                            // shows a new progress dialog.
                            DialogUtils.showNetworkError(context,
                                () -> {
                                    ((FollowerActivity) context).finish();
                                },
                                () -> follow()).show();
                        }
                ));
    }

    public void unfollow() {
        showProgress();
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        FollowerService service = ApiClient.createRxService(context, FollowerService.class);
        subscriptions.add(service.unfollow(producer.getProducerId())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(user -> {
                            // Mirrors follow: on success the flag is cleared, the button is
                            // redrawn and the list is reloaded.
                            following = false;

                            hideProgress();
                            ((FollowerActivity) context).updateFollowButton(following);
                            loadFollowers(producer.getProducerId());

                        }, e -> {
                            // On failure the flag goes back to true, the state before the attempt.
                            following = true;

                            hideProgress();

                            DialogUtils.showNetworkError(context,
                                () -> {
                                    ((FollowerActivity) context).finish();
                                },
                                () -> unfollow()).show();
                        }
                ));
    }

    public void checkFollowing() {
        BriveNoApplication application = BriveNoApplication.fromContext(context);
        FollowerService service = ApiClient.createRxService(context, FollowerService.class);
        subscriptions.add(service.isFollowing(producer.getProducerId())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(application.getScheduler())
                .subscribe(b -> {
                    // The server's answer replaces the default false and updates the button.
                    following = b;
                    ((FollowerActivity) context).updateFollowButton(following);

                }, e -> {
                    // Only an IOException gets a retry dialog. Other errors, HTTP ones included,
                    // show nothing and leave following unchanged.
                    if (e instanceof IOException) {
                        DialogUtils.showNetworkError(context,
                            () -> {
                                ((FollowerActivity) context).finish();
                            },
                            () -> checkFollowing()).show();
                    }

                }));
    }

    public void updateDisplayName() {
        // Splits on runs of whitespace, so "Ana Maria Silva" becomes "Ana\nMaria" and only the
        // first two words show. A leading space gives an empty first part, so " Ana" becomes
        // "\nAna".
        String parts[] = producer.getName().split("\\s+");
        if (parts != null && parts.length >= 2) {
            displayName.set(parts[0] + "\n" + parts[1]);
        } else if (parts != null && parts.length == 1) {
            // A single word, such as "Ana", is shown as it is.
            displayName.set("" + parts[0]);
        } else {
            // An all-whitespace name splits to an empty array, so it lands here and is shown
            // unchanged.
            displayName.set(producer.getName());
        }
    }


    public void startSignIn() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("buyactivity",true);

        // The activity is started for a result, so FollowerActivity receives that result tagged
        // with followerRequestCode.
        Intent intent = new Intent(context, SocialSignInActivity.class);
        intent.putExtras(bundle);
        ((FollowerActivity) context).startActivityForResult(intent, followerRequestCode);
    }


}
