package com.briveno.android.ui;

import android.content.Context;

public class DisplayUtils {

    /**
     * Converts density-independent pixels to pixels for the context's screen, rounded.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
