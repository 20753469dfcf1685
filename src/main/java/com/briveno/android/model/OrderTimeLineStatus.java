/*
 * Status keys used by OrderDetailVM.getTimelineMap; declaration order fixes the ordinals.
 */
package com.briveno.android.model;

public enum OrderTimeLineStatus {
    QUEUED,
    ACCEPTED,
    CANCELLED,
    REJECTED,
    COLLECTED,
    DISPATCHED,
    DELIVERED,
    REVIEWED,
    QUOTE,
    QUOTED,
    PENDING,
    PAY

}
