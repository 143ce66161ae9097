/*
 * Wraps the Facebook Android SDK session and Graph request APIs behind FacebookManager as one
 * process-wide instance that keeps the signed-in profile in mCurrentUser and a copy of it in the
 * "facebook-session" shared preferences. init must run first: it stores the app id, builds the
 * reusable Session.Builder, reopens a cached token and restores the saved profile. login and
 * loginWithAccessToken replace the static active session and, once it opens, call
 * fetchCurrentUser, which loads the profile, saves it and then pages through app friends while
 * mRefreshing is set. Most other methods read Session.getActiveSession() and mCurrentUser, so they
 * depend on that order, and results arrive through listener callbacks from asynchronous requests
 * rather than return values.
 */
package com.meldelix.toybox.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.AppEventsLogger;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.HttpMethod;
import com.facebook.LoggingBehavior;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionLoginBehavior;
import com.facebook.SessionState;
import com.facebook.Settings;
import com.facebook.SharedPreferencesTokenCachingStrategy;
import com.facebook.android.FacebookError;
import com.facebook.widget.WebDialog;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.R;
import com.meldelix.toybox.facebook.listeners.FacebookListener;
import com.meldelix.toybox.facebook.listeners.FacebookLoginListener;
import com.meldelix.toybox.facebook.listeners.FacebookPermissionListener;
import com.meldelix.toybox.facebook.listeners.FacebookUserListener;
import com.meldelix.toybox.facebook.listeners.FacebookWebDialogListener;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wwf2.free.SessionOpenHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Final class with a private constructor, so the eagerly built INSTANCE returned by getInstance is
 * the only object, and all callers share its user, session builder and refresh flag.
 */
public final class DefaultFacebookManager implements FacebookManager {
    private static final String TAG = DefaultFacebookManager.class.getSimpleName();

    public static String getTag() { return TAG; }

    private static final DefaultFacebookManager INSTANCE = new DefaultFacebookManager();

    public static DefaultFacebookManager getInstance() {
        return INSTANCE;
    }

    /**
     * Assigned only in init and used by init, login and loginWithAccessToken to build fresh
     * sessions with the same app id and token cache, so those calls need init to have run first.
     */
    private Session.Builder mSessionBuilder;

    /**
     * Package-visible shared state: filled by restoreFacebookUser and fetchCurrentUser, set to
     * null on a failed or cancelled login and on logout, and required to be non-null by
     * isSessionValid and the friend lookups.
     */
    FacebookUser mCurrentUser;
    private AppEventsLogger mAppEventsLogger;
    /**
     * Wall-clock milliseconds at which fetchCurrentUser last issued its profile request.
     */
    private long mLastFetchTime;
    /**
     * True from the start of fetchCurrentUser until its profile and app friends chain ends in
     * success or failure; isRefreshing reports it.
     */
    boolean mRefreshing;
    String mAppId;
    /**
     * When true, login asks the SDK for SUPPRESS_SSO instead of SSO_WITH_FALLBACK and sets no
     * request code.
     */
    private boolean mIgnoreSso;

    private DefaultFacebookManager() {

    }

    /**
     * Rejects a null or empty app id with IllegalArgumentException before any state is touched, so
     * a failed init leaves mAppId, the logger and the builder unset.
     */
    @Override
    public final void init(final Context context, final String facebookAppId) {
        if (TextUtils.isEmpty(facebookAppId)) {
            throw new IllegalArgumentException("Must provide Facebook App Id");
        }
        mAppId = facebookAppId;

        mAppEventsLogger = AppEventsLogger.newLogger(context, mAppId);

        Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
        // The shared-preferences token cache lets a session built on a later launch start in
        // CREATED_TOKEN_LOADED, which the check below relies on.
        mSessionBuilder = new Session.Builder(context).setApplicationId(mAppId).setTokenCachingStrategy(new SharedPreferencesTokenCachingStrategy(context));

        // A session is built only when none is active yet, so calling init again leaves an
        // existing active session alone.
        if (Session.getActiveSession() == null) {
            Session activeSession = mSessionBuilder.build();
            Session.setActiveSession(activeSession);
            // CREATED_TOKEN_LOADED means the cache held a token; openActiveSessionFromCache tries
            // to open from it without showing any UI.
            if (activeSession.getState() == SessionState.CREATED_TOKEN_LOADED) {
                Session session = Session.openActiveSessionFromCache(context);
                // When opening from the cache returns null, an open-for-publish request hosted by
                // SessionOpenHost is issued with the same permissions and request code that login
                // uses.
                if (session == null) {
                    Session.OpenRequest request = new Session.OpenRequest(new SessionOpenHost());
                    request.setLoginBehavior(SessionLoginBehavior.SSO_WITH_FALLBACK);
                    request.setRequestCode(32665);
                    request.setPermissions(getPermissionsAsList("public_profile,user_friends,email"));
                    activeSession.openForPublish(request);
                }
            }
        }

        // Runs after the session setup so the isSessionValid result it computes sees the session
        // state above; that boolean result is not used here.
        restoreFacebookUser(context.getApplicationContext());
    }

    @Override
    public final void setIgnoreSSO(boolean ignoreSso) {
        mIgnoreSso = ignoreSso;
    }

    @Override
    public final boolean isIgnoreSSO() {
        return mIgnoreSso;
    }

    /**
     * Closes any active session, builds and activates a new one, and opens it with the three fixed
     * permissions; the status callback feeds the outcome into facebookWebDialogListener.onComplete
     * so one set of handlers drives the listener and the FACEBOOK_STATUS_CHANGED events.
     */
    @Override
    public final void login(final Activity activity, final FacebookLoginListener listener) {
        // The list always has three entries here, so the permissions.size() check further down
        // takes the openForPublish branch.
        List<String> permissions = getPermissionsAsList("public_profile,user_friends,email");

        final FacebookWebDialogListener facebookWebDialogListener = new FacebookWebDialogListener() {
            @Override
            public void onSuccess(Bundle values) {
                listener.onInitialConnect();
                // Persists whatever mCurrentUser holds at this point, which may be a user restored
                // at init; with no user the commit writes nothing.
                saveFacebookUser(activity); // saving this basic information
                // The fresh profile and friend list replace mCurrentUser, and the caller's
                // onSuccess fires only after that whole chain succeeds.
                fetchCurrentUser(activity, new FacebookListener() {
                    @Override
                    public void onSuccess() {
                        listener.onSuccess();
                        EventBus.getInstance().dispatchEvent(new Event(Event.Type.FACEBOOK_STATUS_CHANGED));
                    }

                    @Override
                    public void onFailure() {
                        handleResult(false);
                        EventBus.getInstance().dispatchEvent(new Event(Event.Type.FACEBOOK_STATUS_CHANGED));
                    }
                });
            }

            @Override
            protected void onFailure(FacebookException exception) {
                // A cancellation is told apart from other errors so the caller gets onCancel
                // rather than onFailure.
                if (exception instanceof FacebookOperationCanceledException) {
                    handleResult(true);
                } else {
                    handleResult(false);
                }
                // The base class handling runs after the caller has been notified.
                super.onFailure(exception);
            }

            // Clears mCurrentUser so that isSessionValid reports false after a failed or cancelled
            // login, then notifies the caller and broadcasts the status change.
            final void handleResult(boolean wasCancelled) {
                mCurrentUser = null;
                if (wasCancelled) {
                    listener.onCancel();
                } else {
                    listener.onFailure();
                }
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.FACEBOOK_STATUS_CHANGED));
            }
        };

        final Session.StatusCallback callback = new Session.StatusCallback() {
            @Override
            public void call(Session session, SessionState state, Exception exception) {
                // Check to see if we fired because the session is now open
                if (session.isOpened()) {
                    // An open session counts as success, with its authorization bundle passed as
                    // the result values.
                    Bundle values = session.getAuthorizationBundle();
                    facebookWebDialogListener.onComplete(values, null);
                } else if (exception != null) {
                    if (exception instanceof FacebookException) {
                        facebookWebDialogListener.onComplete(null, (FacebookException) exception);
                    } else {
                        // Other exception types are wrapped so that onComplete always receives a
                        // FacebookException.
                        facebookWebDialogListener.onComplete(null, new FacebookException(exception));
                    }
                }
            }
        };

        // Any error from closing the old session is swallowed so that it cannot stop the new
        // login.
        Session activeSession = Session.getActiveSession();
        if (activeSession != null) {
            try {
                activeSession.close();
            } catch (Exception e) {
            }
        }

        activeSession = mSessionBuilder.build();
        // The new session becomes the active one before it opens, so onActivityResult and later
        // Graph requests reach it.
        Session.setActiveSession(activeSession);
        Session.OpenRequest request = new Session.OpenRequest(activity);
        SessionLoginBehavior loginBehavior;
        // The request code 32665 is set only on the SSO path; it matches the one set in init.
        if (mIgnoreSso) {
            loginBehavior = SessionLoginBehavior.SUPPRESS_SSO;
        } else {
            loginBehavior = SessionLoginBehavior.SSO_WITH_FALLBACK;
            request.setRequestCode(32665);
        }
        request.setLoginBehavior(loginBehavior);
        request.setPermissions(permissions);
        request.setCallback(callback);
        if (permissions.size() > 0) {
            activeSession.openForPublish(request);
        } else {
            activeSession.openForRead(request);
        }
    }

    @Override
    public final void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Hands the activity result to the current active session so that an open or permission
        // request it started can finish; an active session must exist.
        Session.getActiveSession().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public final void refreshCurrentUserInfo(final Context context, final FacebookListener listener) {
        // Delegates with force set to true, so this overload always fetches.
        refreshCurrentUserInfo(context, listener, true);
    }

    @Override
    public final void refreshCurrentUserInfo(final Context context, final FacebookListener listener, boolean force) {
        // Unforced calls refresh only when more than four hours have passed since "last_updated":
        // 1000 * 60 * 20 = 1,200,000 ms, times 12 = 14,400,000 ms. A missing key reads as 0, so
        // the first unforced call after clearSession always refreshes.
        boolean doUpdate = force; // figure out whether or not we should update information
        if (!doUpdate) {
            SharedPreferences settings = context.getSharedPreferences("facebook-session", Context.MODE_PRIVATE);
            long lastUpdated = settings.getLong("last_updated", 0);
            long currentTime = System.currentTimeMillis();
            final int twentyMinutesAsMilliseconds = 1000 * 60 * 20;
            final int fourHoursAsMilliseconds = twentyMinutesAsMilliseconds * 12;
            doUpdate = (currentTime - lastUpdated) > fourHoursAsMilliseconds;
        }

        if (doUpdate) { // update if necessary
            // The timestamp is stored before the fetch starts, so a fetch that later fails still
            // holds off the next unforced refresh for four hours.
            SharedPreferences.Editor edit = context.getSharedPreferences("facebook-session", Context.MODE_PRIVATE).edit();
            edit.putLong("last_updated", System.currentTimeMillis());
            edit.apply();

            fetchCurrentUser(context, listener);
        }
    }

    /**
     * Needs both a loaded user and an active session. It asks for <id>/friends with limit 1000 and
     * follows each page's "next" link, adding to lFriends, and only when the last page arrives
     * does it store the list on mCurrentUser and call onSuccess; any error reports onFailure and
     * stores nothing.
     */
    @Override
    public final void getFacebookAppFriends(final FacebookListener listener) {

        if (mCurrentUser == null || Session.getActiveSession() == null) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }

        Session session = Session.getActiveSession();
        Bundle fbParams = new Bundle();
        fbParams.putInt("limit", 1000);
        Request friendsRequest = new Request(session, mCurrentUser.getId() + "/friends", fbParams,
                HttpMethod.GET);

        friendsRequest.setCallback(new Request.Callback() {
            @Override
            public void onCompleted(Response response) {
                if (response.getError() != null) {
                    if (listener != null) {
                        listener.onFailure();
                    }
                    return;
                }
                final List<FacebookFriend> lFriends = new ArrayList<FacebookFriend>();
                JSONObject graphObject;
                try {
                    // A NullPointerException while reading the response body is turned into a null
                    // graph object, which is handled as a failure below.
                    graphObject = response.getGraphObject().getInnerJSONObject();
                } catch (NullPointerException e) {
                    graphObject = null;
                }
                if (graphObject == null) {
                    if (listener != null) {
                        listener.onFailure();
                    }
                    return;
                }
                lFriends.addAll(parseAppFriends(graphObject));
                JSONObject pagingObject = graphObject.optJSONObject("paging");
                if (pagingObject != null) {
                    // "empty" is the default returned when the paging object has no "next" link
                    // and marks the last page.
                    String next = pagingObject.optString("next", "empty");
                    if (!next.equals("empty")) {
                        // The leading FacebookConstants.PAGING_URL_PREFIX_LENGTH characters are
                        // cut from the next-page URL and the rest is used as the graph path of the
                        // new request.
                        Request nextRequest = new Request(Session.getActiveSession(), next.substring(FacebookConstants.PAGING_URL_PREFIX_LENGTH));
                        // further pages keep adding to the same list
                        nextRequest.setCallback(new Request.Callback() {
                            @Override
                            public void onCompleted(Response pageResponse) {
                                if (pageResponse.getError() != null) {
                                    if (listener != null) {
                                        listener.onFailure();
                                    }
                                    return;
                                }
                                JSONObject pageObject;
                                try {
                                    pageObject = pageResponse.getGraphObject().getInnerJSONObject();
                                } catch (NullPointerException e) {
                                    pageObject = null;
                                }
                                if (pageObject == null) {
                                    if (listener != null) {
                                        listener.onFailure();
                                    }
                                    return;
                                }
                                lFriends.addAll(parseAppFriends(pageObject));
                                JSONObject pagePaging = pageObject.optJSONObject("paging");
                                if (pagePaging != null) {
                                    String pageNext = pagePaging.optString("next", "empty");
                                    if (!pageNext.equals("empty")) {
                                        Request pageRequest = new Request(Session.getActiveSession(), pageNext.substring(FacebookConstants.PAGING_URL_PREFIX_LENGTH));
                                        // The callback passes itself as the handler for the next
                                        // page, so this one callback keeps requesting pages until
                                        // one has no "next" link or fails.
                                        pageRequest.setCallback(this);
                                        pageRequest.executeAsync();
                                    } else {
                                        // mCurrentUser is checked again because logout or a failed
                                        // login can set it to null while page requests are still
                                        // running.
                                        if (mCurrentUser != null) {
                                            mCurrentUser.setAppFriends(lFriends);
                                        }
                                        if (listener != null) {
                                            listener.onSuccess();
                                        }
                                    }
                                } else {
                                    if (mCurrentUser != null) {
                                        mCurrentUser.setAppFriends(lFriends);
                                    }
                                    if (listener != null) {
                                        listener.onSuccess();
                                    }
                                }
                            }
                        });
                        nextRequest.executeAsync();
                    } else {
                        if (mCurrentUser != null) {
                            mCurrentUser.setAppFriends(lFriends);
                        }
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                } else {
                    // With no paging object the first page is the whole result.
                    if (mCurrentUser != null) {
                        mCurrentUser.setAppFriends(lFriends);
                    }
                    if (listener != null) {
                        listener.onSuccess();
                    }
                    return;
                }

            }
        });

        friendsRequest.executeAsync();
    }

    @Override
    public final boolean isRefreshing(Context context) {
        // The context argument is ignored; the result is the flag kept by fetchCurrentUser.
        return mRefreshing;
    }

    @Override
    public final void logout(final Context context, final FacebookListener listener) {
        // Sends the "auth.expireSession" method as a request with a null graph path. Whatever the
        // response, the callback closes the session, clears its token, wipes the
        // "facebook-session" preferences and drops mCurrentUser; the listener hears onFailure only
        // if the request itself reported an error.
        Bundle params = new Bundle();

        params.putString("method", "auth.expireSession");

        // The session is read now, when logout is called, not when the posted task runs.
        final Request request = new Request(Session.getActiveSession(), null, params, HttpMethod.GET);

        request.setCallback(new Request.Callback() {
            public void onCompleted(Response response) {
                Session activeSession = Session.getActiveSession();
                if (activeSession != null && !activeSession.isClosed()) {
                    activeSession.closeAndClearTokenInformation();
                }

                clearSession(context);
                mCurrentUser = null;
                if (listener != null) {
                    if (response.getError() != null) {
                        listener.onFailure();
                    } else {
                        listener.onSuccess();
                    }
                }
            }
        });

        // executeAsync is called from a task posted to the main looper, so the request starts on
        // the main thread whichever thread calls logout, including the request callback in
        // verifyFacebookAuthentication.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                request.executeAsync();
            }
        });
    }

    // get the current Facebook user in a synchronous way
    @Override
    public final FacebookUser getCurrentFacebookUser() {
        // Returns the cached user without any request; it is null before a restore or fetch and
        // after logout.
        return mCurrentUser;
    }

    @Override
    public final void activateApp(final Context context) {
        // Uses the app id saved by init, so this needs init to have run.
        AppEventsLogger.activateApp(context, mAppId);
    }

    @Override
    public final void logEvent(final String event) {
        // mAppEventsLogger is created in init and is null until then.
        mAppEventsLogger.logEvent(event);
    }

    @Override
    public final void postAppRequestDialog(final Context context, final long idToInvite, final String message, final String title,
                                           final FacebookListener listener) {

        // Sends an app request to one recipient; a non-empty result bundle counts as sent, while
        // an empty one is routed into onFailure as a cancellation, which runs the base handling
        // and then calls listener.onFailure.
        FacebookWebDialogListener webDialogListener = new FacebookWebDialogListener(context) {
            @Override
            public void onSuccess(Bundle values) {
                if (values.size() != 0) {
                    listener.onSuccess();
                } else {
                    onFailure(new FacebookOperationCanceledException());
                }
            }

            @Override
            protected void onFailure(FacebookException exception) {
                super.onFailure(exception);
                listener.onFailure();
            }
        };

        Bundle params = new Bundle();
        params.putString("to", String.valueOf(idToInvite));
        params.putString("message", message);
        // The title is optional and the "title" key is left out when null; "to" and "message" are
        // always sent.
        if (title != null) {
            params.putString("title", title);
        }

        WebDialog requestsDialog = new WebDialog.RequestsDialogBuilder(context, Session.getActiveSession(),
                params).setOnCompleteListener(webDialogListener).build();

        requestsDialog.show();
    }

    // check to see if the current session is valid.
    @Override
    public final boolean isSessionValid() {
        // Valid means an active session that is opened and not closed, plus a loaded mCurrentUser;
        // a session reopened from the token cache with no saved fb_id therefore counts as invalid
        // until fetchCurrentUser succeeds.
        Session session = Session.getActiveSession();
        boolean sessionIsValid = false;
        if (session != null) {
            boolean isOpened = session.isOpened();
            boolean isClosed = session.isClosed();

            sessionIsValid = isOpened && !isClosed && mCurrentUser != null;
        }
        return sessionIsValid;
    }

    @Override
    public final String getAccessToken() {
        // The token is exposed only while isSessionValid holds, so a token left in an open session
        // with no loaded user comes back as null.
        return isSessionValid() ? Session.getActiveSession().getAccessToken() : null;
    }

    @Override
    public final long getAccessExpires() {
        Session session = Session.getActiveSession();
        // Milliseconds since the epoch from the active session's expiration date, or 0 when no
        // session is active.
        return session != null ? session.getExpirationDate().getTime() : 0;
    }

    @Override
    public final boolean hasCachedAccessToken() {
        // True exactly when getAccessToken is non-null, which means isSessionValid holds.
        if (getAccessToken() != null) {
            return true;
        }
        return false;
    }

    // Save basic publicly available information about this user to the shared preferences.
    @Override
    public final boolean saveFacebookUser(final Context context) {
        // Writes id, email and names under fixed keys; with no user the editor commits no changes.
        // commit writes synchronously and returns whether the write succeeded.
        SharedPreferences.Editor editor = context.getSharedPreferences("facebook-session",
                Context.MODE_PRIVATE).edit();

        if (mCurrentUser != null) {
            editor.putLong("fb_id", mCurrentUser.getId());
            editor.putString("email", mCurrentUser.getEmail());
            editor.putString("first_name", mCurrentUser.getFirstName());
            editor.putString("last_name", mCurrentUser.getLastName());
        }

        return editor.commit();
    }

    // Get the previous user's basic required information from the preferences.
    @Override
    public final boolean restoreFacebookUser(final Context context) {
        SharedPreferences preferences = context.getSharedPreferences("facebook-session",
                Context.MODE_PRIVATE);
        // -1 is the default that marks a missing "fb_id"; in that case mCurrentUser keeps whatever
        // value it already had.
        long userId = preferences.getLong("fb_id", -1);

        if (userId != -1) { // Populating this facebook user
            // Name and email default to null when missing, so a restored user can have null
            // fields.
            String userFirstName = preferences.getString("first_name", null);
            String userLastName = preferences.getString("last_name", null);
            String userEmail = preferences.getString("email", null);
            mCurrentUser = new FacebookUser(userId, userFirstName, userLastName, userEmail);
        }

        // The result depends on the session as well, so a restored user with no open session still
        // returns false.
        return isSessionValid();
    }

    @Override
    public final void clearSession(final Context context) {
        // Removes every key in "facebook-session", including the saved profile and "last_updated";
        // apply writes in the background.
        SharedPreferences.Editor editor = context.getSharedPreferences("facebook-session",
                Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }

    @Override
    public final void showFeedMessageDialog(final Context context) {
        Bundle params = new Bundle();
        // Addresses the dialog to the current user's own id, so mCurrentUser must be non-null.
        params.putString("to", String.valueOf(mCurrentUser.getId()));
        showFeedDialog(context, params, null);
    }

    @Override
    public final void showFeedMessageDialog(final Context context, final String attachment) {
        Bundle params = new Bundle();
        params.putString("to", String.valueOf(mCurrentUser.getId()));
        params.putString("attachment", attachment);
        showFeedDialog(context, params, null);
    }

    /**
     * Addresses the feed dialog to the given id rather than to the current user.
     */
    @Override
    public final void showFeedMessageDialog(final Context context, final long toWhom) {
        Bundle params = new Bundle();
        params.putString("to", String.valueOf(toWhom));
        showFeedDialog(context, params, null);
    }

    @Override
    public final void showFeedMessageDialog(final Context context, final long toWhom, final String attachment) {
        Bundle params = new Bundle();
        params.putString("to", String.valueOf(toWhom));
        params.putString("attachment", attachment);
        showFeedDialog(context, params, null);
    }

    @Override
    public final void showFeedMessageDialog(final Context context, final long toWhom, final String message, final String link,
                                            final String linkTitle) {
        Bundle params = new Bundle();
        params.putString("to", String.valueOf(toWhom));
        // The message is sent under the "attachment" key and the link title under "description".
        params.putString("attachment", message);
        params.putString("link", link);
        params.putString("description", linkTitle);
        showFeedDialog(context, params, null);
    }

    @Override
    public final void showFeedMessageDialog(final Context context, final long toWhom, final String message, final String link,
                                            final String linkTitle, final WebDialog.OnCompleteListener onCompleteListener) {
        Bundle params = new Bundle();
        params.putString("to", String.valueOf(toWhom));
        params.putString("attachment", message);
        params.putString("link", link);
        params.putString("description", linkTitle);
        // The only variant that passes the caller's listener through; the others pass null and get
        // the default listener.
        showFeedDialog(context, params, onCompleteListener);
    }

    // Post a message to a friend's wall, only if that user is a known friend.
    @Override
    public final void postFeedMessage(final long toWhom, final String message) {
        // Posts only when getFacebookFriendById finds toWhom among the current user's friends;
        // mCurrentUser must be non-null. The POST to <id>/feed has an empty callback, so its
        // outcome is not reported to the caller.
        if (mCurrentUser.getFacebookFriendById(toWhom) == null) {
            return;
        }
        final String graphPath = String.valueOf(toWhom) + "/feed";

        Bundle params = new Bundle();
        params.putString("message", message);

        Request request = new Request(Session.getActiveSession(), graphPath, params, HttpMethod.POST);

        request.setCallback(new Request.Callback() {
            public void onCompleted(Response response) {
            }
        });

        request.executeAsync();
    }

    // handling internals of showing the feed dialog
    private static void showFeedDialog(final Context context, final Bundle params, final WebDialog.OnCompleteListener onCompleteListener) {

        // Prepping onComplete listener, which could be (null)
        WebDialog.OnCompleteListener onCompleteDialogListener = onCompleteListener;

        // With no listener from the caller, one whose success and failure handlers do nothing is
        // installed so the dialog always gets a listener. The dialog uses the active session and
        // the params built by the showFeedMessageDialog overloads.
        if (onCompleteListener == null) { // if there's no on complete listener
            onCompleteDialogListener = new FacebookWebDialogListener() {
                public void onSuccess(Bundle values) {

                }

                @Override
                protected void onFailure(FacebookException exception) {
                }
            };
        }

        WebDialog feedDialog = new WebDialog.FeedDialogBuilder(context, Session.getActiveSession(), params)
                .setOnCompleteListener(onCompleteDialogListener).build();

        feedDialog.show();

    }

    @Override
    public final void clearGameNotifications(final long gameId) {
        // Lists me/apprequests and, for each entry whose application id equals mAppId and whose
        // data has this game_id and request_type "turn_notification", sends a DELETE by the
        // entry's id with an empty callback.
        final Request deleteNotifications = new Request(Session.getActiveSession(), "me/apprequests",
                null,
                HttpMethod.GET);
        deleteNotifications.setCallback(new Request.Callback() {
            @Override
            public void onCompleted(Response response) {
                if (response.getError() != null) {
                    // A failed listing is only logged; the caller gets no result from this method.
                    Log.e(TAG, "Failure to clear game notifications on facebook", response.getError().getException());
                } else {
                    try {
                        JSONObject results = response.getGraphObject().getInnerJSONObject();
                        JSONArray dataArray = results.getJSONArray("data");
                        // A JSONException in any entry stops the loop, so entries after it are not
                        // examined.
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject notification = dataArray.getJSONObject(i);
                            JSONObject application = notification.getJSONObject("application");
                            String appId = application.getString("id");

                            if (appId.equals(mAppId)) {

                                JSONObject data = notification.getJSONObject("data");
                                long notificationGameId = Long.parseLong(data.getString("game_id"));
                                String requestType = data.getString("request_type");

                                if (notificationGameId == gameId && requestType.equals("turn_notification")) {
                                    String notificationId = notification.getString("id");
                                    Request deleteRequest = new Request(Session.getActiveSession(), notificationId,
                                            null, HttpMethod.DELETE);
                                    deleteRequest.setCallback(new Request.Callback() {
                                        @Override
                                        public void onCompleted(Response response) {
                                        }
                                    });
                                    deleteRequest.executeAsync();
                                }

                            }
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Failed to parse JSON", e);
                    } catch (FacebookError e) {
                        Log.e(TAG, "Failed to parse JSON", e);
                    }
                }
            }
        });
        deleteNotifications.executeAsync();
    }

    // Check the Facebook API to verify that the current authentication token is still valid.
    @Override
    public final void verifyFacebookAuthentication(final Context context) {
        // Does nothing without an active network or a valid session. Otherwise it asks for "me"
        // and logs out when the body holds an "error" object whose type is "OAuthException"; this
        // check runs only when the response reports no error.
        if (!CurrentDevice.hasActiveNetwork(context) || !isSessionValid()) {
            return;
        }
        Request request = new Request(Session.getActiveSession(), "me", null, HttpMethod.GET);

        request.setCallback(new Request.Callback() {
            @Override
            public void onCompleted(Response response) {
                if (response.getError() == null) {
                    try {
                        JSONObject results = response.getGraphObject().getInnerJSONObject();
                        if (results.has("error")) {
                            JSONObject error = results.getJSONObject("error");
                            if (error.has("type") && "OAuthException".equals(error.getString("type"))) {
                                logout(context, new FacebookListener() {
                                    @Override
                                    public void onSuccess() {
                                        // The Toast is created in a task posted to the main looper
                                        // so it is shown on the main thread, using the application
                                        // context.
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Context appContext = context.getApplicationContext();
                                                Toast.makeText(appContext, context.getString(R.string.txt_facebook_auth_failure),
                                                        Toast.LENGTH_LONG).show();
                                            }
                                        });

                                    }

                                    @Override
                                    public void onFailure() {
                                    }
                                });
                            }
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Facebook json parse failed", e);
                    }
                }
            }
        });

        request.executeAsync();
    }

    /**
     * Sets mRefreshing, asks "me" for id, names and email, and on success stores the parsed user,
     * saves it to preferences and then loads app friends. mRefreshing is cleared on each path that
     * reports to the listener.
     */
    final void fetchCurrentUser(final Context context, final FacebookListener listener) {
        mRefreshing = true;

        Bundle params = new Bundle();
        // These fields are the keys parseUser reads; first_name, last_name and id are required
        // there, email is not.
        params.putString("fields", "id,first_name,last_name,email");
        final Request request = new Request(Session.getActiveSession(), "me", params, HttpMethod.GET);

        mLastFetchTime = System.currentTimeMillis();

        request.setCallback(new Request.Callback() { // callback when the Facebook request completes
            @Override
            public void onCompleted(Response response) {
                if (response.getError() != null) {
                    mRefreshing = false;
                    if (listener != null) {
                        listener.onFailure();
                    }
                    return;
                }
                try {
                    // If reading the body throws, the error is only logged and mCurrentUser keeps
                    // the value it held before this request.
                    mCurrentUser = parseUser(response.getGraphObject().getInnerJSONObject());
                } catch (Exception e) {
                    Log.e(TAG, "Error parsing user: " + e);
                }
                try {
                    if (mCurrentUser == null) {
                        mRefreshing = false;
                        if (listener != null) {
                            listener.onFailure();
                        }
                    } else {
                        // The profile is saved before friends are requested, so it stays stored
                        // even if the friends request fails.
                        saveFacebookUser(context);
                        // The listener hears success only after app friends load, and mRefreshing
                        // stays true until then.
                        getFacebookAppFriends(new FacebookListener() {
                            @Override
                            public void onSuccess() {
                                mRefreshing = false;
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            }

                            @Override
                            public void onFailure() {
                                mRefreshing = false;
                                if (listener != null) {
                                    listener.onFailure();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    mRefreshing = false;
                    if (listener != null) {
                        listener.onFailure();
                    }
                    return;
                }
            }
        });

        request.executeAsync();
    }

    /**
     * Returns null instead of throwing when first_name, last_name or id is missing or malformed;
     * email comes from optString, so a missing email becomes an empty string. Example:
     * {"id":"42","first_name":"A","last_name":"B"} gives a user with id 42 and email "".
     */
    static FacebookUser parseUser(JSONObject result) {
        FacebookUser user = null;
        try {
            String firstName = result.getString("first_name");
            String lastName = result.getString("last_name");
            Long userId = result.getLong("id");
            String email = result.optString("email");
            user = new FacebookUser(userId, firstName, lastName, email);
        } catch (FacebookError e) {
            Log.e(TAG, "Error when parsing my facebook information (FBError)", e);
        } catch (Exception e) {
            Log.e(TAG, "Error when parsing my facebook information", e);
        }
        return user;
    }

    /**
     * Reads "name" and numeric "id" from each element of "data". If "data" is missing the result
     * is null; if a later element fails, the friends parsed before it are returned.
     */
    static List<FacebookFriend> parseAppFriends(JSONObject result) {
        List<FacebookFriend> friends = null;
        try {
            JSONArray friendsArray = result.getJSONArray("data");
            int length = friendsArray.length();
            friends = new ArrayList<FacebookFriend>(length);
            for (int i = 0; i < length; i++) { // loop through each friend's information
                JSONObject friend = friendsArray.getJSONObject(i);
                String firstName = friend.getString("name");
                Long userId = friend.getLong("id");
                FacebookFriend facebookFriend = new FacebookFriend(userId, firstName); // create a new instance
                friends.add(facebookFriend); // add the friend object to this list
            }
        } catch (Exception e) {
            Log.e(TAG, "Error when parsing app friends information", e);
        }

        return friends;
    }

    /**
     * Splits on commas and trims each part, so " a, b " gives ["a", "b"]. An empty input gives one
     * empty string. The result is a fixed-size list backed by the array, so add and remove are not
     * supported.
     */
    public static List<String> getPermissionsAsList(final String permissions) {
        String[] permissionStrMassaged = permissions.split(",");
        // Trim any and all permission Strings of whitespace at begin and end.
        for (int i = 0; i < permissionStrMassaged.length; i++) {
            permissionStrMassaged[i] = permissionStrMassaged[i].trim();
        }
        return Arrays.asList(permissionStrMassaged);
    }

    @Override
    public final void loginWithAccessToken(final Context context, final String accessToken, final FacebookLoginListener listener) {

        // Closes any current session, ignoring errors, and opens a new one from the raw token with
        // no expiration, permissions or app id given.
        Session activeSession = Session.getActiveSession();
        if (activeSession != null) {
            try {
                activeSession.close();
            } catch (Exception e) { // ignore
            }
        }

        activeSession = mSessionBuilder.build();
        Session.setActiveSession(activeSession);
        AccessToken actualToken = AccessToken.createFromExistingAccessToken(accessToken,
                /* Expiration Date */ null, /* Last Refresh Date */ null, /* Permissions */ null, /* Application ID */ null);
        activeSession.open(actualToken, new Session.StatusCallback() {
            @Override
            public void call(Session session, SessionState state, Exception exception) {
                // Check to see if we fired because the session is now open
                if (session.isOpened()) { // We were able to open the session using the access token
                    // Unlike login, this path sends no FACEBOOK_STATUS_CHANGED event and does not
                    // save the previous user before fetching.
                    listener.onInitialConnect();
                    fetchCurrentUser(context, new FacebookListener() {
                        @Override
                        public void onSuccess() {
                            listener.onSuccess();
                        }

                        @Override
                        public void onFailure() {
                            handleFailure(new Exception("Could not fetch or update current user"));
                        }
                    });
                } else if (exception != null) { // If the session is closed, that means our exchange failed
                    // A session that is not open and carries no exception produces no callback, as
                    // in login.
                    handleFailure(exception);
                }
            }

            // Clears mCurrentUser so isSessionValid turns false, then reports cancellation or
            // failure.
            final void handleFailure(Exception e) {
                mCurrentUser = null;
                if (e instanceof FacebookOperationCanceledException) {
                    listener.onCancel(); // if user cancels
                } else {
                    listener.onFailure();
                }
            }
        });
    }

    @SuppressWarnings("javadoc")
    @Override
    public final void getPublicFacebookUser(final long userId, final FacebookUserListener listener) {

        // The request is built with a null session. The "/<id>" response must hold first_name,
        // last_name and id for parseUser to succeed; a missing field, an error response or an
        // exception reaches notifyFailure, which passes the id back through onFailure.
        Request request = new Request(null, "/" + userId, null, HttpMethod.GET, new Request.Callback() {
            @Override
            public void onCompleted(Response response) {
                if (response.getError() != null) {
                    response.getError().getErrorMessage();
                    notifyFailure();
                } else {
                    try {
                        FacebookUser user = parseUser(response.getGraphObject().getInnerJSONObject());

                        if (user == null) {
                            notifyFailure();
                        } else {
                            if (listener != null) {
                                listener.onSuccess(user);
                            }
                        }
                    } catch (Exception e) {
                        new StringBuilder("Parsing user yielded exception: ").append(e.getMessage());
                        notifyFailure();
                    }
                }
            }

            private void notifyFailure() {
                if (listener != null) {
                    listener.onFailure(userId);
                }
            }
        });

        request.executeAsync();

    }

    @Override
    public final void hasPermission(final String permission, final FacebookPermissionListener listener) {
        Session session = Session.getActiveSession();

        // Without a valid session the listener gets onError and no request is sent.
        if (session == null || !isSessionValid()) {
            if (listener != null) {
                listener.onError("No active session");
            }
            return;
        }

        // Scans the "data" entries for one whose "permission" equals the argument and whose
        // "status" is "granted". A match calls onPermissionGranted and returns; no match ends in
        // onPermissionRefused. Example: [{"permission":"email","status":"declined"}] for "email"
        // is refused.
        final String REQUEST_URL = "/me/permissions";

        Request request = new Request(session, REQUEST_URL, null, HttpMethod.GET, new Request.Callback() {
            @Override
            public void onCompleted(Response response) {
                if (response.getError() != null) {
                    if (listener != null) {
                        listener.onError("Request error");
                    }
                    return;
                }

                try {
                    JSONObject object = response.getGraphObject().getInnerJSONObject();
                    JSONArray data = object.getJSONArray("data");
                    int length = data.length();
                    JSONObject pair;
                    String permissionId;
                    String status;
                    for (int i = 0; i < length; i++) {
                        pair = data.getJSONObject(i);
                        if (pair.has("permission")) {
                            permissionId = pair.getString("permission");
                            if (permissionId.equals(permission)) {
                                if (pair.has("status")) {
                                    status = pair.getString("status");
                                    if (status.equals("granted")) {
                                        if (listener != null) {
                                            listener.onPermissionGranted();
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    if (listener != null) {
                        listener.onError("Json exception");
                    }
                }

                if (listener != null) {
                    listener.onPermissionRefused();
                }
            }


        });

        request.executeAsync();
    }

    @Override
    public final void requestPermission(final Activity activity, final String permission, final FacebookPermissionListener listener) {

        // The status callback reports granted or refused from session.isPermissionGranted alone,
        // whatever state or exception it receives.
        Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(activity, permission);

        newPermissionsRequest.setCallback(new Session.StatusCallback() {
            @Override
            public void call(Session session, SessionState state, Exception exception) {
                if (session.isPermissionGranted(permission)) {
                    if (listener != null) {
                        listener.onPermissionGranted();
                    }
                } else {
                    if (listener != null) {
                        listener.onPermissionRefused();
                    }
                }
            }
        });

        Session session = Session.getActiveSession();

        // Without a valid session the listener gets onError and no read permission request is
        // made.
        if (session == null || !isSessionValid()) {
            if (listener != null) {
                listener.onError("No active session");
            }
            return;
        }

        session.requestNewReadPermissions(newPermissionsRequest);
    }

    /**
     * Like parseAppFriends, but reads a string id and the picture URL from picture.data, as the
     * invitable friends response holds them. A missing "data" gives null, and a failure partway
     * through returns the friends parsed up to that point.
     */
    static List<FacebookFriend> parseFriends(JSONObject result) {
        List<FacebookFriend> friends = null;
        try {
            JSONArray friendsArray = result.getJSONArray("data");
            int length = friendsArray.length();
            friends = new ArrayList<FacebookFriend>(length);
            String name, id, url;

            for (int i = 0; i < length; i++) { // loop through each friend
                JSONObject friend = friendsArray.getJSONObject(i);
                name = friend.getString("name");
                id = friend.getString("id");

                JSONObject picture = friend.getJSONObject("picture").getJSONObject("data");
                picture.getBoolean("is_silhouette");
                url = picture.getString("url");

                FacebookFriend facebookFriend = new FacebookFriend(name, id, url);
                friends.add(facebookFriend);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error when parsing non app friends information", e);
        }

        return friends;
    }

    /**
     * Requests one page of /me/invitable_friends, adds it to the shared accumulator and calls
     * itself with the "after" cursor until no cursor is left, then stores the accumulated list on
     * mCurrentUser and calls onSuccess. Example: ids ["a","b"] become "['a','b']" in
     * "excluded_ids".
     */
    final void fetchInvitableFriends(final List<FacebookFriend> accumulator, final int limit, final List<String> excludeIDs,
                                     final String paginateCursor, final FacebookListener listener) {

        Bundle params = new Bundle();
        if (excludeIDs != null && excludeIDs.size() > 0) {
            // The excluded ids are sent as a single string, e.g. "['id1','id2','id3']"
            String excludeIDsValue = "['" + TextUtils.join("','", excludeIDs) + "']";
            if (!TextUtils.isEmpty(excludeIDsValue)) {
                params.putString("excluded_ids", excludeIDsValue);
            }
        }
        params.putInt("limit", limit);
        if (paginateCursor != null) {
            params.putString("after", paginateCursor);
        }

        Session session = Session.getActiveSession();

        // Parameters are built before this check; without a valid session the method returns
        // without calling the listener.
        if (session == null || !isSessionValid()) {
            return;
        }

        Request request = new Request(session, "/me/invitable_friends", params, HttpMethod.GET, new Request.Callback() {
            @Override
            public void onCompleted(Response response) {
                if (response.getError() != null) {
                    if (listener != null) {
                        listener.onFailure();
                    }
                    return;
                }
                JSONObject graphObject;
                try {
                    graphObject = response.getGraphObject().getInnerJSONObject();
                } catch (NullPointerException e) {
                    graphObject = null;
                }
                if (graphObject == null) {
                    if (listener != null) {
                        listener.onFailure();
                    }
                    return;
                }
                // Pages append to the same list that the first call received, so the caller's
                // accumulator holds every page once onSuccess fires.
                accumulator.addAll(parseFriends(graphObject));
                JSONObject pagingObject = graphObject.optJSONObject("paging");
                if (pagingObject != null) {
                    JSONObject cursorsObject = pagingObject.optJSONObject("cursors");
                    if (cursorsObject != null) {
                        // Recursive calls pass null exclusions, so only the first page request
                        // carries "excluded_ids".
                        String next = cursorsObject.optString("after", "empty");
                        if (!next.equals("empty")) {
                            // We got a cursor, that means there's more to get. Recurse;
                            fetchInvitableFriends(accumulator, limit, null, next, listener);
                        } else { // Otherwise we have all of the friends, complete the method
                            if (mCurrentUser != null) {
                                // The whole accumulator becomes the current user's friend list,
                                // replacing any earlier one.
                                mCurrentUser.setFacebookFriends(accumulator);
                            }
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }
                    } else { // No cursors: finish with what we've got
                        if (mCurrentUser != null) {
                            mCurrentUser.setFacebookFriends(accumulator);
                        }
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                } else { // No 'paging' object: finish with what we've got
                    if (mCurrentUser != null) {
                        mCurrentUser.setFacebookFriends(accumulator);
                    }
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            }
        });

        request.executeAsync();

    }

    @Override
    public final void getInviteableFriends(final FacebookListener listener) {
        // Each call starts with a new empty accumulator, asks for pages of up to 1000 and starts
        // from the first page.
        final List<FacebookFriend> accumulator = new ArrayList<FacebookFriend>();
        final int limit = 1000;
        final List<String> excludeIDs = null;
        final String paginateCursor = null;

        fetchInvitableFriends(accumulator, limit, excludeIDs, paginateCursor, listener);

    }

    @Override
    public final void getInviteableFriends(final FacebookListener listener, final List<String> excludeIDs) {
        // Same as the overload above, but the given ids are excluded from the first page request.
        final List<FacebookFriend> accumulator = new ArrayList<FacebookFriend>();
        final int limit = 1000;
        final String paginateCursor = null;

        fetchInvitableFriends(accumulator, limit, excludeIDs, paginateCursor, listener);

    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void inviteFriend(final Activity activity, final String friendId, final String message,
                             final FacebookListener listener) {

        // Without a valid session the listener gets onFailure and no dialog is shown.
        final Session session = Session.getActiveSession();

        if (session == null || !isSessionValid()) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }

        final Bundle params = new Bundle();
        params.putString("message", message);
        params.putString("to", friendId);

        final WebDialog requestsDialog = new WebDialog.RequestsDialogBuilder(activity, session, params)
                .setOnCompleteListener(new WebDialog.OnCompleteListener() {
                    // A cancelled dialog and any other error both end in onFailure with different
                    // toasts. Success needs a "request" id in the result bundle, and without one
                    // it counts as an error.
                    public void onComplete(Bundle values, FacebookException error) {
                        if (error != null) {
                            if (error instanceof FacebookOperationCanceledException) {
                                Toast.makeText(
                                        activity.getApplicationContext(),
                                        activity.getApplication().getString(R.string.fb_invite_cancelled),
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(
                                        activity.getApplicationContext(),
                                        activity.getApplication().getString(R.string.fb_invite_error),
                                        Toast.LENGTH_SHORT).show();
                            }
                            listener.onFailure();
                        } else {
                            final String requestId = values.getString("request");
                            if (requestId != null) {
                                Toast.makeText(
                                        activity.getApplicationContext(),
                                        activity.getApplication().getString(R.string.fb_invite_sent),
                                        Toast.LENGTH_SHORT).show();
                                listener.onSuccess();
                            } else {
                                Toast.makeText(
                                        activity.getApplicationContext(),
                                        activity.getApplication().getString(R.string.fb_invite_error),
                                        Toast.LENGTH_SHORT).show();
                                listener.onFailure();
                            }
                        }
                    }

                }).build();

        requestsDialog.show();
    }

}
