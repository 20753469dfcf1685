/*
 * Submits a user request, returning the raw response so the status and body can be read, and lists
 * the caller's own requests, newest first.
 */
package com.briveno.android.api;

import com.briveno.android.model.UserRequest;

import java.util.List;

import rx.Observable;

public interface UserRequestService {

    @retrofit2.http.POST("/briveno/api/userrequest")
    Observable<retrofit2.Response<okhttp3.ResponseBody>> submitUserRequest(@retrofit2.http.Body UserRequest userRequest);

    @retrofit2.http.GET("/briveno/api/myuserrequests?sort=requestedDate,desc")
    Observable<List<UserRequest>> getMyUserRequests();
}
