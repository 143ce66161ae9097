/*
 * Decides whether the inline chat notification for one game may appear. It is hidden only while
 * that game is the current one and the user is on the gameboard or in the chat fragment.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.inlinenotifications.domain.InlineNotification;

public class GWFChatInlineShowCriteria implements InlineNotification.ShowCriteria {
  private long gameId;

  public GWFChatInlineShowCriteria(long gameId) {
    this.gameId = gameId;
  }

  @Override
  public boolean shouldShow() {
    try {
      long currentGameId = Words2Application.getInstance().getGameCenter().getCurrentGameId();

      // Don't show GWF Chat notification on Gameboard or GWF Chat Fragment.
      return currentGameId != gameId || (!Words2Application.getInstance().isOnGameboard() && !Words2Application.getInstance().isInChatFragment());
    } catch (GameNotFoundException e) {
      // When the current game cannot be found, the notification is shown.
      return true;
    }
  }
}
