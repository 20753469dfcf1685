package com.briveno.android.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.e_2;
import com.bumptech.glide.j;
import com.bumptech.glide.k;
import com.bumptech.glide.l;
import com.bumptech.glide.load.m;

/**
 * Every entry point is overridden to return SvgRequestBuilder, so chained calls keep the
 * SVG-specific methods.
 */
public class SvgRequestBuilder<TranscodeType> extends j<TranscodeType> implements Cloneable {
    @Override
    public j E(String string) {
        return load(string);
    }

    @Override
    public j a(com.bumptech.glide.f.d requestListener) {
        return listener(requestListener);
    }

    @Override
    public j a(com.bumptech.glide.f.e options) {
        return apply(options);
    }

    @Override
    public j a(l transitionOptions) {
        return transition(transitionOptions);
    }

    @Override
    public j an(Object model) {
        return load(model);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return cloneRequest();
    }

    @Override
    public j f(Uri uri) {
        return load(uri);
    }

    @Override
    public j oH() {
        return cloneRequest();
    }

    /**
     * Package-private: instances come from SvgRequestManager.as.
     */
    SvgRequestBuilder(e_2 glide, k requestManager,
                         Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public SvgRequestBuilder<TranscodeType> placeholder(int resourceId) {
        // Options that are already SvgRequestOptions are extended directly; otherwise the current
        // values are first applied to a new SvgRequestOptions so none are lost.
        if (super.oG() instanceof SvgRequestOptions) {
            aiG = ((SvgRequestOptions) super.oG()).placeholder(resourceId);
        } else {
            aiG = new SvgRequestOptions().apply(aiG).placeholder(resourceId);
        }

        return this;
    }

    public SvgRequestBuilder<TranscodeType> error(int resourceId) {
        if (super.oG() instanceof SvgRequestOptions) {
            aiG = ((SvgRequestOptions) super.oG()).error(resourceId);
        } else {
            aiG = new SvgRequestOptions().apply(aiG).error(resourceId);
        }

        return this;
    }

    /**
     * The same conversion as placeholder, applied to a whole list of Bitmap transformations.
     */
    public SvgRequestBuilder<TranscodeType> transform(m<Bitmap>... transformation) {
        if (super.oG() instanceof SvgRequestOptions) {
            aiG = ((SvgRequestOptions) super.oG()).transforms(transformation);
        } else {
            aiG = new SvgRequestOptions().apply(aiG).transforms(transformation);
        }

        return this;
    }

    public SvgRequestBuilder<TranscodeType> apply(com.bumptech.glide.f.e options) {
        // Each cast assumes super returns this builder type; anything else throws
        // ClassCastException.
        return (SvgRequestBuilder<TranscodeType>) super.a(options);
    }

    public SvgRequestBuilder<TranscodeType> transition(l<?,
            ? super TranscodeType> transitionOptions) {
        return (SvgRequestBuilder<TranscodeType>) super.a(transitionOptions);
    }

    public SvgRequestBuilder<TranscodeType> listener(com.bumptech.glide.f.d<TranscodeType> requestListener) {
        return (SvgRequestBuilder<TranscodeType>) super.a(requestListener);
    }

    public SvgRequestBuilder<TranscodeType> load(Object model) {
        return (SvgRequestBuilder<TranscodeType>) super.an(model);
    }

    public SvgRequestBuilder<TranscodeType> load(String string) {
        return (SvgRequestBuilder<TranscodeType>) super.E(string);
    }

    public SvgRequestBuilder<TranscodeType> load(Uri uri) {
        return (SvgRequestBuilder<TranscodeType>) super.f(uri);
    }

    /**
     * clone and the untyped override both route here, so copies stay SvgRequestBuilder.
     */
    public SvgRequestBuilder<TranscodeType> cloneRequest() {
        return (SvgRequestBuilder<TranscodeType>) super.oH();
    }

}
