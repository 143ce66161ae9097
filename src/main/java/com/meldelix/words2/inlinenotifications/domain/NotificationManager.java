/*
 * Builds and posts local system notifications through NotificationManagerCompat, and cancels them.
 * The overloads form a chain: the short ones fill in defaults, the Intent variant wraps its
 * Intents in one-shot PendingIntents, the PendingIntent variant builds a Notification on the "all"
 * channel, and the final overload posts it. Posting clears older notifications before Android N
 * and, from N on, posts under a time-derived id. Clearing always goes through the injected
 * application context, and clearing a single id depends on the "unique_notifications" feature
 * flag.
 */
package com.meldelix.words2.inlinenotifications.domain;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat.BigTextStyle;
import androidx.core.app.NotificationCompat.Builder;
import androidx.core.app.NotificationManagerCompat;

import com.meldelix.toybox.BaseApplication;
import com.meldelix.words2.features.domain.IFeatureManager;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * INotificationManager that provides the implementations for
 * local notification capabilities
 */
@Singleton
public final class NotificationManager implements INotificationManager {

    private IFeatureManager featureManager;
    private Context appContext;

    @Inject
    NotificationManager(IFeatureManager featureManager, @Named("application_context") Context appContext) {
        this.featureManager = featureManager;
        this.appContext = appContext;
    }


    @Override
    public final void postLocalNotification(Context context, int notificationId, int iconId,
                                            CharSequence contentTitle, CharSequence contentText, Intent bringFwdIntent, boolean useVibrate, Uri ringtoneUri, boolean autocancel) {

        // Defaults for this short form are no large icon, no delete intent, default priority, and
        // no custom views further down the chain.
        postLocalNotification(context, notificationId, iconId, null, contentTitle, contentText, bringFwdIntent, null, useVibrate, ringtoneUri, autocancel, Notification.PRIORITY_DEFAULT);
    }

    @Override
    public final void postLocalNotification(Context context, int notificationId, int iconId, Bitmap bigIcon, CharSequence contentTitle,
    		CharSequence contentText, Intent bringFwdIntent, Intent deleteIntent, boolean useVibrate, Uri ringtoneUri,
    		boolean autocancel, int priority) {
    	
    	postLocalNotification(context, notificationId, iconId, bigIcon, contentTitle, contentText,
                bringFwdIntent, deleteIntent, useVibrate, ringtoneUri, autocancel, priority,
                null, null);
    }
    
    @Override
    public final void postLocalNotification(Context context, int notificationId, int iconId, Bitmap bigIcon, CharSequence contentTitle,
    		CharSequence contentText, PendingIntent bringFwdPendingIntent, PendingIntent deletePendingIntent, boolean useVibrate, Uri ringtoneUri,
    		boolean autocancel, int priority) {
    	postLocalNotification(context, notificationId, iconId, bigIcon, contentTitle, contentText,
                bringFwdPendingIntent, 
                deletePendingIntent, 
                useVibrate,
                ringtoneUri, 
                autocancel, 
                priority, 
                null,
                null);
    }
    
    @Override
    public final void postLocalNotification(Context context, int notificationId, int iconId,
                                            Intent bringFwdIntent, Intent deleteIntent, boolean useVibrate, Uri ringtoneUri,
                                            boolean autocancel, int priority, RemoteViews remoteViewsNorm, RemoteViews remoteViewsBig) {
        // Passes no large icon and an empty title and text. What shows comes from the RemoteViews,
        // since a non-null remoteViewsNorm replaces the standard content view.
        postLocalNotification(context, notificationId, iconId, null, "", "",
                bringFwdIntent, deleteIntent, useVibrate, ringtoneUri, autocancel, priority, remoteViewsNorm, remoteViewsBig);
    }

    @Override
    public final void postLocalNotification(Context context, int id, int smallIconResId, Bitmap bigIcon, CharSequence contentTitle,
                                            CharSequence contentText, Intent bringFwdIntent, Intent deleteIntent, boolean useVibrate, Uri ringtoneUri, boolean autocancel, int priority,
                                            RemoteViews remoteViewsNorm, RemoteViews remoteViewsBig) {

        PendingIntent bringFwdPending = null;
        if (bringFwdIntent != null) {
        	// The request code is the current time cast to int, which keeps only the low 32 bits
        	// and may be negative. It differs between calls made in different milliseconds, so
        	// each notification gets its own PendingIntent, and FLAG_ONE_SHOT lets it fire only
        	// once.
        	bringFwdPending = PendingIntent.getActivity(context, (int) System.currentTimeMillis(),
                    bringFwdIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
        }
        
        PendingIntent deletePending = null;
        if (deleteIntent != null) {
        	// The delete intent goes out as a broadcast rather than an activity start, with the
        	// same time-based request code and flags as the content intent.
        	deletePending =  PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(),
                    deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
        }
        
        postLocalNotification(context, id, smallIconResId, bigIcon, contentTitle, contentText,
                bringFwdPending, deletePending, useVibrate, ringtoneUri, autocancel, priority, remoteViewsNorm, remoteViewsBig);
    }

    
    @Override
    public final void postLocalNotification(Context context, int id, int smallIconResId,
                                            Bitmap bigIcon, CharSequence contentTitle, CharSequence contentText, PendingIntent bringFwdPending, PendingIntent deletePending, boolean useVibrate, Uri ringtoneUri, boolean autocancel, int priority,
                                            RemoteViews remoteViewsNorm, RemoteViews remoteViewsBig) {

        // Posts on the channel with id "all". On Android O and later, that channel must already
        // exist for the notification to appear.
        Builder builder = new Builder(context, "all");
        int defaults = 0;
        if (useVibrate) {
            // Only vibration goes into the defaults bitmask. Sound is set separately below, and no
            // other default is requested.
            defaults |= Notification.DEFAULT_VIBRATE;
        }

        // BigTextStyle holds the same contentText, so long messages can expand beyond the single
        // collapsed line.
        builder.setWhen(System.currentTimeMillis())
                .setStyle(new BigTextStyle().bigText(contentText))
                .setPriority(priority)
                .setDefaults(defaults)
                .setAutoCancel(autocancel)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSmallIcon(smallIconResId);

        if (null != ringtoneUri) {
            builder.setSound(ringtoneUri);
        }
        if( null != bringFwdPending ) {
            builder.setContentIntent(bringFwdPending);
        }
        if( null != deletePending ) {
            builder.setDeleteIntent(deletePending);
        }
        
        if (remoteViewsNorm == null) {
            // The large icon is used only with the standard layout. When a custom normal view is
            // given, it serves as both the collapsed and the heads-up view.
            builder.setLargeIcon(bigIcon);
        } else {
            builder.setCustomContentView(remoteViewsNorm);
            builder.setCustomHeadsUpContentView(remoteViewsNorm);
        }
        if (remoteViewsBig != null) {
            builder.setCustomBigContentView(remoteViewsBig);
        }

        final Notification notice = builder.build();
        postLocalNotification(context, id, notice);

    }

    @Override
    public final void postLocalNotification(Context context, int id,
                                            Notification notification) {
        final NotificationManagerCompat notificationManager =  NotificationManagerCompat.from(context);

        // clear up prior notifications (if they are available)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Before Android N, every notification from the app is cancelled first, so only the
            // new one remains.
            clearLocalNotifications();
        }
        else {
            // From N on, the caller's id is replaced by the current time cast to int. Successive
            // posts therefore stack instead of replacing one another, and the notification is not
            // stored under the id the caller passed.
            id = (int) System.currentTimeMillis();
        }

        try {
            notificationManager.notify(id, notification);
        }
        catch (RuntimeException ex) {
            // A RuntimeException from notify is reported to the application's exception handler
            // instead of propagating to the caller.
            BaseApplication.getInstance().caughtException(ex);
        }
    }

    @Override
    public final void postLocalNotification(Context context, int notificationId, int iconId,
                                            CharSequence contentTitle, CharSequence contentText, Intent bringFwdIntent) {
        // This short form uses no vibration and no custom sound, and the notification stays after
        // being tapped.
        postLocalNotification(context, notificationId, iconId, contentTitle, contentText, bringFwdIntent, false, null, false);
    }

    /**
     * Clears through the application context, whatever context is given.
     */
    @Override
    public final void clearLocalNotifications(Context context) {
        clearLocalNotifications();
    }

    @Override
    public final void clearLocalNotification(Context context, int id) {
        // The context is ignored here as well, and the application context is used.
        clearLocalNotification(id);
    }

    @Override
    public final void clearLocalNotifications() {
        // Catch security exceptions from lacking the required permission
        final NotificationManagerCompat notificationManager =  NotificationManagerCompat.from(this.appContext);
        try {
            notificationManager.cancelAll();
        }
        catch (SecurityException ex) {
            BaseApplication.getInstance().caughtException(ex);
        }
    }

    @Override
    public final void clearLocalNotification(int id) {
        // Catch security exceptions from lacking the required permission
        final NotificationManagerCompat notificationManager =  NotificationManagerCompat.from(this.appContext);

        // With "unique_notifications" inactive, clearing one id cancels every notification of the
        // app. Only when the flag is active is the single id cancelled.
        if (!this.featureManager.isActive("unique_notifications")) {
            clearLocalNotifications();
        } else {
            try {
                notificationManager.cancel(id);
            } catch (SecurityException ex) {
                BaseApplication.getInstance().caughtException(ex);
            }
        }
    }
}
