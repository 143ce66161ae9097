/*
 * Dagger factory that produces a new FastPlayPresenter on each get(). It takes a random-game
 * navigator and a tracking helper from their providers, runs the constructor, then runs member
 * injection.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FastPlayPresenter_Factory implements Factory<FastPlayPresenter> {
  private final MembersInjector<FastPlayPresenter> membersInjector;
  private final Provider<CreateRandomGameNavigator> navigatorProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public FastPlayPresenter_Factory(
      MembersInjector<FastPlayPresenter> membersInjector,
      Provider<CreateRandomGameNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    // These assertions run only when assertions are enabled, so otherwise a null passes straight
    // through.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public final FastPlayPresenter get() {
    // The constructor loads the title and subtitle strings, so they are in place before the
    // members injector sees the object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FastPlayPresenter(
            navigatorProvider.get(),
            trackHelperProvider.get()));
  }

  public static Factory<FastPlayPresenter> create(
      MembersInjector<FastPlayPresenter> membersInjector,
      Provider<CreateRandomGameNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    // Static creator that just forwards to the constructor.
    return new FastPlayPresenter_Factory(membersInjector, navigatorProvider, trackHelperProvider);
  }
}
