/*
 * Keeps one ProgressDialogFragment at a time. showProgressWithMessage replaces it with a fragment
 * for the new message, showProgressDialog adds it to the fragment manager, and hideProgressDialog
 * dismisses it, so callers set the message before showing.
 */
package com.briveno.android.stripe;

import android.support.v4.app.FragmentManager;

import com.briveno.android.R;

public class ProgressDialogHelper
{

    private FragmentManager mFragmentManager;
    private ProgressDialogFragment progressFragment;

    public ProgressDialogHelper(FragmentManager fragmentManager)
    {
        mFragmentManager = fragmentManager;
        progressFragment = ProgressDialogFragment.newInstance(R.string.address);


    }

    public void showProgressWithMessage(int message)
    {
        // A fragment that is still added is dismissed first, so its dialog does not stay on screen
        // behind the new one.
        if (progressFragment.isAdded())
        {
            progressFragment.dismiss();
            progressFragment = null;
        }
        progressFragment = ProgressDialogFragment.newInstance(message);
    }

    public void showProgressDialog()
    {
        progressFragment.show(mFragmentManager, "progress");

    }

    public void hideProgressDialog()
    {
        progressFragment.dismiss();
    }
}
