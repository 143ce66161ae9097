/*
 * Immutable performance sample with eleven reference fields, all required to be non-null, and two
 * primitive memory sizes. equals compares all thirteen fields in declaration order, and hashCode
 * folds them in the same order, so equal metrics hash alike. numberOfSamples and frameTime are
 * boxed Longs but are still rejected when null.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetric;

/**
 * Holds the values of a {@link WFPerformanceMetric} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.performancemetrics.domain only adds its constructor.
 */
public abstract class $AutoValue_WFPerformanceMetric extends WFPerformanceMetric {
  private final String metric;
  private final String category;
  private final String sessionId;
  private final String appVersion;
  private final String gamePhase;
  private final long memUsageMB;
  private final long deviceMemoryMB;
  private final String loadTime;
  /**
   * These two are boxed, unlike memUsageMB and deviceMemoryMB, but the constructor still requires
   * a value for each.
   */
  private final Long numberOfSamples;
  private final Long frameTime;
  private final String osVersion;
  private final String deviceModel;
  private final String newStack;

  protected $AutoValue_WFPerformanceMetric(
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
    // The checks run in parameter order and stop at the first null. For example, a call with both
    // sessionId and osVersion null throws "Null sessionId".
    if (metric == null) {
      throw new NullPointerException("Null metric");
    }
    this.metric = metric;
    if (category == null) {
      throw new NullPointerException("Null category");
    }
    this.category = category;
    if (sessionId == null) {
      throw new NullPointerException("Null sessionId");
    }
    this.sessionId = sessionId;
    if (appVersion == null) {
      throw new NullPointerException("Null appVersion");
    }
    this.appVersion = appVersion;
    if (gamePhase == null) {
      throw new NullPointerException("Null gamePhase");
    }
    this.gamePhase = gamePhase;
    // The memory sizes are primitives and are stored without checks, so zero and negative values
    // are kept.
    this.memUsageMB = memUsageMB;
    this.deviceMemoryMB = deviceMemoryMB;
    if (loadTime == null) {
      throw new NullPointerException("Null loadTime");
    }
    this.loadTime = loadTime;
    // Null is rejected here even though the parameter type is the boxed Long.
    if (numberOfSamples == null) {
      throw new NullPointerException("Null numberOfSamples");
    }
    this.numberOfSamples = numberOfSamples;
    if (frameTime == null) {
      throw new NullPointerException("Null frameTime");
    }
    this.frameTime = frameTime;
    if (osVersion == null) {
      throw new NullPointerException("Null osVersion");
    }
    this.osVersion = osVersion;
    if (deviceModel == null) {
      throw new NullPointerException("Null deviceModel");
    }
    this.deviceModel = deviceModel;
    if (newStack == null) {
      throw new NullPointerException("Null newStack");
    }
    this.newStack = newStack;
  }

  @Override
  public String metric() {
    return metric;
  }

  @Override
  public String category() {
    return category;
  }

  @Override
  public String sessionId() {
    return sessionId;
  }

  @Override
  public String appVersion() {
    return appVersion;
  }

  @Override
  public String gamePhase() {
    return gamePhase;
  }

  @Override
  public long memUsageMB() {
    return memUsageMB;
  }

  @Override
  public long deviceMemoryMB() {
    return deviceMemoryMB;
  }

  @Override
  public String loadTime() {
    return loadTime;
  }

  @Override
  public Long numberOfSamples() {
    return numberOfSamples;
  }

  @Override
  public Long frameTime() {
    return frameTime;
  }

  @Override
  public String osVersion() {
    return osVersion;
  }

  @Override
  public String deviceModel() {
    return deviceModel;
  }

  @Override
  public String newStack() {
    return newStack;
  }

  @Override
  public String toString() {
    // Every field is printed in declaration order as name=value, and the boxed Longs print their
    // numeric value.
    return "WFPerformanceMetric{"
        + "metric=" + metric + ", "
        + "category=" + category + ", "
        + "sessionId=" + sessionId + ", "
        + "appVersion=" + appVersion + ", "
        + "gamePhase=" + gamePhase + ", "
        + "memUsageMB=" + memUsageMB + ", "
        + "deviceMemoryMB=" + deviceMemoryMB + ", "
        + "loadTime=" + loadTime + ", "
        + "numberOfSamples=" + numberOfSamples + ", "
        + "frameTime=" + frameTime + ", "
        + "osVersion=" + osVersion + ", "
        + "deviceModel=" + deviceModel + ", "
        + "newStack=" + newStack
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // This accepts any WFPerformanceMetric implementation and reads the other object's values
    // through its accessors.
    if (o instanceof WFPerformanceMetric) {
      WFPerformanceMetric that = (WFPerformanceMetric) o;
      // Strings and boxed Longs use equals, which for Long compares the numeric value. The two
      // primitive sizes use ==. If the other side returns a null Long, equals yields false rather
      // than throwing, because this side is never null.
      return this.metric.equals(that.metric())
          && this.category.equals(that.category())
          && this.sessionId.equals(that.sessionId())
          && this.appVersion.equals(that.appVersion())
          && this.gamePhase.equals(that.gamePhase())
          && this.memUsageMB == that.memUsageMB()
          && this.deviceMemoryMB == that.deviceMemoryMB()
          && this.loadTime.equals(that.loadTime())
          && this.numberOfSamples.equals(that.numberOfSamples())
          && this.frameTime.equals(that.frameTime())
          && this.osVersion.equals(that.osVersion())
          && this.deviceModel.equals(that.deviceModel())
          && this.newStack.equals(that.newStack());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.metric.hashCode();
    h *= 1000003;
    h ^= this.category.hashCode();
    h *= 1000003;
    h ^= this.sessionId.hashCode();
    h *= 1000003;
    h ^= this.appVersion.hashCode();
    h *= 1000003;
    h ^= this.gamePhase.hashCode();
    h *= 1000003;
    // Each primitive size is folded by XORing its two 32-bit halves. For example, 512 stays 512,
    // because its high half is 0.
    h ^= (int) ((this.memUsageMB >>> 32) ^ this.memUsageMB);
    h *= 1000003;
    h ^= (int) ((this.deviceMemoryMB >>> 32) ^ this.deviceMemoryMB);
    h *= 1000003;
    h ^= this.loadTime.hashCode();
    h *= 1000003;
    // Long.hashCode folds the halves the same way, so a boxed field and a primitive field with
    // equal values add the same amount at their steps.
    h ^= this.numberOfSamples.hashCode();
    h *= 1000003;
    h ^= this.frameTime.hashCode();
    h *= 1000003;
    h ^= this.osVersion.hashCode();
    h *= 1000003;
    h ^= this.deviceModel.hashCode();
    h *= 1000003;
    h ^= this.newStack.hashCode();
    return h;
  }
}
