/*
 * Supplies DiscoverSection instances through Dagger's Factory interface. The constructor stores
 * one Provider per DiscoverSection constructor argument. Each get() call pulls a value from every
 * provider and passes them, in the same order, to a new DiscoverSection. create is a static
 * shortcut to the constructor. No instance is cached, so whether two sections share presenters
 * depends only on what the providers return.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.ui.main.gamelist.celldata.DiscoverHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.NewDiscoverPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverSection_Factory implements Factory<DiscoverSection> {
  private final Provider<DiscoverHeaderPresenter> headerPresenterProvider;

  private final Provider<NewDiscoverPresenter> discoverPresenterProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Boolean> isTabletProvider;

  public DiscoverSection_Factory(
      Provider<DiscoverHeaderPresenter> headerPresenterProvider,
      Provider<NewDiscoverPresenter> discoverPresenterProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Boolean> isTabletProvider) {  
    // These assertions run only when Java assertions are enabled. Otherwise a null provider is
    // stored, and the failure appears later in get() as a NullPointerException.
    assert headerPresenterProvider != null;
    this.headerPresenterProvider = headerPresenterProvider;
    assert discoverPresenterProvider != null;
    this.discoverPresenterProvider = discoverPresenterProvider;
    assert discoverManagerProvider != null;
    this.discoverManagerProvider = discoverManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public final DiscoverSection get() {  
    // The Boolean from isTabletProvider is auto-unboxed here, so a provider that returns null
    // throws a NullPointerException.
    return new DiscoverSection(
        headerPresenterProvider.get(), discoverPresenterProvider.get(), discoverManagerProvider.get(), applicationProvider.get(), isTabletProvider.get());
  }

  public static Factory<DiscoverSection> create(
      Provider<DiscoverHeaderPresenter> headerPresenterProvider,
      Provider<NewDiscoverPresenter> discoverPresenterProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Boolean> isTabletProvider) {  
    return new DiscoverSection_Factory(
        headerPresenterProvider, discoverPresenterProvider, discoverManagerProvider, applicationProvider, isTabletProvider);
  }
}
