/*
 * A help document: its link and a thumbnail image URL, both read-only text.
 */
package com.briveno.android.model;

public class HelpDocuments {
    private String link;
    private String thumbnailUrl;

    public String getLink() {
        return this.link;
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }
}
