/*
 * Holds the disclaimer and info lines for three delivery types: delivery, self-delivery and
 * collection. Because the upper-case field names are the keys, renaming a field breaks its
 * mapping. A type absent from the answer makes its getter return null.
 */
package com.briveno.android.model;

import java.util.List;

/**
 * Disclaimer and info texts per delivery type; the JSON keys are the delivery type names.
 */
public class DeliveryMessages {
    private DeliveryTypeMessages DELIVERY;
    private DeliveryTypeMessages SELF_DELIVERY;
    private DeliveryTypeMessages COLLECTION;

    public DeliveryTypeMessages getDELIVERY() {
        return this.DELIVERY;
    }

    public DeliveryTypeMessages getSELF_DELIVERY() {
        return this.SELF_DELIVERY;
    }

    public DeliveryTypeMessages getCOLLECTION() {
        return this.COLLECTION;
    }

    public static class DeliveryTypeMessages {
        private List<String> disclaimer;
        private List<String> info;

        public List<String> getDisclaimer() {
            return this.disclaimer;
        }

        public List<String> getInfo() {
            return this.info;
        }
    }
}
