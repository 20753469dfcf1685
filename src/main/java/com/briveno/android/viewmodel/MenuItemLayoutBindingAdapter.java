package com.briveno.android.viewmodel;

import android.widget.ImageView;

import com.briveno.android.glide.GlideProvider;

/**
 * Image loading used by the menu publish layout binding.
 */
public class MenuItemLayoutBindingAdapter {

    public static void loadImageUrl(ImageView view, String url) {
        GlideProvider.withContext(view.getContext()).load(url).into(view);
    }
}
