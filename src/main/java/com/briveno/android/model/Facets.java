/*
 * One facet option: a code, display text and a selection flag. Unlike most models here, every
 * field has a setter, so a caller can build a facet itself and flip its selection in place.
 * Serializable.
 */
package com.briveno.android.model;

import java.io.Serializable;

public class Facets implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String display;
    private boolean selection;

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDisplay() {
        return this.display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public boolean isSelection() {
        return this.selection;
    }

    public void setSelection(boolean selection) {
        this.selection = selection;
    }
}
