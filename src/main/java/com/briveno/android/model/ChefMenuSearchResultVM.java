/*
 * Read-only result of a chef menu search: the matching chefs with their menus, the producer
 * profile, regional settings and facets, search metadata, announcements, and summary and share
 * texts. There are getters only, so every field keeps the value it was filled with, and a field
 * that was never filled stays null, or false for the postal flag.
 */
package com.briveno.android.model;

import java.util.List;

public class ChefMenuSearchResultVM {
    private List<ChefMenus> chefMenus;
    private TinyProducer producerProfile;
    private RegionalConfig regionalConfig;
    private regionalMenuFacets regionalMenuFacets;
    private SearchMetaVM searchMeta;
    private List<AnnouncementVM> announcements;
    private String searchSummary;
    private String shareMessage;
    private boolean postalDishesAvailable;

    public List<ChefMenus> getChefMenus() {
        return this.chefMenus;
    }

    public TinyProducer getProducerProfile() {
        return this.producerProfile;
    }

    public RegionalConfig getRegionalConfig() {
        return this.regionalConfig;
    }

    public regionalMenuFacets getRegionalMenuFacets() {
        return this.regionalMenuFacets;
    }

    public SearchMetaVM getSearchMeta() {
        return this.searchMeta;
    }

    public List<AnnouncementVM> getAnnouncements() {
        return this.announcements;
    }

    public String getSearchSummary() {
        return this.searchSummary;
    }

    public String getShareMessage() {
        return this.shareMessage;
    }

    public boolean isPostalDishesAvailable() {
        return this.postalDishesAvailable;
    }
}
