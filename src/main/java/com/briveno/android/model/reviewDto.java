/*
 * Read-only child row of a Reviews group, holding the reviewer, comment, date, an overall score
 * and per-type scores.
 */
package com.briveno.android.model;

import java.util.ArrayList;

/**
 * One review of a menu. reviewResponse is the reply to it, null when there is none.
 */
public class reviewDto {
    private Reviewer reviewer;
    private String comment;
    private String reviewDate;
    /**
     * The overall score is an int kept apart from the per-type scores list, and nothing here
     * computes one from the other.
     */
    private int reviewerScore;
    private ArrayList<Scores> scores;
    private ReviewResponse reviewResponse;

    public Reviewer getReviewer() {
        return this.reviewer;
    }

    public String getComment() {
        return this.comment;
    }

    public String getReviewDate() {
        return this.reviewDate;
    }

    public int getReviewerScore() {
        return this.reviewerScore;
    }

    public ArrayList<Scores> getScores() {
        return this.scores;
    }

    public ReviewResponse getReviewResponse() {
        return this.reviewResponse;
    }

    /**
     * Static nested reply with a type string and a comment, both readable only.
     */
    public static class ReviewResponse {
        private String type;
        private String comment;

        public String getType() {
            return this.type;
        }

        public String getComment() {
            return this.comment;
        }
    }
}
