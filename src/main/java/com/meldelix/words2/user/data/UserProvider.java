/*
 * Remote operations for users: lookups by id or username and by lists of Facebook or GWF ids,
 * presence, registration, EULA acceptance, purchase unregistering, and updates to languages and
 * account details. Results arrive through IRemoteServiceCallback, except for the Observable form
 * of fetchUserWithId.
 */
package com.meldelix.words2.user.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import rx.Observable;

public interface UserProvider {
    void fetchPresenceForUsers(String userId, List<Long> userIds, IRemoteServiceCallback<Map<String, Long>> callback);

    Observable<User> fetchUserWithId(long userId);

    @Deprecated
    void fetchUserWithId(long userId, IRemoteServiceCallback<User> callback);

    void fetchUserWithUsername(String username, IRemoteServiceCallback<User> callback);

    void fetchUsersMatchingGwfIds(List<Long> gwfIds, IRemoteServiceCallback<List<User>> callback);

    void fetchUsersMatchingFbIds(List<Long> fbIds, IRemoteServiceCallback<List<User>> callback);

    void registerUser(String deviceId, String email, String name, String password, String phoneNumber, IRemoteServiceCallback<User> callback);

    void unregisterPurchase(IRemoteServiceCallback<Void> callback);

    /**
     * Records that the current user accepted the current EULA.
     */
    void acceptEula(IRemoteServiceCallback<Void> callback);

    /**
     * Takes the user id first. UserRepository accepts the same values with the id second and
     * reorders them before calling.
     */
    void setEnabledLanguages(long userId, JSONArray enabledLanguages, IRemoteServiceCallback<Integer> callback);

    void setDefaultLanguage(long userId, String defaultLanguage, IRemoteServiceCallback<Integer> callback);

    void setUserInfo(long userId, String email, String password, String name, String phoneNumber, boolean showOnLeaderboard, IRemoteServiceCallback<Void> callback);

}
