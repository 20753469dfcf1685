/*
 * Callback contract for objects that reload an unread count when asked.
 */
package com.briveno.android.fcm;

public interface UnreadCountListener {
    void refreshUnreadCount();
}
