/*
 * Read-only phone verification reply holding the phone, a token and the next step name.
 */
package com.briveno.android.model;

public class PhoneVerificationResponseDto {
    private String phone;
    private String token;
    private String nextStep;

    public String getPhone() {
        return this.phone;
    }

    public String getToken() {
        return this.token;
    }

    public String getNextStep() {
        return this.nextStep;
    }
}
