/*
 * Groups the reviews of one menu for an expandable list. The menu header data and totals form the
 * parent row, and the reviewDto list supplies the child rows through the Parent interface.
 */
package com.briveno.android.model;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.List;

public class Reviews implements Parent<reviewDto> {
    private String orderId;
    private String menuId;
    private String menuName;
    private String menuImage;
    private int totalReviews;
    /**
     * Totals are stored as given, and no method recomputes them from the review list.
     */
    private int totalScore;
    private List<reviewDto> reviewDtos;

    public String getOrderId() {
        return this.orderId;
    }

    public String getMenuId() {
        return this.menuId;
    }

    public String getMenuName() {
        return this.menuName;
    }

    public String getMenuImage() {
        return this.menuImage;
    }

    public int getTotalReviews() {
        return this.totalReviews;
    }

    public int getTotalScore() {
        return this.totalScore;
    }

    public List<reviewDto> getReviewDtos() {
        return this.reviewDtos;
    }

    public void setReviewDtos(List<reviewDto> reviewDtos) {
        this.reviewDtos = reviewDtos;
    }

    /**
     * The detail rows shown under this group when it is expanded.
     */
    @Override
    public List<reviewDto> getChildList() {
        // Returns the same list object that setReviewDtos stored, so replacing it there changes
        // the child rows.
        return reviewDtos;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every group starts collapsed.
        return false;
    }
}
