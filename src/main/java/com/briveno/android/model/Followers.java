/*
 * One follower, known here only by avatar URL.
 */
package com.briveno.android.model;

public class Followers {
    private String avatarUrl;

    public String getAvatarUrl() {
        return this.avatarUrl;
    }
}
