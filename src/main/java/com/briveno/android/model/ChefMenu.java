/*
 * Describes one menu offered by a producer: identity and text, producer details, sale and unit
 * prices, location, facet lists for types, ingredients, allergens and markers, and single facets
 * for classification, range, spiciness and portion size. It also holds image URLs, delivery
 * options, availability, review figures, distance, order info, postal details and a local
 * quantity. Because the class is Serializable, serializing an instance fails if any non-null field
 * holds a value whose type is not serializable. All members are plain getters and setters that
 * store and return references as given.
 */
package com.briveno.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChefMenu implements Serializable {

	/**
	 * A fixed version id; changing it makes instances serialized before the change fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String subtitle;
	private String description;
	private String producerId;
	private String producerName;
	private String producerAvatarUrl;
	/**
	 * The boxed Boolean and Integer fields can be null, which separates an absent value from false
	 * or 0. Unboxing one of them without a null check throws NullPointerException.
	 */
	private Boolean assured;
	private Money salePrice;
	private Money unitPrice;
	private Location location;
	private List<Facets> types;
	/**
	 * imageUrls and deliveryOptions start as empty lists, so they are non-null unless a setter
	 * stores null; all other list fields start as null.
	 */
	private List<String> imageUrls = new ArrayList<>();
	private Integer availableQuantity;
	private Facets classification;
	private Facets menuRange;
	private Facets spicy;
	private List<Facets> ingredients;
	private List<Facets> allergens;
	private List<Facets> markers;
	private Facets portionSize;
	private List<String> deliveryOptions = new ArrayList<>();
	private String highlight;
	private DisplayAvailableIn displayAvailableIn;
	private Integer likedByCount;
	private Integer reviewCount;
	/**
	 * A primitive float, so a missing rating reads as 0 and cannot be told apart from a real zero.
	 */
	private float reviewStars;
	private DistanceFromEnquiry distanceFromEnquiry;
	/**
	 * Declared as ArrayList, unlike the other list fields, so its setter accepts only an
	 * ArrayList.
	 */
	private ArrayList<String> orderInfo;
	private PostalInfo postalInfo;
	private String transport;
	private String postalDescription;
	/**
	 * Starts at 0 and is changed only through setQty; no range is enforced, so any int is stored
	 * as given.
	 */
	private int qty = 0;



	public ArrayList<String> getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(ArrayList<String> orderInfo) {
		this.orderInfo = orderInfo;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public String getProducerAvatarUrl() {
		return producerAvatarUrl;
	}

	public void setProducerAvatarUrl(String producerAvatarUrl) {
		this.producerAvatarUrl = producerAvatarUrl;
	}

	/**
	 * A boxed Boolean read with a get prefix rather than is, so it may return null.
	 */
	public Boolean getAssured() {
		return assured;
	}

	public void setAssured(Boolean assured) {
		this.assured = assured;
	}

	public Money getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(Money salePrice) {
		this.salePrice = salePrice;
	}

	public Money getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(Money unitPrice) {
		this.unitPrice = unitPrice;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public List<Facets> getTypes() {
		return types;
	}

	public void setTypes(List<Facets> types) {
		this.types = types;
	}

	public List<String> getImageUrls() {
		return imageUrls;
	}

	public void setImageUrls(List<String> imageUrls) {
		this.imageUrls = imageUrls;
	}

	public Integer getAvailableQuantity() {
		return availableQuantity;
	}

	public void setAvailableQuantity(Integer availableQuantity) {
		this.availableQuantity = availableQuantity;
	}

	public Facets getMenuRange() {
		return menuRange;
	}

	public void setMenuRange(Facets menuRange) {
		this.menuRange = menuRange;
	}

	public Facets getClassification() {
		return classification;
	}

	public void setClassification(Facets classification) {
		this.classification = classification;
	}

	public Facets getSpicy() {
		return spicy;
	}

	public void setSpicy(Facets spicy) {
		this.spicy = spicy;
	}

	public List<Facets> getIngredients() {
		return ingredients;
	}

	public void setIngredients(List<Facets> ingredients) {
		this.ingredients = ingredients;
	}

	public List<Facets> getAllergens() {
		return allergens;
	}

	public void setAllergens(List<Facets> allergens) {
		this.allergens = allergens;
	}

	public List<Facets> getMarkers() {
		return markers;
	}

	public void setMarkers(List<Facets> markers) {
		this.markers = markers;
	}

	public Facets getPortionSize() {
		return portionSize;
	}

	public void setPortionSize(Facets portionSize) {
		this.portionSize = portionSize;
	}

	public List<String> getDeliveryOptions() {
		return deliveryOptions;
	}

	public void setDeliveryOptions(List<String> deliveryOptions) {
		this.deliveryOptions = deliveryOptions;
	}

	public String getHighlight() {
		return highlight;
	}

	public void setHighlight(String highlight) {
		this.highlight = highlight;
	}

	public DisplayAvailableIn getDisplayAvailableIn() {
		return displayAvailableIn;
	}

	public void setDisplayAvailableIn(DisplayAvailableIn displayAvailableIn) {
		this.displayAvailableIn = displayAvailableIn;
	}

	public Integer getLikedByCount() {
		return likedByCount;
	}

	public void setLikedByCount(Integer likedByCount) {
		this.likedByCount = likedByCount;
	}

	public Integer getReviewCount() {
		return reviewCount;
	}

	public void setReviewCount(Integer reviewCount) {
		this.reviewCount = reviewCount;
	}

	public float getReviewStars() {
		return reviewStars;
	}

	public void setReviewStars(float reviewStars) {
		this.reviewStars = reviewStars;
	}

	public DistanceFromEnquiry getDistanceFromEnquiry() {
		return distanceFromEnquiry;
	}

	public void setDistanceFromEnquiry(DistanceFromEnquiry distanceFromEnquiry) {
		this.distanceFromEnquiry = distanceFromEnquiry;
	}

	public int getQty() {
		return qty;
	}

	public void setQty(int qty) {
		this.qty = qty;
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

	public String getPostalDescription() {
		return postalDescription;
	}

	public void setPostalDescription(String postalDescription) {
		this.postalDescription = postalDescription;
	}
}
