/*
 * Presents a single reward cell in the solo series ladder list and decides whether it should play
 * a reward-earned animation. The constructor registers the presenter on the event bus for three
 * ladder events. When any of them arrives, ladder animations are allowed and no stars animation is
 * due, the presenter marks itself ready and refreshes the cell. The repository stores the last
 * animated reward level: setAnimationPlayed writes it and getAnimationToPrepareFor reads it, so a
 * goal animates only once. Taps on incomplete cells log a preview click and open a mystery box
 * preview. The handler is removed when the presenter detaches from the adapter.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewNavigator;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager.LadderAnimationType;

import java.util.concurrent.atomic.AtomicBoolean;

public class W3SoloSeriesLadderRewardCellPresenter
  extends RecyclerViewPresenter<Void>
  implements EventBus.IEventHandler,
             W3SoloSeriesLadderRewardCellViewHolder.RewardCellListener {
  private MysteryBoxPreviewNavigator previewNavigator;

  private MysteryBoxTaxonomyHelper taxonomyHelper;

  private EventBus eventBus;

  private W3SoloSeriesLadderRewardCellViewModel cellViewModel;

  private SoloSeriesStateManager stateManager;

  private SoloSeriesUIStateManager uiStateManager;

  private W3SoloSeriesRepository repository;

  /**
   * Set to true only in onEventDispatched and never reset to false in this class.
   */
  private boolean readyToPlayAnimation = false;

  private Words2InstallTracker installTracker;

  /**
   * compareAndSet lets only the first caller that sees tier 1 complete send the install tracking
   * call.
   */
  private AtomicBoolean tier1CompletedTracked = new AtomicBoolean(false);

  @AutoFactory
  W3SoloSeriesLadderRewardCellPresenter(@Provided SoloSeriesStateManager stateManager,
                                        @Provided SoloSeriesUIStateManager uiStateManager,
                                        @Provided W3SoloSeriesRepository repository,
                                        @Provided MysteryBoxPreviewNavigator previewNavigator,
                                        @Provided MysteryBoxTaxonomyHelper taxonomyHelper,
                                        @Provided EventBus eventBus,
                                        @Provided Words2InstallTracker installTracker,
                                        W3SoloSeriesLadderRewardCellViewModel cellViewModel) {
    super(W3SoloSeriesLadderRewardCellViewHolder.class);
    this.previewNavigator = previewNavigator;
    this.taxonomyHelper = taxonomyHelper;
    this.stateManager = stateManager;
    this.uiStateManager = uiStateManager;
    this.installTracker = installTracker;
    this.repository = repository;

    this.cellViewModel = cellViewModel;

    this.eventBus = eventBus;
    // The registration lasts until onDetachedFromAdapter, except for SOLO_SERIES_LADDER_DISPLAYED,
    // which removes itself on first delivery.
    this.eventBus.registerEvent(new Type[]{ Type.SOLO_SERIES_LADDER_REFRESH, Type.SOLO_SERIES_LADDER_ANIMATION_ALLOWED, Type.SOLO_SERIES_LADDER_DISPLAYED}, this);
  }

  @Override
  public W3SoloSeriesLadderRewardCellViewModel getCellViewModel() {
    return cellViewModel;
  }

  @Override
  public LadderAnimationType getAnimationToPrepareFor() {
    // Example: goalId 3 with current level index 4 means the player has just passed this reward,
    // so the result is REWARD_EARNED. The last level has no next index, so for it the code checks
    // completion instead.
    int goalId = (int) cellViewModel.goalId();
    if (stateManager.getCurrentLevelIndex() == goalId + 1
        || (stateManager.isIndexOfLastLevel(goalId) && stateManager.isLevelAtIndexComplete(goalId))) {
        // Returns NONE when the stored level matches this goal. Because the value lives in the
        // repository, it holds across presenter instances.
        if (repository.getLastAnimatedLadderRewardLevel() == goalId) {
          return LadderAnimationType.NONE;
        }
        // Tier 1 completion is tracked at most once per presenter.
        if (stateManager.getLastCompletedTier() == 1) {
          if (this.tier1CompletedTracked.compareAndSet(false, true)) {
            installTracker.trackSoloChallengeTier1Completed();
          }
        }
        return LadderAnimationType.REWARD_EARNED;
    }
    return LadderAnimationType.NONE;
  }

  @Override
  public boolean isReadyToPlayAnimation() {
    return readyToPlayAnimation;
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      // Falls through after deregistering, so the first display is handled like the other two
      // events.
      case SOLO_SERIES_LADDER_DISPLAYED: {
        // Unregister the event, since we've got the trigger we were waiting for:
        eventBus.deregisterEvent(Type.SOLO_SERIES_LADDER_DISPLAYED, this);
      }
      //noinspection FallThrough
      case SOLO_SERIES_LADDER_ANIMATION_ALLOWED:
      case SOLO_SERIES_LADDER_REFRESH:
        if (uiStateManager.canPlayLadderAnimations()) {
          // For an earned reward where the stars animation should show, the cell is not marked
          // ready. A later event is then needed before the flag is set.
          if (!shouldPlayStarsAnimation()) {
            readyToPlayAnimation = true;
            updateCellSafe();
          }
        }
    }
  }

  private boolean shouldPlayStarsAnimation() {
    LadderAnimationType ladderAnimationType = getAnimationToPrepareFor();
    switch (ladderAnimationType) {
      case REWARD_EARNED:
        return uiStateManager.shouldShowStarsAnimation();
      case NONE:
        return false;
    }
    // Covers enum values the switch does not list, because it has no default case.
    return false;
  }

  @Override
  public void setAnimationPlayed() {
    // Records the goal so that getAnimationToPrepareFor returns NONE for it afterwards.
    repository.setLastAnimatedLadderRewardLevel(cellViewModel.goalId());
  }

  @Override
  public void onFinishedAnimation() {
    eventBus.dispatchEvent(new Event(Type.SOLO_SERIES_LADDER_REWARD_ANIMATION_FINISHED));
  }

  @Override
  public void onCellClicked() {
    // Completed cells ignore taps.
    if (!cellViewModel.isComplete()) {
      MysteryBoxPreviewNavigatorData data = MysteryBoxPreviewNavigatorData.builder()
        .mysteryBoxType(cellViewModel.reward())
        .mysteryBoxPackageIdentifier(cellViewModel.mysteryBoxPackageIdentifier()).build();

      String eventIdentifier = stateManager.getEventAndLevelString(cellViewModel.challengeId(),
                                                                   cellViewModel.goalId());
      taxonomyHelper.trackPreviewClick(cellViewModel.mysteryBoxPackageIdentifier(), eventIdentifier);

      previewNavigator.execute(data);
    }
  }

  @Override
  public void onDetachedFromAdapter() {
    super.onDetachedFromAdapter();
    // Called after the superclass detach and removes every event registration this presenter made.
    eventBus.deregisterHandler(this);
  }
}
