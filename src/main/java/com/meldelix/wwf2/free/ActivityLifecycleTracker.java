package com.meldelix.wwf2.free;

import android.app.Application;

/**
 * Follows the activities of the application for the inline notification managers.
 */
public interface ActivityLifecycleTracker {
    /**
     * Starts following the application's activities; calling it again changes nothing.
     */
    void register(Application application);
}
