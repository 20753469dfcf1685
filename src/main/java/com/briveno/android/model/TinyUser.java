/*
 * Copies a User's id, name and avatar URL once, at construction.
 */
package com.briveno.android.model;

public class TinyUser {
    private String id;
    private String name;
    private String avatarUrl;

    /**
     * Dereferences user at once, so a null user throws NullPointerException.
     */
    public TinyUser(User user) {
        this.id = user.getId();
        this.name = user.getName();
        this.avatarUrl = user.getAvatarUrl();
    }

    public String getName() {
        return this.name;
    }
}
