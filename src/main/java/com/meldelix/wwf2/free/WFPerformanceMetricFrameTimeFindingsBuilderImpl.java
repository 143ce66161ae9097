/*
 * Builds immutable WFPerformanceMetricFrameTimeFindings values: the percentiles p50 through p100,
 * an average frame time and a sample count. The setters take primitive longs and store them boxed,
 * so build() can tell "never set" apart from a real 0. Once all seven are set, build() copies them
 * into the private Value class, which keeps them as final primitives. Value supplies toString,
 * equals and hashCode. Its equals accepts any WFPerformanceMetricFrameTimeFindings and compares
 * through the accessors, and its hashCode mixes the same seven fields, so equal findings hash
 * alike. No relation among the percentiles is checked; for example, a p90 below p50 is accepted as
 * given.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricFrameTimeFindings;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricFrameTimeFindings$Builder;

/**
 * Builder that {@link WFPerformanceMetricFrameTimeFindings#builder()} hands out.
 */
public final class WFPerformanceMetricFrameTimeFindingsBuilderImpl extends WFPerformanceMetricFrameTimeFindings$Builder {
  /**
   * The fields are boxed so that null marks an unset property, while 0 stays a valid value.
   */
  private Long p50;
  private Long p90;
  private Long p95;
  private Long p99;
  private Long p100;
  private Long averageFrameTime;
  private Long numberOfSamples;

  public WFPerformanceMetricFrameTimeFindingsBuilderImpl() {
  }

  @Override
  public WFPerformanceMetricFrameTimeFindings$Builder p50(long p50) {
    this.p50 = p50;
    return this;
  }

  @Override
  public WFPerformanceMetricFrameTimeFindings$Builder p90(long p90) {
    this.p90 = p90;
    return this;
  }

  @Override
  public WFPerformanceMetricFrameTimeFindings$Builder p95(long p95) {
    this.p95 = p95;
    return this;
  }

  @Override
  public WFPerformanceMetricFrameTimeFindings$Builder p99(long p99) {
    this.p99 = p99;
    return this;
  }

  @Override
  public WFPerformanceMetricFrameTimeFindings$Builder p100(long p100) {
    this.p100 = p100;
    return this;
  }

  @Override
  public WFPerformanceMetricFrameTimeFindings$Builder averageFrameTime(long averageFrameTime) {
    this.averageFrameTime = averageFrameTime;
    return this;
  }

  @Override
  public WFPerformanceMetricFrameTimeFindings$Builder numberOfSamples(long numberOfSamples) {
    this.numberOfSamples = numberOfSamples;
    return this;
  }

  @Override
  public WFPerformanceMetricFrameTimeFindings build() {
    // Collects the names of unset properties, each with a leading space. For example, if only p100
    // is missing, the message reads "Missing required properties: p100".
    String missing = "";
    if (this.p50 == null) {
      missing += " p50";
    }
    if (this.p90 == null) {
      missing += " p90";
    }
    if (this.p95 == null) {
      missing += " p95";
    }
    if (this.p99 == null) {
      missing += " p99";
    }
    if (this.p100 == null) {
      missing += " p100";
    }
    if (this.averageFrameTime == null) {
      missing += " averageFrameTime";
    }
    if (this.numberOfSamples == null) {
      missing += " numberOfSamples";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Every field is non-null at this point because of the check above, so unboxing into Value's
    // long parameters cannot throw.
    return new Value(
          this.p50,
          this.p90,
          this.p95,
          this.p99,
          this.p100,
          this.averageFrameTime,
          this.numberOfSamples);
  }

  /**
   * The fields are final and primitive, so a built instance never changes and holds no nulls.
   */
  private static final class Value extends WFPerformanceMetricFrameTimeFindings {
    private final long p50;
    private final long p90;
    private final long p95;
    private final long p99;
    private final long p100;
    private final long averageFrameTime;
    private final long numberOfSamples;

    Value(
        long p50,
        long p90,
        long p95,
        long p99,
        long p100,
        long averageFrameTime,
        long numberOfSamples) {
      this.p50 = p50;
      this.p90 = p90;
      this.p95 = p95;
      this.p99 = p99;
      this.p100 = p100;
      this.averageFrameTime = averageFrameTime;
      this.numberOfSamples = numberOfSamples;
    }

    @Override
    public long p50() {
      return p50;
    }

    @Override
    public long p90() {
      return p90;
    }

    @Override
    public long p95() {
      return p95;
    }

    @Override
    public long p99() {
      return p99;
    }

    @Override
    public long p100() {
      return p100;
    }

    @Override
    public long averageFrameTime() {
      return averageFrameTime;
    }

    @Override
    public long numberOfSamples() {
      return numberOfSamples;
    }

    /**
     * Prints every field in declaration order, for example
     * "WFPerformanceMetricFrameTimeFindings{p50=16, p90=..., numberOfSamples=120}".
     */
    @Override
    public String toString() {
      return "WFPerformanceMetricFrameTimeFindings{"
          + "p50=" + p50 + ", "
          + "p90=" + p90 + ", "
          + "p95=" + p95 + ", "
          + "p99=" + p99 + ", "
          + "p100=" + p100 + ", "
          + "averageFrameTime=" + averageFrameTime + ", "
          + "numberOfSamples=" + numberOfSamples
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The test is against the abstract type rather than Value, so any implementation with equal
      // accessor values compares equal. A null argument fails instanceof and falls through to
      // false.
      if (o instanceof WFPerformanceMetricFrameTimeFindings) {
        WFPerformanceMetricFrameTimeFindings that = (WFPerformanceMetricFrameTimeFindings) o;
        return this.p50 == that.p50()
            && this.p90 == that.p90()
            && this.p95 == that.p95()
            && this.p99 == that.p99()
            && this.p100 == that.p100()
            && this.averageFrameTime == that.averageFrameTime()
            && this.numberOfSamples == that.numberOfSamples();
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For each field in turn, h is multiplied by 1000003 and then XORed with that field's 32-bit
      // fold. A long is folded by XORing its high and low halves: 5 folds to 5, and 1L<<32 folds
      // to 1. The field order must stay fixed, or equal objects built elsewhere would hash
      // differently.
      int h = 1;
      h *= 1000003;
      h ^= (int) ((this.p50 >>> 32) ^ this.p50);
      h *= 1000003;
      h ^= (int) ((this.p90 >>> 32) ^ this.p90);
      h *= 1000003;
      h ^= (int) ((this.p95 >>> 32) ^ this.p95);
      h *= 1000003;
      h ^= (int) ((this.p99 >>> 32) ^ this.p99);
      h *= 1000003;
      h ^= (int) ((this.p100 >>> 32) ^ this.p100);
      h *= 1000003;
      h ^= (int) ((this.averageFrameTime >>> 32) ^ this.averageFrameTime);
      h *= 1000003;
      h ^= (int) ((this.numberOfSamples >>> 32) ^ this.numberOfSamples);
      return h;
    }
  }
}
