/*
 * Declares what the co-op game exchanges with the rest of the app, building on the base protocol.
 * Player actions go out through it: rematch, sending a move, a stats card request and confirmed
 * exit. It also answers timing queries for the lobby and the match. The remaining methods are
 * callbacks that take board, match, move, state, score, team and stats updates.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.protocol.IProtocol;
import com.meldelix.wwf3.coop.data.CoopTeamStats;
import com.meldelix.wwf3.coop.domain.CoopMatchModelGB;
import com.meldelix.wwf3.coop.domain.CoopMatchStateGB;
import com.meldelix.wwf3.coop.domain.CoopNewMoveGB;
import com.meldelix.wwf3.coop.domain.CoopTeamsGB;

import java.util.HashMap;

public interface CoopProtocol extends IProtocol {
  void rematch();
  void sendMoveFromPlayer(String move);
  void showStatsCard(final long userId, final long gameId, final String referrer);
  void reSync();

  void onUserConfirmedExit();

  int getLobbyCountdownRemaining();

  float getMatchDurationInSeconds();

  void onBoardChanged(String boardJson);

  void onMatchChanged(CoopMatchModelGB match);

  void onNewMove(CoopNewMoveGB move);

  void onMatchStateChanged(CoopMatchStateGB matchState);

  void onScoresChanged(HashMap<Long, Integer> teamScores);

  void onTeamsChanged(CoopTeamsGB teams);

  void onStatsChanged(HashMap<Long, CoopTeamStats> stats);
}
