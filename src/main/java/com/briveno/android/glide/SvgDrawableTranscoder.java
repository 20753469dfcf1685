package com.briveno.android.glide;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.engine.t;
import com.bumptech.glide.load.j;
import com.caverock.androidsvg.SVG;

public class SvgDrawableTranscoder implements com.bumptech.glide.load.c.f.d<SVG, PictureDrawable> {

    @Override
    public t<PictureDrawable> a(t<SVG> toTranscode, j options) {
        SVG svg = toTranscode.get();
        // No size is passed, so the picture takes the size the SVG document gives.
        Picture picture = svg.renderToPicture();
        PictureDrawable drawable = new PictureDrawable(picture);
        return new com.bumptech.glide.load.c.a_2<>(drawable);
    }

}
