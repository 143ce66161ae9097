/*
 * Sends the wrapped pending intent when the view is tapped. A PendingIntent.CanceledException,
 * thrown when the intent can no longer be sent, goes to the application's exception handler
 * instead of propagating.
 */
package com.meldelix.words2.inlinenotifications;

import android.app.PendingIntent;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldelix.words2.Words2Application;

// OnClickListener for default notification
final class Words2InlineNotification$4 implements View.OnClickListener {
    final PendingIntent pendingIntent;

    Words2InlineNotification$4(@Nullable PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void onClick(View view) {
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }
}
