/*
 * Holds the fields of one announcement, such as its type, title, body, image URL, colours,
 * position and links, all as strings that are readable only through getters. Nothing in this class
 * sets them.
 */
package com.briveno.android.model;

public class AnnouncementVM {
    private String type;
    private String title;
    private String body;
    private String imageUrl;
    private String bgColor;
    private String fgColor;
    /**
     * indexAt is text like the other fields; no parsing happens here.
     */
    private String indexAt;
    private String pageLink;
    private String externalLink;

    public String getType() {
        return this.type;
    }

    public String getTitle() {
        return this.title;
    }

    public String getBody() {
        return this.body;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getBgColor() {
        return this.bgColor;
    }

    public String getFgColor() {
        return this.fgColor;
    }

    public String getIndexAt() {
        return this.indexAt;
    }

    public String getPageLink() {
        return this.pageLink;
    }

    public String getExternalLink() {
        return this.externalLink;
    }
}
