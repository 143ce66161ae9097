/*
 * Declares the user account requests: lookups by id, username and social ids, registration,
 * profile and language updates, EULA acceptance, anonymous creation and purchase unregistering.
 * Each method returns nothing and hands its outcome to the IRemoteServiceCallback it is given.
 */
package com.meldelix.wfframework.network.user;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

import org.json.JSONArray;

public interface UserProvider {
    void fetchUserWithId(long userIdToFecth, IRemoteServiceCallback<User> callback);
    void fetchUserWithUsername(String username, IRemoteServiceCallback<User> callback);
    /**
     * In WFUserProvider, id lists are joined into one comma-separated string, so [5, 6] is sent as
     * "5,6".
     */
    void fetchUsersMatchingFbIds(List<Long> facebookIds, boolean includeBadges, IRemoteServiceCallback<List<User>> callback);
    void fetchUsersMatchingGwfIds(List<Long> googleIds, boolean anyGameType, IRemoteServiceCallback<List<User>> callback);
    void fetchUsersByGoogleIds(List<String> googleIds, IRemoteServiceCallback<List<User>> callback);
    void registerUser(String email, String username, String password, String zid, IRemoteServiceCallback<User> callback);
    void setUserInfo(long userId, String email, String password, String username, String phoneNumber, boolean showOnLeaderboard, IRemoteServiceCallback<Void> callback);
    /**
     * WFUserProvider sends both language setters as PUT updates to the user with the given id.
     */
    void setEnabledLanguages(long userId, JSONArray enabledLanguagesDict, IRemoteServiceCallback<Integer> callback);
    void setDefaultLanguage(long userId, String defaultLanguageCode, IRemoteServiceCallback<Integer> callback);
    void acceptEula(IRemoteServiceCallback<Void> callback);
    void createWithNoCreds(IRemoteServiceCallback<User> callback);
    void unregisterPurchase(IRemoteServiceCallback<Void> callback);
}
