/*
 * Tracks one game's move history and derives a display state (whose turn it is, won, resigned,
 * draw, declined, matchmaking or out of sync) by replaying moves in index order. The constructor
 * seeds the state from the game record, replays the initial moves, then loads the pending moves.
 * After that, addIncomingMove is the entry point: it sends unconfirmed local moves to the pending
 * list and server moves to the confirmed list, or rebuilds the history when a server move differs
 * from the stored one. Each appended move must carry the index after its predecessor, or the game
 * is flagged out of sync with the game center, and the flag stays. The class also resolves and
 * caches the two players, and listens on the event bus to know whether its game is the one on the
 * gameboard.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.jni.WFBindings;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GameManager implements EventBus.IEventHandler, IGameManager {
    private static final String TAG = GameManager.class.getSimpleName();

    /**
     * Cached players, filled on the first getPlayer1 or getPlayer2 call and cleared by
     * invalidateOpponent. Player 1 is the opponent when the opponent created the game, otherwise
     * the current user.
     */
    private User player1;
    private User player2;
    private Game game;
    /**
     * Confirmed moves in arrival order. addIncomingMove reads this list with get(moveIndex),
     * treating list position as the move index.
     */
    private List<Move> moves;
    private GameDisplayState displayState = GameDisplayState.UNKNOWN;
    /**
     * Local moves not yet confirmed. In an online game with entries here, the last entry, not the
     * last confirmed move, is the predecessor that addMove checks the next index against.
     */
    private List<Move> pendingMoves;
    private boolean showChat = false;
    /**
     * Game id currently shown on the gameboard, or -5 when none is shown. It is set only from
     * event bus events.
     */
    private long currentGameboardId;

    public GameManager(Game game, List<Move> moves, List<Move> pendingMoves) {
        this.game = game;
        // Both lists are created before the replay because addMove reads pendingMoves. The
        // caller's pending moves are added only after the replay, so the initial moves are checked
        // against each other and not against pending ones.
        this.moves = new ArrayList<>();
        this.pendingMoves = new ArrayList<>();
        initDisplayState();
        addMoves(moves);
        this.pendingMoves.addAll(pendingMoves);
        this.currentGameboardId = -5L;
        // Subscribes to both gameboard events so that onEventDispatched keeps currentGameboardId
        // current.
        EventBus.getInstance().registerEvent(new Event.Type[] {Event.Type.APP_ON_GAMEBOARD, Event.Type.APP_OFF_GAMEBOARD}, this);
    }

    /**
     * Sets the state before any move is seen: MATCHMAKING if flagged or if there is no opponent id
     * yet, otherwise the turn goes to whoever did not create the game. addMoves then overrides it
     * from the moves. Only the constructor calls this.
     */
    private synchronized void initDisplayState() {
        if (this.game.isMatchMaking() || this.game.getOpponentId() == 0) {
            this.displayState = GameDisplayState.MATCHMAKING;
        } else {
            if (this.game.getCreatedByUserId() == this.game.getOpponentId()) {
                this.displayState = GameDisplayState.MOVE_OPPONENT;
            } else {
                this.displayState = GameDisplayState.MOVE_USER;
            }
        }
    }

    private void addMoves(List<Move> moves) {
        for (Move move : moves) {
            addMove(move);
        }
    }

    /**
     * Appends a move and updates the state from it, unless the state is already OUT_OF_SYNC. In
     * that case the move is stored but the state no longer changes. A plain move hands the turn to
     * the other side, so a move by the opponent gives MOVE_USER.
     */
    private void addMove(Move move) {
        if (this.displayState != GameDisplayState.OUT_OF_SYNC) {
            // Gameboard is not marked as out of sync
            if (this.moves.size() == 0) {
                // The first move must have index 0
                if (move.getMoveIndex() != 0) {
                    updateDisplayStateToOutOfSync("first_move_non_zero_index");
                } else {
                    if (move.isResignMove()) {
                        if (move.getUserId() == this.game.getOpponentId()) {
                            this.displayState = GameDisplayState.RESIGNED_OPPONENT;
                        } else {
                            this.displayState = GameDisplayState.RESIGNED_USER;
                        }
                    } else if (move.isDeclineInviteMove()) {
                        this.displayState = GameDisplayState.INVITE_DECLINED_USER;
                    } else if (move.getUserId() == this.game.getOpponentId()) {
                        this.displayState = GameDisplayState.MOVE_USER;
                    } else {
                        this.displayState = GameDisplayState.MOVE_OPPONENT;
                    }
                }
            } else {
                // Compare against the last pending move, unless offline or nothing is pending
                Move previousMove;
                // Example, online with moves 0..3 stored and pending [4]: a server move 5 is
                // compared with pending move 4 and accepted. In an offline game the same move 5 is
                // compared with stored move 3, and since 5 is not 4 the game is marked out of
                // sync.
                if (this.game.isOfflineGame() || ListUtils.isEmpty(this.pendingMoves)) {
                    previousMove = this.moves.get(this.moves.size() - 1);
                } else {
                    previousMove = this.pendingMoves.get(this.pendingMoves.size() - 1);
                }
                if (move.getMoveIndex() != (previousMove.getMoveIndex() + 1)) {
                    updateDisplayStateToOutOfSync("moves_out_of_order");
                } else {
                    // Game over is tested before resign, draw and decline, so a move flagged more
                    // than one way takes the first match.
                    if (move.isGameOverMove()) {
                        // For a game-over move, X2 is compared as a user id: equal to the opponent
                        // id gives WON_OPPONENT, any other value gives WON_USER.
                        if (move.getX2() == this.game.getOpponentId()) {
                            this.displayState = GameDisplayState.WON_OPPONENT;
                        } else {
                            this.displayState = GameDisplayState.WON_USER;
                        }
                    } else if (move.isResignMove()) {
                        if (move.getUserId() == this.game.getOpponentId()) {
                            this.displayState = GameDisplayState.RESIGNED_OPPONENT;
                        } else {
                            this.displayState = GameDisplayState.RESIGNED_USER;
                        }
                    } else if (move.isDrawMove()) {
                        this.displayState = GameDisplayState.DRAW;
                    } else if (move.isDeclineInviteMove()) {
                        this.displayState = GameDisplayState.INVITE_DECLINED_USER;
                    } else if (move.getUserId() == this.game.getOpponentId()) {
                        this.displayState = GameDisplayState.MOVE_USER;
                    } else {
                        this.displayState = GameDisplayState.MOVE_OPPONENT;
                    }
                }
            }
        }
        // Appended even when out of order or out of sync, so the list keeps every move and
        // getMoveCount counts them all.
        this.moves.add(move);
    }

    @Override
    public void updateDisplayStateToOutOfSync(final String reason) {
        this.displayState = GameDisplayState.OUT_OF_SYNC;
        if (this.game != null) {
            WFApplication.getInstance().getGameCenter().markGameAsOutOfSync(this.game.getGameId(), reason);
        }
    }

    @Override
    public long getGameId() {
        if (this.game != null) {
            return this.game.getGameId();
        } else {
            // -1 marks a missing game. It differs from the -5 no-gameboard value, so a manager
            // without a game never matches that value in isCurrentlyOnTheGameboard.
            return -1;
        }
    }

    @Override
    public int getMoveCount() {
        if (this.moves == null) {
            return 0;
        }
        return this.moves.size();
    }

    /**
     * Ignores a move whose index is already pending and keeps the first one. Matching is by index
     * only, so a differing move at the same index is dropped without notice.
     */
    private synchronized void addPendingMove(Move move) {
        for (Move myMove : this.pendingMoves) {
            if (move.getMoveIndex() == myMove.getMoveIndex()) {
                // do not allow duplicate moves to get into the pending queue
                return;
            }
        }
        this.pendingMoves.add(move);
    }

    /**
     * Drops the first pending entry with the same index as an incoming server move, if there is
     * one.
     */
    private synchronized void removePendingMove(Move move) {
        Move foundMove = null;
        for (Move myMove : this.pendingMoves) {
            if (move.getMoveIndex() == myMove.getMoveIndex()) {
                foundMove = myMove;
                break;
            }
        }
        if (foundMove != null) {
            this.pendingMoves.remove(foundMove);
        }
    }

    @Override
    public synchronized IGameManager.AddIncomingMoveResult addIncomingMove(Move newMove, boolean knownGoodIncomingMove) {
        // We need to handle two cases: local move or server update
        Move existing = null;
        // Only an index inside the stored range can clash. An index beyond it takes the new-move
        // branch: with moves 0..2 stored and nothing pending, a move 5 reaches addMove, which
        // marks the game out of sync because 5 is not 3.
        if (this.moves.size() > newMove.getMoveIndex()) {
            existing = this.moves.get(newMove.getMoveIndex());
        }
        boolean isDuplicate = false;
        if (existing != null) {
            // First check if the move is exactly the same as the one already stored at that index
            isDuplicate = (
                existing.serverId() == newMove.serverId() &&
                existing.getX1() == newMove.getX1() &&
                existing.getX2() == newMove.getX2() &&
                existing.getY1() == newMove.getY1() &&
                existing.getY2() == newMove.getY2() &&
                existing.getText().equals(newMove.getText())
            );

            if (isDuplicate) {
                return IGameManager.AddIncomingMoveResult.DuplicateMove;
            }

            // A local move never overwrites a stored move at the same index, even when it differs.
            // Only server moves rebuild the history.
            if (newMove.isLocal()) {
                return IGameManager.AddIncomingMoveResult.DuplicateMove;
            }

            // subList is a view of moves, so the slice is copied before moves.clear() empties the
            // list it is backed by.
            List<Move> allMoves = new ArrayList(this.getMoves().subList(0, newMove.getMoveIndex()));
            allMoves.add(newMove);
            this.moves.clear();
            this.pendingMoves.clear();
            // Replays the stored moves before the new one's index, then the new one, from scratch
            // with pending moves dropped. The state is not reset first, so an earlier OUT_OF_SYNC
            // persists. With moves 0..4 stored and a differing remote move 3, moves 0..2 and the
            // new move 3 are replayed, as the stored moves from index 3 on are deleted too.
            addMoves(allMoves);
            return IGameManager.AddIncomingMoveResult.ReplacesExistingMoves;
        } else {
            if (newMove.isLocal()) {
                // A local move flagged as known good goes straight into the confirmed list.
                // Otherwise it waits in pending until the matching server move arrives.
                if (knownGoodIncomingMove) {
                    addMove(newMove);
                } else {
                    addPendingMove(newMove);
                }
            } else {
                // Removing the pending copy first changes which predecessor addMove checks
                // against. With moves 0..3 stored and pending [4], server move 4 empties pending
                // and is checked against stored move 3, so it is accepted. Without the removal it
                // would be checked against pending move 4 and flagged out of sync.
                removePendingMove(newMove);
                addMove(newMove);
            }
            return IGameManager.AddIncomingMoveResult.NewMove;
        }
    }

    @Override
    public User getPlayer1() throws UserNotFoundException {
        // Resolved once and then cached. If the lookup throws, the field stays null and the next
        // call tries again.
        if (this.player1 == null) {
            if (this.game.getCreatedByUserId() == this.game.getOpponentId()) {
                this.player1 = WFApplication.getInstance().getUserCenter().getUser(this.game.getOpponentId());
            } else {
                this.player1 = WFApplication.getInstance().getUserCenter().getUser();
            }
        }
        return this.player1;
    }

    @Override
    public User getPlayer2() throws UserNotFoundException {
        if (this.player2 == null) {
            if (this.game.getCreatedByUserId() == this.game.getOpponentId()) {
                this.player2 = WFApplication.getInstance().getUserCenter().getUser();
            } else {
                this.player2 = WFApplication.getInstance().getUserCenter().getUser(this.game.getOpponentId());
            }
        }
        return this.player2;
    }

    @Override
    public void invalidateOpponent() throws UserNotFoundException {
        // clean depending on which is the opponent
        if (this.getOpponent() == this.getPlayer1()) {
            player1 = null;
        } else {
            player2 = null;
        }
    }

    @Override
    public boolean isPassAndPlay() {
        return game.isPassAndPlay();
    }

    @Override
    public boolean isCoopGame() {
        return false;
    }

    @Override
    public boolean isDailyChallengeGame() {
        return false;
    }

    @Override
    public boolean isSoloChallenge() {
        return game.isSoloProgression();
    }

    @Override
    public User getUser() throws UserNotFoundException {
        // If the opponent created the game, the user is player 2, otherwise player 1. getOpponent
        // returns the other player.
        if (this.game.getCreatedByUserId() == this.game.getOpponentId()) {
            return this.getPlayer2();
        } else {
            return this.getPlayer1();
        }
    }

    @Override
    public User getOpponent() throws UserNotFoundException {
        if (this.game.getCreatedByUserId() == this.game.getOpponentId()) {
            return this.getPlayer1();
        } else {
            return this.getPlayer2();
        }
    }

    @Override
    public synchronized boolean isGameOver() {
        GameDisplayState gameDisplayState = this.getGameDisplayState();
        // OUT_OF_SYNC is not in this list, though getGameOverReason has a reason for it, while
        // HIDDEN is in it.
        return (
            gameDisplayState == GameDisplayState.INVITE_DECLINED_USER ||
            gameDisplayState == GameDisplayState.HIDDEN ||
            gameDisplayState == GameDisplayState.DRAW ||
            gameDisplayState == GameDisplayState.WON_USER ||
            gameDisplayState == GameDisplayState.WON_OPPONENT ||
            gameDisplayState == GameDisplayState.RESIGNED_USER ||
            gameDisplayState == GameDisplayState.RESIGNED_OPPONENT
        );
    }

    @Override
    public synchronized boolean isYourTurn() {
        return this.getGameDisplayState() == GameDisplayState.MOVE_USER;
    }

    @Override
    public boolean isSoloPlay() {
        return (game != null) && game.isSoloPlay();
    }

    @Override
    public synchronized Move getLastMove() {
        if (this.moves != null && this.moves.size() > 0) {
            return moves.get(moves.size() - 1);
        }

        return null;
    }

    @Override
    public synchronized Date getLastMoveDate() {
        Move lastMove = getLastMove();
        if (lastMove != null) {
            return lastMove.getCreatedAt();
        } else {
            return null;
        }
    }

    @Override
    public boolean areWePlayer1() throws UserNotFoundException {
        return this.getPlayer1().getUserId() == this.getUser().getUserId();
    }

    @Override
    public synchronized GameDisplayState getGameDisplayState() {
        return this.displayState;
    }

    @Override
    public synchronized void printState() {
        final String gameString = this.game.toString();
        final String displayState = String.valueOf(this.displayState);
        StringBuilder buffer = new StringBuilder("Game State: ")
            .append("Game: " + gameString)
            .append("Display State: " + displayState);
    }

    @Override
    public synchronized GameOverReason getGameOverReason() throws UserNotFoundException {
        // A declined invite maps by role: as player 1 the result is DECLINED_OPPONENT, otherwise
        // DECLINED_USER. Any state not matched below, such as the turn states, MATCHMAKING or
        // HIDDEN, ends in the IllegalStateException.
        if (this.displayState == GameDisplayState.INVITE_DECLINED_USER) {
            if (this.areWePlayer1()) {
                return GameOverReason.DECLINED_OPPONENT;
            } else {
                return GameOverReason.DECLINED_USER;
            }
        } else if (this.displayState == GameDisplayState.WON_OPPONENT) {
            return GameOverReason.WON_OPPONENT;
        } else if (this.displayState == GameDisplayState.WON_USER) {
            return GameOverReason.WON_USER;
        } else if (this.displayState == GameDisplayState.RESIGNED_OPPONENT) {
            return GameOverReason.RESIGNED_OPPONENT;
        } else if (this.displayState == GameDisplayState.RESIGNED_USER) {
            return GameOverReason.RESIGNED_USER;
        } else if (this.displayState == GameDisplayState.DRAW) {
            return GameOverReason.DRAW;
        } else if (this.displayState == GameDisplayState.OUT_OF_SYNC) {
            return GameOverReason.OUT_OF_SYNC;
        }
        throw new IllegalStateException("This game is probably not over.");
    }

    /**
     * Returns the live list, not a copy.
     */
    private synchronized List<Move> getMoves() {
        return this.moves;
    }

    @Override
    public GameBoardMode getGameBoardMode() {
        if (this.game == null) {
            return GameBoardMode.INVALID;
        }
        return this.game.getGameBoardMode();
    }

    @Override
    public String getGameBoardDescription() {
        // Checked in this order: no game gives "Classic", a solo progression game gives
        // "SoloSeries", the onboarding flag gives "Onboarding", and anything else gets the board
        // mode's description.
        if (this.game == null) {
            return "Classic";
        }
        if (isSoloChallenge()) {
            return "SoloSeries";
        }
        Boolean isOnboarding = this.game.getGameData().isOnboarding();
        // The onboarding flag is a nullable Boolean, and null counts as not onboarding.
        if (isOnboarding != null && isOnboarding.booleanValue()) {
            return "Onboarding";
        }
        return getGameBoardMode().description;
    }

    @Override
    public void setShouldShowChat(boolean showChat) {
        this.showChat = showChat;
    }

    @Override
    public boolean shouldShowChat() {
        return showChat;
    }

    private void setCurrentGameboardId(Long gameId) {
        currentGameboardId = gameId;
    }

    @Override
    public boolean isCurrentlyOnTheGameboard() {
        // -5 is checked first so the no-gameboard value never matches, then the shown id must
        // equal this game's id.
        return (
            this.currentGameboardId != -5L &&
            this.getGameId() == this.currentGameboardId
        );
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_ON_GAMEBOARD:
                try {
                    // Reads the displayed game id from the native bindings. If it has none, the
                    // previous id is kept rather than reset.
                    setCurrentGameboardId(WFBindings.getGameId());
                } catch (GameNotFoundException e) {
                    // doing nothing
                }
                break;
            case APP_OFF_GAMEBOARD:
                setCurrentGameboardId(-5L);
                break;
        }
    }
}
