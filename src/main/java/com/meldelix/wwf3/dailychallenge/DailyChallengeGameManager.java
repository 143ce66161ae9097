/*
 * Acts as the game manager for a daily challenge: it holds the challenge payload string given at
 * construction and reports the DAILY_CHALLENGE board mode. Apart from the payload, the mode and
 * its description, the queries answer fixed values: true for isDailyChallengeGame and false, zero
 * or null for the rest. The void methods do nothing, so callers get no player, move or
 * display-state data from it.
 */
package com.meldelix.wwf3.dailychallenge;

import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.Date;

public class DailyChallengeGameManager implements IGameManager {
    /**
     * Public and mutable, so code holding the manager can replace the payload.
     * getDailyChallengeData returns whatever is stored at call time, null included, since the
     * constructor does no check.
     */
    public String dailyChallengeData;

    public DailyChallengeGameManager(String dailyChallengeData) {
        this.dailyChallengeData = dailyChallengeData;
    }

    public String getDailyChallengeData() {
        return dailyChallengeData;
    }

    @Override
    public GameBoardMode getGameBoardMode() {
        return GameBoardMode.DAILY_CHALLENGE;
    }

    /**
     * The description is read from the mode's description field through getGameBoardMode, so it
     * changes if that override does.
     */
    @Override
    public String getGameBoardDescription() {
        return getGameBoardMode().description;
    }

    @Override
    public IGameManager.AddIncomingMoveResult addIncomingMove(Move move, boolean b) {
        return null;
    }

    @Override
    public boolean areWePlayer1() throws UserNotFoundException {
        return false;
    }

    @Override
    public GameDisplayState getGameDisplayState() {
        return null;
    }

    @Override
    public long getGameId() {
        return 0;
    }

    @Override
    public GameOverReason getGameOverReason() throws UserNotFoundException {
        return null;
    }

    @Override
    public Move getLastMove() {
        return null;
    }

    @Override
    public Date getLastMoveDate() {
        return null;
    }

    @Override
    public int getMoveCount() {
        return 0;
    }

    @Override
    public User getOpponent() throws UserNotFoundException {
        return null;
    }

    @Override
    public User getPlayer1() throws UserNotFoundException {
        return null;
    }

    @Override
    public User getPlayer2() throws UserNotFoundException {
        return null;
    }

    @Override
    public User getUser() throws UserNotFoundException {
        return null;
    }

    @Override
    public void invalidateOpponent() throws UserNotFoundException {

    }

    @Override
    public boolean isCoopGame() {
        return false;
    }

    @Override
    public boolean isCurrentlyOnTheGameboard() {
        return false;
    }

    /**
     * The only boolean query in this class that answers true.
     */
    @Override
    public boolean isDailyChallengeGame() {
        return true;
    }

    @Override
    public boolean isGameOver() {
        return false;
    }

    @Override
    public boolean isPassAndPlay() {
        return false;
    }

    @Override
    public boolean isSoloChallenge() {
        return false;
    }

    @Override
    public boolean isSoloPlay() {
        return false;
    }

    @Override
    public boolean isYourTurn() {
        return false;
    }

    @Override
    public void printState() {

    }

    @Override
    public void setShouldShowChat(boolean b) {

    }

    @Override
    public boolean shouldShowChat() {
        return false;
    }

    @Override
    public void updateDisplayStateToOutOfSync(String s) {

    }
}
