package com.briveno.android.api;

import rx.e_2;

/**
 * Order state changes for two delivery flows. Self-delivery and pickup-delivery have separate path
 * roots, so a call must use the method for the order's own flow.
 */
public interface DeliveryService {

    @retrofit2.b.p("/briveno/api/self-delivery/{orderId}/issue-reported")
    e_2<Void> reportSelfDeliveryIssue(@retrofit2.b.s("orderId") String orderId, @retrofit2.b.t("reason") String reason);

    @retrofit2.b.p("/briveno/api/pickup-delivery/{orderId}/issue-reported")
    e_2<Void> reportPickupDeliveryIssue(@retrofit2.b.s("orderId") String orderId, @retrofit2.b.t("reason") String reason);

    /**
     * The completion score goes out as a double together with the order id.
     */
    @retrofit2.b.p("/briveno/api/self-delivery/{orderId}/completed")
    e_2<Void> completeSelfDelivery(@retrofit2.b.s("orderId") String orderId, @retrofit2.b.t("score") double completedScore);

    @retrofit2.b.p("/briveno/api/self-delivery/{orderId}/collected")
    e_2<Void> collectSelfDelivery(@retrofit2.b.s("orderId") String orderId);

    @retrofit2.b.p("/briveno/api/self-delivery/{orderId}/delivered")
    e_2<Void> markSelfDelivered(@retrofit2.b.s("orderId") String orderId);

    @retrofit2.b.p("/briveno/api/pickup-delivery/{orderId}/start-pickup")
    e_2<Void> startPickup(@retrofit2.b.s("orderId") String orderId);

    @retrofit2.b.p("/briveno/api/pickup-delivery/{orderId}/collected")
    e_2<Void> collectPickup(@retrofit2.b.s("orderId") String orderId);
}
