/*
 * Lists help videos and opens the selected one in VideoPlayerActivity. onCreate binds the layout
 * to a VideoListPresenter and makes the back button finish the screen. showVideos takes the list
 * and builds an adapter whose binder gives each row its own view model, loads the thumbnail with
 * Glide and launches the player with the item's link as the url extra. onDestroy unsubscribes the
 * presenter's subscriptions.
 */
package com.briveno.android.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.briveno.android.R;
import com.briveno.android.databinding.VideosBinding;
import com.briveno.android.databinding.ItemVideoBinder;
import com.briveno.android.adapter.BindingAdapter2;
import com.briveno.android.viewmodel.HelpDocumentsViewModel;
import com.briveno.android.viewmodel.VideoListPresenter;
import com.briveno.android.model.HelpDocuments;
import com.briveno.android.util.SubscriptionUtils;
import com.briveno.android.util.LocaleUtils;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class VideoActivity extends AppCompatActivity {

    private VideosBinding binding;
    private VideoListPresenter viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (VideosBinding) DataBindingUtil.setContentView(this, R.layout.activity_videos);
        viewModel = new VideoListPresenter(this);
        binding.setViewModel(viewModel);
        binding.backButton.setOnClickListener(view -> finish());
    }

    /**
     * Builds a new adapter on every call; the binder indexes the same videos list by position, so
     * positions must match that list.
     */
    public void showVideos(List<HelpDocuments> videos) {
        BindingAdapter2 bindingAdapter = new BindingAdapter2<>(this,
                videos,
                R.layout.item_video);
        bindingAdapter.setBinder((binder, itemPosition) -> {
            // This local binding shadows the activity's binding field; it is the row's own
            // binding.
            ItemVideoBinder binding = (ItemVideoBinder) binder;
            binding.setViewModel(new HelpDocumentsViewModel(this, videos.get(itemPosition)));

            // Glide is tied to this activity, so loads stop when the activity is destroyed.
            Glide.with(this)
                    .load(videos.get(itemPosition).getThumbnailUrl())
                    .into(binding.thumbnail);

            binding.playButton.setOnClickListener(view -> {
                Intent intent = new Intent(this, VideoPlayerActivity.class);
                // The "url" key matches what VideoPlayerActivity reads from its extras.
                intent.putExtra("url", videos.get(itemPosition).getLink());
                startActivity(intent);
            });
        });

        binding.videoList.setNestedScrollingEnabled(false);
        binding.videoList.setAdapter(bindingAdapter);
        binding.videoList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; viewModel is set in onCreate, so it is non-null here.
        SubscriptionUtils.unsubscribe(viewModel.subscriptions);
    }

    @Override
    protected void attachBaseContext(Context baseContext) {
        Context newBase = LocaleUtils.applyDeviceLocale(baseContext);
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
