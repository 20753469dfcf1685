/*
 * An image URL tagged with a type string, read-only.
 */
package com.briveno.android.model;

public class Images {
    private String type;
    private String imageUrl;

    public String getType() {
        return this.type;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }
}
