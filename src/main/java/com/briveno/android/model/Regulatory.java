/*
 * Read-only regulatory details: short and long names, a logo string, main and help URLs, and two
 * label texts for registration and expiry.
 */
package com.briveno.android.model;

public class Regulatory {
    private String shortName;
    private String longName;
    private String logo;
    private String url;
    private String helpUrl;
    private String registrationLabel;
    private String expiryLabel;

    public String getShortName() {
        return this.shortName;
    }

    public String getLongName() {
        return this.longName;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getUrl() {
        return this.url;
    }

    public String getHelpUrl() {
        return this.helpUrl;
    }

    public String getRegistrationLabel() {
        return this.registrationLabel;
    }

    public String getExpiryLabel() {
        return this.expiryLabel;
    }
}
