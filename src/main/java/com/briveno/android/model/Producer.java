/*
 * Serializable, read-only producer summary with an id, name, nickname, avatar URL and address.
 */
package com.briveno.android.model;

import java.io.Serializable;

public class Producer implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String nickName;
    private String avatarUrl;
    /**
     * Address must itself be serializable for a Producer with a non-null address to serialize,
     * otherwise Java serialization throws NotSerializableException.
     */
    private Address address;

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public Address getAddress() {
        return this.address;
    }
}
