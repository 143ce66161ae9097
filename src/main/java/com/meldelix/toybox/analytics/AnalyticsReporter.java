/*
 * Callback interface with three hooks, each given a Context, matching startup, session start and
 * session end.
 */
package com.meldelix.toybox.analytics;

import android.content.Context;

/**
 * Adds the game's own data to the analytics at the points of a session that the analytics
 * manager reports on.
 */
public interface AnalyticsReporter {

    void reportOnceAStartupData(Context context);

    void reportOnceASessionData(Context context);

    void reportOnceASessionEndData(Context context);
}
