/*
 * Turns alarm broadcasts into notifications. A broadcast is dropped when the user has turned
 * notifications off. Otherwise it builds a default title, the message from the msg extra, sound
 * and vibration from the user's settings, and a tap intent that opens the url extra or the game
 * list. The code extra then picks the path: 2 posts a system notification at once, 4 loads an
 * optional image for LocalNotificationReceiver$2, and 3 shows a React Native inline notice or
 * loads a thumbnail for LocalNotificationReceiver$1.
 */
package com.meldelix.words2.alarms.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.game.domain.GameNotificationManager;
import com.meldelix.toybox.notifications.INotificationManager;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.reactnative.RNInlineNotificationHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf2.free.R;

public class LocalNotificationReceiver extends BroadcastReceiver {
    /**
     * Read by both bitmap callbacks.
     */
    static final String TAG = LocalNotificationReceiver.class.getSimpleName();
    private static final int defaultTitleRes = R.string.local_notif_default_title;
    private static final int defaultMessageRes = R.string.local_notif_default_message;
    static final int notificationIconRes = R.drawable.notification_icon;

    @Override
    public void onReceive(Context context, Intent intent) {
        Words2UserPreferences userPreferences = W2ComponentProvider.get().provideUserCenter().getUserPreferences();
        RNSettingsManager settingsManager = W2ComponentProvider.get().provideSettingsManager();
        if (!userPreferences.areNotificationsEnabled()) {
            // If notification is disabled, stop here.
            return;
        }

        // A missing code reads as 0, which matches no case, so nothing is shown; a missing id
        // reads as 1.
        int code = intent.getIntExtra("code", 0);
        int id = intent.getIntExtra("id", 1);
        // Only code 4 can replace this title from the extras. Code 2 always uses it, and code 3
        // reads its own title extra instead.
        String title = context.getString(defaultTitleRes);
        String message;
        if (intent.hasExtra("msg")) {
            message = intent.getStringExtra("msg");
        } else {
            message = context.getString(defaultMessageRes);
        }

        boolean vibrationEnabled = settingsManager.isVibrationEnabled();
        Uri soundUri;
        if (!settingsManager.isNotificationSoundEnabled()) {
            soundUri = null;
        }  else {
            // Builds a URI for the raw sound resource from the app's resource path prefix; with
            // sound off, soundUri stays null.
            soundUri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_lightbulb_02_r1);
        }
        String tapURL = intent.getStringExtra("url");
        Intent tapIntent;
        // An empty or missing url falls back to opening the game list activity.
        if (!TextUtils.isEmpty(tapURL)) {
            tapIntent = new Intent("android.intent.action.VIEW", Uri.parse(tapURL));
        } else {
            ActivityManager.ActivityIdentifier defaultActivity = ActivityManager.ActivityIdentifier.GameList;
            tapIntent = new Intent(context, Words2Application.getInstance().getActivityManager().getActivityClass(defaultActivity));
        }

        // The scheduled time and the FROM_NOTIFICATION flag are passed on to the activity that
        // opens.
        tapIntent.putExtra("scheduled_for", intent.getStringExtra("scheduled_for"));
        tapIntent.putExtra("FROM_NOTIFICATION", true);
        // NEW_TASK is needed to start an activity from a receiver's context. CLEAR_TOP with
        // SINGLE_TOP reuses an existing instance of the target instead of stacking a new one.
        tapIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);

        INotificationManager notificationManager = W2ComponentProvider.get().provideNotificationManager();

        switch(code) {
            case 2:
                // Code 2, used by the D1 alarm, posts straight away with the default title and no
                // image.
                notificationManager.postLocalNotification(context, id, notificationIconRes, title, message, tapIntent, vibrationEnabled, soundUri, true);
                return;
            case 4:
                // All alarm extras, including title, msg, code and scheduled_for, are copied onto
                // the tap intent.
                Bundle reactTapIntentExtras = intent.getExtras();
                if (reactTapIntentExtras != null) {
                    tapIntent.putExtras(reactTapIntentExtras);
                }

                tapIntent.putExtra(intent.getStringExtra("from_intent_key"), true);
                String eosImgUrl = intent.getStringExtra("img_url");
                String eosTitle = intent.hasExtra("title") ? intent.getStringExtra("title") : context.getString(defaultTitleRes);
                W2ComponentProvider
                        .get()
                        .provideGameNotificationManager()
                        .loadNotificationBitmap(eosImgUrl, new LocalNotificationReceiver$2(this, eosImgUrl, eosTitle, tapIntent, notificationManager, context, id, message, vibrationEnabled, soundUri));
                return;
            case 3:
                tapIntent.putExtra(intent.getStringExtra("from_intent_key"), true);
                tapIntent.putExtra("bot_index", intent.getStringExtra("bot_index"));
                String notificationThumbnailURL = intent.getStringExtra("img_url");
                String titleToShow = intent.getStringExtra("title");
                GameNotificationManager gameNotificationManager = W2ComponentProvider.get().provideGameNotificationManager();
                ReactNativeEOSConfig reactNativeEOSConfig = W2ComponentProvider.get().provideReactNativeEOSConfig();
                // The React Native inline notice is used only when inline notices can show now and
                // the EOS config enables them. It does not use this intent's title, message or
                // image.
                if (Words2InlineNotification.canShowInlineNotif() && reactNativeEOSConfig.isInlineNotifsEnabled()) {
                    RNInlineNotificationHelper.showRNSCBotInlineNotif();
                } else {
                    gameNotificationManager.loadNotificationBitmap(notificationThumbnailURL, new LocalNotificationReceiver$1(this, notificationThumbnailURL, titleToShow, tapIntent, notificationManager, context, id, message, vibrationEnabled, soundUri));
                }
        }
    }

}
