/*
 * Profiles are addressed by tag, so the start, checkpoint and end calls for one span must all use
 * the same tag.
 */
package com.meldelix.toybox.profiler;

/**
 * Measures named spans of time, with checkpoints inside them, and prints what it measured.
 */
public interface Profiler {

    void startProfile(String tag);

    void endProfile(String tag);

    void endProfileAndPrint(String tag);

    void checkpoint(String tag, String checkpointTag);

    void printProfileStats();

    void printProfileStats(String tag);
}
