package com.meldelix.words2.leaderboard;

import dagger.internal.Factory;

public final class LeaderboardDataMapper_Factory implements Factory<LeaderboardDataMapper> {
  public LeaderboardDataMapper_Factory() {
  }

  @Override
  public LeaderboardDataMapper get() {
    return new LeaderboardDataMapper();
  }

  public static Factory<LeaderboardDataMapper> create() {
    return new LeaderboardDataMapper_Factory();
  }

  /** Proxies {@link LeaderboardDataMapper#LeaderboardDataMapper()} */
  public static LeaderboardDataMapper newLeaderboardDataMapper() {
    return new LeaderboardDataMapper();
  }
}
