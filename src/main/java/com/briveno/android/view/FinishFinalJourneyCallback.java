/*
 * Dialog callback that, when its action fires, closes the final customer-journey activity together
 * with the activities below it in its task that share its affinity.
 */
package com.briveno.android.view;

import com.briveno.android.util.DialogUtils;

final class FinishFinalJourneyCallback implements DialogUtils.Callback {

    private final CustomerJourneyFinalActivity activity;

    private FinishFinalJourneyCallback(CustomerJourneyFinalActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way to get one, and it is typed as
     * the plain callback interface.
     */
    static DialogUtils.Callback create(CustomerJourneyFinalActivity activity) {
        return new FinishFinalJourneyCallback(activity);
    }

    @Override
    public void onAction() {
        activity.finishAffinity();
    }
}
