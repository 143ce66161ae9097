/*
 * Builds WeeklyChallengeCarouselPresenter instances for Dagger from a Boolean tablet-flag provider
 * and a currency use case provider. Each get() resolves both and returns a new presenter.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeCarouselPresenter_Factory
    implements Factory<WeeklyChallengeCarouselPresenter> {
  private final Provider<Boolean> isTabletProvider;

  private final Provider<GetCurrencySourceUseCase> getCurrencySourceUseCaseProvider;

  public WeeklyChallengeCarouselPresenter_Factory(
      Provider<Boolean> isTabletProvider,
      Provider<GetCurrencySourceUseCase> getCurrencySourceUseCaseProvider) {
    this.isTabletProvider = isTabletProvider;
    this.getCurrencySourceUseCaseProvider = getCurrencySourceUseCaseProvider;
  }

  @Override
  public WeeklyChallengeCarouselPresenter get() {
    // The provided Boolean is unboxed into the constructor's primitive tablet parameter.
    return new WeeklyChallengeCarouselPresenter(
        isTabletProvider.get(), getCurrencySourceUseCaseProvider.get());
  }

  /**
   * Static shortcut that is equivalent to the constructor and typed as the Factory interface.
   */
  public static Factory<WeeklyChallengeCarouselPresenter> create(
      Provider<Boolean> isTabletProvider,
      Provider<GetCurrencySourceUseCase> getCurrencySourceUseCaseProvider) {
    return new WeeklyChallengeCarouselPresenter_Factory(
        isTabletProvider, getCurrencySourceUseCaseProvider);
  }
}
