/*
 * Dagger Factory that builds a CoopJoinGameDialogNavigator directly and resolves all four
 * dependencies, including the activity, each time get runs. It takes the same three collaborators
 * as CoopJoinGameDialogNavigatorFactory, plus an activity provider that stands in for the activity
 * argument that factory's create receives.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.qualityofservice.domain.QualityOfServiceEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopJoinGameDialogNavigator_Factory implements Factory<CoopJoinGameDialogNavigator> {
  private final Provider<SearchGameDialogPresenterFactory> searchGameDialogPresenterFactoryProvider;

  private final Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider;

  private final Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider;

  /**
   * Supplies the activity, which goes to the navigator constructor as its last argument.
   */
  private final Provider<Words2UXBaseActivity> fromActivityProvider;

  public CoopJoinGameDialogNavigator_Factory(
      Provider<SearchGameDialogPresenterFactory> searchGameDialogPresenterFactoryProvider,
      Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider,
      Provider<Words2UXBaseActivity> fromActivityProvider) {
    this.searchGameDialogPresenterFactoryProvider = searchGameDialogPresenterFactoryProvider;
    this.coopFeatureDisabledDialogNavigatorFactoryProvider = coopFeatureDisabledDialogNavigatorFactoryProvider;
    this.qualityOfServiceEOSConfigProvider = qualityOfServiceEOSConfigProvider;
    this.fromActivityProvider = fromActivityProvider;
  }

  @Override
  public CoopJoinGameDialogNavigator get() {
    // Calls each provider once per get, in constructor order: presenter factory, disabled-dialog
    // navigator factory, quality-of-service config, then activity. Whether each call yields a
    // shared object or a fresh one depends on that binding's scope.
    return new CoopJoinGameDialogNavigator(searchGameDialogPresenterFactoryProvider.get(), coopFeatureDisabledDialogNavigatorFactoryProvider.get(), qualityOfServiceEOSConfigProvider.get(), fromActivityProvider.get());
  }

  /**
   * Only wraps the four providers; they are resolved later, in get.
   */
  public static Factory<CoopJoinGameDialogNavigator> create(
      Provider<SearchGameDialogPresenterFactory> searchGameDialogPresenterFactoryProvider,
      Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider,
      Provider<Words2UXBaseActivity> fromActivityProvider) {
    return new CoopJoinGameDialogNavigator_Factory(searchGameDialogPresenterFactoryProvider, coopFeatureDisabledDialogNavigatorFactoryProvider, qualityOfServiceEOSConfigProvider, fromActivityProvider);
  }
}
