/*
 * Holds one region's settings as a plain mutable bean: page links, currency and price format,
 * delivery window and messages, measurement units, limits, disclaimers, labels and several nested
 * config objects. Each method is a direct getter or setter with no checks and no copying, so a
 * value read back is exactly the number or reference last stored. The int fields read 0 until set,
 * while object and Boolean fields read null, so callers must null-check before dereferencing or
 * unboxing them. The length unit has both accessors, while the weight unit and weight limit have
 * only getters in this class.
 */
package com.briveno.android.model;

import java.util.ArrayList;
import java.util.Map;

public class RegionalConfig {

    private String aboutUsUrl;
    private String termsConditionsUrl;
    private String currencyCode;
    private String currencySymbol;
    /**
     * Primitive int, so a window that was never set reads 0, and a caller cannot tell that apart
     * from an explicit 0.
     */
    private int deliveryWindow;
    private Regulatory regulatory;
    private String faqUrl;
    private String assuredImageUrl;
    private String priceFormat;
    /**
     * Boxed Boolean with three states: true, false, or null when never set. Unboxing a null value,
     * for example in an if condition, throws NullPointerException.
     */
    private Boolean skipSignIn;
    private DeliveryMessages deliveryMessages;
    private String lengthUnit;
    /**
     * No method in this class writes this field, so on an instance built only through these
     * methods getWeightUnit returns null.
     */
    private String weightUnit;
    /**
     * Read through getWeightLimit, but no method here assigns it, so on an instance built only
     * through these methods it stays 0.
     */
    private int weightLimit;
    private Boolean allowInventoryOrder;
    private MenuListingIcons menuListingIcons;
    /**
     * The getter hands out this same list instance, so adding to or removing from the returned
     * list changes this config directly.
     */
    private ArrayList<PageConfigurations> pageConfigurations;
    private int preOrderRestrictionInDays;
    private ArrayList<ChefProfileWizard> chefProfileWizard;
    private ArrayList<DocumentInfo> documentInfo;
    private String collectionMessage;
    private String collectionMessageTitle;
    private Boolean showCommunicationPreference;
    /**
     * String-to-string map returned as stored. It is null until setLabels runs, and looking up a
     * key that is not present gives null from the map.
     */
    private Map<String,String> labels;
    private ArrayList<String> promoDisclaimers;
    private ArrayList<String> orderDisclaimers;
    private ChefBonusConfig chefBonusConfig;
    private ReferralInfo referralInfo;
    private String discountScope;
    private String mapLink;
    private String postalMenuCreateMessage;
    private String postalGuideLabel;
    private String postalGuideUrl;
    private String loyaltyLogo;
    private String privacyPolicy;
    public String getLoyaltyLogo() {
        return loyaltyLogo;
    }

    public void setLoyaltyLogo(String loyaltyLogo) {
        this.loyaltyLogo = loyaltyLogo;
    }

    public String getPostalGuideUrl() {
        return postalGuideUrl;
    }

    public void setPostalGuideUrl(String postalGuideUrl) {
        this.postalGuideUrl = postalGuideUrl;
    }

    public String getPostalGuideLabel() {
        return postalGuideLabel;
    }

    public void setPostalGuideLabel(String postalGuideLabel) {
        this.postalGuideLabel = postalGuideLabel;
    }

    public String getPostalMenuCreateMessage() {
        return postalMenuCreateMessage;
    }

    public void setPostalMenuCreateMessage(String postalMenuCreateMessage) {
        this.postalMenuCreateMessage = postalMenuCreateMessage;
    }

    public String getMapLink() {
        return mapLink;
    }

    public void setMapLink(String mapLink) {
        this.mapLink = mapLink;
    }

    public ReferralInfo getReferralInfo() {
        return referralInfo;
    }

    public void setReferralInfo(ReferralInfo referralInfo) {
        this.referralInfo = referralInfo;
    }

    public ChefBonusConfig getChefBonusConfig() {
        return this.chefBonusConfig;
    }

    public void setChefBonusConfig(ChefBonusConfig chefBonusConfig) {
        this.chefBonusConfig = chefBonusConfig;
    }

    /**
     * Returns the stored list reference itself, not a copy. It stays null until
     * setPromoDisclaimers is called.
     */
    public ArrayList<String> getPromoDisclaimers() {
        return this.promoDisclaimers;
    }

    public void setPromoDisclaimers(ArrayList<String> promoDisclaimers) {
        this.promoDisclaimers = promoDisclaimers;
    }

    public ArrayList<String> getOrderDisclaimers() {
        return this.orderDisclaimers;
    }

    public void setOrderDisclaimers(ArrayList<String> orderDisclaimers) {
        this.orderDisclaimers = orderDisclaimers;
    }

    public String getDiscountScope() {
        return this.discountScope;
    }

    public void setDiscountScope(String discountScope) {
        this.discountScope = discountScope;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * The parameter name differs from the field, so the assignment reaches the field without
     * this., because no local variable shadows it.
     */
    public void setCurrencySymbol(String currencySym) {
        currencySymbol = currencySym;
    }

    public int getDeliveryWindow() {
        return this.deliveryWindow;
    }

    public void setDeliveryWindow(int deliveryWindow) {
        this.deliveryWindow = deliveryWindow;
    }

    public Regulatory getRegulatory() {
        return this.regulatory;
    }

    public void setRegulatory(Regulatory regulatory) {
        this.regulatory = regulatory;
    }

    public String getFaqUrl() {
        return this.faqUrl;
    }

    public void setFaqUrl(String faqUrl) {
        this.faqUrl = faqUrl;
    }

    public String getAssuredImageUrl() {
        return this.assuredImageUrl;
    }

    public void setAssuredImageUrl(String assuredImageUrl) {
        this.assuredImageUrl = assuredImageUrl;
    }

    public String getPriceFormat() {
        return this.priceFormat;
    }

    public void setPriceFormat(String priceFormat) {
        this.priceFormat = priceFormat;
    }

    /**
     * May return null. Boolean.TRUE.equals(getSkipSignIn()) gives false for both null and false
     * without risking an unboxing exception.
     */
    public Boolean getSkipSignIn() {
        return this.skipSignIn;
    }

    public void setSkipSignIn(Boolean skipSignIn) {
        this.skipSignIn = skipSignIn;
    }

    public DeliveryMessages getDeliveryMessages() {
        return deliveryMessages;
    }

    public void setDeliveryMessages(DeliveryMessages deliveryMessages) {
        this.deliveryMessages = deliveryMessages;
    }

    /**
     * This is the only unit field with a setter. Its getter sits further down next to
     * getWeightUnit.
     */
    public void setLengthUnit(String lengthUnit) {
        this.lengthUnit = lengthUnit;
    }

    public Boolean getAllowInventoryOrder() {
        return allowInventoryOrder;
    }

    public void setAllowInventoryOrder(Boolean allowInventoryOrder) {
        this.allowInventoryOrder = allowInventoryOrder;
    }

    public MenuListingIcons getMenuListingIcons() {
        return menuListingIcons;
    }

    public void setMenuListingIcons(MenuListingIcons menuListingIcons) {
        this.menuListingIcons = menuListingIcons;
    }

    public ArrayList<PageConfigurations> getPageConfigurations() {
        return pageConfigurations;
    }

    public void setPageConfigurations(ArrayList<PageConfigurations> pageConfigurations) {
        this.pageConfigurations = pageConfigurations;
    }

    public int getPreOrderRestrictionInDays() {
        return preOrderRestrictionInDays;
    }

    public void setPreOrderRestrictionInDays(int preOrderRestrictionInDays) {
        this.preOrderRestrictionInDays = preOrderRestrictionInDays;
    }

    public ArrayList<ChefProfileWizard> getChefProfileWizard() {
        return chefProfileWizard;
    }

    public void setChefProfileWizard(ArrayList<ChefProfileWizard> chefProfileWizard) {
        this.chefProfileWizard = chefProfileWizard;
    }

    public ArrayList<DocumentInfo> getDocumentInfo() {
        return documentInfo;
    }

    public void setDocumentInfo(ArrayList<DocumentInfo> documentInfo) {
        this.documentInfo = documentInfo;
    }

    public String getCollectionMessage() {
        return collectionMessage;
    }

    public void setCollectionMessage(String collectionMessage) {
        this.collectionMessage = collectionMessage;
    }

    public String getCollectionMessageTitle() {
        return collectionMessageTitle;
    }

    public void setCollectionMessageTitle(String collectionMessageTitle) {
        this.collectionMessageTitle = collectionMessageTitle;
    }

    public Boolean getShowCommunicationPreference() {
        return showCommunicationPreference;
    }

    public void setShowCommunicationPreference(Boolean showCommunicationPreference) {
        this.showCommunicationPreference = showCommunicationPreference;
    }

    public String getLengthUnit() {
        return lengthUnit;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public Map<String,String> getLabels() {
        return labels;
    }

    /**
     * Keeps the caller's map by reference, so later changes the caller makes to that map show
     * through getLabels.
     */
    public void setLabels(Map<String,String> labels) {
        this.labels = labels;
    }

    public String getAboutUsUrl() {
        return aboutUsUrl;
    }

    public void setAboutUsUrl(String aboutUsUrl) {
        this.aboutUsUrl = aboutUsUrl;
    }

    public String getTermsConditionsUrl() {
        return termsConditionsUrl;
    }

    public void setTermsConditionsUrl(String termsConditionsUrl) {
        this.termsConditionsUrl = termsConditionsUrl;
    }

    /**
     * Returns 0 when nothing has assigned the field, since no method in this class writes
     * weightLimit.
     */
    public int getWeightLimit() {
        return weightLimit;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }
}
