/*
 * Declares the app model's user-account contract: login, registration and logout with several
 * credential kinds, lookup of users by several id types, and reading and writing of per-user
 * key-value data and preferences. Most account and network-style operations return nothing and
 * report their outcome through an AppModelCallback typed to the result. Lookup methods instead
 * return a User directly and declare UserNotFoundException. Some data calls also take a
 * ThreadMode, which is handed to the implementation with the callback.
 */
package com.meldelix.wfframework.appmodel.user;

import android.support.v4.util.LongSparseArray;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.datamodel.UserPreferences;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.ThreadMode;

import java.util.List;
import java.util.Map;

public interface IUserCenter {
    void init();

    /**
     * Declares the checked UserNotFoundException as well as taking a callback, so callers must
     * handle a synchronous failure in addition to the asynchronous result.
     */
    void setUserInfo(String firstName, String lastName, String alias, String email, boolean visible, AppModelCallback<User> appModelCallback)
            throws UserNotFoundException;

    void searchUser(String query, AppModelCallback<User> callback) throws UserNotFoundException;

    /**
     * Among the list lookups, only this one takes a boolean flag; getGWFUsers takes the same ids
     * and callback without it.
     */
    void getFacebookUsers(List<Long> userIds, AppModelCallback<List<User>> appModelCallback, boolean isFetchFromServerEnabled);

    void getGWFUsers(List<Long> userIds, AppModelCallback<List<User>> appModelCallback);

    List<Long> getAllAppFriends();

    void logout(AppModelCallback<Void> appModelCallback);

    /**
     * Of the two loginUser overloads, this one takes only a username and the next adds a password;
     * both take the Facebook auto-login flag.
     */
    void loginUser(String username, AppModelCallback<User> appModelCallback, boolean isFacebookAutoLoginEnabled) throws IllegalStateException;

    void loginUser(String username, String password, AppModelCallback<User> appModelCallback, boolean isFacebookAutoLoginEnabled);

    /**
     * The two registerUser overloads differ only in whether an email is passed.
     */
    void registerUser(String username, String password, String email, AppModelCallback<User> appModelCallback, boolean isExtraDataAcquisitionEnabled)
            throws IllegalStateException;

    void registerUser(String username, String password, AppModelCallback<User> appModelCallback, boolean isExtraDataAcquisitionEnabled)
            throws IllegalStateException;

    void loginZLiveSSOUser(String ssoToken, AppModelCallback<User> appModelCallback, boolean isExtraDataAcquisitionEnabled);

    void createWithNoCreds(AppModelCallback<User> appModelCallback, boolean isExtraDataAcquisitionEnabled) throws IllegalStateException;

    void updateZLiveSSOToken(boolean refresh);

    void checkGooglePlusUser(String googlePlusAccessToken, AppModelCallback<User> appModelCallback);

    void loginGooglePlusAndFBUser(String googlePlusAccessToken, AppModelCallback<User> appModelCallback);

    void loginGooglePlusAndGWFUser(String googlePlusAccessToken, String facebookAccessToken, AppModelCallback<User> appModelCallback);

    void loginNewGooglePlusUser(String googlePlusAccessToken, AppModelCallback<User> appModelCallback);

    void attachGooglePlusUser(String googlePlusAccessToken, AppModelCallback<User> appModelCallback);

    void loginFacebookUser(String facebookAccessToken, AppModelCallback<User> appModelCallback);

    void sendResetPasswordEmail(String email, AppModelCallback<Void> appModelCallback);

    void logoutFacebookUser(AppModelCallback<Void> appModelCallback);

    void attachFacebookUser(String facebookAccessToken, AppModelCallback<User> appModelCallback);

    /**
     * Returns a primitive long, so a missing user cannot come back as null and can surface only as
     * the declared exception.
     */
    long getUserId() throws UserNotFoundException;

    void getCurrentUserData(AppModelCallback<UserData> appModelCallback, ThreadMode threadMode);

    User getUser(long userId) throws UserNotFoundException;

    User getUserByMeldelixId(long meldelixId) throws UserNotFoundException;

    /**
     * Values are exposed as Strings here, while setUserData accepts Object values, so the read and
     * write maps are not the same type.
     */
    Map<String, String> getUserData() throws UserNotFoundException;

    String getUserDataObject(String key) throws UserNotFoundException;

    void getUserDataObject(String key, AppModelCallback<String> appModelCallback, ThreadMode threadMode) throws UserNotFoundException;

    void setUserData(Map<String, Object> keyValueObjectPairs, AppModelCallback<UserData> appModelCallback, ThreadMode threadMode);

    void setUserDataObject(String key, String value) throws UserNotFoundException;

    /**
     * Besides UserNotFoundException, this overload declares IllegalArgumentException, which the
     * simpler two-argument setter does not.
     */
    void setUserDataObject(String key, String value, AppModelCallback<UserData> appModelCallback, ThreadMode threadMode) throws IllegalArgumentException, UserNotFoundException;

    void getGoogleUser(String googleId, AppModelCallback<User> appModelCallback);

    /**
     * The no-argument getUser, getUserAndProfile and hasUser forms mirror the overloads that take
     * an explicit userId.
     */
    User getUser() throws UserNotFoundException;

    UserPreferences getUserPreferences();

    User getUserAndProfile() throws UserNotFoundException;

    User getUserAndProfile(long userId) throws UserNotFoundException;

    /**
     * Returns a boolean instead of throwing, so callers can check for a user before calling the
     * getters that declare UserNotFoundException.
     */
    boolean hasUser(long userId);

    boolean hasUser();

    boolean isUserDataEnabled();

    boolean isExtraDataAcquisitionEnabled();

    /**
     * Synchronous form; the next overload delivers the same lookup through a callback and declares
     * no checked exception.
     */
    User getFacebookUser(long facebookId) throws UserNotFoundException;

    void getFacebookUser(long facebookId, AppModelCallback<User> appModelCallback);

    String getLocalResourceImageURL(User user);

    String getLocalUsername(User user);

    void createOrUpdateOpponentUser(User user);

    void createOrUpdateFacebookInfoOpponentUser(User user);

    void getFBTokenFromServer(AppModelCallback<String> appModelCallback);

    void getRecentFromDeviceId(AppModelCallback<RecentFromDeviceId> appModelCallback);

    void incrementUsersFacebookIsNewDisplayCount(List<Long> facebookIds);

    /**
     * LongSparseArray maps primitive long keys to Long values without boxing the keys.
     */
    void setLastOnlineTime(LongSparseArray<Long> userIds);

    /**
     * Returns the token directly with no callback, unlike updateZLiveSSOToken, which returns
     * nothing.
     */
    String getDeviceZLiveSSOToken();
}
