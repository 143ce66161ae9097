package com.meldelix.wfframework;

/**
 * Switches fixed when the app is built.
 */
public final class BuildFlags {

    private BuildFlags() {
    }

    /** Show the splash screen even where the application would skip it. */
    public static final boolean forceSplash = false;

    /** Go past the splash screen at once. */
    public static final boolean skipSplash = false;
}
