/*
 * Dagger Factory that builds CoopFeatureDisabledDialogNavigator directly, taking all three
 * dependencies, the activity included, from Providers. Unlike
 * CoopFeatureDisabledDialogNavigatorFactory, which gets the activity from its caller, this path
 * needs a Provider for the activity itself.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.qualityofservice.domain.QualityOfServiceEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopFeatureDisabledDialogNavigator_Factory implements Factory<CoopFeatureDisabledDialogNavigator> {
  private final Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider;

  private final Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider;

  /**
   * Supplies the activity the navigator will show its dialog on.
   */
  private final Provider<Words2UXBaseActivity> fromActivityProvider;

  public CoopFeatureDisabledDialogNavigator_Factory(
      Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider,
      Provider<Words2UXBaseActivity> fromActivityProvider) {
    this.coopErrorDialogFactoryProvider = coopErrorDialogFactoryProvider;
    this.qualityOfServiceEOSConfigProvider = qualityOfServiceEOSConfigProvider;
    this.fromActivityProvider = fromActivityProvider;
  }

  @Override
  public CoopFeatureDisabledDialogNavigator get() {
    // All three providers are resolved on every get, and each call gives a new navigator.
    return new CoopFeatureDisabledDialogNavigator(coopErrorDialogFactoryProvider.get(), qualityOfServiceEOSConfigProvider.get(), fromActivityProvider.get());
  }

  public static Factory<CoopFeatureDisabledDialogNavigator> create(
      Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider,
      Provider<Words2UXBaseActivity> fromActivityProvider) {
    // Static entry point that keeps the three providers for later get calls.
    return new CoopFeatureDisabledDialogNavigator_Factory(coopErrorDialogFactoryProvider, qualityOfServiceEOSConfigProvider, fromActivityProvider);
  }
}
