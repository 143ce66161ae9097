/*
 * Manages the GamesWithFriends game token for the current user, stored in the private
 * "ZLMCManager" shared preferences. checkAndUpdateToken decides whether the token is near expiry;
 * if so, it refreshes through authRepository.getGWFToken, or asks React Native and queues
 * callbacks until handleRefreshTokenResponseFromRN delivers the answer. updateToken stores the
 * result. applyAuthContext then builds an AuthContext, installs it, starts a profile fetch,
 * dispatches AUTH_CONTEXT_SET and publishes the token on a BehaviorRelay. Fetched profiles come
 * back through onProfileUpdate, which keeps the one matching the user's account id.
 */
package com.meldelix.words2.zlmc.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.words2.auth.domain.ZisSecurityChallengeEOSConfig;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.zlmc.ui.ProfilesContentObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public abstract class ZLMCManager implements ProfileFetchAsyncTask.IProfileDataConsumer, ProfilesContentObserver.IProfilesContentObserverCallback {
    private static final String logTag = ZLMCManager.class.getSimpleName();

    private AuthRepository authRepository;
    private IFeatureManager featureManager;
    private Profile profile;
    private ServerTimeProvider serverTimeProvider;
    private EventBus eventBus;
    /**
     * A BehaviorRelay replays its latest token to each new subscriber; logout swaps in a new
     * relay, so observables obtained earlier stop receiving tokens.
     */
    private BehaviorRelay<String> authTokenRelay;
    private RNHelper rnHelper;
    private ZisSecurityChallengeEOSConfig eosConfig;

    /**
     * Set on the main thread by the first updateToken whose user has an account id; while it is
     * non-null, no further observer is registered.
     */
    ProfilesContentObserver profilesObserver;
    ExceptionLogger exceptionLogger;
    // Queue callbacks that come in while we're waiting for a token refresh from RN
    private ArrayList<RemoteServiceCallback<JSONObject>> pendingRefreshCallbacks = new ArrayList<>();

    public ZLMCManager(AuthRepository authRepository,
                       IFeatureManager featureManager,
                       ServerTimeProvider serverTimeProvider,
                       EventBus eventBus,
                       ExceptionLogger exceptionLogger,
                       RNHelper rnHelper,
                       ZisSecurityChallengeEOSConfig eosConfig) {
        this.authRepository = authRepository;
        this.featureManager = featureManager;
        this.serverTimeProvider = serverTimeProvider;
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
        authTokenRelay = BehaviorRelay.create();
        this.rnHelper = rnHelper;
        this.eosConfig = eosConfig;
    }

    @Override
    public void fetchProfile(final boolean forceFetchForSNID) {
        try {
            final User user = WFApplication.getInstance().getUserCenter().getUser();
            if (user != null && user.hasMeldelixAccountId()) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {
                    @Override
                    public void run() {
                        ProfileFetchAsyncTask profileFetchAsyncTask = new ProfileFetchAsyncTask(ZLMCManager.this, Long.toString(user.getMeldelixAccountId()), SNID.GamesWithFriends, forceFetchForSNID);
                        profileFetchAsyncTask.fetchProfiles();
                    }
                });
            }
        } catch (UserNotFoundException e) {
            WFApplication.getInstance().caughtException(e);
            return;
        }
    }

    @Override
    public void onProfileUpdate(List<Profile> profiles) {
        User user = null;
        try {
            user = WFApplication.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            WFApplication.getInstance().caughtException(e);
        }
        if (user != null && user.hasMeldelixAccountId() && profiles != null) {
            String meldelixAccountIdString = Long.toString(user.getMeldelixAccountId());
            for (Profile profile : profiles) {
                if (meldelixAccountIdString.equals(profile.getZid())) {
                    this.profile = profile;
                    break;
                }
            }
        }
    }

    @Override
    public void onProfileUpdateFailed(Throwable error) {
        // Failed profile fetches are ignored
    }

    /**
     * Null until a matching profile has arrived through onProfileUpdate.
     */
    public Profile getProfile() {
        return this.profile;
    }

    /**
     * Applies a token response: it stores the account id on the user and in local storage, saves
     * the game token, reapplies the auth context, and registers the profiles observer once.
     * Without a user, it deletes the GamesWithFriends session instead.
     */
    public void updateToken(JSONObject content) {
        User user = null;
        try {
            user = WFApplication.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            WFApplication.getInstance().caughtException(e);
        }

        if (user != null) {
            // optLong yields 0 when the key is absent, and needsTokenRefresh treats an id of 0 as
            // always needing a refresh.
            user.setMeldelixAccountId(content.optLong("meldelix_account_id"));
            WFApplication.getInstance().getLocalStorage().getUserStorage().updateUserMeldelixAccountId(user.getUserId(), user.getMeldelixAccountId());
            JSONObject gwfToken = content.optJSONObject("game_token");
            SharedPreferences prefs = getPreferences();
            SharedPreferences.Editor editor = prefs.edit();
            // The token is written only when both token and expiry are present, otherwise the
            // previous values stay. Expiry arrives in seconds and is stored in milliseconds, so
            // 3600 becomes 3600000.
            if (gwfToken != null && gwfToken.has("token") && gwfToken.has("expiry")) {
                editor.putString("gwf_token/token", gwfToken.optString("token"));
                editor.putLong("gwf_token/expiry", gwfToken.optLong("expiry") * 1000L);
            }
            // apply() updates the in-memory preferences at once, so applyAuthContext on the next
            // line reads the new token.
            editor.apply();
            applyAuthContext();

            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                public void run() {
                    if (profilesObserver == null) {
                        Context context = WFApplication.getInstance().getApplicationContext();
                        if (profilesObserver != null) {
                            context.getContentResolver().unregisterContentObserver(profilesObserver);
                        }

                        User user = null;
                        try {
                            user = WFApplication.getInstance().getUserCenter().getUser();
                        } catch (UserNotFoundException e) {
                            WFApplication.getInstance().caughtException(e);
                        }

                        // Watches the profiles content URI with the account id appended; passing
                        // true also reports changes to descendant URIs.
                        if (user != null && user.hasMeldelixAccountId()) {
                            // new Handler() runs inside the posted runnable, so it binds to the
                            // main looper.
                            profilesObserver = new ProfilesContentObserver(ZLMCManager.this, new Handler());
                            context.getContentResolver().registerContentObserver(
                                    ProfilesDefs.ContentColumns.getContentUri().buildUpon().appendPath(Long.toString(user.getMeldelixAccountId())).build(),
                                    true,
                                    profilesObserver);
                        }
                    }
                }
            });

        } else {
            UserSessionManager.getInstance().deleteSession(SNID.GamesWithFriends);
        }

        if (featureManager.isActive("zlive_sso")) {
            JSONObject networkTokenResponse = content.optJSONObject("network_token");
            if (networkTokenResponse != null) {
                // The network token values are read but not used
                networkTokenResponse.optString("token");
                networkTokenResponse.optLong("expiry");
            }
        }
    }

    /**
     * Returns an empty string when no token is stored; this value is sent along with each
     * repository refresh.
     */
    public String getCachedAuthToken() {
        return getPreferences().getString("gwf_token/token", "");
    }

    /**
     * Order matters: the context is installed before the profile fetch and the AUTH_CONTEXT_SET
     * event, so both already see the current token. The relay receives only non-empty tokens.
     */
    private void applyAuthContext() {
        User user = null;
        try {
            user = WFApplication.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            WFApplication.getInstance().caughtException(e);
        }
        if (user == null) {
            UserSessionManager.getInstance().deleteSession(SNID.GamesWithFriends);
            return;
        }

        SharedPreferences prefs = getPreferences();
        AuthContext authContext = new AuthContext();
        authContext.setAppId(String.valueOf(WFApplication.getInstance().getMeldelixAppId()));
        authContext.setUserId(Long.toString(user.getUserId()));
        authContext.setZid(Long.toString(user.getMeldelixAccountId()));
        authContext.setToken(prefs.getString("gwf_token/token", ""));
        authContext.setSNID(SNID.GamesWithFriends);
        // Expiry is in milliseconds, and is 0 when none has been stored.
        authContext.setAccessTokenExpires((long) prefs.getLong("gwf_token/expiry", 0));

        ZLMC.getInstance().setAuthContext(authContext);

        this.fetchProfile(true);

        eventBus.dispatchEvent(new Event(Event.Type.AUTH_CONTEXT_SET));

        if (!TextUtils.isEmpty(authContext.getToken())) {
            authTokenRelay.call(authContext.getToken());
        }
    }

    public Observable<String> getValidAuthTokenObservable() {
        return authTokenRelay.asObservable();
    }

    private static SharedPreferences getPreferences() {
        return WFApplication.getInstance().getSharedPreferences("ZLMCManager", Context.MODE_PRIVATE);
    }

    /**
     * Defaults: not forced, not a forced logout, no callback.
     */
    public void checkAndUpdateToken() {
        checkAndUpdateToken(false);
    }

    public void checkAndUpdateToken(boolean force) {
        checkAndUpdateToken(force, false, null);
    }

    public void checkAndUpdateToken(boolean force, final AppModelCallback<Void> callback) {
        checkAndUpdateToken(force, false, callback);
    }

    /**
     * When the refresh is not forced and the token is still valid, it only reapplies the context
     * and completes at once. Otherwise the result flows through remoteCallback into updateToken,
     * and then to the caller's callback.
     */
    public void checkAndUpdateToken(boolean force, boolean isForcedLogout, final AppModelCallback<Void> callback) {
        if (!force && !needsTokenRefresh()) {
            applyAuthContext();
            if (callback != null) {
                callback.onComplete(null);
            }
        } else {
            RemoteServiceCallback<JSONObject> remoteCallback = new RemoteServiceCallback<JSONObject>() {

                public void onComplete(int requestType, JSONObject result) {
                    if (result == null) {
                        exceptionLogger.caughtException(new Exception("result was null"));
                    } else {
                        // The token is stored before the caller is told, so the callback already
                        // sees the new token.
                        updateToken(result);
                        if (callback != null) {
                            callback.onComplete(null);
                        }
                    }
                }

                public void onPostExecute(int requestType, int endStatus, int errorCode, boolean complete, boolean fromCache, JSONObject result) {
                }

                public void onError(int requestType, RemoteServiceErrorCode errorEnum, String errorMesage) {
                    if (callback != null) {
                        // Every remote error reaches the caller as UpdateTokenFailed with the
                        // remote message.
                        callback.onError(AppModelErrorCode.UpdateTokenFailed, errorMesage);
                    }
                }
            };

            // Unless this is a forced logout, let RN refresh the token when that is enabled
            if (!isForcedLogout && eosConfig.isRNRefreshTokenEnabled()) {
                // Each request made while waiting is queued separately, and all of them are
                // answered by the next React Native response.
                pendingRefreshCallbacks.add(remoteCallback);
                rnHelper.sendEvent("refreshTokenRequested", null);
            } else {
                // Sends the coerced game id together with the currently cached token.
                authRepository.getGWFToken(WFApplication.getInstance().getCoerceGameId(), getCachedAuthToken(), remoteCallback);
            }
        }
    }

    /**
     * Hands the same response to every queued callback with request type 0, so updateToken runs
     * once per queued request. A null response makes each callback report onError, which callers
     * see as UpdateTokenFailed with a null message.
     */
    public void handleRefreshTokenResponseFromRN(JSONObject response) {
        Iterator pendingCallback = pendingRefreshCallbacks.iterator();
        while(pendingCallback.hasNext()){
            RemoteServiceCallback<JSONObject> callbackResponse = (RemoteServiceCallback) pendingCallback.next();
            if (response != null) {
                callbackResponse.onComplete(0,response);
            } else {
                callbackResponse.onError(0,null,null);
            }
        }
        pendingRefreshCallbacks.clear();
    }

    /**
     * Without a user it returns false, so no refresh happens. A missing or zero account id always
     * needs a refresh. Otherwise it returns false only when a token is stored and its expiry is at
     * least now plus the threshold. Example: threshold 300 s gives 300000 ms; with now at 1000000
     * ms and expiry at 1250000, 1250000 < 1300000, so it refreshes.
     */
    private boolean needsTokenRefresh() {
        User user = null;
        try {
            user = WFApplication.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            WFApplication.getInstance().caughtException(e);
        }
        if (user == null) {
            return false;
        }

        if (user.hasMeldelixAccountId() && user.getMeldelixAccountId() != 0L) {
            long expirationRenewThresholdMillis = Words2Config.getAuthTokenExpirationRenewalThresholdSeconds() * 1000L;
            SharedPreferences prefs = getPreferences();
            // The server-adjusted time is compared directly against the stored millisecond expiry.
            long currentTime = serverTimeProvider.getClientServerAdjustedTime();
            if (prefs.getString("gwf_token/token", null) != null && prefs.getLong("gwf_token/expiry", 0L) >= currentTime + expirationRenewThresholdMillis) {
                return false;
            }
        }

        return true;
    }

    /**
     * Only the token key is removed. The leftover expiry still forces a refresh, because
     * needsTokenRefresh sees a null token.
     */
    public void logout() {
        SharedPreferences prefs = getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("gwf_token/token");
        editor.apply();

        authTokenRelay = BehaviorRelay.create();
        pendingRefreshCallbacks.clear();
    }
}
