/*
 * One item inside a page block, with a label, criteria, a URL, an overlay text and its font
 * colour, and a producer id. Only the label and the criteria have setters, so they are the only
 * parts a caller can rewrite after the item is loaded.
 */
package com.briveno.android.model;

public class PageItems {
    private String label;
    private String criteria;
    private String url;
    private String overlay;
    private String overlayFontColor;
    private String producerId;

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCriteria() {
        return this.criteria;
    }

    public void setCriteria(String criteria) {
        this.criteria = criteria;
    }

    public String getUrl() {
        return this.url;
    }

    public String getOverlay() {
        return this.overlay;
    }

    public String getOverlayFontColor() {
        return this.overlayFontColor;
    }

    public String getProducerId() {
        return this.producerId;
    }
}
