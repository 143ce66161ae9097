/*
 * Builds the closing notification of a share. setCompletedTargets flattens the set to one
 * comma-separated string at once, build puts that string into the success text, and the
 * notification goes away when tapped.
 */
package com.meldelix.toybox.notification;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.meldelix.toybox.R;

import java.util.Set;

/**
 * The notification naming the targets a share has reached so far.
 */
public class SuccessNotificationBuilder {
    private final Context context;
    /**
     * Empty by default, so a build without setCompletedTargets names no targets.
     */
    private String completedTargets = "";

    public SuccessNotificationBuilder(Context context) {
        this.context = context;
    }

    public SuccessNotificationBuilder setCompletedTargets(Set<String> completedTargets) {
        // Joined now, so later changes to the caller's set do not show; the order is the set's
        // iteration order, e.g. {a, b} gives "a, b".
        this.completedTargets = TextUtils.join(", ", completedTargets);
        return this;
    }

    public Notification build() {
        return new NotificationCompat.Builder(context)
                .setSmallIcon(android.R.drawable.stat_sys_upload_done)
                .setContentTitle(context.getString(R.string.tbox_share_success_title))
                .setContentText(context.getString(R.string.tbox_share_success_text, completedTargets))
                .setAutoCancel(true)
                .build();
    }
}
