/*
 * Static entry points that pack notification data into bridge maps and send each one as a named
 * event. Every call looks up RNHelper from the application component instead of holding it. The
 * event name strings below must match the names the JS side listens for, so changing one here cuts
 * that event off.
 */
package com.meldelix.words2.reactnative;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.meldelix.words2.W2ComponentProvider;

/**
 * Hands in-app (inline) notifications and taps on React Native local notifications to JS, which
 * draws them. Events wait in RNHelper's queue until JS can receive them.
 */
public class RNInlineNotificationHelper {
    static final String SHOW_INLINE_NOTIF_EVENT = "onShowInlineNotif";
    static final String LOCAL_NOTIF_ACTION_EVENT = "onLocalNotifAction";
    static final String SHOW_GAME_INLINE_NOTIF_EVENT = "onShowGameInlineNotif";
    static final String SHOW_SC_BOT_INLINE_NOTIF_EVENT = "onShowSoloChallengeBotInlineNotif";

    /**
     * A local notification scheduled from JS came due while the app was in front.
     */
    public static void showInlineNotif(String notificationId, String triggerType) {
        WritableMap data = Arguments.createMap();
        data.putString("notificationId", notificationId);
        // The trigger type goes out under the key prefix, the same key handleLocalNotifAction
        // uses.
        data.putString("prefix", triggerType);
        getRNHelper().sendEvent(SHOW_INLINE_NOTIF_EVENT, data);
    }

    /**
     * The player opened the app from a local notification scheduled from JS.
     */
    public static void handleLocalNotifAction(String notificationId, String prefix) {
        WritableMap data = Arguments.createMap();
        data.putString("notificationId", notificationId);
        data.putString("prefix", prefix);
        getRNHelper().sendEvent(LOCAL_NOTIF_ACTION_EVENT, data);
    }

    /**
     * A move or chat push for a game arrived while the app was in front. Ids go out as doubles,
     * the bridge's only number type.
     */
    public static void showRNGameInlineNotif(String message, long gameId, long opponentId, boolean isChat) {
        WritableMap data = Arguments.createMap();
        data.putString("message", message);
        // A double holds whole numbers exactly only up to 9007199254740992, so larger ids would
        // reach JS rounded.
        data.putDouble("gameId", gameId);
        data.putDouble("opponentId", opponentId);
        data.putBoolean("isChat", isChat);
        getRNHelper().sendEvent(SHOW_GAME_INLINE_NOTIF_EVENT, data);
    }

    /**
     * The next solo challenge bot became available while the app was in front.
     */
    public static void showRNSCBotInlineNotif() {
        // Carries an empty map, so JS receives only the event name.
        getRNHelper().sendEvent(SHOW_SC_BOT_INLINE_NOTIF_EVENT, Arguments.createMap());
    }

    /**
     * Fetched on every call, so these static methods work only once the component provider is set
     * up.
     */
    private static RNHelper getRNHelper() {
        return W2ComponentProvider.get().provideRNHelper();
    }
}
