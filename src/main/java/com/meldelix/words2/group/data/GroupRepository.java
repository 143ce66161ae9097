/*
 * Injected with a GroupProvider, it exposes the discover request under the app's own names
 * (country code, returning friends, games, sort order, exclusions). Those names map position by
 * position onto the provider's parameters.
 */
package com.meldelix.words2.group.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.discover.domain.DiscoverData;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Data entry point for group requests; every call goes to the provider unchanged.
 */
public class GroupRepository {
    /**
     * Not final, yet only the constructor assigns it.
     */
    private GroupProvider provider;

    @Inject
    public GroupRepository(GroupProvider provider) {
        this.provider = provider;
    }

    /**
     * Returning friends go as the server's "react" friends and the games as the connection seed.
     */
    public void getDiscoverUsersAndMOTD(String countryCode, JSONObject eosInputs, JSONArray activeFriends,
                                        JSONArray newFriends, JSONArray returningFriends, JSONArray games,
                                        Integer sortOrder, List<String> motdExclusions,
                                        IRemoteServiceCallback<DiscoverData> callback) {
        // Argument order matters here: several parameters are JSONArrays, so swapping two of them
        // would still compile but would send the wrong lists to the server.
        provider.fetchDiscoverUsers(countryCode, eosInputs, activeFriends, newFriends, returningFriends,
                games, sortOrder, motdExclusions, callback);
    }
}
