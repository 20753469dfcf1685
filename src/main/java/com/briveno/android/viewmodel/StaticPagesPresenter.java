package com.briveno.android.viewmodel;

import android.view.View;

import com.briveno.android.view.StaticPagesActivity;

/**
 * Handles the close and back buttons of the static page screen.
 */
public class StaticPagesPresenter {
    private StaticPagesActivity activity;

    public StaticPagesPresenter(StaticPagesActivity activity) {
        this.activity = activity;
    }

    public void onCloseClicked(View view) {
        activity.finish();
    }
}
