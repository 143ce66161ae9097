/*
 * Creates a CoopJoinGameDialogNavigator for an activity the caller passes in. It combines that
 * activity with three collaborators held as providers: a search-dialog presenter factory, a
 * feature-disabled dialog navigator factory and a quality-of-service config. Because they are held
 * as providers, they are resolved only when create runs.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.qualityofservice.domain.QualityOfServiceEOSConfig;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CoopJoinGameDialogNavigatorFactory {
  private final Provider<SearchGameDialogPresenterFactory> searchGameDialogPresenterFactoryProvider;
  private final Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider;
  private final Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider;

  @Inject
  public CoopJoinGameDialogNavigatorFactory(
      Provider<SearchGameDialogPresenterFactory> searchGameDialogPresenterFactoryProvider,
      Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider) {
    this.searchGameDialogPresenterFactoryProvider = searchGameDialogPresenterFactoryProvider;
    this.coopFeatureDisabledDialogNavigatorFactoryProvider = coopFeatureDisabledDialogNavigatorFactoryProvider;
    this.qualityOfServiceEOSConfigProvider = qualityOfServiceEOSConfigProvider;
  }

  /**
   * Resolves all three providers on every call and passes the activity last, as the navigator
   * constructor expects; nothing is cached between calls.
   */
  public CoopJoinGameDialogNavigator create(Words2UXBaseActivity activity) {
    return new CoopJoinGameDialogNavigator(searchGameDialogPresenterFactoryProvider.get(), coopFeatureDisabledDialogNavigatorFactoryProvider.get(), qualityOfServiceEOSConfigProvider.get(), activity);
  }
}
