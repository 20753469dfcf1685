/*
 * Serializable, read-only facet group: a display text and its facet list, plus selection rules
 * that pair a maximum count and a mandatory flag, each with its own validation text.
 */
package com.briveno.android.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RegionalMenuFacetsObject implements Serializable {
    private static final long serialVersionUID = 1L;

    private String display;
    private ArrayList<Facets> facets;
    /**
     * A plain int with no check here. It defaults to 0 when never filled.
     */
    private int maxSelect;
    private String maxSelectValidation;
    private boolean mandatory;
    private String mandatoryValidation;

    public String getDisplay() {
        return this.display;
    }

    public ArrayList<Facets> getFacets() {
        return this.facets;
    }

    public int getMaxSelect() {
        return this.maxSelect;
    }

    public String getMaxSelectValidation() {
        return this.maxSelectValidation;
    }

    public boolean isMandatory() {
        return this.mandatory;
    }

    public String getMandatoryValidation() {
        return this.mandatoryValidation;
    }
}
