/*
 * Declares refresh(), a no-argument hook that implementers run when asked to reload.
 */
package com.briveno.android.util;

public interface Refreshable {
    void refresh();
}
