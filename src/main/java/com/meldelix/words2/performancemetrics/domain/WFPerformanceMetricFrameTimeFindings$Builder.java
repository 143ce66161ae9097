/*
 * Fluent contract for building WFPerformanceMetricFrameTimeFindings, with one setter for each
 * percentile plus the average frame time and sample count, all primitive long.
 * WFPerformanceMetricFrameTimer calls every setter before build and passes -1 for any percentile
 * it did not locate.
 */
package com.meldelix.words2.performancemetrics.domain;

public abstract class WFPerformanceMetricFrameTimeFindings$Builder {

    public WFPerformanceMetricFrameTimeFindings$Builder(){}

    public abstract WFPerformanceMetricFrameTimeFindings build();

    public abstract WFPerformanceMetricFrameTimeFindings$Builder p50(long p50Value);

    public abstract WFPerformanceMetricFrameTimeFindings$Builder p90(long p90Value);

    public abstract WFPerformanceMetricFrameTimeFindings$Builder p95(long p95Value);

    public abstract WFPerformanceMetricFrameTimeFindings$Builder p99(long p99Value);

    public abstract WFPerformanceMetricFrameTimeFindings$Builder p100(long p100Value);

    public abstract WFPerformanceMetricFrameTimeFindings$Builder averageFrameTime(long averageFrameTime);

    public abstract WFPerformanceMetricFrameTimeFindings$Builder numberOfSamples(long numberOfSamples);
}
