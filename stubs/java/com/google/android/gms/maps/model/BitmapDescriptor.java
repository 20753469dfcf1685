// Stand-in for Google Play services Maps' BitmapDescriptor: the image a marker is drawn with
// (a default pin of some hue, a bitmap or a drawable resource).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    final float hue;
    final Bitmap bitmap;
    final int resourceId;

    BitmapDescriptor(float hue, Bitmap bitmap, int resourceId) {
        this.hue = hue;
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
