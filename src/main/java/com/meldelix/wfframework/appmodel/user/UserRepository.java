/*
 * Gives the user layer one entry point for user records kept in UserDatabaseStorage. Most methods
 * pass straight through to storage. Methods that act on the current user first resolve its id
 * through getUserId. That id is read from the "CurrentUserId" config entry and then cached in this
 * object until logoutCurrentUser clears it. createUser also pushes the current user's id into the
 * native bindings.
 */
package com.meldelix.wfframework.appmodel.user;

import android.text.TextUtils;
import android.util.Log;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.jni.WFBindings;
import com.meldelix.wfframework.localstorage.datamodel.database.UserDatabaseStorage;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * As a singleton, the one cached current user id is shared by every caller that receives this
 * repository.
 */
@Singleton
public class UserRepository {
    private static final String LOG_TAG = UserRepository.class.getSimpleName();

    private UserDatabaseStorage mUserStorage;
    /**
     * -1 means not yet loaded. It also matches the config default that getUserId treats as no
     * current user.
     */
    private long mCachedCurrentUserId = -1;

    @Inject
    UserRepository(UserDatabaseStorage storage) {
        mUserStorage = storage;
    }

    public void markAsShownOnFeaturedNewSection(List<Long> ids) {
        mUserStorage.markAsShownOnFeaturedNewSection(ids);
    }

    /**
     * Resolves the current id first, so it throws UserNotFoundException both when no current id is
     * configured and when storage has no record for that id.
     */
    public User getUser() throws UserNotFoundException {
        long userId = getUserId();
        return mUserStorage.get(userId);
    }

    public User getUser(long userId) throws UserNotFoundException {
        return mUserStorage.get(userId);
    }

    /**
     * Uses the lookup's exception as the answer. Only UserNotFoundException becomes false; any
     * other exception propagates.
     */
    public boolean hasUser(long userId) {
        try {
            getUser(userId);
            return true;
        } catch (UserNotFoundException e) {
            return false;
        }
    }

    void updateOpponentUserFromSync(User user) throws UserNotFoundException {
        mUserStorage.updateOpponentUserFromSync(user.getUserId(), user);
    }

    /**
     * Any exception from storage or from the native call is caught, logged and reported, and the
     * method returns false. If storage succeeds but the native call fails, the record exists even
     * though the result is false.
     */
    public boolean createUser(User user, boolean isCurrentUser) {
        try {
            mUserStorage.create(user);

            if (isCurrentUser) {
                WFBindings.updateUserId(user.getUserId());
            }
            return true;
        } catch (Exception e) {
            Log.w(LOG_TAG, "Could not create user", e);
            WFApplication.getInstance().caughtException(new Throwable("Could not create user: " + user + " current user:" + isCurrentUser));
            return false;
        }
    }

    User getCachedUser(long userId) {
        return mUserStorage.getFromCache(userId);
    }

    void updateUserFacebookInfo(long userId, long facebookId, String facebookName, String facebookEmail) {
        mUserStorage.updateUserFacebookInfo(userId, facebookId, facebookName, facebookEmail);
    }

    /**
     * The existence check must come first so that a missing user throws before storage is written.
     */
    void updateUserName(long userId, String newName) throws UserNotFoundException {
        // Throws if the user does not exist.
        getUser(userId);
        mUserStorage.updateUserNameAndEmailAndPhoneNumber(userId, newName, null, null);
    }

    /**
     * Reads config only while the cache holds -1. For example, config holds 42: the first call
     * caches and returns 42, and later calls return 42 without reading config until
     * logoutCurrentUser. A missing entry (or a stored -1) throws and leaves the cache empty, so
     * the next call reads config again.
     */
    public long getUserId() throws UserNotFoundException {
        if (mCachedCurrentUserId != -1) {
            return mCachedCurrentUserId;
        }

        long id = Toybox.getConfigManager().getLong("CurrentUserId", -1);
        if (id == -1) {
            throw new UserNotFoundException("Could not find current user id.");
        }

        mCachedCurrentUserId = id;
        return mCachedCurrentUserId;
    }

    /**
     * The current id is obtained by loading the full record, so this throws if either the id or
     * the record is missing.
     */
    void updateCurrentUserData(long meldelixId, long facebookId, long updateTimeSinceEpoch,
                               Map<String, String> userAttributes, Map<String, String> userExtras) throws UserNotFoundException {
        mUserStorage.updateUserData(getUser().getUserId(), meldelixId, facebookId, updateTimeSinceEpoch, userAttributes, userExtras);
    }

    User getUserByMeldelixId(long userId) throws UserNotFoundException {
        return mUserStorage.getByMeldelixId(userId);
    }

    User getFacebookUser(long facebookId) throws UserNotFoundException {
        return mUserStorage.getByFacebookId(facebookId);
    }

    /**
     * Skips the write only when a cached user exists and the name would not change. For example,
     * cached "Ann" with new "Ann" is skipped, cached null with new "" is skipped, and cached "Ann"
     * with new "" is written. With no cached user, it always writes.
     */
    void updateUserFacebookName(long userId, String userNameFB) {
        User user = getCachedUser(userId);
        boolean doUpdate = false;
        if (user != null) {
            String name = user.getFacebookName();
            // we update the name only if the new name is different.
            if (TextUtils.isEmpty(userNameFB)) {
                doUpdate = !TextUtils.isEmpty(name);
            } else {
                doUpdate = !userNameFB.equals(name);
            }
        } else {
            doUpdate = true;
        }
        if (doUpdate) {
            mUserStorage.updateUserFacebookName(userId, userNameFB);
        }
    }

    void updateCurrentUserLastSignedEulaDate(Date date) throws UserNotFoundException {
        mUserStorage.updateLastSignedEulaDate(getUser().getUserId(), date);
    }

    void updateCurrentUserFromSync(User user) throws UserNotFoundException {
        User current = getUser();
        mUserStorage.updateUserFromSync(current.getUserId(), user);
    }

    void updateCurrentUserNameAndEmailAndPhone(String name, String email, String phoneNumber) throws UserNotFoundException {
        mUserStorage.updateUserNameAndEmailAndPhoneNumber(getUser().getUserId(), name, email, phoneNumber);
    }

    void incrementUsersFacebookIsNewDisplayCount(List<Long> userIds) {
        mUserStorage.incrementUsersFacebookIsNewDisplayCount(userIds);
    }

    /**
     * Only clears the in-memory id; config and storage are untouched, so the next getUserId reads
     * "CurrentUserId" again.
     */
    public void logoutCurrentUser() {
        mCachedCurrentUserId = -1;
    }
}
