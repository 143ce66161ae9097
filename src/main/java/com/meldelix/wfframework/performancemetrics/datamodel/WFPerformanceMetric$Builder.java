package com.meldelix.wfframework.performancemetrics.datamodel;

/**
 * Builder to create a new WFPerformanceMetric
 */
public abstract class WFPerformanceMetric$Builder {
    /**
     * Every setter returns the builder for chaining. Which fields build() requires is decided by
     * the concrete builder.
     */
    public abstract WFPerformanceMetric$Builder metric(String str);
    public abstract WFPerformanceMetric$Builder category(String str);
    public abstract WFPerformanceMetric$Builder sessionId(String str);
    public abstract WFPerformanceMetric$Builder appVersion(String str);
    public abstract WFPerformanceMetric$Builder gamePhase(String str);
    /**
     * Whole megabytes. The manager truncates with integer division.
     */
    public abstract WFPerformanceMetric$Builder memUsageMB(long num);
    public abstract WFPerformanceMetric$Builder loadTime(String str);
    public abstract WFPerformanceMetric$Builder osVersion(String str);
    public abstract WFPerformanceMetric$Builder deviceModel(String str);
    public abstract WFPerformanceMetric build();
}
