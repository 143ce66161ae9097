/*
 * Handles a tap on the notification body. The caller-set click listener runs first, then the
 * notification is cancelled, and then the open is counted with the three tracking values.
 */
package com.meldelix.words2.inlinenotifications;

import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

// Default click listener: forwards the click, cancels the notification and tracks the open
final class Words2InlineNotification$1 implements View.OnClickListener {
    final Words2InlineNotification notification;

    Words2InlineNotification$1(Words2InlineNotification notif) {
        this.notification = notif;
    }

    @Override
    public final void onClick(View view) {
        if (this.notification.clickListener != null) {
            // The listener receives null rather than the tapped view, so it must not rely on its
            // argument.
            this.notification.clickListener.onClick(null);
        }
        this.notification.cancel();
        Words2ZTrackHelper.getInstance().countInAppPNOpen(notification.zTrackParam1, notification.zTrackParam2, notification.zTrackParam3);
    }
}
