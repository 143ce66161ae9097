/*
 * Fluent setter contract for a WFPerformanceMetric. Each setter returns a builder so calls can be
 * chained, build produces the metric, and WFPerformanceMetric.builder returns the concrete
 * subclass.
 */
package com.meldelix.words2.performancemetrics.domain;

public abstract class WFPerformanceMetric$Builder {

    public WFPerformanceMetric$Builder(){}
    public abstract WFPerformanceMetric build();

    public abstract WFPerformanceMetric$Builder metric(String metric);

    public abstract WFPerformanceMetric$Builder category(String category);

    public abstract WFPerformanceMetric$Builder sessionId(String sessionId);

    public abstract WFPerformanceMetric$Builder appVersion(String appVersion);

    public abstract WFPerformanceMetric$Builder gamePhase(String gamePhase);

    /**
     * memUsageMB and deviceMemoryMB take primitive long, so they cannot be set to null, while
     * numberOfSamples and frameTime take Long and can be.
     */
    public abstract WFPerformanceMetric$Builder memUsageMB(long memUsageMB);

    public abstract WFPerformanceMetric$Builder deviceMemoryMB(long deviceMemoryMB);

    public abstract WFPerformanceMetric$Builder loadTime(String loadTime);

    public abstract WFPerformanceMetric$Builder numberOfSamples(Long numberOfSamples);

    public abstract WFPerformanceMetric$Builder frameTime(Long frameTime);

    public abstract WFPerformanceMetric$Builder osVersion(String osVersion);

    public abstract WFPerformanceMetric$Builder deviceModel(String deviceModel);

    public abstract WFPerformanceMetric$Builder newStack(String newStack);
}
