/*
 * One distance filter choice: display text and a boxed Double value. The value can be null, so
 * unboxing it without a check throws.
 */
package com.briveno.android.model;

public class DistanceFilters {
    private String display;
    private Double value;

    public String getDisplay() {
        return this.display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public Double getValue() {
        return this.value;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
