/*
 * A lazily created singleton. init records the enabled flag and the application context,
 * lifecycleInit then turns on lifecycle tracking only if tracking is enabled, and
 * trackScreenContext stores and logs the latest screen name. Calls made before init see mEnabled
 * as false and do nothing.
 */
package com.meldelix.wfframework.analytics.google;

import android.content.Context;
import android.util.Log;

/**
 * Screen tracking for Google Analytics, switched on or off by config at startup. No Google
 * Analytics library is part of the build, so the screens entered are only kept and logged.
 */
public class GoogleAnalyticsManager {
    private static final String TAG = GoogleAnalyticsManager.class.getSimpleName();

    private static GoogleAnalyticsManager sInstance;

    private Context mContext;
    private boolean mEnabled;
    private boolean mLifecycleTracking;
    private String mScreenContext;

    public static synchronized GoogleAnalyticsManager getInstance() {
        if (sInstance == null) {
            sInstance = new GoogleAnalyticsManager();
        }
        return sInstance;
    }

    /**
     * Only the application context is kept. With enabled false nothing is tracked.
     */
    public void init(Context context, boolean enabled) {
        // A null context throws a NullPointerException here.
        mContext = context.getApplicationContext();
        mEnabled = enabled;
    }

    /**
     * Starts tracking the activity lifecycle, once the first activity is up.
     */
    public void lifecycleInit() {
        // If init disabled tracking, or init has not run, lifecycle tracking stays off.
        if (mEnabled) {
            mLifecycleTracking = true;
        }
    }

    /**
     * Records the screen the user is on, e.g. "SETTINGS".
     */
    public void trackScreenContext(String screenName) {
        if (!mEnabled) {
            return;
        }
        // Only the last screen name is kept; each call overwrites it.
        mScreenContext = screenName;
        // The log suffix shows whether lifecycleInit ran after an enabled init.
        Log.d(TAG, "screen: " + screenName + (mLifecycleTracking ? " (lifecycle tracked)" : ""));
    }
}
