/*
 * Lets Dagger build CoopErrorDialogNavigator directly. The activity, presenter factory and EOS
 * config all come from providers rather than from a caller.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopErrorDialogNavigator_Factory implements Factory<CoopErrorDialogNavigator> {
  private final Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider;

  private final Provider<CoopEOSConfig> mCoopEOSConfigProvider;

  private final Provider<Words2UXBaseActivity> fromActivityProvider;

  public CoopErrorDialogNavigator_Factory(
      Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider,
      Provider<CoopEOSConfig> mCoopEOSConfigProvider,
      Provider<Words2UXBaseActivity> fromActivityProvider) {
    this.coopErrorDialogFactoryProvider = coopErrorDialogFactoryProvider;
    this.mCoopEOSConfigProvider = mCoopEOSConfigProvider;
    this.fromActivityProvider = fromActivityProvider;
  }

  @Override
  public CoopErrorDialogNavigator get() {
    // Each get() pulls a value from all three providers and makes a new navigator, so verbose mode
    // and the activity are whatever the providers return at that call.
    return new CoopErrorDialogNavigator(
        coopErrorDialogFactoryProvider.get(), mCoopEOSConfigProvider.get(), fromActivityProvider.get());
  }

  public static Factory<CoopErrorDialogNavigator> create(
      Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider,
      Provider<CoopEOSConfig> mCoopEOSConfigProvider,
      Provider<Words2UXBaseActivity> fromActivityProvider) {
    // Wraps the providers without resolving any of them.
    return new CoopErrorDialogNavigator_Factory(
        coopErrorDialogFactoryProvider, mCoopEOSConfigProvider, fromActivityProvider);
  }
}
