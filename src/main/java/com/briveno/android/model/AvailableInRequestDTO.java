/*
 * Request payload that bundles a maximum available-in value, a maximum preparation time in
 * minutes, chef and diner locations, and a when-you-want-it string, all behind plain accessors.
 */
package com.briveno.android.model;

public class AvailableInRequestDTO {

	private int maxAvailableIn;
	/**
	 * Its accessors are named getMaxPrepTimeInMin and setMaxPrepTimeInMin, not after this field,
	 * so mapping by field name and mapping by accessor name see different property names.
	 */
	private int maxPrepTimeMins;
	private Location chefLoc;
	private Location dinerLoc;
	private String whenYouWantIt;
	
	public int getMaxAvailableIn() {
		return maxAvailableIn;
	}
	public void setMaxAvailableIn(int maxAvailableIn) {
		this.maxAvailableIn = maxAvailableIn;
	}
	public Location getChefLoc() {
		return chefLoc;
	}
	public void setChefLoc(Location chefLoc) {
		this.chefLoc = chefLoc;
	}
	public Location getDinerLoc() {
		return dinerLoc;
	}
	public void setDinerLoc(Location dinerLoc) {
		this.dinerLoc = dinerLoc;
	}
	public int getMaxPrepTimeInMin() {
		return maxPrepTimeMins;
	}
	public void setMaxPrepTimeInMin(int maxPrepTimeInMin) {
		this.maxPrepTimeMins = maxPrepTimeInMin;
	}
	public String getWhenYouWantIt() {
		return whenYouWantIt;
	}
	public void setWhenYouWantIt(String whenYouWantIt) {
		this.whenYouWantIt = whenYouWantIt;
	}
}
