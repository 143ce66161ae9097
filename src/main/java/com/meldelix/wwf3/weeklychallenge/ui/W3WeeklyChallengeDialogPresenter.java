/*
 * Weekly challenge dialog presenter that changes only how the rewards area is set up. On medium or
 * smaller devices the rewards are hidden. When the economy is enabled, a use case is asked for the
 * mystery box reward type: a non-default type shows that box's large image, and the default type
 * falls back to the base rewards setup. Every other behaviour comes from
 * WeeklyChallengeDialogPresenter, which receives all constructor arguments except the reward type
 * use case.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorFactory;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.ui.IWeeklyChallengeDialogPresenterFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.weeklychallenge.domain.GetWeeklyChallengeMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager;

import rx.functions.Actions;

/**
 * The generated factory implements IWeeklyChallengeDialogPresenterFactory, so code that depends on
 * that interface receives this subclass. Its create method takes the taxonomy, isInfoAllowed and
 * usePromoCodeSkin.
 */
@AutoFactory(implementing = IWeeklyChallengeDialogPresenterFactory.class)
public class W3WeeklyChallengeDialogPresenter extends WeeklyChallengeDialogPresenter {
    private GetWeeklyChallengeMysteryBoxRewardTypeUseCase mysteryBoxRewardTypeUseCase;

    public W3WeeklyChallengeDialogPresenter(@NonNull WeeklyChallengeConstants.DIALOG_TAXONOMY taxonomy, boolean isInfoAllowed, boolean usePromoCodeSkin,
                                           @Provided Words2ZTrackHelper trackHelper,
                                           @Provided W2BadgeCaseNavigatorFactory badgeCaseNavigatorFactory,
                                           @Provided SettingsNavigatorFactory settingsNavigatorFactory,
                                           @Provided W3WeeklyChallengeManager weeklyChallengeManager,
                                           @Provided WeeklyChallengeGoalPresenterFactory goalPresenterFactory,
                                           @Provided Words2UserCenter userCenter,
                                           @Provided EconomyManager economyManager,
                                           @Provided EconomyEOSConfig economyConfig,
                                           @Provided W2BadgeEOSConfig badgeConfig,
                                           @Provided GetWeeklyChallengeMysteryBoxRewardTypeUseCase mysteryBoxRewardTypeUseCase,
                                           @Provided PopupManager popupManager) {
        // The base constructor takes badgeConfig before economyManager and economyConfig, which is
        // a different order from the parameters above.
        super(taxonomy, isInfoAllowed, usePromoCodeSkin, trackHelper, badgeCaseNavigatorFactory, settingsNavigatorFactory, weeklyChallengeManager,
                goalPresenterFactory, userCenter, badgeConfig, economyManager, economyConfig, popupManager);
        this.mysteryBoxRewardTypeUseCase = mysteryBoxRewardTypeUseCase;
    }

    @Override
    public void setupRewards() {
        // Small screens drop the rewards entirely, and the use case is never called.
        if (UIUtils.isDeviceMediumOrLess()) {
            this.dialogView.hideRewards();
            return;
        }

        // With the economy disabled nothing happens here: the base setupRewards is not called
        // either.
        if (economyConfig.isEconomyEnabled()) {
            // The subscription goes through registerSubscription on the base presenter. Errors go
            // to Actions.empty(), which does nothing, so a failed load leaves the rewards area as
            // it was.
            registerSubscription(this.mysteryBoxRewardTypeUseCase
                    .execute(null,
                            this::onRewardTypeLoaded,
                            Actions.empty()));
        }
    }

    /**
     * Runs with the loaded type. Any non-DEFAULT type shows its large image resource, while
     * DEFAULT defers to the base setup, which is the only way the base rewards appear while the
     * economy is enabled.
     */
    private void onRewardTypeLoaded(MysteryBoxType mysteryBoxType) {
        if (mysteryBoxType != MysteryBoxType.DEFAULT) {
            this.dialogView.setupRewardImage(mysteryBoxType.getLargeImageResId());
        } else {
            super.setupRewards();
        }
    }
}
