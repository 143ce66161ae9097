/*
 * Builds W3ReferralsWidgetPresenter instances. Callers pass the application and both navigators on
 * each call, while the referrals manager, tracker, game center and reward use case are pulled from
 * injected providers. Because every create call asks the providers again, whether those four
 * objects are shared across presenters depends only on how they are bound.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.wwf3.navigators.W3CreateGameNavigator;
import com.meldelix.wwf3.referrals.domain.GetReferralsMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3ReferralsWidgetPresenterFactory {
  /**
   * Each provider is held rather than its value, so the dependency is resolved when create runs,
   * not when this factory is built.
   */
  private final Provider<W3ReferralsManager> referralsManagerProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<GetReferralsMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider;

  @Inject
  public W3ReferralsWidgetPresenterFactory(
      Provider<W3ReferralsManager> referralsManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<GetReferralsMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider) {
    this.referralsManagerProvider = referralsManagerProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.rewardTypeUseCaseProvider = rewardTypeUseCaseProvider;
  }

  public W3ReferralsWidgetPresenter create(Words2Application application,
      GameNavigator gameNavigator,
      W3CreateGameNavigator createGameNavigator) {
    // Arguments follow the presenter constructor's order, mixing the caller's values with one get
    // from each provider.
    return new W3ReferralsWidgetPresenter(application, referralsManagerProvider.get(), trackHelperProvider.get(), gameNavigator, gameCenterProvider.get(), createGameNavigator, rewardTypeUseCaseProvider.get());
  }
}
