/*
 * Lets Dagger build CoopErrorDialogNavigatorFactory from two providers, handing those providers on
 * rather than resolved values.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.data.CoopEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopErrorDialogNavigatorFactory_Factory implements Factory<CoopErrorDialogNavigatorFactory> {
  private final Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider;

  private final Provider<CoopEOSConfig> mCoopEOSConfigProvider;

  public CoopErrorDialogNavigatorFactory_Factory(
      Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider,
      Provider<CoopEOSConfig> mCoopEOSConfigProvider) {
    this.coopErrorDialogFactoryProvider = coopErrorDialogFactoryProvider;
    this.mCoopEOSConfigProvider = mCoopEOSConfigProvider;
  }

  @Override
  public CoopErrorDialogNavigatorFactory get() {
    // Passes the providers themselves, not their values, so nothing is resolved here. The
    // presenter factory and EOS config are fetched only when the resulting factory's create()
    // runs.
    return new CoopErrorDialogNavigatorFactory(
        coopErrorDialogFactoryProvider, mCoopEOSConfigProvider);
  }

  public static Factory<CoopErrorDialogNavigatorFactory> create(
      Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider,
      Provider<CoopEOSConfig> mCoopEOSConfigProvider) {
    // Only stores the providers for later get() calls.
    return new CoopErrorDialogNavigatorFactory_Factory(
        coopErrorDialogFactoryProvider, mCoopEOSConfigProvider);
  }
}
