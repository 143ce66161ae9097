/*
 * Collects the thirteen properties of a WFPerformanceMetric through chained setters and turns them
 * into an AutoValue_WFPerformanceMetric in build(). Fields start as null, and null means "never
 * set". The String and boxed-Long setters reject a null argument at once. The primitive-long
 * setters box their value, so their fields can only stay null by never being called. build()
 * gathers the name of every unset property into one IllegalStateException, so a caller sees all
 * gaps in a single failure. Setters may be called in any order and more than once, and the last
 * value wins. The builder keeps its state after build(), so a second build() returns a metric with
 * the same values.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetric;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetric$Builder;

/**
 * Builder that {@link WFPerformanceMetric#builder()} hands out.
 */
public final class WFPerformanceMetricBuilderImpl extends WFPerformanceMetric$Builder {
  /**
   * Every field is boxed so that null can mark "not yet set", which build() tests one field at a
   * time.
   */
  private String metric;
  private String category;
  private String sessionId;
  private String appVersion;
  private String gamePhase;
  /**
   * memUsageMB and deviceMemoryMB are filled from primitive longs, so their setters can never
   * receive null. Only build() catches these two when they were never set.
   */
  private Long memUsageMB;
  private Long deviceMemoryMB;
  private String loadTime;
  private Long numberOfSamples;
  private Long frameTime;
  private String osVersion;
  private String deviceModel;
  private String newStack;

  public WFPerformanceMetricBuilderImpl() {
  }

  @Override
  public WFPerformanceMetric$Builder metric(String metric) {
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
    // The long argument is autoboxed into the Long field, so any value, including 0, counts as
    // set.
    this.memUsageMB = memUsageMB;
    return this;
  }

  @Override
  public WFPerformanceMetric$Builder deviceMemoryMB(long deviceMemoryMB) {
    this.deviceMemoryMB = deviceMemoryMB;
    return this;
  }

  @Override
  public WFPerformanceMetric$Builder loadTime(String loadTime) {
    if (loadTime == null) {
      throw new NullPointerException("Null loadTime");
    }
    this.loadTime = loadTime;
    return this;
  }

  /**
   * Unlike memUsageMB, this setter takes a boxed Long, so a null argument is possible and is
   * rejected here rather than in build().
   */
  @Override
  public WFPerformanceMetric$Builder numberOfSamples(Long numberOfSamples) {
    if (numberOfSamples == null) {
      throw new NullPointerException("Null numberOfSamples");
    }
    this.numberOfSamples = numberOfSamples;
    return this;
  }

  @Override
  public WFPerformanceMetric$Builder frameTime(Long frameTime) {
    if (frameTime == null) {
      throw new NullPointerException("Null frameTime");
    }
    this.frameTime = frameTime;
    return this;
  }

  @Override
  public WFPerformanceMetric$Builder osVersion(String osVersion) {
    if (osVersion == null) {
      throw new NullPointerException("Null osVersion");
    }
    this.osVersion = osVersion;
    return this;
  }

  @Override
  public WFPerformanceMetric$Builder deviceModel(String deviceModel) {
    if (deviceModel == null) {
      throw new NullPointerException("Null deviceModel");
    }
    this.deviceModel = deviceModel;
    return this;
  }

  @Override
  public WFPerformanceMetric$Builder newStack(String newStack) {
    if (newStack == null) {
      throw new NullPointerException("Null newStack");
    }
    this.newStack = newStack;
    return this;
  }

  @Override
  public WFPerformanceMetric build() {
    // Each unset property is appended with a leading space. For example, if metric and loadTime
    // were never set, this becomes " metric loadTime" and the message reads "Missing required
    // properties: metric loadTime".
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
    if (this.deviceMemoryMB == null) {
      missing += " deviceMemoryMB";
    }
    if (this.loadTime == null) {
      missing += " loadTime";
    }
    if (this.numberOfSamples == null) {
      missing += " numberOfSamples";
    }
    if (this.frameTime == null) {
      missing += " frameTime";
    }
    if (this.osVersion == null) {
      missing += " osVersion";
    }
    if (this.deviceModel == null) {
      missing += " deviceModel";
    }
    if (this.newStack == null) {
      missing += " newStack";
    }
    // An empty string means all thirteen fields are non-null, which the constructor call below
    // relies on.
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The arguments must follow the constructor's parameter order. Most are Strings, so swapping
    // two of them would still compile but would put values in the wrong properties.
    return new com.meldelix.words2.performancemetrics.domain.AutoValue_WFPerformanceMetric(
          this.metric,
          this.category,
          this.sessionId,
          this.appVersion,
          this.gamePhase,
          this.memUsageMB,
          this.deviceMemoryMB,
          this.loadTime,
          this.numberOfSamples,
          this.frameTime,
          this.osVersion,
          this.deviceModel,
          this.newStack);
  }
}
