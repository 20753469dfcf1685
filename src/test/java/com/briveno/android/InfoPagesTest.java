/*
 * Drives the About Us page and the how-to video list after a sign-in that stores the bootstrap.
 * Each test builds its activity directly with Robolectric, then checks what the screen loads and
 * where a click leads. The video test lays the list out by hand so that a row's view holder exists
 * before its play button is clicked.
 */
package com.briveno.android;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.VideoView;

import com.briveno.android.databinding.ActivityStaticPagesBinding;
import com.briveno.android.databinding.ItemVideoBinder;
import com.briveno.android.view.StaticPagesActivity;
import com.briveno.android.view.VideoActivity;
import com.briveno.android.view.VideoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.briveno.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Section 10 jobs 7 and 8: the region's static pages and the how-to videos, as the drawer opens them. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {
    @Before
    public void setUp() {
        // The drawer is only reachable once the journey has stored the bootstrap.
        signIn("diner@example.com", "password123");
    }

    @Test
    public void aboutUsShowsTheRegionsPageAndCloses() {
        // The page type in the intent picks both the title and the URL. The expected URL is read
        // from the stored bootstrap's regional config, so the check follows whatever signIn left
        // behind.
        Intent intent = StaticPagesActivity.newIntent(app(), StaticPagesActivity.PageType.ABOUT_US);
        StaticPagesActivity page = Robolectric.buildActivity(StaticPagesActivity.class, intent).setup().get();
        // findBinding looks from the web view up to the root that holds the binding, which gives
        // access to the title and close views.
        ActivityStaticPagesBinding binding = DataBindingUtil.findBinding(page.findViewById(R.id.web_view));
        assertEquals("About Us", binding.txtTitle.getText().toString());
        assertEquals(app().getBootstrap().getRegionalConfig().getAboutUsUrl(), shadowOf(binding.webView).getLastLoadedUrl());

        // Closing only finishes the activity; no next screen is expected.
        binding.tvClose.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void howToVideosListTheHelpDocumentsAndPlayOne() {
        VideoActivity videos = Robolectric.buildActivity(VideoActivity.class, new Intent(app(), VideoActivity.class)).setup().get();
        RecyclerView list = videos.findViewById(R.id.videolist);
        // The adapter can be set before its data arrives, so the condition checks both that it
        // exists and that it holds exactly the two expected help videos.
        waitFor("the help videos", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // RecyclerView creates view holders only during layout. Without this measure and layout
        // pass, findViewHolderForAdapterPosition(1) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        ItemVideoBinder second = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(1).itemView);
        second.playButton.performClick();

        // Clicking the play button in row 1 starts the player, and the player's video URI must be
        // the second video's link.
        VideoPlayerActivity player = next(videos, VideoPlayerActivity.class);
        VideoView video = player.findViewById(R.id.myVideo);
        assertEquals("https://videos.example/photos", shadowOf(video).getVideoURIString());
    }
}
