/*
 * Account record for the user, with a producer profile that may be null. Almost every field is
 * read-only here; only the ushered flag and the referrer code can be changed after the object is
 * built. Boolean flags use get-prefixed getters such as getActivated, except isFutureHolidaySet.
 */
package com.briveno.android.model;

public class User {
    private String id;
    private String login;
    private String firstName;
    private String lastName;
    /**
     * Name is stored on its own next to the first and last names, and no method here builds it
     * from them.
     */
    private String name;
    private String email;
    private String contactNumber;
    private String avatarUrl;
    private String langKey;
    private String userNumber;
    private boolean activated;
    private boolean phoneValidated;
    private boolean ushered;
    /**
     * Write-only here: setReferrerCode stores it, but no getter returns it.
     */
    private String referrerCode;
    private String profileIncompleteNotificationMessage;
    private boolean futureHolidaySet;
    /**
     * The holiday dates arrive as ready-formatted strings next to the flag that says whether a
     * future holiday is set.
     */
    private String formattedHolidayFromDate;
    private String formattedHolidayToDate;
    /**
     * Null when the user has no producer profile, and the phone verification flow checks it for
     * null before reading its address.
     */
    private ProducerProfile producerProfile;

    public String getId() {
        return this.id;
    }

    public String getLogin() {
        return this.login;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getName() {
        return this.name;
    }

    public String getEmail() {
        return this.email;
    }

    public String getContactNumber() {
        return this.contactNumber;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public String getLangKey() {
        return this.langKey;
    }

    public String getUserNumber() {
        return this.userNumber;
    }

    public boolean getActivated() {
        return this.activated;
    }

    public boolean getPhoneValidated() {
        return this.phoneValidated;
    }

    public boolean getUshered() {
        return this.ushered;
    }

    public void setUshered(boolean ushered) {
        this.ushered = ushered;
    }

    public void setReferrerCode(String referrerCode) {
        this.referrerCode = referrerCode;
    }

    public String getProfileIncompleteNotificationMessage() {
        return this.profileIncompleteNotificationMessage;
    }

    public boolean isFutureHolidaySet() {
        return this.futureHolidaySet;
    }

    public String getFormattedHolidayFromDate() {
        return this.formattedHolidayFromDate;
    }

    public String getFormattedHolidayToDate() {
        return this.formattedHolidayToDate;
    }

    public ProducerProfile getProducerProfile() {
        return this.producerProfile;
    }
}
