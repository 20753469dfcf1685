// Stand-in for Answers' AddToCartEvent (not served): an add-to-cart event, sent nowhere.
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Puts here discard their values; Answers' AddToCartEvent stores each as an attribute.
 */
public class AddToCartEvent extends AnswersEvent<AddToCartEvent> {

    public AddToCartEvent() {
    }

    public AddToCartEvent putItemPrice(BigDecimal itemPrice) {
        return this;
    }

    public AddToCartEvent putCurrency(Currency currency) {
        return this;
    }

    public AddToCartEvent putItemName(String itemName) {
        return this;
    }

    public AddToCartEvent putItemType(String itemType) {
        return this;
    }

    public AddToCartEvent putItemId(String itemId) {
        return this;
    }
}
