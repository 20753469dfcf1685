package com.briveno.android.util;

/**
 * A Retrofit callback, named in the app's own package.
 */
public interface Callback<T> extends retrofit2.Callback<T> {
}
