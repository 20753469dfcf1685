package com.briveno.android.viewmodel;

import android.widget.ImageView;

/**
 * Image loading used by the chef profile layout bindings.
 */
public class ImageBinder {

    public static void loadImage(ImageView view, String url) {
        SplashPresenter.loadImageUrl(view, url);
    }
}
