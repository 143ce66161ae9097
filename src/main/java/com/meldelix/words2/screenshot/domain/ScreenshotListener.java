/*
 * Contract between ScreenshotManager and the code that acts on screenshots. The listener says
 * whether to listen and when to ask for storage access. It receives each screenshot, the outcome
 * of a refused permission, and a hook for tracking.
 */
package com.meldelix.words2.screenshot.domain;

import android.net.Uri;

/**
 * Handles the screenshots the user takes while ScreenshotManager listens for them.
 */
public interface ScreenshotListener {

    /**
     * Called with the image of a screenshot just taken.
     */
    void onScreenShotAction(Uri uri);

    /**
     * @return whether the storage permission is asked for as soon as listening starts.
     */
    boolean requestPermissionImmediately();

    /**
     * @return whether screenshots are handled at all right now.
     */
    boolean shouldListenToScreenshotAction();

    /**
     * Asks for the storage permission when it is not asked for at once.
     */
    void handlePermissionRequest();

    void onPermissionDenied();

    /**
     * Called when a screenshot is taken, for tracking.
     */
    void trackScreenshotAction();
}
