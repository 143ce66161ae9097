/*
 * Declares how local notifications are posted and cleared, from simple title-and-text calls up to
 * a prebuilt Notification; NotificationManager chains each overload into the next one with more
 * parameters.
 */
package com.meldelix.toybox.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

public interface INotificationManager {
	public void postLocalNotification(Context context, int id, int resourceIcon, CharSequence contentTitle, CharSequence contentText, Intent resultIntent);
	/**
	 * In NotificationManager the shorter form forwards here with lights off, no sound and no
	 * auto-cancel.
	 */
	public void postLocalNotification(Context context, int id, int resourceIcon, CharSequence contentTitle, CharSequence contentText, Intent resultIntent, boolean enableSystemLights, Uri sound, boolean autoCancel);
	public void postLocalNotification(Context context, int id, int resourceIcon, Bitmap largeIcon, CharSequence contentTitle, CharSequence contentText, Intent resultIntent, Intent deleteIntent, boolean enableSystemLights, Uri sound, boolean autoCancel, int priority);
	/**
	 * Takes ready PendingIntents; the Intent form above wraps its intents into these before
	 * calling it.
	 */
	public void postLocalNotification(Context context, int id, int resourceIcon, Bitmap largeIcon, CharSequence contentTitle, CharSequence contentText, PendingIntent resultPendingIntent, PendingIntent deletePendingIntent, boolean enableSystemLights, Uri sound, boolean autoCancel, int priority);
	/**
	 * @param context
	 * @param id - pass an id so you can find the notification later to "cancel" it ( via clearLocalNotification )
	 */
	public void postLocalNotification(Context context, int id, Notification notification);
	public void clearLocalNotifications(Context context);
	/**
	 * In NotificationManager this clears every notification when unique_notifications is off.
	 */
	public void clearLocalNotification(Context context, int messageId);
}
