/*
 * Declares the three ZTrack reporting hooks: startup, session start and session end. Each gets a
 * Context and returns nothing, so a reporter's work shows only through what it does with that
 * context.
 */
package com.meldelix.wfframework.analytics.ztrack;

import android.content.Context;

/**
 * Registered with the ZTrack manager to report data once per app start, once per session and
 * once at each session's end.
 */
public interface ZTrackReporter {

    void reportOnceAStartupData(Context context);

    void reportOnceASessionData(Context context);

    void reportOnceASessionEndData(Context context);
}
