/*
 * Posts a notification for a game update once its icon load finishes. It is shown inline when one
 * can be shown, and otherwise as a system local notification. The same title and message serve
 * both paths, and updateGameIntent is the intent opened from either one. Unlike the chat and move
 * callbacks, the inline notification here gets no show criteria. onFailure repeats onSuccess with
 * a null icon.
 */
package com.meldelix.words2.appmodel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.wwf2.free.R;

final class Words2GameCenter$12 implements Words2GameCenter.LoadBitmapCallback {
    final /* synthetic */ Game val$game;
    final /* synthetic */ Intent val$localIntent;
    final /* synthetic */ String val$message;
    final /* synthetic */ Words2UserPreferences val$preferences;
    final /* synthetic */ String val$title;
    /**
     * Used both as the inline notification's intent and as the open intent of the local
     * notification.
     */
    final /* synthetic */ Intent val$updateGameIntent;
    final /* synthetic */ Words2GameCenter this$0;
    final /* synthetic */ Uri val$uri;

    Words2GameCenter$12(Words2GameCenter words2GameCenter, String str, String str2, Intent intent, Uri uri, Game game, Intent intent2, Words2UserPreferences words2UserPreferences) {
        this.this$0 = words2GameCenter;
        this.val$title = str;
        this.val$message = str2;
        this.val$updateGameIntent = intent;
        this.val$uri = uri;
        this.val$game = game;
        this.val$localIntent = intent2;
        this.val$preferences = words2UserPreferences;
    }

    @Override
    public final void onSuccess(Bitmap iconBitmap) {
        // The inline check comes first; when it passes, nothing is posted to the system tray.
        if (Words2InlineNotification.canShowInlineNotif()) {
            Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), iconBitmap, this.val$title, this.val$message, null, this.val$updateGameIntent, this.val$uri).show();
        } else {
            // The notification id is the game id cast to int, so every post for the same game uses
            // the same id. Vibration comes from preferences at post time, and the last argument is
            // 0.
            Toybox.getNotificationManager().postLocalNotification(this.this$0.getApplicationContext(), (int) this.val$game.getGameId(), R.drawable.notification_icon, iconBitmap, this.val$title, this.val$message, this.val$updateGameIntent, this.val$localIntent, this.val$preferences.isNotificationVibrationEnabled(), this.val$uri, true, 0);
        }
    }

    @Override
    public final void onFailure() {
        if (Words2InlineNotification.canShowInlineNotif()) {
            // A failed icon load still notifies, only without an icon.
            Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), null, this.val$title, this.val$message, null, this.val$updateGameIntent, this.val$uri).show();
        } else {
            Toybox.getNotificationManager().postLocalNotification(this.this$0.getApplicationContext(), (int) this.val$game.getGameId(), R.drawable.notification_icon, null, this.val$title, this.val$message, this.val$updateGameIntent, this.val$localIntent, this.val$preferences.isNotificationVibrationEnabled(), this.val$uri, true, 0);
        }
    }
}
