package com.briveno.android.api;

import com.briveno.android.model.Followers;

import java.util.List;

import rx.e_2;

/**
 * To work with following/followers relationship
 */
public interface FollowerService {

    /**
     * Pages through a user's followers. Page and size are sent unchanged, so the numbering base is
     * whatever the server uses.
     */
    @retrofit2.b.f("/briveno/api/users/followers/{userId}")
    e_2<List<Followers>> getFollowers(@retrofit2.b.s("userId") String userId, @retrofit2.b.t("page") int page, @retrofit2.b.t("size") int size);

    @retrofit2.b.o("/briveno/api/users/followers/{followeeId}/follow")
    e_2<Void> follow(@retrofit2.b.s("followeeId") String userId);

    @retrofit2.b.p("/briveno/api/users/followers/{followeeId}/unfollow")
    e_2<Void> unfollow(@retrofit2.b.s("followeeId") String userId);

    /**
     * The answer refers to the followee named by the id.
     */
    @retrofit2.b.f("/briveno/api/users/followers/{followeeId}/is_followed")
    e_2<Boolean> isFollowing(@retrofit2.b.s("followeeId") String userId);
}
