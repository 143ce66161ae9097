package com.meldelix.wwf2.free;

import android.graphics.Bitmap;

import com.meldelix.words2.eventchallenge.EventChallengeManager;

/**
 * An event challenge inline notification held back until notifications can be shown again.
 */
public class PendingInlineNotification {
    public final String title;
    public final String subtitle;
    public final Bitmap bitmap;
    public final String type;

    public PendingInlineNotification(EventChallengeManager manager, String title, String subtitle, Bitmap bitmap, String type) {
        this.title = title;
        this.subtitle = subtitle;
        this.bitmap = bitmap;
        this.type = type;
    }
}
