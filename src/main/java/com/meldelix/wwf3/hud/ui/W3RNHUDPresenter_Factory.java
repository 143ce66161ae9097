/*
 * Supplies W3RNHUDPresenter for Dagger. create wraps the coin balance use case provider and the
 * React Native helper provider in a new factory. Each get builds a new presenter from one value of
 * each, in constructor order.
 */
package com.meldelix.wwf3.hud.ui;

import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;
import com.meldelix.words2.reactnative.RNHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3RNHUDPresenter_Factory implements Factory<W3RNHUDPresenter> {
  private final Provider<GetCoinBalanceUseCase> coinBalanceUseCaseProvider;

  private final Provider<RNHelper> rnHelperProvider;

  public W3RNHUDPresenter_Factory(Provider<GetCoinBalanceUseCase> coinBalanceUseCaseProvider, Provider<RNHelper> rnHelperProvider) {
    this.coinBalanceUseCaseProvider = coinBalanceUseCaseProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public W3RNHUDPresenter get() {
    return new W3RNHUDPresenter(coinBalanceUseCaseProvider.get(), rnHelperProvider.get());
  }

  /**
   * Reads neither provider; both are first read by get.
   */
  public static Factory<W3RNHUDPresenter> create(Provider<GetCoinBalanceUseCase> coinBalanceUseCaseProvider, Provider<RNHelper> rnHelperProvider) {
    return new W3RNHUDPresenter_Factory(coinBalanceUseCaseProvider, rnHelperProvider);
  }
}
