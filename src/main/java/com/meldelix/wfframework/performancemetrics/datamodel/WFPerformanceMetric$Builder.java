/*
 * Declares fluent setters, one per metric field, each returning the builder so calls chain before
 * build(). WFPerformanceMetric.builder() supplies a PerformanceMetricBuilder instance, and the
 * performance metrics manager chains these calls to create every record it uploads.
 */
package com.meldelix.wfframework.performancemetrics.datamodel;

/**
 * Builder to create a new WFPerformanceMetric
 */
public abstract class WFPerformanceMetric$Builder {
    public abstract WFPerformanceMetric$Builder metric(String metric);
    public abstract WFPerformanceMetric$Builder category(String category);
    public abstract WFPerformanceMetric$Builder sessionId(String sessionId);
    public abstract WFPerformanceMetric$Builder appVersion(String appVersion);
    public abstract WFPerformanceMetric$Builder gamePhase(String gamePhase);
    public abstract WFPerformanceMetric$Builder memUsageMB(long memUsageMB);
    public abstract WFPerformanceMetric$Builder loadTime(String loadTime);
    public abstract WFPerformanceMetric$Builder osVersion(String osVersion);
    public abstract WFPerformanceMetric$Builder deviceModel(String deviceModel);
    public abstract WFPerformanceMetric build();
}
