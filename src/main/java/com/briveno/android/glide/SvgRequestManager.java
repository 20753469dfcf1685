package com.briveno.android.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.c.m;
import com.bumptech.glide.e_2;
import com.bumptech.glide.j;
import com.bumptech.glide.k;

/**
 * Each load path is overridden so callers get SvgRequestBuilder instead of the base builder type.
 */
public class SvgRequestManager extends k {
    @Override
    public j E(String string) {
        return load(string);
    }

    @Override
    public j f(Uri uri) {
        return load(uri);
    }

    @Override
    public j oK() {
        return asBitmap();
    }

    @Override
    public j oL() {
        return asDrawable();
    }

    @Override
    public j r(Class resourceClass) {
        return as(resourceClass);
    }

    public SvgRequestManager(e_2 glide, com.bumptech.glide.c.h lifecycle, m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * The builder is built directly here because its type must be SvgRequestBuilder.
     */
    public <ResourceType> SvgRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new SvgRequestBuilder<>(ahL, this, resourceClass, context);
    }

    public SvgRequestBuilder<Bitmap> asBitmap() {
        // The cast holds only if the superclass builds this request through the overridden entry
        // points.
        return (SvgRequestBuilder<Bitmap>) super.oK();
    }

    public SvgRequestBuilder<Drawable> asDrawable() {
        return (SvgRequestBuilder<Drawable>) super.oL();
    }

    public SvgRequestBuilder<Drawable> load(String string) {
        return (SvgRequestBuilder<Drawable>) super.E(string);
    }

    public SvgRequestBuilder<Drawable> load(Uri uri) {
        return (SvgRequestBuilder<Drawable>) super.f(uri);
    }

    @Override
    protected void b(com.bumptech.glide.f.e options) {
        // Only SvgRequestOptions are passed up; other options are first copied into a new
        // SvgRequestOptions.
        if (options instanceof SvgRequestOptions) {
            super.b(options);
        } else {
            super.b(new SvgRequestOptions().apply(options));
        }
    }
}
