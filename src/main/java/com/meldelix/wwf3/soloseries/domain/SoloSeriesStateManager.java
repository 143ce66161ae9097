/*
 * Keeps a single snapshot of solo series state: which event is open now, which comes next, which
 * finished last, and whether a goal or mastery reward box is still waiting to be shown.
 * updateEvents rebuilds that snapshot from the challenge repository. Claimable items arriving from
 * ClaimableManager change only the reward fields, through updateRewardState. Each new snapshot is
 * stored in lastState for the synchronous getters and pushed through a relay to observers. A
 * single timer, rescheduled after each rebuild and on foregrounding, either re-emits the snapshot
 * when the next level opens or asks for a refetch when an event ends or starts.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.google.common.collect.Iterables;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.challenge.data.ChallengeRepository;

import org.json.JSONObject;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameSimulationResult;
import com.meldelix.words2.game.domain.GameSimulator;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventControllerFactory;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;

import java.util.Collections;
import java.util.Iterator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the one shared copy of the state for the app's object graph. registerListeners must run
 * before claimable rewards or app lifecycle events can reach it.
 */
@Singleton
public class SoloSeriesStateManager implements EventBus.IEventHandler
{
    private ChallengeRepository mChallengeRepository;
    private W3SoloSeriesRepository mSoloSeriesRepository;
    EventBus mEventBus;
    private W3SoloSeriesEventControllerFactory mEventControllerFactory;
    private W3SoloSeriesTaxonomyHelper mTaxonomyHelper;
    private ServerTimeProvider mServerTimeProvider;
    private ClaimableManager mClaimableManager;
    private SoloSeriesExceptionLoggerHelper mExceptionLogger;
    private GameRepository mGameRepository;
    private MysteryBoxRepository mMysteryBoxRepository;
    private MysteryBoxManager mMysteryBoxManager;
    private GameSimulator mGameSimulator;
    /**
     * Latest snapshot, read by every getter. It is replaced whole, never edited in place, and it
     * starts as the empty state.
     */
    private SoloSeriesState lastState;

    /**
     * A BehaviorRelay replays the latest snapshot to each new subscriber, so a screen that
     * subscribes late still gets the current state at once.
     */
    private BehaviorRelay<SoloSeriesState> mStateRelay = BehaviorRelay.create();


    /**
     * At most one timer is pending, because scheduleUpdate always cancels the old one before it
     * sets a new one.
     */
    private Subscription mTimerSubscription;

    CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * Pending mastery reward: null means none. Survives clearState, and is dropped only by
     * resetState or resetMasteryRewardClaimableItem.
     */
    ClaimableItem mMasteryRewardItem;
    /**
     * Pending goal reward claimable id: 0 means none, since the goal dialog flag needs a value
     * above 0.
     */
    long mGoalRewardId;

    // flag to track if user is currently in gameslist.  not currently used outside of taxonomy logging
    private boolean mIsOnGamesList = true;

    @Inject
    SoloSeriesStateManager(ChallengeRepository challengeRepository,
                           W3SoloSeriesRepository soloSeriesRepository,
                           EventBus eventBus,
                           W3SoloSeriesEventControllerFactory eventControllerFactory,
                           W3SoloSeriesTaxonomyHelper taxonomyHelper,
                           ServerTimeProvider serverTimeProvider,
                           ClaimableManager claimableManager,
                           SoloSeriesExceptionLoggerHelper exceptionLoggerHelper,
                           GameRepository gameRepository,
                           MysteryBoxRepository mysteryBoxRepository,
                           MysteryBoxManager mysteryBoxManager,
                           GameSimulator gameSimulator )
    {
        mChallengeRepository = challengeRepository;
        mSoloSeriesRepository = soloSeriesRepository;
        mEventBus = eventBus;
        mEventControllerFactory = eventControllerFactory;
        mTaxonomyHelper = taxonomyHelper;
        mServerTimeProvider = serverTimeProvider;
        mClaimableManager = claimableManager;
        mExceptionLogger = exceptionLoggerHelper;
        lastState = SoloSeriesState.emptyState();
        mGameRepository = gameRepository;
        mMysteryBoxRepository = mysteryBoxRepository;
        mMysteryBoxManager = mysteryBoxManager;
        mGameSimulator = gameSimulator;
    }

    /**
     * Subscribes to four app lifecycle events and to claimable items. The claimable subscription
     * is kept in mSubscriptions, and any error on that stream goes to the exception logger instead
     * of being thrown.
     */
    final void registerListeners()
    {
        mEventBus.registerEvent(new Event.Type[]{Event.Type.APP_BACKGROUNDED,
                                Event.Type.APP_FOREGROUNDED,
                                Event.Type.APP_ON_GAMESLIST,
                                Event.Type.APP_OFF_GAMESLIST},
                                this);

        // Mystery box items are filtered out here, so only solo series rewards reach
        // handleClaimableItem.
        Subscription claimableListener = mClaimableManager.getClaimableItemReceivedObservable()
                                                        .subscribeOn(AndroidSchedulers.mainThread())
                                                        .filter(this::isNotMysteryBoxItem)
                                                        .subscribe(this::handleClaimableItem,
                                                                   this::logException);
        mSubscriptions.add(claimableListener);
    }

    /**
     * Compares the item id with the one claimable id that MysteryBoxManager reports.
     */
    private Boolean isNotMysteryBoxItem(ClaimableItem claimableItem)
    {
        if (claimableItem.id() != mMysteryBoxManager.getClaimableId()) {
            return true;
        }
        return false;
    }

    /**
     * Only the two solo series claim types change the state. Items of any other type are ignored
     * and nothing is emitted.
     */
    private void handleClaimableItem(ClaimableItem claimableItem) {
        switch (claimableItem.claimType()) {
            case SOLO_SERIES_GOAL:
                mGoalRewardId = claimableItem.id();
                updateRewardState();
                break;
            case SOLO_SERIES_CHALLENGE:
                mMasteryRewardItem = claimableItem;
                updateRewardState();
                break;
        }
    }

    private void logException(Throwable throwable) {
        mExceptionLogger.caughtException(throwable);
    }

    /**
     * Rebuilds only the reward fields and keeps the event fields of the last snapshot. A dialog is
     * shown only while the mystery box repository still lists that id as uncollected. The goal id
     * goes into the query set even when it is 0, but the flag still needs an id above 0.
     */
    private void updateRewardState() {
        Set<Long> collectableIds = mMysteryBoxRepository.getUncollectedIds(new HashSet<Long>() {{
            add(mGoalRewardId);
            if (mMasteryRewardItem != null) {
                add(mMasteryRewardItem.id());
            }
        }});
        lastState = lastState.toBuilder()
                .showMasteryRewardDialog(mMasteryRewardItem != null && collectableIds.contains(mMasteryRewardItem.id()))
                .showGoalRewardDialog(mGoalRewardId > 0 && collectableIds.contains(mGoalRewardId))
                .goalRewardClaimableId(mGoalRewardId)
                .masteryRewardClaimableItem(mMasteryRewardItem)
                .build();

        mStateRelay.call(lastState);
    }

    public Observable<SoloSeriesState> getCurrentStateObservable()
    {
        return mStateRelay.asObservable();
    }

    /**
     * Synchronous view of the same snapshot the observable emits. Callers that are not subscribed
     * use this to read it at any time.
     */
    public SoloSeriesState getCurrentState() {
        return lastState;
    }

    /**
     * The reward fields are left as they are, so the next rebuild carries any pending reward
     * forward. The timer is cancelled because an empty state has nothing to wait for.
     */
    void clearState()
    {
        lastState = SoloSeriesState.emptyState();
        cancelScheduledUpdate();
        mStateRelay.call(lastState);
    }


    /**
     * @return true if events were found.  false if there were none
     */
    synchronized final boolean updateEvents()
    {
        // The list returned here is sorted in place next, using the repository's comparator. The
        // scan below depends on that order.
        List<ChallengeController> challenges = mChallengeRepository.getAllChallengesWithType(ChallengeType.SOLOSERIES);

        if (ListUtils.isEmpty(challenges)) {
            clearState();
            return false;
        }

        Collections.sort(challenges, W3SoloSeriesRepository.challengeComparator);

        W3SoloSeriesEventController soloSeriesCurrentOpenEvent = null;
        W3SoloSeriesEventController soloSeriesNextOpenOrScheduledEvent = null;
        W3SoloSeriesEventController soloSeriesLastCompletedOrExpiredEvent = null;

        boolean foundCurrentOpenEvent = false;
        int challengeCount = challenges.size();
        // One pass picks the current and next events. A started event becomes current when there
        // is no current one yet, or when the one held is completed, so a later started event
        // replaces a finished one. Example: A completed, B in progress (both started), C not yet
        // started. A is taken first, then B replaces it and next becomes C. C is then skipped
        // because a current event exists.
        for (int i = 0; i < challengeCount; i++) {
            ChallengeController event = challenges.get(i);

            // Ignore challenges with no goals
            if (ListUtils.isEmpty(event.getGoals())) {
                mExceptionLogger.logNoGoalsException(event.getChallengeId(), event.getName());
                continue;
            }

            ChallengeState challengeState = event.getState();

                // States other than these four fall through the switch with no action.
                switch (challengeState) {
                    case NEW:
                    case IN_PROGRESS:
                    case COMPLETED:
                    case NEWLY_COMPLETED:
                        // Uses server-adjusted time, so a wrong device clock does not move the
                        // start of an event.
                        boolean eventStarted = (mServerTimeProvider.getClientServerAdjustedTime() > event.getStartTime().getTime());
                        if (eventStarted && (soloSeriesCurrentOpenEvent == null || soloSeriesCurrentOpenEvent.isCompleted())) {
                            soloSeriesCurrentOpenEvent = mEventControllerFactory.create(event);
                            if (event.getState() == ChallengeState.NEW
                                    && soloSeriesCurrentOpenEvent.isStarted()) {
                                // move the event into IN_PROGRESS on start
                                mChallengeRepository.setState(event, ChallengeState.IN_PROGRESS);
                                mSoloSeriesRepository.setTooltipFtueClicked();
                            }
                            // Logged only when the current challenge differs from the last
                            // snapshot's, so rebuilding for the same event does not log a second
                            // start.
                            if (lastState.currentOpenEvent() == null
                                    || lastState.currentOpenEvent().getChallengeId() != soloSeriesCurrentOpenEvent.getChallengeId()) {
                                mTaxonomyHelper.trackChallenge(mIsOnGamesList,
                                        "challenge_started",
                                        String.valueOf(soloSeriesCurrentOpenEvent.getChallengeId()));
                            }
                            // Next is simply the following entry in sorted order, whatever its
                            // goals or state. It stays null when the current event is the last one
                            // in the list.
                            if (i < (challengeCount - 1)) {
                                soloSeriesNextOpenOrScheduledEvent = mEventControllerFactory.create(challenges.get(i + 1));
                            }
                            foundCurrentOpenEvent = true;
                        } else if (!eventStarted && soloSeriesCurrentOpenEvent == null
                                && soloSeriesNextOpenOrScheduledEvent == null) {
                            soloSeriesNextOpenOrScheduledEvent = mEventControllerFactory.create(event);
                        }
                        break;
                }
        }

        // This reads the snapshot from before the rebuild. If the event that was open has now
        // ended or been completed, it becomes the last finished event. Otherwise the earlier last
        // finished event is kept.
        if (lastState.currentOpenEvent() != null
                && (lastState.currentOpenEvent().hasExpired()
                || lastState.currentOpenEvent().isCompleted()
                || lastState.currentOpenEvent().isNewlyCompleted())) {
            soloSeriesLastCompletedOrExpiredEvent = lastState.currentOpenEvent();
            if (soloSeriesLastCompletedOrExpiredEvent.hasExpired()) {
                mTaxonomyHelper.trackChallenge(mIsOnGamesList, "challenge_expired", getEventAndLevelString(soloSeriesLastCompletedOrExpiredEvent));
            }
        } else if (lastState.lastFinishedEvent() != null) {
            soloSeriesLastCompletedOrExpiredEvent = lastState.lastFinishedEvent();
        }

        // Same reward check as updateRewardState, because this builder starts empty and must set
        // the reward fields again.
        Set<Long> collectableIds = mMysteryBoxRepository.getUncollectedIds(new HashSet<Long>() {{
            add(mGoalRewardId);
            if (mMasteryRewardItem != null) {
                add(mMasteryRewardItem.id());
            }
        }});
        lastState = SoloSeriesState.builder()
                .lastFinishedEvent(soloSeriesLastCompletedOrExpiredEvent)
                .currentOpenEvent(soloSeriesCurrentOpenEvent)
                .nextOpenOrScheduledEvent(soloSeriesNextOpenOrScheduledEvent)
                .showGoalRewardDialog(mGoalRewardId > 0 && collectableIds.contains(mGoalRewardId))
                .showMasteryRewardDialog(mMasteryRewardItem != null && collectableIds.contains(mMasteryRewardItem.id()))
                .masteryRewardClaimableItem(mMasteryRewardItem)
                .goalRewardClaimableId(mGoalRewardId)
                .build();

        // Resets the stored ladder animation progress to -1 the first time a new challenge becomes
        // current, so its levels animate from the start.
        if (soloSeriesCurrentOpenEvent != null) {
            long currentChallengeId = soloSeriesCurrentOpenEvent.getChallengeId();
            long lastAnimatedChallengeId = mSoloSeriesRepository.getLastAnimatedLadderChallenge();

            if (lastAnimatedChallengeId != currentChallengeId) {
                mSoloSeriesRepository.setLastAnimatedLadderChallenge(currentChallengeId);
                mSoloSeriesRepository.setLastAnimatedLadderRewardLevel(-1L);
                mSoloSeriesRepository.setLastAnimatedLadderUnlockLevel(-1L);
                mSoloSeriesRepository.setLastAnimatedLadderCompletionLevel(-1L);
            }
        }

        // Emitted before the timer is set, so scheduleUpdate and the observers both see the new
        // snapshot.
        mStateRelay.call(lastState);

        scheduleUpdate();

        // Check if we need to set the last solo series game so we don't display it in the games lists
        if (foundCurrentOpenEvent && soloSeriesLastCompletedOrExpiredEvent != null) {
            if (soloSeriesCurrentOpenEvent.getChallengeId() != soloSeriesLastCompletedOrExpiredEvent.getChallengeId()) {
                long gameChallengeId = soloSeriesLastCompletedOrExpiredEvent.getChallengeId();
                // Get last solo series game for a challenge
                Game game = mGameRepository.getLatestSoloSeriesGameForChallengeId(gameChallengeId);
                // hide the last game
                if (game != null) {
                    // Only the display state changes. The other arguments are passed as -1 or
                    // null.
                    mGameRepository.updateGameDisplayState(game.getGameId(),
                            -1L,
                            GameDisplayState.HIDDEN,
                            null,
                            -1L,
                            null,
                            null);
                }
            }
        }

        return true;
    }

    @Override
    public void onEventDispatched(Event event)
    {
        // Going to the background drops the pending timer. Coming back to the foreground sets it
        // again from the current snapshot. The games list flags only affect what the taxonomy
        // calls report.
        switch (event.getEventType()) {
            case APP_BACKGROUNDED:
                cancelScheduledUpdate();
                break;
            case APP_FOREGROUNDED:
                scheduleUpdate();
                break;
            case APP_ON_GAMESLIST:
                mIsOnGamesList = true;
                break;
            case APP_OFF_GAMESLIST:
                mIsOnGamesList = false;
                break;
        }
    }

    public long getCurrentEventChallengeId()
    {
        W3SoloSeriesEventController eventController = lastState.currentOpenEvent();
        return eventController == null ? -1 : eventController.getChallengeId();
    }

    /**
     * 1) if current event is ongoing - fires when the next enabled level is unlocked or the event reaches end time.
     * 2) if no current event - fires when the next event starts.
     */
    private void scheduleUpdate()
    {
        // Each delay adds 500 ms past the target, so the timer fires just after that moment.
        // Example: at time 10,000 with the next attempt at 15,000 and the end at 60,000, the level
        // delay is 5,500 and the end delay is 50,500. The level opens sooner, so the timer only
        // re-emits after 5,500 ms.
        cancelScheduledUpdate();

        long nextFireTime = 0;
        boolean shouldSchedule = true;
        boolean shouldRefetch = false;

        long currentTime = mServerTimeProvider.getClientServerAdjustedTime();

        if (lastState.currentOpenEvent() != null) {
            W3SoloSeriesLevelController nextLevelToUnlock = lastState.currentOpenEvent().getCurrentOpenLevel();
            long nextLevelUnlockTime = -1;
            // A next attempt time of 0 or below means no wait. The unlock delay then stays -1, and
            // the timer falls through to the event's end with a refetch.
            if (nextLevelToUnlock != null && nextLevelToUnlock.getNextAttemptMillis() > 0) {
                nextLevelUnlockTime = nextLevelToUnlock.getNextAttemptMillis() - currentTime + 500;
            }

            long eventEndTime = lastState.currentOpenEvent().getEndTime().getTime() - currentTime + 500;

            // a level unlock only re-emits the state; the event's end triggers a refetch
            if (nextLevelUnlockTime > 0 && nextLevelUnlockTime < eventEndTime) {
                nextFireTime = nextLevelUnlockTime;
                shouldRefetch = false;
            } else {
                nextFireTime = eventEndTime;
                shouldRefetch = true;
            }

        } else if (lastState.nextOpenOrScheduledEvent() != null) {
            // With no open event, the timer waits for the next event's start and then refetches,
            // so that event can become current.
            nextFireTime = lastState.nextOpenOrScheduledEvent().getStartTime().getTime() - currentTime + 500;
            shouldRefetch = true;
        } else {
            // With neither an open nor a next event, nothing is scheduled until an event arrives.
            shouldSchedule = false;
        }

        if (shouldSchedule) {
            // use the max here to make sure we never schedule a date in the past, just to be safe
            scheduleTimer(Math.max(0, nextFireTime), shouldRefetch);
        }
    }

    public void fetchAllSoloSeriesChallenges() {
        mChallengeRepository.fetchChallenges();
    }

    /**
     * Asks the server to lift the wait before the next attempt at the current event's level (the
     * player pays for it); the challenges are fetched again once it answers.
     */
    public void bypassAttemptWaitCooldown(RemoteServiceCallback<JSONObject> callback, int levelIndex) {
        // Without an open event the challenge id is sent as "-1".
        mChallengeRepository.bypassAttemptWaitCooldown(String.valueOf(getCurrentEventChallengeId()), String.valueOf(levelIndex), callback);
    }

    /**
     * Fetches the challenges again, the current solo series event among them.
     */
    public void fetchCurrentSoloSeriesChallenges() {
        mChallengeRepository.fetchChallenges();
    }

    /**
     * The number of tiers of the current event that are complete: a tier ends at a level with
     * rewards. 0 without a current event.
     */
    public int getLastCompletedTier()
    {
        // Example: ten levels with rewards at indices 2, 5 and 9, and levels 0 to 6 complete, give
        // 2. A level counts only if it both has rewards and is complete.
        List<W3SoloSeriesLevelController> levels = getLadderLevels();
        int tier = 0;
        if (levels != null) {
            for (W3SoloSeriesLevelController level : levels) {
                if (level.hasRewards() && level.isComplete()) {
                    tier++;
                }
            }
        }
        return tier;
    }

    private void scheduleTimer(long time, boolean shouldRefetch)
    {

        // The wait runs on the executor scheduler, and the result is delivered on the main thread,
        // where the relay and the repository are used.
        mTimerSubscription =
                Observable.timer(time, TimeUnit.MILLISECONDS)
                          .subscribeOn(W2Schedulers.executorScheduler())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(l -> onTimerFired(shouldRefetch, l), mExceptionLogger::caughtException);
    }

    private void onTimerFired(boolean shouldRefetch, Long timer)
    {
        // A refetch only asks the repository to fetch. A re-emit pushes the same snapshot again,
        // so observers can re-read the level timing.
        if (shouldRefetch) {
            fetchAllSoloSeriesChallenges();
        } else {
            mStateRelay.call(lastState);
        }
    }

    /**
     * Setting the field to null after unsubscribing lets the next cancel skip the call.
     */
    private void cancelScheduledUpdate()
    {
        if (mTimerSubscription != null) {
            mTimerSubscription.unsubscribe();
            mTimerSubscription = null;
        }
    }

    /**
     * Forgets the pending rewards and empties the state, as on logout.
     */
    public void resetState()
    {
        // Unlike clearState alone, this also drops both pending rewards before the empty state is
        // emitted.
        mGoalRewardId = 0;
        mMasteryRewardItem = null;
        clearState();
    }

    /**
     * Called once the goal reward box has been requested, so it is not offered again.
     */
    public void resetGoalRewardClaimableId()
    {
        // The rebuilt state has the goal dialog off, since its flag needs an id above 0.
        mGoalRewardId = 0;
        updateRewardState();
    }

    /**
     * Called once the mastery reward box has been requested, so it is not offered again.
     */
    public void resetMasteryRewardClaimableItem()
    {
        // The rebuilt state has the mastery dialog off and no mastery item.
        mMasteryRewardItem = null;
        updateRewardState();
    }

    public long getNextEventChallengeId()
    {
        W3SoloSeriesEventController nextEvent = lastState.nextOpenOrScheduledEvent();
        // -1 when no event is scheduled.
        return nextEvent == null ? -1 : nextEvent.getChallengeId();
    }

    public long getLastFinishedEventChallengeId()
    {
        W3SoloSeriesEventController lastEvent = lastState.lastFinishedEvent();
        // -1 when no event has finished.
        return lastEvent == null ? -1 : lastEvent.getChallengeId();
    }

    public String getCurrentEventAndLevelString()
    {
        return getEventAndLevelString(lastState.currentOpenEvent());
    }

    /**
     * Like getEventAndLevelString for the current event, but for the given level: challenge 42
     * and level 3 give "42-3". No current event gives "".
     */
    public String getCurrentEventAndLevelString(int levelIndex)
    {
        W3SoloSeriesEventController event = lastState.currentOpenEvent();
        if (event == null) {
            return "";
        }
        // Uses the given index, not the open level, so callers can label any level of the current
        // event.
        return event.getChallengeId() + "-" + levelIndex + (event.usingSponsoredContent() ? "-sponsored" : "");
    }

    /**
     * The same "challengeId-level" form for a given challenge and level, with "-sponsored" when
     * that challenge is known and sponsored: challenge 42 and level 3 give "42-3".
     */
    public String getEventAndLevelString(long challengeId, long levelIndex)
    {
        // Searches only the three events held in the snapshot. An unknown challenge still gets the
        // plain "id-level" text.
        W3SoloSeriesEventController event = getChallenge(challengeId);
        return challengeId + "-" + levelIndex + (event != null && event.usingSponsoredContent() ? "-sponsored" : "");
    }

    /**
     * The current event's string, else the next event's.
     */
    public String getCurrentOrNextEventString()
    {
        W3SoloSeriesEventController event = lastState.currentOpenEvent();
        // With neither event, getEventAndLevelString gets null and returns "".
        return getEventAndLevelString(event != null ? event : lastState.nextOpenOrScheduledEvent());
    }

    /**
     * Example: with ten levels only index 9 is true. With no open event the list is null, so this
     * is false.
     */
    public boolean isIndexOfLastLevel(int index)
    {
        List<W3SoloSeriesLevelController> ladderLevels = getLadderLevels();
        return !ListUtils.isEmpty(ladderLevels) && index == ladderLevels.size() - 1;
    }

    public boolean isLevelAtIndexComplete(int index)
    {
        W3SoloSeriesLevelController level = getLevelAtIndex(index);
        return level != null && level.isComplete();
    }

    /**
     * Falls back to the last finished event, so the ladder can still show an event that has just
     * ended.
     */
    public W3SoloSeriesEventController getCurrentLadderEvent()
    {
        if (lastState.currentOpenEvent() == null) {
            return lastState.lastFinishedEvent();
        }

        return lastState.currentOpenEvent();
    }

    public boolean hasCurrentOrRecentlyFinishedEvent()
    {
        return lastState.currentOpenEvent() != null || lastState.lastFinishedEvent() != null;
    }

    /**
     * Returns -1 both when no event is open and when the open event has no open level.
     */
    public int getCurrentLevelIndex()
    {
        W3SoloSeriesEventController currentChallenge = lastState.currentOpenEvent();
        if (currentChallenge == null) {
            return -1;
        }

        W3SoloSeriesLevelController levelController = currentChallenge.getCurrentOpenLevel();
        if (levelController == null) {
            return -1;
        }

        return levelController.getIndex();
    }

    /**
     * A completed event yields its final level. Otherwise it yields the level before the open one,
     * clamped to 0: open index 4 gives level 3, and open index 0 or -1 gives level 0. An index
     * past the end yields the final level. Iterables.getLast throws on an empty level list.
     */
    public W3SoloSeriesLevelController getLastCompletedLevel()
    {
        W3SoloSeriesEventController challenge = getCurrentState().currentOpenEvent();
        if (challenge == null) {
            return null;
        }

        List<W3SoloSeriesLevelController> ladderLevels = getLadderLevels();
        W3SoloSeriesLevelController lastCompletedLevel = null;

        if (challenge.isNewlyCompleted() || challenge.isCompleted()) {
            lastCompletedLevel = Iterables.getLast(ladderLevels);
        } else {
            int lastCompletedIndex = getCurrentLevelIndex() - 1;
            if (lastCompletedIndex < 0) {
                lastCompletedIndex = 0; //failsafe
            }

            lastCompletedLevel = lastCompletedIndex >= ladderLevels.size() ?
                    Iterables.getLast(ladderLevels) :
                    ladderLevels.get(lastCompletedIndex);
        }

        return lastCompletedLevel;
    }

    public W3SoloSeriesLevelController getLevelAtIndex(int index)
    {
        List<W3SoloSeriesLevelController> ladderLevels = getLadderLevels();
        if (!ListUtils.isEmpty(ladderLevels) && index >= 0 && index < ladderLevels.size()) {
            return ladderLevels.get(index);
        }

        return null;
    }

    /**
     * A null index gives null instead of failing when the Integer is unboxed.
     */
    public W3SoloSeriesLevelController getLevelAtIndex(Integer index)
    {
        return index == null ? null : getLevelAtIndex(index.intValue());
    }

    /**
     * Returns null, not an empty list, when no event is open. That is why callers test it with
     * ListUtils.isEmpty or a null check.
     */
    public List<W3SoloSeriesLevelController> getLadderLevels()
    {
        W3SoloSeriesEventController eventController = lastState.currentOpenEvent();

        return eventController == null ? null : eventController.getLevels();
    }

    public W3SoloSeriesLevelController getCurrentLevel()
    {
        W3SoloSeriesEventController eventController = lastState.currentOpenEvent();

        return eventController == null ? null : eventController.getCurrentOpenLevel();
    }

    /**
     * Example: challenge 7 with open level 2 gives "7-2". With every level done there is no open
     * level, so the level count is used instead: 12 levels give "7-12". Sponsored events get
     * "-sponsored" added. A null event gives "".
     */
    public String getEventAndLevelString(W3SoloSeriesEventController event)
    {
        StringBuilder str = new StringBuilder();
        if (event != null) {
            str.append(event.getChallengeId());
            W3SoloSeriesLevelController levelController = event.getCurrentOpenLevel();
            str.append("-")
               .append(levelController == null ? event.getLevels().size() : levelController.getIndex());
        }
        if (event != null && event.usingSponsoredContent()) {
            str.append("-sponsored");
        }
        return str.toString();
    }

    /**
     * Checks the open, last finished and next events in that order, and returns null for any other
     * id.
     */
    public W3SoloSeriesEventController getChallenge(long challengeId)
    {
        W3SoloSeriesEventController currentOpenEvent = lastState.currentOpenEvent();
        if (currentOpenEvent != null && currentOpenEvent.getChallengeId() == challengeId) {
            return currentOpenEvent;
        }

        W3SoloSeriesEventController lastEvent = lastState.lastFinishedEvent();

        if (lastEvent != null && lastEvent.getChallengeId() == challengeId) {
            return lastEvent;
        }

        W3SoloSeriesEventController nextChallnege = lastState.nextOpenOrScheduledEvent();

        if (nextChallnege != null && nextChallnege.getChallengeId() == challengeId) {
            return nextChallnege;
        }

        return null;
    }

    /**
     * Keeps only finished solo progression games for this goal index and challenge. Because the
     * iterator removes the other games from the list the repository returned, that list is
     * changed.
     */
    public int getConsecutiveLossesForBot(long goalIndex, long challengeId) {
        List<Game> allGames = mGameRepository.getGames();
        Iterator<Game> iterator = allGames.iterator();
        while (iterator.hasNext()) {
            Game game = iterator.next();
            if(!(game.isGameOver()
                    && game.isSoloProgression()
                    && game.getGameData().goalIndex() != null
                    && game.getGameData().goalIndex().intValue() == goalIndex
                    && game.getGameData().challengeId() != null
                    && game.getGameData().challengeId().longValue() == challengeId)) {
                iterator.remove();
            }
        }

        // Newest first, so the count below covers the most recent run of games.
        Collections.sort(allGames, (o1, o2) -> compareByCreatedAtDesc(o1,o2));

        int losses = 0;

        // Each game is replayed through the simulator. Counting stops at the first game where the
        // user scored strictly more, so ties count as losses. Example, newest first: loss, tie,
        // win, loss gives 2.
        for(Game game : allGames) {
            GameSimulationResult simulationResult = mGameSimulator.simulateGame(game.getGameId(), game.getOpponentId(), false);
            if (simulationResult.currentUserScore() > simulationResult.opponentScore()) {
                break;
            } else {
                losses++;
            }
        }
        return losses;
    }

    /**
     * Negating compareTo reverses the natural order of the creation dates, so later games sort
     * first.
     */
    private static int compareByCreatedAtDesc(Game game1, Game game2) {
        return game1.getCreatedAt().compareTo(game2.getCreatedAt()) * -1;
    }
}
