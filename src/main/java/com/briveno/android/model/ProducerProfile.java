/*
 * Mutable producer profile that mixes editable details with values that are only read back. Names,
 * contact number, about text, address, location, delivery options, certification, completion
 * percentage, wizard type and performance can be set. Status, the holiday and document flags, the
 * image lists and the profile statuses can only be read. displayName, the wizard type and
 * performance are write-only through this class.
 */
package com.briveno.android.model;

import java.util.List;

public class ProducerProfile {
    /**
     * Write-only: setDisplayName stores it, but no getter returns it, unlike chefName, which has
     * both.
     */
    private String displayName;
    private String chefName;
    private String aboutMe;
    private String contactNumber;
    private String status;
    /**
     * Whole-number percentage that the setter stores exactly as given, so nothing here keeps it
     * within 0 to 100.
     */
    private int percentageCompleted;
    /**
     * The holiday and document flags have getters only, so they keep their default false unless
     * filled from outside these methods.
     */
    private boolean onHoliday;
    private boolean readDocuments;
    private String chefProfileWizardType;
    private Address address;
    private Location location;
    private List<String> deliveryOptions;
    private Certification certification;
    /**
     * The image lists and profile statuses have no setters. Callers get the stored list itself and
     * can change its contents through it.
     */
    private List<Images> kitchenImageUrls;
    private List<Images> personalDocuments;
    private List<ChefProfileStatus> chefProfileStatuses;
    private Performance performance;

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getChefName() {
        return this.chefName;
    }

    public void setChefName(String chefName) {
        this.chefName = chefName;
    }

    public String getAboutMe() {
        return this.aboutMe;
    }

    public void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    public String getContactNumber() {
        return this.contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getStatus() {
        return this.status;
    }

    public int getPercentageCompleted() {
        return this.percentageCompleted;
    }

    public void setPercentageCompleted(int percentageCompleted) {
        this.percentageCompleted = percentageCompleted;
    }

    public boolean isOnHoliday() {
        return this.onHoliday;
    }

    public boolean isReadDocuments() {
        return this.readDocuments;
    }

    public void setChefProfileWizardType(String chefProfileWizardType) {
        this.chefProfileWizardType = chefProfileWizardType;
    }

    public Address getAddress() {
        return this.address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Location getLocation() {
        return this.location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public List<String> getDeliveryOptions() {
        return this.deliveryOptions;
    }

    public void setDeliveryOptions(List<String> deliveryOptions) {
        this.deliveryOptions = deliveryOptions;
    }

    public Certification getCertification() {
        return this.certification;
    }

    public void setCertification(Certification certification) {
        this.certification = certification;
    }

    public List<Images> getKitchenImageUrls() {
        return this.kitchenImageUrls;
    }

    public List<Images> getPersonalDocuments() {
        return this.personalDocuments;
    }

    public List<ChefProfileStatus> getChefProfileStatuses() {
        return this.chefProfileStatuses;
    }

    public void setPerformance(Performance performance) {
        this.performance = performance;
    }
}
