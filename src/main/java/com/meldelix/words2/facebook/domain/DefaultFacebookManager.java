/*
 * Implements the game's FacebookManager mostly by forwarding to the toybox manager singleton. Each
 * game listener is wrapped in a toybox listener, and toybox users are converted into the game's
 * FacebookUser and FacebookFriend. The request and share dialogs are the exception: they go
 * straight to the SDK's WebDialog with the active Session and fail at once when there is no valid
 * session. Login and permission requests remember their activity, so onActivityResult can hand the
 * SDK's result back through the toybox manager.
 */
package com.meldelix.words2.facebook.domain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.widget.WebDialog;
import com.meldelix.toybox.BaseApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The game's Facebook manager. Sessions, login, friends and requests go through the toybox
 * Facebook manager, which drives the Facebook SDK session; this class adapts its listeners and
 * users to the game's own types and keeps the game-side flags (attached, initialized). A change of
 * the session (login, logout, attach) is announced with FACEBOOK_STATUS_CHANGED.
 */
@Singleton
public class DefaultFacebookManager implements FacebookManager {

    /**
     * Fully qualified because it has the same simple name as this class. It is the process-wide
     * toybox instance, taken from getInstance() rather than injected.
     */
    private final com.meldelix.toybox.facebook.DefaultFacebookManager delegate;
    private final EventBus eventBus;
    private final BaseApplication application;
    private final ExceptionLogger exceptionLogger;

    /**
     * Set by init and never cleared in this class.
     */
    private boolean initialized;
    /**
     * A game-side flag that does not follow the SDK session; only setFacebookAttached and logout
     * change it.
     */
    private boolean facebookAttached;
    /**
     * The activity of the last login or permission request, for results of the Facebook login
     * activity.
     */
    private Activity lastActivity;

    @Inject
    public DefaultFacebookManager(EventBus eventBus, BaseApplication application, ExceptionLogger exceptionLogger) {
        this.delegate = com.meldelix.toybox.facebook.DefaultFacebookManager.getInstance();
        this.eventBus = eventBus;
        this.application = application;
        this.exceptionLogger = exceptionLogger;
    }

    private void notifyStatusChanged() {
        eventBus.dispatchEvent(new Event(Event.Type.FACEBOOK_STATUS_CHANGED));
    }

    /**
     * Opens the session with the game's Facebook application id and restores the cached user.
     * The deep link and the EOS request are not needed to open the session.
     */
    @Override
    public void init(Context context, String deeplink, Object eosRequest) {
        // A null context falls back to the injected application, so init works before any activity
        // exists.
        delegate.init(context != null ? context : application, Words2Application.getInstance().getFacebookAppId());
        initialized = true;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public boolean isFacebookAttached() {
        return facebookAttached;
    }

    @Override
    public void setFacebookAttached(boolean attached) {
        // Only a real change dispatches FACEBOOK_STATUS_CHANGED, so setting the same value twice
        // sends at most one event.
        if (this.facebookAttached != attached) {
            this.facebookAttached = attached;
            notifyStatusChanged();
        }
    }

    @Override
    public boolean isIgnoreSSO() {
        return delegate.isIgnoreSSO();
    }

    @Override
    public void setIgnoreSSO(boolean ignore) {
        delegate.setIgnoreSSO(ignore);
    }

    @Override
    public void clearSession(Context context) {
        delegate.clearSession(context);
    }

    /**
     * failureWarningMessage names the flow that asked for the login; the listener hears the
     * outcome.
     */
    @Override
    public void login(Activity activity, FacebookLoginListener listener, String failureWarningMessage) {
        lastActivity = activity;
        // The wrapper also dispatches FACEBOOK_STATUS_CHANGED on success, before the game listener
        // runs.
        delegate.login(activity, toToyboxLoginListener(listener));
    }

    /**
     * fbUserId is the id the server knows the token for; the session is opened with the token.
     */
    @Override
    public void loginWithIdAndAccessToken(Context activity, long fbUserId, String fbAccessToken, FacebookLoginListener fbListener) {
        delegate.loginWithAccessToken(activity, fbAccessToken, toToyboxLoginListener(fbListener));
    }

    @Override
    public void refreshCurrentUserInfo(Context activity, FacebookListener listener) {
        delegate.refreshCurrentUserInfo(activity, toToyboxListener(listener));
    }

    @Override
    public void refreshCurrentUserInfo(Context activity, FacebookListener listener, boolean forceFetch) {
        delegate.refreshCurrentUserInfo(activity, toToyboxListener(listener), forceFetch);
    }

    @Override
    public void getPublicFacebookUser(long fbUserId, final FacebookUserListener listener) {
        // Adapts the toybox user listener: a success is converted with toWords2User, and a failure
        // passes the user id through.
        delegate.getPublicFacebookUser(fbUserId, new com.meldelix.toybox.facebook.listeners.FacebookUserListener() {
            @Override
            public void onSuccess(com.meldelix.toybox.facebook.FacebookUser user) {
                listener.onSuccess(toWords2User(user));
            }

            @Override
            public void onFailure(long userId) {
                listener.onFailure(userId);
            }
        });
    }

    @Override
    public boolean isSessionValid() {
        return delegate.isSessionValid();
    }

    @Override
    public void logout(Context context, FacebookListener listener) {
        // The flag is cleared and the event dispatched right after the logout starts, without
        // waiting for the listener's result.
        facebookAttached = false;
        delegate.logout(context, toToyboxListener(listener));
        notifyStatusChanged();
    }

    @Override
    public void getFacebookAppFriends(FacebookListener listener) {
        delegate.getFacebookAppFriends(toToyboxListener(listener));
    }

    @Override
    public void getInviteableFriends(FacebookListener listener) {
        delegate.getInviteableFriends(toToyboxListener(listener));
    }

    @Override
    public void getInviteableFriends(FacebookListener listener, List<String> excludeIDs) {
        delegate.getInviteableFriends(toToyboxListener(listener), excludeIDs);
    }

    /**
     * One request goes to all the tokens, which the request dialog takes comma separated. The
     * title is the game's name, which the request dialog does not show.
     */
    @Override
    public void inviteFriends(Activity activity, List<String> inviteTokens, String title, String message, FacebookListener listener) {
        // Example: tokens t1, t2 and t3 reach the toybox manager as "t1,t2,t3"; an empty list
        // gives an empty string.
        delegate.inviteFriend(activity, TextUtils.join(",", inviteTokens), message, toToyboxListener(listener));
    }

    @Override
    public void hasPermission(String permission, FacebookPermissionListener listener) {
        delegate.hasPermission(permission, toToyboxPermissionListener(listener));
    }

    @Override
    public void requestPermission(Activity activity, String permission, FacebookPermissionListener listener) {
        // Remembered so onActivityResult can pass the permission screen's result to this activity.
        lastActivity = activity;
        delegate.requestPermission(activity, permission, toToyboxPermissionListener(listener));
    }

    /**
     * Shows the request dialog to the friends the filter selects: app users or friends who do not
     * play yet. A sent request reports success; closing the dialog reports a cancel.
     */
    @Override
    public void inviteFriends(Activity activity, String title, String message, GameRequestContent.Filters selectedFilter,
                              final FacebookCallback<GameRequestDialog.Result> callback) {
        // Both the SDK's active session and the toybox validity check must pass. Otherwise the
        // callback gets an error at once and no dialog opens.
        Session session = Session.getActiveSession();
        if (session == null || !delegate.isSessionValid()) {
            callback.onError(new FacebookException("No valid Facebook session"));
            return;
        }

        Bundle params = new Bundle();
        params.putString("message", message);
        if (title != null) {
            params.putString("title", title);
        }
        if (selectedFilter != null) {
            // APP_USERS maps to "app_users", and any other non-null filter is sent as
            // "app_non_users". A null filter adds no filters parameter.
            params.putString("filters", selectedFilter == GameRequestContent.Filters.APP_USERS ? "app_users" : "app_non_users");
        }

        new WebDialog.RequestsDialogBuilder(activity, session, params)
                .setOnCompleteListener(new WebDialog.OnCompleteListener() {
                    @Override
                    public void onComplete(Bundle values, FacebookException error) {
                        // A cancelled operation is checked before the generic error, so it is
                        // reported as a cancel and not logged.
                        if (error instanceof FacebookOperationCanceledException) {
                            callback.onCancel();
                        } else if (error != null) {
                            exceptionLogger.caughtException(error);
                            callback.onError(error);
                        } else if (values == null || values.getString("request") == null) {
                            callback.onCancel();
                        } else {
                            // The Result passed on is empty; the returned request id is not
                            // forwarded.
                            callback.onSuccess(new GameRequestDialog.Result());
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * Without a valid session no dialog is shown and the listener is told nothing was posted.
     */
    @Override
    public void showShareDialog(androidx.fragment.app.FragmentActivity activity, String caption, String description, String link,
                                String imageUrl, final FacebookShareListener listener) {
        Session session = Session.getActiveSession();
        if (session == null || !delegate.isSessionValid()) {
            listener.onComplete(null, new FacebookException("No valid Facebook session"));
            return;
        }

        Bundle params = new Bundle();
        params.putString("caption", caption);
        params.putString("description", description);
        params.putString("link", link);
        params.putString("picture", imageUrl);

        // The listener gets the SDK error as it is and the post_id when one comes back. Values
        // without a post_id, or no values at all, give a null id.
        new WebDialog.FeedDialogBuilder(activity, session, params)
                .setOnCompleteListener(new WebDialog.OnCompleteListener() {
                    @Override
                    public void onComplete(Bundle values, FacebookException error) {
                        listener.onComplete(values == null ? null : values.getString("post_id"), error);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without an active SDK session the result is dropped. Otherwise it goes to the toybox
        // manager with the activity of the last login or permission request.
        if (Session.getActiveSession() != null) {
            delegate.onActivityResult(lastActivity, requestCode, resultCode, data);
        }
    }

    @Override
    public String getAccessToken() {
        return delegate.getAccessToken();
    }

    @Override
    public void logEvent(String eventKey) {
        delegate.logEvent(eventKey);
    }

    @Override
    public void activateApp(Context context) {
        delegate.activateApp(context);
    }

    @Override
    public FacebookUser getCurrentFacebookUser() {
        // Null when the toybox manager has no current user.
        return toWords2User(delegate.getCurrentFacebookUser());
    }

    /**
     * A null game listener maps to null rather than to a wrapper, so there is nothing to forward
     * calls to.
     */
    private static com.meldelix.toybox.facebook.listeners.FacebookListener toToyboxListener(final FacebookListener listener) {
        if (listener == null) {
            return null;
        }
        return new com.meldelix.toybox.facebook.listeners.FacebookListener() {
            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        };
    }

    /**
     * Not static, because onSuccess dispatches FACEBOOK_STATUS_CHANGED through this manager's bus.
     * The event goes out before the game listener hears of the success.
     */
    private com.meldelix.toybox.facebook.listeners.FacebookLoginListener toToyboxLoginListener(final FacebookLoginListener listener) {
        return new com.meldelix.toybox.facebook.listeners.FacebookLoginListener() {
            @Override
            public void onInitialConnect() {
                listener.onInitialConnect();
            }

            @Override
            public void onSuccess() {
                notifyStatusChanged();
                listener.onSuccess();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        };
    }

    /**
     * Passes the three outcomes through unchanged, including the error text.
     */
    private static com.meldelix.toybox.facebook.listeners.FacebookPermissionListener toToyboxPermissionListener(final FacebookPermissionListener listener) {
        return new com.meldelix.toybox.facebook.listeners.FacebookPermissionListener() {
            @Override
            public void onPermissionGranted() {
                listener.onPermissionGranted();
            }

            @Override
            public void onPermissionRefused() {
                listener.onPermissionRefused();
            }

            @Override
            public void onError(String error) {
                listener.onError(error);
            }
        };
    }

    /**
     * Copies the names, the email and the friend lists that are loaded; a list that is not loaded
     * stays unloaded.
     */
    private static FacebookUser toWords2User(com.meldelix.toybox.facebook.FacebookUser user) {
        if (user == null) {
            return null;
        }
        // The id, names and email are always copied. An unloaded friend list is left as the game
        // FacebookUser constructor sets it.
        FacebookUser result = new FacebookUser(user.getId(), user.getFirstName(), user.getLastName(), user.getEmail());
        if (user.areFacebookFriendsLoaded()) {
            result.setFacebookFriends(toWords2Friends(user.getFacebookFriends()));
        }
        if (user.areAppFriendsLoaded()) {
            result.setAppFriends(toWords2Friends(user.getAppFriends()));
        }
        return result;
    }

    private static List<FacebookFriend> toWords2Friends(List<com.meldelix.toybox.facebook.FacebookFriend> friends) {
        if (friends == null) {
            return null;
        }
        List<FacebookFriend> result = new ArrayList<>(friends.size());
        for (com.meldelix.toybox.facebook.FacebookFriend friend : friends) {
            // Invitable friends are built from their name, invite token and image without an id;
            // other friends are built from their Facebook id and display name. The result keeps
            // the input's order and size.
            if (friend.isInvitableFriend()) {
                result.add(new FacebookFriend(friend.getDisplayName(), friend.getInviteToken(), friend.getImageUrl()));
            } else {
                result.add(new FacebookFriend(friend.getFacebookId(), friend.getDisplayName()));
            }
        }
        return result;
    }
}
