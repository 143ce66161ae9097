/*
 * Contract for two remote group lookups: suggested friends for a locale, and discover candidates
 * with a match of the day. Neither call returns a value; each reports its result only through the
 * callback it is given.
 */
package com.meldelix.words2.group.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.discover.domain.DiscoverData;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Remote calls about groups of players to suggest. Results arrive through the callback.
 */
public interface GroupProvider {
    /**
     * The locale is the only input, and the results arrive as a list of ReactNoTurnSuggestedFriend
     * entries through the callback.
     */
    void fetchReactSuggestedFriends(String locale, IRemoteServiceCallback<List<ReactNoTurnSuggestedFriend>> callback);

    /**
     * Discover candidates and the match of the day. suggestionCount is the match-of-the-day sort
     * order and fbFriendMapping the match-of-the-day exclusions.
     */
    void fetchDiscoverUsers(String locale, JSONObject eosInputs, JSONArray activeFriends, JSONArray newFriends, JSONArray reactFriends,
                            JSONArray connectionSeed, Integer suggestionCount, List<String> fbFriendMapping, IRemoteServiceCallback<DiscoverData> callback);
}
