/*
 * Retrofit endpoints that move self-delivery and pickup-delivery orders through their steps. Each
 * is a PUT keyed by the order id in the path and emits Void, so callers learn only whether the
 * call succeeded or failed.
 */
package com.briveno.android.api;

import rx.Observable;

public interface DeliveryService {

    /**
     * The reason is sent as a query parameter, not a request body.
     */
    @retrofit2.http.PUT("/briveno/api/self-delivery/{orderId}/issue-reported")
    Observable<Void> reportSelfDeliveryIssue(@retrofit2.http.Path("orderId") String orderId, @retrofit2.http.Query("reason") String reason);

    @retrofit2.http.PUT("/briveno/api/pickup-delivery/{orderId}/issue-reported")
    Observable<Void> reportPickupDeliveryIssue(@retrofit2.http.Path("orderId") String orderId, @retrofit2.http.Query("reason") String reason);

    /**
     * The score is sent as the "score" query parameter.
     */
    @retrofit2.http.PUT("/briveno/api/self-delivery/{orderId}/completed")
    Observable<Void> completeSelfDelivery(@retrofit2.http.Path("orderId") String orderId, @retrofit2.http.Query("score") double completedScore);

    @retrofit2.http.PUT("/briveno/api/self-delivery/{orderId}/collected")
    Observable<Void> collectSelfDelivery(@retrofit2.http.Path("orderId") String orderId);

    @retrofit2.http.PUT("/briveno/api/self-delivery/{orderId}/delivered")
    Observable<Void> markSelfDelivered(@retrofit2.http.Path("orderId") String orderId);

    @retrofit2.http.PUT("/briveno/api/pickup-delivery/{orderId}/start-pickup")
    Observable<Void> startPickup(@retrofit2.http.Path("orderId") String orderId);

    @retrofit2.http.PUT("/briveno/api/pickup-delivery/{orderId}/collected")
    Observable<Void> collectPickup(@retrofit2.http.Path("orderId") String orderId);
}
