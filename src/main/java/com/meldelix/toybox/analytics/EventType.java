package com.meldelix.toybox.analytics;

/**
 * The kind of an analytics event that EventBuilder sends.
 */
public enum EventType {
    /** A ZTrack count */
    Count
}
