/*
 * Retrofit interface for the group endpoints. Each method only returns a Call, so no request is
 * made until the caller executes or enqueues it.
 */
package com.meldelix.words2.group.data;

import com.meldelix.words2.discover.domain.DiscoverData;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The group endpoints, on the same paths as the framework's group service.
 */
public interface WFGroupService {
    /**
     * The sorter argument is sent in the query string as sorter, and the response body is read as
     * a list of suggested friends.
     */
    @GET("users/react_suggested_friends")
    Call<List<ReactNoTurnSuggestedFriend>> fetchReactSuggestedFriends(@Query("sorter") String sorter);

    /**
     * The map is sent as the JSON body; the match-of-the-day options go in the query.
     */
    @POST("users/discover_candidates")
    Call<DiscoverData> fetchDiscoverUsers(@Query("motd_sort") Integer sort,
                                          @Query("motd_exclusions") String excludeStr,
                                          @Body HashMap<String, Object> coreData);
}
