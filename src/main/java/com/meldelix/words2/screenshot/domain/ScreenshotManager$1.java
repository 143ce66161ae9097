package com.meldelix.words2.screenshot.domain;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

/**
 * Watches the image store for the manager and forwards each new item path once, and each
 * change of the collection as it comes.
 */
final class ScreenshotManager$1 extends ContentObserver{
    final ScreenshotManager screenshotManager;

    ScreenshotManager$1(final ScreenshotManager manager, Handler handler) {
        super(handler);
        this.screenshotManager = manager;
    }

    @Override
    public final boolean deliverSelfNotifications() {
        return false;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        final String path = uri.getPath();
        // Only the first notification for an item path is handled; a collection path (no item id)
        // is handled each time. A new path is stored as false, meaning no permission prompt yet.
        final boolean isCollection = !TextUtils.isDigitsOnly(String.valueOf(uri.getLastPathSegment()));
        if (!screenshotManager.requestedPaths.containsKey(path) || isCollection) {
            if (!screenshotManager.requestedPaths.containsKey(path)) {
                screenshotManager.requestedPaths.put(path, false);
            }
            // Remember the changed uri so it can be handled again once permission is granted.
            screenshotManager.screenshotUri = uri;
            // Tracked before the read, so it is counted even when the query fails.
            screenshotManager.screenshotListener.trackScreenshotAction();
            screenshotManager.handleScreenshotUri(screenshotManager.screenshotUri);
        }
    }
}
