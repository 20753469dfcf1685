/*
 * Shows a single transparent, undimmed spinner dialog through one shared instance, replacing any
 * previous one, and closes it on request.
 */
package com.briveno.android.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.briveno.android.R;

public class ProgressHelper {

    public Dialog mDialog;
    public static ProgressHelper instance;

    /**
     * Created lazily on the first call and then shared by every caller.
     */
    public static ProgressHelper getInstance() {
        if (instance == null)
            instance = new ProgressHelper();
        return instance;
    }

    public void show(Context context) {
        if (context != null) {
            // Each call closes any dialog still showing before building a new one in mDialog.
            if (mDialog != null && mDialog.isShowing())
                mDialog.dismiss();
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The layout must contain a ProgressBar with id progress_bar, or the next statement
            // throws.
            mDialog.setContentView(R.layout.prograss);
            ProgressBar progressbar = ((ProgressBar) mDialog
                    .findViewById(R.id.progress_bar));
            progressbar.setVisibility(View.VISIBLE);
            mDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            // A back press or an outside tap closes it, but mDialog keeps pointing at it until the
            // next show or dismiss.
            mDialog.setCancelable(true);
            mDialog.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Clearing the field makes a second dismiss() do nothing.
            mDialog = null;
        }
    }
}
