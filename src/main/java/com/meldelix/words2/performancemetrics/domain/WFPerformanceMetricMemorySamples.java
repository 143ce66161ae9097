/*
 * Takes memory readings one at a time into running figures, so no list of samples is kept and each
 * add costs the same whatever the count.
 */
package com.meldelix.words2.performancemetrics.domain;

/**
 * The memory samples of one game phase, in MB, kept as running figures: the first and last
 * sample, the least and the most, and the sum for the average.
 */
public class WFPerformanceMetricMemorySamples {
    private long numberOfSamples;
    private long firstMemorySample;
    private long lastMemorySample;
    private long minMemorySample;
    private long maxMemorySample;
    private long totalMemory;

    public void addMemorySample(long memoryUsageMB) {
        // The first sample seeds min and max; without it both would be compared against the
        // default 0, and min would stay 0. For samples 120, 90 and 150 the result is first 120,
        // min 90, max 150 and last 150.
        if (numberOfSamples == 0) {
            firstMemorySample = memoryUsageMB;
            minMemorySample = memoryUsageMB;
            maxMemorySample = memoryUsageMB;
        } else {
            minMemorySample = Math.min(minMemorySample, memoryUsageMB);
            maxMemorySample = Math.max(maxMemorySample, memoryUsageMB);
        }
        lastMemorySample = memoryUsageMB;
        totalMemory += memoryUsageMB;
        numberOfSamples++;
    }

    public long numberOfSamples() {
        return numberOfSamples;
    }

    public long firstMemorySample() {
        return firstMemorySample;
    }

    public long lastMemorySample() {
        return lastMemorySample;
    }

    public long minMemorySample() {
        return minMemorySample;
    }

    public long maxMemorySample() {
        return maxMemorySample;
    }

    /**
     * @return the mean of the samples, rounded down; 0 with no sample
     */
    public long calculateAverage() {
        // With those three samples the total is 360 and the average 120; samples of 100 and 101
        // give 201 / 2 = 100.
        return numberOfSamples == 0 ? 0 : totalMemory / numberOfSamples;
    }
}
