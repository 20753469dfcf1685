/*
 * Alerts the user to a new order. It shows a non-cancelable dialog over the lock screen, plays a
 * looping sound for at most eight seconds, and fills the dialog with the order's delivery kind and
 * item lines, fetched by the "id" extra. Both dialog buttons stop the sound, open MySalesActivity
 * and finish. The fetched order is written into deliveryPingBinding, which onCreate inflates right
 * after starting the fetch.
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
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.briveno.android.R;
import com.briveno.android.api.PaymentApi;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.databinding.DeliveryPingBinding;
import com.briveno.android.model.Item;
import com.briveno.android.model.Order;
import com.briveno.android.previousOrders.MySalesActivity;
import com.briveno.android.util.ApiClient;
import com.briveno.android.util.LocaleUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class OrderPopUpActivity extends Activity {
    private AlertDialog.Builder alertDialogBuilder;
    private android.app.AlertDialog alertDialog;
    /**
     * Order id from the "id" extra. It stays empty and no order is fetched when the intent has no
     * extras.
     */
    private String id = "";
    private DeliveryPingBinding deliveryPingBinding;

    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            // loadOrder starts before deliveryPingBinding is inflated below. Its result is
            // delivered through the main-thread scheduler, which posts it to run after onCreate
            // returns, so the binding exists by then.
            loadOrder();
        }

        deliveryPingBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_delivery_ping, null, false);

        alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(deliveryPingBinding.getRoot());
        alertDialog = alertDialogBuilder.create();
        // Not cancelable, so the back key and outside touches leave it open; only the buttons lead
        // away.
        alertDialog.setCancelable(false);
        alertDialog.show();
        playSound();
        // The skip and view buttons do the same thing.
        deliveryPingBinding.skipButton.setOnClickListener((View view) -> {
            stopSound();
            startActivity(new Intent(this, MySalesActivity.class));
            finish();
        });
        deliveryPingBinding.viewButton.setOnClickListener((View view) -> {
            stopSound();
            startActivity(new Intent(this, MySalesActivity.class));
            finish();
        });

        // Stops the sound 8000 ms, that is 8 s, after onCreate if no button stopped it first.
        // stopSound ignores a player that is already gone.
        new android.os.Handler().postDelayed(
                () -> {
                    stopSound();
                },
                8000);
    }

    @Override
    public void onAttachedToWindow() {
        // shows the activity over the lock screen and keeps the screen on
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void loadOrder() {
        BriveNoApplication app = BriveNoApplication.fromContext(this);
        ApiClient.createRxService(this, PaymentApi.class)
                 .getOrder(id)
                 .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                 .subscribeOn(app.getScheduler())
                 .subscribe((Order order) -> {
                     StringBuilder itemsString = new StringBuilder();
                     // The literal comes first in equals, so a null delivery type falls through to
                     // the collection text instead of throwing. Only "SELF_DELIVERY" and
                     // "DELIVERY" have their own headers.
                     if ("SELF_DELIVERY".equals(order.getDelivery().getType()))
                         deliveryPingBinding.itemsHeaderText.setText(getResources().getString(R.string.new_self_delivery));
                     else if ("DELIVERY".equals(order.getDelivery().getType()))
                         deliveryPingBinding.itemsHeaderText.setText(getResources().getString(R.string.new_pilot_delivery));
                     else
                         deliveryPingBinding.itemsHeaderText.setText(getResources().getString(R.string.new_coustomer_collection));

                     // One line per item, as quantity, " X ", then menu name. For example,
                     // quantity 2 of "Soup" gives "2 X Soup" followed by a newline.
                     for (Item it : order.getItems()) {
                         itemsString.append(it.getQuantity())
                                    .append(" X ")
                                    .append(it.getMenuInfo().getName())
                                    .append("\n");
                     }
                     deliveryPingBinding.itemsText.setText(itemsString.toString());
                 }, e -> {
                     // Failures are only logged, and the dialog keeps its layout texts. The ""
                     // prefix turns a null message into the text "null".
                     Log.e("ERROR", "" + e.getMessage());
                 });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleUtils.applyDeviceLocale(newBase)));
    }

    private void playSound() {
        Uri uri;
        // From API 21 on, the app's own chef_order sound is played through an android.resource
        // URI. Older versions try the default alarm, then notification, then ringtone sound,
        // taking the first that is set.
        if (Build.VERSION.SDK_INT >= 21) {
            String PACKAGE_NAME = getApplicationContext().getPackageName();
            uri = Uri.parse("android.resource://" + PACKAGE_NAME + "/" + R.raw.chef_order);
        } else {
            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            if (uri == null) {
                uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                if (uri == null) {
                    uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                }
            }
        }
        mediaPlayer = MediaPlayer.create(this, uri);
        // MediaPlayer.create returns null when it cannot prepare the source. In that case no sound
        // plays and stopSound has nothing to do.
        if (mediaPlayer == null) {
            return;
        }
        // Looping keeps the sound going until a button or the 8 s timer calls stopSound.
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    private void stopSound() {
        // Releases the player and clears the field, so a later call, such as the timer after a
        // button press, does nothing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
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
    protected void onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        super.onDestroy();
    }
}
