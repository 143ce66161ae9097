/*
 * Reads score event challenges from W3ScoreEventChallengeManager and maps each one into carousel
 * view data, which includes a progress bar. On subscription the observable emits the active
 * challenge, then every challenge the manager's update stream sends, each passed through
 * buildCarouselData. The two public getEventProgressBarViewData methods serve callers that need
 * only the bar. One uses the stored completion percent and the other a value the caller chooses,
 * and both go through the private builder. Threading comes from the base UseCase, using the
 * injected subscriber and observer schedulers.
 */
package com.meldelix.wwf3.eventchallenge.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.challenge.domain.ChallengeIntervalRewardController;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeController;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.soloseries.ui.W3EventCarouselData;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData$W3EventProgressBarViewLevel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Turns the active score event challenge into the carousel cell's data, again whenever the
 * challenge is updated, and builds the event progress bar shown in the cell, the mystery box
 * screen and the event rewards dialog. The Void argument is ignored.
 */
public class EventCarouselDataUseCase extends UseCase<W3EventCarouselData, Void> {
  /**
   * This manager is the only source of challenges; both the stream and the direct getters query
   * it.
   */
  private final W3ScoreEventChallengeManager challengeManager;

  @Inject
  EventCarouselDataUseCase(MemoryLeakMonitor monitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                           @Named("scheduler_observer") Scheduler observerScheduler,
                           W3ScoreEventChallengeManager challengeManager) {
    super(monitor, subscriberScheduler, observerScheduler);

    this.challengeManager = challengeManager;
  }

  /**
   * The active challenge first, if any, then each update; nothing while no challenge is active.
   */
  @Override
  public Observable<W3EventCarouselData> buildUseCaseObservable(Void v) {
    // defer puts off reading the active challenge until subscription, so each subscriber gets the
    // challenge active at that moment and not when the observable was built.
    return Observable.defer(() -> {
      ScoreEventChallengeController active = challengeManager.getActiveChallenge();
      // When no challenge is active the stream is empty, so concatWith moves straight on to the
      // update stream and the map never sees null.
      return active != null ? Observable.just(active) : Observable.<ScoreEventChallengeController>empty();
    }).concatWith(challengeManager.getUpdatedEventChallenge())
        .map(this::buildCarouselData);
  }

  /**
   * The countdown shows only while the challenge has started and not expired. A challenge that has
   * not started shows neither the progress bar nor the countdown, and an expired one keeps the bar
   * but loses the countdown.
   */
  private W3EventCarouselData buildCarouselData(ScoreEventChallengeController challenge) {
    return W3EventCarouselData.builder()
        .title(challenge.getWidgetTitle())
        .eventName(challenge.getEventTitle())
        .tagline(challenge.getEventSubtitle())
        .characterImageUrl(challenge.getWidgetImageUrl())
        .backgroundUrl(challenge.getWidgetBannerImageUrl())
        .showProgressBar(challenge.hasStarted())
        .countdown(challenge.hasStarted() && !challenge.hasExpired())
        .nextDate(challenge.getTimeLeft())
        .progressBarData(getEventProgressBarViewData(challenge, challenge.getCompletionPercent(false)))
        .build();
  }

  /**
   * The progress bar of the active challenge at its current progress; null with no active
   * challenge.
   */
  public W3EventProgressBarViewData getEventProgressBarViewData() {
    // Reads the active challenge fresh on each call, so the result is a one-off value and is not
    // tied to the carousel stream.
    ScoreEventChallengeController active = challengeManager.getActiveChallenge();
    return active == null ? null : getEventProgressBarViewData(active, active.getCompletionPercent(false));
  }

  /**
   * The progress bar of the active challenge shown at the given progress (0 to 1); null with no
   * active challenge.
   */
  public W3EventProgressBarViewData getEventProgressBarViewData(float progress) {
    // The progress passed in replaces the challenge's own completion percent; only the levels,
    // colours and text still come from the challenge.
    ScoreEventChallengeController active = challengeManager.getActiveChallenge();
    return active == null ? null : getEventProgressBarViewData(active, progress);
  }

  /**
   * One level per interval reward, placed at its share of the score to win and showing the box of
   * the reward's package.
   */
  private W3EventProgressBarViewData getEventProgressBarViewData(ScoreEventChallengeController challenge, float progress) {
    // Worked example: with a scoreToWin of 1000, reward intervals of 250, 600 and 1500 give levels
    // at 0.25, 0.6 and 1.0. The last one is capped by Math.min.
    int scoreToWin = challenge.getWinCondition().getScoreToWin();
    List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levels = new ArrayList<>();
    List<ChallengeIntervalRewardController> rewards = challenge.getScoreChallengeIntervalRewards();
    // A zero or negative scoreToWin, or null rewards, skips the loop, which also keeps the
    // division from running with a zero divisor. The bar is then built with no levels and
    // showMysteryBoxes false.
    if (rewards != null && scoreToWin > 0) {
      for (ChallengeIntervalRewardController reward : rewards) {
        // Each reward's type id picks the box, and the box's small and medium image resources fill
        // the two drawable fields.
        MysteryBoxType boxType = MysteryBoxType.fromIdentifier(reward.getUniqueIdForRewardType());
        levels.add(W3EventProgressBarViewData$W3EventProgressBarViewLevel.builder()
            .progressRequired(Math.min(reward.getInterval() / (float) scoreToWin, 1f))
            .mysteryBoxDrawable(boxType.getSmallImageResId())
            .mysteryBoxDrawableHighRes(boxType.getMediumImageResId())
            .build());
      }
    }

    // Progress is clamped to the range 0 to 1, so 1.3 becomes 1 and -0.2 becomes 0. The subtext
    // reads current score over target, such as "450/1000", and a null banner title becomes an
    // empty string.
    return W3EventProgressBarViewData.builder()
        .numLevels(levels.size())
        .fillColor(challenge.getProgressBarFillColor())
        .backgroundColor(challenge.getProgressBarBackgroundColor())
        .title(challenge.getEventProgressBannerTitle() == null ? "" : challenge.getEventProgressBannerTitle())
        .subtext(challenge.getWinCondition().getCurrentScore() + "/" + scoreToWin)
        .progress(Math.min(Math.max(progress, 0f), 1f))
        .showSegments(false)
        .showMysteryBoxes(!levels.isEmpty())
        .levels(levels)
        .build();
  }
}
