/*
 * Creates CoopErrorDialogNavigator objects bound to an activity the caller gives, taking the
 * presenter factory and EOS config from injected providers.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CoopErrorDialogNavigatorFactory {
  private final Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider;

  private final Provider<CoopEOSConfig> mCoopEOSConfigProvider;

  @Inject
  public CoopErrorDialogNavigatorFactory(
      Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider,
      Provider<CoopEOSConfig> mCoopEOSConfigProvider
  ) {
    this.coopErrorDialogFactoryProvider = coopErrorDialogFactoryProvider;
    this.mCoopEOSConfigProvider = mCoopEOSConfigProvider;
  }

  /**
   * Each call fetches fresh provider values and makes a new navigator, so the verbose setting is
   * read again on every call.
   */
  public CoopErrorDialogNavigator create(Words2UXBaseActivity fromActivity) {
    return new CoopErrorDialogNavigator(
        coopErrorDialogFactoryProvider.get(),
        mCoopEOSConfigProvider.get(),
        fromActivity);
  }
}
