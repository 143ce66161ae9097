/*
 * Keeps each game's local Moves and Swap+ PartialMoves in step with stored game state and submits
 * them one at a time per game. A caller adds a move or a partial move, which is stored first and
 * then handed to submitNextLocalAction. That method takes the next queued local action from the
 * move repository, marks it in flight for its game, and routes it to a local path (negative game
 * ids and auto passes) or out through React Native events and the native bindings. Every success
 * path stores the result, clears the in-flight mark and calls submitNextLocalAction again, so the
 * queue drains in order. Local results and server moves both pass through handleIncomingMoves,
 * which persists them and reports whether they just ended the game. The only shared state is the
 * per-game in-flight map and the request-id map of pending RN callbacks.
 */
package com.meldelix.words2.move.domain;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.GameVersionManager;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.words2.game.domain.ISubmitGameActionCallback;
import com.meldelix.words2.inventory.data.InsufficientInventoryException;
import com.meldelix.words2.inventory.data.UseSwapPlusResult;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.move.data.GameAction;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveNotFoundException;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Actions;

/**
 * MoveManager is the domain class for all Move and PartialMove logic.
 * Submits Move and PartialMove objects, locally or to the server, and reports the result to the callbacks.
 */
@Singleton
public class MoveManager {

    /**
     * Tag passed to Log and to the tagged exceptionLogger calls in this class.
     */
    static final String logTag = MoveManager.class.getSimpleName();

    /**
     * Holds at most one GameAction per game id. submitNextLocalAction puts an entry before
     * dispatching and refuses to dispatch while one exists; the local, server-success and
     * server-error handlers remove it before the queue moves on.
     */
    private final LongSparseArray<GameAction> inFlightGameActions = new LongSparseArray<>();

    ExceptionLogger exceptionLogger;
    GameCenter gameCenter;
    final ILocalStorage localStorage;
    final GameRepository gameRepository;
    private InventoryManager inventoryManager;
    private GameVersionManager gameVersionManager;
    final EventBus eventBus;
    final ZTrackManager trackManager;
    private Words2Application application;
    String applicationName;
    final MoveRepository moveRepository;
    GameObservers gameObservers;
    private RNHelper rnHelper;
    private RNUtilityHelper rnUtilityHelper;

    /**
     * Maps a request id of the form gameId_moveIndex, for example "42_5", to the callback waiting
     * for React Native's answer to that move. submitMoveToServer adds entries and
     * handleSendMoveToRNResponse removes them as it consumes them.
     */
    private Map<String, SimpleRemoteServiceCallback<Move,Void>> pendingCallbacks;

    @Inject
    MoveManager(ExceptionLogger exceptionLogger,
                GameCenter gameCenter,
                ILocalStorage localStorage,
                GameRepository gameRepository,
                InventoryManager inventoryManager,
                GameVersionManager gameVersionManager,
                EventBus eventBus,
                ZTrackManager trackManager,
                Words2Application application,
                @Named("application_name") String applicationName,
                MoveRepository moveRepository,
                GameObservers gameObservers,
                RNHelper rnHelper,
                RNUtilityHelper rnUtilityHelper) {
        this.exceptionLogger = exceptionLogger;
        this.gameCenter = gameCenter;
        this.localStorage = localStorage;
        this.gameRepository = gameRepository;
        this.inventoryManager = inventoryManager;
        this.gameVersionManager = gameVersionManager;
        this.eventBus = eventBus;
        this.trackManager = trackManager;
        this.application = application;
        this.applicationName = applicationName;
        this.moveRepository = moveRepository;
        this.gameObservers = gameObservers;
        this.rnHelper = rnHelper;
        this.rnUtilityHelper = rnUtilityHelper;

        pendingCallbacks = new HashMap<>();
    }

    /**
     * Applies a list of Move objects to their game.
     *
     * Assumes Move objects are Game-specific.
     *
     * @param incomingMoves   List of Move objects.
     * @param isLocalMoveList Flag indicating if moves are local (real moves from user) or from the server
     * @return the GameOverReason if these moves ended the game, {@code null} otherwise.
     */
    public GameOverReason handleIncomingMoves(final List<Move> incomingMoves, boolean isLocalMoveList) {
        // An empty list, or a null first element, is logged and returns null without touching any
        // game. Only the first element is checked for null, and its game id is used for the whole
        // list.
        if (incomingMoves.size() == 0 || incomingMoves.get(0) == null) {
            String messageSuffix = (incomingMoves.size() == 0) ?
                    " incomingMoves has size 0." : " incomingMoves.get(0) is null.";
            String errorMessage = "handleIncomingMoves() does not have a move." + messageSuffix;

            exceptionLogger.caughtException(new Exception(errorMessage));
            return null;
        }

        // Every move in the list is treated as belonging to this game; a move from another game
        // would be applied to this game's manager.
        long gameId = incomingMoves.get(0).getGameId();

        IGameManager gameSession = null;
        try {
            gameSession = gameCenter.getCurrentGameManager();
        } catch (GameNotFoundException e) {
            // Ignore exception; a game manager is constructed below.
        }

        // The current game manager is reused only for a server list that belongs to the open game.
        // A local list always gets a freshly constructed manager, as does a missing or different
        // current game. If construction fails, the moves are dropped and null is returned.
        if (isLocalMoveList || gameSession == null || gameSession.getGameId() != gameId) {
            try {
                gameSession = gameCenter.constructGameManager(gameId);
            } catch (GameNotFoundException e) {
                Log.e(logTag, "Error", e);
                return null;
            }
        }

        // Captured before anything is applied, so the end of the method can tell whether these
        // moves moved the game from running to over.
        boolean wasGameOver = gameSession.isGameOver();

        // Local branch: each move goes to addIncomingMove with true. Only a NewMove result is
        // persisted and refreshes the stored display state, with -1 and null passed for the other
        // arguments; any other result leaves storage untouched.
        if (isLocalMoveList) {
            for (Move move : incomingMoves) {
                if (gameSession.addIncomingMove(move, true) == IGameManager.AddIncomingMoveResult.NewMove) {
                    moveRepository.createMove(move);
                    gameRepository.updateGameDisplayState(gameId, -1, gameSession.getGameDisplayState(), gameSession.getLastMoveDate(), -1, null, null);
                }
            }

        } else {
            // Server branch: each move is given to the manager first, and storage is then made to
            // match the result it reports.
            try {
                for (Move move : incomingMoves) {
                    IGameManager.AddIncomingMoveResult incomingMoveResult = gameSession.addIncomingMove(move, false);
                    // When the manager reports that the move replaces existing ones, the stored
                    // moves starting at this move's index are removed before it is written.
                    if (incomingMoveResult == IGameManager.AddIncomingMoveResult.ReplacesExistingMoves) {
                        moveRepository.deleteMovesFromMoveIndex(gameId, move.getMoveIndex());
                    }

                    // An existing row at this game and index is overwritten only for NewMove or
                    // ReplacesExistingMoves, so a duplicate leaves it as it is. If no row exists,
                    // the move is created whatever the result, so even a duplicate gets stored.
                    if (moveRepository.hasMove(move.getGameId(), move.getMoveIndex())) {
                        if (incomingMoveResult == IGameManager.AddIncomingMoveResult.NewMove || incomingMoveResult == IGameManager.AddIncomingMoveResult.ReplacesExistingMoves) {
                            try {
                                moveRepository.updateMove(move.getGameId(), move.getMoveIndex(), move.getMoveId(), move.getCreatedAt(), move.getPartialMoves());
                            } catch (MoveNotFoundException e1) {
                                moveRepository.createMove(move);
                            }
                        }

                    } else {
                        moveRepository.createMove(move);
                    }

                    // Only non-duplicate moves refresh the stored display state and let the game
                    // center apply any custom state for this session.
                    if (incomingMoveResult != IGameManager.AddIncomingMoveResult.DuplicateMove) {
                        gameRepository.updateGameDisplayState(gameId, -1, gameSession.getGameDisplayState(), gameSession.getLastMoveDate(), -1, null, null);

                        gameCenter.handleCustomGameState(gameSession);
                    }
                }
            } catch (GameNotFoundException e) {
                exceptionLogger.caughtException(e);
            }
        }

        // Only a transition counts. A game that was already over before these moves returns null,
        // and so does one that is still running.
        if (!wasGameOver && gameSession.isGameOver()) {
            // Game just changed from 'not over' to 'over'
            if (gameSession.isGameOver()) {
                long currentGameId;
                try {
                    // If no current game is set, -3L is passed as the current id so the call below
                    // still runs for the game that just ended.
                    currentGameId = gameCenter.getCurrentGameId();
                } catch (GameNotFoundException e) {
                    currentGameId = -3L;
                }

                // Lets the game center update the viewed display state of the ended game, given
                // which game is currently open.
                gameCenter.updatingCurrentDisplayStateViewedIfNecessary(currentGameId, gameId);
            }

            try {
                // This is the only place a reason is returned. A missing user is logged and yields
                // null even though the game ended.
                return gameSession.getGameOverReason();

            } catch (UserNotFoundException e) {
                Log.e(logTag, "Error", e);
                return null;
            }
        }
        else {
            return null;
        }
    }

    /**
     * Adds a new Move object.
     *
     * Note: This is the public API for sending real moves done by the user.
     *
     * @param gameId       The game id
     * @param moveIndex    The moveIndex of this move.
     * @param fromX        The x position the tile is moving from
     * @param toX          The x position the tile is moving to
     * @param fromY        The y position the tile is moving from
     * @param toY          The y position the tile is moving to
     * @param tileLabel    The label that the tile represents
     * @param boardState   The board state after the move was made.
     * @param customProps  Properties to be sent with the move.
     * @param callback     If callback is non-null, callback.onSubmitStarted() will be called when
     *                     the move has been submitted to the MoveManager class to be submitted
     *                     to the server. callback.onSubmitFinished() or callback.onSubmitFailed()
     *                     will be called when the server returns.
     * @throws GameNotFoundException If the provided gameId is invalid.
     */
    public void addMove(
        long gameId,
        long moveId,
        int moveIndex,
        int fromX,
        int toX,
        int fromY,
        int toY,
        String tileLabel,
        int boardState,
        boolean createWinningMove,
        String stickerIdentifier,
        @Nullable Map<String, String> customProps,
        @Nullable ISubmitGameActionCallback callback) throws GameNotFoundException {

        // Unknown game ids are rejected before anything is built, so nothing is stored for them.
        if (!gameRepository.hasGame(gameId)) {
            throw new GameNotFoundException("Unable to find Game for gameId: " + gameId);
        }

        // The move carries the partial moves already stored for its index, such as earlier Swap+
        // actions, so they are submitted together with it.
        List<PartialMove> partialMoves = moveRepository.getPartialMoves(gameId, moveIndex);
        // Builds the queued Move from the given position, text, checksum and custom properties.
        final Move move = new Move(gameId, moveId, moveIndex, fromX, toX, fromY, toY, tileLabel, boardState, createWinningMove, stickerIdentifier, customProps, partialMoves);

        final MoveManager moveManager = this;
        // The move is applied through the local branch of handleIncomingMoves inside one storage
        // transaction. It is stored, and the display state updated, before the callback hears of
        // it and before the queue is started.
        localStorage.performTransaction(() -> moveManager.applyLocalMove(move));

        if (callback != null) {
            callback.onSubmitStarted(move);
        }

        // Starts draining this game's queue. lastGameAction is null because nothing has finished
        // yet in this chain.
        submitNextLocalAction(gameId, callback, null);
    }

    /**
     * This will be done within a transaction.  When it is finished the code continues
     *
     * @param move The local move to apply
     */
    private void applyLocalMove(Move move) {
        // Wraps the single move so handleIncomingMoves takes its local branch; the GameOverReason
        // it returns is discarded.
        handleIncomingMoves(Collections.singletonList(move), true);
    }

    public void addSwapPlusPartialMove(long gameId,
                                       String partialMoveText,
                                       int partialMoveIndex,
                                       int moveIndex,
                                       long boardChecksum,
                                       ISubmitGameActionCallback callback) throws GameNotFoundException, InsufficientInventoryException {

        // An unknown game throws here, synchronously. For a known game the partial move is created
        // and queued on the executor scheduler, so this method can return before onSubmitStarted
        // runs.
        if (!gameRepository.hasGame(gameId)) {
            throw new GameNotFoundException("Unable to find Game for gameId: " + gameId);

        } else {
            final MoveManager moveManager = this;
            // defer postpones the work until subscription on the executor scheduler. Errors raised
            // there go to exceptionLogger, not to the caller.
            Observable.defer(() -> moveManager.createSwapPlusPartialMove(gameId, moveIndex, partialMoveIndex, partialMoveText, boardChecksum, callback))
                      .subscribeOn(W2Schedulers.executorScheduler())
                      .subscribe(Actions.empty(), throwable -> exceptionLogger.caughtException((Throwable) throwable));
        }
    }

    private Observable createSwapPlusPartialMove(long gameId,
                                                 int moveIndex,
                                                 int partialMoveIndex,
                                                 String partialMoveText,
                                                 long boardChecksum,
                                                 ISubmitGameActionCallback callback) {

        try {
            // Raises the game's stored mode version to the Swap+ version when the game is below
            // it; a game already at or above it keeps its version.
            int expectedSwapPlusVersion = gameVersionManager.tileSwapPlusVersion();
            Game game = gameRepository.getGame(gameId);

            if (expectedSwapPlusVersion > game.getGameModeVersion()) {
                gameRepository.updateGameVersion(gameId, expectedSwapPlusVersion);
            }

            // The partial move is stored with id "local", type "tile_swap_plus", the current user,
            // the checksum narrowed to int and the current time. Narrowing keeps the low 32 bits,
            // so 4294967301 becomes 5. The type string must match the one submitNextLocalAction
            // checks, or the action is rejected there.
            long currentUserId = gameCenter.getUser().getUserId();
            PartialMove partialMove = new PartialMove("local", gameId, moveIndex, partialMoveIndex,
                                                      "tile_swap_plus", partialMoveText, currentUserId, (int) boardChecksum, new Date(), null);

            moveRepository.createPartialMove(partialMove);

            // onSubmitStarted fires only after the partial move is stored, and before submission
            // starts.
            if (callback != null) {
                callback.onSubmitStarted(partialMove);
            }

            submitNextLocalAction(gameId, callback, null);
        }
        catch (GameNotFoundException e) {
            Log.e(logTag, "ERROR: Unable to get game", e);
            exceptionLogger.caughtException(logTag, e);

        } catch (UserNotFoundException e) {
            Log.e(logTag, "ERROR: Unable to get current user", e);
            exceptionLogger.caughtException(logTag, e);
        }
        // Returns an empty Observable so defer has something to subscribe to; the real work is the
        // side effects above.
        return Observable.empty();
    }

    // Submits any pending local game actions for the given game.
    public void submitPendingGameActionsForGame(long gameId) throws GameNotFoundException {
        // Lets callers resume a game's queue without a callback; unknown ids throw.
        if (!gameRepository.hasGame(gameId)) {
            throw new GameNotFoundException("Unable to find Game for gameId: " + gameId);

        } else {
            submitNextLocalAction(gameId, null, null);
        }
    }

    //
    // --------
    // Request to send move to server - Start
    // --------
    //

    /**
     * Gets the next local GameAction (Move/PartialMove) object in the queue and attempts to submit it.
     * This gets called recursively.
     *
     * @param gameId        The game id
     * @param callback      The ISubmitGameActionCallback callback to pass down when calling this method recursively.
     * @param lastGameAction The last pending GameAction (Move/PartialMove)
     */
    private void submitNextLocalAction(long gameId,
                                              final ISubmitGameActionCallback callback,
                                              @Nullable final GameAction lastGameAction) {

        // Yields the next GameAction still to be submitted for this game, or null when none
        // remains.
        GameAction nextLocalAction = moveRepository.getNextLocalGameAction(gameId);

        // An empty queue ends the chain. Observers are told that all actions were submitted, and
        // the callback gets onSubmitFinished with the last action that went through. If the chain
        // began on an empty queue (lastGameAction is null), this is logged and the callback gets
        // no finish call.
        if (nextLocalAction == null) {
            if (lastGameAction == null) {
                exceptionLogger.log("[GameCenter.submitNextLocalGameActionForGame()] - Finished submitting GameActions but last submitted GameAction was null");
            }

            // Finished submitting all moves. Notify listeners
            gameObservers.notifyObserversOnAllGameActionsSubmitted(gameId);

            if (callback != null && lastGameAction != null) {
                callback.onSubmitFinished(lastGameAction);
            }

        } else {
            // Only one action per game may be in flight. A second request gets
            // GameActionSubmissionInProgress instead of a parallel submission, and the in-flight
            // action's own chain carries on unaffected.
            if (isGameActionInFlight(gameId)) {
                Log.e(logTag, "ERROR: Trying to submit pending GameAction but there is already a GameAction in-flight");
                exceptionLogger.log("[GameCenter.submitNextLocalGameActionForGame()] - Trying to submit pending GameAction but there is already a GameAction in-flight");

                if (callback != null) {
                    callback.onSubmitFailed(AppModelErrorCode.GameActionSubmissionInProgress, "Trying to submit pending GameAction but there is already a GameAction in-flight");
                }

            } else {

                // Marked before dispatch, so a re-entrant call for the same game during submission
                // sees the game as busy.
                trackInFlightGameAction(nextLocalAction);

                // Moves and partial moves take separate submit paths; both end by calling back
                // into this method.
                if (nextLocalAction instanceof Move) {
                    Move move = (Move) nextLocalAction;

                    submitMove(move, callback);

                } else if (nextLocalAction instanceof PartialMove) {
                    PartialMove partialMove = (PartialMove) nextLocalAction;
                    String partialMoveType = partialMove.getPartialMoveType();

                    // "tile_swap_plus" is the only partial move type that gets submitted; any
                    // other type is logged and reported as InvalidPartialMove.
                    if (partialMoveType.equals("tile_swap_plus")) {
                        submitPartialMove(partialMove, callback);

                    } else {
                        Log.e(logTag, "ERROR: Unrecognized partial move type: " + partialMoveType);
                        exceptionLogger.log("[GameCenter.submitNextLocalGameActionForGame()] - Unrecognized PartialMove type");

                        if (callback != null) {
                            callback.onSubmitFailed(AppModelErrorCode.InvalidPartialMove, "Unrecognized partial move type: " + partialMoveType);
                        }
                    }

                } else {
                    // Any GameAction that is neither a Move nor a PartialMove is logged and
                    // reported as InvalidGameAction.
                    Log.e(logTag, "ERROR: Unrecognized GameAction subclass: " + nextLocalAction.getClass().toString());
                    exceptionLogger.log("[GameCenter.submitNextLocalGameActionForGame()] - Unrecognized GameAction type");

                    if (callback != null) {
                        callback.onSubmitFailed(AppModelErrorCode.InvalidGameAction, "Unrecognized GameAction subclass: " + nextLocalAction.getClass().toString());
                    }
                }
            }
        }
    }

    //
    // Submit A Move
    //

    /**
     * Submits a local Move object, either locally (local games and auto passes) or to the server.
     *
     * @param move     The Move object to submit.
     * @param callback The ISubmitGameActionCallback to notify about the result, may be null.
     */
    private void submitMove(final Move move, final ISubmitGameActionCallback callback) {
        // Observers hear that submission started before the local or server path is chosen.
        gameObservers.notifyObserversOnSubmitMoveStarted(move);

        // A negative game id marks a local game. A move whose text is "auto_pass" is also
        // finalized locally, even in a server game.
        boolean isLocalGame = (move.getGameId() < 0);
        boolean isAutoPass = "auto_pass".equals(move.getText());

        if (isLocalGame || isAutoPass) {
            submitLocalMove(move, callback);

        } else {
            submitMoveToServer(move, callback);
        }
    }

    private void submitLocalMove(Move move, ISubmitGameActionCallback callback) {
        long gameId = move.getGameId();
        // Derives a move id from the game id and move index. Game -7 at index 2 gives -7000 - 2 =
        // -7002; an auto pass in game 42 at index 5 gives 42000 - 5 = 41995.
        long moveId = (gameId * 1000) - move.getMoveIndex();
        // The finalized copy keeps every field of the queued move but takes the derived id and the
        // current time as its creation date.
        final Move finalizedMove = new Move(moveId, gameId,
                new Date(),
                move.getUserId(),
                move.getMoveIndex(),
                move.getX1(), move.getX2(), move.getY1(), move.getY2(),
                move.getText(),
                move.getBoardChecksum(),
                move.getServerCreateGameOverMove(),
                move.getStickerIdentifier(),
                move.getCustomProperties(),
                move.getPartialMoves());
        final MoveManager moveManager = this;
        // Applied through the server branch of handleIncomingMoves in a transaction, so the stored
        // row for this index is overwritten with the finalized move, or created if missing. The
        // in-flight mark is cleared next; it must be gone before the recursive call below, which
        // would otherwise find the game busy.
        localStorage.performTransaction(() -> moveManager.applyIncomingMove(finalizedMove));
        clearInFlightGameAction(gameId);

        gameObservers.notifyObserversOnSubmitMoveFinished(finalizedMove);

        // The "points" custom property becomes the event's score. A missing value, or one that is
        // not an integer, is logged and counts as 0; Integer.parseInt rejects both null and
        // decimals such as "12.0".
        String pointsString = finalizedMove.getCustomProperties().get("points");

        int points;

        try {
            points = Integer.parseInt(pointsString);

        } catch (NumberFormatException e) {
            points = 0;

            Log.e(logTag, "ERROR: Unable to parse pointsString: " + pointsString);

            exceptionLogger.caughtException(logTag, e);
        }
        // Fire the event for the move submitted
        GameMoveSubmittedEvent event = new GameMoveSubmittedEvent(Event.Type.GAME_MOVE_SUBMITTED,
                true, false, points);
        // This local path passes true as the first flag of the event, where the server path passes
        // false.
        eventBus.dispatchEvent(event);

        // Continues with the next queued action, passing the finalized move as the last one.
        submitNextLocalAction(gameId, callback, finalizedMove);
    }

    private void applyIncomingMove(Move finalizedMove) {
        // Applies a single-move list through the server branch, the same storage path that server
        // moves take.
        handleIncomingMoves(Collections.singletonList(finalizedMove), false);
    }

    /**
     * This callback is used as a part of the {@see MoveManager} behavior to handle
     * responses from the server for the move sent to RN as the method for actually
     * submitting the move to the server now uses RN for this purpose.
     *
     * @param move The Move updated with data from the server
     * @param statusCode The code returned by the server (similar to HTTP status codes)
     * @param requestId The ID of the request (as passed to RN when the move was sent to be submitted to server)
     */
    public void handleSendMoveToRNResponse(Move move, int statusCode, String requestId) {
        // Matches RN's answer to the waiting submission by request id; an unknown or already
        // handled id is ignored.
        SimpleRemoteServiceCallback<Move, Void> callback = pendingCallbacks.get(requestId);
        if (callback != null) {
            // Removed before dispatch, so a repeated answer for the same id cannot run the
            // callback twice.
            pendingCallbacks.remove(requestId);
            // Only status 200 counts as success. It runs onPostExecute (apply the move, continue
            // the queue) and then onComplete (persist it, announce acceptance), both with attempt
            // 0. Any other status is translated into a RemoteServiceErrorCode and routed to
            // onError.
            if (statusCode == 200) {
                callback.onPostExecute(0, move);
                callback.onComplete(0, move);
            } else {
                callback.onError(0, rnUtilityHelper.translateServerErrorCode(statusCode), null);
            }
        }
    }

    /**
     * Submits the move to the server through RN and handles the callbacks.
     *
     * @param move     The Move object to submit to the server.
     * @param callback If callback is non-null, callback.onSubmitFinished() will be called if the
     *                 server successfully returned the move.<br/>
     *                 callback.onSubmitFailed() will be called in case of any error.
     */
    private void submitMoveToServer(final Move move, final ISubmitGameActionCallback callback) {
        final long gameId = move.getGameId();

        try {
            // Counts the move in session stats under its language: FAST-board games use the
            // milestone counter, others the value counter. A missing game only skips the stats;
            // the move is still sent.
            Game game = gameCenter.getGame(gameId);
            if (game.getGameBoardMode() == GameBoardMode.FAST) {
                trackManager.ztSessionStatCounterIncrementMilestone("moves_made", "wordlist", game.getGameLanguage().toLanguageAndCountryCode());

            } else {
                trackManager.ztSessionStatCounterIncrementValue("moves_made", "wordlist", game.getGameLanguage().toLanguageAndCountryCode());
            }

        } catch (GameNotFoundException e) {
            exceptionLogger.caughtException(e);
        }

        // Holds both the submitted move and the caller's callback. handleSendMoveToRNResponse
        // later invokes it with RN's answer.
        final SimpleRemoteServiceCallback<Move, Void> sendMoveCallback = new SimpleRemoteServiceCallback<Move, Void>(this.application, null) {
            @Override
            public final void onComplete(int attemptNumber, Move newMove) {
                // A returned move with a different resign flag or game id is only logged; it is
                // still stored below.
                if (newMove.isResignMove() != move.isResignMove() || newMove.getGameId() != gameId) {
                    Log.e(logTag, "ERROR: Resulting move is different than what we meant to submit");
                    exceptionLogger.log("[GameCenter.submitMoveToServer()] - resulting move is different than what we meant to submit");
                }

                // A resignation is counted overall and per language, again split by FAST board
                // mode.
                if (move.isResignMove()) {
                    trackManager.ztSessionStatCounterIncrement("games_resigned", "overall");

                    try {
                        Game game = gameCenter.getGame(gameId);

                        if (game.getGameBoardMode() == GameBoardMode.FAST) {
                            trackManager.ztSessionStatCounterIncrementMilestone("games_resigned", "wordlist", game.getGameLanguage().toLanguageAndCountryCode());

                        } else {
                            trackManager.ztSessionStatCounterIncrementValue("games_resigned", "wordlist", game.getGameLanguage().toLanguageAndCountryCode());
                        }

                    } catch (GameNotFoundException e) {
                        exceptionLogger.caughtException(e);
                    }
                }

                // Overwrites the stored row at the server move's index with the server's id, date
                // and partial moves. If no row exists, it is created and the missing row is
                // logged.
                try {
                    moveRepository.updateMove(newMove.getGameId(), newMove.getMoveIndex(), newMove.getMoveId(), newMove.getCreatedAt(), newMove.getPartialMoves());
                } catch (MoveNotFoundException e1) {
                    moveRepository.createMove(newMove);
                    exceptionLogger.caughtException(e1);
                }

                // Dispatch the move accepted event
                eventBus.dispatchEvent(new Event(Event.Type.GAME_MOVE_ACCEPTED_BY_SERVER));
            }

            @Override
            public final void onPostExecute(int attemptNumber, final Move serverMove) {
                // A null server move stops the chain here: it is logged, reported as InvalidMove,
                // and the queue is not continued.
                if (serverMove != null) {
                    final MoveManager innerMoveManager = MoveManager.this;

                    // The server move is applied through the server branch of handleIncomingMoves
                    // in one transaction, before the in-flight mark is cleared and the next action
                    // requested.
                    innerMoveManager.localStorage.performTransaction(() -> applyIncomingMove(serverMove));

                    clearInFlightGameAction(gameId);

                    gameObservers.notifyObserversOnSubmitMoveFinished(serverMove);

                    String pointsString = serverMove.getCustomProperties().get("points");
                    int points;

                    try {
                    // Parsed as a double and truncated, so decimal strings are accepted: "12.9"
                    // gives 12. A missing property makes parseDouble throw NullPointerException,
                    // which is caught and counted as 0.
                    points = (int) Double.parseDouble(pointsString);

                    } catch (NumberFormatException | NullPointerException e) {
                        points = 0;

                        Log.e(logTag, "ERROR: Unable to parse pointsString: " + pointsString);

                        exceptionLogger.caughtException(logTag, e);
                    }

                    // Fire the event for the move submitted
                    GameMoveSubmittedEvent successEvent = new GameMoveSubmittedEvent(Event.Type.GAME_MOVE_SUBMITTED,
                            false, false, points);

                    eventBus.dispatchEvent(successEvent);

                    // The next action is requested with the server's move as the last one, so a
                    // final onSubmitFinished reports the server's data.
                    submitNextLocalAction(gameId, callback, serverMove);
                } else {
                    exceptionLogger.log("[GameCenter.submitMoveToServer()] - Submitted move was somehow null");

                    if (callback != null) {
                        callback.onSubmitFailed(AppModelErrorCode.InvalidMove, "Submitted move was somehow null");
                    }
                }
            }

            private void applyIncomingMove(Move serverMove) {
                handleIncomingMoves(Collections.singletonList(serverMove), false);
            }

            @Override
            public final void onError(int attemptNumber, RemoteServiceErrorCode errorCode, String errorMessage) {
                // Translates the transport error into an app error code and a localized message;
                // the errorMessage argument is replaced in every case.
                AppModelErrorCode appErrorCode;
                switch (errorCode) {
                    case NoConnection:
                        appErrorCode = AppModelErrorCode.NoConnection;
                        // The no-connection message is formatted with applicationName.
                        errorMessage = String.format(context.getString(R.string.error_message_internet_connection_required_message), applicationName);
                        break;

                    case Timeout:
                        appErrorCode = AppModelErrorCode.Timeout;
                        errorMessage = context.getString(R.string.error_message_remote_service_command_timeout);
                        break;

                    case UnauthorizedAccess:
                        appErrorCode = AppModelErrorCode.UnauthorizedAccess;
                        errorMessage = context.getString(R.string.error_message_remote_service_command_access_unauthorized);
                        break;

                    case InternalServerError:
                        appErrorCode = AppModelErrorCode.UnknownServerFailure;
                        errorMessage = context.getString(R.string.error_message_remote_service_command_unknown_server_error);
                        break;

                    // A rejected move is rolled back: stored moves from its index on are deleted,
                    // and the display state is rebuilt from a freshly constructed game manager.
                    // The no-connection, timeout, unauthorized and server-error cases keep the
                    // stored move.
                    case InvalidMove:
                        appErrorCode = AppModelErrorCode.InvalidMove;
                        errorMessage = context.getString(R.string.error_message_move_send_invalid);
                        moveRepository.deleteMovesFromMoveIndex(move.getGameId(), move.getMoveIndex());

                        try {
                            IGameManager gameManager = gameCenter.constructGameManager(gameId);
                            gameRepository.updateGameDisplayState(gameId, -1, gameManager.getGameDisplayState(), gameManager.getLastMoveDate(), -1, null, null);

                        } catch (GameNotFoundException e1) {
                            Log.e(logTag, "Error", e1);
                        }

                        break;

                    // Any other error code is logged as an exception and rolled back the same way
                    // as InvalidMove.
                    default:
                        appErrorCode = AppModelErrorCode.UnexpectedFailure;
                        errorMessage = context.getString(R.string.error_message_remote_service_command_unknown_error);
                        exceptionLogger.caughtException(new GameCenter.GameCenterException("Unknown Error while sending move: " + appErrorCode));

                        moveRepository.deleteMovesFromMoveIndex(move.getGameId(), move.getMoveIndex());

                        try {
                            IGameManager gameManager = gameCenter.constructGameManager(gameId);
                            gameRepository.updateGameDisplayState(gameId, -1, gameManager.getGameDisplayState(), gameManager.getLastMoveDate(), -1, null, null);

                        } catch (GameNotFoundException e) {
                            Log.e(logTag, "Error", e);
                        }
                        break;
                }

                // After any error the game is freed, observers and the callback get the same code
                // and message, and the queue is not continued from here.
                clearInFlightGameAction(gameId);

                gameObservers.notifyObserversOnSubmitMoveError(move, appErrorCode, errorMessage);

                if (callback != null) {
                    callback.onSubmitFailed(appErrorCode, errorMessage);
                }
            }
        };

        // The request id joins game id and move index with an underscore: game 42, index 5 gives
        // "42_5". A second submission with the same pair replaces the earlier callback in the map.
        String requestId = gameId + "_" + move.getMoveIndex();
        pendingCallbacks.put(requestId, sendMoveCallback);


        try {
            // Each partial move carried by the move is serialized from its map form into the
            // partial_moves array.
            JSONArray partialMovesJSONArray = new JSONArray();

            for (PartialMove pm : move.getPartialMoves()) {
                partialMovesJSONArray.put(new JSONObject(pm.toMap()));
            }

            JSONObject moveJSON = new JSONObject();
            moveJSON.put("game_id", gameId);
            moveJSON.put("from_x", move.getX1());
            moveJSON.put("to_x", move.getX2());
            moveJSON.put("from_y", move.getY1());
            moveJSON.put("to_y", move.getY2());
            moveJSON.put("text", move.getText());
            moveJSON.put("board_checksum", move.getBoardChecksum());
            moveJSON.put("move_index", move.getMoveIndex());
            moveJSON.put("user_id", move.getUserId());
            moveJSON.put("partial_moves", partialMovesJSONArray);
            moveJSON.put("create_win_move", move.getServerCreateGameOverMove());
            moveJSON.put("sticker_identifier", move.getStickerIdentifier());

            // Custom properties go in at the top level of the move object, after the fixed keys. A
            // custom key with the same name, such as "text", overwrites the fixed value.
            for (String key : move.getCustomProperties().keySet()) {
                moveJSON.put(key, move.getCustomProperties().get(key));
            }

            // The final shape sent to RN is {"payload":{"move":{...}},"requestId":"42_5"}, posted
            // as the sendGameMoveRequested event. The answer comes back through
            // handleSendMoveToRNResponse.
            JSONObject payloadJSON = new JSONObject();
            payloadJSON.put("move", moveJSON);

            JSONObject propertiesJSON = new JSONObject();
            propertiesJSON.put("payload", payloadJSON);
            propertiesJSON.put("requestId", requestId);

            String properties = propertiesJSON.toString();

            rnHelper.sendEvent("sendGameMoveRequested", properties);
        } catch (JSONException e) {
            // A JSON error becomes an unchecked RuntimeException thrown out of the submission
            // chain, not a callback failure.
            throw new RuntimeException("Error preparing values for sending move on RN " + e);
        }
    }

    //
    // Submit A PartialMove
    //

    /**
     * Submits a local PartialMove object, either locally (local games) or to the server.
     *
     * @param partialMove     The PartialMove object to submit.
     * @param callback The ISubmitGameActionCallback to notify about the result, may be null.
     */
    private void submitPartialMove(final PartialMove partialMove, final ISubmitGameActionCallback callback) {
        // Only the game id sign decides the path here; there is no auto-pass shortcut as there is
        // for moves. The server path starts at try 0.
        boolean isLocalGame = (partialMove.getGameId() < 0);

        if (isLocalGame) {
            submitLocalPartialMove(partialMove, callback);

        } else {
            submitPartialMoveToServer(partialMove, 0, callback);
        }
    }

    private void submitLocalPartialMove(PartialMove partialMove, ISubmitGameActionCallback callback) {
        long gameId = partialMove.getGameId();

        // Make the words2 engine aware of this partial move
        Words2Callbacks.nativeRequestSwapPlusRN(partialMove.getGameId(), partialMove.getMoveIndex(), partialMove.getPartialMoveIndex(),
                partialMove.getBoardChecksum(), partialMove.getPartialMoveText(), true, -1);

        // The local id joins game, move index and partial index: game -7, move 3, partial 1 gives
        // "-7_3_1". It replaces the "local" id the partial move was queued with.
        final String localId = String.format("%d_%d_%d", gameId, partialMove.getMoveIndex(), partialMove.getPartialMoveIndex());
        PartialMove finalizedLocalPartialMove = new PartialMove(localId, gameId, partialMove.getMoveIndex(),
                partialMove.getPartialMoveIndex(), partialMove.getPartialMoveType(), partialMove.getPartialMoveText(),
                partialMove.getUserId(), partialMove.getBoardChecksum(), partialMove.getCreatedAt(), partialMove.getCustomProperties());

        // Saved first; the game is then freed before the queue continues with the next action.
        moveRepository.savePartialMove(finalizedLocalPartialMove);
        clearInFlightGameAction(gameId);

        submitNextLocalAction(gameId, callback, finalizedLocalPartialMove);
    }

    /**
     * Submits the PartialMove to the server and handles the callbacks.
     *
     * @param partialMove     The PartialMove object to submit to the server.
     * @param tryNumber The number of times this PartialMove has been tried.
     * @param callback  If callback is non-null, callback.onSubmitFinished() will be called if the
     *                  server successfully returned the PartialMove.<br/>
     *                  callback.onSubmitFailed() will be called in case of any error.
     */
    private void submitPartialMoveToServer(final PartialMove partialMove, final int tryNumber, final ISubmitGameActionCallback callback) {
        final MoveManager moveManager = this;
        final long gameId = partialMove.getGameId();
        // Registers a listener with the native bindings. Its returned id goes with the native
        // request, so the response reaches handlePartialMoveResponse with this same try number and
        // callback.
        final int listenerId = Words2Bindings.setCallbackListener((jsonResponse, errorCode) ->
                moveManager.handlePartialMoveResponse(gameId, callback, partialMove, tryNumber, jsonResponse, errorCode));

        Words2Callbacks.nativeRequestSwapPlusRN(partialMove.getGameId(), partialMove.getMoveIndex(), partialMove.getPartialMoveIndex(),
                partialMove.getBoardChecksum(), partialMove.getPartialMoveText(), false, listenerId);
    }

    /**
     * Handles the response that gets returned from a submitted PartialMove.
     *
     * @param partialMove     The original partialMove that was sent to the server. This is used in the event the
     *               PartialMove fails to send so that it can be retried.
     * @param tryNumber The number of times this PartialMove has been tried.
     * @param jsonResponse The JSON string response returned from the server.
     * @param errorCode On error, this is the error code returned from the server.  On success, errorCode should be 0
     */
    private void handlePartialMoveResponse(final long gameId,
                                           final ISubmitGameActionCallback callback,
                                           final PartialMove partialMove,
                                           final int tryNumber,
                                           final String jsonResponse,
                                           final int errorCode) {
        // Error code 0 means success; the JSON body is then parsed with the app's Gson into
        // UseSwapPlusResult.
        if (errorCode == 0) {
            // Handle the server response
            UseSwapPlusResult swapPlusResult = W2ComponentProvider.get().provideWFGson().fromJson(jsonResponse, UseSwapPlusResult.class);

            // The intermediate state supplies the move index and user used for every rebuilt
            // partial move.
            UseSwapPlusResult.GameData.IntermediateState intermediateState = swapPlusResult.gameData().intermediateState();
            int moveIndex = intermediateState.moveIndex();
            long userId = intermediateState.userId();

            // The server's full list of partial moves for the intermediate state is saved. Each
            // entry gets its server id, the state's move index and user, its position in the list
            // as partial index, its tile ids as text, and its own checksum.
            List<UseSwapPlusResult.GameData.IntermediateState.PartialMove> swapPlusPartialMoves = intermediateState.partialMoves();
            List<PartialMove> models = new LinkedList<>();

            for (int i = 0; i < swapPlusPartialMoves.size(); ++i) {
                UseSwapPlusResult.GameData.IntermediateState.PartialMove spm = swapPlusPartialMoves.get(i);
                // Server timestamps are in seconds; multiplying by 1000 gives the milliseconds
                // Date expects, so 1500 seconds becomes 1,500,000 ms.
                Date createdAt = new Date(spm.createdAt() * 1000L);
                models.add(new PartialMove(spm.partialMoveId(), gameId, moveIndex, i, spm.type(), spm.metaData().tileIds(), userId, spm.boardChecksum(), createdAt, null));
            }

            moveRepository.savePartialMoves(models);
            clearInFlightGameAction(gameId);

            // The queue continues with the original queued partial move as the last action, not
            // one of the server models.
            submitNextLocalAction(gameId, callback, partialMove);

        } else {
            // Retrying is the default; only the 412 and unrecognized cases switch it off.
            boolean shouldRetry = true;
            AppModelErrorCode appErrorCode;
            String errorMessage;

            switch (errorCode) {
                // 412 treats the partial move as invalid: stored partial moves from this index on
                // are deleted, the game is marked out of sync, and there is no retry.
                case 412: {
                    appErrorCode = AppModelErrorCode.InvalidPartialMove;
                    errorMessage = application.getString(R.string.error_message_remote_service_command_unknown_error);
                    moveRepository.deletePartialMovesFromPartialMoveIndex(partialMove.getGameId(), partialMove.getMoveIndex(), partialMove.getPartialMoveIndex());
                    gameCenter.markGameAsOutOfSync(partialMove.getGameId(), "OOS from Swap+");
                    shouldRetry = false;
                    break;
                }

                // 401, 500 and 601 keep the partial move stored and leave it to the retry below;
                // 601 yields the no-connection message.
                case 401: {
                    appErrorCode = AppModelErrorCode.UnauthorizedAccess;
                    errorMessage = application.getString(R.string.error_message_remote_service_command_access_unauthorized);
                    break;
                }

                case 500: {
                    appErrorCode = AppModelErrorCode.UnknownServerFailure;
                    errorMessage = application.getString(R.string.error_message_remote_service_command_unknown_server_error);
                    break;
                }

                case 601: {
                    appErrorCode = AppModelErrorCode.NoConnection;
                    errorMessage = String.format(application.getString(R.string.error_message_internet_connection_required_message), applicationName);
                    break;
                }

                // Any other code is logged as an exception and handled like 412: deletion,
                // out-of-sync mark, no retry.
                default: {
                    appErrorCode = AppModelErrorCode.UnexpectedFailure;
                    errorMessage = application.getString(R.string.error_message_remote_service_command_unknown_error);
                    exceptionLogger.caughtException(new GameCenter.GameCenterException("Unknown Error while sending partial move: " + appErrorCode));

                    moveRepository.deletePartialMovesFromPartialMoveIndex(partialMove.getGameId(), partialMove.getMoveIndex(), partialMove.getPartialMoveIndex());
                    gameCenter.markGameAsOutOfSync(partialMove.getGameId(), "OOS from Swap+");
                    shouldRetry = false;
                    break;
                }
            }

            // Each retry waits 5 s times the next try number. A failure at try 0 waits 5 s, then
            // failures wait 10 s and 15 s; a failure on try 3 is final, so at most four attempts
            // are made. The in-flight mark stays set while waiting, so no other action for this
            // game starts.
            if (shouldRetry && tryNumber < 3) {
                // Try to resend the partialMove
                final MoveManager moveManager = this;
                Observable.timer((tryNumber + 1) * 5000L, TimeUnit.MILLISECONDS)
                          .subscribeOn(W2Schedulers.executorScheduler())
                          .map(timerTick -> moveManager.retryPartialMove(partialMove, tryNumber, callback, timerTick))
                          .subscribe(Actions.empty(), throwable -> exceptionLogger.caughtException(throwable));

            } else {
                // A final failure frees the game and reports the error to observers and the
                // callback; the queue is not continued.
                clearInFlightGameAction(gameId);
                gameObservers.notifyObserversOnSubmitPartialMoveError(partialMove, appErrorCode, errorMessage);
                if (callback != null) {
                    callback.onSubmitFailed(appErrorCode, errorMessage);
                }
            }
        }
    }

    /**
     * Runs on the timer tick, whose value is unused, and resubmits with the try number raised by
     * one. The returned empty Observable is only the map result, and the subscriber ignores it.
     */
    private Observable retryPartialMove(PartialMove partialMove, int tryNumber, ISubmitGameActionCallback callback, Long timerTick) {
        submitPartialMoveToServer(partialMove, tryNumber + 1, callback);
        return Observable.empty();
    }

    private boolean isGameActionInFlight(long gameId) {
        // A game counts as busy while any entry exists for its id.
        return inFlightGameActions.get(gameId) != null;
    }

    private void trackInFlightGameAction(GameAction gameAction) {
        // Keyed by the action's own game id; a second put for the same game replaces the entry.
        inFlightGameActions.put(gameAction.getGameId(), gameAction);
    }

    final void clearInFlightGameAction(long gameId) {
        inFlightGameActions.remove(gameId);
    }

    /**
     * True while any game has an action in flight, so callers can check whether submissions are
     * still outstanding.
     */
    public boolean hasInFlightGameActions() {
        return inFlightGameActions != null && inFlightGameActions.size() > 0;
    }
}
