/*
 * Kinds of user request, each carrying a display label, a drawable resource for its icon and a
 * color value; several kinds share one icon and color.
 */
package com.briveno.android.enums;

import com.briveno.android.R;

public enum UserRequestType {
    FEEDBACK ("Call Back", R.drawable.request_call_back, R.color.colorAccent),
    CALL_BACK ("Call Back", R.drawable.request_call_back, R.color.colorAccent),
    CASH_PAYMENT ("Cash Payment", R.drawable.request_cash, 17170450),
    REFUND ("Refund", R.drawable.request_cash, 17170450),
    LATE_DELIVERY ("Late Delivery", R.drawable.request_user, 17170456),
    MISSED_DELIVERY ("Missed Delivery", R.drawable.request_user, 17170456),
    ORDER_CANCEL ("Order Cancel", R.drawable.request_user, 17170456),
    OTHER ("Other", R.drawable.request_user, 17170456),
    INVENTORY_REQUEST ("Inventory Request", R.drawable.request_inventory, 17170453),
    SELF_DELIVERY_ISSUE ("Self Delivery Issue", R.drawable.request_user, 17170456),
    PICKUP_DELIVERY_ISSUE ("Pick Up Delivery Issue", R.drawable.request_user, 17170456);

    public final String label;
    /**
     * label is final, but image and color are public and not final, so any code can change them
     * for every user of that constant.
     */
    public int image;
    public int color;

    private UserRequestType(String label, int image, int color) {
        this.label = label;
        this.image = image;
        this.color = color;
    }
}
