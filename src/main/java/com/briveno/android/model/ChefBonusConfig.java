/*
 * Configuration for a chef bonus: an active flag, numeric thresholds (average review, active
 * menus, maximum distance in kilometres, validity in days, minimum order count, minimum chef
 * density), a message, and two question-and-answer pairs. Each field has a plain getter and
 * setter, and nothing here checks ranges or relations between fields.
 */
package com.briveno.android.model;

public class ChefBonusConfig {
    /**
     * The getter uses the is prefix; the value is false until set.
     */
    private boolean active;
    /**
     * All the numeric settings are primitive ints, so a value that was never set reads as 0 and
     * cannot be told apart from a real zero.
     */
    private int averageChefReview;
    private int activeMenus;
    /**
     * Held in whole kilometres, since the field is an int.
     */
    private int maxDistanceInKm;
    private int bonusValidDays;
    private int minimumOrderCount;
    private int minimumChefDensity;
    private String message;

    /**
     * The questions and answers pair up by name: qualifyQuestion with qualifyAnswer, and
     * selfDeliveryQuestion with selfDeliveryAnswer.
     */
    private String qualifyQuestion;
    private String selfDeliveryQuestion;
    private String qualifyAnswer;
    private String selfDeliveryAnswer;


    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getMinimumOrderCount() {
        return minimumOrderCount;
    }

    public void setMinimumOrderCount(int minimumOrderCount) {
        this.minimumOrderCount = minimumOrderCount;
    }

    public int getMinimumChefDensity() {
        return minimumChefDensity;
    }

    public void setMinimumChefDensity(int minimumChefDensity) {
        this.minimumChefDensity = minimumChefDensity;
    }

    public int getAverageChefReview() {
        return averageChefReview;
    }

    public void setAverageChefReview(int averageChefReview) {
        this.averageChefReview = averageChefReview;
    }

    public int getBonusValidDays() {
        return bonusValidDays;
    }

    public void setBonusValidDays(int bonusValidDays) {
        this.bonusValidDays = bonusValidDays;
    }

    public int getActiveMenus() {
        return activeMenus;
    }

    public void setActiveMenus(int activeMenus) {
        this.activeMenus = activeMenus;
    }

    public int getMaxDistanceInKm() {
        return maxDistanceInKm;
    }

    public void setMaxDistanceInKm(int maxDistanceInKm) {
        this.maxDistanceInKm = maxDistanceInKm;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getQualifyQuestion() {
        return qualifyQuestion;
    }

    public void setQualifyQuestion(String qualifyQuestion) {
        this.qualifyQuestion = qualifyQuestion;
    }

    public String getSelfDeliveryQuestion() {
        return selfDeliveryQuestion;
    }

    public void setSelfDeliveryQuestion(String selfDeliveryQuestion) {
        this.selfDeliveryQuestion = selfDeliveryQuestion;
    }

    public String getQualifyAnswer() {
        return qualifyAnswer;
    }

    public void setQualifyAnswer(String qualifyAnswer) {
        this.qualifyAnswer = qualifyAnswer;
    }

    public String getSelfDeliveryAnswer() {
        return selfDeliveryAnswer;
    }

    public void setSelfDeliveryAnswer(String selfDeliveryAnswer) {
        this.selfDeliveryAnswer = selfDeliveryAnswer;
    }
}
