/*
 * Wraps the list of gwfIds sent in a sync data request as a value object. The constructor requires
 * a non-null list, and equality, hashing and toString all come from that list.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.xpromo.data.XPromoRequestBodyData;
import java.util.List;

/**
 * Holds the values of a {@link XPromoRequestBodyData.SyncDataRequest} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.xpromo.data only adds its constructor.
 */
public abstract class BaseSyncDataRequest extends XPromoRequestBodyData.SyncDataRequest {
  private final List<Long> gwfIds;

  protected BaseSyncDataRequest(
      List<Long> gwfIds) {
    // A null list throws, but an empty list is accepted and kept by reference.
    if (gwfIds == null) {
      throw new NullPointerException("Null gwfIds");
    }
    this.gwfIds = gwfIds;
  }

  @Override
  public List<Long> gwfIds() {
    return gwfIds;
  }

  @Override
  public String toString() {
    return "SyncDataRequest{"
        + "gwfIds=" + gwfIds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof XPromoRequestBodyData.SyncDataRequest) {
      XPromoRequestBodyData.SyncDataRequest that = (XPromoRequestBodyData.SyncDataRequest) o;
      // List.equals compares in order, so [1, 2] and [2, 1] are unequal. Elements compare as Long
      // values, so equal numbers match even if they are separate Long objects.
      return this.gwfIds.equals(that.gwfIds());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is one multiply-and-XOR round over the list's hash: 1 becomes 1000003, which is
    // then XORed with gwfIds.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.gwfIds.hashCode();
    return h;
  }
}
