/*
 * A RequestManager whose builders are SvgRequestBuilder and whose stored options are always
 * SvgRequestOptions, so that typed chaining keeps working from load through placement.
 * GlideProvider casts Glide's manager to this type.
 */
package com.briveno.android.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public class SvgRequestManager extends RequestManager {
    public SvgRequestManager(Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public <ResourceType> SvgRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // The casts in asBitmap, asDrawable and load rely on the superclass building through this
        // method.
        return new SvgRequestBuilder<>(glide, this, resourceClass, context);
    }

    public SvgRequestBuilder<Bitmap> asBitmap() {
        // Narrows the return type only. The object comes from as.
        return (SvgRequestBuilder<Bitmap>) super.asBitmap();
    }

    public SvgRequestBuilder<Drawable> asDrawable() {
        return (SvgRequestBuilder<Drawable>) super.asDrawable();
    }

    public SvgRequestBuilder<Drawable> load(String string) {
        return (SvgRequestBuilder<Drawable>) super.load(string);
    }

    public SvgRequestBuilder<Drawable> load(Uri uri) {
        return (SvgRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
        // A plain RequestOptions is copied into a new SvgRequestOptions through apply. An
        // SvgRequestOptions is stored unchanged, so later typed calls always find the subclass.
        if (options instanceof SvgRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new SvgRequestOptions().apply(options));
        }
    }
}
