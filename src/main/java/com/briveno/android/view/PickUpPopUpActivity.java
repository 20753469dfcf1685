/*
 * Shows a non-cancelable pick-up alert from the "msg" and "tittle" extras and loops the default
 * notification sound. The sound stops when the user taps the button, which opens MyOrderActivity,
 * or when the activity is destroyed.
 */
package com.briveno.android.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.briveno.android.R;
import com.briveno.android.databinding.PickUpPingBinding;
import com.briveno.android.previousOrders.MyOrderActivity;
import com.briveno.android.util.LocaleUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PickUpPopUpActivity extends Activity {
    private AlertDialog.Builder alertDialogBuilder;
    private android.app.AlertDialog alertDialog;

    private PickUpPingBinding pickUpPingBinding;

    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        pickUpPingBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_pick_up_ping, null, false);
        if (null != bundle) {
            // Missing extras fall back to fixed English texts. The title goes into itemText and
            // the message into itemHeaderText.
            String body = bundle.getString("msg") != null ? bundle.getString("msg") : "You can collect your order now to the chef. Any questions please contact us.";
            String tittle = bundle.getString("tittle") != null ? bundle.getString("tittle") : "It's time to Collect";
            pickUpPingBinding.itemText.setText(tittle);
            pickUpPingBinding.itemHeaderText.setText(body);
        }
        alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(pickUpPingBinding.getRoot());
        alertDialog = alertDialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();

        playSound();
        pickUpPingBinding.viewButton.setOnClickListener((View view) -> {
            stopSound();
            startActivity(new Intent(this, MyOrderActivity.class));
            alertDialog.dismiss();
            finish();
        });


    }


    private void playSound() {
        try {
            // If MediaPlayer.create cannot prepare the sound it returns null. The
            // NullPointerException from setLooping is then caught here like any other failure, and
            // a short toast shows instead of the sound.
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mediaPlayer = MediaPlayer.create(this, alarmSound);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception e) {
            Toast.makeText(this, "Please try later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only a playing player is stopped and released; the field is then cleared so repeated calls
     * do nothing.
     */
    private void stopSound() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the loop if the activity ends without the button being tapped, so the sound does
        // not keep playing.
        stopSound();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }
}
