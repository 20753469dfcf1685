/*
 * Holds a Double ef and an Integer grade, both null until set, plus a map for any other named
 * values.
 */
package com.briveno.android.model;

import java.util.HashMap;
import java.util.Map;

public class Performance {

    private Double ef;
    private Integer grade;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The ef
     */
    public Double getEf() {
        return ef;
    }

    /**
     * 
     * @param ef
     *     The ef
     */
    public void setEf(Double ef) {
        this.ef = ef;
    }

    /**
     * 
     * @return
     *     The grade
     */
    public Integer getGrade() {
        return grade;
    }

    /**
     * 
     * @param grade
     *     The grade
     */
    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    /**
     * Returns the map itself rather than a copy, so callers can change it directly.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Uses HashMap put, so a repeated name replaces the earlier value; null names and values are
     * accepted.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
