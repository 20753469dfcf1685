package com.briveno.android.viewmodel;

import com.briveno.android.api.BootstrapApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.view.VideoActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the help videos for VideoActivity as soon as it is built. The activity unsubscribes
 * subscriptions when it is destroyed.
 */
public class VideoListPresenter {
    private VideoActivity activity;
    public CompositeSubscription subscriptions;

    public VideoListPresenter(VideoActivity activity) {
        this.activity = activity;
        this.subscriptions = new CompositeSubscription();
        loadVideos();
    }

    /**
     * On failure the network dialog offers closing the screen or loading again.
     */
    private void loadVideos() {
        BootstrapApi api = ApiClient.createRxService(activity, BootstrapApi.class);
        subscriptions.add(api.getHelpDocuments()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(BriveNoApplication.fromContext(activity).getScheduler())
                .subscribe(
                        videos -> activity.showVideos(videos),
                        throwable -> {
                            if (!activity.isFinishing()) {
                                DialogUtils.showNetworkError(activity, activity::finish, this::loadVideos).show();
                            }
                        }));
    }
}
