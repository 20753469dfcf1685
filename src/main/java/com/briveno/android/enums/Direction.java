/*
 * Two-value enum naming a direction: receive or pay.
 */
package com.briveno.android.enums;

public enum Direction {
    RECEIVE, PAY
}
