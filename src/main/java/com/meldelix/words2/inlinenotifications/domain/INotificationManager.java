/*
 * Extends the toybox notification contract with three postLocalNotification forms that each take
 * both a normal and a big RemoteViews layout, plus clearing by id or all at once.
 */
package com.meldelix.words2.inlinenotifications.domain;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.RemoteViews;

/**
 * Posts and clears the app's local notifications: the toybox forms, plus notifications drawn with
 * custom views, and clearing through the manager's own application context.
 */
public interface INotificationManager extends com.meldelix.toybox.notifications.INotificationManager {

    /**
     * Simplest form: no large icon, title or text, only the custom views, with plain Intents for
     * tap and delete.
     */
    void postLocalNotification(Context context, int id, int resourceIcon, Intent resultIntent, Intent deleteIntent,
                               boolean enableSystemLights, Uri sound, boolean autoCancel, int priority,
                               RemoteViews remoteViewsNorm, RemoteViews remoteViewsBig);

    /**
     * Adds a large icon, title and text alongside the custom views; tap and delete are still given
     * as plain Intents.
     */
    void postLocalNotification(Context context, int id, int resourceIcon, Bitmap largeIcon, CharSequence contentTitle,
                               CharSequence contentText, Intent resultIntent, Intent deleteIntent, boolean enableSystemLights,
                               Uri sound, boolean autoCancel, int priority, RemoteViews remoteViewsNorm,
                               RemoteViews remoteViewsBig);

    /**
     * Takes ready-made PendingIntents for tap and delete, so their flags and request codes are the
     * caller's choice.
     */
    void postLocalNotification(Context context, int id, int resourceIcon, Bitmap largeIcon, CharSequence contentTitle,
                               CharSequence contentText, PendingIntent resultPendingIntent,
                               PendingIntent deletePendingIntent, boolean enableSystemLights, Uri sound, boolean autoCancel,
                               int priority, RemoteViews remoteViewsNorm, RemoteViews remoteViewsBig);

    void clearLocalNotifications();

    /**
     * Clears by the same id the notification was posted with.
     */
    void clearLocalNotification(int id);
}
