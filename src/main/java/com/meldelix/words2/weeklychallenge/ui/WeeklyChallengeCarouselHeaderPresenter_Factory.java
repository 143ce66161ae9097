/*
 * Builds WeeklyChallengeCarouselHeaderPresenter instances for Dagger. It holds one provider per
 * constructor dependency and resolves them only inside get(). Each get() call resolves the five
 * providers in constructor order and passes the results to the injected constructor. That
 * constructor fixes the view holder class to WeeklyChallengeCarouselHeaderViewHolder.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeCarouselHeaderPresenter_Factory
    implements Factory<WeeklyChallengeCarouselHeaderPresenter> {
  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  private final Provider<WeeklyChallengeEOSConfig> weeklyChallengeConfigProvider;

  private final Provider<EconomyEOSConfig> economyConfigProvider;

  private final Provider<W2BadgeEOSConfig> badgeConfigProvider;

  private final Provider<GetCurrencySourceUseCase> getCurrencySourceUseCaseProvider;

  /**
   * Only stores the providers. No dependency is resolved until get() is called.
   */
  public WeeklyChallengeCarouselHeaderPresenter_Factory(
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<WeeklyChallengeEOSConfig> weeklyChallengeConfigProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider,
      Provider<GetCurrencySourceUseCase> getCurrencySourceUseCaseProvider) {
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    this.weeklyChallengeConfigProvider = weeklyChallengeConfigProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.badgeConfigProvider = badgeConfigProvider;
    this.getCurrencySourceUseCaseProvider = getCurrencySourceUseCaseProvider;
  }

  /**
   * Nothing is cached here, so each call returns a new presenter with freshly provided
   * dependencies. Any sharing depends on what the providers themselves return. Arguments go in the
   * constructor's order: manager, weekly challenge config, economy config, badge config, currency
   * use case.
   */
  @Override
  public WeeklyChallengeCarouselHeaderPresenter get() {
    return new WeeklyChallengeCarouselHeaderPresenter(
        weeklyChallengeManagerProvider.get(),
        weeklyChallengeConfigProvider.get(),
        economyConfigProvider.get(),
        badgeConfigProvider.get(),
        getCurrencySourceUseCaseProvider.get());
  }

  /**
   * Static shortcut that is equivalent to calling the constructor. It is typed as the Factory
   * interface.
   */
  public static Factory<WeeklyChallengeCarouselHeaderPresenter> create(
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<WeeklyChallengeEOSConfig> weeklyChallengeConfigProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider,
      Provider<GetCurrencySourceUseCase> getCurrencySourceUseCaseProvider) {
    return new WeeklyChallengeCarouselHeaderPresenter_Factory(
        weeklyChallengeManagerProvider,
        weeklyChallengeConfigProvider,
        economyConfigProvider,
        badgeConfigProvider,
        getCurrencySourceUseCaseProvider);
  }
}
