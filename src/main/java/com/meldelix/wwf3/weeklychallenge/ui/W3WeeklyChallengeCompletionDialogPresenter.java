/*
 * Presents the reward dialog shown when a weekly challenge is completed, built on a generic lottie
 * rewards dialog. populateDialogView reads the goal and challenge from the weekly challenge
 * manager, then fills the titles, a footer taken from the badge's localized data, and a badge or
 * banner image. The button either closes the dialog or starts the claimable mystery box flow.
 * onShow and onClose set and clear the manager's reward-dialog-showing flag, and view and click
 * events are tracked under the caller's taxonomy. A claimable id of 0 means there is no reward.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogData;
import com.meldelix.wwf3.common.dialogs.reward.GenericLottieRewardsDialogPresenter;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager;

@AutoFactory
public class W3WeeklyChallengeCompletionDialogPresenter extends GenericLottieRewardsDialogPresenter {
    private static final String TAG = "W3WeeklyChallengeCompletionDialogPresenter";

    private W2BadgeEOSConfig badgeConfig;
    /**
     * Source of the goal, the challenge and the claimable mystery box id, and holder of the
     * reward-dialog-showing flag.
     */
    private W3WeeklyChallengeManager weeklyChallengeManager;
    private MysteryBoxManager mysteryBoxManager;
    /**
     * Supplied per dialog by the caller; its tracking string goes with both the view event and the
     * click event.
     */
    private final WeeklyChallengeConstants.DIALOG_TAXONOMY taxonomy;
    private final Words2ZTrackHelper trackHelper;
    private ReactNativeEOSConfig reactNativeConfig;

    // SafeDK start-up timing instrumentation for the static initializer
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeCompletionDialogPresenter;-><clinit>()V");
        // Timing only runs when the bridge reports that SDK key enabled; otherwise the static
        // initializer only writes the log line above.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeCompletionDialogPresenter;-><clinit>()V");
            initStatics();
            instance.stopMeasure("Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeCompletionDialogPresenter;-><clinit>()V");
        }
    }

    /**
     * Of the thirteen arguments, seven go to the base class and the remaining six are kept in
     * fields here.
     */
    public W3WeeklyChallengeCompletionDialogPresenter(@NonNull WeeklyChallengeConstants.DIALOG_TAXONOMY taxonomy,
                                                    @Provided Words2ZTrackHelper trackHelper,
                                                    @Provided Words2Application app,
                                                    @Provided CustomTileEOSConfig customTileConfig,
                                                    @Provided SoloSeriesRequestProvider soloSeriesRequestProvider,
                                                    @Provided ClaimableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory,
                                                    @Provided OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase,
                                                    @Provided OnMysteryBoxOpenedUseCase onMysteryBoxOpenedUseCase,
                                                    @Provided ImageLoaderManager imageLoaderManager,
                                                    @Provided W2BadgeEOSConfig badgeConfig,
                                                    @Provided MysteryBoxManager mysteryBoxManager,
                                                    @Provided ReactNativeEOSConfig reactNativeEOSConfig,
                                                    @Provided W3WeeklyChallengeManager weeklyChallengeManager) {
        super(app, customTileConfig, mysteryBoxNavigatorFactory, soloSeriesRequestProvider, onMysteryBoxFlowFinishedUseCase, onMysteryBoxOpenedUseCase, imageLoaderManager);
        this.badgeConfig = badgeConfig;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.mysteryBoxManager = mysteryBoxManager;
        this.reactNativeConfig = reactNativeEOSConfig;
        this.taxonomy = taxonomy;
        this.trackHelper = trackHelper;
    }

    @Override
    public void populateDialogView() {
        // The base content is set first, so the weekly challenge fields below overwrite or add to
        // it.
        super.populateDialogView();

        ChallengeGoalController goalToShow = this.weeklyChallengeManager.getGoal();
        // Without a goal the method stops here and the dialog keeps only what the base class set.
        if (goalToShow == null) {
            return;
        }

        ChallengeController currentChallenge = this.weeklyChallengeManager.getWeeklyChallenge();
        // The badge is shown only when the badge feature is on and the challenge has a badge; this
        // flag picks which image branch loadBadgeImage takes.
        boolean showBadge = this.badgeConfig.isFeatureEnabled() && currentChallenge.hasBadge();
        WeeklyChallengeDialogData dialogData = new WeeklyChallengeDialogData();
        dialogData.initWithModel(currentChallenge, goalToShow, showBadge);

        this.dialogView.setMainTitle(app.getString(com.meldelix.wwf3.R.string.weekly_challenge_dialog_reward_title));
        this.dialogView.setPostTitle(app.getString(com.meldelix.wwf3.R.string.weekly_challenge_dialog_reward_subtitle));

        // Assigned to the inherited badgeController field; it may be null, in which case no footer
        // is set.
        this.badgeController = currentChallenge.getBadge();
        if (badgeController != null) {
            parseCustomConfigs(badgeController.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode()));
            // primaryText is an inherited field read after the custom data has been parsed; the
            // footer is only set when it is non-empty.
            if (!TextUtils.isEmpty(primaryText)) {
                this.dialogView.setSubtitle(app.getString(com.meldelix.wwf3.R.string.weekly_challenge_dialog_reward_footer, primaryText));
            }
        }

        // The image is set last, after the titles, using the same showBadge decision as the dialog
        // data.
        loadBadgeImage(currentChallenge, dialogData, showBadge);
    }

    /**
     * Chooses the dialog image. With showBadge it uses the badge's image URL, and otherwise the
     * challenge banner URL. If either branch ends with a null or empty URL, the banner is set
     * instead. For example, with showBadge true but getBadge() returning null, the URL stays null
     * and the banner is used. loadBadge runs in every case.
     */
    private void loadBadgeImage(ChallengeController currentChallenge, WeeklyChallengeDialogData dialogData, boolean showBadge) {
        String badgeImageUrl = null;
        if (showBadge) {
            BadgeController badgeController = currentChallenge.getBadge();
            if (badgeController != null) {
                // The app-wide ads flag is passed along with the badge when the URL is built.
                badgeImageUrl = W2BadgeUtils.getImageUrl(badgeController, WFApplication.getInstance().shouldShowAds());
                if (!TextUtils.isEmpty(badgeImageUrl)) {
                    this.dialogView.setBadgeImageUrl(badgeImageUrl);
                }
            }
        } else {
            badgeImageUrl = dialogData.getBannerImageURL();
            if (!TextUtils.isEmpty(badgeImageUrl)) {
                this.dialogView.setBadgeImageUrl(badgeImageUrl);
            }
        }

        // fall back to the challenge banner when no image url was found
        if (TextUtils.isEmpty(badgeImageUrl)) {
            this.dialogView.setBadgeImageUrl(dialogData.getBannerImageURL());
        }

        // This runs even when every URL was empty, so the view loads whatever was set last.
        this.dialogView.loadBadge();
    }

    @Override
    public void onDialogButtonClicked() {
        // The okay click is logged before any branch, so it is counted whether the dialog then
        // closes or opens a box.
        this.trackHelper.countFlowsWeeklyChallenge("click_dialog", this.taxonomy.getZTrackString(), "okay", null);

        ChallengeController currentChallenge = this.weeklyChallengeManager.getWeeklyChallenge();
        // With no current challenge there is nothing to claim, so the dialog just closes.
        if (currentChallenge == null) {
            close();
            return;
        }

        long mysteryBoxClaimableId = this.weeklyChallengeManager.getMysteryBoxClaimableId();
        // An id of 0 means no claimable box; this is the same test hasReward uses.
        if (mysteryBoxClaimableId == 0) {
            close();
            return;
        }

        // Identifies the claim for the mystery box flow: the claimable id, the fixed class
        // "weekly_challenge", and the challenge id as a string for the genus, so challenge 42
        // gives genus "42".
        ClaimableMysteryBoxNavigatorData data =
                ClaimableMysteryBoxNavigatorData
                        .builder()
                        .claimableId(mysteryBoxClaimableId)
                        .taxonomyClass("weekly_challenge")
                        .taxonomyGenus(String.valueOf(currentChallenge.getChallengeId()))
                        .build();

        // When the reward flow flag is on, the manager is also handed the claim data;
        // showMysteryBox runs either way.
        if (this.reactNativeConfig.isRewardFlowEnabled()) {
            this.mysteryBoxManager.onReceiveMysteryBox(data);
        }

        showMysteryBox(data);
    }

    @Override
    public void onShow() {
        super.onShow();
        this.trackHelper.countFlowsWeeklyChallenge("view_dialog", this.taxonomy.getZTrackString());
        this.weeklyChallengeManager.setIsRewardDialogShowing(true);
    }

    @Override
    public void onClose() {
        // The flag is cleared after the base close handling has run.
        super.onClose();
        this.weeklyChallengeManager.setIsRewardDialogShowing(false);
    }

    @Override
    public void onBackPressed() {
        // Back goes through close(), the same as the button's no-reward path, but it tracks no
        // click.
        close();
    }

    @Override
    public boolean hasReward() {
        // Reads the manager on each call, so the answer follows the current claimable id rather
        // than a value captured when the dialog was built.
        return this.weeklyChallengeManager.getMysteryBoxClaimableId() != 0;
    }

    static void initStatics() {}

    @Override
    public boolean shouldShowBadge() {
        return true;
    }
}
