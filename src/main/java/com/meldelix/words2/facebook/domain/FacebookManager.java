/*
 * Defines the Facebook operations the app relies on: SDK setup, login and session state, user and
 * friend lookups, sharing, game requests, permissions and event logging. Most operations report
 * results through listener callbacks instead of return values. onActivityResult is how results
 * from Facebook screens come back in. The attached flag is a settable state of its own, exposed
 * separately from isSessionValid.
 */
package com.meldelix.words2.facebook.domain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;

import java.util.List;

public interface FacebookManager {

    /**
     * Setup takes a context, a deeplink and an untyped request object. isInitialized reports
     * whether it has run.
     */
    void init(Context context, String deeplink, Object eosRequest);
    boolean isInitialized();

    boolean isFacebookAttached();
    void setFacebookAttached(boolean attached);

    boolean isIgnoreSSO();
    void setIgnoreSSO(boolean ignore);

    void clearSession(Context context);

    void login(Activity activity, FacebookLoginListener listener, String failureWarningMessage);
    /**
     * Logs in from an already known Facebook user id and access token, without an Activity-driven
     * login screen.
     */
    void loginWithIdAndAccessToken(Context activity, long fbUserId, String fbAccessToken, FacebookLoginListener fbListener);

    void refreshCurrentUserInfo(Context activity, FacebookListener listener);
    /**
     * This overload adds a forceFetch flag. The two-argument form leaves the choice to the
     * implementation.
     */
    void refreshCurrentUserInfo(Context activity, FacebookListener listener, boolean forceFetch);

    void getPublicFacebookUser(long fbUserId, FacebookUserListener listener);

    boolean isSessionValid();
    void logout(Context context, FacebookListener listener);
    void getFacebookAppFriends(FacebookListener listener);
    void getInviteableFriends(FacebookListener listener);
    /**
     * This overload adds a list of ids to exclude from the invitable friends result.
     */
    void getInviteableFriends(FacebookListener listener, List<String> excludeIDs);
    /**
     * Opens the feed dialog with the given caption, description, link and picture; the listener gets
     * the post id, or null when nothing was posted.
     */
    void showShareDialog(androidx.fragment.app.FragmentActivity activity, String caption, String description, String link,
                         String imageUrl, FacebookShareListener listener);
    /**
     * There are two invite paths. This one sends to explicit invite tokens and reports through a
     * FacebookListener. The overload below uses a GameRequestContent filter and reports through
     * the SDK's GameRequestDialog callback.
     */
    void inviteFriends(Activity activity, List<String> inviteTokens, String title, String message, FacebookListener listener);
    void hasPermission(String permission, FacebookPermissionListener listener);
    void requestPermission(final Activity activity, final String permission, final FacebookPermissionListener listener);

    void inviteFriends(Activity activity, String title, String message, GameRequestContent.Filters selectedFilter, FacebookCallback<GameRequestDialog.Result> gameRequestDialogResultFacebookCallback);

    /**
     * Takes the standard activity result values, so that a host activity can pass Facebook screen
     * results on.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    String getAccessToken();

    void logEvent(String eventKey);

    void activateApp(Context context);

    FacebookUser getCurrentFacebookUser();
}
