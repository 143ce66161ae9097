/*
 * Runs a bounded retry loop for the active Solo Series game. Game-center callbacks, event-bus
 * events and the interstitial-ad state stream all feed into publishSSNetworkUpdates. That method
 * checks shouldPoll, then either resubmits pending moves once (when RN polling is enabled) or
 * starts a single RxJava interval held in pollingSubscriptions. Each tick re-evaluates shouldPoll,
 * so the loop stops as soon as the retry list clears or the opponent's move lands. If the
 * condition still holds on the last tick, it logs and reports an error. startPolling must run
 * before a poll can start, because it creates pollingSubscriptions and hooks up the event bus and
 * the ad stream.
 */
package com.meldelix.wwf3.soloseries.domain;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.game.domain.SimpleGameCenterObserver;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.syncservice.domain.SyncService.SyncServicePollType;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesErrorDialogNavigator;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscription;
import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

/**
 * Polls for Solo Series game updates while the opponent's move is pending.
 * After an initial delay of 2s, each attempt either resubmits the user's pending moves or syncs the game;
 * when all attempts are used up without a change, an error is logged and an error dialog is shown.
 */
@Singleton
public class SoloSeriesPollingManager implements EventBus.IEventHandler {
    static final String TAG = SoloSeriesPollingManager.class.getSimpleName();

    /**
     * Number of working ticks. The interval takes one tick more (values 0 to 3 for a limit of 3),
     * and that extra tick, numbered MAX_POLL_ATTEMPTS, is the give-up step in onPollRetry.
     */
    private static final int MAX_POLL_ATTEMPTS = 3;

    /**
     * Subscription to the interstitial-ad state stream, kept apart from pollingSubscriptions so
     * that clearing a poll does not stop the ad-driven re-checks.
     */
    Subscription pollingSubscription;
    boolean pollingActive = false;

    private SyncServiceManager syncServiceManager;
    SoloSeriesActiveGameManager activeGameManager;
    private W3SoloSeriesEOSConfig eosConfig;
    private Words2Application application;
    private EventBus eventBus;
    private ExceptionLogger exceptionLogger;
    private W3SoloSeriesTaxonomyHelper taxonomyHelper;
    private GameListCache gameListCache;
    private MoveManager moveManager;
    private GameObservers gameObservers;
    private GameSyncManager gameSyncManager;
    private PopupManager popupManager;

    /**
     * Set on every APP_BACKGROUNDED to whether a poll was running at that moment; APP_FOREGROUNDED
     * restarts polling only when it is true.
     */
    private boolean wasPollingOnBackground = false;
    /**
     * Holds the running interval subscription. publishSSNetworkUpdates adds a new one only while
     * this is empty, so emptiness acts as the not-polling flag. It is null until startPolling
     * runs.
     */
    private CompositeSubscription pollingSubscriptions;

    @Inject
    SoloSeriesPollingManager(final SyncServiceManager syncServiceManager,
                             final SoloSeriesActiveGameManager activeGameManager,
                             final W3SoloSeriesEOSConfig eosConfig,
                             final Words2Application application,
                             final EventBus eventBus,
                             final ExceptionLogger exceptionLogger,
                             final W3SoloSeriesTaxonomyHelper taxonomyHelper,
                             final GameListCache gameListCache,
                             final MoveManager moveManager,
                             GameObservers gameObservers,
                             final GameSyncManager gameSyncManager,
                             final PopupManager popupManager) {
        this.syncServiceManager = syncServiceManager;
        this.activeGameManager = activeGameManager;
        this.eosConfig = eosConfig;
        this.application = application;
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
        this.taxonomyHelper = taxonomyHelper;
        this.gameListCache = gameListCache;
        this.moveManager = moveManager;
        this.gameObservers = gameObservers;
        this.gameSyncManager = gameSyncManager;
        this.popupManager = popupManager;

        // Registered once per instance. Every callback ends in publishSSNetworkUpdates, whose
        // shouldPoll check decides whether anything actually happens.
        this.gameObservers.addObserver(new SimpleGameCenterObserver() {
            // game was refreshed
            @Override
            public void onRefresh(Set<Long> updatedGameIds,
                                  Set<Long> movedGameIds,
                                  Set<Long> deletedGameIds,
                                  LongSparseArray<GameOverReason> gameOverMap,
                                  Set<Long> remainingGameIds) {
                // A null or empty set means nothing changed. The Solo Series game must also be
                // among the updated ids before notifications are refreshed and polling is
                // re-evaluated.
                if (updatedGameIds != null && updatedGameIds.size() != 0) {
                    Game ssActiveGame = activeGameManager.getActiveSoloSeriesGame();
                    if (ssActiveGame == null) {
                        return;
                    }
                    if (updatedGameIds.contains(ssActiveGame.getGameId())) {
                        Words2Callbacks.updateMoveNotifications();
                        publishSSNetworkUpdates(false);
                    }
                }
            }


            // move sent or failed, restart polling for the active game
            @Override
            public void onSubmitMoveFinished(Move move) {
                Game ssActiveGame = activeGameManager.getActiveSoloSeriesGame();
                // Moves for other games are ignored. For the active game, forceRefresh drops any
                // running interval, so the 2 s delay and the attempt count start over from this
                // submit.
                if (ssActiveGame == null || ssActiveGame.getGameId() != move.getGameId()) {
                    return;
                }
                publishSSNetworkUpdates(true);
            }

            @Override
            public void onGameCreated(Game game) {
                // Only solo-progression games trigger a poll check when created.
                if (game.isSoloProgression()) {
                    publishSSNetworkUpdates(false);
                }
            }
        });
    }

    final void startPolling() {
        // A fresh, empty composite replaces any earlier one. publishSSNetworkUpdates dereferences
        // it once shouldPoll passes, so this call must come before any poll starts.
        pollingSubscriptions = new CompositeSubscription();
        pollingActive = true;
        // Backgrounding and foregrounding pause and resume a poll, and GAME_DATA_UPDATED re-checks
        // it; see onEventDispatched.
        eventBus.registerEvent(new Event.Type[] {
                Event.Type.APP_BACKGROUNDED,
                Event.Type.APP_FOREGROUNDED,
                Event.Type.GAME_DATA_UPDATED
        }, this);

        // Each time the ad state stream reports that no interstitial is showing, polling is
        // re-evaluated. Other states are filtered out, and stream errors are swallowed by the
        // empty action.
        pollingSubscription = application.getInterstitialAdState()
                .filter(SoloSeriesPollingManager::isNotShowingInterstitial)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::onInterstitialAdState, Actions.empty());
    }

    private static Boolean isNotShowingInterstitial(final Words2Application.InterstitialAdState state) {
        return state == Words2Application.InterstitialAdState.NOT_SHOWING_INTERSTITIAL;
    }

    private void onInterstitialAdState(Words2Application.InterstitialAdState ignored) {
        publishSSNetworkUpdates(false);
    }

    /* Poll the game object to see if there are any changes made*/
    public void publishSSNetworkUpdates(boolean forceRefresh) {
        if (forceRefresh) {
            // Clearing the running interval makes the hasSubscriptions check below pass, so a
            // fresh poll starting at tick 0 begins if shouldPoll still holds.
            clearPollingSubscriptions();
        }

        if (!shouldPoll()) {
            return;
        }

        // With RN polling enabled, no interval is started. Pending moves are resubmitted once, and
        // a pending opponent move alone does nothing here.
        if (gameSyncManager.isRNPollingEnabled()) {
            if (hasRetryGame()) {
                submitPendingMoves();
            }
            return;
        }

        if (!pollingSubscriptions.hasSubscriptions()) {
            // The first tick comes after 2 s, then one every getPollingTime() seconds, numbered
            // from 0; take limits it to 4 ticks. With a polling time of 5, ticks 0 to 3 fire at 2,
            // 7, 12 and 17 s. takeWhile ends the stream early once shouldPoll is false. Either
            // way, completion clears the composite, because a finished subscription is not removed
            // from a CompositeSubscription on its own and would block every later poll.
            Subscription subscription = Observable.interval(2, eosConfig.getPollingTime(), TimeUnit.SECONDS)
                    .take(MAX_POLL_ATTEMPTS + 1)
                    .takeWhile(this::shouldPollOnAttempt)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .doOnCompleted(this::clearPollingSubscriptions)
                    .subscribe(this::onPollRetry,
                            SoloSeriesPollingManager::ignorePollError);
            pollingSubscriptions.add(subscription);
        }
    }

    /**
     * Predicate for takeWhile. The tick value is unused; each tick re-runs shouldPoll, so a
     * resolved game ends the stream before onPollRetry sees that tick.
     */
    private Boolean shouldPollOnAttempt(Long ignored) {
        return shouldPoll();
    }

    private void onPollRetry(Long attemptNum) {
        // Ticks 0 to 2 act: a game on the retry list gets its pending moves resubmitted; otherwise
        // a still-pending opponent move triggers an SSPoll sync. Tick 3 is reached only if
        // shouldPoll held on every tick.
        if (attemptNum < MAX_POLL_ATTEMPTS) {
            if (hasRetryGame()) {
                submitPendingMoves();
            } else if (hasPendingOpponentMove()) {
                syncServiceManager.doSync(Words2Application.getInstance().getApplicationContext(), SyncServicePollType.SSPoll);
            }
        } else {
            String errorMessage;
            // The message depends on whether the retry list still holds the game: either the
            // pending moves never went out, or they did but the game never reached MOVE_USER.
            if (hasRetryGame()) {
                errorMessage = "Solo Series polling completed with moves still pending";
                exceptionLogger.caughtException(new Throwable(errorMessage));
                taxonomyHelper.trackError("polling_completed_with_pending_moves");
            } else {
                errorMessage = "Solo Series polling completed without moving game to MOVE_USER state";
                exceptionLogger.caughtException(new Throwable(errorMessage));
                taxonomyHelper.trackError("polling_completed_without_state_change");
            }
            // Interval ticks arrive on a background scheduler, so the dialog is posted to the UI
            // thread.
            UIUtils.runOnUIThread(this::showErrorDialog);
        }
    }

    /**
     * True while moves await resubmission, or while the opponent's move is pending and no
     * desperate-buy check is pending; a pending desperate buy pauses polling even with the
     * opponent to move.
     */
    private boolean shouldPoll() {
        return hasRetryGame() || (hasPendingOpponentMove() && !isDesperateBuyPending());
    }

    /**
     * Looks up the Solo Series game id in the game list cache's retry list; with no game there is
     * nothing to retry.
     */
    private boolean hasRetryGame() {
        Game game = activeGameManager.getSoloSeriesGame();
        if (game == null) {
            return false;
        }
        long gameId = game.getGameId();
        return gameListCache.isGameIdOnRetryList(gameId);
    }

    /**
     * Requires the gameboard game in MOVE_OPPONENT, and any game that is not client-authoritative
     * then counts as pending. A client-authoritative game counts only after a desperate buy at
     * exactly twice the moves per level. For example, with getPlayerMovesPerLevel() of 5,
     * getNumberOfMoves() must be 10 (5 shifted left by one).
     */
    private boolean hasPendingOpponentMove() {
        Game game = activeGameManager.getCurrentSoloSeriesGameboardGame();
        if (game == null) {
            return false;
        }
        if (game.getGameDisplayState() != GameDisplayState.MOVE_OPPONENT) {
            return false;
        }
        if (!activeGameManager.isClientAuthoritativeGame(game)) {
            return true;
        }
        GameData gameData = game.getGameData();
        if (gameData == null) {
            return false;
        }
        // usedDesperateBuy() is a Boolean; null is treated as not used.
        if (gameData.usedDesperateBuy() != null && gameData.usedDesperateBuy()) {
            return game.getNumberOfMoves() == (eosConfig.getPlayerMovesPerLevel() << 1);
        }
        return false;
    }

    /**
     * Every gate must pass: the feature is enabled, a gameboard dialog is up, the move count is
     * exactly twice getPlayerMovesPerLevel(), and the game-over delay rule is non-null and
     * non-zero.
     */
    private boolean isDesperateBuyPending() {
        Game game = activeGameManager.getCurrentSoloSeriesGameboardGame();
        if (game == null) {
            return false;
        }

        if (!eosConfig.isDesperateBuyEnabled()) {
            return false;
        } else if (!popupManager.isGameboardShowingDialog()) {
            return false;
        }

        if (game.getNumberOfMoves() != (eosConfig.getPlayerMovesPerLevel() << 1)) {
            return false;
        }

        Integer curGameOverDelayRule = SoloSeriesActiveGameManager.getGameOverDelayRule(game);
        if (curGameOverDelayRule == null || curGameOverDelayRule == 0) {
            return false;
        }
        // The result is true when getPlayerMakesFirstMove() matches whether the game is in
        // MOVE_USER. True with MOVE_USER gives true, false with any other state gives true, and
        // the two mixed cases give false.
        boolean isOpponentsTurn = eosConfig.getPlayerMakesFirstMove();
        boolean isMyTurn = game.getGameDisplayState() == GameDisplayState.MOVE_USER;
        return (isOpponentsTurn && isMyTurn) || (!isOpponentsTurn && !isMyTurn);
    }

    private void submitPendingMoves() {
        try {
            // A GameNotFoundException is swallowed, so a game that vanished just ends this
            // attempt, and the next tick re-checks shouldPoll.
            Game ssGame = activeGameManager.getSoloSeriesGame();
            if (ssGame != null) {
                moveManager.submitPendingGameActionsForGame(ssGame.getGameId());
            }
        } catch (GameNotFoundException ignored) {
        }
    }

    private void showErrorDialog() {
        // The dialog appears only over a live, non-finishing Words2UXActivity that is on the
        // gameboard. Elsewhere the error is still logged and tracked, but no dialog is shown.
        Words2UXBaseActivity activity = application.getCurrentActivity();
        if (activity != null && !activity.isFinishing() && activity instanceof Words2UXActivity) {
            if (((Words2UXActivity) activity).isOnGameboard()) {
                new SoloSeriesErrorDialogNavigator(activity).execute(true);
            }
        }
    }

    public void clearPollingSubscriptions() {
        // clear() unsubscribes the poll and empties the composite while keeping it usable, so a
        // later publishSSNetworkUpdates can add a new interval. The null check covers calls made
        // before startPolling.
        if (pollingSubscriptions != null) {
            pollingSubscriptions.clear();
        }
    }

    /**
     * Error handler so that a failing poll ends quietly instead of RxJava raising
     * OnErrorNotImplementedException.
     */
    private static void ignorePollError(Throwable t) { }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_FOREGROUNDED:
                if (wasPollingOnBackground) {
                    publishSSNetworkUpdates(false);
                }
                break;
            // Backgrounding cancels any running poll and records whether one existed, so
            // foregrounding restarts only a poll that was cut off; the restart begins again at
            // tick 0.
            case APP_BACKGROUNDED:
                if (pollingSubscriptions != null) {
                    wasPollingOnBackground = pollingSubscriptions.hasSubscriptions();
                    pollingSubscriptions.clear();
                } else {
                    wasPollingOnBackground = false;
                }
                break;
            case GAME_DATA_UPDATED:
                publishSSNetworkUpdates(false);
                break;
            default:
                // no handler for event
                break;
        }
    }
}
