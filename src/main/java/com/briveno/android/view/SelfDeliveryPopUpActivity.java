/*
 * Shows a self-delivery notice in a non-cancellable alert dialog, with window flags that wake the
 * screen and show it over the lock screen. Title and message come from the "tittle" and "msg"
 * extras, each falling back to built-in text when missing. With no extras at all, the layout's own
 * text stays. The view button stops the alarm, opens MySalesActivity and finishes this activity. A
 * Handler also calls stopAlarm after 8 seconds.
 */
package com.briveno.android.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.briveno.android.R;
import com.briveno.android.databinding.SelfDeliveryPingBinding;
import com.briveno.android.previousOrders.MySalesActivity;
import com.briveno.android.util.LocaleUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SelfDeliveryPopUpActivity extends Activity {

    private SelfDeliveryPingBinding binding;
    private MediaPlayer player;
    private String id = "";
    private AlertDialog.Builder dialogBuilder;
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Inflated with no parent so the root can become the dialog's view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_self_delivery_ping, null, false);
        if (extras != null) {
            String msg = "You can dispatch your order now to the diner. Any questions please contact us.";
            String title = "It's time to Deliver";
            // Each extra is checked on its own, so a missing title still allows a custom message.
            if (extras.getString("msg") != null) {
                msg = extras.getString("msg");
            }
            if (extras.getString("tittle") != null) {
                title = extras.getString("tittle");

            }
            binding.itemsHeaderText.setText(title);
            binding.itemsText.setText(msg);
        }
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(binding.getRoot());
        dialog = dialogBuilder.create();
        // Back presses and outside taps do not dismiss the dialog, so the view button is the way
        // out.
        dialog.setCancelable(false);
        dialog.show();
        binding.viewButton.setOnClickListener(view -> {
            stopAlarm();
            // The alarm is stopped and MySalesActivity started before the dialog is dismissed and
            // this activity finishes.
            startActivity(new Intent(this, MySalesActivity.class));
            dialog.dismiss();
            this.finish();

        });
        Handler handler = new Handler();
        // Runs after 8000 ms whether or not the button was pressed. A second stopAlarm call does
        // nothing once the player is cleared.
        handler.postDelayed(() -> {
            stopAlarm();
        }, 8000);
    }

    @Override
    public void onAttachedToWindow() {
        // The flags are added once the window attaches, keeping the screen on and showing the
        // pop-up over the keyguard.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    private void stopAlarm() {
        // Acts only while a player exists and is playing. Nulling it after release makes later
        // calls skip it.
        if (player != null && player.isPlaying()) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }
}
