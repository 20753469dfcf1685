package com.briveno.android.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.i;
import com.bumptech.glide.load.c.a.k;
import com.bumptech.glide.load.m;

// The overrides below forward to the typed variants so chained calls keep returning SvgRequestOptions.
final public class SvgRequestOptions extends com.bumptech.glide.f.e implements Cloneable {
    @Override
    public com.bumptech.glide.f.e F(Class resourceClass) {
        return decode(resourceClass);
    }

    @Override
    public com.bumptech.glide.f.e J(float multiplier) {
        return sizeMultiplier(multiplier);
    }

    @Override
    public com.bumptech.glide.f.e a(k strategy) {
        return downsample(strategy);
    }

    @Override
    public com.bumptech.glide.f.e a(m transformation) {
        return transform(transformation);
    }

    @Override
    public com.bumptech.glide.f.e a(m[] transformations) {
        return transforms(transformations);
    }

    @Override
    public com.bumptech.glide.f.e aL(boolean skip) {
        return skipMemoryCache(skip);
    }

    @Override
    public com.bumptech.glide.f.e aM(boolean flag) {
        return onlyRetrieveFromCache(flag);
    }

    @Override
    public com.bumptech.glide.f.e aY(int width, int height) {
        return overrideSize(width, height);
    }

    @Override
    public com.bumptech.glide.f.e b(i priority) {
        return priority(priority);
    }

    @Override
    public com.bumptech.glide.f.e b(com.bumptech.glide.load.engine.i strategy) {
        return diskCacheStrategy(strategy);
    }

    /**
     * The raw Object parameter passes through unchecked, so a value whose type doesn't match the
     * option's type isn't caught at compile time on this path.
     */
    @Override
    public com.bumptech.glide.f.e b(com.bumptech.glide.load.i option, Object value) {
        return option(option, value);
    }

    @Override
    public com.bumptech.glide.f.e c(com.bumptech.glide.f.e other) {
        return apply(other);
    }

    /**
     * Cloning goes through copy, so a clone comes back as SvgRequestOptions when the cast in copy
     * holds.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public com.bumptech.glide.f.e eM(int resId) {
        return placeholder(resId);
    }

    @Override
    public com.bumptech.glide.f.e eN(int resId) {
        return error(resId);
    }

    @Override
    public com.bumptech.glide.f.e j(com.bumptech.glide.load.g signature) {
        return signature(signature);
    }

    @Override
    public com.bumptech.glide.f.e sa() {
        return copy();
    }

    @Override
    public com.bumptech.glide.f.e sd() {
        return dontAnimate();
    }

    @Override
    public com.bumptech.glide.f.e se() {
        return dontTransform();
    }

    @Override
    public com.bumptech.glide.f.e sf() {
        return centerCrop();
    }

    @Override
    public com.bumptech.glide.f.e sg() {
        return fitCenter();
    }

    @Override
    public com.bumptech.glide.f.e sh() {
        return centerInside();
    }

    @Override
    public com.bumptech.glide.f.e si() {
        return lock();
    }

    @Override
    public com.bumptech.glide.f.e sj() {
        return disallowHardware();
    }

    /**
     * Typed methods call super rather than the overrides above, so an override and its typed
     * method never call each other in a loop.
     */
    public final SvgRequestOptions sizeMultiplier(float multiplier) {
        // Each cast assumes super returns an SvgRequestOptions; any other type throws
        // ClassCastException here.
        return (SvgRequestOptions) super.J(multiplier);
    }

    public final SvgRequestOptions skipMemoryCache(boolean skip) {
        return (SvgRequestOptions) super.aL(skip);
    }

    public final SvgRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.i strategy) {
        return (SvgRequestOptions) super.b(strategy);
    }

    public final SvgRequestOptions priority(i priority) {
        return (SvgRequestOptions) super.b(priority);
    }

    public final SvgRequestOptions placeholder(int resId) {
        return (SvgRequestOptions) super.eM(resId);
    }

    public final SvgRequestOptions error(int resId) {
        return (SvgRequestOptions) super.eN(resId);
    }

    public final SvgRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (SvgRequestOptions) super.aM(flag);
    }

    public final SvgRequestOptions overrideSize(int width, int height) {
        return (SvgRequestOptions) super.aY(width, height);
    }

    public final SvgRequestOptions signature(com.bumptech.glide.load.g signature) {
        return (SvgRequestOptions) super.j(signature);
    }

    public final SvgRequestOptions copy() {
        return (SvgRequestOptions) super.sa();
    }

    /**
     * T ties the value's type to the option's type for callers that use this method directly.
     */
    public final <T> SvgRequestOptions option(com.bumptech.glide.load.i<T> option, T value) {
        return (SvgRequestOptions) super.b(option, value);
    }

    public final SvgRequestOptions decode(Class<?> resourceClass) {
        return (SvgRequestOptions) super.F(resourceClass);
    }

    public final SvgRequestOptions downsample(k strategy) {
        return (SvgRequestOptions) super.a(strategy);
    }

    public final SvgRequestOptions dontAnimate() {
        return (SvgRequestOptions) super.sd();
    }

    public final SvgRequestOptions dontTransform() {
        return (SvgRequestOptions) super.se();
    }

    public final SvgRequestOptions centerCrop() {
        return (SvgRequestOptions) super.sf();
    }

    public final SvgRequestOptions fitCenter() {
        return (SvgRequestOptions) super.sg();
    }

    public final SvgRequestOptions centerInside() {
        return (SvgRequestOptions) super.sh();
    }

    /**
     * Only Bitmap transformations are accepted here; the untyped override above forwards raw ones
     * without that check.
     */
    public final SvgRequestOptions transform(m<Bitmap> transformation) {
        return (SvgRequestOptions) super.a(transformation);
    }

    /**
     * SafeVarargs is allowed only on final, static or private methods, so this method must stay
     * final.
     */
    @SafeVarargs
    public final SvgRequestOptions transforms(m<Bitmap>... transformations) {
        return (SvgRequestOptions) super.a(transformations);
    }

    /**
     * The builder and the manager use this to copy plain options into a fresh SvgRequestOptions.
     */
    public final SvgRequestOptions apply(com.bumptech.glide.f.e other) {
        return (SvgRequestOptions) super.c(other);
    }

    public final SvgRequestOptions lock() {
        return (SvgRequestOptions) super.si();
    }

    public final SvgRequestOptions disallowHardware() {
        return (SvgRequestOptions) super.sj();
    }
}
