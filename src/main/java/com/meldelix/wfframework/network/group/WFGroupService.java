/*
 * Declares the Retrofit endpoints for friend suggestions and discovery that WFGroupProvider calls.
 * The two GETs take a single query string, while discover candidates is a POST.
 */
package com.meldelix.wfframework.network.group;

import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.datamodel.SuggestedFriendData;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

interface WFGroupService {
    @GET("users/react_suggested_friends")
    Call<List<ReactNoTurnSuggestedFriend>> fetchReactSuggestedFriends(@Query("sorter") String sorter);

    @GET("users/top_fb_friends")
    Call<List<SuggestedFriendData>> fetchSuggestedFriends(@Query("fb_ids") String fbIdString);

    /**
     * motd_sort and motd_exclusions go in the query, where a null value omits them, and the map is
     * serialised as the request body.
     */
    @POST("users/discover_candidates")
    Call<List<DiscoverUser>> fetchDiscoverUsers(@Query("motd_sort") Integer sort,
                                                @Query("motd_exclusions") String excludeStr,
                                                @Body HashMap<String, Object> coreData);

}
