package com.briveno.android.glide;

import android.content.Context;

import com.bumptech.glide.e_2;

/**
 * Static entry points that hand out this package's request manager type.
 */
final public class GlideProvider {
    static public SvgRequestManager withContext(Context context) {
        // The cast throws ClassCastException unless the returned manager is an SvgRequestManager.
        return (SvgRequestManager) e_2.K(context);
    }

    static public SvgRequestManager withFragment(android.support.v4.app.h supportFragment) {
        return (SvgRequestManager) e_2.a(supportFragment);
    }
}
