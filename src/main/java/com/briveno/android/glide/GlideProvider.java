/*
 * Returns the request manager Glide hands back for a context or a support FragmentActivity, cast
 * to SvgRequestManager; the cast throws ClassCastException if Glide supplies another type.
 */
package com.briveno.android.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

final public class GlideProvider {
    static public SvgRequestManager withContext(Context context) {
        return (SvgRequestManager) Glide.with(context);
    }

    static public SvgRequestManager withFragment(android.support.v4.app.FragmentActivity supportFragment) {
        return (SvgRequestManager) Glide.with(supportFragment);
    }
}
