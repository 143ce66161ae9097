/*
 * A static-only holder that forwards to ToyboxServices.getTracker; the private constructor stops
 * instances.
 */
package com.meldelix.toybox;

/**
 * The older stats screens' way to reach Toybox's tracker (ToyboxServices' analytics).
 */
public final class Analytics {

    private Analytics() {
    }

    public static ToyboxServices.Analytics getTracker() {
        return ToyboxServices.getTracker();
    }
}
