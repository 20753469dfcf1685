/*
 * A language choice: key, display name and image URL, all read-only strings.
 */
package com.briveno.android.model;

public class Language {
    private String key;
    private String name;
    private String imageUrl;

    public String getKey() {
        return this.key;
    }

    public String getName() {
        return this.name;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }
}
