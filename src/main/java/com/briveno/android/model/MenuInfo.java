/*
 * Holds a serializable menu record whose ids and display texts are read back through getters. Only
 * id, salePrice and availableIn can be changed after creation.
 */
package com.briveno.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * The menu of an order line. salePrice is "CURRENCY amount" text, e.g. "GBP 12.5".
 */
public class MenuInfo implements Serializable {
    /**
     * Fixed stream version. Changing it makes previously serialized MenuInfo objects fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String imageUrl;
    private String salePrice;
    private List<String> types;
    /**
     * Write-only here: setAvailableIn stores it, but no getter reads it back.
     */
    private int availableIn;
    /**
     * ProducerInfo is Serializable too, so a MenuInfo serializes together with its producer
     * reference.
     */
    private ProducerInfo producerInfo;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getSalePrice() {
        return this.salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public List<String> getTypes() {
        return this.types;
    }

    public void setAvailableIn(int availableIn) {
        this.availableIn = availableIn;
    }

    public ProducerInfo getProducerInfo() {
        return this.producerInfo;
    }
}
