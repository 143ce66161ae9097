/*
 * Bitmap callback for code 4 alarms such as the word of the day. When the image load succeeds or
 * fails, it shows the notice with the image or without one. Unlike the code 3 callback, it does
 * not update the badge or check the game board or the background state. If inline notices are
 * allowed it always shows one over the current activity; otherwise it always posts a system
 * notification. Clicking the inline notice also dispatches an event on the app's event bus.
 */
package com.meldelix.words2.alarms.domain;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.toybox.notifications.INotificationManager;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;

final class LocalNotificationReceiver$2 implements GameCenter.LoadBitmapCallback {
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

    LocalNotificationReceiver$2(final LocalNotificationReceiver receiver, final String imageUrl, final String title, final Intent intent, final INotificationManager notificationManager, final Context context, final int notificationId, final String message, final boolean vibrationEnabled, final Uri soundUri) {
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

    private static void showNotification(Bitmap largeIcon, String titleToShow, Intent tapIntent, INotificationManager notificationManager, Context context, int notificationId, String message, boolean vibrationEnabled, Uri soundUri) {
        Words2InlineNotification wiNotif;

        Words2Application app = Words2Application.getInstance();
        // The only check is whether inline notices are allowed right now; the app's foreground
        // state and the game board are not considered.
        if (Words2InlineNotification.canShowInlineNotif()) {
            wiNotif = Words2InlineNotification.makeInlineNotif(app.getCurrentActivity(), null, largeIcon, titleToShow, message, null, tapIntent, soundUri);
            // A click on the inline notice dispatches WORDS_LIVE_NOTIFICATION_CLICKED. The
            // handler is static, so it keeps no reference to this callback.
            wiNotif.setClickListener(LocalNotificationReceiver$2::onInlineNotificationClicked);
            wiNotif.show();
        } else {
            // The system notification uses the receiver's tap intent, which carries all of the
            // alarm's extras.
            notificationManager.postLocalNotification(context, notificationId, LocalNotificationReceiver.notificationIconRes, largeIcon, titleToShow, message, tapIntent, null, vibrationEnabled, soundUri, true, 0);
        }

    }

    private static void onInlineNotificationClicked(View v) {
        W2ComponentProvider.get().provideEventBus().dispatchEvent(new Event(Event.Type.WORDS_LIVE_NOTIFICATION_CLICKED));
    }

    @Override
    public final void onFailure() {
        String tag = LocalNotificationReceiver.TAG;
        new StringBuilder("Image fetch for ").append(this.imageUrl).append(" failed");
        // Failure still shows the notice, only without a large icon.
        showNotification((Bitmap) null, this.title, this.intent, this.notificationManager, this.context, this.notificationId, this.message, this.vibrationEnabled, this.soundUri);
    }

}
