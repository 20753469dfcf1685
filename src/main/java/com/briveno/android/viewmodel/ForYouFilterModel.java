/*
 * Plain holder of page items for a filter binding, with no change notification.
 */
package com.briveno.android.viewmodel;

import com.briveno.android.model.PageItems;

public class ForYouFilterModel{
    public PageItems pageItems;


    public ForYouFilterModel(PageItems pageItems) {
        this.pageItems = pageItems;
    }
}
