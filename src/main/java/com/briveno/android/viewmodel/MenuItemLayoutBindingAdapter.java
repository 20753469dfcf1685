package com.briveno.android.viewmodel;

import android.widget.ImageView;

/**
 * Image loading used by the menu publish layout binding.
 */
public class MenuItemLayoutBindingAdapter {

    public static void loadImageUrl(ImageView view, String url) {
        SplashPresenter.loadImageUrl(view, url);
    }
}
