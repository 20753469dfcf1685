/*
 * A navigation drawer entry holding just a settable title.
 */
package com.briveno.android.model;

public class NavDrawerItem {
    private String title;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
