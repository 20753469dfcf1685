/*
 * A DialogFragment wrapping a ProgressDialog. Its message is a string resource id passed in
 * through newInstance and read back from the arguments when the dialog is built.
 */
package com.briveno.android.stripe;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment {

    public static ProgressDialogFragment newInstance(int message) {
        ProgressDialogFragment frag = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putInt("msgId", message);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int message = getArguments().getInt("msgId");

        ProgressDialog pd = new ProgressDialog(getActivity());
        // The id is resolved through getActivity(), so the fragment must be attached when
        // onCreateDialog runs.
        pd.setMessage(getActivity().getResources().getString(message));
        return pd;
    }
}
