/*
 * Holds build switches as static final booleans; Java treats these as compile-time constants, so
 * code guarded by them is decided when compiled.
 */
package com.meldelix.toybox;

/**
 * Build-time switches of the toybox layer. All are off in a release build.
 */
public final class ToyboxConstants {

    /**
     * Extra logging and checks meant for development builds.
     */
    public static final boolean DEBUG_MODE = false;

    /**
     * Prints the profiler's timings.
     */
    public static final boolean PROFILER_MODE = false;

    /**
     * Measures screen start-up times.
     */
    public static final boolean BENCHMARK_MODE = false;

    /**
     * Private so the class is never instantiated; it only holds constants.
     */
    private ToyboxConstants() {
    }
}
