/*
 * Adapts an OrderActivity into a DialogUtils.Callback: create wraps the activity, and onAction
 * calls finishAffinity, closing it and the activities beneath it in its task.
 */
package com.briveno.android.viewmodel;

import com.briveno.android.util.DialogUtils;
import com.briveno.android.view.OrderActivity;

final class FinishAffinityAction implements DialogUtils.Callback {

    private final OrderActivity activity;

    private FinishAffinityAction(OrderActivity activity) {
        this.activity = activity;
    }

    static DialogUtils.Callback create(OrderActivity activity) {
        return new FinishAffinityAction(activity);
    }

    @Override
    public void onAction() {
        activity.finishAffinity();
    }
}
