/*
 * Describes one chef profile status by type, its status and the action required, all read-only
 * text.
 */
package com.briveno.android.model;

public class ChefProfileStatus {
    private String type;
    private String status;
    private String actionRequired;

    public String getType() {
        return this.type;
    }

    public String getStatus() {
        return this.status;
    }

    public String getActionRequired() {
        return this.actionRequired;
    }
}
