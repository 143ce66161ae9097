/*
 * Times one interval from start to stop in nanoseconds and reports whole milliseconds to a logger
 * and an overlay.
 */
package com.meldelix.toybox.benchmark;

import com.meldelix.toybox.benchmark.ui.BenchmarkLayout;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Measures how long a screen runs between start and stop, while enabled; the time is logged at the
 * given level and shown on the overlay.
 */
public class Benchmark {

    private final String name;
    private final Logger logger;
    private final Level logLevel;
    private final BenchmarkLayout layout;

    private boolean enabled;
    /**
     * -1 means no measurement is running. start sets the time only when none is running, so a
     * second start keeps the first start time.
     */
    private long startNanos = -1;

    public Benchmark(String name, Logger logger, Level logLevel, BenchmarkLayout layout) {
        this.name = name;
        this.logger = logger;
        this.logLevel = logLevel;
        this.layout = layout;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            // Disabling ends a running measurement and reports it.
            stop();
        }
    }

    public void start() {
        if (enabled && startNanos < 0) {
            startNanos = System.nanoTime();
        }
    }

    public void stop() {
        if (startNanos < 0) {
            return;
        }
        // Integer division truncates: 1,999,999 ns reports as "name 1 ms". Locale.US keeps the
        // digits in ASCII.
        String text = String.format(Locale.US, "%s %d ms", name, (System.nanoTime() - startNanos) / 1000000L);
        // Reset before reporting, so the next start can begin a new measurement.
        startNanos = -1;
        if (logger != null && logLevel != null) {
            logger.log(logLevel, text);
        }
        if (layout != null) {
            layout.showFigures(text);
        }
    }
}
