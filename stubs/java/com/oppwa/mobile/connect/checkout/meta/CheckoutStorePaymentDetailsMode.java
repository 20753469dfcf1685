// Stand-in for the OPPWA mobile SDK's CheckoutStorePaymentDetailsMode (not served): whether payment details are stored.
package com.oppwa.mobile.connect.checkout.meta;

public enum CheckoutStorePaymentDetailsMode {
    NEVER, PROMPT, ALWAYS;

    /** The mode with that name (case ignored), or null for an unknown or missing name. */
    public static CheckoutStorePaymentDetailsMode getByName(String name) {
        for (CheckoutStorePaymentDetailsMode mode : values()) {
            if (mode.name().equalsIgnoreCase(name)) {
                return mode;
            }
        }
        return null;
    }
}
