/*
 * Serializable, fully mutable postal package description: two string lists for type and container,
 * a weight, whole-number size and count fields, and two periods counted in days. Every field has a
 * getter and a setter, and no method checks values, so zero or negative sizes are stored as given.
 */
package com.briveno.android.model;

import java.io.Serializable;
import java.util.List;

public class PostalInfo implements Serializable {
    /**
     * Fixed stream version. Changing it breaks reading back PostalInfo objects serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * setType and setContainer store the list reference, so later edits to the passed list show up
     * here.
     */
    private List<String> type;
    private List<String> container;
    /**
     * Weight is a double, while length, width and height are ints, so dimensions lose any fraction
     * before they reach this object.
     */
    private double weight;
    private int length;
    private int width;
    private int height;
    private int numberOfPieces;
    /**
     * Expiry and postal delivery are separate day counts, and neither is derived from the other
     * here.
     */
    private int expiryInDays;
    private int postalDeliveryInDays;

    public List<String> getType() {
        return this.type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public List<String> getContainer() {
        return this.container;
    }

    public void setContainer(List<String> container) {
        this.container = container;
    }

    public double getWeight() {
        return this.weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getLength() {
        return this.length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getNumberOfPieces() {
        return this.numberOfPieces;
    }

    public void setNumberOfPieces(int numberOfPieces) {
        this.numberOfPieces = numberOfPieces;
    }

    public int getExpiryInDays() {
        return this.expiryInDays;
    }

    public void setExpiryInDays(int expiryInDays) {
        this.expiryInDays = expiryInDays;
    }

    public int getPostalDeliveryInDays() {
        return this.postalDeliveryInDays;
    }

    public void setPostalDeliveryInDays(int postalDeliveryInDays) {
        this.postalDeliveryInDays = postalDeliveryInDays;
    }
}
