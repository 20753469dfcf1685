/*
 * Declares the Retrofit endpoints for the user profile, producer onboarding and holidays, the
 * document-read flag, file uploads, referral codes and marketing consent. Holiday and consent
 * payloads go as free-form Gson JsonObject, and the three multipart upload methods take their
 * destination URL from the caller.
 */
package com.briveno.android.api;

import com.google.gson.JsonObject;
import com.briveno.android.model.Communication;
import com.briveno.android.model.ProducerProfile;
import com.briveno.android.model.TinyUser;
import com.briveno.android.model.User;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Methods wrapped in Response deliver any HTTP status through onNext, while the rest, such as
 * getProfile, turn a non-2xx status into an Observable error. getProducerHolidays issues an HTTP
 * DELETE on the same holidays path that addProducerHoliday posts to.
 */
public interface ProfileApi {

    // Get current user profile
    @GET("/mealhub/api/profile")
    Observable<User> getProfile();

    // Submit producer onboarding data
    @POST("/mealhub/api/account/produceronboarding/stage1")
    Observable<Response<Void>> submitProducerOnboarding(@Body ProducerProfile profileData);

    // Delete producer holidays
    @DELETE("/mealhub/api/profile/producer/holidays")
    Observable<Response<User>> getProducerHolidays();

    // Add producer holiday
    @POST("/mealhub/api/profile/producer/holidays")
    Observable<Response<User>> addProducerHoliday(@Body JsonObject holidayData);

    // Set document read flag
    @PUT("/mealhub/api/self/read-document")
    Observable<Void> markDocumentRead(@Query("read") boolean read);

    // File upload endpoints
    @Multipart
    @POST
    Observable<ResponseBody> uploadFile(@Url String url, @Part MultipartBody.Part image);

    /**
     * Has the same shape as uploadFile and uploadMenuPhoto: one multipart part posted to a
     * caller-supplied URL. Retrofit uses that URL as given when it is absolute and resolves it
     * against the base URL when it is relative.
     */
    @Multipart
    @POST
    Observable<ResponseBody> uploadMedia(@Url String url, @Part MultipartBody.Part file);

    @Multipart
    @POST
    Observable<ResponseBody> uploadDocument(@Url String url, @Part MultipartBody.Part file);

    // Validate referrer
    @POST("/mealhub/api/account/referrer/validate")
    Observable<Response<TinyUser>> validateReferrer(@Query("referrer") String referrer);

    // Send referral code
    @PUT("/mealhub/api/v1/account/usher")
    Observable<Void> useReferrerCode(@Query("referrerCode") String referrerCode,
                                  @Query("lon") double longitude,
                                  @Query("lat") double latitude,
                                  @Query("timeZone") String timeZone);

    // Get marketing consent
    @GET("/mealhub/api/self/marketing-consent")
    Observable<Communication> getMarketingConsent();

    // Set marketing consent
    @POST("/mealhub/api/self/marketing-consent")
    Observable<Void> setMarketingConsent(@Body JsonObject consentData);
}
