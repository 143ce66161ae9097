/*
 * Supplies W3ReferralsWidgetPresenterFactory through dagger's Factory interface. It keeps the four
 * providers the presenter factory needs and hands them on unchanged.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.referrals.domain.GetReferralsMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ReferralsWidgetPresenterFactory_Factory implements Factory<W3ReferralsWidgetPresenterFactory> {
  /**
   * These four providers mirror the constructor parameters of W3ReferralsWidgetPresenterFactory
   * one to one.
   */
  private final Provider<W3ReferralsManager> referralsManagerProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<GetReferralsMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider;

  public W3ReferralsWidgetPresenterFactory_Factory(
      Provider<W3ReferralsManager> referralsManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<GetReferralsMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider) {
    this.referralsManagerProvider = referralsManagerProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.rewardTypeUseCaseProvider = rewardTypeUseCaseProvider;
  }

  @Override
  public W3ReferralsWidgetPresenterFactory get() {
    // Each get builds a new presenter factory. The providers themselves are passed, not their
    // values, so nothing is resolved until that factory's create is called.
    return new W3ReferralsWidgetPresenterFactory(referralsManagerProvider, trackHelperProvider, gameCenterProvider, rewardTypeUseCaseProvider);
  }

  /**
   * Static entry point that does the same as the constructor, returned as the Factory interface
   * type.
   */
  public static Factory<W3ReferralsWidgetPresenterFactory> create(
      Provider<W3ReferralsManager> referralsManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<GetReferralsMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider) {
    return new W3ReferralsWidgetPresenterFactory_Factory(referralsManagerProvider, trackHelperProvider, gameCenterProvider, rewardTypeUseCaseProvider);
  }
}
