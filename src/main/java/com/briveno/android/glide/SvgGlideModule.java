/*
 * Configures Glide at app level: it adds SVG decoding and transcoding to the registry, turns off
 * manifest module lookup and sets an internal disk cache.
 */
package com.briveno.android.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Registry;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

public class SvgGlideModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Chains InputStream to SVG decoding with SVG to PictureDrawable transcoding, so a
        // stream-based PictureDrawable request passes through both steps.
        registry.register(SVG.class, PictureDrawable.class,
                new SvgDrawableTranscoder()).append(InputStream.class,
                SVG.class, new SvgStreamDecoder());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false makes Glide skip modules declared in the manifest.
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Cache size is 1024 * 1024 * 100 = 104,857,600 bytes, kept in the app's internal cache
        // directory.
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context, 1024 * 1024 * 100));
    }
}
