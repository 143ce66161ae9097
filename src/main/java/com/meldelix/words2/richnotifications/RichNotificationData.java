/*
 * Holds the content of a rich notification: title, message, subtitle, image, badge count and extra
 * key/value data. Every field may be null, and instances come from builder().
 */
package com.meldelix.words2.richnotifications;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.meldelix.wwf2.free.RichNotificationDataBuilder;

import java.util.HashMap;

public abstract class RichNotificationData {
    @Nullable
    public abstract String title();

    @Nullable
    public abstract String message();

    @Nullable
    public abstract String subtitle();

    @Nullable
    public abstract Bitmap bitmap();

    /**
     * Boxed Integer, so a missing badge count (null) can be told apart from an explicit zero.
     */
    @Nullable
    public abstract Integer badgeCount();

    /**
     * A HashMap with Object values, so each consumer must cast the values to the types it expects.
     */
    @Nullable
    public abstract HashMap<String, Object> extras();

    public static Builder builder() {
        return new RichNotificationDataBuilder();
    }

    public interface Builder {
        Builder title(String title);

        Builder message(String message);

        Builder subtitle(String subtitle);

        Builder bitmap(Bitmap bitmap);

        Builder badgeCount(Integer badgeCount);

        Builder extras(HashMap<String, Object> extras);

        RichNotificationData build();
    }

}
