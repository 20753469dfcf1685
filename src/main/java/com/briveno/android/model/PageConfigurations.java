/*
 * Describes one configurable page block with a type, title, image, link, visibility flag and child
 * items. Only the item list can be replaced through a setter.
 */
package com.briveno.android.model;

import java.util.List;

public class PageConfigurations {
    private String type;
    private String title;
    private String imageUrl;
    private String link;
    /**
     * A boxed Boolean, so getVisible returns null when no value was set, and unboxing that null
     * throws NullPointerException.
     */
    private Boolean visible;
    private List<PageItems> pageItems;

    public String getType() {
        return this.type;
    }

    public String getTitle() {
        return this.title;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getLink() {
        return this.link;
    }

    public Boolean getVisible() {
        return this.visible;
    }

    public List<PageItems> getPageItems() {
        return this.pageItems;
    }

    public void setPageItems(List<PageItems> pageItems) {
        this.pageItems = pageItems;
    }
}
