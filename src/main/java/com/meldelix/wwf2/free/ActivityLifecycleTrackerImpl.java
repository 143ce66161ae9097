/*
 * Registers itself with one Application as an activity lifecycle listener and reacts only to
 * activity destruction, passing the destroyed activity to
 * InlineNotificationManager.removeForActivity. register() remembers which application it is
 * attached to, so a repeated call does nothing and a different application replaces the old one.
 */
package com.meldelix.wwf2.free;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meldelix.words2.inlinenotifications.domain.InlineNotificationManager;

/**
 * Drops an activity's inline notification manager, with the notifications it still holds, when
 * the activity is destroyed.
 */
public class ActivityLifecycleTrackerImpl implements ActivityLifecycleTracker, Application.ActivityLifecycleCallbacks {
    /**
     * The application this listener is attached to, or null before the first successful
     * register(); only the synchronized register() changes it.
     */
    private Application registeredWith;

    @Override
    public synchronized void register(Application application) {
        if (application == null || application == registeredWith) {
            return;
        }
        // Detaching from the previous application first keeps the listener from staying attached
        // to two applications at once.
        if (registeredWith != null) {
            registeredWith.unregisterActivityLifecycleCallbacks(this);
        }
        application.registerActivityLifecycleCallbacks(this);
        registeredWith = application;
    }

    /**
     * These empty callbacks exist only because the interface requires them.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        InlineNotificationManager.removeForActivity(activity);
    }
}
