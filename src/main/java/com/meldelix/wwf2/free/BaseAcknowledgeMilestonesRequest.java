/*
 * Wraps the list of milestone acknowledgements sent in one request as a value. Each entry is a
 * per-milestone value type, so equality of the request reaches every id in every entry.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.xpromo.data.XPromoRequestBodyData;
import com.meldelix.words2.xpromo.data.XPromoRequestBodyData.AcknowledgeMilestoneDataRequest;
import java.util.List;

/**
 * Holds the values of a {@link XPromoRequestBodyData.AcknowledgeMilestonesRequest} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.xpromo.data only adds its constructor.
 */
public abstract class BaseAcknowledgeMilestonesRequest extends XPromoRequestBodyData.AcknowledgeMilestonesRequest {
  private final List<AcknowledgeMilestoneDataRequest> dataRequests;

  protected BaseAcknowledgeMilestonesRequest(
      List<AcknowledgeMilestoneDataRequest> dataRequests) {
    // The list is required, and an empty list passes the check.
    if (dataRequests == null) {
      throw new NullPointerException("Null dataRequests");
    }
    // The list reference is stored as given, so later changes by whoever holds it show through
    // dataRequests, equals and hashCode.
    this.dataRequests = dataRequests;
  }

  @Override
  public List<AcknowledgeMilestoneDataRequest> dataRequests() {
    return dataRequests;
  }

  @Override
  public String toString() {
    return "AcknowledgeMilestonesRequest{"
        + "dataRequests=" + dataRequests
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof XPromoRequestBodyData.AcknowledgeMilestonesRequest) {
      XPromoRequestBodyData.AcknowledgeMilestonesRequest that = (XPromoRequestBodyData.AcknowledgeMilestonesRequest) o;
      // Compares element by element and in order, relying on each entry's equals over its three
      // ids.
      return this.dataRequests.equals(that.dataRequests());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.dataRequests.hashCode();
    return h;
  }
}
