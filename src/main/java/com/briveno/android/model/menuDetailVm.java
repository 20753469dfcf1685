/*
 * Holds the details of one menu dish as a plain bean, exposing its fields through getters and, for
 * most of them, setters, with no validation or derived values. The one link between fields is that
 * collection time and preparation time read and write the same field. Every list getter hands back
 * the stored list itself, and setters keep the caller's reference, so callers share this object's
 * state and can change it. The class is Serializable, so Java serialization also writes the
 * Facets, Money, Producer, Address and postal objects it references, and those must be
 * serializable at runtime for writing to succeed.
 */
package com.briveno.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class menuDetailVm implements Serializable {
    /**
     * Fixing the stream version lets instances written earlier still deserialize; changing this
     * value makes old serialized data fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String name;
    private String description;
    /**
     * Starts as an empty list so a new instance reports no images instead of null, but
     * setImageUrls(null) can still make the getter return null.
     */
    private List<String> imageUrls = new ArrayList<>();
    private Facets status;
    private Facets stage;
    /**
     * Sale price and unit price are stored independently; nothing in this class derives one from
     * the other.
     */
    private Money salePrice;
    private Producer producer;
    private Facets spicy;
    private ArrayList<Facets> ingredients = new ArrayList<>();
    /**
     * Unlike imageUrls, ingredients, deliveryOptions, types and producerDisclaimers, this list and
     * availableDays, cuisines, courses, allergens, markers and consumerDisclaimers start as null,
     * so iterating them on a new instance throws NullPointerException.
     */
    private ArrayList<String> orderInfo;
    private Address chefAddress;

    private ArrayList<Facets> deliveryOptions = new ArrayList<>();
    private String subTitle;
    /**
     * These counters are boxed Integers that stay null until set; assigning getNoOfLikes() to an
     * int while it is null throws NullPointerException on unboxing.
     */
    private Integer availableQuantity;
    private Integer noOfLikes;
    private Integer noOfReviews;
    private String highlight;
    /**
     * The review values are primitive floats, so an instance without review data reports 0.0
     * rather than null and cannot tell no score from a score of zero.
     */
    private float reviewScore;
    private float reviewCount;
    private float reviewStars;
    private Integer preparationTimeInMins;
    private Money unitPrice;
    private ArrayList<Facets> availableDays;
    /**
     * Available times are kept as raw strings with no parsing or ordering check, so a from time
     * later than the to time is stored unchanged.
     */
    private String availableFromTime;
    private String availableToTime;
    private Facets classification;
    private ArrayList<Facets> cuisines;
    private ArrayList<Facets> types= new ArrayList<>();
    private ArrayList<Facets> courses;
    private ArrayList<Facets> allergens;
    private ArrayList<Facets> markers;
    private Facets portionSize;
    private List<String> consumerDisclaimers;
    private List<String> producerDisclaimers= new ArrayList<>();
    private Facets range;
    private String consumerDisclaimerTitle;
    /**
     * Transport is a plain string here, with no check against any set of allowed values.
     */
    private String transport;
    private PostalInfo postalInfo;
    private String postalDescription;
    private PostalInfoVm postalInfoVm;
    /**
     * Returns the stored list itself, as every list getter here does, so adding to the result
     * changes this object.
     */
    public ArrayList<String> getOrderInfo() {
        return orderInfo;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show up here;
     * passing null is accepted.
     */
    public void setOrderInfo(ArrayList<String> orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public Integer getPreparationTimeInMins() {
        return preparationTimeInMins;
    }

    public void setPreparationTimeInMins(Integer preparationTimeInMins) {
        this.preparationTimeInMins = preparationTimeInMins;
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
		public String getDescription() {
			return description;
		}
		public void setDescription(String description) {
			this.description = description;
		}
		public List<String> getImageUrls() {
			return imageUrls;
		}
		public void setImageUrls(List<String> imageUrls) {
			this.imageUrls = imageUrls;
		}
		public Facets getStatus() {
			return status;
		}
		public void setStatus(Facets status) {
			this.status = status;
		}
		public Facets getStage() {
			return stage;
		}
		public void setStage(Facets stage) {
			this.stage = stage;
		}
		public Money getSalePrice() {
			return salePrice;
		}
		public void setSalePrice(Money salePrice) {
			this.salePrice = salePrice;
		}
		public Producer getProducer() {
			return producer;
		}
		public void setProducer(Producer producer) {
			this.producer = producer;
		}
		public Facets getSpicy() {
			return spicy;
		}
		public void setSpicy(Facets spicy) {
			this.spicy = spicy;
		}
		public ArrayList<Facets> getIngredients() {
			return ingredients;
		}
		public void setIngredients(ArrayList<Facets> ingredients) {
			this.ingredients = ingredients;
		}
		public ArrayList<Facets> getDeliveryOptions() {
			return deliveryOptions;
		}
		public void setDeliveryOptions(ArrayList<Facets> deliveryOptions) {
			this.deliveryOptions = deliveryOptions;
		}
		public Integer getAvailableQuantity() {
			return availableQuantity;
		}
		public void setAvailableQuantity(Integer availableQuantity) {
			this.availableQuantity = availableQuantity;
		}
		public Integer getNoOfLikes() {
			return noOfLikes;
		}
		public void setNoOfLikes(Integer noOfLikes) {
			this.noOfLikes = noOfLikes;
		}
		public Integer getNoOfReviews() {
			return noOfReviews;
		}
		public void setNoOfReviews(Integer noOfReviews) {
			this.noOfReviews = noOfReviews;
		}
		public String getHighlight() {
			return highlight;
		}
		public void setHighlight(String highlight) {
			this.highlight = highlight;
		}
	
    public float getReviewScore() {
        return reviewScore;
    }

    public void setReviewScore(float reviewScore) {
        this.reviewScore = reviewScore;
    }

    public float getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(float reviewCount) {
        this.reviewCount = reviewCount;
    }

    public float getReviewStars() {
        return reviewStars;
    }

    public void setReviewStars(float reviewStars) {
        this.reviewStars = reviewStars;
    }

    // Collection time shares the preparation time field.
    public Integer getCollectionTimeInMins() {
			return preparationTimeInMins;
		}
		/**
		 * Writes the same field as setPreparationTimeInMins, so setCollectionTimeInMins(30)
		 * followed by getPreparationTimeInMins() returns 30, and the two values can never differ.
		 */
		public void setCollectionTimeInMins(Integer preparationTimeInMins) {
			this.preparationTimeInMins = preparationTimeInMins;
		}
		public Money getUnitPrice() {
			return unitPrice;
		}
		public void setUnitPrice(Money unitPrice) {
			this.unitPrice = unitPrice;
		}
		public ArrayList<Facets> getAvailableDays() {
			return availableDays;
		}
		public void setAvailableDays(ArrayList<Facets> availableDays) {
			this.availableDays = availableDays;
		}
		public String getAvailableFromTime() {
			return availableFromTime;
		}
		public void setAvailableFromTime(String availableFromTime) {
			this.availableFromTime = availableFromTime;
		}
		public String getAvailableToTime() {
			return availableToTime;
		}
		public void setAvailableToTime(String availableToTime) {
			this.availableToTime = availableToTime;
		}
		
		public Facets getClassification() {
			return classification;
		}
		public void setClassification(Facets classification) {
			this.classification = classification;
		}
		public ArrayList<Facets> getCuisines() {
			return cuisines;
		}
		public void setCuisines(ArrayList<Facets> cuisines) {
			this.cuisines = cuisines;
		}
		public ArrayList<Facets> getTypes() {
			return types;
		}
		public void setTypes(ArrayList<Facets> types) {
			this.types = types;
		}
		public ArrayList<Facets> getCourses() {
			return courses;
		}
		public void setCourses(ArrayList<Facets> courses) {
			this.courses = courses;
		}
		public ArrayList<Facets> getAllergens() {
			return allergens;
		}
		public void setAllergens(ArrayList<Facets> allergens) {
			this.allergens = allergens;
		}
		public ArrayList<Facets> getMarkers() {
			return markers;
		}
		public void setMarkers(ArrayList<Facets> markers) {
			this.markers = markers;
		}
		public Facets getPortionSize() {
			return portionSize;
		}
		public void setPortionSize(Facets portionSize) {
			this.portionSize = portionSize;
		}

    public List<String> getConsumerDisclaimers() {
        return consumerDisclaimers;
    }

    public void setConsumerDisclaimers(List<String> consumerDisclaimers) {
        this.consumerDisclaimers = consumerDisclaimers;
    }

    public List<String> getProducerDisclaimers() {
        return producerDisclaimers;
    }

    public void setProducerDisclaimers(List<String> producerDisclaimers) {
        this.producerDisclaimers = producerDisclaimers;
    }

    public Facets getRange() {
        return range;
    }

    public void setRange(Facets range) {
        this.range = range;
    }

    public Address getChefAddress() {
        return chefAddress;
    }

    public void setChefAddress(Address chefAddress) {
        this.chefAddress = chefAddress;
    }

    public String getConsumerDisclaimerTitle() {
        return consumerDisclaimerTitle;
    }

    public void setConsumerDisclaimerTitle(String consumerDisclaimerTitle) {
        this.consumerDisclaimerTitle = consumerDisclaimerTitle;
    }

    public String getTransport() {
        return transport;
    }

    public void setTransport(String transport) {
        this.transport = transport;
    }

    public PostalInfo getPostalInfo() {
        return postalInfo;
    }



    public void setPostalInfo(PostalInfo postalInfo) {
        this.postalInfo = postalInfo;
    }

    /**
     * Nothing in this class assigns postalInfoVm, so on a newly constructed instance this returns
     * null.
     */
    public PostalInfoVm getPostalInfoVm() {
        return postalInfoVm;
    }

    /**
     * postalDescription likewise has no setter here, so a new instance returns null.
     */
    public String getPostalDescription() {
        return postalDescription;
    }
}
