/*
 * One day with its time intervals and a selected flag. selected is the only field with a setter,
 * so callers can toggle it while day and intervals stay as they were filled. Serializable.
 */
package com.briveno.android.model;

import java.io.Serializable;
import java.util.List;

public class DayTimeInterval implements Serializable {
    private static final long serialVersionUID = 1L;

    private String day;
    private List<TimeInterval> timeIntervals;
    private boolean selected;

    public String getDay() {
        return this.day;
    }

    public List<TimeInterval> getTimeIntervals() {
        return this.timeIntervals;
    }

    public boolean getSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
