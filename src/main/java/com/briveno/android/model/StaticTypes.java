/*
 * Groups several named lists of strings, such as menu collection times, menu types and a number of
 * reason lists, into one mutable bean. Each getter returns the stored list itself and each setter
 * replaces it by reference, with no copying or checks, so every list reads null until set.
 */
package com.briveno.android.model;

import java.util.ArrayList;

public class StaticTypes {

    /**
     * The fields start with a capital letter while the accessors use ordinary camel-case names.
     * Each setter assigns without this. because its lowercase parameter does not shadow the
     * capitalized field.
     */
    private ArrayList<String> MenuCollectionTime;
    private ArrayList<String> MenuType;
    private ArrayList<String> PinstarReasons;
    private ArrayList<String> UnknownReasons;
    private ArrayList<String> PinchefReasons;
    private ArrayList<String> OrderDropReasons;
	private ArrayList<String> QuotationChefCancelReasons;
	private ArrayList<String> QuotationCustomerCancelReasons;
	
    public ArrayList<String> getMenuCollectionTime() {
        return MenuCollectionTime;
    }

    public void setMenuCollectionTime(ArrayList<String> menuCollectionTime) {
        MenuCollectionTime = menuCollectionTime;
    }

    /**
     * No copy is made, so calling add(...) on the returned list changes what later getMenuType
     * calls return.
     */
    public ArrayList<String> getMenuType() {
        return MenuType;
    }

    public void setMenuType(ArrayList<String> menuType) {
        MenuType = menuType;
    }

    public ArrayList<String> getPinstarReasons() {
        return PinstarReasons;
    }

    public void setPinstarReasons(ArrayList<String> pinstarReasons) {
        PinstarReasons = pinstarReasons;
    }

    public ArrayList<String> getUnknownReasons() {
        return UnknownReasons;
    }

    public void setUnknownReasons(ArrayList<String> unknownReasons) {
        UnknownReasons = unknownReasons;
    }

    public ArrayList<String> getPinchefReasons() {
        return PinchefReasons;
    }

    public void setPinchefReasons(ArrayList<String> pinchefReasons) {
        PinchefReasons = pinchefReasons;
    }

    public ArrayList<String> getOrderDropReasons() {
        return OrderDropReasons;
    }

    public void setOrderDropReasons(ArrayList<String> orderDropReasons) {
        OrderDropReasons = orderDropReasons;
    }

	public ArrayList<String> getQuotationChefCancelReasons() {
		return QuotationChefCancelReasons;
	}

	public void setQuotationChefCancelReasons(ArrayList<String> quotationChefCancelReasons) {
		QuotationChefCancelReasons = quotationChefCancelReasons;
	}

	public ArrayList<String> getQuotationCustomerCancelReasons() {
		return QuotationCustomerCancelReasons;
	}

	public void setQuotationCustomerCancelReasons(
			ArrayList<String> quotationCustomerCancelReasons) {
		QuotationCustomerCancelReasons = quotationCustomerCancelReasons;
	}


}
