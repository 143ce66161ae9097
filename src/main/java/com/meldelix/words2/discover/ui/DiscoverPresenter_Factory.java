/*
 * Dagger factory that builds DiscoverPresenter from one provider per constructor argument. get()
 * asks each provider for a value and calls the constructor with the values in the constructor's
 * order, and the static create method wraps given providers in a new factory. Each get() builds a
 * new presenter, and each new presenter registers another USER_BLOCKED handler on the event bus.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so dependencies are resolved on each get() instead of once
 * at construction.
 */
public final class DiscoverPresenter_Factory implements Factory<DiscoverPresenter> {
  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<DiscoverProfileCardNavigator> profileCardNavigatorProvider;

  private final Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider;

  private final Provider<CreateGameAgainstUserDialogNavigator> createGameDialogNavigatorProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<DiscoverEntryCellFactory> cellFactoryProvider;

  /**
   * Unboxed to a primitive boolean when passed to the constructor, so a provider returning null
   * would throw a NullPointerException in get().
   */
  private final Provider<Boolean> isTabletProvider;

  /**
   * Only stores the providers. No provider is called until get().
   */
  public DiscoverPresenter_Factory(Provider<DiscoverManager> discoverManagerProvider,
                                   Provider<DiscoverProfileCardNavigator> profileCardNavigatorProvider,
                                   Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
                                   Provider<CreateGameAgainstUserDialogNavigator> createGameDialogNavigatorProvider,
                                   Provider<Words2ConnectivityManager> connectivityManagerProvider,
                                   Provider<IUserCenter> userCenterProvider,
                                   Provider<DiscoverEntryCellFactory> cellFactoryProvider,
                                   Provider<Boolean> isTabletProvider) {
    this.discoverManagerProvider = discoverManagerProvider;
    this.profileCardNavigatorProvider = profileCardNavigatorProvider;
    this.createGameNavigatorProvider = createGameNavigatorProvider;
    this.createGameDialogNavigatorProvider = createGameDialogNavigatorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.cellFactoryProvider = cellFactoryProvider;
    this.isTabletProvider = isTabletProvider;
  }

  /**
   * No caching: every call calls all eight providers again and returns a distinct presenter.
   */
  @Override
  public DiscoverPresenter get() {
    // The argument order must match the presenter constructor. The two navigator providers are
    // different types, so swapping them does not compile.
    return new DiscoverPresenter(
        discoverManagerProvider.get(), 
        profileCardNavigatorProvider.get(), 
        createGameNavigatorProvider.get(), 
        createGameDialogNavigatorProvider.get(), 
        connectivityManagerProvider.get(), 
        userCenterProvider.get(), 
        cellFactoryProvider.get(), 
        isTabletProvider.get());
  }

  /**
   * Static entry point that passes the providers through in the same order as the constructor.
   */
  public static Factory<DiscoverPresenter> create(Provider<DiscoverManager> discoverManagerProvider,
                                                  Provider<DiscoverProfileCardNavigator> profileCardNavigatorProvider,
                                                  Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
                                                  Provider<CreateGameAgainstUserDialogNavigator> createGameDialogNavigatorProvider,
                                                  Provider<Words2ConnectivityManager> connectivityManagerProvider,
                                                  Provider<IUserCenter> userCenterProvider,
                                                  Provider<DiscoverEntryCellFactory> cellFactoryProvider,
                                                  Provider<Boolean> isTabletProvider) {
    return new DiscoverPresenter_Factory(
        discoverManagerProvider, 
        profileCardNavigatorProvider, 
        createGameNavigatorProvider, 
        createGameDialogNavigatorProvider, 
        connectivityManagerProvider, 
        userCenterProvider, 
        cellFactoryProvider, 
        isTabletProvider);
  }
}
