/*
 * Value type for one performance sample with thirteen accessors. builder creates instances in
 * code, and typeAdapter gives Gson an adapter that reads and writes them as JSON objects.
 */
package com.meldelix.words2.performancemetrics.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.WFPerformanceMetricBuilderImpl;

public abstract class WFPerformanceMetric {

  /**
   * Returns a new adapter on every call, so defaults set on one adapter do not affect another.
   */
  public static TypeAdapter<WFPerformanceMetric> typeAdapter(Gson gson) {
    return new AutoValue_WFPerformanceMetric$GsonTypeAdapter(gson);
  }

  public static WFPerformanceMetric$Builder builder() {
    return new WFPerformanceMetricBuilderImpl();
  }

  @SerializedName("metric")
  public abstract String metric();

  @SerializedName("category")
  public abstract String category();

  @SerializedName("sessionId")
  public abstract String sessionId();

  @SerializedName("appVersion")
  public abstract String appVersion();

  @SerializedName("gamePhase")
  public abstract String gamePhase();

  /**
   * Primitive, so a metric always carries a number here; the Gson adapter falls back to 0 when the
   * key is missing.
   */
  @SerializedName("memUsageMB")
  public abstract long memUsageMB();

  @SerializedName("deviceMemoryMB")
  public abstract long deviceMemoryMB();

  @SerializedName("loadTime")
  public abstract String loadTime();

  @SerializedName("numberOfSamples")
  public abstract Long numberOfSamples();

  @SerializedName("frameTime")
  public abstract Long frameTime();

  @SerializedName("osVersion")
  public abstract String osVersion();

  @SerializedName("deviceModel")
  public abstract String deviceModel();

  /**
   * The only property whose JSON key differs from its accessor name; the adapter writes and reads
   * new_stack to match this annotation.
   */
  @SerializedName("new_stack")
  public abstract String newStack();
}
