/*
 * Creates DiscoverSection instances for the dependency graph from six providers, one for each
 * constructor argument. Each get call asks every provider for a value and passes them in the
 * constructor's order. create is a static shortcut that does the same as the public constructor.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.domain.DiscoverManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverSection_Factory implements Factory<DiscoverSection> {
  private final Provider<DiscoverHeaderPresenter> headerPresenterProvider;

  private final Provider<DiscoverPresenter> presenterProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<DiscoverEOSConfig> eosConfigProvider;

  private final Provider<Words2Application> applicationProvider;

  /**
   * Holds the tablet flag boxed. get unboxes it for the primitive boolean constructor parameter,
   * so a null from this provider would throw a NullPointerException.
   */
  private final Provider<Boolean> isTabletProvider;

  public DiscoverSection_Factory(
      Provider<DiscoverHeaderPresenter> headerPresenterProvider,
      Provider<DiscoverPresenter> presenterProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<DiscoverEOSConfig> eosConfigProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Boolean> isTabletProvider) {
    this.headerPresenterProvider = headerPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.discoverManagerProvider = discoverManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.applicationProvider = applicationProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public DiscoverSection get() {
    // Each call builds a new DiscoverSection, and that constructor measures the display right
    // away.
    return new DiscoverSection(headerPresenterProvider.get(), presenterProvider.get(), discoverManagerProvider.get(), eosConfigProvider.get(), applicationProvider.get(), isTabletProvider.get());
  }

  public static Factory<DiscoverSection> create(
      Provider<DiscoverHeaderPresenter> headerPresenterProvider,
      Provider<DiscoverPresenter> presenterProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<DiscoverEOSConfig> eosConfigProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Boolean> isTabletProvider) {
    return new DiscoverSection_Factory(headerPresenterProvider, presenterProvider, discoverManagerProvider, eosConfigProvider, applicationProvider, isTabletProvider);
  }
}
