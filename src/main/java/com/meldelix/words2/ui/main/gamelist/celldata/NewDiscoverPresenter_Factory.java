/*
 * Builds NewDiscoverPresenter for Dagger from one Provider per constructor parameter plus a
 * MembersInjector. Each get() asks every provider for a value, passes the values to the
 * constructor in its parameter order, then runs member injection on the new instance before
 * returning it. The constructor's asserts reject null arguments only when Java assertions are
 * enabled; otherwise a null is stored and only fails later at get(). create is a static shorthand
 * for the constructor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.discover.ui.DiscoverProfileCardNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewDiscoverPresenter_Factory implements Factory<NewDiscoverPresenter> {
  /**
   * Applied to each presenter after construction, for any field or method injection points it
   * declares.
   */
  private final MembersInjector<NewDiscoverPresenter> membersInjector;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<DiscoverProfileCardNavigator> discoverProfileCardNavigatorProvider;

  private final Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;

  private final Provider<CreateGameAgainstUserDialogNavigator>
      createGameAgainstUserDialogNavigatorProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  public NewDiscoverPresenter_Factory(
      MembersInjector<NewDiscoverPresenter> membersInjector,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<DiscoverProfileCardNavigator> discoverProfileCardNavigatorProvider,
      Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
      Provider<CreateGameAgainstUserDialogNavigator> createGameAgainstUserDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert discoverManagerProvider != null;
    this.discoverManagerProvider = discoverManagerProvider;
    assert discoverProfileCardNavigatorProvider != null;
    this.discoverProfileCardNavigatorProvider = discoverProfileCardNavigatorProvider;
    assert createGameAgainstUserNavigatorProvider != null;
    this.createGameAgainstUserNavigatorProvider = createGameAgainstUserNavigatorProvider;
    assert createGameAgainstUserDialogNavigatorProvider != null;
    this.createGameAgainstUserDialogNavigatorProvider =
        createGameAgainstUserDialogNavigatorProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NewDiscoverPresenter get() {
    // The argument order must match the presenter constructor: discover manager, profile card
    // navigator, create-game navigator, create-game dialog navigator, then connectivity manager.
    // Every type differs, so swapping two would not compile.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NewDiscoverPresenter(
            discoverManagerProvider.get(),
            discoverProfileCardNavigatorProvider.get(),
            createGameAgainstUserNavigatorProvider.get(),
            createGameAgainstUserDialogNavigatorProvider.get(),
            connectivityManagerProvider.get()));
  }

  public static Factory<NewDiscoverPresenter> create(
      MembersInjector<NewDiscoverPresenter> membersInjector,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<DiscoverProfileCardNavigator> discoverProfileCardNavigatorProvider,
      Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
      Provider<CreateGameAgainstUserDialogNavigator> createGameAgainstUserDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    return new NewDiscoverPresenter_Factory(
        membersInjector,
        discoverManagerProvider,
        discoverProfileCardNavigatorProvider,
        createGameAgainstUserNavigatorProvider,
        createGameAgainstUserDialogNavigatorProvider,
        connectivityManagerProvider);
  }
}
