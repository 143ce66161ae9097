/*
 * Bitmap callback for code 3 alarms in LocalNotificationReceiver when they do not take the React
 * Native inline path. Success and failure both show the same notice, with the fetched image as the
 * large icon or with no icon. When the app is not on the game board and inline notices are
 * allowed, the notice appears inline. Otherwise a system notification is posted, but only while
 * the app is in the background.
 */
package com.meldelix.words2.alarms.domain;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.toybox.notifications.INotificationManager;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;

final class LocalNotificationReceiver$1 implements GameCenter.LoadBitmapCallback {
    final LocalNotificationReceiver receiver;
    final String imageUrl;
    final String title;
    final Intent intent;
    final INotificationManager notificationManager;
    final Context context;
    final int notificationId;
    final String message;
    final boolean vibrationEnabled;
    final Uri soundUri;

    LocalNotificationReceiver$1(final LocalNotificationReceiver receiver, final String imageUrl, final String title, final Intent intent, final INotificationManager notificationManager, final Context context, final int notificationId, final String message, final boolean vibrationEnabled, final Uri soundUri) {
        this.receiver = receiver;
        this.imageUrl = imageUrl;
        this.title = title;
        this.intent = intent;
        this.notificationManager = notificationManager;
        this.context = context;
        this.notificationId = notificationId;
        this.message = message;
        this.vibrationEnabled = vibrationEnabled;
        this.soundUri = soundUri;
    }

    @Override
    public final void onSuccess(Bitmap largeIcon) {
        String tag = LocalNotificationReceiver.TAG;
        new StringBuilder("Image successfully fetched for ").append(this.imageUrl);
        showNotification(largeIcon, this.title, this.intent, this.notificationManager, this.context, this.notificationId, this.message, this.vibrationEnabled, this.soundUri);
    }

    @Override
    public final void onFailure() {
        String tag = LocalNotificationReceiver.TAG;
        new StringBuilder("Image fetch for ").append(this.imageUrl).append(" failed");
        // A failed fetch still shows the notice, only without a large icon.
        showNotification((Bitmap) null, this.title, this.intent, this.notificationManager, this.context, this.notificationId, this.message, this.vibrationEnabled, this.soundUri);
    }

    private static void showNotification(Bitmap largeIcon, String titleToShow, Intent tapIntent, INotificationManager notificationManager, Context context, int notificationId, String message, boolean vibrationEnabled, Uri soundUri) {
        Words2Application app = Words2Application.getInstance();
        // The badge count is refreshed before the branch, so it updates even when nothing is
        // shown.
        app.updateAppIconBadgeCount();
        // An inline notice needs the app to be off the game board and inline notices to be
        // allowed; it is shown over the current activity.
        if (!app.isOnGameboard() && Words2InlineNotification.canShowInlineNotif()) {
            Words2InlineNotification wiNotif = Words2InlineNotification.makeInlineNotif(app.getCurrentActivity(), null, largeIcon, titleToShow, message, null, tapIntent, soundUri);
            wiNotif.show();
        } else {
            // In the foreground, on the game board or when inline notices are not allowed, nothing
            // is shown at all.
            if (W2ComponentProvider.get().provideActivityLifecycleListener().isBackground()) {
                notificationManager.postLocalNotification(context, notificationId, LocalNotificationReceiver.notificationIconRes, largeIcon, titleToShow, message, tapIntent, null, vibrationEnabled, soundUri, true, 0);
            }

        }
    }
}
