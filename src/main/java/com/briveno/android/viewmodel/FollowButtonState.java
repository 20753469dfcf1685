/*
 * Holds an observable visibility for a follow button. The field starts null.
 */
package com.briveno.android.viewmodel;

import android.databinding.ObservableInt;

public class FollowButtonState {
    public ObservableInt visibility;
}
