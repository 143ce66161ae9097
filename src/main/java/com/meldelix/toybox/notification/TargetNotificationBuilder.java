/*
 * Builds one failure notification per target. The text names the failed target, and when a share
 * intent has been set, tapping the notification starts that service again with only this target.
 */
package com.meldelix.toybox.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.meldelix.toybox.R;

/**
 * The notification of a target a share failed to reach; tapping it starts the share again for that
 * target only.
 */
public class TargetNotificationBuilder {
    private final Context context;
    private Intent shareIntent;
    private String failedTarget;

    public TargetNotificationBuilder(Context context) {
        this.context = context;
    }

    public TargetNotificationBuilder setShareIntent(Intent shareIntent) {
        this.shareIntent = shareIntent;
        return this;
    }

    public TargetNotificationBuilder setFailedTarget(String failedTarget) {
        this.failedTarget = failedTarget;
        return this;
    }

    public Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(android.R.drawable.stat_notify_error)
                .setContentTitle(context.getString(R.string.tbox_share_failed_title))
                .setContentText(context.getString(R.string.tbox_share_failed_text, failedTarget))
                .setAutoCancel(true);
        if (shareIntent != null) {
            // A copy, so the caller's intent keeps its full target list.
            Intent retry = new Intent(shareIntent);
            // A one-element array replaces any share_target extra already in the intent, so the
            // retry goes to this target alone.
            retry.putExtra("share_target", new String[] { failedTarget });
            // The request code is the target's hash, so each failed target gets its own
            // PendingIntent, and FLAG_UPDATE_CURRENT refreshes the extras if the same target fails
            // again. String.valueOf turns a null target into "null" before hashing instead of
            // throwing.
            builder.setContentIntent(PendingIntent.getService(context,
                    String.valueOf(failedTarget).hashCode(), retry,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }
}
