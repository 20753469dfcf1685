/*
 * Describes one menu listing as a serializable set of properties: producer details, Money prices,
 * availability, location and distance, review figures, images, postal data and several facet
 * lists. Every accessor only reads or replaces one field. Nothing derives one field from another
 * or validates input. Collections and nested objects are stored by reference, so a list passed to
 * a setter stays shared with the caller.
 */
package com.briveno.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuListingVM implements Serializable {

	/**
	 * Fixed stream version for Java serialization. Changing it makes instances written under the
	 * old value fail to read back with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
   
    /**
     * Java serialization writes every non-transient field. Each object reached from here,
     * including the lists and the Facets, Money, Location, Address and PostalInfo values, must
     * itself be serializable when the listing is written, or writeObject throws
     * NotSerializableException.
     */
    private List<String> deliveryOptions;
    private String producerId;
    /**
     * Primitive, so an unset value reads as 0 and cannot be told apart from an explicit zero.
     */
    private int availableInMinutes;
    private List<Facets> allergens;
    /**
     * Boxed Integer, unlike availableInMinutes, so it can hold null. Unboxing it into an int while
     * it is null throws NullPointerException.
     */
    private Integer availableQuantity;
    private Facets classification;
    private String description;
    private DisplayAvailableIn displayAvailableIn;
    private DistanceFromEnquiry distanceFromEnquiry;
    private String highlight;
    private String id;
    private List<String> imageUrls;
    private List<Facets> ingredients;
    private Location location;
    private List<Facets> markers;
    private Facets menuRange;
    private String name;
    private Facets portionSize;
    private String producerAvatarUrl;
    private String producerName;
    /**
     * Defaults to 0, and reviewStars to 0.0f, until set. The two review fields are set separately,
     * so nothing keeps the stars consistent with the count.
     */
    private int reviewCount;
    private float reviewStars;
    private Money salePrice;
    private Facets spicy;
    private String subtitle;
    private String transport;
    private List<Facets> types;
    private Address chefAddress;
    /**
     * Boxed Boolean, so it has three states: true, false and null. A test like if (getAssured())
     * throws NullPointerException when the value is null.
     */
    private Boolean assured;
    private Money unitPrice;
	private PostalInfo postalInfo;
	/**
	 * Declared as ArrayList rather than List, so setOrderInfo only accepts an ArrayList instance.
	 */
	private ArrayList<String> orderInfo;
	private String postalDescription;
    public ArrayList<String> getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(ArrayList<String> orderInfo) {
		this.orderInfo = orderInfo;
	}

	public Money getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(Money unitPrice) {
		this.unitPrice = unitPrice;
	}

	public List<String> getDeliveryOptions() {
		return deliveryOptions;
	}

	public void setDeliveryOptions(List<String> deliveryOptions) {
		this.deliveryOptions = deliveryOptions;
	}

	public int getAvailableInMinutes() {
		return availableInMinutes;
	}

	public void setAvailableInMinutes(int availableInMinutes) {
		this.availableInMinutes = availableInMinutes;
	}

	public List<Facets> getAllergens() {
		return allergens;
	}

	public void setAllergens(List<Facets> allergens) {
		this.allergens = allergens;
	}

	/**
	 * Callers must handle null here, because the field has no default value.
	 */
	public Integer getAvailableQuantity() {
		return availableQuantity;
	}

	public void setAvailableQuantity(Integer availableQuantity) {
		this.availableQuantity = availableQuantity;
	}

	public Facets getClassification() {
		return classification;
	}

	public void setClassification(Facets classification) {
		this.classification = classification;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public DisplayAvailableIn getDisplayAvailableIn() {
		return displayAvailableIn;
	}

	public void setDisplayAvailableIn(DisplayAvailableIn displayAvailableIn) {
		this.displayAvailableIn = displayAvailableIn;
	}

	public DistanceFromEnquiry getDistanceFromEnquiry() {
		return distanceFromEnquiry;
	}

	public void setDistanceFromEnquiry(DistanceFromEnquiry distanceFromEnquiry) {
		this.distanceFromEnquiry = distanceFromEnquiry;
	}

	public String getHighlight() {
		return highlight;
	}

	public void setHighlight(String highlight) {
		this.highlight = highlight;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns the stored list itself, so edits by the caller change this listing. It is null until
	 * set.
	 */
	public List<String> getImageUrls() {
		return imageUrls;
	}

	public void setImageUrls(List<String> imageUrls) {
		this.imageUrls = imageUrls;
	}

	public List<Facets> getIngredients() {
		return ingredients;
	}

	public void setIngredients(List<Facets> ingredients) {
		this.ingredients = ingredients;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public List<Facets> getMarkers() {
		return markers;
	}

	public void setMarkers(List<Facets> markers) {
		this.markers = markers;
	}

	public Facets getMenuRange() {
		return menuRange;
	}

	public void setMenuRange(Facets menuRange) {
		this.menuRange = menuRange;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Facets getPortionSize() {
		return portionSize;
	}

	public void setPortionSize(Facets portionSize) {
		this.portionSize = portionSize;
	}

	public String getProducerAvatarUrl() {
		return producerAvatarUrl;
	}

	public void setProducerAvatarUrl(String producerAvatarUrl) {
		this.producerAvatarUrl = producerAvatarUrl;
	}

	public String getProducerId() {
		return producerId;
	}

	public void setProducerId(String producerId) {
		this.producerId = producerId;
	}

	public String getProducerName() {
		return producerName;
	}

	public void setProducerName(String producerName) {
		this.producerName = producerName;
	}

	public int getReviewCount() {
		return reviewCount;
	}

	public void setReviewCount(int reviewCount) {
		this.reviewCount = reviewCount;
	}

	public float getReviewStars() {
		return reviewStars;
	}

	public void setReviewStars(float reviewStars) {
		this.reviewStars = reviewStars;
	}

	public Money getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(Money salePrice) {
		this.salePrice = salePrice;
	}

	public Facets getSpicy() {
		return spicy;
	}

	public void setSpicy(Facets spicy) {
		this.spicy = spicy;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public List<Facets> getTypes() {
		return types;
	}

	public void setTypes(List<Facets> types) {
		this.types = types;
	}

	public Address getChefAddress() {
		return chefAddress;
	}

	public void setChefAddress(Address chefAddress) {
		this.chefAddress = chefAddress;
	}

	/**
	 * Accepts null, and getAssured then returns that null unchanged.
	 */
	public void setAssured(Boolean assured) {
		this.assured = assured;
	}

	public Boolean getAssured() {
		return assured;
	}

	public PostalInfo getPostalInfo() {
		return postalInfo;
	}

	public void setPostalInfo(PostalInfo postalInfo) {
		this.postalInfo = postalInfo;
	}

	public String getTransport() {
		return transport;
	}

	public void setTransport(String transport) {
		this.transport = transport;
	}

	/**
	 * No method of this class assigns postalDescription, so an instance filled only through its
	 * setters returns null here.
	 */
	public String getPostalDescription() {
		return postalDescription;
	}

}
