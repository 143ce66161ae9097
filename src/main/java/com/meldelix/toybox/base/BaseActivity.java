/*
 * Reports each screen's start and stop to Toybox's analytics manager so it can follow the session.
 */
package com.meldelix.toybox.base;

import android.support.v4.app.FragmentActivity;

import com.meldelix.toybox.Toybox;

/**
 * Base of the game's screens. A session lasts while at least one of them is started: each
 * screen tells the analytics manager when it starts and stops, and the manager counts them.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onStart() {
        super.onStart();
        Toybox.getAnalyticsManager().onStart(this);
    }

    @Override
    protected void onStop() {
        // The manager is told before the superclass stops the screen, mirroring onStart, where it
        // is told after.
        Toybox.getAnalyticsManager().onStop(this);
        super.onStop();
    }
}
