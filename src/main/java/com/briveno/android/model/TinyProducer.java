/*
 * Holds a compact, serializable view of a producer: identity, business and display details,
 * counts, status flags, review score, hygiene and order info, facet lists, delivery and location
 * data, and day time intervals. Most fields have only a getter. Setters exist for a subset, such
 * as id, name, avatar, follower count, address, distance, place, location and quotation metadata.
 * Getters return stored references directly, so any list they return is the instance's own. Java
 * serialization of an instance succeeds only if every non-null field value is itself serializable.
 */
package com.briveno.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TinyProducer implements Serializable {
	/**
	 * Fixed at 1L. Changing it makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String producerId;
	private QuotationMetaVM quotationMetaVM;
	private String name;
	private String deliveryText;
	private String avatarUrl;
	private Address address;
	private String businessName;
	private String businessLogoUrl;
	private String aboutMe;
	/**
	 * The counts are boxed Integers and read null when absent. Unboxing one into int arithmetic
	 * then throws NullPointerException.
	 */
	private Integer menuCount;
	private Integer followersCount;
	private Integer orderCount;
	private Boolean followedByCurrentUser;
	private Boolean onHoliday;
	private Boolean blocked;
    private Boolean eligibleToAutoActivate;
	private Boolean assured;
	/**
	 * Exposed through two getters, getReviewScore and getAggregateReviewScore, which both return
	 * this same value.
	 */
	private Double aggregateReviewScore;
	private String signatureImageUrl;
	private String hygieneText;
	private String hygieneImageUrl;
	private ArrayList<String> orderInfo;
	private ArrayList<String> postalOrderInfo;
	private ArrayList<Facets> menuMarkers;
	private ArrayList<Facets> menuCuisines;
	/**
	 * Held as a String, so any numeric comparison needs parsing by the caller. The same holds for
	 * timeInMinutes and reviewCount.
	 */
	private String distance;
    private List<String> deliveryOptions;
	private String timeInMinutes;
	private String selectedMenuCourse;
	private String place;
	private String reviewCount;
	private Location location;
	/**
	 * Returned by reference from getDayTimeIntervals. No setter in this class writes it.
	 */
	private ArrayList<DayTimeInterval> dayTimeIntervals;
	
    public String getReviewCount() {
        return this.reviewCount;
    }
	
    public String getAboutMe() {
        return this.aboutMe;
    }
    
    public Boolean getFollowedByCurrentUser() {
        return this.followedByCurrentUser;
    }
	
    public String getProducerId() {
        return this.producerId;
    }

    public void setProducerId(String producerId) {
        this.producerId = producerId;
    }
    
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
    
    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Integer getMenuCount() {
        return this.menuCount;
    }
    
    public Integer getOrderCount() {
        return this.orderCount;
    }
    
    public Integer getFollowersCount() {
        return this.followersCount;
    }

    public void setFollowersCount(Integer followersCount) {
        this.followersCount = followersCount;
    }
    
    /**
     * Reads the same field as getAggregateReviewScore. Both return null when no score is stored.
     */
    public Double getReviewScore() {
        return this.aggregateReviewScore;
    }
    
    public Boolean getOnHoliday() {
        return this.onHoliday;
    }
    
    public Boolean getBlocked() {
        return this.blocked;
    }
    
    public Boolean getEligibleToAutoActivate() { return this.eligibleToAutoActivate; }

    public void setEligibleToAutoActivate(Boolean eligibleToAutoActivate) {this.eligibleToAutoActivate = eligibleToAutoActivate;}

    public Boolean getAssured() {
        return this.assured;
    }
    
    public Double getAggregateReviewScore() {
        return this.aggregateReviewScore;
    }
    
    public ArrayList<String> getOrderInfo() {
        return this.orderInfo;
    }

	/**
	 * Static accessor for the serialization constant. It always returns 1L and needs no instance.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public List<String> getDeliveryOptions() {
		return this.deliveryOptions;
	}

	public void setDeliveryOptions(List<String> deliveryOptions) {
		this.deliveryOptions = deliveryOptions;
	}

	public String getPlace() {
		return this.place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getDistance() {
		return this.distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getTimeInMinutes() {
		return this.timeInMinutes;
	}

	public void setTimeInMinutes(String timeInMinutes) {
		this.timeInMinutes = timeInMinutes;
	}

	public String getSignatureImageUrl() {
		return this.signatureImageUrl;
	}

	public ArrayList<Facets> getMenuCuisines() {
		return this.menuCuisines;
	}

	public ArrayList<Facets> getMenuMarkers() {
		return this.menuMarkers;
	}
	
	public String getDeliveryText() {
        return this.deliveryText;
    }
	
	public ArrayList<DayTimeInterval> getDayTimeIntervals() {
        return this.dayTimeIntervals;
    }

	public Address getAddress() {
		return this.address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public String getBusinessName() {
		return this.businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public String getBusinessLogoUrl() {
		return this.businessLogoUrl;
	}
	
	public String getHygieneText() {
        return this.hygieneText;
    }

    public String getHygieneImageUrl() {
        return this.hygieneImageUrl;
    }

	public String getSelectedMenuCourse() {
		return this.selectedMenuCourse;
	}

	public void setSelectedMenuCourse(String selectedMenuCourse) {
		this.selectedMenuCourse = selectedMenuCourse;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public QuotationMetaVM getQuotationMetaVM() {
		return this.quotationMetaVM;
	}

	public void setQuotationMetaVM(QuotationMetaVM quotationMetaVM) {
		this.quotationMetaVM = quotationMetaVM;
	}

	/**
	 * Returns the stored list itself. No setter in this class assigns postalOrderInfo, so on an
	 * instance built only through these methods it is null.
	 */
	public ArrayList<String> getPostalOrderInfo() { return postalOrderInfo; }
}
