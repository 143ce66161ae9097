package com.meldelix.words2.performancemetrics;

/**
 * Shared by the classes that record performance metrics.
 */
public interface WFPerformanceMetricsConstants {
}
