/*
 * One message of a conversation: the sender id, the text and an already formatted posted date, all
 * read-only strings.
 */
package com.briveno.android.model;

public class Conversation {
    private String senderId;
    private String text;
    private String formattedPostedDate;

    public String getSenderId() {
        return this.senderId;
    }

    public String getText() {
        return this.text;
    }

    public String getFormattedPostedDate() {
        return this.formattedPostedDate;
    }
}
