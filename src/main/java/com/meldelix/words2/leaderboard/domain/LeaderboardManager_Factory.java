/*
 * Dagger factory that builds LeaderboardManager from a LeaderboardRepository provider.
 */
package com.meldelix.words2.leaderboard.domain;

import com.meldelix.words2.leaderboard.data.LeaderboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.meldelix.words2.leaderboard.LeaderboardManager;

public final class LeaderboardManager_Factory implements Factory<LeaderboardManager> {
  /**
   * Held unresolved, so the repository is only obtained when a manager is requested.
   */
  private final Provider<LeaderboardRepository> leaderboardRepositoryProvider;

  public LeaderboardManager_Factory(
      Provider<LeaderboardRepository> leaderboardRepositoryProvider) {
    this.leaderboardRepositoryProvider = leaderboardRepositoryProvider;
  }

  @Override
  public LeaderboardManager get() {
    // A new manager is constructed on every get, each time with whatever repository the provider
    // returns then.
    return new LeaderboardManager(leaderboardRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<LeaderboardManager> create(
      Provider<LeaderboardRepository> leaderboardRepositoryProvider) {
    return new LeaderboardManager_Factory(leaderboardRepositoryProvider);
  }
}
