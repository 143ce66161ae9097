/*
 * Result of WFPerformanceMetricFrameTimer.calculateFrameTimes, in whole milliseconds. p100 is the
 * largest frame rounded to the nearest millisecond, and averageFrameTime is the bucketed total
 * divided by the sample count using integer division.
 */
package com.meldelix.words2.performancemetrics.domain;

import com.meldelix.wwf2.free.WFPerformanceMetricFrameTimeFindingsBuilderImpl;

public abstract class WFPerformanceMetricFrameTimeFindings {

  public static WFPerformanceMetricFrameTimeFindings$Builder builder() {
    return new WFPerformanceMetricFrameTimeFindingsBuilderImpl();
  }

  public abstract long p50();

  public abstract long p90();

  public abstract long p95();

  public abstract long p99();

  public abstract long p100();

  public abstract long averageFrameTime();

  public abstract long numberOfSamples();
}
