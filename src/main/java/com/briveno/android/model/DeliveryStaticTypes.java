/*
 * Static delivery lists; here only the cancel reasons, kept as an ArrayList.
 */
package com.briveno.android.model;

import java.util.ArrayList;

public class DeliveryStaticTypes {
    private ArrayList<DeliveryCancelReason> deliveryCancelReasons;

    public ArrayList<DeliveryCancelReason> getDeliveryCancelReasons() {
        return this.deliveryCancelReasons;
    }
}
