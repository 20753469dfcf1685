// Stand-in for the OPPWA mobile SDK's CheckoutSecurityPolicyMode (not served): how stored payment details are protected.
package com.oppwa.mobile.connect.checkout.meta;

public enum CheckoutSecurityPolicyMode {
    DEVICE_AUTH_NOT_REQUIRED, DEVICE_AUTH_REQUIRED_IF_AVAILABLE, DEVICE_AUTH_REQUIRED;

    /** The mode with that name (case ignored), or null for an unknown or missing name. */
    public static CheckoutSecurityPolicyMode getByName(String name) {
        for (CheckoutSecurityPolicyMode mode : values()) {
            if (mode.name().equalsIgnoreCase(name)) {
                return mode;
            }
        }
        return null;
    }
}
