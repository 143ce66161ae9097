/*
 * A presenter's life runs from onEnterFragment through a tap handled by onMysteryBoxClicked, then
 * the claim's success or error callback, then onFinishFlow. The claimable id held by the
 * MysteryBoxManager names the box being claimed, and the same id looks up the box model used for
 * every taxonomy event. A successful claim turns the result into sorted reward view models, tells
 * the manager the box opened and hands the rewards to the view's open animation. A failed claim is
 * logged and tracked, and the error dialog is shown. Flags keep the first-entry work, the claim
 * and the end of the flow from running twice, and the AudioManager follows the fragment's enter
 * and leave calls.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeController;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.mysterybox.data.MysteryBoxModel;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;
import com.meldelix.wwf3.eventchallenge.domain.W3ScoreEventChallengeManager;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;

import java.util.List;

import javax.inject.Named;

import rx.functions.Actions;

/**
 * Drives the mystery box screen: the intro, the tap that claims the box set up in the
 * MysteryBoxManager, the open animation with the rewards, and the end of the flow. Subclasses
 * change where the rewards come from (onMysteryBoxClickedAction) and what is tracked.
 */
@AutoFactory
public class MysteryBoxPresenter<V extends MysteryBoxView> extends BaseFragmentPresenter<V> {

    /**
     * The taxonomy events of the screen: the grant overlay shown (VIEW) and tapped (CLICK), and a
     * failed claim (ERROR).
     */
    public enum MysteryBoxTaxonomyType {
        VIEW,
        CLICK,
        ERROR
    }

    // sound ids of the mystery box, as the opening screen plays them
    private static final int SOUND_LOOP = 10000;
    private static final int SOUND_OPEN = 10001;
    private static final int SOUND_REVEAL = 10004;

    /**
     * One MysteryBoxManager supplies the claimable id, the box models, the reward conversion and
     * sorting, the special reward handlers and the screen-showing flag.
     */
    protected final MysteryBoxManager mRewardsDrawerManager;
    protected final ClaimClaimableItemUseCase mClaimClaimableItemUseCase;
    protected final EconomyManager mEconomyManager;
    private final W3ScoreEventChallengeManager mScoreEventChallengeManager;
    protected final ExceptionLogger mExceptionLogger;
    protected final Words2ConnectivityManager mConnectivityManager;
    protected final MysteryBoxTaxonomyHelper mRewardsDrawerTracker;
    protected final EventChallengeTaxonomyHelper mEventChallengeTaxonomyHelper;
    /**
     * Picks the animation resources that the five animation name getters return.
     */
    protected final MysteryBoxType mMysteryBoxType;
    protected final MysteryBoxFlowFinishedUseCase mFlowFinishedUseCase;
    /**
     * Zero or below leaves the view's own confirmation text, because setText only applies a
     * positive resource.
     */
    protected final int mConfirmationButtonTextResource;
    protected final String mTitleOverride;
    protected final String mSubtitleOverride;
    /**
     * A string resource id; it is used for the subtitle only when positive and when no subtitle
     * override is set.
     */
    protected final int mSubtitleComposite;
    protected final AudioManager mLifecycleHelper;
    protected final PopupManager mPopupManager;
    protected final EventCarouselDataUseCase mEventCarouselDataUseCase;

    /**
     * Set on the first entry, so re-entering the fragment neither restarts the intro nor sends a
     * second view event.
     */
    protected boolean mHasEnteredFragment;
    /**
     * True from the claim request until its success or error callback, blocking a second request
     * in between.
     */
    protected boolean mIsClaimInProgress;
    /**
     * Set only on success. After it every tap is ignored, and it is the value the flow-finished
     * use case receives.
     */
    protected boolean mDidClaim;
    /**
     * Lets onFinishFlow do its work a single time.
     */
    private boolean mIsFlowFinished;

    public MysteryBoxPresenter(@Provided MysteryBoxManager mysteryBoxManager,
                               @Provided ClaimClaimableItemUseCase claimClaimableItemUseCase,
                               @Provided EconomyManager economyManager,
                               @Provided W3ScoreEventChallengeManager scoreEventChallengeManager,
                               @Provided ExceptionLogger exceptionLogger,
                               @Provided Words2ConnectivityManager connectivityManager,
                               @Provided MysteryBoxTaxonomyHelper mysteryBoxTaxonomyHelper,
                               @Provided EventChallengeTaxonomyHelper eventChallengeTaxonomyHelper,
                               @Provided MysteryBoxType type,
                               @Provided MysteryBoxFlowFinishedUseCase mysteryBoxFlowFinishedUseCase,
                               @Named("confirmation_button_text_override_resource") @Provided int confirmationButtonTextOverrideResource,
                               @Named("title_override") @Provided String titleOverride,
                               @Named("subtitle_override") @Provided String subtitleOverride,
                               @Named("subtitle_composite") @Provided int subtitleComposite,
                               @Provided AudioManager audioManager,
                               @Provided PopupManager popupManager,
                               @Provided EventCarouselDataUseCase eventCarouselDataUseCase,
                               V mysteryBoxView) {
        super(mysteryBoxView);
        mRewardsDrawerManager = mysteryBoxManager;
        mClaimClaimableItemUseCase = claimClaimableItemUseCase;
        mEconomyManager = economyManager;
        mScoreEventChallengeManager = scoreEventChallengeManager;
        mExceptionLogger = exceptionLogger;
        mConnectivityManager = connectivityManager;
        mRewardsDrawerTracker = mysteryBoxTaxonomyHelper;
        mEventChallengeTaxonomyHelper = eventChallengeTaxonomyHelper;
        mMysteryBoxType = type;
        mFlowFinishedUseCase = mysteryBoxFlowFinishedUseCase;
        mConfirmationButtonTextResource = confirmationButtonTextOverrideResource;
        mTitleOverride = titleOverride;
        mSubtitleOverride = subtitleOverride;
        mSubtitleComposite = subtitleComposite;
        mLifecycleHelper = audioManager;
        mPopupManager = popupManager;
        mEventCarouselDataUseCase = eventCarouselDataUseCase;
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        doOnEnterFragment();
    }

    /**
     * The texts, the intro and the view event happen on the first entry only; audio resumes on
     * every entry.
     */
    public void doOnEnterFragment() {
        if (!mHasEnteredFragment) {
            mHasEnteredFragment = true;

            setText();
            mFragmentView.startIntroAnimation();
            // Marks the screen as showing in the manager; updateEndOfFlowListeners clears the mark
            // at the end of the flow.
            mRewardsDrawerManager.setIsShowingMysteryBoxScreen(true);
            trackTaxonomy(MysteryBoxTaxonomyType.VIEW);
        }
        // Audio resumes on each entry and is paused again by onLeaveFragment.
        mLifecycleHelper.onResume();
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();

        mLifecycleHelper.onPause();
    }

    @Override
    public void onDestroy() {
        // The loop is stopped here as well, so it cannot outlive the presenter when onFinishFlow
        // never ran.
        mLifecycleHelper.stopLoopSound(SOUND_LOOP);

        super.onDestroy();
    }

    /**
     * An override given to the screen wins over the default title; the subtitle is the override,
     * else the string of the composite resource, else empty.
     */
    protected void setText() {
        mFragmentView.setTitleText(TextUtils.isEmpty(mTitleOverride)
                ? getActivity().getString(R.string.mystery_box_reward_screen_title)
                : mTitleOverride);

        // Example: with no subtitle override and a composite of 0, the subtitle becomes the empty
        // string.
        if (!TextUtils.isEmpty(mSubtitleOverride)) {
            mFragmentView.setSubTitleText(mSubtitleOverride);
        } else if (mSubtitleComposite > 0) {
            mFragmentView.setSubTitleText(getActivity().getString(mSubtitleComposite));
        } else {
            // Set explicitly rather than skipped, so the view is always given a subtitle.
            mFragmentView.setSubTitleText("");
        }

        if (mConfirmationButtonTextResource > 0) {
            mFragmentView.setConfirmationButtonTextResource(mConfirmationButtonTextResource);
        }
    }

    protected void showLoadingSpinner() {
        // The view can be gone when a callback arrives late, so these helpers check it before
        // calling into it.
        if (mFragmentView != null) {
            mFragmentView.showLoadingAnimation(false);
        }
    }

    protected void showErrorDialog() {
        if (mFragmentView != null) {
            mFragmentView.showErrorDialog();
        }
    }

    /**
     * A tap claims the box once. Without a connection the no-connection dialog shows instead.
     */
    public void onMysteryBoxClicked() {
        // A tap during a running claim or after a successful one does nothing, so repeated taps
        // send at most one successful claim.
        if (mIsClaimInProgress || mDidClaim) {
            return;
        }

        // Checked before any tracking, so an offline tap sends no click event and starts no
        // spinner.
        if (!mConnectivityManager.isConnected()) {
            if (mFragmentView != null) {
                mFragmentView.showNoConnectionDialog();
            }
            return;
        }

        // The click is tracked first, then the spinner shows, and only then does the possibly
        // overridden action run.
        onMysteryBoxClickedTaxonomy();
        showLoadingSpinner();
        onMysteryBoxClickedAction();
    }

    protected void onMysteryBoxClickedTaxonomy() {
        trackTaxonomy(MysteryBoxTaxonomyType.CLICK);
    }

    /**
     * Claims the claimable box that the MysteryBoxManager was set up with.
     */
    protected void onMysteryBoxClickedAction() {
        // Its own guard keeps the one-request rule even when this runs without
        // onMysteryBoxClicked's check.
        if (mIsClaimInProgress) {
            return;
        }
        // Set before execute, so even a callback that runs at once finds the flag raised and
        // clears it.
        mIsClaimInProgress = true;

        // The claimable id is read from the manager at tap time, so the manager must be set up
        // before the first tap.
        registerSubscription(mClaimClaimableItemUseCase.execute(mRewardsDrawerManager.getClaimableId(),
                this::onClaimSuccess,
                this::onClaimError));
    }

    private void onClaimSuccess(ClaimableClaimResult claimResult) {
        // Both flags change before anything else, so later taps are ignored even if the view is
        // gone.
        mIsClaimInProgress = false;
        mDidClaim = true;

        // The list is passed to sortRewards and then used as is, so any reordering must happen in
        // this list. The manager is told of the open with the raw result.
        List<MysteryBoxRewardViewModel> rewards = mRewardsDrawerManager.convertClaimResultToViewModels(claimResult);
        mRewardsDrawerManager.sortRewards(rewards);
        mRewardsDrawerManager.onMysteryBoxOpened(claimResult);

        // event cash changes the event progress, so the challenges are fetched again
        for (MysteryBoxRewardViewModel reward : rewards) {
            // Rewards are matched by description resource, which is unique per display entry. One
            // event-cash reward is enough, so the loop stops at the first.
            if (reward.descriptionResId() == MysteryBoxRewardDisplayData.EVENT_CASH.getNameAndQuantityStringResource()) {
                mScoreEventChallengeManager.fetchChallenges();
                break;
            }
        }

        // Without a view the claim still counts and the manager is still notified, but no
        // animation plays.
        if (mFragmentView != null) {
            mFragmentView.playOpenAnimation(rewards);
        }
    }

    private void onClaimError(Throwable error) {
        // Only the in-progress flag clears, so the box can be tapped again after an error.
        mIsClaimInProgress = false;
        mExceptionLogger.caughtException(error);
        trackTaxonomy(MysteryBoxTaxonomyType.ERROR);

        showErrorDialog();
    }

    /**
     * The view model of one granted product: a special reward that should show, or an enabled
     * product other than the no-good entry. Null for a product that is not shown.
     */
    protected MysteryBoxRewardViewModel createRewardViewModel(String productId, int quantity) {
        // fromKey falls back to NONE, so rewardData is never null here.
        MysteryBoxRewardDisplayData rewardData = MysteryBoxRewardDisplayData.fromKey(productId);
        MysteryBoxManager.SpecialRewardHandler specialReward = mRewardsDrawerManager.getSpecialRewardHandler(productId);

        // A special reward handler takes precedence over the economy check. Its image and display
        // name come from the handler, while icon and string still come from the display entry.
        if (specialReward != null) {
            if (!specialReward.shouldIncludeRewardInResults()) {
                return null;
            }
            return MysteryBoxRewardViewModel.builder()
                    .imageResId(rewardData.getIconResource())
                    .bitmapObservable(specialReward.getImage())
                    .descriptionResId(rewardData.getNameAndQuantityStringResource())
                    .displayName(specialReward.getDisplayName(quantity))
                    .quantity(quantity)
                    .build();
        }

        // Example: a product whose inventory type the economy reports as disabled returns null
        // even with a display entry, and an enabled product under the no_good key returns null as
        // well.
        if (!mEconomyManager.isProductEnabled(InventoryItemType.fromKey(productId)) || rewardData == MysteryBoxRewardDisplayData.NO_GOOD) {
            return null;
        }
        // Regular rewards set neither a bitmap observable nor a display name.
        return MysteryBoxRewardViewModel.builder()
                .imageResId(rewardData.getIconResource())
                .descriptionResId(rewardData.getNameAndQuantityStringResource())
                .quantity(quantity)
                .build();
    }

    /**
     * Sends one taxonomy event about the box set up in the MysteryBoxManager.
     */
    protected void trackTaxonomy(MysteryBoxTaxonomyType type) {
        // A box missing from the map still sends the event, with empty package id, class and
        // genus.
        MysteryBoxModel box = mRewardsDrawerManager.getMysteryBoxes().get(mRewardsDrawerManager.getClaimableId());
        String packageId = box != null ? box.packageId() : "";
        String taxonomyClass = box != null ? box.taxonomyClazz() : "";
        String taxonomyGenus = box != null ? box.taxonomyGenus() : "";

        switch (type) {
            case VIEW:
                // VIEW and CLICK go through overridable methods so subclasses can send other
                // events, while ERROR always reaches the tracker directly.
                trackRewardsGrantOverlayView(packageId, taxonomyClass, taxonomyGenus);
                break;
            case CLICK:
                trackRewardsGrantOverlayClick(packageId, taxonomyClass, taxonomyGenus);
                break;
            case ERROR:
                mRewardsDrawerTracker.trackRewardsGrantOverlayClaimError(packageId, taxonomyClass, taxonomyGenus);
                break;
        }
    }

    protected void trackRewardsGrantOverlayView(String packageId, String taxonomyClass, String taxonomyGenus) {
        mRewardsDrawerTracker.trackRewardsGrantOverlayView(packageId, taxonomyClass, taxonomyGenus);
    }

    protected void trackRewardsGrantOverlayClick(String packageId, String taxonomyClass, String taxonomyGenus) {
        mRewardsDrawerTracker.trackRewardsGrantOverlayClick(packageId, taxonomyClass, taxonomyGenus);
    }

    protected void trackPackageGrantOverlayView(String packageId, String taxonomyClass, String taxonomyGenus) {
        mRewardsDrawerTracker.trackPackageGrantOverlayView(packageId, taxonomyClass, taxonomyGenus);
    }

    protected void trackPackageGrantOverlayClick(String packageId, String taxonomyClass, String taxonomyGenus) {
        mRewardsDrawerTracker.trackPackageGrantOverlayClick(packageId, taxonomyClass, taxonomyGenus);
    }

    public void onBackButtonPressed() {
        // A back press runs the same single end-of-flow path.
        onFinishFlow();
    }

    /**
     * Ends the flow once, however often the screen reports it (close button, back press).
     */
    public void onFinishFlow() {
        if (mIsFlowFinished) {
            return;
        }
        mIsFlowFinished = true;

        // Stops the loop in case the box was never opened and the intro loop is still playing.
        mLifecycleHelper.stopLoopSound(SOUND_LOOP);
        updateEndOfFlowListeners();
        // The popup manager learns the popup is gone only after the end-of-flow listeners have
        // been updated.
        mPopupManager.popupDismissed();
    }

    protected void updateEndOfFlowListeners() {
        // Clears the flag that the first entry set.
        mRewardsDrawerManager.setIsShowingMysteryBoxScreen(false);
        // The flow-finished use case learns whether a box was claimed; its result and any error
        // are ignored.
        registerSubscription(mFlowFinishedUseCase.execute(mDidClaim, Actions.empty(), Actions.empty()));
    }

    public void onIntroAnimationStart() {
        // Started with the intro; stopped by the open animation, the end of the flow or onDestroy.
        mLifecycleHelper.loopSound(SOUND_LOOP);
    }

    public void onOpenAnimationStart() {
        // The loop stops before the open and reveal sounds, which start together.
        mLifecycleHelper.stopLoopSound(SOUND_LOOP);
        mLifecycleHelper.playSound(SOUND_OPEN);
        mLifecycleHelper.playSound(SOUND_REVEAL);
    }

    /**
     * The default background layers are the shared ones; a subclass with its own art answers
     * false and names its layers through the animation names below.
     */
    public boolean usesDefaultBackground() {
        return true;
    }

    public String getIntroBackgroundAnimationName() {
        // All five animation getters resolve the same way, from an animation type and the box type
        // given to the presenter.
        return MysteryBoxUiUtils.getAnimationResource(MysteryBoxUiUtils.AnimationType.BACKGROUND, mMysteryBoxType);
    }

    public String getIdleBackgroundAnimationName() {
        return MysteryBoxUiUtils.getAnimationResource(MysteryBoxUiUtils.AnimationType.BACKGROUND_IDLE, mMysteryBoxType);
    }

    public String getIntroForegroundAnimationName() {
        return MysteryBoxUiUtils.getAnimationResource(MysteryBoxUiUtils.AnimationType.FOREGROUND, mMysteryBoxType);
    }

    public String getIdleForegroundAnimationName() {
        return MysteryBoxUiUtils.getAnimationResource(MysteryBoxUiUtils.AnimationType.FOREGROUND_IDLE, mMysteryBoxType);
    }

    public String getOpenForegroundAnimationName() {
        return MysteryBoxUiUtils.getAnimationResource(MysteryBoxUiUtils.AnimationType.OPEN, mMysteryBoxType);
    }

    public ScoreEventChallengeController getActiveChallenge() {
        return mScoreEventChallengeManager.getActiveChallenge();
    }

    public W3EventProgressBarViewData getEventProgressBarViewData() {
        return mEventCarouselDataUseCase.getEventProgressBarViewData();
    }
}
