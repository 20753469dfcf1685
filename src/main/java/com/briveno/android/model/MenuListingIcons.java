/*
 * Carries four integer icon codes for a menu listing, each read and written through its own getter
 * and setter with no checks.
 */
package com.briveno.android.model;

public class MenuListingIcons {



	/**
	 * These are primitive ints, so any code that was never set reads as 0 rather than null.
	 */
	private int IngredientType;
	private int MenuMarker;
	private int AllergenType;
	private int SpicyType;

	public int getIngredientType() {
		return IngredientType;
	}
	public void setIngredientType(int ingredientType) {
		IngredientType = ingredientType;
	}
	public int getMenuMarker() {
		return MenuMarker;
	}
	public void setMenuMarker(int menuMarker) {
		MenuMarker = menuMarker;
	}
	public int getAllergenType() {
		return AllergenType;
	}
	public void setAllergenType(int allergenType) {
		AllergenType = allergenType;
	}
	public int getSpicyType() {
		return SpicyType;
	}
	public void setSpicyType(int spicyType) {
		SpicyType = spicyType;
	}




}
