/*
 * Holds Glide request settings and keeps the subclass type through every fluent call, so a chain
 * such as new SvgRequestOptions().apply(o).placeholder(id) stays typed. Each typed method calls
 * the superclass method and casts its return value. That cast holds only while the superclass
 * returns this object or a copy of the same class. SvgRequestBuilder and SvgRequestManager depend
 * on this type to convert plain options and then call the typed setters.
 */
package com.briveno.android.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.Transformation;

// The typed methods below override the library's own, so chained calls keep returning
// SvgRequestOptions. override, clone and disallowHardwareConfig forward to overrideSize, copy and
// disallowHardware.
final public class SvgRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
    @Override
    public com.bumptech.glide.request.RequestOptions override(int width, int height) {
        // There is no loop here: overrideSize calls super.override, which skips this override.
        return overrideSize(width, height);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions clone() {
        // copy calls super.clone, so clone and copy give the same typed copy without recursing.
        return copy();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions disallowHardwareConfig() {
        // disallowHardware calls super.disallowHardwareConfig, so the two methods do not call each
        // other.
        return disallowHardware();
    }

    public final SvgRequestOptions sizeMultiplier(float multiplier) {
        return (SvgRequestOptions) super.sizeMultiplier(multiplier);
    }

    public final SvgRequestOptions skipMemoryCache(boolean skip) {
        return (SvgRequestOptions) super.skipMemoryCache(skip);
    }

    public final SvgRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (SvgRequestOptions) super.diskCacheStrategy(strategy);
    }

    public final SvgRequestOptions priority(Priority priority) {
        return (SvgRequestOptions) super.priority(priority);
    }

    public final SvgRequestOptions placeholder(int resId) {
        // SvgRequestBuilder.placeholder and error reach these two typed setters with resource ids.
        return (SvgRequestOptions) super.placeholder(resId);
    }

    public final SvgRequestOptions error(int resId) {
        return (SvgRequestOptions) super.error(resId);
    }

    public final SvgRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (SvgRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    public final SvgRequestOptions overrideSize(int width, int height) {
        // Width and height pass through unchanged, so overrideSize(200, 100) asks for 200 by 100.
        return (SvgRequestOptions) super.override(width, height);
    }

    public final SvgRequestOptions signature(com.bumptech.glide.load.Key signature) {
        return (SvgRequestOptions) super.signature(signature);
    }

    public final SvgRequestOptions copy() {
        // Gives an independent SvgRequestOptions, so changes to the copy leave this object as it
        // is.
        return (SvgRequestOptions) super.clone();
    }

    public final <T> SvgRequestOptions set(com.bumptech.glide.load.Option<T> option, T value) {
        // T ties the value to its option at compile time, so a mismatched value type does not
        // compile.
        return (SvgRequestOptions) super.set(option, value);
    }

    public final SvgRequestOptions decode(Class<?> resourceClass) {
        return (SvgRequestOptions) super.decode(resourceClass);
    }

    public final SvgRequestOptions downsample(DownsampleStrategy strategy) {
        return (SvgRequestOptions) super.downsample(strategy);
    }

    public final SvgRequestOptions dontAnimate() {
        return (SvgRequestOptions) super.dontAnimate();
    }

    public final SvgRequestOptions dontTransform() {
        return (SvgRequestOptions) super.dontTransform();
    }

    public final SvgRequestOptions centerCrop() {
        return (SvgRequestOptions) super.centerCrop();
    }

    public final SvgRequestOptions fitCenter() {
        return (SvgRequestOptions) super.fitCenter();
    }

    public final SvgRequestOptions centerInside() {
        return (SvgRequestOptions) super.centerInside();
    }

    /**
     * Only Bitmap transformations are accepted here.
     */
    public final SvgRequestOptions transform(Transformation<Bitmap> transformation) {
        // Restricting the type to Bitmap makes the overloaded superclass transform resolve to its
        // Bitmap form.
        return (SvgRequestOptions) super.transform(transformation);
    }

    @SafeVarargs
    public final SvgRequestOptions transforms(Transformation<Bitmap>... transformations) {
        // @SafeVarargs is legal because the method is final. It suppresses the generic-array
        // warning at call sites.
        return (SvgRequestOptions) super.transforms(transformations);
    }

    public final SvgRequestOptions apply(com.bumptech.glide.request.RequestOptions other) {
        // Copies the other options' settings into this object. Both SvgRequestManager and
        // SvgRequestBuilder use it to turn plain options into this type.
        return (SvgRequestOptions) super.apply(other);
    }

    public final SvgRequestOptions lock() {
        return (SvgRequestOptions) super.lock();
    }

    public final SvgRequestOptions disallowHardware() {
        // Named differently from disallowHardwareConfig so that the override above can forward
        // here.
        return (SvgRequestOptions) super.disallowHardwareConfig();
    }
}
