/*
 * User request statuses, each with a numeric code, a fixed English label and a color value.
 */
package com.briveno.android.enums;

public enum UserRequestStatus {
    OPEN(0, "Open", 17170457),
    IN_PROGRESS(1, "In Progress", 17170457),
    ON_HOLD(2, "On Hold", 17170455),
    REJECTED(3, "Rejected", 17170455),
    CANCELLED(4, "Cancelled", 17170455),
    COMPLETED(5, "Completed", 17170444);

    /**
     * Here codes follow declaration order, from OPEN at 0 to COMPLETED at 5, so they equal the
     * ordinals.
     */
    public final int code;
    public final String label;
    public final int color;

    private UserRequestStatus(int code, String label, int color) {
        this.code = code;
        this.label = label;
        this.color = color;
    }
}
