package com.meldelix.words2.move.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;

import java.util.List;
import java.util.Map;

/**
 * The move calls of the game server.
 */
public interface MoveProvider {

    /**
     * Sends a move; the callback gets the move as the server stored it.
     */
    void sendMove(long gameId, long playerId, int fromX, int toX, int fromY, int toY, String moveString, int moveScore,
                  boolean moveCompletesGame, int moveIndex, List<Map<String, Object>> meldsRemaining,
                  Map<String, String> playedBeforeLogin, IRemoteServiceCallback<Move> callback);
}
