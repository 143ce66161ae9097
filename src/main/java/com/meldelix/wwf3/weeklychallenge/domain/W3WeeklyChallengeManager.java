/*
 * Singleton weekly challenge manager that extends the shared WeeklyChallengeManager with mystery
 * box rewards and daily-goals gating. The constructor subscribes to three streams. Received
 * mystery box claimables record their id in claimableId. A claim result with that same id resets
 * claimableId to 0. Completion of the current weeklyChallenge triggers an inventory refresh.
 * claimableId is the state these streams share with the UI-facing methods: while it is non-zero, a
 * star-injecting dialog request gets the completion presenter in place of the parent's. Visibility
 * of the drawer and game list cells is gated first on daily-goals config flags, then on the
 * parent's checks.
 */
package com.meldelix.wwf3.weeklychallenge.domain;

import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.inventory.domain.RefreshInventoryItemsUseCase;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsEOSConfig;
import com.meldelix.wwf3.weeklychallenge.ui.W3WeeklyChallengeCompletionDialogPresenterFactory;
import com.meldelix.wwf3.weeklychallenge.ui.W3WeeklyChallengeDialogPresenterFactory;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.subscriptions.CompositeSubscription;

@Singleton
public class W3WeeklyChallengeManager extends WeeklyChallengeManager {

    /**
     * Collects the three stream subscriptions opened in the constructor, so they can be released
     * together as one group.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private ClaimableManager claimableManager;
    private W3WeeklyChallengeCompletionDialogPresenterFactory completionDialogPresenterFactory;
    private DailyGoalsEOSConfig dailyGoalsConfig;
    private RefreshInventoryItemsUseCase refreshInventoryItemsUseCase;
    private ChallengeRepository challengeRepository;

    /**
     * Id of the most recently received mystery box claimable; 0 means none is pending. A newer
     * received item overwrites an older one, and a successful claim of the current id resets it to
     * 0.
     */
    private long claimableId;
    /**
     * Only stored and returned here; no logic in this class reads it to decide anything.
     */
    private boolean rewardDialogShowing = false;

    @Inject
    public W3WeeklyChallengeManager(ChallengeManager challengeManager,
            EventBus eventBus,
            EconomyEOSConfig economyConfig,
            W2BadgeEOSConfig badgeConfig,
            W3WeeklyChallengeDialogPresenterFactory weeklyChallengeDialogPresenterFactory,
            WeeklyChallengeEOSConfig weeklyChallengeEOSConfig,
            @Named("should_show_ads") boolean shouldShowAds,
            WeeklyChallengeGoalPresenterFactory weeklyChallengeGoalPresenterFactory,
            DailyGoalsEOSConfig dailyGoalsConfig,
            ClaimableManager claimableManager,
            RefreshInventoryItemsUseCase refreshInventoryItemsUseCase,
            W3WeeklyChallengeCompletionDialogPresenterFactory completionDialogPresenterFactory,
            ChallengeRepository challengeRepository,
            PopupManager popupManager) {

        // Nine of the fourteen dependencies go to the parent. The daily-goals config, claimable
        // manager, inventory refresh use case, completion presenter factory and challenge
        // repository are kept only by this subclass.
        super(challengeManager, eventBus, economyConfig, badgeConfig, weeklyChallengeDialogPresenterFactory, weeklyChallengeEOSConfig, shouldShowAds, weeklyChallengeGoalPresenterFactory, popupManager);

        this.dailyGoalsConfig = dailyGoalsConfig;
        this.claimableManager = claimableManager;
        this.completionDialogPresenterFactory = completionDialogPresenterFactory;
        this.refreshInventoryItemsUseCase = refreshInventoryItemsUseCase;
        this.challengeRepository = challengeRepository;

        // Subscribing from the constructor means listening starts as soon as the instance is
        // built. Claimables received before that are not recorded by these subscriptions.
        isCompletedWithEconomy();
    }

    private void isCompletedWithEconomy() {
        // Only items whose claim type is MYSTERY_BOX get through, so other claimables never change
        // claimableId.
        subscriptions.add(claimableManager.getClaimableItemReceivedObservable()
                .subscribeOn(W2Schedulers.executorScheduler())
                .filter(claimableItem -> isMysteryBoxItem(claimableItem))
                .subscribe(claimableItem -> onClaimableItemReceived(claimableItem)));

        // Only claim results for the currently recorded id pass the filter, which keeps an
        // unrelated claim from clearing a pending mystery box.
        subscriptions.add(claimableManager.getClaimedItemObservable()
                .subscribeOn(W2Schedulers.executorScheduler())
                .filter(claimResult -> matchesClaimedItem(claimResult))
                .subscribe(claimResult -> onItemClaimed(claimResult)));

        // Completion events for any challenge other than the current weekly one are dropped before
        // the inventory refresh.
        subscriptions.add(challengeRepository.getChallengeCompletedObservable()
                .subscribeOn(W2Schedulers.executorScheduler())
                .filter(challengeId -> matchesChallengeId(challengeId))
                .subscribe(challengeId -> onChallengeCompleted(challengeId)));
    }

    private static Boolean isMysteryBoxItem(ClaimableItem claimableItem) {
        return claimableItem.claimType() == ClaimableItem.ClaimType.MYSTERY_BOX;
    }

    private void onClaimableItemReceived(ClaimableItem claimableItem) {
        claimableId = claimableItem.id();
    }

    private Boolean matchesClaimedItem(ClaimableClaimResult claimResult) {
        // claimResult carries its id as a String, so the long is converted before comparing. For
        // example, claimableId 42 matches "42" but not "042".
        return String.valueOf(claimableId).equals(claimResult.claimableId());
    }

    private void onItemClaimed(ClaimableClaimResult claimResult) {
        claimableId = 0;
    }

    private Boolean matchesChallengeId(Long challengeId) {
        // When weeklyChallenge is null, every completion is ignored. longValue() unboxes the
        // event's Long so the comparison is numeric.
        return weeklyChallenge != null && weeklyChallenge.getChallengeId() == challengeId.longValue();
    }

    private void onChallengeCompleted(Long challengeId) {
        // The completed challenge id is used only by the filter; the refresh runs with a null
        // argument.
        refreshInventoryItemsUseCase.execute(null);
    }

    public boolean shouldShowDrawerCells() {
        // The config flag is checked first, so when it hides the section the inherited surfacing
        // checks are never run.
        if (!dailyGoalsConfig.isDailyGoalsDrawerWCVisible()) {
            return false;
        }
        // Both Strings passed here are labels for the inherited check. The section shows only when
        // the flag and that check both pass.
        if (!genericUISurfacingChecks("WC Drawer", "Not showing WC Drawer Section.")) {
            return false;
        }
        return true;
    }

    @Override
    public boolean shouldShowGamelistCell() {
        // The game list cell uses a separate config flag from the drawer. When the flag is on, the
        // result is whatever the parent decides.
        if (!dailyGoalsConfig.isDailyGoalsWCGLWidgetVisible()) {
            return false;
        }

        return super.shouldShowGamelistCell();
    }

    @Override
    public DialogMvpPresenter createDialogPresenter(WeeklyChallengeConstants.DIALOG_TAXONOMY dialogTaxonomy, boolean shouldInjectStars, boolean shouldUseInventorySource) {
        // The completion presenter is used only when stars are injected and a mystery box
        // claimable is pending. For example, shouldInjectStars true with claimableId 42 takes this
        // branch, while the same call with claimableId 0 falls through to the parent.
        // shouldUseInventorySource has no effect in this branch.
        if (shouldInjectStars && claimableId != 0) {
            return completionDialogPresenterFactory.create(dialogTaxonomy);
        }
        return super.createDialogPresenter(dialogTaxonomy, shouldInjectStars, shouldUseInventorySource);
    }

    /**
     * Returns 0 when no mystery box claimable is pending or the last one has already been claimed.
     */
    public long getMysteryBoxClaimableId() {
        return claimableId;
    }

    public boolean isRewardDialogShowing() {
        return rewardDialogShowing;
    }

    /**
     * Plain setter; the caller alone keeps this flag in step with what is on screen.
     */
    public void setIsRewardDialogShowing(boolean isShowing) {
        rewardDialogShowing = isShowing;
    }
}
