package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.protocol.IProtocol;

/**
 * Co-op actions and timers. W3ProtocolProvider registers the implementation in ProtocolMap.
 */
public interface CoopProtocol extends IProtocol {
  void rematch();
  void sendMoveFromPlayer(String move);
  void showStatsCard(final long userId, final long gameId, final String referrer);
  void reSync();

  void onUserConfirmedExit();

  int getLobbyCountdownRemaining();

  float getMatchDurationInSeconds();
}
