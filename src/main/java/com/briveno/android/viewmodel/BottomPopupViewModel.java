/*
 * Holds the page items passed in for binding; the context argument is accepted but not stored.
 */
package com.briveno.android.viewmodel;

import android.content.Context;

import com.briveno.android.model.PageItems;

public class BottomPopupViewModel {
    public PageItems pageItems;

    public BottomPopupViewModel(Context context, PageItems pageItems) {
        this.pageItems = pageItems;
    }
}
