/*
 * Shows a non-cancelable pick-up alert built from the intent's "msg" and "tittle" extras. Its one
 * button opens MySalesActivity, closes the dialog and finishes.
 */
package com.briveno.android.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.briveno.android.R;
import com.briveno.android.databinding.PickUpPingBinding;
import com.briveno.android.previousOrders.MySalesActivity;
import com.briveno.android.util.LocaleUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PickUpChefPopUpActivity extends Activity {
    private AlertDialog.Builder alertDialogBuilder;
    private android.app.AlertDialog alertDialog;

    private PickUpPingBinding pickUpPingBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        pickUpPingBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_pick_up_ping, null, false);
        if (bundle != null) {
            // A missing "msg" or "tittle" falls back to fixed English text. The title goes to
            // itemText and the message to itemHeaderText. With no extras at all, the layout's own
            // texts stay.
            String body = bundle.getString("msg") != null ? bundle.getString("msg") : "Diner is on the way to Pick Up";
            String tittle = bundle.getString("tittle") != null ? bundle.getString("tittle") : "It's time to Deliver";
            pickUpPingBinding.itemText.setText(tittle);
            pickUpPingBinding.itemHeaderText.setText(body);
        }
        alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(pickUpPingBinding.getRoot());
        alertDialog = alertDialogBuilder.create();
        // The back key and outside touches don't close it; the view button is the way out.
        alertDialog.setCancelable(false);
        alertDialog.show();
        pickUpPingBinding.viewButton.setOnClickListener((View view) -> {
            startActivity(new Intent(this, MySalesActivity.class));
            alertDialog.dismiss();
            finish();
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }

}
