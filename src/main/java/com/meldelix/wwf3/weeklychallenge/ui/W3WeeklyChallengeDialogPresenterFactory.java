/*
 * Builds weekly challenge dialog presenters and serves them through
 * IWeeklyChallengeDialogPresenterFactory. Callers supply the taxonomy and two flags, info allowed
 * and promo code skin, while eleven collaborators come from injected providers that are read at
 * create time. Code holding the interface calls createTypedInstance(), which only forwards to
 * create(), so both paths produce the same presenter.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorFactory;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.ui.IWeeklyChallengeDialogPresenterFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.wwf3.weeklychallenge.domain.GetWeeklyChallengeMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates W3WeeklyChallengeDialogPresenter instances for a dialog kind given at call time; the other constructor arguments
 * come from injection and are resolved on each create.
 */
public final class W3WeeklyChallengeDialogPresenterFactory implements IWeeklyChallengeDialogPresenterFactory {
  /**
   * None of these providers is read in the constructor; each is read once per create() call.
   */
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider;
  private final Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider;
  private final Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider;
  private final Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<EconomyEOSConfig> economyConfigProvider;
  private final Provider<W2BadgeEOSConfig> badgeConfigProvider;
  private final Provider<GetWeeklyChallengeMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider;
  private final Provider<PopupManager> popupManagerProvider;

  /**
   * Stores each provider in the field of the same name, without resolving any of them.
   */
  @Inject
  public W3WeeklyChallengeDialogPresenterFactory(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider,
      Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider,
      Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider,
      Provider<GetWeeklyChallengeMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider,
      Provider<PopupManager> popupManagerProvider) {
    this.trackHelperProvider = trackHelperProvider;
    this.badgeCaseNavigatorFactoryProvider = badgeCaseNavigatorFactoryProvider;
    this.settingsNavigatorFactoryProvider = settingsNavigatorFactoryProvider;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    this.goalPresenterFactoryProvider = goalPresenterFactoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.badgeConfigProvider = badgeConfigProvider;
    this.rewardTypeUseCaseProvider = rewardTypeUseCaseProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  /**
   * The three call-time values go first, in the same order as this method's parameters. The two
   * booleans are adjacent and of the same type, so swapping them here would still compile and
   * would change the dialog. Every call builds a new presenter and reads all eleven providers.
   */
  public W3WeeklyChallengeDialogPresenter create(WeeklyChallengeConstants.DIALOG_TAXONOMY taxonomy, boolean isInfoAllowed, boolean usePromoCodeSkin) {
    return new W3WeeklyChallengeDialogPresenter(taxonomy, isInfoAllowed, usePromoCodeSkin,
        trackHelperProvider.get(),
        badgeCaseNavigatorFactoryProvider.get(),
        settingsNavigatorFactoryProvider.get(),
        weeklyChallengeManagerProvider.get(),
        goalPresenterFactoryProvider.get(),
        userCenterProvider.get(),
        economyManagerProvider.get(),
        economyConfigProvider.get(),
        badgeConfigProvider.get(),
        rewardTypeUseCaseProvider.get(),
        popupManagerProvider.get());
  }

  /**
   * Returns the concrete presenter under the DialogMvpPresenter type the interface declares, so
   * callers going through the interface see it only as that type.
   */
  @Override
  public DialogMvpPresenter createTypedInstance(
      WeeklyChallengeConstants.DIALOG_TAXONOMY taxonomy, boolean isInfoAllowed, boolean usePromoCodeSkin) {
    return create(taxonomy, isInfoAllowed, usePromoCodeSkin);
  }
}
