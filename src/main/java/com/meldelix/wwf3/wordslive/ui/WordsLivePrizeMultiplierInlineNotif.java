/*
 * Builds the prize multiplier notification by inflating the shared inline_notif layout and handing
 * it, with the caller's values, to the superclass's makeInlineNotif. The public constructor only
 * passes the activity on to Words2InlineNotification.
 */
package com.meldelix.wwf3.wordslive.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.wwf3.R;

/**
 * The inline notification of the Words Live prize multiplier event: its title and progress
 * message, with the multiplier ("3x") in the notification's button spot.
 */
public class WordsLivePrizeMultiplierInlineNotif extends Words2InlineNotification {

    public WordsLivePrizeMultiplierInlineNotif(@NonNull Activity activity) {
        super(activity);
    }

    public static Words2InlineNotification makeInlineNotif(@Nullable Activity activity, @Nullable Bitmap icon,
                                                           @Nullable String title, @NonNull String message, int duration,
                                                           @Nullable View.OnClickListener elementOnClickListener,
                                                           @Nullable View.OnClickListener crossOnClickListener,
                                                           @Nullable String multiplierText) {
        // The method returns null when it has no activity or no view, so callers must be ready for
        // no notification.
        if (activity == null) {
            return null;
        }

        // Inflated with no parent, so the layout's root parameters are not resolved against any
        // container.
        View notificationView = activity.getLayoutInflater().inflate(R.layout.inline_notif, null);
        if (notificationView == null) {
            return null;
        }

        // A null or empty title becomes an empty string, while the message and a possibly null
        // multiplierText are passed on unchanged.
        return makeInlineNotif(activity, icon, TextUtils.isEmpty(title) ? "" : title, message, multiplierText,
                duration, notificationView, true, elementOnClickListener, crossOnClickListener);
    }
}
