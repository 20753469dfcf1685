package com.briveno.android.util;

import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ap;
import android.util.DisplayMetrics;

/**
 * Linear layout manager with a fixed fallback for c() and a smooth scroller whose a() value
 * depends on screen density.
 */
public class MyCustomLayoutManager
        extends LinearLayoutManager {

        @Override
        public boolean ky() {
            return false;
        }

        private int itemHeight;

    @Override
    protected int c(RecyclerView.u s) {
        // itemHeight is only read in this class, so while it stays 0 the result is 600.
        return itemHeight > 0 ? itemHeight : 600;
    }
    @Override
    public void a(RecyclerView recyclerView, RecyclerView.u state, int position) {
        ap linearSmoothScroller =
                new ap(recyclerView.getContext()) {
                    @Override public PointF cS(int targetPosition) {
                        return MyCustomLayoutManager.this
                                .cS(targetPosition);
                    }

                     @Override
                     protected float a(DisplayMetrics displayMetrics) {
                        // One over densityDpi, e.g. 480 dpi gives about 0.0021.
                        return 1f / displayMetrics.densityDpi;
                     }
                };
        linearSmoothScroller.do__2(position);
        a(linearSmoothScroller);
    }

    protected MyCustomLayoutManager() {
        super(null);
    }
}
