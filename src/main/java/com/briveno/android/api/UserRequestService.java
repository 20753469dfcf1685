package com.briveno.android.api;

import com.briveno.android.model.UserRequest;

import java.util.List;

import rx.e_2;

public interface UserRequestService {

    @retrofit2.b.o("/briveno/api/userrequest")
    e_2<retrofit2.l<okhttp3.ResponseBody>> submitUserRequest(@retrofit2.b.a_2 UserRequest userRequest);

    /**
     * Sorting is fixed in the path as requestedDate descending, so the newest request comes first.
     */
    @retrofit2.b.f("/briveno/api/myuserrequests?sort=requestedDate,desc")
    e_2<List<UserRequest>> getMyUserRequests();
}
