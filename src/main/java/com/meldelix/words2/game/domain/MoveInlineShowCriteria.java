/*
 * Decides at show time whether a move notification for one game appears, by asking the application
 * and then the game center.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.inlinenotifications.domain.InlineNotification.ShowCriteria;

/**
 * ShowCriteria for a move notification: shown unless the board of that very game is on screen
 * (where the move appears anyway). Checked at show time, not at creation.
 */
public class MoveInlineShowCriteria implements ShowCriteria {

  protected final long gameId;

  public MoveInlineShowCriteria(long gameId) {
    this.gameId = gameId;
  }

  @Override
  public boolean shouldShow() {
    // Off the gameboard, the game center is never asked and the notification always shows.
    if (!Words2Application.getInstance().isOnGameboard()) {
      return true;
    }
    try {
      // Hidden only when the board's current game is this one; for example, board on game 5 and
      // notification for game 7 means shown.
      return W2ComponentProvider.get().provideGameCenter().getCurrentGameId() != gameId;
    } catch (GameNotFoundException e) {
      // On a board with no current game: nothing to duplicate.
      return true;
    }
  }
}
