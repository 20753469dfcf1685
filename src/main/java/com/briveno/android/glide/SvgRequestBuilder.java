/*
 * Narrows Glide's RequestBuilder so that fluent calls keep returning SvgRequestBuilder, which lets
 * placeholder, error and transform chain with the rest. SvgRequestManager.as creates the
 * instances. The three option setters keep requestOptions an SvgRequestOptions. When the mutable
 * options already are one, they reuse it. Otherwise they copy the current options into a new
 * SvgRequestOptions first. The other methods delegate and cast the superclass result, so they rely
 * on it being this builder.
 */
package com.briveno.android.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;

public class SvgRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    @Override
    public RequestBuilder clone() {
        // The raw RequestBuilder return type matches the overridden signature, but the object
        // returned is an SvgRequestBuilder.
        return cloneRequest();
    }

    /**
     * Package-private, so SvgRequestManager.as builds these with the class the request should
     * produce.
     */
    SvgRequestBuilder(Glide glide, RequestManager requestManager,
                         Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public SvgRequestBuilder<TranscodeType> placeholder(int resourceId) {
        // Options already typed are updated in place through the typed setter, whose result
        // replaces requestOptions.
        if (super.getMutableOptions() instanceof SvgRequestOptions) {
            requestOptions = ((SvgRequestOptions) super.getMutableOptions()).placeholder(resourceId);
        } else {
            // A fresh SvgRequestOptions absorbs the current options through apply, so earlier
            // settings carry over before the placeholder is added.
            requestOptions = new SvgRequestOptions().apply(requestOptions).placeholder(resourceId);
        }

        return this;
    }

    public SvgRequestBuilder<TranscodeType> error(int resourceId) {
        if (super.getMutableOptions() instanceof SvgRequestOptions) {
            requestOptions = ((SvgRequestOptions) super.getMutableOptions()).error(resourceId);
        } else {
            requestOptions = new SvgRequestOptions().apply(requestOptions).error(resourceId);
        }

        return this;
    }

    /**
     * Accepts only Bitmap transformations and follows the same reuse-or-convert pattern as
     * placeholder.
     */
    public SvgRequestBuilder<TranscodeType> transform(Transformation<Bitmap>... transformation) {
        if (super.getMutableOptions() instanceof SvgRequestOptions) {
            requestOptions = ((SvgRequestOptions) super.getMutableOptions()).transforms(transformation);
        } else {
            requestOptions = new SvgRequestOptions().apply(requestOptions).transforms(transformation);
        }

        return this;
    }

    public SvgRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.RequestOptions options) {
        // Re-declared only to narrow the return type. The cast relies on the superclass returning
        // this builder.
        return (SvgRequestBuilder<TranscodeType>) super.apply(options);
    }

    public SvgRequestBuilder<TranscodeType> transition(TransitionOptions<?,
            ? super TranscodeType> transitionOptions) {
        return (SvgRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    public SvgRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        return (SvgRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    /**
     * These load overloads set the model and keep the typed builder for further chaining.
     */
    public SvgRequestBuilder<TranscodeType> load(Object model) {
        return (SvgRequestBuilder<TranscodeType>) super.load(model);
    }

    public SvgRequestBuilder<TranscodeType> load(String string) {
        return (SvgRequestBuilder<TranscodeType>) super.load(string);
    }

    public SvgRequestBuilder<TranscodeType> load(Uri uri) {
        return (SvgRequestBuilder<TranscodeType>) super.load(uri);
    }

    /**
     * clone routes here, so copies stay SvgRequestBuilder.
     */
    public SvgRequestBuilder<TranscodeType> cloneRequest() {
        return (SvgRequestBuilder<TranscodeType>) super.clone();
    }

}
