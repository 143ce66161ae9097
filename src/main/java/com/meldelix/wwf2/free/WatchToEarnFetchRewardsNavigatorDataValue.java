/*
 * Holds where watch-to-earn rewards are being fetched from and whether to refresh inventory, as
 * data for the fetch-rewards navigation, and builds it through the nested Builder.
 * surfacingLocation must be non-null; both the constructor and its setter check this. The boolean
 * is kept boxed in the builder so that build() can reject a flag that was never set instead of
 * silently treating it as false. equals accepts any WatchToEarnFetchRewardsNavigatorData, and
 * hashCode mixes the same two fields.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnFetchRewardsNavigatorData;

/**
 * Value class of {@link WatchToEarnFetchRewardsNavigatorData}.
 */
public final class WatchToEarnFetchRewardsNavigatorDataValue extends WatchToEarnFetchRewardsNavigatorData {
  private final WatchToEarnSurfacingLocation surfacingLocation;
  private final boolean shouldRefreshInventory;

  /**
   * The constructor is package-private, so other packages create values only through
   * Builder.build().
   */
  WatchToEarnFetchRewardsNavigatorDataValue(
      WatchToEarnSurfacingLocation surfacingLocation,
      boolean shouldRefreshInventory) {
    if (surfacingLocation == null) {
      throw new NullPointerException("Null surfacingLocation");
    }
    this.surfacingLocation = surfacingLocation;
    this.shouldRefreshInventory = shouldRefreshInventory;
  }

  @Override
  public WatchToEarnSurfacingLocation surfacingLocation() {
    return surfacingLocation;
  }

  @Override
  public boolean shouldRefreshInventory() {
    return shouldRefreshInventory;
  }

  @Override
  public String toString() {
    return "WatchToEarnFetchRewardsNavigatorData{"
        + "surfacingLocation=" + surfacingLocation + ", "
        + "shouldRefreshInventory=" + shouldRefreshInventory
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WatchToEarnFetchRewardsNavigatorData) {
      WatchToEarnFetchRewardsNavigatorData that = (WatchToEarnFetchRewardsNavigatorData) o;
      // surfacingLocation is never null here because of the constructor check, so calling equals
      // on it cannot throw.
      return this.surfacingLocation.equals(that.surfacingLocation())
          && this.shouldRefreshInventory == that.shouldRefreshInventory();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.surfacingLocation.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the flag hashes
    // the same as its boxed form.
    h ^= this.shouldRefreshInventory ? 1231 : 1237;
    return h;
  }

  public static final class Builder extends WatchToEarnFetchRewardsNavigatorData.Builder {
    private WatchToEarnSurfacingLocation surfacingLocation;
    /**
     * The field is boxed so that null means "never set", which is different from an explicit
     * false.
     */
    private Boolean shouldRefreshInventory;

    public Builder() {
    }

    @Override
    public WatchToEarnFetchRewardsNavigatorData.Builder surfacingLocation(WatchToEarnSurfacingLocation surfacingLocation) {
      if (surfacingLocation == null) {
        throw new NullPointerException("Null surfacingLocation");
      }
      this.surfacingLocation = surfacingLocation;
      return this;
    }

    @Override
    public WatchToEarnFetchRewardsNavigatorData.Builder shouldRefreshInventory(boolean shouldRefreshInventory) {
      this.shouldRefreshInventory = shouldRefreshInventory;
      return this;
    }

    @Override
    public WatchToEarnFetchRewardsNavigatorData build() {
      // For example, a builder given only surfacingLocation fails with "Missing required
      // properties: shouldRefreshInventory".
      String missing = "";
      if (this.surfacingLocation == null) {
        missing += " surfacingLocation";
      }
      if (this.shouldRefreshInventory == null) {
        missing += " shouldRefreshInventory";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new WatchToEarnFetchRewardsNavigatorDataValue(
            this.surfacingLocation,
            this.shouldRefreshInventory);
    }
  }
}
