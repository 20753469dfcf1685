/*
 * Holds the result of a menu search: the matching listings plus a summary string, search metadata,
 * announcements, regional config, facets and an in-service-area flag. The accessors only read or
 * replace fields.
 */
package com.briveno.android.model;

import java.util.Collections;
import java.util.List;

public class MenuSearchResultVM {

    private regionalMenuFacets regionalMenuFacets;
    /**
     * Starts as the shared immutable empty list, so getMenus returns an empty list rather than
     * null before setMenus is called. Adding to that default list throws
     * UnsupportedOperationException, and setMenus(null) removes the non-null guarantee.
     */
    private List<MenuListingVM> menus = Collections.emptyList();
    /**
     * Defaults to false until set.
     */
    private boolean inServiceArea;
    private String searchSummary;
    private SearchMetaVM searchMeta;
    private List<AnnouncementVM> announcements;
    private RegionalConfig regionalConfig;

	public String getSearchSummary() {
		return searchSummary;
	}

	public void setSearchSummary(String searchSummary) {
		this.searchSummary = searchSummary;
	}

	public boolean isInServiceArea() {
		return inServiceArea;
	}

	public void setInServiceArea(boolean inServiceArea) {
		this.inServiceArea = inServiceArea;
	}

	public List<MenuListingVM> getMenus() {
		return menus;
	}

	public void setMenus(List<MenuListingVM> menus) {
		this.menus = menus;
	}

	public SearchMetaVM getSearchMeta() {
		return searchMeta;
	}

	public void setSearchMeta(SearchMetaVM searchMeta) {
		this.searchMeta = searchMeta;
	}

	public List<AnnouncementVM> getAnnouncements() {
		return announcements;
	}

	public void setAnnouncements(List<AnnouncementVM> announcements) {
		this.announcements = announcements;
	}

	public RegionalConfig getRegionalConfig() {
		return regionalConfig;
	}

	public void setRegionalConfig(RegionalConfig regionalConfig) {
		this.regionalConfig = regionalConfig;
	}

	public regionalMenuFacets getRegionalMenuFacets() {
		return regionalMenuFacets;
	}

	public void setRegionalMenuFacets(regionalMenuFacets regionalMenuFacets) {
		this.regionalMenuFacets = regionalMenuFacets;
	}

}
