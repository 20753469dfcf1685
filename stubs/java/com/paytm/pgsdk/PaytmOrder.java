// Stand-in for Paytm's PaytmOrder (not served): the order parameters the merchant server signed.
package com.paytm.pgsdk;

import java.util.HashMap;
import java.util.Map;

public class PaytmOrder {

    final Map<String, String> requestParams;

    public PaytmOrder(Map<String, String> requestParams) {
        this.requestParams = new HashMap<>(requestParams);
    }
}
