/*
 * Reacts to the outcome of a PictureDrawable load by changing the layer type of the target
 * ImageView. Both callbacks return false, so Glide still hands the drawable or error handling to
 * the target itself.
 */
package com.briveno.android.glide;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;

// PictureDrawable is drawn with a software layer; the layer is reset when loading fails.
public class SvgRequestListener implements com.bumptech.glide.request.RequestListener<PictureDrawable> {

    @Override
    public boolean onLoadFailed(
            GlideException e,
            Object model,
            com.bumptech.glide.request.target.Target<PictureDrawable> target,
            boolean isFirstResource
    ) {
        // Assumes that the request target is an ImageViewTarget. Any other target throws
        // ClassCastException here.
        ImageView view = (ImageView) ((com.bumptech.glide.request.target.ImageViewTarget) target).getView();
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        return false;
    }

    @Override
    public boolean onResourceReady(
            PictureDrawable resource,
            Object model,
            com.bumptech.glide.request.target.Target<PictureDrawable> target,
            com.bumptech.glide.load.DataSource dataSource,
            boolean isFirstResource
    ) {
        ImageView view = (ImageView) ((com.bumptech.glide.request.target.ImageViewTarget) target).getView();
        // Runs before the target shows the drawable, because returning false leaves displaying it
        // to the target.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return false;
    }
}
