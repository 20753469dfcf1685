/*
 * Holds three strings, a phone number, a next-step value and a uuid, in a serializable mutable
 * bean whose getters and setters store and return them unchanged.
 */
package com.briveno.android.model;

import java.io.Serializable;

public class VerificationStartResponseDTO implements Serializable {
    /**
     * Fixed at 1L, so serialized instances stay readable while the class keeps a compatible shape.
     */
    private static final long serialVersionUID = 1L;

    private String phone;
    private String nextStep;
    private String uuid;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNextStep() {
        return nextStep;
    }

    public void setNextStep(String nextStep) {
        this.nextStep = nextStep;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
