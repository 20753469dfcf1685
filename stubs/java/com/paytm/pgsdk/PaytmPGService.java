// Stand-in for Paytm's PaytmPGService (the Paytm PG SDK is not served): no payment network here, so
// a transaction answers unpaid (cancelled). Only test code may supply another outcome, via outcome.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class PaytmPGService {

    /** What a started transaction reports, given the order's parameters. */
    public interface Outcome {
        void deliver(Map<String, String> orderParams, PaytmPaymentTransactionCallback callback);
    }

    /** The default and the only outcome the app gets: the transaction is cancelled. */
    public static final Outcome CANCELLED = (orderParams, callback) ->
            callback.onTransactionCancel("Transaction cancelled", new Bundle());

    /** For tests only: the outcome of the next transactions. Defaults to CANCELLED. */
    public static Outcome outcome = CANCELLED;

    private PaytmOrder order;

    private PaytmPGService() {
    }

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    public void initialize(PaytmOrder order, PaytmClientCertificate certificate) {
        this.order = order;
    }

    /** The outcome is reported on the main thread after this call returns, as a payment page would. */
    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG,
                                        PaytmPaymentTransactionCallback callback) {
        final Map<String, String> orderParams = order != null ? new HashMap<>(order.requestParams) : new HashMap<>();
        final Outcome current = outcome;
        new Handler(Looper.getMainLooper()).post(() -> current.deliver(orderParams, callback));
    }
}
