/*
 * Reviewer identity whose name and avatar URL can be read and set, and whose id can only be set.
 */
package com.briveno.android.model;

public class Reviewer {
    private String id;
    private String name;
    private String avatarUrl;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
