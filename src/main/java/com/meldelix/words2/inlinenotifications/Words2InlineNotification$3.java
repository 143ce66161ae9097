/*
 * Click handler bound to one notification. The cancelable flag is read at the moment of each
 * click, so changing it later takes effect on the next click.
 */
package com.meldelix.words2.inlinenotifications;

import android.view.View;

// Default listener of the dismiss area around the notification: cancels a cancelable notification
final class Words2InlineNotification$3 implements View.OnClickListener {
    final Words2InlineNotification notification;

    Words2InlineNotification$3(Words2InlineNotification notif) {
        this.notification = notif;
    }

    @Override
    public final void onClick(View view) {
        if (this.notification.cancelable) {
            this.notification.cancel();
        }
    }
}
