/*
 * Carries the parameters of one search as a mutable bean: coordinates, query text and field, time
 * zone, producer and menu identifiers, delivery and timing choices, basket items, several Boolean
 * switches and a filter map. The accessors store and return values directly with no validation. As
 * a result, every wrapper-typed field (Double, Boolean, String, List) is null until set. Only the
 * filter map starts non-null, as an empty HashMap that callers can fill in place through
 * getFilters.
 */
package com.briveno.android.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCriteria {

    /**
     * Boxed Double, so null means no coordinate was given. That stays distinct from 0.0, which is
     * itself a valid longitude.
     */
    private Double lon;
    private Double lat;
    private String queryText;
    private String timeZone;
    private String producerId;
    private Boolean topRatedListing;
    private String queryField;
    /**
     * Boxed Double that is null when no distance bound was set. This class does not fix the unit.
     */
    private Double menusWithinDistance;
    private Boolean onlyMenuTypes;
    private String deliveryType;
    private Boolean noRegionalConfig;
    private Boolean searchCard;
    private Boolean daytimeFilter;
    private Boolean categorize;
    private String whenYouWantIt;
    /**
     * Stored and returned by reference. A null list and an empty list remain separate states for
     * any caller that checks this.
     */
    private List<String> basketItems;
    private String selectedMenuId;
    private Boolean showCuisines;
    private Boolean futureHolidayEnabled;
    private Boolean postalMenus;
    /**
     * Maps each key to a list of string values. Because it is created eagerly,
     * getFilters().put(...) works on a fresh instance, but setFilters(null) makes getFilters
     * return null.
     */
    private Map<String, List<String>> filters = new HashMap<String, List<String>>();
    

    public Map<String, List<String>> getFilters() {
         return filters;
    }

    /**
     * Replaces the map reference rather than merging into it. Entries put into the previous map
     * can no longer be reached through this object.
     */
    public void setFilters(Map<String, List<String>> filters) {
         this.filters = filters;
    }

    public Double getLon() {
        return this.lon;
    }

    /**
     * Stores the argument as lon unchanged. Passing null clears a coordinate that was set before.
     */
    public void setLon(Double longtude ) {
        this.lon  =  longtude;
    }

    public Double getLat() {
        return this.lat;
    }

    public void setLat(Double latitude) {
        this.lat  =  latitude;
    }

    public String getQueryText() {
        return this.queryText;
    }

    public void setQueryText(String queryText) {
        this.queryText  = queryText;
    }

    public String getTimeZone() {
        return this.timeZone;
    }

    public void setTimeZone(String timezone) {
        this.timeZone = timezone;
    }

    public String getProducerId() {
        return this.producerId;
    }

    public void setProducerId(String producerId) {
         this.producerId  = producerId;
    }

    public Boolean getTopRatedListing() {
        return this.topRatedListing;
    }

    public void setTopRatedListing(Boolean topRatedListing) {
        this.topRatedListing = topRatedListing;
    }

    public String getQueryField() {
        return this.queryField;
    }

    public void setQueryField(String queryField) {
         this.queryField = queryField;
    }

    public String getDeliveryType() {
        return this.deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public Double getMenusWithinDistance() {
        return this.menusWithinDistance;
    }

    public void setMenusWithinDistance(Double menusWithinDistance) {
         this.menusWithinDistance = menusWithinDistance;
    }

    public Boolean getOnlyMenuTypes() {
         return this.onlyMenuTypes;
    }

    public void setOnlyMenuTypes(Boolean onlyMenuTypes) {
        this.onlyMenuTypes = onlyMenuTypes;
    }

    public Boolean getNoRegionalConfig() {
        return this.noRegionalConfig;
    }

    public void setNoRegionalConfig(Boolean noRegionalConfig) {
        this.noRegionalConfig = noRegionalConfig;
    }

    public Boolean getSearchCard() {
        return this.searchCard;
    }

    public void setSearchCard(Boolean searchCard) {
        this.searchCard = searchCard;
    }

    public Boolean getCategorize() {
        return this.categorize;
    }

    public void setCategorize(Boolean categorize) {
        this.categorize = categorize;
    }

    public String getWhenYouWantIt() {
        return this.whenYouWantIt;
    }

    public void setWhenYouWantIt(String whenYouWantIt) {
         this.whenYouWantIt = whenYouWantIt;
    }

    public List<String> getBasketItems() {
        return this.basketItems;
    }

    public Boolean getDaytimeFilter() {
        return daytimeFilter;
    }

    public void setDaytimeFilter(Boolean daytimeFilter) {
        this.daytimeFilter = daytimeFilter;
    }

    public void setBasketItems(List<String> basketItems) {
        this.basketItems = basketItems;
    }

    public String getSelectedMenuId() {
        return this.selectedMenuId;
    }

    public Boolean getShowCuisines() {
        return showCuisines;
    }

    public void setShowCuisines(Boolean showCuisines) {
        this.showCuisines = showCuisines;
    }

    public void setSelectedMenuId(String selectedMenuId) {
        this.selectedMenuId = selectedMenuId;
    }

    public Boolean getFutureHolidayEnabled() {
        return this.futureHolidayEnabled;
    }

    public void setFutureHolidayEnabled(Boolean futureHolidayEnabled) {
        this.futureHolidayEnabled = futureHolidayEnabled;
    }

    public Boolean getPostalMenus() {
        return postalMenus;
    }

    public void setPostalMenus(Boolean postalMenus) {
        this.postalMenus = postalMenus;
    }
}
