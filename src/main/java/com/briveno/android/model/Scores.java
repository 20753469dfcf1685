/*
 * One named score: a type string and an int value, both readable and settable.
 */
package com.briveno.android.model;

public class Scores {
    private String type;
    private int score;

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
