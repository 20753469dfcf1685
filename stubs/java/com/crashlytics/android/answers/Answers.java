// Stand-in for Answers (com.crashlytics.sdk.android:answers is not served): events are sent nowhere.
package com.crashlytics.android.answers;

/**
 * Each log method drops its event, where Answers would report it.
 */
public class Answers {

    private static final Answers INSTANCE = new Answers();

    private Answers() {
    }

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logPurchase(PurchaseEvent event) {
    }

    public void logLogin(LoginEvent event) {
    }

    public void logShare(ShareEvent event) {
    }

    public void logAddToCart(AddToCartEvent event) {
    }

    public void logStartCheckout(StartCheckoutEvent event) {
    }

    public void logCustom(CustomEvent event) {
    }
}
