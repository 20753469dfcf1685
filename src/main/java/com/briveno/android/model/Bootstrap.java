/*
 * Holds start-up configuration for the app: regional settings, the current user, saved addresses,
 * menu facets, static types, distance filters, service locations, greeting and share texts, quote
 * reject and cancel reasons, languages, pending review ids, an unread message count, the chef
 * search default text and self-delivery settings. Every member is a field with a plain getter and
 * setter, and nothing is validated or copied. The getters therefore return the stored lists
 * themselves, and a caller that changes one changes this object. NearByChefFragment reads
 * getChefSearchDefaultText from the instance the application holds.
 */
package com.briveno.android.model;

import java.util.ArrayList;

public class Bootstrap {
	private RegionalConfig regionalConfig;
	private User userDto;
	/**
	 * Like the other list fields, this one is null until its setter runs; no list here starts out
	 * empty.
	 */
	private ArrayList<Address> addresses;
	/**
	 * The field has the same name as its type, the lower-case class regionalMenuFacets; in type
	 * position the name means the class, and elsewhere it means the field.
	 */
	private regionalMenuFacets regionalMenuFacets;
	private StaticTypes staticTypes;
	private ArrayList<DistanceFilters> distanceFilters;
	private ArrayList<ServiceLocations> serviceLocations;
	private String greetingMessage;
	private String greetingTitle;
	private String listingGreetingMessage;
	private String listingGreetingTitle;
	private String chefShareMessage;
	/**
	 * Reject and cancel reasons are separate plain string lists, with no link between them kept
	 * here.
	 */
	private ArrayList<String> quoteRejectReasons;
	private ArrayList<String> quoteCancelReasons;
	private ArrayList<Language> allLanguages;
	/**
	 * Review ids are held as strings.
	 */
	private ArrayList<String> pendingOrderReviewIds;
	/**
	 * A primitive int, so a value that was never set reads as 0 rather than null.
	 */
	private int unreadMessageCount;
	/**
	 * NearByChefFragment uses this as its search field hint and as the default text it passes to
	 * its presenter.
	 */
	private String chefSearchDefaultText;
	private SelfDeliveryVariables selfDeliveryVariables;


	public SelfDeliveryVariables getSelfDeliveryVariables() {
		return selfDeliveryVariables;
	}

	public void setSelfDeliveryVariables(SelfDeliveryVariables selfDeliveryVariables) {
		this.selfDeliveryVariables = selfDeliveryVariables;
	}

	public RegionalConfig getRegionalConfig() {
		return regionalConfig;
	}
	
	public ArrayList<ServiceLocations> getServiceLocations() {
		return serviceLocations;
	}
	public void setServiceLocations(ArrayList<ServiceLocations> serviceLocations) {
		this.serviceLocations = serviceLocations;
	}
	public void setRegionalConfig(RegionalConfig regionalConfig) {
		this.regionalConfig = regionalConfig;
	}
	public ArrayList<String> getPendingOrderReviewIds() {
		return pendingOrderReviewIds;
	}
	public void setPendingOrderReviewIds(ArrayList<String> pendingOrderReviewIds) {
		this.pendingOrderReviewIds = pendingOrderReviewIds;
	}
	public regionalMenuFacets getRegionalMenuFacets() {
		return regionalMenuFacets;
	}
	public void setRegionalMenuFacets(regionalMenuFacets regionalMenuFacets) {
		this.regionalMenuFacets = regionalMenuFacets;
	}
	public StaticTypes getStaticTypes() {
		return staticTypes;
	}
	public void setStaticTypes(StaticTypes staticTypes) {
		this.staticTypes = staticTypes;
	}
	public ArrayList<Address> getAddresses() {
		return addresses;
	}
	public void setAddresses(ArrayList<Address> addresses) {
		this.addresses = addresses;
	}
	public User getUserDto() {
		return userDto;
	}
	public void setUserDto(User userDto) {
		this.userDto = userDto;
	}
	public ArrayList<DistanceFilters> getDistanceFilters() {
		return distanceFilters;
	}
	public void setDistanceFilters(ArrayList<DistanceFilters> distanceFilters) {
		this.distanceFilters = distanceFilters;
	}
	public String getGreetingMessage() {
		return greetingMessage;
	}
	public void setGreetingMessage(String greetingMessage) {
		this.greetingMessage = greetingMessage;
	}
	public String getGreetingTitle() {
		return greetingTitle;
	}
	public void setGreetingTitle(String greetingTitle) {
		this.greetingTitle = greetingTitle;
	}
	public String getChefShareMessage() {
		return chefShareMessage;
	}
	public void setChefShareMessage(String chefShareMessage) {
		this.chefShareMessage = chefShareMessage;
	}
	public String getListingGreetingMessage() {
		return listingGreetingMessage;
	}
	public void setListingGreetingMessage(String listingGreetingMessage) {
		this.listingGreetingMessage = listingGreetingMessage;
	}
	public String getListingGreetingTitle() {
		return listingGreetingTitle;
	}
	public void setListingGreetingTitle(String listingGreetingTitle) {
		this.listingGreetingTitle = listingGreetingTitle;
	}
	public int getUnreadMessageCount() {
		return unreadMessageCount;
	}

	public void setUnreadMessageCount(int unreadMessageCount) {
		this.unreadMessageCount = unreadMessageCount;
	}

	public String getChefSearchDefaultText() {
		return chefSearchDefaultText;
	}
	public void setChefSearchDefaultText(String chefSearchDefaultText) {
		this.chefSearchDefaultText = chefSearchDefaultText;
	}

	public ArrayList<String> getQuoteRejectReasons() {
		return quoteRejectReasons;
	}

	public void setQuoteRejectReasons(ArrayList<String> quoteRejectReasons) {
		this.quoteRejectReasons = quoteRejectReasons;
	}

	public ArrayList<String> getQuoteCancelReasons() {
		return quoteCancelReasons;
	}

	public void setQuoteCancelReasons(ArrayList<String> quoteCancelReasons) {
		this.quoteCancelReasons = quoteCancelReasons;
	}

	public ArrayList<Language> getAllLanguages() {
		return allLanguages;
	}

	public void setAllLanguages(ArrayList<Language> allLanguages) {
		this.allLanguages = allLanguages;
	}
}
