/*
 * Dagger factory that builds a LeaderboardRepository around a WFLeaderboardProvider taken from the
 * injected provider.
 */
package com.meldelix.words2.leaderboard.data;

import com.meldelix.words2.leaderboard.LeaderboardRepository;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardRepository_Factory implements Factory<LeaderboardRepository> {
  private final Provider<WFLeaderboardProvider> wfLeaderboardProvider;

  public LeaderboardRepository_Factory(Provider<WFLeaderboardProvider> wfLeaderboardProvider) {
    this.wfLeaderboardProvider = wfLeaderboardProvider;
  }

  @Override
  public LeaderboardRepository get() {
    // Every call constructs a new repository and fetches the WFLeaderboardProvider at that moment;
    // whether calls share one provider instance depends on how the provider is scoped.
    return new LeaderboardRepository(wfLeaderboardProvider.get());
  }

  public static Factory<LeaderboardRepository> create(
      Provider<WFLeaderboardProvider> wfLeaderboardProvider) {
    return new LeaderboardRepository_Factory(wfLeaderboardProvider);
  }
}
