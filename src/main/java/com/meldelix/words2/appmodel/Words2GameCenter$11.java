/*
 * Delivers a notification for a game once its icon bitmap load ends, as an in-app inline
 * notification or as a system local notification. The constructor supplies the titles, messages,
 * intents, sound URI and preferences, and a bitmap loader calls onSuccess with the icon or
 * onFailure with none. Both methods produce the same notification and differ only in whether an
 * icon is present. Inline notifications get a GWFChatInlineShowCriteria keyed by the game id.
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
import com.meldelix.words2.inlinenotifications.criteria.GWFChatInlineShowCriteria;
import com.meldelix.wwf2.free.R;

final class Words2GameCenter$11 implements Words2GameCenter.LoadBitmapCallback {
    final /* synthetic */ Game val$game;
    /**
     * The inline title and message are used only on the inline path. The local title and message
     * are used only for the system notification.
     */
    final /* synthetic */ String val$inlineMessage;
    final /* synthetic */ String val$inlineTitle;
    /**
     * Passed to postLocalNotification next to openIntent. Only the local path uses it, while
     * openIntent serves both paths.
     */
    final /* synthetic */ Intent val$localIntent;
    final /* synthetic */ String val$localMessage;
    final /* synthetic */ String val$localTitle;
    final /* synthetic */ Words2GameCenter this$0;
    final /* synthetic */ Uri val$notificationUri;
    final /* synthetic */ Intent val$openIntent;
    final /* synthetic */ Words2UserPreferences val$preferences;

    Words2GameCenter$11(Words2GameCenter words2GameCenter, String str, String str2, Intent intent, Uri uri, Game game, String str3, String str4, Intent intent2, Words2UserPreferences words2UserPreferences) {
        this.this$0 = words2GameCenter;
        this.val$inlineTitle = str;
        this.val$inlineMessage = str2;
        this.val$openIntent = intent;
        this.val$notificationUri = uri;
        this.val$game = game;
        this.val$localTitle = str3;
        this.val$localMessage = str4;
        this.val$localIntent = intent2;
        this.val$preferences = words2UserPreferences;
    }

    @Override
    public final void onSuccess(Bitmap iconBitmap) {
        Words2InlineNotification inlineNotification;
        // The inline path wins whenever canShowInlineNotif allows it, and is built against the
        // current activity. The return after show keeps a local notification from also being
        // posted.
        if (Words2InlineNotification.canShowInlineNotif()) {
            inlineNotification = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), iconBitmap, this.val$inlineTitle, this.val$inlineMessage, null, this.val$openIntent, this.val$notificationUri);
            inlineNotification.setShowCriteria(new GWFChatInlineShowCriteria(this.val$game.getGameId()));
            inlineNotification.show();
            return;
        }
        // The long game id is cast to int for the notification id, keeping its low 32 bits.
        // Vibration is read from preferences at post time. The final argument is 1, where the
        // update and move callbacks pass 0.
        Toybox.getNotificationManager().postLocalNotification(this.this$0.getApplicationContext(), (int) this.val$game.getGameId(), R.drawable.notification_icon, iconBitmap, this.val$localTitle, this.val$localMessage, this.val$openIntent, this.val$localIntent, this.val$preferences.isNotificationVibrationEnabled(), this.val$notificationUri, true, 1);
    }

    @Override
    public final void onFailure() {
        Words2InlineNotification inlineNotification;
        if (Words2InlineNotification.canShowInlineNotif()) {
            // Same as onSuccess but with a null icon, so a failed or cancelled image load still
            // shows the notification.
            inlineNotification = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), null, this.val$inlineTitle, this.val$inlineMessage, null, this.val$openIntent, this.val$notificationUri);
            inlineNotification.setShowCriteria(new GWFChatInlineShowCriteria(this.val$game.getGameId()));
            inlineNotification.show();
            return;
        }
        // The bitmap argument is null here; every other argument matches the success path.
        Toybox.getNotificationManager().postLocalNotification(this.this$0.getApplicationContext(), (int) this.val$game.getGameId(), R.drawable.notification_icon, null, this.val$localTitle, this.val$localMessage, this.val$openIntent, this.val$localIntent, this.val$preferences.isNotificationVibrationEnabled(), this.val$notificationUri, true, 1);
    }
}
