/*
 * Builds a review for a menu. The identifying ids and the image are write-only setters, while the
 * comment and the score list can also be read back.
 */
package com.briveno.android.model;

import java.util.List;

public class MenuReview {
    private String orderId;
    private String menuId;
    private String menuImage;
    private String producerId;
    private String comment;
    /**
     * Per-category scores. setScores stores the list reference as given, so later changes to the
     * caller's list show here too.
     */
    private List<Scores> scores;
    /**
     * The review's author as a Reviewer, set through setTinyUser.
     */
    private Reviewer tinyUser;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setMenuImage(String menuImage) {
        this.menuImage = menuImage;
    }

    public void setProducerId(String producerId) {
        this.producerId = producerId;
    }

    public String getComment() {
        return this.comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<Scores> getScores() {
        return this.scores;
    }

    public void setScores(List<Scores> scores) {
        this.scores = scores;
    }

    public void setTinyUser(Reviewer tinyUser) {
        this.tinyUser = tinyUser;
    }
}
