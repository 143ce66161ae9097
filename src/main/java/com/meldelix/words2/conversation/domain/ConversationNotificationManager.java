/*
 * Turns an incoming chat push intent into an in-app inline notification or a system notification
 * for the matching game. handleConversationNotification checks the user's opt-ins and parses the
 * "action_params" JSON for a conversation id, message id and game id. When the zoom controller is
 * unavailable it asks ConversationCenter to fetch new messages. It then resolves the opponent and
 * the game, looking the game up by id and falling back to a game against that opponent. With a
 * game found it builds tap and dismiss intents and picks a sound, dispatches
 * PN_CONVERSATION_RECEIVED, and shows the notification through the React Native helper or after
 * loading the opponent's profile bitmap.
 */
package com.meldelix.words2.conversation.domain;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.conversation.data.ConversationRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameNotificationManager;
import com.meldelix.toybox.notifications.INotificationManager;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.reactnative.RNInlineNotificationHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The injector keeps one instance, so these collaborators are shared by every call to
 * handleConversationNotification.
 */
@Singleton
public class ConversationNotificationManager implements IConversationNotificationManager {
    Words2Application application;
    private Words2UserCenter userCenter;
    private GameCenter gameCenter;
    private ConversationCenter conversationCenter;
    /**
     * Used as the title of the system notification posted when no inline notification can be
     * shown.
     */
    private String applicationName;
    private ActivityManager activityManager;
    private Words2ZoomController zoomController;
    private GameNotificationManager gameNotificationManager;
    private ConversationRepository conversationRepository;
    INotificationManager notificationManager;
    private EventBus eventBus;
    private ExceptionLogger exceptionLogger;
    private ReactNativeEOSConfig reactNativeEOSConfig;
    /**
     * Supplies the chat opt-in, sound and vibration switches, each read afresh per notification.
     */
    RNSettingsManager settingsManager;

    /**
     * Only stores its dependencies, so building this object starts no fetch and posts nothing.
     */
    @Inject
    public ConversationNotificationManager(ConversationCenter conversationCenter, Words2UserCenter userCenter,
                                           GameCenter gameCenter, INotificationManager notificationManager,
                                           Words2Application application, ActivityManager activityManager,
                                           Words2ZoomController zoomController,
                                           ConversationRepository conversationRepository,
                                           EventBus eventBus, @Named("application_name") String applicationName,
                                           ExceptionLogger exceptionLogger, GameNotificationManager gameNotificationManager,
                                           ReactNativeEOSConfig reactNativeEOSConfig,
                                           RNSettingsManager settingsManager) {
        this.conversationCenter = conversationCenter;
        this.userCenter = userCenter;
        this.gameCenter = gameCenter;
        this.notificationManager = notificationManager;
        this.application = application;
        this.activityManager = activityManager;
        this.zoomController = zoomController;
        this.conversationRepository = conversationRepository;
        this.eventBus = eventBus;
        this.applicationName = applicationName;
        this.exceptionLogger = exceptionLogger;
        this.gameNotificationManager = gameNotificationManager;
        this.reactNativeEOSConfig = reactNativeEOSConfig;
        this.settingsManager = settingsManager;
    }

    /**
     * Every missing or malformed input ends the method quietly with nothing shown. Expected extras
     * are "action_params", a JSON string with a required "cid" and optional "mid" and "mgid", and
     * "alert", the text shown to the user.
     */
    @Override
    public void handleConversationNotification(Intent pn) {
        // Don't handle message if notifications are disabled.
        if (!userCenter.getUserPreferences().areNotificationsEnabled() || !settingsManager.optedIntoChatNotifs()) {
            // Both the general notification preference and the chat-specific opt-in must be on;
            // either one off drops the push before anything is parsed.
            return;
        }
        Bundle extras = pn.getExtras();
        if (extras == null) {
            return;
        }
        // A push without this key carries no conversation to open, so it is ignored.
        String paramsStr = extras.getString("action_params");
        if (paramsStr == null) {
            return;
        }

        String cid;
        int mid;
        long mgid;

        try {
            // Extract parameters required to open a conversation.
            JSONObject params = new JSONObject(paramsStr);
            // getString throws JSONException when "cid" is absent, which is logged and ends
            // handling, while "mid" and "mgid" fall back to -1. For example, {"cid":"c1","mid":7}
            // yields mid 7 and mgid -1.
            cid = params.getString("cid");
            mid = params.optInt("mid", -1);
            mgid = params.optLong("mgid", -1);
        } catch (JSONException exc) {
            exceptionLogger.caughtException(exc);
            return;
        }

        // Check for NULL and unset parameters
        if ((cid == null) || (mid == -1)) {
            // Only mid is checked for -1 here. An mgid of -1 still goes to getGame below, where a
            // GameNotFoundException switches to the opponent lookup.
            return;
        }

        // Captured as a final local so the bitmap callback below reads the value taken now.
        final String applicationName = this.applicationName;
        // May be null; it is passed unchecked to every display path.
        final String alertText = extras.getString("alert");

        // Fetch the conversation messages only when the zoom controller isn't available.
        if (!this.zoomController.isAvailable()) {
            // The fetch starts after the last cached message. A cached id of 41 requests from 42,
            // while -1 (empty cache) requests from 0.
            int mlocal = this.conversationRepository.getLastCachedMessageID(cid);
            if (mlocal == -1) {
                // Cache is empty. Initialize it with a fresh conversation
                this.conversationCenter.fetchConversation(cid, 0);
            } else {
                // Fetch only the messages after the last cached one.
                this.conversationCenter.fetchConversation(cid, mlocal + 1);
            }
        }

        // Obtain a reference to the opponent object.
        final User opponent;
        try {
            // The opponent is required for the chat-state update and the profile picture below, so
            // failing to resolve it ends handling after logging.
            opponent = ConversationUtils.getOpponentUserByConversationId(cid);
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
            return;
        } catch (IllegalArgumentException e) {
            exceptionLogger.caughtException(e);
            return;
        }

        // Get a reference to the game where this notification originated from.
        Game game;
        try {
            game = this.gameCenter.getGame(mgid);
        } catch (GameNotFoundException e) {
            // Fall back to a game with this opponent.
            game = this.gameCenter.getGameByOpponent(opponent ,true,false);
        }

        // With no game, nothing is shown, but the message fetch above has already been issued.
        if (game != null) {
            // Mark the opponent as using conversations in all games.
            this.conversationRepository.updateUserChatFeatureState(opponent.getUserId(),
                    User.ChatFeatureStates.USE_ZCONVERSATION_IN_ALL_GAMES.getValue());
            // Create an intent for when the user taps the notification
            final long gameId = game.getGameId();
            // Derived from the original push and carried on the tap intent under "ztrack_key".
            final String ztrackKey = this.gameNotificationManager.determineZTrackTypeKey(pn);
            // Started from the application context rather than an activity, so
            // FLAG_ACTIVITY_NEW_TASK is needed. CLEAR_TOP with SINGLE_TOP reuses a running
            // GameList instance and delivers this intent to it instead of stacking a new one.
            final Intent notificationTapIntent = new Intent(application, activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
            notificationTapIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationTapIntent.putExtra("ZCONVERSATION_ID", cid);
            // This is the resolved game's id, which differs from mgid when the opponent fallback
            // supplied the game.
            notificationTapIntent.putExtra("GAME_ID", game.getGameId());
            notificationTapIntent.putExtra("OPPONENT_ID", this.gameNotificationManager.getOpponentIdFromGame(game));
            notificationTapIntent.putExtra("FROM_ZCONVERSATION_CHAT_NOTIFICATION", true);
            // Inform the started activity that this intent was from a notification
            notificationTapIntent.putExtra("FROM_NOTIFICATION", true);
            notificationTapIntent.putExtra("ztrack_key", ztrackKey);

            // Built for the resolved game. It is used only when a system notification is posted.
            final Intent flickOffIntent = this.gameNotificationManager.onCreateIntentForDismissNotification(game.getGameId(), pn);

            // Determine which sound resource to play for this notification.
            final Uri soundUri;
            // Sound disabled gives null. Otherwise the in-game sound is used while the app is open
            // and the regular chat sound is used when it is not.
            if (this.settingsManager.isNotificationSoundEnabled()) {
                if (Words2UXActivity.isAppOpen()) {
                    soundUri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_chat_received_ingame);
                } else {
                    soundUri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_chat_received);
                }
            } else {
                soundUri = null;
            }

            // Dispatched before the display choice, so listeners hear of the push whichever path
            // shows it.
            this.eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.PN_CONVERSATION_RECEIVED, cid));

            // This path passes the resolved game's id, which covers the case where the opponent
            // fallback was used.
            if (Words2InlineNotification.canShowInlineNotif() && reactNativeEOSConfig.isInlineNotifsEnabled()) {
                // This path uses only the alert text and the game and opponent ids. The tap
                // intent, dismiss intent, sound and bitmap built above are not passed to it.
                RNInlineNotificationHelper.showRNGameInlineNotif(alertText, gameId, game.getOpponentId(),
                        true);
            } else {
                // Each callback checks canShowInlineNotif again when it runs, so the choice
                // between inline and system notification follows the app state at that moment.
                this.gameNotificationManager.loadNotificationBitmap(opponent.getProfilePictureURL(), new GameCenter.LoadBitmapCallback() {

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (Words2InlineNotification.canShowInlineNotif()) {
                            Words2InlineNotification notification = Words2InlineNotification
                                    .makeInlineNotif(application.getCurrentActivity(), opponent, bitmap, null, alertText, null, notificationTapIntent, soundUri);
                            // The show criteria are built from the conversation id, tying this
                            // inline notification to that conversation.
                            notification.setShowCriteria(new ConversationInlineShowCriteria(cid));
                            notification.show();
                        } else {
                            // The game id narrowed to int is the notification id; the cast keeps
                            // only its low 32 bits.
                            notificationManager.postLocalNotification(application, (int) gameId,
                                    R.drawable.notification_icon,
                                    bitmap,
                                    applicationName,
                                    alertText,
                                    notificationTapIntent,
                                    flickOffIntent,
                                    ConversationNotificationManager.this.settingsManager.isVibrationEnabled(),
                                    soundUri,
                                    true,
                                    1);
                        }
                    }

                    @Override
                    public void onFailure() {
                        // Mirrors onSuccess with a null bitmap, so a failed picture load still
                        // produces a notification.
                        if (Words2InlineNotification.canShowInlineNotif()) {
                            Words2InlineNotification notification = Words2InlineNotification
                                    .makeInlineNotif(application.getCurrentActivity(), opponent, null, null, alertText, null, notificationTapIntent, soundUri);
                            notification.setShowCriteria(new ConversationInlineShowCriteria(cid));
                            notification.show();
                        } else {
                            // Even without the bitmap, the notification is still shown
                            notificationManager.postLocalNotification(application, (int) gameId,
                                    R.drawable.notification_icon,
                                    null,
                                    applicationName,
                                    alertText,
                                    notificationTapIntent,
                                    flickOffIntent,
                                    ConversationNotificationManager.this.settingsManager.isVibrationEnabled(),
                                    soundUri,
                                    true,
                                    1);
                        }
                    }
                });
            }
        }
    }
}
