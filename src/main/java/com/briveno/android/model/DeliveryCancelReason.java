/*
 * One reason offered for cancelling a delivery, known by its name.
 */
package com.briveno.android.model;

public class DeliveryCancelReason {
    private String name;

    public String getName() {
        return this.name;
    }
}
