/*
 * Declares the operations on the signed-in account and on other players. These cover login by
 * username, SSO token or Facebook, registration, logout, reading users and profiles, and reading
 * or writing per-user key-value data. Asynchronous operations report through an AppModelCallback,
 * fetchUser returns an Observable instead, and the synchronous getters declare
 * UserNotFoundException. setUserData and the callback form of setUserDataObject let the caller
 * pick a ThreadMode for the update.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserPreferences;
import com.meldelix.words2.userdata.data.UserData;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IUserCenter {
    void init();

    //loading/login and logout of a user
    void loginUser(String username, AppModelCallback<User> callback, boolean forceAPICall) throws IllegalStateException;

    void loginUser(String username, String hash, AppModelCallback<User> callback, boolean forceAPICall);

    void loginZLiveSSOUser(String ssoToken, AppModelCallback<User> callback, boolean forceAPICall);

    void registerUser(String z2ConversationsHash, String username, String hash, AppModelCallback<User> callback, boolean forceAPICall) throws IllegalStateException;

    /**
     * Same as the overload above plus a birthday string.
     */
    void registerUser(String z2ConversationsHash, String username, String hash, String birthday, AppModelCallback<User> callback, boolean forceAPICall) throws IllegalStateException;

    void sendResetPasswordEmail(String email, AppModelCallback<Void> callback);

    void loginFacebookUser(String fbAccessToken, AppModelCallback<User> callback);

    void attachFacebookUser(String fbAccessToken, AppModelCallback<User> callback);

    void logoutFacebookUser(AppModelCallback<Void> callback);

    void logout(AppModelCallback<Void> callback);

    //methods for getting a user and profile
    User getUser(long userId) throws UserNotFoundException;

    User getUserByMeldelixId(long meldelixAccountId) throws UserNotFoundException;

    User getUser() throws UserNotFoundException;

    User getUserAndProfile(long userId) throws UserNotFoundException;

    User getUserAndProfile() throws UserNotFoundException;

    /**
     * Facebook lookup comes in two forms: a blocking one that throws, and one that reports through
     * AppModelCallback.
     */
    User getFacebookUser(long userId) throws UserNotFoundException;

    void getFacebookUser(long userId, AppModelCallback<User> callback);

    /**
     * Reports through a callback yet still declares UserNotFoundException, so callers must handle
     * both paths.
     */
    void searchUser(String searchTerm, AppModelCallback<User> callback) throws UserNotFoundException;

    /**
     * The single-user fetch that returns an Observable instead of taking a callback.
     */
    Observable<User> fetchUser(long userId);

    void getGWFUsers(List<Long> gwfIds, AppModelCallback<List<User>> callback);

    void setLastOnlineTime(LongSparseArray<Long> lastOnlineTime);

    void createOrUpdateOpponentUser(User user);

    void createOrUpdateFacebookInfoOpponentUser(User user);

    //main user getter methods
    long getUserId() throws UserNotFoundException;

    long getUserSupportedGameVersion(long userId);

    String getLocalUsername(User user);

    UserPreferences getUserPreferences();

    boolean hasLoggedInUser();

    boolean hasUser();

    boolean hasUser(long userId);

    @Nullable
    Map<String, String> getUserData() throws UserNotFoundException;

    void setUserData(Map<String, Object> dataMap, AppModelCallback<UserData> callback, ThreadMode updateIn);

    String getDeviceZLiveSSOToken();

    void updateZLiveSSOToken(boolean loggedin);

    String getLocalResourceImageURL(long userId);

    void getFBTokenFromServer(AppModelCallback<String> callback);

    void getRecentFromDeviceId(AppModelCallback<RecentFromDeviceId> callback);

    String getUserDataObject(@NonNull String key) throws UserNotFoundException;

    void setUserDataObject(@NonNull String key, @NonNull String value) throws UserNotFoundException;

    void setUserDataObject(@NonNull String key, @NonNull String value, AppModelCallback<UserData> callback, ThreadMode updateIn) throws IllegalArgumentException, UserNotFoundException;

    List<Long> getAllAppFriends();

    void incrementUsersFacebookIsNewDisplayCount(List<Long> gwfIds);

    void getFacebookUsers(List<Long> gwfIds, AppModelCallback<List<User>> callback, boolean fetchStats);

    void getCurrentUserData(final AppModelCallback<UserData> callback);
}
