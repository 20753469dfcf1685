/*
 * Read-only payment option: a name, a service level and a message text, plus an enabled flag read
 * through getEnabled rather than isEnabled.
 */
package com.briveno.android.model;

public class PaymentType {
    private String name;
    private String serviceLevel;
    private String message;
    private boolean enabled;

    public String getName() {
        return this.name;
    }

    public String getServiceLevel() {
        return this.serviceLevel;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean getEnabled() {
        return this.enabled;
    }
}
