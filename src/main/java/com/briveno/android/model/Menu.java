/*
 * Collects the properties of a menu before it is sent. These are the text fields, price,
 * quantities, availability window and days, lists of images, types, courses, cuisines,
 * ingredients, allergens and markers, and a PostalInfo. Most fields are write-only: only id,
 * classification and imageUrls can be read back. A caller can therefore check whether an id has
 * been set, which classification was chosen, and the current image list.
 */
package com.briveno.android.model;

import java.util.List;

/**
 * Request body that creates or updates a menu.
 */
public class Menu {
    private String id;
    private String name;
    private String description;
    private String highlight;
    private String classification;
    private String portionSize;
    private String spicy;
    private String transport;
    /**
     * The unit price travels as text, so its format is whatever the caller passes; nothing here
     * parses or checks it.
     */
    private String unitPrice;
    /**
     * Primitive int, so an unset quantity is 0 rather than absent.
     */
    private int availableQuantity;
    /**
     * Boxed Integer, so it stays null when never set, where availableQuantity would be 0.
     */
    private Integer collectionTimeInMins;
    /**
     * The from and to times are plain strings; nothing here checks that the from time comes before
     * the to time.
     */
    private String availableFromTime;
    private String availableToTime;
    /**
     * Defaults to false, so a menu is not a draft unless setDraft(true) is called.
     */
    private boolean draft;
    private List<String> imageUrls;
    private List<String> types;
    private List<String> courses;
    private List<String> cuisines;
    private List<String> ingredients;
    private List<String> allergens;
    private List<String> markers;
    private List<String> availableDays;
    private PostalInfo postalInfo;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public String getClassification() {
        return this.classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public void setPortionSize(String portionSize) {
        this.portionSize = portionSize;
    }

    public void setSpicy(String spicy) {
        this.spicy = spicy;
    }

    public void setTransport(String transport) {
        this.transport = transport;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setAvailableQuantity(int availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public void setCollectionTimeInMins(Integer collectionTimeInMins) {
        this.collectionTimeInMins = collectionTimeInMins;
    }

    public void setAvailableFromTime(String availableFromTime) {
        this.availableFromTime = availableFromTime;
    }

    public void setAvailableToTime(String availableToTime) {
        this.availableToTime = availableToTime;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this menu's
     * list. setImageUrls likewise keeps the caller's list.
     */
    public List<String> getImageUrls() {
        return this.imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public void setCourses(List<String> courses) {
        this.courses = courses;
    }

    public void setCuisines(List<String> cuisines) {
        this.cuisines = cuisines;
    }

    public void setIngredients(List<String> ingredients) {
        this.ingredients = ingredients;
    }

    public void setAllergens(List<String> allergens) {
        this.allergens = allergens;
    }

    public void setMarkers(List<String> markers) {
        this.markers = markers;
    }

    public void setAvailableDays(List<String> availableDays) {
        this.availableDays = availableDays;
    }

    public void setPostalInfo(PostalInfo postalInfo) {
        this.postalInfo = postalInfo;
    }
}
