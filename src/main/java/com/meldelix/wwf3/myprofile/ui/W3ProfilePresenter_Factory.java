/*
 * Builds a W3ProfilePresenter on demand from seven injected providers, one for each constructor
 * argument. The constructor and the static create method only store the providers, and nothing is
 * resolved until get() is called. Each get() call asks every provider for a value and passes the
 * values in the order the presenter's constructor declares them. Whether instances are shared
 * between presenters therefore depends on how each provider is scoped.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.myprofile.domain.GetInventoryTabBadgeCountUseCase;
import com.meldelix.wwf3.myprofile.domain.GetYourInfoTabBadgeCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ProfilePresenter_Factory implements Factory<W3ProfilePresenter> {
  /**
   * Supplies the fragment the presenter is built for, and is read again on each call to get()
   * rather than cached.
   */
  private final Provider<W3ProfileFragment> profileFragmentProvider;

  private final Provider<CustomTileManager> customTileManagerProvider;

  private final Provider<CustomTileTaxonomyHelper> customTileTaxonomyHelperProvider;

  private final Provider<GetInventoryTabBadgeCountUseCase> inventoryTabBadgeCountUseCaseProvider;

  private final Provider<GetYourInfoTabBadgeCountUseCase> yourInfoTabBadgeCountUseCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Holding providers rather than values means a presenter created later receives whatever each
   * provider returns at that time.
   */
  public W3ProfilePresenter_Factory(
      Provider<W3ProfileFragment> profileFragmentProvider,
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<CustomTileTaxonomyHelper> customTileTaxonomyHelperProvider,
      Provider<GetInventoryTabBadgeCountUseCase> inventoryTabBadgeCountUseCaseProvider,
      Provider<GetYourInfoTabBadgeCountUseCase> yourInfoTabBadgeCountUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventBus> eventBusProvider) {
    this.profileFragmentProvider = profileFragmentProvider;
    this.customTileManagerProvider = customTileManagerProvider;
    this.customTileTaxonomyHelperProvider = customTileTaxonomyHelperProvider;
    this.inventoryTabBadgeCountUseCaseProvider = inventoryTabBadgeCountUseCaseProvider;
    this.yourInfoTabBadgeCountUseCaseProvider = yourInfoTabBadgeCountUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public W3ProfilePresenter get() {
    // Arguments are fetched left to right at call time, so if a provider throws, get() fails
    // before any presenter is built. Each successful call returns a new presenter.
    return new W3ProfilePresenter(
        profileFragmentProvider.get(), customTileManagerProvider.get(), customTileTaxonomyHelperProvider.get(), inventoryTabBadgeCountUseCaseProvider.get(), yourInfoTabBadgeCountUseCaseProvider.get(), exceptionLoggerProvider.get(), eventBusProvider.get());
  }

  /**
   * Same as calling the constructor, but typed as the Factory interface so callers depend only on
   * get().
   */
  public static Factory<W3ProfilePresenter> create(
      Provider<W3ProfileFragment> profileFragmentProvider,
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<CustomTileTaxonomyHelper> customTileTaxonomyHelperProvider,
      Provider<GetInventoryTabBadgeCountUseCase> inventoryTabBadgeCountUseCaseProvider,
      Provider<GetYourInfoTabBadgeCountUseCase> yourInfoTabBadgeCountUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventBus> eventBusProvider) {
    return new W3ProfilePresenter_Factory(profileFragmentProvider, customTileManagerProvider, customTileTaxonomyHelperProvider, inventoryTabBadgeCountUseCaseProvider, yourInfoTabBadgeCountUseCaseProvider, exceptionLoggerProvider, eventBusProvider);
  }
}
