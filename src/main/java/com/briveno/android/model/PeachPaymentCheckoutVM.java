/*
 * Public mutable fields with no accessors: a checkout id, allowed brands, per-brand policy modes
 * keyed by string, and two flags.
 */
package com.briveno.android.model;

import java.util.List;
import java.util.Map;

public class PeachPaymentCheckoutVM {

    public String checkoutId;
    public List<String> paymentBrands;
    public Map<String, String> securityPolicyModeForBrand;
    public String securityPolicyModeForTokens;
    public String skipCVVMode;
    public String storePaymentDetailsMode;
    public boolean IBANRequired;
    public boolean webViewEnabledFor3DSecure;

}
