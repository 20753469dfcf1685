/*
 * A document to list: its display name, its URL, and a visibility flag that is false unless it was
 * filled in.
 */
package com.briveno.android.model;

public class DocumentInfo {
    private String displayName;
    private String url;
    private boolean visibility;

    public String getDisplayName() {
        return this.displayName;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isVisibility() {
        return this.visibility;
    }
}
