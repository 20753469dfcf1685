/*
 * Read-only conversation summary. A context id and number identify what the thread is about, flags
 * and ready-formatted texts drive its display, and the messages list holds the thread body.
 */
package com.briveno.android.model;

import java.util.List;
import java.util.Map;

/**
 * A conversation about an order. users maps each sender id to that user.
 */
public class Message {
    private String contextId;
    private String contextNumber;
    private String subject;
    private String colorCode;
    private String timeLineStatus;
    /**
     * Arrives as display text, and no date parsing happens in this class.
     */
    private String formattedLastConversationDate;
    /**
     * Read through getRead, as salesOrderConversation is read through getSalesOrderConversation,
     * not through is-prefixed getters.
     */
    private boolean read;
    private boolean salesOrderConversation;
    /**
     * Holds a User, not a Conversation, so callers get a User from getLastConversation.
     */
    private User lastConversation;
    private List<Conversation> messages;
    private Map<String, User> users;

    public String getContextId() {
        return this.contextId;
    }

    public String getContextNumber() {
        return this.contextNumber;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getColorCode() {
        return this.colorCode;
    }

    public String getTimeLineStatus() {
        return this.timeLineStatus;
    }

    public String getFormattedLastConversationDate() {
        return this.formattedLastConversationDate;
    }

    public boolean getRead() {
        return this.read;
    }

    public boolean getSalesOrderConversation() {
        return this.salesOrderConversation;
    }

    public User getLastConversation() {
        return this.lastConversation;
    }

    public List<Conversation> getMessages() {
        return this.messages;
    }

    public Map<String, User> getUsers() {
        return this.users;
    }
}
