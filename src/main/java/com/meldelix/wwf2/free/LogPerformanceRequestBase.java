/*
 * Stores a non-null list of performance metrics and supplies `toString`, `equals` and `hashCode`
 * based on that one list. Equality goes through the `payload()` accessor of any
 * `LogPerformanceRequest`, so it follows `List.equals`, which compares elements in order.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.log.data.WFLogRequestBodyData;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetric;
import java.util.List;

/**
 * Holds the values of a {@link WFLogRequestBodyData.LogPerformanceRequest} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.log.data only adds its constructor.
 */
public abstract class LogPerformanceRequestBase extends WFLogRequestBodyData.LogPerformanceRequest {
  private final List<WFPerformanceMetric> payload;

  /**
   * Rejects a null list. It keeps the caller's list reference, so later changes to that list show
   * up in `payload()`, `equals` and `hashCode`.
   */
  protected LogPerformanceRequestBase(
      List<WFPerformanceMetric> payload) {
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = payload;
  }

  @Override
  public List<WFPerformanceMetric> payload() {
    return payload;
  }

  @Override
  public String toString() {
    return "LogPerformanceRequest{"
        + "payload=" + payload
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WFLogRequestBodyData.LogPerformanceRequest) {
      WFLogRequestBodyData.LogPerformanceRequest that = (WFLogRequestBodyData.LogPerformanceRequest) o;
      return this.payload.equals(that.payload());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Gives (1 × 1000003) XOR the list's hash; it depends only on `payload`, which keeps it
    // consistent with `equals`.
    int h = 1;
    h *= 1000003;
    h ^= this.payload.hashCode();
    return h;
  }
}
