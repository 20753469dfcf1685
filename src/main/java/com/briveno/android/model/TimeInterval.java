/*
 * Describes one time slot in a serializable mutable bean: a raw value, display strings for the
 * interval and the time, and selected and enabled flags.
 */
package com.briveno.android.model;

import java.io.Serializable;

public class TimeInterval implements Serializable {
	private static final long serialVersionUID = 1L;
    private String whenYouWantIt;
    private String displayTimeInterval;
    /**
     * Boxed Booleans, so selected and enabled each have three states. Null is neither true nor
     * false, and unboxing it throws NullPointerException.
     */
    private Boolean selected;
    private Boolean enabled;
    private String displayTime;
    
    
    public String getDisplayTimeInterval() {
        return this.displayTimeInterval;
    }

    public void setDisplayTimeInterval(String displayTimeInterval) {
        this.displayTimeInterval = displayTimeInterval;
    }

    public String getWhenYouWantIt() {
        return this.whenYouWantIt;
    }
    
    public void setWhenYouWantIt(String whenYouWantIt) {
        this.whenYouWantIt = whenYouWantIt;
    }

    public Boolean getSelected() {
        return this.selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public Boolean getEnabled() {
        return this.enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getDisplayTime() {
        return this.displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }
    
}
