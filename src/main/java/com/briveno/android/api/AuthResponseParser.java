package com.briveno.android.api;

import com.briveno.android.util.ApiClient;

import java.io.IOException;
import java.lang.annotation.Annotation;

import retrofit2.Converter;
import retrofit2.Response;

/**
 * Utility class to parse responses into AuthResponse.
 */
public class AuthResponseParser {
    
    /**
     * Parses an AuthResponse from a Retrofit response.
     * If parsing fails, returns a default AuthResponse object.
     */
    public static AuthResponse parseAuthResponse(Response<?> response) {
        // A new Retrofit instance is built on every call just to obtain this converter.
        Converter converter = ApiClient.createRetrofit()
                .responseBodyConverter(AuthResponse.class, new Annotation[0]);
        
        // Only IOException falls back to an empty AuthResponse; runtime exceptions from the
        // converter propagate.
        try {
            return (AuthResponse)converter.convert(response.errorBody());
        } catch (IOException e) {
            // Return a default AuthResponse if parsing fails
            return new AuthResponse();
        }
    }
}
