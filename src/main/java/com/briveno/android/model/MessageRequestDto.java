/*
 * Outgoing message request filled only through setters: a context string, a context id and the
 * message text. Nothing can be read back through methods.
 */
package com.briveno.android.model;

public class MessageRequestDto {
    private String context;
    private String contextId;
    private String message;

    public void setContext(String context) {
        this.context = context;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
