package com.meldelix.toybox.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.facebook.widget.WebDialog;
import com.meldelix.toybox.facebook.listeners.FacebookListener;
import com.meldelix.toybox.facebook.listeners.FacebookLoginListener;
import com.meldelix.toybox.facebook.listeners.FacebookPermissionListener;
import com.meldelix.toybox.facebook.listeners.FacebookUserListener;
import com.meldelix.toybox.facebook.listeners.FacebookFriendImageListener;
import com.meldelix.toybox.facebook.tasks.FacebookFetchImageTask;
import com.meldelix.toybox.social.avatar.AvatarLoadListener;

import java.util.List;

/**
 * Simple interface for interacting with Facebook.
 */
public interface FacebookManager {
    /**
     * Initialize the manager with the current context and Facebook Application ID.
     *
     * @param context
     * @param applicationId
     */
    void init(Context context, String applicationId);

    /**
     * Test if it is possible to find a cached access token.
     *
     * @return true if there is a cached access token, false otherwise.
     */
    boolean hasCachedAccessToken();

    /**
     * Login to Facebook.
     *
     * @param activity the parent activity which launched the login process.
     * @param listener the listener that will be notified when the requested resource is available.
     */
    void login(final Activity activity, FacebookLoginListener listener);

    /**
     * Login to Facebook using a known access token.
     *
     * @param context the context from which this is called
     * @param accessToken the access token to authenticate with
     * @param listener the listener that will be notified when Facebook login is complete.
     */
    void loginWithAccessToken(Context context,String accessToken, FacebookLoginListener listener);
    
    /**
     * Close the current Facebook session and reset session information.
     * @param context
     */
    void clearSession(Context context);

    /**
     * Retrieve a cached instance of the logged in user's Facebook information.
     *
     * @return the instance of the current facebook user relevant to the logged in session.
     */
    FacebookUser getCurrentFacebookUser();

    /**
     * Retrieve the cached Facebook access token.
     *
     * @return the current access token
     */
    String getAccessToken();

    /**
     * Retrieve the date when the current access token expires.
     *
     * @return the expiration date of the current session access token
     */
    long getAccessExpires();

    /**
     * Test if logged into Facebook with an active session.
     *
     * @return true if there is a valid Facebook session.
     */
    boolean isSessionValid();

    /**
     * The older screens' name for the signed-in user's Facebook data: getCurrentFacebookUser().
     */
    default FacebookUser getSession() {
        return getCurrentFacebookUser();
    }

    /**
     * The older screens' name for isSessionValid().
     */
    default boolean isLoggedIn() {
        return isSessionValid();
    }

    /**
     * The screen that uses Facebook goes away: the app events logged so far are kept on disk
     * (the Facebook SDK's AppEventsLogger.onContextStop).
     */
    default void pause() {
        com.facebook.AppEventsLogger.onContextStop();
    }

    /**
     * Shows the feed dialog with the given feed attachment (JSON) for the signed-in user.
     */
    default void publishFeed(Activity activity, String feedJson) {
        showFeedMessageDialog(activity, feedJson);
    }

    /**
     * Shows the Facebook request dialog inviting the friend to the app; the listener hears whether
     * the request was sent.
     */
    default void showRequestDialog(Activity activity, long friendId, String message, String title,
                                   final com.meldelix.toybox.facebook.dialog.RequestDialogListener listener) {
        postAppRequestDialog(activity, friendId, message, title, new FacebookListener() {
            @Override
            public void onSuccess() {
                listener.onComplete();
            }

            @Override
            public void onFailure() {
                listener.onCancel();
            }
        });
    }

    /**
     * Toggle whether login uses the native or web dialog.
     *
     * @param ignore
     */
    void setIgnoreSSO(boolean ignore);

    /**
     * Read side of setIgnoreSSO, which chooses between the native and the web login dialog.
     */
    boolean isIgnoreSSO();
    

    /**
     * Activate Facebook app stats reporting.
     *
     * @param context The current activity context
     */
    void activateApp(Context context);

    /**
     * Refresh the information of the currently logged in user.
     *
     * @param context
     * @param listener
     */
    void refreshCurrentUserInfo(Context context, final FacebookListener listener);

    /**
     * Overload of refreshCurrentUserInfo that adds a forceNew flag.
     */
    void refreshCurrentUserInfo(Context context, final FacebookListener listener, boolean forceNew);
    
    /**
     * Remove the given logged in user from the Facebook session.
     *
     * @param context the calling context
     * @param listener the listener that will be notified when the Facebook logout is complete.
     */
    void logout(Context context, final FacebookListener listener);


    /* ****************************
    *
    * Facebook Permission Requests
    *
    * ****************************/

    /**
     * Test if the given permission is available for the logged in user.
     *
     * This method does not request the permission.  If the permission is not granted
     * then the actual permission must be requested via {@link #requestPermission}.
     *
     * @param permission the permission to test
     * @param listener the listener that will be notified of the success or failure of the permission request
     */
    void hasPermission(final String permission, FacebookPermissionListener listener);


    /**
     * Request the given Facebook permission for the logged in user.
     *
     * @param activity the parent activity which launched the request.
     * @param permission the name of the permission being requested.
     * @param listener the listener that will be notified of the success or failure of the permission request
     */
    void requestPermission(final Activity activity, final String permission, final FacebookPermissionListener listener);

    
    /**
     * Retrieve the public data of the provided Facebook user.
     *
     * @param userId the facebook ID of the user.
     * @param listener the listener that will be notified with the user data.
     */
    void getPublicFacebookUser(long userId, FacebookUserListener listener);


    /**
     * Reports as a boolean whether a refresh is under way for the given context.
     */
    boolean isRefreshing(Context context);
    /**
     * Returns whether a FacebookUser could be restored; a counterpart to saveFacebookUser.
     */
    boolean restoreFacebookUser(Context context);
    /**
     * Returns whether the current FacebookUser could be saved.
     */
    boolean saveFacebookUser(Context context);

    /**
     * Returns nothing; any outcome is left to the implementation.
     */
    void verifyFacebookAuthentication(Context context);

    /**
     * Hosting activities forward their onActivityResult arguments here unchanged.
     */
    void onActivityResult(Activity activity, int reqCode, int resCode, Intent data);

    /**
     * App friends arrive through the listener; nothing is returned directly.
     */
    void getFacebookAppFriends(FacebookListener listener);

    /**
     * Get Facebook users who are friends of the logged in user and have not yet installed
     * this version of the app.
     * @param listener - receives list of friends and status of the request
     */
    void getInviteableFriends(FacebookListener listener);

    /**
     * Get Facebook users who are friends of the logged in user and have not yet installed
     * this version of the app.
     * @param listener - receives list of friends and status of the request
     * @param nearbyUserFBids - list of Facebook ids
     */
    void getInviteableFriends(FacebookListener listener
        ,List<String> nearbyUserFBids);



    /**
     * Post a message to a user's activity feed.
     *
     * @param recipientId the FB id of the user to send the message to
     * @param message the message to send.
     */
    void postFeedMessage(long recipientId, String message);

    /**
     * Invite a friend to the app.
     *
     * @param activity - activity to which we want the invite result reported
     * @param inviteToken - token for accessing non-app friend
     * @param inviteMessage - message to show when inviting friend
     * @param listener - called to report success or failure
     */
    void inviteFriend(Activity activity,
                      String inviteToken,
                      String inviteMessage,
                      FacebookListener listener);


    /**
     * Show the Facebook dialog for requesting friends to join this app.
     *
     * @param context - parent activity for the Facebook dialog.
     * @param inviteMessage - invite message from the dialog
     */
    void postAppRequestDialog(Context context, long sourceUid, String title, String inviteMessage, FacebookListener listener);

    /**
     * Clear a game specific facebook request.
     * @param requestId
     */
    void clearGameNotifications(final long requestId);

    /**
     * Show the Facebook feed dialog for the current user.
     *
     * @param context
     */
    void showFeedMessageDialog(Context context);

    /**
     * Overload of the current-user feed dialog that takes a preset message.
     */
    void showFeedMessageDialog(Context context, String msg);

    /**
     * Show the feed dialog for the given user.
     * @param context
     * @param targetFBId
     */
    void showFeedMessageDialog(Context context, long targetFBId);
    /**
     * Show the feed dialog for the given user with msg.
     * @param context
     * @param targetFBId
     */
    void showFeedMessageDialog(Context context, long targetFBId, String msg);

    /**
     * Feed dialog for targetFBId with a message, a name and a description.
     */
    void showFeedMessageDialog(Context context, long targetFBId, String msg, String name, String description);
    
    /**
     * Fullest overload; the WebDialog listener is told when the dialog completes.
     */
    void showFeedMessageDialog(Context context, long targetFBId, String msg, String name, String description, WebDialog.OnCompleteListener listener);
    
    /**
     * Logs an event described by payload; its format is set by the implementation.
     */
    void logEvent(String payload);

    /**
     * The stored pictures of the players that getAvatar fetched (memory and the app's files).
     */
    FacebookImageHandler AVATAR_IMAGES = new FacebookImageHandler();

    /**
     * A player's Facebook picture, for an avatar: the stored copy when there is one and
     * forceRefresh is false. Otherwise null now, and the picture (the large one when fullSize) is
     * downloaded in the background, stored and handed to the listener, which is also told when
     * the download fails.
     */
    default Bitmap getAvatar(Context context, final long facebookId, boolean forceRefresh, boolean fullSize, final AvatarLoadListener listener) {
        if (!forceRefresh) {
            Bitmap stored = AVATAR_IMAGES.getFBImage(context, facebookId);
            if (stored != null) {
                return stored;
            }
        }
        final Context appContext = context.getApplicationContext();
        FacebookFetchImageTask.ImageType size = fullSize ? FacebookFetchImageTask.ImageType.Full : FacebookFetchImageTask.ImageType.Preview;
        new FacebookFetchImageTask(size, facebookId) {
            @Override
            protected void onPostExecute(Bitmap image) {
                if (image != null) {
                    AVATAR_IMAGES.saveFBImageToCache(image, facebookId);
                    AVATAR_IMAGES.saveFBImage(appContext, image, facebookId);
                    listener.onAvatarLoaded(facebookId, image);
                } else {
                    listener.onAvatarFailed(facebookId);
                }
            }
        }.execute();
        return null;
    }

    /**
     * A Facebook friend's stored picture (memory or the app's files), or null.
     */
    default Bitmap getFBImage(Context context, long facebookId) {
        return AVATAR_IMAGES.getFBImage(context, facebookId);
    }

    /**
     * The picture shown for a Facebook user who has none.
     */
    default Bitmap getDefaultFacebookImage(Context context) {
        return AVATAR_IMAGES.getDefaultFacebookImage(context);
    }

    /**
     * A friend of the signed-in Facebook user's picture: the stored one (unless update), else
     * downloaded in the background and handed to the listener; the default picture for a user who
     * is no friend, or while nobody is signed in to Facebook.
     */
    default Bitmap fetchFriendImage(Context context, long facebookId, boolean update, FacebookFriendImageListener listener) {
        FacebookUser user = getCurrentFacebookUser();
        if (user == null) {
            Bitmap stored = update ? null : getFBImage(context, facebookId);
            return stored != null ? stored : getDefaultFacebookImage(context);
        }
        return AVATAR_IMAGES.fetchFriendImage(context, facebookId, update, listener, user);
    }
}
