/*
 * Concrete metric type that the Gson adapter's read creates; it adds nothing and passes all
 * thirteen values to $AutoValue_WFPerformanceMetric.
 */
package com.meldelix.words2.performancemetrics.domain;

import com.meldelix.wwf2.free.$AutoValue_WFPerformanceMetric;

public final class AutoValue_WFPerformanceMetric extends $AutoValue_WFPerformanceMetric {
  public AutoValue_WFPerformanceMetric(
      String metric,
      String category,
      String sessionId,
      String appVersion,
      String gamePhase,
      long memUsageMB,
      long deviceMemoryMB,
      String loadTime,
      Long numberOfSamples,
      Long frameTime,
      String osVersion,
      String deviceModel,
      String newStack) {
    // The order must match the superclass constructor, since neighbouring values share types and a
    // swap would still compile.
    super(metric, category, sessionId, appVersion, gamePhase, memUsageMB, deviceMemoryMB, loadTime,
            numberOfSamples, frameTime, osVersion, deviceModel, newStack);
  }
}
