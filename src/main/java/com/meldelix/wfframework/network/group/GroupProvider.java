package com.meldelix.wfframework.network.group;

import com.meldelix.wfframework.datamodel.DiscoverData;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.datamodel.SuggestedFriendData;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

import org.json.JSONArray;

/**
 * Friend and discovery lookups; results arrive only through the callback. In WFGroupProvider, each
 * connectionSeed entry needs "id" and "active_moves", and each activeFriends entry needs "id" and
 * "timestamp". Empty lists and arrays are left out of the request.
 */
public interface GroupProvider {

    /**
     * Gets react suggested friends
     * @param searchSort The sort of search to return
     * @param callback The callback with the react users
     */
    void fetchReactSuggestedFriends(String searchSort, IRemoteServiceCallback<List<ReactNoTurnSuggestedFriend>> callback);

    /**
     * Gets facebook suggested friends
     * @param friendIds The friend ids
     * @param callback The callback with the facebook friends
     */
    void fetchSuggestedFriends(List<Long> friendIds, IRemoteServiceCallback<List<SuggestedFriendData>> callback);

    /**
     * Gets discover data
     * @param locale The current locale
     * @param activeFriends The friends that are actively playing
     * @param connectionSeed Connection seed entries with id and active_moves
     * @param motdSort The discover sort
     * @param motdExclusions The discover exclusions
     * @param callback The callback with the discover data
     */
    void fetchDiscoverUsers(String locale, JSONArray activeFriends, JSONArray connectionSeed, Integer motdSort, List<String> motdExclusions, IRemoteServiceCallback<DiscoverData> callback);
}
