/*
 * Shows a notification for a move in a game once its icon load finishes. It appears either inline,
 * with a MoveInlineShowCriteria keyed by the game id, or as a system local notification. Only the
 * title appears inline; the message is not passed there. In the local notification, message is
 * passed as the first text argument and title as the second, the reverse of the update callback.
 * onFailure repeats onSuccess with a null icon.
 */
package com.meldelix.words2.appmodel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.meldelix.toybox.Toybox;
import com.meldelix.words2.inlinenotifications.domain.InlineNotification;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.inlinenotifications.criteria.MoveInlineShowCriteria;
import com.meldelix.wwf2.free.R;

final class Words2GameCenter$13 implements Words2GameCenter.LoadBitmapCallback {
    final /* synthetic */ Game val$game;
    final /* synthetic */ Intent val$localIntent;
    final /* synthetic */ String val$message;
    final /* synthetic */ Words2UserPreferences val$preferences;
    /**
     * The only text shown inline, and the second text argument of the local notification.
     */
    final /* synthetic */ String val$title;
    final /* synthetic */ Intent val$updateGameIntent;
    final /* synthetic */ Words2GameCenter this$0;
    final /* synthetic */ Uri val$uri;

    /**
     * Parameter order differs from field order: the first string is the title and the second,
     * after the game, is the message.
     */
    Words2GameCenter$13(Words2GameCenter words2GameCenter, String str, Intent intent, Uri uri, Game game, String str2, Intent intent2, Words2UserPreferences words2UserPreferences) {
        this.this$0 = words2GameCenter;
        this.val$title = str;
        this.val$updateGameIntent = intent;
        this.val$uri = uri;
        this.val$game = game;
        this.val$message = str2;
        this.val$localIntent = intent2;
        this.val$preferences = words2UserPreferences;
    }

    @Override
    public final void onSuccess(Bitmap iconBitmap) {
        InlineNotification inlineNotification;
        // When inline display is allowed, the method returns after show, so no system notification
        // follows. The criteria ties the inline notice to this game id.
        if (Words2InlineNotification.canShowInlineNotif()) {
            inlineNotification = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), iconBitmap, this.val$title, null, null, this.val$updateGameIntent, this.val$uri);
            inlineNotification.setShowCriteria(new MoveInlineShowCriteria(this.val$game.getGameId()));
            inlineNotification.show();
            return;
        }
        // Message is the first text argument and title the second. The id is the game id cast to
        // int, and vibration is read from preferences when posted.
        Toybox.getNotificationManager().postLocalNotification(this.this$0.getApplicationContext(), (int) this.val$game.getGameId(), R.drawable.notification_icon, iconBitmap, this.val$message, this.val$title, this.val$updateGameIntent, this.val$localIntent, this.val$preferences.isNotificationVibrationEnabled(), this.val$uri, true, 0);
    }

    @Override
    public final void onFailure() {
        InlineNotification inlineNotification;
        if (Words2InlineNotification.canShowInlineNotif()) {
            // Mirrors the success path with a null icon, so a missing image never suppresses the
            // notification.
            inlineNotification = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), null, this.val$title, null, null, this.val$updateGameIntent, this.val$uri);
            inlineNotification.setShowCriteria(new MoveInlineShowCriteria(this.val$game.getGameId()));
            inlineNotification.show();
            return;
        }
        Toybox.getNotificationManager().postLocalNotification(this.this$0.getApplicationContext(), (int) this.val$game.getGameId(), R.drawable.notification_icon, null, this.val$message, this.val$title, this.val$updateGameIntent, this.val$localIntent, this.val$preferences.isNotificationVibrationEnabled(), this.val$uri, true, 0);
    }
}
