/*
 * Shows an ErrorDialogFragment titled with validationErrors and the given message, on the fragment
 * manager passed to the constructor, under the tag "error".
 */
package com.briveno.android.stripe;

import android.support.v4.app.FragmentManager;

import com.briveno.android.R;

public class ErrorDialogHelper
{
    private FragmentManager mFragmentManager;

    public ErrorDialogHelper(FragmentManager fragmentManager)
    {
        mFragmentManager = fragmentManager;
    }

    public void showError(String message)
    {
        ErrorDialogFragment fragment =
                ErrorDialogFragment.newInstance(R.string.validationErrors, message);
        // Each call adds a new fragment and does not remove earlier ones with the same tag.
        fragment.show(mFragmentManager, "error");
    }
}
