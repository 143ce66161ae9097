/*
 * Wraps the list of package entries of an offers configuration and defines equals, hashCode and
 * toString from that list alone.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.store.domain.OffersConfigData;
import java.util.List;

/**
 * Holds the values of a {@link OffersConfigData} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.store.domain only adds its constructor.
 */
public abstract class AbstractOffersConfigData extends OffersConfigData {
  private final List<PackageData> packagesData;

  protected AbstractOffersConfigData(
      List<PackageData> packagesData) {
    // A null list is rejected at construction, but an empty list is accepted. The list reference
    // is kept, so its contents at the time of the call decide equality.
    if (packagesData == null) {
      throw new NullPointerException("Null packagesData");
    }
    this.packagesData = packagesData;
  }

  @Override
  public List<PackageData> packagesData() {
    return packagesData;
  }

  @Override
  public String toString() {
    return "OffersConfigData{"
        + "packagesData=" + packagesData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OffersConfigData) {
      OffersConfigData that = (OffersConfigData) o;
      return this.packagesData.equals(that.packagesData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With one field the result is (1 * 1000003) ^ packagesData.hashCode(). An empty list, whose
    // hash is 1, gives 1000002.
    h ^= this.packagesData.hashCode();
    return h;
  }
}
