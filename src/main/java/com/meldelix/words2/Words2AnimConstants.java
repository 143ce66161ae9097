/*
 * Holds shared animation timing values, and the private constructor keeps the class from ever
 * being instantiated.
 */
package com.meldelix.words2;

/**
 * Animation durations shared by the UI, in milliseconds.
 */
public final class Words2AnimConstants {
    // The profile stat bars fill over one second, as the older bonus tiles holder did.
    public static final long BAR_GRAPH_DURATION = 1000;

    private Words2AnimConstants() {
    }
}
