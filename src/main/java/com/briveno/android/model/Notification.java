/*
 * Read-only notification content: a title, a body text and an image URL, each exposed through a
 * getter only.
 */
package com.briveno.android.model;

public class Notification {
    private String title;
    private String body;
    private String imageUrl;

    public String getTitle() {
        return this.title;
    }

    public String getBody() {
        return this.body;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }
}
