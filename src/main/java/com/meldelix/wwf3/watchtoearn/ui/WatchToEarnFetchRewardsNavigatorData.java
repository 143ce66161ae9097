/*
 * Immutable AutoValue input for WatchToEarnFetchRewardsNavigator. It names where the flow surfaced
 * and whether the inventory must be refreshed before claiming.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.WatchToEarnFetchRewardsNavigatorDataValue;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;

@AutoValue
public abstract class WatchToEarnFetchRewardsNavigatorData {
  public static Builder builder() {
    // Returns the concrete builder from WatchToEarnFetchRewardsNavigatorDataValue; build fails if
    // either property is left unset.
    return new WatchToEarnFetchRewardsNavigatorDataValue.Builder();
  }

  public abstract WatchToEarnSurfacingLocation surfacingLocation();
  /**
   * When true, the navigator shows a loading dialog, retries refreshes, and reports claim
   * failures; when false, it claims only items already present.
   */
  public abstract boolean shouldRefreshInventory();

  @AutoValue.Builder
  public static abstract class Builder {
    public abstract Builder surfacingLocation(WatchToEarnSurfacingLocation location);
    public abstract Builder shouldRefreshInventory(boolean shouldRefreshInventory);
    public abstract WatchToEarnFetchRewardsNavigatorData build();
  }
}
