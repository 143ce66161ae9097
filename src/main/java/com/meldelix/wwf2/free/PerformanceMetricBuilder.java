/*
 * Collects the fields of a performance metric and builds an AutoValue_WFPerformanceMetric from
 * them. The five required strings are refused as soon as a null is passed. memUsageMB is also
 * required and can only be set through its primitive setter. The remaining three strings are
 * optional and accept null. build() lists every required field still unset and throws; otherwise
 * it passes all nine values to the metric's constructor.
 */
package com.meldelix.wwf2.free;

import android.support.annotation.Nullable;
import com.meldelix.wfframework.performancemetrics.datamodel.WFPerformanceMetric;
import com.meldelix.wfframework.performancemetrics.datamodel.WFPerformanceMetric$Builder;

/**
 * Builder that {@link WFPerformanceMetric#builder()} hands out.
 */
public final class PerformanceMetricBuilder extends WFPerformanceMetric$Builder {
  private String metric;
  private String category;
  private String sessionId;
  private String appVersion;
  private String gamePhase;
  /**
   * A boxed Long so that null marks memUsageMB as not yet set. Because the setter takes a
   * primitive long, this field is null only until that setter is first called.
   */
  private Long memUsageMB;
  private String loadTime;
  private String osVersion;
  private String deviceModel;

  public PerformanceMetricBuilder() {
  }

  @Override
  public WFPerformanceMetric$Builder metric(String metric) {
    // Throws NullPointerException at once, naming the field, so a null fails at the setter instead
    // of surfacing later as a "missing" property in build().
    if (metric == null) {
      throw new NullPointerException("Null metric");
    }
    this.metric = metric;
    return this;
  }

  @Override
  public WFPerformanceMetric$Builder category(String category) {
    if (category == null) {
      throw new NullPointerException("Null category");
    }
    this.category = category;
    return this;
  }

  @Override
  public WFPerformanceMetric$Builder sessionId(String sessionId) {
    if (sessionId == null) {
      throw new NullPointerException("Null sessionId");
    }
    this.sessionId = sessionId;
    return this;
  }

  @Override
  public WFPerformanceMetric$Builder appVersion(String appVersion) {
    if (appVersion == null) {
      throw new NullPointerException("Null appVersion");
    }
    this.appVersion = appVersion;
    return this;
  }

  @Override
  public WFPerformanceMetric$Builder gamePhase(String gamePhase) {
    if (gamePhase == null) {
      throw new NullPointerException("Null gamePhase");
    }
    this.gamePhase = gamePhase;
    return this;
  }

  @Override
  public WFPerformanceMetric$Builder memUsageMB(long memUsageMB) {
    this.memUsageMB = memUsageMB;
    return this;
  }

  /**
   * Optional: null is accepted and stored, and build() never checks loadTime, osVersion or
   * deviceModel.
   */
  @Override
  public WFPerformanceMetric$Builder loadTime(@Nullable String loadTime) {
    this.loadTime = loadTime;
    return this;
  }

  @Override
  public WFPerformanceMetric$Builder osVersion(@Nullable String osVersion) {
    this.osVersion = osVersion;
    return this;
  }

  @Override
  public WFPerformanceMetric$Builder deviceModel(@Nullable String deviceModel) {
    this.deviceModel = deviceModel;
    return this;
  }

  @Override
  public WFPerformanceMetric build() {
    // Reports every unset required field together; for example, a builder with only metric and
    // category set throws "Missing required properties: sessionId appVersion gamePhase
    // memUsageMB".
    String missing = "";
    if (this.metric == null) {
      missing += " metric";
    }
    if (this.category == null) {
      missing += " category";
    }
    if (this.sessionId == null) {
      missing += " sessionId";
    }
    if (this.appVersion == null) {
      missing += " appVersion";
    }
    if (this.gamePhase == null) {
      missing += " gamePhase";
    }
    if (this.memUsageMB == null) {
      missing += " memUsageMB";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new com.meldelix.wfframework.performancemetrics.datamodel.AutoValue_WFPerformanceMetric(
          this.metric,
          this.category,
          this.sessionId,
          this.appVersion,
          this.gamePhase,
          this.memUsageMB,
          this.loadTime,
          this.osVersion,
          this.deviceModel);
  }
}
