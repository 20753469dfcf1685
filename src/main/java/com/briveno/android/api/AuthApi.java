/*
 * Declares the Retrofit endpoints for sign-in, registration, password change, token refresh,
 * profile and language updates, third-party provider authorization and phone verification.
 * Token-style results come back as raw Gson JsonObject, so callers read fields by name. The phone
 * verification calls share an authenticationToken query parameter, and the check step also needs a
 * uuid path segment.
 */
package com.briveno.android.api;

import com.google.gson.JsonObject;
import com.briveno.android.model.EmailIsExistResponse;
import com.briveno.android.model.OtpVrificationResponseDTO;
import com.briveno.android.model.PhoneVerificationResponseDto;
import com.briveno.android.model.Registration;
import com.briveno.android.model.User;
import com.briveno.android.model.VerificationStartResponseDTO;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface AuthApi {

    // Authentication credentials class
    class Credentials {
        final String username;
        final String password;

        /**
         * Stores both values as given, with no null or blank check, so empty input is sent as it
         * is.
         */
        public Credentials(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    /**
     * This is a plain Observable of JsonObject, so a non-2xx reply reaches the subscriber as an
     * error rather than a value.
     */
    @POST("/mealhub/api/authenticate")
    Observable<JsonObject> authenticate(@Body Credentials credentials);

    /**
     * The reply is wrapped in Response, so every HTTP status, including failures, arrives through
     * onNext, and the caller must check isSuccessful itself.
     */
    @POST("/mealhub/api/register")
    Observable<Response<Void>> register(@Body Registration registration);

    @POST("/mealhub/api/account/change_password")
    Observable<Response<Void>> changePassword(@Body RequestBody body);

    /**
     * Shares its PUT path with updateLanguage, and every field travels as a query parameter that
     * Retrofit omits when null. Calling updateProfile(null, null, null, "en") therefore sends the
     * same request as updateLanguage("en").
     */
    @PUT("/mealhub/api/profile")
    Observable<Response<User>> updateProfile(@Query("firstName") String firstName, 
                                  @Query("lastName") String lastName, 
                                  @Query("phoneAccessToken") String phoneAccessToken, 
                                  @Query("langKey") String langKey);

    /**
     * The refresh token is carried in the query string of a GET, not in a request body.
     */
    @GET("/mealhub/api/delegation")
    Observable<JsonObject> refreshDelegation(@Query("refresh_token") String refreshToken);

    @PUT("/mealhub/api/profile")
    Observable<Response<User>> updateLanguage(@Query("langKey") String langKey);

    // Provider authorization
    @GET("/mealhub/api/authorize/{providerId}")
    Observable<Response<JsonObject>> fetchProviderAuthorization(@Path("providerId") String providerId, 
                                                      @Query("code") String code);

    /**
     * Has the same path shape as fetchProviderAuthorization but under authorize_grant. It returns
     * the bare JsonObject, so an error status surfaces as an Observable error instead of a
     * Response.
     */
    @GET("/mealhub/api/authorize_grant/{providerId}")
    Observable<JsonObject> fetchProviderGrant(@Path("providerId") String providerId, 
                                                      @Query("code") String code);

    // Check if email exists
    @GET("/mealhub/api/users/email/{email}/exist")
    Observable<EmailIsExistResponse> checkEmailExists(@Path("email") String email);

    // Request Phone Verification Token
    @POST("/mealhub/api/phones/verification/token")
    Observable<Response<PhoneVerificationResponseDto>> requestPhoneVerificationToken(
            @Query("countryCode") String countryCode,
            @Query("phoneNumber") String phoneNumber);

    // Start Phone Verification
    @POST("/mealhub/api/phones/verification/start")
    Observable<Response<VerificationStartResponseDTO>> startPhoneVerification(
            @Query("authenticationToken") String authenticationToken,
            @Query("via") String via);

    // Check Phone Verification Code
    @GET("/mealhub/api/phones/verification/{uuid}/check")
    Observable<Response<OtpVrificationResponseDTO>> checkPhoneVerificationCode(
            @Path("uuid") String uuid,
            @Query("verificationCode") String verificationCode,
            @Query("authenticationToken") String authenticationToken);

    // Authenticate with Phone
    @GET("/mealhub/api/authorize/phone")
    Observable<JsonObject> authenticateWithPhone(@Query("accessToken") String accessToken);
}
