/*
 * Turns an already decoded SVG into a PictureDrawable so that Glide can show SVG data in drawable
 * targets.
 */
package com.briveno.android.glide;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.caverock.androidsvg.SVG;

public class SvgDrawableTranscoder implements com.bumptech.glide.load.resource.transcode.ResourceTranscoder<SVG, PictureDrawable> {

    @Override
    public Resource<PictureDrawable> transcode(Resource<SVG> toTranscode, Options options) {
        SVG svg = toTranscode.get();
        // The SVG is rendered once into a Picture here, and the drawable replays that recording
        // each time it is drawn.
        Picture picture = svg.renderToPicture();
        PictureDrawable drawable = new PictureDrawable(picture);
        return new com.bumptech.glide.load.resource.SimpleResource<>(drawable);
    }

}
