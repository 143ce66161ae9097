/*
 * Dagger Factory for CoopJoinGameDialogNavigatorFactory. It stores three providers and passes them
 * unresolved into each new navigator factory. As a result, the search presenter factory, the
 * feature-disabled navigator factory and the quality-of-service config are looked up only when
 * that navigator factory's create runs.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.qualityofservice.domain.QualityOfServiceEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopJoinGameDialogNavigatorFactory_Factory implements Factory<CoopJoinGameDialogNavigatorFactory> {
  private final Provider<SearchGameDialogPresenterFactory> searchGameDialogPresenterFactoryProvider;

  private final Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider;

  private final Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider;

  public CoopJoinGameDialogNavigatorFactory_Factory(
      Provider<SearchGameDialogPresenterFactory> searchGameDialogPresenterFactoryProvider,
      Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider) {
    this.searchGameDialogPresenterFactoryProvider = searchGameDialogPresenterFactoryProvider;
    this.coopFeatureDisabledDialogNavigatorFactoryProvider = coopFeatureDisabledDialogNavigatorFactoryProvider;
    this.qualityOfServiceEOSConfigProvider = qualityOfServiceEOSConfigProvider;
  }

  @Override
  public CoopJoinGameDialogNavigatorFactory get() {
    // Returns a new CoopJoinGameDialogNavigatorFactory on every call. All instances share the same
    // three provider objects, and none of the providers is called here.
    return new CoopJoinGameDialogNavigatorFactory(searchGameDialogPresenterFactoryProvider, coopFeatureDisabledDialogNavigatorFactoryProvider, qualityOfServiceEOSConfigProvider);
  }

  /**
   * Static helper that only wraps the providers and calls none of them.
   */
  public static Factory<CoopJoinGameDialogNavigatorFactory> create(
      Provider<SearchGameDialogPresenterFactory> searchGameDialogPresenterFactoryProvider,
      Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider) {
    return new CoopJoinGameDialogNavigatorFactory_Factory(searchGameDialogPresenterFactoryProvider, coopFeatureDisabledDialogNavigatorFactoryProvider, qualityOfServiceEOSConfigProvider);
  }
}
