/*
 * Builds the in-progress share notification. setTargetCount starts a new count at zero, advance
 * moves it one step per answered target, and build renders the current count as a determinate
 * progress bar, listing the targets in the text. State stays between builds, so the same instance
 * is built again after each advance to refresh the notification.
 */
package com.meldelix.toybox.notification;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.meldelix.toybox.R;

/**
 * The ongoing notification of a share: how many of its targets have answered, with a progress bar.
 */
public class ProgressNotificationBuilder {
    private final Context context;
    private int targetCount;
    private int doneCount;
    private String[] targets = new String[0];

    public ProgressNotificationBuilder(Context context) {
        this.context = context;
    }

    public ProgressNotificationBuilder setTargetCount(int targetCount) {
        this.targetCount = targetCount;
        // Resetting here makes a reused builder start the new share from zero.
        this.doneCount = 0;
        return this;
    }

    public ProgressNotificationBuilder setTargets(String[] targets) {
        this.targets = targets;
        return this;
    }

    /** One more target has answered. */
    public ProgressNotificationBuilder advance() {
        // Capped at targetCount so extra answers cannot push the bar past full: with 3 targets, a
        // fourth advance leaves it at 3 of 3.
        if (doneCount < targetCount) {
            doneCount++;
        }
        return this;
    }

    public Notification build() {
        return new NotificationCompat.Builder(context)
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle(context.getString(R.string.tbox_share_progress_title))
                .setContentText(context.getString(R.string.tbox_share_progress_text, TextUtils.join(", ", targets)))
                .setProgress(targetCount, doneCount, false)
                .setOngoing(true)
                .build();
    }
}
