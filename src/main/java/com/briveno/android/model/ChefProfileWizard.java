/*
 * Describes one wizard entry by type and display name, with a visible flag that is false unless it
 * was filled in.
 */
package com.briveno.android.model;

public class ChefProfileWizard {
    private String type;
    private String displayName;
    private boolean visible;

    public String getType() {
        return this.type;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public boolean isVisible() {
        return this.visible;
    }
}
