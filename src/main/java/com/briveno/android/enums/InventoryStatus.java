/*
 * Inventory statuses, each pairing a numeric code with a string resource label and a color value.
 */
package com.briveno.android.enums;

import com.briveno.android.R;

public enum InventoryStatus {
    OPEN(0, R.string.open, 17170457),
    REJECTED(2, R.string.rejected, 17170455),
    DISPATCHED(1, R.string.dispatched, 17170457),
    DELIVERED(4, R.string.deliver_ed, 17170453),
    RETURNED(5, R.string.returned, 17170444);


    /**
     * Codes don't follow declaration order, e.g. DISPATCHED is declared third but has code 1, so
     * match on code, not ordinal.
     */
    public final int code;
    public final int label;
    public final int color;

    private InventoryStatus(int code, int label, int color) {
        this.code = code;
        this.label = label;
        this.color = color;
    }
}
