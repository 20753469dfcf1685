/*
 * Read-only reply to an OTP check, holding the next step name and a phone access token.
 */
package com.briveno.android.model;

public class OtpVrificationResponseDTO {
    private String nextStep;
    private String phoneAccessToken;

    public String getNextStep() {
        return this.nextStep;
    }

    public String getPhoneAccessToken() {
        return this.phoneAccessToken;
    }
}
