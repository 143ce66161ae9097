package com.meldelix.words2.ui.main.leaderboard;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory for LeaderboardNullStatePresenter. Each get() builds a fresh presenter.
 */
public final class LeaderboardNullStatePresenter_Factory implements Factory<LeaderboardNullStatePresenter> {
  private final MembersInjector<LeaderboardNullStatePresenter> membersInjector;

  public LeaderboardNullStatePresenter_Factory(
      MembersInjector<LeaderboardNullStatePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final LeaderboardNullStatePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new LeaderboardNullStatePresenter());
  }

  public static Factory<LeaderboardNullStatePresenter> create(
      MembersInjector<LeaderboardNullStatePresenter> membersInjector) {
    return new LeaderboardNullStatePresenter_Factory(membersInjector);
  }
}
