package com.briveno.android.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.briveno.android.viewmodel.SplashPresenter;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Image setters that the binding classes call.
 */
public class ImageLoader {

    /**
     * Loads the image at the URL, as the splash presenter's binding adapter does. A null URL clears the view.
     */
    public static void loadImage(ImageView view, String imageUrl) {
        SplashPresenter.loadImageUrl(view, imageUrl);
    }

    /**
     * Loads the drawable resource with Glide.
     */
    public static void loadImage(CircleImageView view, int resourceId) {
        Glide.with(view.getContext()).load(resourceId).into(view);
    }

    public static void setImageDrawable(CircleImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
