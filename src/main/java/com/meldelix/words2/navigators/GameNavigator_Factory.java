/*
 * Builds a GameNavigator on each get() call from the activity and game center the two providers
 * return, then runs the members injector over the new object so any field or method injection is
 * done before it is returned. create() is the static way to wire the three dependencies into the
 * factory.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GameNavigator_Factory implements Factory<GameNavigator> {
  private final MembersInjector<GameNavigator> membersInjector;
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<Words2GameCenter> gameCenterProvider;

  public GameNavigator_Factory(
      MembersInjector<GameNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2GameCenter> gameCenterProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public GameNavigator get() {
    // The navigator is built with new on every call, so each get() returns a fresh instance rather
    // than a cached one.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GameNavigator(activityProvider.get(), gameCenterProvider.get()));
  }

  public static Factory<GameNavigator> create(
      MembersInjector<GameNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2GameCenter> gameCenterProvider) {
    return new GameNavigator_Factory(membersInjector, activityProvider, gameCenterProvider);
  }
}
