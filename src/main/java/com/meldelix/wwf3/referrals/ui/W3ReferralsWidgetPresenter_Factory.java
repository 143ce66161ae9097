/*
 * Builds W3ReferralsWidgetPresenter directly through dagger's Factory interface, with one provider
 * for each of the presenter's seven constructor parameters. Unlike
 * W3ReferralsWidgetPresenterFactory, the application and both navigators also come from providers
 * here, so callers supply nothing.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.wwf3.navigators.W3CreateGameNavigator;
import com.meldelix.wwf3.referrals.domain.GetReferralsMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ReferralsWidgetPresenter_Factory implements Factory<W3ReferralsWidgetPresenter> {
  /**
   * The application, game navigator and create-game navigator providers are the three values that
   * the other factory takes as create arguments instead.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<W3ReferralsManager> referralsManagerProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<W3CreateGameNavigator> createGameNavigatorProvider;

  private final Provider<GetReferralsMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider;

  public W3ReferralsWidgetPresenter_Factory(Provider<Words2Application> applicationProvider,
      Provider<W3ReferralsManager> referralsManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<W3CreateGameNavigator> createGameNavigatorProvider,
      Provider<GetReferralsMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.referralsManagerProvider = referralsManagerProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.gameNavigatorProvider = gameNavigatorProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.createGameNavigatorProvider = createGameNavigatorProvider;
    this.rewardTypeUseCaseProvider = rewardTypeUseCaseProvider;
  }

  @Override
  public W3ReferralsWidgetPresenter get() {
    // Each get asks every provider once and builds a new presenter. The order application,
    // manager, tracker, game navigator, game center, create-game navigator, use case must match
    // the presenter constructor.
    return new W3ReferralsWidgetPresenter(applicationProvider.get(), referralsManagerProvider.get(), trackHelperProvider.get(), gameNavigatorProvider.get(), gameCenterProvider.get(), createGameNavigatorProvider.get(), rewardTypeUseCaseProvider.get());
  }

  public static Factory<W3ReferralsWidgetPresenter> create(
      Provider<Words2Application> applicationProvider,
      Provider<W3ReferralsManager> referralsManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<W3CreateGameNavigator> createGameNavigatorProvider,
      Provider<GetReferralsMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider) {
    // Static entry point equivalent to the constructor, returned as the Factory interface type.
    return new W3ReferralsWidgetPresenter_Factory(applicationProvider, referralsManagerProvider, trackHelperProvider, gameNavigatorProvider, gameCenterProvider, createGameNavigatorProvider, rewardTypeUseCaseProvider);
  }
}
