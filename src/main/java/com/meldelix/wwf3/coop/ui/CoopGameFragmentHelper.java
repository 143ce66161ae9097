package com.meldelix.wwf3.coop.ui;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.W2GameFragmentHelper;
import com.meldelix.wwf3.coop.data.CoopBoardMessage;
import com.meldelix.wwf3.coop.data.CoopExceptionMessage;
import com.meldelix.wwf3.coop.data.CoopGameState;
import com.meldelix.wwf3.coop.data.CoopMessage;
import com.meldelix.wwf3.coop.data.CoopMove;
import com.meldelix.wwf3.coop.data.CoopMovePlayedMessage;
import com.meldelix.wwf3.coop.data.CoopParty;
import com.meldelix.wwf3.coop.data.CoopPartyMessage;
import com.meldelix.wwf3.coop.data.CoopPlayer;
import com.meldelix.wwf3.coop.data.CoopTeam;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.CoopMatchModelGB;
import com.meldelix.wwf3.coop.domain.CoopMatchStateGB;
import com.meldelix.wwf3.coop.domain.CoopNewMoveGB;
import com.meldelix.wwf3.coop.domain.CoopTeamsGB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

/**
 * Bridges coop server messages to the gameboard through CoopProtocol. Builds on the protocol's
 * calls, not on raw messages, and keeps per-party state (current party, last valid scores, last
 * emitted move per user) that is cleared whenever a different party is joined.
 */
public class CoopGameFragmentHelper implements EventBus.IEventHandler, W2GameFragmentHelper {
    private final static String LOG_TAG = CoopGameFragmentHelper.class.getSimpleName();
    /**
     * Milliseconds between simulated move-score emissions after a polling sync. For example, three
     * players with new moves are emitted at about 600, 1200 and 1800 ms.
     */
    private static final long SIMULATED_SCORE_EMISSION_INTERVAL = 600L;

    private final CoopOfflineDialogNavigator mOfflineDialogNavigator;
    private final CoopErrorDialogNavigator mCoopErrorDialogNavigator;
    private final EventBus mEventBus;
    private final ExceptionLogger mExceptionLogger;
    private final GameCenter mGameCenter;

    private final CoopUtils mCoopUtils;

    private CoopParty mCurrentParty;
    /**
     * Last team scores that passed validation. Null until the first valid scores arrive, and again
     * after a reset.
     */
    private Map<Long, Integer> mCurrentValidTeamScores;
    /**
     * User id to the id of the last move whose score was sent. Used to drop duplicate move
     * emissions.
     */
    private Map<Long, Long> mUserMoveMap;
    private final CoopManager mCoopManager;
    private final CoopProtocol mCoopProtocol;
    private final CompositeSubscription mCompositeSubscription;
    private CoopGameState mCoopGameState;

    @Inject
    public CoopGameFragmentHelper(CoopOfflineDialogNavigator offlineDialogNavigator,
                                  CoopErrorDialogNavigator coopErrorDialogNavigator,
                                  EventBus eventBus,
                                  CoopUtils coopUtils,
                                  CoopManager coopManager,
                                  GameCenter words2GameCenter,
                                  ExceptionLogger exceptionLogger,
                                  CoopProtocol coopProtocol) {
        mEventBus = eventBus;
        mCoopUtils = coopUtils;
        mGameCenter = words2GameCenter;
        mCompositeSubscription = new CompositeSubscription();
        mCoopProtocol = coopProtocol;
        mCoopManager = coopManager;
        mCoopErrorDialogNavigator = coopErrorDialogNavigator;
        mOfflineDialogNavigator = offlineDialogNavigator;
        mExceptionLogger = exceptionLogger;
        mUserMoveMap = new HashMap<>();

        // Deregistered in clearSubscriptions.
        mEventBus.registerEvent(Event.Type.APP_DISCONNECTED, this);

        // The stream error path logs, then exits the game and shows the error dialog. The
        // subscription is not recreated afterwards.
        mCompositeSubscription.add(mCoopManager.getCoopGameUpdates()
                .subscribe(this::handleCoopMessage,
                           (error) -> {
                               mExceptionLogger.caughtException(error);
                               exitFromGameAndShowErrorDialog(error.getMessage());
                           }));

        try {
            // The current game manager must be a CoopGameManager, or this throws a
            // ClassCastException, which is not caught. With no current game, the manager is simply
            // not attached.
            CoopGameManager coopGameManager = (CoopGameManager) mGameCenter.getCurrentGameManager();
            mCoopManager.onAttachedToGameboard(coopGameManager.getPartyData());
        } catch (GameNotFoundException nfe) { }
    }

    //<editor-fold desc="Coop message handler">

    /**
     * Handle coop message and call appropriate method in {@link CoopProtocol}.
     * Based on whether or not changes have already been received, and validated
     */
    private synchronized void handleCoopMessage(CoopMessage coopMessage) {
        Log.v(LOG_TAG, "handleCoopMessage: " + " " + coopMessage.toString());
        switch (coopMessage.messageType()) {
            case PLAYER_JOIN:
            case PLAYER_LEAVE:
            case USER_PARTY_JOIN:
                // Falls through on purpose. Clearing mCurrentParty makes the following sync treat
                // the party as newly entered. These message types must therefore be
                // CoopPartyMessage instances.
                resetCurrentGameData();
            case PARTY_DATA_SYNC:
                final CoopPartyMessage message = (CoopPartyMessage) coopMessage;
                handlePartySync(message.party(), message.isFromPolling());
                break;
            case MOVE_PLAYED:
                handleMovePlayed((CoopMovePlayedMessage) coopMessage);
                break;
            case NEW_BOARD_ASSIGNED:
                // Passes false so a new board never triggers simulated move scores.
                handlePartySync(((CoopBoardMessage) coopMessage).party(), false);
                break;
            case BOARD_DATA_SYNC:
                mCoopProtocol.onBoardChanged(((CoopBoardMessage) coopMessage).board().toString());
                break;
            case EXCEPTION:
                exitFromGameAndShowErrorDialog(((CoopExceptionMessage) coopMessage).getMessage());
                break;

        }
    }

    /**
     * Handle the party sync message
     */
    private synchronized void handlePartySync(@NonNull CoopParty newParty, boolean fromPolling) {
        // A null mCurrentParty never equals the new party, so a first sync always proceeds.
        if (newParty.equals(mCurrentParty)) {
            // if the party has the same state no events need to be emmited
            return;
        } else {
            Log.i(LOG_TAG, "handleCoopMessage:  " + newParty.toString());
        }

        // The first party seen, or the first after a reset, gets the full initial sequence instead
        // of a diff.
        if (mCurrentParty == null) {
            handlePartyEntered(newParty);
        } else {
            // if the teams have changed we need to notify the gameboard
            if (!newParty.teams().equals(mCurrentParty.teams())) {
                // We do not send this event when game is over
                if (newParty.gameState() != CoopGameState.COMPLETE) {
                    mCoopProtocol.onTeamsChanged(CoopTeamsGB.create(newParty.teams()));
                }

                // Handle polling - emit simulated move scores for players with new moves
                if (fromPolling && newParty.gameState() == CoopGameState.IN_PROGRESS) {
                    handleMoveScoresOnPartySync(newParty);
                }
            }

            // Validate the updated scores before reporting them
            handleScoreMessage(newParty);

            // if the party's game state has changed, we need to notify the gameboard
            if (!mCurrentParty.gameState().equals(newParty.gameState())) {
                handleGameStateChange(newParty);
            }
        }

        // Updated last, so every comparison above runs against the previous party.
        mCurrentParty = newParty;
    }

    @VisibleForTesting
    void handlePartyEntered(@NonNull CoopParty partyEntered) {
        // Replaces the map rather than clearing it. Moves already recorded for the party are not
        // re-emitted.
        mUserMoveMap = mCoopUtils.initUserMoveMap(partyEntered);

        // First send the match model
        mCoopProtocol.onMatchChanged(CoopMatchModelGB.builder()
                                       .matchId(partyEntered.id())
                                       .teamSize(partyEntered.teamSize())
                                       .goal(partyEntered.coopGoal())
                                       .build());

        // Send full team info
        mCoopProtocol.onTeamsChanged(CoopTeamsGB.create(partyEntered.teams()));

        // Order matters: match model, then teams, then state, then scores, so the gameboard knows
        // the match before it gets data about it.
        handleGameStateChange(partyEntered);

        handleScoreMessage(partyEntered);
    }

    /**
     * Handles a change in the game's state. if it's changed to complete, we swap the team names for
     * the full display names, send the results and dispatch an event.
     * @param newParty party with new game state
     */
    void handleGameStateChange(CoopParty newParty) {
        // Cancelled is final for this helper. resetCurrentGameData does not clear mCoopGameState,
        // so later state changes are ignored even for a new party.
        if (mCoopGameState == CoopGameState.CANCELLED) {
            return;
        }

        CoopGameState newGameState = newParty.gameState();
        // Sent for every state, including ones the switch does not handle.
        mCoopProtocol.onMatchStateChanged(CoopMatchStateGB.create(newParty.gameState()));
        switch (newGameState) {
            case COMPLETE:
                // Send the teams with their full names
                mCoopProtocol.onTeamsChanged(CoopTeamsGB.create(mCoopUtils.provideTeamsWithFullNames(newParty.teams())));
                mCoopProtocol.onStatsChanged(newParty.coopResults());
                mEventBus.dispatchEvent(new Event(Event.Type.GAME_COMPLETE));
                break;
            case CANCELLED:
                exitFromGameAndShowErrorDialog("Party match is cancelled");
                break;
        }
        // Stored after the switch, so a CANCELLED party still runs its exit path once before later
        // calls are blocked.
        mCoopGameState = newGameState;
    }

    @VisibleForTesting
    void handleMovePlayed(CoopMovePlayedMessage message) {
        CoopMove move = message.move();

        long userId = move.userId();
        Long moveId = move.id();

        // Try to emit new move score event first, without updated board (while current team model provides current board)
        tryEmitMoveScore(userId, moveId, message.team().id(), move.points());

        // Then handle party sync (update board, team and scores data)
        handlePartySync(message.party(), false);
    }

    /**
     * Utility fn to filter through all players and emit score of move they made
     * @param updatedParty CoopParty we're looking to emit move on
     */
    @VisibleForTesting
    void handleMoveScoresOnPartySync(CoopParty updatedParty) {

        // First loop through all players and find which ones we need to emit events for
        List<CoopPlayer> playersToScoreEmit = new ArrayList<>();
        for (CoopTeam updatedTeam : updatedParty.teams()) {
            for (CoopPlayer updatedPlayer : updatedTeam.players()) {

                // Find out if the last move id for the given user has changed
                if (mCoopUtils.shouldEmitMoveScore(updatedPlayer.id(), updatedPlayer.lastMoveId(), updatedPlayer.lastScore(), mUserMoveMap)) {
                    playersToScoreEmit.add(updatedPlayer);
                }
            }
        }

        // Then emit the points for those players, one per interval
        mCompositeSubscription.add(Observable.from(playersToScoreEmit)
                .zipWith(Observable.interval(SIMULATED_SCORE_EMISSION_INTERVAL, TimeUnit.MILLISECONDS),
                        (player, newInterval) -> player)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(player -> tryEmitMoveScore(player.id(), player.lastMoveId(), player.teamId(), player.lastScore()),
                        Actions.empty()));
    }

    /**
     * Utility fn to limit and control when score emission events are triggered (to debounce duplicate new move events)
     * @param userId - not team id, but potentially any/each player's user id
     * @param moveId - id of the user's move
     * @param score - move score to emit
     */
    private synchronized void tryEmitMoveScore(long userId, Long moveId, long teamId, Integer score) {
        // Synchronized because the timed emissions above call this off the message thread.
        if (mCoopUtils.shouldEmitMoveScore(userId, moveId, score, mUserMoveMap)) {
            CoopNewMoveGB move = CoopNewMoveGB.builder()
                    .userId(userId)
                    .teamId(teamId)
                    .points(score)
                    .build();
            // Update "last sent" value for this user so we dont try to re-emit duplicate score
            mUserMoveMap.put(userId, moveId);

            mCoopProtocol.onNewMove(move);
        }
    }

    /**
     * Helper function to validate team scores.
     */
    private void handleScoreMessage(CoopParty message) {
        // Rejected scores are dropped, and the last valid set stays the baseline for the next
        // check. The first check passes a null baseline.
        if (mCoopUtils.areUpdatedTeamScoresValid(mCurrentValidTeamScores, message)) {
            mCoopProtocol.onScoresChanged(message.teamScores());
            mCurrentValidTeamScores = message.teamScores();
        }
    }

    /**
     * Resets the current game data, when a new party is entered.
     */
    private void resetCurrentGameData() {
        mCurrentParty = null;
        mCurrentValidTeamScores = null;
        // Cleared in place. handlePartyEntered replaces it on the next sync anyway.
        mUserMoveMap.clear();
    }
    //</editor-fold>

    //<editor-fold desc="Gameboard lifecycle hooks">

    /**
     * The helper attaches to the gameboard when it is built (the constructor subscribes to the
     * coop updates and hands the party to the manager), so there is nothing more to do here.
     */
    @Override
    public void onAttached() {
    }

    @Override
    public void onDetached() {
        clearSubscriptions();
        mCoopManager.onDetachedFromGameboard();
    }

    private synchronized void clearSubscriptions() {
        mEventBus.deregisterHandler(this);

        // Unsubscribing a CompositeSubscription is permanent. Anything added later, such as
        // polling emissions, is unsubscribed immediately.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    private synchronized void exitFromGameAndShowErrorDialog(String text) {
        exitFromGame();

        // Callers may run on background threads, and the dialog needs the UI thread.
        UIUtils.runOnUIThreadImmediate(() -> {
            mCoopErrorDialogNavigator.execute(text);
        });
    }

    @VisibleForTesting
    final synchronized void exitFromGame() {
        // Unconditional, unlike clearSubscriptions, but it does not deregister the event bus
        // handler.
        mCompositeSubscription.unsubscribe();
        mCoopProtocol.onMatchStateChanged(CoopMatchStateGB.create(CoopGameState.CANCELLED));
        resetCurrentGameData();
    }
    //</editor-fold>

    //<editor-fold desc="Event bus event handler">

    /**
     * Handles the registered event bus events.
     *
     * @param event the event to be handled.
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_DISCONNECTED:
                // Stops updates and deregisters this handler before the dialog opens, so the event
                // cannot be handled twice. Declining leaves the subscriptions cleared.
                clearSubscriptions();
                UIUtils.runOnUIThreadImmediate(() -> {
                    mOfflineDialogNavigator.execute(new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
                        @Override
                        public void onPositiveClicked() {
                            exitFromGame();
                        }

                        @Override
                        public void onNegativeClicked() {}

                        @Override
                        public void onNeutralClicked() {}
                    });
                });
                break;
            default:
                break;
        }
    }
    //</editor-fold>
}
