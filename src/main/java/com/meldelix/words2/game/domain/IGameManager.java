/*
 * Queries and a few changes for one open game: adding incoming moves, reading players, turn and
 * mode, and switching its display to out of sync.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.Date;

/**
 * State for the game open on the gameboard: its moves, players and display state.
 */
public interface IGameManager {

    /**
     * What adding an incoming move did to the game.
     */
    enum AddIncomingMoveResult {
        NewMove,
        DuplicateMove,
        ReplacesExistingMoves
    }

    /**
     * Reports through AddIncomingMoveResult whether the move was new, a duplicate, or took the
     * place of moves already held.
     */
    AddIncomingMoveResult addIncomingMove(Move move, boolean knownGoodIncomingMove);

    /**
     * The player and opponent lookups declare UserNotFoundException, so callers must handle a user
     * who cannot be found.
     */
    boolean areWePlayer1() throws UserNotFoundException;

    GameBoardMode getGameBoardMode();

    String getGameBoardDescription();

    GameDisplayState getGameDisplayState();

    long getGameId();

    GameOverReason getGameOverReason() throws UserNotFoundException;

    Move getLastMove();

    Date getLastMoveDate();

    int getMoveCount();

    User getOpponent() throws UserNotFoundException;

    User getPlayer1() throws UserNotFoundException;

    User getPlayer2() throws UserNotFoundException;

    User getUser() throws UserNotFoundException;

    void invalidateOpponent() throws UserNotFoundException;

    boolean isCoopGame();

    boolean isCurrentlyOnTheGameboard();

    boolean isDailyChallengeGame();

    boolean isGameOver();

    boolean isPassAndPlay();

    boolean isSoloChallenge();

    boolean isSoloPlay();

    boolean isYourTurn();

    void printState();

    void setShouldShowChat(boolean showChat);

    boolean shouldShowChat();

    /**
     * Takes a reason string along with the switch to the out-of-sync display state.
     */
    void updateDisplayStateToOutOfSync(String reason);
}
