/*
 * Carries region-specific menu configuration: a RegionalMenuFacetsObject for each selectable
 * option group such as days, cuisines, allergens and delivery types, a map of ingredient groups,
 * and display strings such as placeholders, disclaimers and basket messages. Most fields have only
 * getters and are never assigned in this class, while ingredients, courses, cuisines, days, types,
 * allergens, markers, expiry and transport also have setters that replace the stored reference.
 * Two getters read fields under other names: offer text returns the highlight placeholder and
 * postal preparation times return postalDeliveryInDays. Unlike menuDetailVm, this class does not
 * implement Serializable.
 */
package com.briveno.android.model;

import java.util.Map;

public class regionalMenuFacets {
    /**
     * defaultMenuType, assetVersion and the other fields without setters are never assigned in
     * this class, so a newly constructed instance returns null from their getters.
     */
    private String defaultMenuType;
    private RegionalMenuFacetsObject preparationTimes;
    private RegionalMenuFacetsObject collectFromHours;
    private RegionalMenuFacetsObject collectToHours;
    private RegionalMenuFacetsObject days;
    private RegionalMenuFacetsObject types;
    private RegionalMenuFacetsObject cuisines;
    private RegionalMenuFacetsObject courses;
    private RegionalMenuFacetsObject vegIngredients;
    private RegionalMenuFacetsObject nonVegIngredients;
    /**
     * Ingredient groups are held in a map keyed by string, separate from vegIngredients and
     * nonVegIngredients; getIngredients reads only this map and returns null on a new instance
     * until setIngredients stores one.
     */
    private Map<String,RegionalMenuFacetsObject> ingredients;
    private RegionalMenuFacetsObject portionSizes;
    private RegionalMenuFacetsObject classifications;
    private RegionalMenuFacetsObject allergens;
    private RegionalMenuFacetsObject markers;
    private RegionalMenuFacetsObject menuRanges;
    private RegionalMenuFacetsObject spicyTypes;
    private RegionalMenuFacetsObject deliveryTypes;
    private RegionalMenuFacetsObject optionalDeliveryTypes;
    private RegionalMenuFacetsObject allDeliveryOptions;
    private RegionalMenuFacetsObject postalDeliveryTypes;
    /**
     * postalDeliveryInDays has no getter of its own; getPostalPreparationTimes is the only way to
     * read it.
     */
    private RegionalMenuFacetsObject postalDeliveryInDays;
    private RegionalMenuFacetsObject postalContainer;
    private RegionalMenuFacetsObject expiry;
    /**
     * Transport here is a facet object, while menuDetailVm stores the chosen transport as a
     * String.
     */
    private RegionalMenuFacetsObject transport;
    private RegionalMenuFacetsObject postalMenuType;
    private String assetVersion;
    /**
     * Plain display strings: each getter returns the stored text as is, with no formatting or
     * fallback, so an absent value comes back as null.
     */
    private String deliveryDisclaimer;
    private String deliveryInfo;
    private String selfDeliveryDisclaimer;
    private String selfDeliveryInfo;
    private String customerCollectionDisclaimer;
    private String customerCollectionInfo;
    private String descriptionPlaceHolder;
    private String highlightTextPlaceHolder;
    private String dishNamePlaceHolder;
    private String deliveryNotePlaceHolder;
    private String iconsBaseUrl;
    private String postalDescriptionPlaceHolder;
    private String postalHighlightTextPlaceHolder;
    private String postalDishNamePlaceHolder;
    private String postalDeliveryMessage;
    private String localDeliveryMessage;
    private String postalLocalChangeMessage;
    private String localPostalChangeMessage;
    private String clearPostalDeliveryBasket;
    /**
     * A primitive boolean, so it reads false on a new instance and has no unset state, unlike the
     * String and object fields.
     */
    private boolean postalDishesAvailable;

    private String clearLocalDeliveryBasket;

    public String getDefaultMenuType() {
        return defaultMenuType;
    }

    public String getAssetVersion() {
        return assetVersion;
    }

    public String getDeliveryNotePlaceHolder() {
        return deliveryNotePlaceHolder;
    }

    public String getHighlightTextPlaceHolder() {
        return highlightTextPlaceHolder;
    }

    /**
     * Returns the stored map itself, so callers that add or remove entries change this object's
     * state.
     */
    public Map<String, RegionalMenuFacetsObject> getIngredients() {
        return ingredients;
    }

    /**
     * Stores the caller's map reference without copying; passing null clears the ingredient
     * groups.
     */
    public void setIngredients(Map<String, RegionalMenuFacetsObject> ingredients) {
        this.ingredients = ingredients;
    }


    public String getDeliveryDisclaimer() {
        return deliveryDisclaimer;
    }

    public RegionalMenuFacetsObject getCollectFromHours() {
        return collectFromHours;
    }

    public RegionalMenuFacetsObject getCollectToHours() {
        return collectToHours;
    }

    public RegionalMenuFacetsObject getCourses() {
        return courses;
    }

    /**
     * Like the other setters here, this replaces the whole facet object rather than merging with
     * the existing one.
     */
    public void setCourses(RegionalMenuFacetsObject courses) {
        this.courses = courses;
    }

    public RegionalMenuFacetsObject getCuisines() {
        return cuisines;
    }

    public void setCuisines(RegionalMenuFacetsObject cuisines) {
        this.cuisines = cuisines;
    }

    public RegionalMenuFacetsObject getDays() {
        return days;
    }

    public void setDays(RegionalMenuFacetsObject days) {
        this.days = days;
    }

    public String getDescriptionPlaceHolder() {
        return descriptionPlaceHolder;
    }

    public RegionalMenuFacetsObject getClassifications() {
        return classifications;
    }

    public String getIconsBaseUrl() {
        return iconsBaseUrl;
    }

    // Offer text uses the highlight text placeholder.
    public String getOfferTextPlaceHolder() {
        return highlightTextPlaceHolder;
    }

    public RegionalMenuFacetsObject getPreparationTimes() {
        return preparationTimes;
    }

    public RegionalMenuFacetsObject getTypes() {
        return types;
    }

    public void setTypes(RegionalMenuFacetsObject types) {
        this.types = types;
    }

    public RegionalMenuFacetsObject getVegIngredients() {
        return vegIngredients;
    }

    public RegionalMenuFacetsObject getNonVegIngredients() {
        return nonVegIngredients;
    }

    public RegionalMenuFacetsObject getPortionSizes() {
        return portionSizes;
    }

    public RegionalMenuFacetsObject getAllergens() {
        return allergens;
    }

    public void setAllergens(RegionalMenuFacetsObject allergens) {
        this.allergens = allergens;
    }

    public RegionalMenuFacetsObject getMarkers() {
        return markers;
    }

    public void setMarkers(RegionalMenuFacetsObject markers) {
        this.markers = markers;
    }

    public RegionalMenuFacetsObject getMenuRanges() {
        return menuRanges;
    }

    public RegionalMenuFacetsObject getSpicyTypes() {
        return spicyTypes;
    }

    public RegionalMenuFacetsObject getDeliveryTypes() {
        return deliveryTypes;
    }

    public RegionalMenuFacetsObject getOptionalDeliveryTypes() {
        return optionalDeliveryTypes;
    }

    public String getDeliveryInfo() {
        return deliveryInfo;
    }

    public String getSelfDeliveryDisclaimer() {
        return selfDeliveryDisclaimer;
    }

    public String getSelfDeliveryInfo() {
        return selfDeliveryInfo;
    }

    public String getCustomerCollectionDisclaimer() {
        return customerCollectionDisclaimer;
    }

    public String getCustomerCollectionInfo() {
        return customerCollectionInfo;
    }

    public RegionalMenuFacetsObject getAllDeliveryOptions() {
        return allDeliveryOptions;
    }

    public RegionalMenuFacetsObject getPostalDeliveryTypes() {
        return postalDeliveryTypes;
    }

    public RegionalMenuFacetsObject getPostalContainer() {
        return postalContainer;
    }

    public RegionalMenuFacetsObject getExpiry() {
        return expiry;
    }

    public void setExpiry(RegionalMenuFacetsObject expiry) {
        this.expiry = expiry;
    }

    public RegionalMenuFacetsObject getTransport() {
        return transport;
    }

    public void setTransport(RegionalMenuFacetsObject transport) {
        this.transport = transport;
    }

    public RegionalMenuFacetsObject getPostalMenuType() {
        return postalMenuType;
    }

    public String getPostalDescriptionPlaceHolder() {
        return postalDescriptionPlaceHolder;
    }

    public String getPostalHighlightTextPlaceHolder() {
        return postalHighlightTextPlaceHolder;
    }

    public String getDishNamePlaceHolder() {
        return dishNamePlaceHolder;
    }

    public String getPostalDishNamePlaceHolder() {
        return postalDishNamePlaceHolder;
    }

    public String getPostalDeliveryMessage() {
        return postalDeliveryMessage;
    }

    public String getLocalDeliveryMessage() {
        return localDeliveryMessage;
    }

    public String getPostalLocalChangeMessage() {
        return postalLocalChangeMessage;
    }

    public String getLocalPostalChangeMessage() {
        return localPostalChangeMessage;
    }

    public String getClearLocalDeliveryBasket() {
        return clearLocalDeliveryBasket;
    }

    public String getClearPostalDeliveryBasket() {
        return clearPostalDeliveryBasket;
    }

    /**
     * Reads the primitive flag directly; the postal getters above are not consulted, so postal
     * facet objects can be present while this reports false.
     */
    public boolean isPostalDishesAvailable() {
        return postalDishesAvailable;
    }

    // Postal preparation times are the postal delivery days.
    public RegionalMenuFacetsObject getPostalPreparationTimes() {
        return postalDeliveryInDays;
    }
}
