/*
 * Abstract value base that wraps the list of store banners, rejects null at construction, and
 * derives equals, hashCode and toString from that list. The list is stored as given, so equality
 * follows List.equals: same size and equal elements in the same order, with an empty list equal
 * only to another empty list.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.store.data.StoreBannerDataResult;
import java.util.List;

/**
 * Holds the values of a {@link StoreBannerDataResult} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.store.data only adds its constructor.
 */
public abstract class StoreBannerDataResultBase extends StoreBannerDataResult {
  private final List<StoreBannerDataResult.StoreBannerData> storeBannerData;

  protected StoreBannerDataResultBase(
      List<StoreBannerDataResult.StoreBannerData> storeBannerData) {
    if (storeBannerData == null) {
      throw new NullPointerException("Null storeBannerData");
    }
    this.storeBannerData = storeBannerData;
  }

  @Override
  public List<StoreBannerDataResult.StoreBannerData> storeBannerData() {
    return storeBannerData;
  }

  @Override
  public String toString() {
    return "StoreBannerDataResult{"
        + "storeBannerData=" + storeBannerData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StoreBannerDataResult) {
      StoreBannerDataResult that = (StoreBannerDataResult) o;
      return this.storeBannerData.equals(that.storeBannerData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Uses the list's own hashCode, so if the list's contents change after construction, this hash
    // changes too.
    h ^= this.storeBannerData.hashCode();
    return h;
  }
}
