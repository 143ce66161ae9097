/*
 * Builds a Benchmark for a screen, filling in a default name and logger when none is given.
 */
package com.meldelix.toybox.benchmark.util;

import android.app.Activity;

import com.meldelix.toybox.benchmark.Benchmark;
import com.meldelix.toybox.benchmark.ui.BenchmarkLayout;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Makes benchmarks.
 */
public final class BenchmarkFactory {

    private BenchmarkFactory() {
    }

    /**
     * @param activity       the screen measured
     * @param name           the name shown with the figures, or null for the screen's class name
     * @param logger         where the figures are logged, or null for a logger of that name
     * @param logLevel       the level they are logged at ({@link Level#OFF} for none)
     * @param layout         the overlay that shows them, or null
     * @param intervalMillis unused: the benchmark measures from start to stop
     * @return a benchmark of the time between start and stop, not yet enabled
     */
    public static Benchmark createFullBenchmark(Activity activity, String name, Logger logger, Level logLevel,
                                                BenchmarkLayout layout, long intervalMillis) {
        // getLocalClassName gives the class name relative to the app's package, for example
        // "game.MainActivity" for an activity in a subpackage.
        String benchmarkName = name != null ? name : activity.getLocalClassName();
        // Logger.getLogger returns the same logger for the same name, so two benchmarks of one
        // screen share a logger.
        Logger benchmarkLogger = logger != null ? logger : Logger.getLogger(benchmarkName);
        // logLevel is passed on as given; Benchmark skips logging when it is null.
        return new Benchmark(benchmarkName, benchmarkLogger, logLevel, layout);
    }
}
