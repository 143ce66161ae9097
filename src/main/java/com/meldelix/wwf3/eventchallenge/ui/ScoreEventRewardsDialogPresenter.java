/*
 * Presents the reward dialog for a score event challenge, choosing its content from the dialog
 * type in the presenter data and from whether the custom tile config enables the rewards flow.
 * With that flow on, types a and b open a mystery box with the challenge's title and subtitle
 * instead of filling the view, while the other types fill a ScoreEventRewardsDialogView. With it
 * off, the base dialog is filled first and then overridden per type. Theme word data read while
 * populating is kept in fields (score, mystery box subtitle, goal index) that the progress bar,
 * the mystery box launch and click tracking read later. The manager is given the current reward
 * data on show, and after close that data is cleared and the next reward dialog is requested.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.challenge.data.ChallengeIntervalRewardState;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.eventchallenge.domain.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeController;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.eventchallenge.ui.ScoreEventChallengeDialogData;
import com.meldelix.words2.eventchallenge.ui.ScoreEventChallengePresenterData;
import com.meldelix.words2.eventchallenge.ui.ScoreEventRewardsDialogType;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.dialogs.reward.GenericLottieRewardsDialogPresenter;
import com.meldelix.wwf3.common.dialogs.reward.GenericLottieRewardsDialogView;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData$Builder;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData$W3EventProgressBarViewLevel;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData$ProgressCounter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@AutoFactory
public class ScoreEventRewardsDialogPresenter extends GenericLottieRewardsDialogPresenter
{
    /**
     * Tag for the debug log written when the dialog closes.
     */
    private static final String logTag = "ScoreEventRewardsDialogPresenter";
    public ScoreEventChallengeController challengeController;
    public ScoreEventChallengeManager challengeManager;
    private ScoreEventChallengePresenterData presenterData;
    /**
     * Stays -1 until type d data supplies a goal index; it is sent with both theme word overlay
     * click events.
     */
    private long goalIndex;
    /**
     * Doober image kept by the rewards-flow image load so applyNewProgressBarLayout can use it as
     * the progress counter icon; it is null until that load completes.
     */
    private Bitmap dooberBitmap;
    /**
     * Set only for types c and e; launchMysteryBox uses it when the builder has no subtitle
     * override of its own.
     */
    private String mysteryBoxSubtitle;

    /**
     * True only when the dialog type is a; it drives the particles and, together with the badge
     * flag, the badge.
     */
    private boolean isChallengeComplete = false;
    private boolean challengeHasBadge = false;
    /**
     * Score gained from the theme word, subtracted from the current score so the progress bar
     * shows where progress stood before this word counted.
     */
    private long themeWordScore;
    private ReactNativeEOSConfig reactNativeConfig;
    private MysteryBoxManager mysteryBoxManager;
    private EventChallengeWebViewNavigatorFactory webViewNavigatorFactory;
    private EventCarouselDataUseCase carouselDataUseCase;
    private EventChallengeConfig eventChallengeConfig;
    private EventChallengeTaxonomyHelper taxonomyHelper;

    public ScoreEventRewardsDialogPresenter(ScoreEventChallengePresenterData presenterData,
                                            ScoreEventChallengeController challengeController,
                                            @Provided ClaimableMysteryBoxNavigatorFactory mbnf,
                                            @Provided Words2Application app,
                                            @Provided CustomTileEOSConfig ctConfig,
                                            @Provided ScoreEventChallengeManager scoreChallengeManager,
                                            @Provided SoloSeriesRequestProvider seriesRequestProvider,
                                            @Provided OnMysteryBoxFlowFinishedUseCase ombffuc,
                                            @Provided OnMysteryBoxOpenedUseCase ombouc,
                                            @Provided ImageLoaderManager imageLoaderManager,
                                            @Provided ReactNativeEOSConfig reactNativeEOSConfig,
                                            @Provided MysteryBoxManager mysteryBoxManager,
                                            @Provided EventChallengeWebViewNavigatorFactory webViewNavigatorFactory,
                                            @Provided EventCarouselDataUseCase eventCarouselDataUseCase,
                                            @Provided EventChallengeConfig eventChallengeConfig,
                                            @Provided EventChallengeTaxonomyHelper taxonomyHelper) {
        super(app, ctConfig, mbnf, seriesRequestProvider, ombffuc, ombouc, imageLoaderManager);
        this.challengeController = challengeController;
        this.challengeManager = scoreChallengeManager;
        this.presenterData = presenterData;
        this.reactNativeConfig = reactNativeEOSConfig;
        this.mysteryBoxManager = mysteryBoxManager;
        this.webViewNavigatorFactory = webViewNavigatorFactory;
        this.carouselDataUseCase = eventCarouselDataUseCase;
        this.eventChallengeConfig = eventChallengeConfig;
        this.taxonomyHelper = taxonomyHelper;
        // -1 marks that no theme word goal has been set yet.
        this.goalIndex = -1;

        // Both flags must be set before shouldShowBadge below, which reads them.
        this.isChallengeComplete = this.presenterData.dialogType() == ScoreEventRewardsDialogType.a;
        this.challengeHasBadge = this.challengeController.getChallenge().hasBadge();

        // The badge is loaded only for a completed challenge that has a badge, and its custom data
        // is parsed in the device UI game language.
        if (this.shouldShowBadge()) {
            this.badgeController = this.challengeController.getBadge();
            String langCode = LocalizationManager.getDeviceUIGameLanguageCode();
            parseCustomConfigs(this.badgeController.getLocalizedCustomData(langCode));
        }
    }

    @NonNull
    @Override
    public GenericLottieRewardsDialogView buildDialogView()
    {
        // With the rewards flow off the base dialog view is used, so the casts to
        // ScoreEventRewardsDialogView elsewhere only happen in the rewards-flow branch, where this
        // method builds that view type.
        if (!this.customTileConfig.isRewardsFlowEnabled()) {
            return super.buildDialogView();
        }

        // A live activity is required to inflate the event layout; without one this throws instead
        // of returning a view.
        if (this.mActivity.get() != null) {
            this.dialogView = new ScoreEventRewardsDialogView(this, this.mActivity.get(), R.layout.event_word_dialog);
        } else {
            throw new NullPointerException("Current Activity is null");
        }

        // The view is initialised before it is handed back, so callers receive a ready view.
        this.dialogView.init();
        return this.dialogView;
    }

    @Override
    public void populateDialogView() {
        // In the rewards flow, types a and b do not fill the dialog view at all; they register the
        // reward data and go straight to the mystery box.
        if (this.customTileConfig.isRewardsFlowEnabled()) {
            ScoreEventChallengeDialogData dialogData;
            switch (this.presenterData.dialogType()) {
                case a:
                    // The manager is told this data is current before the mystery box opens,
                    // because this path does not wait for onShow.
                    this.challengeManager.setCurrentRewardDialogData(this.presenterData);
                    final ScoreEventChallengeDialogData dialogData1 = this.challengeController.getChallengeCompleteDialogData();
                    // The mystery box opens on both load outcomes: with the loaded image as the
                    // right-hand reward on success, or without an image on failure.
                    this.getImageLoader().loadImageFromURL(this.imageUrl, new W2ImageLoadingListener() {
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            openMysteryBoxWithOverrides(dialogData1.title(), dialogData1.subtitle(), loadedImage);
                        }

                        public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                            super.onLoadingFailed(imageUri, view, failReason);
                            openMysteryBoxWithOverrides(dialogData1.title(), dialogData1.subtitle(), null);
                        }
                    });
                    break;
                case b:
                    this.challengeManager.setCurrentRewardDialogData(this.presenterData);
                    dialogData = this.challengeController.getMilestoneCompleteDialogData();

                    // No image is loaded for type b, so the box opens at once with only the
                    // milestone title and subtitle.
                    openMysteryBoxWithOverrides(dialogData.title(), dialogData.subtitle(), null);
                    break;
                default:
                    // Other types keep the dialog: the base content is populated first, then the
                    // per-type fields below override it.
                    super.populateDialogView();
                    dialogData = null;
                    switch (this.presenterData.dialogType()) {
                        case a:
                            dialogData = this.challengeController.getChallengeCompleteDialogData();
                            if (this.challengeHasBadge) {
                                this.dialogView.setBadgeImageUrl(this.imageUrl);
                                this.dialogView.loadBadge();
                            }
                        break;
                        case b:
                            dialogData = this.challengeController.getMilestoneCompleteDialogData();
                            break;
                        case c:
                        case e:
                            // Types c and e share this path, and themeWordScore must be stored
                            // before onAnimationLoaded, whose progress bar subtracts it from the
                            // current score.
                            dialogData = this.challengeManager.getThemeWordCompleteDialogData(this.dialogView.getContext());
                            this.themeWordScore = dialogData.score();
                            this.mysteryBoxSubtitle = dialogData.mysteryBoxSubtitleOverride();
                            // Only these types remove the bottom margin; type d keeps it to make
                            // room for its buttons.
                            this.dialogView.removeBottomMargin();
                            this.dialogView.setScoreIncrease(dialogData.score());
                            this.displayWordTiles(dialogData);
                            this.onAnimationLoaded();
                            break;
                        case d:
                            // Type d also stores the goal index for click tracking and adds a
                            // progress button whose state comes from the event config.
                            dialogData = this.challengeManager.getNextThemeWordDialogData(this.dialogView.getContext());
                            this.goalIndex = dialogData.goalIndex();
                            this.dialogView.setScoreIncrease(dialogData.score());
                            this.displayWordTiles(dialogData);
                            this.onAnimationLoaded();
                            this.dialogView.setButtonText(dialogData.buttonText());
                            this.dialogView.setProgressButton(this.eventChallengeConfig.getEventWordCheckProgress(), dialogData.progressButtonText());
                        default:
                    }

                    // Title, post-title and subtitle are always taken from the chosen dialog data,
                    // after any per-type setup.
                    this.dialogView.setMainTitle(dialogData.title());
                    this.dialogView.setPostTitle(dialogData.subtitle());
                    this.dialogView.setSubtitle(dialogData.message());
                    break;
            }
        } else {
            // Without the rewards flow every type uses the base population followed by the same
            // per-type overrides as the rewards-flow default branch, including mystery box
            // subtitle and score capture for types c and e.
            super.populateDialogView();
            ScoreEventChallengeDialogData dialogData = null;
            switch(this.presenterData.dialogType()) {
            case a:
                dialogData = this.challengeController.getChallengeCompleteDialogData();
                // The badge URL is set and loaded only when the challenge has a badge; for a type
                // a dialog without one, just the texts are replaced.
                if(this.challengeHasBadge) {
                    this.dialogView.setBadgeImageUrl(this.imageUrl);
                    this.dialogView.loadBadge();
                }
                break;
            case b:
                dialogData = this.challengeController.getMilestoneCompleteDialogData();
                break;
            case c:
            case e:
                dialogData = this.challengeManager.getThemeWordCompleteDialogData(this.dialogView.getContext());
                this.themeWordScore = dialogData.score();
                this.mysteryBoxSubtitle = dialogData.mysteryBoxSubtitleOverride();
                this.dialogView.removeBottomMargin();
                this.dialogView.setScoreIncrease(dialogData.score());
                this.displayWordTiles(dialogData);
                this.onAnimationLoaded();
                break;
            case d:
                // The goal index stored here stays set until the presenter is discarded, so both
                // button handlers report the same goal.
                dialogData = this.challengeManager.getNextThemeWordDialogData(this.dialogView.getContext());
                this.goalIndex = dialogData.goalIndex();
                this.dialogView.setScoreIncrease(dialogData.score());
                this.displayWordTiles(dialogData);
                this.onAnimationLoaded();
                this.dialogView.setButtonText(dialogData.buttonText());
                this.dialogView.setProgressButton(this.eventChallengeConfig.getEventWordCheckProgress(), dialogData.progressButtonText());

            }

            this.dialogView.setMainTitle(dialogData.title());
            this.dialogView.setPostTitle(dialogData.subtitle());
            this.dialogView.setSubtitle(dialogData.message());
        }
    }

    /**
     * Collects the overrides into a navigator builder and hands it to launchMysteryBox, which adds
     * the claimable id and taxonomy and keeps this subtitle because it is non-null.
     */
    private void openMysteryBoxWithOverrides(@NonNull String title, @NonNull String subTitle, @Nullable Bitmap scaledReward) {
        ClaimableMysteryBoxNavigatorData.Builder builder = ClaimableMysteryBoxNavigatorData.builder()
                .titleOverride(title)
                .subtitleOverride(subTitle);

        // A null bitmap leaves the right-hand reward unset, so a failed image load still opens the
        // box.
        if (scaledReward != null) {
            builder.rewardRight(scaledReward);
        }
        launchMysteryBox(builder);
    }

    /**
     * Draws the word tiles; when they are faded, every tile index is marked as checked, for
     * example indices 0 to 4 for a five-letter word.
     */
    private void displayWordTiles(final ScoreEventChallengeDialogData dialogData) {
       final HashSet<Integer> checkedTiles = new HashSet<Integer>();
        if(dialogData.areWordTilesFaded()) {
            for(int i = 0; i < dialogData.wordTiles().length(); i++) {
                checkedTiles.add(i);
            }
        }

        // The checked set is empty unless the tiles are faded, so unfaded words draw with no tiles
        // checked.
        this.getImageLoader().displayWordBitmap(this.dialogView.getWordTilesImagesView(), dialogData.wordTiles(), checkedTiles, 0, 1.5F, 0, null);
        // The checkmark gets 8 when tiles are faded and 0 otherwise, the values of View.GONE and
        // View.VISIBLE.
        this.dialogView.setWordTilesCheckmark(dialogData.areWordTilesFaded() ? 8 : 0);
    }

    /**
     * Fills the doober image and the event progress bar after the word tiles; both branches do
     * nothing with images when there is no active challenge.
     */
    private void onAnimationLoaded() {
        final ScoreEventRewardsDialogView rewardsView;
        if (this.customTileConfig.isRewardsFlowEnabled()) {
            final ScoreEventChallengeController activeChallenge = this.challengeManager.getActiveChallenge();
            if (activeChallenge != null) {
                // The cast holds because buildDialogView creates a ScoreEventRewardsDialogView
                // whenever the rewards flow is enabled.
                rewardsView = (ScoreEventRewardsDialogView) this.dialogView;
                this.getImageLoader().loadImageFromURL(activeChallenge.getDooberImageUrl(), new W2ImageLoadingListener() {
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // The bitmap is stored before the layout is applied, because
                        // applyNewProgressBarLayout reads it as the progress counter icon.
                        dooberBitmap = loadedImage;
                        rewardsView.setRewardImage(dooberBitmap);
                        // Progress here is built only after the image arrives, using the
                        // pre-theme-word score.
                        W3EventProgressBarViewData eventProgressBarViewData = getEventProgressBarViewData(true);
                        rewardsView.setDooberProgressBarData(applyNewProgressBarLayout(eventProgressBarViewData));
                    }
                });
            }
        } else {
            final ScoreEventChallengeController activeChallenge = this.challengeManager.getActiveChallenge();
            if (activeChallenge != null) {
                // Without the rewards flow, icon and background load on their own, while the title
                // and progress data are set right away.
                this.getImageLoader().loadImageFromURL(activeChallenge.getDooberImageUrl(), new W2ImageLoadingListener() {
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        dialogView.setDooberImage(loadedImage);
                        dialogView.setDooberProgressBarIcon(loadedImage);
                    }
                });
                this.getImageLoader().loadImageFromURL(activeChallenge.getWidgetBannerImageUrl(), new W2ImageLoadingListener() {
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        dialogView.setDooberProgressBarBackground(loadedImage);
                    }
                });
                this.dialogView.setDooberProgressBarTitle(activeChallenge.getEventProgressBannerTitle());
                this.dialogView.setDooberProgressBarData(this.getEventProgressBarViewData(true));
            }
            // The progress bar is shown even when there is no active challenge, in which case its
            // content is not filled here.
            this.dialogView.setDooberProgressBarVisibility(View.VISIBLE);
        }
    }

    @Override
    public W3EventProgressBarViewData applyNewProgressBarLayout(W3EventProgressBarViewData viewData) {
        int newHeight = 20;
        float newLevelImageScale = 1.2f;
        List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> newLevels = new ArrayList<>();

        for (W3EventProgressBarViewData$W3EventProgressBarViewLevel level : viewData.levels()) {
            W3EventProgressBarViewData$W3EventProgressBarViewLevel newLevel = level.toBuilder().imageScale(level.imageScale() * newLevelImageScale).build();
            newLevels.add(newLevel);
        }

        W3EventProgressBarViewData$Builder builder = viewData.toBuilder()
                .progressBarHeightDp(newHeight)
                .levels(newLevels)
                .progressCounterPosition(W3EventProgressBarViewData$ProgressCounter.BELOW)
                .progressCounterIcon(dooberBitmap);

        // Title and counter maximum come from the active challenge when one exists; otherwise the
        // values from the given data stay.
        ScoreEventChallengeController activeChallenge = this.challengeManager.getActiveChallenge();
        if (activeChallenge != null) {
            builder.title(activeChallenge.getEventProgressBannerTitle())
                    .progressCounterMax(activeChallenge.getWinCondition().getScoreToWin());
        }

        return builder.build();
    }

    @Override
    public void onMysteryBoxOpened(ClaimableItem.ClaimType type) {
        // Only the score event claim type changes the interval reward state, and only when the presenter data
        // carries a reward controller.
        if (type == ClaimableItem.ClaimType.SCORE_EVENT) {
            if (this.presenterData.rewardController() != null) {
                this.challengeManager.setIntervalRewardState(this.presenterData.rewardController(), ChallengeIntervalRewardState.CLAIMED);
            }
        }
    }

    @Override
    public void onShow() {
        // The base show logic runs first, then this dialog's data is marked current in the
        // manager.
        super.onShow();
        this.challengeManager.setCurrentRewardDialogData(this.presenterData);
    }

    @Override
    public void onBackPressed() {
        // Back press closes the dialog, so it goes through onClose like a normal dismissal.
        this.close();
    }

    @Override
    public String getCenterAnimUrl() {
        switch(this.presenterData.dialogType()) {
        case a:
            // Type a shows its center animation only when the badge is shown; otherwise an empty
            // URL is returned, as for types other than a and b.
            return this.shouldShowBadge() ? this.challengeController.getChallengeCompleteDialogData().centerAnimationUrl() : "";
        case b:
            return this.challengeController.getMilestoneCompleteDialogData().centerAnimationUrl();
        default:
            return "";
        }
    }

    @Override
    public String getParticleAnimUrl() {
        switch(this.presenterData.dialogType()) {
        case a:
            return this.challengeController.getChallengeCompleteDialogData().particleAnimationUrl();
        case b:
            return this.challengeController.getMilestoneCompleteDialogData().particleAnimationUrl();
        default:
            return "";
        }
    }

    @Override
    public void onDialogButtonClicked() {
        // Type d logs a "great" click with the stored goal index before closing; types a and b
        // open the mystery box; every other type just closes.
        switch(this.presenterData.dialogType()) {
        case d:
            if(this.challengeManager.getActiveChallenge() != null) {
               // The name is only read after the active challenge is checked for null.
               this.taxonomyHelper.trackThemeWordOverlayClicked(this.challengeManager.getActiveChallenge().getName(), "great",this.goalIndex);
            }

            this.close();
            break;
        default:
            switch(this.presenterData.dialogType()) {
            case a:
            case b:
                this.openMysteryBox();
                break;
            default:
                this.close();
            }
        }

    }

    @Override
    public void onClose() {
        Log.d(logTag, "dismissing score event dialog");
        Runnable runnable = () -> {
            this.resetRewardDataAndCheckNext();
        };

        UIUtils.runOnUIThreadDelayed(runnable, 200L);
    }

    private void resetRewardDataAndCheckNext() {
        // The current reward data is cleared before the next check, so the check runs with no
        // current dialog data set.
        this.challengeManager.setCurrentRewardDialogData(null);
        this.challengeManager.checkForNextRewardDialog();
    }

    @Override
    public boolean shouldShowParticles() {
        // Particles follow the same flag that the constructor set for type a.
        return this.isChallengeComplete;
    }

    @Override
    public boolean shouldShowBadge() {
        return this.isChallengeComplete && this.challengeHasBadge;
    }

    @Override
    public boolean shouldShowAds() {
        return this.challengeController.usingSponsoredContent();
    }

    @Override
    public boolean hasReward() {
        // A claimable id of 0 counts as no reward, as does missing presenter data.
        return this.presenterData != null && this.presenterData.claimableId() != 0L;
    }

    @Override
    public void openMysteryBox() {
        // Starts from an empty builder, so the box gets no title override and uses the stored
        // theme word subtitle, if any.
        this.launchMysteryBox(ClaimableMysteryBoxNavigatorData.builder());
    }

    private void launchMysteryBox(@NonNull ClaimableMysteryBoxNavigatorData.Builder builder) {
        // Claimable id and taxonomy always come from the presenter data, whatever the caller set.
        builder = builder.claimableId(this.presenterData.claimableId())
                .taxonomyGenus(this.presenterData.taxonomyGenus())
                .taxonomyClass(this.presenterData.taxonomyClass());

       // The builder is built once just to see whether a subtitle override was given; if not, the
       // theme word subtitle is used, which can itself be null.
       if (builder.build().subtitleOverride() ==  null) {
           builder.subtitleOverride(this.mysteryBoxSubtitle);
       }

        ClaimableMysteryBoxNavigatorData data = builder.build();
        // The mystery box manager also receives the data when the react native reward flow is on,
        // but showMysteryBox runs in either case.
        if (this.reactNativeConfig.isRewardFlowEnabled()) {
            mysteryBoxManager.onReceiveMysteryBox(data);
        }

        this.showMysteryBox(data);
    }

    @Nullable
    @Override
    public W3EventProgressBarViewData getEventProgressBarViewData(boolean useProgress) {
        final ScoreEventChallengeController activeChallenge = this.challengeManager.getActiveChallenge();
        if (!useProgress || activeChallenge == null) {
            return this.carouselDataUseCase.getEventProgressBarViewData();
        }

        // Progress as it was before the theme word score was added
        final long currentScore = activeChallenge.getWinCondition().getCurrentScore();
        // Example: current score 900, theme word score 150 and score to win 1000 give 750 / 1000 =
        // 0.75; a pre-word score of 1200 is capped at 1.0.
        final long preScoringEventScore = currentScore - this.themeWordScore;
        final int scoreToWin = activeChallenge.getWinCondition().getScoreToWin();
        float progressPercentage = 0;

        // A pre-word score of zero or less, or a non-positive score to win, leaves progress at 0
        // and avoids dividing by zero.
        if (preScoringEventScore > 0 && scoreToWin > 0) {
            progressPercentage = Math.min(((float) preScoringEventScore / (float) activeChallenge.getWinCondition().getScoreToWin()), 1f);
        }

        return this.carouselDataUseCase.getEventProgressBarViewData(progressPercentage);
    }

    @Override
    public int getScoreToWin() {
        // Returns -1 when no challenge is active.
        if (this.challengeManager.getActiveChallenge() != null) {
            return this.challengeManager.getActiveChallenge().getWinCondition().getScoreToWin();
        }

        return -1;
    }

    @Override
    public ScoreEventRewardsDialogType getDialogType() {
        return this.presenterData.dialogType();
    }

    @Override
    public void onProgressButtonClicked() {
        // Logs a "check_progress" click with the goal index when a challenge is active, then
        // closes the dialog before opening the event web view for the current activity.
        if (this.challengeManager.getActiveChallenge() != null) {
            this.taxonomyHelper.trackThemeWordOverlayClicked(this.challengeManager.getActiveChallenge().getName(), "check_progress",this.goalIndex);
        }

        close();
        this.webViewNavigatorFactory.create(this.app.getCurrentActivity()).execute(this.challengeController);
    }
}
