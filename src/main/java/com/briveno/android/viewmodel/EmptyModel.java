/*
 * Declares a class with no fields and only a public no-argument constructor.
 */
package com.briveno.android.viewmodel;

public class EmptyModel {
    public EmptyModel() {
    }
}
