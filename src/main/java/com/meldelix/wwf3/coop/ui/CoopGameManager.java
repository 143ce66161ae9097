/*
 * Adapts a co-op party to the game-manager interface the gameboard uses, holding a board mode and,
 * when built from a party, that party. The mode is fixed at construction, and the party
 * constructor always picks the co-op mode. Most queries answer with fixed values. The game reports
 * itself as co-op and never as solo, solo challenge, pass-and-play, daily challenge, over, on the
 * gameboard or our turn. Lookups of users, moves, dates and display state give null, and the move
 * count is zero.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.wwf3.coop.data.CoopParty;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.Date;

public class CoopGameManager implements IGameManager
{
  /**
   * Set once in a constructor; both getGameBoardMode and getGameBoardDescription read it.
   */
  private GameBoardMode gameBoardMode;

  /**
   * Stays null when the mode-only constructor is used; only the party constructor assigns it.
   */
  private CoopParty partyData;

  public CoopGameManager(GameBoardMode gameBoardMode)
  {
    this.gameBoardMode = gameBoardMode;
  }

  /**
   * A co-op game of the given party, which the gameboard attaches when it starts.
   */
  public CoopGameManager(CoopParty partyData)
  {
    // Java requires the this(...) call to come first, so the mode is stored before the party.
    this(GameBoardMode.COOP);
    this.partyData = partyData;
  }

  public CoopParty getPartyData()
  {
    return partyData;
  }


  @Override
  public GameBoardMode getGameBoardMode()
  {
    return gameBoardMode;
  }

  @Override
  public String getGameBoardDescription()
  {
    // Reads the description of whatever mode was stored; a party-built manager therefore gives the
    // co-op mode's description.
    return getGameBoardMode().description;
  }

  @Override
  public AddIncomingMoveResult addIncomingMove(Move move, boolean shouldSendMyOpponentNotification) {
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
    // Every instance reports this same id, whatever party it holds.
    return Long.MAX_VALUE;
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
    // Of the game-kind checks in this class, only this one answers true.
    return true;
  }

  @Override
  public boolean isCurrentlyOnTheGameboard() {
    return false;
  }

  @Override
  public boolean isDailyChallengeGame() {
    return false;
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
  public void setShouldShowChat(boolean shouldShowChat) {

  }

  @Override
  public boolean shouldShowChat() {
    return false;
  }

  @Override
  public void updateDisplayStateToOutOfSync(String log) {

  }
}
