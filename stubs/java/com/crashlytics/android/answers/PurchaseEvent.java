// Stand-in for Answers' PurchaseEvent (not served): a purchase event, sent nowhere.
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Each put here discards its value; Answers' PurchaseEvent records it on the event.
 */
public class PurchaseEvent extends AnswersEvent<PurchaseEvent> {

    public PurchaseEvent() {
    }

    public PurchaseEvent putItemPrice(BigDecimal itemPrice) {
        return this;
    }

    public PurchaseEvent putCurrency(Currency currency) {
        return this;
    }

    public PurchaseEvent putItemName(String itemName) {
        return this;
    }

    public PurchaseEvent putItemType(String itemType) {
        return this;
    }

    public PurchaseEvent putItemId(String itemId) {
        return this;
    }

    public PurchaseEvent putSuccess(boolean purchaseSucceeded) {
        return this;
    }
}
