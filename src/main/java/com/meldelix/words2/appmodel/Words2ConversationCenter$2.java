/*
 * Receives the result of loading the opponent's avatar bitmap and shows a chat notification with
 * it. When an inline notification can be shown, it appears inside the app; otherwise a system
 * notification is posted. The constructor captures everything createAndShowConversationPN
 * prepared, so both callbacks render the same content and differ only in whether a large icon is
 * present.
 */
package com.meldelix.words2.appmodel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.meldelix.toybox.Toybox;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.inlinenotifications.criteria.ConversationInlineShowCriteria;
import com.meldelix.wwf2.free.R;

final class Words2ConversationCenter$2
    implements Words2GameCenter.LoadBitmapCallback
{
    final Words2ConversationCenter center;
    final String title;
    final String message;
    final Intent intent;
    final Uri uri;
    final String conversationId;
    /**
     * This is the resolved game's id; it is cast to int when posted, which keeps only its low 32
     * bits.
     */
    final long notificationId;
    /**
     * notificationTitle and notificationText hold the app name and message for the system
     * notification, while title (the sender, possibly null) and message feed the inline one.
     */
    final String notificationTitle;
    final String notificationText;
    final Intent dismissIntent;
    final Words2UserPreferences preferences;

    Words2ConversationCenter$2(Words2ConversationCenter center, String title, String message, Intent intent, Uri uri, 
            String conversationId, long notificationId, String notificationTitle, String notificationText, Intent dismissIntent, Words2UserPreferences preferences)
    {
        this.center = center;
        this.title = title;
        this.message = message;
        this.intent = intent;
        this.uri = uri;
        this.conversationId = conversationId;
        this.notificationId = notificationId;
        this.notificationTitle = notificationTitle;
        this.notificationText = notificationText;
        this.dismissIntent = dismissIntent;
        this.preferences = preferences;
    }

    @Override
    public final void onSuccess(Bitmap largeIcon)
    {
        if(Words2InlineNotification.canShowInlineNotif())
        {
            Words2InlineNotification inlineNotif = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), largeIcon, title, message, null, intent, uri);
            // Ties the inline notification's show criteria to this conversation's id before
            // showing it.
            inlineNotif.setShowCriteria(new ConversationInlineShowCriteria(conversationId));
            inlineNotif.show();
        } else
        {
            // The system notification uses the dismiss intent, the user's vibration preference and
            // the chat sound URI, which is null when sounds are off.
            Toybox.getNotificationManager().postLocalNotification(center.getApplicationContext(), (int)notificationId, R.drawable.notification_icon, largeIcon, notificationTitle, notificationText, intent, dismissIntent, preferences.isNotificationVibrationEnabled(), uri, true, 1);
        }
    }

    @Override
    public final void onFailure()
    {
        // Same as onSuccess but without a large icon, so a failed avatar load still produces a
        // notification.
        if(Words2InlineNotification.canShowInlineNotif())
        {
            Words2InlineNotification inlineNotif = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), null, title, message, null, intent, uri);
            inlineNotif.setShowCriteria(new ConversationInlineShowCriteria(conversationId));
            inlineNotif.show();
        } else
        {
            Toybox.getNotificationManager().postLocalNotification(center.getApplicationContext(), (int)notificationId, R.drawable.notification_icon, null, notificationTitle, notificationText, intent, dismissIntent, preferences.isNotificationVibrationEnabled(), uri, true, 1);
        }
    }
}
