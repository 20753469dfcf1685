/*
 * One marketing preference: the field name it stands for, a label, and a boolean value that
 * setValue changes in place.
 */
package com.briveno.android.model;

public class MarketPreferencesMeta {
    private String fieldName;
    private String label;
    private boolean value;

    public String getFieldName() {
        return this.fieldName;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean isValue() {
        return this.value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
