package com.meldelix.wwf2.free;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;

/**
 * Tells Adjust when an activity of the app comes to the front and when it leaves, so that it can
 * count sessions.
 */
public class ActivityLifecycleListener2 implements Application.ActivityLifecycleCallbacks {

    /**
     * The form in which the install tracker builds its listener; the byte is unused.
     */
    public ActivityLifecycleListener2(byte unused) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Adjust.onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Adjust.onPause();
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
