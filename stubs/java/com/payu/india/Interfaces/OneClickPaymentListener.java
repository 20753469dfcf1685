// Stand-in for PayU's OneClickPaymentListener (absent from the served in.payu:payu-sdk 5.4.0): the
// merchant's store of one-click card hashes, asked by the PayU checkout.
package com.payu.india.Interfaces;

import java.util.HashMap;

public interface OneClickPaymentListener {
    HashMap<String, String> getAllOneClickHash(String merchantUserToken);

    void getOneClickHash(String merchantUserToken, String cardToken, String oneClickCardType);

    void saveOneClickHash(String cardToken, String oneClickHash);

    void deleteOneClickHash(String cardToken, String oneClickHash);
}
