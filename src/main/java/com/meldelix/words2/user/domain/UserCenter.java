/*
 * Central point for the signed-in user and for the opponent users stored on the device. Reads go
 * to UserRepository or local storage. Network calls are wrapped in SimpleRemoteServiceCallback
 * subclasses: onPostExecute stores what the server returned, and onComplete answers the caller.
 * The login paths (register, email, SSO, phone token and Facebook) each store the user, copy
 * server-sent timers and features into ConfigManager and FeatureManager, set WFCookieJar's
 * authenticated user and dispatch USER_LOGGED_IN. A stored user with id 1 counts as temporary and
 * may be replaced by a login. Any other stored user blocks a new login, unless logoutOnError lets
 * the code log out first. Subclasses decide badge fetching and supply preferences.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.words2.badge.data.BadgeSyncResultEvent;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelCenter;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookFriend;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.domain.FacebookUser;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.jni.WFBindings;
import com.meldelix.words2.session.domain.SessionManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserPreferences;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.userdata.domain.UserDataManager;
import com.meldelix.words2.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;

/**
 * Abstract: subclasses supply shouldFetchBadgeData and getUserPreferences. As an event handler it
 * only reacts to APP_BACKGROUNDED, which resets User's static retry count for extended-data
 * updates.
 */
public abstract class UserCenter extends AppModelCenter implements EventBus.IEventHandler, IUserCenter {
    static final String TAG = UserCenter.class.getSimpleName();
    /**
     * Main user store and remote gateway. It is public and not final, so code outside this class
     * can read it or reassign it after construction.
     */
    public UserRepository userRepository;
    SessionManager sessionManager;
    /**
     * Used both ways: it delivers APP_BACKGROUNDED to this class, and it carries the
     * USER_CENTER_INIT, USER_LOGGED_IN, USER_DATA_FETCH_COMPLETED and badge events this class
     * sends.
     */
    final EventBus eventBus;
    /**
     * A second store beside userRepository. logout and failAttach clear the current user in both,
     * while ensureLocalUser, updateUserData and setUserData write here directly.
     */
    final ILocalStorage localStorage;
    final WFApplication application;
    private final ExceptionLogger exceptionLogger;
    final FacebookManager facebookManager;
    private final IFeatureManager featureManager;
    private final ConfigManager configManager;
    private final ZLiveSSOManager zLiveSSOManager;
    private ZLMCManager zlmcManager;
    ZTrackManager trackManager;
    private UserDataManager userDataManager;
    GdprRepository gdprRepository;
    private AuthRepository authRepository;

    /**
     * Assigns every collaborator and registers for APP_BACKGROUNDED, then calls init(). init() is
     * overridable and runs from this constructor, so a subclass override executes before the
     * subclass's own field initializers have run.
     */
    public UserCenter(final ILocalStorage localStorage,
               final UserRepository userRepository,
               final UserDataManager userDataManager,
               final AuthRepository authRepository,
               final SessionManager sessionManager,
               final EventBus eventBus,
               final FacebookManager facebookManager,
               final IFeatureManager featureManager,
               final ConfigManager configManager,
               final ExceptionLogger exceptionLogger,
               final WFApplication application,
               final ZLiveSSOManager zLiveSSOManager,
               final ZLMCManager zlmcManager,
               final ZTrackManager trackManager,
               final GdprRepository gdprRepository) {
        super();

        this.localStorage = localStorage;
        this.trackManager = trackManager;
        this.gdprRepository = gdprRepository;
        // Hands this instance to local storage while construction is still under way: the fields
        // assigned after this line are still null at this point.
        this.localStorage.setUserCenter(this);
        this.userRepository = userRepository;
        this.userDataManager = userDataManager;
        this.sessionManager = sessionManager;
        this.authRepository = authRepository;

        this.eventBus = eventBus;
        this.facebookManager = facebookManager;
        this.featureManager = featureManager;
        this.configManager = configManager;
        this.exceptionLogger = exceptionLogger;
        this.application = application;
        this.zLiveSSOManager = zLiveSSOManager;
        this.zlmcManager = zlmcManager;
        this.eventBus.registerEvent(Event.Type.APP_BACKGROUNDED, this);
        init();
    }

    @Override
    public void onEventDispatched(final Event event) {
        switch (event.getEventType()) {
            case APP_BACKGROUNDED:
                User.clearUpdateExtendedDataRetries();
                break;
            default:
                break;
        }
    }

    /**
     * Copies settings the server sent with a user into ConfigManager and FeatureManager. A key
     * absent from the map leaves the earlier config value in place. Each value is cast to Long,
     * Date or String, so a value of another type throws ClassCastException. A null user or null
     * property map does nothing.
     */
    private void applyServerProperties(final User user) {
        if (user != null && user.getServerProperties() != null) {
            final Map<String, Object> serverProperties = user.getServerProperties();
            final Long serverBackgroundPollTimer = (Long) serverProperties.get("BackgroundPollTimer");
            final Long serverShortPollTimer = (Long) serverProperties.get("ShortPollTimer");
            final Long serverLongPollTimer = (Long) serverProperties.get("LongPollTimer");

            Date serverEulaDate = (Date) serverProperties.get("CurrentEulaDate");
            String serverFeatures = (String) serverProperties.get("features");
            final Long serverMergeLockedNotificationTimer = (Long) serverProperties.get("MergeLockedNotificationTimer");
            if (serverShortPollTimer != null) {
                this.configManager.setLong("ShortPollTimer", serverShortPollTimer);
            }
            if (serverLongPollTimer != null) {
                this.configManager.setLong("LongPollTimer", serverLongPollTimer);
            }
            if (serverBackgroundPollTimer != null) {
                this.configManager.setLong("BackgroundPollTimer", serverBackgroundPollTimer);
            }
            if (serverEulaDate != null) {
                // The EULA date is stored as epoch milliseconds, so readers of "CurrentEulaDate"
                // must turn it back into a Date themselves.
                this.configManager.setLong("CurrentEulaDate", serverEulaDate.getTime());
            }
            if (serverMergeLockedNotificationTimer != null) {
                this.configManager.setLong("MergeLockedNotificationTimer", serverMergeLockedNotificationTimer);
            }
            // A null "features" value leaves the active features alone, while an empty string
            // commits an empty list and so clears them.
            if (serverFeatures != null) {
                if (serverFeatures.length() == 0) {
                    this.featureManager.commitFeatures(new ArrayList<>());
                } else {
                    // Splits on bare commas with no trimming: "a,b" gives ["a", "b"], but "a, b"
                    // gives ["a", " b"] with a leading space.
                    final String[] serverFeaturesArray = serverFeatures.split(",");
                    this.featureManager.commitFeatures(Arrays.asList(serverFeaturesArray));
                }
            }
        }
    }

    @Override
    public boolean hasUser(){
         return this.localStorage.hasUser();
    }

    protected abstract boolean shouldFetchBadgeData();

    @Override
    public void init() {
        this.eventBus.dispatchEvent(new Event(Event.Type.USER_CENTER_INIT));
    }

    @Override
    public void createOrUpdateOpponentUser(final User pUser) {
        final UserCenter tempThis = this;
        UIUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                tempThis.saveOpponentUser(pUser);
            }
        });
    }

    /**
     * An id already known to the repository is updated from the sync data. Otherwise a new record
     * is created with false as the second argument, whereas the login paths pass true for the
     * signed-in user.
     */
    private void saveOpponentUser(final User pUser) {
        final long userId = pUser.getUserId();
        if (this.userRepository.hasUser(userId)) {
            try {
                this.userRepository.updateOpponentUserFromSync(pUser);
            } catch (UserNotFoundException pE) {
                Log.e(UserCenter.TAG, "Error", pE);
            }
        } else {
            this.userRepository.createUser(pUser, false);
        }
    }

    @Override
    public void createOrUpdateFacebookInfoOpponentUser(final User pUser) {
        final long userId = pUser.getUserId();
        User cachedUser = this.userRepository.getCachedUser(userId);

        if (cachedUser != null) {
            if (pUser.getFacebookId() != 0L) {
                this.userRepository.updateUserFacebookInfo(userId, pUser.getFacebookId(), pUser.getFacebookInviteFeed(), pUser.getFacebookShareFeed());
            } else if (!cachedUser.getName().equals(pUser.getName())) {
                try {
                    this.userRepository.updateUserName(userId, pUser.getName());
                } catch (UserNotFoundException pE) {
                    Log.e(UserCenter.TAG, "Error", pE);
                }
            }
        } else {
            if (this.userRepository.hasUser(userId)) {
                if (pUser.getFacebookId() != 0L) {
                    this.userRepository.updateUserFacebookInfo(userId, pUser.getFacebookId(), pUser.getFacebookInviteFeed(), pUser.getFacebookShareFeed());
                } else {
                    try {
                        this.userRepository.updateUserName(userId, pUser.getName());
                    } catch (UserNotFoundException pE) {
                        Log.e(UserCenter.TAG, "Error", pE);
                    }
                }
            } else {
                this.userRepository.createUser(pUser, false);
            }
        }
    }

    /**
     * Observable.defer moves the lookup to subscription time, so each subscriber reads whichever
     * user is current then, not when this method was called.
     */
    public Observable<User> getCurrentUser() {
        final UserCenter tempThis = this;
        return Observable.defer(new Func0<Observable<User>>() {
            @Override
            public Observable<User> call() {
                return tempThis.currentUserObservable();
            }
        });
    }

    /**
     * With no current user the result is an empty Observable that completes without emitting, not
     * an error. Subscribers must treat "no item" as "nobody signed in".
     */
    private Observable currentUserObservable() {
        Observable result;
        try {
            result = Observable.just(this.getUser());
        } catch (UserNotFoundException e) {
            result = Observable.empty();
        }
        return result;
    }

    @Override
    public User getUser() throws UserNotFoundException {
        return this.userRepository.getUser();
    }

    @Override
    public User getUserAndProfile() throws UserNotFoundException {
        // Throws UserNotFoundException from getUserId when nobody is signed in, before any profile
        // lookup.
        return this.getUserAndProfile(this.getUserId());
    }

    @Override
    public boolean hasLoggedInUser(){
        long ret = -1;
        try {
            ret = this.getUserId();
        } catch (UserNotFoundException ex) {
        }

        return ret != -1;
    }

    /**
     * The same lookup as hasLoggedInUser, but returns -1 instead of throwing when no user is
     * signed in.
     */
    public long getCurrentUserId() {
        long ret;
        try {
            ret = this.getUserId();
        } catch (UserNotFoundException ex) {
            ret = -1;
        }

        return ret;
    }

    @Override
    public long getUserId() throws UserNotFoundException {
        return this.userRepository.getUserId();
    }

    @Override
    public boolean hasUser(final long pUserId) {
        return this.userRepository.hasUser(pUserId);
    }

    @Override
    public User getUser(final long userId) throws UserNotFoundException {
        return this.userRepository.getUser(userId);
    }

    @Override
    public Observable<User> fetchUser(final long userId) {
        Observable<User> fetchUserObservable = this.userRepository.fetchUserObservable(userId);

        fetchUserObservable = fetchUserObservable.doOnNext(new Action1<User>() {
            @Override
            public void call(final User user) {
                UserCenter.this.ensureLocalUser(userId, user);
            }
        });

        return fetchUserObservable;
    }

    /**
     * Checks local storage, not the repository. The flag passed to createUser is true only when
     * the fetched user is the signed-in one. If reading the signed-in id itself throws, nothing is
     * stored and the exception is logged.
     */
    private void ensureLocalUser(final long userId, final User user) {
        try {
            this.localStorage.getUser(userId);
        } catch (UserNotFoundException ex) {
            try {
                this.localStorage.createUser(user, user.getUserId() == this.getUserId());
            } catch (UserNotFoundException pE) {
                this.exceptionLogger.caughtException(pE);
            }
        }
    }

    @Override
    public User getUserAndProfile(final long userId) throws UserNotFoundException {
        final User user = this.getUser(userId);

        if (user.hasMeldelixAccountId()) {
            user.setProfile(ProfilesController.getInstance().getProfile(String.valueOf(user.getMeldelixAccountId())));
        } else {
            user.setProfile(null);
        }

        return user;
    }

    @Override
    public Map<String, String> getUserData() throws UserNotFoundException {
        return this.getUser().getExtendedData();
    }

    /**
     * True only when the current user's extended data has a non-empty value under key. An empty
     * map, a missing key, an empty string or no signed-in user all give false.
     */
    public boolean isUserDataObjectFetched(final String key) {
        boolean retVal = false;
        try {
            final Map<String, String> userData = this.getUserData();
            if (!MapUtils.isEmpty(userData) && !TextUtils.isEmpty(userData.get(key))) {
                retVal = true;
            }
        } catch (UserNotFoundException ex) {
        }
        return retVal;
    }

    @Override
    public long getUserSupportedGameVersion(final long pUserId) {
        long gameVersion = 0;

        try {
            final User user = this.getUser(pUserId);
            gameVersion = user.getSupportedGameVersion();
        } catch (UserNotFoundException pE) {
        }

        return gameVersion;
    }

    /**
     * False when nobody is signed in, rather than an exception.
     */
    public boolean isCurrentUserRecentlyCreated() {
        try {
            return this.getUser().isUserRecentlyCreated();
        } catch (UserNotFoundException e) {
            return false;
        }
    }

    @Override
    public void getCurrentUserData(final AppModelCallback<UserData> callback) {
        this.getCurrentUserData(this.shouldFetchBadgeData(), callback);
    }

    /**
     * Fire-and-forget variant with no callback, used after a Facebook login to refresh the stored
     * data.
     */
    public void getCurrentUserData() {
        this.getCurrentUserData(this.shouldFetchBadgeData(), null);
    }

    @Override
    public String getUserDataObject(final String key) throws UserNotFoundException {
        String value = null;
        User user = this.getUser();
        if (user.getExtendedData() != null) {
            value = user.getExtendedData().get(key);
        }
        return value;
    }

    @Override
    public void setUserDataObject(final String key, final String value) throws UserNotFoundException {
        final Map<String, String> userDataMap = new HashMap<>();
        //We need to update both local and global (local in-memory) with the new data. That way any 'live' object will have the latest data.
        final User user = this.userRepository.getUser();
        if (user.getExtendedData() != null) {
            userDataMap.putAll(user.getExtendedData());
        }
        userDataMap.put(key, value);
        this.userRepository.updateCurrentUserData(-1, -1, -1, -1, userDataMap, null);
        user.setExtendedData(userDataMap);
    }

    @Override
    public void setUserDataObject(final String key, final String value, final AppModelCallback<UserData> callback, final ThreadMode callbackThreadMode) throws  IllegalArgumentException, UserNotFoundException {
        final Map<String, Object> userDataMap = new HashMap<>();
        userDataMap.put(key, value);
        this.setUserData(userDataMap, callback, callbackThreadMode);
    }

    @Override
    public User getUserByMeldelixId(final long meldelixAccountId) throws UserNotFoundException {
        return this.userRepository.getUserByMeldelixId(meldelixAccountId);
    }

    @Override
    public User getFacebookUser(final long facebookId) throws UserNotFoundException {
        return this.userRepository.getFacebookUser(facebookId);
    }

    @Override
    public void getFacebookUser(final long pFacebookId, final AppModelCallback<User> appModelCallback) {
        final IRemoteServiceCallback<List<User>> callback = new SimpleRemoteServiceCallback<List<User>, User>(UserCenter.this.application, appModelCallback) {
            @Override
            public void onPostExecute(final int pRequestId, final List<User> users) {
                //Do nothing
            }

            @Override
            public void onComplete(final int pRequestId, final List<User> users) {
                if (users.size() == 0) {
                    this.notifyCallbackOnError(AppModelErrorCode.FacebookUserNotFound, R.string.error_message_facebook_user_search_id_not_found);
                } else {
                    if (this.appModelCallback != null) {
                        this.appModelCallback.onComplete(users.get(0));
                    }
                }
            }
        };

        final List<Long> facebookIds = new ArrayList<>(1);
        facebookIds.add(pFacebookId);
        this.userRepository.getFacebookUsers(facebookIds, callback);
    }

    @Override
    public void getFacebookUsers(final List<Long> pFacebookIds, final AppModelCallback<List<User>> appModelCallback, final boolean createUsers) {
        if (ListUtils.isEmpty(pFacebookIds)) {
            final String message = "pFacebookIds is empty, not executing network call";
            Log.w(UserCenter.TAG, message);
            if (appModelCallback != null) {
                appModelCallback.onError(AppModelErrorCode.ValidationError, message);
            }
            return;
        }

        final IRemoteServiceCallback<List<User>> callback = new SimpleRemoteServiceCallback<List<User>, List<User>>(UserCenter.this.application, appModelCallback) {
            @Override
            public void onPostExecute(final int pRequestId, final List<User> pUsers) {
                // The friend sync is handed to a background thread, so onComplete can answer the
                // caller before the stored users are updated.
                UIUtils.runOnBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        syncFacebookFriends(pUsers, createUsers);
                    }
                });
            }

            @Override
            public void onComplete(final int pRequestId, final List<User> pUsers) {
                this.appModelCallback.onComplete(pUsers);
            }

            // createUsers picks the full opponent save, which itself runs asynchronously, or the
            // Facebook-info-only update. When a current Facebook user exists and lists the friend,
            // that friend's display name replaces the stored Facebook name. Without a current
            // Facebook user, names are left alone.
            private void syncFacebookFriends(final List<User> users, final boolean createUsers) {
                final FacebookUser facebookUser = UserCenter.this.facebookManager.getCurrentFacebookUser();
                for (final User user : users) {
                    if (createUsers) {
                        UserCenter.this.createOrUpdateOpponentUser(user);
                    } else {
                        UserCenter.this.createOrUpdateFacebookInfoOpponentUser(user);
                    }

                    if (facebookUser != null) {
                        final FacebookFriend facebookFriend = facebookUser.getFacebookAppFriendById(user.getFacebookId());
                        if (facebookFriend != null) {
                            final String displayName = facebookFriend.getDisplayName();
                            UserCenter.this.userRepository.updateUserFacebookName(user.getUserId(), displayName);
                        }
                    }
                }
            }
        };

        this.userRepository.getFacebookUsers(pFacebookIds, callback);
    }

    /**
     * Looks a player up on the server by user name. The user found goes to the callback and is not
     * stored. Declared to throw for callers that catch a missing signed-in user.
     */
    public void searchUser(final String searchTerm, final AppModelCallback<User> appModelCallback) throws UserNotFoundException {
        IRemoteServiceCallback<User> callback = new SimpleRemoteServiceCallback<User, User>(UserCenter.this.application, appModelCallback) {
            @Override
            public void onPostExecute(final int pRequestId, final User pUser) {
            }

            @Override
            public void onComplete(final int pRequestId, final User pUser) {
                this.appModelCallback.onComplete(pUser);
            }
        };

        this.userRepository.getUser(searchTerm, callback);
    }

    /**
     * The stored user with that id, or else the one the server gives (which fetchUser stores).
     */
    public Observable<User> getLocalOrFetchUser(final long userId) {
        return Observable.defer(new Func0<Observable<User>>() {
            @Override
            public Observable<User> call() {
                try {
                    return Observable.just(getUser(userId));
                } catch (UserNotFoundException e) {
                    return fetchUser(userId);
                }
            }
        });
    }

    @Override
    public void getGWFUsers(final List<Long> pMFriendAccountIds, AppModelCallback<List<User>> appModelCallback) {
        IRemoteServiceCallback<List<User>> callback = new SimpleRemoteServiceCallback<List<User>, List<User>>(UserCenter.this.application, appModelCallback) {
            @Override
            public void onPostExecute(final int pRequestId, final List<User> pUsers) {
                for (User user : pUsers) {
                    UserCenter.this.createOrUpdateOpponentUser(user);
                }
            }

            @Override
            public void onComplete(final int pRequestId, final List<User> pUsers) {
                this.appModelCallback.onComplete(pUsers);
            }
        };

        this.userRepository.getGWFUsers(pMFriendAccountIds, callback);
    }

    @Override
    public void registerUser(final String email, final String username, final String additionalInfo, final AppModelCallback<User> callback, final boolean logoutOnError)
            throws IllegalStateException {
        // The device id is sent as the password for this overload; loginUser's short overload does
        // the same.
        this.registerUser(email, username, CurrentDevice.getDeviceIdCompat(this.application), additionalInfo, callback, logoutOnError);
    }

    @Override
    public void registerUser(final String email, final String username, final String password, final String additionalInfo, final AppModelCallback<User> callback, final boolean logoutOnError)
            throws IllegalStateException {
        final IRemoteServiceCallback<User> registerCallback = new SimpleRemoteServiceCallback<User, User>(this.application, callback) {
            @Override
            public void onComplete(final int pRequestId, final User pResult) {
                this.appModelCallback.onComplete(pResult);
            }

            @Override
            public void onPostExecute(final int pRequestId, final User pResult) {
                // The user is stored as current before the server properties and the EULA stamp,
                // because the EULA update acts on the current user. USER_LOGGED_IN comes last, so
                // listeners already see the stored user and the cookie-jar identity. The EULA date
                // is the device's current time.
                UserCenter.this.userRepository.createUser(pResult, true);
                UserCenter.this.applyServerProperties(pResult);
                try {
                    UserCenter.this.userRepository.updateCurrentUserLastSignedEulaDate(new Date());
                } catch (UserNotFoundException pE) {
                }
                WFCookieJar.setAuthenticatedUser(pResult);
                UserCenter.this.eventBus.dispatchEvent(new Event(Event.Type.USER_LOGGED_IN));
            }

            @Override
            public void onError(final int pRequestId, final RemoteServiceErrorCode pErrorCode, final String pDebugMessage) {
                // Known server codes are mapped to app error codes with localized messages.
                // Anything else falls through to SimpleRemoteServiceCallback's default handling.
                switch (pErrorCode) {
                    case EmailAlreadyExists:
                        this.notifyCallbackOnError(AppModelErrorCode.UserEmailAlreadyExists, R.string.error_message_user_create_email_taken);
                        break;
                    case UsernameAlreadyExists:
                        this.notifyCallbackOnError(AppModelErrorCode.UsernameAlreadyExists, R.string.error_message_user_create_username_taken);
                        break;
                    case UsernameTooLong:
                        this.notifyCallbackOnError(AppModelErrorCode.UsernameTooLong, R.string.error_message_user_create_username_too_long);
                        break;
                    case IncorrectPassword:
                        this.notifyCallbackOnError(AppModelErrorCode.IncorrectPassword, R.string.error_message_user_create_password_incorrect);
                        break;
                    case PasswordNotSet:
                        this.notifyCallbackOnError(AppModelErrorCode.PasswordNotSet, R.string.error_message_user_login_password_not_set);
                        break;
                    default:
                        super.onError(pRequestId, pErrorCode, pDebugMessage);
                        break;
                }
            }
        };

        if (this.hasRealLoggedInUser()) {
            if (logoutOnError) {
                this.exceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_REGISTER_USER"));
                this.logout(new AppModelCallback<Void>() {
                    @Override
                    public void onError(final AppModelErrorCode pAppModelErrorCode, final String pMessage) {
                        UserCenter.throwAlreadyLoggedIn();
                    }

                    @Override
                    public void onComplete(final Void pPayload) {
                        UserCenter.this.userRepository.registerUser(email, username, password, null, additionalInfo, registerCallback);
                    }
                });
            } else {
                throwAlreadyLoggedIn();
            }
        } else {
            this.userRepository.registerUser(email, username, password, null, additionalInfo, registerCallback);
        }
    }

    @Override
    public void loginUser(final String pEmail, final AppModelCallback<User> callback, final boolean logoutOnError)
            throws IllegalStateException {
        this.loginUser(pEmail, CurrentDevice.getDeviceIdCompat(this.application), callback, logoutOnError);
    }

    @Override
    public void loginUser(final String email, final String password, final AppModelCallback<User> callback, final boolean logoutOnError) {
        final IRemoteServiceCallback<User> loginCallback = new SimpleRemoteServiceCallback<User, User>(this.application, callback) {
            // Set in onPostExecute and read in onComplete, so this relies on onPostExecute running
            // first. A new callback object, and so a fresh flag, is made for each login call.
            private boolean mismatch = false;

            @Override
            public void onPostExecute(final int pRequestId, final User pResult) {
                // When Facebook is attached and the server's user carries a nonzero Facebook id
                // other than the current Facebook account's, the login is not finalized: nothing
                // is stored and no event is sent. The caller then gets FacebookMismatch. A server
                // user with Facebook id 0 always passes.
                if (UserCenter.this.facebookManager.isFacebookAttached()) {
                    FacebookUser currentFacebookUser = UserCenter.this.facebookManager.getCurrentFacebookUser();
                    if (currentFacebookUser != null && pResult.getFacebookId() != 0L && pResult.getFacebookId() != currentFacebookUser.getId()) {
                        this.mismatch = true;
                        return;
                    }
                }
                // A null EULA date is passed here, while the SSO and phone logins pass the current
                // time.
                UserCenter.this.finalizeLogin(pResult, null, true);
            }

            @Override
            public void onComplete(final int pRequestId, final User pResult) {
                if (this.mismatch) {
                    this.appModelCallback.onError(AppModelErrorCode.FacebookMismatch,
                            this.context.getString(R.string.error_message_facebook_attach_failed_mismatch));
                } else {
                    this.appModelCallback.onComplete(pResult);
                }
            }

            @Override
            public void onError(final int pRequestId, final RemoteServiceErrorCode pErrorCode, final String pDebugMessage) {
                switch (pErrorCode) {
                    case UsernameAlreadyExists:
                        this.notifyCallbackOnError(AppModelErrorCode.UsernameAlreadyExists, R.string.error_message_user_login_username_taken);
                        break;
                    case IncorrectPassword:
                        this.notifyCallbackOnError(AppModelErrorCode.IncorrectPassword, R.string.error_message_user_login_password_incorrect);
                        break;
                    case PasswordNotSet:
                        this.notifyCallbackOnError(AppModelErrorCode.PasswordNotSet, R.string.error_message_user_login_password_not_set);
                        break;
                    case UserNotFound:
                        this.notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_user_login_email_not_found);
                        break;
                    case UnactivatedAccount:
                        this.notifyCallbackOnError(AppModelErrorCode.UnactivatedAccount, R.string.error_message_user_login_account_not_activated);
                        break;
                    case GDPRAccountSuspended:
                        // The server's debug message goes both to the GDPR repository and to the
                        // caller as the error text, in place of a localized string.
                        gdprRepository.onGdprError(pDebugMessage);
                        this.notifyCallbackOnError(AppModelErrorCode.GDPRAccountSuspended, pDebugMessage);
                        break;
                    default:
                        super.onError(pRequestId, pErrorCode, pDebugMessage);
                        break;
                }
            }

        };

        // IF we currently have a valid user
        try {
            User existingUser = this.getUser();

            // If the current user has the same email address, just return the current user.
            if (existingUser.getEmailAddress().equalsIgnoreCase(email)) {
                // Posting keeps the answer asynchronous and on the main thread even though no
                // network call is made.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        completeWithUser(callback, existingUser);
                    }
                });
            } else {
                // Only the cookie-jar identity and the native user id are reset before logging in.
                // The temporary user's stored record is not removed here.
                if (this.isTempUser(existingUser)) {
                    resetAuthenticatedUser();
                    this.sessionManager.login(email, password, loginCallback);
                } else { // Don't allow a different email to login and overwrite a current valid user.
                    if (logoutOnError) {
                        this.exceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_LOGIN_USER"));
                        this.logout(new AppModelCallback<Void>() {
                            @Override
                            public void onError(final AppModelErrorCode pAppModelErrorCode, final String pMessage) {
                                UserCenter.throwAlreadyLoggedIn();
                            }

                            @Override
                            public void onComplete(final Void pPayload) {
                                UserCenter.this.sessionManager.login(email, password, loginCallback);
                            }
                        });
                    } else {
                        throwAlreadyLoggedIn();
                    }
                    return;
                }
            }
        } catch (UserNotFoundException ex) {
            // Reached only when no user is stored; the same login runs without any logout step.
            this.sessionManager.login(email, password, loginCallback);
        }
    }

    private static void completeWithUser(final AppModelCallback<User> callback, final User existingUser) {
        callback.onComplete(existingUser);
    }

    @Override
    public void loginFacebookUser(final String fbToken, final AppModelCallback<User> callback) {
        this.loginOrAttachFacebook(fbToken, callback, FacebookLoginType.Login);
    }

    @Override
    public void attachFacebookUser(final String fbToken, final AppModelCallback<User> callback) {
        this.loginOrAttachFacebook(fbToken, callback, FacebookLoginType.Attach);
    }

    public boolean isTempUser(final User user) {
        // The temporary user is identified purely by user id 1; hasRealLoggedInUser applies the
        // same test.
        return user.getUserId() == 1;
    }

    public boolean isCurrentUserTempUser() {
        // False when nobody is signed in, so "no user" and "real user" both read as not temporary.
        try {
            final User currentUser = this.getUser();
            return this.isTempUser(currentUser);
        } catch (UserNotFoundException ex) {
            return false;
        }
    }

    /**
     * Fails at once with FacebookUserNotFound when there is no current Facebook user. Otherwise it
     * looks up server users by Facebook id. If one is found, Attach and Refresh compare it with
     * the local user, while Login starts a Facebook session login. If none is found, Login still
     * logs in, Attach attaches unless the local user already has a Facebook id, and Refresh fails.
     * Every failure goes through failWith, which may log out of Facebook first.
     */
    private void loginOrAttachFacebook(final String fbToken, final AppModelCallback<User> callback, final FacebookLoginType type) {
        // With the "account-merge" feature active, only Login logs out of Facebook on failure.
        // Without it, both Login and Attach do. So Attach gives false when the feature is active
        // and true when it is not, and Refresh gives false either way.
        final boolean logoutOnFailure = this.featureManager.isActive("account-merge") ? type == FacebookLoginType.Login : type == FacebookLoginType.Login || type == FacebookLoginType.Attach;

        final IRemoteServiceCallback<User> facebookCallback = new SimpleRemoteServiceCallback<User, User>(this.application, callback) {
            // After a Facebook login or attach succeeds with a valid session, the app friends are
            // downloaded without creating users. Success and failure both end by marking Facebook
            // attached and answering with the stored current user. USER_LOGGED_IN is dispatched
            // only for Login. An empty friend list makes getFacebookUsers report ValidationError,
            // so the onError branch logs the load error and still completes.
            @Override
            public void onComplete(final int pRequestId, final User pResult) {
                if (UserCenter.this.facebookManager.isSessionValid()) {
                    getFacebookUsers(UserCenter.this.facebookManager.getCurrentFacebookUser().getAppFriendIds(), new AppModelCallback<List<User>>() {
                        @Override
                        public void onComplete(final List<User> payload) {
                            try {
                                final User user = UserCenter.this.getUser();

                                UserCenter.this.facebookManager.setFacebookAttached(true);
                                callback.onComplete(user);

                                if (type == FacebookLoginType.Login) {
                                    UserCenter.this.eventBus.dispatchEvent(new Event(Event.Type.USER_LOGGED_IN));
                                }
                            } catch (UserNotFoundException ex) {
                                this.failAttach();
                            }
                        }

                        @Override
                        public void onError(final AppModelErrorCode pAppModelErrorCode, final String pMessage) {
                            try {
                                final User user = UserCenter.this.getUser();

                                final StringBuilder b = new StringBuilder();
                                b.append("FB_FRIEND_LOAD_ERROR:  Could not download facebook friends for ");
                                // getUser either returns or throws, so the -1 only appears if it
                                // returned null.
                                b.append((user != null) ? user.getUserId() : -1).append(".  Error: (").append(pAppModelErrorCode).append(") - ").append(pMessage).append(".");
                                UserCenter.this.trackManager.logEvent(b.toString());

                                UserCenter.this.facebookManager.setFacebookAttached(true);
                                callback.onComplete(user);
                                if (type == FacebookLoginType.Login) {
                                    UserCenter.this.eventBus.dispatchEvent(new Event(Event.Type.USER_LOGGED_IN));
                                }
                            } catch (UserNotFoundException ex2) {
                                this.failAttach();
                            }
                        }

                        // Clears the current user from both stores and the cookie jar; unlike
                        // logout, it leaves the SSO token and the ZLMC session in place. The
                        // caller always gets FacebookAttachFailed on the main thread, after the
                        // Facebook logout when logoutOnFailure is set.
                        private void failAttach() {
                            UserCenter.this.userRepository.logoutCurrentUser();
                            UserCenter.this.localStorage.logoutCurrentUser();
                            WFCookieJar.setAuthenticatedUser(null);
                            final String failMessage = UserCenter.this.application.getString(R.string.error_message_facebook_attach_failed_unknown_error);
                            if (logoutOnFailure) {
                                UserCenter.this.logoutFacebookUser(new AppModelCallback<Void>() {
                                    @Override
                                    public void onError(final AppModelErrorCode pAppModelErrorCode, final String pMessage) {
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                callback.onError(AppModelErrorCode.FacebookAttachFailed, failMessage);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onComplete(final Void pPayload) {
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                callback.onError(AppModelErrorCode.FacebookAttachFailed, failMessage);
                                            }
                                        });
                                    }
                                });
                            } else {
                                final Handler handler = new Handler(Looper.getMainLooper());
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onError(AppModelErrorCode.FacebookAttachFailed, failMessage);
                                    }
                                });
                            }
                        }
                    }, false);
                } else {
                    this.notifyCallbackOnError(AppModelErrorCode.FacebookUserNotFound, R.string.error_message_facebook_attach_failed_unknown_error);
                }
            }

            @Override
            public void onPostExecute(final int pRequestId, final User user) {
                final FacebookUser fbUser = UserCenter.this.facebookManager.getCurrentFacebookUser();
                if (UserCenter.this.userRepository.hasUser(user.getUserId())) {
                    try {
                        UserCenter.this.userRepository.updateCurrentUserFromSync(user);
                    } catch (UserNotFoundException pE) {
                    }
                } else {
                    user.setEncodedAuthentication(user.getEmailAddress(), CurrentDevice.getDeviceIdCompat(UserCenter.this.application));
                    UserCenter.this.userRepository.createUser(user, true);
                    if (fbUser != null) {
                        UserCenter.this.userRepository.updateUserFacebookInfo(user.getUserId(), fbUser.getId(), user.getFacebookInviteFeed(), user.getFacebookShareFeed());
                    }
                }

                UserCenter.this.applyServerProperties(user);
                if (fbUser != null) {
                    UserCenter.this.userRepository.updateUserFacebookName(user.getUserId(), fbUser.getDisplayName());
                }
                try {
                    // Starts the asynchronous user-data fetch with no callback; the cookie-jar
                    // identity is then set from the stored record, not from the server object.
                    UserCenter.this.getCurrentUserData();
                    WFCookieJar.setAuthenticatedUser(UserCenter.this.getUser());
                } catch (UserNotFoundException ex) {
                }
            }

            @Override
            public void onError(final int pRequestId, final RemoteServiceErrorCode pErrorCode, final String pDebugMessage) {
                final String failMessage = UserCenter.this.application.getString(R.string.error_message_facebook_attach_failed_unknown_error);
                if (logoutOnFailure) {
                    UserCenter.this.logoutFacebookUser(new AppModelCallback<Void>() {
                        @Override
                        public void onError(final AppModelErrorCode pAppModelErrorCode, final String pMessage) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(AppModelErrorCode.FacebookAttachFailed, failMessage);
                                }
                            });
                        }

                        @Override
                        public void onComplete(final Void pPayload) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(AppModelErrorCode.FacebookAttachFailed, failMessage);
                                }
                            });
                        }
                    });
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(AppModelErrorCode.FacebookAttachFailed, failMessage);
                        }
                    });
                }
            }
        };

        final FacebookUser facebookUser = this.facebookManager.getCurrentFacebookUser();

        if (facebookUser == null) {
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(AppModelErrorCode.FacebookUserNotFound, UserCenter.this.application.getString(R.string.error_message_facebook_attach_failed_unknown_error));
                }
            });
            return;
        }

        // The answer decides the branch: a found user leads to the comparison or Login below, and
        // FacebookUserNotFound leads to the Login or Attach fallback in onError.
        this.getFacebookUser(facebookUser.getId(), new AppModelCallback<User>() {
            @Override
            public void onComplete(final User pResult) {
                // A null user is handled as not found by calling this callback's own onError, so
                // it takes the same Login or Attach fallback path.
                if (pResult == null) {
                    this.onError(AppModelErrorCode.FacebookUserNotFound, UserCenter.this.application.getString(R.string.error_message_user_not_found));
                } else {
                    try {
                        switch (type) {
                            case Attach:
                            case Refresh:
                                final User localUser = UserCenter.this.getUser();
                                // Same server id means this account is already linked to the local
                                // user, so the flow finishes as a success without a server attach.
                                if (pResult.serverId() == localUser.serverId()) {
                                    //Local user matches
                                    final Handler handler = new Handler(Looper.getMainLooper());
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Calls onComplete directly with request id 0,
                                            // skipping onPostExecute. Nothing is stored, and the
                                            // flow goes straight to the friend download.
                                            facebookCallback.onComplete(0, pResult);
                                        }
                                    });
                                } else {
                                    // A local user who already has a Facebook id is linked to a
                                    // different Facebook account (FacebookMismatch). Otherwise the
                                    // Facebook account belongs to another server user
                                    // (FacebookAlreadyAttached).
                                    if (localUser.getFacebookId() > 0) {
                                        final String message = UserCenter.this.application.getString(R.string.error_message_facebook_attach_failed_mismatch);
                                        this.failWith(callback, AppModelErrorCode.FacebookMismatch, message, logoutOnFailure);
                                    } else {
                                        final String message = UserCenter.this.application.getString(R.string.error_message_facebook_attach_failed_already_attached);
                                        this.failWith(callback, AppModelErrorCode.FacebookAlreadyAttached, message, logoutOnFailure);
                                    }
                                }
                                break;
                            case Login:
                                UserCenter.this.sessionManager.loginFacebookUser(fbToken, facebookCallback);
                                break;
                            default:
                                break;
                        }
                    } catch (UserNotFoundException eNotFound) {
                        final String message = UserCenter.this.application.getString(R.string.error_message_user_not_found);
                        this.failWith(callback, AppModelErrorCode.UserNotFound, message, logoutOnFailure);
                    }
                }
            }

            @Override
            public void onError(final AppModelErrorCode code, final String message) {
                // Only FacebookUserNotFound gets the Login or Attach fallback; every other lookup
                // error goes straight to failWith with the original code and message. Refresh
                // falls to the default case and fails as FacebookAttachFailed.
                if (code == AppModelErrorCode.FacebookUserNotFound) {
                    try {
                        switch (type) {
                            case Login:
                                UserCenter.this.sessionManager.loginFacebookUser(fbToken, facebookCallback);
                                break;
                            case Attach:
                                if (UserCenter.this.getUser().getFacebookId() > 0) {
                                    final String mismatch = UserCenter.this.application.getString(R.string.error_message_facebook_attach_failed_mismatch);
                                    this.failWith(callback, AppModelErrorCode.FacebookMismatch, mismatch, logoutOnFailure);
                                } else {
                                    UserCenter.this.userRepository.attachFacebookUser(fbToken, facebookCallback);
                                }
                                break;
                            default:
                                final String attachFailed = UserCenter.this.application.getString(R.string.error_message_facebook_attach_failed_unknown_error);
                                this.failWith(callback, AppModelErrorCode.FacebookAttachFailed, attachFailed, logoutOnFailure);
                                break;
                        }
                    } catch (UserNotFoundException eNotFound) {
                        final String message2 = UserCenter.this.application.getString(R.string.error_message_user_not_found);
                        this.failWith(callback, AppModelErrorCode.UserNotFound, message2, logoutOnFailure);
                    }
                } else {
                    this.failWith(callback, code, message, logoutOnFailure);
                }
            }

            // The parameters shadow the enclosing callback and flag with the same values. The
            // error is always delivered on the main thread, after the Facebook logout when
            // requested, whatever that logout's outcome.
            private void failWith(final AppModelCallback<User> callback, final AppModelErrorCode code, final String message, final boolean logoutOnFailure) {
                if (logoutOnFailure) {
                    UserCenter.this.logoutFacebookUser(new AppModelCallback<Void>() {
                        @Override
                        public void onError(final AppModelErrorCode pAppModelErrorCode, final String pMessage) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(code, message);
                                }
                            });
                        }

                        @Override
                        public void onComplete(final Void pPayload) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(code, message);
                                }
                            });
                        }
                    });
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(code, message);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void logoutFacebookUser(final AppModelCallback<Void> callback) {
        if (this.facebookManager.isSessionValid()) {
            this.facebookManager.logout(this.application, new FacebookListener() {
                @Override
                public void onSuccess() {
                    this.postCallback();
                }

                @Override
                public void onFailure() {
                    this.postCallback();
                }

                private void postCallback() {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(null);
                        }
                    });
                }
            });
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(null);
                }
            });
        }
    }

    @Override
    public void logout(final AppModelCallback<Void> callback) {
        // if there is no logged in user, reply back with success immediately
        if (!this.hasUser()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(null);
                }
            });
        } else {
            this.userRepository.logoutCurrentUser();
            this.localStorage.logoutCurrentUser();
            WFCookieJar.setAuthenticatedUser(null);
            this.zLiveSSOManager.forgetNetworkToken();
            this.logoutFacebookUser(callback);
            this.zlmcManager.logout();
        }
    }

    @Override
    public void incrementUsersFacebookIsNewDisplayCount(final List<Long> pFriendUserIds) {
        this.userRepository.incrementUsersFacebookIsNewDisplayCount(pFriendUserIds);
    }

    @Override
    public void loginZLiveSSOUser(final String pToken, final AppModelCallback<User> callback, final boolean logoutOnError) {
        final IRemoteServiceCallback<User> ssoLoginCallback = new SimpleRemoteServiceCallback<User, User>(this.application, callback) {
            @Override
            public void onPostExecute(final int pRequestId, final User pUser) {
                UserCenter.this.finalizeLogin(pUser, new Date(), true);
            }

            @Override
            public void onComplete(final int pRequestId, final User pUser) {
                if (this.appModelCallback != null) {
                    this.appModelCallback.onComplete(pUser);
                }
            }

            @Override
            public void onError(final int pRequestId, final RemoteServiceErrorCode pErrorCode, final String pErrorDescription) {
                switch (pErrorCode) {
                    // LoginFailed becomes UnauthorizedAccess with a general failure message; other
                    // codes use the default handling.
                    case LoginFailed:
                        this.notifyCallbackOnError(AppModelErrorCode.UnauthorizedAccess, R.string.error_message_user_login_account_general_failure);
                        break;
                    default:
                        super.onError(pRequestId, pErrorCode, pErrorDescription);
                        break;
                }
            }
        };

        if (this.hasRealLoggedInUser()) {
            this.exceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_SSO"));
            if (logoutOnError) {
                this.logout(new AppModelCallback<Void>() {
                    @Override
                    public void onError(final AppModelErrorCode pAppModelErrorCode, final String pMessage) {
                        UserCenter.throwAlreadyLoggedIn();
                    }

                    @Override
                    public void onComplete(final Void pPayload) {
                        UserCenter.this.sessionManager.loginZLiveSSOUser(pToken, ssoLoginCallback);
                    }
                });
            } else {
                throwAlreadyLoggedIn();
            }
        } else {
            this.sessionManager.loginZLiveSSOUser(pToken, ssoLoginCallback);
        }
    }

    /**
     * Signs in with the ID token of a Firebase phone-number sign-in (FirebaseAuthManager), as the
     * SSO login does: the user is stored and its EULA date stamped before the caller is answered.
     */
    public void loginFirebasePhoneAuth(final String token, final AppModelCallback<User> callback) {
        // No already-logged-in check is made here, so the phone login goes straight to the session
        // manager. callback must be non-null because onComplete calls it directly.
        this.sessionManager.loginFirebasePhoneAuth(token, new SimpleRemoteServiceCallback<User, User>(this.application, callback) {
            @Override
            public void onPostExecute(final int pRequestId, final User pUser) {
                UserCenter.this.finalizeLogin(pUser, new Date(), true);
            }

            @Override
            public void onComplete(final int pRequestId, final User pUser) {
                this.appModelCallback.onComplete(pUser);
            }
        });
    }

    @Override
    public String getDeviceZLiveSSOToken() {
        String ssoToken = null;
        try {
            ssoToken = this.zLiveSSOManager.getNetworkToken();
        } catch (SecurityException ex) {
            this.exceptionLogger.caughtException(new SecurityException("SecurityException thrown trying to get SSO token", ex));
        }
        return ssoToken;
    }

    @Override
    public void updateZLiveSSOToken(boolean forceUpdate) {
        if (forceUpdate) {
            this.zLiveSSOManager.updateZLiveSSOToken(this.application);
        } else {
            this.zLiveSSOManager.updateZLiveSSOTokenSmartly(this.application);
        }
    }

    /**
     * Sets the cookie-jar identity before storing the user, so the data fetch that follows is sent
     * for this user. getCurrentUserData(null) resolves to the one-argument overload and uses the
     * subclass badge policy. The EULA update and USER_LOGGED_IN follow; the event is last, so
     * listeners find the user stored.
     */
    public void finalizeLogin(final User user, final Date serverEulaDate, final boolean updateUserData) {
        WFCookieJar.setAuthenticatedUser(user);
        this.applyServerProperties(user);
        this.userRepository.createUser(user, true);
        if (updateUserData) {
            this.getCurrentUserData(null);
        }
        try {
            this.userRepository.updateCurrentUserLastSignedEulaDate(serverEulaDate);
        } catch (UserNotFoundException pE) {
        }
        this.eventBus.dispatchEvent(new Event(Event.Type.USER_LOGGED_IN));
    }

    @Override
    public void getRecentFromDeviceId(final AppModelCallback<RecentFromDeviceId> callback) {
        IRemoteServiceCallback<RecentFromDeviceId> remoteCallback = new SimpleRemoteServiceCallback<RecentFromDeviceId, RecentFromDeviceId>(UserCenter.this.application, callback) {
            @Override
            public void onPostExecute(final int pRequestId, final RecentFromDeviceId pRecentFromDeviceId) {
            }

            @Override
            public void onComplete(int pRequestId, RecentFromDeviceId pRecentFromDeviceId) {
                callback.onComplete(pRecentFromDeviceId);
            }
        };

        final String deviceId = CurrentDevice.getDeviceIdCompat(this.application);
        if (!TextUtils.isEmpty(deviceId) && !deviceId.equals("unknown")) {
            authRepository.getRecentFromDeviceId(deviceId, remoteCallback);
        } else {
            callback.onError(AppModelErrorCode.InvalidDeviceId, this.application.getString(R.string.error_message_invalid_device_id));
        }
    }

    @Override
    public void sendResetPasswordEmail(final String email, final AppModelCallback<Void> callback) {
        final SimpleRemoteServiceCallback<Void, Void> remoteCallback = new SimpleRemoteServiceCallback<Void, Void>(application, callback) {
            @Override
            public void onPostExecute(int requestId, Void result) {
            }

            @Override
            public void onComplete(int requestId, Void result) {
                callback.onComplete(null);
            }

            @Override
            public void onError(int requestId, RemoteServiceErrorCode errorCode, String debugMessage) {
                switch (errorCode) {
                    case UserNotFound:
                        notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_user_not_found);
                        break;
                    default:
                        super.onError(requestId, errorCode, debugMessage);
                        break;
                }
            }
        };
        authRepository.sendResetPasswordEmail(email, remoteCallback);
    }

    @Override
    public void getFBTokenFromServer(final AppModelCallback<String> callback) {
        final SimpleRemoteServiceCallback<String, String> remoteCallback = new SimpleRemoteServiceCallback<String, String>(application, callback) {
            @Override
            public void onPostExecute(int requestId, String result) {
            }

            @Override
            public void onComplete(int requestId, String result) {
                callback.onComplete(result);
            }

            @Override
            public void onError(int requestId, RemoteServiceErrorCode errorCode, String debugMessage) {
                switch (errorCode) {
                    case UserNotFound:
                        notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_user_not_found);
                        break;
                    default:
                        super.onError(requestId, errorCode, debugMessage);
                        break;
                }
            }
        };
        authRepository.getFBToken(zlmcManager.getCachedAuthToken(), remoteCallback);
    }

    /**
     * Clears only the in-memory identity: the native bindings get user id -1 and the cookie jar's
     * user is cleared. Stored user records are untouched.
     */
    private static void resetAuthenticatedUser() {
        WFBindings.updateUserId(-1);
        WFCookieJar.setAuthenticatedUser(null);
    }

    /**
     * True for any stored user except id 1. For the temporary user it also resets the
     * authenticated identity as a side effect before returning false, so calling it can change
     * state. No stored user gives false.
     */
    private boolean hasRealLoggedInUser() {
        boolean hasUser = false;
        try {
            User user = this.userRepository.getUser();
            if (user.getUserId() == 1) {
                // A temp user may be overwritten by a login.
                resetAuthenticatedUser();
                return false;
            }
            hasUser = true;
        } catch (UserNotFoundException ex) {
            //nobody is logged in
        }

        return hasUser;
    }

    /**
     * Unchecked, so when called from a logout callback it is thrown on whatever thread runs that
     * callback, not to the original caller.
     */
    static void throwAlreadyLoggedIn() {
        throw new IllegalStateException("Cannot login a user while we have a current user already logged in.");
    }

    /**
     * Updates the local version of UserData and other game model logic based off the local notion of
     * the currently logged-user.
     *
     * @param pAUserData the user data received from the remote service.
     * @throws UserNotFoundException
     */
    public void updateUserData(UserData pAUserData) throws UserNotFoundException {
        this.localStorage.updateCurrentUserData(pAUserData.totalXP(),
                pAUserData.level(),
                pAUserData.coins(),
                pAUserData.extendedData(),
                pAUserData.recentOpponents());
        W2ComponentProvider.get().provideInventoryManager().inventoryDataReceived(pAUserData.inventoryItems());
        W2ComponentProvider.get().provideInventoryManager().updateCoinBalanceFromSync(pAUserData.coins());
    }

    /**
     * With no user, the error is posted to the main thread. Otherwise onPostExecute works on
     * AsyncTask's executor: it sends a badge event when badge data is present, stores the data,
     * sends USER_DATA_FETCH_COMPLETED, then answers the callback on that background thread.
     * onComplete is left empty, so the caller is answered only from there.
     */
    protected void getCurrentUserData(final boolean shouldFetchBadgeProgress, final AppModelCallback<UserData> callback) {
        if (!this.hasUser()) {
            this.notifyNoCurrentUser(callback);
        } else {
            final SimpleRemoteServiceCallback<UserData, UserData> remoteCallback = new SimpleRemoteServiceCallback<UserData, UserData>(UserCenter.this.application, callback) {
                @Override
                public void onPostExecute(int requestId, final UserData data) {
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            if(data.badgeData() != null) {
                                eventBus.dispatchEvent(new BadgeSyncResultEvent(Event.Type.BADGE_USER_DATA_RECEIVED, data.badgeData()));
                            }
                            try {
                                UserCenter.this.updateUserData(data);
                            } catch (UserNotFoundException pE) {
                                Log.e(UserCenter.TAG, "Error", pE);
                                notifyNoCurrentUser(callback);
                            }
                            UserCenter.this.eventBus.dispatchEvent(new Event(Event.Type.USER_DATA_FETCH_COMPLETED));
                            if(appModelCallback != null) {
                                appModelCallback.onComplete(data);
                            }
                        }
                    });
                }

                @Override
                public void onComplete(int requestId, UserData userData) {

                }
            };
            this.userDataManager.getUserData(shouldFetchBadgeProgress, remoteCallback);
        }
    }

    @Override
    public void setUserData(Map<String, Object> data, final AppModelCallback<UserData> callback, final ThreadMode callbackThreadMode) {
        if (!this.hasUser()) {
            this.notifyNoCurrentUser(callback);
        } else {
            final SimpleRemoteServiceCallback<UserData, UserData> remoteCallback = new SimpleRemoteServiceCallback<UserData, UserData>(UserCenter.this.application, callback) {
                @Override
                public void onComplete(int requestId, UserData userData) {
                    if(this.appModelCallback != null) {
                        this.appModelCallback.onComplete(userData);
                    }
                }

                @Override
                public void onPostExecute(int requestId, final UserData data) {
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                UserCenter.this.localStorage.updateCurrentUserData(data.totalXP(),
                                        data.level(),
                                        data.coins(),
                                        data.extendedData(),
                                        data.recentOpponents());
                                W2ComponentProvider.get().provideInventoryManager().inventoryDataReceived(data.inventoryItems());
                            } catch (UserNotFoundException pE) {
                                Log.e(UserCenter.TAG, "Error", pE);
                                notifyNoCurrentUser(callback);
                            }
                        }
                    });
                }
            };
            this.userDataManager.setCurrentUserData(data, remoteCallback);
        }
    }

    /**
     * Always posts to the main thread, even when the caller is already there, and tolerates a null
     * callback. The error code used is UnknownServerFailure.
     */
    private void notifyNoCurrentUser(final AppModelCallback<?> callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(AppModelErrorCode.UnknownServerFailure, "A current user is required");
                }
            }
        });
    }

    /**
     * Passes the request and callback straight to the repository; nothing is stored or changed
     * here.
     */
    public void unregisterPurchase(IRemoteServiceCallback<Void> callback) {
        userRepository.unregisterPurchase(callback);
    }

    /**
     * Sends the current user's acceptance of the current EULA; the result comes through the
     * callback.
     */
    public void acceptCurrentEula(IRemoteServiceCallback<Void> callback) {
        userRepository.acceptEula(callback);
    }


    /**
     * Both language setters pass the given user id and callback straight to the repository, with
     * no local state change here.
     */
    public void setEnabledLanguages(JSONArray enabledLanguages, long userId,IRemoteServiceCallback<Integer> callback){
        userRepository.setEnabledLanguages(enabledLanguages,userId,callback);
    }
    public void setDefaultLanguage(String languageCode,long userId,IRemoteServiceCallback<Integer> callback){
        userRepository.setDefaultLanguage(languageCode,userId,callback);
    }

    /**
     * Sends the signed-in user's email, name, password, phone number and leaderboard visibility;
     * once the server accepts them the stored user is handed to the callback.
     */
    public void setUserInfo(String email, String name, String password, String phoneNumber, boolean showOnLeaderboard,
                            final AppModelCallback<User> appModelCallback) throws UserNotFoundException {
        // The user id is captured before the request, so a missing signed-in user throws
        // synchronously. The repository takes password before name, unlike this method's parameter
        // order. On success the stored user is read again by that id, and a UserNotFound at that
        // point becomes an error for the caller.
        final long userId = getUser().getUserId();
        IRemoteServiceCallback<Void> callback = new SimpleRemoteServiceCallback<Void, User>(UserCenter.this.application, appModelCallback) {
            @Override
            public void onPostExecute(final int pRequestId, final Void result) {
            }

            @Override
            public void onComplete(final int pRequestId, final Void result) {
                try {
                    this.appModelCallback.onComplete(getUser(userId));
                } catch (UserNotFoundException e) {
                    this.appModelCallback.onError(AppModelErrorCode.UserNotFound, e.getMessage());
                }
            }
        };
        userRepository.setUserInfo(userId, email, password, name, phoneNumber, showOnLeaderboard, callback);
    }

    @Override
    public List<Long> getAllAppFriends() {
        return null;
    }

    @Override
    public abstract UserPreferences getUserPreferences();

    @Override
    public String getLocalUsername(User user) {
        return null;
    }

    @Override
    public String getLocalResourceImageURL(long userId) {
        return null;
    }

    @Override
    public void setLastOnlineTime(LongSparseArray<Long> onlineTimeMap) {

    }

    /**
     * Drives loginOrAttachFacebook: Attach and Refresh share the server-id comparison when the
     * Facebook account is found, and only Login starts a session login. The type also sets
     * logoutOnFailure.
     */
    enum FacebookLoginType {
        Refresh,
        Attach,
        Login
    }

}
