/*
 * Bridges a promise-based React Native sign-in to the Amazon authorization SDK and returns an
 * access token with the user id. authorize first asks the SDK for a cached token. If that token is
 * empty or the lookup fails, it starts the interactive flow, whose results arrive through the
 * listener registered on mRequestContext. At most one authorization promise is held in
 * mAuthResolver, and every outcome settles it through resolveAuthRequest or rejectAuthRequest,
 * which also clear the shared state. A host-activity resume event starts a delayed check that
 * resolves the promise as cancelled if no token has arrived by then.
 */
package com.meldelix.words2.reactnative.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;
import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest;
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult;
import com.amazon.identity.auth.device.api.authorization.ProfileScope;
import com.amazon.identity.auth.device.api.authorization.Scope;
import com.amazon.identity.auth.device.api.authorization.ScopeFactory;
import com.amazon.identity.auth.device.api.authorization.User;
import com.amazon.identity.auth.device.api.workflow.RequestContext;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class RNAmazonAuthBridge extends ReactContextBaseJavaModule implements EventBus.IEventHandler {
    static final String LOG_TAG = RNAmazonAuthBridge.class.getSimpleName();

    /**
     * Keys of the map that settles an authorize promise: cancelled alone on cancel, token and
     * user_id on success.
     */
    private static final String BRIDGE_RESPONSE_CANCELLED = "cancelled";
    private static final String BRIDGE_RESPONSE_SUCCESS = "success";
    private static final String BRIDGE_RESPONSE_TOKEN = "token";
    private static final String BRIDGE_RESPONSE_USER_ID = "user_id";

    // After onResume a timer is fired to determine whether auth was successful.
    // If the fetchingToken flag has already been reset then auth completed, otherwise
    // we assume it was cancelled.
    private static final int FETCH_TOKEN_RESOLVE_TIMEOUT = 4000;

    /**
     * The same array is used for the cached-token lookup and for the interactive request, so both
     * ask for identical scopes.
     */
    private static final Scope[] SCOPES = { ProfileScope.profile(), ScopeFactory.scopeNamed("prime:benefit_status") };

    /**
     * Promise of the authorize call in progress, or null when none is pending. While it is null,
     * every handle method and resolve/reject is a no-op, so an SDK callback that arrives after
     * settlement is ignored.
     */
    private Promise mAuthResolver;
    /**
     * Created once in initialize. Its listener receives the interactive results, and it is told of
     * each resume through onResume.
     */
    private RequestContext mRequestContext;
    /**
     * True only from the launch in fetchToken until a token arrives or cleanup runs. The delayed
     * resume check reads it on the UI thread while the callback paths write it.
     */
    private AtomicBoolean mFetchingToken = new AtomicBoolean(false);

    @Inject
    ExceptionLogger mExceptionLogger;

    public RNAmazonAuthBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        // Injection runs before initialize and before any bridge method, so mExceptionLogger is
        // set by the time a catch block uses it.
        W2ComponentProvider.get().inject(this);
        initialize(reactContext);
    }

    @Override
    public String getName() {
        return "RNAmazonAuthBridge";
    }

    @ReactMethod
    public void authorize(Promise promise) {
        // A second authorize call rejects the earlier promise so it is not left unsettled, then
        // takes over the slot.
        if (mAuthResolver != null) {
            rejectAuthRequest("new auth request received before previous one was resolved");
        }

        mAuthResolver = promise;
        try {
            // An empty cached token and any lookup error both fall through to fetchToken, so a
            // failed silent lookup ends in the interactive flow, not in a rejection.
            AuthorizationManager.getToken(getReactApplicationContext(), SCOPES, new Listener<AuthorizeResult, AuthError>() {
                @Override
                public void onSuccess(AuthorizeResult result) {

                    String token = result.getAccessToken();

                    // If token found then the user has authenticated previously on this device
                    if (!TextUtils.isEmpty(token)) {
                        // result.getUser() may be null; handleTokenFetched then fetches the
                        // profile before resolving.
                        handleTokenFetched(token, result.getUser());
                    }
                    // Otherwise we must authorize
                    else {
                        fetchToken();
                    }
                }

                @Override
                public void onError(AuthError ae) {
                    fetchToken();
                }
            });
        }
        catch (Exception ex) {
            // Only exceptions thrown while starting getToken land here; asynchronous failures
            // arrive in onError.
            mExceptionLogger.caughtException(LOG_TAG, ex);
            rejectAuthRequest(ex.getMessage());
        }
    }

    @ReactMethod
    public void signOut(final Promise promise) {
        // Signing out abandons any pending authorization by rejecting its promise first. Sign-out
        // then settles its own promise, with success true or with the AuthError or exception.
        if (mAuthResolver != null) {
            rejectAuthRequest("sign out request was initialized before auth request completed");
        }

        try {
            AuthorizationManager.signOut(getReactApplicationContext(), new Listener<Void, AuthError>() {
                @Override
                public void onSuccess(Void response) {
                    WritableMap resultsMap = Arguments.createMap();
                    resultsMap.putBoolean("success", true);
                    promise.resolve(resultsMap);
                }

                @Override
                public void onError(AuthError ae) {
                    Log.e(LOG_TAG, "internalSignOut onError " + ae.toString());
                    promise.reject(ae);
                }
            });
        }
        catch (Exception ex) {
            promise.reject(ex);
            mExceptionLogger.caughtException(LOG_TAG, ex);
        }
    }

    /**
     * This bridge registers only for RN_HOST_ACTIVITY_RESUMED in initialize, so the event type is
     * not checked here.
     */
    @Override
    public void onEventDispatched(Event event) {
        onActivityResume();
    }

    private void initialize(Context context) {
        // Track resume state to capture cancel state
        W2ComponentProvider.get().provideEventBus().registerEvent(Event.Type.RN_HOST_ACTIVITY_RESUMED, this);

        // Create request context
        mRequestContext = RequestContext.create(context);
        // A non-empty token goes on to handleTokenFetched. An empty token becomes an
        // ERROR_INVALID_TOKEN rejection, and a cancel resolves with cancelled true.
        mRequestContext.registerListener(new AuthorizeListener() {
            @Override
            public void onSuccess(AuthorizeResult authorizeResult) {
                String token = authorizeResult.getAccessToken();
                if (!TextUtils.isEmpty(token)) {
                    handleTokenFetched(token, authorizeResult.getUser());
                }
                else {
                    handleAuthError(new AuthError("authorize onSuccess called but missing access token", AuthError.ERROR_TYPE.ERROR_INVALID_TOKEN));
                }
            }

            @Override
            public void onError(AuthError error) {
                handleAuthError(error);
            }

            @Override
            public void onCancel(AuthCancellation cancellation) {
                handleAuthCancelled();
            }
        });
    }

    /**
     * The check is armed only while a promise is pending and the interactive flow is running.
     * Example: the user backs out of the sign-in screen and the host resumes; 4000 ms later
     * mFetchingToken is still true, so the promise resolves with cancelled true. If a token
     * arrives within that window, handleTokenFetched clears the flag and the check does nothing.
     */
    private void onActivityResume() {
        // Ensure the request context knows to resume
        mRequestContext.onResume();

        if (mAuthResolver != null && mFetchingToken.get()) {
            // If still fetching after the timeout, treat the auth as cancelled
            UIUtils.runOnUIThreadDelayed(() -> {
                // The flag is read again when the timer fires, not when the timer is set, so a
                // result that arrives in between wins.
                if (mFetchingToken.get()) {
                    UIUtils.runOnBackgroundThread(() -> handleAuthCancelled());
                }
            }, FETCH_TOKEN_RESOLVE_TIMEOUT);
        }
    }

    /**
     * Used when the token result carried no user. Success resolves with the token and user id;
     * failure rejects with the AuthError.
     */
    private void fetchUserData(String token) {
        User.fetch(getReactApplicationContext(), new Listener<User, AuthError>() {
            @Override
            public void onSuccess(@Nonnull User user) {
                handleAuthCompleted(token, user);
            }

            @Override
            public void onError(AuthError ex) {
                handleAuthError(ex);
            }
        });
    }

    /**
     * The flag is set before the launch so the resume check sees the flow as running. If the
     * launch throws, the flag is reset and the promise is rejected with the exception message.
     */
    final void fetchToken() {
        // Launch the Amazon interface.  Results are sent to the request context.
        mFetchingToken.set(true);
        try {
            AuthorizationManager.authorize(new AuthorizeRequest.Builder(mRequestContext)
                    .addScopes(SCOPES)
                    .build());
        }
        catch (Exception ex) {
            mFetchingToken.set(false);
            rejectAuthRequest(ex.getMessage());
            mExceptionLogger.caughtException(LOG_TAG, ex);
        }
    }

    /**
     * Clearing the flag first stops a queued resume check from resolving as cancelled while the
     * profile is still being fetched.
     */
    final void handleTokenFetched(@Nonnull String token, @Nullable User user) {
        // Turn off flag
        mFetchingToken.set(false);

        if (user == null) {
            fetchUserData(token);
            return;
        }

        handleAuthCompleted(token, user);
    }

    final void handleAuthCompleted(@Nonnull String token, @Nonnull User user) {
        if (mAuthResolver != null) {
            String.format("handleAuthCompleted %s", user.toString());

            // Only the access token and the user id cross the bridge.
            WritableMap responseMap = Arguments.createMap();
            responseMap.putString(BRIDGE_RESPONSE_TOKEN, token);
            responseMap.putString(BRIDGE_RESPONSE_USER_ID, user.getUserId());
            resolveAuthRequest(responseMap);
        }
    }

    /**
     * Cancellation resolves rather than rejects, so JavaScript tells it apart from an error by the
     * cancelled key.
     */
    final void handleAuthCancelled() {
        if (mAuthResolver != null) {
            WritableMap responseMap = Arguments.createMap();
            responseMap.putBoolean(BRIDGE_RESPONSE_CANCELLED, true);
            resolveAuthRequest(responseMap);
        }
    }

    /**
     * Rejects with an Error whose message is the string form of the AuthError.
     */
    final void handleAuthError(AuthError error) {
        if (mAuthResolver != null) {
            String errorDescription = error.toString();
            Log.e(LOG_TAG, String.format("handleAuthError %s", errorDescription));
            rejectAuthRequest(errorDescription);
        }
    }

    // Centralize clean-up states
    private void cleanupAuthRequest() {
        // Both fields are reset together, so a resume check still in the queue finds the flag
        // false, and the next authorize call starts with no pending promise.
        mAuthResolver = null;
        mFetchingToken.set(false);
    }

    private void resolveAuthRequest(WritableMap response) {
        // This guard makes settling happen once: the first outcome settles the promise, and any
        // later one returns here.
        if (mAuthResolver == null) {
            return;
        }

        mAuthResolver.resolve(response);
        cleanupAuthRequest();
    }

    private void rejectAuthRequest(String response) {
        if (mAuthResolver == null) {
            return;
        }

        // The promise is settled before cleanup. The text becomes the Error message, for example
        // the exception message from getToken.
        mAuthResolver.reject(new Error(response));
        cleanupAuthRequest();
    }
}
