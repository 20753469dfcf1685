/*
 * A DialogFragment that shows an alert with a string-resource title, a plain message and one OK
 * button that only dismisses it. Create it through newInstance, because onCreateDialog reads both
 * values back from the arguments bundle.
 */
package com.briveno.android.stripe;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.briveno.android.R;

public class ErrorDialogFragment extends DialogFragment {

    public static ErrorDialogFragment newInstance(int title,
                                                  String message) {
        ErrorDialogFragment frag = new ErrorDialogFragment();
        // Stored in the arguments rather than in fields, so the title and message survive the
        // framework recreating the fragment, for example after rotation.
        Bundle args = new Bundle();
        args.putInt("titleId", title);
        args.putString("message", message);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int title = getArguments().getInt("titleId");
        String message = getArguments().getString("message");

        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }
                )
                .create();
    }
}
