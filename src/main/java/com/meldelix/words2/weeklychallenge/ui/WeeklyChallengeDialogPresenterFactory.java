/*
 * Builds WeeklyChallengeDialogPresenter objects from three caller arguments plus ten injected
 * providers. Each create resolves every provider again, so the presenter gets whatever each
 * binding yields at that moment. Any null, whether a caller argument or a provided value, is
 * rejected with a NullPointerException naming its argument index. createTypedInstance only
 * forwards to create, so callers of the interface get the same presenter typed as
 * DialogMvpPresenter.
 */
package com.meldelix.words2.weeklychallenge.ui;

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
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Factory of WeeklyChallengeDialogPresenter in the form AutoFactory gives it: the provided
 * dependencies are resolved on each create.
 */
public final class WeeklyChallengeDialogPresenterFactory implements IWeeklyChallengeDialogPresenterFactory {
  /**
   * Providers are kept instead of instances so that resolution waits until create; the field order
   * matches the presenter's constructor parameters 4 to 13.
   */
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider;
  private final Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider;
  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;
  private final Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<W2BadgeEOSConfig> configProvider;
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<EconomyEOSConfig> ecoConfigProvider;
  private final Provider<PopupManager> popupManagerProvider;

  /**
   * Only stores the providers; nothing is resolved or checked here, so a missing value shows up on
   * the first create.
   */
  @Inject
  public WeeklyChallengeDialogPresenterFactory(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider,
      Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<W2BadgeEOSConfig> configProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyEOSConfig> ecoConfigProvider,
      Provider<PopupManager> popupManagerProvider) {
    this.trackHelperProvider = trackHelperProvider;
    this.badgeCaseNavigatorFactoryProvider = badgeCaseNavigatorFactoryProvider;
    this.settingsNavigatorFactoryProvider = settingsNavigatorFactoryProvider;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    this.goalPresenterFactoryProvider = goalPresenterFactoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.configProvider = configProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.ecoConfigProvider = ecoConfigProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  /**
   * Each index is the 1-based position in the presenter's constructor: taxonomy is 1, the two
   * booleans are 2 and 3 and are never checked, and the popup manager is 13, so a null popup
   * manager gives "... Argument index: 13".
   */
  public WeeklyChallengeDialogPresenter create(
      WeeklyChallengeConstants.DIALOG_TAXONOMY taxonomy, boolean isCompletion, boolean showSeeBadges) {
    // Arguments are evaluated left to right, so providers are resolved in field order, and a null
    // stops creation before any later provider is asked.
    return new WeeklyChallengeDialogPresenter(
        checkNotNull(taxonomy, 1),
        isCompletion,
        showSeeBadges,
        checkNotNull(trackHelperProvider.get(), 4),
        checkNotNull(badgeCaseNavigatorFactoryProvider.get(), 5),
        checkNotNull(settingsNavigatorFactoryProvider.get(), 6),
        checkNotNull(weeklyChallengeManagerProvider.get(), 7),
        checkNotNull(goalPresenterFactoryProvider.get(), 8),
        checkNotNull(userCenterProvider.get(), 9),
        checkNotNull(configProvider.get(), 10),
        checkNotNull(economyManagerProvider.get(), 11),
        checkNotNull(ecoConfigProvider.get(), 12),
        checkNotNull(popupManagerProvider.get(), 13));
  }

  @Override
  public DialogMvpPresenter createTypedInstance(
      WeeklyChallengeConstants.DIALOG_TAXONOMY taxonomy, boolean isCompletion, boolean showSeeBadges) {
    return create(taxonomy, isCompletion, showSeeBadges);
  }

  /**
   * Returns its input unchanged when it is non-null, so it can wrap each argument inline; only the
   * index changes in the message.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
