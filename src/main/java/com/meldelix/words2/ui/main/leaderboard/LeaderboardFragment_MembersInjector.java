/*
 * Dagger members injector that fills the fields LeaderboardFragment receives by injection: the
 * inherited presenter and the two navigators. Each Provider is stored once and get is called on
 * every injectMembers, so whether the fragment gets a new or shared object depends on that
 * provider. create only wraps the constructor, and the two static methods set one navigator alone.
 */
package com.meldelix.words2.ui.main.leaderboard;

import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into the base-class field, then both navigators, into a
 * LeaderboardFragment.
 */
public final class LeaderboardFragment_MembersInjector implements MembersInjector<LeaderboardFragment> {
  private final Provider<Words2LeaderboardPresenter> presenterProvider;

  private final Provider<CreateSoloPlayNavigator> soloPlayNavigatorProvider;

  private final Provider<CreateRandomGameNavigator> randomGameNavigatorProvider;

  public LeaderboardFragment_MembersInjector(
      Provider<Words2LeaderboardPresenter> presenterProvider,
      Provider<CreateSoloPlayNavigator> soloPlayNavigatorProvider,
      Provider<CreateRandomGameNavigator> randomGameNavigatorProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails on the first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert soloPlayNavigatorProvider != null;
    this.soloPlayNavigatorProvider = soloPlayNavigatorProvider;
    assert randomGameNavigatorProvider != null;
    this.randomGameNavigatorProvider = randomGameNavigatorProvider;
  }

  public static MembersInjector<LeaderboardFragment> create(
      Provider<Words2LeaderboardPresenter> presenterProvider,
      Provider<CreateSoloPlayNavigator> soloPlayNavigatorProvider,
      Provider<CreateRandomGameNavigator> randomGameNavigatorProvider) {
    return new LeaderboardFragment_MembersInjector(
        presenterProvider, soloPlayNavigatorProvider, randomGameNavigatorProvider);
  }

  @Override
  public final void injectMembers(LeaderboardFragment instance) {
    // A null fragment is rejected before any field is written, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.createSoloPlayNavigator = soloPlayNavigatorProvider.get();
    instance.createRandomGameNavigator = randomGameNavigatorProvider.get();
  }

  /**
   * Sets only the solo-play navigator, leaving the presenter and the random-game navigator as they
   * were.
   */
  public static void injectMCreateSoloPlayNavigator(
      LeaderboardFragment instance, Provider<CreateSoloPlayNavigator> soloPlayNavigatorProvider) {
    instance.createSoloPlayNavigator = soloPlayNavigatorProvider.get();
  }

  public static void injectMCreateRandomGameNavigator(
      LeaderboardFragment instance,
      Provider<CreateRandomGameNavigator> randomGameNavigatorProvider) {
    instance.createRandomGameNavigator = randomGameNavigatorProvider.get();
  }
}
