/*
 * Single access point for user data. Local reads and writes go to UserDatabaseStorage, network
 * calls go to UserProvider, and the current user's id comes from the ConfigManager value
 * "CurrentUserId". That id is cached in memory after the first successful getUserId. The
 * current-user methods resolve it through getUser() and throw UserNotFoundException when none is
 * stored. logoutCurrentUser drops only the cache. Most remote methods forward straight to the
 * provider, some with their arguments reordered.
 */
package com.meldelix.words2.user.data;

import android.text.TextUtils;
import android.util.Log;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.jni.WFBindings;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;

import rx.Observable;

@Singleton
public class UserRepository {
    private static final String logTag = UserRepository.class.getSimpleName();
    private UserDatabaseStorage userDatabaseStorage;
    private UserProvider userProvider;
    private ConfigManager configManager;
    private ExceptionLogger exceptionLogger;
    /**
     * -1 means the id has not been resolved yet, and it matches the config default used when no
     * current user is stored.
     */
    private long currentUserId = -1;

    @Inject
    UserRepository(UserDatabaseStorage userDatabaseStorage,
                   ConfigManager configManager,
                   UserProvider userProvider,
                   ExceptionLogger exceptionLogger) {
        this.userDatabaseStorage = userDatabaseStorage;
        this.configManager = configManager;
        this.userProvider = userProvider;
        this.exceptionLogger = exceptionLogger;
    }

    public void markAsShownOnFeaturedNewSection(List<Long> userIds) {
        this.userDatabaseStorage.markAsShownOnFeaturedNewSection(userIds);
    }

    /**
     * Resolves the id through getUserId, so it throws when no current user id is set. The storage
     * lookup can throw the same exception.
     */
    public User getUser() throws UserNotFoundException {
        long userId = getUserId();
        return userDatabaseStorage.get(userId);
    }

    public User getUser(long id) throws UserNotFoundException {
        return userDatabaseStorage.get(id);
    }

    public void getUser(String userName, IRemoteServiceCallback<User> callback) {
        userProvider.fetchUserWithUsername(userName, callback);
    }

    /**
     * Unlike getUser(long), this asks the provider and does not read local storage.
     */
    public Observable<User> fetchUserObservable(long id) {
        return userProvider.fetchUserWithId(id);
    }

    public boolean hasUser(long userId) {
        // Any exception from the lookup, not just UserNotFoundException, counts as absent.
        boolean hasUser = true;

        try {
            getUser(userId);
        } catch (Exception ex) {
            // We don't need to do anything with the exception.
            hasUser = false;
        }

        return hasUser;
    }

    public void updateOpponentUserFromSync(User user) throws UserNotFoundException {
        userDatabaseStorage.updateOpponentUserFromSync(user.getUserId(), user);
    }

    public boolean createUser(User user, boolean bIsCurrentUser) {
        boolean validUser = true;
        try {
            userDatabaseStorage.create(user);

            // Only the current user's id is pushed to the native bindings, and only after the row
            // was created.
            if (bIsCurrentUser) {
                WFBindings.updateUserId(user.getUserId());
            }
        } catch (Exception ex) {
            // Failures return false instead of throwing. The logged message includes the user's
            // toString and the flag.
            validUser = false;
            Log.w(logTag, "Could not create user", ex);

            exceptionLogger.caughtException(new Throwable("Could not create user: " + user + " current user:" + bIsCurrentUser));
        }
        return validUser;
    }

    public User getCachedUser(long id) {
        return userDatabaseStorage.getFromCache(id);
    }

    public void updateUserFacebookInfo(long userId, long facebookId, String facebookName, String facebookEmail) {
        userDatabaseStorage.updateUserFacebookInfo(userId, facebookId, facebookName, facebookEmail);
    }

    public void updateUserName(long userId, String userName) throws UserNotFoundException {
        // Called only for its exception: a missing user stops the update before storage is
        // touched. Email and phone number are passed as null.
        getUser(userId);
        userDatabaseStorage.updateUserNameAndEmailAndPhoneNumber(userId, userName, null, null);
    }

    public long getUserId() throws UserNotFoundException {
        // A cached id skips the config read. For example, once a first call returned 42, later
        // calls return 42 even if the config changes, until logoutCurrentUser.
        if (currentUserId != -1) {
            return currentUserId;
        }

        long userId = configManager.getLong("CurrentUserId", -1);
        if (userId == -1) {
            throw new UserNotFoundException("Could not find current user id.");
        }
        // Caching happens only for a found id, so a missing id is retried against the config on
        // every call.
        currentUserId = userId;
        return currentUserId;
    }

    /**
     * Stores the current user's XP within its level and its level; -1, 0 and null leave the other fields as they are.
     */
    public void updateCurrentUserData(long xpForCurrentLevel, long level) throws UserNotFoundException {
        userDatabaseStorage.updateUserData(getUser().getUserId(), -1, xpForCurrentLevel, level, 0, null, null);
    }

    public void updateCurrentUserData(long level, long exp, long coins, long gifts, Map<String, String> userData, Map<String, String> hierarchy) throws UserNotFoundException {
        // Arguments pass to storage in the order received, after the current user's id.
        userDatabaseStorage.updateUserData(getUser().getUserId(),
                level, exp, coins, gifts, userData, hierarchy);
    }

    public User getUserByMeldelixId(long meldelixId) throws UserNotFoundException {
        return userDatabaseStorage.getByMeldelixId(meldelixId);
    }

    public User getFacebookUser(long userFacebookId) throws UserNotFoundException{
        return userDatabaseStorage.getByFacebookId(userFacebookId);
    }

    public void updateUserFacebookName(long userId, String newUserFacebookName) {
        User cachedUser = getCachedUser(userId);
        if (cachedUser != null) {
            String oldName = cachedUser.getFacebookName();
            // Empty and null count as the same name. A new "" with an old null skips the write, a
            // new "Ann" with an old "Ann" skips, and a new "Ann" with an old "Bob" writes.
            if (TextUtils.isEmpty(newUserFacebookName) ? TextUtils.isEmpty(oldName) :
                    newUserFacebookName.equals(oldName)) {
                // Do nothing, no name change.
            } else {
                userDatabaseStorage.updateUserFacebookName(userId, newUserFacebookName);
            }
        } else {
            // In the case we don't have the user in cache yet, just go ahead and update it.
            userDatabaseStorage.updateUserFacebookName(userId, newUserFacebookName);
        }
    }

    public void updateCurrentUserLastSignedEulaDate(Date lastSignedEulaDate) throws UserNotFoundException {
        userDatabaseStorage.updateLastSignedEulaDate(getUser().getUserId(), lastSignedEulaDate);
    }

    public void updateCurrentUserFromSync(User user) throws UserNotFoundException {
        // Fetched only for its id. It throws when no current user exists, so nothing is written
        // without one.
        User existingUser = getUser();
        userDatabaseStorage.updateUserFromSync(existingUser.getUserId(), user);
    }

    public void incrementUsersFacebookIsNewDisplayCount(List<Long> bulkUserId) {
        userDatabaseStorage.incrementUsersFacebookIsNewDisplayCount(bulkUserId);
    }

    public void logoutCurrentUser() {
        // Only the cached id is cleared. The config value stays, so the next getUserId reads it
        // again.
        currentUserId = -1;
    }

    public void registerUser(String deviceId, String email, String name,
                             String password, String phoneNumber, IRemoteServiceCallback<User> callback) {
        userProvider.registerUser(deviceId, email, name, password, phoneNumber, callback);
    }

    public void unregisterPurchase(IRemoteServiceCallback<Void> callback) {
        userProvider.unregisterPurchase(callback);
    }

    public void acceptEula(IRemoteServiceCallback<Void> callback) {
        userProvider.acceptEula(callback);
    }

    public void attachFacebookUser(String fidInfo, IRemoteServiceCallback<User> callback) {
        // Looks up the record by the id of the authenticated user held by WFCookieJar.
        User authUser = WFCookieJar.getAuthenticatedUser();
        userProvider.fetchUserWithId(authUser.getUserId(), callback);
    }

    public void getFacebookUsers(List<Long> fbFriendIds, IRemoteServiceCallback<List<User>> callback) {
        userProvider.fetchUsersMatchingFbIds(fbFriendIds, callback);
    }

    public void getGWFUsers(List<Long> gwfIds, IRemoteServiceCallback<List<User>> callback) {
        userProvider.fetchUsersMatchingGwfIds(gwfIds, callback);
    }

    public void setEnabledLanguages(JSONArray enabledLanguages, long userId, IRemoteServiceCallback<Integer> callback) {
        // Reorders the arguments to the provider's signature, which takes the user id first.
        // setDefaultLanguage does the same.
        userProvider.setEnabledLanguages(userId, enabledLanguages, callback);
    }

    public void setDefaultLanguage(String defaultLanguage, long userId, IRemoteServiceCallback<Integer> callback) {
        userProvider.setDefaultLanguage(userId, defaultLanguage, callback);
    }

    public void setUserInfo(long userId, String email, String password, String name, String phoneNumber, boolean showOnLeaderboard, IRemoteServiceCallback<Void> callback) {
        userProvider.setUserInfo(userId, email, password, name, phoneNumber, showOnLeaderboard, callback);
    }

    public void getPresenceForUsers(String userId, List<Long> facebookIds, IRemoteServiceCallback<Map<String, Long>> callback) {
        // The Facebook ids are sent as the provider's userIds list.
        userProvider.fetchPresenceForUsers(userId, facebookIds, callback);
    }
}
