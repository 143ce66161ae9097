package com.meldelix.toybox.image.loader;

import android.graphics.Bitmap;

/**
 * Hears a player's or game's picture load: when it starts and the loaded bitmap (on any thread).
 */
public interface BitmapCallback {

    void onBitmapLoaded(long id, Bitmap bitmap);

    default void onBitmapStarted(long id) {
    }
}
