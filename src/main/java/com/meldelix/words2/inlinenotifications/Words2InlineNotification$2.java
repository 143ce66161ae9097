/*
 * Close-button click handler bound to one notification. The close listener runs before cancel(),
 * so it still sees the notification before it is cancelled.
 */
package com.meldelix.words2.inlinenotifications;

import android.view.View;

// Default x button listener: forwards the click to the close listener and cancels the notification
final class Words2InlineNotification$2 implements View.OnClickListener {
    final Words2InlineNotification notification;

    Words2InlineNotification$2(Words2InlineNotification notif) {
        this.notification = notif;
    }

    @Override
    public final void onClick(View view) {
        if (this.notification.closeClickListener != null) {
            this.notification.closeClickListener.onClick(view);
        }
        // cancel() runs whether or not a close listener is set.
        this.notification.cancel();
    }
}
