package com.briveno.android.viewmodel;

import android.widget.ImageView;

import com.briveno.android.glide.GlideProvider;

/**
 * Image loading used by the chef profile layout bindings.
 */
public class ImageBinder {

    public static void loadImage(ImageView view, String url) {
        GlideProvider.withContext(view.getContext()).load(url).into(view);
    }
}
