/*
 * A read-only consumer with id, name and Address; the fixed serialVersionUID lets Java
 * serialization accept instances across field changes, leaving missing fields at their defaults.
 */
package com.briveno.android.model;

import java.io.Serializable;

public class Consumer implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private Address address;

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public Address getAddress() {
        return this.address;
    }
}
