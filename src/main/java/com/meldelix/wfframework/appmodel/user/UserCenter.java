/*
 * Manages the signed-in user and the locally cached opponent users, and runs every sign-in,
 * registration and logout flow against the remote service. Each flow follows the same path: it
 * builds a SimpleAppModelCallback wrapper around the caller's callback, sends a request through
 * WFApplication's remote service on a background thread with the callback on the UI thread, and,
 * for logins, runs finalizeLogin to set cookies, store server properties and the user, and
 * dispatch USER_LOGGED_IN. Before a new login, checkHasLoggedInUser decides whether an existing
 * user blocks it. A temporary user never blocks it; a real user is either logged out first or
 * causes an IllegalStateException. Local reads and writes all go through WFApplication's local
 * storage.
 */
package com.meldelix.wfframework.appmodel.user;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.CallSuper;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.toybox.facebook.listeners.FacebookListener;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.FacebookUser;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelCenter;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.SimpleAppModelCallback;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.datamodel.UserPreferences;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.jni.WFBindings;
import com.meldelix.wfframework.network.WFCookieJar;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.wfframework.zlivesso.ZLiveSSOManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also listens on the EventBus: the constructor subscribes to APP_BACKGROUNDED so the user-data
 * retry counter can be reset whenever the app leaves the foreground.
 */
public class UserCenter extends AppModelCenter implements EventBus.IEventHandler, IUserCenter {
    /**
     * The user id that marks the temporary user built by getTempUser. Login flows treat a stored
     * user with this id as not really logged in, and clear it instead of logging it out.
     */
    public static final int TEMP_USER_ID = 1;
    static final String LOG_TAG = UserCenter.class.getSimpleName();

    private static final String PREFS_GOOGLE_PLUS = "PrefsGooglePlus";
    private static final String PREFS_GOOGLE_PLUS_CONFLICTING_ACCOUNTS_FLAG  = "PrefsGooglePlusConflictingAccountsFlag";
    private static final String PREFS_GOOGLE_PLUS_CONFLICTING_ACCOUNTS_FLAG_SETTINGS  = "PrefsGooglePlusConflictingAccountsFlagSettings";

    /**
     * Built lazily on the first getTempUser call and then reused for the life of this instance.
     */
    private User mTempUser = null;
    /**
     * Both flags are fixed at construction and only reported back through isUserDataEnabled and
     * isExtraDataAcquisitionEnabled.
     */
    private final boolean mUserDataEnabled;
    private final boolean mExtraDataAcquisitionEnabled;

    /**
     * Registration happens in the constructor, so every instance starts receiving APP_BACKGROUNDED
     * events as soon as it is built, even before init is called.
     */
    public UserCenter(boolean enableUserData, boolean enableExtraDataAcquisition) {
        mUserDataEnabled = enableUserData;
        mExtraDataAcquisitionEnabled = enableExtraDataAcquisition;

        // Register with the EventBus.
        EventBus.getInstance().registerEvent(Event.Type.APP_BACKGROUNDED, this);
    }

    /**
     * Defaults to no eager user-data caching and no extra data acquisition.
     */
    public UserCenter() {
        this(false, false);
    }

    @Override
    @CallSuper
    public void onEventDispatched(Event event) {
        switch(event.getEventType()) {
            case APP_BACKGROUNDED:
                // When the app goes to the background reset the count of retries made
                User.clearUpdateExtendedDataRetries();
                break;

            default:
                break;
        }
    }

    /**
     * The device id doubles as the password for the overloads of registerUser and loginUser that
     * take no password. An account created by one of them can therefore be signed into again from
     * the same device without the user typing anything.
     */
    static String getDefaultUserPassword(Context context) {
        return CurrentDevice.getDeviceIdCompat(context);
    }

    /**
     * Copies the known keys from the user's server properties into the config and feature
     * managers. A null user, null properties or an absent key leaves the matching setting
     * untouched. Each present value must have the type it is cast to (Long, Date or String), or a
     * ClassCastException is thrown.
     */
    static void storeServerProperties(User user) {
        if (user != null) {
            if (user.getServerProperties() != null) {
                Map<String, Object> serverProperties = user.getServerProperties();
                Long backgroundPollTimer = ((Long)serverProperties.get("BackgroundPollTimer"));
                Long shortPollTimer = ((Long)serverProperties.get("ShortPollTimer"));
                Long longPollTimer = ((Long)serverProperties.get("LongPollTimer"));
                Date currentEulaDate = ((Date)serverProperties.get("CurrentEulaDate"));
                String features = (String)serverProperties.get("features");
                Long mergeLockedNotificationTimer = ((Long)serverProperties.get("MergeLockedNotificationTimer"));

                if (shortPollTimer != null) {
                    Toybox.getConfigManager().setLong("ShortPollTimer", shortPollTimer);
                }

                if (longPollTimer != null) {
                    Toybox.getConfigManager().setLong("LongPollTimer", longPollTimer);
                }

                if (backgroundPollTimer != null) {
                    Toybox.getConfigManager().setLong("BackgroundPollTimer", backgroundPollTimer);
                }

                if (currentEulaDate != null) {
                    // The EULA date is stored as epoch milliseconds, because the config manager is
                    // only given longs here.
                    Toybox.getConfigManager().setLong("CurrentEulaDate", currentEulaDate.getTime());
                }

                if (mergeLockedNotificationTimer != null) {
                    Toybox.getConfigManager().setLong("MergeLockedNotificationTimer", mergeLockedNotificationTimer);
                }

                // A null features value leaves the committed features unchanged, while an empty
                // string commits an empty list and so clears them.
                if (features != null) {
                    // The empty case is split out because "".split(",") yields one empty string,
                    // which would commit a single feature named "" instead of none.
                    if (features.length() == 0) {
                        // Handle when a user has no features
                        Toybox.getFeatureManager().commitFeatures(new ArrayList<String>());
                    } else {
                        // For example, "a,b,c" commits the list [a, b, c]. Entries are not
                        // trimmed, so "a, b" commits "a" and " b".
                        String[] featureList = features.split(",");
                        Toybox.getFeatureManager().commitFeatures(Arrays.asList(featureList));
                    }
                }
            }
        }
    }

    /**
     * The SSO manager is initialised before USER_CENTER_INIT is dispatched, so listeners reacting
     * to that event can already use ZLiveSSOManager.
     */
    @Override
    public void init() {
        // Initialize the SSO manager
        ZLiveSSOManager.init();

        EventBus.getInstance().dispatchEvent(new Event(Event.Type.USER_CENTER_INIT));
    }

    /// <summary>
    /// Gets a value indicating whether the UserCenter should eagerly cache any user data returned from the server.
    /// </summary>
    @Override
    public boolean isUserDataEnabled() {
        return mUserDataEnabled;
    }

    /// <summary>
    /// True if the server should be contacted for additional information about users.
    /// </summary>
    @Override
    public boolean isExtraDataAcquisitionEnabled() {
        return mExtraDataAcquisitionEnabled;
    }

    /**
     * Upserts an opponent into local storage by user id. An existing row is updated from the
     * synced object, and a missing one is created with false as createUser's flag, unlike
     * finalizeLogin's true for the signed-in user.
     */
    @Override
    public void createOrUpdateOpponentUser(User newUser) {
        final long userId = newUser.getUserId();

        if (WFApplication.getInstance().getLocalStorage().hasUser(userId)) {
            // Checking hasUser first and then updating leaves a gap in which the row can vanish.
            // That case ends in UserNotFoundException, which is only logged, so the caller sees no
            // error and nothing is stored.
            try {
                WFApplication.getInstance().getLocalStorage().updateOpponentUserFromSync(newUser);
            } catch (UserNotFoundException e) {
                Log.e(LOG_TAG, "Error", e);
            }
        } else {
            WFApplication.getInstance().getLocalStorage().createUser(newUser, false);
        }
    }

    /**
     * Lighter upsert used for Facebook friend lists: for known users it refreshes only the
     * Facebook fields or the display name, never the whole record. A Facebook id of 0 is treated
     * as no Facebook info, in which case only the name is refreshed.
     */
    @Override
    public void createOrUpdateFacebookInfoOpponentUser(User newUser) {
        long userId = newUser.getUserId();

        User userFromCache = WFApplication.getInstance().getLocalStorage().getCachedUser(userId);
        // First check if its in our cache
        if (userFromCache != null) {
            // When the incoming user has a Facebook id, the Facebook fields are updated and the
            // name is left as cached, even if the two differ.
            if (newUser.getFacebookId() != 0) {
                // Update the Facebook info on the newUser object
                try {
                    WFApplication.getInstance().getLocalStorage().updateUserFacebookInfo(userId,
                                                         newUser.getFacebookId(),
                                                         newUser.getFacebookInviteFeed(),
                                                         newUser.getFacebookShareFeed());
                } catch (UserNotFoundException e) {
                    Log.e(LOG_TAG, "Error", e);
                }
            } else {
                // For a cached user the name is written only when it actually differs, which saves
                // a storage write on every sync.
                if (userFromCache.getName().equals(newUser.getName()) == false) {
                    // Update the user name
                    try {
                        WFApplication.getInstance().getLocalStorage().updateUserName(userId, newUser.getName());
                    } catch (UserNotFoundException e) {
                        Log.e(LOG_TAG, "Error", e);
                    }
                }
            }
        } else {
            // The user is not cached but may still be stored. In that case the name is written
            // without comparing, because no cached copy is at hand to compare against.
            if (WFApplication.getInstance().getLocalStorage().hasUser(userId)) {
                if (newUser.getFacebookId() != 0) {
                    // Update the Facebook info on the newUser object
                    try {
                        WFApplication.getInstance().getLocalStorage().updateUserFacebookInfo(userId,
                                                             newUser.getFacebookId(),
                                                             newUser.getFacebookInviteFeed(),
                                                             newUser.getFacebookShareFeed());
                    } catch (UserNotFoundException e) {
                        Log.e(LOG_TAG, "Error", e);
                    }
                } else {
                    // Update the user name
                    try {
                        WFApplication.getInstance().getLocalStorage().updateUserName(userId, newUser.getName());
                    } catch (UserNotFoundException e) {
                        Log.e(LOG_TAG, "Error", e);
                    }
                }
            } else {
                // Unknown users are stored in full, the same as in createOrUpdateOpponentUser.
                WFApplication.getInstance().getLocalStorage().createUser(newUser, false);
            }
        }
    }

    @Override
    public boolean hasUser() {
        return super.hasUser();
    }

    @Override
    public User getUser() throws UserNotFoundException {
        return WFApplication.getInstance().getLocalStorage().getUser();
    }

    @Override
    public User getUserAndProfile() throws UserNotFoundException {
        return getUserAndProfile(getUserId());
    }

    @Override
    public long getUserId() throws UserNotFoundException {
        return WFApplication.getInstance().getLocalStorage().getUserId();
    }

    @Override
    public boolean hasUser(long userId) {
        return WFApplication.getInstance().getLocalStorage().hasUser(userId);
    }

    @Override
    public User getUser(long userId) throws UserNotFoundException {
        return WFApplication.getInstance().getLocalStorage().getUser(userId);
    }

    /**
     * Attaches a profile looked up by the decimal string form of the account id; an account id of
     * 42, for example, is looked up as "42". Users without an account id get their profile cleared
     * to null, so a stale profile from an earlier call is never carried over.
     */
    @Override
    public User getUserAndProfile(long userId) throws UserNotFoundException {
        User user = getUser(userId);

        // If the user has an account ID, then get the profile
        if (user.hasMeldelixAccountId()) {
            user.setProfile(ProfilesController.getInstance().getProfile(String.valueOf(user.getMeldelixAccountId())));
        } else {
            // If they do not have an account ID, then set the profile to null
            user.setProfile(null);
        }

        return user;
    }

    /// <summary>
    /// Get the currently logged in user's metadata, from the local database without forcing a refresh
    /// </summary>
    @Override
    public Map<String, String> getUserData() throws UserNotFoundException {
        // Returns whatever extended data the stored user has, which can be null if none was ever
        // loaded; see getUserDataObject(String).
        return getUser().getExtendedData();
    }


    /// <summary>
    /// Refresh and get the currently logged in user's metadata from the server and local database
    /// </summary>
    /// <param name="callback">A callback that is called when the request finishes.</param>
    /// <param name="threadMode">Defines on which thread the request and callback run.</param>
    @Override
    public void getCurrentUserData(AppModelCallback<UserData> callback, ThreadMode threadMode) {
        super.getCurrentUserData(shouldFetchBadgeData(), callback, threadMode);
    }

    /// <summary>
    /// Refresh the currently logged in user's metadata from the server in the background.
    /// </summary>
    final void getCurrentUserData() {
        super.getCurrentUserData(shouldFetchBadgeData(), null, ThreadMode.BackgroundThread);
    }

    /// <summary>
    /// Get one piece of data for the currently logged in user
    /// </summary>
    /// <param name="key">The key of the piece of data to retrieve</param>
    /// <returns>
    /// The specified value if it exists.  Otherwise, null is returned.
    /// </returns>
    @Override
    public String getUserDataObject(String key) throws UserNotFoundException {
        User user = getUser();

        // Check for null user data - this method can be called before user data is ever loaded
        if (user.getExtendedData() == null) {
            // Returns null both when no data has been loaded and when the key is absent, so
            // callers cannot tell the two cases apart.
            return null;
        }

        return user.getExtendedData().get(key);
    }

    @Override
    public void getUserDataObject(String key, AppModelCallback<String> callback, ThreadMode threadMode) {
        getCurrentUserData(new AppModelCallback<UserData>() {
            public void onComplete(UserData userData) {
                Map<String,String> extendedData = (userData != null ? userData.getExtendedData() : null);
                if (callback != null) {

                    if (extendedData == null) {
                        callback.onComplete(null);
                    } else {
                        callback.onComplete(extendedData.get(key));
                    }
                }
            }

            public void onError(AppModelErrorCode errorCode, String message) {
                if (callback != null) {
                    callback.onError(errorCode, message);
                }
            }
        }, threadMode);
    }

    /// <summary>
    /// Change and set one or more pieces of data for the currently logged in user
    /// </summary>
    /// <param name="newData">The data to communicate to the server to be stored.</param>
    /// <param name="callback">A callback that is called when the request finishes.</param>
    /// <param name="threadMode">Defines on which thread the request and callback run.</param>
    @Override
    public void setUserData(Map<String, Object> newData, AppModelCallback<UserData> callback, ThreadMode threadMode) {
        super.setUserData(newData, callback, threadMode);
    }

    /// <summary>
    /// Set one piece of data for the currently logged in user in the local database.
    /// </summary>
    /// <param name="key">The key of the piece of data to set</param>
    /// <param name="value">The new value to set for this piece of data</param>
    @Override
    public void setUserDataObject(String key, String value) throws UserNotFoundException {
        Map<String, String> newData = new HashMap<String, String>();
        // Throws UserNotFoundException when no user is stored, before anything is written.
        User user = WFApplication.getInstance().getLocalStorage().getUser();
        // The map is copied rather than mutated in place, so the user's existing map is left alone
        // if storage fails.
        if (user.getExtendedData() != null) {
            newData.putAll(user.getExtendedData());
        }
        newData.put(key, value);

        // Only newData changes between calls; the three leading values and the trailing null are
        // the same fixed arguments every time.
        WFApplication.getInstance().getLocalStorage().updateCurrentUserData(
                -1L,
                -1L,
                -1L,
                newData,
                null
        );

        // The in-memory user is updated only after the storage call returns, so a
        // UserNotFoundException thrown there leaves it unchanged.
        user.setExtendedData(newData);
    }

    /// <summary>
    /// Set one piece of data for the currently logged in user.
    /// Data will be asynchronously stored through the AppModelCenter's setUserData.
    /// </summary>
    /// <param name="key">The key of the piece of data to set</param>
    /// <param name="value">The new value to set for this piece of data</param>
    /// <param name="callback">A callback that is called when the request finishes.</param>
    /// <param name="threadMode">Defines on which thread the request and callback run.</param>
    @Override
    public void setUserDataObject(String key, String value, AppModelCallback<UserData> callback, ThreadMode threadMode) throws IllegalArgumentException, UserNotFoundException {
        Map<String, Object> newData = new HashMap<String, Object>();
        newData.put(key, value);

        super.setUserData(newData, callback, threadMode);
    }

    @Override
    public User getUserByMeldelixId(long meldelixId) throws UserNotFoundException {
        return WFApplication.getInstance().getLocalStorage().getUserByMeldelixId(meldelixId);
    }

    /// <summary>
    /// Get a facebook user by their facebook id from local storage
    /// </summary>
    /// <param name="facebookId">The id to find a user for.</param>
    /// <returns>
    /// The stored user; UserNotFoundException is thrown if there is none.
    /// </returns>
    @Override
    public User getFacebookUser(long facebookId) throws UserNotFoundException {
        return WFApplication.getInstance().getLocalStorage().getFacebookUser(facebookId);
    }

    /// <summary>
    /// Get the user for the specified facebookId
    /// </summary>
    /// <param name="facebookId">The facebookId to return data on.</param>
    /// <param name="callback">A callback that is called when the request finishes.</param>
    @Override
    public void getFacebookUser(long facebookId, AppModelCallback<User> callback) {
        final Context context = getApplicationContext();

        // Create a SimpleAppModelCallback.
        SimpleAppModelCallback getUserCallback = new SimpleAppModelCallback<User>(context, callback) {
            public void onCompletedSync(User result) {
                if (result != null) {
                    createOrUpdateOpponentUser(result);
                }
            }
        };

        // Create a list with a single ID.
        ArrayList<Long> idList = new ArrayList<Long>(1);
        // The remote call only accepts a list, so the single id is wrapped in a one-element list.
        idList.add(Long.valueOf(facebookId));

        // Send the request.
        WFApplication.getInstance().getRemoteService().getFacebookUsers(
                context,
                idList,
                shouldFetchBadgeData(),
                getUserCallback,
                ThreadMode.BackgroundThreadCallbackToUI);
    }

    /**
     * Always false in this class. Every remote user request here passes this value, so a subclass
     * can switch badge data on for all of them by overriding this one method.
     */
    public boolean shouldFetchBadgeData() {
        return false;
    }

    /// <summary>
    /// Get multiple Facebook users by their facebook id
    /// </summary>
    /// <param name="facebookIds">The ids to find users for.</param>
    /// <param name="callback">A callback that is called when the request finishes.</param>
    /// <param name="shouldFetchBadgeCounts">Whether the returned users are stored in full rather than only their Facebook info.</param>
    @Override
    public void getFacebookUsers(List<Long> facebookIds,
                                 AppModelCallback<List<User>> callback,
                                 boolean shouldFetchBadgeCounts) {
        final Context context = getApplicationContext();

        // Create a SimpleAppModelCallback.
        SimpleAppModelCallback getFacebookUsersCallback = new SimpleAppModelCallback<List<User>>(context, callback) {
            public void onCompletedSync(List<User> result) {
                if (result != null) {
                    // Add all the users to the model
                    for (User currentUser : result) {
                        // With the flag set, each user gets a full upsert; otherwise only the
                        // Facebook fields or the name of already-known users are refreshed, and
                        // unknown users are created.
                        if (shouldFetchBadgeCounts) {
                            createOrUpdateOpponentUser(currentUser);
                        } else {
                            createOrUpdateFacebookInfoOpponentUser(currentUser);
                        }
                    }
                }
            }
        };

        // Send the request.
        WFApplication.getInstance().getRemoteService().getFacebookUsers(
                context,
                facebookIds,
                shouldFetchBadgeData(),
                getFacebookUsersCallback,
                ThreadMode.BackgroundThreadCallbackToUI);
    }

    /// <summary>
    /// Get a list of GWF Users by their account IDs
    /// </summary>
    /// <param name="meldelixAccountIds">The list of IDs.</param>
    /// <param name="callback">A callback that is called when the request finishes.</param>
    @Override
    public void getGWFUsers(List<Long> meldelixAccountIds, AppModelCallback<List<User>> callback) {
        final Context context = getApplicationContext();

        // Create a SimpleAppModelCallback.
        SimpleAppModelCallback getGWFUsersCallback = new SimpleAppModelCallback<List<User>>(context, callback) {
            public void onCompletedSync(List<User> result) {
                if (result != null) {
                    for (User currentUser : result) {
                        createOrUpdateOpponentUser(currentUser);
                    }
                }
            }
        };

        // Send the request.
        WFApplication.getInstance().getRemoteService().getGWFUsers(
                context,
                meldelixAccountIds,
                shouldFetchBadgeData(),
                getGWFUsersCallback,
                ThreadMode.BackgroundThreadCallbackToUI);
    }

    /// <summary>
    /// Creates a user without credentials on the server and logs it in.
    /// </summary>
    /// <param name="callback">Callback that will be executed upon server response.</param>
    /// <param name="logoutExistingUser">Specifies what action to take if an existing user is logged in.</param>
    @Override
    public void createWithNoCreds(AppModelCallback<User> callback,
                                  boolean logoutExistingUser) throws IllegalStateException {
        final Context context = getApplicationContext();

        // Define the callback
        SimpleAppModelCallback createWithNoCredsCallback = new SimpleAppModelCallback<User>(context, callback) {
            @Override
            public void onCompletedSync(User result) {
                if (result != null) {
                    finalizeLogin(result);
                    EventBus.getInstance().dispatchEvent(new ParametizedEvent<Context>(Event.Type.CREATED_USER_WITH_NO_CREDS, context));
                }
            }
        };

        // If the user is already logged in and can we log out than delete the current user and retry this call.
        if (checkHasLoggedInUser()) {
            // The existing-user case is reported as a caught exception before the logout decision,
            // so it is recorded even when the call then throws.
            WFApplication.getInstance().caughtException(new IllegalStateException("EXISTING_USER_NO_CREDS"));

            if (logoutExistingUser) {
                // The retry runs only after logout, including the Facebook logout, has completed.
                // A logout error goes to the wrapper's onError and no account is created.
                logout(new AppModelCallback<Void>() {
                    public void onComplete(Void result) {
                        WFApplication.getInstance().getRemoteService().createWithNoCreds(
                                context,
                                createWithNoCredsCallback,
                                ThreadMode.BackgroundThreadCallbackToUI);
                    }

                    public void onError(AppModelErrorCode errorCode, String message) {
                        createWithNoCredsCallback.onError(errorCode, message);
                    }
                });
            } else {
                // Throws IllegalStateException to the caller synchronously; no request is sent and
                // the callback never runs.
                throwExistingUserException();
            }

            // Without this return, the request below would also be sent and race the
            // logout-then-retry path.
            return;
        }

        // Send the request.
        WFApplication.getInstance().getRemoteService().createWithNoCreds(
                context,
                createWithNoCredsCallback,
                ThreadMode.BackgroundThreadCallbackToUI);
    }

    /// <summary>
    /// Registers a new user with the default password and logs it in.
    /// </summary>
    /// <param name="email">Email address of the new user.</param>
    /// <param name="name">Screen name of the new user.</param>
    /// <param name="callback">Callback that will be executed upon server response.</param>
    /// <param name="logoutExistingUser">Specifies what action to take if an existing user is logged in.</param>
    @Override
    public void registerUser(String email,
                             String name,
                             AppModelCallback<User> callback,
                             boolean logoutExistingUser) throws IllegalStateException {
        // Uses the device id as the password; see getDefaultUserPassword.
        String password = getDefaultUserPassword(getApplicationContext());
        registerUser(email, name, password, callback, logoutExistingUser);
    }

    /// <summary>
    /// Registers a new user and logs it in.
    /// </summary>
    /// <param name="email">Email address of the new user.</param>
    /// <param name="name">Screen name of the new user.</param>
    /// <param name="password">A password to set for the new user.</param>
    /// <param name="callback">Callback that will be executed upon server response.</param>
    /// <param name="logoutExistingUser">Specifies what action to take if an existing user is logged in.</param>
    @Override
    public void registerUser(String email,
                             String name,
                             String password,
                             AppModelCallback<User> callback,
                             boolean logoutExistingUser) throws IllegalStateException {
        final Context context = getApplicationContext();

        // Define the callback
        SimpleAppModelCallback registerCallback = new SimpleAppModelCallback<User>(context, callback) {
            @Override
            public void onCompletedSync(User result) {
                if (result != null) {
                    finalizeLogin(result);
                    EventBus.getInstance().dispatchEvent(new ParametizedEvent<Context>(Event.Type.NEW_USER_REGISTERED, context));
                }
            }
        };

        // If the user is already logged in and can we log out than delete the current user and retry this call.
        if (checkHasLoggedInUser()) {
            if (logoutExistingUser) {
                WFApplication.getInstance().caughtException(new IllegalStateException("EXISTING_USER_REGISTER_USER"));

                logout(new AppModelCallback<Void>() {
                    public void onComplete(Void result) {
                        WFApplication.getInstance().getRemoteService().registerUser(
                                context,
                                email,
                                name,
                                password,
                                null,
                                registerCallback,
                                ThreadMode.BackgroundThreadCallbackToUI);
                    }

                    public void onError(AppModelErrorCode errorCode, String message) {
                        registerCallback.onError(errorCode, message);
                    }
                });
            } else {
                throwExistingUserException();
            }

            return;
        }

        // Send the request.
        WFApplication.getInstance().getRemoteService().registerUser(
                context,
                email,
                name,
                password,
                null,
                registerCallback,
                ThreadMode.BackgroundThreadCallbackToUI);
    }

    /// <summary>
    /// Logs in a user with the default password.
    /// </summary>
    /// <param name="accountId">The username or ID used to find the account on the server.</param>
    /// <param name="callback">Callback that will be executed upon server response.</param>
    /// <param name="logoutExistingUser">Specifies what action to take if an existing user is logged in.</param>
    @Override
    public void loginUser(String accountId, AppModelCallback<User> callback, boolean logoutExistingUser) throws IllegalStateException {
        // Passes the device id as the password, so this works only for accounts whose password was
        // set the same way.
        loginUser(accountId, getDefaultUserPassword(getApplicationContext()), callback, logoutExistingUser);
    }

    /**
     * Logs in a user.
     * @param accountId Typically the user's email address.
     * @param password The password of the account.
     * @param callback Callback that will be executed upon server response.
     * @param logoutExistingUser Specifies what action to take if an existing user is logged in.
     */
    @Override
    public void loginUser(final String accountId, final String password, final AppModelCallback<User> callback, boolean logoutExistingUser) {
        // Picks one of four paths. If the stored user's email matches accountId, ignoring case,
        // the callback gets that user back without a request. A temporary user is cleared and the
        // login proceeds. Any other user is either logged out first or causes an exception. With
        // no stored user, the login goes straight out.
        final Context context = getApplicationContext();

        // Define the callback.
        final SimpleAppModelCallback<User> loginCompletedCallback = new SimpleAppModelCallback<User>(context, callback) {
            @Override
            public void onCompletedSync(User result) {
                if (result != null) {
                    finalizeLogin(result);
                }
            }
        };

        // Log out the user if needed.
        try {
            // When no user is stored this throws UserNotFoundException, which the catch at the
            // bottom turns into a plain login.
            final User currentUser = getUser();

            // Check to see if the user trying to log in is the current user.
            if (currentUser.getEmailAddress().equalsIgnoreCase(accountId)) {
                // They were the same user, so simply return the current user.
                Handler handler = new Handler(Looper.getMainLooper());

                // The callback needs to be returned on the main thread.
                handler.post(new Runnable() {
                    public void run() {
                        callback.onComplete(currentUser);
                    }
                });
            } else {
                // Determine if the temp user is logged in.
                if (currentUser.getUserId() == UserCenter.TEMP_USER_ID) {
                    // Clear only the logged in user, not data, then proceed with the login.
                    clearLoggedInUserButNotData();

                    WFApplication.getInstance().getRemoteService().login(
                            getApplicationContext(),
                            accountId,
                            password,
                            loginCompletedCallback,
                            ThreadMode.BackgroundThreadCallbackToUI);
                } else if (logoutExistingUser) {
                    // Initiate logout asynchronously.
                    WFApplication.getInstance().caughtException(new IllegalStateException("EXISTING_USER_LOGIN_USER"));

                    // Unlike the other flows, the caught exception is reported only on this path,
                    // just before the asynchronous logout that precedes the retry.
                    logout(new AppModelCallback<Void>() {
                        public void onComplete(Void result) {
                            WFApplication.getInstance().getRemoteService().login(
                                    getApplicationContext(),
                                    accountId,
                                    password,
                                    loginCompletedCallback,
                                    ThreadMode.BackgroundThreadCallbackToUI);
                        }

                        public void onError(AppModelErrorCode errorCode, String message) {
                            loginCompletedCallback.onError(errorCode, message);
                        }
                    });
                } else {
                    // Throw the error.
                    throwExistingUserException();
                }
            }
        } catch (UserNotFoundException e) {
            // If there is no logged in user, proceed with the login.
            // Send the request.
            WFApplication.getInstance().getRemoteService().login(
                    getApplicationContext(),
                    accountId,
                    password,
                    loginCompletedCallback,
                    ThreadMode.BackgroundThreadCallbackToUI);
        }
    }

    /**
     * Tries to sign in the user of the current facebook session.
     *
     * If the account-merge feature is enabled, a failed login logs the facebook user out
     * before the error is returned.
     *
     * @param facebookToken The token to log this user in with
     * @param callback A completion callback that will be called on the MainThread
     */
    @Override
    public void loginFacebookUser(String facebookToken, AppModelCallback<User> callback) {
        // Simply dispatch through loginFacebookUser
        loginFacebookUser(facebookToken, callback, FacebookLoginType.Login);
    }

    /**
     * Tries to attach the user of the current facebook session.
     *
     * @param facebookToken The token to attach and start a session with
     * @param callback A completion callback that will be called on the MainThread
     */
    @Override
    public void attachFacebookUser(final String facebookToken, final AppModelCallback<User> callback) {
        // Simply dispatch through loginFacebookUser
        loginFacebookUser(facebookToken, callback, FacebookLoginType.Attach);
    }

    /**
     * Reports a Facebook login failure to the callback, optionally logging the Facebook session
     * out first. The original error is always the one reported, even if the logout itself fails.
     */
    final void handleLoginFacebookUserFailure(final AppModelCallback<User> callback,
                                       final AppModelErrorCode errorCode,
                                       final String errorString,
                                       boolean logout) {
        // On the logout path the error is reported from inside logoutFacebookUser's callback, so
        // the session is already cleared when the caller hears of the failure.
        if (logout) {
            // logout the user
            logoutFacebookUser(new AppModelCallback<Void>() {
                public void onComplete(Void data) {
                    // report the error
                    callback.onError(errorCode, errorString);
                }

                public void onError(AppModelErrorCode logoutErrorCode, String message) {
                    // ignore the logout error and pass on
                    // the initial produced error
                    callback.onError(errorCode, errorString);
                }
            });
        } else {
            // report the error on the main thread
            Handler handler = new Handler(Looper.getMainLooper());
            // Posted to the main thread so the error arrives on the same thread whichever branch
            // is taken.
            handler.post(new Runnable() {
                public void run() {
                    callback.onError(errorCode, errorString);
                }
            });
        }
    }

    /**
     * Resolves the current Facebook session's user through getFacebookUser, which also stores that
     * user as an opponent, and hands the result to internalCallback, the wrapper whose sync step
     * runs finalizeLogin.
     */
    private void loginFacebookUser(String facebookToken,
                                    final AppModelCallback<User> callback,
                                    final FacebookLoginType loginType) {
        boolean logout;
        // Worked cases: with account-merge active, Login logs out on failure and Attach does not;
        // with it inactive, both do. Refresh never logs out in either case.
        if (Toybox.getFeatureManager().isActive("account-merge")) {
            // With account merge, only a failed login logs the facebook user out
            logout = loginType == FacebookLoginType.Login;
        } else {
            // Otherwise a failed login or attach logs the facebook user out
            logout = loginType == FacebookLoginType.Login || loginType == FacebookLoginType.Attach;
        }

        // Wrap the callback to finish the login
        SimpleAppModelCallback<User> internalCallback = new SimpleAppModelCallback<User>(getApplicationContext(), callback) {
            @Override
            public void onCompletedSync(User result) {
                if (result != null) {
                    finalizeLogin(result);
                }
            }
        };

        // see if we can grab the current facebook user id
        FacebookUser fbUser = Toybox.getFacebookManager().getCurrentFacebookUser();
        // No Facebook session user is not treated as an error: the callback gets onComplete(null),
        // posted on the main thread.
        if (fbUser == null) {
            // if we could not grab the current FB user.  Perform the call back on the main thread
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                public void run() {
                    callback.onComplete(null);
                }
            });
        } else {
            // retrieve the facebook user
            getFacebookUser(fbUser.getId(), new AppModelCallback<User>() {
                public void onComplete(User facebookUser) {
                    internalCallback.onComplete(facebookUser);
                }

                public void onError(AppModelErrorCode errorCode, String message) {
                    // Only remote errors trigger the optional logout; a successful response is
                    // never followed by one.
                    handleLoginFacebookUserFailure(callback, errorCode, message, logout);
                }
            });
        }
    }

    @Override
    public void logoutFacebookUser(final AppModelCallback<Void> callback) {
        // clear out fb attached saved data stored
        WFApplication.getInstance().getRemoteService().clearFacebookAttached();

        if (Toybox.getFacebookManager().isSessionValid()) {
            // The listener maps failure to UnexpectedFailure with a null message. Callers such as
            // logout pass their own callback through here, so a Facebook logout failure becomes
            // their failure.
            Toybox.getFacebookManager().logout(WFApplication.getInstance(), new FacebookListener() {
                public void onSuccess() {
                    if (callback != null) {
                        callback.onComplete(null);
                    }
                }

                public void onFailure() {
                    if (callback != null) {
                        callback.onError(AppModelErrorCode.UnexpectedFailure, null);
                    }
                }
            });
        } else {
            // the session is not valid, call the callback on the main thread
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                public void run() {
                    if (callback != null) {
                        callback.onComplete(null);
                    }
                }
            });
        }
    }

    @Override
    public void logout(final AppModelCallback<Void> callback) {
        // With no stored user there is nothing to clear, so only the callback is posted and the
        // Facebook session is left alone.
        if (hasUser() == false) {
            // if no user was found, perform the callback on the main thread
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                public void run() {
                    if (callback != null) {
                        callback.onComplete(null);
                    }
                }
            });
        } else {
            // logout the user
            WFApplication.getInstance().getLocalStorage().logoutCurrentUser();

            // clear out the cookies used
            WFCookieJar.setAuthenticatedUser(null);

            // call logout facebook
            logoutFacebookUser(callback);
        }
    }


    /// <summary>
    /// Searches the server for a user.
    /// </summary>
    /// <param name="searchTerm">What to search for.</param>
    /// <param name="callback">Callback that will be executed upon server response.</param>
    @Override
    public void searchUser(final String searchTerm, final AppModelCallback<User> callback) throws UserNotFoundException {
        final Context context = getApplicationContext();

        // Define the callback
        SimpleAppModelCallback searchUserCallback = new SimpleAppModelCallback<User>(context, callback) {
            @Override
            public void onCompletedSync(User result) {
                // Return nothing.
            }
        };

        // Send the request.
        WFApplication.getInstance().getRemoteService().getUser(
                context,
                searchTerm,
                searchUserCallback,
                ThreadMode.BackgroundThreadCallbackToUI);
    }

    /// <summary>
    /// Changes the current user's info on the server.
    /// A new password is required if the email changes.
    /// </summary>
    /// <param name="email">New email address.</param>
    /// <param name="password">Current password.</param>
    /// <param name="newPassword">New password.</param>
    /// <param name="displayName">The new screen name of the user.</param>
    /// <param name="isNewEmail">Whether the email address is new.</param>
    /// <param name="callback">Callback that will be executed upon server response.</param>
    @Override
    public void setUserInfo(String email,
                            String password,
                            String newPassword,
                            String displayName,
                            boolean isNewEmail,
                            final AppModelCallback<User> callback) throws UserNotFoundException {
        final Context context = getApplicationContext();

        // check to see if email has changed but the password is not set
        if(getUser().getEmailAddress().equals(email) || newPassword.length() != 0) {
            // Send the request. The service answers with no user (Void), so result is null here.
            SimpleAppModelCallback setUserInfoCallback = new SimpleAppModelCallback<User>(context, callback) {
                @Override
                public void onCompletedSync(User result) {
                    if (result != null) {
                        // Only a non-null result is stored, as the signed-in user with
                        // createUser's true flag; the existing comment says the service answers
                        // with null, in which case nothing is stored.
                        WFApplication.getInstance().getLocalStorage().createUser(result, true);
                    }
                }
            };

            // The remote call takes newPassword before password, the reverse of this method's own
            // parameter order.
            WFApplication.getInstance().getRemoteService().setUserInfo(
                    context,
                    getUser().getUserId(),
                    email,
                    newPassword,
                    password,
                    displayName,
                    isNewEmail,
                    setUserInfoCallback,
                    ThreadMode.BackgroundThreadCallbackToUI);
        } else if(callback != null) {
            Handler handler = new Handler(Looper.getMainLooper());

            // Return the current user unchanged.
            handler.post(new Runnable() {
                public void run() {
                    try {
                        // The user is read again inside the Runnable, so it reflects storage at
                        // the time the post runs; if it is gone by then the callback gets null.
                        callback.onComplete(getUser());
                    } catch (UserNotFoundException e) {
                        callback.onComplete(null);
                    }
                }
            });
        }
    }

    @Override
    public void incrementUsersFacebookIsNewDisplayCount(List<Long> facebookIdList) {
        WFApplication.getInstance().getLocalStorage().incrementUsersFacebookIsNewDisplayCount(facebookIdList);
    }

    @Override
    public List<Long> getAllAppFriends() {
        // Always null in this class, not an empty list, so callers must check for null.
        return null;
    }

    @Override
    public UserPreferences getUserPreferences() {
        return WFApplication.getInstance().getLocalStorage().getUserPreferences();
    }

     /**
     * Attempt to log a user into the server given their SSO token
     * @param zliveTokenID
     * @param callback
     */
    @Override
    public void loginZLiveSSOUser(String zliveTokenID,
                                  final AppModelCallback<User> callback,
                                  boolean logoutExistingCredpileUser) {
        // Get the application context
        final Context context = getApplicationContext();

        final SimpleAppModelCallback<User> loginCallback = new SimpleAppModelCallback<User>(context, callback) {
            public void onCompletedSync(User result) {
                // If we successfully logged in, let's set the user
                if (result != null) {
                    finalizeLogin(result);
                }
            }
        };

        // If the user is already logged in and we can't log out than throw exception
        if (checkHasLoggedInUser()) {
            WFApplication.getInstance().caughtException(new IllegalStateException("EXISTING_USER_SSO"));

            if (logoutExistingCredpileUser)
            {
                // Log out the current user then try again
                logout(new AppModelCallback<Void>() {
                    public void onComplete(Void result) {
                        WFApplication.getInstance().getRemoteService().loginZLiveSSOUser(getApplicationContext(),
                                                                                         zliveTokenID,
                                                                                         loginCallback,
                                                                                         ThreadMode.BackgroundThreadCallbackToUI);
                    }

                    public void onError(AppModelErrorCode errorCode, String message) {
                        loginCallback.onError(errorCode, message);
                    }
                });
            }
            else
            {
                throwExistingUserException();
            }
        }
        else
        {
            // Send the request
            WFApplication.getInstance().getRemoteService().loginZLiveSSOUser(context,
                                                                             zliveTokenID,
                                                                             loginCallback,
                                                                             ThreadMode.BackgroundThreadCallbackToUI);
        }
    }

    @Override
    public String getDeviceZLiveSSOToken() {
        // Returns whatever token ZLiveSSOManager holds; no request is made here.
        return ZLiveSSOManager.getInstance().getNetworkToken();
    }

    @Override
    public void updateZLiveSSOToken(boolean forceUpdate) {
        // check if we are forced to update or not
        if (forceUpdate) {
            ZLiveSSOManager.getInstance().updateZLiveSSOToken(getApplicationContext());
        } else {
            ZLiveSSOManager.getInstance().updateZLiveSSOTokenSmartly(getApplicationContext());
        }
    }

    /**
     * A series of tasks to do after a user has successfully logged into the application.
     * @param user
     */
    final void finalizeLogin(User user) {
        finalizeLogin(user, new Date());
    }

    /**
     * The steps run in a fixed order. Cookies are set first so that the data fetch below is sent
     * as this user. The user is stored before the data fetch and the EULA update, because both act
     * on the current stored user. USER_LOGGED_IN is dispatched last, so listeners see everything
     * in place.
     */
    final void finalizeLogin(User user, Date eulaDate) {
        // Set up the cookies with the current userId.
        WFCookieJar.setAuthenticatedUser(user);

        // Save server properties.
        storeServerProperties(user);

        // Save the user to our local storage.
        WFApplication.getInstance().getLocalStorage().createUser(user, true);

        // If we're caching User Data, then let's get the data and cache it immediately
        if (WFApplication.getInstance().getUserCenter().isUserDataEnabled()) {
            // Fetch the data on the current thread.
            getCurrentUserData(null, ThreadMode.CurrentThread);
        }

        // Record when the user last signed the EULA.
        try {
            WFApplication.getInstance().getLocalStorage().updateCurrentUserLastSignedEulaDate(eulaDate);
        } catch (UserNotFoundException e) {
        }

        EventBus.getInstance().dispatchEvent(new Event(Event.Type.USER_LOGGED_IN));
    }

    @Override
    public void checkGooglePlusUser(String googleId, AppModelCallback<User> callback) {
        // Define the callback.
        SimpleAppModelCallback<User> checkGoolgeUserCallback = new SimpleAppModelCallback<User>(this.getApplicationContext(), callback) {
            public void onCompletedSync(User result) {
                // Nothing to store locally.
            }
        };
        WFApplication.getInstance().getRemoteService()
                .checkGooglePlusUser(this.getApplicationContext(),
                        googleId,
                        checkGoolgeUserCallback,
                        ThreadMode.BackgroundThreadCallbackToUI);
    }

    @Override
    public void loginNewGooglePlusUser(String googleId, AppModelCallback<User> callback) {
        final Context context = getApplicationContext();

        // Define the callback.
        SimpleAppModelCallback<User> loginCallback = new SimpleAppModelCallback<User>(context, callback) {
            @Override
            public void onCompletedSync(User result) {
                if (result != null) {
                    finalizeLogin(result);
                }
            }
        };

        WFApplication.getInstance().getRemoteService()
                .loginNewGooglePlusUser(context,
                        googleId,
                        loginCallback,
                        ThreadMode.BackgroundThreadCallbackToUI);
    }

    @Override
    public void loginGooglePlusAndFBUser(String fbAccessToken, AppModelCallback<User> callback) {
        final Context context = getApplicationContext();

        // Define the callback.
        SimpleAppModelCallback<User> callbackSim = new SimpleAppModelCallback<User>(context, callback) {
            @Override
            public void onCompletedSync(User result) {
                if (result != null) {
                    finalizeLogin(result);
                }
            }
        };

        WFApplication.getInstance().getRemoteService()
                .loginGooglePlusAndFBUser(context,
                        fbAccessToken,
                        callbackSim,
                        ThreadMode.BackgroundThreadCallbackToUI);
    }

    @Override
    public void loginGooglePlusAndGWFUser(String googleToken,
                                          String gwfToken,
                                          AppModelCallback<User> callback) {
        final Context context = getApplicationContext();

        // Define the callback.
        SimpleAppModelCallback<User> callbackSim = new SimpleAppModelCallback<User>(context, callback) {
            @Override
            public void onCompletedSync(User result) {
                if (result != null) {
                    finalizeLogin(result);
                }
            }
        };

        WFApplication.getInstance().getRemoteService()
                .loginGooglePlusAndGWFUser(context,
                        googleToken,
                        gwfToken,
                        callbackSim,
                        ThreadMode.BackgroundThreadCallbackToUI);
    }

    @Override
    public void getRecentFromDeviceId(AppModelCallback<RecentFromDeviceId> callback) {
        // Check if the device has a valid ID.
        Context applicationContext = getApplicationContext();
        // The device id is also the default password; here it is sent as the lookup key.
        String deviceId = CurrentDevice.getDeviceIdCompat(applicationContext);

        // An empty id or the literal "unknown" fails at once with InvalidDeviceId. That error
        // arrives synchronously on the caller's thread, not posted like the server errors, and
        // callback must be non-null here.
        if ((TextUtils.isEmpty(deviceId)) || (deviceId.equals("unknown"))) {
            callback.onError(AppModelErrorCode.InvalidDeviceId, applicationContext.getString(R.string.error_message_invalid_device_id));
            return;
        }

        // Define the callback.
        SimpleAppModelCallback<RecentFromDeviceId> checkAccountCallback = new SimpleAppModelCallback<RecentFromDeviceId>(applicationContext, callback) {
            @Override
            public void onCompletedSync(RecentFromDeviceId result) {
                // Nothing to store locally.
            }
        };

        WFApplication.getInstance().getRemoteService().getRecentFromDeviceId(
                applicationContext,
                deviceId,
                checkAccountCallback,
                ThreadMode.BackgroundThreadCallbackToUI);
    }

    @Override
    public void sendResetPasswordEmail(String emailAddress,
                                       AppModelCallback<Void> callback) {

        // Define the callback.
        SimpleAppModelCallback<Void> checkResetPwCallback = new SimpleAppModelCallback<Void>(this.getApplicationContext(), callback) {
            @Override
            public void onCompletedSync(Void result) {
                // Nothing to store locally.
            }
        };

        WFApplication.getInstance().getRemoteService().sendResetPasswordEmail(
                this.getApplicationContext(),
                emailAddress,
                checkResetPwCallback,
                ThreadMode.BackgroundThreadCallbackToUI);
    }

    @Override
    public void getFBTokenFromServer(AppModelCallback<String> callback) {
        // Define the callback.
        SimpleAppModelCallback<String> tokenCallback = new SimpleAppModelCallback<String>(getApplicationContext(), callback) {
            @Override
            public void onCompletedSync(String result) {
                // Nothing to store locally.
            }
        };

        WFApplication.getInstance().getRemoteService().getFBToken(
                getApplicationContext(),
                tokenCallback,
                ThreadMode.BackgroundThreadCallbackToUI);
    }

    @Override
    public void getGoogleUser(String ggPlusId, AppModelCallback<User> appModelCallback) {
        final Context context = getApplicationContext();

        // The service answers with a list: the callback gets its first user, or null when the id
        // matched nobody.
        SimpleRemoteServiceCallback<List<User>, User> getUserCallback = new SimpleRemoteServiceCallback<List<User>, User>(
                context, appModelCallback) {
            @Override
            public void onPostExecute(int requestID, List<User> result) {
                // Nothing to store locally.
            }

            @Override
            public void onComplete(int requestID, List<User> result) {
                if (mAppModelCallback != null) {
                    // For example, [u1, u2] yields u1, while null or [] yields null, so a missing
                    // user is reported as success with null rather than as an error.
                    mAppModelCallback.onComplete(result == null || result.isEmpty() ? null : result.get(0));
                }
            }
        };

        // Create a list with a single ID.
        List<String> googleIdList = new ArrayList<String>(1);
        googleIdList.add(ggPlusId);

        // Send the request.
        WFApplication.getInstance().getRemoteService().getGoogleUsers(context,
                googleIdList, // usersToGet
                getUserCallback, ThreadMode.BackgroundThreadCallbackToUI);
    }

    @Override
    public void attachGooglePlusUser(String googleId, AppModelCallback<User> callback) {
        final Context context = getApplicationContext();

        // Define the callback.
        SimpleAppModelCallback<User> callbackSim = new SimpleAppModelCallback<User>(context, callback) {
            @Override
            public void onCompletedSync(User result) {
                // Nothing to store locally.
            }
        };

        WFApplication.getInstance().getRemoteService()
                .attachGooglePlusUser(context,
                        googleId,
                        callbackSim,
                        ThreadMode.BackgroundThreadCallbackToUI);
    }


    /**
     * Used when a temporary user must make way for a real login: the logged-in id and auth cookies
     * are cleared but stored data is kept, unlike logout, which calls logoutCurrentUser.
     */
    private void clearLoggedInUserButNotData() {
        // Clear the logged in id.
        WFBindings.updateUserId(-1);

        // Clear the auth cookies.
        WFCookieJar.setAuthenticatedUser(null);
    }

    /**
     * The arguments are used only on the first call. Later calls return the same object even with
     * a different guid or name; for example, getTempUser("g1","A") followed by
     * getTempUser("g2","B") both return the user named A.
     */
    public User getTempUser(String userGuid, String userDisplayName) {
        if (mTempUser == null) {
            // The first argument, 1, matches TEMP_USER_ID, which is how the login flows recognise
            // this user when it is stored.
            mTempUser = new User(1,
                    userDisplayName,
                    userGuid,
                    "",
                    new Date(),
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    -1,
                    -1L,
                    -1L,
                    null,
                    null,
                    User.ChatFeatureStates.USE_GWF_CHAT.getValue());
        }

        return mTempUser;
    }

    /**
     * Returns true only for a stored user whose id is not TEMP_USER_ID. As a side effect it clears
     * a temporary user's login state, so callers that get false can send a fresh login without
     * logging anything out.
     */
    private boolean checkHasLoggedInUser() {
        try {
            User currentUser = WFApplication.getInstance().getLocalStorage().getUser();
            if (currentUser.getUserId() == UserCenter.TEMP_USER_ID) {
                clearLoggedInUserButNotData();
                return false;
            }

            // A real user is already logged in.
            return true;
        } catch (UserNotFoundException e) {
            return false;
        }
    }

    @Override
    public String getLocalResourceImageURL(User user) {
        // Both lookups return null in this class for any user.
        return null;
    }

    @Override
    public String getLocalUsername(User user) {
        return null;
    }

    @Override
    public void setLastOnlineTime(LongSparseArray<Long> usersList) {
        // Do nothing
    }

    /**
     * Thrown unchecked and synchronously. Every caller reaches it before sending any request, so
     * the pending callback never runs and the exception is the caller's only signal.
     */
    final void throwExistingUserException() {
        throw new IllegalStateException("Cannot login a user while we have a current user already logged in.");
    }

    /**
     * Why a Facebook login is made: a plain login, attaching Facebook to the current account, or
     * refreshing the session of an account already attached.
     */
    enum FacebookLoginType {
        Login,
        Attach,
        /**
         * Passing Refresh to loginFacebookUser means a failure never logs the Facebook session
         * out, whatever account-merge is set to.
         */
        Refresh
    }
}
