/*
 * Enum of three constants, with ordinals RED 0, GREEN 1 and AMBER 2.
 */
package com.briveno.android.model;

public enum OrderTimeLight {
    RED,
    GREEN,
    AMBER
}
