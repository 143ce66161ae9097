/*
 * Creates one high-importance notification channel with the id "all" on Android O and later, and
 * does nothing on older versions. The channel name comes from resources. If the notification
 * service is unavailable, the failure is logged through ExceptionLogger and no channel is created.
 */
package com.meldelix.words2.pushnotification.domain;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class NotificationChannelsManager {
    /**
     * Id under which createAllNotificationChannel registers the channel.
     */
    public static final String ALL_NOTIFICATION_CHANNEL_ID = "all";

    private Context mContext;
    private ExceptionLogger mExceptionLogger;

    @Inject
    NotificationChannelsManager(@Named("application_context") Context context,
                                ExceptionLogger exceptionLogger) {
        mContext = context;
        mExceptionLogger = exceptionLogger;
    }

    public void initialize() {
        // Channels exist only from API 26, so the RequiresApi method is reached only behind this
        // check.
        if (CurrentDevice.isOreoOrHigher()) {
            createAllNotificationChannel();
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private void createAllNotificationChannel() {
        String name = mContext.getString(R.string.all_notification_channel_name);
        NotificationChannel channel = new NotificationChannel(ALL_NOTIFICATION_CHANNEL_ID, name,
                NotificationManager.IMPORTANCE_HIGH);

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(
                Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            // Creating a channel with an existing id does not duplicate it. Repeated initialize
            // calls only refresh the channel's name.
            notificationManager.createNotificationChannel(channel);
        } else {
            mExceptionLogger.caughtException(new Exception("NotificationManager has null"));
        }
    }
}
