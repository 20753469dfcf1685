/*
 * Plays the video whose address arrives in the url extra, with standard media controls anchored to
 * the video view. A progress bar hides once the player reports a video size. Without any extras
 * the screen shows only its layout.
 */
package com.briveno.android.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.briveno.android.R;
import com.briveno.android.util.LocaleUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class VideoPlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            VideoView videoView = (VideoView) findViewById(R.id.myVideo);

            final ProgressBar progressBar = (ProgressBar) findViewById(R.id.prograss);

            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            // Uri.parse throws on a null string, so any launch with extras must include the url
            // key.
            videoView.setVideoURI(Uri.parse(extras.getString("url")));
            // Called before the video is prepared; VideoView defers playback until preparation
            // ends, and onPrepared starts it again.
            videoView.start();
            videoView.setOnPreparedListener(mp -> {
                mp.start();
                // The size-change callback marks the point where video frames are known, so the
                // progress bar hides there rather than on prepare.
                mp.setOnVideoSizeChangedListener((mp1, width, height) -> {
                    progressBar.setVisibility(View.GONE);
                    mp1.start();
                });
            });
        }
    }

    @Override
    protected void attachBaseContext(Context baseContext) {
        Context newBase = LocaleUtils.applyDeviceLocale(baseContext);
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
