package com.briveno.android.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Registry;
import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

public class SvgGlideModule extends com.bumptech.glide.d.a_2 {
    @Override
    public void a(Context context, e_2 glide, Registry registry) {
        // Registers stream-to-SVG decoding and SVG-to-PictureDrawable transcoding, which together
        // let a PictureDrawable be loaded from an InputStream.
        registry.a(SVG.class, PictureDrawable.class,
                new SvgDrawableTranscoder()).a(InputStream.class,
                SVG.class, new SvgStreamDecoder());
    }

    @Override
    public boolean ot() {
        return false;
    }

    @Override
    public void a(Context context, f_2 builder) {
        // The size argument is 1024 * 1024 * 100 = 104,857,600 bytes (100 MiB).
        builder.a(new com.bumptech.glide.load.engine.b.f(context, 1024 * 1024 * 100));
    }
}
