/*
 * Base for notifications that must fetch images off the main thread before posting. It extends
 * AsyncTask and stores the channel, context, tap intent, texts, id and sound id given to its
 * constructor. A static helper builds the notification parts every subclass shares, and subclasses
 * download in doInBackground and finish the notification afterwards.
 */
package com.meldelix.WordsRichNotification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

public abstract class ImageNotification extends AsyncTask<Void, Void, Void> {

    protected static final String TAG = "ImageNotification";
    protected static final String NOTIFICATION_ICON = "app_icon";
    private static final String kFacebookClientToken = "<FACEBOOK_APP_ID>%7C<FACEBOOK_CLIENT_TOKEN>";
    private static final String kFacebookGraphDomain = "graph.facebook.com";

    protected String channel;
    protected Context context;
    protected Intent notificationIntent;
    protected String titleText;
    protected String contentText;
    protected int notifId;
    protected String customSoundId;

    public ImageNotification(String inChannel, Context inContext, Intent inNotificationIntent, String inTitleText, String inContentText, int inNotifId,
                             String inCustomSoundId) {

        channel = inChannel;
        context = inContext;
        notificationIntent = inNotificationIntent;
        titleText = inTitleText;
        contentText = inContentText;
        notifId = inNotifId;
        customSoundId = inCustomSoundId;
    }

    protected String profileImageUrl(String profileImageURLString) {
        if (profileImageURLString.contains(kFacebookGraphDomain)) {
            profileImageURLString = profileImageURLString.concat("&access_token=").concat(kFacebookClientToken);
        }
        profileImageURLString = profileImageURLString.replace("http://", "https://");
        return profileImageURLString;
    }

    /**
     * Returns a builder with only the shared parts set: the small icon, tap intent, auto-cancel
     * and sound. The caller adds the title, text or custom views.
     */
    protected static NotificationCompat.Builder constructImmediateNotification(String channel, Context context, Intent notificationIntent, int notifId,
                                                                               String customSoundId) {
        // Let's new-style up our notifications, construct a notification builder:
        Log.v(TAG, "****** Constructing new text notification.");

        NotificationCompat.Builder builder = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ?
                new NotificationCompat.Builder(context, channel) :
                new NotificationCompat.Builder(context);

        builder.setSmallIcon(context.getResources().getIdentifier("notification_icon", "drawable", context.getPackageName()));

        int notifFlag = PendingIntent.FLAG_UPDATE_CURRENT;

        // From Android S on, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            notifFlag |= PendingIntent.FLAG_IMMUTABLE;
        }

        // notifId is also the request code, so each notification id gets its own PendingIntent,
        // and FLAG_UPDATE_CURRENT refreshes the extras when an id repeats.
        builder.setContentIntent(PendingIntent.getActivity(context, notifId, notificationIntent, notifFlag));


        builder.setAutoCancel(true);

        // A non-blank id names a raw resource in this package, so "chime" resolves to raw/chime. A
        // blank or null id falls back to the default sound.
        if (customSoundId != null && !customSoundId.trim().isEmpty()) {
            String soundPath = "android.resource://" + context.getPackageName() + "/raw/" + customSoundId;
            builder.setSound(Uri.parse(soundPath));

            Log.i(TAG, "******Notification setCustomSound=" + customSoundId + ", path=" + soundPath);
        }
        else {
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }

        return builder;
    }
}
