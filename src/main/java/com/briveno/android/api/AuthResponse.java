package com.briveno.android.api;

/**
 * Declares no fields, so a parsed body keeps none of its data.
 */
public class AuthResponse {
    // This class is used as the target type
    // when a response body is parsed manually
}
