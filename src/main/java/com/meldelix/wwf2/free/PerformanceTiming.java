package com.meldelix.wwf2.free;

import android.os.SystemClock;

import java.util.Locale;

/**
 * Times one load of a performance metric, from start() to end(), on the elapsed-realtime clock.
 */
public class PerformanceTiming {
    private final String category;
    private final String metric;
    private long startMillis;
    private long endMillis;
    private boolean ended;

    public PerformanceTiming(String category, String metric) {
        this.category = category;
        this.metric = metric;
    }

    /**
     * The key under which the manager keeps the timer of a category and metric.
     */
    public static String key(String category, String metric) {
        return category + ":" + metric;
    }

    public void start() {
        startMillis = SystemClock.elapsedRealtime();
        ended = false;
    }

    public void end() {
        endMillis = SystemClock.elapsedRealtime();
        ended = true;
    }

    public boolean isEnded() {
        return ended;
    }

    /**
     * The time from start to end in seconds, with three decimals, for example "1.250".
     */
    public String elapsedTimeInSeconds() {
        return String.format(Locale.US, "%.3f", (endMillis - startMillis) / 1000.0);
    }

    public String getTimingCategory() {
        return category;
    }

    public String getTimingMetric() {
        return metric;
    }
}
