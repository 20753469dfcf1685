/*
 * A user request of some UserRequestType, with a status, message, context reference and date.
 */
package com.briveno.android.model;

import com.briveno.android.enums.UserRequestStatus;
import com.briveno.android.enums.UserRequestType;

public class UserRequest {
    private UserRequestType type;
    private UserRequestStatus status;
    private String message;
    private String contextReference;
    private String date;

    /**
     * Only the type is fixed at construction, and it has no setter. Status and date stay null
     * unless filled from outside these methods, while the message and context reference have
     * setters.
     */
    public UserRequest(UserRequestType type) {
        this.type = type;
    }

    public UserRequestType getType() {
        return this.type;
    }

    public UserRequestStatus getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setContextReference(String contextReference) {
        this.contextReference = contextReference;
    }

    public String getDate() {
        return this.date;
    }
}
