/*
 * Works out each delay from mutable state: nextBackOffMillis() spreads the current interval at
 * random and then grows it for the following call, and reset() puts back both that interval and
 * the start of the elapsed-time clock. Reset after a success so the next failure starts from the
 * initial interval with a full time budget.
 */
package com.meldelix.words2.common.utils.backoff;

import java.util.Random;

/**
 * Retry delays that grow by a multiplier from an initial interval up to a maximum, each spread
 * by a randomization factor, until the maximum elapsed time since the last reset is used up;
 * then nextBackOffMillis() returns STOP. The same contract as the Google HTTP client's
 * ExponentialBackOff, which the ztrack sender was written against.
 */
public class ExponentialBackOff {

    /** Returned by nextBackOffMillis() when no more retries should be made. */
    public static final long STOP = -1L;

    /**
     * Defaults: first delay 500 ms, spread by half either way, 1.5 times longer on each call,
     * capped at 60000 ms, and STOP once more than 900000 ms (15 minutes) have passed.
     */
    private long initialIntervalMillis = 500L;
    private double randomizationFactor = 0.5d;
    private double multiplier = 1.5d;
    private long maxIntervalMillis = 60000L;
    private long maxElapsedTimeMillis = 900000L;

    /**
     * The interval before randomizing; only reset() and nextBackOffMillis() write it, and
     * startTimeNanos is only written by reset().
     */
    private long currentIntervalMillis;
    private long startTimeNanos;
    private final Random random;

    public ExponentialBackOff() {
        this(new Random());
    }

    /**
     * Takes the Random so a test can make the spread repeatable.
     */
    ExponentialBackOff(Random random) {
        this.random = random;
        reset();
    }

    /** Starts over: the next delay is the initial interval and the elapsed time restarts. */
    public final void reset() {
        currentIntervalMillis = initialIntervalMillis;
        startTimeNanos = nanoTime();
    }

    /** The next delay in milliseconds, or STOP once the maximum elapsed time has passed. */
    public long nextBackOffMillis() {
        // The test is strictly greater, so at exactly the maximum one more delay is still given.
        // Past it, STOP comes back without advancing the interval.
        if (getElapsedTimeMillis() > maxElapsedTimeMillis) {
            return STOP;
        }
        long delay = randomized(currentIntervalMillis);
        // Comparing with max / multiplier keeps the product from overshooting the cap. With the
        // defaults the interval runs 500, 750, 1125, 1687 and so on until it is at least 40000
        // (60000 / 1.5). From then on it stays pinned at 60000.
        if (currentIntervalMillis >= maxIntervalMillis / multiplier) {
            currentIntervalMillis = maxIntervalMillis;
        } else {
            // The cast truncates: 1125 * 1.5 = 1687.5 becomes 1687.
            currentIntervalMillis = (long) (currentIntervalMillis * multiplier);
        }
        return delay;
    }

    private long randomized(long interval) {
        double delta = randomizationFactor * interval;
        double min = interval - delta;
        double max = interval + delta;
        // The +1 lets the cast reach max itself. With interval 500 and factor 0.5 the range is
        // 250..750, and nextDouble() 0.5 yields (long)(250 + 0.5 * 501) = 500. With factor 0 it
        // always returns the interval.
        return (long) (min + random.nextDouble() * (max - min + 1));
    }

    public long getElapsedTimeMillis() {
        // Integer division truncates to whole milliseconds.
        return (nanoTime() - startTimeNanos) / 1000000L;
    }

    /** Overridable clock, for tests. */
    protected long nanoTime() {
        return System.nanoTime();
    }

    public long getCurrentIntervalMillis() { return currentIntervalMillis; }

    public void setInitialIntervalMillis(long initialIntervalMillis) {
        // Only this setter resets, so the new first interval applies at once. The others take
        // effect from the next nextBackOffMillis() call.
        if (initialIntervalMillis <= 0) throw new IllegalArgumentException("initial interval must be positive");
        this.initialIntervalMillis = initialIntervalMillis;
        reset();
    }

    public void setRandomizationFactor(double randomizationFactor) {
        if (randomizationFactor < 0 || randomizationFactor >= 1) throw new IllegalArgumentException("factor must be in [0, 1)");
        this.randomizationFactor = randomizationFactor;
    }

    public void setMultiplier(double multiplier) {
        if (multiplier < 1) throw new IllegalArgumentException("multiplier must be at least 1");
        this.multiplier = multiplier;
    }

    public void setMaxIntervalMillis(long maxIntervalMillis) {
        // If the current interval is already above the new cap, the next call still spreads that
        // larger interval, and only then pins it.
        this.maxIntervalMillis = maxIntervalMillis;
    }

    public void setMaxElapsedTimeMillis(long maxElapsedTimeMillis) {
        this.maxElapsedTimeMillis = maxElapsedTimeMillis;
    }

    public long getInitialIntervalMillis() { return initialIntervalMillis; }

    public double getRandomizationFactor() { return randomizationFactor; }

    public double getMultiplier() { return multiplier; }

    public long getMaxIntervalMillis() { return maxIntervalMillis; }

    public long getMaxElapsedTimeMillis() { return maxElapsedTimeMillis; }
}
