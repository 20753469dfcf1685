package com.briveno.android.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Image setters that the binding classes call.
 */
public class ImageLoader {

    /**
     * Loads the image at the URL with Glide. A null URL clears the view.
     */
    public static void loadImage(ImageView view, String imageUrl) {
        Glide.with(view.getContext()).load(imageUrl).into(view);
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
