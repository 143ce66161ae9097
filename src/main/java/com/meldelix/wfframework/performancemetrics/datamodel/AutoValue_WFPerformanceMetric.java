/*
 * Concrete record type that the Gson adapter's read() creates. Its constructor forwards all nine
 * values, in the same order, to BasePerformanceMetric, with loadTime, osVersion and deviceModel
 * allowed to be null.
 */
package com.meldelix.wfframework.performancemetrics.datamodel;

import android.support.annotation.Nullable;

import com.meldelix.wwf2.free.BasePerformanceMetric;

public final class AutoValue_WFPerformanceMetric extends BasePerformanceMetric {
   public AutoValue_WFPerformanceMetric(String metric, String category, String sessionId, String appVersion, String gamePhase, long memUsageMB, @Nullable String loadTime, @Nullable String osVersion, @Nullable String deviceModel) {
      super(metric, category, sessionId, appVersion, gamePhase, memUsageMB, loadTime, osVersion, deviceModel);
   }
}
