/*
 * Pairs a DeliveryStaticTypes object with a free-text quality note in a simple mutable bean. Both
 * fields are null until their setters are called.
 */
package com.briveno.android.model;

public class SelfDeliveryVariables {

    private DeliveryStaticTypes staticTypes;
    private String qualityNote;

    public DeliveryStaticTypes getStaticTypes() {
        return staticTypes;
    }

    public void setStaticTypes(DeliveryStaticTypes staticTypes) {
        this.staticTypes = staticTypes;
    }

    public String getQualityNote() {
        return qualityNote;
    }

    public void setQualityNote(String qualityNote) {
        this.qualityNote = qualityNote;
    }
}
