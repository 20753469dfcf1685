package com.briveno.android.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when child count plus findFirstVisibleItemPosition() reaches the item count,
 * unless loading or on the last page.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener{

    LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    protected abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItems = layoutManager.getChildCount();
        int pastItems = layoutManager.getItemCount();
        int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

        // isLoading() must turn true before the next call, or every call past the threshold asks
        // again.
        if (!(isLoading() || isLastPage())) {
            // E.g. 5 children + 15 >= 20 items triggers.
            if ((visibleItems + pastVisibleItems) >= pastItems) {
                // A negative findFirstVisibleItemPosition() result never triggers.
                if (pastVisibleItems >= 0) {
                    onLoadMore();
                }
            }
        }
    }

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
