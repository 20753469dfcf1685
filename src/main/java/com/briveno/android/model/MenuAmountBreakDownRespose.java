/*
 * Holds a menu's amount breakdown as plain get/set state: header, help and display text, a
 * delivery type with its charge text, a chef earning amount and a list of per-charge breakdown
 * entries. No method computes or checks anything, so each getter returns exactly what was last
 * set, or null.
 */
package com.briveno.android.model;

import java.util.ArrayList;

public class MenuAmountBreakDownRespose {

    private String header;
    private String helpText;
    private String displayName;
	private String deliveryType;
	private String deliveryChargeText;
	private Money chefEarning;
	/**
	 * The setter stores the caller's list reference, so later changes made through either
	 * reference show up in this object.
	 */
	private ArrayList<MenuChargeBreakDowns> menuChargeBreakDowns;

	
	public ArrayList<MenuChargeBreakDowns> getMenuChargeBreakDowns() {
		return menuChargeBreakDowns;
	}
	public void setMenuChargeBreakDowns(ArrayList<MenuChargeBreakDowns> menuChargeBreakDowns) {
		this.menuChargeBreakDowns = menuChargeBreakDowns;
	}
	public String getHelpText() {
		return helpText;
	}
	public void setHelpText(String helpText) {
		this.helpText = helpText;
	}
	public Money getChefEarning() {
		return chefEarning;
	}
	public void setChefEarning(Money chefEarning) {
		this.chefEarning = chefEarning;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public String getDeliveryType() {
		return deliveryType;
	}
	public void setDeliveryType(String deliveryType) {
		this.deliveryType = deliveryType;
	}
	public String getDeliveryChargeText() {
		return deliveryChargeText;
	}
	public void setDeliveryChargeText(String deliveryChargeText) {
		this.deliveryChargeText = deliveryChargeText;
	}
	public String getHeader() {
		return header;
	}
	public void setHeader(String header) {
		this.header = header;
	}

	
	
}
