/*
 * Presents the reward dialog shown when a referral completes and hands the reward to the mystery
 * box flow. The text comes from W3ReferralsManager and the avatar from the current user. Clicking
 * the button and pressing back both run onDialogButtonClicked. That method builds navigator data
 * from claimableId and the referral state, shows the mystery box, then marks the referral state
 * flow complete. Closing reports the dismissal to PopupManager.
 */
package com.meldelix.wwf3.referrals.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.common.dialogs.reward.GenericLottieRewardsDialogPresenter;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;

@AutoFactory
public class W3ReferralsCompletionDialogPresenter extends GenericLottieRewardsDialogPresenter {
    private static final String logTag = "W3ReferralsCompletionDialogPresenter";
    /**
     * Zero means there is nothing to claim; onDialogButtonClicked then only closes the dialog.
     */
    private final long claimableId;
    private final W3ReferralsManager referralsManager;
    private final Words2UserCenter userCenter;
    private final ExceptionLogger exceptionLogger;
    private MysteryBoxManager mysteryBoxManager;
    private ReactNativeEOSConfig reactNativeEOSConfig;
    private PopupManager popupManager;

    public W3ReferralsCompletionDialogPresenter(long claimableId,
            @Provided W3ReferralsManager referralsManager,
            @Provided Words2Application application,
            @Provided CustomTileEOSConfig customTileEOSConfig,
            @Provided SoloSeriesRequestProvider soloSeriesRequestProvider,
            @Provided ClaimableMysteryBoxNavigatorFactory claimableMysteryBoxNavigatorFactory,
            @Provided OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase,
            @Provided OnMysteryBoxOpenedUseCase onMysteryBoxOpenedUseCase,
            @Provided ImageLoaderManager imageLoaderManager, @Provided Words2UserCenter userCenter,
            @Provided MysteryBoxManager mysteryBoxManager,
            @Provided ExceptionLogger exceptionLogger,
            @Provided ReactNativeEOSConfig reactNativeEOSConfig,
            @Provided PopupManager popupManager) {
        super(application, customTileEOSConfig, claimableMysteryBoxNavigatorFactory,
                soloSeriesRequestProvider, onMysteryBoxFlowFinishedUseCase,
                onMysteryBoxOpenedUseCase, imageLoaderManager);
        this.claimableId = claimableId;
        this.referralsManager = referralsManager;
        this.userCenter = userCenter;
        this.exceptionLogger = exceptionLogger;
        this.mysteryBoxManager = mysteryBoxManager;
        this.reactNativeEOSConfig = reactNativeEOSConfig;
        this.popupManager = popupManager;
    }

    @Override
    public void populateDialogView() {
        // super runs first, so the title and subtitle set here replace whatever it put in the
        // view. Both text lookups pass null to the referrals manager.
        super.populateDialogView();
        dialogView.setMainTitle(this.referralsManager.getTitleText(null));
        dialogView.setSubtitle(this.referralsManager.getSubtitleText(null));

        try {
            dialogView.loadAvatar(this.userCenter.getUser());
        } catch (UserNotFoundException e) {
            exceptionLogger.log(logTag,
                    "Unable to find current user for referrals reward dialog.");
        }
    }

    @Override
    public boolean hasReward() {
        return true;
    }

    @Override
    public boolean shouldShowBadge() {
        return false;
    }

    @Override
    public void onDialogButtonClicked() {

        // This check returns before onStateFlowCompleted, so the referral state is left unchanged
        // when nothing can be claimed.
        if (claimableId == 0) {
            close();
            return;
        }

        W2ReferralsManager.W2ReferralState currentReferralState = referralsManager.getCurrentReferralState();
        // Example: SENDER_BONUS_REWARD counts as a sender and gives taxonomy class
        // referrals_sender. RECIPIENT_REWARD, or any other state, gives recipient_dialog.
        boolean isSender =
                currentReferralState == W2ReferralsManager.W2ReferralState.SENDER_REWARD
                        || currentReferralState == W2ReferralsManager.W2ReferralState.SENDER_BONUS_REWARD;

        ClaimableMysteryBoxNavigatorData data =
                ClaimableMysteryBoxNavigatorData.builder().claimableId(claimableId).taxonomyClass(
                        isSender ? "referrals_sender" : "recipient_dialog")
                        .build();

        // The mystery box manager is told about the box only when the reward flow config is on,
        // but showMysteryBox runs either way. onStateFlowCompleted comes last, after the box is
        // shown.
        if (reactNativeEOSConfig.isRewardFlowEnabled()) {
            mysteryBoxManager.onReceiveMysteryBox(data);
        }
        showMysteryBox(data);
        referralsManager.onStateFlowCompleted();
    }

    @Override
    public void onBackPressed() {
        // Back does not simply dismiss the dialog; it claims the reward through the same path as
        // the button.
        onDialogButtonClicked();
    }

    @Override
    public void onClose() {
        // super.onClose runs before PopupManager is told the popup is gone.
        super.onClose();
        popupManager.popupDismissed();
    }
}
