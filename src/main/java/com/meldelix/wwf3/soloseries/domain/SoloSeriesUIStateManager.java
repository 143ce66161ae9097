/*
 * Keeps the solo series UI state that the ladder screen, the games list and the dialogs share,
 * split three ways. Plain fields last only for the process, a private preferences file holds the
 * stars shown per bot, and the seen markers are kept through W3SoloSeriesRepository. Nearly every
 * query starts from stateManager.getCurrentState(), so answers follow whichever event is open at
 * the time. Dialogs work as a pair of calls: getSoloProgressionDialogToShow picks the next type,
 * and showSoloSeriesDialog records that type before showing it, so asking again yields the
 * following dialog. resetUIFlags must run when a ladder is built, so that an earlier visit's flags
 * and cached intro decision don't carry over.
 */
package com.meldelix.wwf3.soloseries.domain;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.domain.ChallengeIntervalRewardController;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesLottieDialogPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesLottieDialogView;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData$W3EventProgressBarViewLevel;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesDialogPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesDialogView.SoloSeriesDialogType;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarsCounter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Holds the solo series UI state that outlives a single screen: which ladder animations are
 * pending, the stars already shown per bot, the star counter views, the tooltip/FTUE flags and
 * which progression dialog (intro, completion, mastery milestone, rewards) is due next.
 */
@Singleton
public class SoloSeriesUIStateManager {
    /**
     * A separate file from solo_series_storage; the per-bot star counts live only here.
     */
    private static final String PREFS_NAME = "solo_series_ui_state";
    /**
     * Prefix of the per-bot stars keys; starsKey appends the challenge id and the level index.
     */
    private static final String KEY_STARS_FOR_BOT = "SoloSeriesStarsForBot_";

    /**
     * The animation a ladder cell prepares for, in the order the cells evaluate them.
     */
    public enum LadderAnimationType {
        NONE,
        LOCK,
        UNLOCK,
        COMPLETION,
        STARS,
        REWARD,
        REWARD_EARNED,
        REWARD_UNLOCKED
    }

    private final Context context;
    private final W3SoloSeriesRepository repository;
    private final MoveRepository moveRepository;
    private final W3SoloSeriesEOSConfig eosConfig;
    private final Words2ConnectivityManager connectivityManager;
    private final EventBus eventBus;
    private final ServerTimeProvider serverTimeProvider;
    private final Words2Application application;
    private final SoloSeriesLottieDialogPresenterFactory lottieDialogPresenterFactory;
    private final W3SoloSeriesDialogPresenterFactory dialogPresenterFactory;
    private final ClaimableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory;
    private final OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase;
    private final MysteryBoxManager mysteryBoxManager;
    private final SoloSeriesActiveGameManager activeGameManager;
    private final ExceptionLogger exceptionLogger;
    private final PopupManager popupManager;
    private final SoloSeriesStateManager stateManager;
    private final ChallengeManager challengeManager;
    private final GameCenter gameCenter;
    private final W3SoloSeriesTaxonomyHelper taxonomyHelper;
    private final Words2UserPreferences userPreferences;
    private final ReactNativeEOSConfig reactNativeEosConfig;

    /**
     * These flags live in memory only and start false on each process start. resetUIFlags clears
     * the ladder ones but not showingPopup, masteryRewardDialogViewed or the two tooltip flags.
     */
    private boolean isShowingSoloSeriesDialogOverLadder = false;
    private boolean isLadderScrolling = false;
    private boolean showingPopup = false;
    private boolean shouldShowStarsAnimation = false;
    private boolean shouldShowUnlockAnimation = false;
    /**
     * Set once a mastery milestone or complete dialog has been shown, which switches the next
     * mastery dialog to MASTERY_REWARD; resetMasteryRewardDialogViewed turns it back.
     */
    private boolean masteryRewardDialogViewed = false;
    /**
     * Session-only tooltip flags; setTooltipFtueClicked and setCreateGameTooltipViewed also write
     * the matching persistent markers to the repository.
     */
    private boolean createGameTooltipViewed = false;
    private boolean featureCarouselTooltipViewed = false;
    /**
     * Null until the ladder asks; then read from the last event the ladder was seen for.
     */
    private Boolean shouldShowLadderIntro = null;
    /**
     * The lowest level whose lock has played during the ladder intro; -1 when none has.
     */
    private int lastAnimatedLadderLockLevel = -1;

    /**
     * Null until a ladder view registers them, and held until the next setter call replaces them.
     */
    private W3SoloSeriesStarsCounter starsCounter;
    private FrameLayout starsAnimationOverlay;

    @Inject
    public SoloSeriesUIStateManager(Context context,
                                    W3SoloSeriesRepository repository,
                                    MoveRepository moveRepository,
                                    W3SoloSeriesEOSConfig eosConfig,
                                    Words2ConnectivityManager connectivityManager,
                                    EventBus eventBus,
                                    ServerTimeProvider serverTimeProvider,
                                    Words2Application application,
                                    SoloSeriesLottieDialogPresenterFactory lottieDialogPresenterFactory,
                                    W3SoloSeriesDialogPresenterFactory dialogPresenterFactory,
                                    ClaimableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory,
                                    OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase,
                                    MysteryBoxManager mysteryBoxManager,
                                    SoloSeriesActiveGameManager activeGameManager,
                                    ExceptionLogger exceptionLogger,
                                    PopupManager popupManager,
                                    SoloSeriesStateManager stateManager,
                                    ChallengeManager challengeManager,
                                    GameCenter gameCenter,
                                    W3SoloSeriesTaxonomyHelper taxonomyHelper,
                                    Words2UserPreferences userPreferences,
                                    ReactNativeEOSConfig reactNativeEosConfig) {
        this.context = context;
        this.repository = repository;
        this.moveRepository = moveRepository;
        this.eosConfig = eosConfig;
        this.connectivityManager = connectivityManager;
        this.eventBus = eventBus;
        this.serverTimeProvider = serverTimeProvider;
        this.application = application;
        this.lottieDialogPresenterFactory = lottieDialogPresenterFactory;
        this.dialogPresenterFactory = dialogPresenterFactory;
        this.mysteryBoxNavigatorFactory = mysteryBoxNavigatorFactory;
        this.onMysteryBoxFlowFinishedUseCase = onMysteryBoxFlowFinishedUseCase;
        this.mysteryBoxManager = mysteryBoxManager;
        this.activeGameManager = activeGameManager;
        this.exceptionLogger = exceptionLogger;
        this.popupManager = popupManager;
        this.stateManager = stateManager;
        this.challengeManager = challengeManager;
        this.gameCenter = gameCenter;
        this.taxonomyHelper = taxonomyHelper;
        this.userPreferences = userPreferences;
        this.reactNativeEosConfig = reactNativeEosConfig;
    }

    // ---- ladder screen flags ----

    /**
     * Called when the ladder screen is built: clears the flags of an earlier ladder visit.
     */
    public void resetUIFlags() {
        isShowingSoloSeriesDialogOverLadder = false;
        isLadderScrolling = false;
        shouldShowStarsAnimation = false;
        shouldShowUnlockAnimation = false;
        // Back to null, so the next shouldShowLadderIntro call checks the repository again against
        // the event that is open at that time.
        shouldShowLadderIntro = null;
        lastAnimatedLadderLockLevel = -1;
    }

    public void setIsShowingSoloSeriesDialogOverLadder(boolean isShowing) {
        isShowingSoloSeriesDialogOverLadder = isShowing;
    }

    /**
     * True while neither a solo series dialog nor a mystery box screen covers the ladder.
     */
    public boolean dialogNotShowingOverLadder() {
        return !isShowingSoloSeriesDialogOverLadder && !mysteryBoxManager.getIsShowingMysteryBoxScreen();
    }

    public void setIsLadderScrolling(boolean isScrolling) {
        isLadderScrolling = isScrolling;
    }

    /**
     * Cell animations wait while the ladder scrolls or something covers it.
     */
    public boolean canPlayLadderAnimations() {
        return !isLadderScrolling && dialogNotShowingOverLadder();
    }

    public boolean shouldShowStarsAnimation() {
        return shouldShowStarsAnimation;
    }

    public void setShouldShowStarsAnimation(boolean show) {
        shouldShowStarsAnimation = show;
    }

    public void setShouldShowUnlockAnimation(boolean show) {
        shouldShowUnlockAnimation = show;
    }

    /**
     * Dialogs over the ladder wait until the pending stars and unlock animations have played.
     */
    public boolean waitingForCellAnimations() {
        return shouldShowStarsAnimation || shouldShowUnlockAnimation;
    }

    /**
     * The intro plays the first time the ladder of the current event is shown.
     */
    public boolean shouldShowLadderIntro() {
        // Computed once and cached until resetUIFlags or setShouldShowLadderIntro runs. For
        // example, if the ladder was last seen for event 41 and event 42 is open, the intro shows;
        // with no open event it never does.
        if (shouldShowLadderIntro == null) {
            W3SoloSeriesEventController event = stateManager.getCurrentState().currentOpenEvent();
            shouldShowLadderIntro = event != null && repository.getEventIdLadderWasLastSeenFor() != event.getChallengeId();
        }
        return shouldShowLadderIntro;
    }

    /**
     * Turning the intro off records that the ladder of the current event has been seen.
     */
    public void setShouldShowLadderIntro(boolean show) {
        shouldShowLadderIntro = show;
        // Only false writes to the repository. Setting true shows the intro again for this visit
        // without clearing the stored seen marker.
        if (!show) {
            W3SoloSeriesEventController event = stateManager.getCurrentState().currentOpenEvent();
            if (event != null) {
                repository.setLadderSeenForEvent(event.getChallengeId());
            }
        }
    }

    public int getLastAnimatedLadderLockLevel() {
        return lastAnimatedLadderLockLevel;
    }

    public void setLastAnimatedLadderLockLevel(int level) {
        lastAnimatedLadderLockLevel = level;
    }

    // ---- stars ----

    public void setStarsCounter(W3SoloSeriesStarsCounter starsCounter) {
        this.starsCounter = starsCounter;
    }

    public W3SoloSeriesStarsCounter getStarsCounter() {
        return starsCounter;
    }

    public void setStarsAnimationOverlay(FrameLayout overlay) {
        this.starsAnimationOverlay = overlay;
    }

    public FrameLayout getStarsAnimationOverlay() {
        return starsAnimationOverlay;
    }

    /**
     * The stars already shown (animated) for the bot at this level of the current event; 0 when
     * none has been.
     */
    public int getNumStarsForBot(int levelIndex) {
        // The key includes the current event id, so a new event starts every bot at 0 while
        // earlier events' counts stay in the file.
        return getPreferences().getInt(starsKey(stateManager.getCurrentEventChallengeId(), levelIndex), 0);
    }

    public void updateNumStarsForBot(int levelIndex, int stars) {
        // apply() updates the in-memory copy at once, so a getNumStarsForBot call right after this
        // sees the new count.
        getPreferences().edit().putInt(starsKey(stateManager.getCurrentEventChallengeId(), levelIndex), stars).apply();
    }

    /**
     * The sum of the stars shown on the current ladder, which the star counter displays before
     * the pending star animations add theirs; -1 when there is no current ladder.
     */
    public int getTotalNumberOfStars() {
        W3SoloSeriesEventController event = stateManager.getCurrentState().currentOpenEvent();
        if (event == null || event.getLevels() == null) {
            // -1 lets the counter tell "no ladder" apart from a ladder with 0 stars shown.
            return -1;
        }
        int total = 0;
        // Sums by each level's own index: levels 0, 1 and 2 with stored counts 3, 2 and 0 give 5.
        for (W3SoloSeriesLevelController level : event.getLevels()) {
            total += getNumStarsForBot(level.getIndex());
        }
        return total;
    }

    private static String starsKey(long challengeId, int levelIndex) {
        // For example, challenge 42 and level 3 give "SoloSeriesStarsForBot_42_3".
        return KEY_STARS_FOR_BOT + challengeId + "_" + levelIndex;
    }

    private SharedPreferences getPreferences() {
        // Looked up on each call rather than held; Android returns its cached object for the same
        // name.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // ---- progress bar and countdown ----

    /**
     * One segment per level; progress is the share of completed levels and each level with a
     * mystery box reward shows its box at the end of its segment.
     */
    public W3EventProgressBarViewData convertLaddersToProgressBarViewData(List<W3SoloSeriesLevelController> ladderLevels) {
        List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levels = new ArrayList<>();
        // A null list is treated as empty: 0 levels, subtext "0/0", progress 0 and no mystery
        // boxes.
        int numLevels = ladderLevels != null ? ladderLevels.size() : 0;
        int completed = 0;
        for (int i = 0; i < numLevels; i++) {
            W3SoloSeriesLevelController level = ladderLevels.get(i);
            if (level.isComplete()) {
                completed++;
            }
            if (level.hasMysteryBoxReward()) {
                MysteryBoxType boxType = level.getMysteryBoxReward();
                // progressRequired places the box at the end of level i's segment: with 4 levels,
                // a box on index 1 sits at 2/4 = 0.5, and one on the last level at 1.0.
                levels.add(W3EventProgressBarViewData$W3EventProgressBarViewLevel.builder()
                        .progressRequired((i + 1) / (float) numLevels)
                        .mysteryBoxDrawable(boxType.getSmallImageResId())
                        .mysteryBoxDrawableHighRes(boxType.getMediumImageResId())
                        .build());
            }
        }
        return W3EventProgressBarViewData.builder()
                .numLevels(numLevels)
                .fillColor(ContextCompat.getColor(context, R.color.solo_series_progress_bar_fill))
                .backgroundColor(ContextCompat.getColor(context, R.color.solo_series_progress_bar_background))
                .subtext(completed + "/" + numLevels)
                .progress(numLevels > 0 ? completed / (float) numLevels : 0f)
                .showSegments(true)
                .showMysteryBoxes(!levels.isEmpty())
                .levels(levels)
                .build();
    }

    /**
     * Ticks every second on the main thread, the first at once, and completes with the tick on
     * which the server-adjusted time reaches endMillis.
     */
    public Observable<Long> createCountdownHeartbeat(long endMillis) {
        // takeUntil emits the tick that meets the condition before completing, so if endMillis has
        // already passed the caller still gets one tick, valued 0. Tick values count up from 0 and
        // carry no time; a subscriber that leaves before completion must unsubscribe to stop the
        // interval.
        return Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .takeUntil(tick -> serverTimeProvider.getClientServerAdjustedTime() >= endMillis);
    }

    // ---- dialogs ----

    /**
     * The next dialog of the progression, in the order: earned goal reward, mastery milestone then
     * its reward box, event completion, event intro, mastery intro, mastery rewards intro.
     */
    public SoloSeriesDialogType getSoloProgressionDialogToShow(SoloSeriesState state) {
        if (state == null) {
            return SoloSeriesDialogType.NONE;
        }
        // A goal reward whose claimable id is 0 or less is skipped here, and the checks fall
        // through to the later dialogs.
        if (state.showGoalRewardDialog() && state.goalRewardClaimableId() > 0) {
            return SoloSeriesDialogType.GOAL_REWARD;
        }
        W3SoloSeriesEventController event = state.currentOpenEvent();
        // This takes two steps. The first pass returns MASTERY_COMPLETE when earned stars reach
        // the goal, otherwise MASTERY_MILESTONE; once showSoloSeriesDialog has shown either,
        // masteryRewardDialogViewed is true and the same state yields MASTERY_REWARD.
        if (state.showMasteryRewardDialog() && state.masteryRewardClaimableItem() != null) {
            if (masteryRewardDialogViewed) {
                return SoloSeriesDialogType.MASTERY_REWARD;
            }
            return isMasteryComplete(event) ? SoloSeriesDialogType.MASTERY_COMPLETE : SoloSeriesDialogType.MASTERY_MILESTONE;
        }
        // Checked before the intro, so a finished event's completion shows even while another
        // event is open, since the last finished event counts too.
        if (getNewlyCompletedEvent(state) != null) {
            return SoloSeriesDialogType.EVENT_COMPLETE;
        }
        if (event != null) {
            // Compares the stored id with the open event's. A stored 0 (nothing shown yet) with
            // event 42 gives EVENT_INTRO; once 42 is stored, the mastery intros can come next.
            if (repository.getLastChallengeIdIntroDialogShownFor() != event.getChallengeId()) {
                return SoloSeriesDialogType.EVENT_INTRO;
            }
            // The mastery intros use flags that are not tied to an event, so each shows at most
            // once across all events, the mastery intro first.
            if (event.isMasteryOn()) {
                if (!repository.getMasteryIntroDialogSeen()) {
                    return SoloSeriesDialogType.MASTERY_INTRO;
                }
                if (!repository.getMasteryRewardsIntroDialogSeen()) {
                    return SoloSeriesDialogType.MASTERY_REWARDS_INTRO;
                }
            }
        }
        return SoloSeriesDialogType.NONE;
    }

    /**
     * Shows the dialog of this type and records it as seen, so the progression moves on to the
     * next one.
     */
    public void showSoloSeriesDialog(SoloSeriesState state, SoloSeriesDialogType dialogType) {
        Activity activity = application.getCurrentActivity();
        // Nothing is recorded when there is no activity or state, so the same dialog stays due.
        if (activity == null || state == null) {
            return;
        }
        W3SoloSeriesEventController event = state.currentOpenEvent();
        switch (dialogType) {
            case EVENT_INTRO:
                if (event == null) {
                    return;
                }
                // The intro id is stored before the dialog shows, so the intro for this event
                // isn't offered again even if the dialog is dismissed at once.
                repository.setLastChallengeIdIntroDialogShownFor(event.getChallengeId());
                break;
            case EVENT_COMPLETE:
                // The event shown may be the last finished one rather than the open one; the
                // lottie dialog below receives that event.
                event = getNewlyCompletedEvent(state);
                if (event == null) {
                    return;
                }
                // The challenge state changes before the dialog is shown, so it holds even if the
                // dialog is closed at once.
                challengeManager.setState(event.getChallengeController(), ChallengeState.COMPLETED);
                break;
            case MASTERY_INTRO:
                repository.setMasteryIntroDialogSeen();
                break;
            case MASTERY_REWARDS_INTRO:
                repository.setMasteryRewardsIntroDialogSeen();
                break;
            case MASTERY_MILESTONE:
            case MASTERY_COMPLETE:
                // Only the in-memory flag changes, so after a process restart the milestone or
                // complete dialog can be offered again.
                masteryRewardDialogViewed = true;
                break;
            // Every other type, GOAL_REWARD and MASTERY_REWARD among them, goes to the plain
            // dialog presenter and records nothing here; the return skips the lottie dialog.
            default:
                dialogPresenterFactory.create(dialogType).show(activity);
                return;
        }
        // Reached only by the five recording cases, each of which has already written its marker.
        lottieDialogPresenterFactory.create(dialogType, event).show(activity);
    }

    /**
     * The info cell shows the intro of the current event again.
     */
    public void showSoloSeriesPrestitialDialog() {
        SoloSeriesState state = stateManager.getCurrentState();
        if (state.currentOpenEvent() != null) {
            // This stores the same challenge id again, so the regular intro check is unaffected.
            showSoloSeriesDialog(state, SoloSeriesDialogType.EVENT_INTRO);
        }
    }

    /**
     * Opens the claimable mystery box over the current activity; onFinished runs when its flow
     * ends. Without an activity or a showable box, onFinished runs at once.
     */
    public void showMysteryBox(long claimableId, SoloSeriesLottieDialogView dialogView, Runnable onFinished) {
        Words2UXBaseActivity activity = application.getCurrentActivity();
        if (activity == null || !mysteryBoxManager.canShowMysteryBox(claimableId)) {
            // Running onFinished here keeps the caller's flow moving when no box can be shown.
            onFinished.run();
            return;
        }
        if (dialogView != null) {
            dialogView.hideContentViews();
        }
        // The claim is tagged with the taxonomy class "solo_series" and the current event's
        // challenge id as genus.
        mysteryBoxNavigatorFactory.create(activity).execute(ClaimableMysteryBoxNavigatorData.builder()
                .claimableId(claimableId)
                .taxonomyClass("solo_series")
                .taxonomyGenus(String.valueOf(stateManager.getCurrentEventChallengeId()))
                .build());
        // The request argument is null and the finished value is ignored; onFinished runs from
        // this callback.
        onMysteryBoxFlowFinishedUseCase.execute(null, finished -> onFinished.run());
    }

    public void resetMasteryRewardDialogViewed() {
        // Returns the mastery dialogs to their first step, so the next due mastery reward shows
        // MASTERY_MILESTONE or MASTERY_COMPLETE again before MASTERY_REWARD.
        masteryRewardDialogViewed = false;
    }

    /**
     * The star count of the mastery reward just earned: the highest interval reward the current
     * event's stars have reached.
     */
    public int getStarThresholdForCurrentMasteryReward() {
        W3SoloSeriesEventController event = stateManager.getCurrentState().currentOpenEvent();
        ChallengeIntervalRewardController reward = event != null ? event.getLastReachedIntervalReward() : null;
        // 0 when there is no open event or no interval reward has been reached yet.
        return reward != null ? event.getRewardThreshold(reward) : 0;
    }

    /**
     * The interval (percent of the stars goal) of the mastery reward just earned, as tracked.
     */
    public String getIntervalCompletedForCurrentMasteryReward() {
        W3SoloSeriesEventController event = stateManager.getCurrentState().currentOpenEvent();
        ChallengeIntervalRewardController reward = event != null ? event.getLastReachedIntervalReward() : null;
        // An empty string in the same cases.
        return reward != null ? String.valueOf(reward.getInterval()) : "";
    }

    public String getMysteryBoxNameForCurrentMasteryReward() {
        SoloSeriesState state = stateManager.getCurrentState();
        // An empty string when no mastery reward is waiting, and also when the box type has no
        // name resource (id 0).
        if (state.masteryRewardClaimableItem() == null) {
            return "";
        }
        MysteryBoxType type = mysteryBoxManager.getMysteryBoxType(state.masteryRewardClaimableItem().id());
        return type.getNameResId() != 0 ? context.getString(type.getNameResId()) : "";
    }

    private boolean isMasteryComplete(W3SoloSeriesEventController event) {
        // A goal of 0 or less never counts as complete; with a goal of 30, 30 earned stars are
        // complete and 29 are not.
        return event != null && event.getTotalStarsGoal() > 0 && event.getTotalStarsEarned() >= event.getTotalStarsGoal();
    }

    private W3SoloSeriesEventController getNewlyCompletedEvent(SoloSeriesState state) {
        // The open event wins over the last finished one when both are newly completed.
        if (state.currentOpenEvent() != null && state.currentOpenEvent().isNewlyCompleted()) {
            return state.currentOpenEvent();
        }
        if (state.lastFinishedEvent() != null && state.lastFinishedEvent().isNewlyCompleted()) {
            return state.lastFinishedEvent();
        }
        return null;
    }

    // ---- FTUE and tooltips ----

    public void setShowingPopup(boolean showing) {
        showingPopup = showing;
    }

    /**
     * The games list FTUE shows once, while solo series is on and an event is open, and not over
     * another popup.
     */
    public boolean shouldShowGameslistFtue() {
        // Once setTooltipFtueClicked has stored its marker, the repository check keeps this false
        // across sessions.
        return eosConfig.isSoloSeriesEnabled()
                && !showingPopup
                && !repository.hasTooltipFtueClicked()
                && stateManager.getCurrentState().currentOpenEvent() != null;
    }

    /**
     * The games list FTUE was shown: stored, and the feature carousel tooltip counts as viewed
     * for this session's click flow.
     */
    public void setTooltipFtueClicked() {
        repository.setTooltipFtueClicked();
        featureCarouselTooltipViewed = true;
    }

    public boolean hasViewedFeatureCarouselTooltip() {
        return featureCarouselTooltipViewed;
    }

    public void setFeatureCarouselTooltipViewed(boolean viewed) {
        featureCarouselTooltipViewed = viewed;
    }

    public boolean shouldShowCreateGameFtue() {
        // Needs solo series to be offered in create game as well as the repository's create game
        // FTUE flag.
        return shouldShowSSInCreateGame() && repository.getCreateGameFtue();
    }

    public boolean hasViewedCreateGameTooltip() {
        return createGameTooltipViewed;
    }

    /**
     * Viewing the create game tooltip also stores that its FTUE has been seen.
     */
    public void setCreateGameTooltipViewed(boolean viewed) {
        createGameTooltipViewed = viewed;
        // Passing false only resets the session flag; the stored seen marker stays.
        if (viewed) {
            repository.setCreateGameFtueSeen();
        }
    }

    public void incrementReminderViews() {
        repository.incrementReminderViews();
    }

    public boolean shouldShowSSInCreateGame() {
        return eosConfig.isSoloSeriesEnabled() && stateManager.getCurrentState().currentOpenEvent() != null;
    }

    /**
     * The no-turn screen offers solo series while an event is open and not yet completed.
     */
    public boolean shouldShowInNoTurnUX() {
        W3SoloSeriesEventController event = stateManager.getCurrentState().currentOpenEvent();
        // Both completion checks must be false, so an event that has just finished is hidden here
        // before its completion dialog has been shown.
        return eosConfig.isSoloSeriesEnabled() && event != null && !event.isCompleted() && !event.isNewlyCompleted();
    }

    // ---- auto start ----

    /**
     * Auto start was switched on: the cell-hide timer and the feature cooldown restart from now.
     */
    public void updateAutoStartCooldowns() {
        // Both timers get the same server-adjusted timestamp in seconds, so they start together,
        // and the tracked flag goes back to false.
        long nowSeconds = serverTimeProvider.getClientServerAdjustedTimeInSeconds();
        repository.setCellHideTimerSeconds(nowSeconds);
        repository.setFeatureCooldownSeconds(nowSeconds);
        repository.setCellHiddenTracked(false);
    }

    /**
     * Auto start was switched off: its timers are cleared.
     */
    public void disableAutoStart() {
        // Both timers drop to 0 and the tracked flag to false, the same state
        // updateAutoStartCooldowns leaves except for the timestamps.
        repository.setCellHideTimerSeconds(0L);
        repository.setFeatureCooldownSeconds(0L);
        repository.setCellHiddenTracked(false);
    }
}
