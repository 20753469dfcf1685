/*
 * Builds confirmation, error, yes/no and network-error dialogs and returns them without showing
 * them, so callers must call show(). Button taps are routed to the Callback interface's onAction.
 */
package com.briveno.android.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.briveno.android.R;

public final class DialogUtils {

    public interface Callback {
        void onAction();
    }

    public static Dialog showConfirm(
            Context context,
            String title,
            String info,
            Callback callback) {
        // callback is invoked without a null check, so a null one throws when OK is pressed.
        return new android.support.v7.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(info)
                .setPositiveButton(
                        R.string.dialog_action_ok,
                        (dialog, which) -> callback.onAction())
                .create();
    }

    public static Dialog showError(Context context, String info) {
        // A null listener on OK means the tap just closes the dialog.
        return new  android.support.v7.app.AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.dialog_error_title))
                .setMessage(info)
                .setPositiveButton(
                        R.string.dialog_action_ok,
                        null)
                .create();
    }

    public static Dialog showYesNo(
            Context context,
            String title,
            String info,
            String yesLabel,
            String noLabel,
            Callback yes,
            Callback no) {
        // A null title or label falls back to the app name or to the no/single_yes strings, and a
        // null callback is skipped.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context)
                .setTitle(title != null ? title : context.getString(R.string.app_name))
                .setMessage(info)
                .setNegativeButton(
                        noLabel != null ? noLabel : context.getString(R.string.no),
                        (dialog, which) -> {
                            if (no != null) {
                                no.onAction();
                            }
                            dialog.dismiss();
                        })
                .setPositiveButton(
                        yesLabel != null ? yesLabel : context.getString(R.string.single_yes),
                        (dialog, which) -> {
                            if (yes != null) {
                                yes.onAction();
                            }
                        });
        // Back press and outside taps cannot close it, so the user must pick a button.
        builder.setCancelable(false);
        return builder.create();
    }

    public static Dialog showNetworkError(
            Context context,
            Callback cancel,
            Callback tryAgain) {
        // Uses a plain Dialog with a custom layout. The content view must be set on the window
        // before findViewById can find the buttons.
        Dialog dialog = new Dialog(context);
        Window dialogueWindow = dialog.getWindow();
        dialogueWindow.setContentView(R.layout.dialogue_network_error);

        TextView btntryagain = (TextView) dialog.findViewById(R.id.btntryagain);
        TextView cancelButton = (TextView) dialog.findViewById(R.id.cancel);

        btntryagain.setOnClickListener(view -> {
            if (tryAgain != null) {
                tryAgain.onAction();
            }
            dialog.dismiss();
        });

        // Cancel only runs the callback and does not dismiss, so closing the dialog is up to that
        // callback.
        cancelButton.setOnClickListener(view -> {
            if (cancel != null) {
                cancel.onAction();
            }
        });

        return dialog;
    }
}
