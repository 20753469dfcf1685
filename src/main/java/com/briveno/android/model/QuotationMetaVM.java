/*
 * Serializable holder of thirteen strings, twelve of them labels, titles or texts and one an image
 * URL, each set and read through its own getter and setter. Nothing here checks, trims or defaults
 * a value, so every field is null until a setter runs and callers must handle that.
 */
package com.briveno.android.model;

import java.io.Serializable;

public class QuotationMetaVM implements Serializable {

    /**
     * An explicit id keeps the serialized form stable across compatible changes such as added
     * fields. Every field is a String, so instances serialize with no further requirements.
     */
    private static final long serialVersionUID = 1L;


    private String whenLabel;
    private String forLabel;
    private String menuBuilderTitle;
    private String whereLabel;
    private String howLabel;
    private String notesLabel;
    /**
     * Stored apart from notesLabel; this class does not fall back from one to the other.
     */
    private String notesDefaultText;
    private String previewTitle;
    /**
     * Kept as a plain string and never parsed or checked as a URL here.
     */
    private String buildMenuImageUrl;
    private String submitButtonText;
    private String customOrderText;
    /**
     * viewDetailsText and viewDetailsMessage are independent fields with no link between them in
     * this class.
     */
    private String viewDetailsText;
    private String viewDetailsMessage;



    public String getWhenLabel() {
        return whenLabel;
    }

    public void setWhenLabel(String whenLabel) {
        this.whenLabel = whenLabel;
    }

    public String getForLabel() {
        return forLabel;
    }

    public void setForLabel(String forLabel) {
        this.forLabel = forLabel;
    }

    public String getWhereLabel() {
        return whereLabel;
    }

    public void setWhereLabel(String whereLabel) {
        this.whereLabel = whereLabel;
    }

    public String getHowLabel() {
        return howLabel;
    }

    public void setHowLabel(String howLabel) {
        this.howLabel = howLabel;
    }

    public String getNotesLabel() {
        return notesLabel;
    }

    public void setNotesLabel(String notesLabel) {
        this.notesLabel = notesLabel;
    }

    public String getNotesDefaultText() {
        return notesDefaultText;
    }

    public void setNotesDefaultText(String notesDefaultText) {
        this.notesDefaultText = notesDefaultText;
    }

    public String getPreviewTitle() {
        return previewTitle;
    }

    public void setPreviewTitle(String previewTitle) {
        this.previewTitle = previewTitle;
    }

    public String getViewDetailsText() {
        return viewDetailsText;
    }

    public void setViewDetailsText(String viewDetailsText) {
        this.viewDetailsText = viewDetailsText;
    }

    public String getBuildMenuImageUrl() {
        return buildMenuImageUrl;
    }

    public void setBuildMenuImageUrl(String buildMenuImageUrl) {
        this.buildMenuImageUrl = buildMenuImageUrl;
    }

    public String getMenuBuilderTitle() {
        return menuBuilderTitle;
    }

    public void setMenuBuilderTitle(String menuBuilderTitle) {
        this.menuBuilderTitle = menuBuilderTitle;
    }


    public String getSubmitButtonText() {
        return submitButtonText;
    }

    public void setSubmitButtonText(String submitButtonText) {
        this.submitButtonText = submitButtonText;
    }

    public String getCustomOrderText() {
        return customOrderText;
    }

    public void setCustomOrderText(String customOrderText) {
        this.customOrderText = customOrderText;
    }

    public String getViewDetailsMessage() {
        return viewDetailsMessage;
    }

    public void setViewDetailsMessage(String viewDetailsMessage) {
        this.viewDetailsMessage = viewDetailsMessage;
    }
}
