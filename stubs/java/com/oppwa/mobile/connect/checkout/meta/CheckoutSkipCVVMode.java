// Stand-in for the OPPWA mobile SDK's CheckoutSkipCVVMode (not served): when the card security code may be skipped.
package com.oppwa.mobile.connect.checkout.meta;

public enum CheckoutSkipCVVMode {
    NEVER, FOR_STORED_CARDS, ALWAYS;

    /** The mode with that name (case ignored), or null for an unknown or missing name. */
    public static CheckoutSkipCVVMode getByName(String name) {
        for (CheckoutSkipCVVMode mode : values()) {
            if (mode.name().equalsIgnoreCase(name)) {
                return mode;
            }
        }
        return null;
    }
}
