/*
 * Declares the per-game view that IGameCenter hands out through getCurrentGameManager and
 * setCurrentGame. It covers players and opponent, move history by number, pending moves, turn and
 * game-over state, and the flags for challenge screen, FTUE and chat. init receives the game
 * together with separate local and server move lists. addIncomingMove then folds in later server
 * moves and says through AddIncomingMoveResult what it did with each one. Player lookups throw
 * UserNotFoundException instead of returning null.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;

import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.MoveNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;

import java.util.Date;
import java.util.List;

public interface IGameManager
{
    /**
     * refreshBoard is passed with each move. The result tells the caller whether the move was new,
     * already held, or replaced later moves.
     */
    public IGameManager.AddIncomingMoveResult addIncomingMove(Move move, boolean refreshBoard);
    public boolean areWePlayer1() throws UserNotFoundException;
    public boolean didPlayer1Resign() throws UserNotFoundException;
    public Context getAppContext();
    public String getBragTweet(boolean appendDefaultMessage);
    public IGameManager.ChallengeScreenType getChallengeScreenType();
    public Game.GameBoardMode getGameBoardMode();
    public Game.CreateType getGameCreateType();
    public String getGameData();
    public Game.DisplayState getGameDisplayState();
    public long getGameId();
    public GameOverReason getGameOverReason() throws UserNotFoundException;
    public Move getLastMove();
    public Date getLastMoveDate();
    /**
     * Moves are addressed by number, with getMoveCount giving how many there are. A number the
     * game does not hold raises MoveNotFoundException.
     */
    public Move getMove(int moveNumber) throws MoveNotFoundException;
    public int getMoveCount();
    public Move getNextPendingMove();
    public User getOpponent() throws UserNotFoundException;
    public User getPlayer1() throws UserNotFoundException;
    public User getPlayer2() throws UserNotFoundException;
    public long getRandomSeed();
    public User getUser() throws UserNotFoundException;
    public boolean hasPendingMoves();
    /**
     * Local and server moves arrive as separate lists. The boolean result reports whether
     * initialisation succeeded.
     */
    public boolean init(Context context, Game game, List<Move> localMoves, List<Move> serverMoves);
    public void invalidateOpponent() throws UserNotFoundException;
    public void inviteAccepted();
    public boolean isAwaitingFirstMove();
    public boolean isCurrentlyOnTheGameboard();
    public boolean isFTUEGame();
    public boolean isGameOver();
    public boolean isInviteDeclined(long gameId) throws UserNotFoundException;
    public boolean isPassAndPlay();
    public boolean isTheirTurn();
    public boolean isYourTurn();
    public void printState();
    public void setChallengeScreenType(IGameManager.ChallengeScreenType screenType);
    public void setFTUEGame(boolean isFtueGame);
    public void setShouldShowChat(boolean showChat);
    public boolean shouldShowChat();
    public boolean shouldShowInvite();
    public void updateDisplayStateToOutOfSync(String gameData);
    public boolean wasGameResigned();

    /**
     * Its three phases line up with IGameCenterObserver's onSubmitMoveStarted, onSubmitMoveError
     * and onSubmittedMove, which also carry the Move.
     */
    public interface ISubmitMoveCallback {
        void onSubmitMoveFailed(Move move, AppModelErrorCode errorCode, String errorMessage);
        void onSubmitMoveFinished(Move move);
        void onSubmitMoveStarted(Move move);
    }

    /**
     * Read and written through getChallengeScreenType and setChallengeScreenType.
     */
    public enum ChallengeScreenType {
        Default,
        FtueBot,
        FtueRandomHuman,
        FtueKnownHuman,
        SoloMode,
        ChallengeToHuman,
        ChallengeFromHuman,
    }

    /**
     * What addIncomingMove did with a move from the server.
     */
    public enum AddIncomingMoveResult {
        /** The move was new and was added. */
        NewMove,
        /** The game already held the move. */
        DuplicateMove,
        /** The move replaced moves the game held at its index and after. */
        ReplacesExistingMoves
    }
}
