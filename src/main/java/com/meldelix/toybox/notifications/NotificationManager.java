/*
 * Posts and clears local notifications through the system notification service, as a single
 * eagerly created instance. Each postLocalNotification overload fills in defaults and forwards to
 * the next, ending in the overload that takes a built Notification. The simple form adds lights
 * off, no sound and no auto-cancel; the next adds no large icon, no delete intent and default
 * priority. Then Intents become PendingIntents, and those feed a NotificationCompat builder. The
 * unique_notifications feature flag decides whether each id gets its own notification or every
 * post replaces a single one.
 */
package com.meldelix.toybox.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.meldelix.toybox.BaseApplication;
import com.meldelix.toybox.Toybox;

public final class NotificationManager implements INotificationManager {

	private static NotificationManager instance = new NotificationManager();
	
	public static NotificationManager getInstance() {
		return instance;
	}

	private NotificationManager() {
		
	}

	
	@Override
	public final void postLocalNotification(Context context, int id, int resourceIcon, CharSequence contentTitle, CharSequence contentText, Intent resultIntent) {
		postLocalNotification(context, id, resourceIcon, contentTitle, contentText, resultIntent, false, null, false);
	}
	
	@Override
	public final void postLocalNotification(Context context, int id, int resourceIcon, CharSequence contentTitle, CharSequence contentText, Intent resultIntent, boolean enableSystemLights, Uri sound, boolean autoCancel) {
		postLocalNotification(context, id, resourceIcon, (Bitmap)null, contentTitle, contentText, resultIntent, null, enableSystemLights, sound, autoCancel, NotificationCompat.PRIORITY_DEFAULT);
	}
	
	@Override
	public final void postLocalNotification(Context context, int id, int resourceIcon, Bitmap largeIcon, CharSequence contentTitle, CharSequence contentText, Intent resultIntent, Intent deleteIntent, boolean enableSystemLights, Uri sound, boolean autoCancel, int priority) {
		// Every call uses request code 0. With FLAG_UPDATE_CURRENT, a new post whose intent
		// matches an existing pending one updates that one's extras instead of creating another,
		// and FLAG_ONE_SHOT lets it fire once.
		PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		PendingIntent deletePendingIntent = null;
		if(deleteIntent != null) {
			deletePendingIntent = PendingIntent.getBroadcast(context, 0, deleteIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		}
		postLocalNotification(context, id, resourceIcon, largeIcon, contentTitle, contentText, resultPendingIntent, deletePendingIntent, enableSystemLights, sound, autoCancel, priority);
	}
	
	@Override
	public final void postLocalNotification(Context context, int id, int resourceIcon, Bitmap largeIcon, CharSequence contentTitle, CharSequence contentText, PendingIntent resultPendingIntent, PendingIntent deletePendingIntent, boolean enableSystemLights, Uri sound, boolean autoCancel, int priority) {
		// Create the style object
		NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
		// Big text style shows the full contentText when expanded, while setContentText gives the
		// collapsed line.
		style.bigText(contentText);

		// Create the NotificationBuilder object
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
		notificationBuilder.setSmallIcon(resourceIcon);
		notificationBuilder.setLargeIcon(largeIcon);
		notificationBuilder.setContentTitle(contentTitle);
		notificationBuilder.setContentText(contentText);
		notificationBuilder.setWhen(System.currentTimeMillis());
		notificationBuilder.setStyle(style);
		notificationBuilder.setPriority(priority);
		// enableSystemLights true sets only the default vibration and false sets no defaults;
		// sound is applied only when one is given.
		notificationBuilder.setDefaults(enableSystemLights ? Notification.DEFAULT_VIBRATE : 0);
		if(sound != null) notificationBuilder.setSound(sound);
		notificationBuilder.setAutoCancel(autoCancel);
		notificationBuilder.setContentIntent(resultPendingIntent);
		if(deletePendingIntent != null) notificationBuilder.setDeleteIntent(deletePendingIntent);
		
		postLocalNotification(context, id, notificationBuilder.build());
	}

	@Override
	public final void postLocalNotification(Context context, int id, Notification notification) {
		android.app.NotificationManager notificationManager = (android.app.NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// With the flag off, every existing notification is cancelled and the new one is posted
		// under id 0, so posts through this class replace one another. With it on, the caller's id
		// is used, so ids 3 and 4 stay side by side.
		boolean uniqueNotifications = Toybox.getFeatureManager().isActive("unique_notifications");

		if(!uniqueNotifications) {
			clearLocalNotifications(context);
		}
		
		try {
			// Runtime failures from the system service are reported to BaseApplication rather than
			// thrown to the caller.
			notificationManager.notify(((uniqueNotifications) ? id : 0), notification);
		} catch(RuntimeException e) {
			BaseApplication.getInstance().caughtException(e);
		}


	}
	@Override
	public final void clearLocalNotifications(Context context) {
		android.app.NotificationManager notificationManager = (android.app.NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

		try {
			notificationManager.cancelAll();
		} catch(SecurityException e) {
			BaseApplication.getInstance().caughtException(e);
		}
	}
	@Override
	public final void clearLocalNotification(Context context, int notificationId) {
		android.app.NotificationManager notificationManager = (android.app.NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		boolean uniqueNotifications = Toybox.getFeatureManager().isActive("unique_notifications");

		// With unique_notifications off only id 0 is ever used, so clearing everything stands in
		// for clearing the one id.
		if(!uniqueNotifications) {
			clearLocalNotifications(context);
		} else {
			try {
				notificationManager.cancel(notificationId);
			} catch(SecurityException e) {
				BaseApplication.getInstance().caughtException(e);
			}

		}
	}
}
