/*
 * Creates CoopFeatureDisabledDialogNavigator objects for a caller-supplied activity, taking the
 * presenter factory and the config from injected Providers.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.qualityofservice.domain.QualityOfServiceEOSConfig;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CoopFeatureDisabledDialogNavigatorFactory {
  private final Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider;
  private final Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider;

  @Inject
  public CoopFeatureDisabledDialogNavigatorFactory(
      Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider) {
    this.coopErrorDialogFactoryProvider = coopErrorDialogFactoryProvider;
    this.qualityOfServiceEOSConfigProvider = qualityOfServiceEOSConfigProvider;
  }

  /**
   * Both providers are queried on each call while the activity comes from the caller, so one
   * factory can serve navigators for different activities.
   */
  public CoopFeatureDisabledDialogNavigator create(Words2UXBaseActivity fromActivity) {
    return new CoopFeatureDisabledDialogNavigator(
        coopErrorDialogFactoryProvider.get(),
        qualityOfServiceEOSConfigProvider.get(),
        fromActivity);
  }
}
