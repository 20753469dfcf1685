/*
 * Holds one address as plain fields with getters and setters, and can be saved through Java
 * serialization. toModel converts an android.location.Address from the geocoder into this model.
 * It copies the street parts, locality, region, post code, country and phone, joins all address
 * lines into fullAddress, and adds a Location when coordinates exist.
 */
package com.briveno.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A delivery or pick-up address. Every field is optional and null when absent; defaultAddress is
 * false unless set.
 */
public class Address implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String addressTag;
    private String fullName;
    private String phoneNumber;
    private String line1;
    private String line2;
    private String line3;
    private String city;
    private String state;
    private String postCode;
    private String country;
    /**
     * fullAddress has a getter but no setter; toModel assigns it directly.
     */
    private String fullAddress;
    private String deliveryInstruction;
    /**
     * As a primitive it cannot be null, unlike every other field.
     */
    private boolean defaultAddress;
    private Location location;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddressTag() {
        return this.addressTag;
    }

    public void setAddressTag(String addressTag) {
        this.addressTag = addressTag;
    }

    public String getFullName() {
        return this.fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getLine1() {
        return this.line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return this.line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getLine3() {
        return this.line3;
    }

    public void setLine3(String line3) {
        this.line3 = line3;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostCode() {
        return this.postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFullAddress() {
        return this.fullAddress;
    }

    public String getDeliveryInstruction() {
        return this.deliveryInstruction;
    }

    public void setDeliveryInstruction(String deliveryInstruction) {
        this.deliveryInstruction = deliveryInstruction;
    }

    public boolean getDefaultAddress() {
        return this.defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public Location getLocation() {
        return this.location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Builds an address from a geocoder result. fullAddress joins the result's address lines with
     * ", "; the location is set only when the result has both a latitude and a longitude.
     */
    public static Address toModel(android.location.Address geocoded) {
        Address address = new Address();
        // Thoroughfare becomes line1 and sub-locality becomes line2; line3, id, addressTag,
        // fullName and deliveryInstruction stay null, and defaultAddress stays false.
        address.line1 = geocoded.getThoroughfare();
        address.line2 = geocoded.getSubLocality();
        address.city = geocoded.getLocality();
        address.state = geocoded.getAdminArea();
        address.postCode = geocoded.getPostalCode();
        address.country = geocoded.getCountryName();
        address.phoneNumber = geocoded.getPhone();
        ArrayList<String> lines = new ArrayList<>();
        // The bound is inclusive because getMaxAddressLineIndex returns the last index, not a
        // count; it returns -1 when there are no lines, so the loop is skipped and the join has
        // nothing to combine.
        for (int i = 0; i <= geocoded.getMaxAddressLineIndex(); i++) {
            lines.add(geocoded.getAddressLine(i));
        }
        // Example: lines "A" and "B" give "A, B"; a single line is kept with no separator.
        address.fullAddress = android.text.TextUtils.join(", ", lines);
        // With only one coordinate present, location stays null rather than holding a half-filled
        // point.
        if (geocoded.hasLatitude() && geocoded.hasLongitude()) {
            Location location = new Location();
            location.setLat(geocoded.getLatitude());
            location.setLon(geocoded.getLongitude());
            address.location = location;
        }
        return address;
    }
}
