/*
 * Retrofit calls for the follow relationship: a paged list of a user's followers, follow and
 * unfollow of a followee, and whether that followee is currently followed.
 */
package com.briveno.android.api;

import com.briveno.android.model.Followers;

import java.util.List;

import rx.Observable;

/**
 * To work with following/followers relationship
 */
public interface FollowerService {

    @retrofit2.http.GET("/briveno/api/users/followers/{userId}")
    Observable<List<Followers>> getFollowers(@retrofit2.http.Path("userId") String userId, @retrofit2.http.Query("page") int page, @retrofit2.http.Query("size") int size);

    @retrofit2.http.POST("/briveno/api/users/followers/{followeeId}/follow")
    Observable<Void> follow(@retrofit2.http.Path("followeeId") String userId);

    @retrofit2.http.PUT("/briveno/api/users/followers/{followeeId}/unfollow")
    Observable<Void> unfollow(@retrofit2.http.Path("followeeId") String userId);

    @retrofit2.http.GET("/briveno/api/users/followers/{followeeId}/is_followed")
    Observable<Boolean> isFollowing(@retrofit2.http.Path("followeeId") String userId);
}
