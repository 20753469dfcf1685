package com.briveno.android.model;

import java.io.Serializable;

/**
 * A distance as text (value, e.g. "2.4") and its unit (metric, e.g. "km").
 */
public class DistanceFromEnquiry implements Serializable {
    private static final long serialVersionUID = 1L;

    private String value;
    private String metric;

    public String getValue() {
        return this.value;
    }

    public String getMetric() {
        return this.metric;
    }
}
