/*
 * Dagger Factory that builds CoopFeatureDisabledDialogNavigatorFactory objects. It passes both
 * Providers on without resolving them, so the presenter factory and the config are fetched only
 * when a navigator is created, not when this get runs.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.qualityofservice.domain.QualityOfServiceEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopFeatureDisabledDialogNavigatorFactory_Factory implements Factory<CoopFeatureDisabledDialogNavigatorFactory> {
  private final Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider;

  private final Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider;

  public CoopFeatureDisabledDialogNavigatorFactory_Factory(
      Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider) {
    this.coopErrorDialogFactoryProvider = coopErrorDialogFactoryProvider;
    this.qualityOfServiceEOSConfigProvider = qualityOfServiceEOSConfigProvider;
  }

  @Override
  public CoopFeatureDisabledDialogNavigatorFactory get() {
    // Every call returns a new factory; the two providers are shared between them.
    return new CoopFeatureDisabledDialogNavigatorFactory(coopErrorDialogFactoryProvider, qualityOfServiceEOSConfigProvider);
  }

  public static Factory<CoopFeatureDisabledDialogNavigatorFactory> create(
      Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider) {
    // Static entry point that wraps the two providers in a new factory.
    return new CoopFeatureDisabledDialogNavigatorFactory_Factory(coopErrorDialogFactoryProvider, qualityOfServiceEOSConfigProvider);
  }
}
