/*
 * Holds one performance sample: five required strings, a memory figure in a long, and three
 * optional strings. The constructor checks the required strings in order and stores the optional
 * ones as given. equals, hashCode and toString then cover all nine values, with null-aware
 * handling only for loadTime, osVersion and deviceModel.
 */
package com.meldelix.wwf2.free;

import android.support.annotation.Nullable;
import com.meldelix.wfframework.performancemetrics.datamodel.WFPerformanceMetric;

/**
 * Holds the values of a {@link WFPerformanceMetric} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.wfframework.performancemetrics.datamodel only adds its constructor.
 */
public abstract class BasePerformanceMetric extends WFPerformanceMetric {
  private final String metric;
  private final String category;
  private final String sessionId;
  private final String appVersion;
  private final String gamePhase;
  private final long memUsageMB;
  private final String loadTime;
  private final String osVersion;
  private final String deviceModel;

  protected BasePerformanceMetric(
      String metric,
      String category,
      String sessionId,
      String appVersion,
      String gamePhase,
      long memUsageMB,
      @Nullable String loadTime,
      @Nullable String osVersion,
      @Nullable String deviceModel) {
    // The checks run in parameter order, so if several required strings are null, the exception
    // names the first one. For example, null category and null gamePhase give "Null category".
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
    // memUsageMB is stored as passed, with no range check, so zero or a negative value is
    // accepted. The three @Nullable strings below are stored without checks.
    this.memUsageMB = memUsageMB;
    this.loadTime = loadTime;
    this.osVersion = osVersion;
    this.deviceModel = deviceModel;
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
  @Nullable
  public String loadTime() {
    return loadTime;
  }

  @Override
  @Nullable
  public String osVersion() {
    return osVersion;
  }

  @Override
  @Nullable
  public String deviceModel() {
    return deviceModel;
  }

  @Override
  public String toString() {
    return "WFPerformanceMetric{"
        + "metric=" + metric + ", "
        + "category=" + category + ", "
        + "sessionId=" + sessionId + ", "
        + "appVersion=" + appVersion + ", "
        + "gamePhase=" + gamePhase + ", "
        + "memUsageMB=" + memUsageMB + ", "
        + "loadTime=" + loadTime + ", "
        + "osVersion=" + osVersion + ", "
        + "deviceModel=" + deviceModel
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WFPerformanceMetric) {
      WFPerformanceMetric that = (WFPerformanceMetric) o;
      // The five required strings are compared with equals directly, because the constructor
      // ensures they are non-null. The last three use the null-aware form, so a null loadTime
      // matches only a null loadTime.
      return this.metric.equals(that.metric())
          && this.category.equals(that.category())
          && this.sessionId.equals(that.sessionId())
          && this.appVersion.equals(that.appVersion())
          && this.gamePhase.equals(that.gamePhase())
          && this.memUsageMB == that.memUsageMB()
          && (this.loadTime == null ? that.loadTime() == null : this.loadTime.equals(that.loadTime()))
          && (this.osVersion == null ? that.osVersion() == null : this.osVersion.equals(that.osVersion()))
          && (this.deviceModel == null ? that.deviceModel() == null : this.deviceModel.equals(that.deviceModel()));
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
    // The long memory figure is folded to an int with the same high-XOR-low step Long.hashCode
    // uses.
    h ^= (int) ((this.memUsageMB >>> 32) ^ this.memUsageMB);
    h *= 1000003;
    // Each optional string adds 0 when null, and each required field still takes its turn in the
    // multiply-and-XOR chain, so field order matters.
    h ^= (loadTime == null) ? 0 : this.loadTime.hashCode();
    h *= 1000003;
    h ^= (osVersion == null) ? 0 : this.osVersion.hashCode();
    h *= 1000003;
    h ^= (deviceModel == null) ? 0 : this.deviceModel.hashCode();
    return h;
  }
}
