/*
 * Serializable wrapper holding only a producer id, exposed through a getter.
 */
package com.briveno.android.model;

import java.io.Serializable;

public class ProducerInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;

    public String getId() {
        return this.id;
    }
}
