/*
 * Wraps one follower for data binding and exposes its avatar URL; setFollower replaces the
 * follower and calls notifyChange so bound views re-read it.
 */
package com.briveno.android.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

import com.briveno.android.model.Followers;

public class FollowerItemViewModel extends BaseObservable {
    public Followers follower;
    private Context context;

    public FollowerItemViewModel(Context context, Followers follower) {
        this.follower = follower;
        this.context = context;
    }

    public void setFollower(Followers follower) {
        this.follower = follower;
        notifyChange();
    }

    public String getAvatarUrl() {
        return follower.getAvatarUrl();
    }
}
