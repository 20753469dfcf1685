/*
 * Extends LinearLayoutManager with predictive item animations turned off, extra off-screen layout
 * space and a fast fixed-rate smooth scroll to a position.
 */
package com.briveno.android.util;

import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

/**
 * Linear layout manager with a fixed fallback for getExtraLayoutSpace() and a smooth scroller whose
 * calculateSpeedPerPixel() value depends on screen density.
 */
public class MyCustomLayoutManager
        extends LinearLayoutManager {

        /**
         * Returning false skips RecyclerView's predictive pre-layout pass for item changes.
         */
        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }

        private int itemHeight;

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State s) {
        // Extra pixels are laid out beyond the visible area, 600 whenever itemHeight is not
        // positive.
        return itemHeight > 0 ? itemHeight : 600;
    }
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Delegates to LinearLayoutManager so the scroller knows which way the
                        // target lies.
                        return MyCustomLayoutManager.this
                                .computeScrollVectorForPosition(targetPosition);
                    }

                     @Override
                     protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // 1/densityDpi ms per pixel is one millisecond per inch at any density; at
                        // 480 dpi, 960 pixels take about 2 ms.
                        return 1f / displayMetrics.densityDpi;
                     }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    protected MyCustomLayoutManager() {
        super(null);
    }
}
